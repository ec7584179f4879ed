/*
 * Inflates a layout with a RelativeLayout root and resolves eight descendant views by id. It also
 * exposes the root a second time as rootContainer, so nine public fields refer to views. Both
 * inflate overloads end in bind, and the private constructor is called only after every lookup
 * passes, so no field is null. The root is reachable both through getRoot and through
 * rootContainer, which are the same object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ImWrtcFragmentVideoInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final Button btnToAudio;

  @NonNull
  public final ImageView ivVideoInviteAvatar;

  @NonNull
  public final RelativeLayout rlVideoBtn;

  /**
   * Holds the same object as rootView, taken from the root itself rather than looked up, so it is
   * public where rootView is private.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvInviteStatus;

  @NonNull
  public final TextView tvVideoAction;

  @NonNull
  public final TextView tvVideoInviteName;

  private ImWrtcFragmentVideoInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnRefuse, @NonNull Button btnToAudio,
      @NonNull ImageView ivVideoInviteAvatar, @NonNull RelativeLayout rlVideoBtn,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tvInviteStatus,
      @NonNull TextView tvVideoAction, @NonNull TextView tvVideoInviteName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.btnToAudio = btnToAudio;
    this.ivVideoInviteAvatar = ivVideoInviteAvatar;
    this.rlVideoBtn = rlVideoBtn;
    this.rootContainer = rootContainer;
    this.tvInviteStatus = tvInviteStatus;
    this.tvVideoAction = tvVideoAction;
    this.tvVideoInviteName = tvVideoInviteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImWrtcFragmentVideoInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImWrtcFragmentVideoInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment comes from the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.im_wrtc_fragment_video_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImWrtcFragmentVideoInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and the first null result exits with id still naming that
    // view. For example, a missing tv_video_action is reported after tv_invite_status was found,
    // and tv_video_invite_name is never searched for.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      Button btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.btn_to_audio;
      Button btnToAudio = rootView.findViewById(id);
      if (btnToAudio == null) {
        break missingId;
      }

      id = R.id.iv_video_invite_avatar;
      ImageView ivVideoInviteAvatar = rootView.findViewById(id);
      if (ivVideoInviteAvatar == null) {
        break missingId;
      }

      id = R.id.rl_video_btn;
      RelativeLayout rlVideoBtn = rootView.findViewById(id);
      if (rlVideoBtn == null) {
        break missingId;
      }

      // No lookup is made here: the root itself becomes rootContainer, so this step cannot break
      // out and id is left unchanged. The cast throws ClassCastException if the root is not a
      // RelativeLayout. That exception comes before the three remaining lookups, so it takes
      // precedence over a missing tv_invite_status.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_invite_status;
      TextView tvInviteStatus = rootView.findViewById(id);
      if (tvInviteStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_action;
      TextView tvVideoAction = rootView.findViewById(id);
      if (tvVideoAction == null) {
        break missingId;
      }

      id = R.id.tv_video_invite_name;
      TextView tvVideoInviteName = rootView.findViewById(id);
      if (tvVideoInviteName == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point. rootView and rootContainer are passed as the
      // same object.
      return new ImWrtcFragmentVideoInviteBinding((RelativeLayout) rootView, btnAccept, btnRefuse,
          btnToAudio, ivVideoInviteAvatar, rlVideoBtn, rootContainer, tvInviteStatus, tvVideoAction,
          tvVideoInviteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
