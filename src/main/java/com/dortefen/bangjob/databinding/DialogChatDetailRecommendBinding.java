/*
 * Binds dialog_chat_detail_recommend, rooted at a ShapeRelativeLayout, to an ImageView, a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and a TextView. inflate builds the tree and
 * passes it to bind. bind checks the children in field order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeRelativeLayout;

public final class DialogChatDetailRecommendBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoResume;

  /**
   * Alias of the root: this field and getRoot hold the same ShapeRelativeLayout instance.
   */
  @NonNull
  public final ShapeRelativeLayout resumeContainer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogChatDetailRecommendBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llNoResume,
      @NonNull ShapeRelativeLayout resumeContainer, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llNoResume = llNoResume;
    this.resumeContainer = resumeContainer;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params at inflation. Attaching happens in the next
    // statement and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatDetailRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_no_resume;
      LinearLayout llNoResume = rootView.findViewById(id);
      if (llNoResume == null) {
        break missingId;
      }

      // Taken from the root without an id lookup, so it cannot trigger the missing-id path. A root
      // that is not a ShapeRelativeLayout throws ClassCastException here, after the iv_close and
      // ll_no_resume lookups have already run.
      ShapeRelativeLayout resumeContainer = (ShapeRelativeLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type. A view with this id that is not a
      // SmartRefreshLayout therefore fails with ClassCastException rather than producing null.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChatDetailRecommendBinding((ShapeRelativeLayout) rootView, ivClose,
          llNoResume, resumeContainer, rvContent, smartRefreshLayout, tvTitle);
    }
    // Example: if iv_close and ll_no_resume are present but rv_content is absent, id is
    // R.id.rv_content when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
