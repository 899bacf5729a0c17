/*
 * Runs a screen that either creates a dormitory or edits one, depending on whether an id extra was
 * passed in. initData starts up to three requests. The dormitory's data is loaded only when
 * editing, the people-count options only when creating, and the public tags in both cases. Picking
 * a people count updates the price labels and decides which bottom buttons show, based on VIP
 * status and mode. The tag list merges public and custom labels once, after both the dormitory
 * data and the tags have arrived. createOrUpdate checks the form, builds a request body from the
 * fields and tag list, sends it and posts an UpdateDormitoryEvent.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.item.AddTagItemBean
import com.solnevik.sleep.beans.req.CreateDormitoryBody
import com.solnevik.sleep.beans.resp.CreateDormitoryResult
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.beans.resp.GetDormitoryDataResult
import com.solnevik.sleep.beans.resp.PeopleNumData
import com.solnevik.sleep.databinding.ActivityCreateDormitoryBinding
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.alarm.SetAlarmClockDialog
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dormitory.binders.AddTagItemBinder
import com.solnevik.sleep.pages.dormitory.binders.PeopleNumItemBinder
import com.solnevik.sleep.pages.dormitory.binders.TagItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.CreateTagDialog
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryCreatedDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.GridItemDecor
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.setTextColor
import me.simple.ktx.showToast
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * <pre>
 *     desc   : 修改宿舍信息
 * </pre>
 */
class CreateDormitoryActivity :
    ViewBindingActivity<ActivityCreateDormitoryBinding>() {
    /**
     * The people-count option currently picked. It stays null until options load or one is tapped,
     * and createOrUpdate refuses a null value unless isLover.
     */
    private var checkedPeopleItem: PeopleNumData? = null
    /**
     * Set only in edit mode, to the option whose num equals the loaded userMaxNum. setPrice
     * subtracts its prices from the picked option to show the upgrade cost.
     */
    private var originCheckedPeopleItem: PeopleNumData? = null

    /**
     * A null or empty value means create mode (see isCreate). Otherwise it is the dormitory being
     * edited, and it is also sent in the request body.
     */
    val dormitoryId: String? by lazy {
        intent.getStringExtra(EXTRA_ID)
    }

    /**
     * Falls back to 2 when the extra is missing. isLover checks for 1.
     */
    private val dormitoryType by lazy {
        intent.getIntExtra(EXTRA_TYPE, 2)//默认普通寝室
    }

    // 是否填充自定义标签
    private val isAddCustomTag = AtomicBoolean(false)

    // 公共标签请求是否已返回
    @Volatile
    private var isTagsLoaded = false

    /**
     * Index 0 holds the AddTagItemBean and the rest are Label items. Custom labels (id -1) are
     * inserted at index 1 and public labels are appended after them.
     */
    private val tagItems = mutableListOf<Any>()
    private val tagAdapter = MultiTypeAdapter(tagItems)

    /**
     * Replaced as a whole by bindViews(data) or getPeopleNum. Each item carries its own isChecked
     * flag, which the binder reads.
     */
    private val peopleItems = mutableListOf<PeopleNumData>()
    private val peopleAdapter = MultiTypeAdapter(peopleItems)
    /**
     * Filled from loaded data or from the time dialog. createOrUpdate will not submit while it is
     * null or empty.
     */
    private var sleepTime: String? = null
    /**
     * Assigned only in bindViews(data). bindTagsView waits for it to be non-null and reads its
     * label fields.
     */
    @Volatile
    private var dormitoryData: GetDormitoryDataResult? = null


    override fun initViewBinding(): ActivityCreateDormitoryBinding {
        return ActivityCreateDormitoryBinding.inflate(layoutInflater)
    }

    /**
     * The tag adapter has binders only for AddTagItemBean and Label, so tagItems must hold only
     * those two types.
     */
    override fun initView() {
        adaptBar()

        EventBus.getDefault().registerOnCreate(this)

        tagAdapter.register(
            AddTagItemBean::class.java,
            AddTagItemBinder().apply {
                onItemClick = { _, _ ->
                    showCreateTagDialog()
                }
            }
        )
        tagAdapter.register(
            DormitoryTagResult.Label::class.java,
            TagItemBinder().apply {
                onItemClick = { item, position ->
                    tagItemClick(item, position)
                }
            }
        )

        //默认添加标签
        tagItems.add(AddTagItemBean())

        // Tags flow horizontally as wrapping chips with scrolling turned off. The decoration adds
        // an 11dp end margin and an 8dp top margin around each chip.
        binding.rvTag.apply {
            layoutManager = ChipsLayoutManager.newBuilder(this@CreateDormitoryActivity)
                .setScrollingEnabled(false)
                .setOrientation(ChipsLayoutManager.HORIZONTAL) // 水平
                .build()
            adapter = tagAdapter
            addItemDecoration(GridItemDecor().apply {
                setMarginEnd(binding.rvTag.dp2px(11f).toInt())
                setMarginTop(binding.rvTag.dp2px(8f).toInt())
            })
        }

        peopleAdapter.register(
            PeopleNumData::class.java,
            PeopleNumItemBinder().apply {
                onChecked = {
                    peopleItemChecked(it)
                }
            })
        binding.rvPeople.adapter = peopleAdapter
    }

    /**
     * Makes the tapped option the only checked one. For non-VIP users it then picks between the
     * plain create button and the not-donate panel. The plain button shows for a donate-only
     * option, labelled as a privilege, or for the current size, labelled confirm.
     */
    private fun peopleItemChecked(item: PeopleNumData) {
        checkedPeopleItem = item

        peopleItems.forEach {
            it.isChecked = false
        }
        item.isChecked = true
        peopleAdapter.notifyDataSetChanged()
        // Each path calls setPrice exactly once. The early return in the else branch only skips
        // the second call below.
        if (UserHelper.getUser()?.isVip != true) {
            //选中的是可支付的选项，则不显示不可支付的按妞
            if (item.isDonate || item.num == dormitoryData?.userMaxNum) {
                binding.viewNotDonate.invisible()
                binding.btnCreate.visible()
                if (item.isDonate) {
                    binding.btnCreate.text = "饲养员专享特权"
                } else {
                    binding.btnCreate.text = "确定"
                }
            } else {
                binding.viewNotDonate.visible()
                binding.btnCreate.invisible()
                setPrice()
                return
            }
        }
        setPrice()
    }

    /**
     * Create mode shows the option's full prices. Edit mode shows the difference from the original
     * option. For example, an original of tip 10 and gold 20 with a pick of tip 30 and gold 50
     * shows x20 and x30.
     */
    private fun setPrice() {
        if (isCreate()) {
            binding.tvTipPrice.text = String.format("x%s", checkedPeopleItem?.tipNum)
            binding.tvGoldPrice.text = String.format("x%s", checkedPeopleItem?.goldNum)
        } else {
            val tipPrice = (checkedPeopleItem?.tipNum ?: 0L) - (originCheckedPeopleItem?.tipNum ?: 0L)
            binding.tvTipPrice.text = String.format("x%s", tipPrice)

            val goldPrice = (checkedPeopleItem?.goldNum ?: 0L) - (originCheckedPeopleItem?.goldNum ?: 0L)
            binding.tvGoldPrice.text = String.format("x%s", goldPrice)

            //如果费用小于0的话，则显示确定按钮
            if (tipPrice < 0 || goldPrice < 0) {
                binding.viewNotDonate.invisible()
                binding.btnCreate.visible()
                binding.btnCreate.text = "确定"
            }
        }
    }

    /**
     * The order matters. checkBottomButtonsState sets the defaults, setPrice may then switch
     * buttons for a negative difference, and bindLoverViews overrides both for type 1.
     */
    private fun bindViews() {
        checkBottomButtonsState()
        setPrice()
        bindLoverViews()
    }

    /**
     * For type 1 this hides the command toggle and the people-count section and always shows the
     * create button. createOrUpdate forces a command for this type and skips the count check.
     */
    private fun bindLoverViews() {
        if (isLover()) {
            binding.itemCommand.gone()
            binding.itemSetCommand.visible()
            binding.itemPeopleNum.gone()
            binding.viewNotDonate.gone()
            binding.btnCreate.visible()
            binding.ivVip.visible()
            binding.viewOpenCmdLine.gone()
        }
    }

    /**
     * VIP users always get the plain button with the free image hidden. Non-VIP users see the paid
     * panel when creating and the plain button when editing. Titles and button texts then follow
     * the mode.
     */
    private fun checkBottomButtonsState() {
        if (UserHelper.getUser()?.isVip == true) {
            binding.viewNotDonate.invisible()
            binding.btnCreate.visible()
            //隐藏免费创建图片
            binding.ivFree.gone()
        } else {
            binding.ivFree.visible()
            if (isCreate()) {
                binding.viewNotDonate.visible()
                binding.btnCreate.invisible()
            } else {
                binding.viewNotDonate.invisible()
                binding.btnCreate.visible()
            }
        }
        if (isCreate()) {
            binding.tvTitle.text = "创建寝室"
            binding.btnCreate.text = "创建"
            binding.btnCreateWithTip.text = "创建"
            binding.btnCreateWithGold.text = "创建"

            binding.ivFree.setImageResource(R.drawable.ic_free_create_dormitory)
        } else {
            binding.tvTitle.text = "修改信息"
            binding.btnCreate.text = "确定"
            binding.btnCreateWithTip.text = "升级"
            binding.btnCreateWithGold.text = "升级"

            binding.ivFree.setImageResource(R.drawable.ic_free_update_dormitory)
        }
    }

    override fun initListener() {
        binding.ivBack.click { finish() }
        binding.etNotice.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Shows the current length over 300. A null text counts as 0.
                    binding.tvRemainCount.text = String.format("%s/300", s?.length ?: 0)
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        // Only shows or hides the command input. createOrUpdate reads the checkbox state, not this
        // visibility.
        binding.checkBoxCommand.setOnCheckedListener { button, isChecked ->
            if (isChecked) {
                binding.itemSetCommand.visible()
            } else {
                binding.itemSetCommand.gone()
            }
        }

        binding.btnCreate.click {
            createOrUpdate()
        }

        binding.textCommand.click {
            showTipsPop()
        }

        // Reuses the text's click handler so the icon opens the same popup.
        binding.ivCommandTip.click {
            binding.textCommand.performClick()
        }

        binding.itemTime.click {
            showChoiceTimeDialog()
        }

        binding.ivFree.singleClick {
            DonateActivity.start(this, "CreateDorm")
        }

        // The tip button passes payType 2, the gold button passes 1, and the plain button passes
        // null.
        binding.btnCreateWithTip.singleClick {
            createOrUpdate(2)
        }

        binding.btnCreateWithGold.singleClick {
            createOrUpdate(1)
        }
    }

    /**
     * getInfo only runs when editing and getPeopleNum only when creating, so just one of them
     * fills the people list. getTags runs in both modes.
     */
    override fun initData() {
        getInfo()
        getTags()
        getPeopleNum()
    }

    private fun isCreate() = dormitoryId.isNullOrEmpty()

    /**
     * Fills fields and state with bindViews(data) first, then calls bindViews() for buttons and
     * prices. The second step reads the originCheckedPeopleItem set by the first.
     */
    private fun getInfo() {
        if (isCreate()) {
            return
        }
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getData(dormitoryId!!)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            //显示数据
            val data = result.data!!
            bindViews(data)
            bindViews()
        }
    }

    /**
     * Marks the option matching userMaxNum as both picked and original. setPrice runs here before
     * originCheckedPeopleItem is assigned. The bindViews() call that follows in getInfo recomputes
     * it with both set, so an unchanged choice shows x0.
     */
    private fun bindViews(data: GetDormitoryDataResult) {
        dormitoryData = data
        binding.etDormitoryName.setText(data.name)
        binding.tvSleepTime.setTextColor("#8A92DC")
        binding.tvSleepTime.text = data.sleepTime
        binding.checkBoxCommand.isChecked = data.isPassword == true
        binding.itemSetCommand.visibility = if (data.isPassword == true) View.VISIBLE else View.GONE
        binding.etSetCommand.setText(data.password)
        binding.etNotice.setText(data.announcement)
        sleepTime = data.sleepTime

        peopleItems.clear()
        peopleItems.addAll(data.peopleNumData)
        peopleItems.forEach {
            if (it.num == data.userMaxNum) {
                checkedPeopleItem = it
                setPrice()
                originCheckedPeopleItem = checkedPeopleItem
                it.isChecked = true
            }
        }
        peopleAdapter.notifyDataSetChanged()
        // This may be the later of the two responses. bindTagsView only merges once both this data
        // and the tag response exist.
        bindTagsView()
    }


    /**
     * isTagsLoaded is set even on failure. That way bindTagsView can still add custom tags from
     * the dormitory data without any public tags. On success, public labels are appended after the
     * existing items.
     */
    private fun getTags() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getTags()
            }
            isTagsLoaded = true
            if (result.isFailure()) {
                bindTagsView()
                return@launchWithLoading
            }
            val label = result.data!!.label ?: emptyList()
            tagItems.addAll(label)
            tagAdapter.notifyDataSetChanged()
            bindTagsView()
        }
    }

    /**
     * Create mode only. It preselects the first option. An empty list leaves checkedPeopleItem
     * null and skips bindViews, so the buttons keep their layout state.
     */
    private fun getPeopleNum() {
        if (!isCreate()) {
            return
        }
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getNumData()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            val detailsData = result.data!!.detailsData ?: emptyList()

            peopleItems.clear()
            peopleItems.addAll(detailsData)

            if (peopleItems.isEmpty()) {
                return@launchWithLoading
            }

            checkedPeopleItem = peopleItems.first()
            checkedPeopleItem?.isChecked = true
            peopleAdapter.notifyDataSetChanged()

            bindViews()
        }
    }

    private

    /**
     * The flag is never reset, so the merge runs at most once per activity. In create mode
     * dormitoryData stays null, so it never runs. Custom names become Labels, checked if listed in
     * selectedCustomLabel. Public labels whose id converted to Int is in dormitoryData.label are
     * checked. The custom ones are then inserted right after the add item.
     */
    @Synchronized
    fun bindTagsView() {
        if (dormitoryData == null || !isTagsLoaded || isAddCustomTag.get()) {
            return
        }
        isAddCustomTag.set(true)
        LogHelper.debug("bindTagsView")
        val customTags = dormitoryData?.selectedCustomLabel ?: emptyList()

        val customItems = (dormitoryData?.customLabel ?: emptyList()).map {
            DormitoryTagResult.Label(name = it)

        }

        customItems.forEach {
            if (customTags.contains(it.name)) {
                it.isChecked = true
            }
        }

        //获取当前选中的标签
        val checkedIds = dormitoryData!!.label ?: emptyList()

        tagItems.forEach {
            if (it is DormitoryTagResult.Label) {
                if (checkedIds.contains(it.id.toInt())) {
                    it.isChecked = true
                }
            }
        }

        tagItems.addAll(1, customItems)
        tagAdapter.notifyDataSetChanged()
    }

    /**
     * The limit of 5 covers all Labels, public and custom together. Unchecking is always allowed.
     * With 5 checked, tapping an unchecked tag shows the toast, while tapping a checked one
     * unchecks it.
     */
    private fun tagItemClick(item: DormitoryTagResult.Label, position: Int) {
        //选中最多5个
        val itemsLabel = tagItems.filterIsInstance<DormitoryTagResult.Label>()
        val maxCount = 5

        if (itemsLabel.count { it.isChecked } >= maxCount && !item.isChecked) {
            showTopToast("最多选择${maxCount}个标签")
            return
        }
        item.isChecked = !item.isChecked
        tagAdapter.notifyItemChanged(position)
    }

    /**
     * The dialog gets the current custom labels (id -1). On confirm, it swaps all of them for the
     * returned items at index 1, so custom tags stay right after the add item.
     */
    private fun showCreateTagDialog() {
        val dialog = CreateTagDialog(this)
        dialog.show()
        dialog.onSureClick = { items ->
            //先移除之前的自定义标签
            tagItems.removeAll { it is DormitoryTagResult.Label && it.id == -1L }
            tagItems.addAll(1, items)
            tagAdapter.notifyDataSetChanged()
        }
        dialog.setTags(tagItems.filterIsInstance<DormitoryTagResult.Label>().filter { it.id == -1L })
    }

    /**
     * Each check shows a message and returns before any request is made. Type 1 without VIP goes
     * straight to the donate page. Then come name (at least 2 characters after trimming), sleep
     * time, command, people count and donate-only options.
     */
    private fun createOrUpdate(payType: Int? = null) {
        //饲养员寝室,没有开通的话。跳转到开通页面。情况特殊，需要刷新页面。
        if (isLover() && !UserHelper.isVip()) {
            DonateActivity.start(requireActivity(), "LoverBedroom")
            return
        }

        if (isLover() && isCreate()) {
            TrackHelper.onEvent("LB.LoverBedroom.Creat")
        }
        val name = binding.etDormitoryName.text?.toString()?.trim()
        if (name.isNullOrEmpty()) {
            showTopToast("请先输入寝室名称")
            binding.etDormitoryName.requestFocus()
            return
        }

        if (name.length < 2) {
            showTopToast("寝室名称不少于2个字符")
            return
        }

        if (sleepTime.isNullOrEmpty()) {
            showTopToast("请先选择就寝时间")
            return
        }

        // Type 1 always sends a command, even when the checkbox is unchecked.
        val isSetCommand = binding.checkBoxCommand.isChecked || isLover()
        val command = binding.etSetCommand.text?.toString()?.trim()
        if (isSetCommand && command.isNullOrEmpty()) {
            showTopToast("请先设置寝室口令")
            return
        }

        if (checkedPeopleItem == null && !isLover()) {
            showToast("请先选择寝室人数")
            return
        }

        //选中的人数需要饲养员特权，未开通则跳转到开通页面
        if (checkedPeopleItem?.isDonate == true &&
            UserHelper.getUser()?.isVip == false
        ) {
            // This redirect needs isVip to be exactly false. A null user does not reach it.
            DonateActivity.start(this, "CreateDorm")
            return
        }

        val notice = binding.etNotice.text?.toString()?.trim()

        // Public tags are sent as the ids of checked labels whose id is not -1. For custom tags
        // every name is sent as the value list and only checked names as the key list. For
        // example, custom A (checked) and B (unchecked) give values [A, B] and keys [A].
        val allCheckedTags = tagItems
            .filterIsInstance<DormitoryTagResult.Label>()

        //id不为-1的标签
        val checkedPublicTags = allCheckedTags
            .filter { it.id != -1L && it.isChecked }
            .map { it.id }

        val checkedCustomValue = allCheckedTags
            .filter { it.id == -1L }
            .map { it.name }

        val checkedCustomKey = allCheckedTags
            .filter { it.id == -1L && it.isChecked }
            .map { it.name }

        // The count falls back to 0 when no option is picked, which createOrUpdate only lets
        // through for type 1.
        val body = CreateDormitoryBody(
            dormitoryId, name, sleepTime, isSetCommand,
            command,
            notice, checkedPublicTags, checkedCustomValue,
            checkedCustomKey,
            payType, checkedPeopleItem?.num ?: 0, isLover()
        )

        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.createOrUpdate(body)
            }

            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            //显示数据
            val data = result.data!!
            // A new dormitory opens the created dialog, whose dismissal starts the dormitory page.
            // An edit finishes at once. Both cases then post UpdateDormitoryEvent.
            if (dormitoryId.isNullOrEmpty()) {
                TrackHelper.onEvent("CreateBedroomConfirmCreation")
                showTopToast("创建成功")
                showCreatedDialog(data)
                if (isLover() && isCreate()) {
                    TrackHelper.onEvent("LB.LoverBedroom.CreatSuccess")
                }
            } else {
                showTopToast("修改成功")
                finish()
            }
            postEvent(UpdateDormitoryEvent())
        }
    }

    private fun showTipsPop() {
        QuickPopupBuilder.with(this)
            .contentView(R.layout.pop_dormitory_command_tip)
            .config(
                QuickPopupConfig()
                    .backgroundColor(Color.TRANSPARENT)
                    .gravity(Gravity.TOP or Gravity.END)
            )
            .show(binding.textCommand)
    }

    /**
     * The picker starts at 00:00. The chosen value replaces sleepTime and the label text.
     */
    private fun showChoiceTimeDialog() {
        val dialog = SetAlarmClockDialog(this)
        dialog.show()
        dialog.setContent("设置寝室的就寝时间")
        dialog.setAlarmTime("00:00")
        dialog.onDateChoice = {
            sleepTime = it
            binding.tvSleepTime.setTextColor("#8A92DC")
            binding.tvSleepTime.text = sleepTime
        }
    }

    /**
     * Reloads after a donation. getInfo and getPeopleNum each return at once in the mode they
     * don't serve. The tag merge does not run again because its flag stays set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        getInfo()
        getPeopleNum()
    }

    // 类型为1时是饲养员寝室
    private fun isLover() = dormitoryType == 1
    /**
     * The dismiss handler dereferences data. createOrUpdate always passes the non-null response
     * data.
     */
    private fun showCreatedDialog(data: CreateDormitoryResult? = null) {
        val dialog = DormitoryCreatedDialog(this)
        dialog.show()
        dialog.setOnDismissListener {
            OurDormitoryNewActivity.start(this, data!!.id)
            finish()
        }
    }

    companion object {
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_TYPE = "extra_type"

        /**
         * A null id opens create mode. The type defaults to 2, and 1 selects the isLover
         * behaviour.
         */
        @JvmStatic
        fun start(context: Context, id: String? = null, type: Int = 2) {
            context.startActivity(Intent(context, CreateDormitoryActivity::class.java).apply {
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_TYPE, type)
            })
        }
    }
}
