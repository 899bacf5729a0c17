// Stand-in for the me.simple.markethelper library (not served by any registry): only the members this app calls.
package me.simple.markethelper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketHelper {

    /** Opens this app's page in an app store; without a store app, in the browser. */
    fun open(context: Context) {
        val id = context.packageName
        try {
            start(context, Uri.parse("market://details?id=$id"))
        } catch (e: ActivityNotFoundException) {
            start(context, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
        }
    }

    private fun start(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
