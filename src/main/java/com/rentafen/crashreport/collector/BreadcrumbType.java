package com.rentafen.crashreport.collector;

/**
 * Kind of a breadcrumb.
 */
public enum BreadcrumbType {
    ERROR, LOG, NAVIGATION, REQUEST, STATE, USER, MANUAL
}
