/*
 * Binds a job post card message row: title, company and salary texts, a job tag layout, an inner
 * layout, two job duty texts and the background. inflate creates the row from its layout and hands
 * the root to bind. bind resolves seven children by id, uses the root as the background, then
 * builds one holder over them. Any missing child stops bind with a NullPointerException naming
 * that child's resource; the returned holder stores only the references it was given.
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

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;

public final class CommonChatPostCardMessageBinding implements ViewBinding {
  /**
   * The root view; messageItemBackground refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView commonChatPostCardCompanyTv;

  @NonNull
  public final IMTextView commonChatPostCardSalaryTv;

  @NonNull
  public final IMTextView commonChatPostCardTitleTv;

  @NonNull
  public final IMAutoBreakViewGroupSingleLine jobTagLayout;

  /**
   * A separate child found by the id ll_root, distinct from the rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout messageItemBackground;

  @NonNull
  public final TextView tvJobDuties;

  @NonNull
  public final TextView tvJobDutiesEnd;

  private CommonChatPostCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView commonChatPostCardCompanyTv,
      @NonNull IMTextView commonChatPostCardSalaryTv,
      @NonNull IMTextView commonChatPostCardTitleTv,
      @NonNull IMAutoBreakViewGroupSingleLine jobTagLayout, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout messageItemBackground, @NonNull TextView tvJobDuties,
      @NonNull TextView tvJobDutiesEnd) {
    this.rootView = rootView;
    this.commonChatPostCardCompanyTv = commonChatPostCardCompanyTv;
    this.commonChatPostCardSalaryTv = commonChatPostCardSalaryTv;
    this.commonChatPostCardTitleTv = commonChatPostCardTitleTv;
    this.jobTagLayout = jobTagLayout;
    this.llRoot = llRoot;
    this.messageItemBackground = messageItemBackground;
    this.tvJobDuties = tvJobDuties;
    this.tvJobDutiesEnd = tvJobDutiesEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatPostCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatPostCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent. When attachToParent is true the view is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_chat_post_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatPostCardMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. id always holds the id of the lookup just tried, which the
    // code after the block turns into the error text.
    missingId: {
      id = R.id.common_chat_post_card_company_tv;
      IMTextView commonChatPostCardCompanyTv = rootView.findViewById(id);
      if (commonChatPostCardCompanyTv == null) {
        break missingId;
      }

      id = R.id.common_chat_post_card_salary_tv;
      IMTextView commonChatPostCardSalaryTv = rootView.findViewById(id);
      if (commonChatPostCardSalaryTv == null) {
        break missingId;
      }

      id = R.id.common_chat_post_card_title_tv;
      IMTextView commonChatPostCardTitleTv = rootView.findViewById(id);
      if (commonChatPostCardTitleTv == null) {
        break missingId;
      }

      id = R.id.job_tag_layout;
      IMAutoBreakViewGroupSingleLine jobTagLayout = rootView.findViewById(id);
      if (jobTagLayout == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // Sits between lookups but does no lookup itself. The cast of the root cannot raise a
      // missing-view error, only a ClassCastException if the root is not a LinearLayout.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      id = R.id.tv_job_duties;
      TextView tvJobDuties = rootView.findViewById(id);
      if (tvJobDuties == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all seven lookups found a view.
      id = R.id.tv_job_duties_end;
      TextView tvJobDutiesEnd = rootView.findViewById(id);
      if (tvJobDutiesEnd == null) {
        break missingId;
      }

      return new CommonChatPostCardMessageBinding((LinearLayout) rootView,
          commonChatPostCardCompanyTv, commonChatPostCardSalaryTv, commonChatPostCardTitleTv,
          jobTagLayout, llRoot, messageItemBackground, tvJobDuties, tvJobDutiesEnd);
    }
    // Example: a layout without tv_job_duties_end passes the first six lookups and breaks with id
    // equal to R.id.tv_job_duties_end, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
