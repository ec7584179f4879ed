/*
 * Defines the intent extra keys used to pass an address mode and an address argument.
 */
package com.dortefen.client.module.number.publish.Interface

class AddrKey {

    companion object {

        const val EXTRA_ADDRESS_MODE = "extra_address_mode"
        const val EXTRA_ADDRESS_ARG = "extra_address_arg"

    }

}
