/*
 * Inflates the common_chat_right_inputoptbar_send_invitation layout and binds its job and
 * interview child views into final fields. inflate passes the new tree to bind. bind runs sixteen
 * findViewById lookups in a fixed order and takes the root itself as messageItemBackground. If
 * every lookup succeeds, bind passes all references to the private constructor; the first missing
 * ID ends the process with a NullPointerException carrying its resource name. Instances are built
 * once and hold the same view references for their lifetime.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatRightInputoptbarSendInvitationBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind also stores this same object in messageItemBackground.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView commonChatSendFail;

  @NonNull
  public final TextView commonChatSendInputoptbarInvitationJobAddressText;

  @NonNull
  public final TextView commonChatSendInputoptbarInvitationJobNameText;

  @NonNull
  public final TextView commonChatSendInputoptbarInvitationJobTimeText;

  @NonNull
  public final LinearLayout commonChatSendInvitationLayout;

  @NonNull
  public final IMTextView commonChatSendInvitationTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  @NonNull
  public final LinearLayout llJobInterviewAddress;

  @NonNull
  public final LinearLayout llJobInterviewCompany;

  @NonNull
  public final LinearLayout llJobInterviewContact;

  @NonNull
  public final LinearLayout llJobInterviewContactPhone;

  @NonNull
  public final LinearLayout llJobInterviewTime;

  /**
   * The root view itself, cast in bind; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  @NonNull
  public final TextView tvJobInterviewCompany;

  @NonNull
  public final TextView tvJobInterviewContact;

  @NonNull
  public final TextView tvJobInterviewContactPhone;

  @NonNull
  public final TextView tvJobSalary;

  /**
   * Takes eighteen parameters, many of the same type (TextView, LinearLayout). The argument order
   * in bind must match this signature exactly, because a swap between two same-typed views still
   * compiles but binds the wrong view.
   */
  private CommonChatRightInputoptbarSendInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView commonChatSendFail,
      @NonNull TextView commonChatSendInputoptbarInvitationJobAddressText,
      @NonNull TextView commonChatSendInputoptbarInvitationJobNameText,
      @NonNull TextView commonChatSendInputoptbarInvitationJobTimeText,
      @NonNull LinearLayout commonChatSendInvitationLayout,
      @NonNull IMTextView commonChatSendInvitationTimeText,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout llJobInterviewAddress,
      @NonNull LinearLayout llJobInterviewCompany, @NonNull LinearLayout llJobInterviewContact,
      @NonNull LinearLayout llJobInterviewContactPhone, @NonNull LinearLayout llJobInterviewTime,
      @NonNull LinearLayout messageItemBackground, @NonNull TextView tvJobInterviewCompany,
      @NonNull TextView tvJobInterviewContact, @NonNull TextView tvJobInterviewContactPhone,
      @NonNull TextView tvJobSalary) {
    this.rootView = rootView;
    this.commonChatSendFail = commonChatSendFail;
    this.commonChatSendInputoptbarInvitationJobAddressText = commonChatSendInputoptbarInvitationJobAddressText;
    this.commonChatSendInputoptbarInvitationJobNameText = commonChatSendInputoptbarInvitationJobNameText;
    this.commonChatSendInputoptbarInvitationJobTimeText = commonChatSendInputoptbarInvitationJobTimeText;
    this.commonChatSendInvitationLayout = commonChatSendInvitationLayout;
    this.commonChatSendInvitationTimeText = commonChatSendInvitationTimeText;
    this.headPortrait = headPortrait;
    this.llJobInterviewAddress = llJobInterviewAddress;
    this.llJobInterviewCompany = llJobInterviewCompany;
    this.llJobInterviewContact = llJobInterviewContact;
    this.llJobInterviewContactPhone = llJobInterviewContactPhone;
    this.llJobInterviewTime = llJobInterviewTime;
    this.messageItemBackground = messageItemBackground;
    this.tvJobInterviewCompany = tvJobInterviewCompany;
    this.tvJobInterviewContact = tvJobInterviewContact;
    this.tvJobInterviewContactPhone = tvJobInterviewContactPhone;
    this.tvJobSalary = tvJobSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatRightInputoptbarSendInvitationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent to give the root layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightInputoptbarSendInvitationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated row rather than the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.common_chat_right_inputoptbar_send_invitation, parent, false);
    // Attaching is done here by hand; if attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The result always has all fields non-null. The root must be a LinearLayout or the cast below
   * throws ClassCastException. A found view of the wrong type also throws ClassCastException at
   * its assignment.
   */
  @NonNull
  public static CommonChatRightInputoptbarSendInvitationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Each step first stores the ID in id, so a break leaves the ID of the view that failed.
      id = R.id.common_chat_send_fail;
      IMImageView commonChatSendFail = rootView.findViewById(id);
      if (commonChatSendFail == null) {
        break missingId;
      }

      id = R.id.common_chat_send_inputoptbar_invitation_job_address_text;
      TextView commonChatSendInputoptbarInvitationJobAddressText = rootView.findViewById(id);
      if (commonChatSendInputoptbarInvitationJobAddressText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_inputoptbar_invitation_job_name_text;
      TextView commonChatSendInputoptbarInvitationJobNameText = rootView.findViewById(id);
      if (commonChatSendInputoptbarInvitationJobNameText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_inputoptbar_invitation_job_time_text;
      TextView commonChatSendInputoptbarInvitationJobTimeText = rootView.findViewById(id);
      if (commonChatSendInputoptbarInvitationJobTimeText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_invitation_layout;
      LinearLayout commonChatSendInvitationLayout = rootView.findViewById(id);
      if (commonChatSendInvitationLayout == null) {
        break missingId;
      }

      id = R.id.common_chat_send_invitation_time_text;
      IMTextView commonChatSendInvitationTimeText = rootView.findViewById(id);
      if (commonChatSendInvitationTimeText == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // The five ll_job_interview_* lookups follow in alphabetical order. When several are absent,
      // the message names the earliest one; with ll_job_interview_company and
      // ll_job_interview_time both missing, it reports ll_job_interview_company.
      id = R.id.ll_job_interview_address;
      LinearLayout llJobInterviewAddress = rootView.findViewById(id);
      if (llJobInterviewAddress == null) {
        break missingId;
      }

      id = R.id.ll_job_interview_company;
      LinearLayout llJobInterviewCompany = rootView.findViewById(id);
      if (llJobInterviewCompany == null) {
        break missingId;
      }

      id = R.id.ll_job_interview_contact;
      LinearLayout llJobInterviewContact = rootView.findViewById(id);
      if (llJobInterviewContact == null) {
        break missingId;
      }

      id = R.id.ll_job_interview_contact_phone;
      LinearLayout llJobInterviewContactPhone = rootView.findViewById(id);
      if (llJobInterviewContactPhone == null) {
        break missingId;
      }

      id = R.id.ll_job_interview_time;
      LinearLayout llJobInterviewTime = rootView.findViewById(id);
      if (llJobInterviewTime == null) {
        break missingId;
      }

      // The cast sits between lookups, which fixes which error appears. If the root is a
      // FrameLayout and only tv_job_salary is missing, the cast throws ClassCastException before
      // the salary lookup runs. If an earlier ID is missing, NullPointerException comes first.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      // The four tv_* lookups run last. Their failures are reached only after all earlier views,
      // and the root cast, have succeeded.
      id = R.id.tv_job_interview_company;
      TextView tvJobInterviewCompany = rootView.findViewById(id);
      if (tvJobInterviewCompany == null) {
        break missingId;
      }

      id = R.id.tv_job_interview_contact;
      TextView tvJobInterviewContact = rootView.findViewById(id);
      if (tvJobInterviewContact == null) {
        break missingId;
      }

      id = R.id.tv_job_interview_contact_phone;
      TextView tvJobInterviewContactPhone = rootView.findViewById(id);
      if (tvJobInterviewContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_job_salary;
      TextView tvJobSalary = rootView.findViewById(id);
      if (tvJobSalary == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new CommonChatRightInputoptbarSendInvitationBinding((LinearLayout) rootView,
          commonChatSendFail, commonChatSendInputoptbarInvitationJobAddressText,
          commonChatSendInputoptbarInvitationJobNameText, commonChatSendInputoptbarInvitationJobTimeText,
          commonChatSendInvitationLayout, commonChatSendInvitationTimeText, headPortrait,
          llJobInterviewAddress, llJobInterviewCompany, llJobInterviewContact,
          llJobInterviewContactPhone, llJobInterviewTime, messageItemBackground,
          tvJobInterviewCompany, tvJobInterviewContact, tvJobInterviewContactPhone, tvJobSalary);
    }
    // getResourceName yields the full "package:type/entry" form, so a missing tv_job_salary gives
    // a message ending in "id/tv_job_salary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
