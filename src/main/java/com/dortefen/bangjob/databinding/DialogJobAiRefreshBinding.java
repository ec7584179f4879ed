/*
 * Binds the dialog_job_ai_refresh layout, rooted at a RelativeLayout, to five typed children: a
 * close image, two text views, an IMListView and a LinearLayout. Inflation and lookup follow one
 * path. inflate builds the tree, and bind checks each id in order. It either returns a binding
 * holding the found views or throws, naming the first missing one.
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

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobAiRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final IMTextView gorefresh;

  /**
   * Stored only as a reference; nothing in this binding sets an adapter or items on the list view.
   */
  @NonNull
  public final IMListView jobListview;

  @NonNull
  public final IMTextView position;

  @NonNull
  public final LinearLayout tipLayout;

  private DialogJobAiRefreshBinding(@NonNull RelativeLayout rootView, @NonNull IMImageView close,
      @NonNull IMTextView gorefresh, @NonNull IMListView jobListview, @NonNull IMTextView position,
      @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.close = close;
    this.gorefresh = gorefresh;
    this.jobListview = jobListview;
    this.position = position;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobAiRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root is not in any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobAiRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_job_ai_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobAiRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // close is also an id in other layouts. bind searches only inside rootView, so the same id
      // in another layout does not interfere.
      id = R.id.close;
      IMImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gorefresh;
      IMTextView gorefresh = rootView.findViewById(id);
      if (gorefresh == null) {
        break missingId;
      }

      id = R.id.job_listview;
      IMListView jobListview = rootView.findViewById(id);
      if (jobListview == null) {
        break missingId;
      }

      id = R.id.position;
      IMTextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires a RelativeLayout root.
      return new DialogJobAiRefreshBinding((RelativeLayout) rootView, close, gorefresh, jobListview,
          position, tipLayout);
    }
    // For example, a layout without tip_layout yields a message ending in id/tip_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
