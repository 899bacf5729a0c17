/*
 * DialogFragment base that builds its view from a subclass binding in onCreateView and lets
 * callers register one show callback and one dismiss callback. The show callback fires once the
 * view is created, and the dismiss callback fires after the base dismissal handling. Setting
 * either callback again replaces the earlier one.
 */
package com.solnevik.sleep.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.simple.nicedialog.NiceDialogFragment

abstract class ViewBindingDialogFragment<T : ViewBinding> : NiceDialogFragment() {

    /**
     * Assigned in onCreateView; subclasses may reassign it, while outside code can only read it.
     */
    lateinit var binding: T
        protected set

    private var onDismissListener: (() -> Unit)? = null
    private var onShowListener: (() -> Unit)? = null

    abstract fun initViewBinding(inflater: LayoutInflater,
            container: ViewGroup?): T

    override fun setDimAmount(): Float = 0.7F

    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = initViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so the callback can already use binding views.
        onShowListener?.invoke()
    }

    fun setOnShowListener(listener: () -> Unit) {
        onShowListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
