/*
 * Binds one inventory entry: picture, dotted name, in-use background, a count badge and an
 * optional validity period. Count and validity visibility are set on every path, so recycled rows
 * drop the previous item's state.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PackageDataResult
import com.solnevik.sleep.databinding.ItemDormitoryPackageBinding
import com.solnevik.sleep.helpers.FmtHelper
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.nets.NetHelper
import me.simple.ktx.gone
import me.simple.ktx.visible

class DormitoryPackageItemBinder :
    ViewBindingItemBinder<PackageDataResult.DetailsData, ItemDormitoryPackageBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDormitoryPackageBinding {
        return ItemDormitoryPackageBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDormitoryPackageBinding>,
        binding: ItemDormitoryPackageBinding,
        item: PackageDataResult.DetailsData
    ) {
        binding.ivBg.load(item.picture)
        binding.tvName.text = "·%s·".format(item.name)
        // A null isUse counts as not in use.
        if (item.isUse == true) {
            binding.ivBg.setBackgroundResource(R.drawable.ic_dormitory_package_used)
        } else {
            binding.ivBg.setBackgroundResource(R.drawable.ic_dormitory_package_normal)
        }

        val num = item.num.orDefault(0)

        // A count of 0 hides the badge; above 99 it is capped, e.g. 150 shows "99+" while 42 shows
        // "42".
        if (num == 0) {
            binding.tvNum.gone()
        } else {
            binding.tvNum.visible()
            binding.tvNum.text = if (num > 99) {
                "%s+".format(99)
            } else {
                num.toString()
            }
        }
        // This check must run after the count logic, because it overrides the badge visibility set
        // there for avatar borders and bubbles.
        val type = item.type.orDefault(PackageDataResult.TYPE_PROP)

        //这两种类型不显示个数
        if (type == PackageDataResult.TYPE_AVATAR_BORDER || type == PackageDataResult.TYPE_BUBBLE) {
            binding.tvNum.gone()
        }
        //是否显示有效期
        if (!item.overdueTime.isNullOrEmpty() && item.overdueType != 0) {
            // Reached only for a non-empty overdueTime and an overdueType other than 0, null
            // included; a formatting failure goes to NetHelper.showError instead of crashing the
            // bind.
            kotlin.runCatching {
                binding.tvValidity.visible()
                binding.tvValidity.text = FmtHelper.overdueTime(item.overdueTime)
            }.getOrElse {
                NetHelper.showError(it)
            }

        } else {
            binding.tvValidity.gone()
        }

    }
}
