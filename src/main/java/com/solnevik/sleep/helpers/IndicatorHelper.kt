/*
 * Connects a MagicIndicator tab strip to an optional ViewPager2, in two styles. Each function
 * builds a CommonNavigator whose adapter makes one title view per string in items, so index i
 * labels page i. A tap on a title moves the pager to that index. A pager callback then pushes page
 * changes back into the strip, which keeps strip and pager in step in both directions.
 */
package com.solnevik.sleep.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.widgets.indicator.PostMineIndicator
import com.solnevik.sleep.widgets.indicator.XLIndicatorView
import me.simple.ktx.click
import me.simple.ktx.dp2px
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

object IndicatorHelper {
    /**
     * Plain style: titles are XLIndicatorView instances and the line indicator is fully
     * transparent, so any selected look comes from the title views themselves. With viewPager
     * null, taps do nothing, the strip never hears of page changes, and onPageSelected never
     * fires.
     */
    fun applyPostIndicator(
        context: Context,
        items: List<String>,
        magicIndicator: MagicIndicator,
        viewPager: ViewPager2? = null,
        onPageSelected: ((Int) -> Unit)? = null
    ) {
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return items.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = XLIndicatorView(context)
                view.setText(items[index])
                view.click {
                    viewPager?.currentItem = index
                }
                return view
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val bgNavigation = LinePagerIndicator(context)
                bgNavigation.setColors(Color.TRANSPARENT)
                return bgNavigation
            }
        }
        magicIndicator.navigator = navigator
        // All three pager events are forwarded, so the strip follows the drag between pages as
        // well as the final selection. The caller's hook runs after the strip has been updated.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                onPageSelected?.invoke(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * post-mine indicator,not focus in [ViewPager2]
     */
    @SuppressLint("SetTextI18n")
    fun applyPostMineIndicator(
        context: Context,
        items: List<String>,
        magicIndicator: MagicIndicator,
        viewPager: ViewPager2? = null
    ) {
        // Mine style: padded 15dp at both ends, with a short visible line under the selected
        // title, and no selection hook for the caller.
        val navigator = CommonNavigator(context)
        navigator.leftPadding = context.dp2px(15f).toInt()
        navigator.rightPadding = context.dp2px(15f).toInt()
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return items.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val indicatorView = PostMineIndicator(context)
                indicatorView.setPadding(0,context.dp2px(12F).toInt(),0,0)
                indicatorView.text = items[index]
                indicatorView.click {
                    viewPager?.currentItem = index
                }
                return indicatorView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val bgNavigation = LinePagerIndicator(context)
                bgNavigation.setColors(Color.parseColor("#77A8FF"))
                bgNavigation.lineHeight = context.dp2px(3F)
                bgNavigation.lineWidth = context.dp2px(10F)
                bgNavigation.roundRadius = context.dp2px(1.5F)
                // MODE_EXACTLY draws the line at the fixed 10dp lineWidth, centred under the
                // title, instead of stretching it to the title's width. yOffset lifts it 9dp up
                // from the strip's bottom edge.
                bgNavigation.mode = LinePagerIndicator.MODE_EXACTLY
                bgNavigation.yOffset = context.dp2px(9F)
                bgNavigation.setColors(Color.parseColor("#77A8FF"))
                return bgNavigation
            }
        }
        magicIndicator.navigator = navigator
        // Only selection is forwarded, not scroll offsets or state. The line therefore jumps to
        // the new title once a page settles, rather than sliding along with the drag.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }
        })
    }
}
