/*
 * Confirmation dialog for buying one store item: the item travels through the fragment arguments
 * as a Parcelable and fills the prompt, price, pay-type icon and optional tip-jar bonus line.
 * Confirming calls buy, which sends the purchase on the IO dispatcher inside a loading wrapper,
 * then closes the dialog. On success it toasts, hands the item to onBuySuccess and posts an
 * UpdateHostelEvent. Create it through newInstance so the arguments exist before onViewCreated
 * reads them.
 */
package com.solnevik.sleep.pages.store.dialogs

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.req.BuyMaterialsBody
import com.solnevik.sleep.beans.resp.MallDetailResult
import com.solnevik.sleep.databinding.DialogBuyMaterialsBinding
import com.solnevik.sleep.dialogs.TopCatDialog
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.visible

/**
 * 商店 购买材料 弹窗
 */
class BuyMaterialsDialog : TopCatDialog() {

    companion object {
        private const val EXTRA_DATA = "extra_data"
        fun newInstance(item: MallDetailResult.DetailsData): BuyMaterialsDialog {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA, item)
            val dialog = BuyMaterialsDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Read once from the arguments; null if they lack the item.
     */
    private val data by lazy { arguments?.getParcelable<MallDetailResult.DetailsData>(EXTRA_DATA) }

    /**
     * Set by the caller; invoked only after a successful response.
     */
    var onBuySuccess: ((MallDetailResult.DetailsData) -> Unit)? = null

    /**
     * Inflated against binding.root without attaching, so setContentView can place it.
     */
    private val contentBinding: DialogBuyMaterialsBinding by lazy {
        DialogBuyMaterialsBinding.inflate(layoutInflater, binding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        contentBinding.tvDesc.text = String.format("确认要购买%s吗？需要花费:", data?.name)
        contentBinding.tvCoinNum.text = data?.price.toString()
        // payType 1 shows the cat icon; any other value, null included, shows the coin icon.
        if (data?.payType == 1) {
            contentBinding.ivCoin.setImageResource(R.drawable.ic_pay_type_cat)
        } else {
            contentBinding.ivCoin.setImageResource(R.drawable.ic_pay_type_coin)
        }
        // orDefault(0) turns null into 0, keeping the line hidden; a value of 15 shows "15%"
        // through the escaped %%.
        if (data?.tipOutputPer.orDefault(0) != 0) {
            contentBinding.tvAddition.visible()
            contentBinding.tvAddition.text = String.format("小费罐收益提高%s%%", data?.tipOutputPer)
        }
        setLeftText("再看看", onClick = {
            dismiss()
        })
        setRightText("结账", onClick = {
            buy(data?.id)
            dismiss()
        })
    }

    private fun buy(id: Long?) {
        // Without an id no request is made.
        id ?: return
        val body = BuyMaterialsBody(id)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.buy(body)
            }
            // On failure the server message is shown and the callback and event are skipped.
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast("购买成功")
            onBuySuccess?.invoke(data!!)
            postEvent(UpdateHostelEvent())
            dismiss()

        }
    }
}
