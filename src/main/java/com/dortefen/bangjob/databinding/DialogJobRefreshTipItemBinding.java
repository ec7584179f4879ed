/*
 * Binds the dialog_job_refresh_tip_item layout, a RelativeLayout holding the divderLine view and
 * the jobName, jobDesc and refreshNum text views. Both inflate overloads inflate the layout and
 * pass its root to bind, which either returns a binding with all four children or throws naming
 * the first id it could not find.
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

public final class DialogJobRefreshTipItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying the divder_line id and no cast
   * can fail for it.
   */
  @NonNull
  public final View divderLine;

  @NonNull
  public final IMTextView jobDesc;

  @NonNull
  public final IMTextView jobName;

  @NonNull
  public final IMTextView refreshNum;

  private DialogJobRefreshTipItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View divderLine, @NonNull IMTextView jobDesc, @NonNull IMTextView jobName,
      @NonNull IMTextView refreshNum) {
    this.rootView = rootView;
    this.divderLine = divderLine;
    this.jobDesc = jobDesc;
    this.jobName = jobName;
    this.refreshNum = refreshNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobRefreshTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobRefreshTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params here; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_job_refresh_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobRefreshTipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run divder_line, job_desc, job_name, refresh_num; if job_name is missing, id stays
    // R.id.job_name and refresh_num is not searched.
    missingId: {
      id = R.id.divder_line;
      View divderLine = rootView.findViewById(id);
      if (divderLine == null) {
        break missingId;
      }

      id = R.id.job_desc;
      IMTextView jobDesc = rootView.findViewById(id);
      if (jobDesc == null) {
        break missingId;
      }

      id = R.id.job_name;
      IMTextView jobName = rootView.findViewById(id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.refresh_num;
      IMTextView refreshNum = rootView.findViewById(id);
      if (refreshNum == null) {
        break missingId;
      }

      return new DialogJobRefreshTipItemBinding((RelativeLayout) rootView, divderLine, jobDesc,
          jobName, refreshNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
