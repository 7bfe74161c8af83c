package com.velrora.rasoiniranione;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does, with Robolectric as the host, and goes through it as a user:
 * Next, the category row -Dcategory (0 when not given), then the dish row -Ddish (0 when not given).
 * Prints each screen's texts and list rows. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        Activity screen = Screens.launcher();
        show(screen);
        screen.findViewById(R.id.btn_next).performClick();
        screen = Screens.next(screen);
        show(screen);
        Screens.tap(screen, Integer.getInteger("category", 0));
        screen = Screens.next(screen);
        show(screen);
        Screens.tap(screen, Integer.getInteger("dish", 0));
        show(Screens.next(screen));
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getTitle() + ": " + screen.getClass().getSimpleName() + " "
                + Screens.texts(screen.getWindow().getDecorView()));
        ListView list = Screens.list(screen);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            System.out.println("==   " + i + ": " + String.join(" | ", Screens.texts(Screens.row(screen, i))));
        }
    }
}
