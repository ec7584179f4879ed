/*
 * Gives typed access to the five views of the dialog_invite_resume_download_58_2gj layout: a
 * button, a content text, a title image, a container and a plain view. inflate inflates the layout
 * unattached, adds it to the parent if asked, then calls bind. bind looks up each view by id in
 * turn and throws a NullPointerException with the resource name of the first one it cannot find.
 * getRoot returns the layout root, which must be a LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * Built only by bind, so all five public fields are non-null views from one inflated layout.
 */
public final class DialogInviteResumeDownload582gjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView btn;

  @NonNull
  public final IMTextView dialogInviteResumeContentTv;

  @NonNull
  public final RelativeLayout rlDialogInviteResume;

  @NonNull
  public final IMImageView titleImg;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDialogInviteResume;

  private DialogInviteResumeDownload582gjBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView btn, @NonNull IMTextView dialogInviteResumeContentTv,
      @NonNull RelativeLayout rlDialogInviteResume, @NonNull IMImageView titleImg,
      @NonNull View viewDialogInviteResume) {
    this.rootView = rootView;
    this.btn = btn;
    this.dialogInviteResumeContentTv = dialogInviteResumeContentTv;
    this.rlDialogInviteResume = rlDialogInviteResume;
    this.titleImg = titleImg;
    this.viewDialogInviteResume = viewDialogInviteResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteResumeDownload582gjBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteResumeDownload582gjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout's own root, so inflation never attaches here. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_resume_download_58_2gj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteResumeDownload582gjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the id that failed; later lookups do not run.
    missingId: {
      id = R.id.btn;
      IMTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.dialog_invite_resume_content_tv;
      IMTextView dialogInviteResumeContentTv = rootView.findViewById(id);
      if (dialogInviteResumeContentTv == null) {
        break missingId;
      }

      id = R.id.rl_dialog_invite_resume;
      RelativeLayout rlDialogInviteResume = rootView.findViewById(id);
      if (rlDialogInviteResume == null) {
        break missingId;
      }

      id = R.id.title_img;
      IMImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.view_dialog_invite_resume;
      View viewDialogInviteResume = rootView.findViewById(id);
      if (viewDialogInviteResume == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogInviteResumeDownload582gjBinding((LinearLayout) rootView, btn,
          dialogInviteResumeContentTv, rlDialogInviteResume, titleImg, viewDialogInviteResume);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
