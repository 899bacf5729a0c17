/*
 * Shows a full-width dialog that lists tappable hint rows for one of two currency types. Each row
 * opens a page and closes the dialog. setType picks a builder that sets the title and description,
 * registers one row per add method on the brv list, and finishes with buildLinear. The companion
 * helpers call show() before setType, so the binding is filled only after the dialog has been
 * shown. They also send a tracking event when a non-empty label is passed.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.binaryfork.spanny.Spanny
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.event.TipsJarEvent
import com.solnevik.sleep.databinding.DialogCurrencyHintBinding
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.challenge.SquareActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import me.simple.ktx.click
import org.greenrobot.eventbus.EventBus

class CurrencyHintDialog(context: Context) : ViewBindingDialog<DialogCurrencyHintBinding>(context) {
    override fun initViewBinding(): DialogCurrencyHintBinding {
        return DialogCurrencyHintBinding.inflate(layoutInflater)
    }

    override fun initView() {
        with(binding) {
            ivClose.click {
                dismiss()
            }
        }
    }

    /**
     * Only TYPE_GOLD is tested. TYPE_CAT_PAW and any other int fall through to the cat-paw list.
     */
    fun setType(type: Int) {
        when(type) {
            TYPE_GOLD -> {
                buildGold()
            }
            else -> {
                buildCatPaw()
            }
        }
    }

    private fun buildGold() {
        binding.apply {
            tvTitle.text = context.getString(R.string.currency_hint_title1)
            tvDesc.text = context.getString(R.string.currency_hint_content1)

            // The rows are registered in this order: the highlighted row, then sleep, challenge
            // and tips jar. That gives four rows here against three in buildCatPaw, which has no
            // tips-jar row.
            addGoldItem()
            addSleepItem()
            addChallengeItem()
            addTipsJarsItem()
            // Runs only after every row has been registered, so the list is built from the full
            // set.
            render()
        }
    }

    private fun buildCatPaw() {
        binding.apply {
            tvTitle.text = context.getString(R.string.currency_hint_title2)
            tvDesc.text = context.getString(R.string.currency_hint_content2)

            addCatPawItem()
            addSleepItem()
            addChallengeItem()
            render()
        }
    }

    /**
     * This is the highlighted row. It has a white right-hand label, its own arrow drawable and its
     * own background, which the plain rows never set. Tapping it opens DonateActivity with this
     * row's source label.
     */
    private fun addGoldItem() {
        binding.brv.register(R.layout.item_currency_hint_dialog)
            .onBind {
                it.getView<TextView>(R.id.tvItem)?.apply {
                    // Joins three string resources into one text. The middle one is coloured
                    // #FFEDA1 and the outer two are white.
                    text = Spanny()
                        .append(context.getString(R.string.vip_can_get), ForegroundColorSpan(Color.WHITE))
                        .append(context.getString(R.string.more), ForegroundColorSpan(Color.parseColor("#FFEDA1")))
                        .append(context.getString(R.string.gold_coin), ForegroundColorSpan(Color.WHITE))
                }

                it.getView<TextView>(R.id.tvRight)?.apply {
                    text = context.getString(R.string.currency_hint_discount)
                    setTextColor(Color.WHITE)
                }

                it.getView<ImageView>(R.id.ivArrow)?.apply {
                    setImageResource(R.drawable.ic_currency_hint_dialog_arrows_2)
                }

                // getView returns a nullable view, so the safe call skips styling when the layout
                // lacks that id.
                it.getView<View>(R.id.itemView)?.apply {
                    setBackgroundResource(R.drawable.ic_currency_hint_dialog_item_2)
                }
            }
            .onItemClick {
                DonateActivity.start(context, "TipAcquisition")
                dismiss()
            }
    }

    /**
     * Matches the gold row's styling, but uses the cat-coin string and a different source label
     * for DonateActivity.
     */
    private fun addCatPawItem() {
        binding.brv.register(R.layout.item_currency_hint_dialog)
            .onBind {
                it.getView<TextView>(R.id.tvItem)?.apply {
                    text = Spanny()
                        .append(context.getString(R.string.vip_can_get), ForegroundColorSpan(Color.WHITE))
                        .append(context.getString(R.string.more), ForegroundColorSpan(Color.parseColor("#FFEDA1")))
                        .append(context.getString(R.string.cat_coin), ForegroundColorSpan(Color.WHITE))
                }

                it.getView<TextView>(R.id.tvRight)?.apply {
                    text = context.getString(R.string.currency_hint_discount)
                    setTextColor(Color.WHITE)
                }

                it.getView<ImageView>(R.id.ivArrow)?.apply {
                    setImageResource(R.drawable.ic_currency_hint_dialog_arrows_2)
                }

                it.getView<View>(R.id.itemView)?.apply {
                    setBackgroundResource(R.drawable.ic_currency_hint_dialog_item_2)
                }
            }
            .onItemClick {
                DonateActivity.start(context, "GoldAcquisition")
                dismiss()
            }
    }

    private fun addSleepItem() {
        binding.brv.register(R.layout.item_currency_hint_dialog)
            .onBind {
                it.getView<TextView>(R.id.tvItem)?.apply {
                    // Inside apply, a bare context would be the TextView's context. The qualifier
                    // uses the dialog's context instead.
                    text = this@CurrencyHintDialog.context.getString(R.string.complete_sleep_can_get)
                }
            }
            .onItemClick {
                // This row dismisses before navigating, while the other rows start their page
                // first and dismiss afterwards.
                dismiss()
                RouterHelper.startToMain()
            }
    }

    private fun addChallengeItem() {
        binding.brv.register(R.layout.item_currency_hint_dialog)
            .onBind {
                it.getView<TextView>(R.id.tvItem)?.apply {
                    text = this@CurrencyHintDialog.context.getString(R.string.join_daily_challenge_get)
                }
            }
            .onItemClick {
                SquareActivity.start(context)
                dismiss()
            }
    }

    private fun addTipsJarsItem() {
        binding.brv.register(R.layout.item_currency_hint_dialog)
            .onBind {
                it.getView<TextView>(R.id.tvItem)?.apply {
                    text = this@CurrencyHintDialog.context.getString(R.string.receive_tip_earnings)
                }
            }
            .onItemClick {
                // DreamHostelActivity is started only when it is not already on top, so tapping
                // from inside it does not stack a second copy.
                if (ActivityUtils.getTopActivity()::class.java != DreamHostelActivity::class.java) {
                    DreamHostelActivity.start(context)
                }
                dismiss()
                // EventBus keeps a sticky event, so a subscriber that registers after this post
                // still receives TipsJarEvent.
                EventBus.getDefault().postSticky(TipsJarEvent())
            }
    }

    private fun render() {
        binding.brv.buildLinear()
    }

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun setWidth(): Int {
        return -1
    }

    companion object {
        const val TYPE_CAT_PAW = 2
        const val TYPE_GOLD = 1

        /**
         * Tracks "CA.Tip.Show" with the label. A null or empty label skips tracking but still
         * shows the dialog.
         */
        fun showGold(context: Context, eventLabel: String? = null) {
            CurrencyHintDialog(context).apply {
                show()
                setType(TYPE_GOLD)
                if (!eventLabel.isNullOrEmpty()) {
                    TrackHelper.onEvent("CA.Tip.Show", eventLabel)
                }
            }
        }

        /**
         * Same flow as showGold, but it fills the cat-paw list and tracks "CA.Glod.Show".
         */
        fun showCatPaw(context: Context, eventLabel: String? = null) {
            CurrencyHintDialog(context).apply {
                show()
                setType(TYPE_CAT_PAW)
                if (!eventLabel.isNullOrEmpty()) {
                    TrackHelper.onEvent("CA.Glod.Show", eventLabel)
                }
            }
        }
    }
}
