/*
 * Runs the store screen: a two-page pager that only the two indicator tabs switch, a header with
 * two currency counts, and a floating VIP promotion for users who are not VIP. The counts are
 * fetched from the network when the screen opens and again on each UpdateHostelEvent, or are taken
 * directly from a HostelDataChangedEvent payload. All event handlers are registered with EventBus
 * in initView and run on the main thread. A DonateEvent runs the VIP check again, so the floating
 * promotion is shown or hidden according to the current user.
 */
package com.solnevik.sleep.pages.store

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.Coil
import coil.request.ImageRequest
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.HostelDataChangedEvent
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.resp.GoldNumResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityStoreBinding
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.soundClick
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.store.fragments.FurnitureFragment
import com.solnevik.sleep.pages.store.fragments.PropFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.dp2px
import me.simple.ktx.setMarginTop
import me.simple.ktx.singleClick
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreActivity : ViewBindingActivity<ActivityStoreBinding>() {
    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StoreActivity::class.java))
        }
        private const val EXTRA_DATA = "extra_data"
        /**
         * Shared through the companion object; this class only clears it in onDestroy, so a true
         * value set elsewhere lasts until the store closes.
         */
        var NOT_SHOW_BUY_SUCCESS = false
    }

    override fun initViewBinding(): ActivityStoreBinding {
        return ActivityStoreBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.onEvent("ShowShop")
        adaptBar()
        // Must happen before any event arrives, or the three @Subscribe handlers below never run.
        EventBus.getDefault().registerOnCreate(this)
        // Pushes the back button below the status bar; returning the insets unconsumed lets other
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivBack) { view, insets ->
            view.setMarginTop(insets.systemWindowInsetTop)
            insets
        }

        binding.ivBack.soundClick {
            finish()
        }

        binding.viewPager.adapter = VpAdapter(this)
        // Swiping is disabled so pages change only through the indicators, which keeps their
        // checked backgrounds in step with the visible page.
        binding.viewPager.isUserInputEnabled = false
        showVIPView()
    }

    override fun initListener() {
        binding.indicatorFurn.soundClick {
            binding.indicatorFurn.setBackgroundResource(R.drawable.ic_indicator_furniture_checked)
            binding.indicatorProp.setBackgroundResource(R.drawable.ic_indicator_prop_normal)
            // Passing false jumps straight to the page with no scroll animation; index 0 is the
            // furniture page in VpAdapter.
            binding.viewPager.setCurrentItem(0, false)
        }

        binding.indicatorProp.soundClick {
            binding.indicatorFurn.setBackgroundResource(R.drawable.ic_indicator_furniture_normal)
            binding.indicatorProp.setBackgroundResource(R.drawable.ic_indicator_prop_checked)
            binding.viewPager.setCurrentItem(1, false)
        }
        binding.tvCatCoinNum.soundClick {
            CurrencyHintDialog.showCatPaw(requireActivity(), "商城")
        }
        binding.tvCoinNum.soundClick {
            CurrencyHintDialog.showGold(requireActivity(), "商城")
        }
    }

    override fun initData() {
        getCoinNum()
    }


    private fun showVIPView() {
        // VIP users never get the floating promotion, and one already shown is hidden. Non-VIP
        // users get it each time this runs, including after a donation event.
        if (UserHelper.getUser()?.isVip == true) {
            EasyFloat.hide()
            return
        }

        EasyFloat.with(this)
            .setLayout(R.layout.view_float_vip){
                // Inside the floating layout, the image opens the donate page and shows the
                // discount picture; the URL is null when no system config is loaded.
                it?.findViewById<ImageView>(R.id.ivItem)?.run {
                    singleClick {
                        DonateActivity.start(this@StoreActivity, "Shop")
                    }
                    val url = KVConfig.systemConfig?.vipDiscountPicture

                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(url)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)

                }
                it?.findViewById<View>(R.id.ivCloseFloatVip)?.singleClick {
                    EasyFloat.hide()
                }

            }
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setGravity(Gravity.END or Gravity.BOTTOM,-dp2px(6f).toInt(),-dp2px(56f).toInt())
            .show()
    }

    private fun getCoinNum() {
        launchWithLoading (false){
            val result  = withContext(Dispatchers.IO){
                ApiHelper.hostelApi.getGoldNum()
            }
            // On failure the current counts stay on screen and no error is shown here.
            if(result.isFailure()) return@launchWithLoading

            // A successful result is expected to carry data; a null here throws.
            val value = result.data!!
            setCoin(value)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetCoinEvent(event: HostelDataChangedEvent){
        // A null payload is ignored; the same field-to-view mapping as setCoin is used, with
        // goldNum in tvCatCoinNum and tipNum in tvCoinNum.
        event.data?.run {
            binding.tvCatCoinNum.setText(goldNum.toString())
            binding.tvCoinNum.setText(tipNum.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: UpdateHostelEvent){
        // Refetches from the server instead of reading the event, so the counts match the backend.
        getCoinNum()
    }

    private fun setCoin(data: GoldNumResult){
        binding.tvCatCoinNum.setText(data.goldNum.toString())
        binding.tvCoinNum.setText(data.tipNum.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        showVIPView()
    }

    inner class VpAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            // With getItemCount at 2, position 1 is the only other case, matching the prop
            // indicator's index.
            return if (position == 0) FurnitureFragment() else PropFragment()
        }

        override fun getItemCount(): Int = 2

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared flag so the next visit starts with it false.
        NOT_SHOW_BUY_SUCCESS = false
    }
}
