/*
 * Binds the simple check-list item layout, a RelativeLayout root with a check image and a text
 * view. inflate builds the layout detached, adds it to the parent only on request, and passes the
 * root to bind. bind finds the image first and then the text, returning a binding with both or
 * throwing NullPointerException naming the first id missing.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class SimpleCheckListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView textItem;

  private SimpleCheckListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCheck, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root itself, which bind needs.
    View root = inflater.inflate(R.layout.simple_check_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCheckListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Because the image is looked up first, a layout missing both views reports image_check.
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.text_item;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // Binding a root that is not a RelativeLayout fails this cast with ClassCastException.
      return new SimpleCheckListItemBinding((RelativeLayout) rootView, imageCheck, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
