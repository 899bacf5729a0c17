// Stands in for the backend's UserApi (apis/UserApi.kt): visitor, phone and Google login with the
// data-conflict choice, binding a phone, the profile, logout and deletion, the user and its token.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.ConflictsBody
import com.solnevik.sleep.beans.req.DidBody
import com.solnevik.sleep.beans.req.GenderBody
import com.solnevik.sleep.beans.req.GoogleLoginBody
import com.solnevik.sleep.beans.req.LifeStageBody
import com.solnevik.sleep.beans.req.PhoneBody
import com.solnevik.sleep.beans.req.PhoneLoginBody
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.beans.req.UpdateLicenseBody
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.beans.req.UpdateRecommendBody
import com.solnevik.sleep.beans.resp.UpdateLicenseResult
import com.solnevik.sleep.beans.resp.UpdateTokenResult
import com.solnevik.sleep.beans.resp.User
import java.security.SecureRandom
import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object UserRoutes : Routes() {
    /** The last code GetPhoneCode issued per "areaCode phone"; only it is accepted, once. */
    internal val phoneCodes = HashMap<String, String>()
    private val random = SecureRandom()

    /** A visitor's pending data conflict with a Google account: visitor id → the Google subject. */
    private val conflicts = HashMap<String, String>()

    /** Cat paws an invite code gives the new user at check-in. */
    private const val INVITE_REWARD = 100

    private fun phoneKey(areaCode: String, phone: String) = "${areaCode.trim().removePrefix("+")} ${phone.trim()}"

    /** The app's User for this account, carrying the token the call should keep using. */
    fun Account.toUser(token: String) = User(
        id = id,
        token = token,
        nickName = nickName,
        headimgurl = headimgurl,
        sex = sex,
        lifeStage = lifeStage,
        level = level,
        isVip = isVip,
        vipExpirationTime = vipUntil?.text(),
        isVisitorsLogin = isVisitor,
        isPhone = phone != null,
        loginType = loginType,
        isGuided = zeroGuide && oneGuide && twoGuide,
        zeroGuide = zeroGuide,
        oneGuide = oneGuide,
        twoGuide = twoGuide,
        newUserTime = createdAt.plusDays(1).text(),
        titlePicture = titlePicture,
        otherTitlePicture = otherTitlePicture,
        personRecom = personRecom,
        pictureFrame = FrameRoutes.wornFrame(this)?.materialData,
        dataConflict = false,
        googoleSub = googleSub
    )

    /** One side of a data conflict, as DataMigrateDialog shows it. */
    private fun Account.conflictData() = SleepRoutes.targets[this].let {
        User.Conflict(id = id, level = level, sleepDays = it.sleepDays, sleepMaxDays = it.sleepTotalDays, goldNum = goldNum, tipNum = tipNum)
    }

    /**
     * The claims of a Google id token (header.payload.signature, the payload base64url JSON), or
     * null when it has no such form. Google's signature can't be checked here.
     */
    private fun googleClaims(idToken: String): JsonObject? = runCatching {
        serverJson.parseToJsonElement(Base64.getUrlDecoder().decode(idToken.split('.')[1]).decodeToString()).jsonObject
    }.getOrNull()

    private fun JsonObject.claim(name: String): String? = get(name)?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }

    init {
        StandInServer.onReset {
            phoneCodes.clear()
            conflicts.clear()
        }

        // The device's visitor account, made on its first login.
        route("/api/Main/VisitorsLogin") { req ->
            val did = req.body<DidBody>().did
            if (did.isBlank()) return@route fail(400, "No device id")
            val a = Accounts.find { it.isVisitor && it.deviceId == did } ?: Accounts.create().also { it.deviceId = did }
            ok(a.toUser(Accounts.issueToken(a)))
        }

        // No SMS here: the code is printed for the person running the app.
        route("/api/Main/GetPhoneCode") { req ->
            val body = req.body<PhoneBody>()
            if (!body.phone.trim().matches(Regex("\\d{5,15}"))) return@route fail(400, "Invalid phone number")
            val key = phoneKey(body.areaCode, body.phone)
            val code = (100000 + random.nextInt(900000)).toString()
            phoneCodes[key] = code
            println("[stand-in] verification code for +$key: $code")
            ok()
        }

        // The phone's account logs in; else a calling visitor keeps its data and gets the phone; else a new account.
        route("/api/Main/LoginByPhone") { req ->
            val body = req.body<PhoneLoginBody>()
            val key = phoneKey(body.areaCode, body.phone)
            if (body.code.isBlank() || phoneCodes[key] != body.code.trim()) return@route fail(400, "Wrong verification code")
            phoneCodes.remove(key)
            val a = Accounts.find { it.phone == key } ?: req.account?.takeIf { it.isVisitor } ?: Accounts.create()
            if (a.phone == null) {
                a.phone = key
                a.loginType = 3
                if (a.nickName == "Visitor${a.id}") a.nickName = "User" + body.phone.trim().takeLast(4)
            }
            ok(a.toUser(Accounts.issueToken(a)))
        }

        // A visitor calling with a Google account that already exists must choose whose data to keep.
        route("/api/Main/LoginByGoogle") { req ->
            val claims = googleClaims(req.body<GoogleLoginBody>().idToken)
            val sub = claims?.claim("sub") ?: return@route fail(400, "Invalid Google id token")
            val google = Accounts.find { it.googleSub == sub }
            val visitor = req.account?.takeIf { it.isVisitor }
            if (google != null && visitor != null) {
                conflicts[visitor.id] = sub
                return@route ok(User(
                    nickName = google.nickName, headimgurl = google.headimgurl, loginType = 4, dataConflict = true,
                    googoleSub = sub, oldData = google.conflictData(), newData = visitor.conflictData()
                ))
            }
            val a = google ?: visitor ?: Accounts.create()
            if (a.googleSub == null) {
                a.googleSub = sub
                a.loginType = 4
                claims.claim("name")?.let { if (a.nickName == "Visitor${a.id}") a.nickName = it }
                if (a.headimgurl == null) a.headimgurl = claims.claim("picture")
            }
            ok(a.toUser(Accounts.issueToken(a)))
        }

        // The chosen account (body.id) keeps its data and gets the Google login; the other one is deleted.
        route("/api/Main/ResolvingConflicts") { req ->
            val body = req.body<ConflictsBody>()
            val visitor = req.user
            val sub = conflicts[visitor.id]?.takeIf { it == body.openId } ?: return@route fail(400, "No data conflict to resolve")
            val google = Accounts.find { it.googleSub == sub } ?: return@route fail(400, "No data conflict to resolve")
            val keep = listOf(google, visitor).firstOrNull { it.id == body.id } ?: return@route fail(400, "Choose one of the two accounts")
            conflicts.remove(visitor.id)
            Accounts.remove(if (keep === google) visitor else google)
            keep.googleSub = sub
            keep.loginType = 4
            ok(keep.toUser(Accounts.issueToken(keep)))
        }

        // Binds a phone to the calling account with a code from GetPhoneCode (the 505 answers ask for it).
        route("/api/Main/BindingPhone") { req ->
            val a = req.user
            val body = req.body<PhoneLoginBody>()
            val key = phoneKey(body.areaCode, body.phone)
            if (body.code.isBlank() || phoneCodes[key] != body.code.trim()) return@route fail(400, "Wrong verification code")
            phoneCodes.remove(key)
            if (Accounts.find { it.phone == key && it !== a } != null) return@route fail(400, "This phone number is bound to another account")
            a.phone = key
            ok()
        }

        route("/api/Main/UpdateNickName") { req ->
            val name = req.body<UpdateNickNameBody>().nickName.trim()
            if (name.isEmpty()) return@route fail(400, "Nickname can't be empty")
            req.user.nickName = name
            ok()
        }

        route("/api/Main/UpdateHeadimgurl") { req ->
            val url = req.body<UpdateAvatarBody>().headimgurl
            if (url.isBlank()) return@route fail(400, "No avatar")
            req.user.headimgurl = url
            ok()
        }

        route("/api/Main/UpdateSex") { req ->
            val sex = req.body<GenderBody>().sex
            if (sex !in 1..2) return@route fail(400, "Invalid gender")
            req.user.sex = sex
            ok()
        }

        route("/api/Main/UpdateLifeStage") { req ->
            val stage = req.body<LifeStageBody>().lifeStage
            if (stage !in 1..6) return@route fail(400, "Invalid life stage")
            req.user.lifeStage = stage
            ok()
        }

        route("/api/Main/UpdatePersonRecom") { req ->
            req.user.personRecom = req.body<UpdateRecommendBody>().personRecom
            ok()
        }

        // Check-in: the whole profile at once; a valid invite code (another user's id) rewards the first check-in.
        route("/api/Main/UpdateLicense") { req ->
            val a = req.user
            val body = req.body<UpdateLicenseBody>()
            if (body.nickname.isBlank()) return@route fail(400, "Nickname can't be empty")
            if (body.sex !in 1..2 || body.lifeStage !in 1..6) return@route fail(400, "Choose your gender and life stage")
            val code = body.inviteCode?.trim().orEmpty()
            if (code.isNotEmpty() && Accounts.find { it.id == code && it !== a } == null) return@route fail(400, "Invalid invite code")
            val reward = if (code.isNotEmpty() && !a.zeroGuide) listOf(UpdateLicenseResult.Reward(name = "Cat paws", num = INVITE_REWARD)) else emptyList()
            a.goldNum += reward.sumOf { it.num ?: 0 }
            a.headimgurl = body.headimgurl.ifBlank { a.headimgurl }
            a.nickName = body.nickname.trim()
            a.sex = body.sex
            a.lifeStage = body.lifeStage
            a.zeroGuide = true
            ok(UpdateLicenseResult(reward))
        }

        route("/api/Main/Logout") { req ->
            req.user
            Accounts.revoke(req.token!!)
            ok()
        }

        route("/api/Main/Cancellation") { req ->
            Accounts.remove(req.user)
            ok()
        }

        route("/api/Main/GetUser") { req -> ok(req.user.toUser(req.token!!)) }

        route("/api/Main/UpdateToken") { req -> ok(UpdateTokenResult(Accounts.issueToken(req.user))) }
    }
}
