// Stand-in for the me.simple.ktx library (not served by any registry): only the members this app calls.
package me.simple.ktx

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

/** MD5 of the UTF-8 bytes (null counts as ""), as lower-case hex. */
fun String?.getMd5(): String =
    MessageDigest.getInstance("MD5").digest(orEmpty().toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

val String?.md5: String
    @JvmName("md5") get() = getMd5()

/** The bitmap as PNG, Base64-encoded; null when it cannot be compressed. */
fun Bitmap.base64(): String? {
    val out = ByteArrayOutputStream()
    if (!compress(Bitmap.CompressFormat.PNG, 100, out)) return null
    return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
}
