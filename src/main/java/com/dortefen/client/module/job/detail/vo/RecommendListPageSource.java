/*
 * Two string constants naming source pages. Interface fields are implicitly public static final.
 */
package com.dortefen.client.module.job.detail.vo;

public interface RecommendListPageSource {

    String INFO_PAGE = "infoPage";
    String INTENTION_PAGE = "intentionPage";
}
