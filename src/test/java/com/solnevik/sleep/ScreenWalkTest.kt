package com.solnevik.sleep

import android.app.Dialog
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.dialogs.CartoonGuideDialog
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.BreakIterator

/**
 * The screens a user reaches by touch within three touches of the start, on a phone of 360 by
 * 740 dp: each control a screen shows has a size, lies on the screen and takes a touch at its
 * centre, and each text shows whole. The walk itself taps by coordinates, so a control that a touch
 * does not reach stops it.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    private lateinit var host: Host
    private val faults = mutableListOf<String>()

    @After
    fun finish() {
        if (::host.isInitialized) host.finishAll()
    }

    @Test
    fun everyControlWithinThreeTouchesOfTheStartIsOnScreenAndTakesTheTouch() {
        // A new install: the visitor button leads through the cartoon guide to the check-in.
        host = Host.freshInstall()
        host.startLauncher().waitForActivity<LoginActivity>()
        check("login")
        visit(R.id.btnPhoneLogin)
        touch(R.id.ivSkipLogin)
        host.waitFor("the cartoon guide") { host.shownDialogs().singleOrNull()?.first == CartoonGuideDialog::class.java.name }
        check("cartoon guide")
        touch(R.id.ivSkip)
        host.waitForActivity<CheckInActivity>()
        host.pump(500)
        check("check-in")
        visit(R.id.viewName)
        visit(R.id.viewInviteCode)
        host.finishAll()

        // A returning visitor: the visitor button leads straight to the main screen.
        host = Host.loginToMain { host = this; touch(it) }
        host.pump(1000)
        check("main")
        visit(R.id.btnHostel) {
            visit(R.id.ivSwitchRoom)
            visit(R.id.ivLodger)
        }
        visit(R.id.btnMusic) { visit(R.id.ivTiming) }
        visit(R.id.btnNap)
        visit(R.id.btnFlipClock)
        visit(R.id.btnBox)
        visit(R.id.ivShop)
        visit(R.id.ivUserMedal)
        visit(R.id.boardView)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    private fun name(id: Int) = RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)

    private fun dialogs(): List<Dialog> = host.shownDialogs().map { it.second }

    /** The window on top: the last dialog shown, else the top activity's. */
    private fun window(): View = dialogs().lastOrNull()?.window?.decorView ?: host.top!!.window.decorView

    /** Touches the centre of the view [id] in the window on top, as a finger would. */
    private fun touch(id: Int) {
        val view = window().findViewById<View>(id) ?: error("no ${name(id)} on ${host.top?.javaClass?.simpleName}")
        // A user scrolls a control below the fold into view first.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        host.pump(Host.STEP)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        host.pump(Host.STEP)
    }

    /** Touches [id], checks the screen or dialog it opens, runs [inside] there, then goes back. */
    private fun visit(id: Int, inside: () -> Unit = {}) {
        val activity = host.top
        val shown = dialogs()
        touch(id)
        host.waitFor("a screen from ${name(id)}") { host.top !== activity || dialogs().any { it !in shown } }
        host.pump(800)
        check(name(id))
        inside()
        // Back: the dialog closes, or each screen that the touch opened finishes.
        dialogs().filter { it !in shown }.forEach { it.dismiss() }
        host.waitFor("back from ${name(id)}") {
            host.top.takeIf { it !== activity && !it!!.isFinishing }?.finish()
            host.top === activity && dialogs() == shown
        }
    }

    /** Records each control on the window on top that has no size, lies off it or lies under another, and each text that does not show whole. */
    private fun check(screen: String) {
        val root = window()
        val metrics = root.resources.displayMetrics
        if (root.width > metrics.widthPixels || root.height > metrics.heightPixels) faults += "$screen is larger than the screen"
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.hasOnClickListeners()) control(screen, root, v) else if (v is TextView && v.text.isNotBlank()) text(screen, root, v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    private fun control(screen: String, root: View, v: View) {
        val label = "$screen: " + if (v.id > 0) name(v.id) else v.javaClass.simpleName
        if (v.width == 0 || v.height == 0) {
            faults += "$label is 0 px"
            return
        }
        if (scrolls(v)) return
        if (offWindow(root, v)) {
            faults += "$label lies off the screen"
            return
        }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val hit = touched(root, at[0] + v.width / 2, at[1] + v.height / 2)
        if (hit != null && hit !== v && !inside(hit, v) && !inside(v, hit)) faults += "$label lies under ${hit.javaClass.simpleName}"
    }

    /** A text shows whole: it has a size, lies on the screen and no word of it is broken. */
    private fun text(screen: String, root: View, v: TextView) {
        val label = "$screen: " + if (v.id > 0) name(v.id) else "\"${v.text}\""
        val words = BreakIterator.getLineInstance().apply { setText(v.text.toString()) }
        var start = words.first()
        var widest = 0f
        while (true) {
            val end = words.next()
            if (end == BreakIterator.DONE) break
            widest = maxOf(widest, v.paint.measureText(v.text.substring(start, end).trim()))
            start = end
        }
        when {
            v.width == 0 || v.height == 0 -> faults += "$label is 0 px"
            v.maxLines > 1 && v.width - v.totalPaddingLeft - v.totalPaddingRight + 1 < widest -> faults += "$label breaks its words"
            !scrolls(v) && offWindow(root, v) -> faults += "$label lies off the screen"
        }
    }

    private fun offWindow(root: View, v: View): Boolean {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return at[0] < 0 || at[1] < 0 || at[0] + v.width > root.width || at[1] + v.height > root.height
    }

    /** Whether [v] lies in a container that scrolls it into view. */
    private fun scrolls(v: View): Boolean = generateSequence(v.parent) { it.parent }.any {
        it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView
    }

    private fun inside(v: View, of: View): Boolean = generateSequence(v.parent) { it.parent }.any { it === of }

    /** The topmost shown view at (x, y) that would take a touch. */
    private fun touched(v: View, x: Int, y: Int): View? {
        if (v.visibility != View.VISIBLE) return null
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) touched(v.getChildAt(i), x, y)?.let { return it }
        return v.takeIf { it.isClickable }
    }
}
