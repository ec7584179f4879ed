/*
 * Lets the user pick one entry, such as an education level or an experience range, from a
 * single-choice action sheet and returns it to the caller. The ListSelectorVo from the "vo" extra
 * sets the page title and is passed to ListSelectorProxy. Its "get_list_data" reply fills the
 * sheet, with the current value preselected. A tap copies the chosen label and value into that
 * same object and returns it as "resultVo" with RESULT_OK.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.proxy.ListSelectorProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.BaseActionSheetActivity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.listselector.ListSelectorVo;

import java.util.ArrayList;

/**
 * 学历选择和工作经验选择列表activity
 */
public class ListSelectorActivity extends BaseActionSheetActivity {
    // 传递进来的对象
    private ListSelectorVo selectorVo;
    // intent
    private Intent mIntent;
    // list选择控件
    private SingleListActionSheet mActionSheet;
    // 数组
    private ArrayList<ListSelectorVo> mArrayList;
    // 代理
    private ListSelectorProxy mProxy;
    // 标示
    private int mTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // selectorVo is set before super.onCreate because getDefaultTitleName reads it, so it is
        // already in place if the base setup asks for the title. Without a "vo" extra an empty
        // object is used and the title stays blank.
        initSelectorVo();
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the proxy request goes out only once base setup is done.
        // The reply is loaded into mActionSheet, which onCreateActionSheet stores.
        init();
    }

    @Override
    protected void onCreateActionSheet(ViewActionSheet actionSheet) {
        mActionSheet = (SingleListActionSheet) actionSheet;
        mActionSheet.setOnActionSheetListener(mSingleOnActionSheetListener);
        //显示的字段
        mActionSheet.setDisplayField("label");
    }

    private void initSelectorVo() {
        mIntent = getIntent();
        if (mIntent.hasExtra("vo")) {
            selectorVo = (ListSelectorVo) mIntent.getSerializableExtra("vo");
        } else {
            selectorVo = new ListSelectorVo();
        }
    }

    /**
     * 初始代理及数据
     */
    private void init() {
        mProxy = new ListSelectorProxy(this.getProxyCallbackHandler(), this);
        initData();
    }

    /**
     * 得到位置
     *
     * @return 位置
     */
    private int getPosition() {
        // Returns the index of the first loaded entry whose value matches the incoming selection's
        // value (compared with ==), or -1 when the list is not loaded yet or nothing matches. For
        // example, values 1,2,3 with a selected 2 give 1.
        if ((mArrayList != null) && (selectorVo != null)) {
            for (int i = 0; i < mArrayList.size(); i++) {
                if (mArrayList.get(i).getValue() == selectorVo.getValue()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mProxy.init(selectorVo);
        // The busy state stays on until onResponse clears it, whether the request succeeded or
        // failed.
        this.setOnBusy(true);
    }

    /**
     * list选择控件点击事件
     */
    private SingleListActionSheet.OnActionSheetListener mSingleOnActionSheetListener = new SingleListActionSheet.OnActionSheetListener() {

        @Override
        public void onItemClick(int which) {
            ListSelectorVo date = mArrayList.get(which);
            // Only the label and value are overwritten, so the type and other fields of the
            // incoming object go back to the caller unchanged.
            selectorVo.setLabel(date.getLabel());
            selectorVo.setValue(date.getValue());
            Intent intent = getIntent();
            intent.putExtra("resultVo", selectorVo);
            setResult(RESULT_OK, intent);
            finish();

        }

    };

    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        this.setOnBusy(false);
        if (proxyEntity.getErrorCode() != 0) {
            // A non-zero error code shows the response data as a failure toast and leaves the
            // sheet without items.
            IMCustomToast.makeText(this, proxyEntity.getData().toString(),
                    IMCustomToast.TYPE_FAIL).show();
            return;
        }
        if (proxyEntity.getAction().equals(
                "get_list_data")) {
            mArrayList = (ArrayList<ListSelectorVo>) proxyEntity.getData();
            mActionSheet.loadListData(mArrayList, getPosition());
            Logger.td(mTag, "数据长度" + mArrayList.size());
        }
    }

    @Override
    protected String getDefaultTitleName() {
        if ((selectorVo != null) && (selectorVo.getType() != null)) {
            // The type is matched ignoring case. "education" or "experience" picks the title
            // resource, any other type gives an empty title, and a missing type also writes an
            // error log.
            if (selectorVo.getType()
                    .equalsIgnoreCase("education")) {
                return getString(R.string.job_education_selector);
            } else if (selectorVo.getType()
                    .equalsIgnoreCase("experience")) {
                return getString(R.string.job_experience_selector);
            } else {
                return "";
            }

        } else {
            Logger.te(getTag(), "type not find！");
            return "";
        }

    }

    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.SingleList;
    }
}
