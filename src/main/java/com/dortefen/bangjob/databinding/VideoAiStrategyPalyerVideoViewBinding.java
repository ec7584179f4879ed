/*
 * Holds typed references to the fifteen identified views of the
 * video_ai_strategy_palyer_video_view layout and to its FrameLayout root, so callers use fields
 * instead of repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each view by id in a fixed order and only then calls the private constructor. bind
 * can also be called directly on a tree that is already inflated. Every field is final and set
 * once in the constructor, so a binding never changes after it is built.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.wplayer.widget.WPlayerVideoView;

public final class VideoAiStrategyPalyerVideoViewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view passed to bind, cast to
     * FrameLayout, not a child found by id.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flVideoPlayDeal;

    @NonNull
    public final IMImageView videoLoading;

    @NonNull
    public final RelativeLayout videoLoadingContainer;

    @NonNull
    public final IMTextView videoNextRepeatTv;

    @NonNull
    public final IMImageView videoPlay;

    @NonNull
    public final RelativeLayout videoPlayContainer;

    /**
     * Declared as plain View, so bind only checks that some view carries the id, and callers must
     * cast it themselves to use any subtype methods.
     */
    @NonNull
    public final View videoPlayLayout;

    @NonNull
    public final IMTextView videoRepeatBackTv;

    @NonNull
    public final LinearLayout videoRepeatContainer;

    @NonNull
    public final LinearLayout videoRepeatNextContainer;

    @NonNull
    public final IMTextView videoRepeatNextTv;

    @NonNull
    public final IMTextView videoRepeatTv;

    @NonNull
    public final RelativeLayout videoResetContainer;

    @NonNull
    public final WPlayerVideoView videoView;

    @NonNull
    public final SimpleDraweeView wbvideoappPlayCover;

    private VideoAiStrategyPalyerVideoViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flVideoPlayDeal, @NonNull IMImageView videoLoading,
            @NonNull RelativeLayout videoLoadingContainer, @NonNull IMTextView videoNextRepeatTv,
            @NonNull IMImageView videoPlay, @NonNull RelativeLayout videoPlayContainer,
            @NonNull View videoPlayLayout, @NonNull IMTextView videoRepeatBackTv,
            @NonNull LinearLayout videoRepeatContainer, @NonNull LinearLayout videoRepeatNextContainer,
            @NonNull IMTextView videoRepeatNextTv, @NonNull IMTextView videoRepeatTv,
            @NonNull RelativeLayout videoResetContainer, @NonNull WPlayerVideoView videoView,
            @NonNull SimpleDraweeView wbvideoappPlayCover) {
        // The constructor only stores references; the null and type checks all happen earlier in
        // bind, its only caller here.
        this.rootView = rootView;
        this.flVideoPlayDeal = flVideoPlayDeal;
        this.videoLoading = videoLoading;
        this.videoLoadingContainer = videoLoadingContainer;
        this.videoNextRepeatTv = videoNextRepeatTv;
        this.videoPlay = videoPlay;
        this.videoPlayContainer = videoPlayContainer;
        this.videoPlayLayout = videoPlayLayout;
        this.videoRepeatBackTv = videoRepeatBackTv;
        this.videoRepeatContainer = videoRepeatContainer;
        this.videoRepeatNextContainer = videoRepeatNextContainer;
        this.videoRepeatNextTv = videoRepeatNextTv;
        this.videoRepeatTv = videoRepeatTv;
        this.videoResetContainer = videoResetContainer;
        this.videoView = videoView;
        this.wbvideoappPlayCover = wbvideoappPlayCover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout instance on every call, the one bind received.
        return rootView;
    }

    @NonNull
    public static VideoAiStrategyPalyerVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no LayoutParams from a container and stays
        // detached, so the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoAiStrategyPalyerVideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit
        // parent while still returning the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.video_ai_strategy_palyer_video_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoAiStrategyPalyerVideoViewBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        // In this labelled block every failed lookup breaks to the code after it and success
        // returns from inside, so reaching the end of the block always means a view was missing.
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that was
            // not found. Because the lookups run in this order, only the first missing view is
            // reported when several are absent.
            id = R.id.fl_video_play_deal;
            FrameLayout flVideoPlayDeal = rootView.findViewById(id);
            if (flVideoPlayDeal == null) {
                break missingId;
            }

            id = R.id.video_loading;
            IMImageView videoLoading = rootView.findViewById(id);
            if (videoLoading == null) {
                break missingId;
            }

            id = R.id.video_loading_container;
            RelativeLayout videoLoadingContainer = rootView.findViewById(id);
            if (videoLoadingContainer == null) {
                break missingId;
            }

            id = R.id.video_next_repeat_tv;
            IMTextView videoNextRepeatTv = rootView.findViewById(id);
            if (videoNextRepeatTv == null) {
                break missingId;
            }

            id = R.id.video_play;
            IMImageView videoPlay = rootView.findViewById(id);
            if (videoPlay == null) {
                break missingId;
            }

            id = R.id.video_play_container;
            RelativeLayout videoPlayContainer = rootView.findViewById(id);
            if (videoPlayContainer == null) {
                break missingId;
            }

            id = R.id.video_play_layout;
            View videoPlayLayout = rootView.findViewById(id);
            if (videoPlayLayout == null) {
                break missingId;
            }

            id = R.id.video_repeat_back_tv;
            IMTextView videoRepeatBackTv = rootView.findViewById(id);
            if (videoRepeatBackTv == null) {
                break missingId;
            }

            id = R.id.video_repeat_container;
            LinearLayout videoRepeatContainer = rootView.findViewById(id);
            if (videoRepeatContainer == null) {
                break missingId;
            }

            id = R.id.video_repeat_next_container;
            LinearLayout videoRepeatNextContainer = rootView.findViewById(id);
            if (videoRepeatNextContainer == null) {
                break missingId;
            }

            id = R.id.video_repeat_next_tv;
            IMTextView videoRepeatNextTv = rootView.findViewById(id);
            if (videoRepeatNextTv == null) {
                break missingId;
            }

            id = R.id.video_repeat_tv;
            IMTextView videoRepeatTv = rootView.findViewById(id);
            if (videoRepeatTv == null) {
                break missingId;
            }

            id = R.id.video_reset_container;
            RelativeLayout videoResetContainer = rootView.findViewById(id);
            if (videoResetContainer == null) {
                break missingId;
            }

            id = R.id.video_view;
            // findViewById's result is assigned to this type without an explicit check, so a
            // layout that gives this id to another class throws ClassCastException here rather
            // than the missing-view error.
            WPlayerVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.wbvideoapp_play_cover;
            SimpleDraweeView wbvideoappPlayCover = rootView.findViewById(id);
            if (wbvideoappPlayCover == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here, but only after every lookup has succeeded.
            return new VideoAiStrategyPalyerVideoViewBinding((FrameLayout) rootView, flVideoPlayDeal,
                    videoLoading, videoLoadingContainer, videoNextRepeatTv, videoPlay,
                    videoPlayContainer, videoPlayLayout, videoRepeatBackTv, videoRepeatContainer,
                    videoRepeatNextContainer, videoRepeatNextTv, videoRepeatTv, videoResetContainer,
                    videoView, wbvideoappPlayCover);
        }
        // getResourceName turns the numeric id into its full name in the form
        // package:id/video_view, so the message names the view; it throws NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so it never hands back a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
