package com.dortefen.bangjob.job.talents.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortefen.bangjob.job.vo.JobPositionListBean;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 找人才页的职位列表弹窗，选中后回调职位id
 */
public class PositionListPopupWindow extends PopupWindow {

    public interface OnPopupItemClickListener {
        void onItemClick(String jobId);
    }

    private final ArrayAdapter<String> mAdapter;
    private final List<JobPositionListBean.JobPositionBean> mBeans = new ArrayList<>();
    private OnPopupItemClickListener mListener;

    public PositionListPopupWindow(Context context, PageInfo pageInfo) {
        super(context);
        ListView listView = new ListView(context);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<>());
        listView.setAdapter(mAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            JobPositionListBean.JobPositionBean bean = mBeans.get(position);
            dismiss();
            if (mListener != null) {
                mListener.onItemClick(bean.infoId);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        mListener = listener;
    }

    public void setJobPositionBeans(List<JobPositionListBean.JobPositionBean> beans, String selectedId) {
        mBeans.clear();
        mAdapter.clear();
        if (beans != null) {
            for (JobPositionListBean.JobPositionBean bean : beans) {
                if (bean != null) {
                    mBeans.add(bean);
                    mAdapter.add(bean.infoName);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        ListView listView = (ListView) getContentView();
        listView.clearChoices();
        for (int i = 0; i < mBeans.size(); i++) {
            if (!TextUtils.isEmpty(selectedId) && selectedId.equals(mBeans.get(i).infoId)) {
                listView.setItemChecked(i, true);
            }
        }
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
