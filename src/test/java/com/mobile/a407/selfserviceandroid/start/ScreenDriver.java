package com.mobile.a407.selfserviceandroid.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.navigation.NavigationView;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Does the device's part for the app under Robolectric: starts the activities the app starts, hands
 * results back, taps, types, presses back, and shows the screen as text.
 */
public final class ScreenDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> forResult = new ArrayDeque<>();
    private final Deque<Intent> started = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the app handed to other apps (choosers, viewers), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    public ScreenDriver launch(Intent intent) {
        // A device has an id of its own, which the sign-in sends along.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c0a1b2e4f6071");
        // Each test has an app of its own: statics made for the last one's are dropped (FileProvider's
        // folders, the location client bound to its location service, a survey timer it armed, the
        // roadside request's poll timers).
        forget(FileProvider.class.getName(), "sCache");
        forget("com.mobile.a407.selfserviceandroid.location.LocationManager", "fusedLocationClient");
        forget("com.mobile.a407.selfserviceandroid.location.LocationManager", "settingsClient");
        forget("com.mobile.a407.selfserviceandroid.getfeedback.SurveyManager", "surveyTimer");
        for (String timer : new String[]{"updateTimer", "updateVehicleLocationTimer", "timeoutTimer"}) {
            forget("com.mobile.a407.selfserviceandroid.roadside.RoadsideAssistanceManager", timer);
        }
        start(intent, false);
        return settle(500);
    }

    private static void forget(String owner, String name) {
        try {
            Field field = Class.forName(owner).getDeclaredField(name);
            field.setAccessible(true);
            if (field.get(null) instanceof Map) {
                ((Map<?, ?>) field.get(null)).clear();
            } else {
                if (field.get(null) instanceof Timer) {
                    ((Timer) field.get(null)).cancel();
                }
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends every activity started, as leaving the app would; their event-bus subscriptions end with them. */
    public void close() {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Lets the main looper and the app's background work run for about {@code millis}; the
     * looper's clock moves on with the time that passes.
     */
    public ScreenDriver settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        return this;
    }

    /** Taps the view with this id name, or else the first shown view with this text. */
    public ScreenDriver tap(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            throw new AssertionError("nothing to tap: " + idOrText + "\n" + screen());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle(300);
    }

    /**
     * Follows the text view's link to {@code href} through the view's own link handler, as a tap on it
     * does (legacy graphics can't place a touch on a link's words).
     */
    public ScreenDriver tapLink(String id, String href) {
        TextView view = (TextView) find(id);
        Spanned text = (Spanned) view.getText();
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            if (link.getURL().equals(href)) {
                try {
                    Method click = BetterLinkMovementMethod.class.getDeclaredMethod("dispatchUrlClick", TextView.class, ClickableSpan.class);
                    click.setAccessible(true);
                    click.invoke(view.getMovementMethod(), view, link);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                return settle(500);
            }
        }
        throw new AssertionError("no link to " + href + " in " + id + "\n" + screen());
    }

    public ScreenDriver type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            throw new AssertionError("no text field: " + id + "\n" + screen());
        }
        ((EditText) view).setText(text);
        return settle(100);
    }

    public ScreenDriver back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        return settle(300);
    }

    /** Turns the device: the top activity is saved, destroyed and made again from its saved state. */
    public ScreenDriver rotate() {
        stack.peek().recreate();
        return settle(500);
    }

    /** Goes to the home screen (the top activity stopped, its state saved) for {@code millis}, then back. */
    public ScreenDriver awayFor(long millis) {
        stack.peek().pause().saveInstanceState(new android.os.Bundle()).stop();
        settle(millis);
        stack.peek().restart().start().resume();
        return settle(300);
    }

    /** Picks the navigation drawer's item with this title. */
    public ScreenDriver drawer(String title) {
        NavigationView nav = first(current().getWindow().getDecorView(), NavigationView.class);
        Menu menu = nav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                menu.performIdentifierAction(item.getItemId(), 0);
                return settle(300);
            }
        }
        throw new AssertionError("no drawer item: " + title);
    }

    public View find(String idOrText) {
        for (View root : roots()) {
            int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
            View view = id != 0 ? root.findViewById(id) : null;
            if (view != null && view.isShown()) {
                return view;
            }
            view = withText(root, idOrText);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The shown views that have an id or a text, one a line: id, class, text. */
    public String screen() {
        StringBuilder out = new StringBuilder("== ").append(current().getClass().getSimpleName()).append('\n');
        for (View root : roots()) {
            dump(root, 1, out);
        }
        return out.toString();
    }

    /** Saves the screen as a PNG; false where the graphics can't draw here. */
    public boolean png(File file) {
        try {
            View root = current().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            return false;
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private void start(Intent intent, boolean result) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity " + intent.getComponent(), e);
        }
        // A singleTask activity that is running comes back to the top and gets the intent in onNewIntent.
        ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
        for (ActivityController<? extends Activity> task : stack) {
            if (info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && task.get().getClass() == cls) {
                boolean covered = stack.peek() != task;
                while (stack.peek() != task) {
                    stack.pop().pause().stop().destroy();
                    forResult.pop();
                }
                task.newIntent(intent);
                if (covered) {
                    task.restart().start().resume();
                }
                return;
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().pause().stop().destroy();
            }
            forResult.clear();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        forResult.push(result ? intent : new Intent());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private void follow() {
        for (boolean moved = true; moved; ) {
            moved = false;
            // Robolectric hands the newest start first; the device starts them in order.
            Deque<Intent> newest = new ArrayDeque<>();
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                newest.push(i);
            }
            started.addAll(newest);
            Intent next = started.poll();
            if (next != null && next.getComponent() != null) {
                start(next, current() != null && shadowOf(current()).getNextStartedActivityForResult() != null);
                moved = true;
            } else if (next != null) {
                outside.add(next);
                moved = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                Intent request = forResult.pop();
                Activity finished = done.get();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    if (request.getComponent() != null) {
                        shadowOf(stack.peek().get()).receiveResult(request,
                                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    stack.peek().restart().start().resume();
                }
                moved = true;
            }
        }
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (view instanceof EditText && (text == null || text.length() == 0)) {
            text = "(" + ((EditText) view).getHint() + ")";
        }
        if (id != null || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ')
                    .append(view.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
