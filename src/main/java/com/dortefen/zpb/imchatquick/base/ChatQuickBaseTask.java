/*
 * Base request for this module's server calls: subclasses set a URL and parameters in their
 * constructors, and callers read the result through exec1, which unwraps the response envelope.
 * Every task defaults to POST and reports the business tag declared below.
 */
package com.dortefen.zpb.imchatquick.base;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zrequest.exception.ServerApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ChatQuickBaseTask<T> extends ZpBaseTask<T> {
    public final static String ZP_B_CHAT_QUICK = "ZP_B_CHAT_QUICK";

    public ChatQuickBaseTask() {
        setMethod("POST");
    }

    @Override
    public String getBusinessTag() {
        return ZP_B_CHAT_QUICK;
    }

    public Observable<T> exec1() {
        // Each response from the parent exec is mapped: a nonzero code becomes a
        // ServerApiException carrying the server's code and message, so the subscriber's error
        // path runs, while code 0 yields the data payload.
        return super.exec().map(new Function<IBaseResponse<T>, T>() {
            @Override
            public T apply(IBaseResponse<T> iTViewResponse) throws Exception {
                if (iTViewResponse.getCode() != 0) {
                    throw new ServerApiException(iTViewResponse.getCode(), iTViewResponse.getMessage());
                }
                return iTViewResponse.getData();
            }
        });
    }
}
