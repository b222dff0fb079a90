/*
 * Describes the stored Trip entity to the object database and hands out a store builder for it.
 * getModel starts a ModelBuilder and records the last entity, index and relation ids. It then lets
 * buildEntityTrip add the Trip entity with its properties, and serializes the result to the bytes
 * that builder() passes to BoxStoreBuilder. Entities and properties are identified by these id and
 * uid pairs, not by their position in the list.
 */
package com.mobile.a407.selfserviceandroid.trips;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
public class MyObjectBox {

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // Repeats the Trip entity's id and uid from buildEntityTrip, since Trip is the only entity and
    // so also the last one.
    modelBuilder.lastEntityId(1,4296499837910357503L);
    // The model declares no indexes or relations, which matches these zero last ids.
    modelBuilder.lastIndexId(0,0L);
    modelBuilder.lastRelationId(0,0L);
    buildEntityTrip(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityTrip(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Trip");
    // lastPropertyId repeats the id and uid of tripNote. Property ids run from 1 to 33 with no
    // gaps, though not in the order listed, so a new property would take the next id after 33 and
    // this value would have to follow it.
    entityBuilder.id(1,4296499837910357503L).lastPropertyId(33,5224789701418090814L);
    // Each property: name and type code, then its id and uid, then flags where set.
    entityBuilder.property("id", 6).id(1,4563535684754592635L).flags(1);
    entityBuilder.property("pkey", 9).id(2,4877994220294486691L);
    entityBuilder.property("skey", 9).id(6,3432549827172987441L);
    entityBuilder.property("transponderId", 9).id(5,1726579202718455321L);
    entityBuilder.property("tripTag", 9).id(3,4488348753575983420L);
    entityBuilder.property("exitInterchangeName", 9).id(4,7520226000484246335L);
    entityBuilder.property("entryInterchangeName", 9).id(7,7449058061164533493L);
    entityBuilder.property("ratedClsCde", 9).id(17,1094502045456179807L);
    entityBuilder.property("tripType", 9).id(20,7513576520823557946L);
    entityBuilder.property("plate", 9).id(23,6839468143438454695L);
    entityBuilder.property("jurisdiction", 9).id(25,5154479090929027154L);
    entityBuilder.property("custPrgmCde", 9).id(27,6576628187105507137L);
    entityBuilder.property("promoShortDesc", 9).id(28,5257777018751752258L);
    entityBuilder.property("promoLongDesc", 9).id(29,5535213777533734513L);
    entityBuilder.property("tripNote", 9).id(33,5224789701418090814L);
    entityBuilder.property("entryInterchangeId", 5).id(8,9126015976044144170L).flags(4);
    entityBuilder.property("exitInterchangeId", 5).id(9,5446966504615138967L).flags(4);
    entityBuilder.property("timePeriodCde", 5).id(10,7650830211195104640L).flags(4);
    entityBuilder.property("entryRtcTs", 6).id(16,4260304454804878586L).flags(4);
    entityBuilder.property("exitRtcTs", 6).id(12,4773306033458633415L).flags(4);
    entityBuilder.property("tollDistance", 8).id(13,1897440653291278748L).flags(4);
    entityBuilder.property("tollTripAmt", 8).id(14,5106622103435223829L).flags(4);
    entityBuilder.property("tripDurationMinutes", 8).id(18,6193165449108047920L).flags(4);
    entityBuilder.property("tollTtcAmt", 8).id(19,1828072580582241557L).flags(4);
    entityBuilder.property("tollVtcAmt", 8).id(21,7066512158910898829L).flags(4);
    entityBuilder.property("tripAvgSpeedKph", 8).id(22,4159100393582175200L).flags(4);
    entityBuilder.property("discountPct", 8).id(30,5896933729173692293L).flags(4);
    entityBuilder.property("grossKmAmt", 8).id(31,4973566657502257630L).flags(4);
    entityBuilder.property("netKmAmt", 8).id(32,707054931909062237L).flags(4);
    entityBuilder.property("tripTs", 6).id(11,6986740150986706477L).flags(4);
    entityBuilder.property("updateTs", 6).id(15,8954991311415313269L).flags(4);
    entityBuilder.property("plateTranspInd", 9).id(24,3619228685525282318L);
    entityBuilder.property("matchHighConfInd", 9).id(26,4621114654920906006L);
    // Closes the entity so getModel can go on; it must come after the last property call.
    entityBuilder.entityDone();
  }

  /** Creates a store builder for the model with the Trip entity registered. */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(Trip_.__INSTANCE);
    return builder;
  }
}
