/*
 * Builds a dialog from a DialogTopCat2Binding frame: callers add their own body to its content
 * area, and each button setter shows its button and wires its click.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.databinding.DialogTopCat2Binding
import me.simple.ktx.click
import me.simple.ktx.visible
import me.simple.nicedialog.NiceDialog

open class TopCat2Dialog(context: Context) : NiceDialog(context) {

    /**
     * Inflated on first access, so a setter called before onCreate inflates the frame early, and
     * onCreate then shows that same instance.
     */
    val binding: DialogTopCat2Binding by lazy { DialogTopCat2Binding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding.root is a View, so this calls the inherited View overload, not the ViewBinding
        // overload below.
        setContentView(binding.root)
    }

    /**
     * Appends to contentLayout, so each call adds another child.
     */
    fun <VB : ViewBinding> setContentView(contentBinding: VB) {
        binding.contentLayout.addView(contentBinding.root)
    }

    override fun setDimAmount(): Float = 0.8f

    fun setCloseBtnClick(onClick: () -> Unit) {
        binding.ivClose.apply {
            visible()
            click { onClick() }
        }
    }

    fun setLeftBtnClick(text: String, onClick: () -> Unit) {
        binding.btnLeft.apply {
            setText(text)
            visible()
            click { onClick() }
        }
    }

    fun setRightBtnClick(text: String, onClick: () -> Unit) {
        binding.btnRight.apply {
            setText(text)
            visible()
            click { onClick() }
        }
    }
}
