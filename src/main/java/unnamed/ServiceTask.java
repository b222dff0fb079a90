/*
 * Runnable that applies one event record to its host, saves it with the stored code, time and
 * explicit flag, and then traces. When the record-change flag is enabled it finally compares the
 * record with the previous one. All inputs are final fields set at construction, so run() uses
 * exactly the values it was built with.
 */
package unnamed;

public final class ServiceTask implements Runnable {
   public final EventRecord record;
   public final EventRecord previousRecord;
   public final int code;
   public final boolean explicit;
   public final long time;
   public final ServiceHost host;

   public ServiceTask(ServiceHost host, EventRecord record, int code, long time, boolean explicit, EventRecord previousRecord) {
      this.host = host;
      this.record = record;
      this.code = code;
      this.time = time;
      this.explicit = explicit;
      this.previousRecord = previousRecord;
   }

   @Override
   public final void run() {
      // The record is applied before it is saved, and the change check runs only after both.
      this.host.applyRecord(this.record);
      ServiceHost.saveRecord(this.host, this.record, this.code, this.time, false, this.explicit);
      Tracer.trace();
      // Only compare against the previous record when the flag is on
      if (this.host.owner.getConfig().isEnabled(null, FeatureFlags.RECORD_CHANGE_CHECK)) {
         ServiceHost.onRecordChanged(this.host, this.record, this.previousRecord);
      }

   }
}
