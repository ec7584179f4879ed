/*
 * Shared base that makes subclass requests POST and gives them the common business tag.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

public class AiInterBaseTask<T> extends ZpBaseTask<T> {

    public AiInterBaseTask() {
        method("POST");
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }
}
