/*
 * Collects the seven child views of the activity_store layout: four ImageViews, a ViewPager2, a
 * CatPawTextView and a GoldTextView, plus the ConstraintLayout root. The inflate overloads
 * delegate to bind, which finds the views in field order. bind creates the binding only when all
 * seven are present. The first missing view stops the search, and its ID name goes into the thrown
 * NullPointerException. The two project text view classes are only stored here; this class calls
 * no method on them.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;

public final class ActivityStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView indicatorFurn;

    @NonNull
    public final ImageView indicatorProp;

    @NonNull
    public final ImageView ivBack;

    /**
     * Declared as the project's CatPawTextView rather than TextView, so the view with this ID in
     * the layout must be of that class for the assignment in bind to succeed.
     */
    @NonNull
    public final CatPawTextView tvCatCoinNum;

    /**
     * Same rule as tvCatCoinNum: the view with this ID must be a GoldTextView.
     */
    @NonNull
    public final GoldTextView tvCoinNum;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageView viewTopDecor;

    /**
     * Private: instances exist only through bind, so every argument has been checked non-null
     * before it is stored.
     */
    private ActivityStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView indicatorFurn, @NonNull ImageView indicatorProp,
            @NonNull ImageView ivBack, @NonNull CatPawTextView tvCatCoinNum,
            @NonNull GoldTextView tvCoinNum, @NonNull ViewPager2 viewPager,
            @NonNull ImageView viewTopDecor) {
        this.rootView = rootView;
        this.indicatorFurn = indicatorFurn;
        this.indicatorProp = indicatorProp;
        this.ivBack = ivBack;
        this.tvCatCoinNum = tvCatCoinNum;
        this.tvCoinNum = tvCoinNum;
        this.viewPager = viewPager;
        this.viewTopDecor = viewTopDecor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated root rather than
        // parent. A non-null parent still provides LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_store, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so the failing ID survives the break. For example, if
        // viewPager is absent, id equals R.id.viewPager when control leaves the block, and
        // viewTopDecor is not searched.
        missingId: {
            id = R.id.indicatorFurn;
            ImageView indicatorFurn = ViewBindings.findChildViewById(rootView, id);
            if (indicatorFurn == null) {
                break missingId;
            }

            id = R.id.indicatorProp;
            ImageView indicatorProp = ViewBindings.findChildViewById(rootView, id);
            if (indicatorProp == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvCatCoinNum;
            // Assigned to CatPawTextView, so a view of another class under this ID fails with
            // ClassCastException rather than null.
            CatPawTextView tvCatCoinNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCatCoinNum == null) {
                break missingId;
            }

            id = R.id.tvCoinNum;
            GoldTextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinNum == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewTopDecor;
            ImageView viewTopDecor = ViewBindings.findChildViewById(rootView, id);
            if (viewTopDecor == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. The root must be a ConstraintLayout for
            // this cast to pass.
            return new ActivityStoreBinding((ConstraintLayout) rootView, indicatorFurn,
                    indicatorProp, ivBack, tvCatCoinNum, tvCoinNum, viewPager, viewTopDecor);
        }
        // Reached only via break; the full resource name of the missing ID makes the failure
        // message specific.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
