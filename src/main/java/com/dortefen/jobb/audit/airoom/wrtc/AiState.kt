/*
 * Holds a mutable snapshot of a call or room connection: the outcome or phase it reached, a
 * numeric code, network quality and error text.
 */
package com.dortefen.jobb.audit.airoom.wrtc

class AiState {

    companion object {
        const val STATUS_CANCELED = 0
        const val STATUS_REFUSED = 1
        const val STATUS_INVITING_TIME_OUT = 2
        const val STATUS_HANG_UP = 3
        const val STATUS_BUSY = 4
        const val STATUS_FAILED = 5
        const val STATUS_INVITING = 6
        const val STATUS_CONNECTING = 7
        const val STATUS_CONNECTED = 8
        const val STATUS_UNKNOWN_INTERRUPT = 9
        const val STATUS_JANUS_INTERRUPT = 10

        const val NETWORK_STATUS_NORMAL = 0
        const val NETWORK_STATUS_LOW = 1
    }

    var pid: String? = null
    var isIPCallRinging = false
    var isSelfAction = false
    /**
     * With defaults of 0, status starts equal to STATUS_CANCELED and networkStatus equal to
     * NETWORK_STATUS_NORMAL.
     */
    var status = 0
    var statusCode = 0
    var networkStatus = 0
    var errorMessage: String? = null
    var extend: String? = null
        private set

    /**
     * Prints only status, statusCode, networkStatus and errorMessage; pid, the two flags and
     * extend are left out.
     */
    override fun toString(): String {
        return "State{" +
                ", status=" + status +
                ", statusCode=" + statusCode +
                ", networkStatus=" + networkStatus +
                ", errorMessage='" + errorMessage  +
                "'}"
    }
}
