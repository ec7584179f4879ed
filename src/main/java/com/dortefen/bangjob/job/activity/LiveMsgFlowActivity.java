/*
 * Shows a list of live-stream messages. LiveMsgPresenter loads them and calls back
 * onLiveMsgCompleted or onLiveMsgError, and messages pushed on the RxBus topic
 * "job_live_msg_notify" are inserted at the top. liveMsgflowVoList is the one list shared with
 * LiveMsgFlowAdapter, so every update changes it in place and then notifies the adapter. Tapping a
 * cell jumps straight to its URL, while the cell's button first asks LiveCheckBookingStatusTask
 * whether the live can be joined. The head-bar button opens the pusher screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.utils.Logger;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.model.orm.JobAssistant;
import com.dortefen.bangjob.job.adapter.LiveMsgFlowAdapter;
import com.dortefen.bangjob.job.live.source.ILiveMsgContractView;
import com.dortefen.bangjob.job.live.source.LiveMsgPresenter;
import com.dortefen.bangjob.job.live.source.LiveMsgRepository;
import com.dortefen.bangjob.job.model.vo.CheckLiveBookStatusVo;
import com.dortefen.bangjob.job.model.vo.LiveMsgflowVo;
import com.dortefen.bangjob.job.task.LiveCheckBookingStatusTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 直播消息流页面
 */

public class LiveMsgFlowActivity extends RxActivity implements ILiveMsgContractView {
    public static final String TAG = "LiveMsgFlowActivity";
    private IMHeadBar liveMsgFlowHeadbar;
    private RecyclerView recyclerView;
    private Context mContext;
    private LiveMsgFlowAdapter msgFlowAdapter;
    private LiveMsgPresenter liveMsgPresenter;
    private LinearLayout liveMsgFlowNoDatall;
    private List<LiveMsgflowVo> liveMsgflowVoList;
    private Button mBtnToLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_live_msg_flow);
        initView();
        initData();
        initLiveMsgEvent();
        ZCMTrace.trace(pageInfo(), "live_msg_page_create");
    }

    private void initView() {
        liveMsgFlowHeadbar = findViewById(R.id.live_msg_flow_headbar);
        liveMsgFlowHeadbar.enableDefaultBackEvent(this);
        mBtnToLive = findViewById(R.id.btn_to_live);
        mBtnToLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                IMTrace.trace(pageInfo(), "zcm_live_msg_flow_go_live_click");
                Docker.getGlobalVisitor().getLiveManager().toPusherActivity(LiveMsgFlowActivity.this, 0);
            }
        });
        recyclerView = findViewById(R.id.live_msg_flow_recycler_view);
        liveMsgFlowNoDatall = findViewById(R.id.live_ll_msg_flow_no_data);
    }

    private void initData() {
        // The list is created before the adapter and handed to it by reference. Clearing and
        // refilling it later changes what the adapter shows without a new adapter.
        liveMsgflowVoList = new ArrayList<>();
        liveMsgPresenter = new LiveMsgPresenter(new LiveMsgRepository(), this);
        liveMsgPresenter.getLiveMsgData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        msgFlowAdapter = new LiveMsgFlowAdapter(pageInfo(), mContext, liveMsgflowVoList);
        recyclerView.setAdapter(msgFlowAdapter);
        msgFlowAdapter.setOnBtnClickListener(new LiveMsgFlowAdapter.OnBtnClickListener() {
            @Override
            public void onClick(View v, LiveMsgflowVo msgflowVo) {
                // The button only acts when the message has a URL; checkBookingStatus repeats the
                // empty check for direct callers.
                if (!StringUtils.isEmpty(msgflowVo.getMsgUrl())) {
                    IMTrace.trace(pageInfo(), "zcm_live_msg_flow_live_button_click");
                    checkBookingStatus(msgflowVo.getMsgUrl());
                }
            }
        });
        msgFlowAdapter.setOnItemClickListener(new LiveMsgFlowAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, LiveMsgflowVo msgflowVo) {
                // Item clicks skip the booking check and route directly to the message URL, also
                // tracing that URL.
                if (!TextUtils.isEmpty(msgflowVo.getMsgUrl())) {
                    ZPRouter.jump(LiveMsgFlowActivity.this, msgflowVo.getMsgUrl());
                    ZCMTrace.trace(pageInfo(), "live_msg_cell_clk", msgflowVo.getMsgUrl());
                }
            }
        });
    }

    /**
     * 参与直播操作
     *
     * @param msgUrl 直播跳转协议
     */
    private void checkBookingStatus(String msgUrl) {
        Logger.d(TAG, "msg url" + msgUrl);
        if (StringUtils.isEmpty(msgUrl)) {
            return;
        }
        try {
            // The router packet's data JSON is expected to carry "liveId" as a string.
            // NumberUtils.parseLong turns it into the id sent to the status task.
            ZPRouterPacket packet = ZPRouterPacket.build(msgUrl);
            JSONObject object = packet.getDataJSONNoNull();
            long liveId = NumberUtils.parseLong(object.optString("liveId"));
            // submitForObservableWithBusy turns the busy state on, so both onNext and onError must
            // clear it themselves.
            Subscription subscription = submitForObservableWithBusy(new LiveCheckBookingStatusTask(liveId))
                    .subscribe(new SimpleSubscriber<CheckLiveBookStatusVo>() {
                        @Override
                        public void onNext(CheckLiveBookStatusVo vo) {
                            super.onNext(vo);
                            setOnBusy(false);
                            // A null result shows a generic failure. Status -1 with a non-empty
                            // message shows that message and stays on the page. Any other status,
                            // including -1 with no message, jumps to msgUrl.
                            if (vo == null) {
                                IMCustomToast.showFail(mContext, "数据异常，请稍后重试~");
                            } else {
                                if (vo.status == -1 && !StringUtils.isEmpty(vo.msg)) {
                                    IMCustomToast.show(mContext, vo.msg);
                                } else {
                                    ZPRouter.jump(LiveMsgFlowActivity.this, msgUrl);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            setOnBusy(false);
                            showErrormsg(e);
                        }
                    });
            // The subscription is handed to the activity through addSubscription rather than kept
            // in a field.
            addSubscription(subscription);
        } catch (Exception e) {
            e.printStackTrace();
            IMCustomToast.showFail(mContext, "数据异常，请稍后重试~");
        }
    }

    @Override
    public void onLiveMsgCompleted(List<LiveMsgflowVo> list) {
        // A successful load always hides the empty view and replaces the whole list, even when the
        // returned list is empty.
        liveMsgFlowNoDatall.setVisibility(View.GONE);
        liveMsgflowVoList.clear();
        liveMsgflowVoList.addAll(list);
        msgFlowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLiveMsgError(int errorCode, String msg) {
        // Errors only show the empty view; items already in the list stay and are still rendered.
        liveMsgFlowNoDatall.setVisibility(View.VISIBLE);
    }

    /**
     * 监听开播消息刷新页面
     */
    private void initLiveMsgEvent() {
        // Events are observed on the main thread, so the handler can change the list and notify
        // the adapter directly.
        Subscription subscription = RxBus.getInstance().toObservableOnMain("job_live_msg_notify")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (event instanceof SimpleEvent) {
                            SimpleEvent simpleEvent = (SimpleEvent) event;
                            if (simpleEvent != null) {
                                // Only SimpleEvents whose attachment is a JobAssistant are
                                // handled; any other event is ignored.
                                if (simpleEvent.getAttachObj() != null && simpleEvent.getAttachObj() instanceof JobAssistant) {
                                    JobAssistant job = (JobAssistant) simpleEvent.getAttachObj();
                                    LiveMsgflowVo liveMsgFlowVo = LiveMsgflowVo.parseLivePushMsgFlow(job);
                                    if (null != liveMsgflowVoList) {
                                        // The pushed message goes to index 0 so the newest appears
                                        // first. The presenter then marks live pushes as read,
                                        // since the user is already on this page.
                                        liveMsgflowVoList.add(0, liveMsgFlowVo);
                                        msgFlowAdapter.notifyDataSetChanged();
                                        liveMsgPresenter.setLivePushMsgRead();
                                    }
                                }
                            }
                        }
                    }
                });
        addSubscription(subscription);
    }
}
