package com.dortefen.bangjob.common.im.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface GuessMsgDao {
    /** 该聊天最新的一条猜测记录 */
    @Query("SELECT * FROM guessmsg WHERE chatId = :chatId ORDER BY _id DESC LIMIT 1")
    fun getGuessMsg(chatId: String?): GuessMsg?

    /** 自己发出的内容与猜测内容相同的记录 */
    @Query("SELECT * FROM guessmsg WHERE chatId = :chatId AND content = :content ORDER BY _id DESC LIMIT 1")
    fun getGuessMsgBySendMsg(chatId: String?, content: String?): GuessMsg?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addGuessMsg(msg: GuessMsg)

    @Update
    fun updateGuessMsg(msg: GuessMsg)

    @Query("SELECT COUNT(*) FROM guessmsg")
    fun guessMsgCount(): Int

    /** 只保留最新的 count 条 */
    @Query("DELETE FROM guessmsg WHERE _id NOT IN (SELECT _id FROM guessmsg ORDER BY timestamp DESC LIMIT :count)")
    fun deleteOldByCount(count: Int)
}
