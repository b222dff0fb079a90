package com.mobile.a407.selfserviceandroid.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Crops images from center by default. Can be changed by offset. Ignores all postScale or postTranslate operations.
 * <p>
 * The image matrix is recomputed whenever the view's size changes.
 */
@StabilityInferred(parameters = 0)
public final class CropImageView extends AppCompatImageView {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private static final float DEFAULT_HORIZONTAL_OFFSET = 0.5f;
    private static final float DEFAULT_VERTICAL_OFFSET = 0.5f;

    /**
     * Share of the image's extra width to skip on the left: 0.0 shows the left edge, 1.0 the right
     * edge, 0.5 the center. The vertical offset works the same way from the top.
     */
    private float mHorizontalOffsetPercent = DEFAULT_HORIZONTAL_OFFSET;
    private float mVerticalOffsetPercent = DEFAULT_VERTICAL_OFFSET;

    public CropImageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CropImageView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public CropImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CropImageView(Context context, AttributeSet attributeSet, @AttrRes int i) {
        super(context, attributeSet, i);
        // With MATRIX, the view draws through the matrix set in applyCropOffset instead of fitting
        // the image itself.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Maps a window of the drawable, in drawable pixels and with the view's proportions, onto the
     * padded content area.
     */
    private final void applyCropOffset() {
        Matrix imageMatrix = getImageMatrix();
        int width = (getWidth() - getPaddingStart()) - getPaddingEnd();
        int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
        Drawable drawable = getDrawable();
        int width2 = drawable != null ? getDrawable().getIntrinsicWidth() : 0;
        int height2 = drawable != null ? getDrawable().getIntrinsicHeight() : 0;
        float f = (float) width;
        float f2 = (float) height;
        // Scale so the image fills the view on both axes
        float scale = width2 * height > height2 * width ? f2 / height2 : f / width2;
        float f3 = f / scale;
        float f4 = f2 / scale;
        float f5 = mHorizontalOffsetPercent * (((float) width2) - f3);
        float f6 = mVerticalOffsetPercent * (((float) height2) - f4);
        // FILL does not distort, since the source rect already has the destination's proportions.
        imageMatrix.setRectToRect(new RectF(f5, f6, f5 + f3, f6 + f4), new RectF(0.0f, 0.0f, f, f2), Matrix.ScaleToFit.FILL);
        setImageMatrix(imageMatrix);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        applyCropOffset();
    }

    public final void setCropOffset(float horizontalOffsetPercent, float verticalOffsetPercent) {
        if (horizontalOffsetPercent < 0.0f || verticalOffsetPercent < 0.0f || horizontalOffsetPercent > 1.0f || verticalOffsetPercent > 1.0f) {
            throw new IllegalArgumentException("Offset values must be a float between 0.0 and 1.0".toString());
        }
        mHorizontalOffsetPercent = horizontalOffsetPercent;
        mVerticalOffsetPercent = verticalOffsetPercent;
        applyCropOffset();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
