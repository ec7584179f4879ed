/*
 * Ties the views of the position-select layout to typed fields, so callers reach them without
 * their own lookups. Both inflate overloads end in bind, which can also be called on a tree that
 * is already inflated. bind looks up five child views by id in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws, naming the first absent id. All
 * fields are final and set once in the private constructor, so a binding stays tied to one view
 * tree.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakUpdateViewGroup;
import com.dortefen.client.module.job.publish.R;

/**
 * Selected ViewBiding
 * Description: This is CmJobpublishPositionSelectActBinding
 */
public final class CmJobpublishPositionSelectActBinding implements ViewBinding {

  /**
   * Root of the bound tree and the value getRoot returns; it is the same view passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar jobPublishPositionHeadBar;

  @NonNull
  public final IMListView jobPublishPositionList;

  @NonNull
  public final EditText jobPublishPositionTxt;

  @NonNull
  public final IMAutoBreakUpdateViewGroup jobPublishTagContainer;

  @NonNull
  public final TextView tagContainerTitle;

  private CmJobpublishPositionSelectActBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar jobPublishPositionHeadBar, @NonNull IMListView jobPublishPositionList,
      @NonNull EditText jobPublishPositionTxt,
      @NonNull IMAutoBreakUpdateViewGroup jobPublishTagContainer,
      @NonNull TextView tagContainerTitle) {
    this.rootView = rootView;
    this.jobPublishPositionHeadBar = jobPublishPositionHeadBar;
    this.jobPublishPositionList = jobPublishPositionList;
    this.jobPublishPositionTxt = jobPublishPositionTxt;
    this.jobPublishTagContainer = jobPublishTagContainer;
    this.tagContainerTitle = tagContainerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishPositionSelectActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishPositionSelectActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params; the root joins the parent only through the addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cm_jobpublish_position_select_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishPositionSelectActBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Checks run in the order head bar, list, text field, tag container, title, so if both the
    // list and the title are missing, the error names only the list.
    missingId: {
      id = R.id.job_publish_position_headBar;
      IMHeadBar jobPublishPositionHeadBar = rootView.findViewById(id);
      if (jobPublishPositionHeadBar == null) {
        break missingId;
      }

      id = R.id.job_publish_position_list;
      IMListView jobPublishPositionList = rootView.findViewById(id);
      if (jobPublishPositionList == null) {
        break missingId;
      }

      id = R.id.job_publish_position_txt;
      EditText jobPublishPositionTxt = rootView.findViewById(id);
      if (jobPublishPositionTxt == null) {
        break missingId;
      }

      id = R.id.job_publish_tag_container;
      IMAutoBreakUpdateViewGroup jobPublishTagContainer = rootView.findViewById(id);
      if (jobPublishTagContainer == null) {
        break missingId;
      }

      id = R.id.tag_container_title;
      TextView tagContainerTitle = rootView.findViewById(id);
      if (tagContainerTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type passes all five
      // lookups and then fails here with ClassCastException.
      return new CmJobpublishPositionSelectActBinding((LinearLayout) rootView,
          jobPublishPositionHeadBar, jobPublishPositionList, jobPublishPositionTxt,
          jobPublishTagContainer, tagContainerTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" text, so the message
    // names the view by its layout id, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
