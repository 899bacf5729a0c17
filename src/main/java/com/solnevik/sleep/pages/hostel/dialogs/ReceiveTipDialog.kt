/*
 * Shows a dialog with the player's tip figures (amount so far, the ceiling and the hourly output)
 * and a button that claims the tip through the hostel API. The ReceiveTip data travels from
 * newInstance through the fragment arguments into the lazy data property, which the list row
 * binders read. A successful claim shows a toast, runs onReceive and then dismisses the dialog. A
 * failed claim leaves the dialog open.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.databinding.DialogReceiveTipBinding
import com.solnevik.sleep.dialogs.TopCatDialog
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.dp2px
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DESC：领取滴灌
 */
class ReceiveTipDialog : TopCatDialog() {

    companion object {
        private const val EXTRA_DATA = "extra_data"

        /**
         * Storing the data in arguments, not a field, lets it outlive fragment recreation; always
         * build the dialog through here.
         */
        fun newInstance(data: HostelResult.ReceiveTip): ReceiveTipDialog {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA, data)
            val dialog = ReceiveTipDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Null when arguments were never set; the first two rows then show empty text.
     */
    private val data: HostelResult.ReceiveTip? by lazy {
        arguments?.getParcelable(EXTRA_DATA)
    }

    /**
     * Runs only after a successful claim, just before dismiss.
     */
    var onReceive: () -> Unit = {}

    /**
     * Not attached on inflation; setContentView adds it, so binding.root must exist first.
     */
    private val contentBinding: DialogReceiveTipBinding by lazy {
        DialogReceiveTipBinding.inflate(layoutInflater, binding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        setLeftText(getString(R.string.receive_tip), R.drawable.ic_choice_time_btn) {
            postReceiveTip()
            TrackHelper.onEvent("G.GetTip.Click")
        }

        // Users that are null or VIP get no upgrade button.
        if (UserHelper.getUser()?.isVip == false) {
            setRightText(getString(R.string.upgrade_tip)) {
                DonateActivity.start(requireActivity(), "TipJar")
            }
        }
        setCloseClick()

        // Rows appear in registration order: amount so far, ceiling, then output per hour.
        contentBinding.brv.apply {
            register(R.layout.item_upgrade)
                .onBind {
                    setText(R.id.tvItem, getString(R.string.yi_lei_ji))
                    setText(R.id.tvDesc, data?.nowNum?.toString() ?: "")
                }
                .divider(0, dp2px(20f).toInt())
            register(R.layout.item_upgrade_2)
                .onBind {
                    setText(R.id.tvItem, getString(R.string.lei_ji_shang_xian))
                    setText(R.id.tvDesc, data?.ceilingNum?.toString() ?: "")
                    // The ceiling hint is visible only for VIP users.
                    getView<View>(R.id.tvTip)!!.isVisible = UserHelper.getUser()?.isVip == true
                }
                .divider(0, dp2px(20f).toInt())
            register(R.layout.item_upgrade)
                .onBind {
                    setText(R.id.tvItem, getString(R.string.current_out_speed))
                    setText(R.id.tvDesc, String.format("%s/每小时", data?.outputNum))
                }
        }.buildLinear()
    }

    private fun postReceiveTip() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.receiveTip()
            }
            // On failure the server message is shown and onReceive is skipped.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // A claimed num of 0 gets its own message; any other value is formatted into the
            // success text.
            result.data!!.run {
                if (this.num == 0L) {
                    showTopToast(getString(R.string.receive_tip_tips))
                } else {
                    showTopToast(
                        String.format(
                            getString(R.string.receive_tip_succes),
                            this.num.toString()
                        )
                    )
                }

            }
            onReceive()
            dismiss()
        }
    }
}
