/*
 * Abstract Func1 that unwraps a Wrapper02: code 0 passes result to transform, 302302 raises
 * ResumeErrorResult, and any other code raises ErrorResult with the wrapper's code and message.
 */
package com.dortefen.client.framework.rx.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.common.ResumeErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import rx.functions.Func1;

public abstract class MapFunc2<T extends Wrapper02, R> implements Func1<T, R> {

    @Override
    public R call(T data) {
        if (data.resultcode == 0) {
            try {
                return transform(data.result);
            } catch (Exception e) {
                throw new ErrorResult(1101, e.getMessage());
            }
        } else if (data.resultcode == 302302) {
            throw new ResumeErrorResult(data.resultcode, data.resultmsg);
        } else {
            throw new ErrorResult(data.resultcode, data.resultmsg);
        }
    }

    public abstract R transform(Object result);
}
