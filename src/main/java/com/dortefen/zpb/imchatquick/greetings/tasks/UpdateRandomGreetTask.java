/*
 * Posts the randomGreeting value to the random greeting update endpoint, and exec1 yields the
 * Boolean result from the response data.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks;

import com.dortefen.zpb.imchatquick.base.ChatQuickBaseTask;

public class UpdateRandomGreetTask extends ChatQuickBaseTask<Boolean> {
    public UpdateRandomGreetTask(int randomGreeting) {
        setUrl("https://greet-api.example/greet/updateRandom");
        addParam("randomGreeting", randomGreeting);
    }
}
