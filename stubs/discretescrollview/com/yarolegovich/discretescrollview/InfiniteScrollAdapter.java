// Stand-in for DiscreteScrollView's InfiniteScrollAdapter: repeats the wrapped adapter's items endlessly in both
// directions; a new data set starts in the middle of the range at the first real item.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int CENTER = Integer.MAX_VALUE / 2;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    private final RecyclerView.Adapter<T> wrapped;
    private RecyclerView recyclerView;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                if (recyclerView != null && realCount() > 0) recyclerView.scrollToPosition(start());
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private int realCount() {
        return wrapped.getItemCount();
    }

    private int start() {
        return CENTER - CENTER % realCount();
    }

    public int getRealPosition(int position) {
        int count = realCount();
        return count == 0 ? RecyclerView.NO_POSITION : position % count;
    }

    /** The virtual position of the real item [position] that is closest to the current item. */
    public int getClosestPosition(int position) {
        int count = realCount();
        int current = recyclerView instanceof DiscreteScrollView ? ((DiscreteScrollView) recyclerView).getCurrentItem() : RecyclerView.NO_POSITION;
        if (current == RecyclerView.NO_POSITION) current = start();
        int candidate = current - current % count + position;
        if (candidate - current > count / 2) candidate -= count;
        else if (current - candidate > count / 2) candidate += count;
        return candidate;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        wrapped.onAttachedToRecyclerView(recyclerView);
        if (realCount() > 0) recyclerView.scrollToPosition(start());
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position, @NonNull List<Object> payloads) {
        wrapped.onBindViewHolder(holder, getRealPosition(position), payloads);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        // A single item is repeated endlessly here too. The library's InfiniteScrollAdapter
        // becomes infinite only when the wrapped adapter has more than one item.
        return realCount() == 0 ? 0 : Integer.MAX_VALUE;
    }
}
