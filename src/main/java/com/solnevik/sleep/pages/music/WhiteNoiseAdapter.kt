/*
 * Supplies the two white-noise pages to the activity's ViewPager2. Position 0 builds a recommend
 * fragment and every other position an optional one, matching the indicator order.
 */
package com.solnevik.sleep.pages.music

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.pages.music.fragments.OptionalFragment
import com.solnevik.sleep.pages.music.fragments.RecommendFragment

class WhiteNoiseAdapter(activity: WhiteNoiseActivity) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) RecommendFragment() else OptionalFragment()
    }

    override fun getItemCount(): Int = 2

}
