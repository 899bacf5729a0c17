/*
 * Lets CatTipsView and FigureChildView each expose a settable zIndex value.
 */
package com.solnevik.sleep.widgets.dressup

interface FigureParent {
    var zIndex: Int
}
