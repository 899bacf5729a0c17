package com.solnevik.sleep.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewHolder that keeps the binding its item view was inflated with, so binders reach the
 * views through the binding instead of findViewById. Open, so binders can add their own state.
 * Kotlin reads getBinding() as the property holder.binding.
 */
public class ViewBindingHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
  @NonNull
  private final B binding;

  public ViewBindingHolder(@NonNull B binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  @NonNull
  public B getBinding() {
    return binding;
  }
}
