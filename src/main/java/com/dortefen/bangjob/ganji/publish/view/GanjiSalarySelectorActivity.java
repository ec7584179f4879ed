/*
 * Lets the user pick a salary from a single-choice action sheet and returns the chosen item to the
 * caller. The caller starts it through startSalaryActivityForResult, optionally passing the id of
 * the current salary. onCreate loads the list with GanjiGetSalaryDataTask, builds a display string
 * for each item, and passes the list to the sheet together with the index of the current salary.
 * Tapping an item puts that GanjiJobSalaryVo under "resultVo", sets RESULT_OK and finishes. If
 * mActionSheet has not been set when the data arrives, the list is stored but not shown.
 */
package com.dortefen.bangjob.ganji.publish.view;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActionSheetActivity;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.ganji.publish.task.GanjiGetSalaryDataTask;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobSalaryVo;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GanjiSalarySelectorActivity extends BaseActionSheetActivity {

    public static final String INITIAL_VALUE = "initial_Value";
    /**
     * Id of the current salary taken from the extra. It stays null when none was passed, which
     * makes getCurrentPos return -1.
     */
    private String selectedId;
    private SingleListActionSheet mActionSheet;
    private ArrayList<GanjiJobSalaryVo> mData;
    private SingleListActionSheet.OnActionSheetListener mSingleOnActionSheetListener = new SingleListActionSheet.OnActionSheetListener() {

        @Override
        public void onItemClick(int index) {
            // index points into mData, which was handed to the sheet in the same order.
            GanjiJobSalaryVo vo = mData.get(index);
            Intent it = getIntent();
            // The launching intent is reused as the result, so it still carries INITIAL_VALUE when
            // one was given.
            it.putExtra("resultVo", vo);

            setResult(RESULT_OK, it);

            GanjiSalarySelectorActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * 实现该方法 设置该activity的ActionSheet的属性例如点击和设置数据显示字段的字段 提供了一种方法让 {@link #onCreate(Bundle)}
     * 方法快速设置好ActionSheet
     */
    @Override
    protected void onCreateActionSheet(ViewActionSheet actionSheet) {
        mActionSheet = (SingleListActionSheet) actionSheet;
        mActionSheet.setOnActionSheetListener(mSingleOnActionSheetListener);
        // The sheet shows each item's salaryDisplay, which formatData fills in before the list is
        // loaded.
        mActionSheet.setDisplayField("salaryDisplay");
    }

    /**
     * 控件默认显示的标题名字
     */
    @Override
    protected String getDefaultTitleName() {
        return getResources().getString(R.string.salary_activity_title);
    }

    /**
     * 指定该Activity需要使用的ActionSheet
     *
     * @return ActionSheet type {@link ActionSheetType}
     */
    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.SingleList;
    }

    private void init() {
        if (getIntent().hasExtra(INITIAL_VALUE)) {
            selectedId = getIntent().getStringExtra(INITIAL_VALUE);
        }

        loadData();
    }

    private void loadData() {
        // Loads with a busy indicator and delivers the result on the main thread, where the sheet
        // is updated.
        Subscription subscription = submitForObservableWithBusy(new GanjiGetSalaryDataTask())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<GanjiJobSalaryVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                    }

                    @Override
                    public void onNext(ArrayList<GanjiJobSalaryVo> ganjiJobSalaryVos) {
                        super.onNext(ganjiJobSalaryVos);
                        mData = ganjiJobSalaryVos;
                        if (mData != null && mActionSheet != null) {
                            // Must run before loadListData so the display field exists for every
                            // item.
                            formatData();
                            mActionSheet.loadListData(mData, getCurrentPos());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Linear scan that returns the first index whose salary id equals selectedId. It returns -1
     * when nothing matches or when selectedId is null.
     */
    private int getCurrentPos() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                GanjiJobSalaryVo vo = mData.get(i);
                if (vo != null && vo.getSalaryId().equals(selectedId)) {
                    return i;
                }
            }
        }

        return -1;
    }

    private void formatData() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                GanjiJobSalaryVo vo = mData.get(i);
                if (vo != null && vo.getSalaryStr() != null) {
                    // "面议" is shown as it is. Any other string gets "/月" appended, so "3000-5000"
                    // becomes "3000-5000/月". Items whose salary string is null keep their existing
                    // display value.
                    if ("面议".equals(vo.getSalaryStr())) {
                        vo.setSalaryDisplay(vo.getSalaryStr());
                    } else {
                        vo.setSalaryDisplay(vo.getSalaryStr() + "/月");
                    }
                }
            }
        }
    }

    public static void startSalaryActivityForResult(BaseActivity context, String currentValue, int requestCode) {
        Intent it = new Intent(context, GanjiSalarySelectorActivity.class);
        // A null or empty current value is left out, so nothing is preselected.
        if (!StringUtils.isNullOrEmpty(currentValue)) {
            it.putExtra(GanjiSalarySelectorActivity.INITIAL_VALUE, currentValue);
        }
        context.startActivityForResult(it, requestCode, false);
    }
}
