/*
 * Wraps the cm_comp_dtl_big_pic_item layout, whose root is a FrameLayout, and exposes its single
 * SimpleDraweeView. inflate builds the tree and bind checks for that one view, failing with a
 * NullPointerException that names it if it is absent.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlBigPicItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView layoutCompDtlBigPic;

    private CmCompDtlBigPicItemBinding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView layoutCompDtlBigPic) {
        this.rootView = rootView;
        this.layoutCompDtlBigPic = layoutCompDtlBigPic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmCompDtlBigPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmCompDtlBigPicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for LayoutParams; attachment, if requested, goes
        // through addView so bind still receives the FrameLayout root.
        View root = inflater.inflate(R.layout.cm_comp_dtl_big_pic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmCompDtlBigPicItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_comp_dtl_big_pic;
            SimpleDraweeView layoutCompDtlBigPic = rootView.findViewById(id);
            if (layoutCompDtlBigPic == null) {
                break missingId;
            }

            // The cast requires the root view to be a FrameLayout.
            return new CmCompDtlBigPicItemBinding((FrameLayout) rootView, layoutCompDtlBigPic);
        }
        // Reached only when the single lookup fails, so id then holds
        // R.id.layout_comp_dtl_big_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
