/*
 * Shows one hostel room from a RoomResult passed in the arguments, lets the user edit its
 * decoration in a dialog, and lets them claim gift-box rewards from lodgers. The room is held in
 * `data` and pushed into `roomView` by bindViews; getData fetches it again from the hostel API and
 * rebinds, and it runs after a save and whenever a lodger finishes. Opening the decor dialog takes
 * a JSON snapshot of the lodgers, which the back path compares against and can restore. Claiming a
 * reward shows a receipt dialog, then flies coin images across the host RoomActivity's decor view
 * and clears the lodger after 700 ms.
 */
package com.solnevik.sleep.pages.hostel

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.local.GuestData
import com.solnevik.sleep.beans.req.QueueIdBody
import com.solnevik.sleep.beans.req.RoomIdBody
import com.solnevik.sleep.beans.req.SaveRoomBody
import com.solnevik.sleep.beans.resp.GuestAwardResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.databinding.FragmentRoomBinding
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.dp2px
import com.solnevik.sleep.ktx.doubleClick
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.hostel.dialogs.DecorDialog
import com.solnevik.sleep.pages.hostel.dialogs.DecorNotSaveDialog
import com.solnevik.sleep.pages.hostel.dialogs.ReceiptDialog
import com.solnevik.sleep.pages.hostel.dialogs.RoomEarningPop
import com.solnevik.sleep.widgets.hostel.LodgerView
import com.solnevik.sleep.widgets.hostel.MaterialType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.gone
import me.simple.ktx.visible
import java.util.Random

class RoomFragment : ViewBindingFragment<FragmentRoomBinding>() {

    companion object {
        private const val EXTRA_DATA = "extra_data"
        private const val EXTRA_SHOW_DECOR = "extra_show_decor"

        /**
         * The room travels as a Parcelable argument; showDecor defaults to false, so the decor
         * dialog opens on start only when the caller asks for it.
         */
        fun newInstance(item: RoomResult, showDecor: Boolean = false): RoomFragment {
            return RoomFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DATA, item)
                    putBoolean(EXTRA_SHOW_DECOR, showDecor)
                }
            }
        }
    }

    /**
     * Current room snapshot: getData replaces it as a whole, and a successful save patches its
     * decorationData in place.
     */
    private var data: RoomResult? = null

    private var decorDialogIsShow = false

    /**
     * Lazy, so it is read once from whatever `data` holds on first access; later replacements of
     * `data` by getData do not change it.
     */
    private val roomId by lazy { data?.id }

    private val showDecor by lazy { arguments?.getBoolean(EXTRA_SHOW_DECOR) ?: false }

    /**
     * ignoreUnknownKeys lets decoding skip JSON fields that GuestData or Reward do not declare.
     */
    private val ktJson = Json { ignoreUnknownKeys = true }

    /**
     * Lodger list encoded when the decor dialog opens; the back path compares it with the live
     * list and decodes it to restore lodgers when the user discards.
     */
    private var backupLodgerJson = ""

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentRoomBinding {
        return FragmentRoomBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        data = arguments?.getParcelable(EXTRA_DATA)
        bindViews()
        if (showDecor == true) {
            // post queues the dialog behind the current UI work, so roomView has already been
            // bound from the arguments when it opens.
            binding.root.post { showDecorDialog() }
        }
    }

    /**
     * Rebuilds the room view from `data`: editor mode off, a lodger tap hook, the decoration
     * parsed and the lodgers added. It runs again after every successful refetch.
     */
    private fun bindViews() = with(binding.roomView) {
        setEditorModel(false)
        setOnLodgerClick { view -> receiveAward(view) }
        parse(data?.decorationData)
        addLodgers(data?.guestData)
    }

    override fun initListener() = with(binding) {
        roomView.setOnLodgerFinish { getData() }
        roomView.doubleClick {
            callToggleAllViewsVisible()
        }
    }

    private fun callToggleAllViewsVisible() {
        // The cast throws if the host is not a RoomActivity, and requireActivity throws when the
        // fragment is detached; either error is reported instead of crashing.
        try {
            (requireActivity() as RoomActivity).toggleAllViewsVisible()
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    override fun initData() {

    }

    /**
     * Does nothing without a room id. On failure it shows the message and keeps the current data;
     * on success it replaces `data` and rebinds.
     */
    private fun getData() {
        // The local copy lets the null check smart-cast, which a delegated property does not
        // allow.
        val roomId = roomId
        if (roomId.isNullOrEmpty()) {
            return
        }

        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getRoomDetail(roomId)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            data = result.data
            bindViews()
        }
    }

    /**
     * Debug-only helper that adds seven lodgers: one entry plus six copies of it.
     */
    private fun testAddLodger() {
        if (!AppConfig.isDebug) {
            return
        }
        val lodgers = mutableListOf<GuestData>()
        val lodger = GuestData(src = "https://content.example/zx/20211208/1638929248850.svga")
        lodgers.add(lodger)
        lodgers.add(lodger.copy())
        lodgers.add(lodger.copy())
        lodgers.add(lodger.copy())
        lodgers.add(lodger.copy())
        lodgers.add(lodger.copy())
        lodgers.add(lodger.copy())
        binding.roomView.addLodgers(lodgers)
    }

    /**
     * Saves the lodger snapshot, shows the dialog at once and switches roomView to editor mode;
     * the caller's onDismiss runs after the dialog's own dismiss handling.
     */
    fun showDecorDialog(onDismiss: () -> Unit = {}) {
        backupLodgerJson()
        val dialog = DecorDialog()
        dialog.showNowAllowingStateLoss(parentFragmentManager)
        binding.roomView.setEditorModel(true)
        // Each picked item becomes a sticker on the given layer; addSticker's callback closes the
        // dialog.
        dialog.onItemClick = { layer, item ->
            binding.roomView.addSticker(layer, item) {
                dialog.dismiss()
            }
        }
        // The room counts as unchanged only when the assembled decoration equals the stored
        // decorationData and the lodger JSON equals the snapshot; then the dialog closes.
        // Otherwise the user chooses to discard or save.
        dialog.onBack = {
            val json = binding.roomView.assembleJson()
            if (json == data?.decorationData &&
                backupLodgerJson == getLodgerJson()
            ) {
                dialog.dismiss()
            } else {
                showNotSaveDialog(json) {
                    dialog.dismiss()
                }
            }
            TrackHelper.onEvent("G.DressRe.Click")
        }
        // The dialog closes only from the save's success callback, so a failed save leaves it
        // open.
        dialog.onSave = {
            postRoomDecor {
                dialog.dismiss()
            }
            TrackHelper.onEvent("G.SaveDress.Click")
        }
        // The dialog reports its height h, and a spacer of that height is shown under the room.
        dialog.onShow = { h ->
            decorDialogIsShow = true
            binding.viewBottom.apply {
                layoutParams.height = h
            }.visible()
        }
        dialog.onDismiss = {
            decorDialogIsShow = false
            binding.viewBottom.gone()
            onDismiss()
        }
    }

    /**
     * Sends the room id, the decoration JSON and the first guest of type LODGER, or null when
     * there is none. On success it stores the JSON locally, refetches the room and then calls
     * onSuccess.
     */
    private fun postRoomDecor(
        json: String = binding.roomView.assembleJson(),
        onSuccess: () -> Unit,
    ) {
        val data = data ?: return
        val sendData = if (data.guestData.isNullOrEmpty()) null
        else data.guestData.find { it.type == MaterialType.LODGER }
        val body = SaveRoomBody(data.id, json, sendData)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.saveRoom(body)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            showTopToast("保存成功")
            // The qualified name is needed because the local `data` shadows the property; the
            // patch lets the back comparison see the saved JSON before the refetch lands.
            this@RoomFragment.data?.decorationData = json
            getData()
            onSuccess()
        }
    }

    /**
     * A null guest list encodes to "null". On an encoding error the failure is reported and the
     * previous snapshot stays.
     */
    private fun backupLodgerJson() {
        try {
            val data = data?.guestData
            this.backupLodgerJson = ktJson.encodeToString(data)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    /**
     * Returns "" when encoding fails, so the back comparison treats the lodgers as changed unless
     * the snapshot is also "".
     */
    private fun getLodgerJson(): String {
        return try {
            val data = data?.guestData
            ktJson.encodeToString(data)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
            ""
        }
    }

    private fun showNotSaveDialog(newJson: String, onDismiss: () -> Unit) {
        val dialog = DecorNotSaveDialog()
        dialog.show(parentFragmentManager)
        // Discarding re-parses the stored decoration and restores the lodgers from the snapshot. A
        // snapshot that is not a list, such as "null" or "", fails to decode, and the current
        // guestData is used instead.
        dialog.onBackClick = {
            binding.roomView.parse(data?.decorationData)
            try {
                val previousData =
                    ktJson.decodeFromString<List<GuestData>>(backupLodgerJson)
                binding.roomView.addLodgers(previousData)
            } catch (e: Throwable) {
                binding.roomView.addLodgers(data?.guestData)
                NetHelper.reportError(e)
            }
            dialog.dismiss()
            onDismiss()
            SoundPoolHelper.playButton()
        }
        // Saves the JSON captured when back was pressed, not the editor's state at this moment,
        // then closes both dialogs on success.
        dialog.onSaveClick = {
            postRoomDecor(newJson) {
                dialog.dismiss()
                onDismiss()
            }
        }
    }

    /**
     * Debug helper: decodes two fixed rewards and runs both coin animations against the given
     * lodger.
     */
    private fun testCoinAnim(lodgerView: LodgerView) {
        val data = """        [
    {
        "id": "GOLD",
        "name": "猫爪币",
        "picture": "https://static.example/lilith/4dd3e384ec5545b4936aa186fc4e9442.png",
        "num": 40,
        "type": 0
    },
    {
        "id": "TIP",
        "name": "金币",
        "picture": "https://static.example/lilith/46b6b3d792f74105a9b1d21624070074.png",
        "num": 40,
        "type": 0
    }
]""".let { ktJson.decodeFromString<MutableList<RewardResult.Reward>>(it) }
        startCoinAnim(data, lodgerView)
        getAttachedActivity()?.startAddCoinAnim(data)
    }

    private fun receiveAward(lodgerView: LodgerView) {
        TrackHelper.onEvent("Room.gift.C")
        TrackHelper.onEvent("G.Gift.Click")

        // The tracking events above fire even when the tap is then ignored for a missing entity or
        // a non-gift lodger.
        val entity = lodgerView.entity ?: return
        if (entity.type != MaterialType.GIFT_BOX) return

        val body = QueueIdBody(entity.queueId)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.lodgerApi.receiveAward(body)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // A success with no data ends silently, with no dialog and no UpdateHostelEvent.
            val data = result.data ?: return@launchWithLoading
            showReceiptDialog(data, lodgerView)
            postEvent(UpdateHostelEvent())
        }
    }

    /**
     * Rewards with id TIP fly to tvGold2, all others to tvGold1, in the host activity. It returns
     * early if either target view is missing.
     */
    private fun startCoinAnim(data: List<RewardResult.Reward>? = null, startView: View) {
        if (data.isNullOrEmpty()) return

        val coinView1 = getAttachedActivity()?.findViewById<View>(R.id.tvGold1) ?: return
        val coinView2 = getAttachedActivity()?.findViewById<View>(R.id.tvGold2) ?: return

        val startLocation = intArrayOf(0, 0)
        // Window coordinates match the decor view the coins are added to; the start point is moved
        // to startView's center.
        startView.getLocationInWindow(startLocation)
        startLocation[0] = startLocation[0] + startView.width / 2
        startLocation[1] = startLocation[1] + startView.height / 2

        val toCoinLocation1 = intArrayOf(0, 0)
        coinView1.getLocationInWindow(toCoinLocation1)
        val toCoinLocation2 = intArrayOf(0, 0)
        coinView2.getLocationInWindow(toCoinLocation2)

        // nextInt(5) gives 0 to 4 and 0 is raised to 1. For example, count 3 sends coins with
        // indices 0 to 3, four coins delayed 0, 80, 160 and 240 ms.
        var count = Random().nextInt(5)
        if (count == 0) count = 1
        data.forEach { reward ->
            // inclusive range: count + 1 coins fly per reward
            if (reward.id == "TIP") {
                for (index in 0..count) {
                    val animIV = createCoinIV(37f, R.drawable.ic_pay_type_coin)
                    realStartAnim(animIV, startLocation, toCoinLocation2, index * 80)
                }
            } else {
                for (index in 0..count) {
                    val animIV = createCoinIV(39f, R.drawable.ic_pay_type_cat)
                    realStartAnim(animIV, startLocation, toCoinLocation1, index * 80)
                }
            }
        }
    }

    /**
     * Adds the coin to the activity's decor view and removes it again when its animation ends.
     */
    private fun realStartAnim(
        createCoinIV: View,
        startLocation: IntArray,
        toCoinLocation: IntArray,
        delay: Int,
    ) {
        val decorView = requireActivity().window.decorView as ViewGroup
        decorView.addView(createCoinIV)

        val layoutParams = createCoinIV.layoutParams
        val tempAnim = createCoinAnim(
            startLocation[0] - layoutParams.width / 2, toCoinLocation[0],
            startLocation[1] - layoutParams.height / 2, toCoinLocation[1]
        ) {
            decorView.removeView(createCoinIV)
        }
        tempAnim.startTime = AnimationUtils.currentAnimationTimeMillis() + delay
        createCoinIV.setAnimation(tempAnim)
        // The animation is attached right away; its start time lies the stagger delay ahead.
    }

    private fun createCoinAnim(
        startX: Int, toX: Int,
        startY: Int, toY: Int,
        onAnimEnd: () -> Unit,
    ): Animation {
        // TranslateAnimation deltas are relative to the view's layout position. The coin is added
        // with no margins at the decor view's top-left, so the deltas work as window coordinates.
        val translateAnim = TranslateAnimation(
            startX.toFloat(), toX.toFloat(),
            startY.toFloat(), toY.toFloat()
        )
        translateAnim.duration = 1000L
        // fillAfter keeps the coin at the target until onAnimationEnd removes it.
        translateAnim.fillAfter = true
        translateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                onAnimEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        return translateAnim
    }

    private fun createCoinIV(dp: Float, resId: Int): ImageView {
        // The square size in dp is converted to pixels for the view's layout params.
        val size = dp2px(dp).toInt()
        return ImageView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            setImageResource(resId)
        }
    }

    /**
     * Shows the earnings popup for the current room at anchorView, with a transparent background.
     */
    fun showRoomEarningPop(anchorView: View) {
        val pop = RoomEarningPop(this, data)
        pop.setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
        pop.setBackgroundColor(Color.TRANSPARENT)
        pop.showPopupWindow(anchorView)
    }

    private fun showReceiptDialog(result: GuestAwardResult, lodgerView: LodgerView) {
        val activity = getActivity()
        // Nothing is shown once the activity is gone or finishing.
        if (activity == null || activity.isFinishing) return

        val dialog = ReceiptDialog(requireActivity())
        dialog.show()
        // Closing the receipt starts both coin animations. After 700 ms the drag view is restored
        // and the tapped lodger is cleared.
        dialog.setOnDismissListener {
            startCoinAnim(result.reward, lodgerView)
            getAttachedActivity()?.startAddCoinAnim(result.reward)
            binding.roomView.postDelayed(
                {
                    getAttachedActivity()?.toggleDragViewVisible(true)
                    lodgerView.clearAndHide()
                },
                700
            )
        }
        // Claiming everything runs only the header coin animation, with the combined rewards, and
        // then the same delayed cleanup of the tapped lodger.
        dialog.onReceiveAllClick = {
            receiveAll { data ->
                getAttachedActivity()?.startAddCoinAnim(data.reward)
                binding.roomView.postDelayed(
                    {
                        getAttachedActivity()?.toggleDragViewVisible(true)
                        lodgerView.clearAndHide()
                    },
                    700
                )
            }
        }
        dialog.setData(result, this.data?.name)
    }

    /**
     * The block runs only on success with non-null data; UpdateHostelEvent is posted after any
     * successful response.
     */
    private fun receiveAll(block: (GuestAwardResult) -> Unit) {
        if (roomId == null) {
            showTopToast("roomId is null")
            return
        }

        // The `!!` is needed because a lazy property cannot be smart-cast after the null check.
        val body = RoomIdBody(roomId!!)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.lodgerApi.receiveAllAward(body)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            if (result.data != null) {
                block(result.data!!)
            }
            postEvent(UpdateHostelEvent())
        }
    }

    /**
     * The safe cast yields null when the fragment is detached or hosted by another activity, so
     * callers skip the activity calls.
     */
    private fun getAttachedActivity(): RoomActivity? {
        return getActivity() as? RoomActivity
    }

}
