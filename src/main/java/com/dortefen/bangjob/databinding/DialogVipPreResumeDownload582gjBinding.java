/*
 * Binds the dialog_vip_pre_resume_download_58_2gj layout, whose root is a LinearLayout rather than
 * the RelativeLayout of the other dialogs here. The inflate overloads create the tree and pass its
 * root to bind, which looks up thirteen required children by id in field order, then casts the
 * root and hands everything to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException with that view's resource name, so a binding that is returned has every
 * field set and non-null.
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

public final class DialogVipPreResumeDownload582gjBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a LinearLayout, the type bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView btnCancel;

  @NonNull
  public final IMTextView btnOk;

  /**
   * controlTopSplashLine and viewDialogInviteResume are typed as plain View, so bind accepts any
   * view class with their ids.
   */
  @NonNull
  public final View controlTopSplashLine;

  @NonNull
  public final IMTextView dialogResumeDownloadPremiumTitle;

  @NonNull
  public final IMTextView dialogResumeDownloadPreviewTitle;

  @NonNull
  public final LinearLayout frameResumeCount;

  /**
   * R.id.rl_dialog_invite_resume and R.id.title_img are also looked up by
   * DialogInviteResumeNonPaidNumbers582gjBinding; ids form one namespace in R, but findViewById
   * searches only this root's tree, so each binding gets the views of its own layout.
   */
  @NonNull
  public final RelativeLayout rlDialogInviteResume;

  @NonNull
  public final IMImageView titleImg;

  @NonNull
  public final IMTextView tvRepeatDownloadTips;

  @NonNull
  public final IMTextView tvResumeCountAccount;

  @NonNull
  public final IMTextView tvResumeCountCity;

  @NonNull
  public final IMTextView tvResumeCountCountry;

  @NonNull
  public final View viewDialogInviteResume;

  /**
   * Only bind calls this, after each argument has passed its null check; the constructor only
   * stores the references.
   */
  private DialogVipPreResumeDownload582gjBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView btnCancel, @NonNull IMTextView btnOk,
      @NonNull View controlTopSplashLine,
      @NonNull IMTextView dialogResumeDownloadPremiumTitle,
      @NonNull IMTextView dialogResumeDownloadPreviewTitle,
      @NonNull LinearLayout frameResumeCount, @NonNull RelativeLayout rlDialogInviteResume,
      @NonNull IMImageView titleImg, @NonNull IMTextView tvRepeatDownloadTips,
      @NonNull IMTextView tvResumeCountAccount, @NonNull IMTextView tvResumeCountCity,
      @NonNull IMTextView tvResumeCountCountry, @NonNull View viewDialogInviteResume) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.controlTopSplashLine = controlTopSplashLine;
    this.dialogResumeDownloadPremiumTitle = dialogResumeDownloadPremiumTitle;
    this.dialogResumeDownloadPreviewTitle = dialogResumeDownloadPreviewTitle;
    this.frameResumeCount = frameResumeCount;
    this.rlDialogInviteResume = rlDialogInviteResume;
    this.titleImg = titleImg;
    this.tvRepeatDownloadTips = tvRepeatDownloadTips;
    this.tvResumeCountAccount = tvResumeCountAccount;
    this.tvResumeCountCity = tvResumeCountCity;
    this.tvResumeCountCountry = tvResumeCountCountry;
    this.viewDialogInviteResume = viewDialogInviteResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPreResumeDownload582gjBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPreResumeDownload582gjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so a parent only shapes layout params; addView then
    // attaches by hand and throws NullPointerException if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.dialog_vip_pre_resume_download_58_2gj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPreResumeDownload582gjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if btn_cancel and btn_ok are found but control_top_splash_line is not, id holds
    // R.id.control_top_splash_line at the break and the ten views after it are never searched.
    missingId: {
      id = R.id.btn_cancel;
      IMTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      IMTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.control_top_splash_line;
      View controlTopSplashLine = rootView.findViewById(id);
      if (controlTopSplashLine == null) {
        break missingId;
      }

      id = R.id.dialog_resume_download_premium_title;
      IMTextView dialogResumeDownloadPremiumTitle = rootView.findViewById(id);
      if (dialogResumeDownloadPremiumTitle == null) {
        break missingId;
      }

      id = R.id.dialog_resume_download_preview_title;
      IMTextView dialogResumeDownloadPreviewTitle = rootView.findViewById(id);
      if (dialogResumeDownloadPreviewTitle == null) {
        break missingId;
      }

      id = R.id.frame_resume_count;
      LinearLayout frameResumeCount = rootView.findViewById(id);
      if (frameResumeCount == null) {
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

      id = R.id.tv_repeat_download_tips;
      IMTextView tvRepeatDownloadTips = rootView.findViewById(id);
      if (tvRepeatDownloadTips == null) {
        break missingId;
      }

      id = R.id.tv_resume_count_account;
      IMTextView tvResumeCountAccount = rootView.findViewById(id);
      if (tvResumeCountAccount == null) {
        break missingId;
      }

      id = R.id.tv_resume_count_city;
      IMTextView tvResumeCountCity = rootView.findViewById(id);
      if (tvResumeCountCity == null) {
        break missingId;
      }

      id = R.id.tv_resume_count_country;
      IMTextView tvResumeCountCountry = rootView.findViewById(id);
      if (tvResumeCountCountry == null) {
        break missingId;
      }

      id = R.id.view_dialog_invite_resume;
      View viewDialogInviteResume = rootView.findViewById(id);
      if (viewDialogInviteResume == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a RelativeLayout root, as the other dialog layouts use,
      // would throw ClassCastException here even with all thirteen ids present.
      return new DialogVipPreResumeDownload582gjBinding((LinearLayout) rootView, btnCancel, btnOk,
          controlTopSplashLine, dialogResumeDownloadPremiumTitle, dialogResumeDownloadPreviewTitle,
          frameResumeCount, rlDialogInviteResume, titleImg, tvRepeatDownloadTips,
          tvResumeCountAccount, tvResumeCountCity, tvResumeCountCountry, viewDialogInviteResume);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
