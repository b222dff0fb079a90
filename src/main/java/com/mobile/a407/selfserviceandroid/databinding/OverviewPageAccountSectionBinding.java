/*
 * Declares the binding contract for the overview account-section layout: three views held as final
 * fields, five bindable text values, and static factories that inflate or bind that layout. Each
 * value has a plain getter here, while its setter is abstract, so a subclass decides how a new
 * value reaches the views. The factories without a component argument pass the default component
 * from DataBindingUtil to the overloads that take one. Those overloads hand this layout's id to
 * ViewDataBinding, which builds the concrete binding.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.a407.selfserviceandroid.R;

public abstract class OverviewPageAccountSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final Button makePaymentButton;

  @NonNull
  public final Button viewStatementButton;

  /**
   * The five m-prefixed strings hold the last values given to the setters, and the getters return
   * them as stored, so each is null until its setter runs.
   */
  @Bindable
  public String mAmountDue;

  @Bindable
  public String mName;

  @Bindable
  public String mAccountType;

  @Bindable
  public String mAccountNumber;

  @Bindable
  public String mBillDate;

  /**
   * The view arguments come from the subclass, which finds them in the inflated hierarchy;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  public OverviewPageAccountSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chevronIcon, Button makePaymentButton,
      Button viewStatementButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevronIcon = chevronIcon;
    this.makePaymentButton = makePaymentButton;
    this.viewStatementButton = viewStatementButton;
  }

  /**
   * Setters are abstract so the implementation can store the value, record which views need
   * updating and request a rebind.
   */
  public abstract void setAmountDue(@Nullable String amountDue);

  @Nullable
  public String getAmountDue() {
    return mAmountDue;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setAccountType(@Nullable String accountType);

  @Nullable
  public String getAccountType() {
    return mAccountType;
  }

  public abstract void setAccountNumber(@Nullable String accountNumber);

  @Nullable
  public String getAccountNumber() {
    return mAccountNumber;
  }

  public abstract void setBillDate(@Nullable String billDate);

  @Nullable
  public String getBillDate() {
    return mBillDate;
  }

  @NonNull
  public static OverviewPageAccountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverviewPageAccountSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The component overload inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OverviewPageAccountSectionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewPageAccountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverviewPageAccountSectionBinding>inflateInternal(inflater, R.layout.overview_page_account_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OverviewPageAccountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverviewPageAccountSectionBinding>inflateInternal(inflater, R.layout.overview_page_account_section, null, false, component);
  }

  @Deprecated
  public static OverviewPageAccountSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so ViewDataBinding can match the view against it, and casts the
    // result to this type.
    return (OverviewPageAccountSectionBinding)bind(component, view, R.layout.overview_page_account_section);
  }
}
