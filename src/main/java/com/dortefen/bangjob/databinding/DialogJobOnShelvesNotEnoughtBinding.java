/*
 * Inflates dialog_job_on_shelves_not_enought and exposes its LinearLayout root plus a Button, an
 * IMImageView and two IMTextViews. inflate builds the tree and hands it to bind, which looks up
 * the four ids in a fixed order and calls the private constructor once all are found. The first
 * missing id aborts with a NullPointerException naming it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobOnShelvesNotEnoughtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final IMTextView dialogShelvesTitleTv;

  @NonNull
  public final IMTextView text;

  private DialogJobOnShelvesNotEnoughtBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull IMImageView close, @NonNull IMTextView dialogShelvesTitleTv,
      @NonNull IMTextView text) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    this.dialogShelvesTitleTv = dialogShelvesTitleTv;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobOnShelvesNotEnoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobOnShelvesNotEnoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflated root, not the parent, is what is
    // returned and bound.
    View root = inflater.inflate(R.layout.dialog_job_on_shelves_not_enought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobOnShelvesNotEnoughtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up first, so if btn is absent the error names btn even when the other three ids are
      // also missing.
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      IMImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_shelves_title_tv;
      IMTextView dialogShelvesTitleTv = rootView.findViewById(id);
      if (dialogShelvesTitleTv == null) {
        break missingId;
      }

      id = R.id.text;
      IMTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new DialogJobOnShelvesNotEnoughtBinding((LinearLayout) rootView, btn, close,
          dialogShelvesTitleTv, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
