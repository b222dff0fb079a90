/*
 * Shows an animated GIF logo, then hands control to the next screen. On creation it inflates the
 * layout and loads the GIF from the app assets into the image view. When an animation loop
 * completes, it runs the finish action from its dependency and then closes itself. The GIF's
 * native resources are released in onDestroy.
 */
package com.mobile.a407.selfserviceandroid.onboarding.splash_screen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.databinding.ActivitySplashScreenBinding;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

import pl.droidsonroids.gif.GifDrawable;

@StabilityInferred(parameters = 0)
@SuppressLint("CustomSplashScreen")
public final class SplashScreenActivity extends BaseActivity {
   public static final int $stable = 8;

   private final SplashScreenDependency dependency;

   private ActivitySplashScreenBinding binding;
   private GifDrawable gifDrawable;

   public SplashScreenActivity() {
      // Fetched while the activity is constructed, before onCreate. The locator builds a new
      // dependency on every call, so no instance is shared between activities.
      this.dependency = SplashScreenDependencyLocator.INSTANCE.getDependency();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      try {
         super.onCreate(savedInstanceState);
         ActivitySplashScreenBinding inflated = ActivitySplashScreenBinding.inflate(this.getLayoutInflater());
         this.binding = inflated;

         this.setContentView(inflated.getRoot());
         // Loads the GIF by file name from the APK assets. A missing or unreadable file throws
         // IOException, which the catch below passes on.
         this.gifDrawable = new GifDrawable(this.getAssets(), "anm_splash_logo_mark_3x.gif");

         ImageView imageContainerView = this.binding.imageContainerView;
         imageContainerView.setImageDrawable(this.gifDrawable);

         // Hands off to the next screen from the GIF listener
         this.gifDrawable.addAnimationListener(loopNumber -> {
            // Runs the next-screen action first, then finishes, so the splash screen does not stay
            // on the back stack.
            dependency.getOnFinish().invoke(SplashScreenActivity.this);
            finish();
         });
      } catch (Throwable thrown) {
         // The GIF decoder throws a checked IOException; it is rethrown unchanged
         throw rethrow(thrown);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // recycle releases the decoder's native memory. The drawable must not be drawn after this.
      this.gifDrawable.recycle();
   }

   /**
    * The cast to T is erased and never checked at runtime, so a checked exception escapes without
    * a throws clause. The RuntimeException return type lets callers write "throw rethrow(...)".
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
