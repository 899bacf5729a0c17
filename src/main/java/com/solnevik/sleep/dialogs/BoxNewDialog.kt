/*
 * Shows a dialog listing groups of box entries fetched from the system API, each group drawn as a
 * title image followed by its detail items. On setup it first draws any result kept in the shared
 * companion cache, then requests fresh data on the IO dispatcher and redraws on the main thread,
 * storing the new result as the cache. Tapping an item follows its url, sends a tracking event and
 * closes the dialog. The pending request is cancelled once the dialog leaves the window.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.widget.ImageView
import androidx.core.view.isVisible
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.BoxResult
import com.solnevik.sleep.databinding.DialogBoxNewBinding
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.simple.ktx.click

class BoxNewDialog(context: Context) : ViewBindingDialog<DialogBoxNewBinding>(context) {

    /**
     * Holds the in-flight request so onDetachedFromWindow can cancel it.
     */
    private var job: Job? = null

    override fun initViewBinding(): DialogBoxNewBinding =
        DialogBoxNewBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivClose.click { dismiss() }
        // Drawing the cache first gives content before the network answers; getData then draws
        // again, so bindViews must tolerate repeated calls.
        if (cacheData != null) {
            bindViews(cacheData!!)
        }
        getData()
    }

    private fun getData() {
        // Exceptions thrown by the request reach this handler and are passed to
        // NetHelper.showError, and the Main dispatcher keeps binding on the UI thread.
        job = CoroutineScope(CoroutineExceptionHandler { _, e ->
            NetHelper.showError(e)
        } + Dispatchers.Main).launch {
            val httpResult = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getBox()
            }

            // On failure only the message is shown, so the cache and the views already drawn stay
            // as they were.
            if (httpResult.isFailure()) {
                showTopToast(httpResult.msg)
                return@launch
            }
            val result = httpResult.data!!
            cacheData = result
            bindViews(result)
        }
    }

    private fun bindViews(result: BoxResult) {
        // Clearing first stops the second draw, with the cache and then with fresh data, from
        // appending duplicate rows.
        binding.brv.clearItems()
        // Each group registers one title item and then one item per detail, so two groups of three
        // details register eight items.
        result.detailsData.forEach { data ->
            binding.brv.register(R.layout.item_box_new_title)
                .weightRatio(1, 1)
                .onBind {
                    it.getView<ImageView?>(R.id.ivTitle)?.load(data.picture)
                }
            data.detail.forEach { detail ->
                binding.brv.register(R.layout.item_box_new)
                    .weightRatio(4, 1)
                    .onBind {
                        it.setText(R.id.tvItem, detail.name)
                        it.getView<ImageView?>(R.id.ivItem)?.load(detail.picture)
                        it.getView<ImageView?>(R.id.ivLabel)?.let { ivLabel ->
                            // The label is hidden when no label picture is provided
                            ivLabel.isVisible = detail.labelPicture.isNotEmpty()
                            ivLabel.load(detail.labelPicture)
                        }
                    }
                    .onItemClick {
                        RouterHelper.parse(context, detail.url)
                        TrackHelper.onEvent("MU.Mune.Click", detail.name)
                        dismiss()
                    }
            }
        }
        binding.brv.build()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling keeps a late response from binding views of a dialog that is no longer
        // attached.
        job?.cancel()
    }

    companion object  {
        // Last loaded box data, shown right away while fresh data is requested
        var cacheData: BoxResult? = null
    }
}
