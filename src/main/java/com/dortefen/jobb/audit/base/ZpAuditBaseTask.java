/*
 * Defines a POST request task for the "ZP_B_AUDIT" business tag. Its exec1 unwraps the response
 * data and turns any non-zero response code into a ServerApiException.
 */
package com.dortefen.jobb.audit.base;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.hrg.zrequest.exception.ServerApiException;

import io.reactivex.Observable;

@SuppressWarnings("WeakerAccess")
public class ZpAuditBaseTask<DATA> extends ZpBaseTask<DATA> {

    public ZpAuditBaseTask() {
        setMethod("POST");
    }

    public Observable<DATA> exec1() {
        return super.exec().map(response -> {
            final int code = response.getCode();
            // Only code 0 counts as success; an exception thrown inside map reaches subscribers as
            // onError, carrying the server's code and message.
            if (code != 0) {
                throw new ServerApiException(code, response.getMessage());
            }
            return response.getData();
        });
    }

    @Override
    public boolean isZCM() {
        return false;
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_AUDIT";
    }

    @Override
    public ZpAuditBaseTask<DATA> url(String urlString) {
        super.setUrl(urlString);
        return this;
    }
}
