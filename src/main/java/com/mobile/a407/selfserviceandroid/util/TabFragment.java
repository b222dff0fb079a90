/*
 * Callback for a fragment to react when its tab is selected.
 */
package com.mobile.a407.selfserviceandroid.util;

public interface TabFragment {
   void tabSelected();
}
