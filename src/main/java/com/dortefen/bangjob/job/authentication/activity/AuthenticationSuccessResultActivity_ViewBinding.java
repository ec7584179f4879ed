/*
 * Uses ButterKnife to bind the success-result activity's head bar, titles, bottom button, two
 * layout views and job list into its fields. Clicks on the bottom button go to onViewClicked. Run
 * the constructor after the layout is set; unbind clears every binding and may be called only
 * once.
 */
package com.dortefen.bangjob.job.authentication.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public class AuthenticationSuccessResultActivity_ViewBinding implements Unbinder {
  private AuthenticationSuccessResultActivity target;

  private View bottomBtnView;

  @UiThread
  public AuthenticationSuccessResultActivity_ViewBinding(
      AuthenticationSuccessResultActivity target) {
    // With no source given, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationSuccessResultActivity_ViewBinding(
      final AuthenticationSuccessResultActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.imHeadBar = Utils.findRequiredViewAsType(source, R.id.job_authentication_success_headbar, "field 'imHeadBar'", IMHeadBar.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", IMTextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", IMTextView.class);
    View view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", IMTextView.class);
    bottomBtnView = view;
    // Debouncing drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These two are bound as plain View, with no type check.
    target.cmJobpublishView2 = Utils.findRequiredView(source, R.id.cm_jobpublish_view2, "field 'cmJobpublishView2'");
    target.cmJobpublishView = Utils.findRequiredView(source, R.id.cm_jobpublish_view, "field 'cmJobpublishView'");
    target.rvJobSearchList = Utils.findRequiredViewAsType(source, R.id.rv_job_search_list, "field 'rvJobSearchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationSuccessResultActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call fail the check above.
    this.target = null;

    target.imHeadBar = null;
    target.tvMainTitle = null;
    target.tvSubtitle = null;
    target.bottomBtn = null;
    target.cmJobpublishView2 = null;
    target.cmJobpublishView = null;
    target.rvJobSearchList = null;

    // The listener keeps a reference to target, so it is removed too.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }
}
