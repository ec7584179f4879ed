/*
 * Binds the job_resume_item_tag_layout layout, a LinearLayout root with a single TextView under
 * label_text. inflate creates the tree and passes its root to bind, which verifies the label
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
public final class JobResumeItemTagLayoutBinding implements ViewBinding {
    
    // Container Layout
    private final LinearLayout rootView;

    public final TextView labelText;
    


    /**
     * bind is the only caller and passes labelText only once it is known to be non-null.
     */
    private JobResumeItemTagLayoutBinding(LinearLayout rootView,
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
     * Inflates a new instance of JobResumeItemTagLayoutBinding
     */
    public static JobResumeItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of JobResumeItemTagLayoutBinding with parent and 
     * attachToParent specified
     */
    public static JobResumeItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false returns the inflated root instead of the parent; if attachToParent is
        // true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.job_resume_item_tag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds views and creates instance of JobResumeItemTagLayoutBinding class.
     * Throws if a required view is missing.
     */
    public static JobResumeItemTagLayoutBinding bind(@NonNull View rootView) {

        // Uses the same label_text ID as the label view binding, but looks it up inside this
        // layout's tree; a missing view raises an exception naming label_text.
        View id_label_text = rootView.findViewById(R.id.label_text);
        if (id_label_text == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.label_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Casts require a LinearLayout root and a TextView child; any other type throws
        // ClassCastException.
        return new JobResumeItemTagLayoutBinding(
            (LinearLayout) rootView,
            (TextView) id_label_text
        );
    }
}
