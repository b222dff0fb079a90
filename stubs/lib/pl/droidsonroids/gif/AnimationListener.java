// Stand-in for android-gif-drawable (pl.droidsonroids.gif, removed from the build: its native
// decoder can't load on the JVM): AnimationListener, told when a loop of the animation ends.
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
