/*
 * A single shared error with code 800002 and the message ResultCode gives for it, set after the
 * field initializers run, so setCode sees 800002.
 */
package com.dortefen.bangjob.common.rx.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.model.config.ResultCode;

public class CommErrorResult extends ErrorResult {
    public static CommErrorResult INSTANCE = new CommErrorResult();

    final int code = 800002;
    final String msg = ResultCode.getError(code);

    private CommErrorResult() {
        super();
        setCode(code);
        setMsg(msg);
    }
}
