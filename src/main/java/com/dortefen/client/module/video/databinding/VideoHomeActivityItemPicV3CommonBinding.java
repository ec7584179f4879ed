package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.client.module.video.R;

/**
 * The type Video home activity item pic v 3 common binding.
 */
public final class VideoHomeActivityItemPicV3CommonBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    private final IMFrameLayout rootView;

    /**
     * The Cb select.
     */
    @NonNull
    public final IMImageView cbSelect;

    /**
     * The Fl common pic.
     */
    @NonNull
    public final IMFrameLayout flCommonPic;

    /**
     * The Iv video play.
     */
    @NonNull
    public final IMImageView ivVideoPlay;

    /**
     * The Sdv company common.
     */
    @NonNull
    public final SimpleDraweeView sdvCompanyCommon;

    /**
     * Private. Only bind creates it, and bind passes the root view twice.
     */
    private VideoHomeActivityItemPicV3CommonBinding(
            @NonNull IMFrameLayout rootView,
            @NonNull IMImageView cbSelect,
            @NonNull IMFrameLayout flCommonPic,
            @NonNull IMImageView ivVideoPlay,
            @NonNull SimpleDraweeView sdvCompanyCommon
    ) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.flCommonPic = flCommonPic;
        this.ivVideoPlay = ivVideoPlay;
        this.sdvCompanyCommon = sdvCompanyCommon;
    }

    @Override
    @NonNull
    public IMFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate video home activity item pic v 3 common binding.
     *
     * @param inflater the inflater
     * @return the video home activity item pic v 3 common binding
     */
    @NonNull
    public static VideoHomeActivityItemPicV3CommonBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // No parent and no attach, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate video home activity item pic v 3 common binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the video home activity item pic v 3 common binding
     */
    @NonNull
    public static VideoHomeActivityItemPicV3CommonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflated detached, and the parent supplies layout params only. attachToParent true with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.video_home_activity_item_pic_v3_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind video home activity item pic v 3 common binding.
     *
     * @param rootView the root view
     * @return the video home activity item pic v 3 common binding
     */
    @NonNull
    public static VideoHomeActivityItemPicV3CommonBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, which the throw reports.
        int id;
        missingId:
        {
            id = R.id.cb_select;
            IMImageView cbSelect = rootView.findViewById(id);
            if (cbSelect == null) {
                break missingId;
            }

            // The root itself fills flCommonPic, so it needs no lookup or null check. The cast
            // throws ClassCastException if the root is not an IMFrameLayout, but only once
            // cb_select has been found.
            IMFrameLayout flCommonPic = (IMFrameLayout) rootView;

            id = R.id.iv_video_play;
            IMImageView ivVideoPlay = rootView.findViewById(id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            id = R.id.sdv_company_common;
            SimpleDraweeView sdvCompanyCommon = rootView.findViewById(id);
            if (sdvCompanyCommon == null) {
                break missingId;
            }

            // flCommonPic and the root argument are the same object.
            return new VideoHomeActivityItemPicV3CommonBinding((IMFrameLayout) rootView, cbSelect,
                    flCommonPic, ivVideoPlay, sdvCompanyCommon);
        }
        // Names the first missing view among cb_select, iv_video_play and sdv_company_common, in
        // that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
