/*
 * A named ArrayList of RsaGetResponse objects; it adds no members of its own.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.util.ArrayList;

public class RsasGetResponse extends ArrayList<RsaGetResponse> {

}
