/*
 * Holds direct references to the views of the resume search screen layout. The root is a
 * RelativeLayout containing a header bar, a search field, a city label, back and clear icons, a
 * search button and three frame containers. An instance comes from inflate, which inflates the
 * layout and passes the root to bind, or from bind on a view that is already inflated. bind looks
 * up every view by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. As a result, a constructed binding never holds a null field. All fields are final
 * and set once in the private constructor.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityJobResumeSearchLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView searchResumeEditRemove;

  @NonNull
  public final FrameLayout searchResumeFilterContiner;

  @NonNull
  public final LinearLayout searchResumeHeadbar;

  @NonNull
  public final IMImageView searchResumeHeadbarBack;

  @NonNull
  public final IMTextView searchResumeHeadbarCity;

  @NonNull
  public final EditText searchResumeHeadbarEt;

  @NonNull
  public final Button searchResumeHeadbarSearch;

  @NonNull
  public final FrameLayout searchResumeImagenationContiner;

  @NonNull
  public final FrameLayout searchResumeLabelContiner;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatusbar;

  /**
   * Private, so instances are created only by bind after every argument has been checked for null.
   */
  private ActivityJobResumeSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView searchResumeEditRemove, @NonNull FrameLayout searchResumeFilterContiner,
      @NonNull LinearLayout searchResumeHeadbar, @NonNull IMImageView searchResumeHeadbarBack,
      @NonNull IMTextView searchResumeHeadbarCity, @NonNull EditText searchResumeHeadbarEt,
      @NonNull Button searchResumeHeadbarSearch,
      @NonNull FrameLayout searchResumeImagenationContiner,
      @NonNull FrameLayout searchResumeLabelContiner, @NonNull View viewStatusbar) {
    this.rootView = rootView;
    this.searchResumeEditRemove = searchResumeEditRemove;
    this.searchResumeFilterContiner = searchResumeFilterContiner;
    this.searchResumeHeadbar = searchResumeHeadbar;
    this.searchResumeHeadbarBack = searchResumeHeadbarBack;
    this.searchResumeHeadbarCity = searchResumeHeadbarCity;
    this.searchResumeHeadbarEt = searchResumeHeadbarEt;
    this.searchResumeHeadbarSearch = searchResumeHeadbarSearch;
    this.searchResumeImagenationContiner = searchResumeImagenationContiner;
    this.searchResumeLabelContiner = searchResumeLabelContiner;
    this.viewStatusbar = viewStatusbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobResumeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobResumeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root as the layout
    // root. Passing true to inflate would return the parent instead, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_job_resume_search_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobResumeSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching. A break therefore leaves id naming the
    // view that was not found, while the success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.search_resume_edit_remove;
      IMImageView searchResumeEditRemove = rootView.findViewById(id);
      if (searchResumeEditRemove == null) {
        break missingId;
      }

      id = R.id.search_resume_filter_continer;
      FrameLayout searchResumeFilterContiner = rootView.findViewById(id);
      if (searchResumeFilterContiner == null) {
        break missingId;
      }

      id = R.id.search_resume_headbar;
      LinearLayout searchResumeHeadbar = rootView.findViewById(id);
      if (searchResumeHeadbar == null) {
        break missingId;
      }

      id = R.id.search_resume_headbar_back;
      IMImageView searchResumeHeadbarBack = rootView.findViewById(id);
      if (searchResumeHeadbarBack == null) {
        break missingId;
      }

      id = R.id.search_resume_headbar_city;
      IMTextView searchResumeHeadbarCity = rootView.findViewById(id);
      if (searchResumeHeadbarCity == null) {
        break missingId;
      }

      id = R.id.search_resume_headbar_et;
      EditText searchResumeHeadbarEt = rootView.findViewById(id);
      if (searchResumeHeadbarEt == null) {
        break missingId;
      }

      id = R.id.search_resume_headbar_search;
      Button searchResumeHeadbarSearch = rootView.findViewById(id);
      if (searchResumeHeadbarSearch == null) {
        break missingId;
      }

      id = R.id.search_resume_imagenation_continer;
      FrameLayout searchResumeImagenationContiner = rootView.findViewById(id);
      if (searchResumeImagenationContiner == null) {
        break missingId;
      }

      id = R.id.search_resume_label_continer;
      FrameLayout searchResumeLabelContiner = rootView.findViewById(id);
      if (searchResumeLabelContiner == null) {
        break missingId;
      }

      id = R.id.view_statusbar;
      View viewStatusbar = rootView.findViewById(id);
      if (viewStatusbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityJobResumeSearchLayoutBinding((RelativeLayout) rootView,
          searchResumeEditRemove, searchResumeFilterContiner, searchResumeHeadbar,
          searchResumeHeadbarBack, searchResumeHeadbarCity, searchResumeHeadbarEt,
          searchResumeHeadbarSearch, searchResumeImagenationContiner, searchResumeLabelContiner,
          viewStatusbar);
    }
    // The numeric id is turned into its full resource name for the message, in the form
    // package:id/name, for example one ending in id/view_statusbar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
