/*
 * Turns an object into a printable class name and checks whether the process is the main one,
 * returning an empty string or false instead of throwing. getClassName prefers the short simple
 * name, and getFullClassName prefers the package-qualified canonical name.
 */
package com.dortefen.zp.dataanalysis.utils;

import android.content.Context;
import android.text.TextUtils;

public final class CommUtils {

  /**
   * transfer 获取对象的类名
   * @param object 对象
   * @return 类名
   */
  public static String getClassName(Object object) {
    if (object == null) {
      return "";
    }
    String completeName = object.getClass().getSimpleName();
    // The simple name is dropped when it is empty, the text "null", or contains "$". An anonymous
    // class, for example, has an empty simple name, so its canonical or binary name is used
    // instead.
    if (TextUtils.isEmpty(completeName) || TextUtils.equals("null", completeName)
        || completeName.contains("$")) {
      completeName = object.getClass().getCanonicalName();
    }
    if (TextUtils.isEmpty(completeName) || TextUtils.equals("null", completeName)) {
      completeName = object.getClass().getName();
    }
    if (TextUtils.isEmpty(completeName) || TextUtils.equals("null", completeName)) {
      return "";
    }
    return completeName;
  }

  /**
   * transfer 返回对象的全类名
   * @return 全类名
   */
  public static String getFullClassName(Object object) {
    if (object == null) {
      return "";
    }
    String fullName = "";
    // If the name lookup throws, the result stays empty rather than a partial name.
    try {
      String canonicalName = object.getClass().getCanonicalName();
      fullName =
          canonicalName != null ? canonicalName : object.getClass().getName();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return fullName;
}

  public static boolean isMainProcess(Context context) {
    // Any exception from ProcessUtils is swallowed, so failure reads as not the main process.
    boolean tAccount = false;
    try {
      tAccount = ProcessUtils.isMainProcess(context);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return tAccount;
  }

}
