/*
 * Binds the job_job_manager_fliterlist_item layout, a LinearLayout root with one required
 * IMTextView child; both inflate overloads reach bind, which resolves that child by id or throws.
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

public final class JobJobManagerFliterlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView zpJobManagerFliterItemTxt;

  private JobJobManagerFliterlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView zpJobManagerFliterItemTxt) {
    this.rootView = rootView;
    this.zpJobManagerFliterItemTxt = zpJobManagerFliterItemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobJobManagerFliterlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobJobManagerFliterlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself goes to bind; attaching, if asked for,
    // happens next.
    View root = inflater.inflate(R.layout.job_job_manager_fliterlist_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobJobManagerFliterlistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always means zp_job_manager_fliter_item_txt is missing, so the
    // message names that id.
    missingId: {
      id = R.id.zp_job_manager_fliter_item_txt;
      IMTextView zpJobManagerFliterItemTxt = rootView.findViewById(id);
      if (zpJobManagerFliterItemTxt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new JobJobManagerFliterlistItemBinding((LinearLayout) rootView,
          zpJobManagerFliterItemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
