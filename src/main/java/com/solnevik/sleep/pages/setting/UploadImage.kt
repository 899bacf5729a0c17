/*
 * Uploads the image file at the given path on the IO dispatcher and returns the server's result to
 * the caller.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.UploadFileResult
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传图片
 * @param path 图片路径
 */
suspend fun uploadImage(path:String): BaseResult<UploadFileResult> {
    return withContext(Dispatchers.IO) {
        ApiHelper.uploadFile(path)
    }
}
