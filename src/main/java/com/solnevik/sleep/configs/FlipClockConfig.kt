package com.solnevik.sleep.configs

import android.graphics.Color
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.others.FlipClockTheme

/**
 * Each theme is built on first access. The first argument is its id, 1 to 5, and
 * KVConfig.flipThemeId's default of -1 matches none of them.
 */
object FlipClockConfig {
    /**
     * Color.parseColor throws on a malformed string, and that happens on the first access of a
     * theme, not at startup.
     */
    val theme1 by lazy {
        // colorMenu takes a color resource id, while colorClock, colorMenuIcon and
        // colorMenuDateText take resolved ARGB ints. Passing one kind where the other is expected
        // gives the wrong color.
        FlipClockTheme(
            1,
            bgId = R.drawable.flip_theme1_bg,
            timeBgTop = R.drawable.flip_card_top_1,
            timeBgBottom = R.drawable.flip_card_bottom_1,
            colorClock = Color.parseColor("#5e5c48"),
            alpha = 90f,
            colorMenu = R.color.flip_theme1_bottom_bar,
            colorMenuIcon = Color.WHITE,
            menuToggleIcon = R.drawable.ic_flip_toggle,
            menuToggleBg = R.drawable.bg_flip_switch_1,
            colorMenuDateText = Color.WHITE
        )
    }

    val theme2 by lazy {
        FlipClockTheme(
            2,
            bgId = R.drawable.flip_theme2_bg,
            timeBgTop = R.drawable.flip_card_top_2,
            timeBgBottom = R.drawable.flip_card_bottom_2,
            colorClock = Color.parseColor("#5e5c48"),
            alpha = 90f,
            colorMenu = R.color.flip_theme2_bottom_bar,
            colorMenuIcon = Color.parseColor("#664F44"),
            menuToggleIcon = R.drawable.ic_flip_toggle_2,
            menuToggleBg = R.drawable.bg_flip_switch_2,
            colorMenuDateText = Color.parseColor("#664F44")
        )
    }

    val theme3 by lazy {
        // bgId holds a color resource here, not a drawable as in the other themes.
        FlipClockTheme(
            3,
            bgId = R.color.flip_theme3_bg,
            timeBgTop = R.drawable.flip_card_top_3,
            timeBgBottom = R.drawable.flip_card_bottom_3,
            colorClock = Color.WHITE,
            alpha = 98f,
            colorMenu = R.color.flip_theme3_bottom_bar,
            colorMenuIcon = Color.WHITE,
            menuToggleIcon = R.drawable.ic_flip_toggle_3,
            menuToggleBg = R.drawable.bg_flip_switch_3,
            colorMenuDateText = Color.BLACK
        )
    }

    val theme4 by lazy {
        FlipClockTheme(
            4,
            bgId = R.drawable.flip_theme4_bg,
            timeBgTop = R.drawable.flip_card_top_4,
            timeBgBottom = R.drawable.flip_card_bottom_4,
            colorClock = Color.parseColor("#1299E9"),
            alpha = 98f,
            colorMenu = R.color.flip_theme4_bottom_bar,
            colorMenuIcon = Color.parseColor("#664F44"),
            menuToggleIcon = R.drawable.ic_flip_toggle_4,
            menuToggleBg = R.drawable.bg_flip_switch_4,
            colorMenuDateText = Color.parseColor("#664F44")
        )
    }

    val theme5 by lazy {
        FlipClockTheme(
            5,
            bgId = R.drawable.flip_theme5_bg,
            timeBgTop = R.drawable.flip_card_top_5,
            timeBgBottom = R.drawable.flip_card_bottom_5,
            colorClock = Color.parseColor("#8C5CCA"),
            alpha = 98f,
            colorMenu = R.color.flip_theme5_bottom_bar,
            colorMenuIcon = Color.WHITE,
            menuToggleIcon = R.drawable.ic_flip_toggle_5,
            menuToggleBg = R.drawable.bg_flip_switch_5,
            colorMenuDateText = Color.WHITE,
        )
    }
}
