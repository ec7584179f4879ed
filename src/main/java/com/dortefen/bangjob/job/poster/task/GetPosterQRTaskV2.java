package com.dortefen.bangjob.job.poster.task;

import com.dortefen.bangjob.job.poster.vo.QRVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

/**
 * Fetches the QR code of each job on the poster. infoIds goes out as one string, unsplit.
 */
public class GetPosterQRTaskV2 extends BaseEncryptTask<QRVo> {
    private final String infoIds;

    public GetPosterQRTaskV2(String infoIds) {
        super("jobposter.getqrcodev2");
        this.infoIds = infoIds;
    }

    @Override
    protected void processParams() {
        addParams("infoids", infoIds);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 5;
    }
}
