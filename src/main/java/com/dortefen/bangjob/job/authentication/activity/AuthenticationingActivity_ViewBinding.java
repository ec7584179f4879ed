/*
 * Uses ButterKnife to bind the pending-authentication activity's head bar, titles, bottom button,
 * two layout views, job list and wait text into its fields. Clicks on the bottom button go to
 * onViewClicked. Run the constructor after the layout is set; unbind clears every binding and may
 * be called only once.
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

public class AuthenticationingActivity_ViewBinding implements Unbinder {
  private AuthenticationingActivity target;

  private View bottomBtnView;

  @UiThread
  public AuthenticationingActivity_ViewBinding(AuthenticationingActivity target) {
    // With no source given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationingActivity_ViewBinding(final AuthenticationingActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.imHeadBar = Utils.findRequiredViewAsType(source, R.id.job_authentication_success_headbar, "field 'imHeadBar'", IMHeadBar.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", IMTextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", IMTextView.class);
    View view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", IMTextView.class);
    bottomBtnView = view;
    // Debouncing ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These two are bound as plain View, so no type check is made.
    target.cmJobpublishView2 = Utils.findRequiredView(source, R.id.cm_jobpublish_view2, "field 'cmJobpublishView2'");
    target.cmJobpublishView = Utils.findRequiredView(source, R.id.cm_jobpublish_view, "field 'cmJobpublishView'");
    target.rvJobSearchList = Utils.findRequiredViewAsType(source, R.id.rv_job_search_list, "field 'rvJobSearchList'", RecyclerView.class);
    // The wait text is the one binding not shared with the success screen's binder.
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", IMTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationingActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imHeadBar = null;
    target.tvMainTitle = null;
    target.tvSubtitle = null;
    target.bottomBtn = null;
    target.cmJobpublishView2 = null;
    target.cmJobpublishView = null;
    target.rvJobSearchList = null;
    target.tvWait = null;

    // The listener refers to target, so it is cleared with the fields.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }
}
