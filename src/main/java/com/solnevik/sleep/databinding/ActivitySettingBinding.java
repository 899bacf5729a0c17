/*
 * Binds the views of the activity_setting layout to typed fields, so callers reach each child
 * without looking it up themselves. The inflate overloads build the view tree from the layout and
 * pass its root to bind. bind can also take a tree inflated elsewhere. It looks up seventeen
 * children by id and either returns a complete binding or throws an exception naming the first id
 * it could not find. A binding's fields are final, so it only ever holds the views it was built
 * with.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;

import me.simple.building.BuildingRecyclerView;

/**
 * The constructor is private and only bind calls it, so once an instance exists every public view
 * field is non-null.
 */
public final class ActivitySettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Each public field is set once from a lookup in bind. The declared type is what the found
     * view is cast to, so a view of another class under that id makes bind throw
     * ClassCastException.
     */
    public final BuildingRecyclerView brv;

    public final ImageView btnAward;

    public final CatPawTextView catPawTextView;

    public final GoldTextView goldTextView;

    public final SVGAvatarView ivAvatar;

    public final ImageView ivAwardTitle;

    public final ImageView ivBack;

    public final ImageView ivBorder;

    public final ImageView ivCat;

    public final ImageView ivChangeAvatar;

    public final ImageView ivEditNickName;

    public final ConstraintLayout topView;

    public final MWTextView tvId;

    public final MWTextView tvName;

    public final TextView tvPleaseLogin;

    public final TextView tvVipDesc;

    public final ConstraintLayout viewDonate;

    private ActivitySettingBinding(ConstraintLayout rootView, BuildingRecyclerView brv,
            ImageView btnAward, CatPawTextView catPawTextView, GoldTextView goldTextView,
            SVGAvatarView ivAvatar, ImageView ivAwardTitle, ImageView ivBack, ImageView ivBorder,
            ImageView ivCat, ImageView ivChangeAvatar, ImageView ivEditNickName,
            ConstraintLayout topView, MWTextView tvId, MWTextView tvName, TextView tvPleaseLogin,
            TextView tvVipDesc, ConstraintLayout viewDonate) {
        this.rootView = rootView;
        this.brv = brv;
        this.btnAward = btnAward;
        this.catPawTextView = catPawTextView;
        this.goldTextView = goldTextView;
        this.ivAvatar = ivAvatar;
        this.ivAwardTitle = ivAwardTitle;
        this.ivBack = ivBack;
        this.ivBorder = ivBorder;
        this.ivCat = ivCat;
        this.ivChangeAvatar = ivChangeAvatar;
        this.ivEditNickName = ivEditNickName;
        this.topView = topView;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvPleaseLogin = tvPleaseLogin;
        this.tvVipDesc = tvVipDesc;
        this.viewDonate = viewDonate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere, so the caller has to place it.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or parent.addView throws
     * NullPointerException. If it is false, parent may be null and is only used while inflating.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build layout params that suit parent,
        // without attaching. Any attaching is done below instead, so the inflated root, not
        // parent, is what reaches bind.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // This is a labeled block, not a loop. break missingId skips the return and goes straight
        // to the error path, with id still holding the id that failed.
        missingId: {
            id = R.id.brv;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none has the id.
            BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
            if (brv == null) {
                break missingId;
            }

            id = R.id.btnAward;
            ImageView btnAward = ViewBindings.findChildViewById(rootView, id);
            if (btnAward == null) {
                break missingId;
            }

            id = R.id.catPawTextView;
            CatPawTextView catPawTextView = ViewBindings.findChildViewById(rootView, id);
            if (catPawTextView == null) {
                break missingId;
            }

            id = R.id.goldTextView;
            GoldTextView goldTextView = ViewBindings.findChildViewById(rootView, id);
            if (goldTextView == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            SVGAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAwardTitle;
            ImageView ivAwardTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivAwardTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBorder;
            ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivBorder == null) {
                break missingId;
            }

            id = R.id.ivCat;
            ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
            if (ivCat == null) {
                break missingId;
            }

            id = R.id.ivChangeAvatar;
            ImageView ivChangeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeAvatar == null) {
                break missingId;
            }

            id = R.id.ivEditNickName;
            ImageView ivEditNickName = ViewBindings.findChildViewById(rootView, id);
            if (ivEditNickName == null) {
                break missingId;
            }

            id = R.id.topView;
            ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvId;
            MWTextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvName;
            MWTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPleaseLogin;
            TextView tvPleaseLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvPleaseLogin == null) {
                break missingId;
            }

            id = R.id.tvVipDesc;
            TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDesc == null) {
                break missingId;
            }

            id = R.id.viewDonate;
            ConstraintLayout viewDonate = ViewBindings.findChildViewById(rootView, id);
            if (viewDonate == null) {
                break missingId;
            }

            // rootView is cast only after every child is found. So a root that is not a
            // ConstraintLayout throws ClassCastException, not the missing-id error.
            return new ActivitySettingBinding((ConstraintLayout) rootView, brv, btnAward,
                    catPawTextView, goldTextView, ivAvatar, ivAwardTitle, ivBack, ivBorder, ivCat,
                    ivChangeAvatar, ivEditNickName, topView, tvId, tvName, tvPleaseLogin, tvVipDesc,
                    viewDonate);
        }
        // getResourceName turns the numeric id into a name of the form package:type/entry, for
        // example one ending in id/ivCat when ivCat is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns a partly filled binding. It either succeeds completely or throws
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
