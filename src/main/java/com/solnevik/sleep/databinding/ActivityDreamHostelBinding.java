/*
 * Keeps ready references to the views of the activity_dream_hostel layout so callers can use them
 * without looking each one up again. Either inflate overload builds the view tree from that layout
 * and passes its root to bind. bind finds all twenty-eight required children by id and only then
 * calls the private constructor, which stores them in final fields. If any child is absent,
 * binding stops with a NullPointerException that names the missing resource, so a binding that is
 * returned has every field set. getRoot returns the root ConstraintLayout, and the caller decides
 * where to place it.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.FixScrollView;
import com.solnevik.sleep.widgets.RecyclerViewIndicator;
import com.solnevik.sleep.widgets.dressup.HallView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivityDreamHostelBinding implements ViewBinding {
  /**
   * The root is private and is exposed only through getRoot. It is the same object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once in the constructor and is non-null for any binding
   * that bind returns.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final MWTextView btnReset;

  @NonNull
  public final MWTextView btnSave;

  @NonNull
  public final HallView hallView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLodger;

  @NonNull
  public final ImageView ivLodgerList;

  @NonNull
  public final ImageView ivLodgerUnRead;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivRoomName;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivSwitchRoom;

  @NonNull
  public final ImageView ivVisit;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixScrollView scrollView;

  @NonNull
  public final RecyclerViewIndicator tabIndicator;

  @NonNull
  public final TextView tvAddGold1;

  @NonNull
  public final TextView tvAddGold2;

  @NonNull
  public final CatPawTextView tvGold1;

  @NonNull
  public final GoldTextView tvGold2;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final ImageView viewHallDecor;

  @NonNull
  public final ConstraintLayout viewInfo;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView viewRoleClothing;

  /**
   * The constructor is private, so bind is the only place an instance is made, and each argument
   * has already passed its null check there.
   */
  private ActivityDreamHostelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull MWTextView btnReset, @NonNull MWTextView btnSave,
      @NonNull HallView hallView, @NonNull ImageView ivBack, @NonNull ImageView ivLodger,
      @NonNull ImageView ivLodgerList, @NonNull ImageView ivLodgerUnRead, @NonNull ImageView ivMsg,
      @NonNull ImageView ivRoomName, @NonNull ImageView ivSound, @NonNull ImageView ivStore,
      @NonNull ImageView ivSwitchRoom, @NonNull ImageView ivVisit, @NonNull ProgressBar pbLevel,
      @NonNull RecyclerView recyclerView, @NonNull FixScrollView scrollView,
      @NonNull RecyclerViewIndicator tabIndicator, @NonNull TextView tvAddGold1,
      @NonNull TextView tvAddGold2, @NonNull CatPawTextView tvGold1, @NonNull GoldTextView tvGold2,
      @NonNull TextView tvLevel, @NonNull ImageView viewClose, @NonNull ImageView viewHallDecor,
      @NonNull ConstraintLayout viewInfo, @NonNull View viewLine,
      @NonNull ImageView viewRoleClothing) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.hallView = hallView;
    this.ivBack = ivBack;
    this.ivLodger = ivLodger;
    this.ivLodgerList = ivLodgerList;
    this.ivLodgerUnRead = ivLodgerUnRead;
    this.ivMsg = ivMsg;
    this.ivRoomName = ivRoomName;
    this.ivSound = ivSound;
    this.ivStore = ivStore;
    this.ivSwitchRoom = ivSwitchRoom;
    this.ivVisit = ivVisit;
    this.pbLevel = pbLevel;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tabIndicator = tabIndicator;
    this.tvAddGold1 = tvAddGold1;
    this.tvAddGold2 = tvAddGold2;
    this.tvGold1 = tvGold1;
    this.tvGold2 = tvGold2;
    this.tvLevel = tvLevel;
    this.viewClose = viewClose;
    this.viewHallDecor = viewHallDecor;
    this.viewInfo = viewInfo;
    this.viewLine = viewLine;
    this.viewRoleClothing = viewRoleClothing;
  }

  /**
   * Returns the root given to bind, narrowed to ConstraintLayout as the ViewBinding contract
   * allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static ActivityDreamHostelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it. With a null
   * parent and false, the call behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityDreamHostelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params. Attaching is always
    // false here and is done by hand below, so that inflate returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_dream_hostel, parent, false);
    // The root is added before bind runs, so a missing view still throws after the root has been
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, so inflated and pre-existing views follow the same checks.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every id below, or the cast at the return fails.
   * Lookups use ViewBindings.findChildViewById, which searches the views under rootView.
   */
  @NonNull
  public static ActivityDreamHostelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The labeled block lets any failed lookup skip the construction with a single break. Code
    // after the block runs only on failure.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the lookup that
      // failed. For example, if ivSound and tvLevel were both absent, the ivSound check comes
      // first, so the error names ivSound.
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      // Each required view is checked right after its lookup. No optional views exist in this
      // layout.
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MWTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MWTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.hallView;
      HallView hallView = ViewBindings.findChildViewById(rootView, id);
      if (hallView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLodger;
      ImageView ivLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivLodger == null) {
        break missingId;
      }

      id = R.id.ivLodgerList;
      ImageView ivLodgerList = ViewBindings.findChildViewById(rootView, id);
      if (ivLodgerList == null) {
        break missingId;
      }

      id = R.id.ivLodgerUnRead;
      ImageView ivLodgerUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivLodgerUnRead == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivRoomName;
      ImageView ivRoomName = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomName == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ivSwitchRoom;
      ImageView ivSwitchRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchRoom == null) {
        break missingId;
      }

      id = R.id.ivVisit;
      ImageView ivVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivVisit == null) {
        break missingId;
      }

      id = R.id.pbLevel;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FixScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      RecyclerViewIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tvAddGold1;
      TextView tvAddGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGold1 == null) {
        break missingId;
      }

      id = R.id.tvAddGold2;
      TextView tvAddGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGold2 == null) {
        break missingId;
      }

      id = R.id.tvGold1;
      CatPawTextView tvGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tvGold2;
      GoldTextView tvGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold2 == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewHallDecor;
      ImageView viewHallDecor = ViewBindings.findChildViewById(rootView, id);
      if (viewHallDecor == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      ConstraintLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewRoleClothing;
      ImageView viewRoleClothing = ViewBindings.findChildViewById(rootView, id);
      if (viewRoleClothing == null) {
        break missingId;
      }

      // All twenty-eight children were found at this point. The argument order must match the
      // constructor's parameter order, since several parameters share a type such as ImageView and
      // a swap would still compile.
      return new ActivityDreamHostelBinding((ConstraintLayout) rootView, bottomBar, btnReset,
          btnSave, hallView, ivBack, ivLodger, ivLodgerList, ivLodgerUnRead, ivMsg, ivRoomName,
          ivSound, ivStore, ivSwitchRoom, ivVisit, pbLevel, recyclerView, scrollView, tabIndicator,
          tvAddGold1, tvAddGold2, tvGold1, tvGold2, tvLevel, viewClose, viewHallDecor, viewInfo,
          viewLine, viewRoleClothing);
    }
    // getResourceName turns the saved numeric id into its package:type/name string so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so no caller ever holds a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
