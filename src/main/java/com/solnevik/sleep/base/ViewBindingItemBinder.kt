/*
 * Item binder base: onCreateViewHolder wraps the subclass binding in a ViewBindingHolder, and each
 * bind attaches a click handler before delegating to the subclass's three-argument
 * onBindViewHolder with the holder's binding.
 */
package com.solnevik.sleep.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import me.simple.ktx.click

abstract class ViewBindingItemBinder<T, B : ViewBinding> :
    ItemViewBinder<T, ViewBindingHolder<B>>() {

    var onItemClick: ((T, Int) -> Unit)? = null

    abstract fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): B

    abstract fun onBindViewHolder(holder: ViewBindingHolder<B>, binding: B, item: T)

    override fun onCreateViewHolder(inflater: LayoutInflater,
            parent: ViewGroup): ViewBindingHolder<B> {
        val binding = initViewBinding(inflater, parent)
        return ViewBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<B>,
            item: T) {
        // Re-set on every bind so the handler captures the current item; the position is read at
        // click time, not bind time, so it reflects later moves.
        holder.itemView.click {
            onItemClick?.invoke(item, holder.bindingAdapterPosition)
        }
        onBindViewHolder(holder, holder.binding, item)
    }
}
