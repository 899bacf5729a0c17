/*
 * Shows another user's unlocked rooms as swipeable pages, one VisitRoomFragment each, with a room
 * title, arrows and a room-switch dialog. start packs an OthersHallResult and a starting index
 * into the Intent, and initView reads them lazily and fills roomList for the pager adapter. Each
 * page change writes the shown room's id into RoomActivity.checkedRoomId, and onDestroy resets it
 * to an empty string.
 */
package com.solnevik.sleep.pages.visit

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.OthersHallResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.databinding.ActivityVisitRoomBinding
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.scrollToNext
import com.solnevik.sleep.ktx.scrollToPre
import com.solnevik.sleep.pages.hostel.RoomActivity
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible

class VisitRoomActivity : ViewBindingActivity<ActivityVisitRoomBinding>() {
    companion object {
        /**
         * A null result returns without launching, so this screen never opens without room data.
         */
        fun start(context: Context, result: OthersHallResult?, position: Int) {
            result ?: return
            context.startActivity(Intent(context, VisitRoomActivity::class.java).apply {
                // OthersHallResult is Parcelable; it is read back under the same "data" key.
                putExtra("data", result)
                putExtra("position", position)
            })
        }
    }

    /**
     * Null if the extra is absent, in which case roomList stays empty and the pager has no pages.
     */
    private val data: OthersHallResult? by lazy {
        intent.getParcelableExtra("data")
    }

    private val position: Int by lazy {
        intent.getIntExtra("position", 0)
    }

    /**
     * Caches one fragment per page index, so getFragment returns the same instance when an index
     * is requested again.
     */
    private val fragmentMap = HashMap<Int, VisitRoomFragment>()
    /**
     * Holds unlocked rooms only; page indices, the adapter count and the arrow checks all refer to
     * this list, not to roomsData.
     */
    private val roomList = mutableListOf<RoomResult>()

    override fun initViewBinding(): ActivityVisitRoomBinding {
        return ActivityVisitRoomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        roomList.apply {
            clear()
            // Locked rooms are dropped here; for example, rooms [A unlocked, B locked, C unlocked]
            // become page 0 = A and page 1 = C.
            addAll(data?.roomsData.orEmpty().filter { it.isUnlock })
        }
        binding.viewPager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(i: Int) {
                    val room = roomList[i]
                    RoomActivity.checkedRoomId = room.id
                    setRoomName(room.name.orEmpty())
                    setArrowVisible(i)
                }
            })

            adapter = VpAdapter(requireActivity())
            // Keeps every page alive off screen. It is skipped for an empty list because
            // ViewPager2 rejects a limit of 0.
            if (roomList.isNotEmpty()) offscreenPageLimit = roomList.size

            // Posted so the jump runs after initView returns. ViewPager2 clamps an out-of-range
            // position to the last page and ignores the call when there are no pages.
            post {
                setCurrentItem(position, false)
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.ivSwitchRoom.click {
            showSwitchRoomDialog()
        }

        binding.ivLeftArrow.click {
            binding.viewPager.scrollToPre()
        }

        binding.ivRightArrow.click {
            binding.viewPager.scrollToNext()
        }
    }

    private fun setRoomName(name: String) {
        binding.tvRoomName.text = name
    }

    /**
     * With 3 pages, i = 0 shows only the right arrow, i = 2 shows only the left one, and a single
     * page hides both.
     */
    private fun setArrowVisible(i: Int) {
        binding.apply {
            if (i != 0) {
                ivLeftArrow.visible()
            } else {
                ivLeftArrow.gone()
            }

            if (i != viewPager.adapter!!.itemCount - 1) {
                ivRightArrow.visible()
            } else {
                ivRightArrow.gone()
            }
        }
    }

    private inner class VpAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return roomList.size
        }

        override fun createFragment(position: Int): Fragment {
            return getFragment(position)
        }
    }

    private fun getFragment(i: Int): Fragment {
        if (fragmentMap.containsKey(i)) {
            return fragmentMap[i]!!
        }

        val list = roomList

        return VisitRoomFragment.newInstance(list[i]).also {
            fragmentMap[i] = it
        }
    }

    private fun showSwitchRoomDialog() {
        // The dialog lists every room, locked ones included, so it is given the unfiltered
        // roomsData.
        val roomsData = data?.roomsData
        if (roomsData.orEmpty().isEmpty()) return

        VisitSwitchRoomDialog(this).apply {
            show()
            // The pager jumps straight to the page of the room reported by the dialog, without animation.
            onItemClick = { _, index ->
                val room = this@VisitRoomActivity.data?.roomsData.orEmpty().getOrNull(index)
                val target = this@VisitRoomActivity.roomList.indexOf(room)
                if (target >= 0) this@VisitRoomActivity.binding.viewPager.setCurrentItem(target, false)
            }
            // The index the dialog reports points into this unfiltered list, so the click handler
            // above maps the room through roomList.indexOf; a result of -1 leaves the pager where
            // it is.
            setData(data?.roomsData.orEmpty())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared selected-room id so it does not outlive this screen.
        RoomActivity.checkedRoomId = ""
    }

}
