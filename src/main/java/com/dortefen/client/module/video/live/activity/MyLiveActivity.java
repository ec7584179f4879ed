package com.dortefen.client.module.video.live.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.adapter.MyLiveAdapter;
import com.dortefen.client.module.video.live.holder.LiveMyTotalDataHolder;
import com.dortefen.client.module.video.live.task.GetMyLiveDataTask;
import com.dortefen.client.module.video.live.vo.LiveDataItemVo;
import com.dortefen.client.module.video.live.vo.MyLiveDataVo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直播：主播的累计数据与最近的直播场次
 */
public class MyLiveActivity extends RxActivity {
    private SimpleDraweeView mIvAnchor;
    private IMTextView mTvAnchorName;
    private IMTextView mTvSubtitle;
    private IMRelativeLayout mTotalDataLayout;
    private IMTextView mTvEmpty;
    private IMHeadBar mHeadBar;
    private MyLiveAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_my);
        mHeadBar = findViewById(R.id.head_bar);
        mHeadBar.setTitle("我的直播");
        mHeadBar.enableDefaultBackEvent(this);
        mIvAnchor = findViewById(R.id.iv_anchor);
        mTvAnchorName = findViewById(R.id.tv_anchor_name);
        mTvSubtitle = findViewById(R.id.tv_subtitle);
        mTotalDataLayout = findViewById(R.id.layout_total_data);
        mTvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new MyLiveAdapter(pageInfo(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        ZCMTrace.trace(pageInfo(), "zcm_live_my_live_show");
        loadData();
    }

    private void loadData() {
        addSubscription(submitForObservableWithBusy(new GetMyLiveDataTask()).subscribe(new SimpleSubscriber<MyLiveDataVo>() {
            @Override
            public void onNext(MyLiveDataVo vo) {
                super.onNext(vo);
                setOnBusy(false);
                if (vo == null) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                setData(vo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(false);
                showErrormsg(e);
            }
        }));
    }

    private void setData(MyLiveDataVo vo) {
        mTvAnchorName.setText(vo.anchorName);
        mTvSubtitle.setText(vo.subtitle);
        if (!TextUtils.isEmpty(vo.anchorImage)) {
            mIvAnchor.setImageURI(Uri.parse(vo.anchorImage));
        }
        // 标题栏右侧入口：有文案和地址时展示，点击打开网页
        if (!TextUtils.isEmpty(vo.liveHeaderRightText) && !TextUtils.isEmpty(vo.liveHeaderRightUrl)) {
            mHeadBar.setRightButtonText(vo.liveHeaderRightText);
            mHeadBar.setRightButtonVisibility(View.VISIBLE);
            mHeadBar.setOnRightBtnClickListener(v -> CommonWebViewActivity.startActivity(this, vo.liveHeaderRightUrl));
        }
        mTotalDataLayout.removeAllViews();
        LiveMyTotalDataHolder.create(this, totalData(vo)).bind(mTotalDataLayout);
        boolean empty = vo.liveRecentInfoList == null || vo.liveRecentInfoList.isEmpty();
        mTvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        mAdapter.setAnchorType(vo.anchorType);
        mAdapter.setData(empty ? new ArrayList<>() : vo.liveRecentInfoList);
        mAdapter.notifyDataSetChanged();
    }

    private static List<LiveDataItemVo> totalData(MyLiveDataVo vo) {
        List<LiveDataItemVo> list = new ArrayList<>();
        list.add(item("累计收到简历", vo.liveTotalResumeCount, vo.anchorType));
        list.add(item("累计观看人数", vo.liveTotalUserCount, vo.anchorType));
        list.add(item("累计评论数", vo.liveTotalCommentCount, vo.anchorType));
        list.add(item("累计点赞数", vo.liveTotalPraiseCount, vo.anchorType));
        list.add(item("累计聊天数", vo.liveTotalChatCount, vo.anchorType));
        return list;
    }

    private static LiveDataItemVo item(String title, int count, int anchorType) {
        LiveDataItemVo item = new LiveDataItemVo();
        item.title = title;
        item.count = count;
        item.anchorType = anchorType;
        return item;
    }
}
