package com.dortefen.client.framework.zlog.path;

import java.util.Map;

/**
 * A page that names itself in the user path and trace logs.
 */
public interface IPage {

    String pageName();

    Map<String, String> pageExt();
}
