/*
 * Binds a list item layout with a RelativeLayout root and four IMTextView children. inflate
 * creates the tree and optionally adds it to a parent. bind then resolves the four children by id
 * in a fixed order. It returns the binding only when all four are present and otherwise reports
 * the first absent id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobAiRefreshListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView itemJobAiRefreshListBtn;

  @NonNull
  public final IMTextView itemJobAiRefreshListDeliverNum;

  @NonNull
  public final IMTextView itemJobAiRefreshListPos;

  @NonNull
  public final IMTextView itemJobAiRefreshListSeeNum;

  private JobAiRefreshListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView itemJobAiRefreshListBtn,
      @NonNull IMTextView itemJobAiRefreshListDeliverNum, @NonNull IMTextView itemJobAiRefreshListPos,
      @NonNull IMTextView itemJobAiRefreshListSeeNum) {
    this.rootView = rootView;
    this.itemJobAiRefreshListBtn = itemJobAiRefreshListBtn;
    this.itemJobAiRefreshListDeliverNum = itemJobAiRefreshListDeliverNum;
    this.itemJobAiRefreshListPos = itemJobAiRefreshListPos;
    this.itemJobAiRefreshListSeeNum = itemJobAiRefreshListSeeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAiRefreshListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAiRefreshListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation, so the root is added only once, by the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.job_ai_refresh_list_item, parent, false);
    if (attachToParent) {
      // Fails on a null parent, so callers that attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAiRefreshListItemBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_job_ai_refresh_list_btn;
      // Each lookup assigns to an IMTextView. A view with this id of another type therefore fails
      // with ClassCastException instead of the missing-view exception.
      IMTextView itemJobAiRefreshListBtn = rootView.findViewById(id);
      if (itemJobAiRefreshListBtn == null) {
        break missingId;
      }

      id = R.id.item_job_ai_refresh_list_deliver_num;
      IMTextView itemJobAiRefreshListDeliverNum = rootView.findViewById(id);
      if (itemJobAiRefreshListDeliverNum == null) {
        break missingId;
      }

      id = R.id.item_job_ai_refresh_list_pos;
      IMTextView itemJobAiRefreshListPos = rootView.findViewById(id);
      if (itemJobAiRefreshListPos == null) {
        break missingId;
      }

      id = R.id.item_job_ai_refresh_list_see_num;
      IMTextView itemJobAiRefreshListSeeNum = rootView.findViewById(id);
      if (itemJobAiRefreshListSeeNum == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. The cast requires the root to be a
      // RelativeLayout.
      return new JobAiRefreshListItemBinding((RelativeLayout) rootView, itemJobAiRefreshListBtn,
          itemJobAiRefreshListDeliverNum, itemJobAiRefreshListPos, itemJobAiRefreshListSeeNum);
    }
    // For example, a tree lacking item_job_ai_refresh_list_pos and
    // item_job_ai_refresh_list_see_num reports the first of these, because it is checked third of
    // four.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
