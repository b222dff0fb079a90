/*
 * Describes the stored Trip entity to the ObjectBox database: its name, its numeric entity id, one
 * Property per persisted field, the cursor factory that reads and writes rows, and how to read a
 * Trip's id. The static Property fields are what queries are built from, and getAllProperties
 * hands the same objects to the store. Most string fields are stored through
 * EncryptionConverterString, while the numeric fields and the two indicator strings are stored as
 * they are.
 */
package com.mobile.a407.selfserviceandroid.trips;

import com.mobile.a407.selfserviceandroid.util.EncryptionConverterString;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;
public final class Trip_ implements EntityInfo<Trip> {
    public static final String __DB_NAME = "Trip";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "Trip";
    public static final Class<Trip> __ENTITY_CLASS = Trip.class;
    /**
     * Supplies the cursors that ObjectBox uses to put and get Trip rows.
     */
    public static final CursorFactory<Trip> __CURSOR_FACTORY = new TripCursor.Factory();
    public static final TripIdGetter __ID_GETTER = new TripIdGetter();
    /**
     * Declared before the static block, so it is already non-null when each Property below
     * receives it as its owning entity.
     */
    public static final Trip_ __INSTANCE = new Trip_();
    public static final Property<Trip> id;
    public static final Property<Trip> pkey;
    public static final Property<Trip> skey;
    public static final Property<Trip> transponderId;
    public static final Property<Trip> tripTag;
    public static final Property<Trip> exitInterchangeName;
    public static final Property<Trip> entryInterchangeName;
    public static final Property<Trip> ratedClsCde;
    public static final Property<Trip> tripType;
    public static final Property<Trip> plate;
    public static final Property<Trip> jurisdiction;
    public static final Property<Trip> custPrgmCde;
    public static final Property<Trip> promoShortDesc;
    public static final Property<Trip> promoLongDesc;
    public static final Property<Trip> tripNote;
    public static final Property<Trip> entryInterchangeId;
    public static final Property<Trip> exitInterchangeId;
    public static final Property<Trip> timePeriodCde;
    public static final Property<Trip> entryRtcTs;
    public static final Property<Trip> exitRtcTs;
    public static final Property<Trip> tollDistance;
    public static final Property<Trip> tollTripAmt;
    public static final Property<Trip> tripDurationMinutes;
    public static final Property<Trip> tollTtcAmt;
    public static final Property<Trip> tollVtcAmt;
    public static final Property<Trip> tripAvgSpeedKph;
    public static final Property<Trip> discountPct;
    public static final Property<Trip> grossKmAmt;
    public static final Property<Trip> netKmAmt;
    public static final Property<Trip> tripTs;
    public static final Property<Trip> updateTs;
    public static final Property<Trip> plateTranspInd;
    public static final Property<Trip> matchHighConfInd;
    public static final Property<Trip>[] __ALL_PROPERTIES;
    /**
     * Points to the same object as id; set at the end of the static block.
     */
    public static final Property<Trip> __ID_PROPERTY;

    @Override
    public Property<Trip>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Trip> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME; if one is changed, both must be changed together.
        return "Trip";
    }

    @Override
    public Class<Trip> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "Trip";
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID and the entity id in the database model, or the store will not
        // match this class to its stored data.
        return 1;
    }

    @Override
    public IdGetter<Trip> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<Trip> getIdProperty() {
        return __ID_PROPERTY;
    }

    static {
        // Each Property is built from the owning entity, its position in __ALL_PROPERTIES, its
        // property id in the model, its Java type and its name. The long form adds the id flag,
        // the database name, a converter class and the custom type.
        final Class<Long> longType = long.class;
        // The true flag marks this long field as the entity's primary id, which TripIdGetter reads
        // back.
        id = new Property<>(__INSTANCE, 0, 1, longType, "id", true, "id");
        pkey = new Property<>(__INSTANCE, 1, 2, String.class, "pkey");
        skey = new Property<>(__INSTANCE, 2, 6, String.class, "skey");
        // Values pass through EncryptionConverterString between the Trip's String field and the
        // stored String, so the stored form is whatever that converter produces.
        transponderId = new Property<>(__INSTANCE, 3, 5, String.class, "transponderId", false, "transponderId", EncryptionConverterString.class, String.class);
        tripTag = new Property<>(__INSTANCE, 4, 3, String.class, "tripTag", false, "tripTag", EncryptionConverterString.class, String.class);
        exitInterchangeName = new Property<>(__INSTANCE, 5, 4, String.class, "exitInterchangeName", false, "exitInterchangeName", EncryptionConverterString.class, String.class);
        entryInterchangeName = new Property<>(__INSTANCE, 6, 7, String.class, "entryInterchangeName", false, "entryInterchangeName", EncryptionConverterString.class, String.class);
        ratedClsCde = new Property<>(__INSTANCE, 7, 17, String.class, "ratedClsCde", false, "ratedClsCde", EncryptionConverterString.class, String.class);
        tripType = new Property<>(__INSTANCE, 8, 20, String.class, "tripType", false, "tripType", EncryptionConverterString.class, String.class);
        plate = new Property<>(__INSTANCE, 9, 23, String.class, "plate", false, "plate", EncryptionConverterString.class, String.class);
        jurisdiction = new Property<>(__INSTANCE, 10, 25, String.class, "jurisdiction", false, "jurisdiction", EncryptionConverterString.class, String.class);
        custPrgmCde = new Property<>(__INSTANCE, 11, 27, String.class, "custPrgmCde", false, "custPrgmCde", EncryptionConverterString.class, String.class);
        promoShortDesc = new Property<>(__INSTANCE, 12, 28, String.class, "promoShortDesc", false, "promoShortDesc", EncryptionConverterString.class, String.class);
        promoLongDesc = new Property<>(__INSTANCE, 13, 29, String.class, "promoLongDesc", false, "promoLongDesc", EncryptionConverterString.class, String.class);
        tripNote = new Property<>(__INSTANCE, 14, 33, String.class, "tripNote", false, "tripNote", EncryptionConverterString.class, String.class);
        // Plain int columns with no converter, so range queries on them compare the raw numbers.
        entryInterchangeId = new Property<>(__INSTANCE, 15, 8, int.class, "entryInterchangeId");
        exitInterchangeId = new Property<>(__INSTANCE, 16, 9, int.class, "exitInterchangeId");
        timePeriodCde = new Property<>(__INSTANCE, 17, 10, int.class, "timePeriodCde");
        entryRtcTs = new Property<>(__INSTANCE, 18, 16, longType, "entryRtcTs");
        exitRtcTs = new Property<>(__INSTANCE, 19, 12, longType, "exitRtcTs");
        final Class<Double> doubleType = double.class;
        // Positions and model ids differ on purpose: tollDistance is at position 20 in the array
        // but carries model id 13, so the ids must be kept as they are when fields are reordered.
        tollDistance = new Property<>(__INSTANCE, 20, 13, doubleType, "tollDistance");
        tollTripAmt = new Property<>(__INSTANCE, 21, 14, doubleType, "tollTripAmt");
        tripDurationMinutes = new Property<>(__INSTANCE, 22, 18, doubleType, "tripDurationMinutes");
        tollTtcAmt = new Property<>(__INSTANCE, 23, 19, doubleType, "tollTtcAmt");
        tollVtcAmt = new Property<>(__INSTANCE, 24, 21, doubleType, "tollVtcAmt");
        tripAvgSpeedKph = new Property<>(__INSTANCE, 25, 22, doubleType, "tripAvgSpeedKph");
        discountPct = new Property<>(__INSTANCE, 26, 30, doubleType, "discountPct");
        grossKmAmt = new Property<>(__INSTANCE, 27, 31, doubleType, "grossKmAmt");
        netKmAmt = new Property<>(__INSTANCE, 28, 32, doubleType, "netKmAmt");
        tripTs = new Property<>(__INSTANCE, 29, 11, longType, "tripTs");
        updateTs = new Property<>(__INSTANCE, 30, 15, longType, "updateTs");
        // These two indicator strings are stored without the encryption converter, unlike the
        // strings at positions 3 to 14.
        plateTranspInd = new Property<>(__INSTANCE, 31, 24, String.class, "plateTranspInd");
        matchHighConfInd = new Property<>(__INSTANCE, 32, 26, String.class, "matchHighConfInd");
        // The order must match the first constructor argument, 0 through 32, because that number
        // is the property's index in this array.
        __ALL_PROPERTIES = new Property[]{id, pkey, skey, transponderId, tripTag, exitInterchangeName, entryInterchangeName, ratedClsCde, tripType, plate, jurisdiction, custPrgmCde, promoShortDesc, promoLongDesc, tripNote, entryInterchangeId, exitInterchangeId, timePeriodCde, entryRtcTs, exitRtcTs, tollDistance, tollTripAmt, tripDurationMinutes, tollTtcAmt, tollVtcAmt, tripAvgSpeedKph, discountPct, grossKmAmt, netKmAmt, tripTs, updateTs, plateTranspInd, matchHighConfInd};
        __ID_PROPERTY = id;
    }

    public static final class TripIdGetter implements IdGetter<Trip> {
        public long getId(Trip object) {
            // ObjectBox calls this to learn a Trip's id, for example when it decides whether a put
            // inserts a new row or updates an existing one.
            return object.getId();
        }
    }
}
