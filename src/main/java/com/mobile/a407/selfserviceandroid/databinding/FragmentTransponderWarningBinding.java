/*
 * Binds the fragment_transponder_warning layout, whose root is a LinearLayout. inflate builds the
 * layout and passes its root to bind. bind finds the close button, the description label and the
 * icon by id and stores them with the root in one holder whose fields never change. Callers either
 * inflate a new tree or call bind on a tree they already have. The first missing child ends
 * binding with a NullPointerException that names its id.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentTransponderWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final ImageView iconImage;

  /**
   * This is not a child lookup: bind stores the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout transponderWarning;

  private FragmentTransponderWarningBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull TextView descriptionLabel,
      @NonNull ImageView iconImage, @NonNull LinearLayout transponderWarning) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionLabel = descriptionLabel;
    this.iconImage = iconImage;
    this.transponderWarning = transponderWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransponderWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransponderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, and
    // that root is the view bind needs. parent still supplies layout params. When attachToParent
    // is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_transponder_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransponderWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so a break carries the id that failed. For
    // example, if close_button is found but description_label is not, id holds
    // R.id.description_label when the block is left, and the exception names it.
    missingId: {
      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a LinearLayout. The same check
      // applies to the root argument on the next line.
      LinearLayout transponderWarning = (LinearLayout) rootView;

      return new FragmentTransponderWarningBinding((LinearLayout) rootView, closeButton,
          descriptionLabel, iconImage, transponderWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
