/*
 * Builds data for two-column wheel pickers: each generator returns a WheelResult whose left and
 * right lists hold equal but separate CommonWheelBean items, with id as the zero-based index and
 * itemContent as the displayed number. The age wheel covers 16 to 75 and the height wheel 145 to
 * 220.
 */
package com.dortefen.jobb.information.interview.view.manager;

import com.dortefen.jobb.information.interview.bean.CommonWheelBean;

import java.util.ArrayList;
import java.util.List;

public class WheelViewDataGeneration {

    /**
     * Pairs the left and right column lists; the constructor stores the lists it is given.
     */
    public static class WheelResult {
        public final List<CommonWheelBean> leftDataList;

        public final List<CommonWheelBean> rightDataList;

        public WheelResult(List<CommonWheelBean> leftDataList, List<CommonWheelBean> rightDataList) {
            this.leftDataList = leftDataList;
            this.rightDataList = rightDataList;
        }
    }

    public static WheelResult generateAageResult() {
        List<CommonWheelBean> leftDataList = new ArrayList<>();
        List<CommonWheelBean> rightDataList = new ArrayList<>();
        // 60 entries: i runs 0 to 59 inclusive, so id 0 shows "16" and id 59 shows "75".
        for (int i = 0; i <= 59; i++) {
            CommonWheelBean bean = new CommonWheelBean();
            bean.id = i;
            bean.itemContent = String.valueOf(i + 16);
            leftDataList.add(bean);

            // A separate bean for each column, so editing an item in one list leaves the other
            // untouched.
            CommonWheelBean bean1 = new CommonWheelBean();
            bean1.id = i;
            bean1.itemContent =String.valueOf(i + 16);
            rightDataList.add(bean1);
        }
        return new WheelResult(leftDataList, rightDataList);
    }

    public static WheelResult generateHeightResult() {
        List<CommonWheelBean> leftDataList = new ArrayList<>();
        List<CommonWheelBean> rightDataList = new ArrayList<>();
        // 76 entries: id 0 shows "145" and id 75 shows "220".
        for (int i = 0; i <= 75; i++) {
            CommonWheelBean bean = new CommonWheelBean();
            bean.id = i;
            bean.itemContent =String.valueOf(i + 145);
            leftDataList.add(bean);

            CommonWheelBean bean1 = new CommonWheelBean();
            bean1.id = i;
            bean1.itemContent = String.valueOf(i + 145);
            rightDataList.add(bean1);
        }
        return new WheelResult(leftDataList, rightDataList);
    }
}
