/*
 * Binds selectable white-noise entries in a MultiType list. Each row shows a name, a picture
 * loaded through Coil, a checked mark, a loading mark and a VIP badge, all set from the item's
 * flags. The binder hands each bind to the inner holder, which resets every one of these views, so
 * recycled rows keep nothing from the previous item. Row clicks go to the constructor callback
 * along with the holder, so the caller receives both the data and the row it was shown in.
 */
package com.solnevik.sleep.pages.music.binders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import coil.imageLoader
import coil.request.ImageRequest

import com.drakeet.multitype.ItemViewBinder
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.ItemOptionalWhiteNoiseBinding

import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible

class OptionalItemBinder(val onItemPlayClick: (item: WhiteNoiseResult.DetailsData, holder: VH) -> Unit) :
    ItemViewBinder<WhiteNoiseResult.DetailsData, OptionalItemBinder.VH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        return VH(ItemOptionalWhiteNoiseBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: VH, item: WhiteNoiseResult.DetailsData) {
        holder.bindItem(item)
    }

    /**
     * This is an inner class so that bindItem can reach the enclosing binder's onItemPlayClick.
     */
    inner class VH(binding: ItemOptionalWhiteNoiseBinding) :
        ViewBindingHolder<ItemOptionalWhiteNoiseBinding>(binding) {
        fun bindItem(item: WhiteNoiseResult.DetailsData) {
            with(binding) {
                tvItem.text = item.name
                val url = item.picture
                // A new image request is enqueued on every bind. The picture URL is passed as it
                // is and loaded asynchronously into ivItem.
                ivItem.let { v ->
                    v.context.imageLoader.enqueue(ImageRequest.Builder(v.context).data(url)
                        .target(v).build())
                }
                // isPlaying and isLoading are checked separately, so the checked mark and the
                // loading mark can both show at once.
                if (item.isPlaying) {
                    checkedItem()
                } else {
                    unCheckedItem()
                }

                // The loading mark is hidden with invisible, which keeps its space. The unchecked
                // mark uses gone, which gives its space up.
                if (item.isLoading) {
                    showLoading()
                } else {
                    showLoaded()
                }
                ivVip.isVisible = item.isVip

                // The listener is set again on each bind so it captures the current item. The
                // holder is passed as this@VH because plain this inside with(binding) refers to
                // the binding.
                itemView.singleClick {
                    onItemPlayClick(item, this@VH)
                }
            }
        }

        private fun showLoading() {
            with(binding.ivLoading) {
                visible()
            }
        }

        private fun showLoaded() {
            with(binding.ivLoading) {
                invisible()
            }
        }

        private fun checkedItem() {
            with(binding.ivChecked) {
                visible()
            }
        }

        private fun unCheckedItem() {
            with(binding.ivChecked) {
                gone()
            }
        }
    }
}
