/*
 * Shows a progress bar while FileDownloadProcessor handles the file described by
 * FileDownloadManager.params, given its URL, save name, extract name and expected MD5. It then
 * reports one FileDownloadDataResult through FileDownloadManager.triggerCallback and finishes. The
 * parameters and callback are shared state that must be set on FileDownloadManager before this
 * Activity starts. The resultReported flag ensures that missing parameters, success, failure and
 * destruction before a result each lead to at most one callback.
 */
package com.dortefen.certify.logic.file_download

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.dortefen.certify.CertifyApp
import com.dortefen.certify.R

import kotlinx.coroutines.launch

import java.io.File

class FileDownloadActivity : AppCompatActivity() {

    private lateinit var fileProcessor: FileDownloadProcessor
    private var receivedParams: FileDownloadDataParams? = null
    /**
     * Set before every triggerCallback, so that onDestroy, which follows each finish(), does not
     * also report a cancellation.
     */
    private var resultReported = false
    lateinit var progressBar: NumberProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.certify_activity_file_download)
        progressBar = findViewById<NumberProgressBar>(R.id.progress)!!

        fileProcessor = FileDownloadProcessor(this)

        // 获取传递的参数
        val filePrepareParams = FileDownloadManager.params
        // With no params there is nothing to download, but the callback still fires so the waiting
        // caller gets a result.
        if (filePrepareParams == null) {
            resultReported = true
            FileDownloadManager.triggerCallback(
                FileDownloadDataResult(
                    isSuccess = false,
                    errorMsg = "参数获取失败"
                )
            )
            finish()
            return
        }

        receivedParams = filePrepareParams
        // 开始处理文件
        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope and is cancelled when the Activity is
            // destroyed; in that case onDestroy, not these listeners, reports "下载已取消".
            fileProcessor.processFile(
                url = CertifyApp.serverUrl(receivedParams!!.downloadUrl),
                fileSavingName = receivedParams!!.fileSavingName,
                fileExtractName = receivedParams!!.fileExtractName,
                expectedMd5 = receivedParams!!.expectedMd5,
                progressListener = object : FileDownloadProcessor.ProgressListener {
                    override fun onProgress(progress: Int) {
                        progressBar.setProgress(progress)
                    }
                },
                resultListener = object : FileDownloadProcessor.ResultListener {
                    override fun onSuccess(unzipDir: File) {
                        progressBar.setProgress(100)
                        resultReported = true
                        FileDownloadManager.triggerCallback(
                            FileDownloadDataResult(
                                isSuccess = true,
                                errorMsg = "文件处理完成"
                            )
                        )
                        finish()
                    }

                    override fun onFailure(errorMsg: String) {
                        progressBar.setProgress(0)
                        resultReported = true
                        FileDownloadManager.triggerCallback(
                            FileDownloadDataResult(
                                isSuccess = false,
                                errorMsg = errorMsg
                            )
                        )
                        finish()
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the Activity is recreated, so no cancel result is sent and
        // FileDownloadManager.onDestroy is skipped; the new instance reads params again in
        // onCreate.
        if (isChangingConfigurations) return
        if (!resultReported) {
            resultReported = true
            FileDownloadManager.triggerCallback(
                FileDownloadDataResult(
                    isSuccess = false,
                    errorMsg = "下载已取消"
                )
            )
        }
        // Runs after any pending cancel result has been triggered, so the caller always receives
        // its result before FileDownloadManager.onDestroy.
        FileDownloadManager.onDestroy()
    }

}
