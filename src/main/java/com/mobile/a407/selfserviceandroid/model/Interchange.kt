/*
 * Holds one interchange's fields and passes them between Android components as a Parcelable. An
 * instance is filled from a loosely typed map, either given directly or looked up through
 * DataModelManager by a RouteSelectionItem's place_id, or it is rebuilt from a Parcel through
 * CREATOR. Parcel values are read back by position, so writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.mobile.a407.selfserviceandroid.model

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.mobile.a407.selfserviceandroid.usualroutes.RouteSelectionItem

@StabilityInferred(parameters = 0)
class Interchange() : Parcelable {

    var id : String = ""
    var name: String = ""
    /**
     * -1 stays when the source map has no type entry.
     */
    var type: Int = -1
    var note: String = ""
    var town: String = ""
    var section: String = ""
    var highwayImage: Int = 0

    /**
     * Copies only the keys whose values are non-null, so missing keys keep their defaults, and a
     * null map leaves every field at its default. Present values are cast, so id, name and note
     * must be Strings and type must be a Double, or the cast throws. town, section and
     * highwayImage are reset every time.
     */
    private fun init(data: Map<*,*>?) {
        if ( data == null ) { return; }

        if (data["id"] != null) {
            id = data["id"] as String }
        if ( data["name"] != null ) { name = data["name"] as String
        }
        // toInt truncates, so 3.0 and 3.9 both become 3.
        if ( data["type"] != null ) { type = (data["type"] as Double).toInt() }
        if ( data["note"] != null ) { note = data["note"] as String }

        this.town = ""
        this.section = ""
        this.highwayImage = 0
    }

    constructor( location: Map<*,*>? ) : this() {
        init(location)
    }

    /**
     * A null item gives default values. Otherwise the location found by place_id is used, and a
     * null lookup result also leaves the defaults.
     */
    constructor( item: RouteSelectionItem? ) : this() {
        init(
            if (item == null)
                {null}
            else
                { DataModelManager.getLocation(item.place_id) }
        )
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(type)
        dest.writeString(note)
        dest.writeString(town)
        dest.writeString(section)
        dest.writeInt(highwayImage)
    }

    /**
     * Fields are read in writeToParcel's order. A null string reads back as empty.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        type = parcel.readInt()
        note = parcel.readString() ?: ""
        town = parcel.readString() ?: ""
        section = parcel.readString() ?: ""
        highwayImage = parcel.readInt()
    }

    override fun describeContents() = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Interchange> = object : Parcelable.Creator<Interchange> {
            override fun createFromParcel(parcel: Parcel): Interchange = Interchange(parcel)
            override fun newArray(size: Int): Array<Interchange?> = arrayOfNulls(size)
        }

    }

}
