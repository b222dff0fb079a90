/*
 * Turns a Trip into an ObjectBox record by passing its properties through a chain of static
 * collect calls that share the native handle held in cursor. Twelve of the string properties go
 * through their own EncryptionConverterString first. The keys, the two indicator strings and all
 * numeric values are passed on unchanged. The Factory lets the store build a TripCursor for a
 * transaction, and the static ids tie each value to its property in the Trip_ model. Within put
 * the order matters: the first collect call opens the record and the last one completes it and
 * yields the id.
 */
package com.mobile.a407.selfserviceandroid.trips;

import com.mobile.a407.selfserviceandroid.util.EncryptionConverterString;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
/**
 * Writes {@link Trip} entities to the ObjectBox store, encrypting the text properties that
 * carry a converter before they are collected.
 */
public final class TripCursor extends Cursor<Trip> {
    /**
     * Property ids are read once from the Trip_ metadata; put passes each one beside its value,
     * and a non-zero id tells the native side that the slot carries that property.
     */
    private static final int __ID_pkey = Trip_.pkey.id;
    private static final int __ID_skey = Trip_.skey.id;
    private static final int __ID_transponderId = Trip_.transponderId.id;
    private static final int __ID_tripTag = Trip_.tripTag.id;
    private static final int __ID_exitInterchangeName = Trip_.exitInterchangeName.id;
    private static final int __ID_entryInterchangeName = Trip_.entryInterchangeName.id;
    private static final int __ID_ratedClsCde = Trip_.ratedClsCde.id;
    private static final int __ID_tripType = Trip_.tripType.id;
    private static final int __ID_plate = Trip_.plate.id;
    private static final int __ID_jurisdiction = Trip_.jurisdiction.id;
    private static final int __ID_custPrgmCde = Trip_.custPrgmCde.id;
    private static final int __ID_promoShortDesc = Trip_.promoShortDesc.id;
    private static final int __ID_promoLongDesc = Trip_.promoLongDesc.id;
    private static final int __ID_tripNote = Trip_.tripNote.id;
    private static final int __ID_entryInterchangeId = Trip_.entryInterchangeId.id;
    private static final int __ID_exitInterchangeId = Trip_.exitInterchangeId.id;
    private static final int __ID_timePeriodCde = Trip_.timePeriodCde.id;
    private static final int __ID_entryRtcTs = Trip_.entryRtcTs.id;
    private static final int __ID_exitRtcTs = Trip_.exitRtcTs.id;
    private static final int __ID_tollDistance = Trip_.tollDistance.id;
    private static final int __ID_tollTripAmt = Trip_.tollTripAmt.id;
    private static final int __ID_tripDurationMinutes = Trip_.tripDurationMinutes.id;
    private static final int __ID_tollTtcAmt = Trip_.tollTtcAmt.id;
    private static final int __ID_tollVtcAmt = Trip_.tollVtcAmt.id;
    private static final int __ID_tripAvgSpeedKph = Trip_.tripAvgSpeedKph.id;
    private static final int __ID_discountPct = Trip_.discountPct.id;
    private static final int __ID_grossKmAmt = Trip_.grossKmAmt.id;
    private static final int __ID_netKmAmt = Trip_.netKmAmt.id;
    private static final int __ID_tripTs = Trip_.tripTs.id;
    private static final int __ID_updateTs = Trip_.updateTs.id;
    private static final int __ID_plateTranspInd = Trip_.plateTranspInd.id;
    private static final int __ID_matchHighConfInd = Trip_.matchHighConfInd.id;

    /**
     * Each encrypted property has its own converter instance, and put calls it only when the
     * matching getter returned a non-null value.
     */
    private final EncryptionConverterString transponderIdConverter = new EncryptionConverterString();
    private final EncryptionConverterString tripTagConverter = new EncryptionConverterString();
    private final EncryptionConverterString exitInterchangeNameConverter = new EncryptionConverterString();
    private final EncryptionConverterString entryInterchangeNameConverter = new EncryptionConverterString();
    private final EncryptionConverterString ratedClsCdeConverter = new EncryptionConverterString();
    private final EncryptionConverterString tripTypeConverter = new EncryptionConverterString();
    private final EncryptionConverterString plateConverter = new EncryptionConverterString();
    private final EncryptionConverterString jurisdictionConverter = new EncryptionConverterString();
    private final EncryptionConverterString custPrgmCdeConverter = new EncryptionConverterString();
    private final EncryptionConverterString promoShortDescConverter = new EncryptionConverterString();
    private final EncryptionConverterString promoLongDescConverter = new EncryptionConverterString();
    private final EncryptionConverterString tripNoteConverter = new EncryptionConverterString();

    /**
     * The native cursor handle and the transaction come from the store, normally through Factory,
     * and Trip_.__INSTANCE tells the base class which properties exist.
     */
    public TripCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Trip_.__INSTANCE, boxStore);
    }

    /**
     * The id is read straight from the entity through the Trip_ accessor, so getId needs no lookup
     * in the store.
     */
    private static final Trip_.TripIdGetter ID_GETTER = Trip_.__ID_GETTER;

    @Override
    public final long getId(Trip entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Lets the store open a TripCursor for each transaction that touches Trip; it only forwards
     * its arguments to the constructor.
     */
    public static final class Factory implements CursorFactory<Trip> {
        @Override
        public Cursor<Trip> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TripCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Collects all properties of the entity in several batches; the last call assigns and
     * returns the entity's id.
     */
    @Override
    public final long put(Trip entity) {
        // Each string is paired with its property id, or with 0 when it is null; for example a
        // null skey makes __id2 0, so that slot is skipped and no value is stored for skey.
        String pkey = entity.getPkey();
        int __id1 = pkey != null ? __ID_pkey : 0;
        String skey = entity.getSkey();
        int __id2 = skey != null ? __ID_skey : 0;
        String transponderId = entity.getTransponderId();
        int __id3 = transponderId != null ? __ID_transponderId : 0;
        String tripTag = entity.getTripTag();
        int __id4 = tripTag != null ? __ID_tripTag : 0;


        // Flag 1 marks the first call for this record; pkey and skey go in as they are, while
        // transponderId and tripTag are encrypted only when their id is non-zero, so a null never
        // reaches a converter.
        Cursor.collect400000(cursor, 0, 1,
                __id1, pkey, __id2, skey, __id3, __id3 != 0 ? transponderIdConverter.convertToDatabaseValue(transponderId) : null, __id4,
                __id4 != 0 ? tripTagConverter.convertToDatabaseValue(tripTag) : null);
        String exitInterchangeName = entity.getExitInterchangeName();
        int __id5 = exitInterchangeName != null ? __ID_exitInterchangeName : 0;
        String entryInterchangeName = entity.getEntryInterchangeName();
        int __id6 = entryInterchangeName != null ? __ID_entryInterchangeName : 0;
        String ratedClsCde = entity.getRatedClsCde();
        int __id7 = ratedClsCde != null ? __ID_ratedClsCde : 0;
        String tripType = entity.getTripType();
        int __id8 = tripType != null ? __ID_tripType : 0;

        // Flag 0 continues the same record; these four strings are all encrypted under the same
        // null rule.
        Cursor.collect400000(cursor, 0, 0,
                __id5, __id5 != 0 ? exitInterchangeNameConverter.convertToDatabaseValue(exitInterchangeName) : null, __id6, __id6 != 0 ? entryInterchangeNameConverter.convertToDatabaseValue(entryInterchangeName) : null, __id7, __id7 != 0 ? ratedClsCdeConverter.convertToDatabaseValue(ratedClsCde) : null, __id8, __id8 != 0 ? tripTypeConverter.convertToDatabaseValue(tripType) : null);
        String plate = entity.getPlate();
        int __id9 = plate != null ? __ID_plate : 0;
        String jurisdiction = entity.getJurisdiction();
        int __id10 = jurisdiction != null ? __ID_jurisdiction : 0;
        String custPrgmCde = entity.getCustPrgmCde();
        int __id11 = custPrgmCde != null ? __ID_custPrgmCde : 0;
        String promoShortDesc = entity.getPromoShortDesc();
        int __id12 = promoShortDesc != null ? __ID_promoShortDesc : 0;

        // The third string batch covers plate, jurisdiction, custPrgmCde and promoShortDesc, each
        // encrypted only when present.
        Cursor.collect400000(
                cursor, 0, 0,
                __id9, __id9 != 0 ? plateConverter.convertToDatabaseValue(plate) : null,
                __id10, __id10 != 0 ? jurisdictionConverter.convertToDatabaseValue(jurisdiction) : null,
                __id11, __id11 != 0 ? custPrgmCdeConverter.convertToDatabaseValue(custPrgmCde) : null,
                __id12, __id12 != 0 ? promoShortDescConverter.convertToDatabaseValue(promoShortDesc) : null
        );


        String promoLongDesc = entity.getPromoLongDesc();
        int __id13 = promoLongDesc != null ? __ID_promoLongDesc : 0;
        String tripNote = entity.getTripNote();
        int __id14 = tripNote != null ? __ID_tripNote : 0;
        String plateTranspInd = entity.getPlateTranspInd();
        int __id15 = plateTranspInd != null ? __ID_plateTranspInd : 0;
        String matchHighConfInd = entity.getMatchHighConfInd();
        int __id16 = matchHighConfInd != null ? __ID_matchHighConfInd : 0;

        // This last string batch mixes forms: promoLongDesc and tripNote are encrypted, but
        // plateTranspInd and matchHighConfInd are stored as they are because no converter is
        // applied to them.
        Cursor.collect400000(
                cursor, 0, 0,
                __id13, __id13 != 0 ? promoLongDescConverter.convertToDatabaseValue(promoLongDesc) : null,
                __id14, __id14 != 0 ? tripNoteConverter.convertToDatabaseValue(tripNote) : null,
                __id15, plateTranspInd,
                __id16, matchHighConfInd
        );


        // Numeric batches always pass the real property ids, so these values are written even when
        // they are zero; the three 0, 0 pairs leave unused slots of this collect variant empty.
        Cursor.collect002033(
                cursor, 0, 0,
                __ID_entryRtcTs, entity.getEntryRtcTs(),
                __ID_exitRtcTs, entity.getExitRtcTs(),
                0, 0,
                0, 0,
                0, 0,
                __ID_tollDistance, entity.getTollDistance(),
                __ID_tollTripAmt, entity.getTollTripAmt(),
                __ID_tripDurationMinutes, entity.getTripDurationMinutes()
        );

        // Same layout as the previous call, carrying the trip and update timestamps and the next
        // three amounts.
        Cursor.collect002033(
                cursor, 0, 0,

                __ID_tripTs, entity.getTripTs(),
                __ID_updateTs, entity.getUpdateTs(),
                0, 0,
                0, 0,
                0, 0,
                __ID_tollTtcAmt, entity.getTollTtcAmt(),
                __ID_tollVtcAmt, entity.getTollVtcAmt(),
                __ID_tripAvgSpeedKph, entity.getTripAvgSpeedKph()


        );

        // The interchange ids fill the first two slots, and the discount and per-km amounts fill
        // the last three.
        Cursor.collect002033(
                cursor, 0, 0,
                __ID_entryInterchangeId, entity.getEntryInterchangeId(),
                __ID_exitInterchangeId, entity.getExitInterchangeId(),
                0,0,
                0,0,
                0,0,
                __ID_discountPct, entity.getDiscountPct(),
                __ID_grossKmAmt,entity.getGrossKmAmt(),
                __ID_netKmAmt, entity.getNetKmAmt()
        );

        // Flag 2 completes the record, with the entity's current id as the key: an id of 0 asks
        // the store for a new id, and any other value overwrites the stored Trip with that id;
        // timePeriodCde is the only value in this batch.
        long __assignedId = Cursor.collect004000(
                cursor, entity.getId(), 2,
                __ID_timePeriodCde, entity.getTimePeriodCde(),
                0, 0,
                0, 0,
                0, 0
        );
        // Writing the assigned id back makes a second put of the same object an update; for
        // example, a new trip saved with id 0 that receives 17 is later updated under 17 rather
        // than inserted again.
        entity.setId(__assignedId);
        return __assignedId;
    }


}
