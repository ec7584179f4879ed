/*
 * Binds the views of one video-interview chat row inflated from its layout resource. inflate
 * creates the tree, and bind checks twelve children by id, then casts the root, before calling the
 * private constructor. The result carries the heading texts, the job-area texts, the company and
 * place texts, a label group, the bottom text and the avatar, each non-null. Any absent child
 * stops construction with an exception that names the first missing id in lookup order.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;

@SuppressWarnings("all")
public final class CommonChatLeftSendVideoInviterviewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget class under this id passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View commonChatSendVideoInterviewAreaJobDefaultView;

  @NonNull
  public final IMTextView commonChatSendVideoInterviewAreaJobNameTv;

  @NonNull
  public final IMTextView commonChatSendVideoInterviewAreaSalaryTv;

  @NonNull
  public final IMTextView commonChatSendVideoInterviewAreaTitleTv;

  @NonNull
  public final IMTextView commonChatSendVideoInterviewBottomText;

  @NonNull
  public final IMTextView commonChatSendVideoInterviewJobCompanyText;

  @NonNull
  public final IMTextView commonChatSendVideoInterviewJobPlaceText;

  /**
   * Stored with its declared class. The generic findViewById casts on assignment, so a view of
   * another class under this id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final IMAutoBreakViewGroupSingleLine commonChatSendVideoInterviewLabelGroup;

  @NonNull
  public final LinearLayout commonChatSendVideoInterviewLayout;

  @NonNull
  public final IMTextView commonChatSendVideoInterviewSubtitleTv;

  @NonNull
  public final IMTextView commonChatSendVideoInterviewTitleTv;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Not a child: bind assigns the root itself here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  /**
   * Takes fourteen positional arguments, nine of them IMTextView. The call in bind must keep the
   * same order as these parameters, or views are silently stored in the wrong fields while still
   * compiling.
   */
  private CommonChatLeftSendVideoInviterviewMessageBinding(@NonNull LinearLayout rootView,
      @NonNull View commonChatSendVideoInterviewAreaJobDefaultView,
      @NonNull IMTextView commonChatSendVideoInterviewAreaJobNameTv,
      @NonNull IMTextView commonChatSendVideoInterviewAreaSalaryTv,
      @NonNull IMTextView commonChatSendVideoInterviewAreaTitleTv,
      @NonNull IMTextView commonChatSendVideoInterviewBottomText,
      @NonNull IMTextView commonChatSendVideoInterviewJobCompanyText,
      @NonNull IMTextView commonChatSendVideoInterviewJobPlaceText,
      @NonNull IMAutoBreakViewGroupSingleLine commonChatSendVideoInterviewLabelGroup,
      @NonNull LinearLayout commonChatSendVideoInterviewLayout,
      @NonNull IMTextView commonChatSendVideoInterviewSubtitleTv,
      @NonNull IMTextView commonChatSendVideoInterviewTitleTv,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatSendVideoInterviewAreaJobDefaultView = commonChatSendVideoInterviewAreaJobDefaultView;
    this.commonChatSendVideoInterviewAreaJobNameTv = commonChatSendVideoInterviewAreaJobNameTv;
    this.commonChatSendVideoInterviewAreaSalaryTv = commonChatSendVideoInterviewAreaSalaryTv;
    this.commonChatSendVideoInterviewAreaTitleTv = commonChatSendVideoInterviewAreaTitleTv;
    this.commonChatSendVideoInterviewBottomText = commonChatSendVideoInterviewBottomText;
    this.commonChatSendVideoInterviewJobCompanyText = commonChatSendVideoInterviewJobCompanyText;
    this.commonChatSendVideoInterviewJobPlaceText = commonChatSendVideoInterviewJobPlaceText;
    this.commonChatSendVideoInterviewLabelGroup = commonChatSendVideoInterviewLabelGroup;
    this.commonChatSendVideoInterviewLayout = commonChatSendVideoInterviewLayout;
    this.commonChatSendVideoInterviewSubtitleTv = commonChatSendVideoInterviewSubtitleTv;
    this.commonChatSendVideoInterviewTitleTv = commonChatSendVideoInterviewTitleTv;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatLeftSendVideoInviterviewMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root element are not applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftSendVideoInviterviewMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root, which bind needs as its
    // argument. The optional attach is done afterwards, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_chat_left_send_video_inviterview_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftSendVideoInviterviewMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Checks run in declaration order, starting with the default view. If both the default view
    // and the salary text are absent, the error names only the default view.
    missingId: {
      id = R.id.common_chat_send_video_interview_area_job_default_view;
      View commonChatSendVideoInterviewAreaJobDefaultView = rootView.findViewById(id);
      if (commonChatSendVideoInterviewAreaJobDefaultView == null) {
        break missingId;
      }

      id = R.id.common_chat_send_video_interview_area_job_name_tv;
      IMTextView commonChatSendVideoInterviewAreaJobNameTv = rootView.findViewById(id);
      if (commonChatSendVideoInterviewAreaJobNameTv == null) {
        break missingId;
      }

      id = R.id.common_chat_send_video_interview_area_salary_tv;
      IMTextView commonChatSendVideoInterviewAreaSalaryTv = rootView.findViewById(id);
      if (commonChatSendVideoInterviewAreaSalaryTv == null) {
        break missingId;
      }

      id = R.id.common_chat_send_video_interview_area_title_tv;
      IMTextView commonChatSendVideoInterviewAreaTitleTv = rootView.findViewById(id);
      if (commonChatSendVideoInterviewAreaTitleTv == null) {
        break missingId;
      }

      id = R.id.common_chat_send_video_interview_bottom_text;
      IMTextView commonChatSendVideoInterviewBottomText = rootView.findViewById(id);
      if (commonChatSendVideoInterviewBottomText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_video_interview_job_company_text;
      IMTextView commonChatSendVideoInterviewJobCompanyText = rootView.findViewById(id);
      if (commonChatSendVideoInterviewJobCompanyText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_video_interview_job_place_text;
      IMTextView commonChatSendVideoInterviewJobPlaceText = rootView.findViewById(id);
      if (commonChatSendVideoInterviewJobPlaceText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_video_interview_label_group;
      // Found by id anywhere below the root, not only among direct children, since findViewById
      // searches descendants.
      IMAutoBreakViewGroupSingleLine commonChatSendVideoInterviewLabelGroup = rootView.findViewById(id);
      if (commonChatSendVideoInterviewLabelGroup == null) {
        break missingId;
      }

      id = R.id.common_chat_send_video_interview_layout;
      LinearLayout commonChatSendVideoInterviewLayout = rootView.findViewById(id);
      if (commonChatSendVideoInterviewLayout == null) {
        break missingId;
      }

      id = R.id.common_chat_send_video_interview_subtitle_tv;
      IMTextView commonChatSendVideoInterviewSubtitleTv = rootView.findViewById(id);
      if (commonChatSendVideoInterviewSubtitleTv == null) {
        break missingId;
      }

      id = R.id.common_chat_send_video_interview_title_tv;
      IMTextView commonChatSendVideoInterviewTitleTv = rootView.findViewById(id);
      if (commonChatSendVideoInterviewTitleTv == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another class throws ClassCastException after all twelve
      // children have passed.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      // Positional constructor call; the order here must mirror the parameter list, because most
      // arguments share a type.
      return new CommonChatLeftSendVideoInviterviewMessageBinding((LinearLayout) rootView,
          commonChatSendVideoInterviewAreaJobDefaultView, commonChatSendVideoInterviewAreaJobNameTv,
          commonChatSendVideoInterviewAreaSalaryTv, commonChatSendVideoInterviewAreaTitleTv,
          commonChatSendVideoInterviewBottomText, commonChatSendVideoInterviewJobCompanyText,
          commonChatSendVideoInterviewJobPlaceText, commonChatSendVideoInterviewLabelGroup,
          commonChatSendVideoInterviewLayout, commonChatSendVideoInterviewSubtitleTv,
          commonChatSendVideoInterviewTitleTv, headPortrait, messageItemBackground);
    }
    // id still holds the value set just before the lookup that returned null, so getResourceName
    // reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
