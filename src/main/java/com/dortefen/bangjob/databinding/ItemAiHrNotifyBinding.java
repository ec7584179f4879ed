/*
 * Binds a RelativeLayout row with a single IMTextView child. The inflate methods produce the view
 * and delegate to bind, which finds that one child or throws naming it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ItemAiHrNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView tvNotify;

  private ItemAiHrNotifyBinding(@NonNull RelativeLayout rootView, @NonNull IMTextView tvNotify) {
    this.rootView = rootView;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHrNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHrNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself while still taking the parent's layout
    // params. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_hr_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHrNotifyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // With only one lookup, tv_notify is the only id this block can leave behind for the error
    // below. The root must also be a RelativeLayout for the cast on success.
    missingId: {
      id = R.id.tv_notify;
      IMTextView tvNotify = rootView.findViewById(id);
      if (tvNotify == null) {
        break missingId;
      }

      return new ItemAiHrNotifyBinding((RelativeLayout) rootView, tvNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
