// Stand-in for sticky-headers-recyclerview's decoration (com.timehop.stickyheadersrecyclerview:library:0.4.3, built
// for the support library): AndroidX port.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;
import java.util.Map;

/**
 * AndroidX port (minimal) of the library's decoration, for a vertical LinearLayoutManager: the first row of every header
 * group is pushed down by the header's height, headers are drawn above those rows, and the current group's header sticks
 * to the top until the next one pushes it away.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
  private final StickyRecyclerHeadersAdapter adapter;
  private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

  public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void getItemOffsets(@NonNull Rect out, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int pos = parent.getChildAdapterPosition(view);
    out.set(0, pos != RecyclerView.NO_POSITION && startsGroup(pos) ? header(parent, pos).getHeight() : 0, 0, 0);
  }

  @Override
  public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int top = parent.getPaddingTop();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int pos = parent.getChildAdapterPosition(child);
      if (pos == RecyclerView.NO_POSITION || adapter.getHeaderId(pos) < 0) continue;
      if (i == 0) {   // sticky header of the first visible group, pushed up by the next group's header
        View h = header(parent, pos);
        int y = Math.max(top, child.getTop() - h.getHeight());
        for (int j = 1; j < parent.getChildCount(); j++) {
          View next = parent.getChildAt(j);
          int np = parent.getChildAdapterPosition(next);
          if (np != RecyclerView.NO_POSITION && startsGroup(np)) {
            y = Math.min(y, next.getTop() - header(parent, np).getHeight() - h.getHeight());
            break;
          }
        }
        draw(c, parent, h, y);
      } else if (startsGroup(pos)) {
        View h = header(parent, pos);
        draw(c, parent, h, child.getTop() - h.getHeight());
      }
    }
  }

  private boolean startsGroup(int pos) {
    long id = adapter.getHeaderId(pos);
    return id >= 0 && (pos == 0 || adapter.getHeaderId(pos - 1) != id);
  }

  private View header(RecyclerView parent, int pos) {
    long id = adapter.getHeaderId(pos);
    RecyclerView.ViewHolder vh = headers.get(id);
    if (vh == null) {
      vh = adapter.onCreateHeaderViewHolder(parent);
      adapter.onBindHeaderViewHolder(vh, pos);
      View v = vh.itemView;
      if (v.getLayoutParams() == null)
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
      int ws = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
      int hs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      v.measure(ViewGroup.getChildMeasureSpec(ws, 0, v.getLayoutParams().width),
          ViewGroup.getChildMeasureSpec(hs, 0, v.getLayoutParams().height));
      v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
      headers.put(id, vh);
    }
    return vh.itemView;
  }

  private static void draw(Canvas c, RecyclerView parent, View header, int y) {
    c.save();
    c.translate(parent.getPaddingLeft(), y);
    header.draw(c);
    c.restore();
  }
}
