/*
 * Lets a web view receive the JavaScriptUtils callbacks for URL overrides, page-info changes and
 * payment results.
 */
package com.dortefen.bangjob.common.utils.javascript;

public interface WebViewInterface {  
	 public void setOverrideUrlInterface(JavaScriptUtils.OverrideUrlInterface overrideUrlInterface);  
     public void setChangePageInfoInterface(JavaScriptUtils.ChangePageInfoInterface changePageInfoInterface);
     public void setPay58ResultCallback(JavaScriptUtils.PayCallBackByOrderInterface payCallBackByOrderInterface);
 }
