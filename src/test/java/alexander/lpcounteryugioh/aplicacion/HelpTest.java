/*
 * Robolectric test that starts the help screen, checks which page its tutorial WebView last
 * loaded, then presses back and checks that the main menu is the next activity started.
 */
package alexander.lpcounteryugioh.aplicacion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void tutorialLoadsItsPageAndBackReturnsToTheMenu() {
        help screen = Robolectric.buildActivity(help.class).setup().get();
        // tutorial1 is read as a static field on the help class, so this checks the WebView that
        // the screen built above stored there.
        assertEquals("https://app-updates.example/others/help.php", shadowOf(help.tutorial1).getLastLoadedUrl());
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
