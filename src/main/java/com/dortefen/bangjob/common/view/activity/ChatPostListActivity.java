/*
 * Shows a pull-to-refresh list of posts for the chat partner passed in the intent and lets the
 * user send one of them back to the caller. onCreate sets up the head bar, binds the adapter to
 * mData and asks the proxy for the first page. Each pull gesture sets mRefresh and the proxy's
 * page index before asking again. onResponse then either replaces or appends to mData and adjusts
 * paging and the empty view. The right button returns the first selected post as the activity
 * result and closes the screen.
 */
package com.dortefen.bangjob.common.view.activity;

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
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase.Mode;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.proxy.ChatPostlistProxy;
import com.dortefen.bangjob.common.view.adapter.ChatPostListAdapter;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both head bar listeners, so this activity handles the cancel and send buttons itself.
 */
public class ChatPostListActivity extends BaseActivity implements IMHeadBar.IOnRightBtnClickListener, IMHeadBar.IOnBackClickListener {

    public IMHeadBar headBar;

    private PullToRefreshListView mListView;
    private LinearLayout mLoading;
    private IMTextView mNodata;

    /**
     * This list is given to the adapter at creation, and onResponse clears and fills this same
     * instance rather than replacing it.
     */
    private List<PostInfo> mData;
    private ChatPostListAdapter adapter;
    private ChatPostlistProxy mProxy;
    /**
     * Compared with the size of each returned page to decide whether pull-up paging stays
     * available; it is not sent to the proxy here.
     */
    private static final int COUNT = 30;
    private FriendInfo mFriendInfo;

    /**
     * True makes the next successful response replace the list, and false makes it append. It
     * starts true, so the first load fills an empty list.
     */
    private boolean mRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_chat_post_list);
        ZCMTrace.trace(pageInfo(), "bjob_chat_post_list_show");

        String title = getIntent().getStringExtra("title");
        String rightText = getIntent().getStringExtra("rightText");
        mFriendInfo = (FriendInfo) getIntent().getSerializableExtra("param_friend_info");

        headBar = findViewById(R.id.common_chat_post_list_headbar);
        headBar.enableDefaultBackEvent(this);
        headBar.showBackButtonIcon(false);
        headBar.setBackButtonText("取消");
        headBar.setOnBackClickListener(this);
        headBar.setRightButtonText("发送");
        headBar.setOnRightBtnClickListener(this);
        headBar.setRightButtonClickable(false);
        if (!StringUtils.isNullOrEmpty(title)) {
            headBar.setTitle(title);
        }
        if (!StringUtils.isNullOrEmpty(rightText)) {
            // This runs after the default right-button label is set above, so a non-empty intent
            // value overrides that label.
            headBar.setRightButtonText(rightText);
        }

        mData = new ArrayList<PostInfo>();
        adapter = new ChatPostListAdapter(pageInfo(), this, mData);

        mListView = (PullToRefreshListView) findViewById(R.id.common_chat_post_list);
        mListView.setAdapter(adapter);
        mListView.setVisibility(View.VISIBLE);
        // Both pull directions are allowed at first, and onResponse may later narrow this to
        // pull-down only.
        mListView.setMode(Mode.BOTH);
        mListView.setOnRefreshListener(new RefreshListener());

        mNodata = (IMTextView) findViewById(R.id.common_chat_post_list_nodata);
        mNodata.setVisibility(View.GONE);
        mLoading = (LinearLayout) findViewById(R.id.common_chat_post_list_integrity_loading);

        // The proxy reports back through the activity's callback handler, and its results are
        // handled in onResponse below.
        mProxy = new ChatPostlistProxy(getProxyCallbackHandler());
        mProxy.setSessionInfo(mFriendInfo.sessionInfo);
        mProxy.getPostListNew();
    }

    @Override
    protected void onResponse(ProxyEntity response) {
        super.onResponse(response);
        // The loading view is hidden for every response, whatever its action.
        mLoading.setVisibility(View.GONE);

        if (response
                .getAction()
                .equals("QUERY_POST_LIST_DATA_SUCCEED")) {
            // After a pull-down (mRefresh true), the old rows are cleared before page 1 is added.
            // After a pull-up, the existing rows are kept and the new page goes after them.
            if (mRefresh && mData != null) {
                mData.clear();
            }

            Object data = response.getData();
            // pageSize stays 0 when the response carries no data. For example, 30 returned items
            // keep both directions enabled, while 12 items or none leave pull-down only.
            int pageSize = 0;
            if (mData != null && data != null) {
                pageSize = ((List<PostInfo>) data).size();
                mData.addAll((List<PostInfo>) data);
            }

            // Fewer than COUNT (30) items in the loaded page turns off pull-up paging, leaving only
            // pull-down refresh.
            if (pageSize < COUNT) {
                mListView.setMode(Mode.PULL_FROM_START);
            } else {
                mListView.setMode(Mode.BOTH);
            }

            // The empty view depends on the merged list, not the last page, so an empty later page
            // still shows the earlier rows.
            if (null != mData && mData.size() > 0) {
                mNodata.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);

            } else {
                mNodata.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
            mListView.onRefreshComplete();
            adapter.notifyDataSetChanged();

        } else if (response.getAction().equals("QUERY_POST_LIST_DATA_FAILED")) {
            IMCustomToast.makeText(this, ResultCode.getError(800002), IMCustomToast.TYPE_FAIL).show();
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void onRightBtnClick(View v) {

        // Without a network the screen stays open and nothing is returned.
        boolean networkAvailable = NetworkDetection.isNetworkAvailable(this);
        if (!networkAvailable) {
            IMCustomToast.makeText(this, "网络有问题，请稍后重试", 2000, IMCustomToast.TYPE_FAIL).show();
            return;
        }

        IMTrace.trace(pageInfo(), "zcm_positioninfo_send_click");
        // The result is set before finish so that it is delivered to the caller.
        resultData();
        finish();
    }

    /**
     * Only the first selected post is returned, and any later selections are ignored. If none is
     * selected, setResult is never called here.
     */
    private void resultData() {
        if (null != mData && mData.size() > 0) {
            for (int i = 0, len = mData.size(); i < len; i++) {

                PostInfo postInfo = mData.get(i);
                if (null != postInfo && postInfo.isSelected()) {
                    Intent data = new Intent();
                    data.putExtra("data", postInfo);
                    setResult(Activity.RESULT_OK, data);
                    if (postInfo.getCateId() == 8 || postInfo.getCateId() == 10 || postInfo.getCateId() == 12) {
                        ZCMTrace.trace(pageInfo(), "hos_chat_tool_send_hos_info");
                    }
                    return;
                }
            }
        }

    }

    /**
     * Cancel closes the screen without setting a result.
     */
    @Override
    public void onBackClick(View v) {

        IMTrace.trace(pageInfo(), "zcm_positioninfo_cancel_click");
        finish();
    }

    private class RefreshListener implements OnRefreshListener<IMListView> {

        @Override
        public void onRefresh(PullToRefreshBase<IMListView> refreshView) {

            // A visible header means the user pulled down from the start; otherwise the pull came
            // from the end.
            if (refreshView.isHeaderShown()) {
                // 下拉刷新
                mRefresh = true;
                // Resets paging. For example, after pages 1 to 3 have loaded, this requests page 1
                // and mRefresh makes onResponse clear the list.
                mProxy.setPageIndex(1);
                mProxy.setSessionInfo(mFriendInfo.sessionInfo);
                mProxy.getPostListNew();

            } else {
                // 上拉加载
                mRefresh = false;
                // Moves to the page after the proxy's current index, for example from 2 to 3, and
                // the result is appended.
                mProxy.setPageIndex(mProxy.getPageIndex() + 1);
                mProxy.setSessionInfo(mFriendInfo.sessionInfo);
                mProxy.getPostListNew();
            }
        }
    }
}
