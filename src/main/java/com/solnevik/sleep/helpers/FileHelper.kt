/*
 * Holds lazily resolved storage locations and a suspend wrapper that downloads a file with
 * OkDownload. download switches to the IO dispatcher, builds a task that uses one connection and
 * runs it with execute. It forwards listener events to the caller's lambdas: progress goes to
 * onLoading, cancel and error go to onError, and completion goes to onComplete with the file's
 * absolute path. makeLocalSoundDir creates the folder behind LOCAL_SOUND_PATH, so callers should
 * run it before writing there.
 */
package com.solnevik.sleep.helpers

import android.os.Environment
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.solnevik.sleep.App
import com.solnevik.sleep.nets.NetHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileHelper {

    /**
     * Resolved on first access as a "sound" folder under the app cache directory, so App.context
     * must be set by then; the folder itself is not created here.
     */
    val SOUND_DIR by lazy {
        App.context.cacheDir.absolutePath + File.separator + "sound"
    }

    /**
     * Uses app-specific external storage, falling back to internal filesDir/wallpaper when
     * getExternalFilesDir returns null.
     */
    val wallpaperDir: File by lazy {
        App.context.getExternalFilesDir("wallpaper")
            ?: File(App.context.filesDir, "wallpaper")
    }

    suspend fun download(
        url: String,
        dir: String,
        name: String,
        onLoading: () -> Unit = {},
        onError: () -> Unit = {},
        onComplete: (String) -> Unit,
    ) = withContext(Dispatchers.IO) {
        // One connection means the file is fetched as a single stream rather than split into
        // parallel blocks.
        val downloadTask: DownloadTask = DownloadTask.Builder(url, dir, name)
            .setConnectionCount(1)
            .build()
        downloadTask.execute(object : DownloadListener3() {
            // Offsets are dropped, so onLoading only signals activity and cannot drive a
            // percentage.
            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                onLoading()
            }

            override fun warn(task: DownloadTask) {
                LogHelper.debug("warn")
            }

            override fun canceled(task: DownloadTask) {
                LogHelper.debug("canceled")
                onError()
            }

            override fun completed(task: DownloadTask) {
                LogHelper.debug("completed -- ${task.file?.absolutePath}")
                val path = task.file?.absolutePath
                // On completion, onError is called when the task has no file path.
                if (path.isNullOrEmpty()) {
                    onError()
                } else {
                    onComplete(path)
                }
            }

            // The exception is shown through NetHelper and not passed on, so onError callers
            // cannot tell failure causes apart.
            override fun error(task: DownloadTask, e: Exception) {
                LogHelper.debug("error")
                NetHelper.showError(e)
                onError()
            }

            override fun started(task: DownloadTask) {
                LogHelper.debug("started")
            }

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}
        })
    }

    /**
     * When the external ringtones directory is null, this falls back to filesDir itself, not to a
     * subfolder.
     */
    val LOCAL_SOUND_PATH by lazy {
        App.context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)?.absolutePath ?: App.context.filesDir.absolutePath
    }

    /**
     * The mkdirs result is only logged, so a failed creation is not reported to the caller.
     */
    fun makeLocalSoundDir() {
        File(LOCAL_SOUND_PATH).run {
            if (!exists()) {
                val mkdirs = mkdirs()
                LogHelper.debug("mkdirs -- $mkdirs")
            }
        }
    }

}
