/*
 * Chooses the app's locale and applies it to a Context, and reports that locale and the device's
 * time-zone offset. getSystemLocale makes the decision: it keeps the device's first preferred
 * locale only if it is in localeSet, otherwise it falls back to Traditional Chinese. The
 * getLocale, getCountry and getCountryLowercase calls all derive from that choice.
 */
package com.solnevik.sleep.helpers

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.LocaleList
import com.solnevik.sleep.configs.AppConfig
import java.util.Locale
import java.util.TimeZone

object LanguageHelper {
    private val localeSet = mutableSetOf(
        Locale.SIMPLIFIED_CHINESE,
        Locale.TRADITIONAL_CHINESE,
        Locale.JAPAN,
        Locale.JAPANESE
    )

    /**
     * On API 24 and up, a new Context carrying the locale is returned, and callers must use that
     * one. Below API 24, the existing resources are updated in place and the same context comes
     * back.
     */
    fun getAttachBaseContext(context: Context): Context? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setAppLanguageApi24(context)
        } else {
            setAppLanguage(context)
            context
        }
    }

    /**
     * 注意Android版本瞩目
     */
    private fun getSystemLocale(): Locale {
        val default = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault().get(0)
        } else {
            Locale.getDefault()
        }
        // Locale equality compares language and country, so zh_CN is kept while en_US or zh_HK
        // fall back to zh_TW.
        if (!localeSet.contains(default)) {
            return Locale.TRADITIONAL_CHINESE
        }
        if (AppConfig.isDebug) {
            return default
        }
        return default
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun setAppLanguageApi24(context: Context): Context {
        val locale = getSystemLocale()
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun setAppLanguage(context: Context) {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        val locale = getSystemLocale()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }
        resources.updateConfiguration(configuration, displayMetrics)
    }

    fun getLocale():String = getSystemLocale().toString()

    fun getCountry() = getSystemLocale().country

    fun getTimeZone():String{
        // rawOffset is in milliseconds and leaves out daylight saving. Integer division gives
        // whole hours: 28800000 gives "8", -18000000 gives "-5", and a +5:30 zone gives "5".
        val long = TimeZone.getDefault().rawOffset;
        return (long/1000/3600).toString()
    }

    fun getCountryLowercase():String? {
       return getCountry().lowercase(Locale.ROOT)
    }

    fun replace(context: Context): Context {
        return context
    }
}
