/*
 * Carries the inputs for the personalization picture screen and makes them Parcelable so they can
 * travel in an Intent or Bundle. writeToParcel and createFromParcel must handle the fields in the
 * same order. The list elements and the cache are written with Java serialization.
 */
package com.lenovo.club.app.page.shopcart.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.lenovo.club.app.page.mallweb.bean.AiPicCache
import com.lenovo.club.mall.beans.cart.Personalization

data class PrivateAParams(
    val customize: Int,
    val productPhoto: String? = null,
    val orderCode: String? = null,
    val itemId: String,
    val itemCode: String,
    val materialCode: String,
    val imgUrl: String? = null,
    val perList: List<Personalization>,
    val entry: Int,
    var resetCustomPicChance: Int = 0,
    var cache: AiPicCache
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(customize)
        parcel.writeString(productPhoto)
        parcel.writeString(orderCode)
        parcel.writeString(itemId)
        parcel.writeString(itemCode)
        parcel.writeString(materialCode)
        parcel.writeString(imgUrl)
        // The size goes first so the reader knows how many objects follow; two entries write 2 and
        // then two serialized items.
        parcel.writeInt(perList.size)
        for (item in perList) {
            parcel.writeSerializable(item)
        }
        parcel.writeInt(entry)
        parcel.writeInt(resetCustomPicChance)
        parcel.writeSerializable(cache)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val PIC_OFFICIAL_TYPE = 1
        const val PIC_CUSTOM_TYPE = 2
        const val PIC_BAIDU_AI = 3
        const val PIC_BAIDU_AI_WITH_IMG = 4
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrivateAParams> {
            override fun createFromParcel(parcel: Parcel): PrivateAParams {

                // The arguments are positional and follow the write order; a new field must be
                // added at the same place on both sides.
                return PrivateAParams(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    arrayListOf<Personalization>().apply {
                        // The range end is read once, which consumes the size written before the
                        // list; a size of 0 leaves the list empty.
                        for (i in 0 until parcel.readInt()) {
                            add(parcel.readSerializable() as Personalization)
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as AiPicCache
                )

            }

            override fun newArray(size: Int): Array<PrivateAParams?> {

                return arrayOfNulls(size)

            }

        }

    }
}
