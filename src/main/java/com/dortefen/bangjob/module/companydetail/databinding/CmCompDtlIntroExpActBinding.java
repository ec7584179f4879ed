/*
 * Gives typed access to three views of a LinearLayout-rooted layout: a header bar, a RecyclerView
 * and a plain View. inflate creates the tree from the layout resource and delegates to bind, which
 * finds all three by ID and throws if one is missing. A constructed instance therefore never holds
 * a null.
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

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlIntroExpActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar compHeader;

  @NonNull
  public final RecyclerView layoutCompRecycleView;

  /**
   * Held as a plain View, so any view type at this ID is accepted; only its presence is checked.
   */
  @NonNull
  public final View vPicGuideTopMargin;

  private CmCompDtlIntroExpActBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar compHeader, @NonNull RecyclerView layoutCompRecycleView,
      @NonNull View vPicGuideTopMargin) {
    this.rootView = rootView;
    this.compHeader = compHeader;
    this.layoutCompRecycleView = layoutCompRecycleView;
    this.vPicGuideTopMargin = vPicGuideTopMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlIntroExpActBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlIntroExpActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating with attachToRoot false. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cm_comp_dtl_intro_exp_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlIntroExpActBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.compHeader;
      IMHeadBar compHeader = rootView.findViewById(id);
      if (compHeader == null) {
        break missingId;
      }

      id = R.id.layout_comp_recycle_view;
      RecyclerView layoutCompRecycleView = rootView.findViewById(id);
      if (layoutCompRecycleView == null) {
        break missingId;
      }

      id = R.id.v_pic_guide_top_margin;
      View vPicGuideTopMargin = rootView.findViewById(id);
      if (vPicGuideTopMargin == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout, as the layout's root is.
      return new CmCompDtlIntroExpActBinding((LinearLayout) rootView, compHeader,
          layoutCompRecycleView, vPicGuideTopMargin);
    }
    // Turns the last ID tried, which is the missing one, into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
