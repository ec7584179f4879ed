/*
 * Shows a bottom sheet with two wheel pickers, one for each unit of a DnyDoubleWheelVo, and writes
 * the chosen data values back into that object on confirm. The constructor sets the layout and
 * then calls initView. initView binds an adapter to each wheel, keeps each wheel's index in a
 * field through a changing listener, and scrolls both wheels to the rows chosen by getDefIndex.
 * Confirm commits the pair at once unless the left unit has an ajaxRuleFunction. In that case
 * getCateTemplateInfo first sends both values to a verify request and commits only when the
 * reply's state is 0. A commit sets both currValue fields, calls the module callback, fires
 * onConfirmSuccess and dismisses.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.dynamics.doublepick.DnyDoubleWheelVo;
import com.dortefen.client.module.number.NRPublish.inter.NRDynCallBack;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.check.DataVerifyVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDataVerifyTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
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
import java.util.List;
import java.util.Map;

public class DnyDoubleWheelDialog extends RxBottomSheetDialog implements Serializable, ITracePage {
    public static final String TAG = "DnyDoubleWheelDialog";
    private PublishWheelView leftWheel;
    private PublishWheelView rightWheel;
    private TextView tvLeftTitle;
    private TextView tvRightTitle;

    private NRDynCallBack mModuleCallback;
    private Context mContext;
    /**
     * Receives onCancel, onConfirm on every confirm tap before any check, and onConfirmSuccess
     * only after the values are committed.
     */
    private IDoubleWheelDialogListener wheelDialogListener;

    /**
     * 滑动到某个位置的索引
     */
    private int mSelectedFirstPosition;
    /**
     * Index of the right wheel's row, written by its changing listener and read on confirm. Like
     * the left index, it starts at 0 before any listener call.
     */
    private int mSelectedSecondPosition;
    private DnyDoubleWheelVo mPickVo;
    private DialogTitleView titleView;


    public void setWheelDialogListener(IDoubleWheelDialogListener wheelDialogListener) {
        this.wheelDialogListener = wheelDialogListener;
    }

    /**
     * onConfirm can fire several times for one dialog when the server rejects a pair and the user
     * confirms again. onConfirmSuccess is a no-op by default.
     */
    public interface IDoubleWheelDialogListener {
        void onConfirm(DnyDoubleWheelVo vo);

        default void onConfirmSuccess(DnyDoubleWheelVo vo) {
        }

        void onCancel(DnyDoubleWheelVo vo);
    }

    /**
     * setContentView must run before setRadiusBg and initView, because both look up views inside
     * the loaded layout.
     */
    public DnyDoubleWheelDialog(Context context, DnyDoubleWheelVo vo, NRDynCallBack callback) {
        super(context, R.style.cm_number_publish_dialog);
        mContext = context;
        mPickVo = vo;
        mModuleCallback = callback;
        setContentView(R.layout.cm_number_dialog_nr_doublewheel_selection);
        setRadiusBg();
        initView();

    }


    public void initView() {
        titleView = (DialogTitleView) findViewById(R.id.cm_number_title_container);
        tvLeftTitle = findViewById(R.id.tv_left_title);
        tvRightTitle = findViewById(R.id.tv_right_title);
        leftWheel = findViewById(R.id.left_wheel);
        rightWheel = findViewById(R.id.right_wheel);
        // Without both units the method returns before any button listener or adapter is set, so
        // the wheels stay empty and the title buttons get no handler here.
        if (mPickVo == null || mPickVo.getLeftUnit() == null || mPickVo.getRightUnit() == null) {
            return;
        }

        if (titleView != null && mPickVo != null && !TextUtils.isEmpty(mPickVo.getActionTitle())) {
            titleView.setTitleTv(mPickVo.getActionTitle());
        }

        if (titleView != null) {
            titleView.setCancelListener(view -> {
                if (wheelDialogListener != null) {
                    wheelDialogListener.onCancel(mPickVo);
                }
                dismiss();
            });
            titleView.setConfirmListener(view -> {
                if (wheelDialogListener != null) {
                    wheelDialogListener.onConfirm(mPickVo);
                }
                // Each index is checked against its list size. An out-of-range index or a null
                // list leaves that value as an empty string.
                List<PublishActionListVo> leftDataList = mPickVo.getLeftUnit().unitDataList;
                List<PublishActionListVo> rightDataList = mPickVo.getRightUnit().unitDataList;
                String firValue = "";
                String secValue = "";

                if (leftDataList != null && mSelectedFirstPosition < leftDataList.size()) {
                    firValue = leftDataList.get(mSelectedFirstPosition).dataValue;
                }
                if (rightDataList != null && mSelectedSecondPosition < rightDataList.size()) {
                    secValue = rightDataList.get(mSelectedSecondPosition).dataValue;
                }
                // Only the left unit's ajaxRuleFunction decides whether the pair goes through
                // server verification, and the same function name is sent for both values.
                if (!TextUtils.isEmpty(mPickVo.getLeftUnit().ajaxRuleFunction)) {
                    getCateTemplateInfo(firValue, secValue);
                } else {
                    mPickVo.getLeftUnit().currValue = firValue;
                    mPickVo.getRightUnit().currValue = secValue;

                    if (mModuleCallback != null) {
                        mModuleCallback.moduleCallback(mPickVo);
                    }
                    dispatchConfirmSuccess();
                    dismiss();
                }

            });
        }
        tvLeftTitle.setText(mPickVo.getLeftUnit().placeholder);
        tvRightTitle.setText(mPickVo.getRightUnit().placeholder);


        // Only the left wheel is given 5 visible items. The right wheel keeps whatever count the
        // widget uses by default.
        leftWheel.setViewAdapter(new PublishWheelViewAdapter(mContext, mPickVo.getLeftUnit().unitDataList, leftWheel));
        leftWheel.setVisibleItems(5);
        rightWheel.setViewAdapter(new PublishWheelViewAdapter(mContext, mPickVo.getRightUnit().unitDataList, rightWheel));
        // Each listener stores the new index that confirm reads and re-highlights the row at that
        // index.
        leftWheel.addChangingListener((wheelView, oldValue, newValue) -> {
            mSelectedFirstPosition = newValue;
            refreshSelectItemColor(wheelView, newValue);
        });
        rightWheel.addChangingListener((wheelView, oldValue, newValue) -> {
            mSelectedSecondPosition = newValue;
            refreshSelectItemColor(wheelView, newValue);
        });
        leftWheel.setCurrentItem(getDefIndex(mPickVo.getLeftUnit()));
        rightWheel.setCurrentItem(getDefIndex(mPickVo.getRightUnit()));
    }

    /**
     * Builds a map keyed by each unit's submitParam and sends it to publish URL entry 8 with the
     * left unit's function name. The subscription is handed to addDisposable. If both units share
     * one submitParam, the right value overwrites the left one in the map.
     */
    public void getCateTemplateInfo(String firValue, String secValue) {
        if (mPickVo == null || mPickVo.getLeftUnit() == null || mPickVo.getRightUnit() == null) {
            return;
        }

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put(mPickVo.getLeftUnit().submitParam, firValue);
        dataMap.put(mPickVo.getRightUnit().submitParam, secValue);
        setOnBusy(true);

        ReqCmd publishUrl = PublishUrlManager.getPublishUrl(8);

        addDisposable(new ZpPublishDataVerifyTask(publishUrl.reqUrl, publishUrl.reqParam)
                .setFunction(mPickVo.getLeftUnit().ajaxRuleFunction)
                .setParam(dataMap)
                .method(publishUrl.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<DataVerifyVo>>() {
                    @Override
                    public void accept(IBaseResponse<DataVerifyVo> response) throws Exception {
                        setOnBusy(false);
                        // A null response or null data clears the busy state but leaves the dialog
                        // open with nothing committed.
                        if (response != null && response.getData() != null) {
                            DataVerifyVo vo = response.getData();
                            if (vo.state == 0) {
                                mPickVo.getLeftUnit().currValue = firValue;
                                mPickVo.getRightUnit().currValue = secValue;
                                if (mModuleCallback != null) {
                                    mModuleCallback.moduleCallback(mPickVo);
                                }
                                dispatchConfirmSuccess();
                                dismiss();
                            } else {

                                // On a nonzero state the server's tip is shown and nothing is
                                // written, so the user can change the wheels and confirm again.
                                ZPToast.showToast(vo.tipDesc);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request only clears the busy state and logs the message. The
                        // dialog stays open.
                        setOnBusy(false);
                        if (throwable != null) {
                            Logger.d(TAG, throwable.getMessage());
                        }

                    }
                }));
    }


    private void dispatchConfirmSuccess() {
        if (wheelDialogListener != null) {
            wheelDialogListener.onConfirmSuccess(mPickVo);
        }
    }

    /**
     * Clears every row's highlight before selecting newValue, so exactly one row stays marked. The
     * cast relies on the PublishWheelViewAdapter that initView sets.
     */
    private void refreshSelectItemColor(final PublishWheelView wheel, int newValue) {
        PublishWheelViewAdapter mPickerAdapter = ((PublishWheelViewAdapter) wheel.getViewAdapter());
        mPickerAdapter.initAllToUnSelect();
        mPickerAdapter.selectText(newValue, true);
    }

    /**
     * Makes the sheet container transparent so the layout's own background shows. It also turns
     * off hiding, so the sheet cannot be dragged into the hidden state.
     */
    public void setRadiusBg() {
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setHideable(false);
        }
    }

    /**
     * Uses currValue, or defaultValue when currValue is empty, and returns the first row whose
     * dataValue matches it. Example: with rows "a","b","c", an empty currValue and defaultValue
     * "b", the result is 1. With defaultValue "x", no row matches and the fallback 2 is returned,
     * as it is for a null vo or an empty list.
     */
    public int getDefIndex(WheelPickVo vo) {
        int index = 2;
        if (vo == null) {
            return index;
        }

        String curVal = TextUtils.isEmpty(vo.currValue) ? vo.defaultValue : vo.currValue;
        List<PublishActionListVo> curDatas = vo.unitDataList;
        if (!ArrayUtils.isEmpty(curDatas)) {
            for (int i = 0; i < curDatas.size(); i++) {
                if (TextUtils.equals(curDatas.get(i).dataValue, curVal)) {
                    return i;
                }
            }
        }
        return index;
    }


    @Override
    public String getTracePageName() {
        // Builds the trace page name from the dialog's context and this dialog.
        return new PageInfo(context, this).toPageInfoName();
    }
}
