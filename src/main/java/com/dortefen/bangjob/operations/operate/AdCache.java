package com.dortefen.bangjob.operations.operate;

import android.content.Context;

import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.permission.LogProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 运营位数据的本地缓存：每个类型一个文件，放在应用私有目录 operations 下
 */
public class AdCache implements ICache<Advertisement> {

    private static final String TAG = "AdCache";
    private static final String DIR_NAME = "operations";
    protected static final Object LOCK = new Object();

    protected final File mDir;

    protected AdCache(Context context) {
        mDir = new File(context.getApplicationContext().getFilesDir(), DIR_NAME);
    }

    public static AdCache from(Context context) {
        return new AdCache(context);
    }

    protected File fileOf(String key) {
        return new File(mDir, String.valueOf(key));
    }

    /**
     * 没有缓存或读取失败时返回 null
     */
    @Override
    public Advertisement readData(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        synchronized (LOCK) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (Advertisement) in.readObject();
            } catch (Exception e) {
                LogProxy.e(TAG, "read " + key + " fail", e);
                return null;
            }
        }
    }

    @Override
    public void writeData(String key, Advertisement data) {
        if (data == null) {
            clearCache(key);
            return;
        }
        synchronized (LOCK) {
            if (!mDir.isDirectory() && !mDir.mkdirs()) {
                return;
            }
            File tmp = new File(mDir, key + ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(data);
            } catch (Exception e) {
                LogProxy.e(TAG, "write " + key + " fail", e);
                tmp.delete();
                return;
            }
            tmp.renameTo(fileOf(key));
        }
    }

    @Override
    public void clearCache(String key) {
        synchronized (LOCK) {
            fileOf(key).delete();
        }
    }

    @Override
    public void clearAll() {
        synchronized (LOCK) {
            File[] files = mDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }
}
