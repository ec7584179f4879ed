/*
 * Binds the main video-call layout, holding typed references to its containers, a web view, a
 * close image, and the local and remote video renderers with their percent layouts. inflate
 * inflates R.layout.im_face_wrtc_main, attaches it on request, and delegates to bind. bind looks
 * up each of eight views by id in a fixed order. The first failed lookup ends the search and
 * raises a NullPointerException carrying that view's resource name, so a binding only exists with
 * every field non-null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.android.wrtckit.view.PercentFrameLayout;
import com.dortefen.client.framework.jump.webviews.RichWebView;

import org.wrtc.SurfaceViewRenderer;

public final class ImFaceWrtcMainBinding implements ViewBinding {
    /**
     * The layout's root; bind casts the passed view to FrameLayout without a type check.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout faceResumeContainer;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final RichWebView jobFaceBottomWebview;

    @NonNull
    public final IMImageView jobFaceCloseImg;

    @NonNull
    public final PercentFrameLayout localVideoLayout;

    /**
     * Typed as SurfaceViewRenderer, so bind assigns the generic findViewById result without an
     * explicit cast. A view under this id of another type fails with ClassCastException at that
     * assignment.
     */
    @NonNull
    public final SurfaceViewRenderer localVideoView;

    @NonNull
    public final PercentFrameLayout remoteVideoLayout;

    @NonNull
    public final SurfaceViewRenderer remoteVideoView;

    private ImFaceWrtcMainBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout faceResumeContainer,
                                  @NonNull FrameLayout fragmentContainer, @NonNull RichWebView jobFaceBottomWebview,
                                  @NonNull IMImageView jobFaceCloseImg, @NonNull PercentFrameLayout localVideoLayout,
                                  @NonNull SurfaceViewRenderer localVideoView, @NonNull PercentFrameLayout remoteVideoLayout,
                                  @NonNull SurfaceViewRenderer remoteVideoView) {
        this.rootView = rootView;
        this.faceResumeContainer = faceResumeContainer;
        this.fragmentContainer = fragmentContainer;
        this.jobFaceBottomWebview = jobFaceBottomWebview;
        this.jobFaceCloseImg = jobFaceCloseImg;
        this.localVideoLayout = localVideoLayout;
        this.localVideoView = localVideoView;
        this.remoteVideoLayout = remoteVideoLayout;
        this.remoteVideoView = remoteVideoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImFaceWrtcMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImFaceWrtcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // false makes the inflater return the inflated root rather than parent, while parent still
        // supplies LayoutParams. Attaching happens on the next lines.
        View root = inflater.inflate(R.layout.im_face_wrtc_main, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImFaceWrtcMainBinding bind(@NonNull View rootView) {
        // Holds the id last tried, which after a break is the id of the missing view.
        int id;
        missingId:
        {
            // Lookups run in this order. If both the resume container and a later view are
            // missing, only face_resume_container is reported.
            id = R.id.face_resume_container;
            RelativeLayout faceResumeContainer = rootView.findViewById(id);
            if (faceResumeContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.job_face_bottom_webview;
            RichWebView jobFaceBottomWebview = rootView.findViewById(id);
            if (jobFaceBottomWebview == null) {
                break missingId;
            }

            id = R.id.job_face_close_img;
            IMImageView jobFaceCloseImg = rootView.findViewById(id);
            if (jobFaceCloseImg == null) {
                break missingId;
            }

            id = R.id.local_video_layout;
            PercentFrameLayout localVideoLayout = rootView.findViewById(id);
            if (localVideoLayout == null) {
                break missingId;
            }

            id = R.id.local_video_view;
            SurfaceViewRenderer localVideoView = rootView.findViewById(id);
            if (localVideoView == null) {
                break missingId;
            }

            id = R.id.remote_video_layout;
            PercentFrameLayout remoteVideoLayout = rootView.findViewById(id);
            if (remoteVideoLayout == null) {
                break missingId;
            }

            id = R.id.remote_video_view;
            SurfaceViewRenderer remoteVideoView = rootView.findViewById(id);
            if (remoteVideoView == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that contains all eight ids but is not a
            // FrameLayout fails with ClassCastException instead of returning.
            return new ImFaceWrtcMainBinding((FrameLayout) rootView, faceResumeContainer, fragmentContainer,
                    jobFaceBottomWebview, jobFaceCloseImg, localVideoLayout, localVideoView, remoteVideoLayout,
                    remoteVideoView);
        }
        // Turns the int id into its resource name for the exception message. If the last lookup
        // failed, the message ends in ":id/remote_video_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
