// Stand-in for SwipeLayout (com.zerobranch.layout, a JitPack library not served here): a
// FrameLayout whose drag view (its last child, drawn on top) slides sideways to reveal the action
// views under it. A drag past half the right view's width opens it; a shorter one closes.
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    public interface SwipeActionsListener {
        void onOpen(int direction, boolean isContinuous);

        void onClose();
    }

    private final int touchSlop;
    private SwipeActionsListener listener;
    private float downX;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    /**
     * The library's XML attributes that pick the dragged and revealed children and the swipe
     * directions are not read here: attrs reach only FrameLayout, and the drag view is always the
     * last child.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View dragView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** The width the drag view may travel left: the right action view's, else a third of this layout. */
    private int openDistance() {
        View right = getChildCount() > 1 ? getChildAt(0) : null;
        return right != null && right.getWidth() > 0 ? right.getWidth() : getWidth() / 3;
    }

    public void setOnActionsListener(SwipeActionsListener listener) {
        this.listener = listener;
    }

    public boolean isClosed() {
        View drag = dragView();
        return drag == null || drag.getTranslationX() == 0f;
    }

    public void close() {
        moveTo(0f);
        if (listener != null) {
            listener.onClose();
        }
    }

    /** Swipes the drag view to the left, revealing the right view. */
    public void openRight() {
        moveTo(-openDistance());
        if (listener != null) {
            listener.onOpen(LEFT, false);
        }
    }

    private void moveTo(float translation) {
        View drag = dragView();
        if (drag != null) {
            drag.animate().translationX(translation).setDuration(200).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (dragView() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = dragView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = Math.abs(event.getX() - downX) > touchSlop;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View drag = dragView();
        if (drag == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = drag.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamping between minus openDistance and 0 allows only a leftward drag toward the
                // right view, while the library can also swipe rightward to reveal a left view.
                float translation = Math.max(-openDistance(), Math.min(0f, startTranslation + event.getX() - downX));
                drag.setTranslationX(translation);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (-drag.getTranslationX() > openDistance() / 2f) {
                    openRight();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
