/*
 * Uses ButterKnife to bind the failed-result activity's head bar, reason text and return button
 * into its fields, and routes return clicks to onViewClicked. Run the constructor after the layout
 * is set; unbind reverses the work once.
 */
package com.dortefen.bangjob.job.authentication.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public class AuthenticationFailedResultActivity_ViewBinding implements Unbinder {
  private AuthenticationFailedResultActivity target;

  private View tvReturnView;

  @UiThread
  public AuthenticationFailedResultActivity_ViewBinding(
      AuthenticationFailedResultActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationFailedResultActivity_ViewBinding(
      final AuthenticationFailedResultActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.imHeadBar = Utils.findRequiredViewAsType(source, R.id.job_authentication_success_headbar, "field 'imHeadBar'", IMHeadBar.class);
    target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", IMTextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", IMTextView.class);
    tvReturnView = view;
    // The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationFailedResultActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imHeadBar = null;
    target.tvFailedReason = null;
    target.tvReturn = null;

    // The listener refers to target, so it is cleared as well.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
