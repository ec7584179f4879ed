/*
 * Binds the header_job_ai_refresh_list layout: a RelativeLayout root with a header image, a
 * description container and a no-data container. inflate produces the tree and passes its root to
 * bind, which resolves the three ids in order and throws on the first one absent, so a returned
 * binding has every field set.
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

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class HeaderJobAiRefreshListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView headerJobAiRefreshListImgHeader;

  @NonNull
  public final LinearLayout headerJobAiRefreshListLayoutDes;

  /**
   * Required like the others: bind throws if the layout lacks layout_none_data, whether or not the
   * caller ever shows it.
   */
  @NonNull
  public final RelativeLayout layoutNoneData;

  private HeaderJobAiRefreshListBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView headerJobAiRefreshListImgHeader,
      @NonNull LinearLayout headerJobAiRefreshListLayoutDes,
      @NonNull RelativeLayout layoutNoneData) {
    this.rootView = rootView;
    this.headerJobAiRefreshListImgHeader = headerJobAiRefreshListImgHeader;
    this.headerJobAiRefreshListLayoutDes = headerJobAiRefreshListLayoutDes;
    this.layoutNoneData = layoutNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderJobAiRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderJobAiRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the root's layout params come from parent; the branch below
    // attaches, and a null parent there fails.
    View root = inflater.inflate(R.layout.header_job_ai_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderJobAiRefreshListBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the first view that was not found.
    int id;
    missingId: {
      id = R.id.header_job_ai_refresh_list_img_header;
      IMImageView headerJobAiRefreshListImgHeader = rootView.findViewById(id);
      if (headerJobAiRefreshListImgHeader == null) {
        break missingId;
      }

      id = R.id.header_job_ai_refresh_list_layout_des;
      LinearLayout headerJobAiRefreshListLayoutDes = rootView.findViewById(id);
      if (headerJobAiRefreshListLayoutDes == null) {
        break missingId;
      }

      id = R.id.layout_none_data;
      RelativeLayout layoutNoneData = rootView.findViewById(id);
      if (layoutNoneData == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root type
      // changes.
      return new HeaderJobAiRefreshListBinding((RelativeLayout) rootView,
          headerJobAiRefreshListImgHeader, headerJobAiRefreshListLayoutDes, layoutNoneData);
    }
    // For example, with the header image found but the description layout absent, id is
    // R.id.header_job_ai_refresh_list_layout_des and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
