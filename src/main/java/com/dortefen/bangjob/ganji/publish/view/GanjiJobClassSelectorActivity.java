/*
 * Lets the user pick a job category in two steps inside a two-list action sheet. On creation it
 * fetches the top-level categories. Choosing one records it as the major category and fetches that
 * category's children into the second list. Choosing a child records it as the tag, returns the
 * combined GanjiJobClassFullVO under "resultVo" with RESULT_OK, and closes. Both fetches go
 * through initClassData, whose subscriber decides which list to fill from the isFirstLayer flag.
 */
package com.dortefen.bangjob.ganji.publish.view;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.doublelist.DoubleListActionSheet;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.view.activity.BaseActionSheetActivity;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.ganji.publish.task.GanjiGetJobClassTask;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobClassFullVO;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobClassVo;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 赶集的职位类别选择
 *
 */
public class GanjiJobClassSelectorActivity extends BaseActionSheetActivity {

    /**
     * Assigned in onCreateActionSheet; the fetch callbacks call it, so they depend on that
     * assignment having run first.
     */
    private DoubleListActionSheet mActionSheet;
    /**
     * Top-level categories, still null until the first fetch delivers; onFirstResult ignores
     * clicks while it is null.
     */
    private ArrayList<GanjiJobClassVo> data1;
    /**
     * Children of the chosen top-level category, replaced on each first-list choice.
     */
    private ArrayList<GanjiJobClassVo> data2;
    /**
     * Index of the last chosen top-level row; it stays -1 until onFirstResult runs.
     */
    private int mCurrentPosition = -1;
    /**
     * Filled in two stages: the major fields are set on a first-list choice, and the tag fields on
     * a second-list choice.
     */
    private GanjiJobClassFullVO resultData = new GanjiJobClassFullVO();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // An empty parent id together with isFirstLayer=true requests the root level.
        initClassData("",true);
    }

    /**
     * The same request serves both levels; isFirstLayer is final so the anonymous subscriber can
     * read it to pick the target list.
     */
    private void initClassData(String jobTypenId,final boolean isFirstLayer) {
        Subscription subscription = submitForObservableWithBusy(new GanjiGetJobClassTask(jobTypenId,isFirstLayer)) // 发起请求
                .observeOn(AndroidSchedulers.mainThread()) // 数据返回在主线程
                .subscribe(new SimpleSubscriber<ArrayList<GanjiJobClassVo>>() { // 订阅者
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        showErrormsg(e);
                    }

                    @Override
                    public void onNext(ArrayList<GanjiJobClassVo> ganjiJobClassVos) {
                        super.onNext(ganjiJobClassVos);
                        // The first layer goes into data1 and the left list; any other response
                        // fills the right list.
                        if (isFirstLayer) {
                            data1 = ganjiJobClassVos;
                            mActionSheet.loadListData1(data1);
                        } else {
                            // The left list is reloaded with the remembered index before the
                            // children arrive, so the chosen parent is kept in the left list.
                            mActionSheet.loadListData1(mCurrentPosition);
                            data2 = ganjiJobClassVos;
                            mActionSheet.loadListData2(data2);
                        }

                    }
                });
        // 将该Task的订阅者subscription缓存,为了在无需继续订阅的时候取消掉该订阅
        addSubscription(subscription);
    }


    @Override
    protected String getDefaultTitleName() {
        return "职位类别";
    }

    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.TwoList;
    }

    /**
     * 获取DoubleListActionSheet并实现点击事件
     *
     * @param actionSheet
     */
    @Override
    protected void onCreateActionSheet(ViewActionSheet actionSheet) {
        mActionSheet = (DoubleListActionSheet) actionSheet;
        mActionSheet.setOnActionSheetListener(mOnActionSheetListener);
        // Each row shows the jobTypeContent field of a GanjiJobClassVo.
        mActionSheet.setDisplayField("jobTypeContent");
    }

    private DoubleListActionSheet.OnActionSheetListener mOnActionSheetListener = new DoubleListActionSheet.OnActionSheetListener() {
        @Override
        public void onFirstResult(int position) {
            if (data1 != null) {
                mCurrentPosition = position;
                GanjiJobClassVo classVo = data1.get(position);
                resultData.majorId = classVo.getId();
                resultData.majorName = classVo.getJobTypeContent();
                // Picking another parent overwrites majorId/majorName and triggers a fresh child
                // fetch, which replaces data2.
                initClassData(classVo.getId(), false);
            }
        }

        @Override
        public void onSecondResult(int position) {
            if (data2 != null) {
                GanjiJobClassVo classVo = data2.get(position);
                Intent intent = getIntent();

                resultData.tagId = classVo.getId();
                resultData.tagName = classVo.getJobTypeContent();

                // The launching intent is reused as the result carrier, so the caller reads
                // resultData under "resultVo".
                intent.putExtra("resultVo",resultData);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    };

    /**
     * Launches the selector for a result; fetchCode comes back to the caller's result callback to
     * identify this selection.
     */
    public static void startSelectorActivityForResult(final BaseActivity activity, int fetchCode) {
        Intent intent = new Intent(activity, GanjiJobClassSelectorActivity.class);
        activity.startActivityForResult(intent, fetchCode, false);
    }

}
