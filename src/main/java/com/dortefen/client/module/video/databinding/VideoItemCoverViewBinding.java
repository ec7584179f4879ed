package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.client.module.video.R;

/**
 * The type Video item cover view binding.
 */
public final class VideoItemCoverViewBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    private final IMRelativeLayout rootView;

    /**
     * The Iv view cover.
     */
    @NonNull
    public final IMImageView ivViewCover;

    /**
     * The Iv view cover frame.
     */
    @NonNull
    public final IMImageView ivViewCoverFrame;

    /**
     * Private, so instances only come from bind with both image views found.
     */
    private VideoItemCoverViewBinding(
            @NonNull IMRelativeLayout rootView,
            @NonNull IMImageView ivViewCover,
            @NonNull IMImageView ivViewCoverFrame
    ) {
        this.rootView = rootView;
        this.ivViewCover = ivViewCover;
        this.ivViewCoverFrame = ivViewCoverFrame;
    }

    @Override
    @NonNull
    public IMRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate video item cover view binding.
     *
     * @param inflater the inflater
     * @return the video item cover view binding
     */
    @NonNull
    public static VideoItemCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate video item cover view binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the video item cover view binding
     */
    @NonNull
    public static VideoItemCoverViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflated detached, then added by hand. A true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.video_item_cover_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind video item cover view binding.
     *
     * @param rootView the root view
     * @return the video item cover view binding
     */
    @NonNull
    public static VideoItemCoverViewBinding bind(@NonNull View rootView) {
        // Holds the id last looked up. It is read only when the block is left by a break.
        int id;
        missingId:
        {
            // Checked before the frame view, so if both are missing the error names iv_view_cover.
            id = R.id.iv_view_cover;
            IMImageView ivViewCover = rootView.findViewById(id);
            if (ivViewCover == null) {
                break missingId;
            }

            id = R.id.iv_view_cover_frame;
            IMImageView ivViewCoverFrame = rootView.findViewById(id);
            if (ivViewCoverFrame == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not an IMRelativeLayout.
            return new VideoItemCoverViewBinding((IMRelativeLayout) rootView, ivViewCover,
                    ivViewCoverFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
