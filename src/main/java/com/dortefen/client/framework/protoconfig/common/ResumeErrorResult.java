package com.dortefen.client.framework.protoconfig.common;

import com.dortefen.client.core.rx.task.ErrorResult;

/**
 * Result code 302302: the caller handles it itself, so no error toast is shown for it.
 */
public class ResumeErrorResult extends ErrorResult {

    public ResumeErrorResult(int code, String msg) {
        super(code, msg);
    }
}
