package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobOptimizeVo;
import com.dortefen.client.framework.base.BaseFragment;

import java.util.ArrayList;

/**
 * One group of jobs an optimization has done (refreshed, set as boutique, boutique time
 * extended): the group's name and the job titles, read only. setData must be called before the
 * view is created.
 */
public class JobCustomizationOptimizedFragment extends BaseFragment {

  private String mType;
  private ArrayList<JobOptimizeVo.OptimizeItem> mItems = new ArrayList<>();
  private boolean mShowGap;

  public void setData(String type, ArrayList<JobOptimizeVo.OptimizeItem> items, boolean showGap) {
    mType = type;
    mItems = items;
    mShowGap = showGap;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.job_customization_optimized_fragment, container, false);
    IMTextView type = (IMTextView) root.findViewById(R.id.zp_customization_optimized_type);
    if (JobCustomizationOptimizeFragment.JOB_REFRESH.equals(mType)) {
      type.setText(R.string.job_customization_optimize_refresh_job);
    } else if (JobCustomizationOptimizeFragment.SET_BOUTIQUE.equals(mType)) {
      type.setText(R.string.job_customization_optimize_set_boutique);
    } else if (JobCustomizationOptimizeFragment.EXTEND_BOUTIQUE_TIME.equals(mType)) {
      type.setText(Html.fromHtml(getString(R.string.job_customization_optimize_extend_boutique_time)
          + "<font color='#ff704f'>" + getString(R.string.job_customization_optimize_extend_boutique_days) + "</font>"));
    }
    IMLinearLayout options = (IMLinearLayout) root.findViewById(R.id.zp_customization_optimized_options_layout);
    for (JobOptimizeVo.OptimizeItem item : mItems) {
      IMTextView title = (IMTextView) inflater.inflate(R.layout.job_customization_optimized_item, options, false);
      title.setText(item.getTitle());
      options.addView(title);
    }
    root.findViewById(R.id.zp_customization_optimized_gap).setVisibility(mShowGap ? View.VISIBLE : View.GONE);
    return root;
  }
}
