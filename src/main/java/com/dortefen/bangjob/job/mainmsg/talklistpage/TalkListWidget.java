package com.dortefen.bangjob.job.mainmsg.talklistpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.databinding.TalkListLayoutBinding;
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.ChatWorkBenchBean;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 会话列表区：筛选条、回复率、工作台卡片和会话列表
 */
public class TalkListWidget extends FrameLayout {

    private final TalkListLayoutBinding binding;
    private View headerToDoView;
    private boolean benchScrolledOut;

    public TalkListWidget(Context context) {
        this(context, null);
    }

    public TalkListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TalkListLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.talkAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBar, offset) -> {
            benchScrolledOut = offset < 0;
            updateHeaderToDo();
        });
    }

    public RecyclerView getTalkRv() {
        return binding.talkRv;
    }

    /**
     * 顶部的待处理提示：工作台卡片被滑出时显示，点击展开回到卡片
     */
    public void setHeaderToDoView(View view) {
        headerToDoView = view;
        if (view != null) {
            view.setOnClickListener(v -> binding.talkAppBarLayout.setExpanded(true));
        }
        updateHeaderToDo();
    }

    public void setTalkWorkBenchVisible(boolean visible) {
        binding.talkWorkBench.setVisibility(visible ? View.VISIBLE : View.GONE);
        updateHeaderToDo();
    }

    private void updateHeaderToDo() {
        if (headerToDoView != null) {
            boolean show = benchScrolledOut && binding.talkWorkBench.getVisibility() == View.VISIBLE;
            headerToDoView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void talkWorkBenchUpdateUI(ChatWorkBenchBean bean) {
        binding.talkWorkBench.updateUi(bean);
    }
}
