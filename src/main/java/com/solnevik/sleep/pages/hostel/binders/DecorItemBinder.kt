/*
 * Binds one decoration entry into an ItemDecorBinding row. initViewBinding inflates the row
 * without attaching it to the parent. onBindViewHolder fills in the name, queues the picture on
 * Coil's image loader, shows the remaining count and shows or hides the tip bonus line.
 */
package com.solnevik.sleep.pages.hostel.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DecorResult
import com.solnevik.sleep.databinding.ItemDecorBinding
import com.solnevik.sleep.ktx.orDefault
import me.simple.ktx.gone
import me.simple.ktx.visible

class DecorItemBinder : ViewBindingItemBinder<DecorResult.DetailsData, ItemDecorBinding>() {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDecorBinding>,
        binding: ItemDecorBinding,
        item: DecorResult.DetailsData
    ) {
        binding.run {

            // Wraps the name in middle dots, so a name of Lamp shows as ·Lamp·.
            tvName.text = String.format("·%s·", item.name)

            Coil.imageLoader(ivItem.context).enqueue(
                ImageRequest.Builder(ivItem.context).data(item.picture).target(ivItem).build()
            )

            // 剩余可用数量
            tvNum.text = (item.num - item.useNum).toString()
            // The count is shown for every item, for example num 5 with useNum 2 shows 3.
            tvNum.visible()

            // orDefault(0) is applied to tipOutputPer before the zero check. When the check fails,
            // gone hides the bonus line so it takes no space in the row.
            if (item.tipOutputPer.orDefault(0) != 0) {
                tvAddition.visible()
                tvAddition.text = App.get().getString(R.string.tip).run {
                    // The tip string becomes the prefix and %% prints a literal percent sign, so
                    // tipOutputPer 15 gives the tip string followed by +15%.
                    String.format("$this+%s%%", item.tipOutputPer)
                }
            } else {
                tvAddition.gone()
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDecorBinding {
        return ItemDecorBinding.inflate(inflater, parent, false)
    }

}
