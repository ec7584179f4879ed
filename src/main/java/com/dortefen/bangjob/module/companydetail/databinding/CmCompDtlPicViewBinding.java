/*
 * Binds the cm_comp_dtl_pic_view layout: a LinearLayout root holding two LinearLayout containers,
 * two RecyclerViews and two included subtrees. bind finds each view in a fixed order. Right after
 * finding each included view, bind wraps it with CmCompDtlMsgAddPicViewBinding.bind, so two fields
 * share one binding type over different subtrees. The first absent ID ends the lookup with a
 * NullPointerException naming it, and both inflate overloads end in bind.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlPicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view; its own fields reach into the subtree found under
   * cm_comp_dtl_add_pic_view.
   */
  @NonNull
  public final CmCompDtlMsgAddPicViewBinding cmCompDtlAddPicView;

  /**
   * Same binding type as cmCompDtlAddPicView, but built over the separate
   * cm_comp_dtl_add_video_view subtree.
   */
  @NonNull
  public final CmCompDtlMsgAddPicViewBinding cmCompDtlAddVideoView;

  @NonNull
  public final LinearLayout cmCompDtlPicContainer;

  @NonNull
  public final RecyclerView cmCompDtlPicRecyclerView;

  @NonNull
  public final LinearLayout cmCompDtlVideoContainer;

  @NonNull
  public final RecyclerView cmCompDtlVideoRecyclerView;

  private CmCompDtlPicViewBinding(@NonNull LinearLayout rootView,
      @NonNull CmCompDtlMsgAddPicViewBinding cmCompDtlAddPicView,
      @NonNull CmCompDtlMsgAddPicViewBinding cmCompDtlAddVideoView,
      @NonNull LinearLayout cmCompDtlPicContainer,
      @NonNull RecyclerView cmCompDtlPicRecyclerView,
      @NonNull LinearLayout cmCompDtlVideoContainer,
      @NonNull RecyclerView cmCompDtlVideoRecyclerView) {
    this.rootView = rootView;
    this.cmCompDtlAddPicView = cmCompDtlAddPicView;
    this.cmCompDtlAddVideoView = cmCompDtlAddVideoView;
    this.cmCompDtlPicContainer = cmCompDtlPicContainer;
    this.cmCompDtlPicRecyclerView = cmCompDtlPicRecyclerView;
    this.cmCompDtlVideoContainer = cmCompDtlVideoContainer;
    this.cmCompDtlVideoRecyclerView = cmCompDtlVideoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams, and addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_pic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlPicViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cm_comp_dtl_add_pic_view;
      // Found as a plain View because it is only handed on to the nested bind; the null check
      // comes first, so an absent include is reported under this ID.
      View cmCompDtlAddPicView = rootView.findViewById(id);
      if (cmCompDtlAddPicView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws leaves this
      // method before those lookups are attempted.
      CmCompDtlMsgAddPicViewBinding binding_cmCompDtlAddPicView = CmCompDtlMsgAddPicViewBinding.bind(cmCompDtlAddPicView);

      id = R.id.cm_comp_dtl_add_video_view;
      View cmCompDtlAddVideoView = rootView.findViewById(id);
      if (cmCompDtlAddVideoView == null) {
        break missingId;
      }
      CmCompDtlMsgAddPicViewBinding binding_cmCompDtlAddVideoView = CmCompDtlMsgAddPicViewBinding.bind(cmCompDtlAddVideoView);

      id = R.id.cm_comp_dtl_pic_container;
      LinearLayout cmCompDtlPicContainer = rootView.findViewById(id);
      if (cmCompDtlPicContainer == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_pic_recycler_view;
      RecyclerView cmCompDtlPicRecyclerView = rootView.findViewById(id);
      if (cmCompDtlPicRecyclerView == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_video_container;
      LinearLayout cmCompDtlVideoContainer = rootView.findViewById(id);
      if (cmCompDtlVideoContainer == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_video_recycler_view;
      RecyclerView cmCompDtlVideoRecyclerView = rootView.findViewById(id);
      if (cmCompDtlVideoRecyclerView == null) {
        break missingId;
      }

      // Reached only after all six lookups and both nested binds succeed; the cast requires the
      // root to be a LinearLayout.
      return new CmCompDtlPicViewBinding((LinearLayout) rootView, binding_cmCompDtlAddPicView,
          binding_cmCompDtlAddVideoView, cmCompDtlPicContainer, cmCompDtlPicRecyclerView,
          cmCompDtlVideoContainer, cmCompDtlVideoRecyclerView);
    }
    // id still holds the ID of the lookup that broke out, which getResourceName turns into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
