/*
 * Binds the views of the activity_create_dormitory layout to typed, final fields so callers can
 * reach them without doing their own id lookups. Either inflate method builds the layout and ends
 * in bind, or a caller can pass an already inflated root straight to bind. bind looks up every
 * required view by id under the root, in the same alphabetical order as the fields. It builds the
 * object only if all of them are found and otherwise throws, naming the first id that came back
 * null. A built object holds no state beyond these references, and getRoot returns the top
 * ConstraintLayout.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLEditText;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageCheckBox;

/**
 * Every field is final and set once in the private constructor, and bind is the only caller of
 * that constructor, so each public field of an instance is non-null.
 */
public final class ActivityCreateDormitoryBinding implements ViewBinding {
    /**
     * The top view of the layout. It is not found by id but taken from the view passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * View fields are public and read directly, with no getters; their names match the ids that
     * bind looks up.
     */
    @NonNull
    public final XLTextView btnCreate;

    @NonNull
    public final XLTextView btnCreateWithGold;

    @NonNull
    public final XLTextView btnCreateWithTip;

    /**
     * bind requires the view with this id to be an ImageCheckBox from the me.simple.ui library; a
     * view of another class with the same id makes the assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final ImageCheckBox checkBoxCommand;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final XLEditText etDormitoryName;

    @NonNull
    public final XLEditText etNotice;

    @NonNull
    public final XLEditText etSetCommand;

    @NonNull
    public final ConstraintLayout itemCommand;

    @NonNull
    public final ConstraintLayout itemName;

    @NonNull
    public final ConstraintLayout itemPeopleNum;

    @NonNull
    public final ConstraintLayout itemSetCommand;

    @NonNull
    public final ConstraintLayout itemTime;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCommandTip;

    @NonNull
    public final ImageView ivFree;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final RecyclerView rvPeople;

    @NonNull
    public final RecyclerView rvTag;

    /**
     * A Space draws nothing, but it is still required: bind throws if the layout has no view with
     * the space id.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final XLBottomLineTextView textCommand;

    @NonNull
    public final XLBottomLineTextView textDormitoryName;

    @NonNull
    public final XLBottomLineTextView textDormitoryNotice;

    @NonNull
    public final XLBottomLineTextView textPeople;

    @NonNull
    public final XLBottomLineTextView textSetCommand;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView tvGoldPrice;

    @NonNull
    public final XLTextView tvRemainCount;

    @NonNull
    public final XLTextView tvSleepTime;

    @NonNull
    public final TextView tvTipPrice;

    @NonNull
    public final XLTextView tvTitle;

    @NonNull
    public final LinearLayoutCompat viewCreateWithGoldPrice;

    @NonNull
    public final LinearLayoutCompat viewCreateWithTipPrice;

    /**
     * Declared only as View, so a view of any class with this id satisfies bind.
     */
    @NonNull
    public final View viewEndLine;

    @NonNull
    public final ConstraintLayout viewNotDonate;

    @NonNull
    public final ImageView viewOpenCmdLine;

    @NonNull
    public final View vipTopLine;

    private ActivityCreateDormitoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull XLTextView btnCreate, @NonNull XLTextView btnCreateWithGold,
            @NonNull XLTextView btnCreateWithTip, @NonNull ImageCheckBox checkBoxCommand,
            @NonNull LinearLayoutCompat contentLayout, @NonNull XLEditText etDormitoryName,
            @NonNull XLEditText etNotice, @NonNull XLEditText etSetCommand,
            @NonNull ConstraintLayout itemCommand, @NonNull ConstraintLayout itemName,
            @NonNull ConstraintLayout itemPeopleNum, @NonNull ConstraintLayout itemSetCommand,
            @NonNull ConstraintLayout itemTime, @NonNull ImageView ivBack,
            @NonNull ImageView ivCommandTip, @NonNull ImageView ivFree, @NonNull ImageView ivVip,
            @NonNull RecyclerView rvPeople, @NonNull RecyclerView rvTag, @NonNull Space space,
            @NonNull XLBottomLineTextView textCommand,
            @NonNull XLBottomLineTextView textDormitoryName,
            @NonNull XLBottomLineTextView textDormitoryNotice,
            @NonNull XLBottomLineTextView textPeople,
            @NonNull XLBottomLineTextView textSetCommand, @NonNull ConstraintLayout topLayout,
            @NonNull TextView tvGoldPrice, @NonNull XLTextView tvRemainCount,
            @NonNull XLTextView tvSleepTime, @NonNull TextView tvTipPrice,
            @NonNull XLTextView tvTitle, @NonNull LinearLayoutCompat viewCreateWithGoldPrice,
            @NonNull LinearLayoutCompat viewCreateWithTipPrice, @NonNull View viewEndLine,
            @NonNull ConstraintLayout viewNotDonate, @NonNull ImageView viewOpenCmdLine,
            @NonNull View vipTopLine) {
        // Many parameters share a type, so two swapped arguments in the call from bind would still
        // compile and would quietly bind views to the wrong fields; the pairing rests on argument
        // order alone.
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.btnCreateWithGold = btnCreateWithGold;
        this.btnCreateWithTip = btnCreateWithTip;
        this.checkBoxCommand = checkBoxCommand;
        this.contentLayout = contentLayout;
        this.etDormitoryName = etDormitoryName;
        this.etNotice = etNotice;
        this.etSetCommand = etSetCommand;
        this.itemCommand = itemCommand;
        this.itemName = itemName;
        this.itemPeopleNum = itemPeopleNum;
        this.itemSetCommand = itemSetCommand;
        this.itemTime = itemTime;
        this.ivBack = ivBack;
        this.ivCommandTip = ivCommandTip;
        this.ivFree = ivFree;
        this.ivVip = ivVip;
        this.rvPeople = rvPeople;
        this.rvTag = rvTag;
        this.space = space;
        this.textCommand = textCommand;
        this.textDormitoryName = textDormitoryName;
        this.textDormitoryNotice = textDormitoryNotice;
        this.textPeople = textPeople;
        this.textSetCommand = textSetCommand;
        this.topLayout = topLayout;
        this.tvGoldPrice = tvGoldPrice;
        this.tvRemainCount = tvRemainCount;
        this.tvSleepTime = tvSleepTime;
        this.tvTipPrice = tvTipPrice;
        this.tvTitle = tvTitle;
        this.viewCreateWithGoldPrice = viewCreateWithGoldPrice;
        this.viewCreateWithTipPrice = viewCreateWithTipPrice;
        this.viewEndLine = viewEndLine;
        this.viewNotDonate = viewNotDonate;
        this.viewOpenCmdLine = viewOpenCmdLine;
        this.vipTopLine = vipTopLine;
    }

    /**
     * Returns the same ConstraintLayout on every call; this is the view to pass to setContentView
     * or to add to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching. With no parent,
     * LayoutInflater drops the layout_ attributes of the root, so its size comes from whoever adds
     * it later.
     */
    @NonNull
    public static ActivityCreateDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static ActivityCreateDormitoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot set to false lets the inflater build
        // LayoutParams that suit parent without adding the view. Attaching is done separately
        // below, so bind always gets the layout root; with true, inflate would return parent
        // instead.
        View root = inflater.inflate(R.layout.activity_create_dormitory, parent, false);
        if (attachToParent) {
            // addView reuses the LayoutParams built during inflation.
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any root whose layout holds these ids, not just one made by inflate. rootView must
     * be a ConstraintLayout, or the cast in the final constructor call throws ClassCastException
     * after every lookup has passed.
     */
    @NonNull
    public static ActivityCreateDormitoryBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // code below. The block ends in a return, so the code after it is reached only through a
        // break.
        missingId: {
            // findChildViewById searches the descendants of rootView but not rootView itself. If
            // two descendants share an id, the match under the earliest child wins.
            id = R.id.btnCreate;
            XLTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.btnCreateWithGold;
            XLTextView btnCreateWithGold = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateWithGold == null) {
                break missingId;
            }

            id = R.id.btnCreateWithTip;
            XLTextView btnCreateWithTip = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateWithTip == null) {
                break missingId;
            }

            // The result is cast to the declared type when it is assigned, so a view with this id
            // but of a different class throws ClassCastException here instead of breaking to the
            // error path.
            id = R.id.checkBoxCommand;
            ImageCheckBox checkBoxCommand = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxCommand == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.etDormitoryName;
            XLEditText etDormitoryName = ViewBindings.findChildViewById(rootView, id);
            if (etDormitoryName == null) {
                break missingId;
            }

            // Example: if etDormitoryName is found but etNotice is not, id stays R.id.etNotice,
            // the remaining lookups are skipped, and the message names etNotice.
            id = R.id.etNotice;
            XLEditText etNotice = ViewBindings.findChildViewById(rootView, id);
            if (etNotice == null) {
                break missingId;
            }

            id = R.id.etSetCommand;
            XLEditText etSetCommand = ViewBindings.findChildViewById(rootView, id);
            if (etSetCommand == null) {
                break missingId;
            }

            id = R.id.itemCommand;
            ConstraintLayout itemCommand = ViewBindings.findChildViewById(rootView, id);
            if (itemCommand == null) {
                break missingId;
            }

            id = R.id.itemName;
            ConstraintLayout itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.itemPeopleNum;
            ConstraintLayout itemPeopleNum = ViewBindings.findChildViewById(rootView, id);
            if (itemPeopleNum == null) {
                break missingId;
            }

            id = R.id.itemSetCommand;
            ConstraintLayout itemSetCommand = ViewBindings.findChildViewById(rootView, id);
            if (itemSetCommand == null) {
                break missingId;
            }

            id = R.id.itemTime;
            ConstraintLayout itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCommandTip;
            ImageView ivCommandTip = ViewBindings.findChildViewById(rootView, id);
            if (ivCommandTip == null) {
                break missingId;
            }

            id = R.id.ivFree;
            ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
            if (ivFree == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.rvPeople;
            // Only presence and class are checked; bind sets nothing on the RecyclerViews it
            // finds.
            RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
            if (rvPeople == null) {
                break missingId;
            }

            id = R.id.rvTag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.textCommand;
            XLBottomLineTextView textCommand = ViewBindings.findChildViewById(rootView, id);
            if (textCommand == null) {
                break missingId;
            }

            id = R.id.textDormitoryName;
            XLBottomLineTextView textDormitoryName = ViewBindings.findChildViewById(rootView, id);
            if (textDormitoryName == null) {
                break missingId;
            }

            id = R.id.textDormitoryNotice;
            XLBottomLineTextView textDormitoryNotice = ViewBindings.findChildViewById(rootView, id);
            if (textDormitoryNotice == null) {
                break missingId;
            }

            id = R.id.textPeople;
            XLBottomLineTextView textPeople = ViewBindings.findChildViewById(rootView, id);
            if (textPeople == null) {
                break missingId;
            }

            id = R.id.textSetCommand;
            XLBottomLineTextView textSetCommand = ViewBindings.findChildViewById(rootView, id);
            if (textSetCommand == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tvGoldPrice;
            TextView tvGoldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldPrice == null) {
                break missingId;
            }

            id = R.id.tvRemainCount;
            XLTextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainCount == null) {
                break missingId;
            }

            id = R.id.tvSleepTime;
            XLTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepTime == null) {
                break missingId;
            }

            id = R.id.tvTipPrice;
            TextView tvTipPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTipPrice == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewCreateWithGoldPrice;
            LinearLayoutCompat viewCreateWithGoldPrice = ViewBindings.findChildViewById(rootView, id);
            if (viewCreateWithGoldPrice == null) {
                break missingId;
            }

            id = R.id.viewCreateWithTipPrice;
            LinearLayoutCompat viewCreateWithTipPrice = ViewBindings.findChildViewById(rootView, id);
            if (viewCreateWithTipPrice == null) {
                break missingId;
            }

            id = R.id.viewEndLine;
            // As with the field, this check tests only that the id is present, not the view's
            // class.
            View viewEndLine = ViewBindings.findChildViewById(rootView, id);
            if (viewEndLine == null) {
                break missingId;
            }

            id = R.id.viewNotDonate;
            ConstraintLayout viewNotDonate = ViewBindings.findChildViewById(rootView, id);
            if (viewNotDonate == null) {
                break missingId;
            }

            id = R.id.viewOpenCmdLine;
            ImageView viewOpenCmdLine = ViewBindings.findChildViewById(rootView, id);
            if (viewOpenCmdLine == null) {
                break missingId;
            }

            id = R.id.vipTopLine;
            View vipTopLine = ViewBindings.findChildViewById(rootView, id);
            if (vipTopLine == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The ConstraintLayout
            // cast of rootView is the last point where bind can fail.
            return new ActivityCreateDormitoryBinding((ConstraintLayout) rootView, btnCreate,
                    btnCreateWithGold, btnCreateWithTip, checkBoxCommand, contentLayout,
                    etDormitoryName, etNotice, etSetCommand, itemCommand, itemName, itemPeopleNum,
                    itemSetCommand, itemTime, ivBack, ivCommandTip, ivFree, ivVip, rvPeople, rvTag,
                    space, textCommand, textDormitoryName, textDormitoryNotice, textPeople,
                    textSetCommand, topLayout, tvGoldPrice, tvRemainCount, tvSleepTime, tvTipPrice,
                    tvTitle, viewCreateWithGoldPrice, viewCreateWithTipPrice, viewEndLine,
                    viewNotDonate, viewOpenCmdLine, vipTopLine);
        }
        // The name has the form package:type/entry, for example "com.solnevik.sleep:id/btnCreate"
        // when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a layout that lacks any required view
        // fails inside bind, not later when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
