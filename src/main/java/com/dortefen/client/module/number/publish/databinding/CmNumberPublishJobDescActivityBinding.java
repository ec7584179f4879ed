/*
 * Binds the views of the job description screen layout into typed fields, including the custom
 * ScrollEditText, HeadBar and GroupAutoBreakView widgets. Inflation builds the tree from the
 * layout resource and always finishes in bind. bind checks eleven ids in a fixed order, from the
 * edit field to wordsNumberMax, and stops at the first missing one. Because the private
 * constructor is reached only after every check passes, each public field is non-null for any
 * instance a caller obtains.
 */
package com.dortefen.client.module.number.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.view.widgets.GroupAutoBreakView;
import com.dortefen.client.module.number.publish.view.widgets.HeadBar;
import com.dortefen.client.module.number.publish.view.widgets.ScrollEditText;

public final class CmNumberPublishJobDescActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so the layout root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollEditText jobJiJianPublishInfoEdit;

  @NonNull
  public final Button jobJiJianPublishInfoSure;

  @NonNull
  public final HeadBar jobJiJianPublishJobInfoHeadbar;

  @NonNull
  public final TextView jobPublishTip;

  @NonNull
  public final LinearLayout llDesTagRoot;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final GroupAutoBreakView tagContent;

  @NonNull
  public final TextView tvPublishDescribeTemplateTip;

  @NonNull
  public final TextView useTemplate;

  @NonNull
  public final TextView wordsNumber;

  @NonNull
  public final TextView wordsNumberMax;

  /**
   * Private so that bind, which verifies every view first, is the only way to build an instance;
   * the argument order matches the lookup order in bind.
   */
  private CmNumberPublishJobDescActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollEditText jobJiJianPublishInfoEdit, @NonNull Button jobJiJianPublishInfoSure,
      @NonNull HeadBar jobJiJianPublishJobInfoHeadbar, @NonNull TextView jobPublishTip,
      @NonNull LinearLayout llDesTagRoot, @NonNull ScrollView svContainer,
      @NonNull GroupAutoBreakView tagContent, @NonNull TextView tvPublishDescribeTemplateTip,
      @NonNull TextView useTemplate, @NonNull TextView wordsNumber,
      @NonNull TextView wordsNumberMax) {
    this.rootView = rootView;
    this.jobJiJianPublishInfoEdit = jobJiJianPublishInfoEdit;
    this.jobJiJianPublishInfoSure = jobJiJianPublishInfoSure;
    this.jobJiJianPublishJobInfoHeadbar = jobJiJianPublishJobInfoHeadbar;
    this.jobPublishTip = jobPublishTip;
    this.llDesTagRoot = llDesTagRoot;
    this.svContainer = svContainer;
    this.tagContent = tagContent;
    this.tvPublishDescribeTemplateTip = tvPublishDescribeTemplateTip;
    this.useTemplate = useTemplate;
    this.wordsNumber = wordsNumber;
    this.wordsNumberMax = wordsNumberMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmNumberPublishJobDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmNumberPublishJobDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added below, and
    // a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.cm_number_publish_job_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmNumberPublishJobDescActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks out of this block, skipping the return, so execution lands on the
    // throw with id holding the id that was being looked up. If tag_content is absent, the first
    // six lookups pass, id becomes R.id.tag_content, and the exception names that entry.
    missingId: {
      id = R.id.job_ji_jian_publish_info_edit;
      // findViewById also matches rootView itself and any descendant; the result is cast to
      // ScrollEditText, so a view of another class under this id throws ClassCastException.
      ScrollEditText jobJiJianPublishInfoEdit = rootView.findViewById(id);
      if (jobJiJianPublishInfoEdit == null) {
        break missingId;
      }

      id = R.id.job_ji_jian_publish_info_sure;
      Button jobJiJianPublishInfoSure = rootView.findViewById(id);
      if (jobJiJianPublishInfoSure == null) {
        break missingId;
      }

      id = R.id.job_ji_jian_publish_job_info_headbar;
      HeadBar jobJiJianPublishJobInfoHeadbar = rootView.findViewById(id);
      if (jobJiJianPublishJobInfoHeadbar == null) {
        break missingId;
      }

      id = R.id.job_publish_tip;
      TextView jobPublishTip = rootView.findViewById(id);
      if (jobPublishTip == null) {
        break missingId;
      }

      id = R.id.ll_des_tag_root;
      LinearLayout llDesTagRoot = rootView.findViewById(id);
      if (llDesTagRoot == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tag_content;
      // The cast to GroupAutoBreakView requires the layout to declare that exact custom class, or
      // a subclass, for tag_content.
      GroupAutoBreakView tagContent = rootView.findViewById(id);
      if (tagContent == null) {
        break missingId;
      }

      id = R.id.tv_publish_describe_template_tip;
      TextView tvPublishDescribeTemplateTip = rootView.findViewById(id);
      if (tvPublishDescribeTemplateTip == null) {
        break missingId;
      }

      id = R.id.use_template;
      TextView useTemplate = rootView.findViewById(id);
      if (useTemplate == null) {
        break missingId;
      }

      id = R.id.words_number;
      TextView wordsNumber = rootView.findViewById(id);
      if (wordsNumber == null) {
        break missingId;
      }

      id = R.id.words_number_max;
      TextView wordsNumberMax = rootView.findViewById(id);
      if (wordsNumberMax == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root of the wrong type fails
      // with ClassCastException at this point.
      return new CmNumberPublishJobDescActivityBinding((LinearLayout) rootView,
          jobJiJianPublishInfoEdit, jobJiJianPublishInfoSure, jobJiJianPublishJobInfoHeadbar,
          jobPublishTip, llDesTagRoot, svContainer, tagContent, tvPublishDescribeTemplateTip,
          useTemplate, wordsNumber, wordsNumberMax);
    }
    // Resolves the failing numeric id to its full resource name so the error states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
