/*
 * Shows one dormitory's weekly report. It builds a Monday-to-Sunday range, shows it in the title,
 * and requests the report for that range off the main thread. On success it fills three views: a
 * summary list, a row of indicator entries, and a list of user rows for the selected entry. The
 * first request covers the current week, and the week dialog repeats the same steps for a chosen
 * start day. paperItems and weekIndicatorItems hold the same entries, so an indicator position
 * also indexes paperItems, and checkedCalendar keeps the shown start so the dialog can preselect
 * it.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.DormitoryWeekPaperResult
import com.solnevik.sleep.databinding.ActivityDormitoryWeekPaperBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.binders.WeekPaperIndicatorItemBinder
import com.solnevik.sleep.pages.dormitory.binders.WeekPaperItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.ChoiceWeekDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import java.util.Calendar

class DormitoryWeekPaperActivity : ViewBindingActivity<ActivityDormitoryWeekPaperBinding>() {

    companion object {
        /**
         * 启动寝室周报页
         */
        @JvmStatic
        fun start(context: Context, dormitoryId: String?) {
            // 字符串为空则不跳转
            if (dormitoryId.isNullOrEmpty()) return
            // The extra key must match the one read by dormitoryIdLazy, or the page opens with no
            // id and never loads.
            context.startActivity(
                Intent(context, DormitoryWeekPaperActivity::class.java).apply {
                    putExtra("extra_id", dormitoryId)
                })
        }
    }

    /**
     * 寝室id
     */
    private val dormitoryIdLazy = lazy { intent.getStringExtra("extra_id") }
    /**
     * Read from the launching intent on first access and kept afterwards; it stays null if the
     * extra is absent, and getWeekPaper checks for that.
     */
    val dormitoryId get() = dormitoryIdLazy.value

    /**
     * 当前选择的周一
     */
    private var checkedCalendar: Calendar? = null

    /**
     * 周报数据
     */
    private val paperItems = mutableListOf<DormitoryWeekPaperResult.DetailsData>()

    /**
     * 周报展示数据
     */
    private val selectedItems = mutableListOf<DormitoryWeekPaperResult.DetailsData.UserData>()
    /**
     * The adapter wraps selectedItems itself, so the list is changed in place with clear and
     * addAll, followed by a notify call, and is never replaced.
     */
    private val paperAdapter = MultiTypeAdapter(selectedItems)

    /**
     * 每周的指示信息
     */
    private val weekIndicatorItems = mutableListOf<DormitoryWeekPaperResult.DetailsData>()

    /**
     * 周视图指示器
     */
    private val weekIndicatorAdapter = MultiTypeAdapter(weekIndicatorItems)

    override fun initViewBinding(): ActivityDormitoryWeekPaperBinding {
        return ActivityDormitoryWeekPaperBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.ivBack.click { finish() }

        // 初始化每周的数据
        paperAdapter.register(
            DormitoryWeekPaperResult.DetailsData.UserData::class.java,
            WeekPaperItemBinder()
        )
        binding.recyclerView.adapter = paperAdapter

        // 设置每周的指示器
        weekIndicatorAdapter.register(
            DormitoryWeekPaperResult.DetailsData::class.java,
            WeekPaperIndicatorItemBinder().apply {
                // The click passes the item together with its adapter position, which
                // indicatorItemClick then uses as an index into paperItems.
                onItemClick = { item, position ->
                    indicatorItemClick(item, position)
                }
            })
        binding.rvIndicator.adapter = weekIndicatorAdapter
    }

    override fun initListener() {
        // 选择周一的dialog
        binding.ivChoiceWeek.click { showChoiceWeekDialog() }
    }

    override fun initData() {
        // 默认获取当前周的周报
        getCurrentWeekPaper()
    }

    /**
     * 设置标题
     */
    private fun setPageTitle(startCalendar: Calendar, endCalendar: Calendar) {
        // Keeps the start of the range on screen so that showChoiceWeekDialog can preselect it.
        checkedCalendar = startCalendar
        val format = CalendarHelper.newDateFormat("MM/dd")
        // Only the start calendar's year is printed, so a range that crosses a year end shows the
        // earlier year.
        binding.tvTitle.text =
            String.format(
                "%s年%s-%s的周报",
                startCalendar.get(Calendar.YEAR),
                CalendarHelper.format(startCalendar, format),
                CalendarHelper.format(endCalendar, format)
            )
    }

    /**
     * 获取当前周的周报
     */
    private fun getCurrentWeekPaper() {
        val currentCalendar = CalendarHelper.getCalendar()
        // The subtraction below treats Monday as 1 and Sunday as 7, so a Sunday value of 7 steps
        // back six days.
        val humanDayOfWeek = CalendarHelper.getHumanDayOfWeek(currentCalendar)

        // 周一
        val startCalendar = CalendarHelper.cloneCalendar(currentCalendar).apply {
            // Steps back humanDayOfWeek - 1 days to reach Monday. For example, a value of 3 moves
            // back 2 days.
            add(Calendar.DAY_OF_YEAR, -(humanDayOfWeek - 1))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        // 周日
        val endCalendar = CalendarHelper.cloneCalendar(startCalendar).apply {
            // Six days after Monday is Sunday, and 23:59:59 makes the range cover that whole last
            // day.
            add(Calendar.DAY_OF_YEAR, 6)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        // The title is set before the request, so it shows the new range even if the request then
        // fails.
        setPageTitle(startCalendar, endCalendar)

        val startTime = CalendarHelper.format(startCalendar)
        val endTime = CalendarHelper.format(endCalendar)
        getWeekPaper(startTime, endTime)
    }

    /**
     * 获取周报
     */
    private fun getWeekPaper(startTime: String, endTime: String) {
        // 宿舍id不存在 不查询周报
        if (dormitoryId.isNullOrEmpty()) return
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                // The !! is backed by the guard above, and the lazy id cannot change after its
                // first read.
                ApiHelper.dormitoryApi.getWeekPaper(dormitoryId!!, startTime, endTime)
            }
            when {
                // On failure only a toast appears, and the lists and views keep showing the
                // previous result.
                result.isFailure() -> {
                    // 请求失败,弹出toast
                    result.msg.showTopToast()
                }
                else -> {
                    // A non-failed result is expected to carry data, and the !! throws if it does
                    // not.
                    val paperResult = result.data!!
                    // 绘制统计数据
                    bindViews(paperResult)
                    // 绘制每周数据
                    paperItems.clear()
                    // A null details list counts as empty.
                    paperItems.addAll(paperResult.detailsData.orEmpty())
                    // An empty details list empties the indicator and user lists and shows the
                    // empty state.
                    if (paperItems.isEmpty()) {
                        weekIndicatorItems.clear()
                        weekIndicatorAdapter.notifyDataSetChanged()
                        selectedItems.clear()
                        paperAdapter.notifyDataSetChanged()
                        binding.stateView.showEmpty()
                        return@launchWithLoading
                    }
                    // 绘制周指示器
                    weekIndicatorItems.clear()
                    weekIndicatorItems.addAll(paperItems)
                    // The first entry starts selected, which matches the user list filled below
                    // from paperItems.first().
                    weekIndicatorItems.first().isSelected = true
                    weekIndicatorAdapter.notifyDataSetChanged()
                    // 定位到firstItem
                    binding.rvIndicator.post {
                        binding.rvIndicator.scrollToPosition(0)
                    }
                    // 展示数据
                    selectedItems.clear()
                    selectedItems.addAll(paperItems.first().userData.orEmpty())
                    if (selectedItems.isEmpty()) {
                        // A selected week with no users shows the empty state, and the item
                        // adapter is told the list is now empty.
                        paperAdapter.notifyDataSetChanged()
                        binding.stateView.showEmpty()
                        return@launchWithLoading
                    }
                    // showContent is needed here because an earlier empty result may have left the
                    // empty state visible.
                    binding.stateView.showContent()
                    paperAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun bindViews(data: DormitoryWeekPaperResult) {
        // This runs on every successful load, so old rows are cleared before the four rows are
        // registered again in display order.
        binding.progressBrv.clearItems()
        binding.progressBrv.register(R.layout.item_dormitory_progress_data)
            .onBind { holder ->
                holder.setText(R.id.tvItem, "累计能量最多室友")
                holder.setText(R.id.tvRight, data.maxProgressUser.orDefault("无"))
            }
        binding.progressBrv.register(R.layout.item_dormitory_progress_data)
            .onBind { holder ->
                holder.setText(R.id.tvItem, "寝室睡眠失败")
                holder.setText(R.id.tvRight, "${data.sleepFailNum}")
            }
        binding.progressBrv.register(R.layout.item_dormitory_progress_data)
            .onBind { holder ->
                holder.setText(R.id.tvItem, "寝室睡眠成功")
                holder.setText(R.id.tvRight, "${data.sleepSuccNum}")
            }
        binding.progressBrv.register(R.layout.item_dormitory_progress_data)
            .onBind { holder ->
                holder.setText(R.id.tvItem, "本周累计寝室能量")
                // The energy value gets a leading plus sign, so a progress of 12 renders as "+12".
                holder.setText(R.id.tvRight, String.format("+%s", data.progress))
            }
        binding.progressBrv.buildLinear()
    }

    /**
     * 指示器点击
     */
    private fun indicatorItemClick(
        item: DormitoryWeekPaperResult.DetailsData,
        position: Int
    ) {
        // Tapping the entry that is already selected changes nothing.
        if (item.isSelected) return
        weekIndicatorItems.forEach {
            it.isSelected = false
        }
        // Every flag is reset first, so exactly one entry is selected after a tap.
        weekIndicatorItems[position].isSelected = true
        weekIndicatorAdapter.notifyDataSetChanged()
        // Stops an out-of-range position from reaching paperItems. The two lists are filled from
        // the same data and normally have equal size.
        if (paperItems.size <= position) return
        val itemData = paperItems[position]
        selectedItems.clear()
        selectedItems.addAll(itemData.userData.orEmpty())
        // A week with no users clears the list and shows the empty state; otherwise the content
        // view is restored.
        if (selectedItems.isEmpty()) {
            paperAdapter.notifyDataSetChanged()
            binding.stateView.showEmpty()
            return
        }
        binding.stateView.showContent()
        paperAdapter.notifyDataSetChanged()
    }

    /**
     * 选择周一dialog
     */
    private fun showChoiceWeekDialog() {
        ChoiceWeekDialog(this).apply {
            show()
            // Passes the start of the range last shown, or null if none has been set.
            setChecked(checkedCalendar)
            // The chosen calendar is used as the range start as it is, and its time of day is not
            // reset here as it is in getCurrentWeekPaper.
            onChoiceOkListener = {
                val endCalendar = CalendarHelper.cloneCalendar(it).apply {
                    add(Calendar.DAY_OF_YEAR, 6)
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
                val startTime = CalendarHelper.format(it)
                val endTime = CalendarHelper.format(endCalendar)
                setPageTitle(it, endCalendar)
                getWeekPaper(startTime, endTime)
            }
        }
    }
}
