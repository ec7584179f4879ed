/*
 * Shows one DialogTagsView per welfare group and, before handing the options to it, marks which
 * options are currently chosen. setSelectId reads the group's currValue as pipe-separated values
 * and sets each option's enable flag by whether its dataValue is among them. It then replaces
 * unitDataList with a new list that drops null options. The title is always set, but options,
 * limit and tip reach the view only when the group has at least one option.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.welfare.PublishActionWelfareVo;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.widgets.DialogTagsView;

import java.util.ArrayList;
import java.util.List;

public class PublishTagListAdapter extends BaseRecyclerAdapter<PublishActionWelfareVo> {

    public PublishTagListAdapter(Context context) {
        super(context);
    }

    public PublishTagListAdapter(Context context, List<PublishActionWelfareVo>data) {
        super(context,data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cm_number_publish_tags_dialog_item, parent, false);
        return new ViewHolder(view);
    }

    private class ViewHolder extends BaseViewHolder<PublishActionWelfareVo> {

        DialogTagsView mDialogTagsView;

        public ViewHolder(View itemView) {
            super(itemView);
            mDialogTagsView = (DialogTagsView) itemView.findViewById(R.id.cm_number_tags_view);
        }

        @Override
        public void onBind(PublishActionWelfareVo data, int position) {
            super.onBind(data, position);
            if (data != null) {
                mDialogTagsView.setTitleTv(data.unitTitle);
                // unitDataList must be non-null here. When it is empty, the tag view keeps the
                // options of whichever group this holder showed before.
                if (!data.unitDataList.isEmpty()) {
                    // Runs first because it replaces data.unitDataList, and the next line must
                    // read the rebuilt list so the view gets the updated flags.
                    setSelectId(data);
                    mDialogTagsView.setPublishActionList(data.unitDataList);
                    mDialogTagsView.setMaxSelectNum(data.maxSelectNum);
                    mDialogTagsView.setMaxTips(data.upMaxSelectTip);
                }
            }
        }

        /***
         *  设置已选的数据
         */
        public void setSelectId(PublishActionWelfareVo data ){

            if (data == null) {
                return;
            }

            List<PublishActionListVo> newD = new ArrayList<>();
            List<String> dataList = new ArrayList<>();

            String selectedId = data.currValue;
            if (!TextUtils.isEmpty(selectedId)) {
                // split takes a regex, hence the escaped pipe. Example: "12|15" gives ["12",
                // "15"], so options whose dataValue is "12" or "15" become enabled and all others
                // disabled. A null or empty currValue leaves dataList empty, which disables every
                // option.
                String[] split = selectedId.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    dataList.add(split[i]);
                }
            }

            List<PublishActionListVo> actionListData = data.unitDataList;

            for (PublishActionListVo selected : actionListData) {
                if (selected == null) continue;

                // Matching is an exact string comparison; values are not trimmed.
                if (dataList.contains(selected.dataValue)) {
                    selected.setEnable(true);
                } else {
                    selected.setEnable(false);
                }
                newD.add(selected);
            }

           // The group now holds a new list without null entries, while the option objects in it
           // are the same ones, changed in place.
           data.unitDataList = newD;
        }
    }
}
