/*
 * Fills four view fields of the chat post list activity (head bar, pull-to-refresh list, loading
 * layout and mNoadta text) from the window's view tree, and nulls them again on unbind. The
 * adapter in this package reads imHeadBar in its constructor, so binding must happen before that
 * adapter is built.
 */
package com.dortefen.client.module.ganji.job.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.client.module.ganji.job.R;

public class GanjiChatPostListActivity_ViewBinding implements Unbinder {
  private GanjiChatPostListActivity target;

  @UiThread
  public GanjiChatPostListActivity_ViewBinding(GanjiChatPostListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GanjiChatPostListActivity_ViewBinding(GanjiChatPostListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent or the view
    // has another type, so a layout change shows up at bind time.
    target.imHeadBar = Utils.findRequiredViewAsType(source, R.id.ganji_chat_post_list_headbar, "field 'imHeadBar'", IMHeadBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.ganji_chat_post_list, "field 'mListView'", PullToRefreshListView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.ganji_chat_post_list_integrity_loading, "field 'mLoading'", IMLinearLayout.class);
    target.mNoadta = Utils.findRequiredViewAsType(source, R.id.ganji_chat_post_list_nodata, "field 'mNoadta'", IMTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GanjiChatPostListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    this.target = null;

    target.imHeadBar = null;
    target.mListView = null;
    target.mLoading = null;
    target.mNoadta = null;
  }
}
