/*
 * Runs the whole path through the app: entry, home, dishes and recipe. Each test builds its own
 * chain, because Screens.next starts whichever intent the previous screen sent last. The helpers
 * pick rows by index, so the expected names, counts and ids come from the bundled JSON assets.
 * Tests with bad input skip the taps and start a screen directly with a hand-written "data" extra.
 */
package com.velrora.rasoiniranione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.C;

/** Each screen run through the app's own code, started as the app starts it, behind ActivityLogin. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Taps row `category` on the home list and starts what that tap sent, so the dishes screen
     * gets the real extras.
     */
    private static Activity dishes(int category) throws Exception {
        Activity home = Screens.home();
        Screens.tap(home, category);
        return Screens.next(home);
    }

    /**
     * Builds on dishes(), so a recipe is two taps deep: `category` on home, then `dish` on the
     * dishes list.
     */
    private static Activity recipe(int category, int dish) throws Exception {
        Activity dishes = dishes(category);
        Screens.tap(dishes, dish);
        return Screens.next(dishes);
    }

    /** Starts a screen with a "data" extra that the app's assets don't hold. */
    private static Activity withData(Class<? extends Activity> screen, String data) throws Exception {
        // The home screen is built and dropped so that the entry and home screens have done their
        // work on the shared C instance first.
        Screens.home();
        return Screens.start(new Intent().setClassName("com.velrora.rasoiniranione", screen.getName())
                .putExtra("data", data));
    }

    @Test
    public void nextOnEntryOpensHomeAndFinishesEntry() throws Exception {
        Activity login = Screens.launcher();
        login.findViewById(R.id.btn_next).performClick();

        assertEquals(ActivityHomeScreen.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Next must also finish the entry screen, not only start the home screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void homeListsCategoriesWithCountsAndOpensTheTappedOnesDishes() throws Exception {
        Activity home = Screens.home();
        assertEquals(3, Screens.list(home).getCount());
        // The name, the count and " Dishes" (with its leading space) are separate views. texts()
        // returns them in layout order and leaves out empty or hidden ones.
        assertEquals(Arrays.asList("Breakfast", "2", " Dishes"), Screens.texts(Screens.row(home, 0)));
        assertEquals(Arrays.asList("Curries", "3", " Dishes"), Screens.texts(Screens.row(home, 1)));

        // Row 1 is Curries. Its extras are checked directly: the title, and data holding 3 dishes,
        // the third of which is Chana Masala.
        Screens.tap(home, 1);
        Intent dishes = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Dishes.class.getName(), dishes.getComponent().getClassName());
        assertEquals("Curries", dishes.getStringExtra("tittle"));
        JSONArray data = new JSONArray(dishes.getStringExtra("data"));
        assertEquals(3, data.length());
        assertEquals("Chana Masala", data.getJSONObject(2).getString("cat_name"));
    }

    @Test
    public void dishesListsTheNamesAndOpensTheTappedRecipe() throws Exception {
        Activity dishes = dishes(1);
        // texts() does not descend into the ListView, so only the back label and the title come
        // from the window.
        assertEquals(Arrays.asList("Back", "Curries"), Screens.texts(dishes.getWindow().getDecorView()));
        assertEquals(Arrays.asList("Aloo Matar (Potato and Peas)"), Screens.texts(Screens.row(dishes, 1)));

        Screens.tap(dishes, 1);
        Intent recipe = shadowOf(dishes).getNextStartedActivity();
        assertEquals(Activity_Final_Method.class.getName(), recipe.getComponent().getClassName());
        assertEquals("Aloo Matar (Potato and Peas)", recipe.getStringExtra("tittle"));
        // The recipe screen gets a single dish object, not the array. The second Curries dish has
        // cat_id 202.
        assertEquals(202, new JSONObject(recipe.getStringExtra("data")).getInt("cat_id"));
    }

    @Test
    public void dishesWithMalformedDataShowsNoRows() throws Exception {
        // Unparseable data leaves the list empty and the screen still starts.
        assertEquals(0, Screens.list(withData(Activity_Dishes.class, "[{")).getCount());
    }

    @Test
    public void recipeShowsTitleIngredientsThenMethodWithSubHeadings() throws Exception {
        Activity recipe = recipe(0, 1);
        assertEquals(Arrays.asList("Back", "Upma "), Screens.texts(recipe.getWindow().getDecorView()));
        // Upma has 6 ingredient rows followed by 6 method rows. The first row of each group
        // carries its heading.
        assertEquals(6 + 6, Screens.list(recipe).getCount());
        assertEquals(Arrays.asList("Ingredients", "1 cup semolina"), Screens.texts(Screens.row(recipe, 0)));
        assertEquals(Arrays.asList("Salt to taste"), Screens.texts(Screens.row(recipe, 5)));

        // Row 6 is recycled into row 7, as the list does while scrolling.
        View heading = Screens.row(recipe, 6);
        assertEquals(Arrays.asList("Method", "Roast the semolina:"), Screens.texts(heading));
        // Row 6 is a method heading, so its heading layout must be visible before the row is
        // reused.
        assertEquals(View.VISIBLE, heading.findViewById(R.id.lnr_text_heading).getVisibility());
        View step = Screens.list(recipe).getAdapter().getView(7, heading, Screens.list(recipe));
        assertEquals(Arrays.asList("Dry roast the semolina on low heat until it smells nutty, then set it aside."),
                Screens.texts(step));
        // After a heading row is reused for a plain step, the step layout must be visible again.
        assertEquals(View.VISIBLE, step.findViewById(R.id.lnr_text).getVisibility());
    }

    @Test
    public void recipeWithoutMethodShowsNoRows() throws Exception {
        // Ingredients with no method key give no rows at all.
        Activity recipe = withData(Activity_Final_Method.class, "{\"cat_name\":\"Tea\",\"_ingredients\":[\"Tea\"]}");
        assertEquals(0, Screens.list(recipe).getCount());
    }

    @Test
    public void backButtonAndBackKeyCloseDishesAndRecipe() throws Exception {
        Activity dishes = dishes(0);
        dishes.findViewById(R.id.btn_back).performClick();
        assertTrue(dishes.isFinishing());

        Activity recipe = recipe(0, 0);
        recipe.findViewById(R.id.iv_back).performClick();
        assertTrue(recipe.isFinishing());

        // Back is sent as a key down followed by a key up, on screens from category 2 so that a
        // third asset is covered.
        for (Activity screen : new Activity[]{dishes(2), recipe(2, 0)}) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void bannerFrameShowsOnceItsAdHasLoaded() throws Exception {
        for (Activity screen : new Activity[]{dishes(0), recipe(0, 0)}) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.frm_ads).getVisibility());
        }
    }

    @Test
    public void screenSizeIsTakenLandscapeWithA16To9Height() throws Exception {
        Screens.home();
        C c = C.getInstance();
        // Robolectric's screen is 320x470 portrait.
        assertEquals(470, c.width);
        // The longer side, 470, is the width, and the height is 470 × 9 / 16 = 264.375, which is
        // truncated to 264.
        assertEquals(264, c.height);
        assertEquals(33, c.getheight(90));
    }
}
