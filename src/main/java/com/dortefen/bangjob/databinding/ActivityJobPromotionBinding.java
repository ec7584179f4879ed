/*
 * Exposes the views of the job promotion screen: an error view, a back text view, a top
 * RecyclerView and a CustomViewPager. inflate produces R.layout.activity_job_promotion and passes
 * it to bind. bind resolves the four children in order and throws on the first absent id, so on
 * success every field is non-null. bind can also wrap a tree inflated elsewhere, as long as its
 * root is a LinearLayout holding these ids.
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

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.CustomViewPager;

public final class ActivityJobPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final IMTextView jobPromotionBackTv;

  @NonNull
  public final RecyclerView jobPromotionTopRecyclerView;

  /**
   * Typed as CustomViewPager, so the view under job_promotion_view_pager must be that class or a
   * subclass. A plain ViewPager there would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomViewPager jobPromotionViewPager;

  private ActivityJobPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorView, @NonNull IMTextView jobPromotionBackTv,
      @NonNull RecyclerView jobPromotionTopRecyclerView,
      @NonNull CustomViewPager jobPromotionViewPager) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.jobPromotionBackTv = jobPromotionBackTv;
    this.jobPromotionTopRecyclerView = jobPromotionTopRecyclerView;
    this.jobPromotionViewPager = jobPromotionViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed check one shared exit. break skips past the return
    // straight to the error path, with id still set to the failed lookup.
    missingId: {
      id = R.id.error_view;
      LinearLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.job_promotion_back_tv;
      IMTextView jobPromotionBackTv = rootView.findViewById(id);
      if (jobPromotionBackTv == null) {
        break missingId;
      }

      id = R.id.job_promotion_top_recycler_view;
      RecyclerView jobPromotionTopRecyclerView = rootView.findViewById(id);
      if (jobPromotionTopRecyclerView == null) {
        break missingId;
      }

      id = R.id.job_promotion_view_pager;
      CustomViewPager jobPromotionViewPager = rootView.findViewById(id);
      if (jobPromotionViewPager == null) {
        break missingId;
      }

      return new ActivityJobPromotionBinding((LinearLayout) rootView, errorView, jobPromotionBackTv,
          jobPromotionTopRecyclerView, jobPromotionViewPager);
    }
    // getResourceName yields a string of the form package:id/entry. If error_view is missing, for
    // example, the message ends with ":id/error_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
