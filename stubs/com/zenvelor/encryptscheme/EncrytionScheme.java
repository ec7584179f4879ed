// Stand-in for the video SDK's encryption schemes (com.zenvelor.encryptscheme): turns the caller's
// key data into the extra the proxy sends with an encrypted url's requests.
package com.zenvelor.encryptscheme;

public interface EncrytionScheme<T> {

    String getEncrytionExtra(String url, T data, boolean isPreLoad);
}
