/*
 * Runs a dormitory group chat screen whose messages live in one shared list, msgItems, which holds
 * chat entries and time labels and backs the adapter. On start it needs the dormitory id, taken
 * from the intent or fetched from the server, and only then loads the latest page and appends it
 * through bindMsgViews. A timer polls for newer messages and appends them, and pulling down the
 * refresh header prepends older ones. Sending appends the messages the server returns. The
 * isSending and isLoading flags stop the poll while a send or an older-page load is in flight.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.item.ChumCircleTimeItem
import com.solnevik.sleep.beans.req.ReportBody
import com.solnevik.sleep.beans.req.SendCircleMsgBody
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.databinding.ActivityChumCircleBinding
import com.solnevik.sleep.helpers.BubbleCache
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.scrollToEnd
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.binders.ChumCircleNewMemberItemBinder
import com.solnevik.sleep.pages.dormitory.binders.CircleMineItemBinder
import com.solnevik.sleep.pages.dormitory.binders.CircleOtherItemBinder
import com.solnevik.sleep.pages.dormitory.binders.CircleTimeItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.GridItemDecor
import me.simple.ktx.click
import me.simple.ktx.clearText
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick
import me.simple.ktx.eventbus.postEvent
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class ChumCircleActivity : ViewBindingActivity<ActivityChumCircleBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, id: String? = null) {
            context.startActivity(Intent(context, ChumCircleActivity::class.java).apply {
                putExtra("extra_id", id)
            })
        }
    }

    /**
     * Stays null until it is read from the intent or set by getDormitoryId; every loader and
     * sendMsg returns early while it is null or empty.
     */
    var id: String? = null

    /**
     * Mixes ChatData and ChumCircleTimeItem entries in display order, oldest first. Every change
     * to it is followed by a matching notifyItemRangeInserted on msgAdapter.
     */
    private val msgItems: MutableList<Any> = mutableListOf()
    private val msgAdapter = MultiTypeAdapter(msgItems)

    /**
     * Runs its tasks on its own background thread, so the scheduled task must hop to the UI
     * thread; it is cancelled in onDestroy.
     */
    private val timer = Timer()

    /**
     * True from the start of a send until its response arrives; it blocks a second send and the
     * polling refresh.
     */
    private val isSending = AtomicBoolean(false)
    /**
     * True while an older page is being fetched, so the polling refresh skips that tick.
     */
    private val isLoading = AtomicBoolean(false)

    override fun initViewBinding(): ActivityChumCircleBinding {
        return ActivityChumCircleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()

        id = intent.getStringExtra("extra_id")

        msgAdapter.register<ChumCircleTimeItem>(CircleTimeItemBinder())
        // Each ChatData goes to one of three binders. The linker checks isSys before isMine, so a
        // system item that is also marked mine still shows as a new-member row. A null flag counts
        // as false.
        msgAdapter.register(DormitoryCircleResult.ChatData::class)
            .to(
                CircleMineItemBinder(this),
                CircleOtherItemBinder(this).apply {
                    onReportClick = { anchor, item, _ ->
                        showReportMenu(anchor, item)
                    }
                },
                ChumCircleNewMemberItemBinder()
            )
            .withKotlinClassLinker { _, item ->
                if (item.isSys == true) {
                    ChumCircleNewMemberItemBinder::class
                } else if (item.isMine == true) {
                    CircleMineItemBinder::class
                } else {
                    CircleOtherItemBinder::class
                }
            }

        // These are static fields, so the texts apply to every ClassicsHeader in the process from
        // now on, not just this screen.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉加载更多"
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即加载"
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在加载"
        ClassicsHeader.REFRESH_HEADER_FINISH = "加载完成"
        // Load-more is off; the pull-down refresh gesture is reused to fetch older messages.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadPre()
        }
        binding.recyclerView.adapter = msgAdapter
        binding.recyclerView.addItemDecoration(GridItemDecor().apply {
            setMarginTop(dp2px(10.0f).toInt())
        })
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.btnSend.singleClick {
            sendMsg()
        }
        // keep the bottom panel as tall as the soft keyboard
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            val layoutParams = binding.bottomPanel.layoutParams
            binding.bottomPanel.layoutParams = layoutParams
            layoutParams.height = height
            // The height is zero when the keyboard hides. When it opens, the list jumps to the
            // last message so it is not covered.
            if (height > 0) {
                binding.recyclerView.scrollToEnd()
            }
        }
    }

    override fun initData() {
        // Without an id, getDormitoryId fetches it and then calls getItems itself; with one, the
        // latest page loads at once.
        if (id == null) {
            getDormitoryId()
        } else {
            getItems()
        }
        // The timer starts even before any message loads; refresh does nothing until msgItems is
        // non-empty.
        startTimer()
        getInfo()
    }

    private fun startTimer() {
        // First run after 5000 ms, then every 8000 ms. refresh touches views and msgItems, so it
        // is posted to the UI thread rather than run on the timer thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread { refresh() }
            }
        }, 5000, 8000)
    }

    /**
     * Loads the page before the current time. The flag 2 is the one loadPre passes with the oldest
     * timestamp; refresh passes 1 with the newest.
     */
    private fun getItems() {
        val id = this.id
        if (id.isNullOrEmpty()) return

        val currentTime = CalendarHelper.getCurrentTime()
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi
                    .getCircleList(id, currentTime, 2)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            postEvent(UpdateDormitoryEvent())
            // data is force-unwrapped, so a success with no data throws; a missing chatData list
            // is treated as empty.
            bindMsgViews(result.data!!.chatData ?: emptyList())
        }
    }

    private fun getDormitoryId() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi
                    .getCircleUnReadNum()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            this@ChumCircleActivity.id = result.data!!.myDormitoryId
            getItems()
        }
    }

    /**
     * Loads the page before the oldest loaded message and prepends it. The header is always
     * finished on every exit path, so it never stays spinning.
     */
    private fun loadPre() {
        val id = this.id
        if (id.isNullOrEmpty()) return

        if (msgItems.isEmpty()) {
            binding.refreshLayout.finishRefresh()
            return
        }
        // Older pages are added at index 0, so the first ChatData is the oldest. Any non-empty
        // msgItems holds at least one ChatData, because bindMsgViews never adds a batch without
        // one, so first does not throw here.
        val createTimeStr = (msgItems
            .first { it is DormitoryCircleResult.ChatData } as DormitoryCircleResult.ChatData).createTimeStr
        if (createTimeStr.isNullOrEmpty()) {
            binding.refreshLayout.finishRefresh()
            return
        }
        // Set before the coroutine launches, so a poll that fires in between already sees it.
        isLoading.set(true)
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi
                    .getCircleList(id, createTimeStr, 2)
            }
            isLoading.set(false)
            if (result.isFailure()) {
                binding.refreshLayout.finishRefresh()
                showTopToast(result.msg)
                return@launchWithLoading
            }
            binding.refreshLayout.finishRefresh()
            val chatData = result.data!!.chatData ?: emptyList()
            if (chatData.isEmpty()) return@launchWithLoading
            // The older batch is inserted as-is at the top; no time labels are computed for it.
            msgItems.addAll(0, chatData)
            msgAdapter.notifyItemRangeInserted(0, chatData.size)
        }
    }

    /**
     * Polls for messages newer than the last loaded one. It skips the tick when nothing is loaded
     * yet or when a send or an older-page load is running. Failures are ignored silently.
     */
    private fun refresh() {
        val id = this.id
        if (id.isNullOrEmpty()) return

        if (msgItems.isEmpty()) {
            return
        }
        if (isSending.get()) return

        if (isLoading.get()) return

        val createTimeStr = (msgItems
            .last { it is DormitoryCircleResult.ChatData } as DormitoryCircleResult.ChatData).createTimeStr
        if (createTimeStr.isNullOrEmpty()) return

        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi
                    .getCircleList(id, createTimeStr, 1)
            }
            if (result.isFailure()) return@launchWithLoading
            LogHelper.debug("refresh msg")
            val chatData = result.data!!.chatData ?: emptyList()
            if (chatData.isEmpty()) return@launchWithLoading
            // New messages are appended without time labels, and the list is not scrolled.
            msgItems.addAll(chatData)
            msgAdapter.notifyItemRangeInserted(msgItems.size - chatData.size, chatData.size)
        }
    }

    private fun sendMsg() {
        val id = this.id
        if (id.isNullOrEmpty()) return

        val content = binding.etMsg.text?.toString()?.trim()
        if (content.isNullOrEmpty()) return
        if (isSending.get()) return

        TrackHelper.onEvent("RoommateCircleMessage")
        // The newest loaded message time is sent with the body, or null when nothing is loaded
        // yet.
        val createTime = if (msgItems.isEmpty()) null
        else (msgItems
            .last { it is DormitoryCircleResult.ChatData } as DormitoryCircleResult.ChatData).createTimeStr

        isSending.set(true)
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi
                    .sendCircleMsg(SendCircleMsgBody(id, createTime, content))
            }
            isSending.set(false)
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val resp = result.data!!
            // On -1 the bind-phone dialog opens and on -2 a rule-violation toast shows. In both
            // cases the input text is kept. Otherwise the input is cleared and the returned
            // messages are appended.
            if (resp.status == -1) {
                showBindPhoneDialog()
            } else if (resp.status == -2) {
                showTopToast("内容含有违规内容")
            } else {
                binding.etMsg.clearText()
                bindMsgViews(resp.chatData ?: emptyList())
            }
        }
    }

    /**
     * Appends a batch with time labels before any message more than five minutes after the one it
     * follows. Example: last loaded message 10:00, batch A 10:07, B 10:09, C 10:20. 10:00 to 10:07
     * is 7 min, so temp becomes [L10:07, A, B, C] and count is 1. A to B is 2 min, so no label. B
     * to C is 11 min, so a label goes in at 1+1+1=3, giving [L, A, B, L10:20, C].
     */
    private fun bindMsgViews(items: List<DormitoryCircleResult.ChatData>) {
        if (items.isEmpty()) return
        val temp = mutableListOf<Any>().apply { addAll(items) }

        if (msgItems.isNotEmpty()) {
            msgItems.filterIsInstance<DormitoryCircleResult.ChatData>().lastOrNull()?.let {
                val first = items.first()
                if (!first.createTime.isNullOrEmpty() && !it.createTime.isNullOrEmpty()) {
                    val time0 = CalendarHelper.parse(it.createTime)
                    val time1 = CalendarHelper.parse(first.createTime)
                    // The gap must be strictly over 300000 ms; exactly five minutes adds no label.
                    if (time1.timeInMillis - time0.timeInMillis > 1000 * 60 * 5) {
                        temp.add(0, ChumCircleTimeItem(time1, first.createTime))
                    }
                }
            }
        }

        // number of time labels already placed in temp before the current item
        var count = temp.size - items.size
        items.forEachIndexed { index, item ->
            if (index < items.size - 1) {
                val nextItem = items[index + 1]
                if (!item.createTime.isNullOrEmpty() && !nextItem.createTime.isNullOrEmpty()) {
                    val time = CalendarHelper.parse(item.createTime)
                    val nextTime = CalendarHelper.parse(nextItem.createTime)
                    if (nextTime.timeInMillis - time.timeInMillis > 1000 * 60 * 5) {
                        LogHelper.debug("time -- ${item.createTime}")
                        LogHelper.debug("nextTime -- ${nextItem.createTime}")
                        // index+1 is the next item's place within the batch, and count shifts it
                        // past the labels already inserted ahead of it.
                        temp.add(index + 1 + count, ChumCircleTimeItem(nextTime, nextItem.createTime))
                        count++
                    }
                }
            }
        }
        msgItems.addAll(temp)
        // The new range starts where the old list ended.
        msgAdapter.notifyItemRangeInserted(msgItems.size - temp.size, temp.size)
        if (msgItems.isNotEmpty()) {
            binding.recyclerView.smoothScrollToPosition(msgItems.size - 1)
        }
    }

    private fun showBindPhoneDialog() {
        BindPhoneTipDialog().showNowAllowingStateLoss(supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further polls from being posted to this finished activity.
        timer.cancel()
        BubbleCache.clearAll()
    }

    /**
     * Shows a menu above the message's anchor view with report and copy actions. Each action
     * dismisses the popup when clicked.
     */
    private fun showReportMenu(anchor: View, item: DormitoryCircleResult.ChatData) {
        QuickPopupBuilder
            .with(this)
            .contentView(R.layout.pop_report_menu)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                    .backgroundColor(Color.TRANSPARENT)
                    .withClick(R.id.tvReport, {
                        // The report screen calls back with the chosen report type, which is sent
                        // together with this message's id.
                        ReportActivity.start(this@ChumCircleActivity) {
                            postReport(item.id, it)
                        }
                    }, true)
                    .withClick(R.id.tvCopy, {
                        ClipboardUtils.copyText(item.content)
                        showTopToast("复制成功")
                    }, true)
            )
            .show(anchor)
    }

    private fun postReport(id: Long?, type: Int) {
        // Without a message id there is nothing to report, so no request is made.
        if (id == null) return
        val body = ReportBody(id, type)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi
                    .reportMsg(body)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast("举报成功")
        }
    }

    private fun getInfo() {
        // Only picks the title image from isCouples; a failed request leaves the default title and
        // shows no toast.
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi
                    .getMyDormitory()
            }
            if (result.isFailure()) return@launchWithLoading
            val info = result.data!!
            if (info.isCouples) {
                binding.ivTitle.setImageResource(R.drawable.ic_chum_circle_myq)
            } else {
                binding.ivTitle.setImageResource(R.drawable.ic_chum_circle_title)
            }
        }
    }
}
