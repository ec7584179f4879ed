/*
 * Holds a mutable SMS request (recipients, body, subject, attachments, two flags and metadata) and
 * checks whether it carries anything worth sending. normalizedRecipients trims and de-duplicates
 * the recipients, and hasUsefulPayload relies on it so a list of blank entries counts as empty.
 */
package com.dortefen.loginsdk.utils

class WLoginSMSRequest @JvmOverloads constructor(
    var recipients: List<String> = emptyList(),
    var body: String? = null,
    var subject: String? = null,
    var attachments: List<WLoginSMSAttachment> = emptyList(),
    var preferMessageComposer: Boolean = true,
    var allowsUrlFallback: Boolean = true,
    var metadata: Map<String, String> = emptyMap()
) {
    fun hasUsefulPayload(): Boolean {
        // For example, recipients [" ", ""] with a null body, a blank subject and no attachments
        // gives false.
        return normalizedRecipients().isNotEmpty() || !this.body.isNullOrBlank() ||
                !this.subject.isNullOrBlank() || attachments.isNotEmpty()
    }

    fun normalizedRecipients(): List<String> {
        val list = ArrayList<String>()
        val linkedHashSet = LinkedHashSet<String>()
        for (recipient in recipients) {
            val trimmed = recipient.trim()
            // LinkedHashSet.add returns false for a repeat, so only first occurrences are kept, in
            // their original order: [" a", "a ", "b"] becomes ["a", "b"].
            if (!trimmed.isEmpty() && linkedHashSet.add(trimmed)) {
                list.add(trimmed)
            }
        }
        return list
    }

    companion object {
        /**
         * Java callers get overloads taking just the list, or the list and a body; every other
         * field keeps its default.
         */
        @JvmStatic
        @JvmOverloads
        fun requestWithRecipients(recipients: List<String>, body: String? = null): WLoginSMSRequest {
            return WLoginSMSRequest(recipients, body)
        }
    }
}
