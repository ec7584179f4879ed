/*
 * Decides whether the last message the user sent in a chat shows as delivered, read, or read with
 * a stored record. The record is kept per chat partner in the user's MMKV store.
 * parserLastSendMsgStatus compares the partner's last shown message id with the last message id.
 * checkRecordMessageReadStatus stores TAG#partnerUid → msgId#updateTime once that message counts
 * as read. A later read with a record for the same msgId gives BOTH_READ. A newer unread message,
 * or a last message from the partner, removes the record.
 */
package com.dortefen.bangjob.common.im.helper

import android.text.TextUtils

import com.common.gmacs.parse.message.Message
import com.dortefen.bangjob.common.im.vo.IMChatBean
import com.dortefen.client.framework.utils.MMKVHelper
import com.dortefen.zpb.settle.`in`.util.extension.parseLong

object MessageReadStatusHelper {
    /**
     * 已读状态记录，保存格式：key  SendMsgStatus#userId  value  msgId#msgUpdateTime
     */
    private const val TAG = "SendMsgStatus"

    /**
     * 判断将列表页最后一条信息的发送为送达还是已读成功
     * 对方已读列表最大id大于自己的的消息id(list时间为最高消息id返回，因此这里直接使用两个id判断)
     */
    fun parserLastSendMsgStatus(bean: IMChatBean?): SendMsgStatus {
        if (bean == null || bean.getTalk() == null) return SendMsgStatus.NONE

        val cUid: String = bean.getTalkOtherUid()
        val lastMessage = bean.getLastMsg() ?: return SendMsgStatus.NONE

        // 非自己的数据 不处理
        if (!lastMessage.isSentBySelf) {
            //清除之前记录的标识
            remove(cUid)
            return SendMsgStatus.NONE
        }

        // 发送失败的数据不判断
        if (lastMessage.isMsgSendFailed) return SendMsgStatus.NONE

        val status: SendMsgStatus
        val talk = bean.getTalk() ?: return SendMsgStatus.NONE
        val otherLastMsgId = talk.otherShowedLastMsgId

        // 判断已读
        if (otherLastMsgId >= 0 && lastMessage.mMsgId > 0
            && otherLastMsgId >= lastMessage.mMsgId
        ) {
            //非新消息，判断是否存在已读已送达标记
            status = if (hasRecord(cUid, lastMessage.mMsgId)) {
                SendMsgStatus.BOTH_READ
            } else SendMsgStatus.READ
        } else {
            //新消息，清除之前记录的标识
            remove(cUid)
            status = SendMsgStatus.DELIVERY
        }
        return status
    }


    /**
     * 核查当前记录的读取状态
     */
    @JvmStatic
    fun checkRecordReadStatus(bean: IMChatBean?) {
        if (bean == null) {
            return
        }
        val talkOtherShowedLastMsgId = bean.getTalk()?.otherShowedLastMsgId
        talkOtherShowedLastMsgId?.let {
            checkRecordMessageReadStatus(bean.getLastMsg(), it)
        }
    }


    /**
     * 判断之前是否有过标记已送达已读的标记
     */
    @JvmStatic
    fun checkRecordMessageReadStatus(lastMessage: Message?, otherShowedLastMsgId: Long) {
        if (lastMessage == null) {
            return
        }
        // 非自己的数据 不处理
        if (!lastMessage.isSentBySelf) {
            return
        }
        // 发送失败的数据不判断
        if (lastMessage.isMsgSendFailed) {
            return
        }

        val talkOtherUserInfo = lastMessage.talkOtherUserInfo
        if (talkOtherUserInfo != null && !TextUtils.isEmpty(talkOtherUserInfo.mUserId) &&
            otherShowedLastMsgId >= 0 && lastMessage.mMsgId > 0 &&
            otherShowedLastMsgId >= lastMessage.mMsgId
        ) {
            // The key format matches hasRecord and remove. The partner id here comes from the
            // message's talkOtherUserInfo, not from the bean.
            val key = "$TAG#" + talkOtherUserInfo.mUserId
            if (checkNeedRecord(key, lastMessage.mMsgId, lastMessage.mMsgUpdateTime)) {
                val value = lastMessage.mMsgId.toString() + "#" + lastMessage.mMsgUpdateTime
                MMKVHelper.getUserKV().encode(key, value)
            }
        }
    }

    /**
     * 检测该uid之前是否保存过该消息已读已送达了
     */
    private fun hasRecord(cUid: String?, lasMsgId: Long?): Boolean {
        if (cUid == null || lasMsgId == null) return false

        val key = "$TAG#" + cUid
        val recordValue = MMKVHelper.getUserKV().getString(key, null)
        if (recordValue == null || TextUtils.isEmpty(recordValue)) {
            return false
        }

        try {
            val array = recordValue.split("#")

            // Only a value with exactly two parts is compared; anything else, or a parse error,
            // reads as no record.
            if (array.size == 2) {
                return parseLong(array[0]) == lasMsgId
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    private fun remove(cUid: String?) {
        if (cUid == null) return
        val key = "$TAG#" + cUid
        MMKVHelper.getUserKV().remove(key)
    }

    /**
     * 判断key当前是否需要更新记录
     * @param key
     * @param newMsgId 新消息id
     */
    private fun checkNeedRecord(key: String, newMsgId: Long, newMsgTime: Long): Boolean {
        var result = true
        val recordValue = MMKVHelper.getUserKV().getString(key, null)

        if (recordValue == null || TextUtils.isEmpty(recordValue)) {
            return true
        }

        try {
            val array = recordValue.split("#")

            // A stored value that does not split into two parts leaves result true, so it gets
            // overwritten.
            if (array.size == 2) {
                // 存在记录，id不相同，并且之前存储的时间戳小于消息的时间戳才需要重新存储
                val lastId = parseLong(array[0])
                val lastTime = parseLong(array[1])
                // The entry is rewritten only when the id changed and the time moved forward. For
                // example, stored 118#1000 with new 121#1500 is rewritten. The same id 118 keeps
                // the entry, and 121#900 is ignored.
                if (lastId != newMsgId && lastTime < newMsgTime) {
                    result = true
                } else {
                    result = false
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return result
    }

}
