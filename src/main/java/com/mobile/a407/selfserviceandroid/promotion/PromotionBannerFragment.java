/*
 * Shows a promotion banner with a title, a description, link text and an image picked by the
 * customer's status, and reports taps to a listener with the promotion id. The model is kept both
 * in a field and as a serialized argument. The view binding exists only between onCreateView and
 * onDestroyView. Order matters: onCreate restores any missing model and listener, onCreateView
 * creates the binding, and onViewCreated fills the views and attaches the click handler.
 */
package com.mobile.a407.selfserviceandroid.promotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.FragmentPromotionBannerBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * model and listener are set through newInstance. A fragment the system recreates reads its model
 * from its arguments and takes the hosting fragment as its listener.
 */
@StabilityInferred(parameters = 0)
public final class PromotionBannerFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * Non-null only from onCreateView until onDestroyView; getBinding enforces this, so any view
     * access outside that window throws.
     */
    private FragmentPromotionBannerBinding _binding;

    /**
     * Not written to the arguments; after recreation it is the parent fragment, or null if there
     * is none, in which case a tap throws.
     */
    private PromotionBannerListener listener;

    private PromotionBannerModel model;

    /**
     * Body of the frame's click handler. It throws UninitializedPropertyAccessException if
     * listener or model was never set; otherwise it passes only the promotion id to the listener.
     */
    private static final void onViewCreated$lambda$0(PromotionBannerFragment promotionBannerFragment, View view) {
        PromotionBannerListener promotionBannerListener = promotionBannerFragment.listener;
        PromotionBannerModel promotionBannerModel = null;
        if (promotionBannerListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            promotionBannerListener = null;
        }
        PromotionBannerModel promotionBannerModel2 = promotionBannerFragment.model;
        if (promotionBannerModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        } else {
            promotionBannerModel = promotionBannerModel2;
        }
        promotionBannerListener.onPressedPromotionBanner(promotionBannerModel.getPromotionId());
    }

    /**
     * Throws NullPointerException rather than returning null when used outside the binding's
     * lifetime.
     */
    private final FragmentPromotionBannerBinding getBinding() {
        FragmentPromotionBannerBinding fragmentPromotionBannerBinding = this._binding;
        Intrinsics.checkNotNull(fragmentPromotionBannerBinding);
        return fragmentPromotionBannerBinding;
    }

    public static final PromotionBannerFragment newInstance(PromotionBannerModel promotionBannerModel, PromotionBannerListener promotionBannerListener) {
        return Companion.newInstance(promotionBannerModel, promotionBannerListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null model means newInstance already filled both fields, so skipping this keeps
        // the listener passed there instead of replacing it with the parent fragment.
        if (this.model == null) {
            // requireArguments throws if no arguments bundle was set, and the key must match the
            // "model" key written in newInstance.
            this.model = (PromotionBannerModel) requireArguments().getSerializable("model");
            // The parent fragment must implement PromotionBannerListener, or this cast throws
            // ClassCastException.
            this.listener = (PromotionBannerListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentPromotionBannerBinding fragmentPromotionBannerBindingInflate = FragmentPromotionBannerBinding.inflate(inflater, container, false);
        this._binding = fragmentPromotionBannerBindingInflate;
        if (fragmentPromotionBannerBindingInflate != null) {
            return fragmentPromotionBannerBindingInflate.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the old view hierarchy be collected while the fragment itself
        // may live on, for example on the back stack.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextView titleView = getBinding().title;
        PromotionBannerModel promotionBannerModel = this.model;
        if (promotionBannerModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            promotionBannerModel = null;
        }
        titleView.setText(promotionBannerModel.getTitle());
        TextView descriptionView = getBinding().description;
        PromotionBannerModel promotionBannerModel2 = this.model;
        if (promotionBannerModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            promotionBannerModel2 = null;
        }
        descriptionView.setText(promotionBannerModel2.getDescription());
        TextView linkTextView = getBinding().linkText;
        PromotionBannerModel promotionBannerModel3 = this.model;
        if (promotionBannerModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            promotionBannerModel3 = null;
        }
        linkTextView.setText(promotionBannerModel3.getLinkText());
        PromotionBannerModel promotionBannerModel4 = this.model;
        if (promotionBannerModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            promotionBannerModel4 = null;
        }
        // Eligible shows the sign-up image; any other status, Enrolled included, shows the party
        // popper image.
        if (promotionBannerModel4.getCustomerStatus() == PromotionCustomerStatus.Eligible) {
            getBinding().presentImage.setImageResource(R.drawable.signup_now_present);
        } else {
            getBinding().presentImage.setImageResource(R.drawable.congrats_party_popper);
        }
        // The whole frame is the tap target, not just the link text.
        getBinding().frameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                PromotionBannerFragment.onViewCreated$lambda$0(PromotionBannerFragment.this, clickedView);
            }
        });
    }

    /**
     * When the system restores the banner, its parent fragment must implement this interface,
     * because onCreate casts the parent to this type.
     */
    public interface PromotionBannerListener {
        void onPressedPromotionBanner(String promotionId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The listener is set only on the instance, so it can be any object, while the model is
         * also stored under "model" as a Serializable argument so onCreate can restore it in a
         * recreated instance.
         */
        public final PromotionBannerFragment newInstance(PromotionBannerModel model, PromotionBannerListener listener) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(listener, "listener");
            PromotionBannerFragment promotionBannerFragment = new PromotionBannerFragment();
            promotionBannerFragment.model = model;
            promotionBannerFragment.listener = listener;
            Bundle arguments = new Bundle();
            arguments.putSerializable("model", model);
            promotionBannerFragment.setArguments(arguments);
            return promotionBannerFragment;
        }
    }
}
