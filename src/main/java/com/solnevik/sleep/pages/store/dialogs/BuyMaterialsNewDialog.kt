/*
 * Shows a purchase dialog for one store item. newInstance stores the item in the fragment
 * arguments, the lazy data property reads it back, and onViewCreated fills in the price, any VIP
 * discount, the bonus and the ownership counts, then wires two buttons based on the unlock and VIP
 * state. Paying calls buy, which sends the request on the IO dispatcher and then shows an error,
 * shows the coin-shortage dialog, or notifies onBuySuccess and UpdateHostelEvent subscribers
 * before closing.
 */
package com.solnevik.sleep.pages.store.dialogs

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.binaryfork.spanny.Spanny
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.req.BuyMaterialsBody
import com.solnevik.sleep.beans.resp.MallDetailResult
import com.solnevik.sleep.databinding.DialogBuyMaterialsNewBinding
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.eventbus.postEvent

class BuyMaterialsNewDialog : ViewBindingDialogFragment<DialogBuyMaterialsNewBinding>() {

    /**
     * Invoked only after a successful purchase, with the item shown here; as a plain property it
     * is not restored if the fragment is recreated.
     */
    var onBuySuccess: ((MallDetailResult.DetailsData) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBuyMaterialsNewBinding {
        return DialogBuyMaterialsNewBinding.inflate(inflater, container, false)
    }

    /**
     * Resolved on first access in onViewCreated; it is null if the dialog was built without
     * newInstance.
     */
    private val data: MallDetailResult.DetailsData? by lazy { arguments?.getParcelable(EXTRA_DATA) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivMaterial.load(data?.picture)
        binding.tvMaterialPrice.text = data?.price.toString()
        //有会员折扣 且用户不是非会员时显示折扣价
        val vipDiscount:Int? = if (data?.vipDiscount != null && UserHelper.user?.isVip != false) {
            data?.vipDiscount ?: 10
        } else {
            null
        }
        if (vipDiscount != null) {
            binding.ivPriceLine.visible()
            binding.tvVipDisCount.visible()
            binding.tvVipDisCount.text = String.format(getString(R.string.material_discount), vipDiscount)
            // The discount is given in tenths and whole-number division truncates: price 15 at
            // discount 7 gives 105 / 10 = 10, while price 100 at 8 gives 80.
            binding.tvPrice.text = (((data?.price ?: 0)* vipDiscount) / 10).toString()
        } else {
            binding.ivPriceLine.gone()
            binding.tvVipDisCount.gone()
            binding.tvPrice.text = data?.price.toString()
        }

        binding.tvDesc.text = String.format(
            App.get().getString(R.string.cashier_desk_content),  data?.name
        )

        // payType 1 selects the cat icon; any other value, including null, uses the coin icon.
        if (data?.payType == 1) {
            binding.ivMaterialType.setImageResource(R.drawable.ic_pay_type_cat)
            binding.ivPayType.setImageResource(R.drawable.ic_pay_type_cat)
        } else {
            binding.ivMaterialType.setImageResource(R.drawable.ic_pay_type_coin)
            binding.ivPayType.setImageResource(R.drawable.ic_pay_type_coin)
        }
        if((data?.tipOutputPer ?: 0) != 0){
            // The percent is appended after the tip text, so tipOutputPer 5 shows the tip text
            // followed by "+5%"; a value of zero or null hides the line.
            binding.tvAddition.text = String.format(getString(R.string.tip) + "+%s%%",data?.tipOutputPer)
            binding.tvAddition.visible()
        }else{
            binding.tvAddition.gone()
        }
        binding.tvTotalNum.text = Spanny()
            .append("${App.get().getString(R.string.already_owned)}:", ForegroundColorSpan(Color.WHITE))
            .append((data?.payNum ?: 0).toString(), ForegroundColorSpan(Color.parseColor("#FDDD91")))

        // The not-dressed count is owned minus used, with missing values taken as 0; for example,
        // payNum 3 and useNum 1 shows 2.
        binding.tvUnUseNum.text =
            Spanny().append(
                "${getString(R.string.not_dress_up)}:",
                ForegroundColorSpan(Color.WHITE)
            ).append(
                ((data?.payNum ?: 0) - (data?.useNum ?: 0)).toString(),
                ForegroundColorSpan(Color.parseColor("#FDDD91"))
            )
        //已经解锁 并且 isPay 为真
        if (data?.isUnlock != false && data?.isPay != false) {
            binding.btnLeft.text = App.get().getString(R.string.buy_material_cancel)
            binding.btnLeft.click {
                dismiss()
                TrackHelper.onEvent("G.CashierRe.Click")
            }

            binding.btnRight.visible()
            if (data?.isVipItems == true) {
                // Only an explicit false sends the user to the donate screen; an unknown user
                // falls through to normal payment.
                if (UserHelper.user?.isVip == false) {
                    binding.ivVipIcon.visible()
                    binding.tvRight.text = getString(R.string.vip_pay)
                    binding.btnRight.singleClick {
                        DonateActivity.start(requireActivity(), "ExclusiveGoods")
                        dismiss()
                    }
                    // Returning here keeps the pay handler below from replacing this click handler
                    // and leaves the VIP icon visible.
                    return
                }
            }
            binding.ivVipIcon.gone()
            binding.tvRight.text = getString(R.string.pay)
            binding.btnRight.click {
                buy(data?.id)
                TrackHelper.onEvent("G.CashierCheck.Click")
            }
        } else {

            // A locked or unpayable item gets only a close button.
            binding.btnLeft.text = getString(R.string.rank_deficient)
            binding.btnRight.gone()

            binding.btnLeft.click {
                dismiss()
            }
        }
    }

    private fun buy(id: Long?) {
        // A missing id ends the call silently, with no request and no feedback.
        if (id == null) return
        val body = BuyMaterialsBody(id)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.buy(body)
            }
            //如果货币不足
            if (result.coinNotEnough()) {
                // The shortage dialog is shown on the top activity because this dialog is
                // dismissed right after.
                DialogHelper.showCoinNotEnoughDialog(ActivityUtils.getTopActivity(), result, "商城")
                dismiss()
                return@launchWithLoading
            }
            if (result.respIsFail()) {
                // A plain failure leaves this dialog open so the user can try again.
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast(getString(R.string.pay_success))
            // data cannot be null here, because buy only runs with a non-null data?.id.
            onBuySuccess?.invoke(this@BuyMaterialsNewDialog.data!!)
            postEvent(UpdateHostelEvent())
            dismiss()
        }
    }

    companion object {
        private const val EXTRA_DATA = "extra_data"
        /**
         * The item goes into the arguments bundle so that it survives fragment recreation and
         * feeds the lazy data property.
         */
        fun newInstance(item: MallDetailResult.DetailsData): BuyMaterialsNewDialog {
            val args = Bundle()
            args.putParcelable(EXTRA_DATA, item)
            val dialog = BuyMaterialsNewDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
