/*
 * Shows the stored quick replies in a panel and lets the user pick one, add one or open the
 * manager. onCreateView wires the views and click handlers once. onResume reloads the replies each
 * time the panel comes back, switches between the empty layout and the add/manage bar, and caps
 * the panel height. Every user action is passed to the IOnReplyListItemClick given through
 * setListener. Without a listener, taps reach only the analytics call and do nothing else.
 */
package com.dortefen.bangjob.common.im.reply;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.BaseFragment;
import com.dortefen.client.framework.base.adapter.BaseListAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class ChatReplyFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView mReplyList;
    private ReplyAdapter adapter;
    private IOnReplyListItemClick mListener;
    private LinearLayout mNoReplayLayout;
    private LinearLayout mAddManageLayout;
    private LinearLayout mContentLayout;

    /**
     * Holds the list last read in onResume. It stays null until the first resume, and the
     * add-limit check in onClick treats null as zero replies.
     */
    private List<String> replys;

    public void setListener(IOnReplyListItemClick listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_chat_reply_fragment, container, false);
        mContentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        mReplyList = (ListView) view.findViewById(R.id.common_chat_reply_list);
        mReplyList.setSelector(R.drawable.normal_state_transparent_background);
        // The adapter starts empty and gets its data in onResume.
        adapter = new ReplyAdapter(pageInfo(), getActivity());
        mReplyList.setAdapter(adapter);
        mReplyList.setOnItemClickListener(this);
        mNoReplayLayout = (LinearLayout) view.findViewById(R.id.common_chat_no_reply_layout);
        //没有快捷消息的时候页面
        View newFastReplay = view.findViewById(R.id.common_chat_replay_add_now);
        newFastReplay.setOnClickListener(this);
        mAddManageLayout = (LinearLayout) view.findViewById(R.id.common_chat_replay_add_manage_layout);
        //有快捷消息的时候，新增快捷消息
        View createOne = view.findViewById(R.id.common_chat_replay_add);
        createOne.setOnClickListener(this);
        View manageReplays = view.findViewById(R.id.common_chat_replay_manage);
        manageReplays.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so replies stored while the user was away show up when they
        // return.
        replys = ExpressReplyRepository.getReplys();
        if (replys == null || replys.isEmpty()) {
            ZCMTrace.trace(pageInfo(), "zcm_chat_no_reply_show");
            mNoReplayLayout.setVisibility(View.VISIBLE);
            mAddManageLayout.setVisibility(View.GONE);
        } else {
            mNoReplayLayout.setVisibility(View.GONE);
            mAddManageLayout.setVisibility(View.VISIBLE);
        }
        // Called in both branches so that the list reflects this reload.
        adapter.setData(replys);

        //设置快捷消息回复布局的高度，应对解决快捷回复项逐渐增多的问题
        if (replys != null && replys.size() > 3) {
            mContentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 183.0F)));
        } else {
            mContentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        if (mListener == null) {
            return;
        }
        // position indexes the adapter's data, which is the list set in onResume.
        String replay = adapter.getItem(position);
        mListener.onReplyItemClick(replay);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (mListener == null) {
            return;
        }
        // Only the manage button is matched by id. Both add buttons, the one in the empty layout
        // and the one in the add/manage bar, fall into the else branch.
        if (v.getId() == R.id.common_chat_replay_manage) {
            ZCMTrace.trace(pageInfo(), "zcm_chat_reply_manage_button_click");
            mListener.onManageButtonClick();
        } else {
            //快捷消息达到10条时提醒不可添加
            if (replys != null && replys.size() >= 10) {
                IMCustomToast.showAlert(mActivity, "常用语已达上限，您可以编辑或删除后重新添加");
                return;
            }
            IMTrace.trace(pageInfo(), "zcm_im_chat_edit_fast_reply_click");
            mListener.onDiyButtonClick();
        }
    }

    /**
     * Callbacks the host implements. The fragment only reports the tap and leaves any navigation
     * to the host.
     */
    public interface IOnReplyListItemClick {
        /*
         * 点击了某个快捷回复
         */
        void onReplyItemClick(String reply);
        /*
        * 点击编辑属于自己的快捷回复
        * */

        void onDiyButtonClick();

        /*
        * 点击管理按钮
        * */
        void onManageButtonClick();
    }


    /**
     * List adapter over reply strings. BaseListAdapter handles the data; this class only inflates
     * the row layout and hands it to Holder.
     */
    static class ReplyAdapter extends BaseListAdapter<String> {
        public ReplyAdapter(PageInfo pageInfo, Context context) {
            super(pageInfo, context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.common_chat_reply_list_item, parent, false);
            return new Holder(itemView);
        }
    }


    static class Holder extends BaseViewHolder<String> {
        final TextView textView;

        public Holder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.common_chat_reply_list_item_text);
        }

        /**
         * Shows the reply text as it is in the row's single TextView.
         */
        @Override
        public void onBind(String item, int position) {
            super.onBind(item, position);
            textView.setText(item);
        }
    }
}
