/*
 * Turns route strings into navigation: parse picks an Activity, sends the user to login when the
 * route asks for it and the user is a visitor, opens http links in a web page, and dispatches
 * "ylmjld" links by URI path to a screen or dialog. Paths that match no branch fall through to
 * startToMain(), which clears the task. The start helpers build their intents from the current top
 * activity, or from App.context when none is on top. No state is kept between calls, so each route
 * is handled on its own.
 */
package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.dialogs.ActivityDialog
import com.solnevik.sleep.dialogs.MicroDiscountDialog
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.challenge.SquareActivity
import com.solnevik.sleep.pages.clock.FlipClockActivity
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.medal.MedalActivity
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.plan.ImprovePlanActivity
import com.solnevik.sleep.pages.rank.self.RankActivity
import com.solnevik.sleep.pages.sleep.modules.DreamBallDialog
import com.solnevik.sleep.pages.target.SetTargetActivity
import com.solnevik.sleep.pages.visit.VisitListActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.pages.alarm.AlarmClockActivity
import com.solnevik.sleep.base.BaseActivity

/**
 * Every entry point resolves its own Context from the caller or the top activity, so callers need
 * not hold an Activity.
 */
object RouterHelper {
    /**
     * The weekly sleep report, opened over the main page after the wake-up alarm.
     */
    const val TARGET_WEEK_SLEEP = "ylmjld://app/weeksleep"

    /**
     * The order of checks matters: a missing activity is handled before the null or empty url
     * check, so even an empty url reaches MainActivity.startRoute when no activity exists.
     */
    fun parse(context: Context, url: String?) {
        val activity = try {
            // A passed Activity wins over the top activity; any exception here is shown through
            // NetHelper.showError and treated as having no activity.
            if (context is Activity) context else ActivityUtils.getTopActivity()
        } catch (e: Throwable) {
            NetHelper.showError(e)
            null
        }

        // With no activity to start from, the whole url is handed to MainActivity.startRoute
        // unparsed.
        if (activity == null) {
            MainActivity.startRoute(context, url)
            return
        }

        if (url.isNullOrEmpty()) return
        LogHelper.debug("parse url -- $url")

        val uri = Uri.parse(url)
        val uriPath = uri.path

        /**  =========  检测是否需要登录的页面  ========= **/
        // 检测是否登录
        val isLogin = uri.getQueryParameter("isNeedLogin")?.toBoolean() ?: false
        // Starts as true, so a user who is not logged in counts as a visitor; a logged-in user
        // counts only when isVisitorsLogin is true, and a null user does not count.
        var isVisitor = true
        if (UserHelper.isLogin()) {
            val user = UserHelper.getUser()
            isVisitor = user != null && user.isVisitorsLogin == true
        }
        // String.toBoolean is true only for "true", ignoring case. For example,
        // "?isNeedLogin=true" from a visitor opens LoginActivity and drops the route, and this
        // also applies to http links.
        if (isLogin && isVisitor) {
            LoginActivity.start(activity, false)
            return
        }

        /**  =========  一般路由  ========= **/
        //网页
        if (url.startsWith("http")) {
            // Any prefix "http" matches, so both http and https links open as web pages.
            WebActivity.start(activity, url)
            return
        }
        // Only the prefix is checked, not a full scheme match.
        if (!url.startsWith("ylmjld")) {
            debugToast("not startsWith ylmjld")
            return
        }
        /**  =========  指定路由  ========= **/
        when (uriPath) {
            "/target" -> {//跳转你的睡眠目标页面
                SetTargetActivity.start(activity)
                return
            }
            "/backpackage" -> {//跳转到我的背包
                DormitoryPackageActivity.start(context)
                return
            }
            "/dreamball" -> {//弹窗弹出整理状态
                // These dialog branches use the top activity's fragment manager, not the activity
                // resolved above.
                showDreamBallDialog()
                return
            }
            "/openweb" -> {//直接访问H5
                // The "uri" query value is passed on as given, which is null when the parameter is
                // absent.
                val webUrl = uri.getQueryParameter("uri")
                WebActivity.start(activity, webUrl)
                return
            }
            "/activities" -> {//弹出：活动中心（弹窗）
                showActivityDialog()
                return
            }
            "/dormitorychat" -> {//跳转至：舍友圈
                ChumCircleActivity.start(activity)
                return
            }
            "/friends" -> {//跳转至：好友列表页
                VisitListActivity.start(context, "百宝箱")
                return
            }
            "/main" -> {//跳转至：首页
                startToMain()
                return
            }
            "/plan" -> {//跳转至：睡眠科学训练营
                ImprovePlanActivity.start(activity)
                return
            }
            "/alarmclock" -> {//设置闹钟
                // The alarm screen opens only after the sleep target arrives in the callback.
                goToAlarmClock(context)
                return
            }
            "/feedback" -> {//意见反馈
                WebActivity.startToFeedback(activity)
                return
            }
            "/flipclock" -> {//跳转至：充电闹钟翻页模式
                FlipClockActivity.start(activity, FlipClockActivity.TYPE_MAIN)
                return
            }
            "/ranking" -> {//跳转至：排行榜
                RankActivity.start(context)
                return
            }
            "/login", -> {//跳转至：登录
                LoginActivity.start(activity)
                return
            }
            "/medal" -> {//跳转至：我的梦想家
                MedalActivity.start(context)
                return
            }
            "/micro" -> {//弹出：微折扣
                showMicroDiscountDialog(activity)
                return
            }
            "/music" -> {//跳转至：白噪音页面
                WhiteNoiseActivity.start(activity)
                return
            }
            "/store" -> {//跳转到：商城（梦想宿舍全面屏版）
                DreamHostelActivity.startToStore(activity)
                return
            }
            "/donate" -> {//跳转至：捐赠页面
                // Without an "enter" parameter the donate page gets "ActivityPage".
                val enter = uri.getQueryParameter("enter") ?: "ActivityPage"
                DonateActivity.start(activity, enter)
                return
            }
            "/hostel" -> {//跳转到：梦想宿舍页面
                DreamHostelActivity.start(activity)
                return
            }
            "/joinqq" -> {//跳转到：加入QQ群
                CommonHelper.joinQQGroup(activity)
                return
            }
            "/challenges" -> {//跳转到：城市广场
                SquareActivity.start(context)
                return
            }
            "/report" -> {//跳转到：分析报告
                // The report opens the address held in AppConfig.analyseReportUrl, with a fixed
                // title.
                WebActivity.start(activity, AppConfig.analyseReportUrl, "睡眠数据")
                return
            }
            "/weeksleep" -> {// to the weekly sleep report
                WebActivity.startToNewReport(activity)
                return
            }
            else -> startToMain()
        }
    }

    /** =========  微折扣  ========= **/
    private fun showMicroDiscountDialog(context: Activity) {
        // The dialog is shown before its data is loaded. The pay handler is set afterwards and is
        // read only on a later click.
        val dialog = MicroDiscountDialog(context)
        dialog.show()
        dialog.loadData(context)
        dialog.onPayClick = {//购买
            if (context is BaseActivity) {
                // A purchase opens the pay dialog only when the host is a BaseActivity; the order
                // id is passed even if it is null.
                context.showPayDialog(it.orderData?.id, "P.GiftBag.BuySuccess", 2)
            }
        }
        //浏览梦想包弹窗
        TrackHelper.onEvent("P.GiftBag.Show", mapOf("Enter" to "百宝箱"))
    }

    /** =========  梦想球弹窗  ========= **/
    private fun showDreamBallDialog() {
        // The cast requires the top activity to be a FragmentActivity; showNowAllowingStateLoss
        // lets the dialog appear even after state has been saved.
        val activity: FragmentActivity = (ActivityUtils.getTopActivity() as FragmentActivity)
        DreamBallDialog().showNowAllowingStateLoss(activity.supportFragmentManager)
    }

    private fun goToAlarmClock(context: Context) {
        // Receives the incoming context rather than the resolved activity.
        SleepHelper.getTarget { target ->
            AlarmClockActivity.start(context, target)
        }
    }

    /** =========  活动中心弹窗  ========= **/
    private fun showActivityDialog() {
        val activity: FragmentActivity = (ActivityUtils.getTopActivity() as FragmentActivity)
        ActivityDialog().showNowAllowingStateLoss(activity.supportFragmentManager)
    }


    /** =========  基础功能方法  ========= **/
    /** ======== 建议使用此方法跳转到首页 ======== **/
    fun startToMain(clearTask: Boolean = true) {
        // Falls back to App.context when no activity is on top.
        val context = ActivityUtils.getTopActivity() ?: App.context
        val intent = Intent(context, MainNew2Activity::class.java)
        // By default NEW_TASK plus CLEAR_TASK makes the main page replace the whole back stack;
        // false keeps the existing stack.
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Opens the main page, which then follows the route in target, e.g. TARGET_WEEK_SLEEP. The
     * main page is singleTask, so one that is already open gets the route in onNewIntent.
     */
    fun startToMain(target: String) {
        val context = ActivityUtils.getTopActivity() ?: App.context
        val intent = Intent(context, MainNew2Activity::class.java)
        // No clear flags are added here; the route rides in EXTRA_ROUTE_URL for the main page to
        // follow.
        intent.putExtra(MainActivity.EXTRA_ROUTE_URL, target)
        ActivityUtils.startActivity(intent)
    }


    fun startToActivity(clazz: Class<out Activity?>, flag: Int? = null) {
        val context = ActivityUtils.getTopActivity() ?: App.context
        val intent = Intent(context, clazz)
        // Starting from a non-Activity context such as App.context requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any caller flag is added on top, so it combines with NEW_TASK rather than replacing it.
        if (flag != null) intent.addFlags(flag)
        context.startActivity(intent)
    }

    //桌面小组件使用
    fun startToSleeping() {
        // Passes false so the existing back stack survives.
        startToMain(false)
    }
}
