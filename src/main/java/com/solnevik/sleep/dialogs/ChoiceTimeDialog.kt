/*
 * Shows a dialog where the user picks a time of day on two wheels, hours 00–23 and minutes 00–59,
 * set side by side in a horizontal list with a center item between them. An optional "hour:minute"
 * string passed to newInstance seeds the hour and minute fields, and each wheel's selection
 * listener overwrites its field afterwards. Save joins the two fields with a colon, hands the
 * result to onDateChoice and closes the dialog.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.databinding.DialogChoiceTimeBinding
import com.solnevik.sleep.databinding.ItemDatePickerBinding
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.ktx.suYuan2
import me.simple.ktx.click
import me.simple.ui.WheelRecyclerView

class ChoiceTimeDialog : ViewBindingDialogFragment<DialogChoiceTimeBinding>() {

    /**
     * Read lazily from the arguments set by newInstance, so it is null when the dialog was built
     * without arguments or with a null date.
     */
    private val extraDate: String? by lazy { arguments?.getString(EXTRA_DATE) }

    /**
     * Receives the chosen time when Save is pressed; if nothing is assigned, Save still closes the
     * dialog without delivering a value.
     */
    var onDateChoice: ((item: String) -> Unit)? = null

    /**
     * Both fields start at "00" and, once a wheel selection is made, hold the two-digit strings
     * shown on that wheel.
     */
    var hour: String = "00"
    var minute: String = "00"

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogChoiceTimeBinding {
        return DialogChoiceTimeBinding.inflate(inflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.suYuan2()
        // The seed is split on the colon, so "08:30" gives hour "08" and minute "30". A part that
        // is not two digits, such as "8", is stored as is, but indexOf later finds no match and
        // that wheel is not scrolled.
        if (!extraDate.isNullOrEmpty()) {
            val analysisTime = extraDate!!.split(":")
            hour = analysisTime[0]
            minute = analysisTime[1]
        }
        // Registers three layouts in order (hour wheel, center item, minute wheel) and builds them
        // with a horizontal LinearLayoutManager.
        binding.brvTimeView.apply {
            register(R.layout.item_picker_view)
                .onBind {
                    val listHour = arrayListOf<String>()
                    for (i in 0 until 24) {
                        listHour.add(String.format("%02d", i))
                    }
                    val wheelView = getView<WheelRecyclerView>(R.id.pickerView)
                    wheelView?.apply {
                        setData(listHour, TimeTextViewDelegate(), 1)
                        setOnItemSelectedListener { position ->
                            hour = listHour[position]
                        }
                        // Only an empty hour, as from a seed like ":30", skips the initial scroll.
                        // The scroll is posted to run after binding, and hour "08" at index 8
                        // lands on position 8 + 24 * 1000 = 24008.
                        if (hour.isNotEmpty()) {
                            post {
                                // the wheel repeats its items, so start well inside the repeated range
                                listHour.indexOf(hour).takeIf { it != -1 }
                                    ?.let { pos -> scrollToPosition(pos + listHour.size * 1000) }
                            }
                        }
                    }
                    // The arrow views step this wheel back or forward by one item.
                    getView<View>(R.id.ivTop)?.run {
                        click { wheelView?.scrollToPrevious() }
                    }
                    getView<View>(R.id.ivBottom)?.run {
                        click { wheelView?.scrollToNext() }
                    }
                }
            register(R.layout.item_picker_view_center)
            // Minute column, built like the hour column but with 60 values, so minute "30" starts
            // at position 30 + 60 * 1000 = 60030.
            register(R.layout.item_picker_view).onBind {
                val listMinute = arrayListOf<String>()
                for (i in 0 until 60) {
                    listMinute.add(String.format("%02d", i))
                }
                val wheelView = getView<WheelRecyclerView>(R.id.pickerView)
                wheelView?.apply {
                    setData(listMinute, TimeTextViewDelegate(), 1)
                    setOnItemSelectedListener { position ->
                        minute = listMinute[position]
                    }
                    if (minute.isNotEmpty()) {
                        post {
                            listMinute.indexOf(minute).takeIf { it != -1 }
                                ?.let { pos -> scrollToPosition(pos + listMinute.size * 1000) }
                        }
                    }
                }
                getView<View>(R.id.ivTop)?.run {
                    click { wheelView?.scrollToPrevious() }
                }
                getView<View>(R.id.ivBottom)?.run {
                    click { wheelView?.scrollToNext() }
                }
            }
        }.build(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))

        binding.btnSave.click {
            // With seed "08:30" and no wheel changes this gives "08:30", and the callback runs
            // before dismiss is called.
            val time = String.format("%s:%s", hour, minute)
            LogHelper.debug("date -- $time")
            onDateChoice?.invoke(time)
            dismiss()
        }
    }

    /**
     * Inflates one ItemDatePickerBinding per view holder and shows each time string as its text.
     */
    class TimeTextViewDelegate :
        WheelRecyclerView.ViewHolderDelegate<String, TimeTextViewDelegate.VH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val viewBinding =
                ItemDatePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(viewBinding)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: String) {
            holder.binding.tvItem.text = item
        }

        inner class VH(val binding: ItemDatePickerBinding) :
            RecyclerView.ViewHolder(binding.root)

    }

    companion object {
        private const val EXTRA_DATE = "extra_date"
        /**
         * Stores the date, which may be null, under EXTRA_DATE so that extraDate can read it when
         * the view is created.
         */
        fun newInstance(
            date: String?,
        ) = ChoiceTimeDialog().apply {
            arguments = Bundle().apply {
                putString(EXTRA_DATE, date)
            }
        }
    }

}
