/*
 * Runs the onboarding tutorial as a three-page ViewPager of IntroPageFragments. Each page change
 * highlights the matching indicator dot and hides the skip button on the last page. Skip records
 * an analytics event, then runs the dependency's finish callback with this activity and closes it.
 * Back moves to the previous page and leaves the screen only from the first page.
 */
package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityTutorialBinding;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

@StabilityInferred(parameters = 0)
public final class IntroPageActivity extends BaseActivity {
    private ActivityTutorialBinding binding;
    /**
     * Each locator call builds a new dependency, so this activity's instance differs from any that
     * restored fragments create.
     */
    private IntroPageDependency dependency = IntroPageDependencyDependencyLocator.INSTANCE.getDependency();
    private ImageView[] indicators;
    public static final int $stable = 8;

    public IntroPageActivity() {
        super();
    }

    private final void complete() {
        // The callback receives this activity as its Context, and finish runs after the callback
        // returns.
        dependency.getOnFinish().invoke(this);
        finish();
    }

    private final void updateIndicator(int position) {
        // Exactly one dot is filled; for position 1 the dots read empty, filled, empty.
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                indicators[i].setImageResource(R.drawable.onboarding_white_circle);
            } else {
                indicators[i].setImageResource(R.drawable.onboarding_empty_circle);
            }
        }
    }

    private final void updateButtons(int position) {
        // Position 2 is the last of three pages, where the fragment shows its own done button in
        // place of skip.
        if (position == 2) {
            binding.skipButton.setVisibility(View.GONE);
        } else {
            binding.skipButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // From page 2 back goes to page 1; only page 0 hands back to the default handling.
        if (binding.pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            ViewPager pager = binding.pager;
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        IntroPagerAdapter adapter = new IntroPagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                updateButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        binding.skipButton.setOnClickListener(view -> {
            GoogleAnalyticsManager.INSTANCE.trackOnboardingSkip();
            complete();
        });
        // Set at the end of onCreate; updateIndicator reads it whenever a page is selected.
        indicators = new ImageView[]{binding.indicator1, binding.indicator2, binding.indicator3};
    }

    public final class IntroPagerAdapter extends FragmentStatePagerAdapter {

        public IntroPagerAdapter(FragmentManager fm) {
            // Mode 1 resumes only the current page's fragment, so a fragment's onResume runs when
            // its page becomes visible.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            // Three pages, matching the three indicators and the position-2 check in
            // updateButtons.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // Passing 3 as the page count makes position 2 the page with the done button.
            return IntroPageFragment.Companion.newInstance(dependency, position, 3);
        }
    }
}
