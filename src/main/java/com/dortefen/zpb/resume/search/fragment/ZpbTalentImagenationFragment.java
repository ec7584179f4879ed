/*
 * Shows keyword suggestions as the user types on the talent search screen. The host passes each
 * new text to setSearchKeyword, which fetches suggestions for that text and the filter's work type
 * and fills the adapter. Tapping a suggestion saves it to the search history for the work type and
 * asks a ZpbTalentSearchActivity host to run the search. Dragging the list hides the keyboard and
 * that activity's search cursor.
 */
package com.dortefen.zpb.resume.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.view.fragment.BaseFragment;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;
import com.dortefen.zpb.resume.search.adapter.ZpbSearchSuggestAdapter;
import com.dortefen.zpb.resume.search.bean.ZpbResumeSearchSuggestVo;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;
import com.dortefen.zpb.resume.search.task.ZpbSearchSuggestTask;
import com.dortefen.zpb.resume.search.utils.ZpbResumeSearchFileHelper;
import com.dortefen.zpb.resume.support.ResumeApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 联想词列表
 */
public class ZpbTalentImagenationFragment extends BaseFragment implements ITracePage {

    private ZpbSearchSuggestAdapter mJobBSearchSuggestAdapter;
    private RecyclerView mRecyclerView;
    private Disposable mSuggestDisposable;
    public static final String TAG = ZpbTalentImagenationFragment.class.getSimpleName();
    /**
     * Filled through setRequestFilterVo; its workType scopes both the suggestion request and the
     * saved history.
     */
    public final ZpbResumeTalentSearchFilterVo mRequestFilterVo = new ZpbResumeTalentSearchFilterVo();

    public ZpbTalentImagenationFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.zpb_resume_fragment_talent_imagenation_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(final View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mJobBSearchSuggestAdapter = new ZpbSearchSuggestAdapter();
        mRecyclerView.setAdapter(mJobBSearchSuggestAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a finger drag reacts, and only when the host is
                // ZpbTalentSearchActivity; settling and idle changes are ignored.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //当前为滚动状态
                    if (getActivity() instanceof ZpbTalentSearchActivity) {
                        ((ZpbTalentSearchActivity) getActivity()).mSearchText.setCursorVisible(false);
                        hideSoftInput(view);
                    }

                }
            }
        });

        mJobBSearchSuggestAdapter.setOnSuggestClickListener(new ZpbSearchSuggestAdapter.OnSuggestClickListener() {
            @Override
            public void onCityItemClick(View itemView, ZpbResumeSearchSuggestVo vo, int position) {
                // A null item or an empty keyword is ignored entirely, so nothing is saved,
                // searched or traced.
                if (vo != null && !TextUtils.isEmpty(vo.keyword)) {
                    final String keyword = vo.keyword;
                    // cateId is turned into text with String.valueOf, the form both the history
                    // store and startSearch receive.
                    final String cateId = String.valueOf(vo.cateId);

                    Logger.d(TAG, "当前点击的keyword:" + keyword + ", cateId: " + cateId);
                    //保存搜索词到历史关键词
                    ZpbResumeSearchFileHelper.setSPSuggest(mRequestFilterVo.workType, keyword, cateId);
                    hideSoftInput(view);

                    if (getActivity() != null && getActivity() instanceof ZpbTalentSearchActivity) {
                        ((ZpbTalentSearchActivity) getActivity()).startSearch(keyword, cateId);
                    }
                    //点击联想词列表岗位，埋点
                    ZpTrace.build(ZpbTalentImagenationFragment.this,
                            "b_mid_talents_search_jobtype_click",
                            "zp_b_mid_talents_search")
                            .trace();

                }
            }
        });
    }

    private void loadSearchData(final String keyWord) {
        // Every keyword change issues a request, and the callback highlights with the keyword that
        // request was started for. Results are applied on the main thread.
        // Only the latest keyword's request may answer, so an earlier reply cannot overwrite it.
        if (mSuggestDisposable != null) {
            // CompositeDisposable.remove also disposes what it removes, so an earlier request
            // still in flight is cancelled before the new one starts.
            compositeDisposable.remove(mSuggestDisposable);
        }
        // The new subscription is kept in mSuggestDisposable for the next call to cancel and is
        // also added to the fragment's disposable set.
        addDisposable(mSuggestDisposable = new ZpbSearchSuggestTask(keyWord, mRequestFilterVo.workType).exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<ArrayList<ZpbResumeSearchSuggestVo>>>() {
                    @Override
                    public void accept(IBaseResponse<ArrayList<ZpbResumeSearchSuggestVo>> response) throws Exception {
                        // A null response or null data leaves the current list untouched; an empty
                        // list does replace it and clears the suggestions.
                        if (response != null) {
                            ArrayList<ZpbResumeSearchSuggestVo> data = response.getData();
                            if (mJobBSearchSuggestAdapter != null && data != null) {
                                // The keyword is set before the items so the redraw that
                                // notifyDataSetChanged triggers uses this request's keyword.
                                mJobBSearchSuggestAdapter.setKeyWord(keyWord);
                                mJobBSearchSuggestAdapter.setItems(data);
                                mJobBSearchSuggestAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors are only logged, and the previous suggestions stay on screen.
                        Logger.d(TAG, e.getMessage());
                    }
                }));

    }

    public void setRequestFilterVo(final ZpbResumeTalentSearchFilterVo requestVo) {
        // mRequestFilterVo is final, so instead of being reassigned it is handed to copyVo
        // together with the incoming object.
        ZpbResumeTalentSearchFilterVo.copyVo(mRequestFilterVo, requestVo);
    }

    public void setSearchKeyword(String newText) {
        // Null or empty text starts no request and cancels none, so the last suggestions remain
        // shown.
        if (!TextUtils.isEmpty(newText)) {
            loadSearchData(newText);
        }
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm;
        try {
            // The service comes from the application context rather than the fragment's activity;
            // any exception, for example from a null view, is caught and dropped so callers never
            // see it.
            imm = (InputMethodManager) ResumeApiFactory.getResumeApi().getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {

        }

    }

    @Override
    public String getTracePageName() {
        return new PageInfo(getContext(), this).toPageInfoName();
    }
}
