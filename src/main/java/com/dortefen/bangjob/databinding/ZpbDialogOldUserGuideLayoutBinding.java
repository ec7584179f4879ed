/*
 * Binds the zpb_dialog_old_user_guide_layout layout, a ConstraintLayout root with a
 * SimpleDraweeView and a TextView. inflate creates the tree and calls bind. bind casts the root
 * first, then finds both children by id and builds the binding, which stores the root both as
 * rootView and as oldUserGuideRoot. A missing child ends bind with an exception naming its id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class ZpbDialogOldUserGuideLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set by bind to the root view itself, so it is the same object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout oldUserGuideRoot;

    @NonNull
    public final SimpleDraweeView zpbOldUserGuideIv;

    @NonNull
    public final TextView zpbOldUserKnowIt;

    private ZpbDialogOldUserGuideLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout oldUserGuideRoot,
            @NonNull SimpleDraweeView zpbOldUserGuideIv, @NonNull TextView zpbOldUserKnowIt) {
        this.rootView = rootView;
        this.oldUserGuideRoot = oldUserGuideRoot;
        this.zpbOldUserGuideIv = zpbOldUserGuideIv;
        this.zpbOldUserKnowIt = zpbOldUserKnowIt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZpbDialogOldUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZpbDialogOldUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for LayoutParams; when attachToParent is true it must be non-null for
        // addView below.
        View root = inflater.inflate(R.layout.zpb_dialog_old_user_guide_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZpbDialogOldUserGuideLayoutBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        ConstraintLayout oldUserGuideRoot = (ConstraintLayout) rootView;

        // The root cast above runs before any lookup, so a root that is not a ConstraintLayout
        // fails with ClassCastException even when both children are missing.
        int id;
        missingId: {
            // The image is looked up first, so it is the one named when both children are absent.
            id = R.id.zpb_old_user_guide_iv;
            SimpleDraweeView zpbOldUserGuideIv = rootView.findViewById(id);
            if (zpbOldUserGuideIv == null) {
                break missingId;
            }

            id = R.id.zpb_old_user_know_it;
            TextView zpbOldUserKnowIt = rootView.findViewById(id);
            if (zpbOldUserKnowIt == null) {
                break missingId;
            }

            // Both root arguments are the same object, so rootView and oldUserGuideRoot always
            // match.
            return new ZpbDialogOldUserGuideLayoutBinding((ConstraintLayout) rootView,
                    oldUserGuideRoot, zpbOldUserGuideIv, zpbOldUserKnowIt);
        }
        // id still holds the value from the failed lookup, and getResourceName turns it into the
        // full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
