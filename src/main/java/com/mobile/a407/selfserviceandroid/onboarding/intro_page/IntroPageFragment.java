/*
 * One onboarding page, chosen by the index and page count held in its arguments. onCreate reads
 * the arguments, fills the text and asset tables and loads that page's GIF from assets.
 * onViewCreated binds the GIF, header and body, and on the last page shows a done button that runs
 * the dependency's finish callback with the host activity. The GIF lives from onCreate to
 * onDestroy, while the binding exists only between onCreateView and onDestroyView.
 */
package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.FragmentIntroPageBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import java.util.Objects;

import pl.droidsonroids.gif.GifDrawable;

@StabilityInferred(parameters = 0)
public final class IntroPageFragment extends BaseFragment {
    private int index = 0;
    private int numPages = 0;
    private FragmentIntroPageBinding _binding;
    /**
     * Set by newInstance and not saved in the arguments bundle; a fragment the system restores gets
     * a new one from the locator in onCreate, as the activity does.
     */
    private IntroPageDependency _dependency;
    private String[] mainImages;
    private String[] headers;
    private String[] details;
    private GifDrawable gifDrawable;
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;

    public IntroPageFragment() {
        super();
    }

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private final FragmentIntroPageBinding getBinding() {
        return Objects.requireNonNull(_binding);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            if (arguments != null) {
                // getInt yields 0 for a missing key, so a page built without arguments shows page
                // 0 with a page count of 0.
                index = arguments.getInt("index");
                numPages = arguments.getInt("num_pages");
            }
            // A dependency set by newInstance is kept; the locator is used only when it is absent.
            if (_dependency == null) {
                _dependency = IntroPageDependencyDependencyLocator.INSTANCE.getDependency();
            }
            // Must run before the GIF load below, which indexes mainImages.
            initPageData();
            if (gifDrawable == null) {
                AssetManager assets = requireContext().getAssets();
                // Index 1, for example, opens anm_onboarding_balance.gif from the app's assets.
                gifDrawable = new GifDrawable(assets, mainImages[index]);
                // A loop count of 1 plays the animation once rather than repeating it.
                gifDrawable.setLoopCount(1);
            }
        } catch (Throwable t) {
            // Rethrows a checked exception from opening the GIF asset without wrapping it.
            throw sneakyThrow(t);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the pager adds the returned view itself.
        _binding = FragmentIntroPageBinding.inflate(inflater, container, false);
        return _binding != null ? _binding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gifDrawable != null) {
            // Frees the GIF's bitmap memory; the field is then nulled so that onResume's null
            // check skips it.
            gifDrawable.recycle();
        }
        gifDrawable = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name carries the page index, for example "IntroPageFragment2".
        GoogleAnalyticsManager.INSTANCE.trackScreenView("IntroPageFragment" + index);
        if (gifDrawable != null) {
            // Restarting the GIF on each resume replays its single loop whenever this page becomes
            // current.
            gifDrawable.reset();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding avoids holding views after they are destroyed; getBinding throws
        // until a new view is created.
        _binding = null;
    }

    private final void initPageData() {
        // All three tables are indexed by page index and hold four entries, while the activity
        // shows indices 0 to 2.
        mainImages = new String[]{"anm_onboarding_track_your_trips.gif", "anm_onboarding_balance.gif",
                "anm_onboarding_personalized_alerts.gif", "anm_onboarding_road_side_assistance.gif"};
        headers = new String[]{"Track your trips in near real-time", "View and pay your bill",
                "Get personalized alerts", "Get free help when needed"};
        details = new String[]{"Get personalized insights about your trips when you add your vehicle.",
                "Get notified when your new statement is ready and make a payment all from inside the app.",
                "Find closures and collisions where they happen, when they happen.",
                "Get safe and reliable road side assistance when you use RoadPass."};
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().imageContainerView.setImageDrawable(gifDrawable);
        getBinding().header.setText(headers[index]);
        getBinding().body.setText(details[index]);
        // With a page count of 3, only index 2 gets the done button; a page count of 0 shows it on
        // no page.
        if (index == numPages - 1) {
            getBinding().doneButton.setVisibility(View.VISIBLE);
            getBinding().doneButton.setOnClickListener(v -> {
                GoogleAnalyticsManager.INSTANCE.trackOnboardingNext();
                FragmentActivity activity = getActivity();
                // getActivity is null once the fragment is detached, and the click then does
                // nothing.
                if (activity != null) {
                    _dependency.getOnFinish().invoke(activity);
                }
            });
        } else {
            getBinding().doneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point that delegates to Companion.newInstance.
     */
    public static final IntroPageFragment newInstance(IntroPageDependency dependency, int index, int numPages) {
        return Companion.newInstance(dependency, index, numPages);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public final IntroPageFragment newInstance(IntroPageDependency dependency, int index, int numPages) {
            IntroPageFragment fragment = new IntroPageFragment();
            fragment._dependency = dependency;
            Bundle bundle = new Bundle();
            // Index and page count go into the arguments bundle, which is kept when the system
            // recreates the fragment.
            bundle.putInt("index", index);
            bundle.putInt("num_pages", numPages);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
