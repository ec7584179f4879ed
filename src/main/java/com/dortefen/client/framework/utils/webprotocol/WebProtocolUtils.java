/*
 * Checks URIs that use the custom "zcmnative" scheme and turns valid "jump" links into ARouter
 * navigations. verify is the single gate: the scheme must match, the host must be "jump" or
 * "operation", and the path must be non-empty. getVerifiedUri parses a string through that same
 * gate. handleUrl verifies again, then builds a Postcard through getBuilder with the slide
 * transition and navigates.
 */
package com.dortefen.client.framework.utils.webprotocol;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.R;

public class WebProtocolUtils {


  /**
   * handleUrl runs verify itself, so callers may pass unchecked URIs; a URI that fails
   * verification is dropped without any feedback.
   */
  public void handleUrl(Uri uri, Context context) {
    boolean verify = verify(uri);
    if (verify) {
      if ("jump".equals(uri.getHost())) {
        String params = uri.getQueryParameter("params");
        Postcard builder = getBuilder(uri);
        if (!StringUtils.isNullOrEmpty(params)) {
          builder.withString("routerParams",params);
        }
        builder.navigation(context);
      } else if ("operation".equals(uri.getHost())) {
      }
    }
  }



  /**
   * Returns null for an empty string, for a parse exception, or for a URI that fails verify, so
   * callers need only a null check.
   */
  public Uri getVerifiedUri(String url) {
    if (StringUtils.isNullOrEmpty(url)) {
      return null;
    }
    try {
      Uri uri = Uri.parse(url);
      boolean verify = verify(uri);
      return verify ? uri : null;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * The checks stop at the first failure; scheme and host are compared with equals, so the
   * comparison is case-sensitive.
   */
  public boolean verify(Uri uri) {
    if (uri == null) {
      return false;
    }
    String scheme = uri.getScheme();
    if (StringUtils.isNullOrEmpty(scheme)) {
      return false;
    }
    if (!scheme.equals("zcmnative")) {
      return false;
    }
    String host = uri.getHost();
    if (StringUtils.isNullOrEmpty(host)) {
      return false;
    }
    if (!host.equals("jump") && !host.equals("operation")) {
      return false;
    }
    String path = uri.getPath();
    if (StringUtils.isNullOrEmpty(path)) {
      return false;
    }
    return true;
  }


  /**
   * 获取带动画的 跳转
   */
  public Postcard getBuilder(Uri uri) {
    return getBuilder(uri, true);
  }

  /**
   * With hasAnim false, -1 is passed for both animation ids instead of the slide pair.
   */
  public Postcard getBuilder(Uri uri, boolean hasAnim) {
    Postcard postcard = ARouter.getInstance().build(uri);
    if (hasAnim) {
      postcard.withTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    } else {
      postcard.withTransition(-1, -1);
    }
    return postcard;
  }


}
