// Stand-in for MagicIndicator's IPagerIndicator: draws under the titles, given their bounds, and follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;
import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of the title views, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
