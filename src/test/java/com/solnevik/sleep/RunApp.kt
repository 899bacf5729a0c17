package com.solnevik.sleep

import android.content.Intent
import android.view.View
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.server.WebRoutes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the app as its host would: `mvn -B -Prun test`. Starts the backend stand-in, points the
 * app's base-URL and feedback-page settings at it, launches the manifest's launcher activity (or, with
 * -Dapp.activity=FQCN, that activity, as the system would for an intent) and runs the main looper
 * for -Dapp.millis (default 6000) of real time. Each activity or dialog that comes up is printed
 * with its class and visible texts, and drawn to target/screens/NN-Class.png.
 * Not part of the normal suite (the name does not end in Test).
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class RunApp {
    @Test
    fun run() {
        TestServer.start()
        AppConfig.feedbackPage = WebRoutes.page("feedback.html")
        val app = RuntimeEnvironment.getApplication()
        val host = Host()
        val pending = mutableListOf<Triple<String, View, Long>>()
        var count = 0
        fun show(name: String, view: View) {
            val file = Host.screenshot(view, "target/screens/%02d-%s.png".format(++count, name.substringAfterLast('.')))
            println("[app] $name -> ${file.path}")
            Host.texts(view).forEach { println("[app]     $it") }
        }
        // a screen is drawn once it had time to load its data
        host.onScreen = { name, view -> pending.add(Triple(name, view, System.currentTimeMillis())) }
        val intent = System.getProperty("app.activity")?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        host.launch(intent)
        val end = System.currentTimeMillis() + System.getProperty("app.millis", "6000").toLong()
        while (System.currentTimeMillis() < end) {
            host.pump(100)
            pending.filter { System.currentTimeMillis() - it.third > 1000 }.forEach {
                pending.remove(it)
                show(it.first, it.second)
            }
        }
        pending.forEach { show(it.first, it.second) }
        host.finishAll()
    }
}
