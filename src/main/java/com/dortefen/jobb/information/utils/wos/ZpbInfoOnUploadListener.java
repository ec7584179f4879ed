package com.dortefen.jobb.information.utils.wos;

import com.dortefen.wos.WUploadManager;

import java.util.List;
import java.util.Map;

/**
 * In ZpbInfoWosTask a failed file ends the whole batch through onBatchError rather than
 * onPartialSuccess. For video, onProgressUpdate receives the uploader's progress key as filePath,
 * not the local path.
 */
public interface ZpbInfoOnUploadListener {
    /**
     * 所有文件上传成功
     * 
     * @param successFiles 所有上传成功的文件路径列表
     * @param successUrls 所有文件对应的Wos地址列表
     */
    void onSuccess(List<String> successFiles, List<WUploadManager.WosUrl> successUrls);

    /**
     * 部分文件上传成功
     * 
     * @param successFiles 上传成功的文件路径列表
     * @param failedFiles 上传失败的文件路径列表
     * @param message 状态描述
     * @param failureReasons 上传失败详情（文件路径->失败原因）
     * @param successUrls 成功上传文件对应的Wos地址列表
     */
    void onPartialSuccess(List<String> successFiles, List<String> failedFiles, String message,
                        Map<String, String> failureReasons, List<WUploadManager.WosUrl> successUrls);

    /**
     * 批量上传前置错误（如token获取失败）
     * 
     * @param filePaths 所有待上传的文件路径列表
     * @param errorMsg 错误描述
     */
    void onBatchError(List<String> filePaths, String errorMsg);

    /**
     * 上传进度更新
     * 
     * @param currentIndex 图片上传时为当前处理的文件索引（1-based），视频上传时为上传百分比
     * @param totalFiles 图片上传时为总文件数，视频上传时为文件总字节数
     */
    void onProgressUpdate(String filePath, double currentIndex, double totalFiles);
}
