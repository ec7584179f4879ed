/*
 * Wraps the web image-upload screen layout, holding its RecyclerView for images and its head bar.
 * The two inflate overloads both end in bind. bind finds the two children in order and throws
 * NullPointerException with the resource name of the first one missing. getRoot gives back the
 * LinearLayout root.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

/**
 * 网页图片上传窗口
 **/
public final class ActivityWebLoadImgUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cmmpImgRv;

  @NonNull
  public final IMHeadBar compHeader;

  private ActivityWebLoadImgUpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cmmpImgRv, @NonNull IMHeadBar compHeader) {
    this.rootView = rootView;
    this.cmmpImgRv = cmmpImgRv;
    this.compHeader = compHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLoadImgUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLoadImgUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back instead of parent because attach is false. That root is what bind
    // searches and casts. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web_load_img_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLoadImgUpBinding bind(@NonNull View rootView) {
    // id records the id being looked up so the failure path can name it. If cmmp_img_rv is
    // missing, the message names it and compHeader is never looked up.
    int id;
    missingId: {
      id = R.id.cmmp_img_rv;
      RecyclerView cmmpImgRv = rootView.findViewById(id);
      if (cmmpImgRv == null) {
        break missingId;
      }

      id = R.id.compHeader;
      IMHeadBar compHeader = rootView.findViewById(id);
      if (compHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityWebLoadImgUpBinding((LinearLayout) rootView, cmmpImgRv, compHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
