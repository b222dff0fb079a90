/*
 * Base class holding four mutable long timing fields: start, end, minimum and maximum.
 */
package unnamed;

public abstract class TimeStats {
    public long endTime;
    public long maxTime;
    public long minTime;
    public long startTime;
}
