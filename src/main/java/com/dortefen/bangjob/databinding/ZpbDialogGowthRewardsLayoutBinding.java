/*
 * Binds the zpb_dialog_gowth_rewards_layout layout, whose ConstraintLayout root holds a content
 * ConstraintLayout and a SimpleDraweeView. inflate creates the tree and calls bind, which finds
 * both children by id. bind stores the root twice, as rootView and as zpbRewardsRoot, so those two
 * refer to the same view. A missing child stops bind with an exception that names its id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class ZpbDialogGowthRewardsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout zpbRewardsContent;

    @NonNull
    public final SimpleDraweeView zpbRewardsIv;

    /**
     * Not searched by id: bind sets it to the root view, identical to what getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout zpbRewardsRoot;

    private ZpbDialogGowthRewardsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout zpbRewardsContent, @NonNull SimpleDraweeView zpbRewardsIv,
            @NonNull ConstraintLayout zpbRewardsRoot) {
        this.rootView = rootView;
        this.zpbRewardsContent = zpbRewardsContent;
        this.zpbRewardsIv = zpbRewardsIv;
        this.zpbRewardsRoot = zpbRewardsRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZpbDialogGowthRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZpbDialogGowthRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only for LayoutParams; attaching happens below, and only if
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.zpb_dialog_gowth_rewards_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZpbDialogGowthRewardsLayoutBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        missingId: {
            // Lookups run content first, then the image, and the first id not found is the one
            // reported.
            id = R.id.zpb_rewards_content;
            ConstraintLayout zpbRewardsContent = rootView.findViewById(id);
            if (zpbRewardsContent == null) {
                break missingId;
            }

            id = R.id.zpb_rewards_iv;
            SimpleDraweeView zpbRewardsIv = rootView.findViewById(id);
            if (zpbRewardsIv == null) {
                break missingId;
            }

            // This cast comes after both lookups, so missing views are reported before a wrong
            // root type can raise ClassCastException.
            ConstraintLayout zpbRewardsRoot = (ConstraintLayout) rootView;

            // Both root arguments are the same object, cast twice.
            return new ZpbDialogGowthRewardsLayoutBinding((ConstraintLayout) rootView,
                    zpbRewardsContent, zpbRewardsIv, zpbRewardsRoot);
        }
        // id holds the failed lookup's id, expanded by getResourceName into its full name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
