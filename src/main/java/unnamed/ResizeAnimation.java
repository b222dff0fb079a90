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
        this.startSize = type == Dimension.WIDTH ? view.getLayoutParams().width : view.getLayoutParams().height;
        setDuration(duration);
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float f, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "");
        int startSize = this.startSize;
        int i = startSize + ((int) ((this.targetSize - startSize) * f));
        Dimension dimension = this.dimension;
        if (dimension == Dimension.WIDTH) {
            this.view.getLayoutParams().width = i;
        } else if (dimension == Dimension.HEIGHT) {
            this.view.getLayoutParams().height = i;
        }
        this.view.requestLayout();
    }
}
