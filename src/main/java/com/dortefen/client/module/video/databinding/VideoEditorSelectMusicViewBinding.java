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
 * The type Video editor select music view binding.
 */
public final class VideoEditorSelectMusicViewBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    private final IMLinearLayout rootView;

    /**
     * The Recycle view music.
     */
    @NonNull
    public final RecyclerView recycleViewMusic;

    /**
     * The Text loading.
     */
    @NonNull
    public final IMTextView textLoading;

    /**
     * Private. bind is the only caller and checks both views first.
     */
    private VideoEditorSelectMusicViewBinding(
            @NonNull IMLinearLayout rootView,
            @NonNull RecyclerView recycleViewMusic,
            @NonNull IMTextView textLoading
    ) {
        this.rootView = rootView;
        this.recycleViewMusic = recycleViewMusic;
        this.textLoading = textLoading;
    }

    @Override
    @NonNull
    public IMLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate video editor select music view binding.
     *
     * @param inflater the inflater
     * @return the video editor select music view binding
     */
    @NonNull
    public static VideoEditorSelectMusicViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for no parent and no attach, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate video editor select music view binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the video editor select music view binding
     */
    @NonNull
    public static VideoEditorSelectMusicViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflated detached. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.video_editor_select_music_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind video editor select music view binding.
     *
     * @param rootView the root view
     * @return the video editor select music view binding
     */
    @NonNull
    public static VideoEditorSelectMusicViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, and is read only after a break.
        int id;
        missingId:
        {
            // Checked before text_loading, so it is the one reported when both are missing.
            id = R.id.recycle_view_music;
            RecyclerView recycleViewMusic = rootView.findViewById(id);
            if (recycleViewMusic == null) {
                break missingId;
            }

            // Same id name as in the cover view layout. The search is limited to this root, so
            // they do not interfere.
            id = R.id.text_loading;
            IMTextView textLoading = rootView.findViewById(id);
            if (textLoading == null) {
                break missingId;
            }

            // ClassCastException if the root is not an IMLinearLayout.
            return new VideoEditorSelectMusicViewBinding((IMLinearLayout) rootView, recycleViewMusic,
                    textLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
