/*
 * Shows a dialog that loads the lodger types from the API and displays one HandBookFragment page
 * per type. After the view is created, the close icon is wired to dismiss, then the types are
 * fetched on the IO dispatcher. Their names fill the indicator strip, and the list feeds the pager
 * adapter, so indicator and page positions share the same index. On failure, a top toast shows the
 * message; null or empty data leaves both views unset.
 */
package com.solnevik.sleep.pages.lodger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.resp.LodgerTypeResult
import com.solnevik.sleep.databinding.DialogHandBookBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick

/**
 * 描述：宿世图鉴
 */
class HandBookDialog : ViewBindingDialogFragment<DialogHandBookBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogHandBookBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        getTitles()
    }

    private fun initViews() {
        binding.ivClose.singleClick {
            dismiss()
        }
    }

    private fun getTitles() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.lodgerApi.getTypes()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // Null data ends the load without any toast.
            val data = result.data ?: return@launchWithLoading
            val labels = data.map {
                // A null name becomes an empty label so labels stays index-aligned with data.
                it.name ?: ""
            }
            if (data.isEmpty()) {
                return@launchWithLoading
            }
            binding.rvIndicator.setTitles(labels)
            binding.rvIndicator.onItemClick = {
                runCatching {
                    val currentType = data[it]
                    TrackHelper.onEvent("Gallery.catalog.C", currentType.id.toString())
                }

                binding.viewPager.setCurrentItem(it, false)
            }
            // Swiping is off, so the pager moves only through indicator taps and the two never
            // drift apart.
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.adapter = VpAdapter(this@HandBookDialog, data)
        }
    }

    override fun setDimAmount() = 0.8f

    inner class VpAdapter(fragment: Fragment, private val titles: List<LodgerTypeResult>) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount() = titles.size

        override fun createFragment(position: Int): Fragment {
            // Position maps straight to the type list; for example, position 2 opens the third
            // type's id.
            return HandBookFragment.newInstance(titles[position].id)
        }

    }
}
