/*
 * Holds typed references to the fifteen child views of the dialog_job_guide_quick_show layout,
 * which sits under a LinearLayout root: text views, two image views and a RecyclerView. A caller
 * either inflates through one of the inflate overloads or passes an existing view to bind. Both
 * paths end in bind, which checks every ID in a fixed order and builds the binding only if all are
 * found. The binding keeps nothing but these view references and never changes the views itself.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobGuideQuickShowBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot. bind casts the given root to LinearLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and set once in the private constructor. Only bind calls that
   * constructor, and only after every lookup returned non-null, so no field is null in a built
   * binding.
   */
  @NonNull
  public final IMTextView jobGuideQuickBuyTv;

  @NonNull
  public final IMTextView jobGuideQuickCategoryTv;

  @NonNull
  public final IMImageView jobGuideQuickCloseImg;

  @NonNull
  public final IMImageView jobGuideQuickIcon;

  @NonNull
  public final IMTextView jobGuideQuickMoreTv;

  /**
   * The only child typed as a RecyclerView. It is stored as found, and no adapter or layout
   * manager is set on it here.
   */
  @NonNull
  public final RecyclerView jobGuideQuickOrderRecycler;

  @NonNull
  public final IMTextView jobGuideQuickPositionNumTv;

  @NonNull
  public final IMTextView jobGuideQuickPositionTitleTv;

  @NonNull
  public final IMTextView jobGuideQuickPrivacyTv;

  @NonNull
  public final IMTextView jobGuideQuickPullNumTv;

  @NonNull
  public final IMTextView jobGuideQuickPullTitleTv;

  @NonNull
  public final IMTextView jobGuideQuickQuestionTv;

  @NonNull
  public final IMTextView jobGuideQuickSelectTv;

  @NonNull
  public final IMTextView jobGuideQuickSubtitleTv;

  @NonNull
  public final IMTextView jobGuideQuickTitleTv;

  /**
   * Private, so bind is the single way to create an instance. The arguments arrive in the order
   * bind looks them up. Swapping two IMTextView parameters would still compile but would put views
   * in the wrong fields.
   */
  private DialogJobGuideQuickShowBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobGuideQuickBuyTv, @NonNull IMTextView jobGuideQuickCategoryTv,
      @NonNull IMImageView jobGuideQuickCloseImg, @NonNull IMImageView jobGuideQuickIcon,
      @NonNull IMTextView jobGuideQuickMoreTv, @NonNull RecyclerView jobGuideQuickOrderRecycler,
      @NonNull IMTextView jobGuideQuickPositionNumTv,
      @NonNull IMTextView jobGuideQuickPositionTitleTv, @NonNull IMTextView jobGuideQuickPrivacyTv,
      @NonNull IMTextView jobGuideQuickPullNumTv, @NonNull IMTextView jobGuideQuickPullTitleTv,
      @NonNull IMTextView jobGuideQuickQuestionTv, @NonNull IMTextView jobGuideQuickSelectTv,
      @NonNull IMTextView jobGuideQuickSubtitleTv, @NonNull IMTextView jobGuideQuickTitleTv) {
    this.rootView = rootView;
    this.jobGuideQuickBuyTv = jobGuideQuickBuyTv;
    this.jobGuideQuickCategoryTv = jobGuideQuickCategoryTv;
    this.jobGuideQuickCloseImg = jobGuideQuickCloseImg;
    this.jobGuideQuickIcon = jobGuideQuickIcon;
    this.jobGuideQuickMoreTv = jobGuideQuickMoreTv;
    this.jobGuideQuickOrderRecycler = jobGuideQuickOrderRecycler;
    this.jobGuideQuickPositionNumTv = jobGuideQuickPositionNumTv;
    this.jobGuideQuickPositionTitleTv = jobGuideQuickPositionTitleTv;
    this.jobGuideQuickPrivacyTv = jobGuideQuickPrivacyTv;
    this.jobGuideQuickPullNumTv = jobGuideQuickPullNumTv;
    this.jobGuideQuickPullTitleTv = jobGuideQuickPullTitleTv;
    this.jobGuideQuickQuestionTv = jobGuideQuickQuestionTv;
    this.jobGuideQuickSelectTv = jobGuideQuickSelectTv;
    this.jobGuideQuickSubtitleTv = jobGuideQuickSubtitleTv;
    this.jobGuideQuickTitleTv = jobGuideQuickTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobGuideQuickShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobGuideQuickShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root without adding it.
    View root = inflater.inflate(R.layout.dialog_job_guide_quick_show, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobGuideQuickShowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step stores the next ID before searching, so the step order decides which missing view
    // is reported when several are absent. findViewById searches the root and all of its
    // descendants.
    missingId: {
      id = R.id.job_guide_quick_buy_tv;
      IMTextView jobGuideQuickBuyTv = rootView.findViewById(id);
      if (jobGuideQuickBuyTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_category_tv;
      IMTextView jobGuideQuickCategoryTv = rootView.findViewById(id);
      if (jobGuideQuickCategoryTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_close_img;
      IMImageView jobGuideQuickCloseImg = rootView.findViewById(id);
      if (jobGuideQuickCloseImg == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_icon;
      IMImageView jobGuideQuickIcon = rootView.findViewById(id);
      if (jobGuideQuickIcon == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_more_tv;
      IMTextView jobGuideQuickMoreTv = rootView.findViewById(id);
      if (jobGuideQuickMoreTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_order_recycler;
      // Like every lookup here, the result is assigned to the declared type, so a view with this
      // ID but another class throws ClassCastException instead of breaking out.
      RecyclerView jobGuideQuickOrderRecycler = rootView.findViewById(id);
      if (jobGuideQuickOrderRecycler == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_position_num_tv;
      IMTextView jobGuideQuickPositionNumTv = rootView.findViewById(id);
      if (jobGuideQuickPositionNumTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_position_title_tv;
      IMTextView jobGuideQuickPositionTitleTv = rootView.findViewById(id);
      if (jobGuideQuickPositionTitleTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_privacy_tv;
      IMTextView jobGuideQuickPrivacyTv = rootView.findViewById(id);
      if (jobGuideQuickPrivacyTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_pull_num_tv;
      IMTextView jobGuideQuickPullNumTv = rootView.findViewById(id);
      if (jobGuideQuickPullNumTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_pull_title_tv;
      IMTextView jobGuideQuickPullTitleTv = rootView.findViewById(id);
      if (jobGuideQuickPullTitleTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_question_tv;
      IMTextView jobGuideQuickQuestionTv = rootView.findViewById(id);
      if (jobGuideQuickQuestionTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_select_tv;
      IMTextView jobGuideQuickSelectTv = rootView.findViewById(id);
      if (jobGuideQuickSelectTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_subtitle_tv;
      IMTextView jobGuideQuickSubtitleTv = rootView.findViewById(id);
      if (jobGuideQuickSubtitleTv == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_title_tv;
      IMTextView jobGuideQuickTitleTv = rootView.findViewById(id);
      if (jobGuideQuickTitleTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the layout root is another type. It runs after the lookups, so a
      // missing child is reported first.
      return new DialogJobGuideQuickShowBinding((LinearLayout) rootView, jobGuideQuickBuyTv,
          jobGuideQuickCategoryTv, jobGuideQuickCloseImg, jobGuideQuickIcon, jobGuideQuickMoreTv,
          jobGuideQuickOrderRecycler, jobGuideQuickPositionNumTv, jobGuideQuickPositionTitleTv,
          jobGuideQuickPrivacyTv, jobGuideQuickPullNumTv, jobGuideQuickPullTitleTv,
          jobGuideQuickQuestionTv, jobGuideQuickSelectTv, jobGuideQuickSubtitleTv,
          jobGuideQuickTitleTv);
    }
    // getResourceName turns the failed ID into its full resource name. A missing close image, for
    // example, yields a name ending in id/job_guide_quick_close_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
