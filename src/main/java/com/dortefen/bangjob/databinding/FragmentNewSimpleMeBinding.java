/*
 * Turns the fragment_new_simple_me layout into an object whose final fields hold its six required
 * child views plus the LinearLayout root. Both inflate overloads build the view tree and pass it
 * to bind. Bind finds each id under the root in a fixed order and stops at the first one not
 * found; when all are present it hands every view to the private constructor.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class FragmentNewSimpleMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView immediatelyLoginBtn;

  @NonNull
  public final ImageView simpleMeCallPhoneBtn;

  @NonNull
  public final LinearLayout simpleMePhoneLoginLayout;

  @NonNull
  public final ImageView simpleMeScanBtn;

  @NonNull
  public final ImageView simpleMeSettingBtn;

  @NonNull
  public final ImageView simpleMeSevenJobBtn;

  /**
   * Only bind calls this, after confirming that each argument is non-null, so the public fields
   * are never null once the object exists.
   */
  private FragmentNewSimpleMeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView immediatelyLoginBtn, @NonNull ImageView simpleMeCallPhoneBtn,
      @NonNull LinearLayout simpleMePhoneLoginLayout, @NonNull ImageView simpleMeScanBtn,
      @NonNull ImageView simpleMeSettingBtn, @NonNull ImageView simpleMeSevenJobBtn) {
    this.rootView = rootView;
    this.immediatelyLoginBtn = immediatelyLoginBtn;
    this.simpleMeCallPhoneBtn = simpleMeCallPhoneBtn;
    this.simpleMePhoneLoginLayout = simpleMePhoneLoginLayout;
    this.simpleMeScanBtn = simpleMeScanBtn;
    this.simpleMeSettingBtn = simpleMeSettingBtn;
    this.simpleMeSevenJobBtn = simpleMeSevenJobBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSimpleMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSimpleMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that parent while this method decides about attaching. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_simple_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSimpleMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the one throw below, with id left at the
    // value that failed. If simple_me_scan_btn is absent, for example, the message names it and
    // the last two ids are never looked up.
    missingId: {
      id = R.id.immediately_login_btn;
      TextView immediatelyLoginBtn = rootView.findViewById(id);
      if (immediatelyLoginBtn == null) {
        break missingId;
      }

      id = R.id.simple_me_call_phone_btn;
      ImageView simpleMeCallPhoneBtn = rootView.findViewById(id);
      if (simpleMeCallPhoneBtn == null) {
        break missingId;
      }

      id = R.id.simple_me_phone_login_layout;
      LinearLayout simpleMePhoneLoginLayout = rootView.findViewById(id);
      if (simpleMePhoneLoginLayout == null) {
        break missingId;
      }

      id = R.id.simple_me_scan_btn;
      ImageView simpleMeScanBtn = rootView.findViewById(id);
      if (simpleMeScanBtn == null) {
        break missingId;
      }

      id = R.id.simple_me_setting_btn;
      ImageView simpleMeSettingBtn = rootView.findViewById(id);
      if (simpleMeSettingBtn == null) {
        break missingId;
      }

      id = R.id.simple_me_seven_job_btn;
      ImageView simpleMeSevenJobBtn = rootView.findViewById(id);
      if (simpleMeSevenJobBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a LinearLayout,
      // even after all six lookups succeed.
      return new FragmentNewSimpleMeBinding((LinearLayout) rootView, immediatelyLoginBtn,
          simpleMeCallPhoneBtn, simpleMePhoneLoginLayout, simpleMeScanBtn, simpleMeSettingBtn,
          simpleMeSevenJobBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
