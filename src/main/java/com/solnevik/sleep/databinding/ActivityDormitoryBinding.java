/*
 * Binds the views of the activity_dormitory layout to final fields, including a SmartRefreshLayout
 * from the com.scwang.smart.refresh library. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout, attaches it to parent if asked, and then calls
 * bind. bind can also be called on a root inflated elsewhere. It checks each id in alphabetical
 * order and either builds the object with every view found or throws, naming the first missing id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLEditText;

/**
 * All fields are final and set only by the private constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class ActivityDormitoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnCreateDormitory;

    @NonNull
    public final ImageView btnNextList;

    /**
     * btnSearch is declared as a plain TextView and etSearch as an XLEditText; bind enforces these
     * exact types through the casts at assignment.
     */
    @NonNull
    public final TextView btnSearch;

    @NonNull
    public final XLEditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * findChildViewById searches all descendants of the root, so this view and recyclerView are
     * found wherever they sit under it, nested or not.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView tvCreateTip;

    @NonNull
    public final TextView tvJoinNum;

    private ActivityDormitoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnCreateDormitory, @NonNull ImageView btnNextList,
            @NonNull TextView btnSearch, @NonNull XLEditText etSearch, @NonNull ImageView ivBack,
            @NonNull ImageView ivFilter, @NonNull ImageView ivLine,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ConstraintLayout topLayout, @NonNull TextView tvCreateTip,
            @NonNull TextView tvJoinNum) {
        this.rootView = rootView;
        this.btnCreateDormitory = btnCreateDormitory;
        this.btnNextList = btnNextList;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.ivLine = ivLine;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topLayout = topLayout;
        this.tvCreateTip = tvCreateTip;
        this.tvJoinNum = tvJoinNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDormitoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching LayoutParams; attachToRoot is
        // false so that inflate returns the layout root and not parent.
        View root = inflater.inflate(R.layout.activity_dormitory, parent, false);
        if (attachToParent) {
            // attachToParent must be false when parent is null, because addView is called on
            // parent.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws after the root has already joined
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDormitoryBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // Any null lookup breaks out of this block with id left at the failed lookup; the block
        // otherwise ends in a return.
        missingId: {
            id = R.id.btnCreateDormitory;
            // The result is cast to ImageView at this assignment, so a view with this id but of
            // another class throws ClassCastException instead of taking the missing-id path.
            ImageView btnCreateDormitory = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateDormitory == null) {
                break missingId;
            }

            id = R.id.btnNextList;
            ImageView btnNextList = ViewBindings.findChildViewById(rootView, id);
            if (btnNextList == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.etSearch;
            XLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivFilter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ivLine;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // A RecyclerView found here has nothing set on it by bind; the check covers only
            // presence and class.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tvCreateTip;
            TextView tvCreateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTip == null) {
                break missingId;
            }

            id = R.id.tvJoinNum;
            TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinNum == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a root of any other class fails here even
            // when every child lookup passed.
            return new ActivityDormitoryBinding((ConstraintLayout) rootView, btnCreateDormitory,
                    btnNextList, btnSearch, etSearch, ivBack, ivFilter, ivLine, recyclerView,
                    refreshLayout, topLayout, tvCreateTip, tvJoinNum);
        }
        // id still holds the failed lookup. For example, "com.solnevik.sleep:id/etSearch" if that
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if btnCreateDormitory and btnNextList are found but btnSearch is not, no later
        // lookups run and the message names btnSearch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
