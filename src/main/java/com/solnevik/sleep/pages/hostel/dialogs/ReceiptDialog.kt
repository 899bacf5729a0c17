/*
 * Full-screen dialog that shows a guest's award receipt: room name, avatar, guest name, start and
 * end times, two codes and a horizontal list of rewards. The caller constructs it, may set
 * onReceiveAllClick, and calls setData. OK only dismisses; Receive All dismisses and then runs the
 * callback.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.GuestAwardResult
import com.solnevik.sleep.databinding.DialogReceiptBinding
import com.solnevik.sleep.helpers.CalendarHelper
import me.simple.itemdecor.GridItemDecor
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.nicedialog.NiceFullScreenDialog
import java.text.SimpleDateFormat
import java.util.Locale

class ReceiptDialog(context: Context) : NiceFullScreenDialog(context) {

    /**
     * When null, Receive All only dismisses.
     */
    var onReceiveAllClick: (() -> Unit)? = null

    private val binding by lazy {
        DialogReceiptBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnOk.click {
            dismiss()
        }
        binding.btnReceiveAll.click {
            // Dismissal is requested before the callback runs, so the callback cannot see the
            // dialog still open.
            dismiss()
            onReceiveAllClick?.invoke()
        }
    }

    fun setData(data: GuestAwardResult, roomName: String?) {
        binding.apply {
            // Any exception here, for example from parsing a time, is dropped and the result
            // discarded. Fields after the failing line stay unset, but the codes and rewards below
            // are still filled.
            runCatching {
                tvRoomName.text = roomName
                ivAvatar.load(data.headPicture)
                tvGuestName.text = data.name
                // Output pattern: four-digit year, slash-separated month and day, a dash, then
                // 24-hour hour:minute.
                val format = SimpleDateFormat("yyyy/MM/dd-HH:mm", Locale.CHINA)
                tvCreateTime.text = String.format(
                    context.getString(R.string.start_time) + ":%s",
                    CalendarHelper.format(
                        data.startTime,
                        format,
                        CalendarHelper.yyyy_MM_dd_HH_mm_ss
                    )
                )
                tvEndTime.text = String.format(
                    context.getString(R.string.end_time) + ":%s",
                    CalendarHelper.format(data.endTime, format, CalendarHelper.yyyy_MM_dd_HH_mm_ss)
                )
            }
            tvNum1.text =
                String.format(context.getString(R.string.check_in_num) + ":%s", data.jdCode)
            tvNum2.text =
                String.format(context.getString(R.string.guest_num) + ":%s", data.lkCode)
            // Each reward registers its own item_receipt binding that captures that reward's name,
            // num and picture. A null reward list registers nothing.
            data.reward?.forEach { reward ->
                brv.register(R.layout.item_receipt)
                    .onBind { holder ->
                        holder.setText(R.id.tvReward, String.format("·%s·", reward.name))
                        holder.setText(R.id.tvNum, String.format("+%s", reward.num))
                        holder.getView<ImageView>(R.id.ivAward)?.load(reward.picture)
                    }
            }
            brv.buildLinear(RecyclerView.HORIZONTAL)
            // Adds 39dp of end margin to each item in the horizontal list.
            brv.addItemDecoration(GridItemDecor().apply { marginEnd = dp2px(39f).toInt() })
        }
    }

    /**
     * Dims the screen behind the dialog to 70%.
     */
    override fun setDimAmount(): Float {
        return 0.7f
    }
}
