/*
 * Binds the horizontal scroll view inside the filter selection view to its field and clears that
 * field on unbind.
 */
package com.dortefen.client.module.video.recorder.commonview;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.client.module.video.R;

public class RecorderSelectFilterView_ViewBinding implements Unbinder {
  private RecorderSelectFilterView target;

  @UiThread
  public RecorderSelectFilterView_ViewBinding(RecorderSelectFilterView target) {
    // The target is itself a View, so it is its own search root, and the scroll view must be
    // inside it.
    this(target, target);
  }

  @UiThread
  public RecorderSelectFilterView_ViewBinding(RecorderSelectFilterView target, View source) {
    this.target = target;

    target.mSelectFilterHsv = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_recorder_select_filter_hsv, "field 'mSelectFilterHsv'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecorderSelectFilterView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectFilterHsv = null;
  }
}
