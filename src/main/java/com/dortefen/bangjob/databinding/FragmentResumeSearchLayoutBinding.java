/*
 * Gives typed access to the views of the fragment_resume_search_layout layout, whose root is an
 * IMScrollView holding hot-label and recent-search cell groups, their captions, and skip and count
 * texts. inflate creates the tree and passes its root to bind. bind resolves each child id in
 * declaration order and stops at the first absent one with a NullPointerException naming it. The
 * scroll view field is not looked up but taken from the root itself, so it and getRoot return the
 * same object. Instances come only from bind, so each field is non-null once constructed.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.R;

public final class FragmentResumeSearchLayoutBinding implements ViewBinding {
  /**
   * Same object as jobResumeResourceSrcollview; bind casts the root to IMScrollView for both.
   */
  @NonNull
  private final IMScrollView rootView;

  @NonNull
  public final CellViewGroup jobHotLabel;

  @NonNull
  public final IMTextView jobHotLabelText;

  @NonNull
  public final IMTextView jobLabelNormalSkip;

  @NonNull
  public final IMTextView jobRecentSearchDefault;

  @NonNull
  public final CellViewGroup jobRecentSearchLabel;

  @NonNull
  public final IMTextView jobRecentSearchText;

  @NonNull
  public final IMTextView jobResumeResourceCount;

  /**
   * Not found by id but set to the root view, so changing the layout's root type makes the casts
   * in bind fail with a ClassCastException rather than a missing-id error.
   */
  @NonNull
  public final IMScrollView jobResumeResourceSrcollview;

  @NonNull
  public final IMTextView skipBuyResume;

  private FragmentResumeSearchLayoutBinding(@NonNull IMScrollView rootView,
      @NonNull CellViewGroup jobHotLabel, @NonNull IMTextView jobHotLabelText,
      @NonNull IMTextView jobLabelNormalSkip, @NonNull IMTextView jobRecentSearchDefault,
      @NonNull CellViewGroup jobRecentSearchLabel, @NonNull IMTextView jobRecentSearchText,
      @NonNull IMTextView jobResumeResourceCount, @NonNull IMScrollView jobResumeResourceSrcollview,
      @NonNull IMTextView skipBuyResume) {
    this.rootView = rootView;
    this.jobHotLabel = jobHotLabel;
    this.jobHotLabelText = jobHotLabelText;
    this.jobLabelNormalSkip = jobLabelNormalSkip;
    this.jobRecentSearchDefault = jobRecentSearchDefault;
    this.jobRecentSearchLabel = jobRecentSearchLabel;
    this.jobRecentSearchText = jobRecentSearchText;
    this.jobResumeResourceCount = jobResumeResourceCount;
    this.jobResumeResourceSrcollview = jobResumeResourceSrcollview;
    this.skipBuyResume = skipBuyResume;
  }

  @Override
  @NonNull
  public IMScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only derives the root's layout params from parent;
    // attaching is done separately below, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_resume_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeSearchLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the first view that was not found.
    int id;
    missingId: {
      id = R.id.job_hot_label;
      CellViewGroup jobHotLabel = rootView.findViewById(id);
      if (jobHotLabel == null) {
        break missingId;
      }

      id = R.id.job_hot_label_text;
      IMTextView jobHotLabelText = rootView.findViewById(id);
      if (jobHotLabelText == null) {
        break missingId;
      }

      id = R.id.job_label_normal_skip;
      IMTextView jobLabelNormalSkip = rootView.findViewById(id);
      if (jobLabelNormalSkip == null) {
        break missingId;
      }

      id = R.id.job_recent_search_default;
      IMTextView jobRecentSearchDefault = rootView.findViewById(id);
      if (jobRecentSearchDefault == null) {
        break missingId;
      }

      id = R.id.job_recent_search_label;
      CellViewGroup jobRecentSearchLabel = rootView.findViewById(id);
      if (jobRecentSearchLabel == null) {
        break missingId;
      }

      id = R.id.job_recent_search_text;
      IMTextView jobRecentSearchText = rootView.findViewById(id);
      if (jobRecentSearchText == null) {
        break missingId;
      }

      id = R.id.job_resume_resource_count;
      IMTextView jobResumeResourceCount = rootView.findViewById(id);
      if (jobResumeResourceCount == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no null check is needed; id keeps its
      // previous value until skip_buy_resume is assigned on the next step.
      IMScrollView jobResumeResourceSrcollview = (IMScrollView) rootView;

      id = R.id.skip_buy_resume;
      IMTextView skipBuyResume = rootView.findViewById(id);
      if (skipBuyResume == null) {
        break missingId;
      }

      return new FragmentResumeSearchLayoutBinding((IMScrollView) rootView, jobHotLabel,
          jobHotLabelText, jobLabelNormalSkip, jobRecentSearchDefault, jobRecentSearchLabel,
          jobRecentSearchText, jobResumeResourceCount, jobResumeResourceSrcollview, skipBuyResume);
    }
    // Reached only by a break; for example, if skip_buy_resume is the sole absent view, all
    // earlier checks pass and the message names skip_buy_resume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
