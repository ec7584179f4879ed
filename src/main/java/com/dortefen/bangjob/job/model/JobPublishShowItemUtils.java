/*
 * Builds ordered lists of the field keys a job publishing form shows, using the string constants
 * below. Both builders return a new mutable list on each call, so a caller can extend its own list
 * with addItem without affecting lists held by other callers.
 */
package com.dortefen.bangjob.job.model;

import com.dortefen.client.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class JobPublishShowItemUtils {

    public static final String JOB_NAME = "title";
    public static final String JOB_COMPANYNAME = "companyname";
    public static final String JOB_SALARY = "salary";
    public static final String JOB_WELFARE = "welfare";
    public static final String JOB_INFO = "info";
    public static final String JOB_EDUCATION = "education";
    public static final String JOB_EXPERIENCE = "experience";
    public static final String JOB_WORKSPACE = "workspace";
    public static final String JOB_CLASS = "class";
    public static final String JOB_PEOPLE_NUM = "peopleNum";
    public static final String JOB_CONTACT = "contact";
    public static final String JOB_PHONE = "phone";

    public static List<String> getShowItemKeyForTemplate(int model) {

        // Delegates with isHasQiye set to true.
        return getShowItemKeyForTemplate(model, true);
    }

    public static List<String> getShowItemKeyForTemplate(int model, boolean isHasQiye) {
        List<String> showItems = new ArrayList<String>();

        showItems.add(JOB_NAME);
        showItems.add(JOB_SALARY);
        showItems.add(JOB_WELFARE);
        showItems.add(JOB_INFO);
        showItems.add(JOB_EDUCATION);
        showItems.add(JOB_EXPERIENCE);
        showItems.add(JOB_WORKSPACE);
        return showItems;
    }

    /**
     * Same order as the template list with JOB_CLASS inserted between JOB_INFO and JOB_EDUCATION,
     * eight keys in all.
     */
    public static List<String> getShowItemKeyNoTemplate(boolean isHasQiye) {
        List<String> showItems = new ArrayList<>();
        showItems.add(JOB_NAME);
        showItems.add(JOB_SALARY);
        showItems.add(JOB_WELFARE);
        showItems.add(JOB_INFO);
        showItems.add(JOB_CLASS);
        showItems.add(JOB_EDUCATION);
        showItems.add(JOB_EXPERIENCE);
        showItems.add(JOB_WORKSPACE);
        return showItems;
    }

    /**
     * Appends to and returns the same list. A null list, a null or empty key, or a key already
     * present leaves it unchanged; adding JOB_PHONE to the seven template keys gives eight, and
     * adding it again still gives eight.
     */
    public static List<String> addItem(List<String> showItems, String addKey){
        if (showItems != null && !StringUtils.isNullOrEmpty(addKey) && !showItems.contains(addKey)){
            showItems.add(addKey);
        }
        return showItems;
    }


}
