/*
 * Shows a grid of company welfare options, lets the user select several, and returns the selection
 * as one GanjiJobCompanyItemDataVo. On creation it reads any earlier selection from the "vo" extra
 * and fetches the full option list. It then marks options whose ids appear in that earlier
 * "|"-separated id string. Grid taps toggle the adapter's selected positions and, through
 * mOnActionSheetListener, each item's selected flag. The complete button, the head-bar back button
 * and the listener's completion callback all end in onCompleteClick. That method joins the
 * selected items' ids and names and returns them with result code 4.
 */
package com.dortefen.bangjob.ganji.publish.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.multiplechoice.MultipleChoiceActionSheet;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActionSheetActivity;
import com.dortefen.bangjob.ganji.publish.task.GanjiGetWelfareTask;
import com.dortefen.bangjob.ganji.publish.view.adapter.GanjiSelectWelfareAdapter;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobCompanyItemDataVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GanjiJobCompanyFlActivity extends BaseActionSheetActivity implements
        IMHeadBar.IOnBackClickListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener,
        ViewActionSheet.OnClickCompleteListener {

    /**
     * Value a caller may pass in the "from" extra; onCreate stores the received extra in the from
     * field.
     */
    public static final String FROM_COMPANY_DETAIL = "company_detail";

    /**
     * Earlier selection passed in by the caller; its id holds "|"-separated option ids.
     */
    private GanjiJobCompanyItemDataVo mExtraVo;

    private GridView mGridView;
    private GanjiSelectWelfareAdapter mSelectWelfareAdapter;

    /**
     * Result object returned on completion; the confirm dialog may also set its selected flag.
     */
    private GanjiJobCompanyItemDataVo resultVo;

    /**
     * Collects the options that were preselected from mExtraVo while loading.
     */
    private ArrayList<GanjiJobCompanyItemDataVo> tempList;
    /**
     * Options in grid order, so grid positions index straight into this list.
     */
    private ArrayList<GanjiJobCompanyItemDataVo> mArrayList = new ArrayList<>();

    private String from;

    private MultipleChoiceActionSheet.OnActionSheetListener mOnActionSheetListener = new MultipleChoiceActionSheet.OnActionSheetListener() {
        @Override
        public void onClickComplete(List<Integer> selectResult) {

            onCompleteClick(null);//完成

        }

        @Override
        public void onItemClick(int position, boolean isChecked) {

            // Only the item's own selected flag changes here; the adapter's highlighted positions
            // are updated separately in onItemClick.
            GanjiJobCompanyItemDataVo vo = mArrayList.get(position);
            vo.setSelected(isChecked);

        }
    };

    private void getWelare() {

        GanjiGetWelfareTask task = new GanjiGetWelfareTask();
        addSubscription(submitForObservableWithBusy(task)
                .subscribe(new SimpleSubscriber<ArrayList<GanjiJobCompanyItemDataVo>>() {

                    @Override
                    public void onNext(ArrayList<GanjiJobCompanyItemDataVo> s) {
                        super.onNext(s);
                        // Clearing and refilling the same list object keeps any holder of this
                        // reference current.
                        mArrayList.clear();
                        mArrayList.addAll(s);
                        int len = mArrayList.size();
                        String[] strArr = null;

                        if (mExtraVo != null && mExtraVo.getId() != null) {
                            strArr = mExtraVo.getId().split("\\|");
                        }
                        // All flags are reset first, so only ids present in mExtraVo end up
                        // selected after a reload.
                        for (int i = 0; i < len; i++) {
                            mArrayList.get(i).setSelected(false);
                        }
                        List<Integer> poss = new ArrayList<>();
                        if (strArr != null) {
                            // Each earlier id is matched to the first option with an equal id; for
                            // example, "3|7" selects the options with ids 3 and 7 and adds their
                            // indexes to poss. Ids with no matching option are skipped.
                            for (int j = 0; j < strArr.length; j++) {
                                for (int ii = 0; ii < len; ii++) {

                                    if (strArr[j].equals(mArrayList.get(ii)
                                            .getId())) {
                                        mArrayList.get(ii).setSelected(true);
                                        tempList.add(mArrayList.get(ii));
                                        poss.add(ii);
                                        break;
                                    }
                                }
                            }
                        }
                        mSelectWelfareAdapter.loadData(mArrayList);
                        // Passes the preselected indexes to the adapter so those cells show as
                        // selected.
                        mSelectWelfareAdapter.notifyDataSetChanged(poss);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        // Created before the fetch starts, because the fetch callback adds to it.
        tempList = new ArrayList<>();
        mExtraVo = (GanjiJobCompanyItemDataVo) getIntent().getSerializableExtra("vo");
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        resultVo = new GanjiJobCompanyItemDataVo();
        getWelare();
    }

    private void initContentView() {

        // mContentView comes from the layout returned by getContentResources.
        mGridView = (GridView) mContentView.findViewById(R.id.job_company_welfare_view);
        mSelectWelfareAdapter = new GanjiSelectWelfareAdapter(this);
        mGridView.setAdapter(mSelectWelfareAdapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    protected int getContentResources() {
        return R.layout.job_company_welfare_layout;
    }

    @Override
    protected String getDefaultTitleName() {
        // Only the presence of the "showCheckBox" extra matters, not its value.
        boolean hasCheckBox = getIntent().hasExtra("showCheckBox");
        if (hasCheckBox) {
            return getString(R.string.setting_job_company_gsfl);
        }
        return "福利待遇(可多选)";
    }

    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.Custom;
    }

    @Override
    protected void onCreateActionSheet(final ViewActionSheet actionSheet) {
        // Custom sheet with the short preset height and a complete button that reports back to
        // this activity.
        actionSheet.setDialogHeight((int) getResources().getDimension(R.dimen.ui_action_sheet_short_height));
        actionSheet.showCompleteButton(true);
        actionSheet.setOnClickCompleteListener(this);
    }

    /**
     * 检测多个选择框的值，并返回一个hashmap对象
     *
     * @return
     */
    public HashMap<String, ArrayList<String>> getHyArrayValue(
            ArrayList<GanjiJobCompanyItemDataVo> mArrayList) {
        // Walks the list in order, so ids and names stay aligned index by index. With nothing
        // selected, both lists are empty.
        int len = mArrayList.size();
        HashMap<String, ArrayList<String>> params = new HashMap<>();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        params.put("ids", ids);
        params.put("names", data);
        for (int i = 0; i < len; i++) {
            if (mArrayList.get(i).getSelected()) {
                ids.add(mArrayList.get(i).getId());
                data.add(mArrayList.get(i).getData());
            }
        }
        return params;
    }

    @Override
    public void onClickComplete(View v) {
        onCompleteClick(v);
    }

    /**
     * 键盘事件监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key skips the superclass handling and is reported as not consumed; leaving the
        // page goes through the head-bar back button, which also completes the selection.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackClick(View v) {
        // Backing out through the head bar returns the current selection rather than cancelling
        // it.
        onCompleteClick(v);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The confirmation box is shown only when the box is checked, not when it is cleared.
        if (isChecked) {
            showMessageBox(getString(R.string.welfare_check_message));
            User.getInstance();
        }
    }


    /**
     * 弹出提示框
     *
     * @param str
     */
    private void showMessageBox(String str) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(str);
        builder.setEditable(false);
        builder.setPositiveButton("确定",
                new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        // The user's answer is recorded only in resultVo's selected flag, which is
                        // returned along with the selection.
                        resultVo.setSelected(true);
                        User.getInstance();
                    }
                });
        builder.setNegativeButton("取消",
                new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        resultVo.setSelected(false);
                    }
                });

        builder.create().show();
    }

    public void onCompleteClick(View v) {
        User.getInstance();
        // Example: with options id 3 "A" and id 7 "B" selected, resultVo gets id "3|7" and data
        // "A,B". The "|" form matches the split used when a caller passes this value back in as
        // "vo".
        HashMap<String, ArrayList<String>> result = getHyArrayValue(mArrayList);
        resultVo.setId(StringUtils.join(result.get("ids"), "|"));
        resultVo.setData(StringUtils.join(result.get("names"), ","));
        getIntent().putExtra("resultVo", resultVo);
        // Result code 4 is used instead of RESULT_OK, so callers have to check for 4.
        setResult(4, getIntent());
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);

        GanjiJobCompanyItemDataVo vo = mArrayList.get(position);
        if (mSelectWelfareAdapter != null) {
            // The adapter's position set is the source of truth for the toggle: a selected cell is
            // deselected, otherwise it is selected, and the item flag is then set to match.
            if (mSelectWelfareAdapter.getPositions().contains(position)) {
                mSelectWelfareAdapter.removeDataChanged(position);
                //取消选中
                if (null != mOnActionSheetListener) {
                    mOnActionSheetListener.onItemClick(position, false);
                }
            } else {
                mSelectWelfareAdapter.addDataChanged(position);
                if (null != mOnActionSheetListener) {
                    mOnActionSheetListener.onItemClick(position, true);
                }
            }
        }
    }
}
