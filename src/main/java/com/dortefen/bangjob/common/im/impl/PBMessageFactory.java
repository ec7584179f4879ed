/*
 * Produces one new PBMessage row per call to create().
 */
package com.dortefen.bangjob.common.im.impl;

import com.dortefen.bangjob.common.model.orm.PBMessage;

public interface PBMessageFactory {

	public PBMessage create();

}
