/*
 * Shows a bottom-sheet picker with two independent wheels, each filled from one unit of a
 * DoubleWheelPickVo, and hands the confirmed pair back through PublishModuleCallback. The
 * constructor sets the layout, styles the sheet, wires the views in initView and records a show
 * event. Each wheel's changing listener keeps its selected-position field and its highlight
 * current. On confirm the two positions become dataValue strings. If the left unit names an
 * ajaxRuleFunction, getCateTemplateInfo checks the pair first; otherwise the pair goes straight
 * into the units' currValue. Both paths end by calling back with the same pick object and
 * dismissing.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.wheelpick.DoubleWheelPickVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.adapter.PublishWheelViewAdapter;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublishDoubleWheelDialog extends RxBottomSheetDialog implements Serializable, ITracePage {
    public static final String TAG = "PublishDoubleWheelDialog";
    private PublishModuleCallback mModuleCallback;
    private Context mContext;
    private DoubleWheelPickVo mPickVo;
    private TextView tvLeftTitle;
    private TextView tvRightTitle;
    private PublishWheelView leftWheel;
    private PublishWheelView rightWheel;
    private DialogTitleView titleView;
    /**
     * Index into leftUnit.unitDataList. Only the left wheel's changing listener writes it, and the
     * confirm handler reads it, checking it against the list size before use.
     */
    private int mSelectedFirstPosition;
    /**
     * Same role as mSelectedFirstPosition, for the right wheel and rightUnit.unitDataList.
     */
    private int mSelectedSecondPosition;


    public PublishDoubleWheelDialog(Context context, DoubleWheelPickVo pickVo, PublishModuleCallback callback) {
        super(context, R.style.cm_number_publish_dialog);
        mContext = context;
        mPickVo = pickVo;
        mModuleCallback = callback;
        // The layout must be set before setRadiusBg and initView, because both look up views that
        // exist only once the content is in place.
        setContentView(R.layout.cm_number_dialog_doublewheel_selection);
        // 设置背景透明
        setRadiusBg();

        initView();
        setTrace("zp_publish_template_pop_show");
    }

    public void initView() {
        titleView = findViewById(R.id.cm_number_title_container);
        tvLeftTitle = findViewById(R.id.tv_left_title);
        tvRightTitle = findViewById(R.id.tv_right_title);
        leftWheel = findViewById(R.id.left_wheel);
        rightWheel = findViewById(R.id.right_wheel);
        // The views are bound before this check. With missing pick data the method returns before
        // any listener or adapter is attached, so the title bar buttons do nothing.
        if (mPickVo == null || mPickVo.leftUnit == null || mPickVo.rightUnit == null) {
            return;
        }
        if (titleView != null && mPickVo != null && !TextUtils.isEmpty(mPickVo.actionTitle)) {
            titleView.setTitleTv(mPickVo.actionTitle);
        }

        // 取消
        titleView.setCancelListener(v -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });

        // 确定
        titleView.setConfirmListener(v -> {
            setTrace("zp_publish_template_pop_confirm_click");
            List<PublishActionListVo> firstWheelDataList = mPickVo.leftUnit.unitDataList;
            List<PublishActionListVo> secondWheelDataList = mPickVo.rightUnit.unitDataList;
            String firStr = "";
            String secStr = "";
            // A null list or an out-of-range position leaves the value as the empty string instead
            // of throwing.
            if (firstWheelDataList != null && mSelectedFirstPosition < firstWheelDataList.size()) {
                firStr = firstWheelDataList.get(mSelectedFirstPosition).dataValue;
            }
            if (secondWheelDataList != null && mSelectedSecondPosition < secondWheelDataList.size()) {
                secStr = secondWheelDataList.get(mSelectedSecondPosition).dataValue;
            }
            // A non-empty ajaxRuleFunction means the pair must pass server verification first, and
            // the currValue fields then change only after that check succeeds.
            if (!mPickVo.leftUnit.ajaxRuleFunction.isEmpty()) {
                getCateTemplateInfo(firStr, secStr);
            } else {
                mPickVo.leftUnit.currValue = firStr;
                mPickVo.rightUnit.currValue = secStr;
                if (null != mModuleCallback) {
                    mModuleCallback.moduleCallback(mPickVo);
                }
                dismiss();
            }
        });

        // 设置滚动控件
        tvLeftTitle.setText(mPickVo.leftUnit.placeholder);
        tvRightTitle.setText(mPickVo.rightUnit.placeholder);
        leftWheel.setViewAdapter(new PublishWheelViewAdapter(mContext, mPickVo.leftUnit.unitDataList, leftWheel));
        leftWheel.setVisibleItems(5);
        rightWheel.setViewAdapter(new PublishWheelViewAdapter(mContext, mPickVo.rightUnit.unitDataList, rightWheel));

        // 左滚轮滑动
        leftWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mSelectedFirstPosition = newValue;
            refreshSelectItemColor(wheel, newValue);
        });
        // 右滚轮滑动
        rightWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mSelectedSecondPosition = newValue;
            refreshSelectItemColor(wheel, newValue);
        });
        // 设置默认值
        leftWheel.setCurrentItem(getDefIndex(mPickVo.leftUnit));
        rightWheel.setCurrentItem(getDefIndex(mPickVo.rightUnit));
    }

    public void getCateTemplateInfo(final String firStr, final String secStr) {
        // Keys are each unit's submitParam. If both units share one name, the right value
        // overwrites the left in the HashMap.
        Map<String, String> map = new HashMap<>();
        map.put(mPickVo.leftUnit.submitParam, firStr);
        map.put(mPickVo.rightUnit.submitParam, secStr);
        // The busy flag is cleared on every exit: the missing-request return, the success handler
        // (including a null response) and the error handler.
        setOnBusy(true);
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(8);
        if (reqCmd == null) {
            setOnBusy(false);
            return;
        }
        // The subscription is handed to the base class through addDisposable. Results are observed
        // on the main thread because the handlers show toasts and dismiss the dialog.
        addDisposable(new ZpPublishDataVerifyTask(reqCmd.reqUrl, reqCmd.reqParam)
                .setFunction(mPickVo.leftUnit.ajaxRuleFunction)
                .setParam(map)
                .method(reqCmd.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<IBaseResponse<DataVerifyVo>>) response -> {
                    setOnBusy(false);
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    DataVerifyVo vo = response.getData();
                    // State 0 is the accepted case. Any other state shows tipDesc and keeps the
                    // dialog open with the pick object unchanged, so the user can choose again.
                    if (vo.state == 0) {
                        mPickVo.leftUnit.currValue = firStr;
                        mPickVo.rightUnit.currValue = secStr;
                        if (mModuleCallback != null) {
                            mModuleCallback.moduleCallback(mPickVo);
                        }
                        dismiss();
                    } else {
                        ZPToast.showToast(vo.tipDesc);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setOnBusy(false);
                        // Errors are only logged: no toast is shown and the dialog stays open.
                        if (null != throwable) {
                            Logger.d(TAG, throwable.getMessage());
                        }
                    }
                })
        );
    }

    private void refreshSelectItemColor(PublishWheelView wheel, int index) {
        // The cast holds because initView installs a PublishWheelViewAdapter on both wheels. Every
        // item is reset before the new index is marked, so an earlier highlight does not linger.
        PublishWheelViewAdapter wheelViewAdapter = (PublishWheelViewAdapter) wheel.getViewAdapter();
        wheelViewAdapter.initAllToUnSelect();
        wheelViewAdapter.selectText(index, true);
    }

    public void setTrace(String traceName) {
        // Tracing is skipped without a context or an event name. The extra payload is JSON
        // carrying key_module_id only when the pick object has a non-empty keyName.
        if (mContext == null || TextUtils.isEmpty(traceName)) {
            return;
        }

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (mPickVo != null && !TextUtils.isEmpty(mPickVo.keyName)) {
            map.put("key_module_id", mPickVo.keyName);
        }
        ZpTrace.build(this, traceName, "zp_b_publish").withEx1(JsonUtils.toJson(map)).trace();
    }

    /**
     * 设置dialog 背景为透明色
     */
    public void setRadiusBg() {
        // The sheet container is found through the dialog delegate by the Material
        // design_bottom_sheet id. Its background is made transparent, and setHideable(false) keeps
        // the sheet from being swiped into the hidden state.
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            // 设置背景透明
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);

            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setHideable(false);
        }
    }

    /**
     * 获取默认值
     *
     * @param pickVo 滚轮数据
     * @return 默认index
     */
    public int getDefIndex(WheelPickVo pickVo) {
        // A non-empty currValue wins over defaultValue, so a pick object confirmed earlier reopens
        // on the confirmed item. Example: with currValue empty, defaultValue "b" and dataValues
        // [a, b, c], the result is 1. No match, or an empty or null list, gives the fallback index
        // 2.
        String defaultValue = (TextUtils.isEmpty(pickVo.currValue)) ? pickVo.defaultValue : pickVo.currValue;
        List<PublishActionListVo> list = pickVo.unitDataList;
        int index = 2;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                PublishActionListVo t = list.get(i);
                if (TextUtils.equals(t.dataValue, defaultValue)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public String getTracePageName() {
        // The page name comes from a PageInfo built from the dialog's context and this dialog.
        PageInfo pageInfo = new PageInfo(context, this);
        return pageInfo.toPageInfoName();
    }
}
