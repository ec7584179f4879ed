/*
 * Supplies a page's trace-log settings to a listener.
 */
package com.dortefen.zpb.resume.search.log;

public interface ZpbTraceLogListener {

    String tabIndex();

    String pageType();

    String targetUrl();

    boolean isOpen();

    String pid();
}
