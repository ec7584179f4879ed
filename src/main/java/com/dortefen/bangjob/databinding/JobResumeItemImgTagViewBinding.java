/*
 * Binds the job_resume_item_img_tag_view layout, a LinearLayout root holding one SimpleDraweeView
 * under simdv_label. An instance comes from inflate, which passes the new root to bind, or from
 * bind on an existing tree.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

/**
 * View binding for the job_resume_item_img_tag_view layout
 */
@SuppressWarnings("unused")
public final class JobResumeItemImgTagViewBinding implements ViewBinding {
    
    // Container Layout
    private final LinearLayout rootView;
    
    public final SimpleDraweeView simdvLabel;
    


    /**
     * Private; bind calls it only after finding simdv_label, so simdvLabel is never null.
     */
    private JobResumeItemImgTagViewBinding(LinearLayout rootView,
                                     SimpleDraweeView simdvLabel) {
        this.rootView = rootView;
        this.simdvLabel = simdvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of JobResumeItemImgTagViewBinding
     */
    public static JobResumeItemImgTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of JobResumeItemImgTagViewBinding with parent and 
     * attachToParent specified
     */
    public static JobResumeItemImgTagViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates with attachToRoot false so the item root is returned; parent must be non-null
        // if attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.job_resume_item_img_tag_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds views and creates instance of JobResumeItemImgTagViewBinding class.
     * Throws if a required view is missing.
     */
    public static JobResumeItemImgTagViewBinding bind(@NonNull View rootView) {

        // With a single child, a plain null check replaces the labeled block, and the ID is known,
        // so the message always names simdv_label.
        View id_simdv_label = rootView.findViewById(R.id.simdv_label);
        if (id_simdv_label == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.simdv_label);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Casting rootView requires the layout root to be a LinearLayout, and the child must be a
        // SimpleDraweeView, or ClassCastException is thrown.
        return new JobResumeItemImgTagViewBinding(
            (LinearLayout) rootView,
            (SimpleDraweeView) id_simdv_label
        );
    }
}
