package com.cylavo.geego;

import android.app.Activity;

import com.cylavo.geego.mvp.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start, with Robolectric as the host: starts the stand-in server, launches the launcher
 * activity pointed at it, follows the screens the app opens until it settles, prints each with its
 * texts and saves the last one as target/start-screen.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            Activity screen = driver.launch(StartActivity.class);
            print(screen);
            for (int idle = 0; idle < 30; idle++) {
                driver.settle(200);
                Activity next = driver.followNext();
                if (next != null) {
                    screen = next;
                    print(screen);
                    idle = 0;
                }
            }
            AppDriver.savePng(screen, new File("target/start-screen.png"));
            System.out.println("saved target/start-screen.png");
        } finally {
            driver.stop();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName() + ": " + AppDriver.visibleTexts(screen));
    }
}
