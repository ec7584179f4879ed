/*
 * Binds the cm_jobdetail_certify_item_view layout, a LinearLayout with an ImageView and a
 * TextView, to two public fields. The inflate overloads build the tree and pass it to bind, which
 * requires both ids and throws on the first one missing.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailCertifyItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemLeftIcon;

    @NonNull
    public final TextView tvCertifyItemDes;

    private CmJobdetailCertifyItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivItemLeftIcon, @NonNull TextView tvCertifyItemDes) {
        this.rootView = rootView;
        this.ivItemLeftIcon = ivItemLeftIcon;
        this.tvCertifyItemDes = tvCertifyItemDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmJobdetailCertifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmJobdetailCertifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes LayoutParams; with attachToParent true it must be
        // non-null because the root is added to it after inflation.
        View root = inflater.inflate(R.layout.cm_jobdetail_certify_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmJobdetailCertifyItemViewBinding bind(@NonNull View rootView) {
        // Each lookup jumps to the error below on the first missing view.
        int id;
        // Two lookups: if only tv_certify_item_des is absent, the ImageView check passes and id is
        // R.id.tv_certify_item_des at the break.
        missingId: {
            id = R.id.iv_item_left_icon;
            ImageView ivItemLeftIcon = rootView.findViewById(id);
            if (ivItemLeftIcon == null) {
                break missingId;
            }

            id = R.id.tv_certify_item_des;
            TextView tvCertifyItemDes = rootView.findViewById(id);
            if (tvCertifyItemDes == null) {
                break missingId;
            }

            // Both views are known non-null here; the cast requires the layout's top element to be
            // a LinearLayout.
            return new CmJobdetailCertifyItemViewBinding((LinearLayout) rootView, ivItemLeftIcon,
                    tvCertifyItemDes);
        }
        // Resolves the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
