package com.solnevik.sleep.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.R
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import com.solnevik.sleep.HostRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every binding class in this package through its own inflate method, so a layout that
 * lacks a bound view, gives it another type, or cannot be inflated fails here.
 */
@RunWith(HostRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bindings = bindingClasses()
        // The first commit has 340 binding classes; the ones the code was missing come on top.
        assertTrue("found only ${bindings.size} binding classes", bindings.size >= 340)

        val failures = mutableListOf<String>()
        for (cls in bindings) {
            val parent = FrameLayout(context)
            try {
                val binding = inflateMethod(cls).let { m ->
                    if (m.parameterCount == 3) m.invoke(null, inflater, parent, false)
                    else m.invoke(null, inflater, parent)
                } as ViewBinding
                if (binding.root == null) failures += "${cls.simpleName}: null root"
            } catch (e: InvocationTargetException) {
                failures += "${cls.simpleName}: ${describe(e.targetException)}"
            } catch (e: Throwable) {
                failures += "${cls.simpleName}: ${describe(e)}"
            }
        }
        if (failures.isNotEmpty()) {
            fail("${failures.size} of ${bindings.size} bindings cannot inflate:\n" + failures.joinToString("\n"))
        }
    }

    /** Merge layouts take (inflater, parent); all others (inflater, parent, attachToParent). */
    private fun inflateMethod(cls: Class<*>) =
        cls.methods.firstOrNull {
            it.name == "inflate" && it.parameterTypes.contentEquals(
                arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            )
        } ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)

    private fun describe(t: Throwable): String {
        var cause = t
        while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
        return if (cause === t) t.toString() else "$t (cause: $cause)"
    }

    /** Every top-level class in the compiled databinding package that implements ViewBinding. */
    private fun bindingClasses(): List<Class<*>> {
        val pkg = ActivityAboutBinding::class.java.`package`!!.name
        // The package folder under the build's classes output (target/classes).
        val dir = System.getProperty("java.class.path").split(File.pathSeparator)
            .map { File(it, pkg.replace('.', File.separatorChar)) }
            .first { File(it, "ActivityAboutBinding.class").isFile }
        return dir.listFiles { f -> f.name.endsWith("Binding.class") }.orEmpty()
            .sortedBy { it.name }
            .map { Class.forName("$pkg.${it.name.removeSuffix(".class")}") }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }
}
