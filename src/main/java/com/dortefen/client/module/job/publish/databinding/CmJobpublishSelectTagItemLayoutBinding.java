/*
 * Binds the cm_jobpublish_select_tag_item_layout layout, whose root must be a LinearLayout holding
 * one TextView with the id layout_tag_content. Inflation hands the new tree to bind, which finds
 * that TextView and throws with its resource name if it is absent. Otherwise bind wraps both views
 * in an immutable holder.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.publish.R;

/**
 * 标签item ViewBinding
 */
public final class CmJobpublishSelectTagItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView layoutTagContent;

    private CmJobpublishSelectTagItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView layoutTagContent) {
        this.rootView = rootView;
        this.layoutTagContent = layoutTagContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmJobpublishSelectTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmJobpublishSelectTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns this layout's own root, which
        // bind needs; attaching, when requested, happens on the next line.
        View root = inflater.inflate(R.layout.cm_jobpublish_select_tag_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmJobpublishSelectTagItemLayoutBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing id is reported by name.
        int id;
        missingId: {
            // With only one lookup, a thrown message can only ever name layout_tag_content.
            id = R.id.layout_tag_content;
            TextView layoutTagContent = (TextView) rootView.findViewById(id);
            if (layoutTagContent == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new CmJobpublishSelectTagItemLayoutBinding((LinearLayout) rootView,
                    layoutTagContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
