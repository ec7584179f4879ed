/*
 * Connects the views of the job overview screen to fields of JobOverviewActivity and routes taps
 * on seven of those views to its click methods. The constructor looks up every view by id inside a
 * source view, casts it where a typed field needs it, and writes it straight into the activity's
 * fields. For the seven clickable views it also keeps its own reference, so that unbind can later
 * detach their listeners. The activity must call unbind at most once; unbind nulls every field it
 * set and removes every listener it added, which leaves the activity with no usable view
 * references.
 */
package com.dortefen.client.module.job.detail.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMExpandableTextView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMNoDataView;
import com.dortefen.bangbang.uicomponents.IMScrollListView;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailBottomPanel;

/**
 * Holds the activity from construction until unbind, so one instance serves exactly one bind and
 * unbind cycle.
 */
public class JobOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone, and
   * unbind uses that to reject a second call.
   */
  private JobOverviewActivity target;

  /**
   * Each view2131427xxx field keeps one view that received a click listener; these are the only
   * handles unbind has for setOnClickListener(null), including the more-list button, which has no
   * activity field.
   */
  private View view2131427593;

  private View view2131427600;

  private View view2131427617;

  private View view2131427621;

  private View view2131427636;

  private View view2131427709;

  private View view2131427849;

  /**
   * Binds against the window's decor view, so the lookups search the whole content tree; the
   * activity's layout must already be set, otherwise the first required lookup finds nothing and
   * throws.
   */
  @UiThread
  public JobOverviewActivity_ViewBinding(JobOverviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed sequence, and each is required: a missing id or a view of the
   * wrong type throws IllegalStateException at that step. Fields assigned before the failing step
   * stay set and later ones are never touched. The quoted strings only name the field or method in
   * that exception's message.
   */
  @UiThread
  public JobOverviewActivity_ViewBinding(final JobOverviewActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so the same found instance goes to the
    // activity field, the retained field and setOnClickListener.
    View view;
    target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.job_overview_head_bar, "field 'mHeadBar'", IMHeadBar.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.job_overview_scroll_view, "field 'mScrollview'", ScrollView.class);
    target.jobOverviewHeadView = Utils.findRequiredView(source, R.id.job_overview_job_data_container, "field 'jobOverviewHeadView'");
    target.jobNameTv = Utils.findRequiredViewAsType(source, R.id.job_overview_job_name, "field 'jobNameTv'", TextView.class);
    target.jobSalayTv = Utils.findRequiredViewAsType(source, R.id.job_overview_salary, "field 'jobSalayTv'", TextView.class);
    target.jobCateTv = Utils.findRequiredViewAsType(source, R.id.job_overview_cate, "field 'jobCateTv'", TextView.class);
    target.jobAdressTv = Utils.findRequiredViewAsType(source, R.id.job_overview_address, "field 'jobAdressTv'", TextView.class);
    target.jobUpdateTimeTv = Utils.findRequiredViewAsType(source, R.id.job_overview_update_time, "field 'jobUpdateTimeTv'", TextView.class);
    // The container is found as a plain View because the field has that type too, so no cast step
    // is needed before it is stored and wired.
    view = Utils.findRequiredView(source, R.id.job_overview_wuba_container, "field 'jobOverviewWubaView' and method 'startJobDetailActivity'");
    target.jobOverviewWubaView = view;
    view2131427593 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset has run
    // on the main thread, so a rapid double tap reaches startJobDetailActivity once; target is the
    // final parameter captured by the closure, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startJobDetailActivity(p0);
      }
    });
    target.jobOverviewWubaStateTv = Utils.findRequiredViewAsType(source, R.id.job_overview_wuba_job_status, "field 'jobOverviewWubaStateTv'", TextView.class);
    target.jobOverviewGanjiStateTv = Utils.findRequiredViewAsType(source, R.id.job_overview_wuba_ganji_status, "field 'jobOverviewGanjiStateTv'", TextView.class);
    // Follows the same pattern as the container above: one lookup feeds the field, the retained
    // reference and the listener that calls startGanjiDetailActivity.
    view = Utils.findRequiredView(source, R.id.job_overview_ganji_container, "field 'jobOverviewGanjiView' and method 'startGanjiDetailActivity'");
    target.jobOverviewGanjiView = view;
    view2131427600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGanjiDetailActivity(p0);
      }
    });
    target.jobOverviewNoVerifyView = Utils.findRequiredView(source, R.id.job_overview_no_verify_container, "field 'jobOverviewNoVerifyView'");
    target.mJobNoVerifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_verify_title, "field 'mJobNoVerifyTitle'", TextView.class);
    target.jobOverviewEffectView = Utils.findRequiredView(source, R.id.job_overview_effect_container, "field 'jobOverviewEffectView'");
    target.jobExpireView = Utils.findRequiredView(source, R.id.job_expire_container, "field 'jobExpireView'");
    // Kept as a plain View even though it carries a button id, so the activity only gets View
    // methods on it without casting.
    target.jobExpireBtn = Utils.findRequiredView(source, R.id.job_expire_btn, "field 'jobExpireBtn'");
    target.jobOverviewScanView = Utils.findRequiredView(source, R.id.job_overview_yester_scan_content_container, "field 'jobOverviewScanView'");
    target.jobOverviewTotalScanTv = Utils.findRequiredViewAsType(source, R.id.job_overview_effect_total_scan, "field 'jobOverviewTotalScanTv'", TextView.class);
    target.jobOverviewTotalDeliverTv = Utils.findRequiredViewAsType(source, R.id.job_overview_effect_total_deliver, "field 'jobOverviewTotalDeliverTv'", TextView.class);
    target.jobOverviewYesterScanTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_scan_count, "field 'jobOverviewYesterScanTv'", TextView.class);
    target.jobOverviewYesterScanImg = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_scan_precent_img, "field 'jobOverviewYesterScanImg'", ImageView.class);
    // Found untyped first so that one instance serves both purposes: castView checks that it is an
    // ImageView for the field, and the uncast reference gets the listener; a non-ImageView at this
    // id throws here, before any listener is attached.
    view = Utils.findRequiredView(source, R.id.job_overview_yester_scan_precent_switch_img, "field 'jobOverviewYesterSwitchImg' and method 'clickScanImg'");
    target.jobOverviewYesterSwitchImg = Utils.castView(view, R.id.job_overview_yester_scan_precent_switch_img, "field 'jobOverviewYesterSwitchImg'", ImageView.class);
    view2131427617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScanImg(p0);
      }
    });
    target.jobOverviewYesterScanPrecentTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_scan_precent, "field 'jobOverviewYesterScanPrecentTv'", TextView.class);
    target.jobOverviewYesterScanPrecentHintTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_scan_precent_hint, "field 'jobOverviewYesterScanPrecentHintTv'", TextView.class);
    target.jobOverviewYesterScanWubaTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_scan_wuba, "field 'jobOverviewYesterScanWubaTv'", TextView.class);
    target.jobOverviewYesterScanGanjiTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_scan_ganji, "field 'jobOverviewYesterScanGanjiTv'", TextView.class);
    target.jobOverviewYesterScanShareTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_scan_share, "field 'jobOverviewYesterScanShareTv'", TextView.class);
    target.jobOverviewYesterScanTitleTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_scan_state_title, "field 'jobOverviewYesterScanTitleTv'", TextView.class);
    target.jobOverviewYesterScanTitleView = Utils.findRequiredView(source, R.id.job_overview_yester_scan_state_container, "field 'jobOverviewYesterScanTitleView'");
    // Same lookup-then-cast pattern, but the field type is TextView; the tap goes to
    // clickScanStateBtn.
    view = Utils.findRequiredView(source, R.id.job_overview_yester_scan_state_btn, "field 'jobOverviewYesterScanBtn' and method 'clickScanStateBtn'");
    target.jobOverviewYesterScanBtn = Utils.castView(view, R.id.job_overview_yester_scan_state_btn, "field 'jobOverviewYesterScanBtn'", TextView.class);
    view2131427636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScanStateBtn(p0);
      }
    });
    target.jobOverviewRightYesterScanTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_right_scan_count, "field 'jobOverviewRightYesterScanTv'", TextView.class);
    target.jobScanCountLeft = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_right_container, "field 'jobScanCountLeft'", RelativeLayout.class);
    target.jobScanCountRight = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_count_cotainer, "field 'jobScanCountRight'", RelativeLayout.class);
    target.deliverPeopleright = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_people_right, "field 'deliverPeopleright'", TextView.class);
    target.deliverPeopleRightCount = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_right_count, "field 'deliverPeopleRightCount'", TextView.class);
    target.deliverPeopleLeftCount = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_left_count, "field 'deliverPeopleLeftCount'", TextView.class);
    target.jobOverviewDeliverView = Utils.findRequiredView(source, R.id.job_overview_yester_deliver_content_container, "field 'jobOverviewDeliverView'");
    target.jobOverviewDeliverHintTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_hint_tv, "field 'jobOverviewDeliverHintTv'", TextView.class);
    target.jobOverviewYesterDeliverTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_count, "field 'jobOverviewYesterDeliverTv'", TextView.class);
    target.jobOverviewDeliverImg = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_precent_img, "field 'jobOverviewDeliverImg'", ImageView.class);
    // The deliver switch image mirrors the scan switch image above: it is cast to ImageView for
    // the field, and taps call clickDeliverImg.
    view = Utils.findRequiredView(source, R.id.job_overview_yester_deliver_precent_switch_img, "field 'jobOverviewDeliverSwitchImg' and method 'clickDeliverImg'");
    target.jobOverviewDeliverSwitchImg = Utils.castView(view, R.id.job_overview_yester_deliver_precent_switch_img, "field 'jobOverviewDeliverSwitchImg'", ImageView.class);
    view2131427621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeliverImg(p0);
      }
    });
    target.jobOverviewDeliverPrecentTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_precent, "field 'jobOverviewDeliverPrecentTv'", TextView.class);
    target.jobOverviewDeliverPrecentHintTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_precent_hint, "field 'jobOverviewDeliverPrecentHintTv'", TextView.class);
    target.jobOverviewDeliverWubaTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_wuba, "field 'jobOverviewDeliverWubaTv'", TextView.class);
    target.jobOverviewDeliverGanjiTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_ganji, "field 'jobOverviewDeliverGanjiTv'", TextView.class);
    target.jobOverviewDeliverTitleTv = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_deliver_state_title, "field 'jobOverviewDeliverTitleTv'", TextView.class);
    target.jobOverviewDeliverTitleView = Utils.findRequiredView(source, R.id.job_overview_yester_deliver_state_container, "field 'jobOverviewDeliverTitleView'");
    target.jobOverviewAddView = Utils.findRequiredView(source, R.id.job_overview_add_container, "field 'jobOverviewAddView'");
    // A plain findViewById cast would only fail when the field is first used;
    // findRequiredViewAsType checks the IMScrollListView type here, at bind time.
    target.jobScrollListview = Utils.findRequiredViewAsType(source, R.id.job_overview_list_view, "field 'jobScrollListview'", IMScrollListView.class);
    target.jobMoreView = Utils.findRequiredView(source, R.id.job_overview_list_container, "field 'jobMoreView'");
    target.jobListNoDataView = Utils.findRequiredView(source, R.id.job_overview_list_no_data_container, "field 'jobListNoDataView'");
    target.jobBottomTipsView = Utils.findRequiredView(source, R.id.job_overview_tips_view, "field 'jobBottomTipsView'");
    target.jobBottomTipTv = Utils.findRequiredViewAsType(source, R.id.job_overview_tips_content_tv, "field 'jobBottomTipTv'", TextView.class);
    // JobDetailBottomPanel is a custom view, so the layout must declare that class (or a subclass)
    // at this id, or binding fails at this line.
    target.jobOverviewBtmPannel = Utils.findRequiredViewAsType(source, R.id.job_overview_bottom_pannel, "field 'jobOverviewBtmPannel'", JobDetailBottomPanel.class);
    // Another untyped-lookup-then-cast pair; the exposure image ends up both as an ImageView field
    // and as a retained listener holder calling clickExposureView.
    view = Utils.findRequiredView(source, R.id.job_overview_exposure_img, "field 'jobOverviewExposureBtn' and method 'clickExposureView'");
    target.jobOverviewExposureBtn = Utils.castView(view, R.id.job_overview_exposure_img, "field 'jobOverviewExposureBtn'", ImageView.class);
    view2131427709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExposureView(p0);
      }
    });
    target.mOverNoDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_overview_list_no_data_text, "field 'mOverNoDataTextView'", TextView.class);
    target.mScanRightCount = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_scan_right_count, "field 'mScanRightCount'", TextView.class);
    target.mScanLeftCount = Utils.findRequiredViewAsType(source, R.id.job_overview_yester_scan_left_count, "field 'mScanLeftCount'", TextView.class);
    // IMNoDataView is checked by type like the other typed fields; nothing else in this class
    // reads it.
    target.noDataRoot = Utils.findRequiredViewAsType(source, R.id.job_no_data_root, "field 'noDataRoot'", IMNoDataView.class);
    target.txt_speed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txt_speed'", TextView.class);
    target.layout_special_area = Utils.findRequiredView(source, R.id.layout_special_area, "field 'layout_special_area'");
    target.mBottomTip = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip, "field 'mBottomTip'", LinearLayout.class);
    target.mBottomTipLeft = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip_left, "field 'mBottomTipLeft'", LinearLayout.class);
    target.mExpTextView = Utils.findRequiredViewAsType(source, R.id.comp_profile_expand_des_view, "field 'mExpTextView'", IMExpandableTextView.class);
    // The field receives the ViewStub itself, not what it inflates; after the activity inflates
    // the stub, the stub leaves the hierarchy and this field still points at the detached stub.
    target.btnReviewAction = Utils.findRequiredViewAsType(source, R.id.btn_review_action, "field 'btnReviewAction'", ViewStub.class);
    target.jobDetailLivell = Utils.findRequiredViewAsType(source, R.id.job_detail_live_ll, "field 'jobDetailLivell'", LinearLayout.class);
    target.jobDetailLiveGiftIv = Utils.findRequiredViewAsType(source, R.id.job_detail_live_gift_iv, "field 'jobDetailLiveGiftIv'", ImageView.class);
    target.jobDetailLiveBtn = Utils.findRequiredViewAsType(source, R.id.job_detail_live_btn, "field 'jobDetailLiveBtn'", Button.class);
    // SimpleDraweeView is a Fresco view; binding only checks its type, and loading images into it
    // is left to the activity.
    target.sdvShowEnterLeft = Utils.findRequiredViewAsType(source, R.id.sdv_show_enter_left, "field 'sdvShowEnterLeft'", SimpleDraweeView.class);
    // This lookup has no matching activity field, so the view lives only in view2131427849; the
    // message string names just the method for the exception.
    view = Utils.findRequiredView(source, R.id.job_overview_more_list_btn, "method 'clickMoreList'");
    view2131427849 = view;
    // This last listener is attached after all fields are set, so clickMoreList can rely on every
    // field bound above being non-null when it runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoreList(p0);
      }
    });
  }

  /**
   * Subclasses that override must call super; a second call throws because the first one cleared
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    JobOverviewActivity target = this.target;
    // Guards against double unbind; without it, the field clearing below would throw a
    // NullPointerException with a less telling message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the state check above fails on any later call, even if a
    // step below were to throw.
    this.target = null;

    // After these assignments, activity code that still reads one of these fields gets null, so
    // any such code must run before unbind or check for null first.
    target.mHeadBar = null;
    target.mScrollview = null;
    target.jobOverviewHeadView = null;
    target.jobNameTv = null;
    target.jobSalayTv = null;
    target.jobCateTv = null;
    target.jobAdressTv = null;
    target.jobUpdateTimeTv = null;
    target.jobOverviewWubaView = null;
    target.jobOverviewWubaStateTv = null;
    target.jobOverviewGanjiStateTv = null;
    target.jobOverviewGanjiView = null;
    target.jobOverviewNoVerifyView = null;
    target.mJobNoVerifyTitle = null;
    target.jobOverviewEffectView = null;
    target.jobExpireView = null;
    target.jobExpireBtn = null;
    target.jobOverviewScanView = null;
    target.jobOverviewTotalScanTv = null;
    target.jobOverviewTotalDeliverTv = null;
    target.jobOverviewYesterScanTv = null;
    target.jobOverviewYesterScanImg = null;
    target.jobOverviewYesterSwitchImg = null;
    target.jobOverviewYesterScanPrecentTv = null;
    target.jobOverviewYesterScanPrecentHintTv = null;
    target.jobOverviewYesterScanWubaTv = null;
    target.jobOverviewYesterScanGanjiTv = null;
    target.jobOverviewYesterScanShareTv = null;
    target.jobOverviewYesterScanTitleTv = null;
    target.jobOverviewYesterScanTitleView = null;
    target.jobOverviewYesterScanBtn = null;
    target.jobOverviewRightYesterScanTv = null;
    target.jobScanCountLeft = null;
    target.jobScanCountRight = null;
    target.deliverPeopleright = null;
    target.deliverPeopleRightCount = null;
    target.deliverPeopleLeftCount = null;
    target.jobOverviewDeliverView = null;
    target.jobOverviewDeliverHintTv = null;
    target.jobOverviewYesterDeliverTv = null;
    target.jobOverviewDeliverImg = null;
    target.jobOverviewDeliverSwitchImg = null;
    target.jobOverviewDeliverPrecentTv = null;
    target.jobOverviewDeliverPrecentHintTv = null;
    target.jobOverviewDeliverWubaTv = null;
    target.jobOverviewDeliverGanjiTv = null;
    target.jobOverviewDeliverTitleTv = null;
    target.jobOverviewDeliverTitleView = null;
    target.jobOverviewAddView = null;
    target.jobScrollListview = null;
    target.jobMoreView = null;
    target.jobListNoDataView = null;
    target.jobBottomTipsView = null;
    target.jobBottomTipTv = null;
    target.jobOverviewBtmPannel = null;
    target.jobOverviewExposureBtn = null;
    target.mOverNoDataTextView = null;
    target.mScanRightCount = null;
    target.mScanLeftCount = null;
    target.noDataRoot = null;
    target.txt_speed = null;
    target.layout_special_area = null;
    target.mBottomTip = null;
    target.mBottomTipLeft = null;
    target.mExpTextView = null;
    target.btnReviewAction = null;
    target.jobDetailLivell = null;
    target.jobDetailLiveGiftIv = null;
    target.jobDetailLiveBtn = null;
    target.sdvShowEnterLeft = null;

    // Each of the seven retained views has its listener removed, dropping the anonymous listeners
    // that capture the activity, and then its reference is dropped; the removal order does not
    // matter because each pair is independent.
    view2131427593.setOnClickListener(null);
    view2131427593 = null;
    view2131427600.setOnClickListener(null);
    view2131427600 = null;
    view2131427617.setOnClickListener(null);
    view2131427617 = null;
    view2131427636.setOnClickListener(null);
    view2131427636 = null;
    view2131427621.setOnClickListener(null);
    view2131427621 = null;
    view2131427709.setOnClickListener(null);
    view2131427709 = null;
    view2131427849.setOnClickListener(null);
    view2131427849 = null;
  }
}
