/*
 * Maps an audio URL to a cache file under cacheDir/sound, named by the MD5 of the URL, and
 * downloads a white-noise item into that same file with OkDownload. getSoundFile only builds the
 * path and does not check that the file exists. load queues a single-connection download and
 * reports progress and the finished path through callbacks. Both use the same directory and naming
 * rule, so a file saved by load is the one getSoundFile returns.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.NetHelper
import java.io.File
import me.simple.ktx.getMd5

object SoundGlide {

    /**
     * 先从缓存里面加载
     */
    fun getSoundFile(context: Context, url: String?): File? {
        // A null or empty URL shows a toast and gives null instead of a path.
        if (url.isNullOrEmpty()) {
            showTopToast("音频链接不能为空")
            return null
        }
        // The MD5 name is stable, so the same URL always maps to the same file; keep this in step
        // with load.
        val fileName = url.getMd5()
        val filePath = context.cacheDir.absolutePath + File.separator + "sound"
        // The returned File may not exist yet, so callers must check it.
        return File(filePath, fileName)
    }

    /**
     * 缓存文件，约定 cacheDir/sound/
     */
    fun load(
        context: Context,
        item: WhiteNoiseResult.DetailsData,
        onLoading: () -> Unit = {},
        onLoaded: (got: WhiteNoiseResult.DetailsData, filePath: String) -> Unit
    ): DownloadTask? {
        val url = item.url
        if (url.isNullOrEmpty()) {
            showTopToast("音频链接不能为空")
            return null
        }

        val filePath = context.cacheDir.absolutePath + File.separator + "sound"
        val fileName = url.getMd5()
        // Uses the same directory and name as getSoundFile, so the two paths match.
        val task = DownloadTask.Builder(url, filePath, fileName)
            .setConnectionCount(1)
            .build()
        // enqueue runs asynchronously and the callbacks arrive later; the task is returned so the
        // caller keeps a handle on it.
        task.enqueue(object : DownloadListener3() {
            override fun started(task: DownloadTask) {
                LogHelper.debug("started")
            }

            override fun completed(task: DownloadTask) {
                LogHelper.debug("completed -- ${task.file?.absolutePath}")
                val gotPath = task.file?.absolutePath
                // If the task has no file path, onLoaded is never called.
                if (gotPath.isNullOrEmpty()) return

                onLoaded(
                    item,
                    gotPath
                )
            }

            override fun connected(
                task: DownloadTask,
                blockCount: Int,
                currentOffset: Long,
                totalLength: Long
            ) {
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                LogHelper.debug("progress - $totalLength:$currentOffset")
                // onLoading runs on every progress update, not just once.
                onLoading()
            }

            override fun canceled(task: DownloadTask) {
                LogHelper.debug("canceled")
            }

            override fun error(task: DownloadTask, e: Exception) {
                LogHelper.debug("error")
                // On error the failure is only shown, and onLoaded is not called.
                NetHelper.showError(e)
            }

            override fun warn(task: DownloadTask) {
                LogHelper.debug("warn")
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
            }
        })
        return task
    }
}
