/*
 * Loads typefaces from the app's assets by path and caches each one, so a repeat request gets the
 * cached Typeface at once, on the caller's thread. On a miss the font is read on the IO
 * dispatcher, stored, and then passed to the callback on the main thread.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FontHelper {
    fun getTypeFace(context: Context, path: String, block: (Typeface) -> Unit) {
        val typeFace = cacheMap[path]
        if (typeFace != null) {
            block(typeFace)
            return
        }
        // Load failures are silently ignored
        CoroutineScope(CoroutineExceptionHandler { _, _ -> }).launch {
            val typeFace = withContext(Dispatchers.IO) {
                Typeface.createFromAsset(context.assets, path)
            }
            // The cache is written before the callback runs, so any later request for this path is
            // served from memory.
            cacheMap[path] = typeFace
            withContext(Dispatchers.Main) {
                // The block always runs on the main thread here, which is what lets setTypeFace
                // change the TextView.
                block(typeFace)
            }
        }
    }

    fun setTypeFace(textView: TextView, path: String) {
        getTypeFace(textView.context, path) {
            textView.typeface = it
        }
    }

    fun setMiaoWu(textView: TextView) = setTypeFace(textView, "fonts/xl.ttf")

    private val cacheMap = HashMap<String, Typeface>()

    fun getDin(context: Context, block: (Typeface) -> Unit) {
        getTypeFace(context, "fonts/din_bold.otf", block)
    }
}
