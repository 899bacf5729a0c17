// Stands in for the backend's dormitory circle (apis/DormitoryApi.kt): the roommates' chat, paged
// by time, its unread count, sending (a phone must be bound) and reporting a message.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.ReportBody
import com.solnevik.sleep.beans.req.SendCircleMsgBody
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.beans.resp.DormitoryCircleUnReadResult
import com.solnevik.sleep.beans.resp.SendCircleMsgResult
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject

object DormitoryChatRoutes : Routes() {
    /** A message's own cursor: its time to the millisecond (messages never share one). */
    private val CURSOR: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")

    /**
     * A cursor the app hands back: a message's own, or a plain time to the second (the app's
     * "now"), which covers that whole second.
     */
    private fun cursor(text: String): LocalDateTime = text.trim().let {
        if (it.length > 19) LocalDateTime.parse(it, CURSOR) else LocalDateTime.parse(it, TIME).plusNanos(999_999_999)
    }

    private fun chatData(m: DormitoryRoutes.ChatMessage, reader: Account): DormitoryCircleResult.ChatData {
        val from = m.from?.let { DormitoryRoutes.account(it) }
        val bubble = from?.let { DormitoryRoutes.bubbleOf(it) }
        return DormitoryCircleResult.ChatData(
            id = m.id, nickName = from?.nickName, headimgurl = from?.headimgurl, content = m.content,
            isMine = from?.id == reader.id, createTime = m.at.text(), createTimeStr = m.at.format(CURSOR),
            chatBoxPicture = bubble?.picture, extraData = bubble?.bubble, isSys = from == null
        )
    }

    /** Messages from others that [a] has not seen yet. */
    private fun unread(d: DormitoryRoutes.Dormitory, a: Account): Int {
        val seen = d.lastRead[a.id] ?: 0
        return d.chat.count { it.id > seen && it.from != a.id }
    }

    private fun seen(d: DormitoryRoutes.Dormitory, a: Account, shown: List<DormitoryRoutes.ChatMessage>) {
        val newest = shown.maxOfOrNull { it.id } ?: return
        d.lastRead[a.id] = maxOf(d.lastRead[a.id] ?: 0, newest)
    }

    init {
        // With or without an id, it answers for the caller's own dormitory.
        route("/api/Main/GetDormitoryChatNoReadNum") { req ->
            val a = req.user
            val d = DormitoryRoutes.dormitoryOf(a)
            ok(DormitoryCircleUnReadResult(num = d?.let { unread(it, a) } ?: 0, myDormitoryId = d?.id))
        }

        // type 1: the messages after the cursor (polling); type 2: the last Rows before it (first page, older pages).
        route("/api/Main/GetDormitoryChatData") { req ->
            val a = req.user
            val d = DormitoryRoutes.dormitories[req.query("id")]?.takeIf { a.id in it.members }
                ?: return@route fail(400, "你不是这个寝室的成员")
            val at = cursor(req.query("time") ?: return@route fail(400, "缺少时间"))
            val rows = req.int("Rows", 20).coerceAtLeast(1)
            val shown = if (req.int("type", 2) == 1) d.chat.filter { it.at.isAfter(at) }
            else d.chat.filter { it.at.isBefore(at) }.takeLast(rows)
            seen(d, a, shown)
            ok(DormitoryCircleResult(shown.map { chatData(it, a) }))
        }

        // Without a bound phone nothing is sent (status -1: the app asks to bind one); else the
        // answer carries every message after the app's newest, the new one last.
        route("/api/Main/SendChatData") { req ->
            val a = req.user
            // The app leaves out a null time, which this bean requires: it comes back as null.
            val given = serverJson.parseToJsonElement(req.text.ifEmpty { "{}" }).jsonObject
            val body = serverJson.decodeFromJsonElement<SendCircleMsgBody>(JsonObject(mapOf("time" to JsonNull) + given))
            val d = DormitoryRoutes.dormitories[body.id]?.takeIf { a.id in it.members }
                ?: return@route fail(400, "你不是这个寝室的成员")
            if (a.phone == null) return@route ok(SendCircleMsgResult(status = -1))
            val content = body.content.trim()
            if (content.isEmpty()) return@route fail(400, "请输入内容")
            val sent = DormitoryRoutes.post(d, a, content)
            val after = body.time?.takeIf { it.isNotBlank() }?.let { cursor(it) }
            val shown = if (after == null) listOf(sent) else d.chat.filter { it.at.isAfter(after) }
            seen(d, a, shown)
            ok(SendCircleMsgResult(status = 1, chatData = shown.map { chatData(it, a) }))
        }

        route("/api/Main/ReportDormitoryChat") { req ->
            val a = req.user
            val body = req.body<ReportBody>()
            val d = DormitoryRoutes.dormitoryOf(a) ?: return@route fail(400, "你还没有寝室")
            val m = d.chat.firstOrNull { it.id == body.id } ?: return@route fail(400, "消息不存在")
            if (m.from == null || m.from == a.id) return@route fail(400, "不能举报这条消息")
            DormitoryRoutes.reports += Triple(a.id, "chat:${m.id}", body.type)
            ok()
        }
    }
}
