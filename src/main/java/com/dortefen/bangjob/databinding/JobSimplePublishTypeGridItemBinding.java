/*
 * Gives typed access to one cell of the job_simple_publish_type_grid_item layout: an image and a
 * title inside a RelativeLayout root. The inflate overloads create the root, attach it only when
 * asked, and then call bind. bind looks up the image and then the title, and either returns the
 * filled binding or throws a NullPointerException naming the missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobSimplePublishTypeGridItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IMImageView gridItemImage;

    @NonNull
    public final IMTextView gridItemTitle;

    private JobSimplePublishTypeGridItemBinding(@NonNull RelativeLayout rootView,
            @NonNull IMImageView gridItemImage, @NonNull IMTextView gridItemTitle) {
        this.rootView = rootView;
        this.gridItemImage = gridItemImage;
        this.gridItemTitle = gridItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobSimplePublishTypeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form leaves the root unattached; this fits cases where a container adds
        // the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobSimplePublishTypeGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build the root's layout params; attaching is left to the
        // check below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.job_simple_publish_type_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobSimplePublishTypeGridItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The image is checked first, so if both views are missing the message names
            // grid_item_image.
            id = R.id.grid_item_image;
            IMImageView gridItemImage = rootView.findViewById(id);
            if (gridItemImage == null) {
                break missingId;
            }

            id = R.id.grid_item_title;
            IMTextView gridItemTitle = rootView.findViewById(id);
            if (gridItemTitle == null) {
                break missingId;
            }

            // The cast assumes the top element of the layout is a RelativeLayout; otherwise a
            // ClassCastException is thrown instead.
            return new JobSimplePublishTypeGridItemBinding((RelativeLayout) rootView,
                    gridItemImage, gridItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
