/*
 * Binds the chat_ai_inter_room_invite_card_item_layout layout, rooted in a RelativeLayout, to
 * typed references for eleven children. These include a ConstraintLayout content area, two
 * vertical Guidelines, a tag container and several TextViews. Inflation through either overload
 * ends in bind, which resolves every child by id in a fixed order. bind treats all eleven children
 * as required. The first missing child aborts binding with an exception naming its id, so no
 * partial binding is ever returned.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;

public final class ChatAiInterRoomInviteCardItemLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ConstraintLayout clCardContent;

  public final Guideline guideLineVLeft;

  public final Guideline guideLineVRight;

  public final IMAutoBreakViewGroupSingleLine jobTagsContainer;

  public final TextView tvCardSubtitle;

  public final TextView tvCardTitle;

  public final TextView tvCompanyNameValue;

  public final TextView tvInterviewAdvice;

  public final TextView tvJobAreaValue;

  public final TextView tvJobNameValue;

  public final TextView tvSalaryValue;

  /**
   * The constructor is private, so bind is the only place a binding is built, and only after every
   * lookup has returned a non-null view.
   */
  private ChatAiInterRoomInviteCardItemLayoutBinding(RelativeLayout rootView,
      ConstraintLayout clCardContent, Guideline guideLineVLeft, Guideline guideLineVRight,
      IMAutoBreakViewGroupSingleLine jobTagsContainer, TextView tvCardSubtitle, TextView tvCardTitle,
      TextView tvCompanyNameValue, TextView tvInterviewAdvice, TextView tvJobAreaValue,
      TextView tvJobNameValue, TextView tvSalaryValue) {
    this.rootView = rootView;
    this.clCardContent = clCardContent;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.jobTagsContainer = jobTagsContainer;
    this.tvCardSubtitle = tvCardSubtitle;
    this.tvCardTitle = tvCardTitle;
    this.tvCompanyNameValue = tvCompanyNameValue;
    this.tvInterviewAdvice = tvInterviewAdvice;
    this.tvJobAreaValue = tvJobAreaValue;
    this.tvJobNameValue = tvJobNameValue;
    this.tvSalaryValue = tvSalaryValue;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChatAiInterRoomInviteCardItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatAiInterRoomInviteCardItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent supplies layout params only. addView
    // then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_ai_inter_room_invite_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatAiInterRoomInviteCardItemLayoutBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labeled block has one normal exit, the return. Every null check leaves it with break, so
    // reaching the code after the block always means a view was missing, and id holds that view's
    // id.
    missingId: {
      id = R.id.cl_card_content;
      ConstraintLayout clCardContent = rootView.findViewById(id);
      if (clCardContent == null) {
        break missingId;
      }

      // The guidelines are required like any other child, so a layout variant without them fails
      // to bind.
      id = R.id.guide_line_v_left;
      Guideline guideLineVLeft = rootView.findViewById(id);
      if (guideLineVLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_right;
      Guideline guideLineVRight = rootView.findViewById(id);
      if (guideLineVRight == null) {
        break missingId;
      }

      id = R.id.job_tags_container;
      IMAutoBreakViewGroupSingleLine jobTagsContainer = rootView.findViewById(id);
      if (jobTagsContainer == null) {
        break missingId;
      }

      id = R.id.tv_card_subtitle;
      TextView tvCardSubtitle = rootView.findViewById(id);
      if (tvCardSubtitle == null) {
        break missingId;
      }

      // For example, if tv_card_title is absent, the first five lookups succeed and id is set to
      // R.id.tv_card_title. The break then skips the remaining five lookups, and the exception
      // names tv_card_title even if tv_salary_value is also absent.
      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_name_value;
      TextView tvCompanyNameValue = rootView.findViewById(id);
      if (tvCompanyNameValue == null) {
        break missingId;
      }

      id = R.id.tv_interview_advice;
      TextView tvInterviewAdvice = rootView.findViewById(id);
      if (tvInterviewAdvice == null) {
        break missingId;
      }

      id = R.id.tv_job_area_value;
      TextView tvJobAreaValue = rootView.findViewById(id);
      if (tvJobAreaValue == null) {
        break missingId;
      }

      id = R.id.tv_job_name_value;
      TextView tvJobNameValue = rootView.findViewById(id);
      if (tvJobNameValue == null) {
        break missingId;
      }

      id = R.id.tv_salary_value;
      TextView tvSalaryValue = rootView.findViewById(id);
      if (tvSalaryValue == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException after all eleven lookups pass.
      return new ChatAiInterRoomInviteCardItemLayoutBinding((RelativeLayout) rootView, clCardContent,
          guideLineVLeft, guideLineVRight, jobTagsContainer, tvCardSubtitle, tvCardTitle,
          tvCompanyNameValue, tvInterviewAdvice, tvJobAreaValue, tvJobNameValue, tvSalaryValue);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
