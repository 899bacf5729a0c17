/*
 * Lets the user pick a nap length in minutes and starts the nap on the server. On start, the
 * chosen value is saved, converted to seconds and posted with the current time. Only when the
 * server accepts it does the dialog close, fire onNapStart, record the start on NapFragment's
 * companion and show the nap alarm view.
 */
package com.solnevik.sleep.pages.nap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.req.NapStartBody
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.DialogSetNapTimeBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click

class SetNapTimeDialog : ViewBindingDialogFragment<DialogSetNapTimeBinding>() {

    var onNapStart: () -> Unit = {}

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSetNapTimeBinding {
        return DialogSetNapTimeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initListener()
    }

    private fun initView() {
        val data = ArrayList<String>()
        // for 午睡设置
        val start = when {
            // Debug builds offer 1 to 90 minutes and other builds 10 to 90, so a saved value below
            // 10 has no matching entry in a non-debug build.
            AppConfig.isDebug -> 1
            else -> 10
        }
        for (i in start..90) {
            // Zero-padding makes entries such as "05" match the string form saved in
            // KVConfig.napDuration, which indexOf compares against below.
            val duration = String.format("%02d", i)
            data.add(duration)
        }
        binding.pickerView.setData(data)
        // The scroll is posted so it runs after the picker has laid out; if the saved value is
        // absent (-1), the picker keeps its initial position.
        binding.pickerView.post {
            val index = data.indexOf(KVConfig.napDuration)
            if (index != -1)
                binding.pickerView.scrollToPosition(index)
        }
    }

    private fun initListener() {
        binding.run {
            ivTop.click {
                pickerView.scrollToPrevious()
            }
            ivBottom.click {
                pickerView.scrollToNext()
            }
            btnStart.click {
                val duration = pickerView.getItem()
                KVConfig.napDuration = duration
                postStart(duration.toLong())
            }
        }
    }

    private fun postStart(minute: Long) {
        val startTime = CalendarHelper.getCurrentTime()
        // Minutes become seconds for both the request and the alarm view, e.g. 20 gives 1200.
        val duration = minute * 60
        val body = NapStartBody(startTime, duration)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.napApi.postStart(body)
            }
            // On failure the dialog stays open, so the user can try again.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            result.data?.let {
                // A status of -1 means a nap is already in progress, as the toast says; null data
                // is treated as success.
                if (it.status == -1) {
                    showTopToast("有正在进行的小憩")
                    return@launchWithLoading
                }
            }
            dismiss()
            onNapStart()
            NapFragment.Companion.napDuration = minute
            NapFragment.Companion.napStartTime = startTime
            WindowHelper.showNapAlarmView(startTime, duration)
        }
    }

}
