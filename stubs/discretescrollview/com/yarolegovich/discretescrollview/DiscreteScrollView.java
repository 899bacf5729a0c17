// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview): a horizontal RecyclerView that snaps the
// nearest item to its centre, reports the centred item to its listeners and passes every item's offset from the
// centre to the item transformer.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;
import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentItem = NO_POSITION;
    private int notifiedItem = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A plain LinearLayoutManager cannot scroll past either end, so without padding the first
        // and last items stop short of the centre. DiscreteScrollView's own layout manager centres
        // them as well.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) updateCurrentItem();
            }
        });
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    public DiscreteScrollItemTransformer getItemTransformer() {
        return itemTransformer;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<ViewHolder> listener) {
        itemChangedListeners.add(listener);
    }

    /** Adapter position of the centred item. */
    public int getCurrentItem() {
        return currentItem;
    }

    @Nullable
    public ViewHolder getViewHolder(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    @Override
    public void scrollToPosition(int position) {
        currentItem = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // keep the current item centred after a layout (first layout, scrollToPosition, data changes)
        View target = currentItem != NO_POSITION ? layoutManager.findViewByPosition(currentItem) : null;
        if (target == null) target = snapHelper.findSnapView(layoutManager);
        if (target != null) {
            int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, target);
            if (distance != null && distance[0] != 0) scrollBy(distance[0], 0);
        }
        applyItemTransformation();
        if (getScrollState() == SCROLL_STATE_IDLE) updateCurrentItem();
    }

    private void updateCurrentItem() {
        View centre = snapHelper.findSnapView(layoutManager);
        if (centre == null) return;
        currentItem = getChildAdapterPosition(centre);
        if (currentItem == notifiedItem || currentItem == NO_POSITION) return;
        notifiedItem = currentItem;
        ViewHolder holder = getChildViewHolder(centre);
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, currentItem);
        }
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) return;
        float centre = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float position = child.getWidth() == 0 ? 0f : (childCentre - centre) / child.getWidth();
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }
}
