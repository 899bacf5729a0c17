/*
 * Binds the views of the activity_setting_new layout to typed fields. Both inflate paths end in
 * bind, which checks that seventeen children exist, in a fixed order. bind returns a binding
 * holding all of them, or throws an exception naming the first id that is missing. The finished
 * binding only reads fields and keeps no other state.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.dressup.FigureView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

/**
 * Instances exist only after bind has found every child, because no other code can reach the
 * private constructor.
 */
public final class ActivitySettingNewBinding implements ViewBinding {
    /**
     * This field is exposed through getRoot, whose return type narrows ViewBinding's View to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final BuildingRecyclerView brv1;

    public final BuildingRecyclerView brv2;

    public final BuildingRecyclerView brv3;

    public final FrameLayout btnOpenVip;

    public final ImageView btnVipStatus;

    public final CatPawTextView catPawTextView;

    public final FigureView figureView;

    public final GoldTextView goldTextView;

    public final ImageView ivBack;

    public final ImageView ivTop;

    public final ImageView ivVipCat;

    public final ImageView ivVipStatus;

    public final ImageView ivVipTitle;

    public final ConstraintLayout topBar;

    public final XLTextView tvLikeNum;

    public final XLTextView tvVipDesc;

    public final ConstraintLayout viewVip;

    /**
     * Stores the views as given, with no checks of its own. It relies on bind having rejected a
     * tree with any child missing.
     */
    private ActivitySettingNewBinding(ConstraintLayout rootView, BuildingRecyclerView brv1,
            BuildingRecyclerView brv2, BuildingRecyclerView brv3, FrameLayout btnOpenVip,
            ImageView btnVipStatus, CatPawTextView catPawTextView, FigureView figureView,
            GoldTextView goldTextView, ImageView ivBack, ImageView ivTop, ImageView ivVipCat,
            ImageView ivVipStatus, ImageView ivVipTitle, ConstraintLayout topBar,
            XLTextView tvLikeNum, XLTextView tvVipDesc, ConstraintLayout viewVip) {
        this.rootView = rootView;
        this.brv1 = brv1;
        this.brv2 = brv2;
        this.brv3 = brv3;
        this.btnOpenVip = btnOpenVip;
        this.btnVipStatus = btnVipStatus;
        this.catPawTextView = catPawTextView;
        this.figureView = figureView;
        this.goldTextView = goldTextView;
        this.ivBack = ivBack;
        this.ivTop = ivTop;
        this.ivVipCat = ivVipCat;
        this.ivVipStatus = ivVipStatus;
        this.ivVipTitle = ivVipTitle;
        this.topBar = topBar;
        this.tvLikeNum = tvLikeNum;
        this.tvVipDesc = tvVipDesc;
        this.viewVip = viewVip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root comes back detached.
     */
    public static ActivitySettingNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is valid only while attachToParent is false, because attaching calls
     * parent.addView.
     */
    public static ActivitySettingNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false here, so inflate returns the layout's own root
        // instead of parent. Attaching is done by the explicit addView call.
        View root = inflater.inflate(R.layout.activity_setting_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a child is missing, root is therefore left inside parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * When several children are missing, the lookups run in the order below, so the error names
     * the earliest. For example, if both ivTop and viewVip are absent, the message names ivTop.
     */
    public static ActivitySettingNewBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // Each id is stored just before its lookup. After a break, id is exactly the id whose
            // view was not found.
            id = R.id.brv1;
            BuildingRecyclerView brv1 = ViewBindings.findChildViewById(rootView, id);
            if (brv1 == null) {
                break missingId;
            }

            id = R.id.brv2;
            BuildingRecyclerView brv2 = ViewBindings.findChildViewById(rootView, id);
            if (brv2 == null) {
                break missingId;
            }

            id = R.id.brv3;
            BuildingRecyclerView brv3 = ViewBindings.findChildViewById(rootView, id);
            if (brv3 == null) {
                break missingId;
            }

            id = R.id.btnOpenVip;
            FrameLayout btnOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenVip == null) {
                break missingId;
            }

            id = R.id.btnVipStatus;
            ImageView btnVipStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnVipStatus == null) {
                break missingId;
            }

            id = R.id.catPawTextView;
            CatPawTextView catPawTextView = ViewBindings.findChildViewById(rootView, id);
            if (catPawTextView == null) {
                break missingId;
            }

            id = R.id.figureView;
            FigureView figureView = ViewBindings.findChildViewById(rootView, id);
            if (figureView == null) {
                break missingId;
            }

            id = R.id.goldTextView;
            GoldTextView goldTextView = ViewBindings.findChildViewById(rootView, id);
            if (goldTextView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ivVipCat;
            ImageView ivVipCat = ViewBindings.findChildViewById(rootView, id);
            if (ivVipCat == null) {
                break missingId;
            }

            id = R.id.ivVipStatus;
            ImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivVipStatus == null) {
                break missingId;
            }

            id = R.id.ivVipTitle;
            ImageView ivVipTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTitle == null) {
                break missingId;
            }

            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvLikeNum;
            XLTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tvVipDesc;
            XLTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDesc == null) {
                break missingId;
            }

            id = R.id.viewVip;
            ConstraintLayout viewVip = ViewBindings.findChildViewById(rootView, id);
            if (viewVip == null) {
                break missingId;
            }

            // The root cast runs last. A tree whose root is not a ConstraintLayout passes every
            // child check and only then throws ClassCastException.
            return new ActivitySettingNewBinding((ConstraintLayout) rootView, brv1, brv2, brv3,
                    btnOpenVip, btnVipStatus, catPawTextView, figureView, goldTextView, ivBack,
                    ivTop, ivVipCat, ivVipStatus, ivVipTitle, topBar, tvLikeNum, tvVipDesc, viewVip);
        }
        // The name has the form package:type/entry, for example ending in id/brv2 when brv2 is
        // missing, which is easier to read than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, not as a null return, so callers
        // never need to null-check the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
