/*
 * Popup window that shows the dream ball tip layout, created from the hosting fragment.
 */
package com.solnevik.sleep.pages.sleep.modules

import androidx.fragment.app.Fragment
import com.solnevik.sleep.R
import razerdp.basepopup.BasePopupWindow

class DreamBallTipPop(fragment: Fragment) : BasePopupWindow(fragment) {

    init {
        setContentView(R.layout.pop_dream_ball_tip)
    }
}
