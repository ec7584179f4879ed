/*
 * Binds the job_inter_detail_item layout, rooted at a LinearLayout, to a RelativeLayout container
 * and three IMTextView fields. inflate builds the tree from the layout resource and hands it to
 * bind. bind finds the four children by id and throws a NullPointerException naming the first one
 * missing. The private constructor only stores what bind found, so every field of a returned
 * binding is non-null.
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

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobInterDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout found inside the tree. It cannot be rootView, because the root is cast to
   * LinearLayout when the binding is built.
   */
  @NonNull
  public final RelativeLayout jobInterDetailItemContainer;

  @NonNull
  public final IMTextView jobInterDetailItemContentTv;

  @NonNull
  public final IMTextView jobInterDetailItemSelectTv;

  @NonNull
  public final IMTextView jobInterDetailItemTitleTv;

  private JobInterDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout jobInterDetailItemContainer,
      @NonNull IMTextView jobInterDetailItemContentTv,
      @NonNull IMTextView jobInterDetailItemSelectTv,
      @NonNull IMTextView jobInterDetailItemTitleTv) {
    this.rootView = rootView;
    this.jobInterDetailItemContainer = jobInterDetailItemContainer;
    this.jobInterDetailItemContentTv = jobInterDetailItemContentTv;
    this.jobInterDetailItemSelectTv = jobInterDetailItemSelectTv;
    this.jobInterDetailItemTitleTv = jobInterDetailItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInterDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInterDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done below when requested. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.job_inter_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInterDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Four lookups run in order, and id always holds the id of the current step so a break reports
    // it.
    missingId: {
      id = R.id.job_inter_detail_item_container;
      RelativeLayout jobInterDetailItemContainer = rootView.findViewById(id);
      if (jobInterDetailItemContainer == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_item_content_tv;
      IMTextView jobInterDetailItemContentTv = rootView.findViewById(id);
      if (jobInterDetailItemContentTv == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_item_select_tv;
      IMTextView jobInterDetailItemSelectTv = rootView.findViewById(id);
      if (jobInterDetailItemSelectTv == null) {
        break missingId;
      }

      id = R.id.job_inter_detail_item_title_tv;
      IMTextView jobInterDetailItemTitleTv = rootView.findViewById(id);
      if (jobInterDetailItemTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new JobInterDetailItemBinding((LinearLayout) rootView, jobInterDetailItemContainer,
          jobInterDetailItemContentTv, jobInterDetailItemSelectTv, jobInterDetailItemTitleTv);
    }
    // For example, a missing job_inter_detail_item_select_tv gives a message naming that id with
    // its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
