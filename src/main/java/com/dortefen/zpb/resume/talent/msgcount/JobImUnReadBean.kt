package com.dortefen.zpb.resume.talent.msgcount

data class JobImUnReadBean(val jobTotal: Long, val jobSystemTotal: Long)
