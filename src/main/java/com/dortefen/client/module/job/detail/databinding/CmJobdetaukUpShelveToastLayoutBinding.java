/*
 * Wraps the cm_jobdetauk_up_shelve_toast_layout layout, exposing its FrameLayout root and the
 * IMTextView with id up_shelve_job_name as fields. inflate creates the views and passes the root
 * to bind, which looks the text view up by id. If it is missing, bind throws NullPointerException
 * naming the id; otherwise it builds a holder whose fields are all final.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.detail.R;

public final class CmJobdetaukUpShelveToastLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMTextView upShelveJobName;

  private CmJobdetaukUpShelveToastLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull IMTextView upShelveJobName) {
    this.rootView = rootView;
    this.upShelveJobName = upShelveJobName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetaukUpShelveToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetaukUpShelveToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params for the root; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.cm_jobdetauk_up_shelve_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetaukUpShelveToastLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.up_shelve_job_name;
      // findViewById searches the root and its descendants, and the result is cast to IMTextView,
      // so a view of another class under this id throws ClassCastException.
      IMTextView upShelveJobName = rootView.findViewById(id);
      if (upShelveJobName == null) {
        break missingId;
      }

      // Casting to FrameLayout means bind accepts only a root of that type.
      return new CmJobdetaukUpShelveToastLayoutBinding((FrameLayout) rootView, upShelveJobName);
    }
    // The id still holds up_shelve_job_name here, because that is the only lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
