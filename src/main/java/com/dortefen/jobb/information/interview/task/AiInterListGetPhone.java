/*
 * Fetches the phone details for one delivery in the list, sending deliverid by POST and reading a
 * ReceiveCallPhone.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interview.bean.ReceiveCallPhone;

public class AiInterListGetPhone extends AiInterBaseTask<ReceiveCallPhone> {

    public AiInterListGetPhone(String delivery) {
        addParam("deliverid",delivery);
    }

    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/getMobile";
    }
}
