package com.solnevik.sleep

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.DormitoryRoutes
import com.solnevik.sleep.server.now

/*
 * Test data and screen steps shared by the dormitory tests.
 */

/** Like Host.loginToMain: this device's returning visitor, set up first by [setup] (level, coins). */
fun loginAs(setup: Account.() -> Unit = {}): Pair<Host, Account> {
    val host = Host.freshInstall()
    val me = Accounts.create().apply {
        deviceId = DeviceUtils.getUniqueDeviceId()
        zeroGuide = true
        oneGuide = true
        twoGuide = true
        setup()
    }
    host.startLauncher().waitForActivity<LoginActivity>()
    host.click(R.id.ivSkipLogin)
    host.waitForActivity<MainNew2Activity>()
    return host to me
}

/** Another player with a bound phone (test data). */
fun player(name: String): Account = Accounts.create().apply {
    nickName = name
    phone = "86 13800$id"
}

/** A dormitory [admin] made earlier, with [others] living in it (test data). */
fun dormitory(
    admin: Account, name: String, sleepTime: String = "22:30", size: Int = 4, password: String? = null,
    couples: Boolean = false, vararg others: Account
): DormitoryRoutes.Dormitory = DormitoryRoutes.Dormitory("9${DormitoryRoutes.dormitories.size + 1}", admin.id).apply {
    this.name = name
    this.sleepTime = sleepTime
    userMaxNum = size
    isPassword = password != null
    this.password = password
    isCouples = couples
    (listOf(admin) + others).forEach { members[it.id] = now() }
    DormitoryRoutes.dormitories[id] = this
}

/** The row at [position] of [list], scrolled to as a user would (the screens are small). */
fun Host.row(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    var row: View? = null
    waitFor("row $position") { row = list.findViewHolderForAdapterPosition(position)?.itemView; row != null }
    return row!!
}

/** The first row of [list] whose texts include [text]. */
fun Host.rowWith(list: RecyclerView, text: String): View =
    (0 until list.adapter!!.itemCount).asSequence().map { row(list, it) }.firstOrNull { text in Host.texts(it) }
        ?: error("no row with $text")

fun Host.list(id: Int, root: View? = null): RecyclerView = (root ?: top!!.window.decorView).findViewById(id)

/** Waits for a dialog of class [T] to show and returns its window's view. */
inline fun <reified T : Any> Host.dialog(): View {
    var found: Dialog? = null
    waitFor(T::class.java.simpleName) {
        found = shownDialogs().lastOrNull { it.first == T::class.java.name }?.second
        found != null
    }
    return found!!.window!!.decorView
}

fun Host.type(id: Int, text: String, root: View? = null): Host {
    (root ?: top!!.window.decorView).findViewById<EditText>(id).setText(text)
    return this
}

fun Host.textOf(id: Int, root: View? = null): String =
    (root ?: top!!.window.decorView).findViewById<TextView>(id).text.toString()

