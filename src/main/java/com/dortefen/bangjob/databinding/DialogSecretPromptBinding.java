/*
 * Binds the dialog_secret_prompt layout, a LinearLayout root holding one IMImageView and seven
 * IMTextViews, four of which are the numbered rule views. inflate creates the tree and delegates
 * to bind. bind resolves all eight children by id, stops with an exception on the first one
 * missing, and otherwise hands them to the private constructor. The references are final and are
 * read once, so later changes to the tree, such as removing a child, are not reflected in the
 * binding.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogSecretPromptBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind guarantees it is a LinearLayout by casting the passed view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView iKnowButton;

  @NonNull
  public final IMImageView secretViewHead;

  @NonNull
  public final IMTextView secretViewMsg0;

  @NonNull
  public final IMTextView secretViewRule1;

  @NonNull
  public final IMTextView secretViewRule2;

  @NonNull
  public final IMTextView secretViewRule3;

  @NonNull
  public final IMTextView secretViewRule4;

  @NonNull
  public final IMTextView secretViewTitle0;

  /**
   * Assigns each argument unchanged; bind is its only caller and never passes null.
   */
  private DialogSecretPromptBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView iKnowButton, @NonNull IMImageView secretViewHead,
      @NonNull IMTextView secretViewMsg0, @NonNull IMTextView secretViewRule1,
      @NonNull IMTextView secretViewRule2, @NonNull IMTextView secretViewRule3,
      @NonNull IMTextView secretViewRule4, @NonNull IMTextView secretViewTitle0) {
    this.rootView = rootView;
    this.iKnowButton = iKnowButton;
    this.secretViewHead = secretViewHead;
    this.secretViewMsg0 = secretViewMsg0;
    this.secretViewRule1 = secretViewRule1;
    this.secretViewRule2 = secretViewRule2;
    this.secretViewRule3 = secretViewRule3;
    this.secretViewRule4 = secretViewRule4;
    this.secretViewTitle0 = secretViewTitle0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecretPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached, and its root lacks layout params
    // that a parent would have supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecretPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching afterwards by
    // hand gives the same tree placement while keeping that return value for bind.
    View root = inflater.inflate(R.layout.dialog_secret_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecretPromptBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // The eight lookups run in field order, and the first null leaves the block with id still set
    // to the failed lookup.
    missingId: {
      id = R.id.i_know_button;
      IMTextView iKnowButton = rootView.findViewById(id);
      if (iKnowButton == null) {
        break missingId;
      }

      id = R.id.secret_view_head;
      IMImageView secretViewHead = rootView.findViewById(id);
      if (secretViewHead == null) {
        break missingId;
      }

      id = R.id.secret_view_msg0;
      IMTextView secretViewMsg0 = rootView.findViewById(id);
      if (secretViewMsg0 == null) {
        break missingId;
      }

      // Example: if only secret_view_rule1 were absent, the three earlier lookups pass, and the
      // exception names secret_view_rule1; rules 2 to 4 and the title are never looked up.
      id = R.id.secret_view_rule1;
      IMTextView secretViewRule1 = rootView.findViewById(id);
      if (secretViewRule1 == null) {
        break missingId;
      }

      id = R.id.secret_view_rule2;
      IMTextView secretViewRule2 = rootView.findViewById(id);
      if (secretViewRule2 == null) {
        break missingId;
      }

      id = R.id.secret_view_rule3;
      IMTextView secretViewRule3 = rootView.findViewById(id);
      if (secretViewRule3 == null) {
        break missingId;
      }

      id = R.id.secret_view_rule4;
      IMTextView secretViewRule4 = rootView.findViewById(id);
      if (secretViewRule4 == null) {
        break missingId;
      }

      id = R.id.secret_view_title0;
      IMTextView secretViewTitle0 = rootView.findViewById(id);
      if (secretViewTitle0 == null) {
        break missingId;
      }

      // Builds the binding only after every lookup has returned non-null; the cast fails if the
      // root is not a LinearLayout.
      return new DialogSecretPromptBinding((LinearLayout) rootView, iKnowButton, secretViewHead,
          secretViewMsg0, secretViewRule1, secretViewRule2, secretViewRule3, secretViewRule4,
          secretViewTitle0);
    }
    // getResourceName gives the package:type/entry form of the failed id, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
