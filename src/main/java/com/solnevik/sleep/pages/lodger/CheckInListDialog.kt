/*
 * Shows the lodger's queue as a mixed list of queue rows, an empty-state row and a nap prompt, and
 * lets the user check in from a row. onViewCreated registers one binder per item type and calls
 * getData, which refills the list, then asks checkIsNap to append the nap prompt and starts a
 * one-second redraw timer. The items list backs the adapter directly, so each change is followed
 * by a notify call. The timer is cancelled in onDestroyView.
 */
package com.solnevik.sleep.pages.lodger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.event.SwitchMainPageEvent
import com.solnevik.sleep.beans.item.EmptyCheckInList
import com.solnevik.sleep.beans.req.QueueIdBody
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.databinding.DialogCheckInListBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.lodger.binders.CheckInEmptyItemBinder
import com.solnevik.sleep.pages.lodger.binders.CheckInItemBinder
import com.solnevik.sleep.pages.lodger.binders.CheckInNapItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.singleClick
import java.util.Timer
import java.util.TimerTask

class CheckInListDialog : ViewBindingDialogFragment<DialogCheckInListBinding>() {

    /**
     * Called after a successful check-in, once the list has been updated.
     */
    var onCheckIn: (() -> Unit)? = null

    /**
     * Replaced on each startTimer call and cancelled in onDestroyView, so at most one timer ticks
     * at a time.
     */
    private var timer: Timer? = null

    /**
     * Holds LodgerQueueResult rows, at most one EmptyCheckInList and the nap-prompt String, each
     * drawn by the binder registered for its class.
     */
    private val items = mutableListOf<Any>()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(items)

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCheckInListBinding {
        return DialogCheckInListBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.register(EmptyCheckInList::class.java, CheckInEmptyItemBinder())
        adapter.register(LodgerQueueResult::class.java, CheckInItemBinder().apply {
            onCheckInClick = { item, position ->
                postCheckIn(item, position)
            }
            // When a row's countdown ends, the whole queue is reloaded rather than patching that
            // one row.
            onLevelTimeDone = { _, _ ->
                getData()
            }
        })
        // Every String item is drawn as the nap prompt, and only "todayNoNap" is ever added.
        adapter.register(String::class.java, CheckInNapItemBinder().apply {
            onGoNap = {
                TrackHelper.onEvent("List.stay.Rest")
                SwitchMainPageEvent(1).postEvent()
                dismiss()
                requireActivity().finish()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.ivClose.singleClick {
            dismiss()
        }

        getData()
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    /**
     * The list is cleared before refilling, so repeated reloads do not duplicate rows or the nap
     * prompt. If the result data is null or empty, the list becomes a single EmptyCheckInList.
     */
    private fun getData() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.lodgerApi.getQueue()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            val data = result.data
            items.clear()
            data?.let {
                items.addAll(data)
            }

            if (items.isEmpty()) {
                items.add(EmptyCheckInList())
            }

            adapter.notifyDataSetChanged()

            // 以下是午睡相关的判断
            checkIsNap()

            // 计时器
            if (items.isNotEmpty()) {
                startTimer()
            }
        }
    }

    /**
     * Runs after the queue rows are in place, so the prompt lands last. A null result or
     * isSmallSleep being true adds nothing.
     */
    private fun checkIsNap() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.napApi.isNap()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            val data = result.data
            if (data?.isSmallSleep == false) {
                items.add("todayNoNap")
            }

            adapter.notifyDataSetChanged()
        }
    }

    private fun startTimer() {
        timer?.cancel()
        timer = Timer().apply {

            // The first tick comes after 1000 ms and then every 1000 ms. run executes on the
            // timer's thread, so the refresh is posted to the RecyclerView to reach the main
            // thread.
            schedule(object : TimerTask() {
                override fun run() {
                    binding.recyclerView.post {
                        adapter.notifyDataSetChanged()
                    }
                }
            }, 1000, 1000)
        }
    }

    /**
     * position is the row's adapter position from the binder. With -1 the row is not removed
     * locally.
     */
    private fun postCheckIn(item: LodgerQueueResult, position: Int) {
        val body = QueueIdBody(item.id)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.lodgerApi.checkIn(body)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            val data = result.data ?: return@launchWithLoading
            showTopToast(getString(R.string.checkin_tip).format(data.roomName))

            if (position != -1) {
                items.removeAt(position)
                adapter.notifyItemRemoved(position)
            }

            // 没有排队项时显示空视图
            val checkInItems = items.filterIsInstance<LodgerQueueResult>()
            // If the last queue row was removed, the placeholder goes to the top. For example,
            // [row, "todayNoNap"] becomes ["todayNoNap"] and then [EmptyCheckInList,
            // "todayNoNap"].
            if (checkInItems.isEmpty()) {
                items.add(0, EmptyCheckInList())
                adapter.notifyDataSetChanged()
            }
            onCheckIn?.invoke()
        }
    }
}
