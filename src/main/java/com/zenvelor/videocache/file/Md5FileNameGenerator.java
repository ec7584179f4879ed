package com.zenvelor.videocache.file;

import android.text.TextUtils;

import com.zenvelor.videocache.ProxyCacheUtils;

/**
 * md5 of the url plus the url's extension, e.g. "…/a.mp4?x=1" gives "<md5>.mp4".
 */
public class Md5FileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        int dotIndex = path.lastIndexOf('.');
        int slashIndex = path.lastIndexOf('/');
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > path.length()
                ? path.substring(dotIndex + 1) : "";
    }
}
