package com.solnevik.sleep.dialogs

import android.content.Context
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogBoxBinding
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.alarm.AlarmClockActivity
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity
import com.solnevik.sleep.pages.medal.MedalActivity
import com.solnevik.sleep.pages.rank.self.RankActivity
import com.solnevik.sleep.pages.store.StoreActivity
import com.solnevik.sleep.pages.widget.WidgetActivity
import me.simple.ktx.singleClick

class BoxDialog(context: Context) : ViewBindingDialog<DialogBoxBinding>(context) {

    //勋章是否未读
    private var medalNoRead = false
    /**
     * If this is null, tapping the dream ball item only closes the dialog.
     */
    var onBallClick: (() -> Unit)? = null
    /**
     * The owner sets this. If it is null, tapping the activity item only closes the dialog.
     */
    var onActivityClick: (() -> Unit)? = null

    override fun initViewBinding(): DialogBoxBinding = DialogBoxBinding.inflate(layoutInflater)

    override fun initView() {
        with(binding) {
            brv.apply {
                register(R.layout.item_dialog_box)
                    .onBind { h ->
                        h.setImage(R.id.ivItem, R.drawable.ic_box_pack)
                        h.setText(R.id.tvItem, "背包")
                    }
                    .onItemClick {
                        DormitoryPackageActivity.start(brv.context)
                        dismiss()
                    }

                register(R.layout.item_dialog_box)
                    .onBind { h ->
                        h.setImage(R.id.ivItem, R.drawable.ic_box_shop)
                        h.setText(R.id.tvItem, "商店")
                    }
                    .onItemClick {
                        StoreActivity.start(brv.context)
                        dismiss()
                    }
                // The "medal" type is the key setMedalIsRead uses to refresh just this item, so
                // both strings must stay the same.
                register(R.layout.item_dialog_box).type("medal")
                    .onBind { h ->
                        h.setImage(R.id.ivItem, R.drawable.ic_box_medal)
                        h.setText(R.id.tvItem, "勋章")
                        h.getView<View>(R.id.ivUnRead)?.visibility =
                            if (medalNoRead) View.VISIBLE else View.GONE
                    }
                    .onItemClick {
                        MedalActivity.start(brv.context)
                        dismiss()
                        // The click event is recorded after the dialog has already been dismissed.
                        TrackHelper.onEvent("MedalClick")
                    }
                register(R.layout.item_dialog_box)
                    .onBind { h ->
                        h.setImage(R.id.ivItem, R.drawable.ic_box_alarm)
                        h.setText(R.id.tvItem, "闹钟")
                    }
                    .onItemClick {
                        // The alarm page opens only once getTarget hands back a target, but the
                        // dialog is dismissed at once without waiting for it.
                        SleepHelper.getTarget { target ->
                            AlarmClockActivity.start(brv.context, target)
                            TrackHelper.onEvent("A.Alarm.Show", "Menu")
                        }
                        dismiss()
                    }
                register(R.layout.item_dialog_box)
                    .onBind { h ->
                        h.setImage(R.id.ivItem, R.drawable.ic_box_activity)
                        h.setText(R.id.tvItem, "活动")
                    }
                    .onItemClick {
                        onActivityClick?.invoke()
                        dismiss()
                    }
                register(R.layout.item_dialog_box)
                    .onBind { h ->
                        h.setImage(R.id.ivItem, R.drawable.ic_box_widget)
                        h.setText(R.id.tvItem, "小组件")
                    }
                    .onItemClick {
                        WidgetActivity.start(brv.context)
                        dismiss()
                    }

                register(R.layout.item_dialog_box)
                    .onBind { h ->
                        h.setImage(R.id.ivItem, R.drawable.ic_box_ball)
                        h.setText(R.id.tvItem, "梦境球")
                    }
                    .onItemClick {
                        onBallClick?.invoke()
                        dismiss()
                    }

                register(R.layout.item_dialog_box)
                    .onBind { h ->
                        h.setImage(R.id.ivItem, R.drawable.ic_box_rank)
                        h.setText(R.id.tvItem, "排行榜")
                    }
                    .onItemClick {
                        // One event is sent before the rank page opens and another, with the
                        // "Menu" source, after it.
                        TrackHelper.onEvent("C.RankingList")
                        RankActivity.start(brv.context)
                        TrackHelper.onEvent("R.RankList.Show", "Menu")
                        dismiss()
                    }

                buildGrid(4)
            }
            ivClose.singleClick {
                dismiss()
            }
        }
    }

    /**
     * Passing true shows the unread dot on the medal item, because the parameter means "not read"
     * despite the method name. Only the item registered with type "medal" is re-bound, so the
     * other items keep their state.
     */
    fun setMedalIsRead(noRead: Boolean) {
        medalNoRead = noRead
        binding.brv.notifyItemChanged("medal")
    }

}
