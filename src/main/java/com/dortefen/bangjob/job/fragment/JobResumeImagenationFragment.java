package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.job.interfaces.IJobSearchInfoInterface;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.resume.search.adapter.ZpbSearchSuggestAdapter;
import com.dortefen.zpb.resume.search.task.ZpbSearchSuggestTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 简历搜索的联想词：随输入请求联想词，点选后以该词搜索
 */
public class JobResumeImagenationFragment extends RxFragment {
    private static final String TAG = "JobResumeImagenationFragment";

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private ZpbSearchSuggestAdapter mAdapter;
    private String mPendingKeyword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new ZpbSearchSuggestAdapter();
        mAdapter.setOnSuggestClickListener((itemView, vo, position) -> {
            if (vo == null || TextUtils.isEmpty(vo.keyword) || !(getActivity() instanceof IJobSearchInfoInterface)) {
                return;
            }
            IJobSearchInfoInterface<?> host = (IJobSearchInfoInterface<?>) getActivity();
            host.setKeyWord(vo.keyword);
            host.startSearch(null);
        });
        recyclerView.setAdapter(mAdapter);
        if (mPendingKeyword != null) {
            setSearchKeyword(mPendingKeyword);
            mPendingKeyword = null;
        }
        return recyclerView;
    }

    /**
     * 空词不请求，保留上次的联想词
     */
    public void setSearchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (mAdapter == null) {
            mPendingKeyword = keyword;
            return;
        }
        mDisposables.clear();
        mDisposables.add(new ZpbSearchSuggestTask(keyword, null).exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getData() != null && mAdapter != null) {
                        mAdapter.setKeyWord(keyword);
                        mAdapter.setItems(response.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }, e -> Logger.d(TAG, e.getMessage())));
    }

    @Override
    public void onDestroyView() {
        mDisposables.clear();
        mAdapter = null;
        super.onDestroyView();
    }
}
