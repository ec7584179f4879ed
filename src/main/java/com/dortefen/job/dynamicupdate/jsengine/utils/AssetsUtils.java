package com.dortefen.job.dynamicupdate.jsengine.utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsUtils {

    /**
     * 把assets下的目录assetDir（含子目录）拷贝到destDir
     */
    public static void copyAssetsDirRecursively(AssetManager assets, String assetDir, String destDir) throws IOException {
        String[] children = assets.list(assetDir);
        if (children == null || children.length == 0) {
            copyAssetFile(assets, assetDir, new File(destDir));
            return;
        }
        new File(destDir).mkdirs();
        for (String child : children) {
            copyAssetsDirRecursively(assets, assetDir + "/" + child, destDir + File.separator + child);
        }
    }

    private static void copyAssetFile(AssetManager assets, String assetPath, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }
}
