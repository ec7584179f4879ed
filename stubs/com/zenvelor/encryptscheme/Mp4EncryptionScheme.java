// Stand-in for the video SDK's mp4 encryption scheme: the extra is the key data as given.
package com.zenvelor.encryptscheme;

public class Mp4EncryptionScheme<T> implements EncrytionScheme<T> {

    @Override
    public String getEncrytionExtra(String url, T data, boolean isPreLoad) {
        return data == null ? "" : String.valueOf(data);
    }

    @Override
    public String toString() {
        return EncryptType.MP4;
    }
}
