/*
 * Wraps the inflated logo-select dialog layout, a FrameLayout root holding two IMTextViews, so
 * callers get typed references instead of repeated lookups. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up both children, throws if either is absent, and
 * only then constructs the instance. bind can also be called on its own for a tree that was
 * inflated elsewhere.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlLogoSelectDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IMTextView imAlertNegative;

    @NonNull
    public final IMTextView imAlertPositive;

    /**
     * Private, so every instance comes from bind, which has already checked that both children
     * exist.
     */
    private CmCompDtlLogoSelectDialogBinding(@NonNull FrameLayout rootView, @NonNull IMTextView imAlertNegative,
            @NonNull IMTextView imAlertPositive) {
        this.rootView = rootView;
        this.imAlertNegative = imAlertNegative;
        this.imAlertPositive = imAlertPositive;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmCompDtlLogoSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmCompDtlLogoSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs, while parent still supplies layout params. Attaching is done by hand afterwards,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.cm_comp_dtl_logo_select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmCompDtlLogoSelectDialogBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the exception below.
        int id;
        // Each failed lookup breaks out of this block past the return and lands on the throw, so
        // only the first missing view in lookup order is reported.
        missingId: {
            id = R.id.im_alert_negative;
            IMTextView imAlertNegative = rootView.findViewById(id);
            if (imAlertNegative == null) {
                break missingId;
            }

            id = R.id.im_alert_positive;
            IMTextView imAlertPositive = rootView.findViewById(id);
            if (imAlertPositive == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root throws
            // ClassCastException here.
            return new CmCompDtlLogoSelectDialogBinding((FrameLayout) rootView, imAlertNegative, imAlertPositive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
