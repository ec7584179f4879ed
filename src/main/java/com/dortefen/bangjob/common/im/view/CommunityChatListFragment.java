/*
 * Lists recent chats whose user info is present and whose refer passes
 * IMReferHelper.isBossCommunity. The fragment registers with IMChatMgr while its view exists.
 * loadData only asks for recent talks, and the full list comes back through onChatListChanged,
 * which filters it and swaps it into the adapter on the UI thread. Tapping a row opens the chat,
 * clears its unread count and, when it had unread messages, records the partner in TaskManager.
 */
package com.dortefen.bangjob.common.im.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.helper.OldMethods;
import com.dortefen.bangjob.common.im.interfaces.ChatListChangeCallback;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoBean;
import com.dortefen.bangjob.common.im.userinfo.IMUserTokenPool;
import com.dortefen.bangjob.common.im.view.holder.ChatViewHolder;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.protoconfig.common.interfaces.OnlineNotificationHandler;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class CommunityChatListFragment extends RxFragment implements OnItemClickListener<IMChatBean>, ChatListChangeCallback, OnlineNotificationHandler {

    private static final String TAG = "CommunityChatListFragment";

    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<IMChatBean> adapter;
    private LoadingHelper loadingHelper;

    @Override
    public boolean isShowOnlineNotification() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.im_fragment_community_list, container, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRecyclerAdapter<IMChatBean>(pageInfo(), getActivity()) {
            // Each holder sends clicks to this fragment's onItemClick.
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = getInflater().inflate(R.layout.im_item_unfit_chat, parent, false);
                ChatViewHolder viewHolder = new ChatViewHolder(itemView);
                viewHolder.setOnItemClickListener(CommunityChatListFragment.this);
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast requires the holders created above to be BaseViewHolder instances.
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };
        recyclerView.setAdapter(adapter);

        // The retry action reruns loadData.
        loadingHelper = new LoadingHelper(getActivity(), root.findViewById(R.id.loading_container), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                loadData();
            }
        });

        // Registration comes before loadData so the reply to the request is not missed;
        // onDestroyView removes it.
        IMChatMgr.getInstance().registerChatListChangeCallback(this);

        loadData();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IMChatMgr.getInstance().unRegisterChatListChangeCallback(this);
    }

    private void loadData() {
        // The loading state only shows while the list is empty, so a refresh keeps the existing
        // rows visible.
        if (adapter.getItemCount() == 0) {
            loadingHelper.onLoading();
        }
        IMChatMgr.getInstance().reqRecentTalks();
    }

    @Override
    public void onItemClick(View view, int position, IMChatBean data) {
        // Looks the bean up by position in the adapter's data rather than using the passed data.
        startChat(adapter.getData().get(position));
    }

    @Override
    public void onChatListChanged(final List<IMChatBean> list) {
        // The callback can arrive after the view is destroyed, when there is nothing left to
        // update.
        if (getView() == null) {
            return;
        }

        // The filter keeps only beans that have user info, so startChat can read getUserInfo
        // without a check.
        final List<IMChatBean> newList = new ArrayList<>();
        for (IMChatBean vo : list) {
            if (vo.getUserInfo() != null && IMReferHelper.isBossCommunity(vo.getRefer())) {
                newList.add(vo);
            }
        }

        AndroidUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty result shows the no-data state but still goes to setData, clearing any
                // old rows.
                if (newList == null || newList.isEmpty()) {
                    loadingHelper.onNoneData();
                } else {
                    loadingHelper.onSucceed();
                }
                adapter.setData(newList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void startChat(IMChatBean chatBean) {
        if (chatBean == null) {
            return;
        }
        Talk talk = chatBean.getTalk();
        // With unread messages, the partner id goes into TaskManager.im_uid and its resolved mb is
        // committed; otherwise im_uid is cleared.
        if (talk.mNoReadMsgCount > 0) {
            TaskManager.im_uid = String.valueOf(talk.mTalkOtherUserId);
            addSubscription(IMUserTokenPool.getMb(talk.mTalkOtherUserId)
                    .subscribe(s -> TaskManager.commit1025(s)));
        } else {
            TaskManager.im_uid = null;
        }


        IMUserInfoBean info = chatBean.getUserInfo();

        String uid = info.getUid();

        OldMethods.clearUnread(uid, 4);
        FriendInfo.Builder builder = new FriendInfo.Builder();
        builder.buildUid(uid)
                .buildAvatar(info.getIcon())
                .buildName(info.getName())
                .buildSource(talk.mTalkOtherUserSource);

        IMChatHelper.openChat(mActivity, builder.create());

        // Zeroing the count locally makes a later tap on the same row take the else branch above.
        talk.mNoReadMsgCount = 0;
    }
}
