/*
 * Binds the debug tools layout, two Buttons, a header bar and a TextView under a LinearLayout
 * root. inflate loads the layout and passes its root to bind. bind finds the four children in
 * order and builds the binding, or throws a NullPointerException naming the first id it could not
 * find. The binding attaches no listeners and writes no text; it only exposes the views.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ActivityDebugUtilsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button debugExportZlogFile;

  @NonNull
  public final IMHeadBar debugInfoHeadbar;

  @NonNull
  public final TextView debugInfoTv;

  @NonNull
  public final Button debugUploadZlog;

  private ActivityDebugUtilsBinding(@NonNull LinearLayout rootView,
      @NonNull Button debugExportZlogFile, @NonNull IMHeadBar debugInfoHeadbar,
      @NonNull TextView debugInfoTv, @NonNull Button debugUploadZlog) {
    this.rootView = rootView;
    this.debugExportZlogFile = debugExportZlogFile;
    this.debugInfoHeadbar = debugInfoHeadbar;
    this.debugInfoTv = debugInfoTv;
    this.debugUploadZlog = debugUploadZlog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root; the parent, when given, supplies
    // only layout params until addView below.
    View root = inflater.inflate(R.layout.activity_debug_utils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugUtilsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The views are looked up in the order the fields are declared, so with both debug_info_tv
      // and debug_upload_zlog absent the message names debug_info_tv.
      id = R.id.debug_export_zlog_file;
      Button debugExportZlogFile = rootView.findViewById(id);
      if (debugExportZlogFile == null) {
        break missingId;
      }

      id = R.id.debug_info_headbar;
      IMHeadBar debugInfoHeadbar = rootView.findViewById(id);
      if (debugInfoHeadbar == null) {
        break missingId;
      }

      id = R.id.debug_info_tv;
      TextView debugInfoTv = rootView.findViewById(id);
      if (debugInfoTv == null) {
        break missingId;
      }

      // This is the last check; passing it means every field gets a non-null view.
      id = R.id.debug_upload_zlog;
      Button debugUploadZlog = rootView.findViewById(id);
      if (debugUploadZlog == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ActivityDebugUtilsBinding((LinearLayout) rootView, debugExportZlogFile,
          debugInfoHeadbar, debugInfoTv, debugUploadZlog);
    }
    // Only a break reaches here; the id it left is resolved to a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
