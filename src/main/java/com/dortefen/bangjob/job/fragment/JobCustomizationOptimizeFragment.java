/*
 * Lists up to 30 optimization options for one action type, all checked at start, with a check-all
 * toggle and a see-all expander. After every selection change it sends an Intent with action
 * CHECK_OPTION_SELECTED, the type and the checked ids to the listener. setData must be called
 * before the view is created because setView reads mType and the item list.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangbang.uicomponents.other.OptionsView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobOptimizeVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.BaseFragment;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.client.framework.user.User;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class JobCustomizationOptimizeFragment extends BaseFragment implements View.OnClickListener {

  /**
   * These type values, passed to setData, choose the header and info texts in setView.
   */
  public static final String JOB_REFRESH = "JOB_REFRESH";//职位刷新
  public static final String SET_BOUTIQUE = "SET_BOUTIQUE";//设为精品
  public static final String EXTEND_BOUTIQUE_TIME = "EXTEND_BOUTIQUE_TIME";//精品时间续期

  public static final String CHECK_OPTION_SELECTED = "CHECK_OPTION_SELECTED";//选项选中回调Action

  private IMLinearLayout mCheckAll;
  private IMImageView mCheckAllIcon;
  private IMTextView mCheckAllType;
  private IMTextView mCustomizationInfo;
  private IMLinearLayout mOptionsLayout;
  private IMLinearLayout mSeeAllLayout;
  private IMTextView mSeeAll;
  private IMView mGap;

  private String mType;
  /**
   * Replaced by setData. mOptions holds one view per item up to 30, and each view's tag is its
   * index.
   */
  private ArrayList<JobOptimizeVo.OptimizeItem> mOptionsItemArr = new ArrayList<>();
  private ArrayList<OptionsView> mOptions = new ArrayList<>();

  private View mLayoutRoot;
  /**
   * Recomputed in checkSelected to be true only when every option view is checked.
   */
  private boolean mIsCheckedAll;
  private boolean mShowGap;
  private IFragmentCallbackListener mListener;

  /**
   * Stores the list reference, not a copy. mType must be non-null, since setView calls equals on
   * it.
   */
  public void setData(String type, ArrayList<JobOptimizeVo.OptimizeItem> optionsItemArr,
      boolean showGap, IFragmentCallbackListener listener) {
    mType = type;
    mOptionsItemArr = optionsItemArr;
    mShowGap = showGap;
    mListener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mLayoutRoot = inflater
        .inflate(R.layout.job_customization_optimize_fragment, container, false);

    mCheckAll = (IMLinearLayout) mLayoutRoot
        .findViewById(R.id.zp_customization_optimize_checkall);

    mCheckAllIcon = (IMImageView) mLayoutRoot
        .findViewById(R.id.zp_customization_optimize_check_icon);
    mCheckAllType = (IMTextView) mLayoutRoot
        .findViewById(R.id.zp_customization_optimize_type);
    mCustomizationInfo = (IMTextView) mLayoutRoot
        .findViewById(R.id.zp_customization_optimize_info);
    mOptionsLayout = (IMLinearLayout) mLayoutRoot
        .findViewById(R.id.zp_customization_optimize_options_layout);
    mSeeAllLayout = (IMLinearLayout) mLayoutRoot
        .findViewById(R.id.zp_customization_optimize_seeall_layout);
    mSeeAll = (IMTextView) mLayoutRoot
        .findViewById(R.id.zp_customization_optimize_seeall);
    mSeeAll.setText(R.string.job_customization_optimize_see_all);//全部
    mGap = (IMView) mLayoutRoot.findViewById(R.id.zp_customization_optimize_gap);

    mCheckAll.setOnClickListener(this);
    mSeeAll.setOnClickListener(this);

    setView();

    return mLayoutRoot;
  }

  private void setView() {
    if (mType.equals(JOB_REFRESH)) {
      mCheckAllType.setText(R.string.job_customization_optimize_refresh_job);
      // The info text embeds the full item count, e.g. 40 items gives front text, "40", then
      // behind text, even though only 30 views are built.
      mCustomizationInfo.setText(getString(R.string.job_customization_optimize_refresh_job_info_front)
          +String.valueOf(mOptionsItemArr.size())
          +getString(R.string.job_customization_optimize_refresh_job_info_behind));
    } else if (mType.equals(SET_BOUTIQUE)) {
      mCheckAllType.setText(R.string.job_customization_optimize_set_boutique);
      mCustomizationInfo.setText(R.string.job_customization_optimize_set_boutique_info);
    } else if (mType.equals(EXTEND_BOUTIQUE_TIME)) {
      // The days text is wrapped in a font color tag that Html.fromHtml renders as a colored span.
      String access = getString(R.string.job_customization_optimize_extend_boutique_time)
          + "<font color='#ff704f'>" + getString(R.string.job_customization_optimize_extend_boutique_days) + "</font>";
      mCheckAllType.setText(Html.fromHtml(access));
      mCustomizationInfo.setText(R.string.job_customization_optimize_extend_boutique_time_info);
    }

    // When false, the gap keeps whatever visibility the layout gives it.
    if (mShowGap) {
      mGap.setVisibility(View.VISIBLE);
    }

    initOptions();
    setCheckedAll(true);
  }

  /**
   * Example: 40 items build 30 views, only indices 0 to 2 are visible, and the see-all row is
   * shown because the count is above 3.
   */
  private void initOptions() {
    mOptions.clear();
    //最多添加30项，默认只显示前3项
    for (int i = 0; i < mOptionsItemArr.size() && i < 30; i++) {
      OptionsView option = new OptionsView(mActivity, true);
      // Option views are built in code without an id, so onClick receives them as View.NO_ID and
      // the tag marks them as options.
      option.setTag(Integer.valueOf(i));
      option.setOnClickListener(this);
      option.setOptionId(mOptionsItemArr.get(i).getId());
      option.setOptionName(mOptionsItemArr.get(i).getTitle());
      option.setIsChecked(true);
      option.setLinePaddingLeft(R.dimen.padding_15_dp);
      mOptionsLayout.addView(option);
      if (i >= 3) {
        option.setVisibility(View.GONE);
      } else {
        option.setVisibility(View.VISIBLE);
      }
      mOptions.add(option);
    }
    if (mOptionsItemArr.size() > 3) {
      mSeeAllLayout.setVisibility(View.VISIBLE);
    } else {
      mSeeAllLayout.setVisibility(View.GONE);
    }
  }

  /**
   * checkSelected runs right after, so the first call from setView already sends the full id list
   * to the listener.
   */
  private void setCheckedAll(boolean isChecked) {
    for (int i = 0; i < mOptions.size(); i++) {
      OptionsView option = mOptions.get(i);
      option.setIsChecked(isChecked);
    }

    checkSelected();
  }

  @Override
  public void onClick(View v) {
    WmdaAgent.onViewClick(v);
    Logger.td(getTag(), "clickOption:", v.getId(), v.getTag());
    switch (v.getId()) {
      case View.NO_ID:
        if (v.getTag() != null) {
          // The tag check skips id-less views that are not options.
          clickOption(v);
        }
        break;

      case R.id.zp_customization_optimize_checkall:
        // When every option is checked this unchecks them all; otherwise it checks them all.
        mIsCheckedAll = !mIsCheckedAll;
        setCheckedAll(mIsCheckedAll);
        break;

      case R.id.zp_customization_optimize_seeall:
        User.getInstance();
        // seeAll(true) reveals every option and the row is then hidden. The false branch only
        // re-hides index 3 onward and does not re-show the first three.
        seeAll(true);
        mSeeAllLayout.setVisibility(View.GONE);
        break;
    }
  }

  private void clickOption(View view) {
    OptionsView option = (OptionsView) view;
    option.setIsChecked(!option.getIsChecked());

    checkSelected();
  }

  /**
   * Example: 4 options with 3 checked gives 3 != 4, so the icon shows unchecked and mIsCheckedAll
   * becomes false. With no options, 0 == 0 and the icon shows checked.
   */
  private void checkSelected() {
    ArrayList<String> ids = new ArrayList<>();
    OptionsView option;
    for (int i = 0; i < mOptions.size(); i++) {
      option = mOptions.get(i);
      if (option.getIsChecked()) {
        ids.add(option.getOptionId());
      }
    }

    if (ids.size() == mOptions.size()) {
      mIsCheckedAll = true;
      mCheckAllIcon.setImageResource(R.drawable.job_option_checked);
    } else {
      mIsCheckedAll = false;
      mCheckAllIcon.setImageResource(R.drawable.unchecked);
    }

    Intent intent = new Intent();
    intent.setAction(CHECK_OPTION_SELECTED);
    intent.putExtra("type", mType);
    intent.putExtra("ids", ids);
    // mListener must be non-null here, and setData is the only place that sets it.
    mListener.onFragmentCallback(intent);
  }

  private void seeAll(boolean isAll) {
    for (int i = 0; i < mOptions.size(); i++) {
      OptionsView option = mOptions.get(i);
      if (isAll) {
        option.setVisibility(View.VISIBLE);
      } else {
        if (i >= 3) {
          option.setVisibility(View.GONE);
        }
      }
    }
  }
}
