/*
 * Subclassing fixes the ScheduledEventsGetResponseItem element type in the superclass, where
 * reflection can still read it.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.util.ArrayList;

public class ScheduledEventsGetResponse extends ArrayList<ScheduledEventsGetResponseItem> {

}
