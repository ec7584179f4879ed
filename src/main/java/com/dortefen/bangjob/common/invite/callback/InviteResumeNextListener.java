/*
 * Callback pair delivering an invite-resume JSON response, or signalling failure without details.
 */
package com.dortefen.bangjob.common.invite.callback;

import org.json.JSONObject;

public interface InviteResumeNextListener {
	void inviteResumeOnNext(JSONObject response);

	void inviteResumeOnError();

}
