/*
 * Binds the workbench chat list row layout: a ConstraintLayout root with two guidelines, image
 * views, text views, an auto-break tips group and nested layouts. inflate creates the row,
 * optionally attaches it to a parent, and bind resolves nineteen children by id in a fixed order
 * before building a holder whose fields are all final. A row missing any of those ids fails with a
 * NullPointerException naming the first absent id, so a layout edit that drops or renames an id
 * breaks binding at inflation time rather than later at use.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;

public final class JobWorkbenchListChatItemBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot; it is the same object as workbenchRootContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * brandIcon and jobWorkbenchIcon are Fresco SimpleDraweeView instances, so their images load
   * through Fresco's drawee pipeline rather than a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView brandIcon;

  /**
   * The two Guidelines are bound like other views, though they only position constraints and draw
   * nothing.
   */
  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final ImageView iconAiDoubleRemark;

  @NonNull
  public final ImageView ivSilent;

  /**
   * Several text fields use IMTextView rather than TextView; the field type must match the class
   * declared in the layout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final IMTextView jobBottomWorkbenchStatus;

  @NonNull
  public final TextView jobContentTextUnread;

  @NonNull
  public final TextView jobIdentifierContent;

  @NonNull
  public final IMTextView jobWorkbenchContent;

  @NonNull
  public final SimpleDraweeView jobWorkbenchIcon;

  @NonNull
  public final IMTextView jobWorkbenchName;

  @NonNull
  public final IMTextView jobWorkbenchSilentBot;

  @NonNull
  public final IMTextView jobWorkbenchStatus;

  @NonNull
  public final IMTextView jobWorkbenchTime;

  @NonNull
  public final IMAutoBreakViewGroupSingleLine jobWorkbenchTips;

  @NonNull
  public final IMTextView jobWorkbenchUnread;

  @NonNull
  public final LinearLayout llSubContent;

  @NonNull
  public final RelativeLayout rLMarkAndIcon;

  @NonNull
  public final TextView tvPosition;

  /**
   * Not looked up by id: bind casts the root itself, so this field and rootView are the same view.
   */
  @NonNull
  public final ConstraintLayout workbenchRootContent;

  /**
   * Private so instances come only from bind; parameter order matches the argument list in bind,
   * and both must change together when a view is added.
   */
  private JobWorkbenchListChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView brandIcon, @NonNull Guideline guideLineVLeft,
      @NonNull Guideline guideLineVRight, @NonNull ImageView iconAiDoubleRemark,
      @NonNull ImageView ivSilent, @NonNull IMTextView jobBottomWorkbenchStatus,
      @NonNull TextView jobContentTextUnread, @NonNull TextView jobIdentifierContent,
      @NonNull IMTextView jobWorkbenchContent, @NonNull SimpleDraweeView jobWorkbenchIcon,
      @NonNull IMTextView jobWorkbenchName, @NonNull IMTextView jobWorkbenchSilentBot,
      @NonNull IMTextView jobWorkbenchStatus, @NonNull IMTextView jobWorkbenchTime,
      @NonNull IMAutoBreakViewGroupSingleLine jobWorkbenchTips,
      @NonNull IMTextView jobWorkbenchUnread, @NonNull LinearLayout llSubContent,
      @NonNull RelativeLayout rLMarkAndIcon, @NonNull TextView tvPosition,
      @NonNull ConstraintLayout workbenchRootContent) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.iconAiDoubleRemark = iconAiDoubleRemark;
    this.ivSilent = ivSilent;
    this.jobBottomWorkbenchStatus = jobBottomWorkbenchStatus;
    this.jobContentTextUnread = jobContentTextUnread;
    this.jobIdentifierContent = jobIdentifierContent;
    this.jobWorkbenchContent = jobWorkbenchContent;
    this.jobWorkbenchIcon = jobWorkbenchIcon;
    this.jobWorkbenchName = jobWorkbenchName;
    this.jobWorkbenchSilentBot = jobWorkbenchSilentBot;
    this.jobWorkbenchStatus = jobWorkbenchStatus;
    this.jobWorkbenchTime = jobWorkbenchTime;
    this.jobWorkbenchTips = jobWorkbenchTips;
    this.jobWorkbenchUnread = jobWorkbenchUnread;
    this.llSubContent = llSubContent;
    this.rLMarkAndIcon = rLMarkAndIcon;
    this.tvPosition = tvPosition;
    this.workbenchRootContent = workbenchRootContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobWorkbenchListChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWorkbenchListChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the return value is the row root; when attachToParent
    // is true the row is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.job_workbench_list_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWorkbenchListChatItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this labelled block leaves id at the
    // first missing view; checks run in the order below, from brand_icon to tv_position.
    missingId: {
      id = R.id.brand_icon;
      // findViewById searches the whole subtree under the root, so a view with this id nested at
      // any depth satisfies the check.
      SimpleDraweeView brandIcon = rootView.findViewById(id);
      if (brandIcon == null) {
        break missingId;
      }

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

      id = R.id.icon_ai_double_remark;
      ImageView iconAiDoubleRemark = rootView.findViewById(id);
      if (iconAiDoubleRemark == null) {
        break missingId;
      }

      id = R.id.iv_silent;
      ImageView ivSilent = rootView.findViewById(id);
      if (ivSilent == null) {
        break missingId;
      }

      id = R.id.job_bottom_workbench_status;
      IMTextView jobBottomWorkbenchStatus = rootView.findViewById(id);
      if (jobBottomWorkbenchStatus == null) {
        break missingId;
      }

      id = R.id.job_content_text_unread;
      TextView jobContentTextUnread = rootView.findViewById(id);
      if (jobContentTextUnread == null) {
        break missingId;
      }

      id = R.id.job_identifier_content;
      TextView jobIdentifierContent = rootView.findViewById(id);
      if (jobIdentifierContent == null) {
        break missingId;
      }

      id = R.id.job_workbench_content;
      IMTextView jobWorkbenchContent = rootView.findViewById(id);
      if (jobWorkbenchContent == null) {
        break missingId;
      }

      id = R.id.job_workbench_icon;
      SimpleDraweeView jobWorkbenchIcon = rootView.findViewById(id);
      if (jobWorkbenchIcon == null) {
        break missingId;
      }

      id = R.id.job_workbench_name;
      IMTextView jobWorkbenchName = rootView.findViewById(id);
      if (jobWorkbenchName == null) {
        break missingId;
      }

      id = R.id.job_workbench_silent_bot;
      IMTextView jobWorkbenchSilentBot = rootView.findViewById(id);
      if (jobWorkbenchSilentBot == null) {
        break missingId;
      }

      id = R.id.job_workbench_status;
      IMTextView jobWorkbenchStatus = rootView.findViewById(id);
      if (jobWorkbenchStatus == null) {
        break missingId;
      }

      id = R.id.job_workbench_time;
      IMTextView jobWorkbenchTime = rootView.findViewById(id);
      if (jobWorkbenchTime == null) {
        break missingId;
      }

      id = R.id.job_workbench_tips;
      IMAutoBreakViewGroupSingleLine jobWorkbenchTips = rootView.findViewById(id);
      if (jobWorkbenchTips == null) {
        break missingId;
      }

      id = R.id.job_workbench_unread;
      IMTextView jobWorkbenchUnread = rootView.findViewById(id);
      if (jobWorkbenchUnread == null) {
        break missingId;
      }

      id = R.id.ll_sub_content;
      LinearLayout llSubContent = rootView.findViewById(id);
      if (llSubContent == null) {
        break missingId;
      }

      id = R.id.rL_mark_and_icon;
      RelativeLayout rLMarkAndIcon = rootView.findViewById(id);
      if (rLMarkAndIcon == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root itself serves as workbenchRootContent, so no lookup is done for it; a root that
      // is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout workbenchRootContent = (ConstraintLayout) rootView;

      // Reached only when all nineteen lookups found a view.
      return new JobWorkbenchListChatItemBinding((ConstraintLayout) rootView, brandIcon,
          guideLineVLeft, guideLineVRight, iconAiDoubleRemark, ivSilent, jobBottomWorkbenchStatus,
          jobContentTextUnread, jobIdentifierContent, jobWorkbenchContent, jobWorkbenchIcon,
          jobWorkbenchName, jobWorkbenchSilentBot, jobWorkbenchStatus, jobWorkbenchTime,
          jobWorkbenchTips, jobWorkbenchUnread, llSubContent, rLMarkAndIcon, tvPosition,
          workbenchRootContent);
    }
    // getResourceName turns the failing id into its full resource name for the message, such as
    // one ending in id/tv_position when tvPosition is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
