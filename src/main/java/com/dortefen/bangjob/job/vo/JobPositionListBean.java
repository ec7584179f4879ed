/*
 * Holds a list of Serializable job-position beans whose status is a string code. Equality and
 * hashing rest on eight descriptive fields only.
 */
package com.dortefen.bangjob.job.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class JobPositionListBean implements Serializable {

    public List<JobPositionBean> infoList;

    public static class JobPositionBean implements Serializable {

        public String infoId;
        public String infoName;
        public String infoStatusText;
        public String infoStatus; //1=在招,0=停招,2=暂停
        public String infoSalary;
        public String infoWorkyear;
        public String infoEdu;
        public String infoWorkAddress;
        public String searchGuideTitle;
        public String searchGuideButton;
        public String searchGuideAction;
        public String searchSwitch;//0 或1
        public boolean isCurrentSelect;//是否是查看该职位

        /**
         * Comparing from the literal means a null status simply yields false; only code "2" counts
         * as paused.
         */
        public boolean curIsPaused() {
            return "2".equals(infoStatus);
        }

        /**
         * The search-guide fields, searchSwitch and isCurrentSelect are left out, so two beans
         * that differ only in which one is selected still compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof JobPositionBean))
                return false;
            JobPositionBean that = (JobPositionBean) o;
            return Objects.equals(infoName, that.infoName) &&
                    Objects.equals(infoStatusText, that.infoStatusText) &&
                    Objects.equals(infoId, that.infoId) &&
                    Objects.equals(infoStatus, that.infoStatus) &&
                    Objects.equals(infoSalary, that.infoSalary) &&
                    Objects.equals(infoWorkAddress, that.infoWorkAddress) &&
                    Objects.equals(infoEdu, that.infoEdu) &&
                    Objects.equals(infoWorkyear, that.infoWorkyear);
        }

        /**
         * Hashes the same eight fields that equals compares, so equal beans always produce equal
         * hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(infoName, infoStatusText, infoId, infoStatus, infoSalary, infoWorkAddress, infoEdu, infoWorkyear);
        }
    }
}
