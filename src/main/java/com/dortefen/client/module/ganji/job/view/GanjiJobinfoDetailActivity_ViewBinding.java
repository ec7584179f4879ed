/*
 * Binds the job detail screen: head bar, rich web view, mImage, mTextup, error layout and three
 * clickable text views. Taps on those three go to DetailSpreadBtnClick, DetailCloseBtnClick and
 * DetailEditBtnClick on the activity. The three clickable views are also kept here, so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.dortefen.client.module.ganji.job.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.module.ganji.job.R;

public class GanjiJobinfoDetailActivity_ViewBinding implements Unbinder {
  private GanjiJobinfoDetailActivity target;

  private View tuiGuanBtnView;
  private View closeBtnView;
  private View editBtnView;

  @UiThread
  public GanjiJobinfoDetailActivity_ViewBinding(GanjiJobinfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GanjiJobinfoDetailActivity_ViewBinding(final GanjiJobinfoDetailActivity target, View source) {
    // Lookups run in order and the first missing or mistyped view throws, leaving the fields
    // assigned before it already set on the activity.
    this.target = target;

    View view;
    target.imHeadBar = Utils.findRequiredViewAsType(source, R.id.ganji_jobinfo_detail_head_bar, "field 'imHeadBar'", IMHeadBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ganji_jobinfo_detail_webview, "field 'mWebView'", RichWebView.class);
    view = Utils.findRequiredView(source, R.id.ganji_jobinfo_detail_tuiguang_butt, "field 'mTuiGuanBtn' and method 'DetailSpreadBtnClick'");
    target.mTuiGuanBtn = Utils.castView(view, R.id.ganji_jobinfo_detail_tuiguang_butt, "field 'mTuiGuanBtn'", IMTextView.class);
    tuiGuanBtnView = view;
    // Each click handler receives the tapped view and goes through the shared debouncing gate, so
    // taps on these three views handled in one main-thread pass run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailSpreadBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ganji_jobinfo_detail_close_butt, "field 'mCloseBtn' and method 'DetailCloseBtnClick'");
    target.mCloseBtn = Utils.castView(view, R.id.ganji_jobinfo_detail_close_butt, "field 'mCloseBtn'", IMTextView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailCloseBtnClick(p0);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.ganji_jobinfo_detail_close_icon, "field 'mImage'", IMImageView.class);
    target.mTextup = Utils.findRequiredViewAsType(source, R.id.ganji_jobinfo_detail_close_text, "field 'mTextup'", IMTextView.class);
    // mErrorLayout and mEditView use ids outside the ganji_jobinfo_detail prefix, yet both must
    // still be in this activity's layout or binding throws.
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.job_web_error_layout, "field 'mErrorLayout'", IMLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ganji_info_job_edit_bt, "field 'mEditView' and method 'DetailEditBtnClick'");
    target.mEditView = Utils.castView(view, R.id.ganji_info_job_edit_bt, "field 'mEditView'", IMTextView.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailEditBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GanjiJobinfoDetailActivity target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imHeadBar = null;
    target.mWebView = null;
    target.mTuiGuanBtn = null;
    target.mCloseBtn = null;
    target.mImage = null;
    target.mTextup = null;
    target.mErrorLayout = null;
    target.mEditView = null;

    // Removing the listeners releases the activity that each anonymous listener captured, so a
    // view that outlives the activity does not keep it reachable through them.
    tuiGuanBtnView.setOnClickListener(null);
    tuiGuanBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
  }
}
