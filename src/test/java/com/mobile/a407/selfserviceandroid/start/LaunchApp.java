package com.mobile.a407.selfserviceandroid.start;

import android.content.ComponentName;
import android.content.Intent;

import com.mobile.a407.selfserviceandroid.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInServer;

/**
 * The start: runs the stand-in server, launches the app from its launcher activity in Robolectric,
 * and follows a step file (-Dsteps=FILE, default start/steps.txt), printing each screen as text and
 * saving it as target/start/NN.png where the graphics can draw. Steps, one a line:
 * {@code tap ID_OR_TEXT}, {@code type ID TEXT}, {@code back}, {@code drawer TITLE}, {@code wait MILLIS};
 * a line starting with # is a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void run() throws Exception {
        StandInServer server = new StandInServer();
        server.start(URI.create(BuildConfig.SERVER_URL).getPort());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), BuildConfig.APPLICATION_ID + ".MainActivity"));
            ScreenDriver driver = new ScreenDriver().launch(launcher);
            int n = 0;
            show(driver, n++, "launch");
            for (String line : Files.readAllLines(Paths.get(System.getProperty("steps", "start/steps.txt")))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] step = line.split(" ", 2);
                String arg = step.length > 1 ? step[1] : "";
                switch (step[0]) {
                    case "tap": driver.tap(arg); break;
                    case "type": driver.type(arg.split(" ", 2)[0], arg.split(" ", 2)[1]); break;
                    case "back": driver.back(); break;
                    case "drawer": driver.drawer(arg); break;
                    case "wait": driver.settle(Long.parseLong(arg)); break;
                    default: throw new IllegalArgumentException("unknown step: " + line);
                }
                show(driver, n++, line);
            }
        } finally {
            server.stop();
        }
    }

    private static void show(ScreenDriver driver, int n, String step) {
        System.out.println("\n### " + n + ": " + step);
        System.out.print(driver.screen());
        File png = new File(String.format("target/start/%02d.png", n));
        if (driver.png(png)) {
            System.out.println("(saved " + png + ")");
        }
    }
}
