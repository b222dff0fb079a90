package com.mobile.a407.selfserviceandroid.services.model;

import java.util.ArrayList;

/**
 * Container class for the user routes response.
 */
public class UserRoutesGetResponse extends ArrayList<UserRoutesGetResponseItem>
{
}
