/*
 * Full-screen dialog that loads the dream ball data once its view is created. It shows the data in
 * two lists: stored rewards and the rewards that can be unlocked next. Each list is a
 * MultiTypeAdapter over its own mutable list, which getData clears and refills before notifying.
 * The "next" section is made visible only when its list is non-empty. Tapping the root dismisses
 * the dialog, and the tip icon opens DreamBallTipPop anchored to itself with top gravity.
 */
package com.solnevik.sleep.pages.sleep.modules

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.binders.DreamBallRewardItemBinder
import com.solnevik.sleep.databinding.DialogDreamBallBinding
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.visible

/**
 * 梦球缓存
 */
class DreamBallDialog : ViewBindingDialogFragment<DialogDreamBallBinding>() {
    /**
     * The adapters hold these same list instances, so items are replaced in place and then
     * announced with notifyDataSetChanged.
     */
    private val storageItems = mutableListOf<Any>()
    private val storageAdapter = MultiTypeAdapter(storageItems)
    private val nextRewardItems = mutableListOf<Any>()
    private val nextRewardAdapter = MultiTypeAdapter(nextRewardItems)

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogDreamBallBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        getData()
    }

    private fun initViews() {
        binding.root.click { dismiss() }
        storageAdapter.register(RewardResult.Reward::class.java, StorageItemBinder())
        binding.rvStorage.adapter = storageAdapter
        nextRewardAdapter.register(RewardResult.Reward::class.java, DreamBallRewardItemBinder())
        binding.rvNext.adapter = nextRewardAdapter
        binding.ivTips.click {
            DreamBallTipPop(this).apply {
                popupGravity = Gravity.TOP
                setBackgroundColor(Color.TRANSPARENT)
                showPopupWindow(it)
            }
        }
    }

    private fun getData() {
        launchWithLoading {
            withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.getDreamBall()
            }.also {
                // On failure the message is shown as a top toast and the coroutine returns early,
                // so both lists keep their previous contents and data is never dereferenced.
                if (it.isFailure()) {
                    return@launchWithLoading showTopToast(it.msg)
                }
            }.data!!.also {
                storageItems.clear()
                // A null storage list is treated as empty, so the list is cleared rather than
                // crashing.
                storageItems.addAll(it.storage ?: emptyList())
                storageAdapter.notifyDataSetChanged()
                nextRewardItems.clear()
                nextRewardItems.addAll(it.nextCanUnlockStorage ?: emptyList())
                nextRewardAdapter.notifyDataSetChanged()
                if (nextRewardItems.isNotEmpty()) {
                    binding.textNext.visible()
                    binding.rvNext.visible()
                }
            }
        }
    }

    override fun setWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun setHeight() = ViewGroup.LayoutParams.MATCH_PARENT
}
