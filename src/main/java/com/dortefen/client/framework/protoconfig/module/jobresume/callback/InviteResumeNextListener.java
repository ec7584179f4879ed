/*
 * Callbacks for an invite request: a JSON result, an optional success hook that does nothing by
 * default, and an error signal.
 */
package com.dortefen.client.framework.protoconfig.module.jobresume.callback;

import org.json.JSONObject;

public interface InviteResumeNextListener {

   void inviteResumeOnNext(JSONObject result);

   default void inviteSucceed() {}

    void inviteResumeOnError();

}
