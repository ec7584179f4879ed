/*
 * Menu visibility actions a filter view must provide.
 */
package com.dortefen.zpb.resume.search.view.filter;

public interface ZpbViewBaseAction {

    void showMenu();

    void hideMenu();
}
