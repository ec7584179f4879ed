/*
 * Binds the job_interest_list_nojob_view layout. inflate adds its views into the caller's parent,
 * and bind then finds a button and two tip texts by id under that parent. The lookups match the
 * no-data binding minus the go_manage_tab text, and the root is again the parent passed in.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobInterestListNojobViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button newBtn;

  @NonNull
  public final IMTextView newTipsDown;

  @NonNull
  public final IMTextView newTipsUp;

  private JobInterestListNojobViewBinding(@NonNull View rootView, @NonNull Button newBtn,
      @NonNull IMTextView newTipsDown, @NonNull IMTextView newTipsUp) {
    this.rootView = rootView;
    this.newBtn = newBtn;
    this.newTipsDown = newTipsDown;
    this.newTipsUp = newTipsUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInterestListNojobViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since @NonNull alone does not stop a null parent at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.job_interest_list_nojob_view, parent);
    // Binding the parent instead of an inflated root means getRoot returns parent. bind throws if
    // any of the three ids is absent under it.
    return bind(parent);
  }

  @NonNull
  public static JobInterestListNojobViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.new_btn;
      Button newBtn = rootView.findViewById(id);
      if (newBtn == null) {
        break missingId;
      }

      id = R.id.new_tips_down;
      IMTextView newTipsDown = rootView.findViewById(id);
      if (newTipsDown == null) {
        break missingId;
      }

      id = R.id.new_tips_up;
      IMTextView newTipsUp = rootView.findViewById(id);
      if (newTipsUp == null) {
        break missingId;
      }

      return new JobInterestListNojobViewBinding(rootView, newBtn, newTipsDown, newTipsUp);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
