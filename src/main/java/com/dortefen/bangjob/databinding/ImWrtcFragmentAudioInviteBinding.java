/*
 * Inflates a layout with a RelativeLayout root and resolves seven descendant views by id: two
 * Buttons, three TextViews, an ImageView and a RelativeLayout. Both inflate overloads hand their
 * root to bind. Bind performs the lookups and alone calls the private constructor, so an instance
 * exists only when all seven views were found.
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

public final class ImWrtcFragmentAudioInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final TextView inviteStatus;

  @NonNull
  public final ImageView ivAudioInviteAvatar;

  @NonNull
  public final RelativeLayout rlAudioBtn;

  @NonNull
  public final TextView tvAudioAction;

  @NonNull
  public final TextView tvAudioInviteName;

  private ImWrtcFragmentAudioInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnRefuse, @NonNull TextView inviteStatus,
      @NonNull ImageView ivAudioInviteAvatar, @NonNull RelativeLayout rlAudioBtn,
      @NonNull TextView tvAudioAction, @NonNull TextView tvAudioInviteName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.inviteStatus = inviteStatus;
    this.ivAudioInviteAvatar = ivAudioInviteAvatar;
    this.rlAudioBtn = rlAudioBtn;
    this.tvAudioAction = tvAudioAction;
    this.tvAudioInviteName = tvAudioInviteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImWrtcFragmentAudioInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImWrtcFragmentAudioInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The addView call below does that, so a true
    // attachToParent requires a non-null parent, and bind then runs on the layout root in both
    // cases.
    View root = inflater.inflate(R.layout.im_wrtc_fragment_audio_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImWrtcFragmentAudioInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups proceed in declaration order, and id is updated before each one so that a break
    // leaves it on the failing view. For instance, if rl_audio_btn is absent, btn_accept through
    // iv_audio_invite_avatar were found, tv_audio_action and tv_audio_invite_name are skipped, and
    // the message names rl_audio_btn.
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

      id = R.id.invite_status;
      TextView inviteStatus = rootView.findViewById(id);
      if (inviteStatus == null) {
        break missingId;
      }

      id = R.id.iv_audio_invite_avatar;
      ImageView ivAudioInviteAvatar = rootView.findViewById(id);
      if (ivAudioInviteAvatar == null) {
        break missingId;
      }

      id = R.id.rl_audio_btn;
      RelativeLayout rlAudioBtn = rootView.findViewById(id);
      if (rlAudioBtn == null) {
        break missingId;
      }

      id = R.id.tv_audio_action;
      TextView tvAudioAction = rootView.findViewById(id);
      if (tvAudioAction == null) {
        break missingId;
      }

      id = R.id.tv_audio_invite_name;
      TextView tvAudioInviteName = rootView.findViewById(id);
      if (tvAudioInviteName == null) {
        break missingId;
      }

      // Only reached once all seven lookups succeed. The root cast throws ClassCastException when
      // rootView is not a RelativeLayout.
      return new ImWrtcFragmentAudioInviteBinding((RelativeLayout) rootView, btnAccept, btnRefuse,
          inviteStatus, ivAudioInviteAvatar, rlAudioBtn, tvAudioAction, tvAudioInviteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
