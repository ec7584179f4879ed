package com.rentafen.crashreport.handlercollector

import com.rentafen.crashreport.collector.ThreadState

/**
 * The threads captured for a crash event: the same capture as the report's thread state.
 */
typealias ThreadDataCollector = ThreadState
