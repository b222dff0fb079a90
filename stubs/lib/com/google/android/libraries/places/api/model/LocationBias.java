// Stand-in for the Places SDK (com.google.android.libraries.places, only unusable versions served):
// an area that searches favour.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
