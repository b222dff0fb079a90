/*
 * Extension helpers that show or remove a view, and that set an EditText's text with the cursor at
 * its end.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.presentation;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPaymentMethodActivityKt {
    public static final void setVisibleOrGone(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view takes no layout space.
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void setTextAndMoveCursorToEnd(EditText editText, String text) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        editText.setText(text);
        if (text != null) {
            editText.setSelection(text.length());
        }
    }
}
