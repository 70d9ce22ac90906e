/*
 * Robolectric tests for the settings screen and its config.txt file. Pressing back writes the
 * settings as one line of JSON with a "general" object, and a newly built screen reads that file
 * back into setup's static fields and its start-life text box. The tests cover a round trip, a
 * start life that is not a number, and a file with missing keys, which makes the screen fall back
 * to its defaults.
 */
package alexander.lpcounteryugioh.aplicacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    /**
     * Only the first line of the app's private config.txt is parsed, and this throws if the file
     * or its "general" object is missing.
     */
    private static JSONObject savedConfig(Context context) throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.openFileInput("config.txt")))) {
            return new JSONObject(in.readLine()).getJSONObject("general");
        }
    }

    @Test
    public void backSavesSpeedBackModeAndStartLifeAndReturnsToTheMenu() throws Exception {
        setup screen = Robolectric.buildActivity(setup.class).setup().get();
        // Going by the asserts below, these clicks set the speed to 5 and the back mode to 2, and
        // the text box sets the start life to 4000.
        screen.findViewById(R.id.velocidad5).performClick();
        screen.findViewById(R.id.back2).performClick();
        setup.textoreset.setText("4000");
        screen.onBackPressed();

        JSONObject general = savedConfig(screen);
        assertEquals(5, general.getInt("velocidad"));
        assertEquals(2, general.getInt("opback"));
        assertEquals(4000, general.getInt("reseteo"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // a new settings screen reads the saved values back
        Robolectric.buildActivity(setup.class).setup();
        // These are static fields, so the new screen's create step overwrites them, and matching
        // values show they were read back from the file rather than left over.
        assertEquals(5, setup.velocidad);
        assertEquals(2, setup.opback);
        assertEquals("4000", setup.textoreset.getText().toString());
    }

    @Test
    public void aStartLifeThatIsNoNumberKeepsThePreviousValue() throws Exception {
        setup screen = Robolectric.buildActivity(setup.class).setup().get();
        setup.textoreset.setText("lots");
        screen.onBackPressed();
        // "lots" cannot be parsed as a number, so the saved start life stays 8000, the value the
        // screen held before the edit.
        assertEquals(8000, savedConfig(screen).getInt("reseteo"));
    }

    @Test
    public void aBadConfigFileFallsBackToTheDefaults() throws Exception {
        // The file is written before the activity is built so that the screen's create step reads
        // it.
        Context context = RuntimeEnvironment.getApplication();
        try (OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput("config.txt", Context.MODE_PRIVATE))) {
            // The JSON holds velocidad but neither reseteo nor opback, and the asserts expect 3
            // instead of the stored 4, so one missing key makes the screen discard the whole file,
            // use its defaults and show the "Error DB" toast.
            out.write("{\"general\" :{\"velocidad\" : 4}}");
        }
        Robolectric.buildActivity(setup.class).setup();
        assertEquals(3, setup.velocidad);
        assertEquals(8000, setup.reseteo);
        assertEquals(1, setup.opback);
        assertEquals("8000", setup.textoreset.getText().toString());
        assertTrue(ShadowToast.showedToast("Error DB"));
    }
}
