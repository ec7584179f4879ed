/*
 * Holds the route path constant for the footprint page.
 */
package com.dortefen.bangjob.common.router;

public class RouterPath {

    public static final String PATH_FOOTPRINT = "/bangjob/footprint";
}
