/*
 * Binds the cm_jobpublish_name_filter_item layout, a RelativeLayout root with two IMTextView
 * children, to final fields. inflate builds the tree and hands its root to bind, which finds
 * job_filter_name_txt and then job_second_category_name and throws a NullPointerException naming
 * the first of them it cannot find.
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

public final class CmJobpublishNameFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobFilterNameTxt;

  @NonNull
  public final IMTextView jobSecondCategoryName;

  /**
   * Only bind calls this, after both text views have been found, so neither field is null.
   */
  private CmJobpublishNameFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView jobFilterNameTxt, @NonNull IMTextView jobSecondCategoryName) {
    this.rootView = rootView;
    this.jobFilterNameTxt = jobFilterNameTxt;
    this.jobSecondCategoryName = jobSecondCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishNameFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishNameFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters suited to
    // that parent, then the optional addView attaches it; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.cm_jobpublish_name_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishNameFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.job_filter_name_txt;
      IMTextView jobFilterNameTxt = rootView.findViewById(id);
      if (jobFilterNameTxt == null) {
        break missingId;
      }

      // Reached only when the first text view exists; if this one is missing, id now names
      // job_second_category_name for the message.
      id = R.id.job_second_category_name;
      IMTextView jobSecondCategoryName = rootView.findViewById(id);
      if (jobSecondCategoryName == null) {
        break missingId;
      }

      return new CmJobpublishNameFilterItemBinding((RelativeLayout) rootView, jobFilterNameTxt,
          jobSecondCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
