/*
 * Decodes Base64 text into a Bitmap and throws when the bytes are not an image.
 */
package com.solnevik.sleep.ktx

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

fun String.toBitmap(flags: Int = Base64.DEFAULT): Bitmap {
    // Malformed Base64 throws IllegalArgumentException here.
    val decode = Base64.decode(this, flags)
    return BitmapFactory.decodeByteArray(decode, 0, decode.size)
        ?: throw IllegalArgumentException("Decoded bytes are not a decodable image")
}
