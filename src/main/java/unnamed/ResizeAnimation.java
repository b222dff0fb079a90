/*
 * Animates one layout dimension of a view from its layout-param size to a target size. On each
 * frame it writes the interpolated size back and requests layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import kotlin.jvm.internal.Intrinsics;

public final class ResizeAnimation extends Animation {
    public final Dimension dimension;
    public final int startSize;
    public final int targetSize;
    public final View view;

    public enum Dimension {
        WIDTH,
        HEIGHT
    }

    public ResizeAnimation(int targetSize, View view, Dimension type, long duration) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(type, "type");
        this.targetSize = targetSize;
        this.view = view;
        this.dimension = type;
        // The start size is read once, here, so any size change made before the animation runs is
        // not picked up.
        this.startSize = type == Dimension.WIDTH ? view.getLayoutParams().width : view.getLayoutParams().height;
        setDuration(duration);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "");
        // Linear blend from start to target: going from 100 to 300 at time 0.25 gives 100 + 50 =
        // 150. The int cast truncates toward zero.
        int size = this.startSize + ((int) ((this.targetSize - this.startSize) * interpolatedTime));
        if (this.dimension == Dimension.WIDTH) {
            this.view.getLayoutParams().width = size;
        } else if (this.dimension == Dimension.HEIGHT) {
            this.view.getLayoutParams().height = size;
        }
        this.view.requestLayout();
    }
}
