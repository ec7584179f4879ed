/*
 * Binds the refresh_job_list_item layout, whose RelativeLayout root holds three text views. bind
 * looks up the text views by id. The root itself is exposed twice, as getRoot and as
 * jobRefreshListItem, so the holder has four public views but needs only three lookups. A missing
 * text view ends in a NullPointerException naming its id.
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

public final class RefreshJobListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobInfo;

  @NonNull
  public final IMTextView jobName;

  /**
   * Refers to the same object as rootView; it is taken from the root, not looked up.
   */
  @NonNull
  public final RelativeLayout jobRefreshListItem;

  @NonNull
  public final IMTextView refresh;

  private RefreshJobListItemBinding(@NonNull RelativeLayout rootView, @NonNull IMTextView jobInfo,
      @NonNull IMTextView jobName, @NonNull RelativeLayout jobRefreshListItem,
      @NonNull IMTextView refresh) {
    this.rootView = rootView;
    this.jobInfo = jobInfo;
    this.jobName = jobName;
    this.jobRefreshListItem = jobRefreshListItem;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshJobListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshJobListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_job_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshJobListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run job_info, job_name, then refresh. The first one absent is the one reported.
    missingId: {
      id = R.id.job_info;
      IMTextView jobInfo = rootView.findViewById(id);
      if (jobInfo == null) {
        break missingId;
      }

      id = R.id.job_name;
      IMTextView jobName = rootView.findViewById(id);
      if (jobName == null) {
        break missingId;
      }

      // No findViewById and no null check: the root id names the root view itself. id is not
      // reassigned here, so a later miss still reports refresh.
      RelativeLayout jobRefreshListItem = (RelativeLayout) rootView;

      id = R.id.refresh;
      IMTextView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as jobRefreshListItem, both cast to
      // RelativeLayout.
      return new RefreshJobListItemBinding((RelativeLayout) rootView, jobInfo, jobName,
          jobRefreshListItem, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
