// Stand-in for the com.simple.proxy library (not served by any registry): only the members this app calls.
package com.simple.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts an activity for a result and hands the result to a callback instead of
 * onActivityResult, through the starting activity's ActivityResultRegistry.
 */
object ARProxy {

    private val nextKey = AtomicInteger()

    fun interface OnResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    fun navTo(context: Context?, intent: Intent) = Proxy(context, intent)

    fun navTo(context: Context?, clazz: Class<out Activity>) = Proxy(context, context?.let { Intent(it, clazz) })

    class Proxy internal constructor(private val context: Context?, private val intent: Intent?) {

        /**
         * Starts the activity; its result comes to [listener] with [requestCode]. A context that is
         * no ComponentActivity can only start it (in a new task) and gets no result; a null one does nothing.
         */
        fun startActivityForResult(requestCode: Int, listener: OnResultListener) {
            if (context == null || intent == null) return
            if (context !is ComponentActivity) {
                context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return
            }
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = context.activityResultRegistry.register(
                "ARProxy#" + nextKey.incrementAndGet(),
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                listener.onActivityResult(requestCode, result.resultCode, result.data)
            }
            launcher.launch(intent)
        }
    }
}
