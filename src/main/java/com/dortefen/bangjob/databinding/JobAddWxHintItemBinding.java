/*
 * Binds a hint item layout whose LinearLayout root holds a single IMTextView. inflate builds the
 * tree and passes it to bind. bind resolves that one child by id and either returns the binding or
 * throws with the missing id's name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobAddWxHintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobAddWxHintTv;

  private JobAddWxHintItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobAddWxHintTv) {
    this.rootView = rootView;
    this.jobAddWxHintTv = jobAddWxHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAddWxHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAddWxHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. A true attachToParent adds the root
    // afterwards, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.job_add_wx_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAddWxHintItemBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.job_add_wx_hint_tv;
      IMTextView jobAddWxHintTv = rootView.findViewById(id);
      if (jobAddWxHintTv == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a LinearLayout.
      return new JobAddWxHintItemBinding((LinearLayout) rootView, jobAddWxHintTv);
    }
    // With only one child, job_add_wx_hint_tv is the only id that can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
