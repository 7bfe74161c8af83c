package com.velrora.rasoiniranione;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens as the app starts them, and reads and taps their list rows as a user does. */
class Screens {

    /** Builds and shows the activity that the intent names, with that intent. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the given one started last. */
    static Activity next(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The screen that the launcher starts: the manifest's launcher activity. */
    static Activity launcher() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The launcher's start, then Next on the entry screen: the home screen. */
    static Activity home() throws ClassNotFoundException {
        Activity login = launcher();
        login.findViewById(R.id.btn_next).performClick();
        return next(login);
    }

    static ListView list(Activity screen) {
        return screen.findViewById(R.id.lv_tittles);
    }

    /** Row i of the screen's list, laid out by the screen's own adapter. */
    static View row(Activity screen, int i) {
        ListView list = list(screen);
        return list.getAdapter().getView(i, null, list);
    }

    static void tap(Activity screen, int i) {
        row(screen, i).findViewById(R.id.inner_main_frame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that a view shows, in order, leaving out hidden and empty ones. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
