/*
 * Wraps the dialog_job_aihr_icon_guide layout: a RelativeLayout root plus eleven child views (a
 * tip container, a title image, a button and its container, a close image, an icon image and
 * several text views) as public final fields. Callers get an instance through inflate, which
 * builds the tree and delegates to bind, or by calling bind on a root that is already inflated.
 * bind looks up the children in a fixed order and stops at the first one not found, throwing an
 * exception that names it. The private constructor runs only after all eleven lookups succeed, so
 * no field is ever left null.
 */
package com.dortefen.client.module.job.detail.databinding;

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
import com.dortefen.client.module.job.detail.R;

public final class DialogJobAihrIconGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IMImageView titleImg;

  @NonNull
  public final IMTextView upShelfBsBtn;

  @NonNull
  public final RelativeLayout upShelfBsBtnLayout;

  @NonNull
  public final IMImageView upShelfCloseBtn;

  @NonNull
  public final IMTextView upShelfHeadcontentTv;

  @NonNull
  public final IMTextView upShelfHeadtitleTv;

  @NonNull
  public final IMTextView upShelfMsgContentTv;

  @NonNull
  public final IMImageView upShelfMsgIconIv;

  @NonNull
  public final IMTextView upShelfMsgIconNameTv;

  @NonNull
  public final IMTextView upShelfMsgTitleTv;

  /**
   * Private, so bind is the only way in, and each argument has already passed its null check
   * there.
   */
  private DialogJobAihrIconGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tipLayout, @NonNull IMImageView titleImg,
      @NonNull IMTextView upShelfBsBtn, @NonNull RelativeLayout upShelfBsBtnLayout,
      @NonNull IMImageView upShelfCloseBtn, @NonNull IMTextView upShelfHeadcontentTv,
      @NonNull IMTextView upShelfHeadtitleTv, @NonNull IMTextView upShelfMsgContentTv,
      @NonNull IMImageView upShelfMsgIconIv, @NonNull IMTextView upShelfMsgIconNameTv,
      @NonNull IMTextView upShelfMsgTitleTv) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.titleImg = titleImg;
    this.upShelfBsBtn = upShelfBsBtn;
    this.upShelfBsBtnLayout = upShelfBsBtnLayout;
    this.upShelfCloseBtn = upShelfCloseBtn;
    this.upShelfHeadcontentTv = upShelfHeadcontentTv;
    this.upShelfHeadtitleTv = upShelfHeadtitleTv;
    this.upShelfMsgContentTv = upShelfMsgContentTv;
    this.upShelfMsgIconIv = upShelfMsgIconIv;
    this.upShelfMsgIconNameTv = upShelfMsgIconNameTv;
    this.upShelfMsgTitleTv = upShelfMsgTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobAihrIconGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root; the caller must supply
    // them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobAihrIconGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent-based layout params;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_job_aihr_icon_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobAihrIconGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id gets reported. For example, if tip_layout is found
      // but title_img is missing, id holds title_img at the break, the message names it, and the
      // remaining nine lookups never run.
      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_img;
      // The generic findViewById result is cast to the declared type, so a view of a different
      // class under title_img throws ClassCastException instead of returning null.
      IMImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.up_shelf_bs_btn;
      IMTextView upShelfBsBtn = rootView.findViewById(id);
      if (upShelfBsBtn == null) {
        break missingId;
      }

      id = R.id.up_shelf_bs_btn_layout;
      RelativeLayout upShelfBsBtnLayout = rootView.findViewById(id);
      if (upShelfBsBtnLayout == null) {
        break missingId;
      }

      id = R.id.up_shelf_close_btn;
      IMImageView upShelfCloseBtn = rootView.findViewById(id);
      if (upShelfCloseBtn == null) {
        break missingId;
      }

      id = R.id.up_shelf_headcontent_tv;
      IMTextView upShelfHeadcontentTv = rootView.findViewById(id);
      if (upShelfHeadcontentTv == null) {
        break missingId;
      }

      id = R.id.up_shelf_headtitle_tv;
      IMTextView upShelfHeadtitleTv = rootView.findViewById(id);
      if (upShelfHeadtitleTv == null) {
        break missingId;
      }

      id = R.id.up_shelf_msg_content_tv;
      IMTextView upShelfMsgContentTv = rootView.findViewById(id);
      if (upShelfMsgContentTv == null) {
        break missingId;
      }

      // The two icon lookups here and below are the views this layout has beyond the plain shelf
      // guide binding.
      id = R.id.up_shelf_msg_icon_iv;
      IMImageView upShelfMsgIconIv = rootView.findViewById(id);
      if (upShelfMsgIconIv == null) {
        break missingId;
      }

      id = R.id.up_shelf_msg_icon_name_tv;
      IMTextView upShelfMsgIconNameTv = rootView.findViewById(id);
      if (upShelfMsgIconNameTv == null) {
        break missingId;
      }

      id = R.id.up_shelf_msg_title_tv;
      IMTextView upShelfMsgTitleTv = rootView.findViewById(id);
      if (upShelfMsgTitleTv == null) {
        break missingId;
      }

      // All eleven views were found, so the constructor gets non-null arguments; the cast throws
      // if the root is not a RelativeLayout.
      return new DialogJobAihrIconGuideBinding((RelativeLayout) rootView, tipLayout, titleImg,
          upShelfBsBtn, upShelfBsBtnLayout, upShelfCloseBtn, upShelfHeadcontentTv, upShelfHeadtitleTv,
          upShelfMsgContentTv, upShelfMsgIconIv, upShelfMsgIconNameTv, upShelfMsgTitleTv);
    }
    // Only the id of the first missing view reaches this message; later missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
