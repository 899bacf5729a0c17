/*
 * A dialog for collecting up to five custom tag labels. Typed text is added as a chip in a
 * horizontal, non-scrolling chips list. Each chip's binder reports deletions by adapter position.
 * When the dialog is dismissed, the whole list is handed to onSureClick. setTags can seed the list
 * from outside.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.databinding.DialogCreateTagBinding
import com.solnevik.sleep.dialogs.TopCat2Dialog
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.pages.dormitory.binders.CustomTagItemBinder
import me.simple.itemdecor.GridItemDecor
import me.simple.ktx.clearText
import me.simple.ktx.click
import me.simple.ktx.dp2px

/**
 *
 *@ClassName CreateTagDialog
 *@Description 创建标签弹窗
 */
class CreateTagDialog(context: Context) : TopCat2Dialog(context) {

    /**
     * Runs on every dismissal, not only after a confirm action. It receives the dialog's own
     * backing list rather than a copy.
     */
    var onSureClick: ((result: MutableList<DormitoryTagResult.Label>) -> Unit)? = null

    /**
     * Passing false means contentLayout only supplies layout params; the view is not attached
     * here.
     */
    private val contentBinding by lazy {
        DialogCreateTagBinding.inflate(layoutInflater, binding.contentLayout, false)
    }
    private val tagItems = mutableListOf<DormitoryTagResult.Label>()
    /**
     * The adapter wraps the same list object, so every change to tagItems must be followed by the
     * matching notify call.
     */
    private val tagAdapter = MultiTypeAdapter(tagItems)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentBinding)

        contentBinding.etTag.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The add button is visible only while the field holds at least one character;
                // spaces count.
                contentBinding.ivAddTag.isVisible = (s?.length ?: 0) > 0
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        tagAdapter.register(
            DormitoryTagResult.Label::class.java, CustomTagItemBinder().apply {
                // The binder hands back the adapter position of the chip to remove.
                onDel = { position ->
                    delItem(position)
                }
            })

        contentBinding.rvTag.apply {
            // Scrolling is disabled, so every chip is laid out at once.
            layoutManager =
                ChipsLayoutManager.newBuilder(context).setScrollingEnabled(false).setOrientation(
                    ChipsLayoutManager.HORIZONTAL
                ).build()
            adapter = tagAdapter
            val gridDecor = GridItemDecor().apply {
                marginEnd = dp2px(5f).toInt()
                marginTop = dp2px(4f).toInt()
            }
            addItemDecoration(gridDecor)
        }

        contentBinding.ivAddTag.click {
            addItem()
        }

        setOnDismissListener {
            onSureClick?.invoke(tagItems)
        }
    }

    /**
     * 添加数据
     *
     */
    private fun addItem() {
        val tag = contentBinding.etTag.text?.toString()
        // Empty or null input is ignored without any message.
        if (tag.isNullOrEmpty()) return
        // 5个上限
        if (tagItems.size >= 5) {
            "当前自定义标签已超过上限，请先删除后再添加新标签".showTopToast()
            return
        }
        // The match is exact and case-sensitive, so "Tag" and "tag" can both exist.
        if (tagItems.any { it.name == tag }) {
            "已创建相同标签，不可重复创建".showTopToast()
            return
        }
        tagItems.add(DormitoryTagResult.Label(name = tag))
        // For example, with four tags the new one lands at index 4, so notifyItemInserted(4) is
        // called; a sixth attempt then hits the limit toast.
        tagAdapter.notifyItemInserted(tagItems.size - 1)
        contentBinding.etTag.clearText()
    }

    /**
     * 删除数据
     *
     */
    private fun delItem(position: Int) {
        // position must be a current index of tagItems, or removeAt throws.
        tagItems.removeAt(position)
        tagAdapter.notifyItemRemoved(position)
    }

    /**
     * 设置标签数据
     *
     */
    fun setTags(customTags: List<DormitoryTagResult.Label>) {
        // Appends to what is already present; the limit and duplicate checks in addItem are not
        // applied here.
        tagItems.addAll(customTags)
        tagAdapter.notifyDataSetChanged()
    }
}
