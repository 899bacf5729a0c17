/*
 * Shows a bottom sheet of actions for a community post. The caller assigns the click callbacks,
 * then calls buildReply or buildItems to put one row into binding.brv. buildItems shows a delete
 * row when the given user id matches the signed-in user's id, and a report row otherwise. Tapping
 * a row closes the dialog and then runs the matching callback; the cancel button only closes it.
 */
package com.solnevik.sleep.pages.community.dialogs

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingBottomDialog
import com.solnevik.sleep.databinding.DialogPostMoreBinding
import com.solnevik.sleep.helpers.UserHelper
import me.simple.ktx.dp2px
import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick

class PostMoreMenuDialog(context: Context) : ViewBindingBottomDialog<DialogPostMoreBinding>(context) {

    /**
     * These callbacks stay null until the caller assigns them, and a row whose callback is null
     * just closes the dialog.
     */
    var onReportClick: (() -> Unit)? = null
    var onDelClick: (() -> Unit)? = null
    var onReplyClick: (() -> Unit)? = null

    override fun initViewBinding(): DialogPostMoreBinding {
        return DialogPostMoreBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.btnCancel.singleClick {
            dismiss()
        }

    }

    /**
     * Registers a single reply row with a 1 dp divider; tapping it dismisses the dialog and then
     * calls onReplyClick.
     */
    fun buildReply() {
        binding.brv.apply {
            register(R.layout.item_post_more_menu)
                .divider(Color.parseColor("#F1F3FF"), this@PostMoreMenuDialog.dp2px(1f).toInt())
                .onBind {
                    it.getView<TextView>(R.id.tvItem)?.apply {
                        text = "回复"
                        setTextColor("#71594C")
                    }
                }
                .onItemClick {
                    dismiss()
                    onReplyClick?.invoke()
                }
        }
    }

    fun buildItems(userId: String?) {
        binding.brv.apply {
            // Kotlin == compares the strings by value, so a null userId also matches when
            // UserHelper.user or its id is null, and that case gets the delete row.
            if (userId == UserHelper.user?.id) {
                register(R.layout.item_post_more_menu)
                    .divider(Color.parseColor("#F1F3FF"), this@PostMoreMenuDialog.dp2px(1f).toInt())
                    .onBind {
                        it.getView<TextView>(R.id.tvItem)?.apply {
                            text = "删除"
                            setTextColor("#FFEF7E7E")
                        }
                    }
                    .onItemClick {
                        // The dialog is dismissed before the callback runs, so whatever the
                        // callback opens is not covered by this sheet.
                        dismiss()
                        onDelClick?.invoke()
                    }
            } else {
                register(R.layout.item_post_more_menu)
                    .divider(Color.parseColor("#F1F3FF"), this@PostMoreMenuDialog.dp2px(1f).toInt())
                    .onBind {
                        it.getView<TextView>(R.id.tvItem)?.apply {
                            text = "举报"
                            setTextColor("#71594C")
                        }
                    }
                    .onItemClick {
                        dismiss()
                        onReportClick?.invoke()
                    }
            }
            buildLinear()
        }

    }
}
