/*
 * Shows and edits the alarm for a bedtime target handed in through start(), then saves it to the
 * server. initView fills in the alarm time, the on/off switch and the sound name. It also
 * remembers the current music-stream volume before raising it to a preferred level, and lets the
 * seekbar preview the alarm for ten seconds. Sound picks arrive from the sound list as
 * CheckedAlarmSoundEvent and are kept in two fields. saveClock reads those fields to choose the
 * clock id and update the stored local-sound JSON, and onDestroy cancels any pending preview stop
 * and restores the remembered volume.
 */
package com.solnevik.sleep.pages.alarm

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.SeekBar
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.CheckedAlarmSoundEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.beans.req.SaveClockBody
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityAlarmClockBinding
import com.solnevik.sleep.helpers.AlarmMediaHelper
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import me.simple.ktx.click
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.singleClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 闹钟
 */
class AlarmClockActivity : ViewBindingActivity<ActivityAlarmClockBinding>() {

    companion object {
        private const val EXTRA_TARGET = "extra_target"

        /**
         * 10s后自动关闭闹铃
         */
        private const val WHAT_STOP_ALARM = 1

        @JvmStatic
        fun start(context: Context, target: TargetResult?) {
            // A null target opens nothing, so the page is only launched from here with an extra
            // attached.
            if (target == null) return
            val intent = Intent(context, AlarmClockActivity::class.java)
            intent.putExtra(EXTRA_TARGET, target)
            context.startActivity(intent)
        }
    }

    /**
     * 今日就寝场景
     */
    private val targetResult: TargetResult? by lazy {
        // Read once. showAlarmDialog writes the chosen time back into this same object, so
        // checkAlarmTime later sees the edited clockTime.
        intent.getParcelableExtra<TargetResult>(EXTRA_TARGET)
    }

    /**
     * 修改后的铃声-系统
     */
    private var checkedSystemSoundItem: AlarmClockSoundsResult.DetailsData? = null

    /**
     * 修改后的铃声-本地
     */
    private var checkedLocalSoundItem: LocalSoundItem? = null

    /**
     * 声音类型
     */
    private val streamType: Int = AudioManager.STREAM_MUSIC

    override fun initViewBinding(): ActivityAlarmClockBinding {
        return ActivityAlarmClockBinding.inflate(layoutInflater)
    }

    /**
     * 当前音量, 用于退出页面时还原一遍音量
     */
    private var currentVolume = 0

    /**
     * 用于自动停止试听闹铃
     */
    private val stopAlarmHandler by lazy {
        // Runs on the main looper, so stopping happens on the UI thread. Every message stops
        // playback; WHAT_STOP_ALARM only lets a pending stop be found and removed.
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                AlarmMediaHelper.stopWithResetVolume()
            }
        }
    }

    override fun initView() {
        adaptBar()

        EventBus.getDefault().registerOnCreate(this)
        binding.ivBack.click {
            finish()
        }

        binding.tvAlarmTime.text = targetResult?.clockTime

        binding.switchOpen.isChecked = targetResult?.isOpenClock ?: false

        // 设置音量逻辑
        currentVolume = AlarmMediaHelper.getVolume(streamType)
        // currentVolume is captured before this change so onDestroy can put the stream back to the
        // level it had on entry.
        AlarmMediaHelper.setVolume(AlarmMediaHelper.getWellVolume(streamType), streamType)
        binding.volumeSeekbar.apply {
            // SeekBar.min exists only from API 26; on older devices the bar starts at 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                min = AlarmMediaHelper.getMinVolume(streamType)
            }
            max = AlarmMediaHelper.getMaxVolume(streamType)
            progress = AlarmMediaHelper.getWellVolume(streamType)
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Playback starts only when the finger is released, so dragging does not restart
                // the preview on every progress change.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // 移除上一个自动停止的任务, 重新开始自动停止任务
                    if (stopAlarmHandler.hasMessages(WHAT_STOP_ALARM)) {
                        stopAlarmHandler.removeMessages(WHAT_STOP_ALARM)
                    }

                    val newProgress = seekBar.progress
                    AlarmMediaHelper.setVolume(newProgress, streamType)
                    AlarmMediaHelper.playAlarm(streamType)
                    // 10秒后自动停止
                    stopAlarmHandler.sendEmptyMessageDelayed(WHAT_STOP_ALARM, 10 * 1000)
                }

            })
        }

        bindAlarmSoundName()
    }

    private fun bindAlarmSoundName() {
        // An empty stored JSON means no local sound was saved, so the server's clock name is
        // shown. If decoding fails, the error is reported and the label keeps its layout text.
        if (KVConfig.localAlarmSoundJson.isEmpty()) {
            binding.tvSoundName.text = targetResult?.clockName
        } else {
            try {
                val item = NetHelper.ktJson.decodeFromString<LocalSoundItem>(
                    KVConfig.localAlarmSoundJson
                )
                binding.tvSoundName.text = item.name
            } catch (e: Throwable) {
                NetHelper.reportError(e)
            }
        }
    }

    override fun initListener() {
        /**
         * 权限设置
         */
        binding.btnSetting.singleClick {
            showPermissionDialog()
        }

        /**
         * 暂时只会改状态，目前不处理该值
         */
        binding.switchOpen.setOnCheckedListener { _, _ ->
        }

        /**
         * 保存闹钟
         */
        binding.btnSave.singleClick {
            saveClock()
        }

        /**
         * 显示时间选择框
         */
        binding.viewTime.singleClick {
            showAlarmDialog()
        }

        /**
         * 声音选择
         */
        binding.viewAlarmSound.singleClick {
            TrackHelper.onEvent("AlarmBellEntry")
            // The choice made there comes back through checkedAlarmSoundEvent.
            AlarmClockSoundsActivity.start(this)
        }
    }

    /**
     * 显示时间选择框
     */
    private fun showAlarmDialog() {
        SetAlarmClockDialog(this).apply {
            show()
            setDuration(targetResult?.startTime, targetResult?.endTime)
            setAlarmTime(targetResult?.clockTime)
            // Updates both targetResult and the label: saveClock sends the label text while
            // checkAlarmTime validates targetResult.clockTime.
            onDateChoice = {
                targetResult?.clockTime = it
                this@AlarmClockActivity.binding.tvAlarmTime.text = it
            }
        }
    }

    /**
     * 权限设置弹窗
     */
    private fun showPermissionDialog() {
        AlarmClockPermissionDialog().show(supportFragmentManager)
    }

    /**
     * @return true 闹钟时间不在就寝时间与起床时间之间
     */
    private fun checkAlarmTime(): Boolean {
        // 先取就寝时间、起床时间
        val goSleepTime = CalendarHelper.mergeToCalendar(targetResult!!.startTime!!)
        // Wake-up and alarm times are both placed relative to the bedtime calendar so all three
        // can be compared. Because after/before are strict, an alarm exactly at bedtime or wake-up
        // passes.
        val getUpTime = CalendarHelper.getEndTime(goSleepTime, targetResult!!.endTime!!)
        val alarmTime = CalendarHelper.getEndTime(goSleepTime, targetResult!!.clockTime!!)
        return alarmTime.after(getUpTime) || alarmTime.before(goSleepTime)
    }

    /**
     * 保存闹钟
     */
    private fun saveClock() {
        val clockTime = binding.tvAlarmTime.text.toString()
        val openState = binding.switchOpen.isChecked
        // 保存前做一次时间验证
        if (checkAlarmTime()) {
            showTopToast("闹钟时间需在就寝时间与起床时间之间")
            return
        }
        val body = SaveClockBody(clockTime, openState)

        // A system sound takes precedence: the stored local JSON is cleared so bindAlarmSoundName
        // falls back to the server name. Otherwise the existing clockId is kept, and the local
        // sound is persisted only if one was picked on this visit.
        if (checkedSystemSoundItem != null) {
            body.clockId = checkedSystemSoundItem?.id
            KVConfig.localAlarmSoundJson = ""
        } else {
            body.clockId = targetResult?.clockId
            if (checkedLocalSoundItem != null) {
                KVConfig.localAlarmSoundJson = (
                    NetHelper.ktJson.encodeToString(checkedLocalSoundItem!!)
                )
                TrackHelper.onEvent("AC.LocalRingSave.Click")
            }
            LogHelper.debug("localAlarmSoundPath -- ${KVConfig.localAlarmSoundJson}")
        }
        TrackHelper.onEvent("A.AlarmSave.Click")
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.alarmClockApi.saveClock(body)
            }
            // On failure the message is shown and the page stays open. The seekbar volume is
            // stored only after a successful save.
            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            KVConfig.alarmVolume = binding.volumeSeekbar.progress
            // The target is fetched again before notifying other screens and closing, so listeners
            // of UpdateTargetEvent can read the saved alarm.
            Repo.getTarget(requireActivity()) {
                UpdateTargetEvent().postEvent()
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (stopAlarmHandler.hasMessages(WHAT_STOP_ALARM)) {
            stopAlarmHandler.removeMessages(WHAT_STOP_ALARM)
        }
        // Restores the volume captured in initView, whether or not a preview was played.
        AlarmMediaHelper.stopWithResetVolume(streamType, currentVolume)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkedAlarmSoundEvent(event: CheckedAlarmSoundEvent) {
        // Only type 1 counts as a system sound; any other type is treated as local. Picking local
        // clears the system choice, while picking system leaves checkedLocalSoundItem set, which
        // saveClock then ignores.
        if (event.type == 1) {
            checkedSystemSoundItem = event.systemItem
            binding.tvSoundName.text = event.systemItem?.name
        } else {
            checkedSystemSoundItem = null
            checkedLocalSoundItem = event.localItem
            binding.tvSoundName.text = event.localItem?.name
        }
    }

}
