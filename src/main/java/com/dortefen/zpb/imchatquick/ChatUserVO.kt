/*
 * Carries one chat user reference that can pass between Android components as a Parcelable; the
 * Parcel constructor must read cChatId, cSource and infoId in the same order that writeToParcel
 * writes them.
 */
package com.dortefen.zpb.imchatquick

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.dortefen.zpb.imchatquick.tasks.JobInfoVO

data class ChatUserVO(
        val cChatId: String?,
        val cSource: Int?,
        var infoId: String?,
) : Parcelable {

    /**
     * A null or empty infoId becomes "0", and that value is what later goes into the Parcel and
     * the request JSON.
     */
    init {
        if (TextUtils.isEmpty(infoId)) {
            infoId = "0"
        }
    }

    val source: Int
        get() = cSource ?: 2

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()) {
    }

    /**
     * Returns false for a null job or a job with an empty infoId; otherwise it compares the two
     * ids as strings.
     */
    fun isSameJob(job: JobInfoVO?): Boolean {
        if (job == null) {
            return false
        }
        return if (TextUtils.isEmpty(job.infoId)) {
            false
        } else TextUtils.equals(infoId, job.infoId)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cChatId)
        // writeValue lets a null cSource survive the round trip, and readValue with the Int class
        // loader reads it back.
        parcel.writeValue(cSource)
        parcel.writeString(infoId)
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
