/*
 * Holds the single Room database for guessed messages and trims its table on a background
 * executor. provide must run before check or any read of database, because the lateinit property
 * throws if it is read before it is set.
 */
package com.dortefen.bangjob.common.im.db

import android.content.Context

import androidx.room.Room

import com.dortefen.bangjob.permission.LogProxy
import com.dortefen.client.framework.util.AppExecutors

internal object Graph {
    const val MAX_MSG_COUNT = 1000
    const val MAX_DELETE_MSG_COUNT = 2000

    lateinit var database: ImDatabase
        private set

    fun check() {
        AppExecutors.getInstance().networkIO().execute {
            val msgCount = database.guessMsgDao().guessMsgCount()
            LogProxy.d("msgCount", "msgCount:$msgCount")
            // Trimming starts only above 2000 rows. A table with exactly 2000 rows is left alone.
            if (msgCount > MAX_DELETE_MSG_COUNT) {
                database.guessMsgDao().deleteOldByCount(MAX_MSG_COUNT)
            }
        }
    }

    fun provide(context: Context) {
        database = Room.databaseBuilder(context, ImDatabase::class.java, "imguess.db")
            .fallbackToDestructiveMigration().build()
    }

}
