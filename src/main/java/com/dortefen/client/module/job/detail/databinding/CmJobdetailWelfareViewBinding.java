/*
 * Wraps the cm_jobdetail_welfare_view layout so callers get its LinearLayout root and its
 * RecyclerView child as typed fields instead of searching the tree themselves. Instances come only
 * from the static factories: inflate builds the view tree and hands the root to bind, and bind
 * finds the single child by id and throws NullPointerException naming that id if it is absent.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailWelfareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cmDetailItemRecyclerView;

  private CmJobdetailWelfareViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cmDetailItemRecyclerView) {
    this.rootView = rootView;
    this.cmDetailItemRecyclerView = cmDetailItemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailWelfareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailWelfareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create the root's layout params from it, while false keeps
    // the root detached; the add below runs only when attachToParent is true, so one path serves
    // both cases.
    View root = inflater.inflate(R.layout.cm_jobdetail_welfare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailWelfareViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cm_detail_item_recyclerView;
      RecyclerView cmDetailItemRecyclerView = rootView.findViewById(id);
      if (cmDetailItemRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new CmJobdetailWelfareViewBinding((LinearLayout) rootView, cmDetailItemRecyclerView);
    }
    // Reached only through the break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
