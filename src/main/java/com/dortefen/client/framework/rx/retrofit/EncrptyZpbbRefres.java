package com.dortefen.client.framework.rx.retrofit;

import android.content.Context;

import com.dortefen.client.framework.docker.Docker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 降级接口映射：请求 path 对应的加密 cmd 与域名，整份映射存放在私有目录的文件中
 */
public class EncrptyZpbbRefres implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String FILE_NAME = "encrpty_zpbb_refres";

    private String cmd;
    private String domain;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    private static File getFile() {
        Context context = Docker.getGlobalContext();
        return context == null ? null : new File(context.getFilesDir(), FILE_NAME);
    }

    /**
     * 写入失败时只打印异常
     */
    public static void writeObjectToFile(Object object) {
        File file = getFile();
        if (file == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有文件或读取失败时返回 null
     */
    public static Object readObjectFromFile() {
        File file = getFile();
        if (file == null || !file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "{cmd=" + cmd + ", domain=" + domain + "}";
    }
}
