/*
 * Gives typed access to the logo view layout: a FrameLayout root, a SimpleDraweeView and a
 * TextView. inflate creates the tree without attaching it, optionally adds it to a parent, and
 * hands it to bind. bind resolves the two children by id and fails fast if either is absent. The
 * root is exposed twice, through getRoot and as logoContentLayout.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlLogoViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView. bind assigns it from a cast of the root rather than from a
     * findViewById lookup, so it can never be reported missing.
     */
    @NonNull
    public final FrameLayout logoContentLayout;

    @NonNull
    public final SimpleDraweeView logoIcon;

    @NonNull
    public final TextView tvLogoStatue;

    private CmCompDtlLogoViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout logoContentLayout,
            @NonNull SimpleDraweeView logoIcon, @NonNull TextView tvLogoStatue) {
        this.rootView = rootView;
        this.logoContentLayout = logoContentLayout;
        this.logoIcon = logoIcon;
        this.tvLogoStatue = tvLogoStatue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmCompDtlLogoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmCompDtlLogoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated unattached so that the returned view is the layout root bind
        // expects; attachToParent true then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.cm_comp_dtl_logo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmCompDtlLogoViewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the exception below.
        int id;
        missingId: {
            // The root itself serves as the content layout, so it gets no lookup or null check. A
            // root that is not a FrameLayout throws ClassCastException here, before any child is
            // checked.
            FrameLayout logoContentLayout = (FrameLayout) rootView;

            id = R.id.logo_icon;
            // The result is cast to SimpleDraweeView on assignment, so a view with this id but
            // another class throws instead of reaching the null check.
            SimpleDraweeView logoIcon = rootView.findViewById(id);
            if (logoIcon == null) {
                break missingId;
            }

            id = R.id.tv_logo_statue;
            TextView tvLogoStatue = rootView.findViewById(id);
            if (tvLogoStatue == null) {
                break missingId;
            }

            return new CmCompDtlLogoViewBinding((FrameLayout) rootView, logoContentLayout, logoIcon, tvLogoStatue);
        }
        // Reached only through a break, with id holding the child that failed. For example, if
        // logo_icon exists but tv_logo_statue does not, the name resolved here is the one for
        // tv_logo_statue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
