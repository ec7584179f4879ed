/*
 * Lists resume items loaded page by page through JobCheckPhoneListProxy, and opens a chat about a
 * resume when its row is tapped. onCreateView builds the views, applies an optional "title"
 * argument, marks the fragment busy and starts the proxy's first load. A "get_phone_list" response
 * replaces the adapter's data and shows either the list or an empty-state panel. A
 * "get_more_phone" response appends a page. Pulling down calls refreshListData and pulling up
 * calls getMoreListData, and both answer through onResponse. apply can hide the header, and the
 * back button sends a "back" intent to the fragment's listener.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.bin.ChatHelper;
import com.dortefen.bangjob.common.im.conf.Request;
import com.dortefen.bangjob.common.im.msg.resume.ResumeEvent;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.fragment.BaseFragment;
import com.dortefen.bangjob.job.activity.JobTalentSearchActivity;
import com.dortefen.bangjob.job.adapter.JobCheckPhoneListAdapter;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.bangjob.job.proxy.JobCheckPhoneListProxy;

import java.util.ArrayList;

public class JobCheckPhoneListFragment extends BaseFragment implements AdapterView.OnItemClickListener, IJobHideTopFragment {

    private static final int COUNT = 10;
    private Context context;
    private IMLoadingDialog dialog;
    private IMHeadBar headerBar;
    private PullToRefreshListView listView;
    private IMLinearLayout mNoresumeMsgGroup;
    private IMButton mSearchButton;
    private JobCheckPhoneListAdapter adapter;
    private JobCheckPhoneListProxy proxy;
    /**
     * Holds the latest full list from a "get_phone_list" response; appended pages go only to the
     * adapter, not into this field.
     */
    private ArrayList<JobResumeListItemVo> mArrayList;
    private boolean hideTop = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        ReportHelper.report("6fb8536e9da17e78005eed16cab00ba1");
        User.getInstance();
        View v = inflater.inflate(R.layout.job_check_phone_list_fragment, group, false);
        headerBar = (IMHeadBar) v.findViewById(R.id.job_check_phone_list_headbar);
        headerBar.setOnBackClickListener(new OnBackListener());
        // Runs right after the header is found, so a hide request made through apply before the
        // view existed takes effect.
        checkTopVisiable();
        context = v.getContext();
        dialog = new IMLoadingDialog.Builder(context).setCancelable(false).setText("").create();
        listView = (PullToRefreshListView) v.findViewById(R.id.job_check_phone_list_view);
        mNoresumeMsgGroup = (IMLinearLayout) v.findViewById(R.id.job_check_phone_nodata_msg_group);
        mSearchButton = (IMButton) v.findViewById(R.id.phone_job_noresume_search_button);
        // The empty-state panel stays hidden until the first response decides between it and the
        // list.
        mNoresumeMsgGroup.setVisibility(View.GONE);

        initListView();

        // 使用外部传递的标题
        Bundle data = getArguments();
        // The "title" argument replaces the header title only when it is present and not empty;
        // otherwise the layout's title stays.
        if (null != data) {
            if (!StringUtils.isNullOrEmpty(data.getString("title"))) {
                headerBar.setTitle(data.getString("title"));
            }
        }
        // The fragment stays busy until onResponse calls setOnBusy(false), which happens on
        // success and on error.
        setOnBusy(true);

        proxy = new JobCheckPhoneListProxy(getProxyCallbackHandler(), mActivity);
        proxy.initData();
        return v;
    }


    /**
     * 初始化ListView
     */
    private void initListView() {
        ReportHelper.report("d8e14cda5274052d738a1c50de52f06b");
        adapter = new JobCheckPhoneListAdapter(getActivity());
        // RefreshListener picks a full refresh or the next page depending on which end was pulled.
        // onResponse sets the pull mode to BOTH once data arrives.
        listView.setOnRefreshListener(new RefreshListener());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportHelper.report("a3ff660eeab3cfad9be8c59d28bcbd00");
                Intent intent = new Intent(getActivity(),
                        JobTalentSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Does nothing if called before onCreateView, because the header does not exist yet; passing a
     * "title" argument covers that case.
     */
    public void settitle(String str) {
        ReportHelper.report("49ba65a62a6295613d37a28ac4b52899");
        if (null != headerBar) {
            headerBar.setTitle(str);
        }
    }

    @Override
    public void apply(boolean hideTop) {
        ReportHelper.report("e67d6306451a375f97c9dd828ccf113b");
        this.hideTop = hideTop;
        checkTopVisiable();
    }

    private void checkTopVisiable() {
        ReportHelper.report("e0d629e8c9384d0bec71fe101738e2db");
        // This only hides the header; a later apply(false) does not show it again.
        if (null != headerBar && hideTop) {
            headerBar.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResponse(ProxyEntity entity) {
        ReportHelper.report("ea4e72a03ec15d69d0f80a1050d9aa0f");
        setOnBusy(false);
        // Any nonzero error code stops the refresh indicator and shows a generic failure alert;
        // the current rows stay.
        if (entity.getErrorCode() != 0) { // 失败
            listView.onRefreshComplete();
            Crouton.makeText(getActivity(), getResources().getString(R.string.fail_common_error), Style.ALERT).show();
            return;
        }

        // 下拉刷新
        if (entity.getAction().equals("get_phone_list")) {
            // The whole list is replaced. A null result is passed to the adapter as it is and
            // leads to the empty-state panel below.
            mArrayList = (ArrayList<JobResumeListItemVo>) entity.getData();

            adapter.setListData(mArrayList);
            listView.setVisibility(View.VISIBLE);
            // Both pull directions are turned on once a full list has arrived.
            listView.setMode(PullToRefreshBase.Mode.BOTH);

            if (mArrayList != null && mArrayList.size() > 0) {
                mNoresumeMsgGroup.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            } else {
                mNoresumeMsgGroup.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();

            // 上拉刷新
        } else if (entity.getAction().equals("get_more_phone")) {
            // The page must not be null here, because its size is read directly. An empty page
            // only ends the pull-up indicator and keeps the current rows.
            ArrayList<JobResumeListItemVo> al = (ArrayList<JobResumeListItemVo>) entity.getData();
            // 说明没数据了
            if (al.size() == 0) {
                listView.onRefreshComplete();
            } else {
                adapter.appendToList(al);
                listView.setVisibility(View.VISIBLE);
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                if (al.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                listView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportHelper.report("4878d76949da7215c262d121ac28e9ca");
        // Position 0 is skipped and the others are shifted down by one to index the adapter;
        // position 3 reads item 2.
        if (position >= 1) {
            JobResumeListItemVo vo = adapter.getItem(position - 1);
            Logger.d(getTag(), "进入聊天界面" + vo.name);

            User user = User.getInstance();
            // ruserId is parsed as a long, so a value that is not a number throws
            // NumberFormatException. Chats with the current user and closed resumes are both
            // stopped with an alert before any chat opens.
            if (Long.parseLong(vo.ruserId) == user.getUid()) { // 和自己发消息
                Crouton.makeText(getActivity(), getString(R.string.job_chat_is_self), Style.ALERT).show();
                return;
            } else if (vo.isClose) {
                Crouton.makeText(getActivity(), "简历已关闭", Style.ALERT).show();
                return;
            } else {
                Logger.d(getTag(), "进入聊天界面" + vo.name);

                // The request carries the friend's id, name and portrait, plus a ResumeEvent whose
                // first argument is 9 when resumeID is -1 and 8 otherwise; resumeID 42 gives
                // ResumeEvent(8, 42).
                Request request = new Request.Builder().setContext(getContext()).setFriendId(Long.parseLong(vo.ruserId)).setFriendName(vo.name).setFriendIcon(vo.portraitUrl)
                        .registerOnChatPageEvent(new ResumeEvent(vo.resumeID == -1L ? 9 : 8, vo.resumeID)).build();
                ChatHelper.openChat(request);
            }
        }
    }

    /***
     * headbar点击返回按钮
     */
    private class OnBackListener implements IMHeadBar.IOnBackClickListener {
        @Override
        public void onBackClick(View view) {
            ReportHelper.report("60e88cbe68d3328d0ab72396e96ff93d");
            Intent intent = new Intent();
            intent.setAction("back");
            mListener.onFragmentCallback(intent);
        }
    }

    /**
     * 下拉刷新与上拉加载监听
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {
        @Override
        public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
            ReportHelper.report("ec5b34f05112b99e4027e116bc5d69cf");
            // A shown header means the list was pulled from the top, which reloads the full list;
            // otherwise the next page is requested. Both results come back through onResponse.
            if (refreshView.isHeaderShown()) {
                proxy.refreshListData();
            } else {
                proxy.getMoreListData();
            }
        }
    }
}
