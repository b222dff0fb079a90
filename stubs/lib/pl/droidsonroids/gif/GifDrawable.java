// Stand-in for android-gif-drawable (pl.droidsonroids.gif, removed from the build: its native
// decoder can't load on the JVM): GifDrawable. It shows the GIF's first frame (decoded by
// BitmapFactory; nothing when that fails) and "plays" by the clock: each loop lasts the sum of the
// GIF's frame delays, after each the animation listeners hear of it, and it stops after the loop
// count (the file's NETSCAPE2.0 count, or setLoopCount; 0 plays forever).
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Runnable loopEnd = this::onLoopEnd;
    private final int duration;
    private Bitmap frame;
    private int loopCount;
    private int loopsPlayed;
    private boolean running;

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        this(read(assets.open(assetName)));
    }

    public GifDrawable(byte[] bytes) {
        // Only this first frame is ever drawn, whereas the library decodes and shows every frame.
        // Bytes that BitmapFactory can't decode leave frame null, so nothing is drawn and the
        // intrinsic size is -1, where the library's constructor throws on data it can't read.
        frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int delays = 0;
        for (int i = 0; i + 5 < bytes.length; i++) {
            if (bytes[i] == 0x21 && bytes[i + 1] == (byte) 0xF9 && bytes[i + 2] == 4) {
                delays += ((bytes[i + 4] & 0xFF) | (bytes[i + 5] & 0xFF) << 8) * 10;
            } else if (bytes[i] == 0x21 && bytes[i + 1] == (byte) 0xFF && i + 17 < bytes.length
                    && new String(bytes, i + 3, 11).equals("NETSCAPE2.0")) {
                loopCount = (bytes[i + 16] & 0xFF) | (bytes[i + 17] & 0xFF) << 8;
            }
        }
        duration = delays > 0 ? delays : 1000;
        start();
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private void onLoopEnd() {
        int loop = loopsPlayed++;
        boolean last = loopCount != 0 && loopsPlayed >= loopCount;
        if (last) {
            running = false;
        } else {
            handler.postDelayed(loopEnd, duration);
        }
        for (AnimationListener listener : listeners) {
            listener.onAnimationCompleted(loop);
        }
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Plays again from the first loop. */
    public void reset() {
        stop();
        loopsPlayed = 0;
        start();
    }

    /** Stops for good and lets the frame go. */
    public void recycle() {
        stop();
        frame = null;
    }

    @Override
    public void start() {
        if (!running && (loopCount == 0 || loopsPlayed < loopCount)) {
            running = true;
            handler.postDelayed(loopEnd, duration);
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(loopEnd);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frame == null ? -1 : frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame == null ? -1 : frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
