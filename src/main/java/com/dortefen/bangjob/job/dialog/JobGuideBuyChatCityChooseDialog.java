/*
 * Bottom-sheet picker that lists JobInviteGuideBuyCityListVo cities, lets the user select one
 * whose state is true, and hands the chosen name and id to an ICityChooseListener on confirm. The
 * constructor sets the content view, then adjusts the sheet container, then finds views and loads
 * the list. The caller's useCityName and useCityId seed the selection, item clicks update it, and
 * the ViewHolder reads useCityId to place the check mark. show ignores a null list and makes the
 * sheet non-cancelable, so back presses and outside taps do not close it.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.interfaces.ICityChooseListener;
import com.dortefen.bangjob.job.model.vo.JobInviteGuideBuyCityListVo;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.base.adapter.BaseListAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobGuideBuyChatCityChooseDialog extends RxBottomSheetDialog implements View.OnClickListener {
    private TextView cancel, confirm;
    private List<JobInviteGuideBuyCityListVo> jobInviteGuideBuyCityList;
    private IMListView cityList;
    private BaseListAdapter cityListAdapter;
    private Activity activity;
    /**
     * Current selection. If the name or id is null or empty, confirm does nothing.
     */
    private String useCityName;
    private String useCityId;
    private ICityChooseListener iCityChooseListener;

    public JobGuideBuyChatCityChooseDialog(Activity context, String useCityName, String useCityId, List<JobInviteGuideBuyCityListVo> jobInviteGuideBuyCityList, ICityChooseListener iCityChooseListener) {
        super(context);
        activity =  context;
        this.useCityName = useCityName;
        this.useCityId = useCityId;
        this.jobInviteGuideBuyCityList = jobInviteGuideBuyCityList;
        this.iCityChooseListener = iCityChooseListener;
        View contentView = View.inflate(context, R.layout.dialog_guide_buy_chat_city_list, null);
        // setContentView must come before setPeekHeight, because setPeekHeight reads the parent
        // container that the bottom sheet wraps around the content view.
        setContentView(contentView);
        setPeekHeight(contentView);
        setRadiusBg();
        initView();
        initData();
    }

    private void initView() {
        cityList = findViewById(R.id.job_guide_buy_city_list);
        cancel = (TextView) findViewById(R.id.job_guide_buy_city_cancel);
        confirm = (TextView) findViewById(R.id.job_guide_buy_city_confirm);
        cityListAdapter = new BaseListAdapter(pageInfo(), activity) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.job_guide_buy_city_item, parent, false);
                return new ViewHolder(view);
            }
        };
        cityList.setAdapter(cityListAdapter);
        // Only rows whose state is true can be chosen. Tapping one stores its name and id and
        // redraws every row, so the check mark moves from the previous city to the tapped one.
        // Taps on rows whose state is false are ignored.
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            JobInviteGuideBuyCityListVo jobInviteGuideBuyCityListVo = (JobInviteGuideBuyCityListVo) cityListAdapter.getItem(position);
            if (jobInviteGuideBuyCityListVo.state) {
                useCityName = jobInviteGuideBuyCityListVo.cityName;
                useCityId = jobInviteGuideBuyCityListVo.cityId;
                cityListAdapter.notifyDataSetChanged();
            }
        });
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    private void initData() {
        // A list with fewer than six rows uses wrap_content height; six or more keep the height
        // the layout defines. For example, 4 cities wrap and 8 use the layout height.
        if (jobInviteGuideBuyCityList.size() < 6) {
            ViewGroup.LayoutParams layoutParams = cityList.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            cityList.setLayoutParams(layoutParams);
        }
        cityListAdapter.setData(jobInviteGuideBuyCityList);
    }

    /**
     * 以屏幕高度为展开高度并置顶显示
     *
     * @param contentView 弹窗内容视图
     */
    protected void setPeekHeight(View contentView) {
        // Any failure while adjusting the sheet dismisses the dialog, for example a parent whose
        // layout params are not CoordinatorLayout.LayoutParams.
        try {
            View parent = (View) contentView.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            contentView.measure(0, 0);
            // Peek height is set to the full screen height in pixels and the state to expanded, so
            // the sheet opens fully instead of partly.
            behavior.setPeekHeight(activity.getResources().getDisplayMetrics().heightPixels);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            // Pins the sheet to the top center of its CoordinatorLayout.
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            parent.setLayoutParams(lp);

        } catch (Exception e) {
            dismiss();
        }
    }

    public void setRadiusBg() {
        // The design_bottom_sheet container is made transparent, so only the inflated layout's own
        // background shows. It is also made non-hideable, so dragging it down cannot hide it.
        View view = getDelegate().findViewById(com.dortefen.bangjob.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from(view);
            mDialogBehavior.setHideable(false);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.job_guide_buy_city_cancel:
                dismiss();
                break;
            case R.id.job_guide_buy_city_confirm:
                // Confirm needs a listener plus a non-empty name and id. Without them it does
                // nothing and the sheet stays open.
                if (iCityChooseListener!=null&&!TextUtils.isEmpty(useCityName)&&!TextUtils.isEmpty(useCityId)){
                    iCityChooseListener.onSelected(useCityName,useCityId);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public static void show(Activity context, String useCityName, String useCityId, List<JobInviteGuideBuyCityListVo> jobInviteGuideBuyCityList,ICityChooseListener iCityChooseListener) {
        if (jobInviteGuideBuyCityList == null) {
            return;
        }
        JobGuideBuyChatCityChooseDialog mdDialog = new JobGuideBuyChatCityChooseDialog(context, useCityName, useCityId, jobInviteGuideBuyCityList,iCityChooseListener);
        mdDialog.setCancelable(false);
        mdDialog.show();

    }

    private class ViewHolder extends BaseViewHolder<JobInviteGuideBuyCityListVo> {
        IMTextView cityName;
        IMTextView content;
        IMImageView cityChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.job_guide_buy_city_name);
            content = itemView.findViewById(R.id.job_guide_buy_city_content);
            cityChoose = itemView.findViewById(R.id.job_guide_buy_city_choose);
        }

        @Override
        public void onBind(JobInviteGuideBuyCityListVo data, int position) {
            super.onBind(data, position);
            cityName.setText(data.cityName);
            // Rows whose state is true use the first name color and hide the content text. Rows
            // whose state is false use the other color and show it.
            if (data.state) {
                cityName.setTextColor(Color.parseColor("#303740"));
                content.setVisibility(View.GONE);
            } else {
                cityName.setTextColor(Color.parseColor("#4F4F4F"));
                content.setVisibility(View.VISIBLE);
            }
            // The check mark shows only on the row whose cityId equals useCityId. When useCityId
            // is empty, the mark's visibility is left unchanged.
            if (!TextUtils.isEmpty(useCityId)) {
                cityChoose.setVisibility(useCityId.equals(data.cityId) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
