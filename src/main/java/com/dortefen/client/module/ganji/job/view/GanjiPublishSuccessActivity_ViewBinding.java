/*
 * Binds the share control, head bar, auth text and two result layouts of
 * GanjiPublishSuccessActivity. Clicks on the share control go to OnShareBtnClick, and clicks on
 * the auth text go to onAuthBtnClick. Both clickable views are kept in their own view fields so
 * unbind can remove the listeners after nulling the activity fields.
 */
package com.dortefen.client.module.ganji.job.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.ganji.job.R;

public class GanjiPublishSuccessActivity_ViewBinding implements Unbinder {
  private GanjiPublishSuccessActivity target;

  /**
   * These fields hold the two views that get listeners, and they are kept for unbind.
   */
  private View view2131363189;

  private View view2131362222;

  @UiThread
  public GanjiPublishSuccessActivity_ViewBinding(GanjiPublishSuccessActivity target) {
    // Searches from the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GanjiPublishSuccessActivity_ViewBinding(final GanjiPublishSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // shareTV is bound as an IMLinearLayout, so the whole layout is the click target; the cast
    // throws if the view at this id has another type.
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareTV' and method 'OnShareBtnClick'");
    target.shareTV = Utils.castView(view, R.id.share_button, "field 'shareTV'", IMLinearLayout.class);
    view2131363189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnShareBtnClick();
      }
    });
    target.mHeadbar = Utils.findRequiredViewAsType(source, R.id.job_success_headbar, "field 'mHeadbar'", IMHeadBar.class);
    // The auth control is a text view with a debounced listener, so a second tap that comes before
    // the first is processed is dropped.
    view = Utils.findRequiredView(source, R.id.auth_button, "field 'authButton' and method 'onAuthBtnClick'");
    target.authButton = Utils.castView(view, R.id.auth_button, "field 'authButton'", IMTextView.class);
    view2131362222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthBtnClick();
      }
    });
    // The two result layouts are only stored; this binding sets nothing on them.
    target.publishSuccessLayout = Utils.findRequiredViewAsType(source, R.id.publish_success_layout, "field 'publishSuccessLayout'", IMLinearLayout.class);
    target.publishSuccessNoAuthLayout = Utils.findRequiredViewAsType(source, R.id.publish_success_no_auth_layout, "field 'publishSuccessNoAuthLayout'", IMLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GanjiPublishSuccessActivity target = this.target;
    // A repeat call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTV = null;
    target.mHeadbar = null;
    target.authButton = null;
    target.publishSuccessLayout = null;
    target.publishSuccessNoAuthLayout = null;

    // Detaching both listeners releases their captured activity reference before the view fields
    // are dropped.
    view2131363189.setOnClickListener(null);
    view2131363189 = null;
    view2131362222.setOnClickListener(null);
    view2131362222 = null;
  }
}
