// Stand-in for sticky-headers-recyclerview (com.timehop.stickyheadersrecyclerview:library:0.4.3, built for the
// support library): AndroidX port of its adapter interface, same package and signatures.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
  /** Items with the same id share a header; a negative id means "no header". */
  long getHeaderId(int position);

  VH onCreateHeaderViewHolder(ViewGroup parent);

  void onBindHeaderViewHolder(VH holder, int position);

  int getItemCount();
}
