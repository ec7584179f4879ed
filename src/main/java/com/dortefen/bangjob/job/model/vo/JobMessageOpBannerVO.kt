/*
 * Carries one nullable BeehiveResult banner as a kind of JobMessageVO.
 */
package com.dortefen.bangjob.job.model.vo

import com.dortefen.bangjob.job.helper.BeehiveResult

/**
 * The class adds no behaviour beyond holding the banner.
 */
class JobMessageOpBannerVO(val banner: BeehiveResult?) : JobMessageVO() {

}
