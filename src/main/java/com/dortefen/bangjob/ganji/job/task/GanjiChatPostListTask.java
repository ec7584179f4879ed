package com.dortefen.bangjob.ganji.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.ganji.common.api.GanjiZhaocaimaoApi;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc:聊天页可发送的赶集职位，按页获取，页码从1开始
 */
public class GanjiChatPostListTask extends RetrofitTask<ArrayList<PostInfo>> {

    private static final int PAGE_SIZE = 20;

    private int pageIndex = 1;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public Observable<ArrayList<PostInfo>> exeForObservable() {
        return api(GanjiZhaocaimaoApi.class).getPostListInChatPage(mUser.getUid(), pageIndex, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .map(this::parse)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ArrayList<PostInfo> parse(Wrapper02 wrapper02) {
        if (wrapper02.resultcode != 0) {
            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
        }
        ArrayList<PostInfo> list = null;
        if (wrapper02.result != null && !TextUtils.isEmpty(wrapper02.result.toString())) {
            list = JsonUtils.getDataFromJson(wrapper02.result.toString(), new TypeToken<ArrayList<PostInfo>>() {}.getType());
        }
        return list == null ? new ArrayList<>() : list;
    }
}
