/*
 * Scans external storage for .mp3 files, lists them with checkboxes, and lets the user preview one
 * and copy the checked ones. initData starts a recursive walk on the IO dispatcher that fills
 * mScannedItems. Once the walk returns, those items move into mItems, which backs the adapter.
 * Tapping a row plays a preview, and a main-looper handler stops it after ten seconds. OK asks for
 * storage permission, copies the checked files into FileHelper.LOCAL_SOUND_PATH, posts
 * LocalSoundCheckedEvent and closes the screen.
 */
package com.solnevik.sleep.pages.alarm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.binaryfork.spanny.Spanny
import com.blankj.utilcode.util.PermissionUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.LocalSoundCheckedEvent
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.databinding.ActivityLocalSoundBinding
import com.solnevik.sleep.helpers.AlarmMediaHelper
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.alarm.binders.LocalSoundItemBinder
import com.solnevik.sleep.pages.alarm.dialogs.LoadLocalSoundDialog
import com.solnevik.sleep.widgets.drawables.CatPawDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException

class LocalSoundActivity : ViewBindingActivity<ActivityLocalSoundBinding>() {

    /**
     * Backing list of mAdapter. Any change to an item's isChecked or isPlaying flag is followed by
     * a notify call so the rows redraw.
     */
    internal val mItems = mutableListOf<LocalSoundItem>()

    /**
     * Filled by traverse on the IO dispatcher. It is copied into mItems only after withContext
     * returns.
     */
    private val mScannedItems = mutableListOf<LocalSoundItem>()

    private val mAdapter = MultiTypeAdapter(mItems)

    /**
     * Message code for the delayed preview stop. playSound schedules it; playSound and onDestroy
     * clear it.
     */
    internal val STOP_SOUND_WHAT = 1

    // Stops the preview playback when a STOP_SOUND_WHAT message arrives
    private val stopSoundHandler: Handler by lazy {
        // Bound to the main looper so stopSound, which notifies the adapter, runs on the UI
        // thread.
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == STOP_SOUND_WHAT) {
                    stopSound()
                }
            }
        }
    }

    override fun initViewBinding(): ActivityLocalSoundBinding {
        return ActivityLocalSoundBinding.inflate(layoutInflater)
    }

    override fun initView() {

        adaptBar()

        val drawable = CatPawDrawable()
        drawable.backgroundColor = Color.parseColor("#C7CCF8")

        binding.recyclerView.background = drawable

        val binder = LocalSoundItemBinder()
        binder.onItemClick = ::itemClick
        // Sets the flag, recounts the checked items and redraws only the tapped row.
        binder.onChecked = { item, checked, index ->
            item.isChecked = checked
            computeNum()
            mAdapter.notifyItemChanged(index)
        }
        mAdapter.register<LocalSoundItem>(binder)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = mAdapter

        // Shows a count of zero, because mItems is still empty before the scan runs.
        computeNum()
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.btnOK.click {
            postChecked()
        }
    }

    override fun initData() {
        traverseSDCard()
    }

    private fun traverseSDCard() {
        val dialog = LoadLocalSoundDialog(this)
        dialog.show()
        dialog.startProgress()
        // The dialog is shown before the scan and gets loadComplete only after the adapter has
        // been refreshed.
        launchWithLoading(false) {
            withContext(Dispatchers.IO) {
                val timeMillis = System.currentTimeMillis()
                val root = Environment.getExternalStorageDirectory()
                traverse(root)
                val endTime = System.currentTimeMillis()
                LogHelper.debug("time = ${endTime - timeMillis}")

                mScannedItems.forEach {
                    LogHelper.debug("name = ${it.name}")
                }
            }
            mItems.addAll(mScannedItems)

            mAdapter.notifyDataSetChanged()
            dialog.loadComplete()
        }
    }

    /**
     * Depth-first walk. Any file or directory named exactly Android, tencent, Tencent, record or
     * mjld is skipped with everything below it. A directory whose listFiles returns null is
     * skipped.
     */
    private fun traverse(root: File) {
        if (root.name == "Android") {
            return
        }
        if (root.name == "tencent") {
            return
        }
        if (root.name == "Tencent") {
            return
        }

        if (root.name == "record") {
            return
        }

        if (root.name == "mjld") {
            return
        }
        if (root.isDirectory) {
            root.listFiles()?.forEach {
                traverse(it)
            }
        } else {
            // The match is case-sensitive, so song.MP3 is not listed. The display name keeps the
            // text before the first dot: my.song.mp3 becomes my.
            if (root.name.endsWith(".mp3")) {
                val item = LocalSoundItem(
                    name = root.name.substringBefore("."),
                    path = root.absolutePath,
                )
                mScannedItems.add(item)
            }
        }
    }

    /**
     * Counts the checked items into three coloured spans. With three rows checked, the label shows
     * the checked string, then 3, then the suffix.
     */
    private fun computeNum() {
        val num = mItems.count {
            it.isChecked
        }

        binding.tvNum.text =
            Spanny()
                .append(getString(R.string.checked), ForegroundColorSpan(Color.parseColor("#71594C")))
                .append(num.toString(), ForegroundColorSpan(Color.parseColor("#E79997")))
                .append("个", ForegroundColorSpan(Color.parseColor("#71594C")))
    }

    private fun postChecked() {
        // Asks for permission each time OK is pressed. Files are copied only when it is granted.
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    copyFiles()
                }

                override fun onDenied() {
                    showTopToast("添加音频需要授予权限")
                }
            }).request()
    }

    private fun copyFiles() {
        // Snapshot of the checked items, taken before the coroutine starts.
        val checkedItems = mItems.filter { it.isChecked }
        launchWithLoading {
            try {
                withContext(Dispatchers.IO) {
                    val files = checkedItems.map {
                        // The destination uses the display name without an extension, and
                        // overwrite is true. So a.mp3 replaces any existing file named a.
                        val newFile = File(FileHelper.LOCAL_SOUND_PATH, it.name ?: "")
                        File(it.path).copyTo(newFile, true)
                    }
                }
            } catch (e: IOException) {
                NetHelper.reportError(e)
                showTopToast("添加音频失败")
                return@launchWithLoading
            }
            LogHelper.debug("copy success")
            EventBus.getDefault().post(LocalSoundCheckedEvent())
            finish()
        }
    }

    private fun itemClick(item: LocalSoundItem, index: Int) {
        playSound(item)
    }

    private fun playSound(item: LocalSoundItem) {
        // A zero volume only shows a warning. Playback is still attempted.
        val volume = AlarmMediaHelper.getVolume(AudioManager.STREAM_ALARM)
        if (volume <= 0) {
            showTopToast("当前闹钟音量过低，请设置闹钟音量")
        }
        try {
            // stopSound clears every isPlaying flag, and then only this item is marked playing.
            stopSound()
            item.isPlaying = true
            // Removes any earlier timer so it cannot cut this preview short. The new timer stops
            // playback after 10000 ms.
            stopSoundHandler.removeMessages(STOP_SOUND_WHAT)
            AlarmMediaHelper.play(File(item.path))
            stopSoundHandler.sendEmptyMessageDelayed(STOP_SOUND_WHAT, 10000)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
            showTopToast("播放音频失败")
        } finally {
            // Redraws the rows whether playback started or failed.
            mAdapter.notifyDataSetChanged()
        }
    }

    internal fun stopSound() {
        AlarmMediaHelper.stop()
        mItems.forEach {
            it.isPlaying = false
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending stop message so the handler does not fire after the activity is
        // destroyed.
        stopSoundHandler.removeMessages(STOP_SOUND_WHAT)
        stopSound()
    }


    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LocalSoundActivity::class.java)
            context.startActivity(intent)
        }
    }
}
