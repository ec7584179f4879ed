/*
 * POST request agreeing to phone access for one delivery, sent as deliverid and answered with a
 * plain String.
 */
package com.dortefen.jobb.information.interview.task;

public class AiInterListAgreeGetPhone extends AiInterBaseTask<String>{

    public AiInterListAgreeGetPhone(String delivery) {
        addParam("deliverid",delivery);
    }

    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/agreeMobile";
    }
}
