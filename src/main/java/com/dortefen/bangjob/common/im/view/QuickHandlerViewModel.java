/*
 * Holds the data behind a quick-handle message screen and gives it to observers through two
 * LiveData holders, one for the chat list and one for the video list. loadQuickData fills
 * chatBeanLiveData and rebuilds mBeanMap, keyed by each chat's token. reportDataInfo reads that
 * map later, so a report for a token only traces once a load has delivered that chat. Per-user
 * QuickHandlerBean results are cached in mServerBeanMap by both the batch fetch and
 * getQuickHandlerBean, so a token that is already cached is not requested again.
 */
package com.dortefen.bangjob.common.im.view;

import androidx.lifecycle.MutableLiveData;

import com.dortefen.bangjob.common.im.helper.IMQuickHandleDataHelper;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.view.task.IMQuickHandleVideoListTask;
import com.dortefen.bangjob.common.im.view.task.IMQuickHandlerTask;
import com.dortefen.bangjob.common.im.view.task.IMQuickHandlerTask.QuickHandlerBean;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.im.vo.IMQuickHandleVideoList;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.BaseViewModel;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class QuickHandlerViewModel extends BaseViewModel {
    private final MutableLiveData<IMQuickHandleVideoList> videoListLiveData;
    private final MutableLiveData<List<IMChatBean>> chatBeanLiveData;
    /**
     * Cache of server results per user token; entries are only ever added, never removed, so a
     * cached bean is served for the lifetime of this model.
     */
    private final Map<IMUserToken, QuickHandlerBean> mServerBeanMap;
    /**
     * Latest chat list indexed by token; it is replaced on each successful load and emptied on
     * error, and reportDataInfo looks chats up here.
     */
    private Map<IMUserToken, IMChatBean> mBeanMap;
    private final Set<Integer> mPageReqSet;
    private IMQuickHandleVideoListTask videoListTask;
    private static final int PAGE_LENGTH = 10;

    public QuickHandlerViewModel(){
        videoListLiveData = new MutableLiveData<>();
        chatBeanLiveData = new MutableLiveData<>();
        mServerBeanMap = new HashMap<>();
        mBeanMap = new HashMap<>();
        mPageReqSet = new HashSet<>();
        videoListTask = new IMQuickHandleVideoListTask();
        // The one task instance is reused for every loadVideos call, always asking for page 1 with
        // 50 items, since nothing here changes these values.
        videoListTask.setPageIndex(1);
        videoListTask.setPageSize(50);
    }

    public MutableLiveData<IMQuickHandleVideoList> getVideoListLiveData() {
        return videoListLiveData;
    }

    public MutableLiveData<List<IMChatBean>> getChatBeanLiveData() {
        return chatBeanLiveData;
    }

    public void loadQuickData(){
        // Results are moved to the main thread because LiveData.setValue must be called there.
        IMQuickHandleDataHelper.getQuickMsg().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<IMChatBean>>(){
            @Override
            public void onNext(List<IMChatBean> imChatBeans) {
                super.onNext(imChatBeans);
                // A null list leaves both the previous map and the previous LiveData value
                // untouched.
                if(imChatBeans==null){
                    return;
                }
                // Clearing first makes tokens missing from the new list drop out; if two chats
                // share a token, the later one in the list wins.
                mBeanMap.clear();
                for(IMChatBean bean : imChatBeans){
                    mBeanMap.put(bean.getToken(), bean);
                }
                chatBeanLiveData.setValue(imChatBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBeanMap.clear();
                // Observers receive null on failure, so they must treat null as a failed load
                // rather than an empty one.
                chatBeanLiveData.setValue(null);
            }
        });
    }

    public void loadVideos(){
        videoListTask.exeForObservable()
                .subscribe(new SimpleSubscriber<IMQuickHandleVideoList>(){
                    @Override
                    public void onNext(IMQuickHandleVideoList imQuickHandleVideoList) {
                        super.onNext(imQuickHandleVideoList);
                        if(imQuickHandleVideoList!=null){
                            // When a list arrives, its font is downloaded first and the LiveData
                            // is only set inside the download callback, whatever isSuccess
                            // reports, so observers get the list after the font attempt ends.
                            Docker.getGlobalVisitor().getFontManager().downloadFont(new FontBean(imQuickHandleVideoList.getFontKey(), imQuickHandleVideoList.getFontUrl()), isSuccess -> {
                                Logger.dn(String.format("isSuccess:%s", isSuccess));
                                videoListLiveData.setValue(imQuickHandleVideoList);
                            });
                        }else{
                            videoListLiveData.setValue(imQuickHandleVideoList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error is shown to the user before null is posted, so observers only
                        // need to update their own state.
                        ErrorResultHelper.showErrorMsg(e);
                        videoListLiveData.setValue(null);
                    }
                });
    }

    /**
     * Requests beans only for tokens not yet cached, building the list lazily so that null input,
     * empty input or an all-cached input sends no request. Example: tokens A, B and C with A
     * cached sends one request for B and C.
     */
    private void fetchData(List<IMUserToken> allLoadTokens) {
        if(allLoadTokens==null){
            return;
        }
        List<IMUserToken> tokens = null;
        for(IMUserToken token : allLoadTokens){
            if(this.mServerBeanMap.containsKey(token)){
                continue;//已有数据，不再重新获取
            }
            if(tokens==null){
                tokens = new ArrayList<>();
            }
            tokens.add(token);
        }
        if(tokens==null || tokens.isEmpty()){
            return;
        }
        Observable.just(tokens).flatMap(new Func1<List<IMUserToken>, Observable<List<QuickHandlerBean>>>() {
            @Override
            public Observable<List<QuickHandlerBean>> call(List<IMUserToken> imUserTokens) {
                return new IMQuickHandlerTask(imUserTokens).exeForObservable();
            }
        }).subscribe(new SimpleSubscriber<List<QuickHandlerBean>>(){
            @Override
            public void onNext(List<QuickHandlerBean> quickHandlerBeans) {
                super.onNext(quickHandlerBeans);
                for(QuickHandlerBean bean : quickHandlerBeans){
                    // A bean that arrives without a token is stored under a token built from its
                    // uid.
                    IMUserToken token = bean.token!=null?bean.token : new IMUserToken(bean.uid, 2);
                    mServerBeanMap.put(token, bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error nothing is cached, so the same tokens are requested again on the next
                // call.
                super.onError(e);
            }
        });
    }

    /**
     * Serves from the cache when it can; otherwise it requests the single token and caches the
     * first bean returned. A null or empty response emits null and caches nothing. No scheduler is
     * chosen here, so the subscriber decides where the request runs.
     */
    public Observable<QuickHandlerBean> getQuickHandlerBean(IMUserToken token) {
        QuickHandlerBean findBean = mServerBeanMap.get(token);
        if(findBean!=null){
            return Observable.just(findBean);
        }
        return Observable.just(token)
                .flatMap(new Func1<IMUserToken, Observable<List<QuickHandlerBean>>>() {
                    @Override
                    public Observable<List<QuickHandlerBean>> call(IMUserToken imUserTokens) {
                        List<IMUserToken> tmpList = new ArrayList<>();
                        tmpList.add(token);
                        return new IMQuickHandlerTask(tmpList).exeForObservable();
                    }
                })
                .map(new Func1<List<QuickHandlerBean>, QuickHandlerBean>() {
                    @Override
                    public QuickHandlerBean call(List<QuickHandlerBean> quickHandlerBeans) {
                        if(quickHandlerBeans!=null && !quickHandlerBeans.isEmpty()){
                            QuickHandlerBean bean = quickHandlerBeans.get(0);
                            // Cached under the requested token rather than bean.token, so a later
                            // call with the same token hits the cache.
                            mServerBeanMap.put(token, bean);
                            return bean;
                        }
                        return null;
                    }
                });
    }

    /**
     * Traces three flags from the cached chat, each sent as "1" or "0"; a null token or a token
     * with no loaded chat traces nothing.
     */
    public void reportDataInfo(IMUserToken token, PageInfo pageInfo) {
        if(token==null){
            return;
        }
        IMChatBean bean = mBeanMap.get(token);
        if(bean==null){
            return;
        }
        IMQuickHandleDataHelper.AnalyzeChatData data = IMQuickHandleDataHelper.analyzeChatBean(bean);
        ZCMTrace.trace(pageInfo, "zcm_im_fasthandle_msg_data", data.isIn24H?"1":"0", data.isSendBySelf?"1":"0", data.isLocalMsg?"1":"0");
    }
}
