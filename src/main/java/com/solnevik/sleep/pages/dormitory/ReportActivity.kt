/*
 * Lets the user pick one of four report reasons and hands the chosen reason's type back to the
 * caller. start launches the screen for a result with request code 111 through ARProxy, and calls
 * block only when the screen finishes with RESULT_OK and a data intent. initView fills the list
 * and keeps at most one reason checked. The report button sends the checked reason's type in
 * EXTRA_TYPE and closes the screen.
 */
package com.solnevik.sleep.pages.dormitory

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.simple.proxy.ARProxy
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.ReportItem
import com.solnevik.sleep.databinding.ActivityReportBinding
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.pages.dormitory.binders.ReportItemBinder
import me.simple.ktx.click

class ReportActivity : ViewBindingActivity<ActivityReportBinding>() {

    companion object {

        const val EXTRA_TYPE = "extra_type"

        @JvmStatic
        fun start(context: Context, block: (Int) -> Unit) {
            val intent = Intent(context, ReportActivity::class.java)
            ARProxy
                .navTo(context, intent)
                .startActivityForResult(111) { requestCode, resultCode, data ->
                    if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
                        // If the result intent has no EXTRA_TYPE, the callback receives 1.
                        block(data.getIntExtra(EXTRA_TYPE, 1))
                    }
                }
        }

    }

    private val reportItems = mutableListOf<ReportItem>()

    private val reportAdapter = MultiTypeAdapter(reportItems)

    override fun initViewBinding(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        reportAdapter.register(ReportItem::class.java, ReportItemBinder().apply {
            // Selection is single-choice: every item is unchecked, then the tapped one is checked.
            // The whole list is redrawn so the previous check mark disappears.
            onItemClick = { item, position ->
                reportItems.map { it.isChecked = false }
                item.isChecked = true
                reportAdapter.notifyDataSetChanged()
            }
        })
        // The types 0 to 3 given here are the values the caller receives through EXTRA_TYPE.
        reportItems.add(ReportItem(0, "不当言论或谩骂"))
        reportItems.add(ReportItem(1, "发布色情或违法信息"))
        reportItems.add(ReportItem(2, "存在其他违规情况"))
        reportItems.add(ReportItem(3, "虚假信息"))
        binding.recyclerView.adapter = reportAdapter
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.btnReport.click {
            val data = Intent()
            // If no reason is checked, the click returns early, so no result is set and the screen
            // stays open.
            val reportItem = reportItems.filter { it.isChecked }.firstOrNull() ?: return@click
            data.putExtra(EXTRA_TYPE, reportItem.type)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

}
