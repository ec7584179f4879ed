/*
 * Shows the resume-search landing page: a header with remaining resume credits and an optional
 * purchase link, a grid of hot or recommended keywords, and the user's recent searches. Hot
 * keywords are first drawn from a JSON cache in shared preferences, then fetched over the network
 * whether or not the cache was usable, and the result is written back to the cache and redrawn.
 * Recent searches come from a comma-separated preference string, which is rewritten when an
 * "update_reseach_keys" bus event arrives. Tapping a keyword or the more-resumes link passes a
 * keyword to the host activity to start a search. Page timing is reported under a session created
 * once per fragment.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangbang.uicomponents.v2.custom.JobPositionCardView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetHotListTask;
import com.dortefen.bangjob.common.rx.task.job.GetRemainDataTask;
import com.dortefen.bangjob.job.helper.GetRecommendHelper;
import com.dortefen.bangjob.job.interfaces.IJobSearchInfoInterface;
import com.dortefen.bangjob.job.model.vo.JobHotResumeVo;
import com.dortefen.bangjob.job.model.vo.JobResumeRemainVo;
import com.dortefen.bangjob.job.model.vo.RemainDataVO;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.util.realexp.PageDefine;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.observables.SyncOnSubscribe;

/**
 * 查看简历
 */
public class JobResumeSearchFragment extends RxActionFragment {

    TextView resCountTV;
    TextView skipBuy;
    TextView hotLabelTV;
    TextView recentDefault;
    TextView moreResumeTV;
    ScrollView mScrollView;

    private CellViewGroup hotLabel;
    private CellViewGroup recentLabel;
    /**
     * Latest credit info from the server, or null. onClick reads it, so a purchase click before
     * the first response finds null and only logs.
     */
    private RemainDataVO remainData;

    /**
     * Key for every PageRealExpCalculator call in this fragment. It is created in onCreate, so it
     * exists before the view and before any data request starts.
     */
    private String session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = PageDefine.talent_search_middle_page.createSession(this);
        PageRealExpCalculator.pageCreate(session);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_resume_search_layout, container, false);
        // initView must run first, because the loaders and the bus handler below write straight
        // into the views it looks up.
        initView(mView);
        initData();
        initRxEvent();
        // Draws the recent searches right away from the stored preference. The bus event only
        // redraws them later.
        setRecentSearchView();

        return mView;
    }

    private void initData() {
        initHotLabel();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageRealExpCalculator.pageResume(session);
        // Each resume re-requests the credit info, so the header reflects purchases made on
        // another page. The dataEnd calls report 0 on success and 1 on failure.
        PageRealExpCalculator.dataStart(session, "task_search_resume_point_list");
        addSubscription(submitForObservable(new GetRemainDataTask(null, "zcm_rencai_czjltc"))
                .subscribe(new SimpleSubscriber<JobResumeRemainVo>() {
                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);
                        showErrormsg(tr);
                        PageRealExpCalculator.dataEnd(session, "task_search_resume_point_list", 1);
                    }

                    @Override
                    public void onNext(JobResumeRemainVo result) {
                        super.onNext(result);
                        PageRealExpCalculator.dataEnd(session, "task_search_resume_point_list", 0);
                        if (result != null) {
                            if (result != null) {
                                setRemainData(result.remainData);
                            } else {
                                setRemainData(null);
                            }
                        }
                    }
                }));

        // The header text follows GetRecommendHelper.sRecommendSwitch, using the same choice as
        // the non-hot branch of updataHotPostion. Released in onDestroyView.
        addSubscription(RxBus.getInstance()
            .toObservableOnMain("recommend_switch")
            .subscribe(new SimpleSubscriber<Event>() {
                @Override
                public void onNext(Event event) {
                    super.onNext(event);
                    hotLabelTV.setText(GetRecommendHelper.sRecommendSwitch ? R.string.zp_tv_you_find : R.string.quick_job_search);
                }
            }));

    }

    private void initView(View mView) {
        resCountTV = (TextView) mView.findViewById(R.id.job_resume_resource_count);
        skipBuy = (TextView) mView.findViewById(R.id.skip_buy_resume);
        hotLabelTV = (TextView) mView.findViewById(R.id.job_hot_label_text);
        recentDefault = (TextView) mView.findViewById(R.id.job_recent_search_default);
        hotLabel = mView.findViewById(R.id.job_hot_label);
        recentLabel = mView.findViewById(R.id.job_recent_search_label);
        mScrollView = mView.findViewById(R.id.job_resume_resource_srcollview);
        moreResumeTV = (TextView) mView.findViewById(R.id.job_label_normal_skip);

        skipBuy.setOnClickListener(this);
        moreResumeTV.setOnClickListener(this);

        // When no user info instance exists, "-1" is logged as the VIP type.
        String type = JobUserInfo.getInstance() != null ? JobUserInfo.getInstance().getUserTypeVip() : "-1";
        ZCMTrace.trace(pageInfo(), "bjob_resume_super_package_view", type, "2");
    }

    private void setRemainData(RemainDataVO remainData) {
        this.remainData = remainData;
        // The title is parsed as HTML, so server markup such as colored spans is rendered rather
        // than shown as text.
        if (this.remainData != null && !TextUtils.isEmpty(remainData.title)) {
            resCountTV.setText(Html.fromHtml(this.remainData.title));
            resCountTV.setVisibility(View.VISIBLE);
        } else {
            resCountTV.setVisibility(View.GONE);
        }
        // The purchase link is shown only when there is a URL to open. The label is actionTitle,
        // even if that title is empty.
        if (this.remainData != null && !TextUtils.isEmpty(remainData.actionUrl)) {
            skipBuy.setText(this.remainData.actionTitle);
            skipBuy.setVisibility(View.VISIBLE);

            ZCMTrace.trace(pageInfo(), "SearchResult_GuideProduct_show", this.remainData.actionTitle);
        } else {
            skipBuy.setVisibility(View.GONE);
        }
    }

    private void initRxEvent() {
        Subscription subscribe = RxBus.getInstance()
                .toObservableOnMain("update_reseach_keys")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (event instanceof SimpleEvent) {
                            // The attachment is expected to be the whole comma-separated history
                            // string. It replaces the stored value rather than being appended to
                            // it.
                            String history = (String) ((SimpleEvent) event).getAttachObj();
                            JobSharedPrefencesUtil.getInstance().setTalentSearchRecent(history);
                            setRecentSearchView();
                        }
                    }
                });
        addSubscription(subscribe);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.job_label_normal_skip){
            ZCMTrace.trace(pageInfo(), "bjob_search_more_resume_view_click");
            // An empty keyword starts a search with no term.
            searchResume("");
        }else if (viewId == R.id.skip_buy_resume) {
            // With no target URL the click is still logged, but without a title, and nothing
            // opens.
            if (remainData == null || TextUtils.isEmpty(remainData.actionUrl)) {
                ZCMTrace.trace(pageInfo(), "SearchResult_GuideProduct_click");
                return;
            }
            RouterPacketHelper.jump(remainData.actionUrl, getIMActivity());
            ZCMTrace.trace(pageInfo(), "SearchResult_GuideProduct_click", remainData.actionTitle);
        }

    }


    /**
     * 初始化热点标签
     */
    private void initHotLabel() {
        // Pipeline: emit the cached hot list (or an error), draw it, turn any error into a null
        // item, then flatMap that single item into the network request. Because the flatMap runs
        // for both the cached value and the null, the network fetch happens in every case.
        addSubscription(
                Observable.create(SyncOnSubscribe.createSingleState(
                        new Func0<Integer>() {

                            // A single-state generator, so the counter is read only once when the
                            // subscription starts. The Action2 below ignores the state.
                            int i = 0;

                            @Override
                            public Integer call() {
                                return i++;
                            }
                        },
                        new Action2<Integer, Observer<? super JobHotResumeVo>>() {

                            @Override
                            public void call(Integer state,
                                             Observer<? super JobHotResumeVo> observer) {

                                String hotJobJson = SpManager.getSP().getString("search_hot_job_cache");
                                if (!TextUtils.isEmpty(hotJobJson)) {
                                    try {
                                        JobHotResumeVo cache = JsonUtils.getDataFromJson(
                                                hotJobJson, JobHotResumeVo.class);
                                        // Emits the cached value and completes in the same call.
                                        // The stream therefore holds exactly one cached item
                                        // before the flatMap.
                                        observer.onNext(cache);
                                        observer.onCompleted();
                                    } catch (Exception e) {
                                        // A corrupt cache is reported like an empty one, so
                                        // onErrorReturn turns both into the same null item.
                                        observer.onError(new Exception("hot cache isNull"));
                                    }
                                } else {
                                    observer.onError(new Exception("hot cache isNull"));
                                }
                            }
                        }))
                        .doOnNext(new Action1<JobHotResumeVo>() {
                            @Override
                            public void call(JobHotResumeVo jobHotResumeVo) {
                                // Draws the cache before the network answer arrives. A null never
                                // gets here, because the null is produced later by onErrorReturn.
                                updataHotPostion(jobHotResumeVo);
                            }
                        })
                        .onErrorReturn(new Func1<Throwable, JobHotResumeVo>() {
                            @Override
                            public JobHotResumeVo call(Throwable throwable) {
                                return null;
                            }
                        }).flatMap(new Func1<JobHotResumeVo, Observable<JobHotResumeVo>>() {

                    @Override
                    public Observable<JobHotResumeVo> call(JobHotResumeVo jobHotResumeVo) {
                        PageRealExpCalculator.dataStart(session, "talent_search_middle_list");
                        return submitForObservable(new GetHotListTask());
                    }
                })
                        .subscribe(new SimpleSubscriber<JobHotResumeVo>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PageRealExpCalculator.dataEnd(session, "talent_search_middle_list", 1);
                            }

                            @Override
                            public void onNext(JobHotResumeVo jobHotResumeVo) {
                                super.onNext(jobHotResumeVo);
                                PageRealExpCalculator.dataEnd(session, "talent_search_middle_list", 0);
                                //更新缓存
                                SpManager.getSP().setString("search_hot_job_cache", JsonUtils.toJson(jobHotResumeVo));
                                updataHotPostion(jobHotResumeVo);
                            }
                        }));

    }


    public void updataHotPostion(JobHotResumeVo jobHotResumeVo){
        // Server type 1 means a hot list: it uses the hot header and click type 2. Any other value
        // uses the recommend header and click type 1.
        if (jobHotResumeVo.type == 1) {
            hotLabelTV.setText(R.string.zp_tv_hot_resum);
            setPositionContainer(hotLabel, jobHotResumeVo.names, 2);
        } else {
            hotLabelTV.setText(GetRecommendHelper.sRecommendSwitch ? R.string.zp_tv_you_find : R.string.quick_job_search);
            setPositionContainer(hotLabel, jobHotResumeVo.names, 1);
        }
    }

    /**
     * 设置最近搜索
     */
    private void setRecentSearchView() {
        String recentList = JobSharedPrefencesUtil.getInstance().getTalentSearchRecentList();
        if (TextUtils.isEmpty(recentList)) {
            recentLabel.setVisibility(View.GONE);
            recentDefault.setVisibility(View.VISIBLE);
        } else {
            // Example: "java,sales" gives two labels. A string such as ",," gives an empty array,
            // because split drops trailing empty strings, and that falls into the default-text
            // branch.
            String[] recents = recentList.split(",");
            if (recents == null || recents.length == 0) {
                recentLabel.setVisibility(View.GONE);
                recentDefault.setVisibility(View.VISIBLE);
            } else {
                recentLabel.setVisibility(View.VISIBLE);
                recentDefault.setVisibility(View.GONE);
                setPositionContainer(recentLabel, Arrays.asList(recents), 0);
            }
        }
    }

    /**
     * 类型 0 最近搜索 ;1 为你发现;2 热门
     *
     * @param container
     * @param postions
     */
    private void setPositionContainer(CellViewGroup container, List<String> postions, int type) {
        // Clears the old labels, because this runs more than once per container (cache then
        // network, or after each history update).
        container.removeAllViews();

        // Four labels per row. Example: on a 1080px screen at density 3, 65dp is 195px, so (1080 -
        // 195) / 4 = 221px per label.
        int dividerWidth = DensityUtil.gettDisplayWidth(getIMActivity()) - DensityUtil.dip2px(getIMActivity(), 65);
        int perLabelWidth = dividerWidth / 4;

        for (int i = 0; i < postions.size(); i++) {
            JobPositionCardView mPositionView = (JobPositionCardView) LayoutInflater.from(getIMActivity()).inflate(R.layout.job_publish_position_select_view, null);
            mPositionView.setTextColor(Color.parseColor("#303740"));
            mPositionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mPositionView.setWidth(perLabelWidth);
            mPositionView.setHeight(DensityUtil.dip2px(getIMActivity(), 30));
            String position = postions.get(i);
            // The full keyword is kept as the tag, so a tap searches the whole word even when the
            // label shows a shortened one.
            mPositionView.setTag(position);
            // Keywords longer than four characters show their first three plus "..". For example,
            // "engineer" is shown as "eng..", while "java" stays whole.
            if (position.length() > 4) {
                mPositionView.setPosition(position.substring(0, 3) + "..");
            } else {
                mPositionView.setPosition(position);
            }
            mPositionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ZCMTrace.trace(pageInfo(), "bjob_fjqzz_sjl_zjbq_click");
                    String position = (String) v.getTag();
                    searchResume(position);

                    // The type only selects which click event is logged. The search itself is the
                    // same for all three lists.
                    switch (type) {
                        case 0:
                            ZCMTrace.trace(pageInfo(), "bjob_search_recently_browse_label_click");
                            break;
                        case 1:
                            ZCMTrace.trace(pageInfo(), "bjob_search_you_find_label_click");
                            break;
                        case 2:
                            ZCMTrace.trace(pageInfo(), "bjob_search_hot_job_label_click");
                            break;
                    }

                }
            });
            container.addView(mPositionView);
        }
    }


    private void searchResume(String defaultKey) {
        // Searching works only inside a host that implements IJobSearchInfoInterface. Otherwise
        // the tap does nothing beyond logging.
        if (getIMActivity() instanceof IJobSearchInfoInterface) {
            IJobSearchInfoInterface iMainInfoInterface = (IJobSearchInfoInterface) getIMActivity();
            iMainInfoInterface.setKeyWord(defaultKey);
            iMainInfoInterface.startSearch(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.td("dev_tag", mTag + " onConfigurationChanged");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the page as left for timing. pageResume in onResume resumes it when the user
        // returns.
        PageRealExpCalculator.pageBreak(session);
    }
}
