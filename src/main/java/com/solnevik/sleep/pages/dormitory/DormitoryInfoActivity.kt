/*
 * Shows one dormitory's details, loaded by an id passed in the launch intent, and lets the user
 * invite others, edit the dormitory, remove members or leave. start puts the id into the intent
 * and dormitoryId reads it back lazily; every network action returns early when that id is null or
 * empty. getInfo fetches the info on the IO dispatcher, and bindViews fills the header, tag chips
 * and member list and stores the result and the shared isAdmin flag that later actions read.
 * Removing a member and leaving both call the API and post EventBus events, and an incoming
 * UpdateDormitoryEvent of type 1 reloads the page.
 */
package com.solnevik.sleep.pages.dormitory

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.RemoveDormitoryMemberEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.req.DormitoryRemoveMemberBody
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.resp.DormitoryInfoResult
import com.solnevik.sleep.databinding.ActivityDormitoryInfoBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.binders.JoinDialogLabelItemBinder
import com.solnevik.sleep.pages.dormitory.binders.MemberItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.InviteJoinDormitoryDialog
import com.solnevik.sleep.pages.dormitory.dialogs.LoversDormitoryShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.GridItemDecor
import me.simple.itemdecor.divider
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.gone
import me.simple.ktx.visible
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 寝室信息页
 */
class DormitoryInfoActivity : ViewBindingActivity<ActivityDormitoryInfoBinding>() {

    /**
     * Holds the launcher and an isAdmin flag that all instances of this page share.
     */
    companion object {

        @JvmStatic
        fun start(context: Context, id: String?) {
            // A null or empty id launches nothing, so the page is never opened without an id to
            // load.
            if (id.isNullOrEmpty()) return
            Intent(context, DormitoryInfoActivity::class.java).apply {
                // The "extra_id" key must match the key dormitoryId reads back.
                putExtra("extra_id", id)
            }.also {
                context.startActivity(it)
            }
        }

        /**
         * 是否是管理员
         */
        var isAdmin = false
    }

    /**
     * Read lazily so the intent is available by then. It is null when the extra is missing, and
     * then every load and action returns early.
     */
    private val dormitoryId: String? by lazy { intent.getStringExtra("extra_id") }

    /**
     * Set only by bindViews. It stays null until the first successful load, so isLovers returns
     * false and the dialogs get null fields before then.
     */
    private var dormitoryInfo: DormitoryInfoResult? = null

    /**
     * Typed as Any because MultiTypeAdapter picks a binder by item class. Only String is
     * registered, so entries must be strings.
     */
    private val tagItems = mutableListOf<Any>()

    /**
     * The adapter wraps this same list, so changes to tagItems show up only after a notify call.
     */
    private val tagAdapter = MultiTypeAdapter(tagItems)

    // ======================== 成员 ===================================
    private val memberItems = mutableListOf<DormitoryInfoResult.UserData>()

    /**
     * Backed by memberItems in the same way; removeMember edits the list and notifies by position.
     */
    private val memberAdapter = MultiTypeAdapter(memberItems)
    // ================================================================

    override fun initViewBinding() = ActivityDormitoryInfoBinding.inflate(layoutInflater)

    override fun initView() {
        // Registered before any request so onUpdateEvent can receive reload events.
        EventBus.getDefault().registerOnCreate(this)

        adaptBar()

        // Reset because the flag lives in the companion and would otherwise keep the value set by
        // an earlier instance. The real value arrives in bindViews.
        isAdmin = false

        tagAdapter.register(String::class.java, JoinDialogLabelItemBinder())
        binding.rvTag.run {
            // Tag chips are laid out horizontally with scrolling disabled.
            layoutManager = ChipsLayoutManager.newBuilder(context)
                .setScrollingEnabled(false)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build()
            adapter = tagAdapter
            // Adds 12dp end and 8dp top margins to each chip.
            addItemDecoration(GridItemDecor().apply {
                setMarginEnd(dp2px(12f).toInt())
                setMarginTop(dp2px(8f).toInt())
            })
        }
        memberAdapter.register(
            DormitoryInfoResult.UserData::class.java,
            MemberItemBinder().apply {
                // A remove click opens a confirmation dialog, passing the clicked item and its
                // adapter position.
                onRemoveClick = ::showRemoveMemberDialog
                // Leaving from a member row calls exitDormitory directly, without the confirmation
                // dialog that btnDissolve shows.
                onExitClick = { _, _ -> exitDormitory() }
            }
        )
        binding.rvMember.run {
            layoutManager = LinearLayoutManager(this@DormitoryInfoActivity)
            adapter = memberAdapter
            divider(0, dp2px(12f).toInt())
        }
    }

    override fun initListener() {
        binding.ivBack.click { finish() }

        // 解散
        binding.btnDissolve.click {
            // Confirming this dialog calls exitDormitory.
            showExitDialog()
        }

        // 编辑寝室
        binding.ivEditDormitory.click {
            // Passes 1 for a couples dormitory and 2 otherwise. It also passes 2 before the info
            // has loaded, because null is not equal to true.
            CreateDormitoryActivity.start(
                this,
                dormitoryId,
                if (dormitoryInfo?.isCouples == true) {
                    1
                } else {
                    2
                }
            )
        }

        // 交互邀请加入
        binding.ivInvite.click {
            // Before the info has loaded, isLovers is false, so the invite dialog is shown.
            if (!isLovers()) {
                showInviteDialog()
            } else { // 情侣能显示分享
                showLoversShareDialog()
            }
        }
    }

    override fun initData() {
        // This is the only load when the page opens; later reloads come from onUpdateEvent.
        getInfo()
    }

    private fun getInfo() {
        val id = dormitoryId
        if (id.isNullOrEmpty()) return
        launchWithLoading {
            // The request runs on the IO dispatcher, and its result is handled back in the
            // launchWithLoading coroutine, where the views are updated.
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getInfo(id)
            }
            if (resp.isFailure()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            // On success the data is assumed to be present; the !! throws if it is null.
            bindViews(resp.data!!)
        }
    }

    /**
     * Returns false both before the first load and when isCouples is null.
     */
    private fun isLovers(): Boolean {
        return dormitoryInfo?.isCouples == true
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindViews(data: DormitoryInfoResult) {
        // Stored first so the edit, invite and share handlers read the latest info.
        dormitoryInfo = data
        binding.run {
            // 寝室id
            textDormitoryName.text = String.format("寝室名称(ID:%s)", data.id)
            // 寝室名称
            tvDormitoryName.text = data.name
            // 睡眠时间
            tvSleepTime.text = data.sleepTime
            // 通知
            tvNotice.text = data.announcement.let { content ->
                if (content.isNullOrEmpty()) {
                    "当前未设置公告"
                } else {
                    // A null or empty announcement shows the placeholder text instead.
                    content
                }
            }
            // 设置标签
            with(data.labelStr.orEmpty()) {
                // A null label list becomes empty through orEmpty. An empty list shows the "not
                // set" text; otherwise the chips are replaced wholesale.
                if (isEmpty()) {
                    binding.tvNotSetTag.visible()
                    binding.rvTag.gone()
                } else {
                    binding.tvNotSetTag.gone()
                    binding.rvTag.visible()
                    tagItems.clear()
                    tagItems.addAll(this)
                    tagAdapter.notifyDataSetChanged()
                }
            }
            // 寝室成员数
            tvMember.text = String.format(
                "%s(%s/%s)",
                if (data.isAdmin == true) "成员管理" else "寝室成员",
                data.userNowNum,
                data.userMaxNum
            )

            // A null isAdmin becomes false. This value sets the invite button's visibility.
            isAdmin = data.isAdmin.orDefault(false)

            // 若为管理员，则显示邀请按钮
            ivInvite.isVisible = isAdmin

            // 若为管理员，则可编辑寝室
            if (data.isAdmin == true) {
                ivEditDormitory.visible()
            } else {
                ivEditDormitory.gone()
            }

            // 成员
            memberItems.clear()
            // A null userData leaves the list empty, and notifyDataSetChanged then redraws every
            // row.
            data.userData?.let { memberItems.addAll(it) }
            memberAdapter.notifyDataSetChanged()
        }
    }

    /**
     * position is the index captured when the dialog opened. On success the row is removed locally
     * at that index, without reloading, so the member count in the header is left unchanged.
     */
    private fun removeMember(item: DormitoryInfoResult.UserData, position: Int) {
        val id = dormitoryId
        if (id.isNullOrEmpty()) return
        // A member without an id cannot be removed, and the method returns without any message.
        if (item.id.isNullOrEmpty()) return
        TrackHelper.onEvent("KickOutBedroom")
        val body = DormitoryRemoveMemberBody(id, item.id)
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.removeMember(body)
            }
            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            // The event lets other subscribers update. This page subscribes only to
            // UpdateDormitoryEvent, so this post does not refresh it.
            EventBus.getDefault().post(RemoveDormitoryMemberEvent())
            memberItems.removeAt(position)
            memberAdapter.notifyItemRemoved(position)
        }
    }

    /**
     * 移除成员
     */
    private fun showRemoveMemberDialog(item: DormitoryInfoResult.UserData, position: Int) {
        CommonAlertDialog().run {
            // The dialog is shown first, and the setters below then apply to the shown instance.
            showNowAllowingStateLoss(supportFragmentManager)
            setTitle("移出寝室")
            setContent("是否确认将 ${item.nickName} 移出寝室？")
            setLeftText("取消") { dismiss() }
            setRightText("确认移出") {
                // removeMember starts its own coroutine, so the dialog is dismissed without
                // waiting for the request.
                removeMember(item, position)
                dismiss()
            }
        }
    }

    /**
     * 退出对话框
     */
    private fun showExitDialog() {
        CommonAlertDialog().run {
            showNowAllowingStateLoss(supportFragmentManager)
            setTitle("退出寝室")
            setContent("是否确认退出当前寝室？")

            setLeftText("取消") { dismiss() }
            setRightText("确认退出") {
                // As with removal, the dialog is dismissed while the exit request is still
                // running.
                exitDormitory()
                dismiss()
            }
        }
    }

    /**
     * 退出寝室
     */
    private fun exitDormitory() {
        val id = dormitoryId
        if (id.isNullOrEmpty()) return
        // The tracking event is logged before the request, so it is recorded even when the exit
        // fails.
        TrackHelper.onEvent("ExitDormitory")
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.exit(IdBody(id))
            }
            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            showTopToast("退出成功")

            // Posted only after a successful exit, so other screens can react; the page then
            // finishes.
            UpdateDormitoryEvent().apply {
                type = UpdateDormitoryEvent.TYPE_EXIT
            }.also {
                postEvent(it)
            }

            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateDormitoryEvent) {
        // Only events of type 1 reload the info; any other type is ignored here.
        if (event.type == 1) {
            getInfo()
        }
    }

    private fun showLoversShareDialog() {
        // The share dialog gets the id, password and picture from the loaded info; all three are
        // null before the first load.
        LoversDormitoryShareDialog(this.requireActivity()).run {
            show()
            setData(dormitoryInfo?.id, dormitoryInfo?.password, dormitoryInfo?.sharePicture)
        }
    }

    private fun showInviteDialog() {
        val id = dormitoryId
        if (id.isNullOrEmpty()) return
        // Uses the id from the intent rather than the loaded info's id. The password stays null
        // until the info has loaded.
        InviteJoinDormitoryDialog(this).run {
            show()
            setData(id, dormitoryInfo?.password)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
