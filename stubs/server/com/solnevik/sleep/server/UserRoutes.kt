// Stands in for the backend's UserApi (apis/UserApi.kt): visitor and phone login, the user and its token.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.DidBody
import com.solnevik.sleep.beans.req.PhoneBody
import com.solnevik.sleep.beans.req.PhoneLoginBody
import com.solnevik.sleep.beans.resp.UpdateTokenResult
import com.solnevik.sleep.beans.resp.User
import java.security.SecureRandom

object UserRoutes : Routes() {
    /** The last code GetPhoneCode issued per "areaCode phone"; only it is accepted, once. */
    internal val phoneCodes = HashMap<String, String>()
    private val random = SecureRandom()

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
        pictureFrame = pictureFrame,
        personRecom = personRecom,
        dataConflict = false,
        googoleSub = googleSub
    )

    init {
        StandInServer.onReset { phoneCodes.clear() }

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

        route("/api/Main/GetUser") { req -> ok(req.user.toUser(req.token!!)) }

        route("/api/Main/UpdateToken") { req -> ok(UpdateTokenResult(Accounts.issueToken(req.user))) }
    }
}
