/*
 * Chat screen for the smart customer service: it shows stored history, lets the user send text and
 * shows the service's replies. Every new message, whether sent by the user, replied or part of the
 * welcome, goes through SmartServiceMsgHelper. That helper stores it and posts it on RxBus, and
 * this screen's subscription appends it and scrolls to the end, so all new messages share one
 * display path. History loads the latest page on create, and pulling down prepends the page before
 * the oldest shown message. Span clicks arrive as "smart_span_click" events and go to
 * SpanClickHandlerManager.
 */
package com.dortefen.bangjob.common.smartservice.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.logger.NewLogger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.bangjob.common.rx.fun.subscriber.SimpleObserver;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.smartservice.manager.QuestionAnswerManager;
import com.dortefen.bangjob.common.smartservice.spanhandlers.SpanClickHandlerManager;
import com.dortefen.bangjob.common.smartservice.utils.SmartServiceMsgHelper;
import com.dortefen.bangjob.common.smartservice.view.adapter.SmartAdapterManager;
import com.dortefen.bangjob.common.smartservice.view.adapter.SmartServiceAdapter;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.ISmartMessage;
import com.dortefen.bangjob.common.smartservice.vo.remotedata.ISmartRemoteData;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.component.PasteEditText;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SmartServiceActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, PullToRefreshBase.OnRefreshListener2 {

    private IMHeadBar mHeader;
    private PullToRefreshListView mListView;
    private PasteEditText mEditText;
    private IMFrameLayout mSendButton;
    private SmartServiceAdapter mAdapter;
    /**
     * Oldest message first. The adapter holds this same list, so every change is followed by
     * notifyDataSetChanged.
     */
    private final List<ISmartMessage> mMessageList = new ArrayList<>();
    /**
     * Created in initData. It produces replies to user text and the welcome messages once
     * "q_and_a_loaded" is posted.
     */
    private QuestionAnswerManager qaManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener must follow initView because it attaches to the views found there. It also
        // subscribes to "smart_service_insert_data" before initData triggers welcome inserts and
        // the history load, so those messages reach the list.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // add() filters through this manager's contain(), so it is initialized before any message
        // can arrive.
        SmartAdapterManager.getInstance().init();

        setContentView(R.layout.activity_smart_service);
        mHeader = (IMHeadBar) findViewById(R.id.smart_service_headbar);
        mListView = (PullToRefreshListView) findViewById(R.id.smart_msg_list_view);
        mEditText = (PasteEditText) findViewById(R.id.smart_input_edit_text);
        mSendButton = (IMFrameLayout) findViewById(R.id.smart_send_button);

        mAdapter = new SmartServiceAdapter(this, mMessageList);
        mListView.setAdapter(mAdapter);

        // 智能客服展示 埋点
        NewLogger.traceById("zcmPartLog", "smart_service_show");
    }

    private void initListener() {
        mHeader.setOnBackClickListener(this);
        // Touching the list hides the keyboard. Returning false leaves scrolling and clicks to the
        // list.
        mListView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftKeyboard();
                return false;
            }
        });
        mListView.setOnRefreshListener(this);
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                sendMessage();
            }
        });

        initLocalMessageRxEvent();
        initSpanClickEvent();

    }

    /**
     * 初始化消息message，并监听rxBus传递过来的事件，进行UI界面的处理
     */
    private void initLocalMessageRxEvent() {
        // Receives every message stored by insertSmartDataToBD and appends it.
        Subscription s = RxBus.getInstance().toObservableOnMain("smart_service_insert_data")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        // The cast relies on the publisher attaching an ISmartMessage under this
                        // event name, as insertSmartDataToBD does.
                        SimpleEvent<ISmartMessage> se = (SimpleEvent<ISmartMessage>) event;
                        add(se.getAttachObj());
                        moveToLastItem();
                    }
                });
        addSubscription(s);
    }

    /**
     * 监听span点击事件
     */
    private void initSpanClickEvent() {
        Subscription s = RxBus.getInstance().toObservableOnMain("smart_span_click")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        // The attached object is the action string posted by SmartActionText's
                        // click span.
                        SimpleEvent<String> se = (SimpleEvent<String>) event;
                        SpanClickHandlerManager.getInstance().handAction(se.getAttachObj(), SmartServiceActivity.this);
                    }
                });
        addSubscription(s);
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Pull-up does nothing. Only older history is loaded, by pulling down.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With an empty list, -1 requests the latest page. Otherwise the oldest shown message, at
        // index 0, is the starting point for the older page.
        long beginMsgId = -1;
        if (mMessageList.size() > 0) {
            beginMsgId = mMessageList.get(0).getMsgid();
        }
        Subscription s = SmartServiceMsgHelper.rxGetMessage(beginMsgId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ISmartMessage>>() {
                    @Override
                    public void onNext(final List<ISmartMessage> messageList) {
                        // The refresh indicator is stopped first so it also ends when the page is
                        // empty.
                        mListView.onRefreshComplete();
                        if (messageList != null && messageList.size() > 0) {
                            add(messageList);

                            // add() reverses and filters this same list in place, so its size here
                            // is the number actually prepended. Selecting index size-1 after
                            // layout keeps the newest of them, just above the previous top row, in
                            // view.
                            mListView.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((IMListView) mListView.getRefreshableView()).setSelection(messageList.size() - 1);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error from the read also stops the indicator, otherwise it would keep
                        // spinning.
                        mListView.onRefreshComplete();
                    }
                });
        addSubscription(s);
    }

    private void sendMessage() {
        final String text = mEditText.getText().toString();
        // Empty input shows an alert. Existing croutons are cancelled first so alerts don't stack.
        if (!StringUtils.isNullOrEmpty(text)) {
            mEditText.setText("");

            // 智能客服发送 埋点
            NewLogger.traceById("zcmPartLog", "smart_service_send", text);

            // "58zhinengkefu" is the service's uid. add() keeps only messages to or from this id,
            // so every call here must use the same value.
            SmartServiceMsgHelper.insertTextMsg(text, "58zhinengkefu", true);  //显示自己说的话

            // Replies are fetched 200 ms later on this thread's looper, after the user's own
            // message has already been stored and posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSmartTalk(text);  //显示对方说的话
                }
            }, 200);    //延时200ms
        } else {
            Crouton.cancelAllCroutons();
            Crouton.makeText(this, "请输入消息内容", Style.ALERT).show();
        }
    }

    private void getSmartTalk(String text) {
        // Each reply is stored and posted separately, in list order, so each one is appended
        // through the bus subscription.
        if (qaManager != null) {
            List<ISmartRemoteData> talkMsgs = qaManager.smartTalk(text);
            if (talkMsgs == null || talkMsgs.size() == 0) {
                return;
            }

            for (ISmartRemoteData data : talkMsgs) {
                SmartServiceMsgHelper.insertSmartDataToBD(data, "58zhinengkefu", false);
            }
        }

    }

    /**
     * Appends one message unless it is null, not to or from the service, not displayable by the
     * adapter manager, or already present by msgid.
     */
    public void add(ISmartMessage message) {
        if (message == null) {
            return;
        }

        String friendId = "58zhinengkefu";
        if (TextUtils.isEmpty(friendId)) {
            return;
        }
        if (!friendId.equals(message.getFromuid()) && !friendId.equals(message.getTouid())) {
            return;
        }
        if (!SmartAdapterManager.getInstance().contain(message)) {  //not displayable
            return;
        }

        // 插入消息message
        for (int i = 0; i < mMessageList.size(); i++) {
            ISmartMessage _msg = mMessageList.get(i);
            if (message.getMsgid() == _msg.getMsgid()) {
                return;
            }
        }
        mMessageList.add(message);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reverses and filters the caller's list in place, then prepends what remains, so a page
     * delivered newest-first ends up oldest-first above the current rows. The caller sees the list
     * after these changes.
     */
    public void add(List<? extends ISmartMessage> messages) {
        if (messages != null && messages.size() > 0) {

            Collections.reverse(messages);

            String friendId = "58zhinengkefu";
            List<ISmartMessage> removeMsgList = new ArrayList<>();
            for (ISmartMessage newMsg : messages) {
                String toId = friendId;
                if (!toId.equals(newMsg.getFromuid()) && !toId.equals(newMsg.getTouid())) {  //not a message with the smart service
                    removeMsgList.add(newMsg);
                    continue;
                }

                // A message can be added to removeMsgList twice, by this check and by the
                // displayable check below, which removeAll handles.
                for (ISmartMessage existMsg : mMessageList) {
                    if (newMsg.getMsgid() == existMsg.getMsgid()) {  //when has existed, continue
                        removeMsgList.add(newMsg);
                        break;
                    }
                }

                if (!SmartAdapterManager.getInstance().contain(newMsg)) {  //not displayable
                    removeMsgList.add(newMsg);
                    continue;
                }
            }

            messages.removeAll(removeMsgList);

            if (messages != null && messages.size() > 0) {
                // Index 0 puts the older page before the messages already shown.
                mMessageList.addAll(0, messages);

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initData() {
        qaManager = new QuestionAnswerManager();
        qaManager.init();
        // Once the QA data is loaded, each welcome item is stored and posted, so it appears
        // through the same subscription as any other message.
        Subscription s = RxBus.getInstance().toObservable("q_and_a_loaded").subscribe(new SimpleObserver<Event>() {
            @Override
            public void onNext(Event event) {
                List<ISmartRemoteData> welcomeList = qaManager.getWelcomeList();
                if (welcomeList != null) {
                    // 顺序插入welcome数据
                    for (ISmartRemoteData data : welcomeList) {
                        SmartServiceMsgHelper.insertSmartDataToBD(data, "58zhinengkefu", false);
                    }
                }
            }
        });
        addSubscription(s);

        // Span click handlers are registered before history, which may contain action spans, is
        // shown.
        SpanClickHandlerManager.getInstance().init();

        getFirstPageHistoryMsgs();
    }

    /**
     * 获取历史消息的第一页，更早的消息通过下拉刷新获取
     */
    private void getFirstPageHistoryMsgs() {
        // The no-argument call loads the latest page, after which the view scrolls to the bottom.
        Subscription s = SmartServiceMsgHelper.rxGetMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ISmartMessage>>() {
                    @Override
                    public void onNext(List<ISmartMessage> messageList) {
                        add(messageList);
                        moveToLastItem();
                    }
                });
        addSubscription(s);
    }

    public void moveToLastItem() {
        Logger.d(mTag, "moveToLastItem");
        if (mListView != null) {
            mListView.getRefreshableView().toLastItem();
        }
    }

    @Override
    public void onBackClick(View v) {
        // The header's back button just closes the screen.
        finish();
    }

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, SmartServiceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // SpanClickHandlerManager is reached through getInstance, so removeAll clears the handlers
        // that initData registered through init().
        if (qaManager != null) {
            qaManager.clear();
        }
        SpanClickHandlerManager.getInstance().removeAll();
    }
}
