/*
 * Finds the head bar in the activity's view tree, stores it into mHeadBar, and clears that field
 * on unbind. The lookup searches the decor view, so binding needs the content view already set.
 */
package com.dortefen.bangjob.module.location.map.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.location.map.R;

public class LocationMapActivity_ViewBinding implements Unbinder {
  private LocationMapActivity target;

  @UiThread
  public LocationMapActivity_ViewBinding(LocationMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationMapActivity_ViewBinding(LocationMapActivity target, View source) {
    this.target = target;

    target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.map_location_head_bar, "field 'mHeadBar'", IMHeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationMapActivity target = this.target;
    // Unbind works once per binding; a second call finds target already null and throws instead of
    // clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadBar = null;
  }
}
