/*
 * Retrofit endpoint that uploads a picture as a multipart POST and returns an UploadFileResult
 * inside BaseResult.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.UploadFileResult
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface Api {

    /**
     * With no leading slash, this path resolves against the base URL's path, unlike the
     * slash-prefixed paths in the other interfaces. Each map key becomes one part name.
     */
    @Multipart
    @POST("api/Main/PutPicture")
    suspend fun putFile(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>): BaseResult<UploadFileResult>
}
