/*
 * Binds the cm_jobdetail_position_detail_activity layout, a RelativeLayout root holding sixteen
 * views. They are a head bar, a ScrollView, a no-data view, an IMExpandableTextView with its text
 * and expand controls, and widgets for top description, description, welfare, certification,
 * company location, company pictures, publisher and bottom panel. inflate builds the tree, and
 * bind resolves all sixteen ids in a fixed order, building the holder only once every one is found
 * and otherwise throwing with the first missing id. The holder is immutable and shares the widgets
 * with whoever owns the tree, so any state lives in the views, not here.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMExpandableTextView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMNoDataView;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailBottomPanel;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailCertificationView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailCompanyPicView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailDescribeView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailLocationView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailPubliserView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailTopDesView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailWelfareView;

public final class CmJobdetailPositionDetailActivityBinding implements ViewBinding {
  /**
   * Unlike the other layouts in this package, the root is a RelativeLayout, and getRoot returns
   * that type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These four expand-related views are found by id anywhere under the root, so this binding holds
   * them directly whichever container in the layout encloses them.
   */
  @NonNull
  public final ImageView expandBtnImg;

  @NonNull
  public final TextView expandBtnText;

  @NonNull
  public final LinearLayout expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final JobDetailBottomPanel jobDetailBtmPannel;

  @NonNull
  public final JobDetailCertificationView jobDetailCertificationView;

  @NonNull
  public final JobDetailLocationView jobDetailCompanyLocation;

  @NonNull
  public final JobDetailCompanyPicView jobDetailCompanyPicView;

  @NonNull
  public final JobDetailDescribeView jobDetailDesView;

  @NonNull
  public final IMExpandableTextView jobDetailExpandDesView;

  @NonNull
  public final JobDetailPubliserView jobDetailPublisherView;

  @NonNull
  public final JobDetailTopDesView jobDetailTopDes;

  @NonNull
  public final JobDetailWelfareView jobDetailWelfareView;

  /**
   * jobNoDataRoot and slvPositionDetail are both bound unconditionally, so both exist in the tree
   * at once. Choosing which one is shown is left to whoever holds this binding.
   */
  @NonNull
  public final IMNoDataView jobNoDataRoot;

  @NonNull
  public final IMHeadBar jobOverviewHeadBar;

  @NonNull
  public final ScrollView slvPositionDetail;

  /**
   * Private, with seventeen arguments in field order. bind is the only caller and passes views it
   * has already checked, so no field is ever null.
   */
  private CmJobdetailPositionDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandBtnImg, @NonNull TextView expandBtnText,
      @NonNull LinearLayout expandCollapse, @NonNull TextView expandableText,
      @NonNull JobDetailBottomPanel jobDetailBtmPannel,
      @NonNull JobDetailCertificationView jobDetailCertificationView,
      @NonNull JobDetailLocationView jobDetailCompanyLocation,
      @NonNull JobDetailCompanyPicView jobDetailCompanyPicView,
      @NonNull JobDetailDescribeView jobDetailDesView,
      @NonNull IMExpandableTextView jobDetailExpandDesView,
      @NonNull JobDetailPubliserView jobDetailPublisherView,
      @NonNull JobDetailTopDesView jobDetailTopDes,
      @NonNull JobDetailWelfareView jobDetailWelfareView, @NonNull IMNoDataView jobNoDataRoot,
      @NonNull IMHeadBar jobOverviewHeadBar, @NonNull ScrollView slvPositionDetail) {
    this.rootView = rootView;
    this.expandBtnImg = expandBtnImg;
    this.expandBtnText = expandBtnText;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.jobDetailBtmPannel = jobDetailBtmPannel;
    this.jobDetailCertificationView = jobDetailCertificationView;
    this.jobDetailCompanyLocation = jobDetailCompanyLocation;
    this.jobDetailCompanyPicView = jobDetailCompanyPicView;
    this.jobDetailDesView = jobDetailDesView;
    this.jobDetailExpandDesView = jobDetailExpandDesView;
    this.jobDetailPublisherView = jobDetailPublisherView;
    this.jobDetailTopDes = jobDetailTopDes;
    this.jobDetailWelfareView = jobDetailWelfareView;
    this.jobNoDataRoot = jobNoDataRoot;
    this.jobOverviewHeadBar = jobOverviewHeadBar;
    this.slvPositionDetail = slvPositionDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailPositionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailPositionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from it without adding it. addView below then attaches the root only on request, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cm_jobdetail_position_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailPositionDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run in field declaration order, which here is alphabetical by id. That order
      // decides which id the exception reports when several are absent.
      ImageView expandBtnImg = rootView.findViewById(R.id.expand_btn_img);
      if (expandBtnImg == null) {
        id = R.id.expand_btn_img;
        break missingId;
      }

      TextView expandBtnText = rootView.findViewById(R.id.expand_btn_text);
      if (expandBtnText == null) {
        id = R.id.expand_btn_text;
        break missingId;
      }

      LinearLayout expandCollapse = rootView.findViewById(R.id.expand_collapse);
      if (expandCollapse == null) {
        id = R.id.expand_collapse;
        break missingId;
      }

      TextView expandableText = rootView.findViewById(R.id.expandable_text);
      if (expandableText == null) {
        id = R.id.expandable_text;
        break missingId;
      }

      // The custom widgets are found under their declared classes. If the layout puts a different
      // view type under this id, the assignment fails with ClassCastException rather than the
      // missing-view exception.
      JobDetailBottomPanel jobDetailBtmPannel = rootView.findViewById(R.id.job_detail_btm_pannel);
      if (jobDetailBtmPannel == null) {
        id = R.id.job_detail_btm_pannel;
        break missingId;
      }

      JobDetailCertificationView jobDetailCertificationView = rootView.findViewById(R.id.job_detail_certification_view);
      if (jobDetailCertificationView == null) {
        id = R.id.job_detail_certification_view;
        break missingId;
      }

      JobDetailLocationView jobDetailCompanyLocation = rootView.findViewById(R.id.job_detail_company_location);
      if (jobDetailCompanyLocation == null) {
        id = R.id.job_detail_company_location;
        break missingId;
      }

      JobDetailCompanyPicView jobDetailCompanyPicView = rootView.findViewById(R.id.job_detail_company_pic_view);
      if (jobDetailCompanyPicView == null) {
        id = R.id.job_detail_company_pic_view;
        break missingId;
      }

      JobDetailDescribeView jobDetailDesView = rootView.findViewById(R.id.job_detail_des_view);
      if (jobDetailDesView == null) {
        id = R.id.job_detail_des_view;
        break missingId;
      }

      IMExpandableTextView jobDetailExpandDesView = rootView.findViewById(R.id.job_detail_expand_des_view);
      if (jobDetailExpandDesView == null) {
        id = R.id.job_detail_expand_des_view;
        break missingId;
      }

      JobDetailPubliserView jobDetailPublisherView = rootView.findViewById(R.id.job_detail_publisher_view);
      if (jobDetailPublisherView == null) {
        id = R.id.job_detail_publisher_view;
        break missingId;
      }

      JobDetailTopDesView jobDetailTopDes = rootView.findViewById(R.id.job_detail_top_des);
      if (jobDetailTopDes == null) {
        id = R.id.job_detail_top_des;
        break missingId;
      }

      JobDetailWelfareView jobDetailWelfareView = rootView.findViewById(R.id.job_detail_welfare_view);
      if (jobDetailWelfareView == null) {
        id = R.id.job_detail_welfare_view;
        break missingId;
      }

      // Example: if only job_no_data_root were missing, the thirteen lookups before it succeed and
      // this one breaks out. The head bar and scroll view are never searched, and the message ends
      // with this id's full resource name.
      IMNoDataView jobNoDataRoot = rootView.findViewById(R.id.job_no_data_root);
      if (jobNoDataRoot == null) {
        id = R.id.job_no_data_root;
        break missingId;
      }

      IMHeadBar jobOverviewHeadBar = rootView.findViewById(R.id.job_overview_head_bar);
      if (jobOverviewHeadBar == null) {
        id = R.id.job_overview_head_bar;
        break missingId;
      }

      ScrollView slvPositionDetail = rootView.findViewById(R.id.slv_position_detail);
      if (slvPositionDetail == null) {
        id = R.id.slv_position_detail;
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The unchecked cast requires the layout's
      // top element to be a RelativeLayout.
      return new CmJobdetailPositionDetailActivityBinding((RelativeLayout) rootView, expandBtnImg,
          expandBtnText, expandCollapse, expandableText, jobDetailBtmPannel,
          jobDetailCertificationView, jobDetailCompanyLocation, jobDetailCompanyPicView,
          jobDetailDesView, jobDetailExpandDesView, jobDetailPublisherView, jobDetailTopDes,
          jobDetailWelfareView, jobNoDataRoot, jobOverviewHeadBar, slvPositionDetail);
    }
    // This point is reached only through a break, and every break sets id just before it. That is
    // why Java's definite-assignment rules accept reading id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
