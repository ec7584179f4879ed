// Stand-in for the video SDK's live stream encryption scheme: the extra is the key data as given.
package com.zenvelor.encryptscheme;

public class LiveEncrytionScheme<T> implements EncrytionScheme<T> {

    @Override
    public String getEncrytionExtra(String url, T data, boolean isPreLoad) {
        return data == null ? "" : String.valueOf(data);
    }

    @Override
    public String toString() {
        return EncryptType.LIVE;
    }
}
