/*
 * Loads every compiled ViewBinding class found in the build output and calls its static
 * inflate(LayoutInflater), each time with a fresh inflater. Failures are gathered as "SimpleName:
 * cause" and compared with an empty list at the end, so one run reports every failing layout. Two
 * bindings are skipped while the fragment classes their layouts host aren't compiled.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.mobile.a407.selfserviceandroid.R;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every compiled binding inflates its layout: a view missing from it or of another type fails. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A path relative to the working directory. File.list returns null if the folder doesn't
        // exist, and the assertion below turns that into a failure.
        String[] names = new File("target/classes/com/mobile/a407/selfserviceandroid/databinding").list();
        assertTrue(names != null && names.length > 0);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Keeps only top-level binding classes: nested ones such as X$1.class don't end with
            // Binding.class.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName(BindingLayoutsTest.class.getPackage().getName() + "."
                    + name.substring(0, name.length() - ".class".length()));
            if (!ViewBinding.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())
                    || type == ActivityMainBinding.class && !compiled("roadside.RsaHeaderFragment")
                    || type == FragmentTollCalculatorBinding.class && !compiled("tollcalculator.AlertCarAnimationFragment")) {
                // the fragments these layouts host are left out of the build until they compile
                continue;
            }
            try {
                // inflate is static, so the invoke target is null.
                type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater());
            } catch (Exception e) {
                // Method.invoke wraps what inflate threw in an InvocationTargetException, so the
                // cause is the layout's own error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }

    /** A fresh created FragmentActivity for each layout, so that its <fragment> tags (the map) inflate. */
    private static LayoutInflater inflater() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before create, so the views inflate against the app theme.
        controller.get().setTheme(R.style.AppTheme);
        return controller.create().get().getLayoutInflater();
    }

    private static boolean compiled(String name) {
        // For example, "roadside.RsaHeaderFragment" checks for
        // target/classes/…/roadside/RsaHeaderFragment.class.
        return new File("target/classes/com/mobile/a407/selfserviceandroid/" + name.replace('.', '/') + ".class").exists();
    }
}
