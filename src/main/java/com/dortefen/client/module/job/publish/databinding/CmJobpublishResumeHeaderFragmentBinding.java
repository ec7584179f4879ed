/*
 * Holds typed references to the five views of the cm_jobpublish_resume_header_fragment layout: a
 * LinearLayout root with a divider and four IMTextView children. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass a view tree that already
 * exists straight to bind. bind looks up each child by id in a fixed order. It then either builds
 * the binding or throws, naming the first id it could not find, and once built every final field
 * points at a view inside that same root.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishResumeHeaderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View publishResumeHeaderDivider;

  @NonNull
  public final IMTextView publishResumeMsg;

  @NonNull
  public final IMTextView publishResumeTitle;

  @NonNull
  public final IMTextView tvSubTitle;

  @NonNull
  public final IMTextView txtResult;

  private CmJobpublishResumeHeaderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View publishResumeHeaderDivider, @NonNull IMTextView publishResumeMsg,
      @NonNull IMTextView publishResumeTitle, @NonNull IMTextView tvSubTitle,
      @NonNull IMTextView txtResult) {
    this.rootView = rootView;
    this.publishResumeHeaderDivider = publishResumeHeaderDivider;
    this.publishResumeMsg = publishResumeMsg;
    this.publishResumeTitle = publishResumeTitle;
    this.tvSubTitle = tvSubTitle;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishResumeHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishResumeHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params from the root's layout attributes. Attaching
    // is left to the addView call below so that bind receives the inflated root itself; an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.cm_jobpublish_resume_header_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishResumeHeaderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // still holds the id that failed. For example, if the title is absent, id equals
    // R.id.publish_resume_title when the block exits.
    missingId: {
      id = R.id.publish_resume_header_divider;
      View publishResumeHeaderDivider = rootView.findViewById(id);
      if (publishResumeHeaderDivider == null) {
        break missingId;
      }

      id = R.id.publish_resume_msg;
      IMTextView publishResumeMsg = rootView.findViewById(id);
      if (publishResumeMsg == null) {
        break missingId;
      }

      id = R.id.publish_resume_title;
      IMTextView publishResumeTitle = rootView.findViewById(id);
      if (publishResumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      IMTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.txtResult;
      IMTextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout. A root of another type
      // throws ClassCastException here even though every child was found.
      return new CmJobpublishResumeHeaderFragmentBinding((LinearLayout) rootView,
          publishResumeHeaderDivider, publishResumeMsg, publishResumeTitle, tvSubTitle, txtResult);
    }
    // getResourceName gives the full resource name of the failing id, so the message names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
