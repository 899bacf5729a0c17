/*
 * Binds recommended white-noise entries in a MultiType list. Each row shows a name, a cover loaded
 * via Coil, a VIP badge and one state button. The button icon follows the item's flags through
 * checkState, which ranks loading above playing above idle. Taps on the button go to
 * onPlayBtnClick with the item, its holder and the adapter position. checkState and showLoading
 * are public, so the button can be re-stated without a full rebind.
 */
package com.solnevik.sleep.pages.music.binders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import coil.imageLoader
import coil.request.ImageRequest

import com.drakeet.multitype.ItemViewBinder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.ItemWhiteNoiseRecommendBinding

import me.simple.ktx.click

class RecommendItemBinder : ItemViewBinder<WhiteNoiseResult.DetailsData, RecommendItemBinder.VH>() {

    /**
     * This is optional and can be set after construction. While it is null, taps on the state
     * button do nothing.
     */
    var onPlayBtnClick: ((item: WhiteNoiseResult.DetailsData, holder: VH, position: Int) -> Unit)? =
        null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        return VH(ItemWhiteNoiseRecommendBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: VH, item: WhiteNoiseResult.DetailsData) {
        holder.bindItem(item)
    }

    inner class VH(binding: ItemWhiteNoiseRecommendBinding) :
        ViewBindingHolder<ItemWhiteNoiseRecommendBinding>(binding) {
        fun bindItem(item: WhiteNoiseResult.DetailsData) {
            with(binding) {
                tvName.text = item.name
                val url = item.picture
                ivCover.let { v ->
                    v.context.imageLoader.enqueue(
                        ImageRequest.Builder(v.context).data(url).target(v).build()
                    )
                }
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // reflects later moves. It is RecyclerView.NO_POSITION (-1) if the holder no
                // longer has a position.
                ivState.click {
                    onPlayBtnClick?.invoke(item, this@VH, bindingAdapterPosition)
                }
                checkState(item)
                ivVip.isVisible = item.isVip
            }
        }

        /**
         * Loading takes precedence over playing. An item with both isLoading and isPlaying true
         * shows the loading icon, and an item with neither shows the play icon.
         */
        fun checkState(item: WhiteNoiseResult.DetailsData) {
            if (item.isLoading) {
                showLoading()
            } else if (item.isPlaying) {
                showPlaying()
            } else {
                showCanPlay()
            }
        }

        /**
         * Each state method clears any animation on ivState before swapping the icon, so an
         * animation running on the button does not carry over into the next state.
         */
        private fun showCanPlay() {
            with(binding.ivState) {
                clearAnimation()
                setImageResource(R.drawable.ic_play)
            }
        }

        fun showLoading() {
            with(binding.ivState) {
                clearAnimation()
                setImageResource(R.drawable.ic_loading_white_noise)
            }
        }

        private fun showPlaying() {
            with(binding.ivState) {
                clearAnimation()
                setImageResource(R.drawable.ic_pause)
            }
        }
    }


}
