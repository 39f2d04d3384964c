/*
 * Carries a JS function name plus a list of type/name labels, mapped to JSON keys by Gson and
 * passed through Android Parcels. Each class flattens its fields into the parcel in a fixed order
 * and reads them back in that same order. Writing the outer object drives writing its Params, and
 * Params drives each Label, so all three share one parcel stream.
 */
package com.lenovo.club.app.ai.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeAiLabelInputParams(
    @SerializedName("jsFuncName")
    val jsFuncName: String = "",
    @SerializedName("params")
    val params: Params
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The function name is written before the Params data because createFromParcel reads the name
     * first and then hands the same parcel on to Params.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jsFuncName)
        params.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<LeAiLabelInputParams> {
        /**
         * The `!!` throws if the parcel holds a null string at this position.
         */
        override fun createFromParcel(parcel: Parcel): LeAiLabelInputParams {
            return LeAiLabelInputParams(
                parcel.readString()!!,
                Params.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LeAiLabelInputParams?> {
            return arrayOfNulls(size)
        }
    }

    data class Params(
        @SerializedName("label")
        val label: List<Label> = emptyList()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so the reader knows how many labels follow. For example, two
            // labels write 2, then type, name, type, name.
            dest.writeInt(label.size)
            label.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                // A size of 0 gives an empty list. The count must match what writeToParcel wrote,
                // or later reads fall out of step.
                val size = parcel.readInt()
                val labels = mutableListOf<Label>()
                repeat(size) {
                    labels.add(Label.CREATOR.createFromParcel(parcel))
                }
                return Params(labels)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Label(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("name")
        var name: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Either field may be null; Parcel writes a null string, and readString returns null for
         * it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Label> {
            override fun createFromParcel(parcel: Parcel): Label {
                return Label(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }

    }
}
