/*
 * Base for IM services, giving subclasses a log tag from their runtime class name and the shared
 * IMUserDaoMgr.
 */
package com.dortefen.bangjob.common.model.imservice;

import com.dortefen.bangjob.common.model.IMUserDaoMgr;

public abstract class IMBaseService implements IIMService {

    protected final String mTag = getClass().getSimpleName();

    protected IMUserDaoMgr mUserDaoMgr = IMUserDaoMgr.getInstance();

    public IMBaseService() {
    }

    protected void destroy(){}

}
