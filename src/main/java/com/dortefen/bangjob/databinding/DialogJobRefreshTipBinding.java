/*
 * Binds the dialog_job_refresh_tip layout, a RelativeLayout root holding the close image, the
 * gorefresh, tips and title text views, the jobListview list and tipLayout. inflate builds the
 * tree and hands its root to bind, which looks up those six children by id in field order and
 * stops at the first missing one with a NullPointerException that names it. Only the private
 * constructor assigns the fields, and only bind calls it, so every field is non-null and fixed
 * once a binding exists.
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

public final class DialogJobRefreshTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final IMTextView gorefresh;

  @NonNull
  public final IMListView jobListview;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IMTextView tips;

  @NonNull
  public final IMTextView title;

  private DialogJobRefreshTipBinding(@NonNull RelativeLayout rootView, @NonNull IMImageView close,
      @NonNull IMTextView gorefresh, @NonNull IMListView jobListview,
      @NonNull LinearLayout tipLayout, @NonNull IMTextView tips, @NonNull IMTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.gorefresh = gorefresh;
    this.jobListview = jobListview;
    this.tipLayout = tipLayout;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobRefreshTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobRefreshTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so calling with true and a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_job_refresh_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobRefreshTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if close, gorefresh and job_listview are found but tip_layout is not, the block is
    // left with id equal to R.id.tip_layout, and tips and title are never searched.
    missingId: {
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

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      IMTextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      IMTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout, matching getRoot's return type.
      return new DialogJobRefreshTipBinding((RelativeLayout) rootView, close, gorefresh, jobListview,
          tipLayout, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
