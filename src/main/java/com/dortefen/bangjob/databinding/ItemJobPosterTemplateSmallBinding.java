/*
 * Inflates or binds the item_job_poster_template_small layout, exposing its FrameLayout root, a
 * drawee poster image and a poster-name text view. Each inflate call ends in bind, which finds
 * img_poster then txt_poster_name by id and throws a NullPointerException naming the first one
 * absent, so no field of a returned binding is null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class ItemJobPosterTemplateSmallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView imgPoster;

    @NonNull
    public final TextView txtPosterName;

    private ItemJobPosterTemplateSmallBinding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView imgPoster, @NonNull TextView txtPosterName) {
        this.rootView = rootView;
        this.imgPoster = imgPoster;
        this.txtPosterName = txtPosterName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobPosterTemplateSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobPosterTemplateSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only borrows the parent's layout params;
        // attachToParent true relies on a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_job_poster_template_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobPosterTemplateSmallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img_poster;
            // The lookup also fixes the type: the view at img_poster must be a SimpleDraweeView,
            // or the assignment throws ClassCastException.
            SimpleDraweeView imgPoster = rootView.findViewById(id);
            if (imgPoster == null) {
                break missingId;
            }

            id = R.id.txt_poster_name;
            TextView txtPosterName = rootView.findViewById(id);
            if (txtPosterName == null) {
                break missingId;
            }

            // Requires the root view to be a FrameLayout; otherwise this cast throws
            // ClassCastException after both lookups pass.
            return new ItemJobPosterTemplateSmallBinding((FrameLayout) rootView, imgPoster,
                    txtPosterName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
