/*
 * A bottom dialog with a text field and a send button: it focuses the field, asks for the soft
 * keyboard when shown and does not dim the screen behind it. Non-empty text is passed to
 * onSendClick.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import com.solnevik.sleep.base.ViewBindingBottomDialog
import com.solnevik.sleep.databinding.DialogPostCommentBinding
import me.simple.ktx.singleClick

class CommentInputDialog(context: Context) :
    ViewBindingBottomDialog<DialogPostCommentBinding>(context) {

    var onSendClick:((String) -> Unit)? = null

    override fun initViewBinding(): DialogPostCommentBinding {
        return DialogPostCommentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.etComment.requestFocus()
        binding.btnSendComment.singleClick {
            val comment = binding.etComment.text.toString()
            // Only truly empty input is dropped; whitespace-only text is still sent. After
            // sending, the dialog stays open and the field keeps its text.
            if (comment.isEmpty()) {
                return@singleClick
            }
            onSendClick?.invoke(comment)
        }
    }

    override fun autoShowSoftInput(): Boolean {
        return true
    }

    override fun setDimAmount(): Float {
        return 0f
    }

    fun setHint(hint:String){
        binding.etComment.hint = hint
    }

}
