/*
 * Binds layout_common_resume_card, whose ShapeConstraintLayout root holds text views for name,
 * job, school, profession and personal details, a phone number area and a call button. inflate
 * builds the layout detached, attaches it to the parent only on request, and passes the root to
 * bind. bind looks up eleven child IDs in order and throws a NullPointerException naming the first
 * one missing. The root is stored in two fields, the private one returned by getRoot and a public
 * one named rootView, and both hold the same object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;
import com.dortefen.hrg.zpwidgets.ShapeLinearLayout;

public final class LayoutCommonResumeCardBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it distinct from the public rootView field
   * declared below.
   */
  @NonNull
  private final ShapeConstraintLayout rootView_;

  @NonNull
  public final ImageView ivResumeCardCall;

  @NonNull
  public final LinearLayout resumeCardCall;

  @NonNull
  public final TextView resumeCardJobName;

  @NonNull
  public final TextView resumeCardName;

  @NonNull
  public final TextView resumeCardPersonalInfo;

  @NonNull
  public final LinearLayout resumeCardPhoneBg;

  @NonNull
  public final TextView resumeCardPhoneNumber;

  @NonNull
  public final TextView resumeCardProfession;

  @NonNull
  public final ShapeLinearLayout resumeCardProfessionInfo;

  @NonNull
  public final TextView resumeCardSchool;

  /**
   * Set from the same cast root as rootView_, so it is the card's root view itself, not a
   * descendant.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvResumeCardCall;

  private LayoutCommonResumeCardBinding(@NonNull ShapeConstraintLayout rootView_,
      @NonNull ImageView ivResumeCardCall, @NonNull LinearLayout resumeCardCall,
      @NonNull TextView resumeCardJobName, @NonNull TextView resumeCardName,
      @NonNull TextView resumeCardPersonalInfo, @NonNull LinearLayout resumeCardPhoneBg,
      @NonNull TextView resumeCardPhoneNumber, @NonNull TextView resumeCardProfession,
      @NonNull ShapeLinearLayout resumeCardProfessionInfo, @NonNull TextView resumeCardSchool,
      @NonNull ShapeConstraintLayout rootView, @NonNull TextView tvResumeCardCall) {
    this.rootView_ = rootView_;
    this.ivResumeCardCall = ivResumeCardCall;
    this.resumeCardCall = resumeCardCall;
    this.resumeCardJobName = resumeCardJobName;
    this.resumeCardName = resumeCardName;
    this.resumeCardPersonalInfo = resumeCardPersonalInfo;
    this.resumeCardPhoneBg = resumeCardPhoneBg;
    this.resumeCardPhoneNumber = resumeCardPhoneNumber;
    this.resumeCardProfession = resumeCardProfession;
    this.resumeCardProfessionInfo = resumeCardProfessionInfo;
    this.resumeCardSchool = resumeCardSchool;
    this.rootView = rootView;
    this.tvResumeCardCall = tvResumeCardCall;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Returns the private rootView_, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static LayoutCommonResumeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonResumeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the card root that bind casts twice.
    View root = inflater.inflate(R.layout.layout_common_resume_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonResumeCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break carries it to the error path so the message names the
    // first missing view.
    missingId: {
      id = R.id.iv_resume_card_call;
      ImageView ivResumeCardCall = rootView.findViewById(id);
      if (ivResumeCardCall == null) {
        break missingId;
      }

      id = R.id.resume_card_call;
      LinearLayout resumeCardCall = rootView.findViewById(id);
      if (resumeCardCall == null) {
        break missingId;
      }

      id = R.id.resume_card_job_name;
      TextView resumeCardJobName = rootView.findViewById(id);
      if (resumeCardJobName == null) {
        break missingId;
      }

      id = R.id.resume_card_name;
      TextView resumeCardName = rootView.findViewById(id);
      if (resumeCardName == null) {
        break missingId;
      }

      id = R.id.resume_card_personal_info;
      TextView resumeCardPersonalInfo = rootView.findViewById(id);
      if (resumeCardPersonalInfo == null) {
        break missingId;
      }

      id = R.id.resume_card_phone_bg;
      LinearLayout resumeCardPhoneBg = rootView.findViewById(id);
      if (resumeCardPhoneBg == null) {
        break missingId;
      }

      id = R.id.resume_card_phone_number;
      TextView resumeCardPhoneNumber = rootView.findViewById(id);
      if (resumeCardPhoneNumber == null) {
        break missingId;
      }

      id = R.id.resume_card_profession;
      TextView resumeCardProfession = rootView.findViewById(id);
      if (resumeCardProfession == null) {
        break missingId;
      }

      id = R.id.resume_card_profession_info;
      // A view under resume_card_profession_info that is not a ShapeLinearLayout throws
      // ClassCastException on this assignment.
      ShapeLinearLayout resumeCardProfessionInfo = rootView.findViewById(id);
      if (resumeCardProfessionInfo == null) {
        break missingId;
      }

      id = R.id.resume_card_school;
      TextView resumeCardSchool = rootView.findViewById(id);
      if (resumeCardSchool == null) {
        break missingId;
      }

      // The cast runs before the last lookup, so a root that is not a ShapeConstraintLayout throws
      // ClassCastException here even if tv_resume_card_call is also missing.
      ShapeConstraintLayout rootView2 = (ShapeConstraintLayout) rootView;

      id = R.id.tv_resume_card_call;
      TextView tvResumeCardCall = rootView.findViewById(id);
      if (tvResumeCardCall == null) {
        break missingId;
      }

      // Passes the cast root twice, as the first and the twelfth argument, filling both rootView_
      // and rootView with one view.
      return new LayoutCommonResumeCardBinding((ShapeConstraintLayout) rootView, ivResumeCardCall,
          resumeCardCall, resumeCardJobName, resumeCardName, resumeCardPersonalInfo,
          resumeCardPhoneBg, resumeCardPhoneNumber, resumeCardProfession, resumeCardProfessionInfo,
          resumeCardSchool, rootView2, tvResumeCardCall);
    }
    // For example, a layout without tv_resume_card_call passes the cast, breaks at the last
    // lookup, and reports a message ending in id/tv_resume_card_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
