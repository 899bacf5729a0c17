/*
 * Lists alarm sounds fetched from the server and lets the user preview, unlock and select one.
 * getSounds fills the shared items list, which _adapter wraps, and puts a built-in entry with id 0
 * at the front. Row clicks go to playSound, check toggles go to itemChecked, and buy taps open a
 * dialog that leads to buySound and then a refetch. A previewed file is stopped after 10 seconds
 * by a main-looper Handler message, and stopSound clears every isPlaying flag. EventBus events
 * from other screens either refresh the list or clear its selection.
 */
package com.solnevik.sleep.pages.alarm.fragments

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.CheckedAlarmSoundEvent
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.LocalRingingCheckedEvent
import com.solnevik.sleep.beans.event.SystemRingingCheckedEvent
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.FragmentSystemRingingBinding
import com.solnevik.sleep.helpers.AlarmMediaHelper
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.alarm.binders.AlarmClockSoundItemBinder
import com.solnevik.sleep.pages.alarm.dialogs.BuyAlarmSoundDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.getMd5
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SystemRingingFragment : ViewBindingFragment<FragmentSystemRingingBinding>() {

    /**
     * _adapter is built on this same list object, so every screen update changes it in place and
     * then calls a notify method.
     */
    private val items = mutableListOf<AlarmClockSoundsResult.DetailsData>()

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSystemRingingBinding {
        return FragmentSystemRingingBinding.inflate(inflater, container, false)
    }


    override fun initView() {

        // Without this registration the @Subscribe methods below never receive DonateEvent or
        // LocalRingingCheckedEvent.
        EventBus.getDefault().registerOnCreate(this)

        // _adapter is declared further down, but property initializers run at construction, before
        // initView, so it already exists here.
        _adapter.register(AlarmClockSoundsResult.DetailsData::class.java, AlarmClockSoundItemBinder().apply {
            buyClick = {
                TrackHelper.onEvent("UnlockAlarm")
                showBuyDialog(it)
            }
            onItemClick = { item, position ->
                itemClick(item, position)
            }
            onChecked = { isChecker, item ->
                itemChecked(isChecker, item)
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = _adapter
    }

    override fun initData() {
        getSounds()
    }

    override fun initListener() {

    }

    private fun getSounds() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.alarmClockApi.getSounds()
            }
            // On failure the list keeps its previous contents.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            items.clear()

            // A null detailsData leaves the list holding only the default entry added next.
            items.addAll(result.data!!.detailsData ?: emptyList())

            // If no server item is chosen, the default entry at index 0 is checked. If any one is
            // chosen, the default entry is left unchecked.
            val isChoose = items.any {
                it.isChoose == true
            }

            items.add(0, AlarmClockSoundsResult.DetailsData(
                0,
                "默认",
                isChoose = !isChoose,
                isUnlock = true
            ))

            // A saved local sound overrides both cases, so no row in this list shows as checked,
            // including the default entry.
            if (KVConfig.localAlarmSoundJson.isNotEmpty()) {
                // 如果有自定义铃声, 取消勾选
                items.forEach {
                    it.isChoose = false
                }
            }

            _adapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示购买对话框
     */
    private fun showBuyDialog(item: AlarmClockSoundsResult.DetailsData) {
        val buyAlarmSoundDialog = BuyAlarmSoundDialog(requireActivity())
        buyAlarmSoundDialog.show()
        buyAlarmSoundDialog.setData(item)
        buyAlarmSoundDialog.setLeftBtnClick(getString(R.string.cancel)) {
            buyAlarmSoundDialog.dismiss()
        }
        // buySound runs asynchronously, so the dialog closes without waiting for the purchase
        // result.
        buyAlarmSoundDialog.setRightBtnClick(getString(R.string.sure)) {
            buySound(item)
            buyAlarmSoundDialog.dismiss()
        }
    }

    /**
     * 购买系统铃音
     */
    private fun buySound(item: AlarmClockSoundsResult.DetailsData) {
        // This guard is what keeps the id!! below from throwing.
        if (item.id == null) {
            showTopToast("id is null")
            return
        }
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.alarmClockApi.buySound(LongIdBody(item.id!!))
            }
            // The insufficient-coin case is checked before the generic failure, so it gets its own
            // dialog instead of a toast.
            if (result.coinNotEnough()) {
                DialogHelper.showCoinNotEnoughDialog(requireActivity(), result, "闹钟")
                return@launchWithLoading
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            showTopToast("兑换成功")
            // Refetch so the unlocked state comes from the server.
            getSounds()
        }
    }


    /**
     * item点击
     */
    private fun itemClick(item: AlarmClockSoundsResult.DetailsData, position: Int) {
        TrackHelper.onEvent("SwitchAlarm")
        TrackHelper.onEvent("AuditionAlarm")
        playSound(item, position)
    }


    private val _adapter = MultiTypeAdapter(items)

    /**
     * 勾选切换
     */
    private fun itemChecked(isChecker: Boolean, item: AlarmClockSoundsResult.DetailsData) {

        // Tapping the already chosen row posts no events.
        if (item.isChoose == true) {
            return
        }

        // An item is rejected only when both values are false, so an isUnlock of null still
        // passes.
        if (item.isUnlock == false && item.isFree() == false) {
            return
        }

        // Keeps exactly one item checked across the list.
        items.forEach {
            it.isChoose = false
        }

        item.isChoose = true

        EventBus.getDefault().post(CheckedAlarmSoundEvent(1, item))

        _adapter.notifyDataSetChanged()

        EventBus.getDefault().post(SystemRingingCheckedEvent())
    }


    /**
     * 播放铃声
     */
    private fun playSound(item: AlarmClockSoundsResult.DetailsData, position: Int) {

        // Low volume only produces a warning; playback still goes ahead.
        if (AlarmMediaHelper.getVolume(AudioManager.STREAM_ALARM) <= 0) {
            showTopToast("当前闹钟音量过低，请设置闹钟音量")
        }

        // The id-0 entry is the default added in getSounds. It plays on the alarm stream, and no
        // stop message is scheduled, so it keeps playing until another preview or stopSound ends
        // it.
        if (item.id == 0L) {
            stopSound()
            stopSoundHandler.removeMessages(STOP_SOUND_WHAT)
            AlarmMediaHelper.playAlarm(AudioManager.STREAM_ALARM)
            item.isPlaying = true
            _adapter.notifyItemChanged(position)
            return
        }

        // Downloads are cached under cacheDir/alarm, named by the md5 of the URL, so the same URL
        // is reused once it has been downloaded.
        val md5 = item.url.getMd5()
        val alarmPath = requireActivity().cacheDir.absolutePath + File.separator + "alarm"
        val file = File(alarmPath, md5)

        if (file.exists()) {
            playSound(file)
            item.isPlaying = true
            _adapter.notifyItemChanged(position)
            return
        }

        if (item.url.isNullOrEmpty()) {
            showTopToast("铃声链接为空")
            return
        }

        // The success callback receives the saved path. position is the one captured at click
        // time.
        launchWithLoading {
            FileHelper.download(
                item.url,
                alarmPath,
                md5,
                onError = {
                    showTopToast("下载失败，请重试")
                }
            ) {
                playSound(File(it))
                item.isPlaying = true
                _adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 播放铃声
     */
    private fun playSound(file: File) {

        // stopSound silences the previous preview and resets all flags. Removing the pending
        // message keeps the old 10-second timer from cutting the new preview short.
        stopSound()

        stopSoundHandler.removeMessages(STOP_SOUND_WHAT)

        AlarmMediaHelper.play(file)

        // 10 * 1000 = 10000 ms of preview before the handler calls stopSound.
        stopSoundHandler.sendEmptyMessageDelayed(STOP_SOUND_WHAT, 10 * 1000)
    }


    /**
     * 停止播放, 取消全部
     */
    fun stopSound() {
        // Called before each preview, by the timer and from onDestroy. It redraws the whole list.
        AlarmMediaHelper.stop()
        items.forEach {
            it.isPlaying = false
        }
        _adapter.notifyDataSetChanged()
    }

    /****************************** 停止播放相关 ***********************/

    private val STOP_SOUND_WHAT = 1
    /**
     * Bound to the main looper, so stopSound and its adapter notification run on the UI thread.
     */
    private val stopSoundHandler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                if (msg.what == STOP_SOUND_WHAT) {
                    stopSound()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued stop so it cannot fire after the fragment is destroyed.
        stopSoundHandler.removeMessages(STOP_SOUND_WHAT)
        stopSound()
    }

    /**
     * 兑换成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        // Refetches so the unlocked state is shown after a successful exchange.
        getSounds()
    }


    /**
     * 勾选其他类型铃声，取消勾选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocalRingingCheckedEvent(event: LocalRingingCheckedEvent) {
        // Another list selected a local sound. Only the flags change here; AlarmMediaHelper is not
        // called.
        items.forEach {
            it.isPlaying = false
            it.isChoose = false
        }

        _adapter.notifyDataSetChanged()
    }
}
