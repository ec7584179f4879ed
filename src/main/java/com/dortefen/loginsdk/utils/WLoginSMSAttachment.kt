package com.dortefen.loginsdk.utils

import android.net.Uri

/**
 * One attachment of a [WLoginSMSRequest]: a content or file uri, or raw bytes written to the cache.
 */
class WLoginSMSAttachment @JvmOverloads constructor(
    var data: ByteArray? = null,
    var filename: String? = null,
    var mimeType: String? = null,
    var fileUri: Uri? = null
)
