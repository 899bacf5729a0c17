/*
 * Holds another user's hall profile as the server sends it, with kotlinx.serialization for
 * decoding and a hand-written Parcelable so it can be passed between Android components.
 * writeToParcel emits the fields in a fixed order, and CREATOR.createFromParcel reads that same
 * order back. Each nullable level, list and nested object is preceded by an int flag, 0 for absent
 * and 1 for present, and each list also carries its size. Booleans travel as ints. Any added,
 * removed or reordered field must be changed in both the writer and the reader at the same
 * position.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class OthersHallResult(
    val userId: String? = null,
    val nickName: String? = null,
    val headimgurl: String? = null,
    val pictureFrame: String? = null,
    val titlePicture: String? = null,
    val level:Int?=null,
    var isZan:Boolean=false,
    var zanNum:Int=0,
    var isFocus:Boolean=false,
    val roomsData:ArrayList<RoomResult>?=null,
    val myClothesData: List<AllHallDecorResult.TypeData>? = null,
    val catClothesData: List<AllHallDecorResult.TypeData>? = null,
    val hallDecorationData: List<AllHallDecorResult.TypeData>? = null,
    val receiveTip: ReceiveTip? = null,
    val popupData: DormitoryMainResult.UserData.PopupData? = null
):Parcelable{

    /**
     * Holds four plain values and parcels them in declaration order with no presence flags,
     * because the longs are non-nullable and writeString/readString already round-trip a null
     * string.
     */
    @Serializable
    data class ReceiveTip(
        val nowNum: Long = 0,
        val ceilingNum: Long = 0,
        val outputNum: Long = 0,
        val time: String? = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(nowNum)
            parcel.writeLong(ceilingNum)
            parcel.writeLong(outputNum)
            parcel.writeString(time)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReceiveTip> {
                // Reads nowNum, ceilingNum, outputNum and then time, mirroring writeToParcel;
                // swapping two readLong calls would silently exchange values rather than fail.
                override fun createFromParcel(parcel: Parcel) = ReceiveTip(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<ReceiveTip>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(nickName)
        dest.writeString(headimgurl)
        dest.writeString(pictureFrame)
        dest.writeString(titlePicture)
        // A nullable Int needs an explicit flag. For example, level 3 writes 1 then 3, and a null
        // level writes only 0; the reader checks the flag before deciding whether to read a second
        // int.
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(level)
        }
        // Written as 1 or 0; the reader treats any non-zero int as true.
        if(isZan){
            dest.writeInt(1)
        }else
            dest.writeInt(0)
        dest.writeInt(zanNum)
        if(isFocus){
            dest.writeInt(1)
        }else
            dest.writeInt(0)
        // Each list is laid out as flag, size, then every element's own writeToParcel output. For
        // example, two rooms produce 1, 2, room0, room1. An empty list writes 1, 0 and comes back
        // as an empty list, which stays distinct from null.
        if(roomsData == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(roomsData.size)
            for (item in roomsData){
                item.writeToParcel(dest, flags)
            }
        }
        if(myClothesData == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(myClothesData.size)
            for (item in myClothesData){
                item.writeToParcel(dest, flags)
            }
        }
        if(catClothesData == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(catClothesData.size)
            for (item in catClothesData){
                item.writeToParcel(dest, flags)
            }
        }

        if(hallDecorationData == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(hallDecorationData.size)
            for (item in hallDecorationData){
                item.writeToParcel(dest, flags)
            }
        }
        // The nested object is written inline rather than with writeParcelable, so no class name
        // is stored; the reader must call the matching creator directly.
        if (receiveTip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            receiveTip.writeToParcel(dest, flags)
        }
        if (popupData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Read back through kotlinx.parcelize's parcelableCreator, so this type's own
            // parceling must match what that creator expects.
            popupData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OthersHallResult> {
            // Every read consumes the next value in write order, so a single missing or extra read
            // shifts all later fields onto the wrong data.
            override fun createFromParcel(parcel: Parcel): OthersHallResult {
                val userId = parcel.readString()
                val nickName = parcel.readString()
                val headimgurl = parcel.readString()
                val pictureFrame = parcel.readString()
                val titlePicture = parcel.readString()
                val isexist = parcel.readInt()
                val level = if (isexist == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val isZan = parcel.readInt()!=0
                val zanNum = parcel.readInt()
                val isFocus = parcel.readInt()!=0
                val roomisexist = parcel.readInt()
                val roomsData = if (roomisexist == 0) {
                    null
                } else {
                    // Rebuilt as an ArrayList because the roomsData property is declared with that
                    // type, not as List.
                    val roomlist = arrayListOf<RoomResult>()
                    val roomcount = parcel.readInt()
                    for (each in 0 until roomcount) {
                        roomlist.add(RoomResult.CREATOR.createFromParcel(parcel))
                    }
                    roomlist
                }
                val myDecorationExist = parcel.readInt()
                val myDecorationData = if (myDecorationExist == 0) {
                    null
                } else {
                    val list = arrayListOf<AllHallDecorResult.TypeData>()
                    val myDecorationCount = parcel.readInt()
                    for (index in 0 until myDecorationCount) {
                        // Each element is decoded by the TypeData creator, pairing with
                        // item.writeToParcel in the matching write loop; the same holds for the
                        // cat and hall lists below.
                        list.add(parcelableCreator<AllHallDecorResult.TypeData>().createFromParcel(parcel))
                    }
                    list
                }
                val catDecorationExist = parcel.readInt()
                val catDecorationData = if (catDecorationExist == 0) {
                    null
                } else {
                    val list = arrayListOf<AllHallDecorResult.TypeData>()
                    val catDecorationCount = parcel.readInt()
                    for (index in 0 until catDecorationCount) {
                        list.add(parcelableCreator<AllHallDecorResult.TypeData>().createFromParcel(parcel))
                    }
                    list
                }
                val hallDecorationExist = parcel.readInt()
                val hallDecorationData = if (hallDecorationExist == 0) {
                    null
                } else {
                    val list = arrayListOf<AllHallDecorResult.TypeData>()
                    val hallDecorationCount = parcel.readInt()
                    for (index in 0 until hallDecorationCount) {
                        list.add(parcelableCreator<AllHallDecorResult.TypeData>().createFromParcel(parcel))
                    }
                    list
                }

                // The presence flag is read inline here; only a 0 means absent, so the reader must
                // consume the nested fields whenever the flag is non-zero.
                val receiveTip = if (parcel.readInt() == 0) null else {
                    ReceiveTip.CREATOR.createFromParcel(parcel)
                }
                val popupData = if (parcel.readInt() == 0) null else {
                    parcelableCreator<DormitoryMainResult.UserData.PopupData>().createFromParcel(parcel)
                }

                // The arguments are positional, so their order must follow the constructor's
                // parameter order. Three lists share a type and would compile even if swapped.
                return OthersHallResult(
                    userId,
                    nickName,
                    headimgurl,
                    pictureFrame,
                    titlePicture,
                    level,isZan,zanNum,isFocus,roomsData,myDecorationData,catDecorationData,hallDecorationData,receiveTip,popupData
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // bulk unparceling.
            override fun newArray(size: Int): Array<OthersHallResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
