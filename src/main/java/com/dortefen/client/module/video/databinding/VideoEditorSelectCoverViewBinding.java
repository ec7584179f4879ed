package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

/**
 * The type Video editor select cover view binding.
 */
public final class VideoEditorSelectCoverViewBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    private final IMLinearLayout rootView;

    /**
     * The Recycle view cover.
     */
    @NonNull
    public final RecyclerView recycleViewCover;

    /**
     * The Text loading.
     */
    @NonNull
    public final IMTextView textLoading;

    /**
     * Private. bind is the only caller, so both fields are never null.
     */
    private VideoEditorSelectCoverViewBinding(
            @NonNull IMLinearLayout rootView,
            @NonNull RecyclerView recycleViewCover,
            @NonNull IMTextView textLoading
    ) {
        this.rootView = rootView;
        this.recycleViewCover = recycleViewCover;
        this.textLoading = textLoading;
    }

    @Override
    @NonNull
    public IMLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate video editor select cover view binding.
     *
     * @param inflater the inflater
     * @return the video editor select cover view binding
     */
    @NonNull
    public static VideoEditorSelectCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate video editor select cover view binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the video editor select cover view binding
     */
    @NonNull
    public static VideoEditorSelectCoverViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Always inflated detached, then added by hand when asked. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.video_editor_select_cover_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind video editor select cover view binding.
     *
     * @param rootView the root view
     * @return the video editor select cover view binding
     */
    @NonNull
    public static VideoEditorSelectCoverViewBinding bind(@NonNull View rootView) {
        // Last id looked up. It names the missing view if the block is left early.
        int id;
        missingId:
        {
            // The recycler view is checked first, so if both views are missing the error names
            // recycle_view_cover.
            id = R.id.recycle_view_cover;
            RecyclerView recycleViewCover = rootView.findViewById(id);
            if (recycleViewCover == null) {
                break missingId;
            }

            // text_loading is searched only under this root, so the same id name in other layouts
            // does not clash.
            id = R.id.text_loading;
            IMTextView textLoading = rootView.findViewById(id);
            if (textLoading == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not an IMLinearLayout.
            return new VideoEditorSelectCoverViewBinding((IMLinearLayout) rootView,
                    recycleViewCover, textLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
