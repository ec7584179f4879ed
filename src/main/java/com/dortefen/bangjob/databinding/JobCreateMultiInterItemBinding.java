/*
 * Binds the job_create_multi_inter_item layout: a LinearLayout root with two LinearLayout
 * containers, three IMTextView fields, a RecyclerView and a RelativeLayout. Either inflate
 * overload builds the tree and calls bind, which runs seven lookups in a fixed order. It builds
 * the binding only when all of them succeed; otherwise it throws NullPointerException naming the
 * first id that found nothing. getRoot returns the same root that was passed to bind.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobCreateMultiInterItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobCreateMultiDefaultContainer;

  @NonNull
  public final LinearLayout jobCreateMultiImgContainer;

  @NonNull
  public final IMTextView jobCreateMultiItemPersonTv;

  @NonNull
  public final IMTextView jobCreateMultiItemSelectTv;

  @NonNull
  public final IMTextView jobCreateMultiItemTitleTv;

  @NonNull
  public final RecyclerView jobCreateMultiStrRecycler;

  @NonNull
  public final RelativeLayout jobCreateMultiTopContainer;

  /**
   * Private, so every instance passes through bind and holds only views that the lookups found
   * non-null.
   */
  private JobCreateMultiInterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobCreateMultiDefaultContainer,
      @NonNull LinearLayout jobCreateMultiImgContainer,
      @NonNull IMTextView jobCreateMultiItemPersonTv,
      @NonNull IMTextView jobCreateMultiItemSelectTv, @NonNull IMTextView jobCreateMultiItemTitleTv,
      @NonNull RecyclerView jobCreateMultiStrRecycler,
      @NonNull RelativeLayout jobCreateMultiTopContainer) {
    this.rootView = rootView;
    this.jobCreateMultiDefaultContainer = jobCreateMultiDefaultContainer;
    this.jobCreateMultiImgContainer = jobCreateMultiImgContainer;
    this.jobCreateMultiItemPersonTv = jobCreateMultiItemPersonTv;
    this.jobCreateMultiItemSelectTv = jobCreateMultiItemSelectTv;
    this.jobCreateMultiItemTitleTv = jobCreateMultiItemTitleTv;
    this.jobCreateMultiStrRecycler = jobCreateMultiStrRecycler;
    this.jobCreateMultiTopContainer = jobCreateMultiTopContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCreateMultiInterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCreateMultiInterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with the parent used only for layout params, and then added
    // if asked. For example, inflate(inflater, list, true) ends with the root added as the last
    // child of list.
    View root = inflater.inflate(R.layout.job_create_multi_inter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCreateMultiInterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the error code
    // below. Normal flow cannot fall out of the block, because it ends in a return.
    missingId: {
      id = R.id.job_create_multi_default_container;
      LinearLayout jobCreateMultiDefaultContainer = rootView.findViewById(id);
      if (jobCreateMultiDefaultContainer == null) {
        break missingId;
      }

      id = R.id.job_create_multi_img_container;
      LinearLayout jobCreateMultiImgContainer = rootView.findViewById(id);
      if (jobCreateMultiImgContainer == null) {
        break missingId;
      }

      id = R.id.job_create_multi_item_person_tv;
      IMTextView jobCreateMultiItemPersonTv = rootView.findViewById(id);
      if (jobCreateMultiItemPersonTv == null) {
        break missingId;
      }

      id = R.id.job_create_multi_item_select_tv;
      IMTextView jobCreateMultiItemSelectTv = rootView.findViewById(id);
      if (jobCreateMultiItemSelectTv == null) {
        break missingId;
      }

      id = R.id.job_create_multi_item_title_tv;
      IMTextView jobCreateMultiItemTitleTv = rootView.findViewById(id);
      if (jobCreateMultiItemTitleTv == null) {
        break missingId;
      }

      id = R.id.job_create_multi_str_recycler;
      RecyclerView jobCreateMultiStrRecycler = rootView.findViewById(id);
      if (jobCreateMultiStrRecycler == null) {
        break missingId;
      }

      id = R.id.job_create_multi_top_container;
      RelativeLayout jobCreateMultiTopContainer = rootView.findViewById(id);
      if (jobCreateMultiTopContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs a LinearLayout root. A root of
      // another class throws ClassCastException after all seven lookups pass.
      return new JobCreateMultiInterItemBinding((LinearLayout) rootView,
          jobCreateMultiDefaultContainer, jobCreateMultiImgContainer, jobCreateMultiItemPersonTv,
          jobCreateMultiItemSelectTv, jobCreateMultiItemTitleTv, jobCreateMultiStrRecycler,
          jobCreateMultiTopContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
