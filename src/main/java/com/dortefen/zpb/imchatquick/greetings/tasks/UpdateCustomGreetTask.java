/*
 * Sends the edited text for one template id to the update endpoint; exec1 yields the Boolean from
 * the response data once the code is 0.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks;

import com.dortefen.zpb.imchatquick.base.ChatQuickBaseTask;

public class UpdateCustomGreetTask extends ChatQuickBaseTask<Boolean> {
    public UpdateCustomGreetTask(int templateId, String content) {
        setUrl("https://greet-api.example/greet/updateTemplate");
        addParam("templateId", templateId);
        addParam("content", content);
    }
}
