/*
 * Drives the Board VS screen end to end under Robolectric: each test opens it from the main menu,
 * taps the keypad, calculator or bottom menu at computed points, and then checks the lives, names,
 * panels, sounds and saved files that result. The shared helpers turn a key letter into a row and
 * column, and that pair into a point inside the view. They then dispatch a down and up pair
 * through the window and advance the main looper. Settings and save files live in the app's files
 * directory, which the tests write to directly or through the settings screen before opening.
 */
package alexander.lpcounteryugioh.aplicacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
 * Board VS driven as a user does it: opened from the menu's boardvs button with the catalogue
 * stand-in running, on a portrait phone (the screen asks for portrait), touched at the zones its
 * onTouch computes (through the window, so the layout must put each zone under the finger).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-xhdpi")
public class BoardvsActivityTest {

    /**
     * The activity keeps these as static fields, so they outlive an instance; they are zeroed
     * before each test so that a count or calculator state from an earlier test cannot leak in.
     */
    @Before
    public void clearState() {
        BoardvsActivity.regresivo = false;
        BoardvsActivity.recalcu = false;
        BoardvsActivity.num_1 = 0;
        BoardvsActivity.gu1 = 0;
        BoardvsActivity.gu2 = 0;
    }

    /**
     * Writes config.txt before the screen is opened, since the screen reads it on start. Speed,
     * reset and back fill the keys velocidad, reseteo and opback as written; the other keys are
     * fixed at 1.
     */
    private static void config(int speed, int reset, int back) throws Exception {
        try (OutputStreamWriter w = new OutputStreamWriter(RuntimeEnvironment.getApplication().openFileOutput("config.txt", 0))) {
            w.write("{\"general\" :{\"velocidad\" : " + speed + ",\"reseteo\": " + reset + ",\"apariencia\": 1,\"opback\": " + back
                    + ",\"opteclado\": 1,\"moneda\": 1}}");
        }
    }

    /**
     * Advances the main looper's clock by ms, running every delayed message due in that span; the
     * count animation and damage delay depend on this.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the screen from the menu and waits (bounded) until the catalogue is read and the loading screen is gone. */
    private BoardvsActivity open() throws Exception {
        // Uses the real menu click so the screen gets the exact intent the menu builds.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.boardvs).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        BoardvsActivity a = Robolectric.buildActivity(BoardvsActivity.class, intent).setup().get();
        // Waits at most 200 rounds. Each round advances the looper 500 ms and also sleeps 20 ms of
        // real time, so work off the main thread can finish and post back.
        for (int i = 0; i < 200 && a.findViewById(R.id.pantalladecarga).getVisibility() == View.VISIBLE; i++) {
            idle(500);
            Thread.sleep(20);
        }
        // Fails here if the loading overlay is still visible after the bounded wait.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.pantalladecarga).getVisibility());
        return a;
    }

    /** A finger down and up at (x, y) of view id, dispatched to the window. */
    private static void tap(BoardvsActivity a, int id, float x, float y) {
        // Window coordinates of the view are added to the local x, y because the event is
        // dispatched to the activity, not to the view.
        int[] at = new int[2];
        a.findViewById(id).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        // The up comes 40 ms after the down at the same point, so it reads as a tap; the following
        // idle runs whatever the touch posted.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float mid(float from, float to) {
        return (from + to) / 2;
    }

    /** Keypad: row 1 of 8 columns (8 = calculator), rows 2-5 of 4 columns. */
    private static void key(BoardvsActivity a, int row, int col, int cols) {
        // Height and width come from the activity's own sizeY and firstTouchAncho, and rangoxy and
        // rangoDen give a cell's two edges, so the finger lands at the centre of the same cell
        // onTouch computes.
        float h = a.sizeY(370f, 60f), w = a.firstTouchAncho;
        tap(a, R.id.tecladonum, mid(a.rangoxy(col, 1, cols, w), a.rangoxy(col, 2, cols, w)), mid(a.rangoDen(row, 1, 5, h), a.rangoDen(row, 2, 5, h)));
    }

    /** Keypad keys: digits 1-9, x = x10, c = clear, &lt; = delete, P/p = player 1 +/-, Q/q = player 2 +/-, K = calculator. */
    private static void type(BoardvsActivity a, String keys) {
        // The index in "789x456c123<PpQq" picks the cell. For example, '5' is at 5, giving row 3 +
        // 5/4 = 4 and column 1 + 5%4 = 2. 'P' is at 12, giving row 2, column 1. 'q' is at 15,
        // giving row 2, column 4. 'K' takes column 8 of the 8 in row 1.
        for (char k : keys.toCharArray()) {
            int at = "789x456c123<PpQq".indexOf(k);
            if (k == 'K') key(a, 1, 8, 8);
            else if (at >= 12) key(a, 2, at - 11, 4);
            else key(a, 3 + at / 4, 1 + at % 4, 4);
        }
    }

    /** Calculator keys, 5x5 over 300dp: S U W T V = set 1, undo 1, swap, set 2, undo 2; + - * / =; 7 8 9 x C; 4 5 6 h &lt;; 1 2 3 k Q(close). */
    private static void calc(BoardvsActivity a, String keys) {
        for (char k : keys.toCharArray()) {
            // Five keys per row. For example, '=' at 9 gives row 2, column 5, and 'Q' at 24 gives
            // row 5, column 5. Both axes use the fixed 300dp span.
            int at = "SUWTV+-*/=789xC456h<123kQ".indexOf(k);
            int row = 1 + at / 5, col = 1 + at % 5;
            tap(a, R.id.calcu, mid(a.rangoDen(col, 1, 5, 300f), a.rangoDen(col, 2, 5, 300f)), mid(a.rangoDen(row, 1, 5, 300f), a.rangoDen(row, 2, 5, 300f)));
        }
    }

    /** Bottom menu: 1 exit, 2 dice, 4 coin, 5 options. */
    private static void menu(BoardvsActivity a, int col) {
        // A single 50dp row split into 5 columns across the touch width.
        float w = a.firstTouchAncho;
        tap(a, R.id.bannermenu, mid(a.rangoxy(col, 1, 5, w), a.rangoxy(col, 2, 5, w)), mid(a.rangoDen(1, 1, 1, 50f), a.rangoDen(1, 2, 1, 50f)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs the count 1 ms at a time for ms and returns every value the life showed, in order. */
    private static List<String> count(Activity a, int id, int ms) {
        // Only changes are added, so the list starts with the value before the count and then
        // holds each distinct value shown.
        List<String> seen = new ArrayList<>();
        seen.add(text(a, id));
        for (int i = 0; i < ms; i++) {
            idle(1);
            if (!text(a, id).equals(seen.get(seen.size() - 1))) seen.add(text(a, id));
        }
        return seen;
    }

    private static boolean played(BoardvsActivity a, String pool, int sound) throws Exception {
        // The pool is a field of the activity looked up by name through reflection; the SoundPool
        // shadow records which raw resources were played on it.
        Field f = BoardvsActivity.class.getDeclaredField(pool);
        f.setAccessible(true);
        return shadowOf((SoundPool) f.get(a)).wasResourcePlayed(sound);
    }

    private static int resOf(Drawable d) {
        // The drawable shadow reports the resource id it was inflated from, so an image can be
        // matched against R.drawable ids.
        return shadowOf(d).getCreatedFromResId();
    }

    private static int centre(ImageView v) {
        // Needs a BitmapDrawable; native graphics mode makes the pixel read return real image
        // colours.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void keypadTypesAnAmountWithX10DeleteAndClear() throws Exception {
        BoardvsActivity a = open();
        // Shows x10 and delete acting on the amount: 12 becomes 120, then deleting a digit gives
        // back 12.
        type(a, "12x");
        assertEquals("120", text(a, R.id.tecladonum));
        type(a, "<");
        assertEquals("12", text(a, R.id.tecladonum));
        // Typing further digits onto 12 leaves the amount at 999999.
        type(a, "3456789");
        assertEquals("999999", text(a, R.id.tecladonum));
        type(a, "c");
        assertEquals("0", text(a, R.id.tecladonum));
    }

    @Test
    public void keypadIgnoresSwipesAndTapsDuringACountAndStartsANewAmountAfterIt() throws Exception {
        BoardvsActivity a = open();
        type(a, "5");
        float h = a.sizeY(370f, 60f), w = a.firstTouchAncho, y = mid(a.rangoDen(3, 1, 5, h), a.rangoDen(3, 2, 5, h));
        int[] at = new int[2];
        a.findViewById(R.id.tecladonum).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // A swipe that starts on the first column of the 7 8 9 x row and lifts 40 px to the right
        // must not type a 7.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + w / 8, at[1] + y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, at[0] + w / 8 + 40, at[1] + y, 0));
        assertEquals("5", text(a, R.id.tecladonum));
        // The amount becomes 500 and p starts a count on player 1; the following 3 and Q arrive
        // during that count and must leave 500 untouched.
        type(a, "xxp");
        type(a, "3Q");
        assertEquals("500", text(a, R.id.tecladonum));
        tap(a, R.id.textLp2, 10, 10);
        tap(a, R.id.textLp2, 10, 10);
        idle(1000);
        // After the count, player 1 is 8000 - 500 = 7500, and the two corner taps have left player
        // 2 at 8000.
        assertEquals("7500", text(a, R.id.textLp1));
        assertEquals("8000", text(a, R.id.textLp2));
        // Once a count ends, a digit starts a fresh amount instead of appending to 500.
        type(a, "3");
        assertEquals("3", text(a, R.id.tecladonum));
    }

    @Test
    public void brokenSaveFilesFallBackToTheDefaults() throws Exception {
        // Both save files get a truncated JSON body, so parsing them must fail.
        for (String name : new String[] {"playerboardvs.txt", "estiloboardvs.txt"}) {
            try (OutputStreamWriter w = new OutputStreamWriter(RuntimeEnvironment.getApplication().openFileOutput(name, 0))) {
                w.write("{\"player\" :{\"life1\" : 1200,");
            }
        }
        config(3, 5000, 1);
        BoardvsActivity a = open();
        // The start life comes from the reset value 5000 in config.txt, and name, sound style and
        // damage switch take their default values.
        assertEquals("5000", text(a, R.id.textLp1));
        assertEquals("Duelist 1", text(a, R.id.autoCompleteDuelist1));
        assertEquals("Sound VRAINS", text(a, R.id.textsf));
        assertTrue(((Switch) a.findViewById(R.id.damage)).isChecked());
    }

    @Test
    public void eachPlayerGainsAndLosesWithTheCountAnimationAtSpeeds1To4() throws Exception {
        for (int speed = 1; speed <= 4; speed++) {
            config(speed, 8000, 1);
            BoardvsActivity a = open();
            // The amount is 1000, so the four keys go 8000 to 9000, back to 8000, and the same for
            // player 2.
            type(a, "1xxx");
            String[] keys = {"P", "p", "Q", "q"};
            int[] lives = {R.id.textLp1, R.id.textLp1, R.id.textLp2, R.id.textLp2};
            int[] ends = {9000, 8000, 9000, 8000};
            for (int i = 0; i < 4; i++) {
                int from = Integer.parseInt(text(a, lives[i]));
                type(a, keys[i]);
                List<String> seen = count(a, lives[i], 700);
                String where = "speed " + speed + " key " + keys[i] + " " + seen;
                // The first shown step is 100 times the speed. For example, at speed 3 player 1
                // goes from 8000 to 8300 first.
                assertEquals(where, String.valueOf(from + (ends[i] > from ? 100 : -100) * speed), seen.get(1));
                assertEquals(where, String.valueOf(ends[i]), seen.get(seen.size() - 1));
                // The count must pass through at least ceil(10 / speed) values after the start. At
                // speed 3 that is 4, so the list holds 5 or more entries.
                assertTrue(where, seen.size() >= 1 + (int) Math.ceil(10.0 / speed));
            }
            assertTrue(played(a, "lpend", R.raw.lpendvrains));
        }
    }

    @Test
    public void speedFiveFromTheSettingsChangesLifeAtOnce() throws Exception {
        // Speed 5 is set by clicking the settings screen's own button and leaving it, not by
        // writing config.txt.
        setup settings = Robolectric.buildActivity(setup.class).setup().get();
        settings.findViewById(R.id.velocidad5).performClick();
        settings.onBackPressed();
        BoardvsActivity a = open();
        // No idle follows, so 8000 - 500 = 7500 must be shown already. P then reuses the 500 to
        // give 8500.
        type(a, "5xxq");
        assertEquals("7500", text(a, R.id.textLp2));
        type(a, "P");
        assertEquals("8500", text(a, R.id.textLp1));
    }

    @Test
    public void lifeStopsAtZeroAndAt99999AnimatedAndAtOnce() throws Exception {
        for (int speed : new int[] {3, 5}) {
            config(speed, 8000, 1);
            BoardvsActivity a = open();
            // 9000 taken from 8000 stops at 0, which is shown in the red colour and plays the
            // zero-life sound.
            type(a, "9xxxp");
            idle(1000);
            assertEquals("0", text(a, R.id.textLp1));
            assertEquals(Color.parseColor("#FF291F"), ((TextView) a.findViewById(R.id.textLp1)).getCurrentTextColor());
            assertTrue(played(a, "vidacero", R.raw.vidacerovrains));
            // 99000 added to 8000 would give 107000, but the life shows 99999; this is checked at
            // speed 3 and at speed 5.
            type(a, "c99xxxQ");
            idle(1000);
            assertEquals("99999", text(a, R.id.textLp2));
        }
    }

    @Test
    public void surrenderTakesTwoTouchesOnAPlayersLife() throws Exception {
        BoardvsActivity a = open();
        TextView life = a.findViewById(R.id.textLp2);
        // The first touch only shows the toast, and player 2 is still 8000 a second later.
        tap(a, R.id.textLp2, life.getWidth() / 2f, life.getHeight() / 2f);
        assertEquals("Touch for SURRENDER\nToca para RENDIRSE", ShadowToast.getTextOfLatestToast());
        idle(1000);
        assertEquals("8000", text(a, R.id.textLp2));
        // The second touch drops player 2 to 0 and leaves player 1 alone.
        tap(a, R.id.textLp2, life.getWidth() / 2f, life.getHeight() / 2f);
        idle(1000);
        assertEquals("0", text(a, R.id.textLp2));
        assertEquals("8000", text(a, R.id.textLp1));
    }

    @Test
    public void calculatorComputesSetsRestoresAndSwapsLives() throws Exception {
        BoardvsActivity a = open();
        type(a, "K");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rLayoutCalculadora).getVisibility());
        // Operators apply left to right as the bracketed display shows: 12+3 = 15, -5 = 10, x4 =
        // 40, ÷2 = 20.
        calc(a, "12+3-5*4/2=");
        assertEquals("((12+3-5)x4)÷2= 20", text(a, R.id.calcuview));
        calc(a, "S");
        assertEquals("20", text(a, R.id.textLp1));
        calc(a, "U");
        assertEquals("8000", text(a, R.id.textLp1));
        // After clearing and typing 7, h turns the entry into 700, and T sets player 2 to it.
        calc(a, "C7hT");
        assertEquals("700", text(a, R.id.textLp2));
        calc(a, "W");
        assertEquals("700", text(a, R.id.textLp1));
        assertEquals("8000", text(a, R.id.textLp2));
        // After the swap the calculator's player line shows both names with their new lives.
        assertEquals("Duelist 1: 700\tDuelist 2: 8000", text(a, R.id.calcuuser));
        calc(a, "Q");
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rLayoutCalculadora).getVisibility());
    }

    @Test
    public void diceShowsTheFaceItRolled() throws Exception {
        BoardvsActivity a = open();
        int[] faces = {R.drawable.dadolpc_1, R.drawable.dadolpc_2, R.drawable.dadolpc_3, R.drawable.dadolpc_4, R.drawable.dadolpc_5, R.drawable.dadolpc_6};
        menu(a, 2);
        ImageView die = ShadowToast.getLatestToast().getView().findViewById(R.id.lanzadado);
        // The face index is suerte - 1, so a roll must leave suerte between 1 and 6.
        assertEquals(faces[BoardvsActivity.suerte - 1], resOf(die.getDrawable()));
    }

    @Test
    public void coinShowsHeadsOnOddAndTailsOnEven() throws Exception {
        BoardvsActivity a = open();
        // Four flips in a row, each checked against that flip's own suerte.
        for (int i = 0; i < 4; i++) {
            menu(a, 4);
            ImageView coin = ShadowToast.getLatestToast().getView().findViewById(R.id.lanzamoneda);
            assertEquals(BoardvsActivity.suerte % 2 == 1 ? R.drawable.monedalpccara : R.drawable.monedalpcsello, resOf(coin.getDrawable()));
        }
    }

    @Test
    public void optionsResetLivesToTheStartLifeOfTheSettings() throws Exception {
        config(5, 4000, 1);
        BoardvsActivity a = open();
        assertEquals("4000", text(a, R.id.textLp1));
        // The amount is 100: p gives player 1 3900, and Q starts player 2 toward 4100 before the
        // reset.
        type(a, "1xxpQ");
        assertEquals("3900", text(a, R.id.textLp1));
        menu(a, 5);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rLayoutoptions).getVisibility());
        a.findViewById(R.id.reset).performClick();
        assertEquals("4000", text(a, R.id.textLp1));
        assertEquals("4000", text(a, R.id.textLp2));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rLayoutoptions).getVisibility());
    }

    @Test
    public void soundStyleStepsBothWaysWrapsAndPlaysItsSample() throws Exception {
        BoardvsActivity a = open();
        menu(a, 5);
        assertEquals("Sound VRAINS", text(a, R.id.textsf));
        // Forward order shown by the clicks: VRAINS, DSD, SEVENS, Clasic. Each change plays that
        // style's sample on the lpend pool.
        a.findViewById(R.id.moresf).performClick();
        assertEquals("Sound DSD", text(a, R.id.textsf));
        assertTrue(played(a, "lpend", R.raw.lpenddsd));
        a.findViewById(R.id.moresf).performClick();
        a.findViewById(R.id.moresf).performClick();
        assertEquals("Sound Clasic", text(a, R.id.textsf));
        a.findViewById(R.id.backsf).performClick();
        assertEquals("Sound SEVENS", text(a, R.id.textsf));
        a.findViewById(R.id.backsf).performClick();
        assertEquals("Sound DSD", text(a, R.id.textsf));
    }

    @Test
    public void damageSwitchDelaysTheCountWithADamageSampleOnlyWhenOn() throws Exception {
        BoardvsActivity a = open();
        assertTrue(((Switch) a.findViewById(R.id.damage)).isChecked());
        // With damage on, the damage sample plays first and the life is still 8000 after 400 ms;
        // after another second it shows 7900.
        type(a, "1xxp");
        idle(400);
        assertEquals("8000", text(a, R.id.textLp1));
        assertTrue(played(a, "sdamage", R.raw.damage01));
        idle(1000);
        assertEquals("7900", text(a, R.id.textLp1));
        menu(a, 5);
        a.findViewById(R.id.damage).performClick();
        a.findViewById(R.id.closeoptions).performClick();
        // With damage off, the +100 for player 2 shows within 50 ms and the regeneration sample is
        // not played.
        type(a, "Q");
        idle(50);
        assertEquals("8100", text(a, R.id.textLp2));
        assertFalse(played(a, "sdamage", R.raw.regeneracion));
    }

    @Test
    public void resetStylesWritesTheDefaultsAndReturnsToTheMenu() throws Exception {
        BoardvsActivity a = open();
        menu(a, 5);
        a.findViewById(R.id.moresf).performClick();
        a.findViewById(R.id.damage).performClick();
        a.findViewById(R.id.closeoptions).performClick();
        menu(a, 5);
        a.findViewById(R.id.resetvalues).performClick();
        // Resetting styles leaves the screen for the menu, and the reopened screen shows the
        // default style and damage setting again.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        BoardvsActivity again = open();
        assertEquals("Sound VRAINS", text(again, R.id.textsf));
        assertTrue(((Switch) again.findViewById(R.id.damage)).isChecked());
    }

    @Test
    public void characterPickedFromTheCatalogueNamesThePlayerAndShowsItsImage() throws Exception {
        BoardvsActivity a = open();
        a.findViewById(R.id.personaje1).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rLayoutpersonajes).getVisibility());
        // The catalogue entry with view id 1 inside the characters container is the one expected
        // to be named Blue Square.
        ImageView blue = a.findViewById(R.id.contpersonajes).findViewById(1);
        blue.performClick();
        File saved = new File(a.getFilesDir(), "personajeboardvs1.png");
        // The image is written to personajeboardvs1.png off the main thread, so the test waits for
        // the file with the same bounded loop as open.
        for (int i = 0; i < 200 && !saved.exists(); i++) {
            idle(50);
            Thread.sleep(20);
        }
        idle(50);
        assertEquals("Blue Square", text(a, R.id.autoCompleteDuelist1));
        int c = centre(a.findViewById(R.id.personaje1));
        // The centre pixel must be mostly blue: the blue channel above 200 and the red channel
        // below 100.
        assertTrue(Integer.toHexString(c), Color.blue(c) > 200 && Color.red(c) < 100);
        a.findViewById(R.id.closepersonajes).performClick();
        BoardvsActivity again = open();
        assertEquals("Blue Square", text(again, R.id.autoCompleteDuelist1));
        assertEquals(c, centre(again.findViewById(R.id.personaje1)));
        File catalogue = new File(again.getFilesDir(), "datalink.txt");
        long length = catalogue.length();
        // Calling guarLink with null must not change the size of datalink.txt.
        again.guarLink(null);
        assertEquals(length, catalogue.length());
    }

    @Test
    public void galleryImageBecomesThePlayersCharacterAndIsKept() throws Exception {
        BoardvsActivity a = open();
        // A large magenta PNG is served from a content URI, standing in for what the gallery would
        // return.
        Bitmap picked = Bitmap.createBitmap(1364, 1088, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        a.findViewById(R.id.personaje2).performClick();
        a.findViewById(R.id.buscar).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result is delivered for the exact ACTION_PICK intent the activity started.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(Color.MAGENTA, centre(a.findViewById(R.id.personaje2)));
        a.findViewById(R.id.closepersonajes).performClick();
        BoardvsActivity again = open();
        assertEquals(Color.MAGENTA, centre(again.findViewById(R.id.personaje2)));
        again.findViewById(R.id.personaje2).performClick();
        assertEquals(Color.MAGENTA, centre(again.findViewById(R.id.imgpersonaje)));
        again.findViewById(R.id.buscar).performClick();
        Uri text = Uri.parse("content://media/external/file/8");
        // Data that is not an image must leave the earlier magenta character in place.
        shadowOf(again.getContentResolver()).registerInputStream(text, new ByteArrayInputStream("not an image".getBytes()));
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(text));
        assertEquals(Color.MAGENTA, centre(again.findViewById(R.id.personaje2)));
    }

    @Test
    public void typedNamesAreKeptAndAnEmptyOneFallsBackToTheDefault() throws Exception {
        BoardvsActivity a = open();
        ((TextView) a.findViewById(R.id.autoCompleteDuelist1)).setText("Ana \"the\" Duelist");
        ((TextView) a.findViewById(R.id.autoCompleteDuelist2)).setText(" ");
        // Opening and closing the options panel is the step after which the typed names are
        // expected to be saved.
        menu(a, 5);
        a.findViewById(R.id.closeoptions).performClick();
        BoardvsActivity again = open();
        assertEquals("Ana \"the\" Duelist", text(again, R.id.autoCompleteDuelist1));
        // A name of only a space comes back as the default Duelist 2.
        assertEquals("Duelist 2", text(again, R.id.autoCompleteDuelist2));
    }

    @Test
    public void exitPanelAndBackKeyInBothBackModes() throws Exception {
        BoardvsActivity a = open();
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rLayoutBack).getVisibility());
        a.findViewById(R.id.cancelBack).performClick();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rLayoutBack).getVisibility());
        menu(a, 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rLayoutBack).getVisibility());
        a.findViewById(R.id.aplicaBack).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // With back mode 2, the back key resets both lives to the start life instead of showing
        // the exit panel.
        config(5, 6000, 2);
        BoardvsActivity b = open();
        // The amount is 500: player 1 goes to 5500 and player 2 starts toward 6500 before back is
        // pressed.
        type(b, "5xxpQ");
        assertEquals("5500", text(b, R.id.textLp1));
        b.onBackPressed();
        assertEquals("6000", text(b, R.id.textLp1));
        assertEquals("6000", text(b, R.id.textLp2));
        assertEquals(View.INVISIBLE, b.findViewById(R.id.rLayoutBack).getVisibility());
    }

    @Test
    public void livesNamesAndStylesAreRestoredWhenTheScreenStartsAgain() throws Exception {
        BoardvsActivity a = open();
        menu(a, 5);
        a.findViewById(R.id.moresf).performClick();
        a.findViewById(R.id.damage).performClick();
        a.findViewById(R.id.closeoptions).performClick();
        // Player 1 loses 1000 and player 2 gains 500. Each count is given a second to finish
        // before the next key.
        type(a, "1xxxp");
        idle(1000);
        type(a, "c5xxQ");
        idle(1000);
        ((TextView) a.findViewById(R.id.autoCompleteDuelist2)).setText("Rival");
        menu(a, 1);
        // Leaving through the exit panel is the path after which lives, names and styles are
        // expected to be restored: 7000, 8500, Rival, DSD, with damage off.
        a.findViewById(R.id.aplicaBack).performClick();
        BoardvsActivity again = open();
        assertEquals("7000", text(again, R.id.textLp1));
        assertEquals("8500", text(again, R.id.textLp2));
        assertEquals("Rival", text(again, R.id.autoCompleteDuelist2));
        assertEquals("Sound DSD", text(again, R.id.textsf));
        assertFalse(((Switch) again.findViewById(R.id.damage)).isChecked());
    }
}
