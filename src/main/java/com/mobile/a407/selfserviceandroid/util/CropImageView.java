/*
 * Scales the drawable to cover the padded content area and uses two offsets, each from 0 to 1, to
 * choose which part of the overflow is shown. applyCropOffset reads the offsets, builds a source
 * rectangle in drawable pixels and maps it onto the content bounds through the image matrix. Size
 * changes and setCropOffset both rerun it, and setCropOffset validates and stores new offsets
 * first.
 */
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

    public static final Companion Companion = new Companion(null);

    private static final float DEFAULT_HORIZONTAL_OFFSET = 0.5f;
    private static final float DEFAULT_VERTICAL_OFFSET = 0.5f;

    /**
     * Share of the horizontal overflow skipped on the left: 0 shows the left edge and 1 the right
     * edge, and the vertical field works the same way.
     */
    private float mHorizontalOffsetPercent = DEFAULT_HORIZONTAL_OFFSET;
    private float mVerticalOffsetPercent = DEFAULT_VERTICAL_OFFSET;

    public CropImageView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Kotlin default-argument constructor: mask value 2 replaces attributeSet with null, and mask
     * value 4 replaces defStyleAttr with 0.
     */
    public CropImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CropImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CropImageView(Context context, AttributeSet attributeSet, @AttrRes int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Only the MATRIX scale type makes the view draw with the matrix that applyCropOffset
        // sets, because other types compute their own.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    private final void applyCropOffset() {
        Matrix imageMatrix = getImageMatrix();
        int viewWidth = (getWidth() - getPaddingStart()) - getPaddingEnd();
        int viewHeight = (getHeight() - getPaddingTop()) - getPaddingBottom();
        Drawable drawable = getDrawable();
        int drawableWidth = drawable != null ? getDrawable().getIntrinsicWidth() : 0;
        int drawableHeight = drawable != null ? getDrawable().getIntrinsicHeight() : 0;
        float viewWidthF = (float) viewWidth;
        float viewHeightF = (float) viewHeight;
        // Scale so the image fills the view on both axes
        float scale = drawableWidth * viewHeight > drawableHeight * viewWidth ? viewHeightF / drawableHeight : viewWidthF / drawableWidth;
        // Visible region in drawable pixels, which is 200x200 in the example above.
        float cropWidth = viewWidthF / scale;
        float cropHeight = viewHeightF / scale;
        // Offset times overflow: with 0.5, cropLeft = 0.5 * (400 - 200) = 100, so pixels 100 to
        // 300 are shown, while the axis without overflow gets 0.
        float cropLeft = mHorizontalOffsetPercent * (((float) drawableWidth) - cropWidth);
        float cropTop = mVerticalOffsetPercent * (((float) drawableHeight) - cropHeight);
        // The source and destination rectangles share the same aspect ratio, so FILL scales both
        // axes equally and the image is not distorted.
        imageMatrix.setRectToRect(new RectF(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight), new RectF(0.0f, 0.0f, viewWidthF, viewHeightF), Matrix.ScaleToFit.FILL);
        // Passing the matrix back is what makes the view apply it and redraw.
        setImageMatrix(imageMatrix);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The crop depends on the view's size, so it is recomputed after every size change.
        applyCropOffset();
    }

    public final void setCropOffset(float horizontalOffsetPercent, float verticalOffsetPercent) {
        // Each offset must lie between 0 and 1 inclusive, and a value outside that range throws
        // before either field changes.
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
