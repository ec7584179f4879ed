/*
 * Binds a layout rooted at a RelativeLayout that holds a card container, a close ImageView, a
 * RecyclerView list and a TextView. inflate loads the layout and hands its root to bind. bind
 * finds the four children in declaration order and builds the binding, or throws a
 * NullPointerException naming the first id it could not find. All fields are final and set once,
 * so a binding's views never change after bind returns.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ActivityCompanyBindBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ImageView companyBindActivityClose;

  /**
   * Returned exactly as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView companyBindActivityList;

  @NonNull
  public final TextView companyBindActivityVerify;

  private ActivityCompanyBindBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull ImageView companyBindActivityClose,
      @NonNull RecyclerView companyBindActivityList, @NonNull TextView companyBindActivityVerify) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.companyBindActivityClose = companyBindActivityClose;
    this.companyBindActivityList = companyBindActivityList;
    this.companyBindActivityVerify = companyBindActivityVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's root; attaching happens below only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If card_container is present but company_bind_activity_close and
      // company_bind_activity_verify are both absent, the break happens at the close button, so
      // its name is the one reported.
      id = R.id.card_container;
      LinearLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.company_bind_activity_close;
      ImageView companyBindActivityClose = rootView.findViewById(id);
      if (companyBindActivityClose == null) {
        break missingId;
      }

      id = R.id.company_bind_activity_list;
      RecyclerView companyBindActivityList = rootView.findViewById(id);
      if (companyBindActivityList == null) {
        break missingId;
      }

      id = R.id.company_bind_activity_verify;
      TextView companyBindActivityVerify = rootView.findViewById(id);
      if (companyBindActivityVerify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityCompanyBindBinding((RelativeLayout) rootView, cardContainer,
          companyBindActivityClose, companyBindActivityList, companyBindActivityVerify);
    }
    // Only a break reaches here, with id holding the first missing id, which is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
