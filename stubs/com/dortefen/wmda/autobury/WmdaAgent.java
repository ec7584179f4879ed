/*
 * Stand-in for the WMDA analytics agent's automatic click and page tracking (an outside analytics
 * service that can't be had here). Every call is accepted and nothing is reported.
 */
package com.dortefen.wmda.autobury;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public class WmdaAgent {

    public static void onViewClick(View view) {
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
    }

    public static void onFragmentResumed(Object fragment) {
    }

    public static void onFragmentPaused(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onSupportFragmentResumed(Object fragment) {
    }

    public static void onSupportFragmentPaused(Object fragment) {
    }

    public static void onSupportFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setSupportFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
