/*
 * Keys and a request code for the job address screen's intent extras and results.
 */
package com.dortefen.client.framework.protoconfig.module.jobdetail.constant;

public interface JobAddressActivityKey {
    String EXTRA_ADDRESS = "extra_address";
    String IS_NEW_USER_GUIDE = "is_new_user_guide";
    String EXTRA_ADDRESS_ID = "extra_address_id";
    int REQUEST_CODE_SELECT_MAP_AREA = 1;
}
