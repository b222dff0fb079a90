/*
 * Implements the account-section binding by caching the card and its five text views, recording
 * each value change as a bit in mDirtyFlags, and applying only the changed texts when
 * executeBindings runs. Setters and setVariable write a value and set its bit under the object's
 * lock. executeBindings takes and clears the bits under the same lock, then updates each text view
 * whose own bit, or the full-refresh bit 0x20, is set. The icon and two buttons are found by id
 * and handed to the superclass, but no bound values are written to them here.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mobile.a407.selfserviceandroid.R;

public class OverviewPageAccountSectionBindingImpl extends OverviewPageAccountSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and the id map lists only the views with no binding
        // expressions, giving each a fixed slot after the root and the five text views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chevronIcon, 6);
        sViewsWithIds.put(R.id.viewStatementButton, 7);
        sViewsWithIds.put(R.id.makePaymentButton, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public OverviewPageAccountSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slot 0 is the root card, slots 1 to 5 are the bound
        // text views, and 6 to 8 are the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OverviewPageAccountSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit, so the
        // first executeBindings writes all five texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending per-value bits; that is harmless because 0x20
                // is part of every mask in executeBindings and refreshes every text on its own.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, means the views still lag behind the
            // stored values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids: 1 accountNumber, 2 accountType, 3 amountDue, 4 billDate, 5 name
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by the variable ids listed above; an unknown id returns false and changes
        // nothing. A known id with a non-String value fails the cast with ClassCastException,
        // while null is accepted and stored.
        boolean variableSet = true;
        if (3 == variableId) {
            setAmountDue((String) variable);
        }
        else if (5 == variableId) {
            setName((String) variable);
        }
        else if (2 == variableId) {
            setAccountType((String) variable);
        }
        else if (1 == variableId) {
            setAccountNumber((String) variable);
        }
        else if (4 == variableId) {
            setBillDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmountDue(@Nullable String AmountDue) {
        // Each setter stores its value, sets its own bit, notifies listeners with its variable id
        // and requests a rebind; here the bit is 0x1 and the id is 3.
        this.mAmountDue = AmountDue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        // Same order for name: bit 0x2, id 5.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAccountType(@Nullable String AccountType) {
        // Bit 0x4, id 2.
        this.mAccountType = AccountType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAccountNumber(@Nullable String AccountNumber) {
        // Bit 0x8, id 1.
        this.mAccountNumber = AccountNumber;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBillDate(@Nullable String BillDate) {
        // Bit 0x10, id 4.
        this.mBillDate = BillDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark views dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so every write in this pass uses the same value
        // for it.
        java.lang.String amountDue = mAmountDue;
        java.lang.String name = mName;
        java.lang.String accountType = mAccountType;
        java.lang.String accountNumber = mAccountNumber;
        java.lang.String billDate = mBillDate;
        // Each mask is one value's bit plus 0x20. Example: after only setName, dirtyFlags is 0x2;
        // 0x2 & 0x22 is nonzero, so mboundView3 gets the name, while 0x2 & 0x24, 0x28, 0x21 and
        // 0x30 are all zero, and those views keep their text.
        if ((dirtyFlags & 0x24L) != 0) {
            // Slot order differs from variable-id order: view 1 shows accountType, 2
            // accountNumber, 3 name, 4 amountDue and 5 billDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountType);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accountNumber);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, name);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, amountDue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, billDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amountDue
        flag 1 (0x2L): name
        flag 2 (0x4L): accountType
        flag 3 (0x8L): accountNumber
        flag 4 (0x10L): billDate
        flag 5 (0x20L): null
    flag mapping end*/
}
