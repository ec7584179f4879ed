package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

/**
 * The type Video guide actionsheet binding.
 */
public final class VideoGuideActionsheetBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. It is the same object as the public rootView field, and
     * the trailing underscore keeps the two names apart.
     */
    @NonNull
    private final IMRelativeLayout rootView_;

    /**
     * The Content view.
     */
    @NonNull
    public final IMLinearLayout contentView;

    /**
     * The Local view.
     */
    @NonNull
    public final IMLinearLayout localView;

    /**
     * The Root view.
     */
    @NonNull
    public final IMRelativeLayout rootView;

    /**
     * The Shoot view.
     */
    @NonNull
    public final IMLinearLayout shootView;

    /**
     * The Video guide actionsheet tip.
     */
    @NonNull
    public final IMTextView videoGuideActionsheetTip;

    /**
     * The first and fourth arguments receive the same view from bind.
     */
    private VideoGuideActionsheetBinding(
            @NonNull IMRelativeLayout rootView_,
            @NonNull IMLinearLayout contentView,
            @NonNull IMLinearLayout localView,
            @NonNull IMRelativeLayout rootView,
            @NonNull IMLinearLayout shootView,
            @NonNull IMTextView videoGuideActionsheetTip
    ) {
        this.rootView_ = rootView_;
        this.contentView = contentView;
        this.localView = localView;
        this.rootView = rootView;
        this.shootView = shootView;
        this.videoGuideActionsheetTip = videoGuideActionsheetTip;
    }

    @Override
    @NonNull
    public IMRelativeLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflate video guide actionsheet binding.
     *
     * @param inflater the inflater
     * @return the video guide actionsheet binding
     */
    @NonNull
    public static VideoGuideActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate video guide actionsheet binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the video guide actionsheet binding
     */
    @NonNull
    public static VideoGuideActionsheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflated detached. A true attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.video_guide_actionsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind video guide actionsheet binding.
     *
     * @param rootView the root view
     * @return the video guide actionsheet binding
     */
    @NonNull
    public static VideoGuideActionsheetBinding bind(@NonNull View rootView) {
        // Last id looked up. It names the missing view when the block is left early.
        int id;
        missingId:
        {
            id = R.id.content_view;
            IMLinearLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.local_view;
            IMLinearLayout localView = rootView.findViewById(id);
            if (localView == null) {
                break missingId;
            }

            // The root itself fills the rootView field, so it needs no lookup or null check. This
            // cast runs only after content_view and local_view were found, and throws
            // ClassCastException if the root is not an IMRelativeLayout.
            IMRelativeLayout rootView_ = (IMRelativeLayout) rootView;

            id = R.id.shoot_view;
            IMLinearLayout shootView = rootView.findViewById(id);
            if (shootView == null) {
                break missingId;
            }

            id = R.id.video_guide_actionsheet_tip;
            IMTextView videoGuideActionsheetTip = rootView.findViewById(id);
            if (videoGuideActionsheetTip == null) {
                break missingId;
            }

            // rootView_ is passed twice: once as the binding root and once as the rootView field.
            return new VideoGuideActionsheetBinding(rootView_, contentView, localView, rootView_,
                    shootView, videoGuideActionsheetTip);
        }
        // This local reuses the label's name, which Java allows because labels and variables are
        // kept apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
