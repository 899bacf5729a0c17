/*
 * Renders one RewardResult.Reward as a storage row. After initViewBinding inflates
 * ItemStorageBinding, onBindViewHolder loads the picture and shows num against maxNum twice, once
 * as a progress bar and once as a text fraction.
 */
package com.solnevik.sleep.pages.sleep.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.databinding.ItemStorageBinding

class StorageItemBinder : ViewBindingItemBinder<RewardResult.Reward, ItemStorageBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemStorageBinding {
        return ItemStorageBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemStorageBinding>, binding: ItemStorageBinding, item: RewardResult.Reward) {
        binding.ivAward.load(item.picture)
        // The maximum is set before the progress, so num is applied against the new limit; a null
        // maxNum gives a limit of 0.
        binding.progressBar.maxValue = item.maxNum ?: 0
        binding.progressBar.setProgressValue(item.num)
        // Unlike the bar, the text keeps a null maxNum as is: 5 of 10 reads "5/10", while 5 of
        // null reads "5/null".
        binding.tvProgress.text = "%s/%s".format(item.num, item.maxNum)
    }
}
