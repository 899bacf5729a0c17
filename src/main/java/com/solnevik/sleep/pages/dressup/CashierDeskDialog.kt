/*
 * A full-screen bottom dialog that lists clothing items, lets the user toggle each item's
 * selection and shows the summed prices of the selected ones, split by pay type. initView starts a
 * background request for the balance figures, wires the close button and the row binder, and
 * attaches the list. setData replaces the list and recomputes the totals. setOnSaveClick collects
 * the ids of selected items, dismisses the dialog and hands the ids on. Dismissing hides the
 * balance views, cancels the request and delays the real dismissal by 50 ms.
 */
package com.solnevik.sleep.pages.dressup

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingBottomDialog
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.databinding.DialogCashierDeskBinding
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dressup.binders.CashierDeskItemBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone

class CashierDeskDialog(context: Context) :
    ViewBindingBottomDialog<DialogCashierDeskBinding>(context) {

    /**
     * Called on every row tap before the item's isUse flag is flipped, so the callback still sees
     * the old value.
     */
    var onItemClick: ((item: MyClothesResult.TypeData.DetailsData, position: Int) -> Unit)? = null
    /**
     * The adapter's backing list is changed in place, so each change must be followed by a notify
     * call.
     */
    private val mItems: MutableList<MyClothesResult.TypeData.DetailsData> = mutableListOf()
    private val mAdapter = MultiTypeAdapter(mItems)

    override fun setWidth(): Int {
        return MATCH_PARENT
    }

    override fun setHeight(): Int {
        return MATCH_PARENT
    }

    override fun initViewBinding(): DialogCashierDeskBinding {
        return DialogCashierDeskBinding.inflate(layoutInflater)
    }

    override fun initView() {
        getGoldNum()
        binding.root.postDelayed(object : Runnable {
            override fun run() {

            }

        }, 500)
        binding.ivClose.click {
            dismiss()
        }
        val itemBinder = CashierDeskItemBinder()
        // A tap runs the outer callback, flips the selection, redraws only that row and then
        // recomputes the totals.
        itemBinder.onItemClick = { item, position ->
            onItemClick?.invoke(item, position)
            item.isUse = !item.isUse
            mAdapter.notifyItemChanged(position)
            computePrice()
        }
        mAdapter.register(
            MyClothesResult.TypeData.DetailsData::class.java,
            itemBinder
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
    }

    fun setData(items: List<MyClothesResult.TypeData.DetailsData>) {
        mItems.clear()
        mItems.addAll(items)
        mAdapter.notifyDataSetChanged()
        computePrice()
    }

    /**
     * Each call replaces the save button's click listener.
     */
    fun setOnSaveClick(block: ((List<Int>) -> Unit)) {
        binding.btnSave.click {
            // Example: for ids 3, 5 and 7 where only 5 and 7 are selected, the block receives [5,
            // 7].
            val choseIds =
                mItems.filter { it.isUse }.map { it.id }.toList()
            dismiss()
            block?.invoke(choseIds)
        }
    }


    /**
     * Example: selected items with payType 1 at price 10, payType 0 at 20 and payType 2 at 5 give
     * cat paw 10 and gold 25, because every payType other than 1 counts as gold.
     */
    private fun computePrice() {
        val choseItems = mItems.filter { it.isUse }
        val hasVip = choseItems.any { it.isVipItems }
        var goldPrice = 0
        var catPawPrice = 0
        for (item in choseItems) {
            if (item.payType == 1) {
                catPawPrice += item.price
            } else {
                goldPrice += item.price
            }
        }
        binding.tvGoldPrice.text = goldPrice.toString()
        binding.tvCatPrice.text = catPawPrice.toString()
        binding.viewHasVip.visibility = if (hasVip) View.VISIBLE else View.GONE

    }

    override fun dismiss() {
        // Runs first, so the request is cancelled and the views are hidden before super.dismiss is
        // posted on the root view's queue.
        close()
        binding.root.postDelayed({ kotlin.run { super.dismiss() } }, 50L);

    }

    private fun close() {
        binding.catPawTextView.gone()
        binding.goldTextView.gone()
        job?.cancel()
    }

    /**
     * Kept so that close can cancel the balance request; it is null until getGoldNum runs.
     */
    private var job: Job? = null
    private fun getGoldNum() {
        //使用CoroutineExceptionHandler异常处理者捕捉协程异常
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

        //使用传入的异常处理者创建一个协程作用域
        val coroutineScope =
            CoroutineScope(Dispatchers.IO + coroutineExceptionHandler)

        // The network call runs on IO and the view writes switch to Main; a thrown exception goes
        // to the empty handler and leaves the views unchanged.
        job = coroutineScope.launch {
            val goldNumResult = ApiHelper.hostelApi.getGoldNum()

            withContext(Dispatchers.Main) {
                // A failed result returns without touching the views; otherwise data is asserted
                // non-null.
                if (goldNumResult.isFailure()) return@withContext

                val result = goldNumResult.data!!
                binding.catPawTextView.text = result.goldNum.toString()
                binding.goldTextView.text = result.tipNum.toString()
            }
        }
    }

}
