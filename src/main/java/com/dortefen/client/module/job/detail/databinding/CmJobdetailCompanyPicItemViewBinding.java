/*
 * Binds cm_jobdetail_company_pic_item_view, a LinearLayout wrapping one Fresco SimpleDraweeView,
 * to a single public field. bind makes one lookup and throws naming the id if it is missing; the
 * inflate overloads inflate the layout and delegate to bind.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailCompanyPicItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the image view is bound; this class sets no image on it.
     */
    @NonNull
    public final SimpleDraweeView cmJobdetailCompanyPicItem;

    private CmJobdetailCompanyPicItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView cmJobdetailCompanyPicItem) {
        this.rootView = rootView;
        this.cmJobdetailCompanyPicItem = cmJobdetailCompanyPicItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmJobdetailCompanyPicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmJobdetailCompanyPicItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams during inflation; it must be non-null when
        // attachToParent is true because the root is then added to it.
        View root = inflater.inflate(R.layout.cm_jobdetail_company_pic_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmJobdetailCompanyPicItemViewBinding bind(@NonNull View rootView) {
        // Each lookup jumps to the error below on the first missing view.
        int id;
        // With a single lookup, id on the error path is always R.id.cm_jobdetail_company_pic_item.
        missingId: {
            id = R.id.cm_jobdetail_company_pic_item;
            SimpleDraweeView cmJobdetailCompanyPicItem = rootView.findViewById(id);
            if (cmJobdetailCompanyPicItem == null) {
                break missingId;
            }

            // Requires the layout's top element to be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new CmJobdetailCompanyPicItemViewBinding((LinearLayout) rootView, cmJobdetailCompanyPicItem);
        }
        // Turns the id into its full resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
