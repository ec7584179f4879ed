/*
 * Shows a bottom sheet with two linked wheels for the left and right units of a DnySalaryDoubleVo,
 * keeps the left position from passing the right, and on confirm writes the chosen values back
 * into that object. When the left unit names an ajaxRuleFunction, confirm first sends the pair to
 * a verification request through getCateTemplateInfo. In that case it only commits, calls back and
 * closes when the response state is 0; otherwise it commits at once. The changing listeners keep
 * wheel positions in two fields, and getDefIndex supplies the initial positions. setTrace records
 * show, cancel and confirm events tagged with the object's key name.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.dynamics.wheelpick.DnySalaryDoubleVo;
import com.dortefen.client.module.number.NRPublish.inter.NRDynCallBack;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.adapter.PublishWheelViewAdapter;
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;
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

public class NRDoubleWheelLimitDialog extends RxBottomSheetDialog implements Serializable, ITracePage {

    public static final String TAG = NRDoubleWheelLimitDialog.class.getSimpleName();
    private Context mContext;
    private DnySalaryDoubleVo mPickVo;

    private DialogTitleView titleView;
    private TextView tvLeftTitle;
    private TextView tvRightTitle;
    private PublishWheelView leftWheel;
    private PublishWheelView rightWheel;
    /**
     * Fallback index for both wheels when neither unit's value matches an entry.
     */
    private int wheelDefIndex = 2;
    /**
     * Sentinel that getDefIndex returns for no match; it is only compared against and never passed
     * to a wheel.
     */
    private int wheelNotSelectIndex = -1;
    private NRDynCallBack mModuleCallback;
    /**
     * Latest indices from the changing listeners. Both start at 0, and confirm reads these fields
     * rather than the wheels.
     */
    private int mSelectedFirstPosition;
    private int mSelectedSecondPosition;


    /**
     * The layout is set before initView looks up its views. The show event is traced here, once,
     * when the dialog is constructed.
     */
    public NRDoubleWheelLimitDialog(Context context, DnySalaryDoubleVo pdata, NRDynCallBack cb) {
        super(context, R.style.cm_number_publish_dialog);
        this.mContext = context;
        this.mPickVo = pdata;
        this.mModuleCallback = cb;
        setContentView(R.layout.cm_number_dialog_nr_doublewheel_limit_selection);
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

        // Without the object or either unit, nothing is wired and no listeners are attached to the
        // title bar.
        if (mPickVo != null && mPickVo.getLeftUnit() != null && mPickVo.getRightUnit() != null) {
            //设置标题内容
            if (titleView != null) {
                if (mPickVo != null && !TextUtils.isEmpty(mPickVo.getActionTitle())) {
                    titleView.setTitleTv(mPickVo.getActionTitle());
                }
            }


            //titleView设置监听,包含取消、确认事件
            titleView.setCancelListener(view -> {
                setTrace("zp_publish_template_pop_cancel_click");
                dismiss();
            });
            // The confirm click is traced before any verification, so it is logged even when the
            // server later rejects the pair.
            titleView.setConfirmListener(view -> {
                setTrace("zp_publish_template_pop_confirm_click");

                List<PublishActionListVo> leftList = mPickVo.getLeftUnit().unitDataList;
                List<PublishActionListVo> rightList = mPickVo.getRightUnit().unitDataList;
                // A missing list, an out-of-range position, a null item or an empty value each
                // become an empty string.
                String leftActionlistValue = getDataValueAt(leftList, mSelectedFirstPosition);
                String rightActionlistValue = getDataValueAt(rightList, mSelectedSecondPosition);

                // Only the left unit's ajaxRuleFunction decides whether the server check runs. In
                // that branch nothing is written to mPickVo here, and the dialog stays open until
                // the response is handled.
                if (!TextUtils.isEmpty(mPickVo.getLeftUnit().ajaxRuleFunction)) {
                    getCateTemplateInfo(leftActionlistValue, rightActionlistValue);
                } else {
                    // Local commit: both currValues are set, plus the combined value built from
                    // the two strings when combined params exist, before the callback and dismiss.
                    mPickVo.getLeftUnit().currValue = leftActionlistValue;
                    mPickVo.getRightUnit().currValue = rightActionlistValue;
                    if (mPickVo.getCombinedparams() != null) {
                        mPickVo.getCombinedparams().currValue = DnySalaryDoubleVo.getCombinedCurValue(leftActionlistValue, rightActionlistValue);
                    }
                    if (mModuleCallback != null) {
                        mModuleCallback.moduleCallback(mPickVo);
                    }
                    dismiss();
                }
            });

            // Placeholders are set as given; unlike the hide-when-empty handling of side titles,
            // an empty placeholder leaves the label visible.
            tvLeftTitle.setText(mPickVo.getLeftUnit().placeholder);
            tvRightTitle.setText(mPickVo.getRightUnit().placeholder);

            leftWheel.setViewAdapter(new PublishWheelViewAdapter(mContext, mPickVo.getLeftUnit().unitDataList, leftWheel));
            leftWheel.setVisibleItems(5);
            rightWheel.setViewAdapter(new PublishWheelViewAdapter(mContext, mPickVo.getRightUnit().unitDataList, rightWheel));


            //轮滚中监听,若左滚轮位置>右滚轮位置,则设置右滚轮跟着左滚轮动;若左滚轮位置<右滚轮位置,则设置左滚轮跟着右滚轮动;
            leftWheel.addChangingListener((wheel, oldValue, newValue) -> {
                mSelectedFirstPosition = newValue;
                refreshSelectItemColor(wheel, newValue);
                boolean result = compareLeftRightValue(mSelectedFirstPosition, mSelectedSecondPosition);
                if (!result) {
                    rightWheel.setCurrentItem(mSelectedFirstPosition);
                }
            });

            rightWheel.addChangingListener((wheel, oldValue, newValue) -> {
                mSelectedSecondPosition = newValue;
                refreshSelectItemColor(wheel, newValue);

                boolean result = compareLeftRightValue(mSelectedFirstPosition, mSelectedSecondPosition);
                if (!result) {
                    leftWheel.setCurrentItem(mSelectedSecondPosition);
                }

            });

            // Called after both listeners are attached, so any change events from the initial
            // placement are linked and highlighted the same way.
            setWheelDefPosition();
        }
    }

    /**
     * Both units matched: each wheel gets its own index. One matched: both wheels get that index,
     * which keeps left ≤ right. Neither matched: both get wheelDefIndex.
     */
    private void setWheelDefPosition() {
        int leftIndex = getDefIndex(mPickVo.getLeftUnit());
        int rightIndex = getDefIndex(mPickVo.getRightUnit());
        boolean isLeftDefSelect = leftIndex != wheelNotSelectIndex;
        boolean isRightDefSelect = rightIndex != wheelNotSelectIndex;

        if (isLeftDefSelect && isRightDefSelect) {
            //左右都有默认值
            leftWheel.setCurrentItem(leftIndex);
            rightWheel.setCurrentItem(rightIndex);
        } else if (isLeftDefSelect || isRightDefSelect) {
            //有一个有有默认值
            int defaultIndex = isLeftDefSelect ? leftIndex : rightIndex;
            leftWheel.setCurrentItem(defaultIndex);
            rightWheel.setCurrentItem(defaultIndex);
        } else {
            //左右都没有默认值;设置大概中间位置;
            leftWheel.setCurrentItem(wheelDefIndex);
            rightWheel.setCurrentItem(wheelDefIndex);
        }
    }

    /**
     * Sends the chosen pair for verification and commits only on success. Parameters are keyed by
     * each unit's submitParam, plus the combined submitParam when present; equal keys overwrite
     * earlier values. Busy is set before the request and cleared on every outcome.
     */
    public void getCateTemplateInfo(String firStr, String secStr) {
        Map<String, String> params = new HashMap<>();
        params.put(mPickVo.getLeftUnit().submitParam, firStr);
        params.put(mPickVo.getRightUnit().submitParam, secStr);
        if (mPickVo.getCombinedparams() != null) {
            params.put(mPickVo.getCombinedparams().submitParam, DnySalaryDoubleVo.getCombinedCurValue(firStr, secStr));
        }

        setOnBusy(true);
        // When no request configuration is returned, busy is cleared and the method returns
        // without a callback, leaving the dialog open and the selection uncommitted.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(8);
        if (reqCmd == null) {
            setOnBusy(false);
            return;
        }
        // The subscription is registered through addDisposable. Results are observed on the
        // Android main thread, where the views and toast are touched.
        addDisposable(new ZpPublishDataVerifyTask(reqCmd.reqUrl, reqCmd.reqParam)
                .setFunction(mPickVo.getLeftUnit().ajaxRuleFunction)
                .setParam(params)
                .method(reqCmd.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<DataVerifyVo>>() {
                    @Override
                    public void accept(IBaseResponse<DataVerifyVo> resp) throws Exception {
                        setOnBusy(false);
                        // A null response or null data leaves the dialog open, shows no message
                        // and leaves mPickVo unchanged.
                        if (resp == null || resp.getData() == null) {
                            return;
                        }
                        DataVerifyVo data = resp.getData();
                        if (data.state == 0) {   //0代表接口返回数据无异常
                            // Commits the strings captured when the request was made, not the
                            // wheels' current positions, mirroring the local path in the confirm
                            // listener.
                            mPickVo.getLeftUnit().currValue = firStr;
                            mPickVo.getRightUnit().currValue = secStr;
                            if (mPickVo.getCombinedparams() != null) {
                                mPickVo.getCombinedparams().currValue = DnySalaryDoubleVo.getCombinedCurValue(firStr, secStr);
                            }
                            if (mModuleCallback != null) {
                                mModuleCallback.moduleCallback(mPickVo);
                            }
                            dismiss();
                        } else {
                            // Any nonzero state keeps the dialog open and shows the response's
                            // tipDesc, so the user can adjust the wheels and confirm again.
                            ZPToast.showToast(data.tipDesc);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error only clears busy and logs the message; the user sees nothing
                        // and the dialog stays open.
                        setOnBusy(false);
                        if (throwable != null) {
                            Logger.d(TAG, throwable.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * Clears every row's selected style in the wheel's adapter, then marks the new index. The cast
     * relies on the adapter set in initView.
     */
    private void refreshSelectItemColor(PublishWheelView wheel, int newValue) {
        PublishWheelViewAdapter adapter = (PublishWheelViewAdapter) wheel.getViewAdapter();
        adapter.initAllToUnSelect();
        adapter.selectText(newValue, true);
    }

    /**
     * 打点
     */
    public void setTrace(String action) {
        // No event is sent without a context or an action name. key_module_id is added only when
        // the object has a non-empty key name, and the LinkedHashMap keeps parameters in insertion
        // order.
        if (mContext != null && !TextUtils.isEmpty(action)) {
            Map<String, String> params = new LinkedHashMap<>();

            if (mPickVo != null && !TextUtils.isEmpty(mPickVo.getKeyName())) {
                params.put("key_module_id", mPickVo.getKeyName());
            }

            NRTrace.build(this, action, "zp_b_step_publish", params).trace();
        }
    }

    /**
     * Makes the Material bottom sheet container transparent and non-hideable so it cannot be
     * swiped hidden; if the container is not found, nothing changes.
     */
    public void setRadiusBg() {
        View bottomSheet = this.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setHideable(false);
        }
    }


    /**
     * Bounds-checked lookup that also rejects negative positions. Example: position 3 in a
     * three-item list returns an empty string.
     */
    private static String getDataValueAt(List<PublishActionListVo> dataList, int position) {

        if (dataList == null || position < 0 || position >= dataList.size()) {

            return "";
        }

        PublishActionListVo item = dataList.get(position);

        if (item == null || TextUtils.isEmpty(item.dataValue)) {

            return "";
        }

        return item.dataValue;
    }


    /**
     * Index of the first entry whose dataValue equals currValue, or defaultValue when currValue is
     * empty. It returns -1 for a null unit, a null or empty list, or no match.
     */
    public int getDefIndex(WheelPickVo vo) {
        int defIndex = wheelNotSelectIndex;
        if (vo == null) {
            return wheelNotSelectIndex;
        }
        String defValue = TextUtils.isEmpty(vo.currValue) ? vo.defaultValue : vo.currValue;
        List<PublishActionListVo> list = vo.unitDataList;
        if (list == null || list.size() <= 0) {
            return defIndex;
        }

        for (int i = 0; i < list.size(); i++) {
            PublishActionListVo aVo = list.get(i);
            String currValue = aVo.dataValue;
            if (TextUtils.equals(currValue, defValue)) {
                return i;
            }
        }
        return defIndex;
    }

    /**
     * Trace page name, built from the dialog's context and this dialog.
     */
    @Override
    public String getTracePageName() {
        return new PageInfo(context, this).toPageInfoName();
    }


    /**
     * True when the left index is at most the right one; equal positions are allowed.
     */
    private boolean compareLeftRightValue(int firSelectPosition, int secSelectPosition) {
        if (firSelectPosition <= secSelectPosition) {
            return true;
        }
        return false;
    }
}
