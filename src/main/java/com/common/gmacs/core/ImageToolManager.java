/*
 * Runs image uploads through a lazily created singleton: each call hands a task to
 * ClientManager.b, and that task starts the upload on the object returned by Client.g() while
 * holding this instance's monitor, then waits on that monitor. The done callback passes the result
 * to the listener and notifies the same monitor, which wakes the waiting task so it can end. If
 * Client.g() returns null, the call does nothing and the listener is never called.
 */
package com.common.gmacs.core;

import android.support.annotation.NonNull;

import com.dortefen.wchat.api.Client;
import com.dortefen.wchat.api.c;

/**
 * 图片处理工具类
 */
public class ImageToolManager {

    private static volatile ImageToolManager instance;

    private ImageToolManager() {
    }

    /**
     * Double-checked locking: the volatile field lets threads that skip the synchronized block see
     * a fully built instance, and the second null check stops two threads that both saw null from
     * each creating one.
     */
    public static ImageToolManager getInstance() {
        if (instance == null) {
            synchronized (ImageToolManager.class) {
                if (instance == null) {
                    instance = new ImageToolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 上传图片文件到服务器
     * @param  fileName *必填，要上传的图片文件路径
     */
    public void uploadImageFile(@NonNull final String fileName, final UploadImageListener listener){

        final c uploader =  Client.g();
        if (uploader != null) {
            ClientManager.b(new Runnable() {
                @Override
                public void run() {
                    synchronized (ImageToolManager.this){
                        uploader.a(fileName, new c.f() {
                            @Override
                            public void uploading(int i) {
                                // The listener may be null; progress values are passed on
                                // unchanged.
                                if (listener != null) {
                                    listener.onUploading(i);
                                }
                            }

                            @Override
                            public void done(int i, String s, String s1) {
                                if (listener != null) {
                                    listener.done(i, s, s1);
                                }
                                // notify() throws IllegalMonitorStateException unless this monitor
                                // is held; it can be taken here because wait() below releases it
                                // while the task waits.
                                synchronized (ImageToolManager.this) {
                                    ImageToolManager.this.notify();
                                }
                            }
                        });
                        try {
                            // 等待上传完成后再释放锁，保证上传按顺序进行
                            ImageToolManager.this.wait();
                        } catch (InterruptedException e) {
                            // On interruption the task only prints the trace and returns, without
                            // waiting for done.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 文件上传监听
     */
    public interface UploadImageListener{
        /**
         * 上传进度
         * @param  progress 文件上传进度
         */
        void onUploading(int progress);

        /**
         * 上传完成
         * @param path
         *      上传后资源路径 文件保存在服务器端的位置
         */
        void done(int success, String path, String error);
    }
}
