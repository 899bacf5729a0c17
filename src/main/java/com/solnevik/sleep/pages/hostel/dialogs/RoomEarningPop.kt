/*
 * Builds the room earnings popup text from a RoomResult's roomBonus, one colored line per bonus.
 * The constructor sets the layout, and onViewCreated then binds it and builds a Spanny in which
 * each label uses a muted color and each value uses a highlight color. Guest lines appear only
 * when guestData is present and non-empty, and each one only when its field is nonzero after
 * orDefault(0L). The tip output line is added whenever roomBonus passes ifNotNull. The finished
 * text goes to tvDesc, which is left unchanged when data or roomBonus is null.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.fragment.app.Fragment

import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.databinding.PopRoomEarningBinding
import com.solnevik.sleep.ktx.ifNotNull
import com.solnevik.sleep.ktx.orDefault

import razerdp.basepopup.BasePopupWindow

class RoomEarningPop(fragment: Fragment, val data: RoomResult?) :
    BasePopupWindow(fragment) {

    /**
     * Assigned in onViewCreated, so reading it before the content view is created throws.
     */
    private lateinit var binding: PopRoomEarningBinding

    init {
        setContentView(R.layout.pop_room_earning)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopRoomEarningBinding.bind(contentView)
        // Inside apply, this is the roomBonus object, so unqualified field reads below are its
        // fields, and the popup's context needs the this@RoomEarningPop label.
        data?.roomBonus?.apply {
            ifNotNull {
                val normalColor = Color.parseColor("#6C564A")
                val highlightColor = Color.parseColor("#F09292")
                val spanny = Spanny()
                data?.guestData?.let {
                    if (it.isNotEmpty()) {
                        if (this.guestTipNum.orDefault(0L) != 0L) {
                            spanny.append(
                                this@RoomEarningPop.context.getString(R.string.room_earning_desc1),
                                ForegroundColorSpan(normalColor)
                            )
                            spanny.append(
                                "${this.guestTipNum}",
                                ForegroundColorSpan(highlightColor)
                            )
                            spanny.append("\n")
                        }
                        if (this.guestGoldPer.orDefault(0L) != 0L) {
                            spanny.append(
                                this@RoomEarningPop.context.getString(R.string.room_earning_desc2),
                                ForegroundColorSpan(normalColor)
                            )
                            spanny.append(
                                "${this.guestGoldPer}%",
                                ForegroundColorSpan(highlightColor)
                            )
                            spanny.append("\n")
                        }
                        // This line joins three labels around two values; for example,
                        // guestLeaveGoldPer 10 and guestLeaveGoldNum 3 give desc3, "10%", desc4,
                        // "3", desc5 on one line. Only guestLeaveGoldPer is tested here.
                        if (this.guestLeaveGoldPer.orDefault(0L) != 0L) {
                            spanny.append(
                                this@RoomEarningPop.context.getString(R.string.room_earning_desc3),
                                ForegroundColorSpan(normalColor)
                            )
                            spanny.append(
                                "${this.guestLeaveGoldPer}%",
                                ForegroundColorSpan(highlightColor)
                            )
                            spanny.append(
                                this@RoomEarningPop.context.getString(R.string.room_earning_desc4),
                                ForegroundColorSpan(normalColor)
                            )
                            spanny.append(
                                "${this.guestLeaveGoldNum}",
                                ForegroundColorSpan(highlightColor)
                            )
                            spanny.append(
                                this@RoomEarningPop.context.getString(R.string.room_earning_desc5),
                                ForegroundColorSpan(normalColor)
                            )
                            spanny.append("\n")
                        }
                    }
                }
                // Added even when guestData is null or empty, so the text always has at least this
                // line; with tipOutputPer 20 it ends in "20%" followed by a newline.
                spanny.append(
                    this@RoomEarningPop.context.getString(R.string.room_earning_desc6),
                    ForegroundColorSpan(normalColor)
                )
                spanny.append(
                    "${this.tipOutputPer}%",
                    ForegroundColorSpan(highlightColor)
                )
                spanny.append("\n")
                binding.tvDesc.text = spanny
            }
        }
    }
}
