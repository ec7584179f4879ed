/*
 * Gives typed, non-null access to the seven views of a guide dialog layout rooted in a
 * RelativeLayout: a close image, a title image, title and content text, left and right text views
 * and a tip layout. inflate builds the tree and passes its root to bind. bind resolves the ids in
 * declaration order and returns a binding only when all seven exist; otherwise it throws, naming
 * the first absent id.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkDialogCommGudieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView jobAuthClose;

  @NonNull
  public final IMTextView jobAuthContent;

  @NonNull
  public final IMTextView jobAuthTitle;

  @NonNull
  public final IMTextView jobLeftTv;

  @NonNull
  public final IMTextView jobRightTv;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IMImageView titleImg;

  /**
   * Private; every instance comes from bind, so no field is ever null.
   */
  private ClientFrameworkDialogCommGudieBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView jobAuthClose, @NonNull IMTextView jobAuthContent,
      @NonNull IMTextView jobAuthTitle, @NonNull IMTextView jobLeftTv,
      @NonNull IMTextView jobRightTv, @NonNull LinearLayout tipLayout,
      @NonNull IMImageView titleImg) {
    this.rootView = rootView;
    this.jobAuthClose = jobAuthClose;
    this.jobAuthContent = jobAuthContent;
    this.jobAuthTitle = jobAuthTitle;
    this.jobLeftTv = jobLeftTv;
    this.jobRightTv = jobRightTv;
    this.tipLayout = tipLayout;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkDialogCommGudieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container-derived LayoutParams until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkDialogCommGudieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually means the result is always the layout root,
    // whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.client_framework_dialog_comm_gudie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkDialogCommGudieBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Example: if only title_img is missing, six lookups pass and id ends as R.id.title_img. The
    // break then skips the constructor, so the exception names title_img.
    missingId: {
      id = R.id.job_auth_close;
      IMImageView jobAuthClose = rootView.findViewById(id);
      if (jobAuthClose == null) {
        break missingId;
      }

      id = R.id.job_auth_content;
      IMTextView jobAuthContent = rootView.findViewById(id);
      if (jobAuthContent == null) {
        break missingId;
      }

      id = R.id.job_auth_title;
      IMTextView jobAuthTitle = rootView.findViewById(id);
      if (jobAuthTitle == null) {
        break missingId;
      }

      id = R.id.job_left_tv;
      IMTextView jobLeftTv = rootView.findViewById(id);
      if (jobLeftTv == null) {
        break missingId;
      }

      id = R.id.job_right_tv;
      IMTextView jobRightTv = rootView.findViewById(id);
      if (jobRightTv == null) {
        break missingId;
      }

      // tip_layout is looked up after the text views, so a tree missing both job_right_tv and
      // tip_layout reports only job_right_tv.
      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_img;
      IMImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new ClientFrameworkDialogCommGudieBinding((RelativeLayout) rootView, jobAuthClose,
          jobAuthContent, jobAuthTitle, jobLeftTv, jobRightTv, tipLayout, titleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
