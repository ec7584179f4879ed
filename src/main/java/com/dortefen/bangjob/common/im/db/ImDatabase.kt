package com.dortefen.bangjob.common.im.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [GuessMsg::class], version = 1, exportSchema = false)
abstract class ImDatabase : RoomDatabase() {
    abstract fun guessMsgDao(): GuessMsgDao
}
