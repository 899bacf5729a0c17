/*
 * Confirmation dialog for buying an alarm sound. The content layout is inflated lazily and
 * attached in onCreate. setData fills in the price text and the sound name from a sound details
 * record.
 */
package com.solnevik.sleep.pages.alarm.dialogs

import android.content.Context
import android.os.Bundle
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.databinding.DialogBuyAlarmSoundBinding
import com.solnevik.sleep.dialogs.TopCat2Dialog

class BuyAlarmSoundDialog(context: Context) : TopCat2Dialog(context) {

    /**
     * Because this is lazy, calling setData before the dialog is shown inflates the binding early,
     * and onCreate then attaches that same filled binding.
     */
    private val contentBinding by lazy {
        DialogBuyAlarmSoundBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentBinding)
    }

    fun setData(item: AlarmClockSoundsResult.DetailsData) {
        val content = contentBinding
        // For example, payType 2 with price 50 formats the template with 50 and the gold coin
        // string; any unmapped payType leaves the currency blank.
        val gold = when (item.payType) {
            1 -> context.getString(R.string.cat_coin)
            2 -> context.getString(R.string.gold_coin)
            3 -> context.getString(R.string.dormitory_coin)
            else -> ""
        }
        content.tvDesc.text = String.format(context.getString(R.string.buy_alarm_sound_content), item.price, gold)
        content.tvSoundName.text = item.name
    }

}
