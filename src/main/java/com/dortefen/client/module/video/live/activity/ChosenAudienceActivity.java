package com.dortefen.client.module.video.live.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.ClickRecyclerAdapter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.task.LiveChosenListTask;
import com.dortefen.client.module.video.live.vo.LiveChosenVo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 单场直播观众
 */
public class ChosenAudienceActivity extends RxActivity {
    protected static final String KEY_LIVE_ID = "key_live_id";
    private ItemAdapter mAdapter;
    private IMTextView mTvEmpty;

    public static void start(Context context, long liveId) {
        Intent intent = new Intent(context, ChosenAudienceActivity.class);
        intent.putExtra(KEY_LIVE_ID, liveId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chosen_list);
        IMHeadBar headBar = findViewById(R.id.head_bar);
        headBar.setTitle(pageTitle());
        headBar.enableDefaultBackEvent(this);
        mTvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new ItemAdapter(pageInfo(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        long liveId = getIntent().getLongExtra(KEY_LIVE_ID, 0L);
        ZCMTrace.trace(pageInfo(), showTrace(), String.valueOf(liveId));
        addSubscription(submitForObservableWithBusy(new LiveChosenListTask(listPath(), liveId))
                .subscribe(new SimpleSubscriber<LiveChosenVo>() {
                    @Override
                    public void onNext(LiveChosenVo vo) {
                        super.onNext(vo);
                        setOnBusy(false);
                        boolean empty = vo == null || vo.list == null || vo.list.isEmpty();
                        mTvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                        mAdapter.setData(empty ? new ArrayList<>() : vo.list);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        showErrormsg(e);
                    }
                }));
    }

    protected String pageTitle() {
        return "单场直播观众";
    }

    protected String showTrace() {
        return "zcm_live_chosen_audience_show";
    }

    protected String listPath() {
        return LiveChosenListTask.AUDIENCE;
    }

    private static class ItemAdapter extends ClickRecyclerAdapter<LiveChosenVo.Item> {
        ItemAdapter(PageInfo pageInfo, Context context) {
            super(pageInfo, context);
        }

        @Override
        public BaseViewHolder<LiveChosenVo.Item> onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<LiveChosenVo.Item>(mInflater.inflate(R.layout.item_live_chosen, parent, false)) {
                @Override
                public void onBind(LiveChosenVo.Item data, int position) {
                    super.onBind(data, position);
                    if (data == null) {
                        return;
                    }
                    ((IMTextView) itemView.findViewById(R.id.tv_name)).setText(data.name);
                    ((IMTextView) itemView.findViewById(R.id.tv_content)).setText(data.content);
                    if (!TextUtils.isEmpty(data.headPic)) {
                        ((SimpleDraweeView) itemView.findViewById(R.id.iv_head)).setImageURI(Uri.parse(data.headPic));
                    } else {
                        ((SimpleDraweeView) itemView.findViewById(R.id.iv_head)).setImageURI((Uri) null);
                    }
                }
            };
        }
    }
}
