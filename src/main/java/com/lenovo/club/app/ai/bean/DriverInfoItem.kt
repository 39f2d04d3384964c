/*
 * Driver file record that Gson fills from capitalised JSON keys, and that can be passed between
 * Android components as a Parcelable or written with Java serialization. osSupport has no
 * SerializedName, so Gson matches it by its field name.
 */
package com.lenovo.club.app.ai.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DriverInfoItem(
    @SerializedName("FilePath") val filePath: String = "",
    @SerializedName("FileName") val fileName: String = "",
    @SerializedName("DriverName") val driverName: String = "",
    @SerializedName("UpdateTime") val updateTime: String = "",
    @SerializedName("DriverEdtionId") val driverEditionId: String = "",
    @SerializedName("FileSize") val fileSize: String = "",
    var osSupport: String = "",

    ) : Serializable, Parcelable {
    class Creator : Parcelable.Creator<DriverInfoItem> {
        /**
         * Reads seven strings in constructor parameter order; each !! throws if a read string is
         * null.
         */
        override fun createFromParcel(parcel: Parcel): DriverInfoItem = DriverInfoItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DriverInfoItem?> = arrayOfNulls(size)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel's reads, or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.filePath)
        out.writeString(this.fileName)
        out.writeString(this.driverName)
        out.writeString(this.updateTime)
        out.writeString(this.driverEditionId)
        out.writeString(this.fileSize)
        out.writeString(this.osSupport)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverInfoItem> = Creator()
    }
}
