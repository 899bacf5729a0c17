/*
 * Plays looping background sounds in two groups: "rec" sounds, where starting one stops the
 * others, and "opt" sounds, where up to MAX_PLAYING play together. Each sound's file comes from a
 * cache named by the MD5 of its URL, or is downloaded first. The file is then loaded into one
 * shared SoundPoolCompat, and the resulting id is used for play, pause, resume, stop and volume.
 * Per-group maps track download tasks, so loads can be cancelled, and the ids now playing. After a
 * sound starts, or when the opt selection is emptied, the playing items are saved to preferences
 * as JSON, and getRecordPlayingItems reads them back.
 */
package com.solnevik.sleep.pages.music

import com.blankj.utilcode.util.SPUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.olekdia.soundpool.SoundPoolCompat
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.resp.WhiteNoiseResult.DetailsData
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.NetHelper
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.getMd5
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object MusicHelper {
    /**
     * Cap enforced only in playOpt, by stopping the oldest selected item when the selection is
     * larger.
     */
    private const val MAX_PLAYING = 3
    /**
     * Used only when a caller omits volume; playItem and playAll pass item.volume instead.
     */
    private const val VOLUME = 0.5f
    private val soundCompat by lazy {
        SoundPoolCompat(App.context, 100, 100000)
    }
    /**
     * Together with optIsPlaying it drives isPlaying(), so toggle pauses when either group reports
     * playing.
     */
    private val recIsPlaying = AtomicBoolean(false)//普通音频是否在播放
    private val optIsPlaying = AtomicBoolean(false)
    /**
     * Holds in-flight downloads so stopRec and cancelRecTask can cancel them; entries are removed
     * on load success or error.
     */
    private val recLoadingMap = hashMapOf<DetailsData, DownloadTask>()//普通音频下载任务列表
    private val optLoadingMap = hashMapOf<DetailsData, DownloadTask>()
    /**
     * Item to pool id; playRec empties it before starting a new rec sound.
     */
    private val recPlayingMap = hashMapOf<DetailsData, Int>()//普通音频播放列表
    private val optPlayingMap = hashMapOf<DetailsData, Int>()
    /**
     * Filled after a successful pool load; playItem checks it first so a reselected item plays
     * without loading again.
     */
    private val loadCompleteMap = hashMapOf<DetailsData, Int>()
    /**
     * Reverse lookup written right after soundCompat.load, so the load-complete listener can find
     * the item for a sample id.
     */
    private val loadCompleteIdMap = hashMapOf<Int, DetailsData>()
    /**
     * Callbacks per sample id, removed when that load completes, whether or not it succeeded.
     */
    private val pendingLoadMap = hashMapOf<Int, Pair<(Int) -> Unit, () -> Unit>>()
    private val spConfig: SPUtils by lazy {
        SPUtils.getInstance("record_playing_config")
    }

    /**
     * 开始下载任务
     */
    private fun download(
        item: DetailsData,
        onCompleted: (File) -> Unit,
        onError: () -> Unit
    ): DownloadTask {
        // Same name load() checks, so a finished download is reused on later calls; a null url
        // throws here.
        val fileName = item.url!!.getMd5()
        val task = DownloadTask.Builder(
            item.url,
            FileHelper.SOUND_DIR,
            fileName
        ).setConnectionCount(1).build()
        // enqueue returns at once; the returned task lets callers store and cancel the download
        // before it ends.
        task.enqueue(object : DownloadListener3() {
            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                LogHelper.debug("progress - ${totalLength}:${currentOffset}")
            }

            override fun completed(task: DownloadTask) {
                LogHelper.debug("completed -- ${task.file?.absolutePath}")
                val file = task.file
                // A reported completion whose file is not on disk is treated as an error.
                if (file != null && !file.exists()) {
                    onError()
                } else {
                    onCompleted(file!!)
                }
            }

            override fun warn(task: DownloadTask) {
                LogHelper.debug("warn")
            }

            override fun canceled(task: DownloadTask) {
                LogHelper.debug("canceled")
            }

            override fun connected(
                task: DownloadTask,
                blockCount: Int,
                currentOffset: Long,
                totalLength: Long
            ) {

            }

            override fun started(task: DownloadTask) {
                LogHelper.debug("started")
            }

            override fun error(task: DownloadTask, e: java.lang.Exception) {
                LogHelper.debug("error")
                // onError runs before the error is shown.
                onError()
                NetHelper.showError(e)
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {

            }
        })
        return task
    }

    /**
     * 开始加载音频，本地已有文件时直接使用，否则先下载
     * onLoading：正在开始音频下载
     * onLoaded：音频加载完成
     * onError：音频加载失败
     */
    fun load(
        item: DetailsData,
        onLoading: (DetailsData, loadTask: DownloadTask) -> Unit,
        onLoaded: (DetailsData, File) -> Unit,
        onError: () -> Unit
    ) {
        // Same path download() writes to, so an existing file skips the network.
        val file = File(FileHelper.SOUND_DIR, item.url!!.getMd5())
        if (file.exists()) {
            //加载本地音频文件
            onLoaded(item, file)
        } else {
            // onLoading receives the task before the download finishes so the caller can register
            // it for cancellation.
            onLoading(item, download(item, { file ->
                onLoaded(item, file)
            }, onError))
        }
    }

    //================普通音频控制================

    /**
     * 点击播放/停止普通音频
     * 开始播放前会先停止其他正在播放的普通音频
     */
    fun playRec(
        item: DetailsData,
        renderUI: (DetailsData) -> Unit
    ) {
        // Taps during a download are ignored, so a second tap cannot start a parallel load.
        if (item.isLoading) return
        // Flipped first; the new value picks the stop branch or the start branch.
        item.isPlaying = !item.isPlaying
        if (!item.isPlaying) {
            stopRec(item)
            renderUI(item)
            postEvent(PlayingEvent())
        } else {
            //停止全部普通音频播放
            recPlayingMap.forEach {
                stop(it.value)
                it.key.isPlaying = false
                renderUI(it.key)
            }
            recPlayingMap.clear()
            // Keys are copied because stopRec removes entries from recLoadingMap while this loop
            // runs.
            recLoadingMap.keys.toList().forEach { stopRec(it); renderUI(it) }
            val onLoaded: (DetailsData, File) -> Unit = { item, file ->
                item.isLoading = false
                recLoadingMap.remove(item)
                playItem(item, file, { id ->
                    item.isPlaying = true
                    // The map is updated before recordPlayingItems so the saved list includes this
                    // item.
                    recPlayingMap[item] = id
                    recIsPlaying.set(true)
                    postEvent(PlayingEvent())
                    renderUI(item)
                    recordPlayingItems()
                }, {
                    item.isPlaying = false
                    showTopToast("播放音频失败")
                    renderUI(item)
                })
            }
            // For a cached file onLoaded runs at once, so no loading state is shown.
            load(item, { item, loadTask ->
                item.isLoading = true
                recLoadingMap[item] = loadTask
                renderUI(item)
            }, onLoaded, {
                showTopToast("加载音频失败")
                item.isLoading = false
                recLoadingMap.remove(item)
                renderUI(item)
            })
        }
    }

    /**
     * 停止指定普通音频播放
     */
    fun stopRec(item: DetailsData) {
        recIsPlaying.set(false)
        recPlayingMap[item]?.let {
            stop(it)
        }
        item.isPlaying = false
        recPlayingMap.remove(item)
        item.isLoading = false
        // okdownload then reports canceled, which only logs, so neither onLoaded nor onError runs
        // for this item.
        recLoadingMap[item]?.cancel()
        recLoadingMap.remove(item)
    }

    /**
     * 暂停当前正在播放的普通音频
     */
    private fun pauseRecAll() {
        recPlayingMap.forEach {
            pause(it.value)
        }
        recIsPlaying.set(false)
    }

    /**
     * 恢复播放
     */
    private fun resumeRecAll() {
        recPlayingMap.forEach {
            // The flag is set only inside the loop, so it stays false when no rec stream exists.
            resume(it.value)
            recIsPlaying.set(true)
        }
    }

    /**
     * 停止全部普通音频加载
     */
    fun cancelRecTask() {
        recLoadingMap.forEach {
            it.value.cancel()
        }
        recLoadingMap.clear()
    }

    //================疗愈音频控制================

    /**
     * 按疗愈音频列表的选中状态进行播放/停止
     * 最多同时播放MAX_PLAYING个，超出时停止最早开始播放的一个
     */
    @Synchronized
    fun playOpt(items: List<DetailsData>, renderUI: () -> Unit) {
        // Deselected items are stopped; stopOpt is harmless for items that never started.
        items.filter { !it.isPlaying }.forEach {
            stopOpt(it)
        }
        // Oldest playTime first. With four selected at times 10, 20, 30, 40, the size exceeds 3
        // and the item at 10 is stopped, leaving three; only one item is ever dropped per call.
        val playingItems = items.filter { it.isPlaying }.sortedBy { it.playTime }.toMutableList()
        if (playingItems.size > MAX_PLAYING) {
            playingItems.removeFirst().let {
                stopOpt(it)
            }
        }
        renderUI()
        if (playingItems.isNotEmpty()) {
            // Items already playing go through load and playItem again, which calls play on their
            // cached id again.
            playingItems.forEach { item ->
                load(item, { item, task ->
                    item.isLoading = true
                    optLoadingMap[item] = task
                    renderUI()
                }, { item, file ->
                    item.isLoading = false
                    optLoadingMap.remove(item)
                    playItem(item, file, { id ->
                        val newItem = loadCompleteIdMap[id]!!
                        newItem.isPlaying = true
                        optPlayingMap[newItem] = id
                        optIsPlaying.set(true)
                        postEvent(PlayingEvent())
                        renderUI()
                        recordPlayingItems()
                    }, {
                        item.isPlaying = false
                        showTopToast("播放音频失败")
                        renderUI()
                    })
                }, {
                    optLoadingMap.remove(item)
                    item.isLoading = false
                    item.isPlaying = false
                    showTopToast("加载音频失败")
                    renderUI()
                })
            }
        } else {
            // An empty selection clears the group flag and saves a record without opt items.
            optIsPlaying.set(false)
            postEvent(PlayingEvent())
            recordPlayingItems()
        }
    }

    /**
     * 取消全部的疗愈加载
     */
    fun cancelOptTask() {
        optLoadingMap.forEach {
            it.value.cancel()
        }
        optLoadingMap.clear()
    }

    /**
     * 停止指定疗愈音频播放
     */
    fun stopOpt(item: DetailsData) {
        // Unlike stopRec, the optIsPlaying flag is left unchanged.
        optPlayingMap[item]?.let {
            stop(it)
        }
        item.isPlaying = false
        optPlayingMap.remove(item)
        item.isLoading = false
        optLoadingMap[item]?.cancel()
        optLoadingMap.remove(item)
    }

    /**
     * 暂停当前正在播放的疗愈音频
     */
    private fun pauseOptAll() {
        optPlayingMap.forEach {
            pause(it.value)
        }
        optIsPlaying.set(false)
    }

    /**
     * 恢复播放
     */
    private fun resumeOptAll() {
        optPlayingMap.forEach {
            resume(it.value)
            optIsPlaying.set(true)
        }
    }

    //================通用方法================

    /**
     * 播放音频文件，已加载过的直接播放，否则先加载到soundPool，加载完成后播放
     * onPlaying：开始播放，参数为音频id
     * onError：加载失败
     */
    @Synchronized
    fun playItem(
        item: DetailsData,
        file: File,
        onPlaying: (id: Int) -> Unit,
        onError: () -> Unit
    ) {
        // A cached sample plays immediately and onPlaying gets its id synchronously.
        if (loadCompleteMap.containsKey(item)) {
            val id = loadCompleteMap[item]!!
            play(id, item.volume)
            onPlaying(id)
        } else {
            // The pool has a single listener, and each call replaces it. Callbacks are kept per
            // sample id, so each pending load reaches its own onPlaying/onError.
            soundCompat.setOnLoadCompleteListener(object : SoundPoolCompat.OnLoadCompleteListener {
                override fun onLoadComplete(
                    soundPool: SoundPoolCompat,
                    sampleId: Int,
                    isSuccess: Boolean,
                    errorMsg: String?
                ) {
                    // remove both reads and clears the entry; it is null if no callbacks were
                    // stored for this id.
                    val callbacks = pendingLoadMap.remove(sampleId)
                    if (isSuccess) {
                        // The !! relies on loadCompleteIdMap having been filled right after load
                        // returned.
                        loadCompleteIdMap[sampleId]!!.apply {
                            loadCompleteMap[this] = sampleId
                            play(sampleId, volume)
                            callbacks?.first?.invoke(sampleId)
                        }
                    } else {
                        callbacks?.second?.invoke()
                    }
                }
            })
            // The returned id keys both loadCompleteIdMap and pendingLoadMap.
            val id = soundCompat.load(file.absolutePath)
            loadCompleteIdMap[id] = item
            pendingLoadMap[id] = onPlaying to onError
        }
    }

    fun play(id: Int, volume: Float = VOLUME) {
        // The same volume goes to both channels, with -1 as the loop argument.
        soundCompat.play(id, volume, volume, -1)
    }

    fun resume(id: Int) {
        soundCompat.resume(id)
    }

    fun stop(id: Int) {
        soundCompat.stop(id)
    }

    fun pause(id: Int) {
        soundCompat.pause(id)
    }

    fun getPlayingItems(): Map<DetailsData, Int> {
        // A new map merging both groups; an item in both keeps its opt id, since opt entries are
        // added last.
        return HashMap<DetailsData, Int>().apply {
            putAll(recPlayingMap)
            putAll(optPlayingMap)
        }
    }

    /**
     * 获取当前播放音频列表标题
     */
    fun getPlayingTittle(): String {
        val playingItems = getPlayingItems()
        // Names are ordered by playTime and joined with "/", so two items named Rain and Wind give
        // "Rain/Wind". With nothing playing, a string resource is returned.
        val items = playingItems.map {
            it.key
        }.sortedBy {
            it.playTime
        }.map {
            it.name
        }
        val title = items.joinToString("/")
        return if (title.isNotEmpty()) title else App.context.getString(R.string.please_choice_you_like_music)
    }

    /**
     * 当前是否有播放音频
     */
    fun hasPlayingItem(): Boolean {
        return getPlayingItems().isNotEmpty()
    }

    fun isPlaying() = recIsPlaying.get() || optIsPlaying.get()

    /**
     * 停止当前所有音频播放
     */
    fun stopAll() {
        recIsPlaying.set(false)
        optIsPlaying.set(false)
        // The merged map does not say which group an item came from, so each key goes through both
        // stop methods. It is a copy, so their removals do not disturb this loop.
        getPlayingItems().forEach {
            stopRec(it.key)
            stopOpt(it.key)
        }
    }

    /**
     * 暂停全部播放
     */
    fun pauseAll() {
        pauseRecAll()
        pauseOptAll()
    }

    /**
     * 恢复播放
     */
    fun resumeAll() {
        resumeRecAll()
        resumeOptAll()
    }

    /**
     * 播放全部
     */
    fun playAll() {
        // Calls play on cached ids rather than resume; each group flag is set only when that group
        // has entries.
        recPlayingMap.forEach {
            play(it.value, it.key.volume)
            recIsPlaying.set(true)
        }
        optPlayingMap.forEach {
            play(it.value, it.key.volume)
            optIsPlaying.set(true)
        }
    }

    /**
     * 暂停/播放全部音频
     */
    fun toggle() {
        // Pausing keeps both playing maps, so playAll or resumeAll can restart the same ids later.
        if (isPlaying()) {
            pauseAll()
        } else {
            playAll()
        }
    }

    /**
     * 设置音频音量
     */
    fun setVolume(item: DetailsData, volume: Float) {
        val playingItems = getPlayingItems()
        // Only items in a playing map are changed; item.volume itself is not updated.
        playingItems[item]?.let {
            soundCompat.setVolume(it, volume)
        }
    }

    /**
     * 保存当前播放列表信息
     */
    private fun recordPlayingItems() {
        // Only the items are saved, not their pool ids, which are not part of the record.
        val playingItems = getPlayingItems().map {
            it.key
        }.toMutableList()
        val recordValue = NetHelper.ktJson.encodeToString(playingItems)
        spConfig.put("record", recordValue)
    }

    /**
     * 读取保存的播放列表信息
     */
    fun getRecordPlayingItems(): List<DetailsData> {
        val value = ArrayList<DetailsData>()
        try {
            val record = spConfig.getString("record")
            // A missing or empty record gives an empty list; a decode failure is reported and also
            // returns an empty list, since nothing is added before decoding succeeds.
            if (record.isNullOrEmpty()) return value
            val recordValue = NetHelper.ktJson.decodeFromString<List<DetailsData>>(record)
            value.addAll(recordValue)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
        return value
    }
}
