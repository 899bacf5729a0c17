// Stand-in for the me.simple.itemdecor library (not served by any registry): only the members this app calls.
package me.simple.itemdecor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves marginStart px before, marginTop px above and marginEnd px after every item.
 * A Java class, so callers can write both {@code marginEnd = x} and {@code setMarginEnd(x)}.
 */
public class GridItemDecor extends RecyclerView.ItemDecoration {

    private int marginStart;
    private int marginTop;
    private int marginEnd;

    public int getMarginStart() {
        return marginStart;
    }

    public void setMarginStart(int marginStart) {
        this.marginStart = marginStart;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        outRect.set(marginStart, marginTop, marginEnd, 0);
    }
}
