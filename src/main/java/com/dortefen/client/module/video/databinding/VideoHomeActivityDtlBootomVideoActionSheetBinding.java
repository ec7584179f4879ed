package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

/**
 * The type Video home activity dtl bootom video action sheet binding.
 */
public final class VideoHomeActivityDtlBootomVideoActionSheetBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    private final IMLinearLayout rootView;

    /**
     * The Job pictures actionsheet tip.
     */
    @NonNull
    public final IMTextView jobPicturesActionsheetTip;

    /**
     * The Pic actionsheet album.
     */
    @NonNull
    public final IMTextView picActionsheetAlbum;

    /**
     * The Pic actionsheet camera.
     */
    @NonNull
    public final IMTextView picActionsheetCamera;

    /**
     * Private. bind constructs it only after all three text views are found.
     */
    private VideoHomeActivityDtlBootomVideoActionSheetBinding(
            @NonNull IMLinearLayout rootView,
            @NonNull IMTextView jobPicturesActionsheetTip,
            @NonNull IMTextView picActionsheetAlbum,
            @NonNull IMTextView picActionsheetCamera
    ) {
        this.rootView = rootView;
        this.jobPicturesActionsheetTip = jobPicturesActionsheetTip;
        this.picActionsheetAlbum = picActionsheetAlbum;
        this.picActionsheetCamera = picActionsheetCamera;
    }

    @Override
    @NonNull
    public IMLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate video home activity dtl bootom video action sheet binding.
     *
     * @param inflater the inflater
     * @return the video home activity dtl bootom video action sheet binding
     */
    @NonNull
    public static VideoHomeActivityDtlBootomVideoActionSheetBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Inflates without a parent, so the root's layout_ attributes are ignored and the view is
        // not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate video home activity dtl bootom video action sheet binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the video home activity dtl bootom video action sheet binding
     */
    @NonNull
    public static VideoHomeActivityDtlBootomVideoActionSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Always inflated with attachToParent false, and the parent only provides layout params.
        // Attaching is done below, and needs a non-null parent.
        View root = inflater.inflate(R.layout.video_home_activity_dtl_bootom_video_action_sheet,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind video home activity dtl bootom video action sheet binding.
     *
     * @param rootView the root view
     * @return the video home activity dtl bootom video action sheet binding
     */
    @NonNull
    public static VideoHomeActivityDtlBootomVideoActionSheetBinding bind(@NonNull View rootView) {
        // Records each id just before its lookup, so the exception can name the one that failed.
        int id;
        missingId:
        {
            // Order only affects the message. If several views are missing, the tip is reported
            // before the album and camera entries.
            id = R.id.job_pictures_actionsheet_tip;
            IMTextView jobPicturesActionsheetTip = rootView.findViewById(id);
            if (jobPicturesActionsheetTip == null) {
                break missingId;
            }

            id = R.id.pic_actionsheet_album;
            IMTextView picActionsheetAlbum = rootView.findViewById(id);
            if (picActionsheetAlbum == null) {
                break missingId;
            }

            id = R.id.pic_actionsheet_camera;
            IMTextView picActionsheetCamera = rootView.findViewById(id);
            if (picActionsheetCamera == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not an IMLinearLayout.
            return new VideoHomeActivityDtlBootomVideoActionSheetBinding((IMLinearLayout) rootView,
                    jobPicturesActionsheetTip, picActionsheetAlbum, picActionsheetCamera);
        }
        // getResourceName turns the integer id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
