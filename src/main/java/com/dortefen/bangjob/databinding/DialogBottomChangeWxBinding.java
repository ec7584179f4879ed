/*
 * Maps the dialog_bottom_change_wx layout onto fields: an EditText, two ImageViews, two
 * ShapeTextViews, three TextViews and a plain View, all under a ShapeConstraintLayout root. The
 * inflate overloads create the tree and call bind. bind checks all nine ids before the private
 * constructor runs, so a caller holding an instance can use every field without null checks.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class DialogBottomChangeWxBinding implements ViewBinding {
  /**
   * The root is a ShapeConstraintLayout, which is also the type bind casts the given view to.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final ShapeTextView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine is declared as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * The constructor is private and is called from bind once every one of the nine lookups has
   * returned a view.
   */
  private DialogBottomChangeWxBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull TextView tvDes, @NonNull ShapeTextView tvLeft, @NonNull ShapeTextView tvRight,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.tvDes = tvDes;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Exposes the root as a ShapeConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static DialogBottomChangeWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChangeWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView attaches the root instead when requested. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_change_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is found with findViewById on rootView, which also searches its descendants.
   */
  @NonNull
  public static DialogBottomChangeWxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The ids in this layout are camelCase, so each field name is the same as its id name. For
    // example, if tvRight is missing, the first five lookups succeed, id holds R.id.tvRight at the
    // break, and tvTips, tvTitle and vLine are skipped.
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      ShapeTextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      ShapeTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ShapeConstraintLayout, even if
      // all nine children were found.
      return new DialogBottomChangeWxBinding((ShapeConstraintLayout) rootView, etContent, ivClear,
          ivClose, tvDes, tvLeft, tvRight, tvTips, tvTitle, vLine);
    }
    // Reached only by a break. The remaining id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
