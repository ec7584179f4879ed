/*
 * Binds the views of a list item layout whose root is a RelativeLayout. inflate creates the tree
 * and passes its root to bind. bind finds five child views by id in order and throws as soon as
 * one is absent. Each instance therefore holds non-null references, ready for a caller to fill
 * with text.
 */
package com.dortefen.client.module.number.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.number.publish.R;

public final class CmNumberPublishListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moduleContent;

  @NonNull
  public final TextView moduleJobInfoTv;

  @NonNull
  public final TextView moduleMustTitle;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final RelativeLayout moduleTitleContainer;

  /**
   * Reached only from bind once all five views are found, which keeps every field non-null.
   */
  private CmNumberPublishListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView moduleContent, @NonNull TextView moduleJobInfoTv,
      @NonNull TextView moduleMustTitle, @NonNull TextView moduleTitle,
      @NonNull RelativeLayout moduleTitleContainer) {
    this.rootView = rootView;
    this.moduleContent = moduleContent;
    this.moduleJobInfoTv = moduleJobInfoTv;
    this.moduleMustTitle = moduleMustTitle;
    this.moduleTitle = moduleTitle;
    this.moduleTitleContainer = moduleTitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmNumberPublishListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmNumberPublishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; if attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cm_number_publish_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmNumberPublishListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out of the block to the throw below, with id left at that view's id;
    // for example, a missing module_title leaves id equal to R.id.module_title.
    missingId: {
      id = R.id.module_content;
      TextView moduleContent = rootView.findViewById(id);
      if (moduleContent == null) {
        break missingId;
      }

      id = R.id.module_job_info_tv;
      TextView moduleJobInfoTv = rootView.findViewById(id);
      if (moduleJobInfoTv == null) {
        break missingId;
      }

      id = R.id.module_must_title;
      TextView moduleMustTitle = rootView.findViewById(id);
      if (moduleMustTitle == null) {
        break missingId;
      }

      id = R.id.module_title;
      TextView moduleTitle = rootView.findViewById(id);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.module_title_container;
      RelativeLayout moduleTitleContainer = rootView.findViewById(id);
      if (moduleTitleContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root throws ClassCastException here after the
      // child lookups pass.
      return new CmNumberPublishListItemBinding((RelativeLayout) rootView, moduleContent,
          moduleJobInfoTv, moduleMustTitle, moduleTitle, moduleTitleContainer);
    }
    // The numeric id is converted to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
