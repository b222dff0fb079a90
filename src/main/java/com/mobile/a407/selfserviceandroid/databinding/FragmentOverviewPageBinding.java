/*
 * Holds typed references to the overview page layout: toolbar controls, a notification banner, a
 * ViewPager2 with two indicator images, a RecyclerView, several progress views, and a nested
 * binding for an included account card. Views flow from inflate into bind, which performs eighteen
 * id lookups in a fixed order, wraps the first result in a nested binding, and throws on the first
 * missing id. fragmentContainer is not a looked-up child but the root FrameLayout itself, so it
 * and getRoot return the same object. Each field is final and set once in the private constructor.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentOverviewPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included card; that layout's own views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final AccountAddCardBinding accountAddCard;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final FrameLayout closeButton;

  /**
   * Same object as rootView: bind fills it from the root cast, not from a child lookup.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView hamburgerMenu;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final LinearLayout indicators;

  @NonNull
  public final FrameLayout loadingMoreContainer;

  @NonNull
  public final ProgressBar loadingMoreProgress;

  @NonNull
  public final CardView notificationBanner;

  @NonNull
  public final RecyclerView overviewPageRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar promotionProgressbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as a FrameLayout container, unlike progressBar, promotionProgressbar and
   * loadingMoreProgress, which are ProgressBar widgets.
   */
  @NonNull
  public final FrameLayout wholeProgressBar;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private FragmentOverviewPageBinding(@NonNull FrameLayout rootView,
      @NonNull AccountAddCardBinding accountAddCard, @NonNull ImageView bannerImage,
      @NonNull TextView bannerText, @NonNull FrameLayout closeButton,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView hamburgerMenu,
      @NonNull ImageView indicator1, @NonNull ImageView indicator2,
      @NonNull LinearLayout indicators, @NonNull FrameLayout loadingMoreContainer,
      @NonNull ProgressBar loadingMoreProgress, @NonNull CardView notificationBanner,
      @NonNull RecyclerView overviewPageRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar promotionProgressbar, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull ViewPager2 viewPager,
      @NonNull FrameLayout wholeProgressBar) {
    this.rootView = rootView;
    this.accountAddCard = accountAddCard;
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
    this.hamburgerMenu = hamburgerMenu;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicators = indicators;
    this.loadingMoreContainer = loadingMoreContainer;
    this.loadingMoreProgress = loadingMoreProgress;
    this.notificationBanner = notificationBanner;
    this.overviewPageRecyclerView = overviewPageRecyclerView;
    this.progressBar = progressBar;
    this.promotionProgressbar = promotionProgressbar;
    this.title = title;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.wholeProgressBar = wholeProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps root equal to the layout's FrameLayout, which bind
    // later casts; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_overview_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewPageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.accountAddCard;
      // Fetched as a plain View and then handed to AccountAddCardBinding.bind, so this class never
      // casts the card layout's root to a concrete type.
      View accountAddCard = ViewBindings.findChildViewById(rootView, id);
      if (accountAddCard == null) {
        break missingId;
      }
      // The nested bind runs immediately, before bannerImage is looked up, so anything it throws
      // surfaces ahead of later missing ids in this layout.
      AccountAddCardBinding binding_accountAddCard = AccountAddCardBinding.bind(accountAddCard);

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is reused as the container, so a wrong root
      // type fails with ClassCastException, never the missing-view message.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.hamburger_menu;
      ImageView hamburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenu == null) {
        break missingId;
      }

      id = R.id.indicator1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.loadingMoreContainer;
      FrameLayout loadingMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreContainer == null) {
        break missingId;
      }

      id = R.id.loadingMoreProgress;
      ProgressBar loadingMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreProgress == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      CardView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      // Id names mix styles, such as overview_page_recyclerView, whole_progress_bar and
      // bannerImage, so each R.id must match the layout exactly and cannot be derived from the
      // field name.
      id = R.id.overview_page_recyclerView;
      RecyclerView overviewPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (overviewPageRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promotion_progressbar;
      ProgressBar promotionProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (promotionProgressbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.whole_progress_bar;
      FrameLayout wholeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wholeProgressBar == null) {
        break missingId;
      }

      // The root is cast here and at fragmentContainer, both to FrameLayout, so rootView and
      // fragmentContainer hold the same reference.
      return new FragmentOverviewPageBinding((FrameLayout) rootView, binding_accountAddCard,
          bannerImage, bannerText, closeButton, fragmentContainer, hamburgerMenu, indicator1,
          indicator2, indicators, loadingMoreContainer, loadingMoreProgress, notificationBanner,
          overviewPageRecyclerView, progressBar, promotionProgressbar, title, toolbar, viewPager,
          wholeProgressBar);
    }
    // With every view before hamburger_menu present but hamburger_menu absent, id still holds
    // R.id.hamburger_menu, and the message ends in id/hamburger_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
