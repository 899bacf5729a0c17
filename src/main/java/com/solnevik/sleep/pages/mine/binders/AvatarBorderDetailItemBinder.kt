/*
 * Binds one avatar-border detail card: the current user's avatar under the item's border, the item
 * name, a lock or in-use badge, and a bottom button. The badge and button are chosen from
 * isUnlock, isUse and sourceType. Owned items show validity text and, unless already in use, a
 * wear button. Unowned items show their description and, only for source type 1, an open-VIP
 * button. Taps go out through onOpenVipClick and onWearClick with the item and adapter position,
 * so the host decides the action.
 */
package com.solnevik.sleep.pages.mine.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.AvatarBorderResult.DetailsData
import com.solnevik.sleep.databinding.ItemAvatarBorderDetailBinding
import com.solnevik.sleep.helpers.FmtHelper
import com.solnevik.sleep.helpers.UserHelper
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.visible

class AvatarBorderDetailItemBinder : ViewBindingItemBinder<DetailsData, ItemAvatarBorderDetailBinding>() {

    /**
     * Both callbacks stay null until the host sets them; until then, taps do nothing because each
     * invoke is guarded.
     */
    var onOpenVipClick: ((details: DetailsData, position: Int) -> Unit)? = null
    var onWearClick: ((details: DetailsData, position: Int) -> Unit)? = null

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAvatarBorderDetailBinding {
        return ItemAvatarBorderDetailBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAvatarBorderDetailBinding>,
        binding: ItemAvatarBorderDetailBinding,
        item: DetailsData
    ) {

        // The avatar comes from the fetched user, not the item, so every card shows the same face
        // under a different border.
        UserHelper.fetchUser { user ->
            binding.avatarView.loadAvatar(user.headimgurl)
        }
        binding.avatarView.loadBorder(item.materialData)

        binding.tvName.text = item.name

        // Only true counts, so a null isUnlock is handled as not owned.
        if (item.isUnlock == true) {
            // 已拥有
            if (item.isUse == true) {
                binding.ivLock.visible()
                binding.ivLock.setImageResource(R.drawable.ic_border_detail_is_use)

                binding.btnBottom.invisible()
                // An empty handler replaces the listener from the row's previous binding; an
                // invisible button still keeps its space and its old click.
                binding.btnBottom.click { }
            } else {
                binding.ivLock.gone()

                binding.btnBottom.visible()
                binding.btnBottom.text = "立即装扮"
                binding.btnBottom.setBackgroundResource(R.drawable.btn_border_detail_wear)
                binding.btnBottom.click {
                    // The position is read at tap time, not bind time, so it follows any moves
                    // since binding.
                    onWearClick?.invoke(item, holder.bindingAdapterPosition)
                }
            }

            when (item.overdueType) {
                // 有效期 0 永久有效 1 自定义有效期 其余本月有效
                0 -> {
                    binding.tvDesc.text = "有效期:永久有效"
                }
                1 -> {
                    binding.tvDesc.text = FmtHelper.overdueTime(item.overdueTime)
                }
                else -> {
                    binding.tvDesc.text = "有效期:本月有效"
                }
            }
        } else {
            binding.tvDesc.text = item.describe

            // Only source type 1 gets an action; other values, including null, leave no usable
            // button.
            when (item.sourceType) {
                1 -> {
                    // 开启vip
                    binding.btnBottom.visible()
                    binding.btnBottom.setBackgroundResource(R.drawable.btn_border_detail_open_vip)
                    binding.btnBottom.text = "开通饲养员"
                    binding.btnBottom.click {
                        onOpenVipClick?.invoke(item, holder.bindingAdapterPosition)
                    }
                }
                else -> {
                    binding.btnBottom.invisible()
                    binding.btnBottom.click { }
                }
            }

            // 未拥有
            binding.ivLock.visible()
            // Every branch sets ivLock, so a recycled row never keeps the badge from its previous
            // item.
            binding.ivLock.setImageResource(R.drawable.ic_border_detail_lock)
        }
    }

}
