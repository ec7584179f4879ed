/*
 * Binds a Button and two IMTextView children that the job_list_nodata_new_view layout places
 * directly into an existing parent. It has no detached root. inflate adds the layout's content to
 * the parent and then binds the parent itself, so getRoot returns that parent.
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

public final class JobListNodataNewViewBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate it is the caller's parent, typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button newBtn;

  @NonNull
  public final IMTextView newTipsDown;

  @NonNull
  public final IMTextView newTipsUp;

  private JobListNodataNewViewBinding(@NonNull View rootView, @NonNull Button newBtn,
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
  public static JobListNodataNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the content has to be attached to a parent; a null parent throws
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent is the view that bind
    // searches.
    inflater.inflate(R.layout.job_list_nodata_new_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JobListNodataNewViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // No cast is made, so any View containing the three ids is accepted as the root.
      return new JobListNodataNewViewBinding(rootView, newBtn, newTipsDown, newTipsUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
