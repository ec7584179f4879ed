/*
 * Shows the current user's chat conversations in a list, loaded by JobChatListProxy, which reports
 * back through onResponse. onCreateView wires the views, starts the proxy's first load and marks
 * the fragment busy. onResponse clears the busy state. For the "job_get_messages_complete" action,
 * it gives the list to the adapter and shows either the list or an empty-state panel with a search
 * button. Tapping a row opens a chat with that conversation's user, unless that user is the
 * current user. The host can hide the header through apply, and the back button sends a "back"
 * intent to the fragment's listener.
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
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.bin.ChatHelper;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.fragment.BaseFragment;
import com.dortefen.bangjob.job.activity.JobTalentSearchActivity;
import com.dortefen.bangjob.job.adapter.JobChatListAdapter;
import com.dortefen.bangjob.job.model.vo.JobConversation;
import com.dortefen.bangjob.job.proxy.JobChatListProxy;

import java.util.ArrayList;

public class JobChatListFragment extends BaseFragment implements AdapterView.OnItemClickListener, IJobHideTopFragment {

    private Context context;
    private IMLoadingDialog dialog;
    private IMHeadBar headerBar;
    private PullToRefreshListView listView;
    private IMLinearLayout mNoresumeMsgGroup;
    private IMButton mSearchButton;
    private JobChatListAdapter adapter;
    private JobChatListProxy proxy;
    /**
     * Kept as a field because apply may run before the header exists; checkTopVisiable reads it
     * again once the view is built.
     */
    private boolean hideTop = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        ReportHelper.report("5184c3a5a238755874a6d90683e58c1d");
        User.getInstance();
        View v = inflater.inflate(R.layout.job_chat_list_fragment, group, false);
        headerBar = (IMHeadBar) v.findViewById(R.id.zp_chat_list_header);
        headerBar.setOnBackClickListener(new OnBackClickListener());
        // Runs right after the header is found, so a hide request made earlier takes effect.
        checkTopVisiable();
        context = v.getContext();
        listView = (PullToRefreshListView) v.findViewById(R.id.zp_chat_list_view);
        mNoresumeMsgGroup = (IMLinearLayout) v.findViewById(R.id.job_chat_nodata_msg_group);
        mSearchButton = (IMButton) v.findViewById(R.id.chat_job_noresume_search_button);
        // The empty-state panel starts hidden; onResponse decides later which of the panel and the
        // list is shown.
        mNoresumeMsgGroup.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        initListView();
        Logger.trace("bjob_qzzgl_jiaot_show");
        // Results from the proxy reach onResponse through the callback handler, and onResponse
        // clears the busy state set below.
        proxy = new JobChatListProxy(getProxyCallbackHandler(), mActivity);
        proxy.initData();
        dialog = new IMLoadingDialog.Builder(context).setCancelable(false).setText("").create();
        setOnBusy(true);
        return v;
    }

    @Override
    public void apply(boolean hideTop) {
        ReportHelper.report("10ef04f6201737a229468660fa822d2d");
        this.hideTop = hideTop;
        checkTopVisiable();
    }

    private void checkTopVisiable() {
        ReportHelper.report("8810b192628506be3a5a1dcdf27615f4");
        // This only hides the header; a later apply(false) does not show it again.
        if (null != headerBar && hideTop) {
            headerBar.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        ReportHelper.report("10f28fe2bc558fd1e2a8d5ee73360ca9");
        // Pull gestures are turned off, so the list changes only when the proxy responds.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new JobChatListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportHelper.report("c24ae7812f0eefc639348d89d1297ed7");
                Intent intent = new Intent(getActivity(),
                        JobTalentSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResponse(ProxyEntity entity) {
        ReportHelper.report("76d1a7a3ef5fb61a9adf420c17733226");
        setOnBusy(false);
        // On any nonzero error code, the list keeps its previous rows; only a running refresh
        // indicator is stopped.
        if (entity.getErrorCode() != 0) { // 失败
            if (listView.isRefreshing()) {
                listView.onRefreshComplete();
            }
            return;
        }
        // Any other action is ignored, apart from clearing the busy state above.
        if (entity.getAction().equals("job_get_messages_complete")) {
            ArrayList<JobConversation> al = (ArrayList<JobConversation>) entity.getData();
            adapter.setListData(al);
            // A null or empty result shows the empty-state panel and its search button instead of
            // the list.
            if (al != null && al.size() > 0) {
                mNoresumeMsgGroup.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            } else {
                mNoresumeMsgGroup.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportHelper.report("200b726f309a58b446cc34e77b1d240a");
        // Position 0 is skipped and the others are shifted down by one to index the adapter;
        // position 3 reads item 2.
        if (position >= 1) {
            Conversation vo = adapter.getItem(position - 1);
            User user = User.getInstance();
            // The uid is compared as a long value; a conversation with the current user shows an
            // alert instead of opening a chat.
            if (vo.getUid().longValue() == user.getUid()) { // 和自己发消息
                Crouton.makeText(getActivity(), getString(R.string.job_chat_is_self), Style.ALERT).show();
                return;
            } else {
                ChatHelper.openChat(getIMActivity(), vo.getUid().longValue(), vo.getTitle());
            }
        }
    }

    /***
     * headerbar返回按钮
     */
    private class OnBackClickListener implements IMHeadBar.IOnBackClickListener {
        /**
         * The back button does not leave the screen itself; it sends an intent with action "back"
         * to mListener and leaves navigation to the host.
         */
        @Override
        public void onBackClick(View view) {
            ReportHelper.report("2ba69817658d1ea19d2affd986b07b1f");
            Intent intent = new Intent();
            intent.setAction("back");
            mListener.onFragmentCallback(intent);
        }
    }

}
