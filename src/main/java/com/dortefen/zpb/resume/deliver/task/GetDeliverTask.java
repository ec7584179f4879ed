/*
 * Builds the paged request for the delivered-resume list and adjusts its parsed result. The
 * constructor sets the URL, page, page size and font parameters, then adds a filter parameter only
 * for each filter field that is set. exec1 then maps each parsed DeliverDownBean so that every
 * non-null item receives the list-level groupGray value.
 */
package com.dortefen.zpb.resume.deliver.task;

import com.dortefen.zpb.resume.common.net.ResumeBaseTask;
import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean;
import com.dortefen.zpb.resume.support.ResumeApiFactory;

import io.reactivex.Observable;

import java.util.Objects;

public class GetDeliverTask extends ResumeBaseTask<DeliverDownBean> {

    /**
     * page and pageSize are sent as given, with no range check here.
     */
    public GetDeliverTask(int page, int pageSize, FilterCfg filterCfg) {
        setUrl("https://resume.example/deliverlist");
        addParam("page", page);
        addParam("pageSize", pageSize);
        addParams(ResumeApiFactory.getResumeApi().getFontParams());
        // A null filter, or a null field inside it, sends no parameter for that filter, leaving
        // the choice to the server. For example, FilterCfg(2, null, null) adds only groupType=2.
        if (filterCfg != null) {
            if (filterCfg.groupType != null) {
                addParam("groupType", filterCfg.groupType);
            }
            if (filterCfg.readFlag != null) {
                // The readFlag field is sent under the name "unReadFlag".
                addParam("unReadFlag", filterCfg.readFlag);
            }
            if (filterCfg.receivedFlag != null) {
                addParam("receivedFlag", filterCfg.receivedFlag);
            }
        }
    }

    /**
     * Filter choices where null means "not filtered". equals and hashCode cover all three values,
     * so two configs with the same values match.
     */
    public static class FilterCfg {
        public Integer groupType = null;
        public Integer readFlag = null;
        public Integer receivedFlag = null;

        public FilterCfg() {
        }

        public FilterCfg(Integer groupType, Integer readFlag, Integer receivedFlag) {
            this.groupType = groupType;
            this.readFlag = readFlag;
            this.receivedFlag = receivedFlag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FilterCfg filterCfg = (FilterCfg) o;
            return Objects.equals(groupType, filterCfg.groupType) && Objects.equals(readFlag, filterCfg.readFlag) && Objects.equals(receivedFlag, filterCfg.receivedFlag);
        }

        @Override
        public int hashCode() {
            return Objects.hash(groupType, readFlag, receivedFlag);
        }
    }

    // 把列表层的置灰标记下发到每条数据
    @Override
    public Observable<DeliverDownBean> exec1() {
        // Runs inside the stream map after parsing. A null bean or a null data list passes through
        // unchanged, and null items are skipped.
        return super.exec1().map(deliverDownBean -> {
            if (deliverDownBean != null && deliverDownBean.data != null) {
                for (DeliverDownBean.DataDTO dataDTO : deliverDownBean.data) {
                    if (dataDTO != null) {
                        dataDTO.groupGray = deliverDownBean.groupGray;
                    }
                }
            }
            return deliverDownBean;
        });
    }
}
