/*
 * Wraps the cm_jobpublish_name_filter_input_item layout, a RelativeLayout root with one
 * IMTextView, in a binding whose field is resolved once by bind. Both inflate overloads inflate
 * the layout and call bind; bind throws a NullPointerException naming job_input_job_name when that
 * view is absent and a ClassCastException when the root is not a RelativeLayout.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishNameFilterInputItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobInputJobName;

  private CmJobpublishNameFilterInputItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView jobInputJobName) {
    this.rootView = rootView;
    this.jobInputJobName = jobInputJobName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishNameFilterInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishNameFilterInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; with attachToParent true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_jobpublish_name_filter_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishNameFilterInputItemBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold job_input_job_name when the block is left.
    int id;
    missingId: {
      id = R.id.job_input_job_name;
      IMTextView jobInputJobName = rootView.findViewById(id);
      if (jobInputJobName == null) {
        break missingId;
      }

      return new CmJobpublishNameFilterInputItemBinding((RelativeLayout) rootView, jobInputJobName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
