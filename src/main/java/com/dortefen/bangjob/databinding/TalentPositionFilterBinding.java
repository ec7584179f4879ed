/*
 * Binds the talent_position_filter layout, a LinearLayout root containing a plain View named
 * clickView and a ListView, to public final fields. Inflation funnels into bind, which looks up
 * both children and either returns a complete binding or throws naming the missing ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class TalentPositionFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final ListView jobListView;

  private TalentPositionFilterBinding(@NonNull LinearLayout rootView, @NonNull View clickView,
      @NonNull ListView jobListView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.jobListView = jobListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalentPositionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalentPositionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the root itself only when asked. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.talent_position_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalentPositionFilterBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor, and id still holds the ID just tried. So
    // the exception names job_list_view when only that child is absent.
    missingId: {
      id = R.id.clickView;
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.job_list_view;
      ListView jobListView = rootView.findViewById(id);
      if (jobListView == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout.
      return new TalentPositionFilterBinding((LinearLayout) rootView, clickView, jobListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
