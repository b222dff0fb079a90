/*
 * Holds two fixed JSON strings in the shape of an activities response: a "data" array of activity
 * entries, a "pagination" object and an "errorOccurred" flag. The getters return these strings
 * unchanged, so they can stand in for a response body wherever AccountActivity entries are parsed.
 */
package com.mobile.a407.selfserviceandroid.sip.models;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ActivitiesResponseMock {
    /**
     * Contains one PAYMENTS entry and one STATEMENTS entry. The statement entry has only
     * accountNumber, activityDate, type and chargeAmount, so its other fields keep
     * AccountActivity's defaults when parsed through the no-arg constructor. The payment's
     * paymentAmount is stored as -5.00, so getAmount flips it and shows "5.00". The errorOccurred
     * flag is false.
     */
    private static final java.lang.String firstData = "{\n    \"data\": [\n        {\n            \"accountNumber\": \"200000993115\",\n            \"activityDate\": \"2024-09-26\",\n            \"type\": \"PAYMENTS\",\n            \"paymentAmount\": -5.00,\n            \"paymentCurrency\": \"CAD\",\n            \"paymentMethod\": \"CreditCard - VI\",\n            \"paymentSource\": \"\",\n            \"referenceNumber\": \"057200000210\",\n            \"cardLastFourDigits\": \"1726\"\n        },\n        {\n            \"accountNumber\": \"200000993115\",\n            \"activityDate\": \"2024-09-28\",\n            \"type\": \"STATEMENTS\",\n            \"chargeAmount\": 11.35\n        }\n    ],\n    \"pagination\": {\n        \"totalRecords\": 1,\n        \"totalPages\": 1,\n        \"currentPage\": 1,\n        \"nextPage\": null,\n        \"previousPage\": null\n    },\n    \"errorOccurred\": false\n}";
    /**
     * Contains four PAYMENTS entries on one account with negative paymentAmount values. getAmount
     * shows them as positive, for example -9.75 becomes "9.75". The entries are not in date order,
     * and errorOccurred is true, so this string exercises the error flag with data still present.
     */
    private static final java.lang.String secondData = "{\n    \"data\": [\n        {\n            \"accountNumber\": \"200000987293\",\n            \"activityDate\": \"2024-09-30\",\n            \"type\": \"PAYMENTS\",\n            \"paymentAmount\": -9.75,\n            \"paymentCurrency\": \"CAD\",\n            \"paymentMethod\": \"CreditCard - VI\",\n            \"paymentSource\": \"\",\n            \"referenceNumber\": \"057200000218\",\n            \"cardLastFourDigits\": \"5344\"\n        },\n        {\n            \"accountNumber\": \"200000987293\",\n            \"activityDate\": \"2024-09-09\",\n            \"type\": \"PAYMENTS\",\n            \"paymentAmount\": -14.28,\n            \"paymentCurrency\": \"CAD\",\n            \"paymentMethod\": \"CreditCard - VI\",\n            \"paymentSource\": \"\",\n            \"referenceNumber\": \"059400000174\",\n            \"cardLastFourDigits\": \"5344\"\n        },\n        {\n            \"accountNumber\": \"200000987293\",\n            \"activityDate\": \"2024-08-29\",\n            \"type\": \"PAYMENTS\",\n            \"paymentAmount\": -1.08,\n            \"paymentCurrency\": \"CAD\",\n            \"paymentMethod\": \"CreditCard - VI\",\n            \"paymentSource\": \"\",\n            \"referenceNumber\": \"057200000217\",\n            \"cardLastFourDigits\": \"5344\"\n        },\n        {\n            \"accountNumber\": \"200000987293\",\n            \"activityDate\": \"2024-08-12\",\n            \"type\": \"PAYMENTS\",\n            \"paymentAmount\": -9.55,\n            \"paymentCurrency\": \"CAD\",\n            \"paymentMethod\": \"CreditCard - VI\",\n            \"paymentSource\": \"\",\n            \"referenceNumber\": \"057200000216\",\n            \"cardLastFourDigits\": \"5344\"\n        }\n    ],\n    \"pagination\": {\n        \"totalRecords\": 4,\n        \"totalPages\": 1,\n        \"currentPage\": 1,\n        \"nextPage\": null,\n        \"previousPage\": null\n    },\n    \"errorOccurred\": true\n}";
    public static final com.mobile.a407.selfserviceandroid.sip.models.ActivitiesResponseMock INSTANCE = new ActivitiesResponseMock();
    public static final int $stable = 0;

    private ActivitiesResponseMock() {
        super();
    }

    public final java.lang.String getFirstData() {
        return firstData;
    }

    public final java.lang.String getSecondData() {
        return secondData;
    }
}
