/*
 * Binds the job_resume_item_label_view layout, a LinearLayout root holding one TextView under
 * label_text. inflate builds the tree and delegates to bind, and bind checks that the label exists
 * before constructing.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

@SuppressWarnings("unused")
public final class JobResumeItemLabelViewBinding implements ViewBinding {
    
    // Container Layout
    private final LinearLayout rootView;

    public final TextView labelText;
    


    /**
     * Only bind calls this, after confirming label_text was found, so labelText is never null.
     */
    private JobResumeItemLabelViewBinding(LinearLayout rootView,
                                     TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of JobResumeItemLabelViewBinding
     */
    public static JobResumeItemLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of JobResumeItemLabelViewBinding with parent and 
     * attachToParent specified
     */
    public static JobResumeItemLabelViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.job_resume_item_label_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds views and creates instance of JobResumeItemLabelViewBinding class.
     * Throws if a required view is missing.
     */
    public static JobResumeItemLabelViewBinding bind(@NonNull View rootView) {

        // One child only, so a direct null check is used; a missing label always produces a
        // message naming label_text.
        View id_label_text = rootView.findViewById(R.id.label_text);
        if (id_label_text == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.label_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a LinearLayout and the child a TextView or a subclass, or the casts
        // throw ClassCastException.
        return new JobResumeItemLabelViewBinding(
            (LinearLayout) rootView,
            (TextView) id_label_text
        );
    }
}
