/*
 * Shows a vertical, snapping list of strings and reports whichever one settles at the snap point.
 * LinearSnapHelper picks the child nearest the center, and getItem and getItemIndex both ask it
 * for that child and map it back to an adapter position. Callers learn the selection through
 * onItemSelected. It fires when scrolling goes idle, and the step methods also fire it directly
 * when they jump between the two ends without animation. setData must supply items before the step
 * methods have anything to move through.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemDatePickerBinding

class DatePickerView @JvmOverloads constructor(context: Context,attributeSet: AttributeSet?=null):RecyclerView(context,attributeSet) {
    inner class ItemBinder : ViewBindingItemBinder<String,ItemDatePickerBinding>() {
        override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDatePickerBinding {
            return  ItemDatePickerBinding.inflate(inflater,parent,false);
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemDatePickerBinding>,
            binding: ItemDatePickerBinding,
            item: String
        ) {
            binding.tvItem.text=item
        }

    }
    private val items= mutableListOf<String>()
    private val mAdapter= MultiTypeAdapter(items)
    private val snapHelper= LinearSnapHelper()
    public var onItemSelected:((String)->Unit)?=null
    init {
        mAdapter.register(String::class.java, ItemBinder())
        layoutManager = LinearLayoutManager(context)
        adapter=mAdapter
        snapHelper.attachToRecyclerView(this)
    }
    /**
     * Replaces the list in place. The adapter holds this same list object, so a full refresh is
     * enough to show the new data.
     */
    public fun setData(data:List<String>){
        items.clear()
        items.addAll(data)
        adapter?.notifyDataSetChanged()
    }
    public fun getItem():String{
        val snapView= snapHelper.findSnapView(layoutManager)
        // When the snap helper finds no snap view, for example while the list is empty, an empty
        // string is returned instead of an item.
        return if(snapView == null){
            ""
        }else{
            val position= this.getChildAdapterPosition(snapView)
            return items[position]
        }
    }
    public fun getItemIndex():Int{
        val snapView= snapHelper.findSnapView(layoutManager)
        // -1 means there is no snap view. Both step methods check for it and then do nothing.
        return if(snapView == null){
            -1
        }else{
            this.getChildAdapterPosition(snapView)
        }
    }
    fun scrollToNext(){
        val itemIndex=getItemIndex()
        if(itemIndex==-1){
            return
        }
        // Wraps around: from the last item it jumps without animation to the first, otherwise it
        // animates one step forward. A jump changes no scroll state, so it reports the item itself.
        if(itemIndex>=items.size-1){
            this.scrollToPosition(0)
            onItemSelected?.invoke(items[0])
        }else {
            this.smoothScrollToPosition(itemIndex+1)
        }
    }
    fun scrollToPrevious(){
        val itemIndex=getItemIndex()
        if(itemIndex==-1){
            return
        }
        // Mirrors scrollToNext. The first item wraps to the last with an immediate jump and a
        // direct report, and any other item animates one step back and is reported later through
        // onScrollStateChanged.
        if(itemIndex<=0){
            this.scrollToPosition(items.size-1)
            onItemSelected?.invoke(items[items.size-1])
        }else {
            this.smoothScrollToPosition(itemIndex-1)
        }
    }
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // State 0 is RecyclerView's idle state. The callback fires once a drag, fling or smooth
        // scroll has settled, and it reports whatever the snap helper then finds.
        if(state == 0){
            onItemSelected?.invoke(getItem())
        }
    }
}
