/*
 * Shows the locally saved search history for the current work type as a fixed-height list of tags
 * on the talent search screen, with a delete button that clears it after confirmation.
 * onCreateView builds the views, wires the listeners, then records a page exposure and loads the
 * history, in that order because the listeners and loader use the views and adapter just created.
 * Tapping a tag saves it to history again, asks a ZpbTalentSearchActivity host to search it and
 * hides the keyboard. The host sets the filter through setRequestFilterVo and calls
 * changeSearchHistory to reload the stored history.
 */
package com.dortefen.zpb.resume.search.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.bangbang.uicomponents.CustomDialog;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;
import com.dortefen.zpb.resume.search.adapter.ZpbSearchTagAdapter;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;
import com.dortefen.zpb.resume.search.bean.ZpbSearchHistoryVo;
import com.dortefen.zpb.resume.search.utils.ZpbResumeSearchFileHelper;
import com.dortefen.zpb.resume.search.view.ZpbFlowLayoutManager;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 人才搜索的Fragment
 */
public class ZpbTalentSearchFragment extends JobBBaseFragment implements ITracePage {

    private RecyclerView mSearchLocalRecycler;

    private TextView mSearchDeleteView;

    private ZpbSearchTagAdapter mJobBSearchTagAdapter;

    public static final String TAG = ZpbTalentSearchFragment.class.getSimpleName();

    /**
     * Its workType picks which stored history list is read, written and cleared.
     */
    public final ZpbResumeTalentSearchFilterVo mRequestFilterVo = new ZpbResumeTalentSearchFilterVo();

    public ZpbTalentSearchFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.zpb_resume_fragment_talent_search_layout, container, false);
        initView(view);
        initListener();
        initData();
        return view;
    }

    private void initView(final View view) {

        this.mSearchDeleteView = (TextView) view.findViewById(R.id.search_delete_view);

        mSearchLocalRecycler =  view.findViewById(R.id.search_location_recyclerview);
        mSearchLocalRecycler.setLayoutManager(new ZpbFlowLayoutManager(1));

        mJobBSearchTagAdapter = new ZpbSearchTagAdapter();
        mSearchLocalRecycler.setAdapter(mJobBSearchTagAdapter);

        // The height is pinned to 152dp only while attached to an activity; otherwise the layout's
        // own height stays.
        if (getActivity() != null) {
            final ViewGroup.LayoutParams layoutParams = mSearchLocalRecycler.getLayoutParams();
            layoutParams.height = ScreenUtils.dp2px(152f);
            mSearchLocalRecycler.setLayoutParams(layoutParams);
        }
    }

    public void initListener() {
        mSearchDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //搜索历史时  点击删除历史记录的按钮，埋点
                showDeleteDialog();
                ZpTrace.build(ZpbTalentSearchFragment.this,
                        "b_mid_talents_search_deletehistory_click",
                        "zp_b_mid_talents_search")
                        .trace();
            }
        });

        mJobBSearchTagAdapter.setOnTagClickListener(new ZpbSearchTagAdapter.OnTagClickListener() {
            @Override
            public void onCityItemClick(View view, ZpbSearchHistoryVo vo, int position) {
                // Tags without a keyword are skipped; otherwise the tag is written to history
                // again, under the filter's work type, before the search starts.
                if (vo != null && !TextUtils.isEmpty(vo.keyword)) {
                    Logger.d(TAG, "当前点击的tag:" + String.valueOf(vo));

                    ZpbResumeSearchFileHelper.setSPSuggest(mRequestFilterVo.workType, vo.keyword, vo.cateId);

                    FragmentActivity activity = getActivity();
                    // The search runs only when the host is ZpbTalentSearchActivity; the history
                    // save, keyboard hiding and trace happen either way.
                    if (activity instanceof ZpbTalentSearchActivity) {
                        ((ZpbTalentSearchActivity) activity).startSearch(vo.keyword, vo.cateId);
                    }

                    // view here is the tapped tag, and its window token is used to close the
                    // keyboard.
                    hideSoftInput(view);

                    //点击历史记录，埋点
                    ZpTrace.build(ZpbTalentSearchFragment.this,
                            "b_mid_talents_search_history_click",
                            "zp_b_mid_talents_search")
                            .trace();
                }
            }
        });

        mSearchLocalRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch that reaches the list itself, so
                // RecyclerView's own onTouchEvent, which drives scrolling, never runs; tags still
                // receive taps because a ViewGroup offers events to its children before its own
                // touch listener.
                return true;
            }
        });
    }

    public void initData() {
        //埋点，进入页面有一次曝光
        ZpTrace.build(this,
                "b_mid_talents_search_show",
                "zp_b_mid_talents_search")
                .trace();

        loadSearchHistory();
    }

    /**
     * 加载本地保存的搜索历史
     */
    private void loadSearchHistory() {
        // This guard covers a call made before onCreateView, such as changeSearchHistory on a
        // fragment whose views are not yet built.
        if (mSearchDeleteView == null || mJobBSearchTagAdapter == null) {
            return;
        }
        final List<ZpbSearchHistoryVo> list = ZpbResumeSearchFileHelper.getSPSuggestList(mRequestFilterVo.workType);
        // A null or empty list hides the delete button; either way the list goes to the adapter,
        // so reloading after a clear empties the tags.
        if (ArrayUtils.isEmpty(list)) {
            mSearchDeleteView.setVisibility(View.GONE);
        } else {
            mSearchDeleteView.setVisibility(View.VISIBLE);
        }
        mJobBSearchTagAdapter.setItems(list);
        mJobBSearchTagAdapter.notifyDataSetChanged();
    }

    private void showDeleteDialog() {
        // Without an activity there is no context for the dialog, so the delete tap does nothing.
        if (getActivity() == null) {
            return;
        }

        final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("")
                .setMessage("确定要删除历史记录吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each button reports the click to WmdaAgent before dismissing; cancel
                        // changes nothing else.
                        WmdaAgent.onDialogClick(dialog, which);
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WmdaAgent.onDialogClick(dialog, which);
                        dialog.dismiss();
                        // The shown tags and the button are cleared first, then the stored history
                        // for the same work type is removed.
                        mSearchDeleteView.setVisibility(View.GONE);
                        mJobBSearchTagAdapter.setItems(new ArrayList<ZpbSearchHistoryVo>());
                        mJobBSearchTagAdapter.notifyDataSetChanged();
                        ZpbResumeSearchFileHelper.clearSPSuggest(mRequestFilterVo.workType);
                    }
                });
        final CustomDialog dialog = builder.create();
        // A tap outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void setRequestFilterVo(final ZpbResumeTalentSearchFilterVo requestVo) {
        // A null filter is ignored and the previous work type stays in place.
        if (requestVo == null) {
            return;
        }
        ZpbResumeTalentSearchFilterVo.copyVo(mRequestFilterVo, requestVo);
    }

    public void changeSearchHistory() {
        // Re-reads storage and redraws the tags and the delete button; before the views exist it
        // does nothing because of the guard in loadSearchHistory.
        loadSearchHistory();
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm;
        try {
            // The service comes from the application context rather than the activity; any failure
            // is caught and dropped so callers never see an exception.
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
