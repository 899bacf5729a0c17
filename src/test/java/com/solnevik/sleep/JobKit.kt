package com.solnevik.sleep

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.StandInServer
import com.solnevik.sleep.server.now
import okhttp3.OkHttpClient
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers the job tests of medals, rankings, VIP, the box, web pages and settings share. */

/** A phone-sized screen, tall enough for the pages whose lists sit below a stack of views. */
const val PHONE = "w411dp-h914dp"

/** Has the app read its user again until [done] holds. */
fun Host.refreshUser(done: (User) -> Boolean): Host {
    Repo.refreshUser()
    return waitFor("the user refreshed") { UserHelper.getUser()?.let(done) == true }
}

/** Test data: the user has bound a phone, so it is no visitor any more; the main screen opens anew for it. */
fun Host.becomeMember(): Account {
    val a = me()
    a.phone = "86 13800000000"
    a.loginType = 3
    refreshUser { it.isVisitorsLogin == false }
    val mains = launched.count { it == MainNew2Activity::class.java }
    RouterHelper.startToMain()
    waitFor("the main screen anew") { top is MainNew2Activity && launched.count { it == MainNew2Activity::class.java } > mains }
    return a
}

/** Test data: a paid VIP term, which only test code can set. */
fun Host.becomeVip(): Account {
    me().vipUntil = now().plusDays(30)
    return becomeMember()
}

/** The dialogs showing whose class name ends with [name]. */
fun Host.dialog(name: String): Dialog? = shownDialogs().lastOrNull { it.first.endsWith(name) }?.second

fun Host.waitForDialog(name: String): Dialog {
    waitFor(name) { dialog(name) != null }
    return dialog(name)!!
}

/** The first shown view under [root] that is a TextView reading [text], else null. */
fun findText(root: View, text: String): TextView? {
    if (!root.isShown) return null
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Where [text] shows: the newest dialog that has it, else the top activity. */
fun Host.rootWith(text: String): View? =
    shownDialogs().reversed().mapNotNull { it.second.window?.decorView }.firstOrNull { findText(it, text) != null }
        ?: top?.window?.decorView?.takeIf { findText(it, text) != null }

/** The lists under [root], dialogs' first. */
fun lists(root: View): List<RecyclerView> =
    (if (root is RecyclerView) listOf(root) else emptyList()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

/** Scrolls the lists on screen row by row, and the lists in each row shown, until [text] shows; true when it does. */
private fun Host.scrollTo(text: String): Boolean {
    fun outer(list: RecyclerView) = generateSequence(list.parent) { it.parent }.firstOrNull { it is RecyclerView }
    // The scroll is laid out on the next frame.
    fun scrollList(list: RecyclerView, pos: Int) {
        list.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.STEP))
    }
    fun scan(list: RecyclerView): Boolean {
        val first = list.getChildAt(0)?.let { list.getChildAdapterPosition(it) }?.takeIf { it >= 0 } ?: 0
        for (pos in 0 until (list.adapter?.itemCount ?: 0)) {
            scrollList(list, pos)
            if (rootWith(text) != null || lists(list).any { outer(it) === list && scan(it) }) return true
        }
        // A list that does not hold the text is left where it was.
        scrollList(list, first)
        return false
    }
    val roots = shownDialogs().reversed().mapNotNull { it.second.window?.decorView } + listOfNotNull(top?.window?.decorView)
    return roots.flatMap(::lists).filter { outer(it) == null }.any { scan(it) }
}

/** Waits for [text] on screen, scrolling lists to it. */
fun Host.waitForTextInLists(text: String): Host = waitFor("\"$text\" on screen") { rootWith(text) != null || scrollTo(text) }

/** Waits for [text] on screen, scrolling lists to it, and taps it (or the row around it). */
fun Host.clickTextInLists(text: String): Host {
    waitForTextInLists(text)
    checkNotNull(tapTarget(findText(rootWith(text)!!, text)!!)) { "nothing takes a tap on \"$text\"" }.performClick()
    return pump(Host.STEP)
}

/** What takes a tap on [view]: itself or the nearest ancestor with a click listener. */
private fun tapTarget(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }

/** Every text on screen: the top activity's and the dialogs'. */
fun Host.screenTexts(): List<String> =
    (listOfNotNull(top?.window?.decorView) + shownDialogs().mapNotNull { it.second.window?.decorView }).flatMap { Host.texts(it) }

fun Host.waitForToast(text: String): Host = waitFor("toast \"$text\"") { text in toasts() }

/**
 * Ends a test: closes its screens and lets the app's calls still on the way finish, so none of
 * them lands in the next test (a late user refresh would log that test's fresh install in).
 */
fun Host.settle() {
    finishAll()
    val calls = (NetHelper.retrofit.callFactory() as OkHttpClient).dispatcher
    pump(5_000) { calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 }
    pump(100)
}

/** Test data made the way players make it: [a] calls the stand-in's [path] with [body]. */
fun callAs(a: Account, path: String, body: String) {
    val connection = URL(StandInServer.baseUrl + path.removePrefix("/")).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Authorization", Accounts.issueToken(a))
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(body.toByteArray()) }
    check(connection.inputStream.use { it.readBytes().decodeToString() }.contains("\"status\":200")) { "$path failed for ${a.id}" }
}
