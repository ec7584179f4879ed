/*
 * Binds the dialog_image_uploading layout, a FrameLayout root holding an IMProgressBar named
 * progress and an IMTextView named tips. Inflating and binding follow the same path as the other
 * bindings: inflate hands the root to bind, which throws if either view is missing.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMProgressBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogImageUploadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IMProgressBar progress;

    @NonNull
    public final IMTextView tips;

    private DialogImageUploadingBinding(@NonNull FrameLayout rootView, @NonNull IMProgressBar progress,
            @NonNull IMTextView tips) {
        this.rootView = rootView;
        this.progress = progress;
        this.tips = tips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageUploadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageUploadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only sets layout parameters. When attachToParent is
        // true, addView does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_image_uploading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * progress is checked before tips, so if both are absent the exception names the progress id.
     * A root that is not a FrameLayout fails at the cast after both lookups succeed.
     */
    @NonNull
    public static DialogImageUploadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.progress;
            IMProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tips;
            IMTextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            return new DialogImageUploadingBinding((FrameLayout) rootView, progress, tips);
        }
        // id still holds the id of the lookup that returned null, turned here into its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
