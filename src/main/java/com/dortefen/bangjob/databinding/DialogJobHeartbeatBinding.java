/*
 * Binds the dialog_job_heartbeat layout: a RelativeLayout root with one required TextView. The
 * inflate overloads end in bind. bind finds the text view and builds the binding, or throws with
 * the resource name of the missing ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class DialogJobHeartbeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogJobHeartbeatTv;

  private DialogJobHeartbeatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogJobHeartbeatTv) {
    this.rootView = rootView;
    this.dialogJobHeartbeatTv = dialogJobHeartbeatTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobHeartbeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobHeartbeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Attaching is handled below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_job_heartbeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobHeartbeatBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there is only one way to break out of this block, so the error always
    // names dialog_job_heartbeat_tv.
    missingId: {
      id = R.id.dialog_job_heartbeat_tv;
      TextView dialogJobHeartbeatTv = rootView.findViewById(id);
      if (dialogJobHeartbeatTv == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after the lookup. A wrong root type therefore shows up as
      // ClassCastException only when the text view exists.
      return new DialogJobHeartbeatBinding((RelativeLayout) rootView, dialogJobHeartbeatTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
