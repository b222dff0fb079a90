/*
 * Shows one page of a two-page animated guide: the page number comes in through the fragment
 * arguments, and it picks a GIF asset, a header and a body text from parallel arrays. onCreate
 * fills the arrays and loads the GIF once, so the animation outlives view recreation. Each new
 * view only binds the already loaded drawable and the texts. onResume restarts the one-shot
 * animation, and onDestroy recycles it.
 */
package com.mobile.a407.selfserviceandroid.trips;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.databinding.FragmentTripNoteGuideBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import pl.droidsonroids.gif.GifDrawable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
@StabilityInferred(parameters = 0)
public final class TripNoteGuideFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private static final String ARG_INDEX = "index";
    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds a value only while a view
     * exists.
     */
    private FragmentTripNoteGuideBinding _binding;
    /**
     * Created in onCreate and recycled in onDestroy, so a recreated view reuses the same decoded
     * animation.
     */
    private GifDrawable gifDrawable;
    private String[] mainImages;
    private String[] headers;
    private String[] details;
    /**
     * Stays 0 when no arguments are set; any value other than 0 or 1 makes the array lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    private int index;

    /**
     * Throws a NullPointerException when called outside the onCreateView to onDestroyView window,
     * rather than returning null.
     */
    private final FragmentTripNoteGuideBinding getBinding() {
        FragmentTripNoteGuideBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * The three arrays are parallel: entry i of each belongs to page i, so adding a page means
     * extending all three together.
     */
    private final void initPageData() {
        this.mainImages = new String[]{"anm_trip_tags.gif", "anm_add_note.gif"};
        this.headers = (new String[]{"Tag trips with a tap", "Add notes to trips"});
        this.details = (new String[]{"Tag your business trips to make\nmonthly expensing a snap.", "Make expense reports clear and easy\nwith notes."});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                this.index = arguments.getInt("index");
            }
            // Must run before the GIF lookup below and before onViewCreated, which both read these
            // arrays.
            this.initPageData();
            if (this.gifDrawable == null) {
                AssetManager assets = this.requireContext().getAssets();
                String[] mainImages = this.mainImages;
                if (mainImages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainImages");
                }

                // For example, index 1 loads "anm_add_note.gif" from the app's assets folder.
                String imageName = mainImages[this.index];
                this.gifDrawable = new GifDrawable(assets, imageName);
                // Plays the animation a single time; onResume rewinds it so it plays again each
                // time the page returns.
                this.gifDrawable.setLoopCount(1);
            }
        } catch (Throwable throwable) {
            // The GifDrawable asset constructor declares IOException, and this passes it or any
            // other failure up unchanged without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentTripNoteGuideBinding binding = FragmentTripNoteGuideBinding.inflate(inflater, container, false);
        this._binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GifDrawable gifDrawable = this.gifDrawable;
        if (gifDrawable != null) {
            // Frees the native bitmap memory held by the drawable; it is nulled afterwards so
            // nothing reuses the recycled object.
            gifDrawable.recycle();
        }

        this.gifDrawable = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        GifDrawable gifDrawable = this.gifDrawable;
        if (gifDrawable != null) {
            // Rewinds to the first frame and plays again, so a page swiped back into view shows
            // its animation from the start.
            gifDrawable.reset();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreate having already built the drawable, because a fragment's onCreate runs
        // before its view callbacks.
        this.getBinding().imageContainerView.setImageDrawable(this.gifDrawable);
        String[] headers = this.headers;
        if (headers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headers");
        }
        this.getBinding().header.setText(headers[this.index]);
        String[] details = this.details;
        if (details == null) {
            Intrinsics.throwUninitializedPropertyAccessException("details");
        }
        this.getBinding().body.setText(details[this.index]);
    }

    public static final TripNoteGuideFragment newInstance(int index) {
        return Companion.newInstance(index);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable leaves as is, and the
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The index goes into the arguments Bundle instead of a field so that it survives the
         * fragment being recreated by the system.
         */
        public final TripNoteGuideFragment newInstance(int index) {
            TripNoteGuideFragment fragment = new TripNoteGuideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
