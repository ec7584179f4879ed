/*
 * Binds company_bind_item, a LinearLayout whose only looked-up child is the TextView company_name.
 * inflate builds the tree without attaching, adds it to the parent only on request, and passes the
 * root to bind. bind checks that single id before constructing the binding.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class CompanyBindItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  private CompanyBindItemBinding(@NonNull LinearLayout rootView, @NonNull TextView companyName) {
    this.rootView = rootView;
    this.companyName = companyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyBindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyBindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.company_bind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyBindItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the only id that can appear in the exception message is company_name.
      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CompanyBindItemBinding((LinearLayout) rootView, companyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
