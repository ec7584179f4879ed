/*
 * Collects MessageDisposer instances in a package-visible list; addDisposer appends without null
 * or duplicate checks and returns this so calls can be chained.
 */
package com.dortefen.bangjob.common.im.bin;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.MessageDisposer;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.List;

public final class IMConfig {
    final List<MessageDisposer> messageDisposers = new ArrayList<>();

    public IMConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public IMConfig addDisposer(MessageDisposer mgdDisposer) {
        ReportHelper.report("ad127d8d778099f0335c695022562945");
        messageDisposers.add(mgdDisposer);
        return this;
    }
}
