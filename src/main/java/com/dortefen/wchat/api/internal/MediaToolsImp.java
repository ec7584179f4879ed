/*
 * Forwards audio uploads to native code and turns the messages that come back into calls on the
 * caller's UploadListener. uploadAudio passes the path and listener to the native
 * uploadAudioFileAsync and hands any Throwable to NativeUtils.handleException instead of throwing
 * it. handleMessage acts only on what 20482; every other message is ignored.
 */
package com.dortefen.wchat.api.internal;

import android.os.Message;

import com.dortefen.wchat.api.AudioUploader;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.CallbackHolder;
import com.dortefen.wchat.api.utils.NativeUtils;

import java.lang.ref.WeakReference;

public class MediaToolsImp extends ClientBase implements AudioUploader {

    public MediaToolsImp(WeakReference<ClientInternal> _ci) {
        super(_ci);
    }

    @Override
    public void uploadAudio(String path,final Define.UploadListener listener){
        try {
            uploadAudioFileAsync( path, listener);
        } catch (Throwable e) {
            NativeUtils.handleException(e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Cast without a check, so every message reaching here must carry a CallbackHolder,
        // including ones that end in the default case.
        CallbackHolder cbh = (CallbackHolder) msg.obj;
        Define.ErrorInfo errorInfo = (Define.ErrorInfo) cbh.getErrorInfo();
        Object obj = cbh.getObj();

        switch (msg.what) {
            // audio upload: arg2 0 = progress, 1 = done
            case 20482:
                Define.UploadListener listener = (Define.UploadListener) cbh.getCallback();
                if(msg.arg2 == 0) {
                    // arg1 is passed through as the first value. The holder's object must be a
                    // numeric string for the second value, or parseInt throws
                    // NumberFormatException.
                    listener.onProgress(msg.arg1,Integer.parseInt((String)obj));
                }
                if(msg.arg2 == 1){
                    listener.onDone(errorInfo,(String)obj);
                }
                break;
            default:
                break;
        }
    }
    private native void uploadAudioFileAsync(String path, Object listener);

}
