/*
 * Runnable that removes one lodger view from the fragment's room view when executed.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.widgets.hostel.LodgerView

class LodgerRemover(private val fragment:RoomFragment,private val lodgerView:LodgerView) :Runnable {
    override fun run() {
        // The binding is read only when run, not when this object is constructed.
        fragment.binding.roomView.removeView(lodgerView)
    }
}
