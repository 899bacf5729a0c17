// Stands in for the backend's community (apis/CommunityApi.kt): the post plates, posts with their
// pictures, comments and replies, likes and reports, the "replies to me" and "likes to me" lists
// with their unread counts, a user's community page and the visitors of it.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostCommentBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.PublishPostBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.resp.CommentDetailResult
import com.solnevik.sleep.beans.resp.CommunityCommentsResult
import com.solnevik.sleep.beans.resp.CommunityFollowResult
import com.solnevik.sleep.beans.resp.CommunityLikeResult
import com.solnevik.sleep.beans.resp.CommunityMsgResult
import com.solnevik.sleep.beans.resp.CommunityUserResult
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.beans.resp.PostTagResult
import com.solnevik.sleep.beans.resp.VisitorNumResult
import com.solnevik.sleep.beans.resp.VisitorsListResult
import java.time.LocalDateTime

object CommunityRoutes : Routes() {
    /** The plates a post is filed under. */
    private val plates = mapOf(1L to "梦境", 2L to "故事", 3L to "心里话")

    /** Posts per page of a post list (paged by the last post's createTimestamp). */
    private const val POST_ROWS = 10

    /** Replies shown under each comment of a post's comment list; the rest open in the comment's page. */
    private const val REPLIES_SHOWN = 2

    /** Visitors listed at most. */
    private const val MAX_VISITORS = 50

    /** Where a request came from is not known on loopback. */
    private const val IP_NAME = "未知"

    private class Like(val id: String, val user: Account, val at: LocalDateTime)

    private class Post(
        val id: String, val author: Account, val plateId: Long, val content: String,
        val pictures: List<String>, val at: LocalDateTime, val stamp: Long
    ) {
        var views = 0L
        val likes = LinkedHashMap<String, Like>()
        val comments = mutableListOf<Comment>()
    }

    private class Comment(val id: String, val post: Post, val author: Account, val content: String, val at: LocalDateTime) {
        val likes = LinkedHashMap<String, Like>()
        val replies = mutableListOf<SubComment>()
    }

    /** A reply to a comment (type 2) or to another reply under it (type 3); [targetId] is the one replied to. */
    private class SubComment(
        val id: String, val comment: Comment, val type: Int, val targetId: String, val to: Account,
        val toContent: String, val author: Account, val content: String, val at: LocalDateTime
    ) {
        val likes = LinkedHashMap<String, Like>()
    }

    private class Visit(val visitor: Account, val at: LocalDateTime) {
        var read = false
    }

    /** What a user has already seen of the replies and likes to them. */
    private class Seen {
        val replies = HashSet<String>()
        val likes = HashSet<String>()
    }

    private val posts = LinkedHashMap<String, Post>()
    private val reports = mutableListOf<Triple<Account, String, Int>>()
    private val visits = HashMap<String, MutableList<Visit>>()
    private val seen = PerUser { Seen() }
    private var nextId = 1
    private var lastStamp = 0L

    private fun newId() = (nextId++).toString()

    /** Strictly rising, so a page that ends at one post's stamp never skips another. */
    private fun newStamp() = maxOf(clock.millis(), lastStamp + 1).also { lastStamp = it }

    private fun allComments() = posts.values.flatMap { it.comments }
    private fun allReplies() = allComments().flatMap { it.replies }

    private fun findUser(id: String?): Account? = Accounts.find { it.id == id }

    /** Rows of page [Page] (from 1), [Rows] per page, as the paged calls send them. */
    private fun <T> List<T>.page(req: Req): List<T> {
        val rows = req.int("Rows", 10).coerceAtLeast(1)
        val page = req.int("Page", 1).coerceAtLeast(1)
        return drop((page - 1) * rows).take(rows)
    }

    /** The next posts after the one stamped [createTimestamp] (none: the newest), newest first. */
    private fun List<Post>.after(req: Req): List<Post> {
        val before = req.query("createTimestamp")?.toLongOrNull() ?: Long.MAX_VALUE
        return filter { it.stamp < before }.sortedByDescending { it.stamp }.take(POST_ROWS)
    }

    /** A visit of [visitor] to [host]'s page; the hostel's visits may count here too. */
    fun recordVisit(visitor: Account, host: Account) {
        if (visitor.id != host.id) visits.getOrPut(host.id) { mutableListOf() }.add(Visit(visitor, now()))
    }

    private fun Post.toItem(viewer: Account) = PostResult.DetailsData(
        commentNum = comments.size.toLong(), content = content, createTime = at.text(),
        headimgurl = author.headimgurl, id = id, ipName = IP_NAME, isFocus = FollowRoutes.isFollowing(viewer, author.id),
        level = author.level, nickName = author.nickName, picture = pictures, plateId = plateId.toInt(),
        plateName = plates[plateId], userId = author.id, viewsNum = views, zanNum = likes.size.toLong(),
        isZan = viewer.id in likes, createTimestamp = stamp, isVip = author.isVip
    )

    private fun Post.toDetail(viewer: Account) = PostDetailResult.DetailsData(
        commentNum = comments.size.toLong(), content = content, headimgurl = author.headimgurl, id = id, ipName = IP_NAME,
        isFocus = FollowRoutes.isFollowing(viewer, author.id), isZan = viewer.id in likes, level = author.level,
        nickName = author.nickName, picture = pictures, plateId = plateId.toInt(), plateName = plates[plateId],
        userId = author.id, viewsNum = views, zanNum = likes.size.toLong(), createTime = at.text()
    )

    private fun SubComment.toItem() = PostCommentResult.DetailsData.SecondaryComment(
        id = id, byId = targetId, type = type, content = content, userId = author.id, nickName = author.nickName,
        headimgurl = author.headimgurl.orEmpty(), byUserId = to.id, byNickName = to.nickName, ipName = IP_NAME,
        createTime = at.text(), zanNum = likes.size.toLong(), level = author.level, isVip = author.isVip
    )

    /** A comment with [replies] of its replies, the newest first. */
    private fun Comment.toItem(viewer: Account, replies: (List<SubComment>) -> List<SubComment>) = PostCommentResult.DetailsData(
        content = content, headimgurl = author.headimgurl, id = id, ipName = IP_NAME,
        isFocus = FollowRoutes.isFollowing(viewer, author.id), isZan = viewer.id in likes, level = author.level,
        nickName = author.nickName, secondaryComments = replies(this.replies.reversed()).map { it.toItem() }.toMutableList(),
        userId = author.id, zanNum = likes.size.toLong(), createTime = at.text(), isVip = author.isVip
    )

    private fun Post.toPostData() = CommunityCommentsResult.PostData(id, content, author.id, author.nickName)

    private fun Account.toFollowItem(viewer: Account) = CommunityFollowResult.DetailsData(
        id = id, nickName = nickName, headimgurl = headimgurl.orEmpty(), isFocus = FollowRoutes.isFollowing(viewer, id), level = level
    )

    /** Comments on [me]'s posts and replies to [me]'s comments and replies, by others, the newest first. */
    private fun repliesTo(me: Account): List<CommunityCommentsResult.DetailsData> {
        val comments = allComments().filter { it.post.author.id == me.id && it.author.id != me.id }.map { c ->
            c.at to CommunityCommentsResult.DetailsData(
                id = c.id, commentsId = c.id, content = c.content, type = 1, userId = c.author.id, nickName = c.author.nickName,
                headimgurl = c.author.headimgurl.orEmpty(), ipName = IP_NAME, createTime = c.at.text(),
                postData = c.post.toPostData(), byCommentData = null, isVip = c.author.isVip, level = c.post.comments.indexOf(c) + 1
            )
        }
        val replies = allReplies().filter { it.to.id == me.id && it.author.id != me.id }.map { r ->
            r.at to CommunityCommentsResult.DetailsData(
                id = r.id, commentsId = r.comment.id, content = r.content, type = r.type, userId = r.author.id,
                nickName = r.author.nickName, headimgurl = r.author.headimgurl.orEmpty(), ipName = IP_NAME, createTime = r.at.text(),
                postData = r.comment.post.toPostData(),
                byCommentData = CommunityCommentsResult.CommentData(r.targetId, r.toContent, r.to.id, r.to.nickName),
                isVip = r.author.isVip, level = r.comment.post.comments.indexOf(r.comment) + 1
            )
        }
        return (comments + replies).sortedByDescending { it.first }.map { it.second }
    }

    /** Likes of [me]'s posts (type 0) and comments (type 1) by others, the newest first. */
    private fun likesTo(me: Account): List<CommunityLikeResult.DetailsData> {
        fun item(like: Like, type: Int, post: Post, commentId: String?, comment: CommunityLikeResult.CommentData?) =
            like.at to CommunityLikeResult.DetailsData(
                id = like.id, commentsId = commentId, type = type, userId = like.user.id, nickName = like.user.nickName,
                headimgurl = like.user.headimgurl.orEmpty(), ipName = IP_NAME, createTime = like.at.text(),
                postData = CommunityLikeResult.PostData(post.id, post.content, post.author.id, post.author.nickName),
                byCommentData = comment, level = like.user.level, isVip = like.user.isVip
            )
        val mine = posts.values.filter { it.author.id == me.id }.flatMap { p ->
            p.likes.values.filter { it.user.id != me.id }.map { item(it, 0, p, null, null) }
        }
        val comments = allComments().filter { it.author.id == me.id }.flatMap { c ->
            c.likes.values.filter { it.user.id != me.id }
                .map { item(it, 1, c.post, c.id, CommunityLikeResult.CommentData(c.id, c.content, me.id, me.nickName)) }
        }
        val replies = allReplies().filter { it.author.id == me.id }.flatMap { r ->
            r.likes.values.filter { it.user.id != me.id }
                .map { item(it, 1, r.comment.post, r.comment.id, CommunityLikeResult.CommentData(r.id, r.content, me.id, me.nickName)) }
        }
        return (mine + comments + replies).sortedByDescending { it.first }.map { it.second }
    }

    /** The likes of a post, comment or reply, by id. */
    private fun likesOf(id: String?, isPost: Boolean): LinkedHashMap<String, Like>? =
        if (isPost) posts[id]?.likes
        else allComments().firstOrNull { it.id == id }?.likes ?: allReplies().firstOrNull { it.id == id }?.likes

    init {
        StandInServer.onReset {
            posts.clear()
            reports.clear()
            visits.clear()
            nextId = 1
            lastStamp = 0L
        }

        route("/api/Main/GetPostPlateData") { req ->
            req.user
            ok(PostTagResult(plates.map { (id, name) -> PostTagResult.DetailsData(id, name) }))
        }

        route("/api/Main/GetPostList") { req ->
            val me = req.user
            val plateId = req.query("plateId")?.toLongOrNull()
            ok(PostResult(posts.values.filter { it.plateId == plateId }.after(req).map { it.toItem(me) }))
        }

        // A user's own posts (no userId: the caller's).
        route("/api/Main/GetPostIndexMyPostData") { req ->
            val me = req.user
            val userId = req.query("userId") ?: me.id
            ok(PostResult(posts.values.filter { it.author.id == userId }.after(req).map { it.toItem(me) }))
        }

        // A user's community page; opening another user's page is a visit.
        route("/api/Main/GetPostIndexData") { req ->
            val me = req.user
            val user = req.query("userId")?.let { findUser(it) ?: return@route fail(400, "该用户不存在") } ?: me
            recordVisit(me, user)
            val received = posts.values.filter { it.author.id == user.id }.sumOf { it.likes.size } +
                allComments().filter { it.author.id == user.id }.sumOf { it.likes.size } +
                allReplies().filter { it.author.id == user.id }.sumOf { it.likes.size }
            ok(
                CommunityUserResult(
                    id = user.id, nickName = user.nickName, headimgurl = user.headimgurl, level = user.level,
                    createTime = user.createdAt.text(), zanNum = received, focusMeNum = FollowRoutes.followers(user).size,
                    myFocusNum = FollowRoutes.following(user).size, ipName = IP_NAME,
                    isFocus = FollowRoutes.isFollowing(me, user.id), isVip = user.isVip
                )
            )
        }

        route("/api/Main/GetMyFocusList") { req ->
            val me = req.user
            val user = findUser(req.query("userId")) ?: me
            val all = FollowRoutes.following(user)
            ok(CommunityFollowResult(all.size, all.page(req).map { it.toFollowItem(me) }))
        }

        route("/api/Main/GetFocusMeList") { req ->
            val me = req.user
            val user = findUser(req.query("userId")) ?: me
            val all = FollowRoutes.followers(user)
            ok(CommunityFollowResult(all.size, all.page(req).map { it.toFollowItem(me) }))
        }

        route("/api/Main/GetMyMsgIndexData") { req ->
            val me = req.user
            ok(
                CommunityMsgResult(
                    commentsNoReadNum = repliesTo(me).count { it.id !in seen[me].replies },
                    zanNoReadNum = likesTo(me).count { it.id !in seen[me].likes }
                )
            )
        }

        // Listing them marks the replies and likes read.
        route("/api/Main/GetReplyToMeData") { req ->
            val me = req.user
            val all = repliesTo(me)
            seen[me].replies += all.map { it.id }
            ok(CommunityCommentsResult(all.page(req)))
        }

        route("/api/Main/GetZanToMeData") { req ->
            val me = req.user
            val all = likesTo(me)
            seen[me].likes += all.map { it.id }
            ok(CommunityLikeResult(all.page(req)))
        }

        route("/api/Main/GetVisitorsNum") { req ->
            ok(VisitorNumResult(visits[req.user.id].orEmpty().filter { !it.read }.map { it.visitor.id }.distinct().size))
        }

        // Each visitor once, by their last visit: the last seven days, then earlier ones; listing marks them read.
        route("/api/Main/GetVisitorsList") { req ->
            val me = req.user
            val mine = visits[me.id].orEmpty()
            val now = now()
            val items = mine.groupBy { it.visitor.id }.values.map { v ->
                val last = v.maxOf { it.at }
                last to VisitorsListResult.Item(
                    id = v[0].visitor.id, nickName = v[0].visitor.nickName, headimgurl = v[0].visitor.headimgurl.orEmpty(),
                    isFocus = FollowRoutes.isFollowing(me, v[0].visitor.id), level = v[0].visitor.level, isVip = v[0].visitor.isVip,
                    isRead = v.all { it.read }, lastVisitTime = last.text(),
                    monthNum = v.count { it.at.year == now.year && it.at.month == now.month }
                )
            }.sortedByDescending { it.first }.take(MAX_VISITORS)
            mine.forEach { it.read = true }
            val weekAgo = now.minusDays(7)
            ok(VisitorsListResult(items.filter { it.first.isAfter(weekAgo) }.map { it.second }, items.filter { !it.first.isAfter(weekAgo) }.map { it.second }))
        }

        route("/api/Main/GetPostDetailsData") { req ->
            val post = posts[req.query("id")] ?: return@route fail(400, "该动态已被删除")
            post.views++
            ok(PostDetailResult(post.toDetail(req.user)))
        }

        // Page 1 puts the comment [topId] (opened from a reply notice) first.
        route("/api/Main/GetPostCommentsList") { req ->
            val me = req.user
            val post = posts[req.query("postId")] ?: return@route fail(400, "该动态已被删除")
            val newest = post.comments.reversed()
            val top = newest.firstOrNull { it.id == req.query("topId") }
            val list = if (top != null && req.int("Page", 1) == 1) listOf(top) + (newest - top).page(req).take(req.int("Rows", 10) - 1) else newest.page(req)
            ok(PostCommentResult(list.map { c -> c.toItem(me) { it.take(REPLIES_SHOWN) } }))
        }

        route("/api/Main/GetPostCommentsDetailsData") { req ->
            val me = req.user
            val comment = allComments().firstOrNull { it.id == req.query("CommentsId") } ?: return@route fail(400, "该评论已被删除")
            ok(CommentDetailResult(comment.toItem(me) { it.page(req) }))
        }

        route("/api/Main/SubmitPost") { req ->
            val me = req.user
            if (me.phone == null) return@route fail(505, "请先绑定手机号")
            val body = req.body<PublishPostBody>()
            val pictures = body.picture.orEmpty()
            if (body.content.isBlank() && pictures.isEmpty()) return@route fail(400, "内容不能为空")
            if (pictures.size > 9) return@route fail(400, "最多9张图片")
            val plateId = body.plateId?.takeIf { it in plates } ?: return@route fail(400, "请选择标签")
            val post = Post(newId(), me, plateId, body.content, pictures, now(), newStamp())
            posts[post.id] = post
            ok()
        }

        route("/api/Main/DelPost") { req ->
            val post = posts[req.body<IdBody>().id] ?: return@route fail(400, "该动态已被删除")
            if (post.author.id != req.user.id) return@route fail(403, "只能删除自己的动态")
            posts.remove(post.id)
            ok()
        }

        route("/api/Main/ReportPost") { req ->
            val body = req.body<ReportStringBody>()
            if (body.id !in posts) return@route fail(400, "该动态已被删除")
            reports += Triple(req.user, body.id, body.type)
            ok()
        }

        route("/api/Main/ReportComments") { req ->
            val body = req.body<ReportStringBody>()
            if (allComments().none { it.id == body.id } && allReplies().none { it.id == body.id }) return@route fail(400, "该评论已被删除")
            reports += Triple(req.user, body.id, body.type)
            ok()
        }

        route("/api/Main/PostSetZan") { req ->
            val me = req.user
            val body = req.body<PostLikeBody>()
            val likes = likesOf(body.id, body.isPost) ?: return@route fail(400, "内容已被删除")
            if (me.id !in likes) likes[me.id] = Like(newId(), me, now())
            ok()
        }

        route("/api/Main/PostCancelZan") { req ->
            val body = req.body<PostLikeBody>()
            val likes = likesOf(body.id, body.isPost) ?: return@route fail(400, "内容已被删除")
            likes.remove(req.user.id)
            ok()
        }

        route("/api/Main/CommentsThePost") { req ->
            val me = req.user
            if (me.phone == null) return@route fail(505, "请先绑定手机号")
            val body = req.body<PostCommentBody>()
            if (body.content.isBlank()) return@route fail(400, "评论内容不能为空")
            val post = posts[body.postId] ?: return@route fail(400, "该动态已被删除")
            val comment = Comment(newId(), post, me, body.content, now())
            post.comments += comment
            ok(comment.toItem(me) { it })
        }

        // A reply to a comment, or to a reply under it.
        route("/api/Main/ReplyComment") { req ->
            val me = req.user
            if (me.phone == null) return@route fail(505, "请先绑定手机号")
            val body = req.body<ReplyCommentBody>()
            if (body.content.isBlank()) return@route fail(400, "回复内容不能为空")
            val comment = allComments().firstOrNull { it.id == body.commentId }
            val reply = if (comment != null) {
                SubComment(newId(), comment, 2, comment.id, comment.author, comment.content, me, body.content, now())
            } else {
                val target = allReplies().firstOrNull { it.id == body.commentId } ?: return@route fail(400, "该评论已被删除")
                SubComment(newId(), target.comment, 3, target.id, target.author, target.content, me, body.content, now())
            }
            reply.comment.replies += reply
            ok(reply.toItem())
        }

        route("/api/Main/DelComment") { req ->
            val me = req.user
            val id = req.body<IdBody>().id
            val comment = allComments().firstOrNull { it.id == id }
            val reply = allReplies().firstOrNull { it.id == id }
            val author = comment?.author ?: reply?.author ?: return@route fail(400, "该评论已被删除")
            if (author.id != me.id) return@route fail(403, "只能删除自己的评论")
            comment?.post?.comments?.remove(comment)
            reply?.comment?.replies?.remove(reply)
            ok()
        }
    }
}
