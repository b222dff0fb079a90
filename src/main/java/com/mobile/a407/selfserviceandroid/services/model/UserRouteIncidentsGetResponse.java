package com.mobile.a407.selfserviceandroid.services.model;

import java.util.ArrayList;

/**
 * Container class for the route incidents response.
 */
public class UserRouteIncidentsGetResponse extends ArrayList<UserRouteIncidentsGetResponseItem>
{
}
