// Stand-in for the me.simple.ui library (not served by any registry): only the members this app calls.
package me.simple.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that toggles its checked state on click. The checked state is part of the drawable
 * state, so a selector with state_checked shows it.
 */
open class ImageCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), Checkable {

    private var checked = false

    /** When false a click leaves the state alone and only reports the current state. */
    private var autoChecked = true

    var onCheckedListener: ((ImageCheckBox, Boolean) -> Unit)? = null

    init {
        isClickable = true
        setOnClickListener {
            if (autoChecked) isChecked = !isChecked
            onCheckedListener?.invoke(this, isChecked)
        }
    }

    @JvmName("setOnCheckedListenerFn")
    fun setOnCheckedListener(listener: (ImageCheckBox, Boolean) -> Unit) {
        onCheckedListener = listener
    }

    fun setAutoChecked(auto: Boolean) {
        autoChecked = auto
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}

/** A switch drawn by images: the same toggling image as [ImageCheckBox]. */
class ImageSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageCheckBox(context, attrs)
