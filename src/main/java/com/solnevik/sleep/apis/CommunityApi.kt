/*
 * Retrofit suspend endpoints for the community section. They cover home pages and their posts,
 * follow and follower lists, plate posts and tags, and messages, replies and likes received. They
 * also cover visitors, post and comment details, likes, reports, deletes, comments, replies and
 * publishing. Reads are GETs with query parameters and writes are POSTs with small body objects.
 * Every other write returns BaseResult<Unit>, while postComment and replyComment return comment
 * types nested in PostCommentResult.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommunityApi {

    //主页
    @GET("/api/Main/GetPostIndexData")
    suspend fun getUser(@Query("userId") userId: String?): BaseResult<CommunityUserResult>

    //主页发布，createTimestamp为上一组数据的时间戳
    @GET("/api/Main/GetPostIndexMyPostData")
    suspend fun getUserPosts(@Query("userId") userId: String?, @Query("createTimestamp") createTimestamp: Long?): BaseResult<PostResult>

    //关注列表
    @GET("/api/Main/GetMyFocusList")
    suspend fun getMyFollow(@Query("userId") userId: String?, @Query("Page") page: Int, @Query("Rows") rows: Int = 10): BaseResult<CommunityFollowResult>

    //粉丝列表
    @GET("/api/Main/GetFocusMeList")
    suspend fun getFollowMe(@Query("userId") userId: String?, @Query("Page") page: Int, @Query("Rows") rows: Int = 10): BaseResult<CommunityFollowResult>

    //动态帖子
    @GET("/api/Main/GetPostList")
    suspend fun getPostList(@Query("plateId") plateId: Long, @Query("createTimestamp") createTimestamp: Long? = null): BaseResult<PostResult>

    //动态帖子标签
    @GET("/api/Main/GetPostPlateData")
    suspend fun getPostTag(): BaseResult<PostTagResult>

    //消息
    @GET("/api/Main/GetMyMsgIndexData")
    suspend fun getMsgMain(): BaseResult<CommunityMsgResult>

    //回复我的
    @GET("/api/Main/GetReplyToMeData")
    suspend fun getCommentsList(@Query("Page") page: Int, @Query("Rows") rows: Int = 10): BaseResult<CommunityCommentsResult>

    //点赞我的
    @GET("/api/Main/GetZanToMeData")
    suspend fun getLikeList(@Query("Page") page: Int, @Query("Rows") rows: Int = 10): BaseResult<CommunityLikeResult>

    //访客记录
    @GET("/api/Main/GetVisitorsList")
    suspend fun getVisitorList(): BaseResult<VisitorsListResult>

    //访客数量
    @GET("/api/Main/GetVisitorsNum")
    suspend fun getVisitorNum(): BaseResult<VisitorNumResult>

    //删除评论
    @POST("/api/Main/DelComment")
    suspend fun delComment(@Body body: IdBody): BaseResult<Unit>

    //点赞
    @POST("/api/Main/PostSetZan")
    suspend fun like(@Body body: PostLikeBody): BaseResult<Unit>

    //取消点赞
    @POST("/api/Main/PostCancelZan")
    suspend fun unLike(@Body body: PostLikeBody): BaseResult<Unit>

    //帖子详情
    @GET("/api/Main/GetPostDetailsData")
    suspend fun getPostDetail(@Query("id") id: String): BaseResult<PostDetailResult>

    //举报帖子
    @POST("/api/Main/ReportPost")
    suspend fun reportPost(@Body body: ReportStringBody): BaseResult<Unit>

    //删除帖子
    @POST("/api/Main/DelPost")
    suspend fun delPost(@Body body: IdBody): BaseResult<Unit>

    //评论列表，topId传返回的最后一个评论id，首页不用传
    @GET("/api/Main/GetPostCommentsList")
    suspend fun getCommentList(@Query("postId") postId: String, @Query("Page") page: Int, @Query("Rows") rows: Int = 10, @Query("topId") topId: String? = null): BaseResult<PostCommentResult>

    //评论
    @POST("/api/Main/CommentsThePost")
    suspend fun postComment(@Body body: PostCommentBody): BaseResult<PostCommentResult.DetailsData>

    //评论详情
    @GET("/api/Main/GetPostCommentsDetailsData")
    suspend fun getCommentDetail(@Query("CommentsId") commentId: String, @Query("Page") page: Int, @Query("Rows") rows: Int = 10, @Query("topId") topId: String? = null): BaseResult<CommentDetailResult>

    //回复评论
    @POST("/api/Main/ReplyComment")
    suspend fun replyComment(@Body body: ReplyCommentBody): BaseResult<PostCommentResult.DetailsData.SecondaryComment>

    //举报评论
    @POST("/api/Main/ReportComments")
    suspend fun reportComments(@Body body: ReportStringBody): BaseResult<Unit>

    //发布帖子
    @POST("/api/Main/SubmitPost")
    suspend fun publishPost(@Body body: PublishPostBody): BaseResult<Unit>
}
