/*
 * Plays downloaded audio files through one shared SoundPoolCompat, either one at a time or up to
 * MAX at once, and also plays sounds loaded by integer id. A caller runs init first, then load,
 * which either hands back a cached sample id at once or loads the file and reports the new id
 * through the onLoaded field from the pool's load listener. The caller then passes that id with
 * the URL to playBySampleId. URLs are keyed by their md5 in two maps, one to sample ids and one to
 * stream ids. Stream ids also go into a list that stops its oldest entry when a fourth is added,
 * while playingItems tracks the matching data items separately.
 */
package com.solnevik.sleep.helpers

import android.media.AudioAttributes
import com.olekdia.soundpool.SoundPoolCompat
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.WhiteNoiseResult.DetailsData
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.NetHelper
import me.simple.ktx.md5
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 声音助手
 */
object SoundHelper {

    /**
     * Null until init runs; every call goes through ?. so calls made before init do nothing, and
     * play reports -1.
     */
    private var soundPool: SoundPoolCompat? = null

    private var attributes: AudioAttributes? = null

    private const val VOLUME = 0.5f

    //加载完成回调
    var onLoaded: ((Int) -> Unit)? = null

    //同时播放的音频最大值
    const val MAX = 3

    //上一个播放的 streamId
    var lastStreamID: Int = -1

    //正在播放的 streamId
    private val playingStreamIds = mutableListOf<Int>()

    //正在播放的项
    val playingItems = mutableListOf<DetailsData>()

    //是否已经在播放了
    var isPlaying = AtomicBoolean(false)

    //推荐音乐是否已经在播放了
    var recommendIsPlaying = AtomicBoolean(false)

    //开启可选音乐是否已经在播放了
    var optionalIsPlaying = AtomicBoolean(false)

    //URL 的 md5 - SoundID 缓存
    private val soundIdCache = hashMapOf<String, Int>()

    //URL 的 md5 - soundStreamID 缓存
    private val streamIdCache = hashMapOf<String, Int>()

    /**
     * Creates the pool only once. The listener it installs logs each sample id, shows a debug
     * toast when an error message comes back, and hands the id to whatever callback onLoaded holds
     * at that moment; playOther later replaces this listener.
     */
    fun init() {
        if (soundPool == null) {
            //这里音频数量尽量拉大一点
            soundPool = SoundPoolCompat(App.context, 100, 100000)
            soundPool?.setOnLoadCompleteListener(object : SoundPoolCompat.OnLoadCompleteListener {
                override fun onLoadComplete(
                    soundPool: SoundPoolCompat,
                    sampleId: Int,
                    isSuccess: Boolean,
                    errorMsg: String?
                ) {
                    LogHelper.debug("sampleId -- $sampleId")
                    if (!errorMsg.isNullOrEmpty()) {
                        debugToast("errorMsg -- $errorMsg")
                    }
                    onLoaded?.invoke(sampleId)
                }
            })
        }
    }

    /**
     * 根据sampleId 播放某段音频
     */
    fun playBySampleId(
        sampleId: Int,
        url: String,
        playOne: Boolean,
        error: () -> Unit = {}
    ) {
        val md5 = url.md5
        // Caching the sample id here is what lets a later load of the same URL skip loading and
        // return the id at once.
        soundIdCache[md5] = sampleId
        play(sampleId, md5, playOne, error)
    }

    fun load(
        url: String?,
        path: String,
        playOne: Boolean = true,
        error: () -> Unit = {},
        onLoading: () -> Unit = {},
        onLoaded: (Int) -> Unit
    ) {
        if (url.isNullOrEmpty()) {
            showTopToast("音频链接不能为空")
            return
        }
        onLoading.invoke()
        val md5 = url.md5
        // A hit only exists after playBySampleId has cached the id, because load itself never
        // writes soundIdCache.
        if (md5 in soundIdCache) {
            val sampleId = soundIdCache[md5] ?: return
            onLoaded(sampleId)
        } else {
            // The callback lives in one shared field, so a second load started before the first
            // completes replaces the first callback.
            this.onLoaded = onLoaded
            soundPool?.load(path)
        }
    }

    /**
     * 播放某段音频
     * @param playOne 是否只播放当前的一个
     */
    private fun play(sampleId: Int, md5: String, playOne: Boolean = true, error: () -> Unit) {
        // In single mode the previous single stream is stopped first, and the new stream is
        // tracked only through lastStreamID, not streamIdCache, so setVolume(url) and stop(url)
        // cannot find it. In multi mode the stream id is stored under the URL's md5.
        if (playOne) {
            if (lastStreamID != -1) {
                soundPool?.stop(lastStreamID)
            }
            val playStreamID = play(sampleId, VOLUME)
            if (playStreamID != -1) {
                lastStreamID = playStreamID
                addToPlaying(playStreamID)
            } else {
                // On failure isPlaying is left as it was.
                error.invoke()
                return
            }
        } else {
            val playStreamID = play(sampleId, VOLUME)
            if (playStreamID != -1) {
                streamIdCache[md5] = playStreamID
                addToPlaying(playStreamID)
            } else {
                error.invoke()
                return
            }
        }
        isPlaying.set(true)
    }

    private fun addToPlaying(streamId: Int) {
        // Caps the list at MAX: with 3 ids already present, the first one is stopped and dropped
        // before the new one is appended.
        if (playingStreamIds.size >= MAX) {
            soundPool?.stop(playingStreamIds.first())
            playingStreamIds.removeFirst()
        }
        playingStreamIds.add(streamId)

    }

    private fun play(soundID: Int, volume: Float): Int {
        // Returns -1 when the pool has not been created, which callers treat as failure.
        return soundPool?.play(soundID, volume, volume, -1, 1F) ?: -1
    }

    /**
     * 设置单个流的 音量
     */
    fun setVolume(url: String?, volume: Float) {
        if (url.isNullOrEmpty()) return
        val md5 = url.md5
        // Only URLs played with playOne false have an entry here.
        if (!streamIdCache.containsKey(md5)) return
        val streamId = streamIdCache[md5]!!
        setVolume(streamId, volume)
    }

    private fun setVolume(streamId: Int, volume: Float) {
        soundPool?.setVolume(streamId, volume, volume)
    }

    /**
     * 暂停所有
     */
    fun pause() {
        soundPool?.autoPause()
        isPlaying.set(false)
    }

    /**
     * 恢复所有
     */
    fun resume() {
        soundPool?.autoResume()
        isPlaying.set(true)
    }

    /**
     * 清空
     */
    fun stopAll() {
        //先把正在播放的都停止
        streamIdCache.map {
            soundPool?.stop(it.value)
        }
        playingStreamIds.forEach {
            soundPool?.stop(it)
        }

        // Unloading every cached sample means the next load of any URL goes back to the pool
        // instead of the cache.
        soundIdCache.map {
            soundPool?.unload(it.value)
        }
        streamIdCache.clear()
        soundIdCache.clear()
        playingStreamIds.clear()
        playingItems.clear()

    }

    fun release() {
        soundIdCache.clear()
        streamIdCache.clear()
        playingStreamIds.clear()
        playingItems.clear()
        soundPool?.release()
    }


    /**
     * 停止播放某个音频
     */
    fun stop(url: String?) {
        if (url.isNullOrEmpty()) {
            showTopToast("音频链接不能为空")
            return
        }
        val md5 = url.md5
        val streamIds = streamIdCache[md5]
        if (null != streamIds) {
            // The stream id stays in streamIdCache and playingStreamIds after it is stopped.
            soundPool?.pause(streamIds)
            soundPool?.stop(streamIds)
        }
    }

    /**
     * 切换 播放和暂停
     */
    fun toggle() {
        // Does nothing while no item is tracked, even if a stream is sounding.
        if (playingItems.isEmpty()) return
        if (isPlaying.get()) {
            pause()
            isPlaying.set(false)
        } else {
            resume()
            isPlaying.set(true)
        }
    }

    fun playButton() {

    }

    fun removeInPlaying(item: DetailsData) {
        playingItems.remove(item)
        try {
            // Removes by value, since remove on a MutableList<Int> takes the element. If the
            // item's URL has no cached stream, the return leaves only the item removed.
            playingStreamIds.remove(streamIdCache[item.url.md5] ?: return)
        } catch (exception: Throwable) {
            NetHelper.showError(exception)
        }
    }

    //添加到正在播放的集合里
    fun addToPlaying(
        item: DetailsData,
        playOne: Boolean,
        onRemove: (DetailsData) -> Unit = {}
    ) {
        if (playOne) {
            playingItems.clear()
            playingItems.add(item)
        } else {
            // In multi mode the oldest item is evicted at MAX: its isChecked and isPlaying flags
            // are cleared and onRemove is told before removal, so the caller can update its view.
            // Single mode simply replaces the list.
            if (playingItems.size >= MAX) {
                val removeItem = playingItems.first()
                removeItem.isChecked = false
                removeItem.isPlaying = false
                onRemove(removeItem)
                playingItems.removeFirst()
            }
            playingItems.add(item)
        }
    }

    /**
     * Maps each id passed to playOther to the sample id the pool assigned it.
     */
    internal val otherSoundCache = hashMapOf<Int, Int>()

    //sampleId - 环境声音 id，等待加载完成
    private val pendingOtherIds = hashMapOf<Int, Int>()

    /**
     * 播放环境声音和白噪音类型
     */
    fun playOther(id: Int) {
        init()
        // Each call installs a new listener in place of the one from init. It plays samples that
        // were requested here and forwards any other sample id to onLoaded.
        soundPool?.setOnLoadCompleteListener(object : SoundPoolCompat.OnLoadCompleteListener {
            override fun onLoadComplete(
                soundPool: SoundPoolCompat,
                sampleId: Int,
                isSuccess: Boolean,
                errorMsg: String?
            ) {
                val otherId = pendingOtherIds.remove(sampleId)
                if (otherId == null) {
                    onLoaded?.invoke(sampleId)
                    return
                }
                otherSoundCache[otherId] = sampleId
                soundPool.play(sampleId, -1)
            }
        })
        // The id returned by load is recorded so the listener can match the completion back to the
        // requested id.
        soundPool?.load(id)?.let { pendingOtherIds[it] = id }
    }

    /**
     * 停止播放环境声音和白噪音类型
     */
    fun stopOther(id: Int) {
        // Returns quietly for an id that was never loaded through playOther.
        soundPool?.stop(otherSoundCache[id] ?: return)
    }

}
