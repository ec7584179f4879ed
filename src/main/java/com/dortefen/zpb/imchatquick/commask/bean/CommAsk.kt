/*
 * Holds one quick-reply phrase, its text and message id, and lets it be passed through Android
 * Parcels.
 */
package com.dortefen.zpb.imchatquick.commask.bean

import android.os.Parcel
import android.os.Parcelable

open class CommAsk(var content: String? = null, var messageId: Int? = null) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them, and reads the id through readValue
     * so a null id stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeValue(messageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommAsk> {
        override fun createFromParcel(parcel: Parcel): CommAsk {
            return CommAsk(parcel)
        }

        override fun newArray(size: Int): Array<CommAsk?> {
            return arrayOfNulls(size)
        }
    }

}
