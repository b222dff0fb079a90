/*
 * Lets Gson read a top-level JSON array directly into a list of IncidentsGetResponseItem elements.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.util.ArrayList;

public class IncidentsGetResponse extends ArrayList<IncidentsGetResponseItem> {
}
