/*
 * Model holding one nullable router string, which stays null until assigned.
 */
package com.dortefen.bangjob.job.task

class Result {
    var router: String? = null

}
