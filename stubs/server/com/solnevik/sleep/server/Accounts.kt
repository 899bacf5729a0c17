// Stands in for the backend's user store: the accounts of the stand-in server (visitor, phone and
// Google logins), their tokens and the fields every area shares (profile, guide flags, coins).
package com.solnevik.sleep.server

import java.time.LocalDateTime
import java.util.UUID

class Account(val id: String) {
    /** Visitor login: the device id it was made for. */
    var deviceId: String? = null

    /** Phone login: "areaCode phone". */
    var phone: String? = null

    /** Google login: the subject of the id token. */
    var googleSub: String? = null

    /** 0 visitor, 3 phone, 4 Google (1 and 2 are the WeChat and QQ logins of a RegisterBody). */
    var loginType = 0
    var nickName = "Visitor$id"
    var headimgurl: String? = null
    var sex: Int? = null        // 1 male, 2 female, null not chosen
    var lifeStage = 0           // 1..5 as ChoiceLifeStageDialog lists them, 0 not chosen
    var level = 1
    var personRecom = 1
    var uToken: String? = null
    val createdAt: LocalDateTime = now()

    /** Guide steps: check-in (zero), the cartoon and main-screen guide (one), the hostel guide (two). */
    var zeroGuide = false
    var oneGuide = false
    var twoGuide = false

    /** Cat paws (the app's goldNum; short = 501) and gold (tipNum; short = 502). */
    var goldNum = 0L
    var tipNum = 0L

    /**
     * End of a paid VIP term. Only test code sets this: no call of the stand-in grants VIP (orders
     * stay unpaid, receipts are never verified).
     */
    var vipUntil: LocalDateTime? = null

    /** The medal title worn and the titles of the other unlocked medals. */
    var titlePicture: String? = null
    var otherTitlePicture: List<String> = emptyList()

    val isVip: Boolean get() = vipUntil?.isAfter(now()) == true
    val isVisitor: Boolean get() = phone == null && googleSub == null

    /**
     * Takes a price, or answers the shortfall status the app checks and takes nothing.
     * Returns null when paid.
     */
    fun spend(goldNum: Long = 0, tipNum: Long = 0): Reply? {
        if (this.goldNum < goldNum) return fail(501, "Not enough cat paws")
        if (this.tipNum < tipNum) return fail(502, "Not enough gold")
        this.goldNum -= goldNum
        this.tipNum -= tipNum
        return null
    }
}

object Accounts {
    private val byId = LinkedHashMap<String, Account>()
    private val tokens = HashMap<String, Account>()
    private var nextId = 10001

    init {
        StandInServer.onReset {
            byId.clear()
            tokens.clear()
            nextId = 10001
        }
    }

    fun create(): Account = Account((nextId++).toString()).also { byId[it.id] = it }
    fun byToken(token: String): Account? = tokens[token]
    fun find(test: (Account) -> Boolean): Account? = byId.values.firstOrNull(test)
    fun all(): List<Account> = byId.values.toList()

    /** A new token for the account; its earlier tokens stay valid. */
    fun issueToken(a: Account): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = a }

    /** Ends one token (logout); the account stays. */
    fun revoke(token: String) {
        tokens.remove(token)
    }

    /** Deletes the account and ends all its tokens. */
    fun remove(a: Account) {
        byId.remove(a.id)
        tokens.values.removeAll { it === a }
    }
}
