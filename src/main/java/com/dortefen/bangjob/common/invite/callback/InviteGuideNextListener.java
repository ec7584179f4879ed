/*
 * Callback pair telling the caller whether an invite guide step succeeded or failed.
 */
package com.dortefen.bangjob.common.invite.callback;

public interface InviteGuideNextListener {
	void inviteGuideOnNext();

	void inviteGuideOnError();
}
