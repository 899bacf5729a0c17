package com.solnevik.sleep

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.DeviceUtils
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.server.Accounts
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The host's part that Robolectric leaves out: it launches the manifest's launcher activity, then
 * every activity and service the app starts, delivers activity results, finishes what the app
 * finishes, and runs the main looper as real time passes. All screens, flows and calls are the
 * app's own.
 */
class Host {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val requests = mutableMapOf<Activity, MutableList<Intent>>()
    val services = mutableMapOf<Class<*>, Service>()

    /** The activity on top, once its start has run. */
    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Every activity class launched so far, in order. */
    val launched = mutableListOf<Class<*>>()

    /** Called for each activity that comes up and each dialog that is shown (the run command uses it). */
    var onScreen: ((String, View) -> Unit)? = null
    private val seenDialogs = mutableSetOf<Any>()

    fun startLauncher(): Host {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return launch(intent)
    }

    fun launch(intent: Intent): Host {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { finishController(it) }
        } else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || isSingle(cls)) {
            val existing = stack.indexOfLast { it.get().javaClass == cls }
            if (existing >= 0) {
                stack.drop(existing + 1).reversed().forEach { finishController(it) }
                val c = stack[existing]
                c.newIntent(intent).resume()
                return this
            }
        }
        top?.let { stack.last().pause() }
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(controller)
        launched.add(cls)
        controller.setup()
        if (stack.size > 1 && !controller.get().isFinishing) stack[stack.size - 2].stop()
        onScreen?.invoke(cls.name, controller.get().window.decorView)
        return this
    }

    private fun isSingle(cls: Class<*>): Boolean {
        val info = app.packageManager.getActivityInfo(android.content.ComponentName(app, cls), 0)
        return info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK ||
            info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
    }

    private fun finishController(c: ActivityController<out Activity>) {
        val activity = c.get()
        stack.remove(c)
        if (!activity.isDestroyed) {
            if (!activity.isFinishing) activity.finish()
            c.pause().stop().destroy()
        }
    }

    /** Runs the main looper for [millis] of real time (at most), or until [done] holds. */
    fun pump(millis: Long = 1000, done: () -> Boolean = { false }): Host {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP))
            handleSystemWork()
            if (done()) return this
            Thread.sleep(STEP)
        } while (System.currentTimeMillis() < end)
        return this
    }

    /** Pumps until [done] holds, failing after [millis]. */
    fun waitFor(what: String, millis: Long = 10_000, done: () -> Boolean): Host {
        pump(millis, done)
        check(done()) { "timed out waiting for $what; top = ${top?.javaClass?.name}, launched = $launched" }
        return this
    }

    inline fun <reified T : Activity> waitForActivity(millis: Long = 10_000): T {
        waitFor(T::class.java.simpleName, millis) { top is T }
        return top as T
    }

    private fun handleSystemWork() {
        val shadowApp = shadowOf(app)
        // activities started by the app, possibly for a result
        stack.lastOrNull()?.get()?.let { activity ->
            while (true) {
                val forResult = shadowOf(activity).nextStartedActivityForResult ?: break
                requests.getOrPut(activity) { mutableListOf() }.add(forResult.intent)
            }
        }
        while (true) {
            val intent = shadowApp.nextStartedActivity ?: break
            if (intent.component == null) continue
            launch(intent)
        }
        // finished activities return their result to the one below
        for (c in stack.toList().reversed()) {
            val activity = c.get()
            if (!activity.isFinishing) continue
            val below = stack.getOrNull(stack.indexOf(c) - 1)?.get()
            finishController(c)
            if (below != null) {
                val request = requests[below]?.firstOrNull { it.component?.className == activity.javaClass.name }
                if (request != null) {
                    requests[below]!!.remove(request)
                    val shadow = shadowOf(activity)
                    shadowOf(below).receiveResult(request, shadow.resultCode, shadow.resultIntent)
                }
                if (stack.lastOrNull()?.get() === below) stack.last().restart().resume()
            }
        }
        // services started and stopped by the app
        while (true) {
            val intent = shadowApp.nextStartedService ?: break
            val cls = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
            val service = services[cls] ?: Robolectric.buildService(cls, intent).create().get().also { services[cls] = it }
            service.onStartCommand(intent, 0, 1)
        }
        while (true) {
            val intent = shadowApp.nextStoppedService ?: break
            services.remove(Class.forName(intent.component!!.className))?.onDestroy()
        }
        services.entries.removeIf { (_, s) -> shadowOf(s).isStoppedBySelf.also { if (it) s.onDestroy() } }
        // dialogs that came up
        if (onScreen != null) {
            shownDialogs().forEach { (name, dialog) ->
                if (seenDialogs.add(dialog)) dialog.window?.decorView?.let { onScreen?.invoke(name, it) }
            }
        }
    }

    /** The dialogs now showing, plain ones and those of dialog fragments, by class name. */
    fun shownDialogs(): List<Pair<String, Dialog>> {
        val plain = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.javaClass.name to it }
        val fragments = (top as? FragmentActivity)?.supportFragmentManager?.let { dialogFragments(it) } ?: emptyList()
        return plain.filter { p -> fragments.none { it.second === p.second } } + fragments
    }

    private fun dialogFragments(fm: FragmentManager): List<Pair<String, Dialog>> = fm.fragments.flatMap { f ->
        val own = (f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.let { listOf(f.javaClass.name to it) } ?: emptyList()
        own + if (f.isAdded) dialogFragments(f.childFragmentManager) else emptyList()
    }

    /** Clicks the view with [id] in the top activity (or in the view [root]). */
    fun click(id: Int, root: View? = null): Host {
        val view = (root ?: top!!.window.decorView).findViewById<View>(id) ?: error("no view ${app.resources.getResourceName(id)} on ${top?.javaClass?.name}")
        check(view.performClick()) { "${app.resources.getResourceName(id)} has no click listener" }
        return pump(STEP)
    }

    fun finishAll() {
        stack.toList().reversed().forEach { finishController(it) }
        services.values.forEach { it.onDestroy() }
        services.clear()
    }

    companion object {
        const val STEP = 20L

        /**
         * A new install against an empty backend stand-in: the app's stores and caches are
         * cleared the way logging out does, and the base-URL setting points at the stand-in.
         */
        fun freshInstall(): Host {
            UserHelper.logout()
            TestServer.start()
            TestServer.reset()
            return Host()
        }

        /**
         * A returning visitor: from a fresh install, the launcher, then the login screen's visitor
         * button, to the main screen. The stand-in already holds this device's visitor with its
         * guides done (test data), so no onboarding comes up. [tap] taps the button (a click by
         * default).
         */
        fun loginToMain(tap: Host.(Int) -> Unit = { click(it) }): Host {
            val host = freshInstall()
            Accounts.create().apply {
                deviceId = DeviceUtils.getUniqueDeviceId()
                zeroGuide = true
                oneGuide = true
                twoGuide = true
            }
            host.startLauncher().waitForActivity<LoginActivity>()
            host.tap(R.id.ivSkipLogin)
            host.waitForActivity<MainNew2Activity>()
            return host
        }

        /** The texts of the visible TextViews under [view], in layout order. */
        fun texts(view: View): List<String> {
            val out = mutableListOf<String>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }

        /** Draws [view] into a PNG file at [path] (native graphics). */
        fun screenshot(view: View, path: String): File {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return File(path).apply {
                parentFile?.mkdirs()
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }
}

/** The text of the latest toast (the app's toasts have their own layout). */
fun lastToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    @Suppress("DEPRECATION")
    val view = toast.view ?: return ShadowToast.getTextOfLatestToast()
    fun find(v: View): TextView? = v as? TextView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(view)?.text?.toString()
}
