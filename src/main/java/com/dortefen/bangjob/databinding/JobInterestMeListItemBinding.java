/*
 * Binds the job_interest_me_list_item layout, a RelativeLayout row with: three text views, a
 * user-name text view, a SimpleDraweeView, a RelativeLayout content area, a LinearLayout label
 * area and two image views. inflate creates the row detached and hands its root to bind. bind
 * looks up nine children by id and also casts the root into the commonFootPrintListItemShowLl
 * field, so that field and getRoot return the same RelativeLayout. A binding is built only if
 * every lookup succeeds.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;

public final class JobInterestMeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView commonFootPrintItemContent;

  @NonNull
  public final IMTextView commonFootPrintItemFrom;

  @NonNull
  public final SimpleDraweeView commonFootPrintItemLogo;

  @NonNull
  public final IMTextView commonFootPrintItemTime;

  @NonNull
  public final IMUserNameTv commonFootPrintItemTitle;

  /**
   * Not looked up by id. bind casts the root into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout commonFootPrintListItemShowLl;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final LinearLayout labelArea;

  @NonNull
  public final IMImageView resumeUnread;

  @NonNull
  public final IMImageView sourceIv;

  private JobInterestMeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView commonFootPrintItemContent, @NonNull IMTextView commonFootPrintItemFrom,
      @NonNull SimpleDraweeView commonFootPrintItemLogo, @NonNull IMTextView commonFootPrintItemTime,
      @NonNull IMUserNameTv commonFootPrintItemTitle,
      @NonNull RelativeLayout commonFootPrintListItemShowLl, @NonNull RelativeLayout contentArea,
      @NonNull LinearLayout labelArea, @NonNull IMImageView resumeUnread,
      @NonNull IMImageView sourceIv) {
    this.rootView = rootView;
    this.commonFootPrintItemContent = commonFootPrintItemContent;
    this.commonFootPrintItemFrom = commonFootPrintItemFrom;
    this.commonFootPrintItemLogo = commonFootPrintItemLogo;
    this.commonFootPrintItemTime = commonFootPrintItemTime;
    this.commonFootPrintItemTitle = commonFootPrintItemTitle;
    this.commonFootPrintListItemShowLl = commonFootPrintListItemShowLl;
    this.contentArea = contentArea;
    this.labelArea = labelArea;
    this.resumeUnread = resumeUnread;
    this.sourceIv = sourceIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInterestMeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent to supply layout params for the row root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInterestMeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it. The addView below runs only when attachToParent is true, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.job_interest_me_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInterestMeListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups follow the ids' alphabetical order, which also fixes which missing id is
    // reported first.
    missingId: {
      id = R.id.common_foot_print_item_content;
      IMTextView commonFootPrintItemContent = rootView.findViewById(id);
      if (commonFootPrintItemContent == null) {
        break missingId;
      }

      id = R.id.common_foot_print_item_from;
      IMTextView commonFootPrintItemFrom = rootView.findViewById(id);
      if (commonFootPrintItemFrom == null) {
        break missingId;
      }

      id = R.id.common_foot_print_item_logo;
      SimpleDraweeView commonFootPrintItemLogo = rootView.findViewById(id);
      if (commonFootPrintItemLogo == null) {
        break missingId;
      }

      id = R.id.common_foot_print_item_time;
      IMTextView commonFootPrintItemTime = rootView.findViewById(id);
      if (commonFootPrintItemTime == null) {
        break missingId;
      }

      id = R.id.common_foot_print_item_title;
      IMUserNameTv commonFootPrintItemTitle = rootView.findViewById(id);
      if (commonFootPrintItemTitle == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only after the first five views are found. A
      // root that is not a RelativeLayout then throws ClassCastException before the remaining four
      // lookups.
      RelativeLayout commonFootPrintListItemShowLl = (RelativeLayout) rootView;

      id = R.id.content_area;
      RelativeLayout contentArea = rootView.findViewById(id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.label_area;
      LinearLayout labelArea = rootView.findViewById(id);
      if (labelArea == null) {
        break missingId;
      }

      id = R.id.resume_unread;
      IMImageView resumeUnread = rootView.findViewById(id);
      if (resumeUnread == null) {
        break missingId;
      }

      // Last check: reaching the constructor means all nine ids resolved.
      id = R.id.source_iv;
      IMImageView sourceIv = rootView.findViewById(id);
      if (sourceIv == null) {
        break missingId;
      }

      return new JobInterestMeListItemBinding((RelativeLayout) rootView, commonFootPrintItemContent,
          commonFootPrintItemFrom, commonFootPrintItemLogo, commonFootPrintItemTime,
          commonFootPrintItemTitle, commonFootPrintListItemShowLl, contentArea, labelArea,
          resumeUnread, sourceIv);
    }
    // id still holds the lookup that failed. For example, it holds content_area if the five views
    // before it were found and content_area was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
