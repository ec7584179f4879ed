/*
 * Butterknife binding for CommunityRecommendContactActivity. The constructor finds the activity's
 * views inside a source view and stores them in the activity's fields. It also attaches debounced
 * click listeners that forward taps on the OK text to clickOkBtn and taps on the error view to
 * clickErrorView. unbind undoes this once, clearing the fields and listeners; a second call
 * throws.
 */
package com.dortefen.client.module.boss.community.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.client.module.boss.community.R;

public class CommunityRecommendContactActivity_ViewBinding implements Unbinder {
  private CommunityRecommendContactActivity target;

  private View view2131492949;

  private View view2131492941;

  @UiThread
  public CommunityRecommendContactActivity_ViewBinding(CommunityRecommendContactActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityRecommendContactActivity_ViewBinding(final CommunityRecommendContactActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.community_contact_head_bar, "field 'headBar'", IMHeadBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.community_contact_list_view, "field 'listView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.community_contact_ok_tv, "field 'bottomTv' and method 'clickOkBtn'");
    target.bottomTv = Utils.castView(view, R.id.community_contact_ok_tv, "field 'bottomTv'", IMTextView.class);
    // The clicked view is kept so unbind can detach its listener later.
    view2131492949 = view;
    // The debouncing listener drops repeated taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOkBtn(p0);
      }
    });
    target.viewNormalData = Utils.findRequiredView(source, R.id.community_contact_normal_view, "field 'viewNormalData'");
    target.viewNoData = Utils.findRequiredView(source, R.id.community_contact_no_data_view, "field 'viewNoData'");
    view = Utils.findRequiredView(source, R.id.community_contact_error_view, "field 'viewError' and method 'clickErrorView'");
    target.viewError = view;
    view2131492941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickErrorView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityRecommendContactActivity target = this.target;
    // Bindings can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.listView = null;
    target.bottomTv = null;
    target.viewNormalData = null;
    target.viewNoData = null;
    target.viewError = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131492949.setOnClickListener(null);
    view2131492949 = null;
    view2131492941.setOnClickListener(null);
    view2131492941 = null;
  }
}
