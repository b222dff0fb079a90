/*
 * Lets Gson parse a top-level JSON array straight into a list of GeneralEventsGetResponseItem
 * elements.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.util.ArrayList;

public class GeneralEventsGetResponse extends ArrayList<GeneralEventsGetResponseItem> {
}
