/*
 * Lists the audio files in the local sound directory in a RecyclerView and lets the user preview,
 * select, rename, delete or add them. mItems is the adapter's backing list, and each item's
 * isChecked and isPlaying flags drive what every row shows. A row click plays a ten-second preview
 * through AlarmMediaHelper, and a main-thread Handler stops it. Choosing a row posts EventBus
 * events, and incoming events either reload the list or clear the local selection. Adding sounds
 * first requires VIP status and then the storage permissions.
 */
package com.solnevik.sleep.pages.alarm.fragments

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.CheckedAlarmSoundEvent
import com.solnevik.sleep.beans.event.LocalRingingCheckedEvent
import com.solnevik.sleep.beans.event.LocalSoundCheckedEvent
import com.solnevik.sleep.beans.event.SystemRingingCheckedEvent
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.FragmentLocalRingingBinding
import com.solnevik.sleep.helpers.AlarmMediaHelper
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.alarm.LocalSoundActivity
import com.solnevik.sleep.pages.alarm.binders.LocalRingingItemBinder
import com.solnevik.sleep.pages.alarm.dialogs.EditSoundNameDialog
import com.solnevik.sleep.pages.award.DonateActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import me.simple.ktx.click
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.gone
import me.simple.ktx.visible
import me.simple.nsv.NiceStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LocalRingingFragment :
    ViewBindingFragment<FragmentLocalRingingBinding>() {
    /**
     * The adapter holds this same list, so every change to it is followed by a notify call on
     * mAdapter.
     */
    private val mItems = mutableListOf<LocalSoundItem>()
    private val mAdapter = MultiTypeAdapter(mItems)
    /**
     * Lazy because binding exists only after the view is created; the loading and empty layouts
     * are swapped in around recyclerView.
     */
    private val stateView by lazy {
        NiceStateView.newBuilder().registerLoading(R.layout.layout_loading)
            .registerEmpty(R.layout.empty_view_alarm_sound).wrapContent(binding.recyclerView)
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLocalRingingBinding {
        return FragmentLocalRingingBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Registering here lets the two @Subscribe handlers below receive events.
        EventBus.getDefault().registerOnCreate(this)
        TrackHelper.onEvent("AC.LocalRing.Show")

        val binder = LocalRingingItemBinder()
        binder.onItemClick = { item, position ->
            itemClick(item, position)
        }
        binder.changeNameClick = { item, position ->
            showChangeNameDialog(item, position)
        }
        // Selection is single-choice: every flag is cleared before the chosen item is marked. The
        // change is then announced as a LocalRingingCheckedEvent and as a CheckedAlarmSoundEvent
        // carrying 2 and the item.
        binder.onChecked = { item, position, isChecked ->
            mItems.forEach { it.isChecked = false }
            item.isChecked = true
            mAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(LocalRingingCheckedEvent())
            EventBus.getDefault().post(CheckedAlarmSoundEvent(2, localItem = item))
        }
        mAdapter.register(LocalSoundItem::class.java, binder)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        binding.btnAddLocal.click { goToLocal() }
    }

    override fun initData() {
        loadSounds()
    }

    private fun loadSounds() {
        stateView.showLoading()

        launchWithLoading(false) {
            val list = withContext(Dispatchers.IO) {
                val dirPath = FileHelper.LOCAL_SOUND_PATH
                val listFiles = File(dirPath).listFiles()
                // The display name is cut at the first dot, so "rain.night.mp3" becomes "rain". If
                // listFiles returns null, for example when the directory is missing, the result is
                // an empty list.
                listFiles?.map {
                    val fileName = it.name
                    val nameWithoutExtension = fileName.substringBefore(".")
                    val filePath = it.absolutePath
                    LocalSoundItem(nameWithoutExtension, filePath)
                } ?: listOf()
            }

            // The saved selection is restored by matching names only. If the stored JSON is empty,
            // nothing is checked. Files that share a base name are all checked.
            if (KVConfig.localAlarmSoundJson.isNotEmpty()) {
                val localAlarmSound =
                    NetHelper.ktJson.decodeFromString<LocalSoundItem>(KVConfig.localAlarmSoundJson)
                list.forEach { it.isChecked = localAlarmSound.name == it.name }
            }

            mItems.clear()
            mItems.addAll(list)
            mAdapter.notifyDataSetChanged()
            // With no sounds, the add button and ivVip are hidden; the empty view's btnAdd leads
            // to the same goToLocal path.
            if (mItems.isEmpty()) {
                showEmpty()
                binding.btnAddLocal.gone()
                binding.ivVip.gone()
            } else {
                stateView.showContent()
                binding.btnAddLocal.visible()
                binding.ivVip.visible()
            }
        }
    }

    private fun showEmpty() {
        stateView.showEmpty().setOnViewClickListener(R.id.btnAdd) {
            goToLocal()
        }
    }

    private fun goToLocal() {
        TrackHelper.onEvent("AC.LocalRingAdd.Click")

        // Users who are not VIP are sent to DonateActivity and never reach the permission request.
        if (!UserHelper.isVip()) {
            DonateActivity.start(requireActivity(), "LocalRing")
            return
        }

        PermissionUtils.permission(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // The directory is created only once permission is granted, before
                // LocalSoundActivity opens.
                FileHelper.makeLocalSoundDir()
                LocalSoundActivity.start(requireActivity())
            }

            override fun onDenied() {
                showTopToast("读取本地音频需要授予外部存储访问权限")
            }
        }).request()
    }

    /**
     * Any LocalSoundCheckedEvent rebuilds the list from disk on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocalSoundCheckedEvent(event: LocalSoundCheckedEvent) {
        loadSounds()
    }

    private fun itemClick(item: LocalSoundItem, position: Int) {
        // A volume of zero or below only triggers a warning; playback is still attempted.
        if (AlarmMediaHelper.getVolume(AudioManager.STREAM_ALARM) <= 0) {
            showTopToast("当前闹钟音量过低，请设置闹钟音量")
        }

        // stopSound clears every isPlaying flag first, so only the clicked item is marked as
        // playing. Removing the pending stop message keeps an earlier preview's timer from cutting
        // this one short: click A at 0s and B at 7s, and B stops at 17s, not at 10s.
        try {
            stopSound()
            item.isPlaying = true
            stopSoundHandler.removeMessages(STOP_SOUND_WHAT)
            AlarmMediaHelper.play(File(item.path))
            // The preview stops on its own after ten seconds
            stopSoundHandler.sendEmptyMessageDelayed(STOP_SOUND_WHAT, 10 * 1000)
        } catch (error: Throwable) {
            NetHelper.reportError(error)
            showTopToast("播放音频失败")
        } finally {
            // Runs on failure too, so the rows still refresh after isPlaying was set.
            mAdapter.notifyDataSetChanged()
        }
    }

    private val STOP_SOUND_WHAT = 1
    /**
     * Bound to the main looper, so stopSound runs on the UI thread when the delayed message
     * arrives.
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

    private fun stopSound() {
        AlarmMediaHelper.stop()
        mItems.forEach { it.isPlaying = false }
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending stop message is dropped before stopping, so the handler does not fire after
        // destruction.
        stopSoundHandler.removeMessages(STOP_SOUND_WHAT)
        stopSound()
    }

    private fun showChangeNameDialog(item: LocalSoundItem, position: Int) {
        TrackHelper.onEvent("AC.LocalRingEdit.Click")
        val dialog = EditSoundNameDialog(requireActivity())
        dialog.show()
        // A null name is shown as an empty field.
        dialog.setName(item.name ?: "")
        dialog.onSureClick = {
            changeName(item, position, it)
        }
        // The position used here is the one captured when the dialog was opened.
        dialog.onDelClick = {
            File(item.path).delete()
            mItems.removeAt(position)
            mAdapter.notifyItemRemoved(position)
        }
    }

    private fun changeName(item: LocalSoundItem, position: Int, text: String) {
        // The new name always gets ".mp3" whatever the old extension was; "wake" becomes wake.mp3
        // inside LOCAL_SOUND_PATH.
        val newNameWithExtension = "$text.mp3"
        val newFile = File(FileHelper.LOCAL_SOUND_PATH, newNameWithExtension)
        val oldFile = File(item.path)
        if (oldFile.renameTo(newFile)) {
            oldFile.delete()

            // The item is updated only after a successful rename; on failure it is left unchanged
            // and a toast is shown.
            item.name = text
            item.path = newFile.absolutePath
            mAdapter.notifyItemChanged(position)
        } else {
            showTopToast("修改名称失败")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSystemRingingCheckedEvent(event: SystemRingingCheckedEvent) {
        // Selecting a system ringtone elsewhere clears both flags on every local item; this
        // handler does not call AlarmMediaHelper.
        mItems.forEach {
            it.isPlaying = false
            it.isChecked = false
        }
        mAdapter.notifyDataSetChanged()
    }
}
