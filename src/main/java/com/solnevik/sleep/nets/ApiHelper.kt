/*
 * Exposes one Retrofit service proxy for each API interface, all built from NetHelper.retrofit,
 * and a helper that uploads a local file as a multipart part. Each proxy is created on first read
 * and then reused. Kotlin's default lazy is synchronized, so threads that read the same property
 * at once still share one instance. NetHelper.retrofit must be ready before any property here is
 * first read.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.apis.AlarmClockApi
import com.solnevik.sleep.apis.Api
import com.solnevik.sleep.apis.AwardApi
import com.solnevik.sleep.apis.ChallengeApi
import com.solnevik.sleep.apis.CommunityApi
import com.solnevik.sleep.apis.DormitoryApi
import com.solnevik.sleep.apis.DressUpApi
import com.solnevik.sleep.apis.GuideApi
import com.solnevik.sleep.apis.HostelApi
import com.solnevik.sleep.apis.LodgerApi
import com.solnevik.sleep.apis.MedalApi
import com.solnevik.sleep.apis.NapApi
import com.solnevik.sleep.apis.PushApis
import com.solnevik.sleep.apis.SleepApi
import com.solnevik.sleep.apis.SystemApi
import com.solnevik.sleep.apis.UserApi
import com.solnevik.sleep.apis.VisitApi
import com.solnevik.sleep.apis.WhiteNoiseApi
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.UploadFileResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

object ApiHelper {
    /**
     * Typed explicitly because uploadFile calls putFile on it; the other proxies infer their type
     * from create.
     */
    val api: Api by lazy { NetHelper.retrofit.create(Api::class.java) }
    val userApi by lazy { NetHelper.retrofit.create(UserApi::class.java) }
    val systemApi by lazy { NetHelper.retrofit.create(SystemApi::class.java) }
    val sleepApi by lazy { NetHelper.retrofit.create(SleepApi::class.java) }
    val alarmClockApi by lazy { NetHelper.retrofit.create(AlarmClockApi::class.java) }
    val whiteNoiseApi by lazy { NetHelper.retrofit.create(WhiteNoiseApi::class.java) }
    val hostelApi by lazy { NetHelper.retrofit.create(HostelApi::class.java) }
    val guideApi by lazy { NetHelper.retrofit.create(GuideApi::class.java) }
    val lodgerApi by lazy { NetHelper.retrofit.create(LodgerApi::class.java) }
    val napApi by lazy { NetHelper.retrofit.create(NapApi::class.java) }
    val dormitoryApi by lazy { NetHelper.retrofit.create(DormitoryApi::class.java) }
    val awardApi by lazy { NetHelper.retrofit.create(AwardApi::class.java) }
    val medalApi by lazy { NetHelper.retrofit.create(MedalApi::class.java) }
    val challengeApi by lazy { NetHelper.retrofit.create(ChallengeApi::class.java) }
    val dressUpApi by lazy { NetHelper.retrofit.create(DressUpApi::class.java) }
    val visitApi by lazy { NetHelper.retrofit.create(VisitApi::class.java) }
    val pushApis by lazy { NetHelper.retrofit.create(PushApis::class.java) }
    val communityApi by lazy { NetHelper.retrofit.create(CommunityApi::class.java) }

    /**
     * Wraps the file in a single-entry part map and hands it to putFile. OkHttp opens the file
     * only when it writes the body, so a bad path fails during the request, not here.
     */
    suspend fun uploadFile(path: String): BaseResult<UploadFileResult> {
        val file = File(path)
        // For the path "/data/a.jpg", the key becomes file"; filename="a.jpg, so the part's header
        // reads name="file"; filename="a.jpg".
        val map = hashMapOf<String,RequestBody>()

        // Every file is declared with this same media type, whatever its extension.
        val contentType = "application/x-www-form-urlencoded".toMediaType()
        val requestBody = file.asRequestBody(contentType)
        // The part name carries the file name into the multipart Content-Disposition header
        map["file\"; filename=\"" + file.name] = requestBody
        // Whatever putFile returns or throws goes straight to the caller, with no mapping here.
        return api.putFile(map)
    }
}
