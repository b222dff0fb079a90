/*
 * Rebuilds a UserAddress from a parcel that stores its fields as a sequence of tagged entries. The
 * object header gives the position where this object's data ends. The loop then reads one field
 * header at a time, stores the value in the local variable for that field id and skips ids it does
 * not know. After the end check, all collected values go to the UserAddress constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class UserAddressCreator implements Parcelable.Creator {

    /**
     * @param parcel Parcel
     * @return UserAddress
     */
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The loop below keeps reading until dataPosition reaches this end position.
        int length = ParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default here, which is false for the flag and
        // null for every string.
        boolean defaultValue = false;
        String locality = null;
        String administrativeArea = null;
        String sorting = null;
        String emailAddress = null;
        String additionalInfo = null;
        String phone = null;
        String name = null;
        String address1 = null;
        String address2 = null;
        String address3 = null;
        String address4 = null;
        String address5 = null;
        String countryCode = null;
        String postalCode = null;

        int position;
        while (parcel.dataPosition() < length) {
            // getFieldId takes the id out of this header, and the whole header goes to each read
            // call for the field it reads.
            position = ParcelReader.readHeader(parcel);
            // Id 2 is the name, 3 to 7 are the five address lines, 8 is the locality, 9 the
            // administrative area, 10 the country code, 11 the postal code, 12 the sorting value,
            // 13 the phone, 14 the default flag, 15 the email address and 16 the additional info.
            // Id 1 and any id above 16 go to default.
            switch (ParcelReader.getFieldId(position)) {
                case 14:
                    defaultValue = ParcelReader.readBoolean(parcel, position);
                    break;
                case 2:
                    name = ParcelReader.createString(parcel, position);
                    break;
                case 3:
                    address1 = ParcelReader.createString(parcel, position);
                    break;
                case 4:
                    address2 = ParcelReader.createString(parcel, position);
                    break;
                case 5:
                    address3 = ParcelReader.createString(parcel, position);
                    break;
                case 6:
                    address4 = ParcelReader.createString(parcel, position);
                    break;
                case 7:
                    address5 = ParcelReader.createString(parcel, position);
                    break;
                case 8:
                    locality = ParcelReader.createString(parcel, position);
                    break;
                case 9:
                    administrativeArea = ParcelReader.createString(parcel, position);
                    break;
                case 10:
                    countryCode = ParcelReader.createString(parcel, position);
                    break;
                case 11:
                    postalCode = ParcelReader.createString(parcel, position);
                    break;
                case 12:
                    sorting = ParcelReader.createString(parcel, position);
                    break;
                case 13:
                    phone = ParcelReader.createString(parcel, position);
                    break;
                case 15:
                    emailAddress = ParcelReader.createString(parcel, position);
                    break;
                case 16:
                    additionalInfo = ParcelReader.createString(parcel, position);
                    break;
                default:
                    // Skipping unknown ids lets a parcel that carries extra fields still be
                    // decoded.
                    ParcelReader.skipUnknownField(parcel, position);
            }

        }

        // Checks the parcel's final position against the end position taken from the object
        // header.
        ParcelReader.ensureAtEnd(parcel, length);
        // The arguments do not follow field-id order: defaultValue (id 14) comes between phone (id
        // 13) and emailAddress (id 15).
        return new UserAddress(name, address1, address2, address3, address4, address5, locality, administrativeArea, countryCode, postalCode, sorting, phone, defaultValue, emailAddress, additionalInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed UserAddress array of the requested size.
        return new UserAddress[size];
    }
}
