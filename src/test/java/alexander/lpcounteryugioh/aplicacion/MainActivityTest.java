/*
 * Robolectric tests for the main menu. Each test builds a fresh, resumed MainActivity, clicks one
 * of its views and then checks either the intent the click started or the visibility and last
 * loaded URL of the news panel.
 */
package alexander.lpcounteryugioh.aplicacion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, so the layout and its click listeners exist before a
     * test clicks anything.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachMenuButtonStartsItsScreen() {
        MainActivity menu = start();
        // buttons and screens are parallel arrays: index i pairs a button id with the activity
        // class its click must start.
        int[] buttons = {R.id.basic, R.id.basicvs, R.id.boardvs, R.id.gxvs, R.id.botoncambio, R.id.botontutorial};
        Class<?>[] screens = {BasicActivity.class, BasicvsActivity.class, BoardvsActivity.class,
                GxvsActivity.class, setup.class, help.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the oldest recorded intent off the queue, so each pass
            // reads the intent from its own click, as long as each click starts exactly one
            // activity.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void newsButtonOpensThePanelAndLoadsTheNewsPageAndCloseHidesIt() {
        MainActivity menu = start();
        View panel = menu.findViewById(R.id.rNoticias);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // Loading a blank page first means the last loaded URL checked below can only come from
        // the news click, not from anything loaded while the screen started.
        MainActivity.noticias.loadUrl("about:blank");
        menu.findViewById(R.id.news).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("https://app-updates.example/others/news.php", shadowOf(MainActivity.noticias).getLastLoadedUrl());
        menu.findViewById(R.id.closenoti).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void storeLinkStartsAViewIntent() {
        MainActivity menu = start();
        menu.findViewById(R.id.linklp).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        // The store link is expected to start a view intent that carries the page as its data, not
        // an intent naming a component.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=alexander.lpcounteryugioh.aplicacion",
                started.getDataString());
    }
}
