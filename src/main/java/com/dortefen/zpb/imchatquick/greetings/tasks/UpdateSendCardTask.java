/*
 * Posts the sendCard value to the send-card update endpoint; exec1 yields the Boolean payload once
 * the code is 0.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks;

import com.dortefen.zpb.imchatquick.base.ChatQuickBaseTask;

public class UpdateSendCardTask extends ChatQuickBaseTask<Boolean> {
    public UpdateSendCardTask(int sendCard) {
        setUrl("https://greet-api.example/greet/updateSendCard");
        addParam("sendCard", sendCard);
    }
}
