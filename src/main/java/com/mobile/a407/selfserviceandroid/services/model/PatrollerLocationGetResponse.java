/*
 * A named ArrayList of PatrollerLocationGetResponseItem, with only the list behavior it inherits.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.util.ArrayList;

public class PatrollerLocationGetResponse extends ArrayList<PatrollerLocationGetResponseItem> {

}
