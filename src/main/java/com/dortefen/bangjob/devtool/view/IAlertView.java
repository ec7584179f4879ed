/*
 * Contract for an alert view that can be shown and dismissed.
 */
package com.dortefen.bangjob.devtool.view;

public interface IAlertView {

    void show();

    void dismiss();
}
