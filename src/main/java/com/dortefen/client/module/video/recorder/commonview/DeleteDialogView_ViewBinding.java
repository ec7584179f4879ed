/*
 * Binds a title text, two buttons and a button row from the layout into the target's fields. The
 * search root is the target window's decor view unless another root is given, and unbind nulls
 * those fields.
 */
package com.dortefen.client.module.video.recorder.commonview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.client.module.video.R;

public class DeleteDialogView_ViewBinding implements Unbinder {
  private DeleteDialogView target;

  @UiThread
  public DeleteDialogView_ViewBinding(DeleteDialogView target) {
    // The target's window must already hold its content at this point, otherwise the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteDialogView_ViewBinding(DeleteDialogView target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", Button.class);
    target.dialogEnsure = Utils.findRequiredViewAsType(source, R.id.dialog_ensure, "field 'dialogEnsure'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDialogView target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogCancel = null;
    target.dialogEnsure = null;
    target.llButton = null;
  }
}
