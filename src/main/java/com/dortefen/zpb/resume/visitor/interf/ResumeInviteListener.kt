/*
 * Callbacks reporting whether a resume invitation succeeded or failed, with no data.
 */
package com.dortefen.zpb.resume.visitor.interf

interface ResumeInviteListener {
    fun inviteSucceedCallback()

    fun inviteFailedCallback()
}
