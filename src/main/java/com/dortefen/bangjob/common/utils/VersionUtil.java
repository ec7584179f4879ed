/*
 * Compares two version strings and returns negative, zero or positive, like a comparator. Null
 * sorts before non-null, and a blank string (after trimming) sorts before a non-blank one.
 */
package com.dortefen.bangjob.common.utils;

public class VersionUtil {

    public static int compare(String a, String b) {
        if (a == null && b == null) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        a = a.trim();
        b = b.trim();
        if (a.equals("") && b.equals("")) {
            return 0;
        } else {
            if (a.equals("")) {
                return -1;
            } else if (b.equals("")) {
                return 1;
            }
        }
        // Splits on runs of characters other than letters and digits, so "1.10-beta" becomes ["1",
        // "10", "beta"].
        String[] arr1 = a.split("[^a-zA-Z0-9]+");
        String[] arr2 = b.split("[^a-zA-Z0-9]+");
        int max = Math.min(arr1.length, arr2.length);

        // The loop runs up to min inclusive so that reaching the end of the shorter array is
        // detected. If one array ends first, the shorter sorts lower: "1.2" against "1.2.3"
        // returns -1.
        for (int ii = 0; ii <= max; ii++) {
            if (ii == arr1.length) {
                return ii == arr2.length ? 0 : -1;
            }
            if (ii == arr2.length) {
                return 1;
            }
            // A part that does not parse as an int becomes Integer.MAX_VALUE, so it sorts after
            // any number. Numbers compare by value: "1.9" against "1.10" returns 9 - 10 = -1.
            int i1 = Integer.MAX_VALUE;
            try {
                i1 = Integer.parseInt(arr1[ii]);
            } catch (Exception ex) {
            }
            int i2 = Integer.MAX_VALUE;
            try {
                i2 = Integer.parseInt(arr2[ii]);
            } catch (Exception ex) {
            }
            if (i1 != i2) {
                return i1 - i2;
            }
            // Equal values with different text fall through to a string comparison. For example,
            // "1" against "01" is positive, and two non-numeric parts compare alphabetically.
            int i3 = arr1[ii].compareTo(arr2[ii]);
            if (i3 != 0) {
                return i3;
            }
        }

        return 0;
    }
}
