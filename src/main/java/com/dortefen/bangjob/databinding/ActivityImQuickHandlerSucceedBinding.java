/*
 * Binds the activity_im_quick_handler_succeed layout to typed fields. inflate produces the root
 * and hands it to bind, which looks up the button, head bar and text view by id and throws with
 * the resource name of the first one that is absent. Only bind builds instances, so every field is
 * non-null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityImQuickHandlerSucceedBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMButton quickSucBtn;

  @NonNull
  public final IMHeadBar quickSucHeadbar;

  @NonNull
  public final IMTextView quickSucTextTv;

  private ActivityImQuickHandlerSucceedBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMButton quickSucBtn, @NonNull IMHeadBar quickSucHeadbar,
      @NonNull IMTextView quickSucTextTv) {
    this.rootView = rootView;
    this.quickSucBtn = quickSucBtn;
    this.quickSucHeadbar = quickSucHeadbar;
    this.quickSucTextTv = quickSucTextTv;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImQuickHandlerSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImQuickHandlerSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout params; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_im_quick_handler_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImQuickHandlerSucceedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still naming the absent view; for
    // example, a missing quick_suc_headbar skips the text view lookup and goes straight to the
    // throw.
    missingId: {
      id = R.id.quick_suc_btn;
      IMButton quickSucBtn = rootView.findViewById(id);
      if (quickSucBtn == null) {
        break missingId;
      }

      id = R.id.quick_suc_headbar;
      IMHeadBar quickSucHeadbar = rootView.findViewById(id);
      if (quickSucHeadbar == null) {
        break missingId;
      }

      id = R.id.quick_suc_text_tv;
      IMTextView quickSucTextTv = rootView.findViewById(id);
      if (quickSucTextTv == null) {
        break missingId;
      }

      // Casting to IMRelativeLayout throws ClassCastException if the layout root is another type.
      return new ActivityImQuickHandlerSucceedBinding((IMRelativeLayout) rootView, quickSucBtn,
          quickSucHeadbar, quickSucTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
