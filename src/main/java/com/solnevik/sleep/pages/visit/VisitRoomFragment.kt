/*
 * Displays a single room. newInstance stores a RoomResult as a Parcelable argument, and initView
 * reads it back and feeds its decoration and guest data into the binding's roomView after passing
 * false to setEditorModel.
 */
package com.solnevik.sleep.pages.visit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.databinding.FragmentVisitRoomBinding

class VisitRoomFragment : ViewBindingFragment<FragmentVisitRoomBinding>() {
    companion object {
        private const val EXTRA_DATA = "extra_data"

        fun newInstance(item: RoomResult): VisitRoomFragment {
            return VisitRoomFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DATA, item)
                }
            }
        }
    }

    /**
     * Null when the arguments are missing, in which case roomView receives null for both the
     * decoration data and the guest data.
     */
    private val data: RoomResult? by lazy {
        arguments?.getParcelable(EXTRA_DATA)
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVisitRoomBinding {
        return FragmentVisitRoomBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.roomView.apply {
            setEditorModel(false)
            parse(data?.decorationData)
            addLodgers(data?.guestData)
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
