/*
 * Shows a hostel upgrade result in a dialog. newInstance packs an UpgradeHostelResult into the
 * fragment arguments, and the lazy data property reads it back. When the view is created, rows are
 * registered on the recycler in a fixed order: level, old and new ceiling, old and new output, a
 * level description, and a room-unlock row only when roomData has entries. buildLinear then lays
 * them out. The confirm button runs the caller's onSaveClick callback and then closes the dialog.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.resp.UpgradeHostelResult
import com.solnevik.sleep.databinding.DialogUpgradeBinding
import me.simple.building.BuildingRecyclerView
import me.simple.building.BuildingViewHolder
import me.simple.ktx.singleClick

class UpgradeDialog : ViewBindingDialogFragment<DialogUpgradeBinding>() {

    companion object {

        private const val EXTRA_DATA = "extra_data"

        /**
         * Use this instead of the constructor so the result travels in the arguments Bundle, which
         * the fragment keeps when it is recreated.
         */
        fun newInstance(data: UpgradeHostelResult): UpgradeDialog {

            val args = Bundle()
            args.putParcelable(EXTRA_DATA, data)

            val fragment = UpgradeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by the caller after newInstance. It is not in the arguments, so a recreated dialog
     * starts with it null, and the button then only dismisses.
     */
    var onSaveClick: (() -> Unit)? = null
    /**
     * Read once, on first use inside the bind blocks, and null if the dialog was made without
     * newInstance.
     */
    private val data by lazy {
        arguments?.getParcelable<UpgradeHostelResult>(EXTRA_DATA)
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogUpgradeBinding {
        return DialogUpgradeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        binding.brv.apply {
            //升级宿舍等级
            register(R.layout.item_upgrade)
                .onBind {
                    setText(R.id.tvItem, getString(R.string.upgrade_item1))
                    setText(
                        R.id.tvDesc,
                        String.format(getString(R.string.upgrade_desc1), data?.nowLevel)
                    )
                }
            register(R.layout.item_upgrade_up)
                .onBind {
                    setText(R.id.tvItem, getString(R.string.upgrade_item2))
                    // If data is null, the safe call yields null and Kotlin's toString turns it
                    // into the text null.
                    setText(R.id.tvOld, data?.oldCeilingNum.toString())
                    setText(R.id.tvNew, data?.nowCeilingNum.toString())
                }
            register(R.layout.item_upgrade_up)
                .onBind {
                    setText(R.id.tvItem, getString(R.string.upgrade_item3))
                    setText(R.id.tvOld, data?.oldOutputNum.toString())
                    setText(R.id.tvNew, data?.nowOutputNum.toString())
                }
            register(R.layout.item_upgrade)
                .onBind {
                    setText(R.id.tvItem, getString(R.string.upgrade_item4))
                    setText(
                        R.id.tvDesc,
                        String.format(getString(R.string.upgrade_desc4), data?.nowLevel)
                    )
                }
            //房间解锁
            data?.roomData?.run {
                if (this.isNotEmpty()) {
                    register(R.layout.item_upgrade)
                        .onBind {
                            setText(R.id.tvItem, getString(R.string.upgrade_item5))
                            // The !! holds because this row is registered only when roomData was
                            // non-empty at setup, and only the first room's name is shown.
                            val firstRoom = data?.roomData?.first()!!
                            setText(
                                R.id.tvDesc,
                                String.format(getString(R.string.upgrade_desc5), firstRoom.name)
                            )
                        }
                }
            }
        }.buildLinear()
    }

    private fun initListener() {
        binding.btnRight.singleClick {
            onSaveClick?.invoke()
            dismiss()
        }
    }
}
