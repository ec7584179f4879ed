/*
 * Binds the four views of the job_interest_list_nodata_new_view layout to fields: two tip texts, a
 * button and the go_manage_tab text. Unlike the item bindings, inflate adds the layout's views
 * straight into the given parent and then binds that parent. The binding's root is therefore the
 * caller's container, not a view created here.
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

public final class JobInterestListNodataNewViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IMTextView goManageTab;

  @NonNull
  public final Button newBtn;

  @NonNull
  public final IMTextView newTipsDown;

  @NonNull
  public final IMTextView newTipsUp;

  private JobInterestListNodataNewViewBinding(@NonNull View rootView,
      @NonNull IMTextView goManageTab, @NonNull Button newBtn, @NonNull IMTextView newTipsDown,
      @NonNull IMTextView newTipsUp) {
    this.rootView = rootView;
    this.goManageTab = goManageTab;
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
  public static JobInterestListNodataNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches, so the new views become children of
    // parent.
    inflater.inflate(R.layout.job_interest_list_nodata_new_view, parent);
    // Because parent is passed as the root, getRoot returns parent and the lookups in bind search
    // its whole subtree, not only the inflated views.
    return bind(parent);
  }

  @NonNull
  public static JobInterestListNodataNewViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.go_manage_tab;
      IMTextView goManageTab = rootView.findViewById(id);
      if (goManageTab == null) {
        break missingId;
      }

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

      return new JobInterestListNodataNewViewBinding(rootView, goManageTab, newBtn, newTipsDown,
          newTipsUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
