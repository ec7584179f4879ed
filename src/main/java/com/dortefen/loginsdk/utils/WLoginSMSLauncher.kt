/*
 * Opens the device's SMS app from a request, first trying the default SMS app's composer and then
 * falling back to "smsto:" and "sms:" SENDTO intents. Work always runs on the main thread:
 * `doLaunch` validates the activity and request, `tryLaunchComposer` turns attachments into
 * shareable URIs and builds either a share intent or a SENDTO intent, and the fallback loop runs
 * when no composer can be used. Attachments given as bytes or file URIs are copied into the app
 * cache and exposed through a FileProvider, while content URIs pass through unchanged. Every
 * outcome is reported through the optional completion as a result plus a `WLoginSMSException`
 * carrying one of the error codes.
 */
package com.dortefen.loginsdk.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.dortefen.loginsdk.log.LOGGER
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object WLoginSMSLauncher {

    private const val TAG = "WLoginSMSLauncher"

    /**
     * Error codes put into `WLoginSMSException`: 1001 for a bad activity or request, 1002 when no
     * handler exists, 1003 when `startActivity` throws, and 1004 when attachment preparation
     * fails.
     */
    private const val ERROR_INVALID_REQUEST = 1001
    private const val ERROR_UNAVAILABLE = 1002
    private const val ERROR_PRESENTATION_FAILED = 1003
    private const val ERROR_ATTACHMENT_FAILED = 1004

    @JvmOverloads
    @JvmStatic
    fun launch(
        activity: Activity?,
        request: WLoginSMSRequest?,
        completion: WLoginSMSLaunchCompletion? = null
    ) {
        // On the main thread `doLaunch` runs synchronously; from any other thread it is posted, so
        // this call returns before the completion fires.
        runOnMainThread {
            doLaunch(activity, request, completion)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun launch(
        activity: Activity?,
        recipients: List<String>,
        body: String? = null,
        completion: WLoginSMSLaunchCompletion? = null
    ) {
        // Convenience form that wraps the recipients and optional body in a request and then
        // follows the same path as the request overload.
        launch(activity, WLoginSMSRequest.requestWithRecipients(recipients, body), completion)
    }

    @JvmStatic
    fun canSendText(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // Probes with no recipients, so it checks whether anything handles the bare URIs "smsto:"
        // or "sms:" with ACTION_SENDTO.
        return buildFallbackIntents(emptyList(), null).any {
            canResolveActivity(context, it)
        }
    }

    @JvmStatic
    fun canSendSubject(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // The placeholder subject only gives the probe a message payload; with no attachments the
        // type is "text/plain", and the result is false when there is no default SMS package.
        return canResolveActivity(
            context = context,
            intent = buildComposerShareIntent(
                context = context,
                request = WLoginSMSRequest(subject = "subject"),
                recipients = emptyList(),
                attachmentUris = emptyList()
            )
        )
    }

    @JvmStatic
    fun canSendAttachments(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // The one-byte placeholder attachment makes the probe an ACTION_SEND intent of type
        // "application/octet-stream" aimed at the default SMS package; no file is written because
        // no URIs are prepared.
        return canResolveActivity(
            context = context,
            intent = buildComposerShareIntent(
                context = context,
                request = WLoginSMSRequest(
                    attachments = listOf(
                        WLoginSMSAttachment(
                            data = byteArrayOf(0),
                            filename = "attachment.bin",
                            mimeType = "application/octet-stream"
                        )
                    )
                ),
                recipients = emptyList(),
                attachmentUris = emptyList()
            )
        )
    }

    private fun doLaunch(
        activity: Activity?,
        request: WLoginSMSRequest?,
        completion: WLoginSMSLaunchCompletion?
    ) {
        // Each return path below reports exactly one result to the completion, when one is given.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            LOGGER.d(TAG, "doLaunch invalid activity")
            completion?.onComplete(
                WLoginSMSLaunchResult.INVALID_REQUEST,
                makeError(ERROR_INVALID_REQUEST, "activity is invalid.")
            )
            return
        }
        if (request == null) {
            LOGGER.d(TAG, "doLaunch invalid request: null")
            completion?.onComplete(
                WLoginSMSLaunchResult.INVALID_REQUEST,
                makeError(ERROR_INVALID_REQUEST, "request is invalid.")
            )
            return
        }
        // The payload check runs before recipients are normalized, so a request with nothing to
        // send never reaches intent building.
        if (!request.hasUsefulPayload()) {
            LOGGER.d(TAG, "doLaunch invalid request: empty payload")
            completion?.onComplete(
                WLoginSMSLaunchResult.INVALID_REQUEST,
                makeError(
                    ERROR_INVALID_REQUEST,
                    "recipients, body, subject and attachments are all empty."
                )
            )
            return
        }

        val recipients = request.normalizedRecipients()
        // When the composer is not preferred, or reports that the caller should fall back, only
        // recipients and body reach the URL intents; subject and attachments are not carried
        // there.
        if (request.preferMessageComposer && tryLaunchComposer(activity, request, recipients, completion)) {
            return
        }

        if (request.allowsUrlFallback) {
            val fallbackIntents = buildFallbackIntents(recipients, request.body)
            // Schemes are tried in order; a missing handler moves on to the next one, but any
            // other exception ends the launch as FAILED without trying further schemes.
            for (intent in fallbackIntents) {
                try {
                    activity.startActivity(intent)
                    completion?.onComplete(WLoginSMSLaunchResult.OPENED_BY_URL, null)
                    return
                } catch (e: ActivityNotFoundException) {
                    LOGGER.d(TAG, "launch fallback sms activity not found: $intent", e)
                } catch (e: Exception) {
                    LOGGER.d(TAG, "launch fallback sms failed", e)
                    completion?.onComplete(
                        WLoginSMSLaunchResult.FAILED,
                        makeError(ERROR_PRESENTATION_FAILED, "failed to launch sms fallback.", e)
                    )
                    return
                }
            }
        }

        LOGGER.d(TAG, "doLaunch sms service unavailable")
        completion?.onComplete(
            WLoginSMSLaunchResult.UNAVAILABLE,
            makeError(ERROR_UNAVAILABLE, "sms service is unavailable on this device.")
        )
    }

    // Returns true when the request has been handled (presented or reported as failed),
    // false when the caller should try the URL fallback.
    private fun tryLaunchComposer(
        activity: Activity,
        request: WLoginSMSRequest,
        recipients: List<String>,
        completion: WLoginSMSLaunchCompletion?
    ): Boolean {
        // Any attachment failure is final: it reports FAILED and returns true, so the URL fallback
        // is not attempted. FileProvider signals a file outside its configured paths with
        // IllegalArgumentException, which is why that exception is caught here too.
        val attachmentUris = try {
            prepareAttachmentUris(activity, request.attachments)
        } catch (e: WLoginSMSException) {
            completion?.onComplete(WLoginSMSLaunchResult.FAILED, e)
            return true
        } catch (e: IOException) {
            LOGGER.d(TAG, "prepare sms attachments failed", e)
            completion?.onComplete(
                WLoginSMSLaunchResult.FAILED,
                makeError(ERROR_ATTACHMENT_FAILED, "failed to prepare sms attachments.", e)
            )
            return true
        } catch (e: IllegalArgumentException) {
            LOGGER.d(TAG, "prepare sms attachments failed", e)
            completion?.onComplete(
                WLoginSMSLaunchResult.FAILED,
                makeError(ERROR_ATTACHMENT_FAILED, "failed to prepare sms attachments.", e)
            )
            return true
        }

        val composerIntent = try {
            buildComposerIntent(activity, request, recipients, attachmentUris)
        } catch (e: WLoginSMSException) {
            completion?.onComplete(WLoginSMSLaunchResult.FAILED, e)
            return true
        }

        // Null only comes from the share path when the device has no default SMS package, which
        // hands control back to the URL fallback.
        if (composerIntent == null) {
            return false
        }

        return try {
            activity.startActivity(composerIntent)
            completion?.onComplete(WLoginSMSLaunchResult.PRESENTED, null)
            true
        } catch (e: ActivityNotFoundException) {
            LOGGER.d(TAG, "launch composer sms failed", e)
            false
        } catch (e: Exception) {
            LOGGER.d(TAG, "launch composer sms failed", e)
            completion?.onComplete(
                WLoginSMSLaunchResult.FAILED,
                makeError(ERROR_PRESENTATION_FAILED, "failed to launch sms composer.", e)
            )
            true
        }
    }

    private fun buildComposerIntent(
        context: Context,
        request: WLoginSMSRequest,
        recipients: List<String>,
        attachmentUris: List<Uri>
    ): Intent? {
        // The share intent is needed only for attachments or a subject; a plain
        // recipients-plus-body message uses the "smsto:" SENDTO intent, which is never null.
        val shouldUseMessageComposer = attachmentUris.isNotEmpty() || !request.subject.isNullOrBlank()
        return if (shouldUseMessageComposer) {
            buildComposerShareIntent(context, request, recipients, attachmentUris)
        } else {
            buildFallbackIntent("smsto", recipients, request.body)
        }
    }

    private fun buildComposerShareIntent(
        context: Context,
        request: WLoginSMSRequest,
        recipients: List<String>,
        attachmentUris: List<Uri>
    ): Intent? {
        // Without a default SMS package there is no target for the share intent, so null is
        // returned.
        val packageName = Telephony.Sms.getDefaultSmsPackage(context)
        if (packageName.isNullOrBlank()) {
            return null
        }

        // More than one URI needs ACTION_SEND_MULTIPLE with a list extra; zero or one uses
        // ACTION_SEND.
        val action = if (attachmentUris.size > 1) {
            Intent.ACTION_SEND_MULTIPLE
        } else {
            Intent.ACTION_SEND
        }
        val intent = Intent(action).apply {
            setPackage(packageName)
            type = resolveMimeType(request.attachments)
            // The read grant covers URIs held in the intent's ClipData, which is why each stream
            // URI is also placed in clip data below.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtrasForMessage(request, recipients)
        }

        when {
            attachmentUris.size == 1 -> {
                intent.putExtra(Intent.EXTRA_STREAM, attachmentUris.first())
                intent.clipData = ClipData.newRawUri(
                    request.attachments.firstOrNull()?.filename ?: "attachment",
                    attachmentUris.first()
                )
            }
            attachmentUris.size > 1 -> {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(attachmentUris))
                intent.clipData = buildClipData(request.attachments, attachmentUris)
            }
        }
        return intent
    }

    private fun buildFallbackIntents(
        recipients: List<String>,
        body: String?
    ): List<Intent> {
        // The linked set keeps insertion order, so "smsto" is always tried before "sms".
        return linkedSetOf("smsto", "sms").map { scheme ->
            buildFallbackIntent(scheme, recipients, body)
        }
    }

    private fun buildFallbackIntent(
        scheme: String,
        recipients: List<String>,
        body: String?
    ): Intent {
        // With no recipients this yields "smsto:" or "sms:", which opens an empty conversation
        // picker in most SMS apps.
        val uri = Uri.parse("$scheme:${buildRecipientUriPart(recipients)}")
        return Intent(Intent.ACTION_SENDTO, uri).apply {
            if (!body.isNullOrBlank()) {
                putExtra("sms_body", body)
            }
        }
    }

    private fun buildRecipientUriPart(recipients: List<String>): String {
        // Each number is encoded on its own, while the ";" separators stay literal; for example
        // "+1 555" and "123" become "%2B1%20555;123".
        return recipients.joinToString(";") { Uri.encode(it) }
    }

    private fun prepareAttachmentUris(
        context: Context,
        attachments: List<WLoginSMSAttachment>
    ): List<Uri> {
        if (attachments.isEmpty()) {
            return emptyList()
        }
        // The index is used only to build default names for attachments that lack one.
        return attachments.mapIndexed { index, attachment ->
            prepareSingleAttachmentUri(context, attachment, index)
        }
    }

    private fun prepareSingleAttachmentUri(
        context: Context,
        attachment: WLoginSMSAttachment,
        index: Int
    ): Uri {
        val fileUri = attachment.fileUri
        if (fileUri != null) {
            // Content URIs are passed through without copying; file URIs are copied into the
            // cache; any other scheme, or no URI at all, falls through to the byte data below.
            if (fileUri.scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = true)) {
                return fileUri
            }
            if (fileUri.scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
                // A null path becomes an empty path, which never exists and so raises the
                // attachment error.
                val sourceFile = File(fileUri.path.orEmpty())
                if (!sourceFile.exists()) {
                    throw makeError(
                        ERROR_ATTACHMENT_FAILED,
                        "attachment file does not exist: $fileUri"
                    )
                }
                val targetFile = copyFileToCache(
                    context = context,
                    inputStreamProvider = { FileInputStream(sourceFile) },
                    filename = attachment.filename ?: sourceFile.name,
                    index = index
                )
                return buildFileProviderUri(context, targetFile)
            }
        }

        val data = attachment.data
        // Empty byte arrays are treated the same as missing data.
        if (data == null || data.isEmpty()) {
            throw makeError(
                ERROR_ATTACHMENT_FAILED,
                "attachment must provide a content uri, file uri or data."
            )
        }
        val targetFile = writeBytesToCache(
            context = context,
            data = data,
            filename = attachment.filename,
            mimeType = attachment.mimeType,
            index = index
        )
        return buildFileProviderUri(context, targetFile)
    }

    private fun copyFileToCache(
        context: Context,
        inputStreamProvider: () -> InputStream,
        filename: String,
        index: Int
    ): File {
        // A blank name becomes "attachment_<index>", for example "attachment_2" for the third
        // attachment.
        val fallbackName = filename.ifBlank { "attachment_$index" }
        val cacheFile = buildAttachmentCacheFile(context, fallbackName)
        // Both streams are closed by `use` even when copying throws; an IOException reaches
        // `tryLaunchComposer` and becomes an attachment failure.
        inputStreamProvider().use { input ->
            cacheFile.outputStream().use { output ->
                input.copyTo(output)
                output.flush()
            }
        }
        return cacheFile
    }

    private fun writeBytesToCache(
        context: Context,
        data: ByteArray,
        filename: String?,
        mimeType: String?,
        index: Int
    ): File {
        // Only a null name gets the MIME-based default; an empty name passes through here and
        // becomes "attachment" after sanitizing.
        val resolvedFilename = filename ?: defaultAttachmentFilename(index, mimeType)
        val cacheFile = buildAttachmentCacheFile(context, resolvedFilename)
        cacheFile.outputStream().use { output ->
            output.write(data)
            output.flush()
        }
        return cacheFile
    }

    private fun buildAttachmentCacheFile(context: Context, filename: String): File {
        val cacheDir = File(context.cacheDir, "profile/sms")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // The result of `mkdirs` is ignored, so existence is checked again to detect a directory
        // that could not be created.
        if (!cacheDir.exists()) {
            throw makeError(
                ERROR_ATTACHMENT_FAILED,
                "failed to create sms attachment cache directory."
            )
        }
        val safeFilename = sanitizeFilename(filename).ifBlank { "attachment" }
        // The nanoTime prefix keeps repeated launches with the same filename from overwriting each
        // other, for example "123456_photo.jpg".
        val prefix = System.nanoTime().toString()
        return File(cacheDir, "${prefix}_$safeFilename")
    }

    private fun buildFileProviderUri(context: Context, file: File): Uri {
        // The authority is the app package name plus ".PassPortFileProvider", and it must match a
        // FileProvider declared in the app manifest whose paths include the cache directory used
        // above.
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".PassPortFileProvider",
            file
        )
    }

    private fun defaultAttachmentFilename(index: Int, mimeType: String?): String {
        // A blank or unknown MIME type gives no extension; for example "image/png" maps to "png",
        // giving "attachment_0.png".
        val extension = mimeType
            ?.takeIf { it.isNotBlank() }
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        return if (extension.isNullOrBlank()) {
            "attachment_$index"
        } else {
            "attachment_$index.$extension"
        }
    }

    private fun sanitizeFilename(filename: String): String {
        // Every character outside letters, digits, dot, underscore and hyphen becomes "_"; for
        // example "my photo(1).jpg" becomes "my_photo_1_.jpg".
        return filename.replace(Regex("[^A-Za-z0-9._-]"), "_")
    }

    private fun resolveMimeType(attachments: List<WLoginSMSAttachment>): String {
        if (attachments.isEmpty()) {
            return "text/plain"
        }

        val resolvedTypes = attachments.mapNotNull {
            it.mimeType?.takeIf { type -> type.isNotBlank() }
        }.distinct()

        return if (resolvedTypes.size == 1) {
            resolvedTypes.first()
        } else {
            "*/*"
        }
    }

    private fun buildClipData(
        attachments: List<WLoginSMSAttachment>,
        attachmentUris: List<Uri>
    ): ClipData {
        // This is called only when there are two or more URIs; the first item takes the first
        // attachment's filename as the clip label, and the rest are added as bare items.
        val clipData = ClipData.newRawUri(
            attachments.firstOrNull()?.filename ?: "attachment",
            attachmentUris.first()
        )
        for (index in 1 until attachmentUris.size) {
            clipData.addItem(ClipData.Item(attachmentUris[index]))
        }
        return clipData
    }

    private fun Intent.putExtrasForMessage(
        request: WLoginSMSRequest,
        recipients: List<String>
    ) {
        // Unlike the URI form, the "address" extra joins recipients unencoded.
        val recipientText = recipients.joinToString(";")
        if (recipientText.isNotBlank()) {
            putExtra("address", recipientText)
        }
        if (!request.body.isNullOrBlank()) {
            // Body and subject are written under both the SMS-specific keys and the standard
            // Intent extras, so either kind of reader finds them.
            putExtra("sms_body", request.body)
            putExtra(Intent.EXTRA_TEXT, request.body)
        }
        if (!request.subject.isNullOrBlank()) {
            putExtra("subject", request.subject)
            putExtra(Intent.EXTRA_SUBJECT, request.subject)
        }
    }

    private fun canResolveActivity(context: Context, intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        // A null intent, which happens when there is no default SMS package, counts as not
        // resolvable.
        return intent.resolveActivity(context.packageManager) != null
    }

    private fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            // A new Handler on the main looper is made for each call; the block runs on a later
            // main-thread loop pass.
            Handler(Looper.getMainLooper()).post(block)
        }
    }

    private fun makeError(code: Int, message: String, cause: Throwable? = null): WLoginSMSException {
        return WLoginSMSException(code = code, message = message, cause = cause)
    }
}
