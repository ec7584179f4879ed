/*
 * Shows a bottom-sheet picker with two wheels for a lower and an upper choice, keeps the left
 * position no greater than the right, and hands the confirmed pair back through
 * PublishModuleCallback. initView fills both wheels from the units of a DoubleWheelLimitPickVo.
 * Each wheel's changing listener records its position and moves the other wheel when the order
 * would break. setWheelDefPosition picks start positions from getDefIndex, which reports -1 when
 * nothing matches. On confirm, getDataValueAt turns the positions into strings; the pair, plus a
 * combined value when combinedparams is present, is checked by getCateTemplateInfo or written
 * straight into the pick object before the callback and dismissal.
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
import com.dortefen.client.module.number.publish.bean.wheelpick.DoubleWheelLimitPickVo;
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

public class PublishDoubleWheelLimitDialog extends RxBottomSheetDialog implements Serializable, ITracePage {
    public static final String TAG = PublishDoubleWheelLimitDialog.class.getSimpleName();
    private PublishModuleCallback mModuleCallback;
    private Context mContext;
    private DoubleWheelLimitPickVo mPickVo;
    private TextView tvLeftTitle;
    private TextView tvRightTitle;
    private PublishWheelView leftWheel;
    private PublishWheelView rightWheel;
    private DialogTitleView titleView;
    /**
     * Left wheel position. Only the left changing listener writes it; confirm and both listeners'
     * order checks read it.
     */
    private int mSelectedFirstPosition;
    /**
     * Right wheel position, the counterpart of mSelectedFirstPosition. Both fields stay at 0 until
     * a listener fires.
     */
    private int mSelectedSecondPosition;
    /**
     * Sentinel that getDefIndex returns when neither currValue nor defaultValue matches any item.
     */
    private final int wheelNotSelectIndex = -1;
    /**
     * Position given to both wheels when neither side has a matching default.
     */
    private int wheelDefIndex = 2;


    public PublishDoubleWheelLimitDialog(Context context, DoubleWheelLimitPickVo pickVo, PublishModuleCallback callback) {
        super(context, R.style.cm_number_publish_dialog);
        mContext = context;
        mPickVo = pickVo;
        mModuleCallback = callback;
        // Content must be set before setRadiusBg and initView, which look up views inside it.
        setContentView(R.layout.cm_number_dialog_doublewheel_limit_selection);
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
        // With missing pick data the method returns after binding views but before attaching
        // listeners or adapters, so the buttons do nothing.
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
            // getDataValueAt turns a bad position or a missing item into the empty string instead
            // of throwing.
            String firStr = getDataValueAt(firstWheelDataList, mSelectedFirstPosition);
            String secStr = getDataValueAt(secondWheelDataList, mSelectedSecondPosition);
            // A non-empty ajaxRuleFunction routes the pair through server verification; otherwise
            // the pair is accepted at once.
            if (!mPickVo.leftUnit.ajaxRuleFunction.isEmpty()) {
                getCateTemplateInfo(firStr, secStr);
            } else {
                mPickVo.leftUnit.currValue = firStr;
                mPickVo.rightUnit.currValue = secStr;

                // 组合数据
                if (mPickVo.combinedparams != null) {
                    // The combined value is built from the same two strings, so it agrees with the
                    // left and right currValue written just above.
                    mPickVo.combinedparams.currValue = DoubleWheelLimitPickVo.getCombinedCurValue(firStr, secStr);
                }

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
            // Only positions are compared, never dataValue strings. Example: with the right wheel
            // at 2, scrolling the left wheel to 3 fails the check, so the right wheel is moved to
            // 3.
            mSelectedFirstPosition = newValue;
            refreshSelectItemColor(wheel, newValue);

            // 如果左侧大于右侧 则同步左侧值给右侧值
            if (!compareLeftRightValue(mSelectedFirstPosition, mSelectedSecondPosition)) {
                rightWheel.setCurrentItem(mSelectedFirstPosition);
            }
        });
        // 右滚轮滑动
        rightWheel.addChangingListener((wheel, oldValue, newValue) -> {
            // Mirror of the left rule. Example: with the left wheel at 3, scrolling the right
            // wheel to 1 fails the check, so the left wheel is pulled down to 1.
            mSelectedSecondPosition = newValue;
            refreshSelectItemColor(wheel, newValue);

            // 如果左侧大于右侧 则同步右侧值给左侧值
            if (!compareLeftRightValue(mSelectedFirstPosition, mSelectedSecondPosition)) {
                leftWheel.setCurrentItem(mSelectedSecondPosition);
            }
        });

        // 设置左右滚轮默认位置
        setWheelDefPosition();
    }

    /**
     * 设置滚轮默认值
     */
    private void setWheelDefPosition() {
        // 获取左右两者的默认值
        int leftDef = getDefIndex(mPickVo.leftUnit);
        int rightDef = getDefIndex(mPickVo.rightUnit);

        // 左右默认值是否有效
        boolean leftDefEffect = leftDef != wheelNotSelectIndex;
        boolean rightDefEffect = rightDef != wheelNotSelectIndex;

        // There are three cases. If both sides matched, each keeps its found position, e.g. left 1
        // and right 4. If neither matched, both go to wheelDefIndex 2. If only one matched, both
        // copy it, e.g. left 3 with no right match starts both at 3. This step sets positions as
        // found and leaves the ordering rule to the changing listeners.
        if (leftDefEffect && rightDefEffect) {
            // 左右两侧都有效 正确设置
            leftWheel.setCurrentItem(leftDef);
            rightWheel.setCurrentItem(rightDef);
        } else {
            if (!leftDefEffect && !rightDefEffect) {
                // 左右都无效，则左右都置为默认
                leftWheel.setCurrentItem(wheelDefIndex);
                rightWheel.setCurrentItem(wheelDefIndex);
            } else {
                // 至少有一侧是有效的，则双侧都默认选中有效滚轮的值
                int validDef = (leftDefEffect) ? leftDef : rightDef;
                leftWheel.setCurrentItem(validDef);
                rightWheel.setCurrentItem(validDef);
            }
        }
    }


    public void getCateTemplateInfo(final String firStr, final String secStr) {
        // Keys are the units' submitParam names, plus combinedparams.submitParam when present.
        // Equal keys overwrite one another in the HashMap.
        Map<String, String> map = new HashMap<>();
        map.put(mPickVo.leftUnit.submitParam, firStr);
        map.put(mPickVo.rightUnit.submitParam, secStr);
        if (mPickVo.combinedparams != null) {
            map.put(mPickVo.combinedparams.submitParam, DoubleWheelLimitPickVo.getCombinedCurValue(firStr, secStr));
        }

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
                    // dialog open with the pick object and its combined value unchanged.
                    if (vo.state == 0) {
                        mPickVo.leftUnit.currValue = firStr;
                        mPickVo.rightUnit.currValue = secStr;
                        if (mPickVo.combinedparams != null) {
                            mPickVo.combinedparams.currValue = DoubleWheelLimitPickVo.getCombinedCurValue(firStr, secStr);
                        }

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
                        // Errors are only logged: the dialog stays open and no message is shown.
                        if (null != throwable) {
                            Logger.d(TAG, throwable.getMessage());
                        }
                    }
                })
        );
    }

    private void refreshSelectItemColor(PublishWheelView wheel, int index) {
        // The cast holds because initView installs a PublishWheelViewAdapter on both wheels. All
        // items are reset before the new index is marked.
        PublishWheelViewAdapter wheelViewAdapter = (PublishWheelViewAdapter) wheel.getViewAdapter();
        wheelViewAdapter.initAllToUnSelect();
        wheelViewAdapter.selectText(index, true);
    }

    public void setTrace(String traceName) {
        // Tracing is skipped without a context or an event name. The extra JSON payload carries
        // key_module_id only when keyName is non-empty.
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
        // design_bottom_sheet id and made transparent. setHideable(false) keeps the sheet from
        // being swiped into the hidden state.
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            // 设置背景透明
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);

            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setHideable(false);
        }
    }

    /**
     * 根据Index返回DataValue
     *
     * @param dataList 滚轮数据列表
     * @param index    选中的index
     * @return 对应的dataValue，无效时返回空字符串
     */
    private static String getDataValueAt(List<PublishActionListVo> dataList, int index) {
        //数组为空或索引越界时返回空字符串
        if (null == dataList || index < 0 || index >= dataList.size()) {
            return "";
        }

        // 根据索引值取字符串的值
        PublishActionListVo firVo = dataList.get(index);
        // Example: for a list of 3, index 3 or -1 gives "". A null item or an empty dataValue also
        // gives "", so this method never returns null.
        if (firVo == null || TextUtils.isEmpty(firVo.dataValue)) {
            return "";
        }

        return firVo.dataValue;
    }

    /**
     * 获取默认值的index
     *
     * @param pickVo 滚轮数据
     * @return 默认index
     */
    public int getDefIndex(WheelPickVo pickVo) {
        // A non-empty currValue wins over defaultValue, so a pick object confirmed earlier reopens
        // on that item. Example: currValue "c" with dataValues [a, b, c] gives 2. No match, or an
        // empty or null list, gives -1, which setWheelDefPosition treats as no default.
        String defaultValue = (TextUtils.isEmpty(pickVo.currValue)) ? pickVo.defaultValue : pickVo.currValue;
        List<PublishActionListVo> list = pickVo.unitDataList;
        int index = -1;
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

    /**
     * 比较左右，检验左右合法性
     *
     * @param leftIndex  左侧滚轮index
     * @param rightIndex 右侧滚轮index
     * @return 左侧是否小于或等于右侧
     */
    private boolean compareLeftRightValue(int leftIndex, int rightIndex) {
        // Equal positions count as valid, so both wheels may rest on the same item.
        return leftIndex <= rightIndex;
    }
}
