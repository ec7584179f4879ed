/*
 * Binds the head bar, the auth text and the title text of GanjiPublishAuthSuccessActivity from its
 * view tree; no view gets a click listener here, so unbind only has fields to clear.
 */
package com.dortefen.client.module.ganji.job.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.ganji.job.R;

public class GanjiPublishAuthSuccessActivity_ViewBinding implements Unbinder {
  private GanjiPublishAuthSuccessActivity target;

  @UiThread
  public GanjiPublishAuthSuccessActivity_ViewBinding(GanjiPublishAuthSuccessActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GanjiPublishAuthSuccessActivity_ViewBinding(GanjiPublishAuthSuccessActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, throws an IllegalStateException that names the
    // field.
    target.imHeadBar = Utils.findRequiredViewAsType(source, R.id.ganji_public_auth_success_headbar, "field 'imHeadBar'", IMHeadBar.class);
    target.imAuthBtn = Utils.findRequiredViewAsType(source, R.id.ganji_publish_to_auth_tv, "field 'imAuthBtn'", IMTextView.class);
    target.imAuthTitleTv = Utils.findRequiredViewAsType(source, R.id.ganji_publish_title_tv, "field 'imAuthTitleTv'", IMTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GanjiPublishAuthSuccessActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imHeadBar = null;
    target.imAuthBtn = null;
    target.imAuthTitleTv = null;
  }
}
