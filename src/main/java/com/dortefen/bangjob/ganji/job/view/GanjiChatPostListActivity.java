package com.dortefen.bangjob.ganji.job.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.ganji.job.task.GanjiChatPostListTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.viewinjector.view.annotation.ContentView;
import com.dortefen.client.core.viewinjector.view.annotation.ViewInject;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@ContentView(R.layout.ganji_activity_chat_post_list)
public class GanjiChatPostListActivity extends RxActivity implements IMHeadBar.IOnRightBtnClickListener, IMHeadBar.IOnBackClickListener {

    @ViewInject(R.id.ganji_chat_post_list_headbar)
    public IMHeadBar imHeadBar;

    @ViewInject(R.id.ganji_chat_post_list)
    private PullToRefreshListView mListView;

    @ViewInject(R.id.ganji_chat_post_list_nodata)
    private IMTextView mNoadta;

    @ViewInject(R.id.ganji_chat_post_list_integrity_loading)
    private LinearLayout mLoading;

    private GanjiChatPostListTask mGanjiChatPostListTask;

    private GanjiChatPostListAdapter adapter;

    /**
     * When true, the next result replaces mData (pull down). When false, it is appended (pull up
     * for the next page).
     */
    private boolean mRefresh = true;

    private List<PostInfo> mData = new ArrayList<>();

    public static final String GET_RIGHT_BTN = "rightText";

    public static final String BACK_BTN_TEXT = "取消";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        setListener();
    }

    private void initData() {
        Intent intent = getIntent();
        String rightBtnText = intent.getStringExtra(GET_RIGHT_BTN);

        imHeadBar.setBackButtonText(BACK_BTN_TEXT);
        imHeadBar.setRightButtonText(rightBtnText);

        adapter = new GanjiChatPostListAdapter(this, mData);
        mListView.setAdapter(adapter);
        mListView.setVisibility(View.VISIBLE);
        // Both pull directions start enabled: down reloads page 1, up loads the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new RefreshListener());
        mNoadta.setVisibility(View.GONE);
        mGanjiChatPostListTask = new GanjiChatPostListTask();

        // The first load runs with mRefresh still true, so it starts from an empty list.
        getPostList();
    }

    private void setListener() {
        imHeadBar.enableDefaultBackEvent(this);
        imHeadBar.showBackButtonIcon(false);
        imHeadBar.setOnBackClickListener(this);
        imHeadBar.setOnRightBtnClickListener(this);
        // The send button starts disabled.
        imHeadBar.setRightButtonClickable(false);
    }

    private void getPostList() {
        Subscription s = submitForObservable(mGanjiChatPostListTask)
                .subscribe(new SimpleSubscriber<ArrayList<PostInfo>>() {

                    @Override
                    public void onNext(ArrayList<PostInfo> postInfos) {
                        mLoading.setVisibility(View.GONE);

                        // A pull-down refresh clears old rows before the new page is added. A
                        // load-more keeps them.
                        if (mRefresh && mData != null) {
                            mData.clear();
                        }

                        mData.addAll(postInfos);

                        if (mData != null && mData.size() > 0) {
                            mNoadta.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);

                        } else {
                            // This branch runs only with an empty list, so size is 0 and pull-up
                            // loading is switched off.
                            if (mData != null && mData.size() < 30) {
                                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }

                            else {
                                mListView.setMode(PullToRefreshBase.Mode.BOTH);
                            }

                            mNoadta.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }

                        // The refresh indicator is stopped on success here and on failure in
                        // onError, so the pull gesture never stays stuck.
                        mListView.onRefreshComplete();
                        adapter.notifyDataSetChanged();
                        super.onNext(postInfos);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mLoading.setVisibility(View.GONE);
                        // On failure the rows already loaded stay in place, and only a toast is
                        // shown.
                        IMCustomToast.makeText(GanjiChatPostListActivity.this, ResultCode.getError(800002), IMCustomToast.TYPE_FAIL).show();
                        if (!mRefresh) {
                            mGanjiChatPostListTask.setPageIndex(mGanjiChatPostListTask.getPageIndex() - 1);
                        }
                        mListView.onRefreshComplete();
                        super.onError(e);
                    }
                });

        addSubscription(s);
    }

    @Override
    public void onRightBtnClick(View v) {
        IMTrace.trace(pageInfo(), "zcm_positioninfo_send_click");
        resultData();
        finish();
    }

    private void resultData() {
        // Only the first selected item is returned. If none is selected, no result is set and the
        // caller receives Android's default RESULT_CANCELED.
        for (PostInfo item : mData) {
            if (item.isSelected()) {
                Intent intent = new Intent();
                intent.putExtra("data", item);
                setResult(Activity.RESULT_OK, intent);
                break;
            }
        }
    }

    @Override
    public void onBackClick(View v) {
        IMTrace.trace(pageInfo(), "zcm_positioninfo_cancel_click");
        finish();
    }

    /**
     * Despite its name, resultCode is passed as the request code and comes back to the caller's
     * onActivityResult.
     */
    public static void startGanjiChatPostListActivity(Activity activity, String rightText, int resultCode) {
        Intent intent = new Intent(activity, GanjiChatPostListActivity.class);
        intent.putExtra(GanjiChatPostListActivity.GET_RIGHT_BTN, rightText);
        activity.startActivityForResult(intent, resultCode);
    }

    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {
        @Override
        public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
            // A visible header means the user pulled down, so loading restarts from page 1.
            // Otherwise the page index advances by one.
            if (refreshView.isHeaderShown()) {
                mRefresh = true;
                mGanjiChatPostListTask.setPageIndex(1);
                getPostList();
            } else {
                mRefresh = false;
                mGanjiChatPostListTask.setPageIndex(mGanjiChatPostListTask.getPageIndex() + 1);
                getPostList();
            }
        }
    }


}
