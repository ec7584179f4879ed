/*
 * Shows one pending chat as a page in a quick-handling pager: a web page from the server above a
 * summary of the other user's latest message, plus buttons to reply, keep chatting or mark the
 * chat as unfit. onCreate loads the chat bean from the token and picks the message to show;
 * onCreateView builds the views and, half a second later, loadData fetches the server bean. Both
 * paths end in bindViews, which draws whatever is present at that moment. lastMessage is shared
 * state: bindViews shows it and the unfit action builds its session from it. The host activity
 * supplies the chat page for sending and opening chats, and it removes this page on request.
 */
package com.dortefen.bangjob.common.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMWebView;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.IMMsgType;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.helper.IMMsgHelper;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.refer.ImMsgFilterHelper;
import com.dortefen.bangjob.common.im.reply.ExpressReplyEditActivity;
import com.dortefen.bangjob.common.im.reply.ExpressReplyRepository;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.view.task.IMQuickHandlerTask;
import com.dortefen.bangjob.common.im.view.task.IMStatusMarkTask;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.im.vo.IMStatusMarkResult;
import com.dortefen.bangjob.common.im.vo.ImComSessionInfoVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.base.adapter.BaseListAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One page of the pager; it also serves as the activity's web scheduler, so goTop can scroll its
 * web view while the page is registered.
 */
public class IMQuickHandlerContentFragment extends IMQuickHandlerActivity.QuickFragment implements IMQuickHandlerActivity.WebScheduler {
    public static final String TAG = "QuickHandler";
    private RichWebView mWebView;
    private IMTextView mChatTv;
    private IMTextView mMsgAddReplyTv;
    private TextView mMsgHHmmTimeTv;
    private TextView mMsgTitleTv;
    private TextView mMsgTimeTv;
    private TextView mMsgContentTv;
    /**
     * Message chosen for the summary and for the unfit mark; stays null until loadLastMessage sets
     * it.
     */
    private Message lastMessage = null;
    private IMTextView mMsgReplyTipsTv;
    private View mBottomLayout;
    private Button mUnfitBtn;
    private IMListView mReplyList;
    /**
     * Quick replies from ExpressReplyRepository; the adapter counts this list directly, and
     * saveData stores it back after an addition.
     */
    private List<String> replys;
    private ReplyAdapter adapter;

    //聊天数据
    private IMUserToken mToken;
    private IMChatBean mChatBean;
    /**
     * Server data for this page (web url, delivery flag); null until loadData succeeds.
     */
    private IMQuickHandlerTask.QuickHandlerBean mServerBean;
    private QuickHandlerViewModel quickHandlerViewModel;
    /**
     * Held apart from the composite subscriptions so onDestroyView can cancel the load on its own.
     */
    private Subscription mLoadSubscription;

    /**
     * The token goes into the arguments bundle under "token", and onCreate reads it back from
     * there.
     */
    public static IMQuickHandlerContentFragment createInstance(IMUserToken mUserToken) {
        IMQuickHandlerContentFragment mChatFragment = new IMQuickHandlerContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("token", mUserToken);
        mChatFragment.setArguments(bundle);
        return mChatFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mToken = arguments.getParcelable("token");
        }
        // Without a token nothing is loaded and only an error message is shown.
        if (mToken != null) {
            IMChatMgr.getInstance().getChat(mToken).subscribe(new SimpleSubscriber<IMChatBean>() {
                @Override
                public void onNext(IMChatBean chatBean) {
                    super.onNext(chatBean);
                    // The chat bean must be set before loadLastMessage runs, because that method
                    // reads it.
                    mChatBean = chatBean;
                    loadLastMessage();
                }
            });
        } else {
            showMsg("参数错误!!!");
        }
    }

    /**
     * Precondition: mChatBean and its talk must be non-null; loadLastMessage checks the talk
     * before it subscribes. History is fetched relative to the talk's last message id, for the
     * other user's id and source.
     */
    public Observable<List<Message>> getLastHistoryMsgs() {
        final Talk talk = mChatBean.getTalk();
        return IMMsgHelper.getHistorySourceMessages(talk.mTalkOtherUserId, talk.mTalkOtherUserSource, talk.lastMessageMsgId)
                .doOnNext(new Action1<List<Message>>() {
                    @Override
                    public void call(final List<Message> msgs) {
                        // Sorts in place so index 0 is the newest; for update times 100, 300 and
                        // 200 the order becomes 300, 200, 100.
                        if (msgs != null && !msgs.isEmpty()) {
                            // newest message first
                            Collections.sort(msgs, new Comparator<Message>() {

                                @Override
                                public int compare(final Message lhs, final Message rhs) {
                                    // A null entry compares equal to anything and therefore keeps
                                    // no defined place in the order.
                                    if (lhs != null && rhs != null) {
                                        return Long.compare(rhs.mMsgUpdateTime, lhs.mMsgUpdateTime);
                                    }
                                    return 0;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Picks the message to show. A last message that is not an automatic text is used at once and
     * nothing is bound here; bindViews from loadData draws it later. Otherwise history is searched
     * and this method binds the views itself.
     */
    private void loadLastMessage() {
        if (mChatBean != null) {
            Message last = mChatBean.getLastMsg();
            if (last != null && !IMMsgHelper.isARHRAutoTextMsg(last.getMsgContent())) {
                this.lastMessage = last;
                return ;
            }
            if(mChatBean.getTalk() == null){
                return ;
            }
            // Start time, used only for the duration logged after binding.
            final long startTime = SystemClock.uptimeMillis();
            addSubscription(getLastHistoryMsgs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Message>>() {
                @Override
                public void onNext(List<Message> msgs) {
                    // Scans at most the 10 newest messages; with 4 messages, count is 4.
                    int count = 10;
                    if (msgs.size() < 10) {
                        count = msgs.size();
                    }

                    for (int index = 0; index < count; ++index) {
                        Message message = msgs.get(index);
                        // Messages without content cannot be tested by type, so they are skipped.
                        if (message.getMsgContent() == null) {
                            continue;
                        }
                        if (IMMsgHelper.isARHRAutoTextMsg(message.getMsgContent())) {
                            continue;
                        }
                        // Tip and system messages are skipped too, so the first ordinary message
                        // found wins.
                        if(IMMsgType.Tip.isTipMsg(message.getMsgContent().getShowType())
                                || IMMsgType.SysMsg.isSysMsg(message.getMsgContent().getShowType())){
                            continue;
                        }
                        lastMessage = message;
                        break;
                    }
                    // If all scanned messages were skipped, the chat's own last message is used,
                    // even if it is an automatic text.
                    if (lastMessage == null) {
                        lastMessage = mChatBean.getLastMsg();
                    }
                    // When the filter rejects the message, the page asks the activity to remove it
                    // and binds nothing.
                    if (!ImMsgFilterHelper.shouldShowTalk(lastMessage)) {
                        removeCurPage();
                        return ;
                    }
                    bindViews();
                    Logger.dn(TAG, "getMessage:" + (SystemClock.uptimeMillis() - startTime));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }));
        }
    }

    /**
     * Builds the views, wires clicks to this fragment's onClick and fills the reply list from the
     * repository.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_handler_page, container, false);
        mWebView = view.findViewById(R.id.frag_quick_webview);
        // The web view is initialised with the activity before any url is loaded into it.
        mWebView.init(getActivity());
        mWebView.setWebPageScrollChangeListener(pageScrollChangeListener);
        mBottomLayout = view.findViewById(R.id.frag_quick_bottom_layout);
        mMsgTitleTv = view.findViewById(R.id.frag_quick_bottom_msg_title_tv);
        mMsgTimeTv = view.findViewById(R.id.frag_quick_bottom_msg_time_tv);
        mMsgHHmmTimeTv = view.findViewById(R.id.frag_quick_bottom_msg_HHmm_time);

        mMsgContentTv = view.findViewById(R.id.frag_quick_bottom_msg_content_tv);
        mMsgReplyTipsTv = view.findViewById(R.id.quick_handler_chat_replay_tips);
        mMsgAddReplyTv = view.findViewById(R.id.quick_handler_chat_replay_diy_text_view);
        mMsgAddReplyTv.setOnClickListener(this);
        mChatTv = view.findViewById(R.id.quick_handler_chat);
        mChatTv.setOnClickListener(this);
        mUnfitBtn = view.findViewById(R.id.frag_quick_bottom_unfit_btn);
        mUnfitBtn.setOnClickListener(this);
        mReplyList = view.findViewById(R.id.quick_handler_chat_reply_list);
        mReplyList.setSelector(R.drawable.normal_state_transparent_background);
        adapter = new ReplyAdapter(pageInfo(), getActivity());
        replys = ExpressReplyRepository.getReplys();
        // A non-empty list shows the replies; an empty one shows the tip and the add-reply entry
        // instead.
        if (!replys.isEmpty()) {
            mReplyList.setVisibility(View.VISIBLE);
            mMsgReplyTipsTv.setVisibility(View.GONE);
            mMsgAddReplyTv.setVisibility(View.GONE);
        } else {
            mReplyList.setVisibility(View.GONE);
            mMsgReplyTipsTv.setVisibility(View.VISIBLE);
            mMsgAddReplyTv.setVisibility(View.VISIBLE);
        }
        adapter.setData(replys);
        mReplyList.setAdapter(adapter);

        // View model obtained through the host activity; loadData asks it for the server bean of
        // this token.
        quickHandlerViewModel = ViewModelHelper.getVM(getActivity(), QuickHandlerViewModel.class);
        // loadData runs 500 ms after the view is built, so the chat load from onCreate may finish
        // before or after it.
        view.postDelayed(() -> {
            loadData();
        }, 500);
        return view;
    }

    /**
     * Count comes from the fragment's replys field, so the list and this count stay in step only
     * while setData is given the same list.
     */
    class ReplyAdapter extends BaseListAdapter<String> {
        public ReplyAdapter(PageInfo info, Context context) {
            super(info, context);
        }

        @Override
        public int getCount() {
            return replys.size();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.quick_handler_chat_reply_list_item, parent, false);
            return new Holder(view);
        }
    }

    /**
     * One reply row: its text and a send button bound to that text.
     */
    class Holder extends BaseViewHolder<String> {

        private TextView text;
        private TextView send;

        public Holder(View convertView) {
            super(convertView);
            text = (TextView) convertView.findViewById(R.id.quick_handler_chat_reply_list_item_text);
            send = (TextView) convertView.findViewById(R.id.quick_handler_chat_reply_list_item_send);
        }

        @Override
        public void onBind(final String data, int position) {
            super.onBind(data, position);

            text.setText(data);
            // The listener is set anew on each bind, so a recycled row sends its current text.
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    sendMsg(data);
                }
            });
        }
    }

    /**
     * Sends a text to the friend of the activity's current chat page. Empty text, no activity, no
     * chat page or no friend info each end the call without sending.
     */
    private void sendMsg(String msg) {
        if(TextUtils.isEmpty(msg)){
            return ;
        }
        ZCMTrace.trace(pageInfo(), "zcm_quick_send_button_click");
        IMQuickHandlerActivity quickHandlerActivity = (IMQuickHandlerActivity) getActivity();
        if (quickHandlerActivity == null) {
            return;
        }
        ChatPage chatPage = quickHandlerActivity.getInputOptBar().getChatPage();
        if (chatPage != null) {
            FriendInfo friendInfo = chatPage.getFriendInfo();
            if (friendInfo != null) {
                IMMessageMgr.sendIMTextMsg(msg, friendInfo.getFriendMB(), friendInfo.getRefer(), friendInfo.getSource());
            }
        }
    }

    /**
     * Only an IMQuickHandlerActivity host gets the call; any other host is ignored.
     */
    private void hideIndicatorBtn() {
        FragmentActivity activity = getActivity();
        if( activity instanceof IMQuickHandlerActivity){
            IMQuickHandlerActivity quickHandlerActivity = (IMQuickHandlerActivity) activity;
            quickHandlerActivity.callIndicatorBtnVisibility(false);
        }
    }

    /**
     * Any scroll of the web page hides the indicator button; reaching the top or end does nothing.
     */
    private final ZCMWebView.OnWebPageScrollChangeListener pageScrollChangeListener = new ZCMWebView.OnWebPageScrollChangeListener() {
        @Override
        public void onWebScrollChanged(int offsetX, int offsetY, int oldOffsetX, int oldOffsetY) {
            hideIndicatorBtn();
        }

        @Override
        public void onWebPageEnd(int offsetX, int offsetY, int oldOffsetX, int oldOffsetY) {

        }

        @Override
        public void onWebPageTop(int offsetX, int offsetY, int oldOffsetX, int oldOffsetY) {

        }
    };

    /**
     * Only logs the position and token.
     */
    @Override
    public void onSelected(int position) {
        Logger.dn(TAG, String.format("onSelected:%s,mToken:%s", position, mToken));
    }

    /**
     * On success the server bean is stored and the views bound; on error a message shows and the
     * views are still bound, so the chat summary appears without server data.
     */
    private void loadData() {
        mLoadSubscription = quickHandlerViewModel.getQuickHandlerBean(mToken).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<IMQuickHandlerTask.QuickHandlerBean>() {
            @Override
            public void onNext(IMQuickHandlerTask.QuickHandlerBean s) {
                super.onNext(s);
                mServerBean = s;
                bindViews();
                // Trace arguments: "1" or "0" for the delivery flag, then the other user's source.
                if (s != null && mChatBean != null && mChatBean.getTalk() != null) {
                    ZCMTrace.trace(pageInfo(), "zcm_im_fastHandle_page_show", s.isDelivery ? "1" : "0", String.valueOf(mChatBean.getTalk().mTalkOtherUserSource));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
                bindViews();
            }
        });
    }

    /**
     * Each field starts as an empty string, so views are cleared rather than left stale when a
     * bean is missing.
     */
    private void bindViews() {
        Logger.dn(TAG, String.format("mToken:%s", mToken));
        Logger.dn(TAG, String.format("mChatBean::%s", mChatBean));
        Logger.dn(TAG, String.format("mServerBean:%s", mServerBean));
        String tmp = "";
        String time = "";
        String HHmmTime = "";
        String msgContent = "";
        String phone = "";
        if (mServerBean != null) {
            // The web view loads only a non-empty url.
            if (!TextUtils.isEmpty(mServerBean.url)) {
                mWebView.loadUrl(mServerBean.url);
            }
            phone = mServerBean.phone;
        }
        if (mChatBean != null) {
            // The title includes the unread count when it is above zero; otherwise a fixed
            // latest-message title is used.
            tmp = mChatBean.getUnReadCount() > 0 ? String.format("TA给您留言%d条：", mChatBean.getUnReadCount()) : "最新留言：";
            // Default content is the chat's context text wrapped in curly quotes.
            msgContent = String.format("\u201C%s\u201D", mChatBean.getContext());

            // Replaced by the chosen message's plain text only when that message was sent by the
            // chat's other user, matched by user id.
            if (lastMessage != null && lastMessage.mSenderInfo != null && mChatBean.getUserInfo() != null && lastMessage.mSenderInfo.mUserId.equals(mChatBean.getUserInfo().getUid())) {
                msgContent = lastMessage.getMsgContent().getPlainText();
            }
            time = mChatBean.getUpdateTimeStr();
            HHmmTime = mChatBean.getUpdateHHmmTime();
        }
        mMsgTitleTv.setText(tmp);
        mMsgContentTv.setText(msgContent);
        // When the full time string equals the HH:mm string, the separate time view is hidden so
        // the same text does not appear twice.
        if (time.equals(HHmmTime)) {
            mMsgTimeTv.setVisibility(View.GONE);
        } else {
            mMsgTimeTv.setVisibility(View.VISIBLE);
            mMsgTimeTv.setText(time);
        }
        mMsgHHmmTimeTv.setText(HHmmTime);
    }

    /**
     * Request code 2 matches the one used when opening the reply editor in onClick; only a
     * RESULT_OK result with non-empty content is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String content = ExpressReplyEditActivity.getContent(data);
            if (!TextUtils.isEmpty(content)) {
                // Appends the new reply, refreshes the list and switches the views the same way
                // onCreateView does.
                replys.add(content);
                adapter.setData(replys);
                adapter.notifyDataSetChanged();
                if (!replys.isEmpty()) {
                    mReplyList.setVisibility(View.VISIBLE);
                    mMsgReplyTipsTv.setVisibility(View.GONE);
                    mMsgAddReplyTv.setVisibility(View.GONE);
                } else {
                    mReplyList.setVisibility(View.GONE);
                    mMsgReplyTipsTv.setVisibility(View.VISIBLE);
                    mMsgAddReplyTv.setVisibility(View.VISIBLE);
                }
                // Stores the updated list so the new reply remains in the repository.
                saveData();
            }
        }
    }

    /**
     * Sets the page busy before storing; both success and error clear it, and an error also shows
     * a message.
     */
    private boolean saveData() {
        return saveData(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                setOnBusy(false);
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                showErrormsg(e);
            }
        });
    }

    /**
     * Returns false without setting busy when there is no list; otherwise starts the store on the
     * composite subscription and returns true.
     */
    private boolean saveData(Subscriber<Void> subscriber) {
        if (replys == null) {
            return false;
        }
        setOnBusy(true);
        ExpressReplyRepository.store(replys, getCompositeSubscription(), subscriber);
        return true;
    }

    /**
     * Dispatches the unfit button, continue-chat, add-reply and any other id to the base class.
     */
    @Override
    public void onClick(final View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.frag_quick_bottom_unfit_btn:
                if (mServerBean != null) {
                    if (mChatBean != null && mChatBean.getTalk() != null) {
                        ZCMTrace.trace(pageInfo(), "zcm_im_fastHandle_unfit_click", mServerBean.isDelivery ? "1" : "0", String.valueOf(mChatBean.getTalk().mTalkOtherUserSource));
                    }
                }
                // The network is checked before the button is disabled, so an offline tap leaves
                // it enabled.
                if (!NetworkDetection.isNetworkAvailable(getContext())) {
                    showErrormsg();
                    return;
                }
                // Disabled while the request runs so a second tap cannot start another mark; both
                // outcomes enable it again.
                v.setEnabled(false);
                // The token's mb is fetched on an io thread, then used to send a status mark built
                // from lastMessage.
                addSubscription(mToken.asynFetchMb().subscribeOn(Schedulers.io()).flatMap(new Func1<String, Observable<IMStatusMarkResult>>() {
                    @Override
                    public Observable<IMStatusMarkResult> call(String mb) {
                        try {
                            // The session sent with the mark comes from the refer of the chosen
                            // message and the other user's id and source. Any exception here is
                            // printed and passed on as an error.
                            final Message.MessageUserInfo messageUserInfo = lastMessage.getTalkOtherUserInfo();
                            // Session info is built from the message's refer plus the other user's
                            // id and source, then sent as JSON with status code 3.
                            final ImComSessionInfoVo resumeIdxVo = IMReferHelper.getSessionFromRefer(lastMessage.getRefer(), messageUserInfo.mUserId, messageUserInfo.mUserSource);
                            if (resumeIdxVo != null) {
                                return new IMStatusMarkTask(mb, 3, JsonUtils.toJson(resumeIdxVo)).exeForObservable();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(e);
                        }
                        // A null session ends the chain with an error, so the button is enabled
                        // again with a message.
                        return Observable.error(new IllegalStateException("session not found"));
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<IMStatusMarkResult>() {
                    @Override
                    public void onError(Throwable e) {
                        showErrormsg(e);
                        v.setEnabled(true);
                    }

                    @Override
                    public void onNext(IMStatusMarkResult imStatusMarkResult) {
                        super.onNext(imStatusMarkResult);
                        // A result with updateFlag set shows one of two success toasts, chosen by
                        // the activity's all-messages flag, then removes this page; any other
                        // result shows an error.
                        if (imStatusMarkResult != null && imStatusMarkResult.updateFlag) {
                            ZCMTrace.trace(pageInfo(), "zcm_quick_sign_success_toast_show");
                            FragmentActivity activity = getActivity();
                            if (activity instanceof IMQuickHandlerActivity) {
                                IMQuickHandlerActivity qhActivity = ((IMQuickHandlerActivity) activity);
                                if (qhActivity.isShowAllMsgTip()) {
                                    IMCustomToast.showSuccess(App.getApp(), "所有消息已处理完毕～");
                                } else {
                                    IMCustomToast.showSuccess(App.getApp(), "标记成功，已收至底部\n不合适列表");
                                }
                            }
                            removeCurPage();
                        } else {
                            showErrormsg();
                        }
                        v.setEnabled(true);
                    }
                }));
                break;
            // Opens the full chat for the friend of the activity's current chat page; the steps
            // stop if any of these is missing.
            case R.id.quick_handler_chat:
                ZCMTrace.trace(pageInfo(), "zcm_im_fastHandle_continue_communicate_click");
                IMQuickHandlerActivity quickHandlerActivity = (IMQuickHandlerActivity) getActivity();
                if (quickHandlerActivity == null) {
                    return;
                }
                ChatPage chatPage = quickHandlerActivity.getInputOptBar().getChatPage();
                if (chatPage != null) {
                    FriendInfo friendInfo = chatPage.getFriendInfo();
                    if (friendInfo != null) {
                        IMChatHelper.openChat(mActivity, friendInfo);
                    }
                }
                break;
            // Opens the reply editor; its result arrives in onActivityResult with request code 2.
            case R.id.quick_handler_chat_replay_diy_text_view:
                ZCMTrace.trace(pageInfo(), "zcm_im_fastHandle_add_reply_click");
                Intent intent = new Intent(mActivity, ExpressReplyEditActivity.class);
                startActivityForResult(intent, 2);
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Asks the host activity to drop this page when it is an IMQuickHandlerActivity.
     */
    private void removeCurPage() {
        FragmentActivity activity = getActivity();
        if (activity instanceof IMQuickHandlerActivity) {
            ((IMQuickHandlerActivity) activity).removeCurPage();
        }
    }

    /**
     * Registered as web scheduler only while resumed; onPause unregisters it.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof IMQuickHandlerActivity) {
            ((IMQuickHandlerActivity) activity).registerWebScheduler(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        if (activity instanceof IMQuickHandlerActivity) {
            ((IMQuickHandlerActivity) activity).unRegisterWebScheduler(this);
        }
    }

    /**
     * Cancels the pending server load, then detaches the web view from its parent before
     * destroying it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLoadSubscription != null) {
            mLoadSubscription.unsubscribe();
        }
        if (mWebView != null) {
            ViewGroup viewParent = (ViewGroup) mWebView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mWebView);
            }
            mWebView.destroy();
        }
    }

    /**
     * Scrolls the web page back to its top-left corner if the view exists.
     */
    @Override
    public void goTop() {
        if (mWebView != null) {
            mWebView.scrollTo(0, 0);
        }
    }

}
