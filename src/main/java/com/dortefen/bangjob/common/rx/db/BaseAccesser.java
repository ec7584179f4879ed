/*
 * Subclasses supply getDao, which runs during base construction after mUserDaoMgr is set but
 * before any subclass field is initialized.
 */
package com.dortefen.bangjob.common.rx.db;

import com.dortefen.bangjob.common.model.IMUserDaoMgr;

public abstract class BaseAccesser<Dao> {

    protected abstract Dao getDao();

    protected final IMUserDaoMgr mUserDaoMgr = IMUserDaoMgr.getInstance();

    protected Dao dao = getDao();
}
