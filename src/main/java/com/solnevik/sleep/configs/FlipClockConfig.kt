/*
 * Holds five fixed flip-clock theme presets. Each is a FlipClockTheme built on first access
 * through lazy and then reused for the life of the process. The first constructor argument numbers
 * the presets 1 to 5. The other arguments pair drawable and color resource ids with ARGB ints for
 * the text colors, plus a text size.
 */
package com.solnevik.sleep.configs

import android.graphics.Color
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.others.FlipClockTheme

object FlipClockConfig {
    val theme1 by lazy {
        // bottomBarColor takes a color resource id, while textColor, topDateTextColor and
        // switchTextColor take resolved ARGB ints. Passing one kind where the other is expected
        // gives the wrong color.
        FlipClockTheme(
            1,
            bgRes = R.drawable.flip_theme1_bg,
            cardTopRes = R.drawable.flip_card_top_1,
            cardBottomRes = R.drawable.flip_card_bottom_1,
            textColor = Color.parseColor("#5e5c48"),
            textSize = 90f,
            bottomBarColor = R.color.flip_theme1_bottom_bar,
            topDateTextColor = Color.WHITE,
            switchRes = R.drawable.ic_flip_toggle,
            switchBgRes = R.drawable.bg_flip_switch_1,
            switchTextColor = Color.WHITE
        )
    }

    /**
     * Shares textColor and textSize 90f with theme1 and differs mainly in its drawables and in the
     * brown #664F44 used for both the top date text and the switch text. Color.parseColor on a
     * six-digit #RRGGBB string gives a fully opaque color.
     */
    val theme2 by lazy {
        FlipClockTheme(
            2,
            bgRes = R.drawable.flip_theme2_bg,
            cardTopRes = R.drawable.flip_card_top_2,
            cardBottomRes = R.drawable.flip_card_bottom_2,
            textColor = Color.parseColor("#5e5c48"),
            textSize = 90f,
            bottomBarColor = R.color.flip_theme2_bottom_bar,
            topDateTextColor = Color.parseColor("#664F44"),
            switchRes = R.drawable.ic_flip_toggle_2,
            switchBgRes = R.drawable.bg_flip_switch_2,
            switchTextColor = Color.parseColor("#664F44")
        )
    }

    /**
     * Themes 3 to 5 use textSize 98f, larger than the 90f of the first two. This is also the only
     * preset whose switch text color (black) differs from its top date text color (white).
     */
    val theme3 by lazy {
        // bgRes holds a color resource here, not a drawable as in the other themes.
        FlipClockTheme(
            3,
            bgRes = R.color.flip_theme3_bg,
            cardTopRes = R.drawable.flip_card_top_3,
            cardBottomRes = R.drawable.flip_card_bottom_3,
            textColor = Color.WHITE,
            textSize = 98f,
            bottomBarColor = R.color.flip_theme3_bottom_bar,
            topDateTextColor = Color.WHITE,
            switchRes = R.drawable.ic_flip_toggle_3,
            switchBgRes = R.drawable.bg_flip_switch_3,
            switchTextColor = Color.BLACK
        )
    }

    /**
     * Reuses theme2's #664F44 for the date and switch text but pairs it with the blue digit color
     * #1299E9.
     */
    val theme4 by lazy {
        FlipClockTheme(
            4,
            bgRes = R.drawable.flip_theme4_bg,
            cardTopRes = R.drawable.flip_card_top_4,
            cardBottomRes = R.drawable.flip_card_bottom_4,
            textColor = Color.parseColor("#1299E9"),
            textSize = 98f,
            bottomBarColor = R.color.flip_theme4_bottom_bar,
            topDateTextColor = Color.parseColor("#664F44"),
            switchRes = R.drawable.ic_flip_toggle_4,
            switchBgRes = R.drawable.bg_flip_switch_4,
            switchTextColor = Color.parseColor("#664F44")
        )
    }

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads of this or any other
     * preset still build it only once.
     */
    val theme5 by lazy {
        FlipClockTheme(
            5,
            bgRes = R.drawable.flip_theme5_bg,
            cardTopRes = R.drawable.flip_card_top_5,
            cardBottomRes = R.drawable.flip_card_bottom_5,
            textColor = Color.parseColor("#8C5CCA"),
            textSize = 98f,
            bottomBarColor = R.color.flip_theme5_bottom_bar,
            topDateTextColor = Color.WHITE,
            switchRes = R.drawable.ic_flip_toggle_5,
            switchBgRes = R.drawable.bg_flip_switch_5,
            switchTextColor = Color.WHITE,
        )
    }
}
