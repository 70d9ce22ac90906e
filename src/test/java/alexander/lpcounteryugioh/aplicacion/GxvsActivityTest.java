/*
 * Exercises the two-player life counter screen under Robolectric on a portrait phone display,
 * reaching it the way a user would, through the menu's button, and driving its keypad, calculator
 * and menu bar with real touch events sent through the window. The tap helpers turn a logical row
 * and column into a pixel position by calling the screen's own zone functions (rangoxy, rangoDen,
 * sizeY), so each tap lands inside the zone the screen's touch code tests. Settings go in through
 * the app's private files before a screen opens, and saved state is read back from those files
 * afterwards. Much of the screen's state lives in static fields, so those are cleared before every
 * test, and each test opens a fresh screen and waits for loading to finish before touching it.
 */
package alexander.lpcounteryugioh.aplicacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The two-player counter with LED life meters, opened from the menu's gxvs button and driven by
 * touches at the zones its touch code computes (dispatched through the window, as a finger
 * would), against the running catalogue stand-in. The screen asks for portrait, so the tests
 * run on a portrait phone display.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-xxhdpi")
public class GxvsActivityTest {

    /**
     * The screen under test, replaced by every call to open(); the tap helpers read it to reach
     * the window and the zone functions.
     */
    private GxvsActivity gx;

    @Before
    public void clearLeftovers() {
        // These four static fields outlive any one screen instance in the shared test JVM, so each
        // is reset to false or zero before every test and one test's leftovers cannot change how
        // the next screen reacts.
        GxvsActivity.regresivo = false;
        GxvsActivity.recalcu = false;
        GxvsActivity.gu1 = 0;
        GxvsActivity.gu2 = 0;
    }

    // ---------- driving the screen ----------

    private static Context app() {
        // The application context owns the private files directory, so files written here are the
        // same files the screen reads and writes.
        return RuntimeEnvironment.getApplication();
    }

    private static void writeFile(String name, String text) throws Exception {
        // MODE_PRIVATE replaces any existing file of that name, and try-with-resources closes the
        // writer so the text is flushed before a screen is opened to read it.
        try (OutputStreamWriter out = new OutputStreamWriter(app().openFileOutput(name, Context.MODE_PRIVATE))) {
            out.write(text);
        }
    }

    private static String readFile(String name) throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(app().openFileInput(name)))) {
            // Only the first line is returned, which is enough because every file the tests read
            // back is parsed as a single line of JSON.
            return in.readLine();
        }
    }

    /** config.txt as the settings screen writes it. */
    private static void settings(int speed, int backMode) throws Exception {
        // Only the speed and the back-key mode vary; the start life ("reseteo") stays 8000, the
        // start value most life assertions compare against.
        writeFile("config.txt", "{\"general\" :{\"velocidad\" : " + speed + ",\"reseteo\": 8000,\"apariencia\": 1,"
                + "\"opback\": " + backMode + ",\"opteclado\": 1,\"moneda\": 1}}");
    }

    /** Opens the screen from the menu's gxvs button and waits out the catalogue loading screen. */
    private GxvsActivity open() throws Exception {
        // Clicking the menu's gxvs button only records the intent under Robolectric, and building
        // the screen from that recorded intent gives it exactly what the menu sends.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.gxvs).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        gx = Robolectric.buildActivity(GxvsActivity.class, intent).setup().get();
        // Loading finishes only when all four static loaded flags are true; after that, idle(6000)
        // plays out the delayed hiding of the loading screen, which the next assertion checks
        // before any test touches the screen.
        waitFor(() -> GxvsActivity.loaded0 && GxvsActivity.loaded1 && GxvsActivity.loaded2 && GxvsActivity.loaded3);
        idle(6000);
        assertEquals(View.INVISIBLE, GxvsActivity.pantalladecarga.getVisibility());
        return gx;
    }

    /**
     * A custom interface rather than a Supplier, so a check may throw checked exceptions, such as
     * file reads inside a lambda.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    private static void waitFor(Check check) throws Exception {
        // A ten-second real-time deadline; each round sleeps 20 ms so work on other threads can
        // progress, then runs whatever the main looper has queued so results posted back to it are
        // handled.
        long end = System.currentTimeMillis() + 10000;
        while (!check.ok() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked again after the loop, so running out of time fails the test
        // with "timed out" instead of letting it continue on a half-loaded screen.
        assertTrue("timed out", check.ok());
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs everything due in that span; this
        // plays out counts and delays without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * x and y are relative to v; adding its offset in the window gives window coordinates, and
     * dispatching from the decor view sends the touch through the normal view hierarchy instead of
     * calling v's handlers directly.
     */
    private void tap(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = gx.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0);
        // The up event comes 40 ms after the down event at the same point, so the pair reads as a
        // tap rather than a drag; both events are recycled after dispatch.
        MotionEvent up = MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Runs whatever the touch posted to the main thread, so the screen's response can be
        // checked straight after a tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Menu bar: one 50dp row of five columns across the screen. */
    private void menu(int column) {
        // Averaging the values the screen's zone functions give for bounds 1 and 2 of a zone puts
        // the tap midway between them, well inside the zone rather than on an edge.
        tap(GxvsActivity.bannermenu,
                (gx.rangoxy(column, 1, 5, gx.firstTouchAncho) + gx.rangoxy(column, 2, 5, gx.firstTouchAncho)) / 2,
                (gx.rangoDen(1, 1, 1, 50) + gx.rangoDen(1, 2, 1, 50)) / 2);
    }

    /** Keypad: five rows over the height left below 370dp and above 60dp. */
    private void key(int row, int column, int columns) {
        // The row height comes from the screen's own sizeY, so it follows the display set by the
        // qualifiers; columns is a parameter because the tests split row 1 into eight columns
        // (key(1, 8, 8) opens the calculator) and the other rows into four.
        float h = gx.sizeY(370, 60);
        tap(GxvsActivity.tecladonum,
                (gx.rangoxy(column, 1, columns, gx.firstTouchAncho) + gx.rangoxy(column, 2, columns, gx.firstTouchAncho)) / 2,
                (gx.rangoDen(row, 1, 5, h) + gx.rangoDen(row, 2, 5, h)) / 2);
    }

    /** Calculator: a 300dp square of 5 x 5 cells. */
    private void calc(int row, int column) {
        // Both axes use rangoDen over 300, with the column giving x and the row giving y; the
        // fifth column holds the C, =, and close keys, per the calls below.
        tap(GxvsActivity.calcu, (gx.rangoDen(column, 1, 5, 300) + gx.rangoDen(column, 2, 5, 300)) / 2,
                (gx.rangoDen(row, 1, 5, 300) + gx.rangoDen(row, 2, 5, 300)) / 2);
    }

    // digits 0-9 as {row, column} on the keypad (4 columns) and on the calculator (5 columns)
    private static final int[][] DIGIT = {{3, 4}, {5, 1}, {5, 2}, {5, 3}, {4, 1}, {4, 2}, {4, 3}, {3, 1}, {3, 2}, {3, 3}};

    /**
     * Each character c picks DIGIT[c - '0'], so '7' becomes {3, 1}, row 3 column 1 of the
     * four-column keypad, and '0' becomes {3, 4}; only the characters '0' to '9' are valid input.
     */
    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            key(DIGIT[c - '0'][0], DIGIT[c - '0'][1], 4);
        }
    }

    /**
     * Uses the same table on the five-column calculator; digits fall in columns 1 to 4, leaving
     * column 5 for other keys.
     */
    private void calcType(String digits) {
        for (char c : digits.toCharArray()) {
            calc(DIGIT[c - '0'][0], DIGIT[c - '0'][1]);
        }
    }

    /**
     * Columns of keypad row 2: 1 adds the amount to player 1, 2 takes it from player 1, 3 adds it
     * to player 2 and 4 takes it from player 2, as the first test confirms.
     */
    private static final int PLUS1 = 1, MINUS1 = 2, PLUS2 = 3, MINUS2 = 4;

    private void apply(int which) {
        key(2, which, 4);
    }

    private static int life(int player) {
        // Parses the shown life text, so any text other than a plain integer fails the test here
        // with a NumberFormatException.
        return Integer.parseInt((player == 1 ? GxvsActivity.textLp1 : GxvsActivity.textLp2).getText().toString());
    }

    private static String amount() {
        return GxvsActivity.tecladonum.getText().toString();
    }

    /** The life values shown tick by tick until the count stops. */
    private static List<Integer> countSteps(int player) {
        List<Integer> shown = new ArrayList<>();
        // Samples the shown life once per simulated millisecond for three seconds and records a
        // value only when it differs from the last one recorded, so the list holds the distinct
        // values in order: the value before the count moved first, the final life last.
        for (int ms = 0; ms < 3000; ms++) {
            idle(1);
            int now = life(player);
            // now is an int, so comparing it with the Integer from the list unboxes and compares
            // values, not references.
            if (shown.isEmpty() || shown.get(shown.size() - 1) != now) {
                shown.add(now);
            }
        }
        return shown;
    }

    private int led(int player, int n) {
        // Builds the LED id name from the format, for example n = 3 and player = 1 give "led03_1",
        // and looks it up by name; the cast requires the LED background to be a plain colour
        // drawable.
        int id = gx.getResources().getIdentifier(String.format("led%02d_%d", n, player), "id", gx.getPackageName());
        return ((ColorDrawable) gx.findViewById(id).getBackground()).getColor();
    }

    private int color(int res) {
        // Resolves a colour resource to the same ARGB int a ColorDrawable reports, so the two can
        // be compared directly.
        return gx.getResources().getColor(res);
    }

    private static int shownResource(View toastView, int imageId) {
        Drawable shown = ((ImageView) toastView.findViewById(imageId)).getDrawable();
        assertNotNull(shown);
        // The shadow records the resource id the drawable was created from, so a test can tell
        // which image was shown without comparing pixels; assertNotNull first fails on an empty
        // ImageView.
        return shadowOf(shown).getCreatedFromResId();
    }

    // ---------- jobs ----------

    @Test
    public void keypadAmountIsAddedToAndTakenFromEachPlayer() throws Exception {
        // From 8000, adding 1500 gives 9500 and taking it back gives 8000; each idle(3000) lets
        // the count finish before its result is read.
        open();
        type("1500");
        assertEquals("1500", amount());
        apply(PLUS1);
        idle(3000);
        assertEquals(9500, life(1));
        apply(MINUS1);
        idle(3000);
        assertEquals(8000, life(1));
        apply(MINUS2);
        idle(3000);
        assertEquals(6500, life(2));
        apply(PLUS2);
        idle(3000);
        assertEquals(8000, life(2));
        assertEquals(8000, life(1));
        // the next digit starts a new amount
        type("3");
        assertEquals("3", amount());
    }

    @Test
    public void countMovesBySpeedTimesContadorPerTickAtSpeeds1To4() throws Exception {
        // Each speed writes its settings, then opens a new screen; at speed 3 the life taken from
        // 8000 shows 7700, then 7400, and ends at 6500, and more than three distinct values prove
        // it moved in steps rather than jumping.
        for (int speed = 1; speed <= 4; speed++) {
            settings(speed, 1);
            open();
            type("1500");
            apply(MINUS2);
            List<Integer> shown = countSteps(2);
            assertEquals("speed " + speed, 8000 - speed * 100, (int) shown.get(1));
            assertEquals("speed " + speed, 8000 - 2 * speed * 100, (int) shown.get(2));
            assertEquals(6500, (int) shown.get(shown.size() - 1));
            assertTrue(shown.size() > 3);
        }
    }

    @Test
    public void speedFiveAppliesTheAmountAtOnce() throws Exception {
        // At speed 5 no idle is needed: the life changes on the tap itself, 8000 − 2500 = 5500 and
        // 8000 + 2500 = 10500.
        settings(5, 1);
        open();
        type("2500");
        apply(MINUS1);
        assertEquals(5500, life(1));
        apply(PLUS2);
        assertEquals(10500, life(2));
    }

    @Test
    public void livesStopAt0AndAt99999() throws Exception {
        // Seven typed nines leave six in the amount, so the amount holds at most six digits; 8000
        // + 999999 stops at 99999 and 8000 − 999999 stops at 0.
        open();
        type("9999999");
        assertEquals("999999", amount());
        apply(PLUS1);
        idle(3000);
        assertEquals(99999, life(1));
        apply(MINUS2);
        idle(3000);
        assertEquals(0, life(2));
    }

    @Test
    public void clearAndBackspaceEditTheAmount() throws Exception {
        // Row 5 column 4 drops the last digit (1234 becomes 123) and row 4 column 4 clears the
        // amount to "0", and taking 0 away leaves the life at 8000.
        open();
        type("1234");
        key(5, 4, 4);
        assertEquals("123", amount());
        key(4, 4, 4);
        assertEquals("0", amount());
        apply(MINUS1);
        idle(1000);
        assertEquals(8000, life(1));
    }

    @Test
    public void ledMeterOfEachPlayerFollowsItsLife() throws Exception {
        open();
        // The unused entry at index 0 lets lit[n] line up with LED number n.
        int[] lit = {0, R.color.LED01, R.color.LED02, R.color.LED03, R.color.LED04, R.color.LED05,
                R.color.LED06, R.color.LED07, R.color.LED08, R.color.LED09, R.color.LED10};
        for (int n = 1; n <= 10; n++) {
            assertEquals(color(lit[n]), led(1, n));
            assertEquals(color(lit[n]), led(2, n));
        }
        // Player 1 drops to 4000, half of 8000, so LEDs 1 to 5 turn grey; player 2 drops to 500, a
        // sixteenth of the start, so only LED 10 stays lit, until taking 500 more leaves 0 and LED
        // 10 also turns grey. The meter goes dark from LED 1 upward as life falls.
        type("4000");
        apply(MINUS1);
        idle(3000);
        type("7500");
        apply(MINUS2);
        idle(3000);
        for (int n = 1; n <= 10; n++) {
            assertEquals("player 1 led " + n, n <= 5 ? color(R.color.GRISACEO) : color(lit[n]), led(1, n));
            assertEquals("player 2 led " + n, n <= 9 ? color(R.color.GRISACEO) : color(lit[n]), led(2, n));
        }
        type("500");
        apply(MINUS2);
        idle(3000);
        assertEquals(color(R.color.GRISACEO), led(2, 10));

        // a start life that is not a multiple of 10, each life raised just above it, then further
        writeFile("config.txt", "{\"general\" :{\"velocidad\" : 5,\"reseteo\": 2505,\"apariencia\": 1,"
                + "\"opback\": 1,\"opteclado\": 1,\"moneda\": 1}}");
        // A start life of 2505 needs a new screen to be read, and the reset puts both lives at
        // 2505; raising them by 3 and then by 120 gives 2628, and every LED stays lit at each step
        // above the start.
        open();
        menu(5);
        GxvsActivity.reset.performClick();
        for (String amount : new String[]{"3", "120"}) {
            type(amount);
            apply(PLUS1);
            apply(PLUS2);
            for (int n = 1; n <= 10; n++) {
                assertEquals("player 1 led " + n, color(lit[n]), led(1, n));
                assertEquals("player 2 led " + n, color(lit[n]), led(2, n));
            }
        }
        assertEquals(2628, life(1));
        assertEquals(2628, life(2));
    }

    @Test
    public void calculatorSetsRestoresAndSwapsLives() throws Exception {
        open();
        // Row 1 column 8 of eight opens the calculator. Swapping exchanges the lives, and the
        // meters follow: player 2 at 1200 of 8000 has LED 9 grey. Restoring puts each player back
        // to the start life of 8000.
        key(1, 8, 8);
        assertEquals(View.VISIBLE, GxvsActivity.rLayoutCalculadora.getVisibility());
        calcType("1200");
        calc(1, 1); // set player 1
        assertEquals(1200, life(1));
        calc(3, 5); // C
        calcType("3");
        calc(1, 4); // set player 2
        assertEquals(3, life(2));
        calc(1, 3); // swap
        assertEquals(3, life(1));
        assertEquals(1200, life(2));
        assertEquals(color(R.color.GRISACEO), led(2, 9));
        calc(1, 2); // restore player 1
        calc(1, 5); // restore player 2
        assertEquals(8000, life(1));
        assertEquals(8000, life(2));
        calc(5, 5); // close
        assertEquals(View.INVISIBLE, GxvsActivity.rLayoutCalculadora.getVisibility());
    }

    @Test
    public void calculatorComputesPlusMinusTimesDivideAndEquals() throws Exception {
        // The display shows the expression as typed and appends "= 15" on equals; later operators
        // apply left to right to the running result, ((15 × 4) − 10) / 5 = 10, which becomes the
        // keypad amount, and "00" turns it into 1000.
        open();
        key(1, 8, 8);
        calcType("12");
        calc(2, 1); // +
        calcType("3");
        assertEquals("12+3", GxvsActivity.calcuview.getText().toString());
        calc(2, 5); // =
        assertEquals("12+3= 15", GxvsActivity.calcuview.getText().toString());
        calc(2, 3); // x
        calcType("4");
        calc(2, 2); // -
        calcType("10");
        calc(2, 4); // ÷
        calcType("5");
        calc(2, 5); // =   ((15 x 4) - 10) / 5
        assertEquals("10", amount());
        calc(4, 4); // 00
        assertEquals("1000", amount());
        calc(1, 1); // the result sets player 1
        assertEquals(1000, life(1));
        calc(3, 5); // C
        assertEquals("0", amount());
    }

    @Test
    public void diceShowsAFaceInAToast() throws Exception {
        open();
        // Menu column 2 shows a toast with a custom view; the face is random, so any of the six
        // faces passes.
        menu(2);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        int face = shownResource(toast.getView(), R.id.lanzadado);
        assertTrue(face == R.drawable.dadolpc_1 || face == R.drawable.dadolpc_2 || face == R.drawable.dadolpc_3
                || face == R.drawable.dadolpc_4 || face == R.drawable.dadolpc_5 || face == R.drawable.dadolpc_6);
    }

    @Test
    public void coinShowsASideInAToast() throws Exception {
        open();
        // Menu column 4 works the same way with two possible sides.
        menu(4);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        int side = shownResource(toast.getView(), R.id.lanzamoneda);
        assertTrue(side == R.drawable.monedalpccara || side == R.drawable.monedalpcsello);
    }

    @Test
    public void touchingALifeTwiceSurrenders() throws Exception {
        open();
        View lp = GxvsActivity.textLp2;
        tap(lp, lp.getWidth() / 2f, lp.getHeight() / 2f);
        assertEquals("Touch for SURRENDER\nToca para RENDIRSE", ShadowToast.getTextOfLatestToast());
        idle(3000);
        assertEquals(8000, life(2));
        tap(lp, lp.getWidth() / 2f, lp.getHeight() / 2f);
        idle(3000);
        assertEquals(0, life(2));
        assertEquals(8000, life(1));
    }

    @Test
    public void optionsResetLives() throws Exception {
        // The reset brings player 1 back from 5000 to 8000, lights LED 1 again, closes the options
        // panel and writes life1 to playergxvs.txt at once.
        open();
        type("3000");
        apply(MINUS1);
        idle(3000);
        menu(5);
        assertEquals(View.VISIBLE, GxvsActivity.rLayoutoptions.getVisibility());
        GxvsActivity.reset.performClick();
        assertEquals(8000, life(1));
        assertEquals(color(R.color.LED01), led(1, 1));
        assertEquals(View.INVISIBLE, GxvsActivity.rLayoutoptions.getVisibility());
        assertEquals(8000, new JSONObject(readFile("playergxvs.txt")).getJSONObject("player").getInt("life1"));
    }

    @Test
    public void optionsResetStylesWritesTheDefaultsAndReturnsToTheMenu() throws Exception {
        // Styles are changed first so the reset has something to undo; the reset leaves for the
        // menu, and the reopened screen shows the default sound and the damage switch on, read
        // back from what the reset wrote.
        open();
        menu(5);
        GxvsActivity.moresf.performClick();
        GxvsActivity.damage.performClick();
        GxvsActivity.closeoptions.performClick();
        menu(5);
        GxvsActivity.resetvalues.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(gx).getNextStartedActivity().getComponent().getClassName());
        open();
        assertEquals("Sound VRAINS", GxvsActivity.textsf.getText().toString());
        assertTrue(GxvsActivity.damage.isChecked());
    }

    @Test
    public void soundStyleStepsThroughTheEightStylesBothWays() throws Exception {
        // Three steps forward from VRAINS reach Clasic, and one step back lands on SEVENS, whose
        // style number is 8.
        open();
        menu(5);
        assertEquals("Sound VRAINS", GxvsActivity.textsf.getText().toString());
        GxvsActivity.moresf.performClick();
        assertEquals("Sound DSD", GxvsActivity.textsf.getText().toString());
        GxvsActivity.moresf.performClick();
        GxvsActivity.moresf.performClick();
        assertEquals("Sound Clasic", GxvsActivity.textsf.getText().toString());
        GxvsActivity.backsf.performClick();
        assertEquals("Sound SEVENS", GxvsActivity.textsf.getText().toString());
        assertEquals(8, GxvsActivity.estilosonido);
    }

    @Test
    public void damageSwitchDelaysTheCountOnlyWhenOn() throws Exception {
        // With damage on, the count has not started after 400 ms but has reached 7000 by 3400 ms;
        // with it off, ondamage reads 0 and the next subtraction of the still-typed 1000 moves the
        // life within 5 ms.
        open();
        assertTrue(GxvsActivity.damage.isChecked());
        type("1000");
        apply(MINUS1);
        idle(400);
        assertEquals(8000, life(1));
        idle(3000);
        assertEquals(7000, life(1));
        menu(5);
        GxvsActivity.damage.performClick();
        assertEquals(0, GxvsActivity.ondamage);
        GxvsActivity.closeoptions.performClick();
        apply(MINUS1);
        idle(5);
        assertTrue(life(1) < 7000);
    }

    @Test
    public void characterFromTheCatalogueGivesNameAndImage() throws Exception {
        // The thumbnail with view id 2 is picked; its image is written to personajegxvs1.png off
        // the caller's flow, so the test waits for the file, and the style file then records 2 for
        // personaje1.
        open();
        GxvsActivity.personaje1.performClick();
        assertEquals(View.VISIBLE, GxvsActivity.rLayoutpersonajes.getVisibility());
        View thumb = GxvsActivity.contpersonajes.findViewById(2);
        assertNotNull(thumb);
        thumb.performClick();
        assertEquals("Green Triangle", GxvsActivity.autoCompleteDuelist1.getText().toString());
        File saved = new File(app().getFilesDir(), "personajegxvs1.png");
        waitFor(saved::exists);
        assertTrue(GxvsActivity.personaje1.getDrawable() instanceof BitmapDrawable);
        GxvsActivity.closepersonajes.performClick();
        assertEquals(View.INVISIBLE, GxvsActivity.rLayoutpersonajes.getVisibility());
        JSONObject styles = new JSONObject(readFile("estilogxvs.txt")).getJSONObject("estilos");
        assertEquals(2, styles.getInt("personaje1"));
        String catalogue = readFile("datalink.txt");
        // Calling guarLink with null leaves datalink.txt exactly as it was, which the comparison
        // with the earlier read proves.
        gx.guarLink(null);
        assertEquals(catalogue, readFile("datalink.txt"));
    }

    @Test
    public void characterFromTheGalleryIsStoredForThatPlayer() throws Exception {
        // The gallery button starts an ACTION_PICK for a result; a 40 x 30 magenta PNG sets the
        // style to −4, is stored as personajegxvs2.png and is shown scaled to 682 pixels wide.
        open();
        GxvsActivity.personaje2.performClick();
        GxvsActivity.buscar.performClick();
        Intent pick = shadowOf(gx).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(gx.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(gx).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(-4, GxvsActivity.estilopersonaje2);
        assertTrue(new File(app().getFilesDir(), "personajegxvs2.png").exists());
        Bitmap shown = ((BitmapDrawable) GxvsActivity.personaje2.getDrawable()).getBitmap();
        assertEquals(682, shown.getWidth());
        assertEquals(Color.MAGENTA, shown.getPixel(10, 10));
        // A second pick whose data is not an image leaves the same bitmap object on screen.
        GxvsActivity.buscar.performClick();
        Uri text = Uri.parse("content://media/external/file/8");
        shadowOf(gx.getContentResolver()).registerInputStream(text, new ByteArrayInputStream("not an image".getBytes()));
        shadowOf(gx).receiveResult(shadowOf(gx).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(text));
        assertEquals(shown, ((BitmapDrawable) GxvsActivity.personaje2.getDrawable()).getBitmap());
    }

    @Test
    public void typedNamesAreShownAndKept() throws Exception {
        // The calculator header shows each name with its life, separated by a tab, the character
        // picker's title shows player 1's name, and a reopened screen shows both names again.
        open();
        GxvsActivity.autoCompleteDuelist1.setText("Alba");
        GxvsActivity.autoCompleteDuelist2.setText("Bruno");
        key(1, 8, 8);
        assertEquals("Alba: 8000\tBruno: 8000", GxvsActivity.calcuuser.getText().toString());
        calc(5, 5);
        GxvsActivity.personaje1.performClick();
        assertEquals("Alba", GxvsActivity.titulopersonaje.getText().toString());
        GxvsActivity.closepersonajes.performClick();
        open();
        assertEquals("Alba", GxvsActivity.autoCompleteDuelist1.getText().toString());
        assertEquals("Bruno", GxvsActivity.autoCompleteDuelist2.getText().toString());
    }

    @Test
    public void exitPanelCancelsOrLeavesForTheMenu() throws Exception {
        // Menu column 1 opens the exit panel; cancel hides it, and applying starts the main menu.
        open();
        menu(1);
        assertEquals(View.VISIBLE, GxvsActivity.rLayoutBack.getVisibility());
        GxvsActivity.cancelBack.performClick();
        assertEquals(View.INVISIBLE, GxvsActivity.rLayoutBack.getVisibility());
        menu(1);
        GxvsActivity.aplicaBack.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(gx).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backKeyAsksToLeaveInMode1AndResetsLivesInMode2() throws Exception {
        // In back mode 1 the back key shows the exit panel; in mode 2 it resets player 1 from 6000
        // to the start life of 8000 instead, and the screen is not finishing in either mode.
        settings(3, 1);
        open();
        gx.onBackPressed();
        assertEquals(View.VISIBLE, GxvsActivity.rLayoutBack.getVisibility());
        assertFalse(gx.isFinishing());

        settings(3, 2);
        open();
        type("2000");
        apply(MINUS1);
        idle(3000);
        gx.onBackPressed();
        assertEquals(8000, life(1));
        assertEquals(View.INVISIBLE, GxvsActivity.rLayoutBack.getVisibility());
        assertFalse(gx.isFinishing());
    }

    @Test
    public void livesNamesAndStylesComeBackWhenTheScreenStartsAgain() throws Exception {
        // After leaving through the exit panel, a new screen shows 8000 − 1500 = 6500 and 8000 +
        // 1500 = 9500, the typed name, the changed sound and switch, and LED 2 grey for player 1
        // at 6500.
        open();
        type("1500");
        apply(MINUS1);
        idle(3000);
        apply(PLUS2);
        idle(3000);
        GxvsActivity.autoCompleteDuelist2.setText("Carla");
        menu(5);
        GxvsActivity.moresf.performClick();
        GxvsActivity.damage.performClick();
        GxvsActivity.closeoptions.performClick();
        menu(1);
        GxvsActivity.aplicaBack.performClick();

        open();
        assertEquals(6500, life(1));
        assertEquals(9500, life(2));
        assertEquals("Carla", GxvsActivity.autoCompleteDuelist2.getText().toString());
        assertEquals("Sound DSD", GxvsActivity.textsf.getText().toString());
        assertFalse(GxvsActivity.damage.isChecked());
        assertEquals(color(R.color.GRISACEO), led(1, 2));
    }

    // ---------- rules the jobs rest on ----------

    @Test
    public void keypadAndSurrenderTapsAreIgnoredWhileACountRuns() throws Exception {
        // Typing and applying during a running count, and two surrender taps, change nothing:
        // player 1 ends at 7000, player 2 stays at 8000, and the amount still reads 1000.
        open();
        type("1000");
        apply(MINUS1);
        type("5");
        apply(MINUS1);
        View lp = GxvsActivity.textLp2;
        tap(lp, lp.getWidth() / 2f, lp.getHeight() / 2f);
        tap(lp, lp.getWidth() / 2f, lp.getHeight() / 2f);
        idle(3000);
        assertEquals(7000, life(1));
        assertEquals(8000, life(2));
        assertEquals("1000", amount());
    }

    @Test
    public void unreadableSavedFilesFallBackToTheDefaults() throws Exception {
        // A player file that is not JSON and a style file with only one key both fall back to the
        // defaults, each with its own error toast.
        writeFile("playergxvs.txt", "not json");
        writeFile("estilogxvs.txt", "{\"estilos\" :{\"cifra\": 1}}");
        open();
        assertEquals(8000, life(1));
        assertEquals("Duelist 1", GxvsActivity.autoCompleteDuelist1.getText().toString());
        assertEquals("Sound VRAINS", GxvsActivity.textsf.getText().toString());
        assertTrue(ShadowToast.showedToast("Error DB Player"));
        assertTrue(ShadowToast.showedToast("Error DB estilos"));
    }
}
