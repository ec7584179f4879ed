/*
 * Wraps the video-invite layout so callers reach its views through typed final fields instead of
 * repeated lookups. A binding comes from inflate or from bind. inflate inflates
 * R.layout.im_face_wrtc_fragment_video_invite and hands the result to bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind resolves each child view by id once and
 * builds the binding only when all of them exist; otherwise it throws, naming the first absent id.
 * Fields are assigned once and never change, so the binding stays valid for as long as the view
 * tree it was built from.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMWaveView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.VerticalSwitcherTextView;

/**
 * 视频邀请的view
 */
public final class ImFaceWrtcFragmentVideoInviteBinding implements ViewBinding {
    /**
     * Root of the tree as passed to bind, returned by getRoot under the ViewBinding contract.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View faceVideoInviteHintView;

    @NonNull
    public final Button ivFaceVideoConnectedDisconnect;

    @NonNull
    public final TextView ivFaceVideoContentTv;

    @NonNull
    public final ImageView ivFaceVideoInviteAvatar;

    @NonNull
    public final TextView ivFaceVideoInviteName;

    @NonNull
    public final IMWaveView ivFaceVideoInviteWave;

    @NonNull
    public final LinearLayout ivFaceVideoTipsContianer;

    @NonNull
    public final VerticalSwitcherTextView ivFaceVideoTipsListEnterTv;

    /**
     * Same object as rootView. bind casts the root itself rather than looking it up by id, so this
     * field is present whenever the binding exists.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final TextView tvFaceVideoInviteAddress;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ImFaceWrtcFragmentVideoInviteBinding(@NonNull RelativeLayout rootView, @NonNull View faceVideoInviteHintView,
                                                 @NonNull Button ivFaceVideoConnectedDisconnect, @NonNull TextView ivFaceVideoContentTv,
                                                 @NonNull ImageView ivFaceVideoInviteAvatar, @NonNull TextView ivFaceVideoInviteName,
                                                 @NonNull IMWaveView ivFaceVideoInviteWave, @NonNull LinearLayout ivFaceVideoTipsContianer,
                                                 @NonNull VerticalSwitcherTextView ivFaceVideoTipsListEnterTv, @NonNull RelativeLayout rootContainer,
                                                 @NonNull TextView tvFaceVideoInviteAddress) {
        this.rootView = rootView;
        this.faceVideoInviteHintView = faceVideoInviteHintView;
        this.ivFaceVideoConnectedDisconnect = ivFaceVideoConnectedDisconnect;
        this.ivFaceVideoContentTv = ivFaceVideoContentTv;
        this.ivFaceVideoInviteAvatar = ivFaceVideoInviteAvatar;
        this.ivFaceVideoInviteName = ivFaceVideoInviteName;
        this.ivFaceVideoInviteWave = ivFaceVideoInviteWave;
        this.ivFaceVideoTipsContianer = ivFaceVideoTipsContianer;
        this.ivFaceVideoTipsListEnterTv = ivFaceVideoTipsListEnterTv;
        this.rootContainer = rootContainer;
        this.tvFaceVideoInviteAddress = tvFaceVideoInviteAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImFaceWrtcFragmentVideoInviteBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImFaceWrtcFragmentVideoInviteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams. Attaching is
        // left to the addView below, which keeps root as the inflated layout rather than the
        // parent that LayoutInflater returns when it attaches by itself.
        View root = inflater.inflate(R.layout.im_face_wrtc_fragment_video_invite, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImFaceWrtcFragmentVideoInviteBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id of the view that was not
        // found, and the message below names that view.
        int id;
        // A failed lookup leaves this block via break, which skips the constructor call and falls
        // through to the exception.
        missingId:
        {
            id = R.id.face_video_invite_hint_view;
            View faceVideoInviteHintView = rootView.findViewById(id);
            if (faceVideoInviteHintView == null) {
                break missingId;
            }

            id = R.id.iv_face_video_connected_disconnect;
            Button ivFaceVideoConnectedDisconnect = rootView.findViewById(id);
            if (ivFaceVideoConnectedDisconnect == null) {
                break missingId;
            }

            id = R.id.iv_face_video_content_tv;
            TextView ivFaceVideoContentTv = rootView.findViewById(id);
            if (ivFaceVideoContentTv == null) {
                break missingId;
            }

            id = R.id.iv_face_video_invite_avatar;
            ImageView ivFaceVideoInviteAvatar = rootView.findViewById(id);
            if (ivFaceVideoInviteAvatar == null) {
                break missingId;
            }

            id = R.id.iv_face_video_invite_name;
            TextView ivFaceVideoInviteName = rootView.findViewById(id);
            if (ivFaceVideoInviteName == null) {
                break missingId;
            }

            id = R.id.iv_face_video_invite_wave;
            IMWaveView ivFaceVideoInviteWave = rootView.findViewById(id);
            if (ivFaceVideoInviteWave == null) {
                break missingId;
            }

            id = R.id.iv_face_video_tips_contianer;
            LinearLayout ivFaceVideoTipsContianer = rootView.findViewById(id);
            if (ivFaceVideoTipsContianer == null) {
                break missingId;
            }

            id = R.id.iv_face_video_tips_list_enter_tv;
            VerticalSwitcherTextView ivFaceVideoTipsListEnterTv = rootView.findViewById(id);
            if (ivFaceVideoTipsListEnterTv == null) {
                break missingId;
            }

            // Not a lookup: the root itself is cast. A root that is not a RelativeLayout throws
            // ClassCastException here, before the address view is checked.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.tv_face_video_invite_address;
            TextView tvFaceVideoInviteAddress = rootView.findViewById(id);
            if (tvFaceVideoInviteAddress == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The root is cast a second time
            // for the private rootView field.
            return new ImFaceWrtcFragmentVideoInviteBinding((RelativeLayout) rootView, faceVideoInviteHintView,
                    ivFaceVideoConnectedDisconnect, ivFaceVideoContentTv, ivFaceVideoInviteAvatar, ivFaceVideoInviteName,
                    ivFaceVideoInviteWave, ivFaceVideoTipsContianer, ivFaceVideoTipsListEnterTv, rootContainer,
                    tvFaceVideoInviteAddress);
        }
        // getResourceName gives the package-qualified name, so a missing address view yields a
        // message ending in ":id/tv_face_video_invite_address" rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
