package com.rentafen.crashreport;

import com.rentafen.crashreport.collector.Breadcrumb;

/**
 * Callback used to modify a breadcrumb before it is added to the application.
 */
public interface OnBreadcrumbCallback {
  /**
   * Called immediately before a Breadcrumb is captured by crashReport, allowing you to
   * discard it or modify its contents.

   * @return false if the breadcrumb should not be sent to crashReport
   */
  boolean onBreadcrumb(Breadcrumb breadcrumb);
}
