package com.dortefen.bangjob.common.rx.db;

import com.dortefen.bangjob.common.model.orm.EbMbMapping;
import com.dortefen.bangjob.common.model.orm.EbMbMappingDao;

import java.util.List;

public class EbMbMappingDaoAccesser extends BaseAccesser<EbMbMappingDao> {

    @Override
    protected EbMbMappingDao getDao() {
        return mUserDaoMgr.getEbMbMappingDao();
    }

    /**
     * Every stored pair, in no set order; runs on the calling thread.
     */
    public List<EbMbMapping> getEbMbMappingList() {
        return dao.queryBuilder().list();
    }

    /**
     * Runs on the calling thread, in one transaction; a pair with a stored mb replaces it.
     */
    public void insertOrReplaceInTx(List<EbMbMapping> mappings) {
        if (mappings != null && !mappings.isEmpty()) {
            dao.insertOrReplaceInTx(mappings);
        }
    }
}
