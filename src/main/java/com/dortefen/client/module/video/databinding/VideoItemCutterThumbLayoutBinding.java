package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.client.module.video.R;

/**
 * The type Video item cutter thumb layout binding.
 */
public final class VideoItemCutterThumbLayoutBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Iv thumb.
     */
    @NonNull
    public final IMImageView ivThumb;

    /**
     * Private. bind creates it only after iv_thumb is found.
     */
    private VideoItemCutterThumbLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull IMImageView ivThumb) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate video item cutter thumb layout binding.
     *
     * @param inflater the inflater
     * @return the video item cutter thumb layout binding
     */
    @NonNull
    public static VideoItemCutterThumbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate video item cutter thumb layout binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the video item cutter thumb layout binding
     */
    @NonNull
    public static VideoItemCutterThumbLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, and the parent supplies layout params only. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.video_item_cutter_thumb_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind video item cutter thumb layout binding.
     *
     * @param rootView the root view
     * @return the video item cutter thumb layout binding
     */
    @NonNull
    public static VideoItemCutterThumbLayoutBinding bind(@NonNull View rootView) {
        // With one required view, this id is always iv_thumb when the throw is reached.
        int id;
        missingId:
        {
            // findViewById also matches the root itself, so the id could sit on the root view.
            id = R.id.iv_thumb;
            IMImageView ivThumb = rootView.findViewById(id);
            if (ivThumb == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new VideoItemCutterThumbLayoutBinding((LinearLayout) rootView, ivThumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
