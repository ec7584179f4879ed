/*
 * Request task for the endpoint that lists all greeting templates; exec1 yields the payload as a
 * GreetTemplate and sends it with the inherited POST method.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks;

import com.dortefen.zpb.imchatquick.base.ChatQuickBaseTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.GreetTemplate;

public class GetGreetTemplateTask extends ChatQuickBaseTask<GreetTemplate> {
    public GetGreetTemplateTask() {
        setUrl("https://greet-api.example/greet/getAllTemplate");
    }
}
