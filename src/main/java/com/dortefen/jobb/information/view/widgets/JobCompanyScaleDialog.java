package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.jobb.information.vo.protoconfig.JobCompanyItemDataVo;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 公司规模类单选弹窗（企业规模 companyScale、人员规模 staffScale、门店规模 shopScale、
 * 餐饮类型 restaurantType）：点选即保存，成功后通知主页刷新("company_main_update")并关闭
 */
public class JobCompanyScaleDialog extends BaseDialog {

    public static final String TYPE_RESTAURANT = "restaurantType";

    private final List<JobCompanyItemDataVo> mData = new ArrayList<>();
    private int mSelectedIndex = -1;
    private String mType;
    private CharSequence mTitle;
    private TextView mTitleView;
    private ListView mListView;

    public JobCompanyScaleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_comp_dtl_scale_dialog);
        mTitleView = findViewById(R.id.comp_scale_dialog_title);
        mListView = findViewById(R.id.comp_scale_dialog_list);
        mListView.setOnItemClickListener((parent, view, position, id) -> save(position));
        bindData();
    }

    /**
     * selectedIndex 为当前值在列表中的位置，没有时为 -1
     */
    public void updateCompanyScaleData(List<JobCompanyItemDataVo> data, int selectedIndex, String type) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mSelectedIndex = selectedIndex;
        mType = type;
        bindData();
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    private void bindData() {
        if (mListView == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (JobCompanyItemDataVo vo : mData) {
            names.add(vo.getData());
        }
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        if (mSelectedIndex >= 0 && mSelectedIndex < names.size()) {
            mListView.setItemChecked(mSelectedIndex, true);
        }
        mTitleView.setText(mTitle);
    }

    /**
     * 保存参数：key 为弹窗类型，值为所选项的 JSON（餐饮类型为 typeId/typeName，其余为 scaleId/scale）
     */
    Map<String, Object> buildSaveParams(int position) {
        JobCompanyItemDataVo vo = mData.get(position);
        JSONObject value = new JSONObject();
        try {
            if (TYPE_RESTAURANT.equals(mType)) {
                value.put("typeId", vo.getId());
                value.put("typeName", vo.getData());
            } else {
                value.put("scaleId", vo.getId());
                value.put("scale", vo.getData());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> params = new HashMap<>();
        params.put(mType, value.toString());
        return params;
    }

    private void save(int position) {
        if (position < 0 || position >= mData.size() || TextUtils.isEmpty(mType)) {
            return;
        }
        addDisposable(new CompanySaveMainInfoTask(buildSaveParams(position)).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((IBaseResponse<String> response) -> {
                    String errorMsg = response.getData() == null ? ""
                            : new JSONObject(response.getData()).optString("errorMessage", "");
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ServiceProvider.getService(ZpBInfoProxy.class).showFailedToast(getContext(), errorMsg);
                        return;
                    }
                    mSelectedIndex = position;
                    RxBus.getInstance().postEmptyEvent("company_main_update");
                    dismiss();
                }, ErrorResultHelper::showErrorMsg));
    }
}
