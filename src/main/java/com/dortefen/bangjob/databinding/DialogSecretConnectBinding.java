/*
 * Binds the dialog_secret_connect layout, a LinearLayout root holding six IMTextViews. Creation
 * flows from either inflate overload into bind, which resolves each text view by id and passes
 * them, with the cast root, to the private constructor. There is no other way to build an
 * instance. The stored references are final, so the binding stays tied to the tree it was read
 * from.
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

public final class DialogSecretConnectBinding implements ViewBinding {
  /**
   * Declared as LinearLayout so that getRoot can return that type; the cast in bind enforces it at
   * runtime.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView iKnowButton;

  @NonNull
  public final IMTextView secretView2Msg1;

  @NonNull
  public final IMTextView secretView2Msg2;

  @NonNull
  public final IMTextView secretViewMsg0;

  @NonNull
  public final IMTextView secretViewMsg1;

  @NonNull
  public final IMTextView secretViewTitle0;

  private DialogSecretConnectBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView iKnowButton, @NonNull IMTextView secretView2Msg1,
      @NonNull IMTextView secretView2Msg2, @NonNull IMTextView secretViewMsg0,
      @NonNull IMTextView secretViewMsg1, @NonNull IMTextView secretViewTitle0) {
    this.rootView = rootView;
    this.iKnowButton = iKnowButton;
    this.secretView2Msg1 = secretView2Msg1;
    this.secretView2Msg2 = secretView2Msg2;
    this.secretViewMsg0 = secretViewMsg0;
    this.secretViewMsg1 = secretViewMsg1;
    this.secretViewTitle0 = secretViewTitle0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecretConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller places getRoot into a
    // window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecretConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root and not the parent, so bind
    // receives the right view to search and cast.
    View root = inflater.inflate(R.layout.dialog_secret_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecretConnectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // exception code, with id still naming that lookup.
    missingId: {
      id = R.id.i_know_button;
      IMTextView iKnowButton = rootView.findViewById(id);
      if (iKnowButton == null) {
        break missingId;
      }

      id = R.id.secret_view2_msg1;
      IMTextView secretView2Msg1 = rootView.findViewById(id);
      if (secretView2Msg1 == null) {
        break missingId;
      }

      id = R.id.secret_view2_msg2;
      IMTextView secretView2Msg2 = rootView.findViewById(id);
      if (secretView2Msg2 == null) {
        break missingId;
      }

      id = R.id.secret_view_msg0;
      IMTextView secretViewMsg0 = rootView.findViewById(id);
      if (secretViewMsg0 == null) {
        break missingId;
      }

      id = R.id.secret_view_msg1;
      IMTextView secretViewMsg1 = rootView.findViewById(id);
      if (secretViewMsg1 == null) {
        break missingId;
      }

      id = R.id.secret_view_title0;
      IMTextView secretViewTitle0 = rootView.findViewById(id);
      if (secretViewTitle0 == null) {
        break missingId;
      }

      // All six lookups have passed here; if the root is not a LinearLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      return new DialogSecretConnectBinding((LinearLayout) rootView, iKnowButton, secretView2Msg1,
          secretView2Msg2, secretViewMsg0, secretViewMsg1, secretViewTitle0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
