/*
 * Bottom sheet shown when a nap ends. It reads a NapResult from its arguments, shows the start
 * time, end time and nap length in minutes, and, for naps of ten minutes or more, lets the user
 * pick a sleep quality and post it. initView runs before initListener and sets shouldReportStatus
 * from the duration. postStatus then dismisses, asks for a choice, or sends the chosen status on
 * the IO dispatcher. onDismissListener runs from onDismiss whichever way the sheet closes.
 */
package com.solnevik.sleep.pages.nap

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.NapStatusBody
import com.solnevik.sleep.beans.resp.NapResult
import com.solnevik.sleep.databinding.DialogNapEndBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.FixLayerDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible
import me.simple.nicedialog.NiceBottomDialogFragment
import kotlin.math.roundToInt

class NapEndDialog : NiceBottomDialogFragment() {
    private lateinit var binding: DialogNapEndBinding
    /**
     * Written only in initView, true for naps that round to at least ten minutes; it decides both
     * whether the quality picker is visible and whether postStatus sends anything.
     */
    private var shouldReportStatus: Boolean = false
    /**
     * Invoked from onDismiss, so it fires after the close icon, a successful post or a short-nap
     * confirm alike; defaults to a no-op.
     */
    var onDismissListener: () -> Unit = {}

    companion object {
        private const val EXTRA_DATA = "extra_data"
        private const val EXTRA_IS_DONE = "extra_is_done"

        /**
         * The result travels as a parcelable argument rather than a field, so it is read back
         * through arguments in napResult.
         */
        fun newInstance(data: NapResult): NapEndDialog {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA, data)
            val dialog = NapEndDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Null when the dialog is built without newInstance; initView then throws on the forced
     * startTime.
     */
    private val napResult: NapResult? by lazy {
        arguments?.getParcelable(EXTRA_DATA)
    }

    // -111 means no sleep quality has been chosen yet
    private var napStatus: Int = NapStatusBody.STATUS_NULL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNapEndBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    fun initData() {

    }

    fun initListener() {
        binding.btnPost.click {
            postStatus()
        }

        binding.ivClose.click {
            dismiss()
        }

        binding.ivSleepGood.click {
            setStatus(NapStatusBody.STATUS_GOOD)
        }
        binding.ivSleepNormal.click {
            setStatus(NapStatusBody.STATUS_NORMAL)
        }
        binding.ivSleepBad.click {
            setStatus(NapStatusBody.STATUS_BAD)
        }
    }

    /**
     * Resets all three icons to the unchecked background first, so only one ever shows as checked.
     * The when matches raw values 1 and 0; every other value highlights the bad icon.
     */
    private fun setStatus(status: Int) {
        napStatus = status
        val list = arrayListOf(binding.ivSleepGood, binding.ivSleepNormal, binding.ivSleepBad)
        list.forEach {
            it.setBackgroundResource(R.drawable.bg_target_status_normal)
        }

        when (status) {
            1 -> {
                binding.ivSleepGood.setBackgroundResource(R.drawable.ic_target_status_checked)
            }
            0 -> {
                binding.ivSleepNormal.setBackgroundResource(R.drawable.ic_target_status_checked)
            }
            else -> {
                binding.ivSleepBad.setBackgroundResource(R.drawable.ic_target_status_checked)
            }
        }
    }

    /**
     * With nothing to report, btnPost just closes. Otherwise a missing choice only shows a toast,
     * and a null nap id returns without any feedback.
     */
    private fun postStatus() {
        if (!shouldReportStatus) {
            dismiss()
            return
        }
        if (napStatus == NapStatusBody.STATUS_NULL && shouldReportStatus) {
            showTopToast("请先选择睡眠质量哦~")
            return
        }
        val body = NapStatusBody(napResult?.id ?: return, napStatus)
        // A failed response shows the server message and keeps the sheet open so the user can post
        // again; only success dismisses.
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.napApi.postStatus(body)
            }

            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            dismiss()
        }
    }

    fun initView() {
        val drawable = FixLayerDrawable()
        drawable.setRes(
            requireContext(),
            R.drawable.ic_target_end_dialog_bg,
            R.drawable.ic_cat_hand_purple
        )
        binding.contentLayout.background = drawable
        val startCalendar = CalendarHelper.parse(napResult?.startTime!!)
        // A null or empty endTime falls back to the current time.
        val endCalendar = if (!napResult?.endTime.isNullOrEmpty()) {
            CalendarHelper.parse(napResult?.endTime!!)
        } else {
            CalendarHelper.getCalendar()
        }
        val startTime = CalendarHelper.format(startCalendar, CalendarHelper.HH_mm)
        val endTime = CalendarHelper.format(endCalendar, CalendarHelper.HH_mm)
        // Seconds are rounded to the nearest minute. For example, 570 s gives 9.5, which rounds to
        // 10, so that nap already counts as ten minutes and shows the picker.
        val minute = (((napResult?.sleepSeconds ?: 0L) / 60F).roundToInt())
        binding.tvStartTime.text = startTime
        binding.tvEndTime.text = endTime
        binding.tvNapDuration.text = String.format("%s${getString(R.string.minute2)}", minute)

        // Under ten minutes the picker is hidden, and btnPost only closes the sheet.
        if (minute < 10) {
            binding.textStatus.text = getString(R.string.nap_end_tip_1)
            binding.viewStatus.gone()
            shouldReportStatus = false
        } else {
            binding.textStatus.text = getString(R.string.nap_end_tip_2)
            binding.viewStatus.visible()
            shouldReportStatus = true
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener()
    }
}
