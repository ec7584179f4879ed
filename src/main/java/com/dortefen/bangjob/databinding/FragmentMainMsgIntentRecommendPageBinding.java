/*
 * Binds the recommend page layout, whose root is a FrameLayout, and exposes thirteen child views:
 * a pull-to-refresh list, a filter component, a rich web view, titles, and the error and no-data
 * layouts with their text and button. The inflate overloads create the tree and delegate to bind.
 * bind resolves each id beneath the root in a fixed order and builds the object only when all
 * thirteen are present. A missing view stops binding with a NullPointerException carrying the
 * resource name of the first absent id. The references are set once, so a new root view needs a
 * new binding.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class FragmentMainMsgIntentRecommendPageBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout emptyBusinessLayout;

  @NonNull
  public final LinearLayout fragmentRecommendAuthContainer;

  @NonNull
  public final ImageView fragmentRecommendSubtitle;

  @NonNull
  public final TextView fragmentRecommendTitle;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final RichWebView resumeDownloadWebview;

  @NonNull
  public final LinearLayout resumeRecommendErrorLayout;

  @NonNull
  public final LinearLayout resumeRecommendNoDataLayout;

  @NonNull
  public final IMExFilterComponent resumefilter;

  @NonNull
  public final TextView tvNoDataContent;

  @NonNull
  public final ShapeTextView tvNoDataStvBtn;

  @NonNull
  public final TextView tvNoDataTitle;

  /**
   * Parameters follow the order in which bind finds the views. Adding a view to the layout means
   * adding a field, a parameter here and a lookup in bind, or the new view stays unreachable
   * through this class.
   */
  private FragmentMainMsgIntentRecommendPageBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout emptyBusinessLayout,
      @NonNull LinearLayout fragmentRecommendAuthContainer,
      @NonNull ImageView fragmentRecommendSubtitle, @NonNull TextView fragmentRecommendTitle,
      @NonNull PullToRefreshListView listview, @NonNull RichWebView resumeDownloadWebview,
      @NonNull LinearLayout resumeRecommendErrorLayout,
      @NonNull LinearLayout resumeRecommendNoDataLayout, @NonNull IMExFilterComponent resumefilter,
      @NonNull TextView tvNoDataContent, @NonNull ShapeTextView tvNoDataStvBtn,
      @NonNull TextView tvNoDataTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.emptyBusinessLayout = emptyBusinessLayout;
    this.fragmentRecommendAuthContainer = fragmentRecommendAuthContainer;
    this.fragmentRecommendSubtitle = fragmentRecommendSubtitle;
    this.fragmentRecommendTitle = fragmentRecommendTitle;
    this.listview = listview;
    this.resumeDownloadWebview = resumeDownloadWebview;
    this.resumeRecommendErrorLayout = resumeRecommendErrorLayout;
    this.resumeRecommendNoDataLayout = resumeRecommendNoDataLayout;
    this.resumefilter = resumefilter;
    this.tvNoDataContent = tvNoDataContent;
    this.tvNoDataStvBtn = tvNoDataStvBtn;
    this.tvNoDataTitle = tvNoDataTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored by the inflater, so the caller must
   * supply layout params when it adds the returned root to a container.
   */
  @NonNull
  public static FragmentMainMsgIntentRecommendPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgIntentRecommendPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root view itself, not the parent, is what bind
    // receives. Passing the parent still lets the inflater build layout params for it. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_msg_intent_recommend_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgIntentRecommendPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // Example: if listview is the only absent view, the five lookups before it succeed. id is left
    // holding R.id.listview when the break runs, and the exception message ends with that id's
    // name in package:id/entry form.
    missingId: {
      id = R.id.bottom_layout;
      // findViewById searches the root and all of its descendants, so a view nested at any depth
      // is found, and the first match is the one used if an id repeats.
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.empty_business_layout;
      RelativeLayout emptyBusinessLayout = rootView.findViewById(id);
      if (emptyBusinessLayout == null) {
        break missingId;
      }

      id = R.id.fragment_recommend_auth_container;
      LinearLayout fragmentRecommendAuthContainer = rootView.findViewById(id);
      if (fragmentRecommendAuthContainer == null) {
        break missingId;
      }

      id = R.id.fragment_recommend_subtitle;
      ImageView fragmentRecommendSubtitle = rootView.findViewById(id);
      if (fragmentRecommendSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_recommend_title;
      TextView fragmentRecommendTitle = rootView.findViewById(id);
      if (fragmentRecommendTitle == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.resume_download_webview;
      RichWebView resumeDownloadWebview = rootView.findViewById(id);
      if (resumeDownloadWebview == null) {
        break missingId;
      }

      id = R.id.resume_recommend_error_layout;
      LinearLayout resumeRecommendErrorLayout = rootView.findViewById(id);
      if (resumeRecommendErrorLayout == null) {
        break missingId;
      }

      id = R.id.resume_recommend_no_data_layout;
      LinearLayout resumeRecommendNoDataLayout = rootView.findViewById(id);
      if (resumeRecommendNoDataLayout == null) {
        break missingId;
      }

      id = R.id.resumefilter;
      IMExFilterComponent resumefilter = rootView.findViewById(id);
      if (resumefilter == null) {
        break missingId;
      }

      id = R.id.tv_no_data_content;
      TextView tvNoDataContent = rootView.findViewById(id);
      if (tvNoDataContent == null) {
        break missingId;
      }

      id = R.id.tv_no_data_stv_btn;
      ShapeTextView tvNoDataStvBtn = rootView.findViewById(id);
      if (tvNoDataStvBtn == null) {
        break missingId;
      }

      id = R.id.tv_no_data_title;
      TextView tvNoDataTitle = rootView.findViewById(id);
      if (tvNoDataTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root element to be a FrameLayout; a different root type
      // fails here with ClassCastException.
      return new FragmentMainMsgIntentRecommendPageBinding((FrameLayout) rootView, bottomLayout,
          emptyBusinessLayout, fragmentRecommendAuthContainer, fragmentRecommendSubtitle,
          fragmentRecommendTitle, listview, resumeDownloadWebview, resumeRecommendErrorLayout,
          resumeRecommendNoDataLayout, resumefilter, tvNoDataContent, tvNoDataStvBtn,
          tvNoDataTitle);
    }
    // Reached only through a break, so id still holds the id whose lookup failed. getResourceName
    // throws Resources.NotFoundException for an id unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
