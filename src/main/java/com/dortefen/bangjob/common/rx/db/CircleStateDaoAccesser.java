/*
 * Supplies RxJava `Action1` callbacks that write job state values into the circle-state table.
 * `getDao` picks that table's DAO from the user DAO manager. Each callback converts values with
 * their own `parseToDb` and writes through the inherited `dao` field.
 */
package com.dortefen.bangjob.common.rx.db;

import com.dortefen.bangjob.common.model.orm.JobCircleState;
import com.dortefen.bangjob.common.model.orm.JobCircleStateDao;
import com.dortefen.bangjob.job.model.vo.JobStateVo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CircleStateDaoAccesser extends BaseAccesser<JobCircleStateDao> {

    @Override
    protected JobCircleStateDao getDao() {
        return mUserDaoMgr.getJobCircleStateDao();
    }

    /**
     * Replaces the whole table. Every value is converted first, then all rows are deleted, then
     * the converted list is inserted in one transaction. An empty list therefore leaves the table
     * empty.
     */
    public Action1<List<JobStateVo>> updateCircleDb() {
        return new Action1<List<JobStateVo>>() {
            @Override
            public void call(List<JobStateVo> mCircleVo) {
                JobCircleState mCircleDb;
                ArrayList<JobCircleState> mCirclevos = new ArrayList<>();
                for(JobStateVo vo : mCircleVo){
                    mCircleDb = vo.parseToDb(vo);
                    mCirclevos.add(mCircleDb);
                }

                dao.deleteAll();
                dao.insertOrReplaceInTx(mCirclevos);
            }
        };
    }


    /**
     * Converts one value and inserts it, replacing a row with the same key and leaving other rows
     * untouched.
     */
    public Action1<JobStateVo> insertOneToDb() {
        return new Action1<JobStateVo>() {
            @Override
            public void call(JobStateVo mCircleVo) {
                dao.insertOrReplace(mCircleVo.parseToDb(mCircleVo));
            }
        };
    }



}
