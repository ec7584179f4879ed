/*
 * Marks one template as checked by posting its id with checked fixed at 1; exec1 yields the
 * Boolean result.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks;

import com.dortefen.zpb.imchatquick.base.ChatQuickBaseTask;

public class UpdateSelGreetTask extends ChatQuickBaseTask<Boolean> {
    public UpdateSelGreetTask(int templateId) {
        setUrl("https://greet-api.example/greet/updateChecked");
        addParam("templateId", templateId);
        addParam("checked", 1);
    }
}
