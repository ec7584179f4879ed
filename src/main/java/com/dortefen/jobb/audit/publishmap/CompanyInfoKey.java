/*
 * Shared constants for the address-selection flow: a result code, extra keys and a source tag.
 */
package com.dortefen.jobb.audit.publishmap;

public interface CompanyInfoKey {

    interface SelectAddressConst {
        String FROM_ZZYZ = "zzyz";
    }

    int RESULT_MODIFY_MAP = 399;
    String EXTRA_AREA = "vo";
    String EXTRA_BUSS_FROM = "bussFrom";
}
