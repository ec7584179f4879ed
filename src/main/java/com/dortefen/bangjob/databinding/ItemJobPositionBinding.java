/*
 * Inflates or binds the item_job_position layout, a LinearLayout with details and name text views
 * and a ShapeTextView status label. Both inflate overloads pass the created root to bind, which
 * looks the three children up by id in order and throws a NullPointerException naming the first
 * missing one, so a returned binding has no null fields.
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
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class ItemJobPositionBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView infoDetails;

    @NonNull
    public final TextView infoName;

    @NonNull
    public final ShapeTextView infoStatusText;

    private ItemJobPositionBinding(@NonNull LinearLayout rootView, @NonNull TextView infoDetails,
            @NonNull TextView infoName, @NonNull ShapeTextView infoStatusText) {
        this.rootView = rootView;
        this.infoDetails = infoDetails;
        this.infoName = infoName;
        this.infoStatusText = infoStatusText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobPositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root take the parent's layout
        // params; the addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_job_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobPositionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.infoDetails;
            TextView infoDetails = rootView.findViewById(id);
            if (infoDetails == null) {
                break missingId;
            }

            id = R.id.infoName;
            TextView infoName = rootView.findViewById(id);
            if (infoName == null) {
                break missingId;
            }

            id = R.id.infoStatusText;
            // infoStatusText must be a ShapeTextView in the layout; a plain TextView at this id
            // fails with ClassCastException at the assignment.
            ShapeTextView infoStatusText = rootView.findViewById(id);
            if (infoStatusText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for the cast to succeed.
            return new ItemJobPositionBinding((LinearLayout) rootView, infoDetails, infoName, infoStatusText);
        }
        // If only infoName is absent, id still holds R.id.infoName here, so the message names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
