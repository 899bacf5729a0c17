/*
 * Draws a horizontal row of maxNum icons whose images show an activity level. setActive rebuilds
 * the whole row each time. Every slot starts gray, then a level of 1 gives the first slot its
 * normal icon, and any other level turns the first slots hot, one per level.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.DormitoryActiveItem
import com.solnevik.sleep.databinding.ItemDormitoryActiveBinding

class DormitoryActiveView @JvmOverloads constructor(context: Context,attributeSet: AttributeSet?=null): RecyclerView(context,attributeSet) {
    inner class ItemBinder :  ViewBindingItemBinder<DormitoryActiveItem,ItemDormitoryActiveBinding>(){
        override fun initViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemDormitoryActiveBinding {
            return ItemDormitoryActiveBinding.inflate(inflater,parent,false)
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemDormitoryActiveBinding>,
            binding: ItemDormitoryActiveBinding,
            item: DormitoryActiveItem
        ) {
            binding.ivItem.setImageResource(item.resId)
        }

    };
    private val items= mutableListOf<DormitoryActiveItem>()
    private val _adapter= MultiTypeAdapter(items);
    private val maxNum=4   //图标最多几个
    init {
        _adapter.register(DormitoryActiveItem::class.java,ItemBinder())
        layoutManager=LinearLayoutManager(context,HORIZONTAL,false)
        adapter=_adapter
    }

    fun setActive(active:Int){
        this.items.clear();
      // New item objects are created on each call, so icon changes below never carry over from a
      // previous level.
      for(index in 0 until maxNum){
          items.add(DormitoryActiveItem(R.drawable.ic_dormitory_active_gray))
      }
        // For example, active 3 turns slots 0 to 2 hot and leaves slot 3 gray. Active 0 or less
        // leaves all slots gray, and anything above maxNum turns all four hot. Only a level of
        // exactly 1 uses the normal icon instead of the hot one.
        when(active){
            1->{
                items[0].apply { resId= R.drawable.ic_dormitory_active_normal }
            }
            else->{
                items.forEachIndexed { index, _ ->
                         if(index<=active-1){
                             items[index].apply { resId= R.drawable.ic_dormitory_active_hot }
                         }
                }
            }
        }
        _adapter.notifyDataSetChanged()
    }
}
