package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * A third-party login. Every field is a var with a default, so a body can be built empty and
 * filled from a returned user.
 */
@Serializable
data class RegisterBody(
    var loginType: Int? = null,
    var nickName: String? = null,
    var openId: String? = null,
    var sex: Int? = null,
    var province: String? = null,
    var city: String? = null,
    var country: String? = null,
    var headimgurl: String? = null,
    var unionId: String? = null,
)
