package com.solnevik.sleep

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.HostelRoutes
import com.solnevik.sleep.server.StandInServer

/** Helpers shared by the hostel, store, dress-up and visit job tests. */

/** This device's account on the backend stand-in. */
fun me(): Account = Accounts.find { it.deviceId == AppConfig.getDeviceId() }!!

/** Changes stand-in state as test data, between the server's requests. */
fun <T> serverState(block: () -> T): T = synchronized(StandInServer) { block() }

fun hostel(a: Account = me()) = serverState { HostelRoutes.hostels[a] }

/** The texts under [view], shown or not. */
fun allTexts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of every row of [rv], each row scrolled into view in turn. */
fun rowTexts(rv: RecyclerView): List<List<String>> =
    (0 until (rv.adapter?.itemCount ?: 0)).map { i -> rowAt(rv, i)?.let { allTexts(it) }.orEmpty() }

/** Scrolls row [i] of [rv] into view and lays it out. */
fun rowAt(rv: RecyclerView, i: Int): View? {
    rv.scrollToPosition(i)
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 2000)
    return rv.findViewHolderForAdapterPosition(i)?.itemView
}

/** Scrolls [rv] to the row whose texts contain [text] and clicks it, or its view [id]. */
fun Host.clickRow(rv: RecyclerView, text: String, id: Int? = null): Host {
    val rows = rowTexts(rv)
    val i = rows.indexOfFirst { text in it.joinToString("|") }
    check(i >= 0) { "no row with $text in $rows" }
    val row = rowAt(rv, i)!!
    val target = if (id == null) row else row.findViewById(id)
    check(target.performClick()) { "row $text has no click listener" }
    return pump(Host.STEP)
}

/** The dialog fragment or plain dialog of [name] now showing, as its window's root view. */
fun Host.dialogView(name: String): View? = shownDialogs().lastOrNull { it.first.endsWith(name) }?.second?.window?.decorView
