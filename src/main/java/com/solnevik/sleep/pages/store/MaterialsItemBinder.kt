/*
 * Binds one store material entry into an inflated item row for a list adapter. Each bind loads the
 * icon, name and pay-type icon, then chooses a tag, a purchase state and an optional bonus label.
 * The tag is a custom label image when one exists, or else a VIP badge or a discount badge whose
 * text is left to onTagBind. The purchase state is locked, bought or priced.
 */
package com.solnevik.sleep.pages.store

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MallDetailResult
import com.solnevik.sleep.databinding.ItemMaterialsBinding
import com.solnevik.sleep.ktx.orDefault
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.visible

class MaterialsItemBinder : ViewBindingItemBinder<MallDetailResult.DetailsData, ItemMaterialsBinding>() {

    /**
     * Set by the owner and called only for non-VIP items without a label picture, after the
     * discount background is applied, so the caller supplies tvTag's text.
     */
    var onTagBind: ((ItemMaterialsBinding) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMaterialsBinding {
        return ItemMaterialsBinding.inflate(inflater,parent,false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemMaterialsBinding>,
        binding: ItemMaterialsBinding,
        item: MallDetailResult.DetailsData
    ) {

        binding.ivIcon.let {
            it.load(item.picture)
        }

        // For example, the name Moss is shown as ·Moss·.
        binding.tvItem.text = "·%s·".format(item.name)

       // A payType of 1 gets the cat icon, and every other value gets the coin icon.
       if(item.payType==1){
           binding.ivCoinType.setImageResource(R.drawable.ic_pay_type_cat)
       }else {
           binding.ivCoinType.setImageResource(R.drawable.ic_pay_type_coin)
       }

        if (item.labelPicture.isNullOrEmpty()) {
            if (item.isVipItems){
                binding.tvTag.visible()
                binding.tvTag.setBackgroundResource(R.drawable.ic_vip_commodity)
                binding.tvTag.text=App.context.getString(R.string.vip_exclusive)
                binding.ivTag.gone()
            }else{
                binding.tvTag.setBackgroundResource(R.drawable.ic_vip_discount)
                onTagBind?.invoke(binding)
                binding.tvTag.visible()
                binding.ivTag.gone()
            }
        } else {
            binding.tvTag.gone()
            //自定义商品标签
            binding.ivTag.visible()
            binding.ivTag.load(item.labelPicture)
        }

        if (item.isUnlock) {
            binding.viewLocked.gone();
            if (item.isPay) {
                // The item counts as bought once payNum equals maxNum. With maxNum 3, payNum 3
                // shows the bought view and payNum 1 shows the price.
                if (item.maxNum == item.payNum) {
                    //已购
                    binding.viewBought.visible()
                    binding.tvCoinNum.gone()
                    // Invisible rather than gone keeps the coin area's space in the layout.
                    binding.viewCoin.invisible()
                } else {
                    binding.viewBought.gone()
                    binding.viewCoin.visible()
                    binding.tvCoinNum.visible()
                    binding.tvCoinNum.text = item.price.toString()
                }
            } else {
                // When isPay is false, the unlocked entry shows the bought view with no price.
                binding.viewCoin.invisible();
                binding.viewBought.visible()
            }
        } else {
            binding.viewCoin.invisible();
            binding.viewBought.gone()
            binding.viewLocked.visible()
            binding.tvUnlockLevel.text = App.context.getString(R.string.item_materials_tag).format(item.unlockLevel)
        }

        // A null tipOutputPer counts as 0 and hides the label. A value of 15 shows +15%, because
        // %% formats as a literal percent sign.
        if(item.tipOutputPer.orDefault(0)==0){
            binding.tvAddition.gone()
        }
        else{
            binding.tvAddition.visible()
            binding.tvAddition.text="+%s%%".format(item.tipOutputPer)
        }

    }
}
