/*
 * Adds paging state and typed result decoding on top of the encrypted request base.
 * exeForObservable calls the subclass's processParams and sends the encrypted request. It then
 * maps the Wrapper02 through GenericDeserializeFunc on the io scheduler and delivers on the main
 * thread. GenericDeserializeFunc reports nonzero codes to ZCMTrace, turns them into
 * ResumeErrorResult or ErrorResult, decodes result into the task's type argument and passes it to
 * onDeserialized. pageIndex starts at firstPageIndex and only the paging methods move it; nothing
 * here puts it into the request.
 */
package com.dortefen.client.framework.rx.task;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.common.ResumeErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base网络请求
 */
@Deprecated
public abstract class BaseEncryptTask<T> extends AbstractEncrptyRetrofitTask<T> {

    protected final String TAG = getClass().getSimpleName();

    protected int pageIndex = 0;
    protected int pageSize = 20;
    /**
     * Fixed at construction; resetPageIndex and isFirstPage compare against it, so a task can
     * count pages from 0 or 1.
     */
    public final int firstPageIndex;

    public BaseEncryptTask(String cmd, int firstPageIndex, int pageSize) {
        super(cmd);
        this.firstPageIndex = firstPageIndex;
        this.pageIndex = firstPageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Defaults to firstPageIndex 0 and pageSize 20.
     */
    public BaseEncryptTask(String cmd) {
        this(cmd, 0);
    }

    public BaseEncryptTask(String cmd, int firstPageIndex) {
        this(cmd, firstPageIndex, 20);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int page) {
        this.pageIndex = page;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isFirstPage() {
        return firstPageIndex == pageIndex;
    }

    public void nextPageIndex() {
        // No upper bound is checked; callers decide when the last page is reached.
        ++pageIndex;
    }

    public void resetPageIndex() {
        pageIndex = firstPageIndex;
    }

    /**
     * 请求前对参数进行处理
     */
    protected abstract void processParams();


    public Func1<Wrapper02, T> getMapFunc() {
        return new GenericDeserializeFunc<>(this);
    }

    @Override
    public Observable<T> exeForObservable() {
        // Runs first, so parameters added in processParams are included when getRequestParams
        // serializes the map.
        processParams();
        return encryptDomainApi.encryptForObservable(domain, getRequestParams())
                .subscribeOn(Schedulers.io())
                .map(getMapFunc())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public void exec(CompositeSubscription compositeSubscription, Subscriber<T> subscriber) {
        // The subscription is added to the composite only when one is given, so its owner can
        // cancel the request; with null it cannot be cancelled through this method.
        Subscription subscribe = exeForObservable().subscribe(subscriber);
        if (compositeSubscription != null) {
            compositeSubscription.add(subscribe);
        }
    }

    public static class GenericDeserializeFunc<RESULT> implements Func1<Wrapper02, RESULT> {

        private final BaseEncryptTask<RESULT> task;

        public GenericDeserializeFunc(BaseEncryptTask<RESULT> task) {
            this.task = task;
        }

        @Override
        public RESULT call(Wrapper02 wrapper02) {
            //上报接口错误
            if (wrapper02 != null && wrapper02.resultcode != 0) {
                String url = "";
                if (!StringUtils.isNullOrEmpty(task.domain)) {
                    url = url + task.domain;
                }
                if (!StringUtils.isNullOrEmpty(task.path)) {
                    url = url + task.path;
                }
                ZCMTrace.traceDev("dev_recoder_backend_api_error",
                        String.format("{\"url\":\"%s\",\"cmd\":\"%s\",\"resultCode\":\"%s\"}", url, task.cmd, wrapper02.resultcode),
                        wrapper02.resultmsg
                );
            }
            // Checked before the general nonzero case, so code 302302 surfaces as
            // ResumeErrorResult rather than ErrorResult.
            if (302302 == wrapper02.resultcode) {
                throw new ResumeErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }
            RESULT data = null;
            // A null result skips decoding, so onDeserialized and the subscriber receive null
            // data.
            if (wrapper02.result != null) {
                try {
                    data = task.deserializeByGenericType(wrapper02.result.toString());
                } catch (Exception e) {
                    // Decoding failures become ErrorResult with code 1101, carrying the exception
                    // message.
                    throw new ErrorResult(1101, e.getMessage());
                }
            }
            try {
                // A failure in the hook is printed and also reported as code 1101, failing the
                // stream.
                task.onDeserialized(wrapper02, data);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ErrorResult(1101, e.getMessage());
            }
            return data;
        }
    }

    /**
     * Hook run on the io scheduler after decoding, with the raw wrapper and possibly null data;
     * the default does nothing.
     */
    protected void onDeserialized(final Wrapper02 wrapper, final T data) {
    }

    /**
     * 根据返回值进行泛型解析
     *
     * @param jsonString
     * @return
     */
    public final T deserializeByGenericType(final String jsonString) {
        try {
            // Reads the first type argument of the runtime class's direct generic superclass, so a
            // class declared as extends NewBaseEncryptTask<Foo> decodes into Foo; if that
            // superclass is not parameterized, the cast throws ClassCastException.
            Type type = ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
            // Void gives null, String gives the raw JSON text, and any other type is decoded by
            // JsonUtils.
            if (Void.class.equals(type)) {
                return null;
            } else if (String.class.equals(type)) {

                return (T) jsonString;
            } else {
                return (T) JsonUtils.getDataFromJson(jsonString, type);
            }
        } catch (Exception e) {
            Logger.te(TAG, e.getClass().getSimpleName() + " : " + jsonString);
            // A ClassCastException is only logged and null is returned; other exceptions are
            // rethrown wrapped, and GenericDeserializeFunc turns them into code 1101.
            if (!(e instanceof ClassCastException)) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}
