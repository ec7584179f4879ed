/*
 * Binds the views of the cm_comp_draw_main_act layout, whose root is a LinearLayout, to final
 * typed fields. inflate creates the view tree and hands its root to bind. bind looks up ten
 * required ids in a fixed order and either builds the binding or throws, naming the first missing
 * id.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyLogoView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyMediaView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyProfileView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyTagView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompayMsgView;

public final class CmCompDrawMainActBinding implements ViewBinding {
  /**
   * Layout root. bind casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonErrorView;

  @NonNull
  public final IMHeadBar compHeader;

  /**
   * Five custom widget classes from the module's view.widgets package are bound here. A view of
   * another class under these ids fails the implicit cast in bind.
   */
  @NonNull
  public final JobCompanyLogoView layoutCompLogoView;

  @NonNull
  public final JobCompayMsgView layoutCompMsgView;

  /**
   * The picture and video slots share the JobCompanyMediaView class and differ only by id:
   * layout_comp_pic_view versus layout_comp_video_view.
   */
  @NonNull
  public final JobCompanyMediaView layoutCompPicView;

  @NonNull
  public final JobCompanyProfileView layoutCompProfileView;

  /**
   * IMScrollView found by layout_comp_scroll_view. The binding holds it but sets no listeners.
   */
  @NonNull
  public final IMScrollView layoutCompScrollView;

  @NonNull
  public final JobCompanyMediaView layoutCompVideoView;

  @NonNull
  public final JobCompanyTagView layoutCompWelfareView;

  @NonNull
  public final IMImageView noDataIv;

  /**
   * Private, so it is called only from bind, after all ten lookups have succeeded.
   */
  private CmCompDrawMainActBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonErrorView, @NonNull IMHeadBar compHeader,
      @NonNull JobCompanyLogoView layoutCompLogoView, @NonNull JobCompayMsgView layoutCompMsgView,
      @NonNull JobCompanyMediaView layoutCompPicView,
      @NonNull JobCompanyProfileView layoutCompProfileView,
      @NonNull IMScrollView layoutCompScrollView, @NonNull JobCompanyMediaView layoutCompVideoView,
      @NonNull JobCompanyTagView layoutCompWelfareView, @NonNull IMImageView noDataIv) {
    this.rootView = rootView;
    this.commonErrorView = commonErrorView;
    this.compHeader = compHeader;
    this.layoutCompLogoView = layoutCompLogoView;
    this.layoutCompMsgView = layoutCompMsgView;
    this.layoutCompPicView = layoutCompPicView;
    this.layoutCompProfileView = layoutCompProfileView;
    this.layoutCompScrollView = layoutCompScrollView;
    this.layoutCompVideoView = layoutCompVideoView;
    this.layoutCompWelfareView = layoutCompWelfareView;
    this.noDataIv = noDataIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDrawMainActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDrawMainActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind expects.
    // Attaching, when asked for, is done afterwards by addView.
    View root = inflater.inflate(R.layout.cm_comp_draw_main_act, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDrawMainActBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the one that failed.
    int id;
    missingId: {
      // First lookup. A null result at any step breaks out of the labelled block, so if
      // common_error_view and no_data_iv were both absent, only common_error_view would be
      // reported.
      id = R.id.common_error_view;
      LinearLayout commonErrorView = rootView.findViewById(id);
      if (commonErrorView == null) {
        break missingId;
      }

      id = R.id.compHeader;
      IMHeadBar compHeader = rootView.findViewById(id);
      if (compHeader == null) {
        break missingId;
      }

      id = R.id.layout_comp_logo_view;
      JobCompanyLogoView layoutCompLogoView = rootView.findViewById(id);
      if (layoutCompLogoView == null) {
        break missingId;
      }

      id = R.id.layout_comp_msg_view;
      JobCompayMsgView layoutCompMsgView = rootView.findViewById(id);
      if (layoutCompMsgView == null) {
        break missingId;
      }

      id = R.id.layout_comp_pic_view;
      JobCompanyMediaView layoutCompPicView = rootView.findViewById(id);
      if (layoutCompPicView == null) {
        break missingId;
      }

      id = R.id.layout_comp_profile_view;
      JobCompanyProfileView layoutCompProfileView = rootView.findViewById(id);
      if (layoutCompProfileView == null) {
        break missingId;
      }

      id = R.id.layout_comp_scroll_view;
      IMScrollView layoutCompScrollView = rootView.findViewById(id);
      if (layoutCompScrollView == null) {
        break missingId;
      }

      id = R.id.layout_comp_video_view;
      JobCompanyMediaView layoutCompVideoView = rootView.findViewById(id);
      if (layoutCompVideoView == null) {
        break missingId;
      }

      id = R.id.layout_comp_welfare_view;
      JobCompanyTagView layoutCompWelfareView = rootView.findViewById(id);
      if (layoutCompWelfareView == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      IMImageView noDataIv = rootView.findViewById(id);
      if (noDataIv == null) {
        break missingId;
      }

      // Reached only when all ten views were found. Throws ClassCastException if rootView is not a
      // LinearLayout.
      return new CmCompDrawMainActBinding((LinearLayout) rootView, commonErrorView, compHeader,
          layoutCompLogoView, layoutCompMsgView, layoutCompPicView, layoutCompProfileView,
          layoutCompScrollView, layoutCompVideoView, layoutCompWelfareView, noDataIv);
    }
    // Turns the int id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Never returns a partial binding: every break ends in this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
