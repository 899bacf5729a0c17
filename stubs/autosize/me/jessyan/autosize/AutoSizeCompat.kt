// Stand-in for AndroidAutoSize (me.jessyan:autosize): converts a Resources' density so that the design width
// (application meta-data "design_width_in_dp", as in the library) fills the screen width. Without that
// meta-data the density is left as it is.
package me.jessyan.autosize

import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.DisplayMetrics

object AutoSizeCompat {
    private var designWidthInDp: Int? = null

    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) {
        val design = designWidth() ?: return
        val metrics: DisplayMetrics = resources.displayMetrics
        val system = Resources.getSystem().displayMetrics
        val density = metrics.widthPixels.toFloat() / design
        metrics.scaledDensity = density * (system.scaledDensity / system.density)
        metrics.density = density
        metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
    }

    private fun designWidth(): Int? {
        designWidthInDp?.let { return it }
        // The library reads it at start-up from the Application; here the current one is looked up
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
            as? Application ?: return null
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        return meta?.getInt("design_width_in_dp")?.takeIf { it > 0 }?.also { designWidthInDp = it }
    }
}
