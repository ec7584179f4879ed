package com.dortefen.client.framework.rx.retrofit;

import com.dortefen.wos.WUploadManager;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件的请求体：写出时按已写字节数回报进度
 */
public class ProgressRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 8 * 1024;

    private final File mFile;
    private final MediaType mContentType;
    private final WUploadManager.OnUploadProgressListener mListener;

    public ProgressRequestBody(File file, String contentType, WUploadManager.OnUploadProgressListener listener) {
        mFile = file;
        mContentType = MediaType.parse(contentType);
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mContentType;
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(mFile)) {
            long read;
            while ((read = source.read(sink.getBuffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                sink.flush();
                if (mListener != null) {
                    mListener.onUploadProgress(mFile.getPath(), written, total);
                }
            }
        }
    }
}
