/*
 * Wraps the cm_jobdetail_publisher_view layout, a LinearLayout holding three TextViews and one
 * SimpleDraweeView, in an object whose fields point straight at those children. Both inflate
 * overloads end in bind, which searches the tree once per id and throws if any id is absent, so a
 * returned binding has every field set and later reads need no further searches.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailPublisherViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cmJobdetailCompanyName;

  @NonNull
  public final TextView cmJobdetailPosition;

  @NonNull
  public final SimpleDraweeView cmJobdetailPublisherHeadIcon;

  @NonNull
  public final TextView cmJobdetailPublisherName;

  private CmJobdetailPublisherViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cmJobdetailCompanyName, @NonNull TextView cmJobdetailPosition,
      @NonNull SimpleDraweeView cmJobdetailPublisherHeadIcon,
      @NonNull TextView cmJobdetailPublisherName) {
    this.rootView = rootView;
    this.cmJobdetailCompanyName = cmJobdetailCompanyName;
    this.cmJobdetailPosition = cmJobdetailPosition;
    this.cmJobdetailPublisherHeadIcon = cmJobdetailPublisherHeadIcon;
    this.cmJobdetailPublisherName = cmJobdetailPublisherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailPublisherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, so layout_ attributes
    // on the layout's root are not applied until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailPublisherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so this returns the layout root itself rather than the
    // parent; a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.cm_jobdetail_publisher_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailPublisherViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cm_jobdetail_company_name;
      TextView cmJobdetailCompanyName = rootView.findViewById(id);
      if (cmJobdetailCompanyName == null) {
        break missingId;
      }

      id = R.id.cm_jobdetail_position;
      TextView cmJobdetailPosition = rootView.findViewById(id);
      if (cmJobdetailPosition == null) {
        break missingId;
      }

      id = R.id.cm_jobdetail_publisher_head_icon;
      SimpleDraweeView cmJobdetailPublisherHeadIcon = rootView.findViewById(id);
      if (cmJobdetailPublisherHeadIcon == null) {
        break missingId;
      }

      id = R.id.cm_jobdetail_publisher_name;
      TextView cmJobdetailPublisherName = rootView.findViewById(id);
      if (cmJobdetailPublisherName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise, even
      // when all four ids are found.
      return new CmJobdetailPublisherViewBinding((LinearLayout) rootView, cmJobdetailCompanyName,
          cmJobdetailPosition, cmJobdetailPublisherHeadIcon, cmJobdetailPublisherName);
    }
    // Only reached through a break, so id is the lookup that failed: if the company name exists
    // but the position view does not, id is R.id.cm_jobdetail_position and the message ends in its
    // full name, package:id/cm_jobdetail_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
