/*
 * Binds the edit view, word-count text, confirm button and head bar of
 * GanjiPublishJobInfoActivity, and sends confirm clicks to sureBtnClick. The button is also kept
 * in view2131365067 so unbind can detach its listener after the activity field is cleared; unbind
 * may run only once.
 */
package com.dortefen.client.module.ganji.job.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.ganji.job.R;

public class GanjiPublishJobInfoActivity_ViewBinding implements Unbinder {
  private GanjiPublishJobInfoActivity target;

  private View view2131365067;

  @UiThread
  public GanjiPublishJobInfoActivity_ViewBinding(GanjiPublishJobInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GanjiPublishJobInfoActivity_ViewBinding(final GanjiPublishJobInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.editView = Utils.findRequiredViewAsType(source, R.id.job_ji_jian_publish_info_edit, "field 'editView'", IMEditText.class);
    target.wordsNumber = Utils.findRequiredViewAsType(source, R.id.words_number, "field 'wordsNumber'", IMTextView.class);
    // The confirm button is found once as a View and cast to IMButton for the field; its debounced
    // listener drops a second tap that comes before the first is processed.
    view = Utils.findRequiredView(source, R.id.job_ji_jian_publish_info_sure, "field 'sureButton' and method 'sureBtnClick'");
    target.sureButton = Utils.castView(view, R.id.job_ji_jian_publish_info_sure, "field 'sureButton'", IMButton.class);
    view2131365067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureBtnClick();
      }
    });
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.job_ji_jian_publish_job_info_headbar, "field 'headerBar'", IMHeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GanjiPublishJobInfoActivity target = this.target;
    // A null target means unbind already ran, and this check makes a repeat call fail with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editView = null;
    target.wordsNumber = null;
    target.sureButton = null;
    target.headerBar = null;

    // Clearing the listener drops the anonymous listener's captured reference to the activity.
    view2131365067.setOnClickListener(null);
    view2131365067 = null;
  }
}
