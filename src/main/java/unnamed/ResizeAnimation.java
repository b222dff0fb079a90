package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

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
        Checks.checkParameterNotNull(view, "view");
        Checks.checkParameterNotNull(type, "type");
        this.targetSize = targetSize;
        this.view = view;
        this.dimension = type;
        this.startSize = type == Dimension.WIDTH ? view.getLayoutParams().width : view.getLayoutParams().height;
        setDuration(duration);
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float f, Transformation t) {
        Checks.checkParameterNotNull(t, "");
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
