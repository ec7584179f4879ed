/*
 * Binds the dialog_select_counties layout: a LinearLayout root holding three IMWheelViews, two
 * IMTextViews, a RelativeLayout, a nested LinearLayout and a plain View. inflate creates the tree
 * and always finishes in bind. bind looks up all eight views by id and builds the binding through
 * the private constructor only when none is null. The fields are final, so each binding stays tied
 * to the one tree passed to bind.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.wheelview.IMWheelView;
import com.dortefen.bangjob.R;

public final class DialogSelectCountiesBinding implements ViewBinding {
  /**
   * The top of the layout, kept private and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final IMTextView cancel;

  @NonNull
  public final IMTextView confirm;

  @NonNull
  public final View dividedLine;

  @NonNull
  public final IMWheelView firstDataWheel;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final IMWheelView secondDataWheel;

  @NonNull
  public final IMWheelView thirdDataWheel;

  /**
   * Private, so every instance is created by bind after all eight lookups have succeeded.
   */
  private DialogSelectCountiesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull IMTextView cancel, @NonNull IMTextView confirm,
      @NonNull View dividedLine, @NonNull IMWheelView firstDataWheel,
      @NonNull LinearLayout linearLayout1, @NonNull IMWheelView secondDataWheel,
      @NonNull IMWheelView thirdDataWheel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dividedLine = dividedLine;
    this.firstDataWheel = firstDataWheel;
    this.linearLayout1 = linearLayout1;
    this.secondDataWheel = secondDataWheel;
    this.thirdDataWheel = thirdDataWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; the caller adds getRoot where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root, which bind searches
    // and casts; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_select_counties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountiesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Lookups go in field order, bottom_layout first and thirdDataWheel last, and a null at any
    // step skips the rest.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      IMTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      IMTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.divided_line;
      View dividedLine = rootView.findViewById(id);
      if (dividedLine == null) {
        break missingId;
      }

      // Example: if firstDataWheel were missing, the four earlier lookups pass, id is left at
      // R.id.firstDataWheel, and the exception names it even if other wheels are missing too.
      id = R.id.firstDataWheel;
      IMWheelView firstDataWheel = rootView.findViewById(id);
      if (firstDataWheel == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.secondDataWheel;
      IMWheelView secondDataWheel = rootView.findViewById(id);
      if (secondDataWheel == null) {
        break missingId;
      }

      id = R.id.thirdDataWheel;
      IMWheelView thirdDataWheel = rootView.findViewById(id);
      if (thirdDataWheel == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogSelectCountiesBinding((LinearLayout) rootView, bottomLayout, cancel, confirm,
          dividedLine, firstDataWheel, linearLayout1, secondDataWheel, thirdDataWheel);
    }
    // Turns the failed numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
