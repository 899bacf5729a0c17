/*
 * Dialog that fetches the room list, shows it in a grid and reports the chosen room to a callback
 * the caller supplies. onViewCreated sets up the adapter first and then starts the request, whose
 * result fills the items list that backs the MultiTypeAdapter. Clicks go from SwitchRoomItemBinder
 * to onItemClick, which passes on only unlocked rooms and then closes the dialog.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.databinding.DialogSwitchRoomBinding
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.hostel.binders.SwitchRoomItemBinder

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.singleClick
import me.simple.layoutmanager.MaxLineGridLayoutManager

/**
 * 切换房间弹窗
 */
class SwitchRoomDialog : ViewBindingDialogFragment<DialogSwitchRoomBinding>() {

    companion object {

        private const val EXTRA_SHOW_LOBBY = "extra_show_lobby"

        /**
         * The flag defaults to false here; showLobby falls back to true only when arguments are
         * null, for example when the dialog is built with the bare constructor.
         */
        fun newInstance(showLobby: Boolean = false): SwitchRoomDialog {
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_SHOW_LOBBY, showLobby)
            return SwitchRoomDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * 是否显示接待大厅
     */
    private val showLobby by lazy { arguments?.getBoolean(EXTRA_SHOW_LOBBY) ?: true }

    /**
     * The adapter holds this same list, so changes to it show only after a notify call.
     */
    private val items = arrayListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSwitchRoomBinding {
        return DialogSwitchRoomBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        getData()
    }

    private fun initView() {
        val itemBinder = SwitchRoomItemBinder()
        // The click sound plays on every click, including clicks on rooms that are still locked.
        itemBinder.onItemClick = { item, position ->
            onItemClick(item, position)
            //点击音效
            SoundPoolHelper.playButton()
        }
        adapter.register(RoomResult::class.java, itemBinder)
        binding.recyclerView.layoutManager =
            MaxLineGridLayoutManager(binding.recyclerView.context, 3, 2)
        binding.recyclerView.adapter = adapter

        binding.ivClose.singleClick { dismiss() }
    }

    private fun getData() {
        //协程异常捕捉器
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }
        // Exceptions thrown by the request, including on the IO dispatcher, reach the handler and
        // are passed to NetHelper.showError.
        launchOnCreate(coroutineExceptionHandler) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getRoomList()
            }
            // A failed result shows its message and stops; otherwise data is assumed non-null, and
            // a null would throw at the !! operator.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchOnCreate
            }
            bindViews(result.data!!)
        }
    }

    private fun bindViews(list: List<RoomResult>) {
        // An empty list leaves the current items in place instead of clearing the grid.
        if (list.isEmpty()) {
            return
        }
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * 点击
     */
    private fun onItemClick(item: RoomResult, position: Int) {
        // The callback runs before dismiss; a locked room only shows a toast and keeps the dialog
        // open.
        if (item.isUnlock) {
            onItemClick?.invoke(item, position)
            dismiss()
        } else {
            showTopToast(getString(R.string.room_not_unlock))
        }
    }

    var onItemClick: ((item: RoomResult, position: Int) -> Unit)? = null

    /**
     * Adds the dialog with no tag and commits at once, even after state is saved; runCatching
     * swallows any failure, so the dialog may not appear and no error is raised.
     */
    override fun show(manager: FragmentManager) {
        runCatching {
            val transaction = manager.beginTransaction()
            transaction.add(this, null)
            transaction.commitNowAllowingStateLoss()
        }
    }
}
