/*
 * View binding for the cm_jobpublish_auth_success_activity layout: a LinearLayout root holding a
 * head bar, a title text and a text used to go to authentication. inflate creates the layout,
 * optionally attaches it, and passes the root to bind. bind resolves the three children by ID and
 * either returns a binding with all of them set or throws a NullPointerException naming the first
 * missing ID.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishAuthSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar jobPublicAuthSuccessHeadbar;

  @NonNull
  public final IMTextView jobPublishTitleTv;

  @NonNull
  public final IMTextView jobPublishToAuthTv;

  private CmJobpublishAuthSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar jobPublicAuthSuccessHeadbar, @NonNull IMTextView jobPublishTitleTv,
      @NonNull IMTextView jobPublishToAuthTv) {
    this.rootView = rootView;
    this.jobPublicAuthSuccessHeadbar = jobPublicAuthSuccessHeadbar;
    this.jobPublishTitleTv = jobPublishTitleTv;
    this.jobPublishToAuthTv = jobPublishToAuthTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishAuthSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishAuthSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated. Attaching happens
    // separately, so bind sees the layout root.
    View root = inflater.inflate(R.layout.cm_jobpublish_auth_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishAuthSuccessActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks the three IDs in field order, breaking out on the first null with id left pointing at
    // it.
    missingId: {
      id = R.id.job_public_auth_success_headbar;
      IMHeadBar jobPublicAuthSuccessHeadbar = rootView.findViewById(id);
      if (jobPublicAuthSuccessHeadbar == null) {
        break missingId;
      }

      id = R.id.job_publish_title_tv;
      IMTextView jobPublishTitleTv = rootView.findViewById(id);
      if (jobPublishTitleTv == null) {
        break missingId;
      }

      id = R.id.job_publish_to_auth_tv;
      IMTextView jobPublishToAuthTv = rootView.findViewById(id);
      if (jobPublishToAuthTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CmJobpublishAuthSuccessActivityBinding((LinearLayout) rootView,
          jobPublicAuthSuccessHeadbar, jobPublishTitleTv, jobPublishToAuthTv);
    }
    // Turns the numeric ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
