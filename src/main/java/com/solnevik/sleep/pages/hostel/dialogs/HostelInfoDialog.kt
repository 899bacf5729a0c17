/*
 * Shows a HostelResult in the content area of TopCatDialog: name, level, experience within the
 * current level, opening date and days since opening. newInstance puts the result into the
 * fragment arguments. onViewCreated installs the content view, adds a confirm button that
 * dismisses, then fills the views from those arguments when present. setData can also be called
 * directly, but it inflates contentBinding on first use.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.databinding.DialogHostelInfoBinding
import com.solnevik.sleep.dialogs.TopCatDialog
import com.solnevik.sleep.helpers.CalendarHelper

class HostelInfoDialog : TopCatDialog() {

    /**
     * Lazy, so inflation into binding.contentLayout waits until first use, normally setContentView
     * in onViewCreated.
     */
    private val contentBinding by lazy {
        DialogHostelInfoBinding.inflate(layoutInflater, binding.contentLayout, false)
    }

    /**
     * Null when there are no arguments or no value under EXTRA_DATA, in which case onViewCreated
     * leaves the views unfilled.
     */
    private val data by lazy {
        arguments?.getParcelable(EXTRA_DATA) as HostelResult?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        setRightText(getString(R.string.sure)) {
            dismiss()
        }
        data?.let {
            setData(it)
        }
    }

    fun setData(result: HostelResult) {
        contentBinding.apply {
            tvName.text = String.format(
                "%s" + getString(R.string.de) + getString(R.string.app_name),
                result.name
            )
            tvLevel.text = String.format("%s" + getString(R.string.level), result.level)
            // Progress is measured within the current level: nowMinExp 100, nextMinExp 300 and exp
            // 150 give max 200, progress 50 and the text "50/200".
            val max = result.nextMinExp - result.nowMinExp
            val progress = result.exp - result.nowMinExp
            pbExp.max = max.toInt()
            pbExp.progress = progress.toInt()
            tvExp.text = String.format("%s/%s", progress, max)
            val createTime = CalendarHelper.parse(result.openTime)
            tvCreateTime.text =
                CalendarHelper.format(createTime, CalendarHelper.yyyy_MM_dd_chinese)
            // A hostel opened today gives 0, which is raised to 1 so the count starts at one day.
            var intervalDay = CalendarHelper.getIntervalDay(createTime)
            if (intervalDay == 0L) {
                intervalDay += 1
            }
            tvDayNum.text = String.format("%s天", intervalDay)
        }
    }

    companion object {

        private const val EXTRA_DATA = "extra_data"

        fun newInstance(result: HostelResult): HostelInfoDialog {
            val args = Bundle().apply {
                putParcelable(EXTRA_DATA, result)
            }
            return HostelInfoDialog().apply {
                arguments = args
            }
        }

    }

}
