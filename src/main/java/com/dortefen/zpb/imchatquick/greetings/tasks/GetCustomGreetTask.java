/*
 * Request task for the custom greeting template endpoint; exec1 yields the payload as a
 * CustomGreet and sends it with the inherited POST method.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks;

import com.dortefen.zpb.imchatquick.base.ChatQuickBaseTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.CustomGreet;

public class GetCustomGreetTask extends ChatQuickBaseTask<CustomGreet> {
    public GetCustomGreetTask() {
        setUrl("https://greet-api.example/greet/getCustomTemplate");
    }
}
