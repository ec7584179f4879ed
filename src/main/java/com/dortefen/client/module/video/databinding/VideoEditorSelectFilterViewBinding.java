package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.client.module.video.R;

/**
 * The type Video editor select filter view binding.
 */
public final class VideoEditorSelectFilterViewBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    private final IMLinearLayout rootView;

    /**
     * The Recycle view filter.
     */
    @NonNull
    public final RecyclerView recycleViewFilter;

    /**
     * Private, and reached only from bind after the recycler view is found.
     */
    private VideoEditorSelectFilterViewBinding(
            @NonNull IMLinearLayout rootView, @NonNull RecyclerView recycleViewFilter
    ) {
        this.rootView = rootView;
        this.recycleViewFilter = recycleViewFilter;
    }

    @Override
    @NonNull
    public IMLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate video editor select filter view binding.
     *
     * @param inflater the inflater
     * @return the video editor select filter view binding
     */
    @NonNull
    public static VideoEditorSelectFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped and the view stays unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate video editor select filter view binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the video editor select filter view binding
     */
    @NonNull
    public static VideoEditorSelectFilterViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflated detached so that attaching stays in this method. attachToParent true needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.video_editor_select_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind video editor select filter view binding.
     *
     * @param rootView the root view
     * @return the video editor select filter view binding
     */
    @NonNull
    public static VideoEditorSelectFilterViewBinding bind(@NonNull View rootView) {
        // With a single required view, this id is always recycle_view_filter when the throw is
        // reached.
        int id;
        missingId:
        {
            id = R.id.recycle_view_filter;
            RecyclerView recycleViewFilter = rootView.findViewById(id);
            if (recycleViewFilter == null) {
                break missingId;
            }

            // A root that is not an IMLinearLayout fails here with ClassCastException.
            return new VideoEditorSelectFilterViewBinding((IMLinearLayout) rootView,
                    recycleViewFilter);
        }
        // Resolves the id to its resource name for the message. The exception type stays
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
