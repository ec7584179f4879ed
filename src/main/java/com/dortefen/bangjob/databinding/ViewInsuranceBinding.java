/*
 * Binds the view_insurance layout: a ShapeLinearLayout root, an arrow ImageView and two TextViews.
 * inflate builds the tree and passes it to bind, which finds the three children by id. bind reuses
 * the root itself as slRootView, so slRootView and getRoot() return the same object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeLinearLayout;

public final class ViewInsuranceBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    /**
     * Not looked up by id: bind fills it with the root view, the same object as rootView.
     */
    @NonNull
    public final ShapeLinearLayout slRootView;

    @NonNull
    public final TextView tvTagDesc;

    @NonNull
    public final TextView tvTagName;

    private ViewInsuranceBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ImageView arrowImageView, @NonNull ShapeLinearLayout slRootView,
            @NonNull TextView tvTagDesc, @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.slRootView = slRootView;
        this.tvTagDesc = tvTagDesc;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInsuranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only to build LayoutParams here; if attachToParent is true, it must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.view_insurance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInsuranceBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        missingId: {
            // The lookups run in this order, and only the first id that is not found is reported.
            id = R.id.arrowImageView;
            ImageView arrowImageView = rootView.findViewById(id);
            if (arrowImageView == null) {
                break missingId;
            }

            // No lookup or null check here: the root is cast directly, so a root of another type
            // throws ClassCastException instead of the missing-view error.
            ShapeLinearLayout slRootView = (ShapeLinearLayout) rootView;

            id = R.id.tvTagDesc;
            TextView tvTagDesc = rootView.findViewById(id);
            if (tvTagDesc == null) {
                break missingId;
            }

            id = R.id.tvTagName;
            TextView tvTagName = rootView.findViewById(id);
            if (tvTagName == null) {
                break missingId;
            }

            return new ViewInsuranceBinding((ShapeLinearLayout) rootView, arrowImageView,
                    slRootView, tvTagDesc, tvTagName);
        }
        // After a break, id still holds the id whose lookup failed, so getResourceName names the
        // missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
