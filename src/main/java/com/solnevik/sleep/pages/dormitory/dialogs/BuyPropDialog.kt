/*
 * Shows a confirmation dialog for buying one shop item. newInstance stores the item as a
 * Parcelable argument, which the lazy data property reads back. onViewCreated fills in the
 * picture, price, name, description and validity text from that item. The right button sends the
 * item id to the dormitory buy API and shows the result in a top toast. onBuySuccess is called
 * only when the response is not a failure.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.ShopDataResult
import com.solnevik.sleep.databinding.DialogBuyPropBinding
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone

class BuyPropDialog : ViewBindingDialogFragment<DialogBuyPropBinding>() {

    companion object {
        private const val EXTRA_DATA = "extra_data"

        /**
         * The item is passed in the arguments bundle instead of a constructor parameter, so data
         * can still read it after the fragment is recreated.
         */
        fun newInstance(item: ShopDataResult.DetailsData.TypeData): BuyPropDialog {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA, item)
            return BuyPropDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Lazy, so the arguments are read on first use, after newInstance has set them. If the dialog
     * was created without them, this is null and every field read from it below is null too.
     */
    private val data: ShopDataResult.DetailsData.TypeData? by lazy {
        arguments?.getParcelable(EXTRA_DATA)
    }

    /**
     * Set by the caller and run after the buy request's response is not a failure.
     */
    var onBuySuccess: (() -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBuyPropBinding {
        return DialogBuyPropBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivMaterial.load(data?.picture)

        binding.tvPrice.text = "${data?.price}"
        binding.tvDesc.text = String.format("确认要购买%s吗？", data?.name)
        binding.tvDesc2.text = data?.describe
        binding.tvAddition.gone()

        binding.btnLeft.click {
            dismiss()
        }
        binding.btnRight.click {
            buy(data?.id)
            dismiss()
        }

        // overdueType 0 picks the first label, and 1 formats overdueDays as a day count, so 7
        // gives "7天". Any other value picks the third label.
        val type = data?.overdueType.orDefault(0)
        val time = when (type) {
            0 -> "永久有效"
            1 -> String.format("%s天", data?.overdueDays)
            else -> "本月有效"
        }
        binding.tvValidity.text = String.format("有效期:%s", time)

    }

    private fun buy(id: Long?) {
        // A null id sends no request, for example when data is missing.
        id ?: return
        val body = LongIdBody(id)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.buy(body) }
            if (result.respIsFail()) {
                showTopToast(result.msg)
            } else {
                showTopToast("购买成功，记得去背包查看哦")
                onBuySuccess?.invoke()
                dismiss()
            }
        }
    }
}
