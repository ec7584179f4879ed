/*
 * Room entity for one guess tied to a chat message, stored in guess_msg_table with a unique index
 * on id and an index on chatId. equals and hashCode use the same five fields: id, chatId, msgId,
 * msgTimestamp and timestamp. So rows that differ only in uid, msgJson, content, show or shownFlag
 * compare equal and hash alike. Serializable lets instances go wherever Java serialization is
 * expected.
 */
package com.dortefen.bangjob.common.im.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "guess_msg_table",indices = [Index(value = ["id"],unique = true), Index(value = ["chatId"])])
class GuessMsg : Serializable {
    /**
     * 主键ID标识
     */
    @PrimaryKey(autoGenerate = true)
    var id:Long = 0
    //聊天对象用户id
    @ColumnInfo(name = "chatId") var chatId:String?=null
    /**
     * 自己的uid
     */
    @ColumnInfo(name = "uid") var uid:String?=null
    /**
     * 消息本地id
     */
    @ColumnInfo(name = "msgId") var msgId:String?=null
    //消息时间
    @ColumnInfo(name = "msgTimestamp") var msgTimestamp:Long = 0

    /**
     * 发言内容
     */
    @ColumnInfo(name = "msgJson") var msgJson:String? = null
    /**
     * 猜测内容
     */
    @ColumnInfo(name = "content") var content:String? = null

    /**
     * 猜test 1 真0 假
     */
    @ColumnInfo(name = "show") var show:Boolean = false
    /**
     * 猜test显示标识
     */
    @ColumnInfo(name = "shown") var shownFlag:Boolean = false
    /**
     * 创建时间
     */
    @ColumnInfo(name = "timestamp") var timestamp:Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This needs an exact class match, so an instance of a subclass never equals a plain
        // GuessMsg.
        if (javaClass != other?.javaClass) return false

        other as GuessMsg

        // Until Room assigns an id on insert, every new object still has id 0, so unsaved rows are
        // told apart only by the remaining fields.
        if (id != other.id) return false
        if (chatId != other.chatId) return false
        if (msgId != other.msgId) return false
        if (msgTimestamp != other.msgTimestamp) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (chatId?.hashCode() ?: 0)
        result = 31 * result + (msgId?.hashCode() ?: 0)
        result = 31 * result + msgTimestamp.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    /**
     * The text labels msgId as msgLocalId, so log output uses a different name than the property.
     */
    override fun toString(): String {
        return "GuessMsg(id=$id, chatId=$chatId, uid=$uid, msgLocalId=$msgId, msgTimestamp=$msgTimestamp, " +
            "msgJson=$msgJson, content=$content, show=$show, shownFlag=$shownFlag, timestamp=$timestamp)"
    }
}
