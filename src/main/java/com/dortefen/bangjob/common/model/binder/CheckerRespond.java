/*
 * Result of one badge check: a count plus an arbitrary payload, held in public fields that the
 * source sets directly.
 */
package com.dortefen.bangjob.common.model.binder;

import com.dortefen.client.hotfix.Hack;

public class CheckerRespond {

    public int respondNumber;
    public Object respondObject;

    public CheckerRespond() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
