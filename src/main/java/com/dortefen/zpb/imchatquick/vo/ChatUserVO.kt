/*
 * Identifies a chat user by chat id, source and job id, and is passed between Android components
 * as a Parcelable. Construction turns an empty job id into "0", and the source getter falls back
 * to 2. Only the three key fields are written to and read from a parcel, in the same order.
 * Equality and hashing also use just those three, so the read flag, completion flag, card and
 * resumeConfusedId never affect identity.
 */
package com.dortefen.zpb.imchatquick.vo

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class ChatUserVO @JvmOverloads constructor(
        @SerializedName("cChatId")
        val cChatId: String?,
        @SerializedName("cSource")
        val cSource: Int?,
        @SerializedName("infoId")
        var infoId: String?,
        @SerializedName("resumeConfusedId")
        var resumeConfusedId: String? = ""
) : Parcelable {

    var isreaded: Boolean = false //是否已读
    var handlerComplete: Boolean = false//数据处理完成
    var quickCardVO: QuickCardVO? = null

    init {
        // A null or empty infoId is stored as "0", so ChatUserVO("a", 1, "") holds infoId "0".
        if (TextUtils.isEmpty(infoId)) {
            infoId = "0"
        }
    }

    /**
     * Reads must match writeToParcel's order of string, boxed Int, string; resumeConfusedId takes
     * its default "" and the body properties start fresh.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()) {
    }

    // 来源为空时默认为 2
    val source: Int
        get() = if (cSource == null) {
            2
        } else {
            cSource
        }

    /**
     * 是否同一个职位
     */
    fun isSameJob(job: JobInfoVO?): Boolean {
        // A job with a null or empty infoId never counts as the same job.
        return if (job == null) {
            false
        } else !TextUtils.isEmpty(job.infoId) && TextUtils.equals(infoId, job.infoId)
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cChatId)
        // writeValue keeps a null source distinct from 0 across the parcel.
        parcel.writeValue(cSource)
        parcel.writeString(infoId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatUserVO

        if (cChatId != other.cChatId) return false
        if (cSource != other.cSource) return false
        if (infoId != other.infoId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cChatId?.hashCode() ?: 0
        result = 31 * result + (cSource ?: 0)
        result = 31 * result + (infoId?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatUserVO> {
        override fun createFromParcel(parcel: Parcel): ChatUserVO {
            return ChatUserVO(parcel)
        }

        override fun newArray(size: Int): Array<ChatUserVO?> {
            return arrayOfNulls(size)
        }
    }
}
