/*
 * Binds the cm_comp_dtl_tag_pic_item_layout layout, a RelativeLayout root holding a
 * SimpleDraweeView, a TextView and a JobCompanyAddTagTipView. inflate creates the tree and passes
 * its root to bind. bind looks up the three children in a fixed order: picture, count, then tag.
 * It stops at the first one that is missing and otherwise constructs the holder. Callers then load
 * the image into sdvItemPic, set the count text and configure the tag view through the public
 * fields.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyAddTagTipView;

public final class CmCompDtlTagPicItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A SimpleDraweeView, so images are normally shown by giving it a URI rather than setting a
   * bitmap directly.
   */
  @NonNull
  public final SimpleDraweeView sdvItemPic;

  @NonNull
  public final TextView tvPicCount;

  /**
   * Held as the custom JobCompanyAddTagTipView type, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final JobCompanyAddTagTipView tvPicTag;

  private CmCompDtlTagPicItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvItemPic, @NonNull TextView tvPicCount,
      @NonNull JobCompanyAddTagTipView tvPicTag) {
    this.rootView = rootView;
    this.sdvItemPic = sdvItemPic;
    this.tvPicCount = tvPicCount;
    this.tvPicTag = tvPicTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlTagPicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlTagPicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This form is needed when the item goes into a list or container, so that the parent's layout
    // params apply to the root.
    View root = inflater.inflate(R.layout.cm_comp_dtl_tag_pic_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlTagPicItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run picture, count, tag. If both the count and the tag are missing, the error
    // reports tv_pic_count, because the sequence stops there.
    missingId: {
      id = R.id.sdv_item_pic;
      SimpleDraweeView sdvItemPic = rootView.findViewById(id);
      if (sdvItemPic == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = rootView.findViewById(id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_pic_tag;
      // A view with this ID that is not a JobCompanyAddTagTipView throws ClassCastException here,
      // not the missing-ID NullPointerException.
      JobCompanyAddTagTipView tvPicTag = rootView.findViewById(id);
      if (tvPicTag == null) {
        break missingId;
      }

      // The RelativeLayout cast matches getRoot's return type. Any other root class fails here
      // after all three children are found.
      return new CmCompDtlTagPicItemLayoutBinding((RelativeLayout) rootView, sdvItemPic,
          tvPicCount, tvPicTag);
    }
    // id is still the ID that failed, so getResourceName gives a readable name for the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
