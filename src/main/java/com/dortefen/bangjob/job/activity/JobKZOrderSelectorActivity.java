/*
 * Shows a single-choice action sheet listing head counts from a minimum to a maximum taken from
 * the launching intent, and returns the tapped count to the caller. onCreate runs initData, which
 * builds the list and, once onCreateActionSheet has stored the sheet, loads it with the
 * preselected row. Tapping a row maps the position back to its value object, puts the count on the
 * intent and finishes with RESULT_OK. A maximum of zero or less closes the screen without setting
 * a result.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActionSheetActivity;
import com.dortefen.bangjob.job.model.vo.JobKZOrderVO;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 快招订单数量列表
 * 
 */
public class JobKZOrderSelectorActivity extends BaseActionSheetActivity
{
    /**
     * 最小订单数
     */
    public static final String MIN_ORDER_NUMBER = "min_order_number";
    /**
     * 当前选中的 选项
     */
    public static final String SELECTED_ID = "selected_id";
    /**
     * 订单数量
     */
    public static final String INTENT_KEY = "listData";

    /**
     * Rebuilt by formatDisplayData; each item's index equals its count minus minOrderNumber, which
     * getCurrentPos relies on.
     */
    private ArrayList<JobKZOrderVO> data;
    private SingleListActionSheet mActionSheet;
    private int maxOrderNumber;
    private int minOrderNumber;
    private int selectedId;

    /**
     * The sheet reports only a position, so the listener looks the item up in data, which must be
     * in the same order as the list loaded into the sheet.
     */
    private SingleListActionSheet.OnActionSheetListener mSingleOnActionSheetListener = new SingleListActionSheet.OnActionSheetListener() {

        @Override
        public void onItemClick(int pos)
        {
            JobKZOrderVO vo = data.get(pos);
            onActionSheekItemClick(vo);
        }

    };

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initData();

    }

    private void initData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // Defaults when an extra is absent: maximum 0 (which closes the screen), minimum 1,
            // and selection -1.
            maxOrderNumber = intent.getExtras().getInt(INTENT_KEY, 0);
            minOrderNumber = intent.getExtras().getInt(MIN_ORDER_NUMBER, 1);
            selectedId = intent.getExtras().getInt(SELECTED_ID, -1);
        }

        if (maxOrderNumber <= 0)
        {
            this.finish();
        }
        else
        {
            formatDisplayData();
            // The list is pushed only if onCreateActionSheet has already stored the sheet.
            if (mActionSheet != null)
            {
                mActionSheet.loadListData(data, getCurrentPos());
            }
        }
    }

    /**
     * Returns -1 when the list is empty. A selectedId above the largest count picks the last item.
     * Otherwise the position is selectedId minus the minimum, e.g. minimum 3 and selectedId 5 give
     * position 2, the "5人" item.
     */
    private int getCurrentPos()
    {
        int pos = -1;
        if (data != null && data.size() != 0)
        {
            if (selectedId - minOrderNumber > data.size() - 1)
            {
                pos = data.size() - 1;
            }
            else
            {
                pos = selectedId - minOrderNumber;
            }
        }
        return pos;
    }

    private void formatDisplayData()
    {
        data = new ArrayList<JobKZOrderVO>();

        // Counts run from minOrderNumber to maxOrderNumber inclusive: minimum 3 and maximum 5 give
        // i = 2, 3, 4 and items "3人", "4人", "5人"; a minimum above the maximum yields an empty
        // list.
        for (int i = minOrderNumber - 1; i < maxOrderNumber; i++)
        {
            JobKZOrderVO vo = new JobKZOrderVO();
            vo.number = i + 1;
            String tempStr = "{0}人";
            vo.displayContent = MessageFormat.format(tempStr,vo.number);
            data.add(vo);
        }
    }

    protected void onCreateActionSheet(ViewActionSheet actionSheet)
    {
        mActionSheet = (SingleListActionSheet) actionSheet;
        mActionSheet.setOnActionSheetListener(mSingleOnActionSheetListener);
        // The sheet shows each item's displayContent field, the label built in formatDisplayData.
        mActionSheet.setDisplayField("displayContent");
    }

    protected String getDefaultTitleName()
    {
        return getResources().getString(R.string.job_kz_publish_order_title);
    }

    protected ActionSheetType getActionSheetType()
    {
        return ActionSheetType.SingleList;
    }
    /**
     * The count is written onto the intent that started this screen under "resultVo", and that
     * intent is returned as the result.
     */
    public void onActionSheekItemClick(JobKZOrderVO data){
        getIntent().putExtra("resultVo", data.number);
        setResult(RESULT_OK, getIntent());	
        Logger.trace("kzpublish_internum_finish");
        finish();
    
    }
}
