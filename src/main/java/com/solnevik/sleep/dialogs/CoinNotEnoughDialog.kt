/*
 * Shows a dialog telling the user they lack gold coins or cat coins, with one button to close it
 * and one to open DonateActivity. The companion helpers create the dialog, call show() and then
 * showViewByType, which records the type and sets the title and description. When the helpers get
 * a non-empty event label, they also send a tracking event. The stored type later picks the label
 * passed to DonateActivity.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogCoinNotEnoughBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity
import me.simple.ktx.click

class CoinNotEnoughDialog(context: Context) : ViewBindingDialog<DialogCoinNotEnoughBinding>(context) {

    /**
     * Defaults to TYPE_GOLD until showViewByType replaces it.
     */
    private var type:Int = TYPE_GOLD

    companion object {
        const val TYPE_GOLD = 1
        const val TYPE_CAT = 2

        fun showCatPaw(context: Context,eventLabel:String? = null) {
            CoinNotEnoughDialog(context)
                .apply {
                    show()
                    showViewByType(TYPE_CAT)
                    if (!eventLabel.isNullOrEmpty()){
                        TrackHelper.onEvent("CA.GlodDeficiency.Show",eventLabel)
                    }
                }
        }

        fun showGold(context: Context,eventLabel:String? = null) {
            CoinNotEnoughDialog(context)
                .apply {
                    show()
                    showViewByType(TYPE_GOLD)
                    if (!eventLabel.isNullOrEmpty()){
                        TrackHelper.onEvent("CA.TipDeficiency.Show",eventLabel)
                    }
                }
        }
    }

    override fun initViewBinding(): DialogCoinNotEnoughBinding {
        return DialogCoinNotEnoughBinding.inflate(layoutInflater)
    }

    override fun initView() {

        binding.apply {
            btnLeft.click { dismiss() }
            btnRight.click {
                // TYPE_GOLD maps to "TipDeficiency", the same name as the show event that showGold
                // sends. Every other type, including TYPE_CAT, maps to "GoldDeficiency".
                val eventLabel = if (type == TYPE_GOLD) {
                    "TipDeficiency"
                } else {
                    "GoldDeficiency"
                }
                DonateActivity.start(context,eventLabel)
                dismiss()
            }
        }

    }

    fun showViewByType(type:Int) {
        this.type = type
        // Any value other than TYPE_GOLD gets the cat coin title, and both types share the same
        // description.
        if (type == TYPE_GOLD) {
            binding.tvTitle.text = context.getString(R.string.your_gold_coin_not_enough)
        } else {
            binding.tvTitle.text = context.getString(R.string.your_cat_coin_not_enough)
        }
        binding.tvDesc.text = context.getString(R.string.coin_not_enough_content)
    }

}
