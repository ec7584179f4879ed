/*
 * Sorts pinned messages first and then newer ones first by time, and treats a pair as equal if
 * either one is null.
 */
package com.dortefen.bangjob.job.mainmsg.talklistpage;

import com.dortefen.bangjob.job.model.vo.JobMessageVO;

import java.util.Comparator;

public class JobMessageVoComparator implements Comparator<JobMessageVO> {

    @Override
    public int compare(JobMessageVO o1, JobMessageVO o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }

        boolean isStickPost1 = o1.isStickPost();
        // The arguments are swapped so that true sorts before false.
        int ret = Boolean.compare(o2.isStickPost(), isStickPost1);
        if (ret != 0) {
            return ret;
        }

        long t1 = o1.getTime();
        long t2 = o2.getTime();
        ret = Long.compare(t2, t1);

        return ret;
    }
}
