// Stand-in for the me.simple.ktx library (not served by any registry): only the members this app calls.
package me.simple.ktx

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/** Opens the mail app with [address] as recipient; throws when no app handles it. */
fun Context.sendEmail(address: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
    if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.showToast(msg: CharSequence) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
