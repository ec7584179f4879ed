// Stand-in for the Freeme device-id SDK (com.android.msasdk): the id supplier type.
package com.android.msasdk;

public class FreemeIdsSupplier {
}
