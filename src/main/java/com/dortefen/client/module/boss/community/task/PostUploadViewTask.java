/*
 * Reports viewed news ids to "news.uploadviewlog" as one comma-joined "newsids" parameter over the
 * encrypted request path, using base-URL selector 4. The request runs on the IO scheduler and its
 * result is delivered on the Android main thread. A nonzero resultcode becomes an error instead of
 * a value.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PostUploadViewTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public PostUploadViewTask(List<String> viewList) {
        super("news.uploadviewlog");
        // A null or empty list adds no "newsids" parameter at all, so the request is sent without
        // one.
        if(viewList !=null && !viewList.isEmpty()){
            addParams("newsids", getNewSids(viewList));
        }
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        // subscribeOn moves the network work to an IO thread, and observeOn moves the map below
        // and all downstream handling onto the main thread.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, Wrapper02>() {
                    @Override
                    public Wrapper02 call(Wrapper02 o) {
                        // Throwing ErrorResult inside map makes RxJava end the stream through
                        // onError with the server's code and message. Only resultcode 0 passes
                        // through as a value.
                        if (o.resultcode != 0) {
                            throw new ErrorResult(o.resultcode, o.resultmsg);
                        }
                        return o;
                    }
                });
    }

    /**
     * Joins the ids with commas. For example, ["12","34"] builds "12,34," and then trims to
     * "12,34". An empty list stays "". A null element is appended as the text "null".
     */
    public String getNewSids(List<String> viewList) {
        StringBuilder builer = new StringBuilder();
        for (String s : viewList) {
            builer.append(s + ",");
        }
        // drop the trailing comma
        if (builer.length() > 0) {
            // Removes exactly one character, the comma added after the last id.
            builer.setLength(builer.length() - 1);
        }
        return builer.toString();
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 4;
    }
}
