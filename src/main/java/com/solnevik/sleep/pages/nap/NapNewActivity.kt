/*
 * Shows a two-page nap picker: page 0 holds TimingNapFragment and page 1 holds FreeNapFragment,
 * both supplied to a ViewPager2 by a FragmentStateAdapter. The two tab views at the top only move
 * the pager. A page-change callback then swaps the title and tab icons, so swipes and taps update
 * the header the same way. The screen background is filled asynchronously from a bitmap wrapped in
 * BottomToTopDrawable.
 */
package com.solnevik.sleep.pages.nap

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.databinding.ActivityNapNewBinding
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.loadBitmap
import com.solnevik.sleep.pages.nap.fragments.FreeNapFragment
import com.solnevik.sleep.pages.nap.fragments.TimingNapFragment
import com.solnevik.sleep.widgets.drawables.BottomToTopDrawable
import me.simple.ktx.singleClick

class NapNewActivity : ViewBindingActivity<ActivityNapNewBinding>() {

    override fun initViewBinding(): ActivityNapNewBinding {
        return ActivityNapNewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        // The header icons change only in this callback, so any code that changes the page should
        // go through the pager instead of setting the images directly.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                pageSelected(position)
            }

        })
        binding.viewPager.adapter = VpAdapter(this)
        // The drawable replaces the root background only once the bitmap arrives; until then the
        // layout's own background shows.
        loadBitmap(R.drawable.bg_nap_new_alarm) {
            val drawable = BottomToTopDrawable()
            drawable.setBitmap(it)
            binding.root.background = drawable
        }
    }

    private fun pageSelected(position: Int) {
        binding.apply {
            // Any position other than 0 gets the free-nap images, which matches the adapter's two
            // pages.
            if (position == 0) {
                ivTitle.setImageResource(R.drawable.ic_title_timing_nap)
                ivTimingNap.setImageResource(R.drawable.ic_timing_nap_checked)
                ivFreeNap.setImageResource(R.drawable.ic_free_nap)
            } else {
                ivTitle.setImageResource(R.drawable.ic_title_free_nap)
                ivTimingNap.setImageResource(R.drawable.ic_timing_nap)
                ivFreeNap.setImageResource(R.drawable.ic_free_nap_checked)
            }
        }
    }

    override fun initListener() {
        binding.apply {
            ivBack.singleClick {
                finish()
            }
            viewTimingNap.singleClick {
                viewPager.setCurrentItem(0)
            }
            viewFreeNap.singleClick {
                viewPager.setCurrentItem(1)
            }
        }
    }

    override fun initData() {

    }

    /**
     * The page order here must stay in step with pageSelected and the tab clicks: 0 is timing nap
     * and 1 is free nap.
     */
    private inner class VpAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) TimingNapFragment()
            else FreeNapFragment()
        }

    }

    companion object {
        fun start(context: Context, singleTop: Boolean = false) {
            val intent = Intent(context, NapNewActivity::class.java)
            if (singleTop) {
                // With this flag, an instance already at the top of the task is reused instead of
                // a second copy being stacked on it.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }
    }

}
