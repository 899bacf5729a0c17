/*
 * Binds one dormitory listing row from a DetailsData, including tag chips and an activity level.
 * Joining is reported through onJoinClick, and each bind builds a fresh nested adapter for the tag
 * list.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryListResult
import com.solnevik.sleep.databinding.ItemDormitoryBuildingBinding
import com.solnevik.sleep.ktx.orDefault
import me.simple.ktx.click

class DormitoryBuildingItemBinder :
    ViewBindingItemBinder<DormitoryListResult.DetailsData, ItemDormitoryBuildingBinding>() {

    //点击加入
    var onJoinClick: ((DormitoryListResult.DetailsData, Int) -> Unit)? = null


    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDormitoryBuildingBinding {
        return ItemDormitoryBuildingBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDormitoryBuildingBinding>,
        binding: ItemDormitoryBuildingBinding,
        item: DormitoryListResult.DetailsData
    ) {
        with(binding) {
            ivItem.loadAvatar(item.headimgurl)
            ivItem.loadBorder(item.pictureFrame)
            ivItem.loadMedal(item.titlePicture)
            tvItem.text = item.name
            tvTime.text = item.sleepTime
            // A null or empty announcement falls back to a fixed placeholder text.
            tvBrief.text = if (item.announcement.isNullOrEmpty()) {
                "当前未设寝室公告"
            } else {
                item.announcement
            }
            // Joins current and maximum members, e.g. 3 and 6 give "3/6".
            tvNum.text="%s/%s".format(item.userNowNum,item.userMaxNum)
            //是否显示密码锁
            tvNeedPwd.isVisible = item.isPassword == true
            // Replaced on every bind, and a null label list becomes empty, so a recycled row never
            // shows the previous dormitory's tags.
            val adapter = MultiTypeAdapter(item.labelStr ?: emptyList())
            adapter.register(String::class.java, LabelItemBinder())
            rvTag.adapter = adapter

            btnJoin.click {
                onJoinClick?.invoke(item, holder.bindingAdapterPosition)
            }
            //设置活跃度
            activeView.setActive(item.active.orDefault(0))


        }
    }
}
