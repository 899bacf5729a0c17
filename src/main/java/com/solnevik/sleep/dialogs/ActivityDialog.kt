/*
 * Dialog that lists activity entries fetched from the server; tapping one runs its performClick
 * with the host activity and closes the dialog. onViewCreated wires the list and close button
 * before loading. On success the list is replaced and the first entry's id is reported as read. A
 * failed request shows a top toast.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.req.ActivityIsReadBody
import com.solnevik.sleep.beans.resp.ActivityResult
import com.solnevik.sleep.binders.DialogActivityItemBinder
import com.solnevik.sleep.databinding.DialogActivityBinding
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click

class ActivityDialog : ViewBindingDialogFragment<DialogActivityBinding>() {

    /**
     * Backing list shared with the adapter; initData changes it in place and then notifies.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogActivityBinding =
        DialogActivityBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView attaches the adapter before initData can fill items.
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        // Only DetailsData is registered, so any other item type put in items needs its own binder
        // here.
        adapter.register(ActivityResult.DetailsData::class.java, DialogActivityItemBinder().apply {
            onItemClick = { item, _ ->
                item.performClick(requireActivity())
                dismiss()
            }
        })
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because inside run a bare adapter means the RecyclerView's
            // own property.
            adapter = this@ActivityDialog.adapter
        }
    }

    private fun initData() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getActivityList()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // A non-failed result is assumed to carry data; `!!` throws if it does not.
            val data = result.data!!
            val details = data.detailsData
            // A null or empty list leaves the items untouched and marks nothing as read.
            if (details.isNullOrEmpty()) return@launchWithLoading
            items.run {
                clear()
                addAll(details)
            }
            adapter.notifyDataSetChanged()
            // Only the first entry is marked read, e.g. ids 5 and 8 post 5.
            postIsRead(details.first().id)
        }
    }

    private fun initListener() {
        binding.ivClose.click {
            dismiss()
        }
    }

    private fun postIsRead(id: Int) {
        val body = ActivityIsReadBody(id)
        // Runs without a loading indicator, and its result is ignored.
        launchWithLoading(showLoading = false) {
            withContext(Dispatchers.IO) {
                ApiHelper.systemApi.postActivityIsRead(body)
            }
        }
    }
}
