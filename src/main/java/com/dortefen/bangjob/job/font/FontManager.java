package com.dortefen.bangjob.job.font;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义字体：按fontKey下载字体文件并缓存Typeface，回调在主线程
 */
public class FontManager implements IFontManager {

    public static final String FONT_STORAGE_PATH =
            ServiceProvider.getApplication().getFilesDir().getAbsolutePath() + File.separator + "font" + File.separator;

    private static final FontManager INSTANCE = new FontManager();

    private final Map<String, Typeface> typefaces = new HashMap<>();
    private final Map<String, List<IFontDownloadCallback>> pending = new HashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private String storagePath = FONT_STORAGE_PATH;

    public static FontManager getInstance() {
        return INSTANCE;
    }

    /**
     * 下载完成回调的另一种写法
     */
    public abstract static class FontLoadCall implements IFontDownloadCallback {
        public abstract void fontLoadComplete(boolean isSuccess);

        @Override
        public void onFontDownloadCompleted(boolean isSuccess) {
            fontLoadComplete(isSuccess);
        }
    }

    @Override
    public void fontInit(String storagePath) {
        if (!TextUtils.isEmpty(storagePath)) {
            this.storagePath = storagePath;
        }
        new File(this.storagePath).mkdirs();
    }

    /**
     * 字体文件路径，文件名取key的哈希
     */
    public String fontPath(String fontKey) {
        return new File(storagePath, Integer.toHexString(String.valueOf(fontKey).hashCode()) + ".ttf").getAbsolutePath();
    }

    @Override
    public void downloadFont(FontBean fontBean, IFontDownloadCallback callback) {
        if (fontBean == null || TextUtils.isEmpty(fontBean.getFontKey()) || TextUtils.isEmpty(fontBean.getFontUrl())) {
            finish(callback, false);
            return;
        }
        final String key = fontBean.getFontKey();
        final String url = fontBean.getFontUrl();
        synchronized (this) {
            if (typefaces.containsKey(key)) {
                finish(callback, true);
                return;
            }
            List<IFontDownloadCallback> waiting = pending.get(key);
            if (waiting != null) {
                waiting.add(callback);
                return;
            }
            waiting = new ArrayList<>();
            waiting.add(callback);
            pending.put(key, waiting);
        }
        executor.execute(() -> {
            boolean success = load(key, url);
            List<IFontDownloadCallback> waiting;
            synchronized (FontManager.this) {
                waiting = pending.remove(key);
            }
            if (waiting != null) {
                for (IFontDownloadCallback cb : waiting) {
                    finish(cb, success);
                }
            }
        });
    }

    private boolean load(String key, String url) {
        File file = new File(fontPath(key));
        try {
            if (!file.exists() || file.length() == 0) {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                File temp = new File(file.getPath() + ".tmp");
                Request request = new Request.Builder().url(url).build();
                try (Response response = client().newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        return false;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                if (!temp.renameTo(file)) {
                    temp.delete();
                    return false;
                }
            }
            Typeface typeface = Typeface.createFromFile(file);
            synchronized (this) {
                typefaces.put(key, typeface);
            }
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private void finish(IFontDownloadCallback callback, boolean success) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onFontDownloadCompleted(success);
        } else {
            mainHandler.post(() -> callback.onFontDownloadCompleted(success));
        }
    }

    /**
     * 字体已加载时用该字体显示，否则用默认字体
     */
    @Override
    public void setCustomFontText(String fontKey, TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        Typeface typeface;
        synchronized (this) {
            typeface = fontKey == null ? null : typefaces.get(fontKey);
        }
        if (typeface != null) {
            textView.setTypeface(typeface);
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
        textView.setText(text);
    }
}
