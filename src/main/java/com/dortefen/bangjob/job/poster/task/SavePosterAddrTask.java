/*
 * Submits a name, phone, area and address for an award id and expects a String reply.
 */
package com.dortefen.bangjob.job.poster.task;

import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class SavePosterAddrTask extends BaseEncryptTask<String> {

    private final String awardid;
    private final String name;
    private final String phone;
    private final String area;
    private final String address;

    public SavePosterAddrTask(String awardid, String name, String phone, String area, String address) {
        super("jobposter.postdeliveryinfo");
        this.awardid = awardid;
        this.name = name;
        this.phone = phone;
        this.area = area;
        this.address = address;
    }

    /**
     * All five values are sent as given, each under a key matching its field name, with no checks
     * here.
     */
    @Override
    protected void processParams() {
        addParams("awardid", awardid);
        addParams("name", name);
        addParams("phone", phone);
        addParams("area", area);
        addParams("address", address);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 5;
    }
}
