package com.solnevik.sleep

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.UserRoutes.toUser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/** What the account tests share: finding and tapping texts, typing, toasts, and a returning user. */
object AccountKit {
    /** The first visible view under [root] whose text is [text]. */
    fun findText(root: View, text: String): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The view showing [text] under [root], scrolling the lists there to it as a user would. */
    fun Host.reveal(text: String, root: View? = null): TextView {
        val under = root ?: top!!.window.decorView
        findText(under, text)?.let { return it }
        fun lists(v: View): List<RecyclerView> =
            (if (v is RecyclerView) listOf(v) else emptyList()) + ((v as? ViewGroup)?.children?.flatMap { lists(it) }?.toList() ?: emptyList())
        for (list in lists(under)) for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            pump(Host.STEP)
            findText(under, text)?.let { return it }
        }
        error("no \"$text\" on ${top?.javaClass?.name}: ${Host.texts(under)}")
    }

    /** Taps the row or button that shows [text] (the view itself or its nearest clickable parent). */
    fun Host.clickText(text: String, root: View? = null): Host {
        var v: View? = reveal(text, root)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        check(v!!.performClick())
        return pump(Host.STEP)
    }

    /** Types [text] into the edit text [id] of [root] (the top activity by default). */
    fun Host.type(id: Int, text: String, root: View? = null): Host {
        (root ?: top!!.window.decorView).findViewById<EditText>(id).setText(text)
        return pump(Host.STEP)
    }

    /** The dialog of class [T] now showing. */
    inline fun <reified T> Host.dialog(): Dialog = shownDialogs().firstOrNull { it.first == T::class.java.name }?.second
        ?: error("no ${T::class.java.simpleName} showing: ${shownDialogs().map { it.first }}")

    /** The text of the last toast shown. */
    fun lastToast(): String = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString().orEmpty()

    /** Pumps until the toast [text] shows. */
    fun Host.waitForToast(text: String): Host {
        pump(10_000) { lastToast() == text }
        check(lastToast() == text) { "no toast \"$text\"; last: \"${lastToast()}\", top = ${top?.javaClass?.name}" }
        return this
    }

    /**
     * A returning user: against an empty backend stand-in, an account made by [setup], whose login
     * the app saved on this device (as after logging in).
     */
    fun returning(setup: Account.() -> Unit = {}): Pair<Host, Account> {
        val host = Host.freshInstall()
        val a = Accounts.create().apply(setup)
        UserHelper.save(a.toUser(Accounts.issueToken(a)))
        return host to a
    }

    /**
     * The image picker can't list the device's pictures here: answers the picker the app opened the
     * way its preview screen hands back a choice, with a picture the test wrote.
     */
    fun Host.pickImage(): Host {
        waitFor("image picker") { top is PictureSelectorActivity }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked-${System.nanoTime()}.png")
        file.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply {
            path = file.path
            realPath = file.path
            mimeType = "image/png"
            width = 16
            height = 16
            size = file.length()
        }
        shadowOf(top).callOnActivityResult(
            PictureConfig.PREVIEW_VIDEO_CODE, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("selectList", arrayListOf(media))
        )
        return pump(Host.STEP)
    }

    /** A Google id token in its JWT form (signature not checked by the stand-in), for subject [sub]. */
    fun googleIdToken(sub: String, name: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val payload = """{"iss":"https://accounts.google.com","sub":"$sub","name":"$name","email":"$sub@example.com"}"""
        return enc.encodeToString("""{"alg":"RS256"}""".toByteArray()) + "." + enc.encodeToString(payload.toByteArray()) + ".sig"
    }

    /**
     * Google sign-in can't run here (no Play services): taps [button] on [activity] and answers the
     * sign-in intent it starts, as Google's sign-in screen does, with [idToken]'s account (null:
     * the user cancels).
     */
    fun Host.signInWithGoogle(activity: Activity, button: Int, idToken: String?): Host {
        check(activity.findViewById<View>(button).performClick())
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no sign-in intent started")
        // Taken off the started list too, so the host doesn't launch the library's sign-in screen.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (idToken == null) {
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        } else {
            // The library's own stored form of a signed-in account.
            val account = GoogleSignInAccount.zab(
                """{"id":"g","tokenId":"$idToken","email":"g@example.com","displayName":"G","photoUrl":"",
                "expirationTime":"${System.currentTimeMillis() / 1000 + 3600}","obfuscatedIdentifier":"g","grantedScopes":["profile","email"]}"""
            )
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        }
        return pump(Host.STEP)
    }
}
