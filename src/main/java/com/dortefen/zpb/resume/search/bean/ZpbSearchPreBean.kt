/*
 * Serializable holder for a city message and a list of resume cities.
 */
package com.dortefen.zpb.resume.search.bean

import java.io.Serializable

class ZpbSearchPreBean(val cityMsg: String, val cities: List<ZpbResumeCity>) : Serializable
