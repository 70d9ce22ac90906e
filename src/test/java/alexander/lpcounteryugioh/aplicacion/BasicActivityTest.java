/*
 * Drives BasicActivity, the counter opened from the menu's basic button, with taps at the centres
 * of equal cells of its keypad, menu strip, calculator and counter grid, and with clicks on its
 * panel buttons. It then checks lives, panels, styles and the files saved in the app's private
 * storage. Each open first writes config.txt. The screen's views and state are read through its
 * statically imported static fields, so @Before puts back the static values a fresh start would
 * have. idle and waitFor advance the main looper, and waitFor also sleeps in real time so
 * catalogue and image threads can deliver.
 */
package alexander.lpcounteryugioh.aplicacion;

import static alexander.lpcounteryugioh.aplicacion.BasicActivity.*;
import static org.junit.Assert.assertEquals;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class BasicActivityTest {

    private BasicActivity a;

    @Before
    public void clearStaticState() throws Exception {
        // getFields returns only public fields; every one whose name starts with cont_ (the
        // counter values) is zeroed, so the restore test can only see counts read back from
        // dataconters.txt.
        for (Field f : BasicActivity.class.getFields()) {
            if (f.getName().startsWith("cont_")) f.setInt(null, 0);
        }
        // regresivo is the flag the tests poll for a count in progress, so each test must start
        // with it false.
        regresivo = false;
        gu1 = gu2 = 0;
        estilomainfondo = 1;
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
        // A test sets loadError to make the interstitial fail; clearing it after each test keeps
        // that failure to the test that sets it.
        InterstitialAd.loadError = null;
    }

    // ---- driving the screen -------------------------------------------------------------

    private static void write(String file, String text) throws Exception {
        // openFileOutput with MODE_PRIVATE replaces any earlier file, so each open starts from
        // exactly this text.
        try (OutputStreamWriter w = new OutputStreamWriter(
                RuntimeEnvironment.getApplication().openFileOutput(file, Context.MODE_PRIVATE))) {
            w.write(text);
        }
    }

    /** Settings as the settings screen writes them, then the screen opened from the menu's basic button. */
    private BasicActivity open(int speed, int backMode) throws Exception {
        // The back-key tests show opback 1 bringing up the exit panel and 2 resetting both lives.
        // Velocidad 5 applies amounts at once, while lower speeds animate; reseteo is the life a
        // reset returns to.
        write("config.txt", "{\"general\" :{\"velocidad\" : " + speed + ",\"reseteo\": 8000,\"apariencia\": 1,\"opback\": "
                + backMode + ",\"opteclado\": 1,\"moneda\": 1}}");
        return reopen();
    }

    private BasicActivity reopen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Going through the menu gives BasicActivity the intent MainActivity really sends instead
        // of an empty one.
        menu.findViewById(R.id.basic).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        a = Robolectric.buildActivity(BasicActivity.class, started).setup().get();
        // The tests that use catalogue panels rely on this wait until the loading screen is gone.
        waitFor(() -> pantalladecarga.getVisibility() == View.INVISIBLE);
        return a;
    }

    /** Idles the main looper (letting the catalogue and Glide threads work) until done, for at most 30 s. */
    private static void waitFor(BooleanSupplier done) {
        // The deadline is measured in real time with nanoTime. The 10 ms sleep lets worker threads
        // progress between looper steps, and the final assert fails with "timed out" instead of
        // going on with a stale screen.
        long end = System.nanoTime() + 30_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View v, float x, float y) {
        // Both events share the down time t and the up follows 50 ms later, a short tap; they are
        // recycled only after the view has handled them.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Cell (row, col) of a view split into rows x cols equal cells. */
    private static void cell(View v, int rows, int cols, int row, int col) {
        // Aims at the centre of the cell: with cols 10 and a view 1000 px wide, col 3 lands at x =
        // 2.5 × 100 = 250.
        tap(v, (col - 0.5f) * v.getWidth() / cols, (row - 0.5f) * v.getHeight() / rows);
    }

    /**
     * Keypad of 2 rows by 10 columns. Row 2 holds the digits 1 to 9, then 0. Row 1 holds the
     * actions the tests use: 1 add and 2 subtract for player 1, 3 clear, 4 counters, 7 calculator,
     * 8 backspace, 9 subtract and 10 add for player 2.
     */
    private void key(int row, int col) { cell(tecladonum, 2, 10, row, col); }
    /**
     * Menu strip of one row of 10: 1 exit panel, 2 dice, 9 coin, 10 options.
     */
    private void menu(int col) { cell(bannermenu, 1, 10, 1, col); }
    private void calc(int row, int col) { cell(calcu, 5, 5, row, col); }
    /**
     * Counter grid of 6 view rows by 7 columns, two view rows per counter row: the upper one
     * raises a counter, the lower one lowers it.
     */
    private void counter(int row, int col) { cell(lLcontadores, 6, 7, row, col); }

    private void type(int amount) {
        // Other digits tap their own column and '0' taps column 10, so type(120) taps columns 1, 2
        // and 10 of row 2.
        for (char c : String.valueOf(amount).toCharArray()) key(2, c == '0' ? 10 : c - '0');
    }

    private static String text(View v) { return ((TextView) v).getText().toString(); }

    private static String file(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().openFileInput(name)) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private static boolean exists(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name).exists();
    }

    private static int bitmapWidth(ImageView v) {
        Drawable d = v.getDrawable();
        // Gives -1 while the image is not yet a bitmap, so waitFor keeps polling until a
        // downloaded picture is in place.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    /** A gallery pick: the ACTION_PICK the screen started is answered with a small PNG. */
    private void pickFromGallery() {
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The URI is registered with the content resolver so the activity can open it; the 40x30
        // PNG is what the gallery tests expect scaled to 340 wide.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private void closeBanner() {
        // Idling 100 ms after the close lets the interstitial's callbacks run before later taps go
        // to the views under the overlay.
        a.findViewById(R.id.closebanner).performClick();
        idle(100);
    }

    private static Bitmap toastImage(int imageId) {
        // The dice and coin results are toasts with a custom view; the image inside is compared
        // with the drawables through sameAs.
        ImageView image = ShadowToast.getLatestToast().getView().findViewById(imageId);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private Bitmap res(int id) {
        return ((BitmapDrawable) a.getDrawable(id)).getBitmap();
    }

    // ---- keypad and life points ----------------------------------------------------------

    @Test
    public void keypadTypesAnAmountClampsItDeletesAndClears() throws Exception {
        open(3, 1);
        type(12);
        // After 12, key(2, 10) appends a 0 to give 120. Backspace (1, 8) drops it, and clear (1,
        // 3) leaves 0; seven typed digits are capped at 999999.
        key(2, 10);
        assertEquals("120", text(tecladonum));
        key(1, 8);
        assertEquals("12", text(tecladonum));
        key(1, 3);
        assertEquals("0", text(tecladonum));
        type(1234567);
        assertEquals("999999", text(tecladonum));
    }

    @Test
    public void playerOneCountsAnimatedAtTheSetSpeed() throws Exception {
        // Step per tick is speed × Contador.cantidad(amount). 1000 has 4 digits, so cantidad is 10
        // × 10 = 100, and speed 3 gives 300: 8000, 8300, 8600, 8900, then 9000 because the last
        // step stops at the target.
        open(3, 1);
        type(1000);
        key(1, 1);
        assertEquals(8000, lpnum_1);
        Set<Integer> shown = new TreeSet<>();
        // Idling 1 ms per round samples every tick, the TreeSet keeps each value once in ascending
        // order, and 2000 rounds bound the loop.
        for (int i = 0; i < 2000 && regresivo; i++) {
            idle(1);
            shown.add(lpnum_1);
        }
        assertEquals("[8000, 8300, 8600, 8900, 9000]", shown.toString());
        assertEquals("9000", text(textLp1));
        closeBanner();
        // Subtracting 1000 starts a count on player 1; the two touches on player 2 during it must
        // not surrender player 2, so both lives end at 8000.
        key(1, 2);
        touchOn(a.getWindow().getDecorView(), textLp2);
        touchOn(a.getWindow().getDecorView(), textLp2);
        waitFor(() -> !regresivo);
        assertEquals("8000", text(textLp1));
        assertEquals("8000", text(textLp2));
    }

    @Test
    public void atSpeedFiveBothPlayersChangeAtOnceAndPlayerTwoAlways() throws Exception {
        open(5, 1);
        type(250);
        // At speed 5 each key applies at once: 8000 + 250 = 8250, then two subtractions give 7750.
        // Player 2's keys take 250 off 8000 and add it back.
        key(1, 1);
        assertEquals("8250", text(textLp1));
        key(1, 2);
        key(1, 2);
        assertEquals("7750", text(textLp1));
        key(1, 9);
        assertEquals("7750", text(textLp2));
        key(1, 10);
        assertEquals("8000", text(textLp2));
    }

    @Test
    public void lifeStaysWithin0And99999AnimatedAndAtOnce() throws Exception {
        open(3, 1);
        type(99999);
        // 8000 + 99999 is held at 99999, and 99999 − 99999 gives 0, both through the animation.
        key(1, 1);
        waitFor(() -> !regresivo);
        assertEquals("99999", text(textLp1));
        key(1, 2);
        waitFor(() -> !regresivo);
        assertEquals("0", text(textLp1));
        // Player 2 changes at once even at speed 3: these asserts follow the key without waiting.
        key(1, 10);
        assertEquals("99999", text(textLp2));
        key(1, 9);
        assertEquals("0", text(textLp2));
    }

    @Test
    public void touchingALifeTwiceSurrendersAndTheOtherPlayersTouchCancelsTheWarning() throws Exception {
        open(5, 1);
        closeBanner();
        View root = a.getWindow().getDecorView();
        // The first touch only shows the warning. A touch on the other life cancels it, so the
        // next touch on player 1 just warns again, and the one after surrenders.
        touchOn(root, textLp1);
        assertEquals("Touch for SURRENDER\nToca para RENDIRSE", ShadowToast.getTextOfLatestToast());
        touchOn(root, textLp2);
        touchOn(root, textLp1);
        assertEquals("8000", text(textLp1));
        assertEquals("8000", text(textLp2));
        touchOn(root, textLp1);
        assertEquals("0", text(textLp1));
        assertEquals("8000", text(textLp2));
    }

    private static void touchOn(View root, View target) {
        int[] at = new int[2];
        // getLocationInWindow gives the view's top-left in window coordinates, the same space as
        // the decor view the tap is dispatched to.
        target.getLocationInWindow(at);
        tap(root, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
    }

    /** With the ad overlay closed, a tap sent to the window on the background beside player 1's panel. */
    private void tapBackground() {
        closeBanner();
        int[] at = new int[2];
        contentLp1.getLocationInWindow(at);
        // x is half of the panel's left offset, a point between the window edge and the panel; y
        // is the panel's vertical middle.
        tap(a.getWindow().getDecorView(), at[0] / 2f, at[1] + contentLp1.getHeight() / 2f);
        idle(100);
    }

    // ---- counters panel ------------------------------------------------------------------

    /** The counter cells the touch code handles: {view row, column}; row 1 has 01, 03, 05, 07. */
    private static final int[][] COUNTERS = {{1, 1}, {1, 3}, {1, 5}, {1, 7},
            {2, 1}, {2, 2}, {2, 3}, {2, 4}, {2, 5}, {2, 6}, {2, 7},
            {3, 1}, {3, 2}, {3, 3}, {3, 4}, {3, 5}, {3, 6}, {3, 7}};

    private TextView counterView(int[] rc) {
        // The counter at view row r and column c has the id contador_(r−1)c; {2, 5}, for example,
        // is contador_15.
        return a.findViewById(a.getResources().getIdentifier(
                "contador_" + (rc[0] - 1) + rc[1], "id", a.getPackageName()));
    }

    @Test
    public void eachCounterStepsUpAndDownWithin0And99() throws Exception {
        open(3, 1);
        key(1, 4);
        assertEquals(View.VISIBLE, rLayoutcontadores.getVisibility());
        for (int[] rc : COUNTERS) {
            TextView v = counterView(rc);
            // Two raises and one lower leave 01 at full alpha. The next lower reaches 00 and the
            // one after is held at 0, where the alpha drops to 0.
            counter(2 * rc[0] - 1, rc[1]);
            counter(2 * rc[0] - 1, rc[1]);
            counter(2 * rc[0], rc[1]);
            assertEquals("01", text(v));
            assertEquals(1f, v.getAlpha(), 0f);
            counter(2 * rc[0], rc[1]);
            counter(2 * rc[0], rc[1]);
            assertEquals("00", text(v));
            assertEquals(0f, v.getAlpha(), 0f);
        }
        // 101 raises of contador_27 (view row 3, column 7) are held at 99.
        for (int i = 0; i < 101; i++) counter(5, 7);
        assertEquals("99", text(a.findViewById(R.id.contador_27)));
    }

    @Test
    public void countersAreSavedOnCloseAndRestoredOnRestart() throws Exception {
        open(3, 1);
        key(1, 4);
        for (int k = 0; k < COUNTERS.length; k++) {
            // Counter k is raised k + 1 times, so the 18 counters end with the distinct values 1
            // to 18.
            for (int i = 0; i <= k; i++) counter(2 * COUNTERS[k][0] - 1, COUNTERS[k][1]);
        }
        // Cell (1, 4) is not a counter; tapping it closes the panel, which writes the file.
        counter(1, 4);
        assertEquals(View.INVISIBLE, rLayoutcontadores.getVisibility());
        // 21 lines, 3 rows × 7 columns in order; the zeros are columns 2, 4 and 6 of row 1, which
        // hold no counter.
        assertEquals("1\n0\n2\n0\n3\n0\n4\n5\n6\n7\n8\n9\n10\n11\n12\n13\n14\n15\n16\n17\n18",
                file("dataconters.txt"));
        // Zeroing the statics before reopening means the values checked next can only come from
        // the file.
        clearStaticState();
        reopen();
        for (int k = 0; k < COUNTERS.length; k++) {
            TextView v = counterView(COUNTERS[k]);
            assertEquals(String.format("%02d", k + 1), text(v));
            assertEquals(1f, v.getAlpha(), 0f);
        }
        // cont_17 is row 2, column 7, the 11th counter (4 in row 1 plus 7), so it was raised 11
        // times.
        assertEquals(11, cont_17);
        assertEquals(0f, a.findViewById(R.id.contador_02).getAlpha(), 0f);
    }

    // ---- calculator ----------------------------------------------------------------------

    @Test
    public void calculatorComputesSetsRestoresAndSwapsLives() throws Exception {
        open(3, 1);
        key(1, 7);
        assertEquals(View.VISIBLE, rLayoutCalculadora.getVisibility());
        // calcuuser shows both lives as the calculator opens; the restore buttons return to these
        // values.
        assertEquals("Duelist 1: 8000\tDuelist 2: 8000", text(calcuuser));
        calc(4, 2);            // 5
        calc(2, 1);            // +
        calc(5, 3);            // 3
        calc(2, 3);            // x  -> 8
        calc(5, 2);            // 2
        calc(2, 2);            // -  -> 16
        calc(4, 3);            // 6
        calc(2, 4);            // /  -> 10
        calc(5, 2);            // 2
        // Multiplication and division wrap the expression so far in parentheses, while + and − do
        // not. Evaluated left to right: 5 + 3 = 8, × 2 = 16, − 6 = 10, ÷ 2 = 5.
        assertEquals("((5+3)x2-6)÷2", text(calcuview));
        calc(2, 5);            // =  -> 5
        assertEquals("((5+3)x2-6)÷2= 5", text(calcuview));
        calc(1, 1);            // set duelist 1
        assertEquals("5", text(textLp1));
        calc(4, 4);            // x100 -> 500
        calc(1, 4);            // set duelist 2
        assertEquals("500", text(textLp2));
        // Swap exchanges 5 and 500; the two restores then bring both lives back to the 8000 shown
        // on opening.
        calc(1, 3);            // swap
        assertEquals("500", text(textLp1));
        assertEquals("5", text(textLp2));
        calc(1, 2);            // restore duelist 1
        calc(1, 5);            // restore duelist 2
        assertEquals("8000", text(textLp1));
        assertEquals("8000", text(textLp2));
        calc(5, 5);            // close
        assertEquals(View.INVISIBLE, rLayoutCalculadora.getVisibility());
    }

    // ---- banner menu ---------------------------------------------------------------------

    @Test
    public void diceShowsTheFaceItRolled() throws Exception {
        open(3, 1);
        // r is the activity's Random. A twin Random(42) with the same seed yields the same first
        // nextInt(6) + 1, so the test knows which face was rolled.
        a.r = new Random(42);
        int face = new Random(42).nextInt(6) + 1;
        menu(2);
        int[] faces = {R.drawable.dadolpc_1, R.drawable.dadolpc_2, R.drawable.dadolpc_3,
                R.drawable.dadolpc_4, R.drawable.dadolpc_5, R.drawable.dadolpc_6};
        assertTrue(toastImage(R.id.lanzadado).sameAs(res(faces[face - 1])));
    }

    @Test
    public void coinShowsHeadsOnOddAndTailsOnEvenRolls() throws Exception {
        open(3, 1);
        // Seeds 0 and 1 give two rolls; whatever parity each has, the side shown must match it.
        for (int seed = 0; seed < 2; seed++) {
            a.r = new Random(seed);
            int roll = new Random(seed).nextInt(6) + 1;
            menu(9);
            int side = roll % 2 == 1 ? R.drawable.monedalpccara : R.drawable.monedalpcsello;
            assertTrue(toastImage(R.id.lanzamoneda).sameAs(res(side)));
        }
    }

    @Test
    public void adOverlayCloseShowsTheInterstitialWhichHidesIt() throws Exception {
        open(3, 1);
        // The overlay starts visible with its close button; closing it shows the interstitial,
        // which hides the overlay.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, closebanner.getVisibility());
        closeBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // With loadError set the interstitial fails to load, and the reopened screen is still
        // expected to have its overlay hidden.
        InterstitialAd.loadError = "no network";
        open(3, 1);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    // ---- exit panel and back key ---------------------------------------------------------

    @Test
    public void backKeyInModeOneShowsTheExitPanelWhoseButtonsCancelAndExit() throws Exception {
        open(5, 1);
        a.onBackPressed();
        assertEquals(View.VISIBLE, rLayoutBack.getVisibility());
        cancelBack.performClick();
        assertEquals(View.INVISIBLE, rLayoutBack.getVisibility());
        menu(1);
        assertEquals(View.VISIBLE, rLayoutBack.getVisibility());
        type(700);
        aplicaBack.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The 700 typed before leaving must not reach the lives: the saved file still starts with
        // life1 8000.
        assertTrue(file("playerind.txt").startsWith("{\"player\" :{\"life1\" : 8000"));
    }

    @Test
    public void backKeyInModeTwoResetsBothLivesAndShowsTheAdOverlay() throws Exception {
        open(5, 2);
        closeBanner();
        type(700);
        // Both lives lose 700 at once. Back in mode 2 then resets both lives and the keypad and
        // brings back the ad overlay instead of the exit panel.
        key(1, 2);
        key(1, 9);
        a.onBackPressed();
        assertEquals("8000", text(textLp1));
        assertEquals("8000", text(textLp2));
        assertEquals("0", text(tecladonum));
        assertEquals(View.INVISIBLE, rLayoutBack.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    // ---- options panel -------------------------------------------------------------------

    private void openOptions() {
        menu(10);
        assertEquals(View.VISIBLE, rLayoutoptions.getVisibility());
    }

    @Test
    public void resetLivesPutsBothBackAndSaves() throws Exception {
        open(5, 1);
        closeBanner();
        type(500);
        key(1, 2);
        key(1, 9);
        openOptions();
        // Reset closes the options panel, shows the overlay and writes life2 8000 to playerind.txt
        // right away.
        reset.performClick();
        assertEquals("8000", text(textLp1));
        assertEquals("8000", text(textLp2));
        assertEquals("0", text(tecladonum));
        assertEquals(View.INVISIBLE, rLayoutoptions.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(file("playerind.txt").contains("\"life2\" : 8000"));
    }

    @Test
    public void resetStylesWritesTheDefaultStylesAndGoesToTheMenu() throws Exception {
        open(3, 1);
        openOptions();
        morefont.performClick();
        closeoptions.performClick();
        // The two checks depend on exact spacing: closing options writes "cifra" : 2, while the
        // style reset writes "cifra": 1.
        assertTrue(file("estilobasicind.txt").contains("\"cifra\" : 2"));
        openOptions();
        resetvalues.performClick();
        assertTrue(file("estilobasicind.txt").contains("\"cifra\": 1"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundStyleStepsThroughTheEightStylesBothWays() throws Exception {
        open(3, 1);
        openOptions();
        assertEquals("Sound VRAINS", text(textsf));
        // Two steps from VRAINS reach SEVENS, one more reaches Clasic, and one back returns to
        // SEVENS; with SEVENS chosen the file holds sonido 8.
        moresf.performClick();
        moresf.performClick();
        assertEquals("Sound SEVENS", text(textsf));
        moresf.performClick();
        assertEquals("Sound Clasic", text(textsf));
        backsf.performClick();
        assertEquals("Sound SEVENS", text(textsf));
        closeoptions.performClick();
        assertTrue(file("estilobasicind.txt").contains("\"sonido\": 8"));
    }

    @Test
    public void damageSwitchDelaysTheCountOnlyWhileOn() throws Exception {
        open(3, 1);
        // With damage on, the count waits for the damage sound, so 300 ms after the key player 1
        // still shows 8000. With it off, the next 1000 is off within 300 ms.
        assertTrue(damage.isChecked());
        type(1000);
        key(1, 2);
        idle(300);
        assertEquals(8000, lpnum_1);
        waitFor(() -> !regresivo);
        assertEquals(7000, lpnum_1);
        openOptions();
        damage.performClick();
        assertEquals(0, ondamage);
        closeoptions.performClick();
        key(1, 2);
        idle(300);
        assertEquals(6000, lpnum_1);
    }

    @Test
    public void fontStepsForwardAndWrapsBackward() throws Exception {
        open(3, 1);
        openOptions();
        // morefont sets fontarcv on both the life and the font label; two steps back wrap round to
        // fontyugioh, so the fonts form a ring.
        morefont.performClick();
        assertEquals(fontarcv, textLp1.getTypeface());
        assertEquals(fontarcv, textfont.getTypeface());
        backfont.performClick();
        backfont.performClick();
        assertEquals(fontyugioh, textLp2.getTypeface());
    }

    @Test
    public void eachPlayersColourStepsThroughTheRing() throws Exception {
        open(3, 1);
        openOptions();
        // morecolor1 changes only player 1's life and name; backcolor2 from white wraps to
        // 0xFFFFF656 for player 2.
        morecolor1.performClick();
        assertEquals(0xFF00FF6C, textLp1.getCurrentTextColor());
        assertEquals(0xFF00FF6C, autoCompleteDuelist1.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, textLp2.getCurrentTextColor());
        backcolor2.performClick();
        assertEquals(0xFFFFF656, textLp2.getCurrentTextColor());
        assertEquals(0xFFFFF656, autoCompleteDuelist2.getCurrentTextColor());
    }

    @Test
    public void mainBackgroundStepsThroughItsThreeChoices() throws Exception {
        open(3, 1);
        openOptions();
        assertEquals("Principal", text(textfondo1));
        // Three choices in the order Principal, Lp Counter, Transparent; Transparent gives a black
        // ColorDrawable.
        morefondo1.performClick();
        assertEquals("Lp Counter", text(textfondo1));
        morefondo1.performClick();
        assertEquals("Transparent", text(textfondo1));
        assertEquals(Color.BLACK, ((ColorDrawable) activity_basicvs.getBackground()).getColor());
        backfondo1.performClick();
        assertEquals("Lp Counter", text(textfondo1));
    }

    @Test
    public void namesSwitchHidesAndShowsBothNames() throws Exception {
        open(3, 1);
        openOptions();
        assertTrue(switchname.isChecked());
        // Off hides both names and sets onname 0; on shows them and sets onname 1.
        switchname.performClick();
        assertEquals(View.INVISIBLE, contName1.getVisibility());
        assertEquals(View.INVISIBLE, contName2.getVisibility());
        assertEquals(0, onname);
        switchname.performClick();
        assertEquals(View.VISIBLE, contName1.getVisibility());
        assertEquals(1, onname);
    }

    @Test
    public void transparencyBarSetsTheMenuAndKeypadAlphaFrom30To100Percent() throws Exception {
        open(3, 1);
        openOptions();
        // Both the menu strip and the keypad follow the bar: progress 20 gives 0.5, 0 gives the
        // floor 0.3, and 90 gives full alpha.
        simpleSeekBar.setProgress(20);
        assertEquals(0.5f, bannermenu.getAlpha(), 0.001f);
        assertEquals(0.5f, tecladonum.getAlpha(), 0.001f);
        simpleSeekBar.setProgress(0);
        assertEquals(0.3f, tecladonum.getAlpha(), 0.001f);
        simpleSeekBar.setProgress(90);
        assertEquals(1f, tecladonum.getAlpha(), 0.001f);
    }

    // ---- characters, backgrounds and layers ----------------------------------------------

    @Test
    public void characterFromTheCatalogueGivesNameAndPortrait() throws Exception {
        open(3, 1);
        // The character panel opens titled with the player's name; its first row holds 4
        // thumbnails, and the one with view id 1 is Blue Square.
        personaje1.performClick();
        assertEquals(View.VISIBLE, rLayoutpersonajes.getVisibility());
        assertEquals("Duelist 1", text(titulopersonaje));
        LinearLayout row = (LinearLayout) contpersonajes.getChildAt(0);
        assertEquals(4, row.getChildCount());
        row.findViewById(1).performClick();
        assertEquals("Blue Square", autoCompleteDuelist1.getText().toString());
        // The portrait arrives from another thread at 340 px wide and is stored in
        // personajeind1.png.
        waitFor(() -> bitmapWidth(personaje1) == 340);
        assertTrue(exists("personajeind1.png"));
        closepersonajes.performClick();
        assertEquals(View.INVISIBLE, rLayoutpersonajes.getVisibility());
        assertTrue(file("playerind.txt").contains("\"nameplayer1\": \"Blue Square\""));
        assertTrue(file("estilobasicind.txt").contains("\"personaje1\": 1"));
        String saved = file("datalink.txt");
        // Calling guarLink(null) again must leave datalink.txt unchanged.
        a.guarLink(null);
        assertEquals(saved, file("datalink.txt"));
    }

    @Test
    public void characterFromTheGalleryIsScaledAndStored() throws Exception {
        open(3, 1);
        personaje2.performClick();
        buscar.performClick();
        pickFromGallery();
        // The 40 px picture is scaled to 340 px for both the portrait and the panel preview, and
        // estilopersonaje2 is −4 after a gallery pick.
        assertEquals(340, bitmapWidth(personaje2));
        assertEquals(340, bitmapWidth(imgpersonaje));
        assertTrue(exists("personajeind2.png"));
        assertEquals(-4, estilopersonaje2);
        buscar.performClick();
        // A stream that is not an image must leave the portrait as it was.
        Uri text = Uri.parse("content://media/external/file/8");
        shadowOf(a.getContentResolver()).registerInputStream(text, new ByteArrayInputStream("not an image".getBytes()));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(text));
        assertEquals(340, bitmapWidth(personaje2));
    }

    @Test
    public void backgroundFromTheCatalogueStepsAndDownloads() throws Exception {
        open(3, 1);
        tapBackground();
        assertEquals(View.VISIBLE, rLayoutfondos.getVisibility());
        // morefondo2 steps the catalogue to Navy, whose 1280 px picture goes into rLfondo1 and
        // fondoind1.png. Two steps back pass Transparent and wrap round to Grey.
        morefondo2.performClick();
        assertEquals("Navy", text(textfondo2));
        waitFor(() -> bitmapWidth(rLfondo1) == 1280);
        assertTrue(exists("fondoind1.png"));
        backfondo2.performClick();
        assertEquals("Transparent", text(textfondo2));
        backfondo2.performClick();
        assertEquals("Grey", text(textfondo2));
        closefondos.performClick();
        assertEquals(View.INVISIBLE, rLayoutfondos.getVisibility());
        assertTrue(file("estilobasicind.txt").contains("\"fondo1\": 2"));
    }

    @Test
    public void backgroundFromTheGalleryIsScaledAndStored() throws Exception {
        open(3, 1);
        tapBackground();
        buscarfondo1.performClick();
        pickFromGallery();
        assertEquals(1280, bitmapWidth(rLfondo1));
        assertTrue(exists("fondoind1.png"));
        assertEquals(-2, estilofondo1);
    }

    @Test
    public void layerAndStyleFromTheCatalogue() throws Exception {
        open(3, 1);
        tapBackground();
        // The first step of the layer catalogue gives Orange Cross. The list offers 3 styles, and
        // the third brings Cyan Bar together with the SEVENS sound, a cyan colour and fontvrainsb.
        morecapa.performClick();
        assertEquals("Orange Cross", text(textcapa));
        assertEquals(3, contestilos.getChildCount());
        contestilos.getChildAt(2).performClick();
        assertEquals("Cyan Bar", text(textcapa));
        assertEquals("Sound SEVENS", text(textsf));
        assertEquals(0xFF00F6FF, textLp1.getCurrentTextColor());
        assertEquals(fontvrainsb, textLp1.getTypeface());
        waitFor(() -> bitmapWidth(rLCapa1) == 1280);
        assertTrue(exists("capaind1.png"));
    }

    // ---- restart -------------------------------------------------------------------------

    @Test
    public void livesNamesAndStylesComeBackAfterARestart() throws Exception {
        open(5, 1);
        type(1500);
        // At speed 5 the changes apply at once: 8000 − 1500 = 6500 and 8000 + 300 = 8300.
        key(1, 2);
        type(300);
        key(1, 10);
        autoCompleteDuelist1.setText("Alice");
        openOptions();
        morefont.performClick();
        morecolor1.performClick();
        switchname.performClick();
        a.onBackPressed();
        aplicaBack.performClick();

        // The statics are overwritten with defaults before reopening, so the checks pass only if
        // the screen reads lives, name and styles back from its files.
        lpnum_1 = lpnum_2 = 8000;
        nameplayer1 = "Duelist 1";
        estilocifra = 1;
        estilocolorcifra1 = "ffffff";
        onname = 1;
        reopen();
        assertEquals("6500", text(textLp1));
        assertEquals("8300", text(textLp2));
        assertEquals("Alice", autoCompleteDuelist1.getText().toString());
        assertEquals(fontarcv, textLp1.getTypeface());
        assertEquals(0xFF00FF6C, textLp1.getCurrentTextColor());
        assertEquals(View.INVISIBLE, contName1.getVisibility());
    }
}
