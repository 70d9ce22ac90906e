/*
 * Drives BasicvsActivity, the two-player screen opened from the menu's basicvs button, with
 * touches at positions worked out from dp and screen size and with clicks on panel buttons. Where
 * a test needs other settings, it first makes them through the setup activity. Checks cover the
 * lives and labels and the files the screen saves in its files directory. They also compare image
 * centre pixels with the PNGs under stubs/server/www/others. @Before and @After reset the shared
 * statics, Glide and the ad failure flag, and waitFor advances the main looper while sleeping in
 * real time so download threads can deliver.
 */
package alexander.lpcounteryugioh.aplicacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The two-player counter, reached from the menu's basicvs button, driven by clicks and by touches
 * dispatched through the window at the zones its touch code computes, with the catalogue stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class BasicvsActivityTest {
    private BasicvsActivity a;

    /** Statics a new process would have and onCreate does not set. */
    @Before
    public void freshProcess() {
        BasicvsActivity.regresivo = false;
        BasicvsActivity.gu1 = 0;
        BasicvsActivity.gu2 = 0;
        BasicvsActivity.recalcu = false;
        BasicvsActivity.estilomainfondo = 1;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        // Clearing the ad failure flag keeps it to the test that sets it.
        InterstitialAd.loadError = null;
    }

    // ---- driving the screen ----

    /** Menu's basicvs button, then the screen until its loading screen is gone. */
    private void open() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.basicvs).performClick();
        // The intent the menu started is replayed, so the screen gets what MainActivity really
        // sends.
        a = Robolectric.buildActivity(BasicvsActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // != VISIBLE accepts the loading screen being either INVISIBLE or GONE.
        waitFor(() -> visibility(R.id.pantalladecarga) != View.VISIBLE);
    }

    /** open(), then close the ad overlay as a user does. */
    private void start() throws Exception {
        open();
        // The close button need not be visible at once, so the test polls for it before clicking.
        waitFor(() -> visibility(R.id.closebanner) == View.VISIBLE);
        click(R.id.closebanner);
        idle(10);
    }

    /** The settings screen: a speed button, a back-mode button, a start life; Back saves them. */
    private void settings(int speedButton, int backButton, String startLife) {
        // A fresh setup activity is built each time. textoreset is a static field of setup, so the
        // start life is set through the class, and its Back saves all three choices.
        setup s = Robolectric.buildActivity(setup.class).setup().get();
        s.findViewById(speedButton).performClick();
        s.findViewById(backButton).performClick();
        setup.textoreset.setText(startLife);
        s.onBackPressed();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Deadline of 10 s real time; each round idles 100 ms of looper time and sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle(100);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private float dp(float v) {
        // Converts dp to pixels: at 320 dpi, 40 dp is 40 × 320 / 160 = 80 px.
        return v * a.getResources().getDisplayMetrics().densityDpi / 160f;
    }

    /** A tap dispatched through the window at (x, y) of the view. */
    private void touch(int id, float x, float y) {
        int[] at = new int[2];
        a.findViewById(id).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // The position is the view's window offset plus (x, y); the down and up share the down
        // time t, with the up 60 ms later.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
    }

    /** Keypad: 10 columns over the screen width, 2 rows of 40 dp. */
    private void keypad(int col, int row) {
        // Column comes first here: keypad(1, 1) adds for player 1 and keypad(10, 2) types 0. y is
        // the middle of the 40 dp row.
        touch(R.id.tecladonum, (col - 0.5f) * a.getResources().getDisplayMetrics().widthPixels / 10, dp(40) * (row - 0.5f));
    }

    private void type(String digits) {
        for (char c : digits.toCharArray()) keypad(c == '0' ? 10 : c - '0', 2);
    }

    /** Menu strip: 10 columns over the screen width, one row of 55 dp. */
    private void menu(int col) {
        // 27 dp is about the middle of the 55 dp strip.
        touch(R.id.bannermenu, (col - 0.5f) * a.getResources().getDisplayMetrics().widthPixels / 10, dp(27));
    }

    /** Calculator: 5 columns of 60 dp, 5 rows over 5/6 of the screen height. */
    private void calc(int col, int row) {
        // Each row is a sixth of the screen height, so row 3's centre is at 2.5 / 6 of it; each
        // column is 60 dp wide.
        touch(R.id.calcu, (col - 0.5f) * dp(60), (row - 0.5f) * a.getResources().getDisplayMetrics().heightPixels / 6f);
    }

    private void calcType(String digits) {
        // Maps digits onto a 3 × 3 pad with 1 to 3 on row 5: '5' gives column 2, row 4, and '9'
        // gives column 3, row 3.
        for (char c : digits.toCharArray()) calc((c - '1') % 3 + 1, 5 - (c - '1') / 3);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private Typeface font(int id) {
        return ((TextView) a.findViewById(id)).getTypeface();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return a.findViewById(id).getVisibility();
    }

    private String file(String name) throws Exception {
        // Reads from the activity's files directory, where the screen saves its state.
        return new String(Files.readAllBytes(new File(a.getFilesDir(), name).toPath()));
    }

    private static Bitmap decode(File f) throws Exception {
        byte[] png = Files.readAllBytes(f.toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    private static int center(Bitmap b) {
        // The centre pixel stands for the whole picture, since the gallery pictures here are a
        // single colour.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static int servedCenter(String path) throws Exception {
        // The path is relative to the working directory the tests run in.
        return center(decode(new File("stubs/server/www/others/" + path)));
    }

    private Bitmap shown(int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // Gives null when there is no bitmap, as after a Transparent choice.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private void waitShows(int id, int colour) throws InterruptedException {
        // Polls until the picture in the view has the expected centre colour, i.e. a download has
        // finished.
        waitFor(() -> shown(id) != null && center(shown(id)) == colour);
    }

    private List<String> record(int id) {
        List<String> seen = new ArrayList<>();
        ((TextView) a.findViewById(id)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int st, int c, int af) { }
            // onTextChanged records each value set, so the counting steps can be checked after the
            // count ends.
            public void onTextChanged(CharSequence s, int st, int b, int c) { seen.add(s.toString()); }
            public void afterTextChanged(Editable s) { }
        });
        return seen;
    }

    /** Answers the gallery pick the screen started with a picture of one colour. */
    private void pickFromGallery(int colour) {
        // The pick was started for a result, so getNextStartedActivityForResult finds it and
        // receiveResult answers that same intent.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The 100x80 single-colour picture is what the screen scales, to 340x271 for a character.
        Bitmap picture = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    // ---- keypad and counting ----

    @Test
    public void keypadTypesAnAmountAndClearAndBackspaceEditIt() throws Exception {
        start();
        type("123");
        assertEquals("123", text(R.id.tecladonum));
        // Backspace (8, 1) drops the 3, typing 0 at (10, 2) appends, and clear (3, 1) leaves 0.
        keypad(8, 1);
        assertEquals("12", text(R.id.tecladonum));
        keypad(10, 2);
        assertEquals("120", text(R.id.tecladonum));
        keypad(3, 1);
        assertEquals("0", text(R.id.tecladonum));
    }

    @Test
    public void addAndSubtractCountEachPlayerToTheTarget() throws Exception {
        start();
        List<String> seen1 = record(R.id.textLp1);
        type("1000");
        // Step per tick is speed × Contador.cantidad(1000) = 3 × 100 = 300, so 8300 appears on the
        // way up. Counting down from 8000 shows 7700, and counting up from 7000 shows 7300.
        keypad(1, 1);
        // Waiting for regresivo to be false as well matters because the keypad ignores taps while
        // a count runs.
        waitFor(() -> text(R.id.textLp1).equals("9000") && !BasicvsActivity.regresivo);
        assertTrue("counted up in steps: " + seen1, seen1.size() > 3 && seen1.contains("8300"));
        keypad(2, 1);
        waitFor(() -> text(R.id.textLp1).equals("8000") && !BasicvsActivity.regresivo);
        List<String> seen2 = record(R.id.textLp2);
        keypad(9, 1);
        waitFor(() -> text(R.id.textLp2).equals("7000") && !BasicvsActivity.regresivo);
        keypad(10, 1);
        waitFor(() -> text(R.id.textLp2).equals("8000") && !BasicvsActivity.regresivo);
        assertTrue("counted down and up in steps: " + seen2, seen2.contains("7700") && seen2.contains("7300"));
        assertEquals("8000", text(R.id.textLp1));
    }

    @Test
    public void speedsOneToFourStepFasterAndSpeedFiveAppliesAtOnce() throws Exception {
        int[] speeds = {R.id.velocidad1, R.id.velocidad2, R.id.velocidad3, R.id.velocidad4};
        for (int s = 1; s <= 4; s++) {
            settings(speeds[s - 1], R.id.back1, "8000");
            start();
            List<String> seen = record(R.id.textLp2);
            type("1000");
            keypad(10, 1);
            waitFor(() -> text(R.id.textLp2).equals("9000") && !BasicvsActivity.regresivo);
            // The first value seen is 8000 + s × 100, the speed times Contador.cantidad(1000):
            // 8100 at speed 1, 8400 at speed 4.
            assertEquals("speed " + s, String.valueOf(8000 + 100 * s), seen.get(0));
        }
        settings(R.id.velocidad5, R.id.back1, "8000");
        start();
        type("1000");
        keypad(2, 1);
        // At speed 5 amounts apply at once and are held in range: 8000 − 1000 = 7000, then 7000 −
        // 9000 stops at 0, and 8000 + 99999 stops at 99999.
        assertEquals("7000", text(R.id.textLp1));
        type("9000");
        keypad(2, 1);
        assertEquals("0", text(R.id.textLp1));
        type("99999");
        keypad(10, 1);
        assertEquals("99999", text(R.id.textLp2));
    }

    @Test
    public void countStopsAtZeroAndAt99999() throws Exception {
        start();
        type("9000");
        keypad(2, 1);
        // 8000 − 9000 stops at 0; then 8000 + 95000 stops at 99999, both while counting.
        waitFor(() -> !BasicvsActivity.regresivo && text(R.id.textLp1).equals("0"));
        type("95000");
        keypad(10, 1);
        waitFor(() -> !BasicvsActivity.regresivo && text(R.id.textLp2).equals("99999"));
    }

    @Test
    public void keypadIgnoresTapsWhileCountingAndCapsTheAmount() throws Exception {
        start();
        type("2000");
        keypad(1, 1);
        // While the count runs, the typed 5 and both touches on player 2 are ignored, so player 1
        // ends at 8000 + 2000 = 10000 and player 2 keeps 8000.
        type("5");
        assertEquals("2000", text(R.id.tecladonum));
        touch(R.id.textLp2, 60, 60);
        touch(R.id.textLp2, 60, 60);
        waitFor(() -> !BasicvsActivity.regresivo);
        idle(10);
        assertEquals("10000", text(R.id.textLp1));
        assertEquals("8000", text(R.id.textLp2));
        type("1234567");
        assertEquals("999999", text(R.id.tecladonum));
    }

    // ---- calculator ----

    @Test
    public void calculatorSetsRestoresAndSwapsLives() throws Exception {
        start();
        keypad(7, 1);
        assertEquals(View.VISIBLE, visibility(R.id.rLayoutCalculadora));
        calcType("5");
        // Typing 5 then x100 gives 500; calc takes (column, row) in this class.
        calc(4, 4);
        // Set duelist 1 gives 500. Swap then moves 500 to player 2, restoring duelist 2 brings
        // back 8000, and setting duelist 2 again gives 500.
        calc(1, 1);
        assertEquals("500", text(R.id.textLp1));
        calc(3, 1);
        assertEquals("8000", text(R.id.textLp1));
        assertEquals("500", text(R.id.textLp2));
        calc(5, 1);
        assertEquals("8000", text(R.id.textLp2));
        calc(4, 1);
        assertEquals("500", text(R.id.textLp2));
        // A second swap puts 500 on player 1 and 8000 on player 2; restoring duelist 1 then leaves
        // both at the 8000 shown on opening.
        calc(3, 1);
        calc(2, 1);
        assertEquals("Duelist 1: 8000\tDuelist 2: 8000", text(R.id.calcuuser));
        calc(5, 5);
        assertEquals(View.INVISIBLE, visibility(R.id.rLayoutCalculadora));
        // Closing hands the last result, 500, to the keypad.
        assertEquals("500", text(R.id.tecladonum));
    }

    @Test
    public void calculatorAddsSubtractsMultipliesAndDivides() throws Exception {
        start();
        keypad(7, 1);
        calcType("12");
        calc(1, 2);
        calcType("3");
        assertEquals("12+3", text(R.id.calcuview));
        calc(5, 2);
        // After =, multiplication and division wrap the previous result in parentheses, while +
        // and − do not: 12 + 3 = 15, (15) × 2 = 30, 30 − 5 = 25, (25) ÷ 5 = 5.
        assertEquals("12+3= 15", text(R.id.calcuview));
        calc(3, 2);
        calcType("2");
        calc(5, 2);
        assertEquals("(15)x2= 30", text(R.id.calcuview));
        calc(2, 2);
        calcType("5");
        calc(5, 2);
        assertEquals("30-5= 25", text(R.id.calcuview));
        calc(4, 2);
        calcType("5");
        calc(5, 2);
        assertEquals("(25)\u00f75= 5", text(R.id.calcuview));
        assertEquals("5", text(R.id.tecladonum));
        calc(1, 1);
        assertEquals("5", text(R.id.textLp1));
        // Column 5, row 3 clears both the display and the keypad.
        calc(5, 3);
        assertEquals("", text(R.id.calcuview));
        assertEquals("0", text(R.id.tecladonum));
    }

    // ---- dice, coin, surrender ----

    @Test
    public void diceShowsTheFaceItRolled() throws Exception {
        start();
        menu(2);
        ImageView face = ShadowToast.getLatestToast().getView().findViewById(R.id.lanzadado);
        int[] faces = {R.drawable.dadolpc_1, R.drawable.dadolpc_2, R.drawable.dadolpc_3,
                R.drawable.dadolpc_4, R.drawable.dadolpc_5, R.drawable.dadolpc_6};
        Bitmap rolled = ((BitmapDrawable) face.getDrawable()).getBitmap();
        for (int i = 0; i < 6; i++) {
            Bitmap f = BitmapFactory.decodeResource(a.getResources(), faces[i]);
            // suerte holds the roll: only the face equal to it may match the toast image, and the
            // other five must not.
            assertEquals("face " + (i + 1), BasicvsActivity.suerte == i + 1, rolled.sameAs(f));
        }
    }

    @Test
    public void coinShowsHeadsOnOddAndTailsOnEven() throws Exception {
        start();
        menu(9);
        ImageView coin = ShadowToast.getLatestToast().getView().findViewById(R.id.lanzamoneda);
        Bitmap thrown = ((BitmapDrawable) coin.getDrawable()).getBitmap();
        boolean heads = thrown.sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.monedalpccara));
        boolean tails = thrown.sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.monedalpcsello));
        // Heads when suerte is odd, tails when even, and never both.
        assertTrue(heads == (BasicvsActivity.suerte % 2 == 1) && tails == !heads);
    }

    @Test
    public void touchingALifeTwiceSurrenders() throws Exception {
        start();
        touch(R.id.textLp2, 60, 60);
        assertEquals("Touch for SURRENDER\nToca para RENDIRSE", ShadowToast.getTextOfLatestToast());
        // One touch alone leaves the life unchanged even 2 s later, and a second touch still
        // surrenders.
        idle(2000);
        assertEquals("8000", text(R.id.textLp2));
        touch(R.id.textLp2, 60, 60);
        waitFor(() -> !BasicvsActivity.regresivo && text(R.id.textLp2).equals("0"));
        assertEquals("8000", text(R.id.textLp1));
    }

    @Test
    public void anotherTouchBetweenStartsTheSurrenderCountAgain() throws Exception {
        start();
        // Typing a digit between two touches restarts the warning, as does touching the other
        // life, so no surrender follows.
        touch(R.id.textLp1, 10, 10);
        type("1");
        touch(R.id.textLp1, 10, 10);
        touch(R.id.textLp2, 10, 10);
        touch(R.id.textLp1, 10, 10);
        idle(2000);
        assertEquals("8000", text(R.id.textLp1));
        assertEquals("8000", text(R.id.textLp2));
    }

    // ---- options ----

    @Test
    public void resetLivesGoesBackToTheStartLifeFromSettings() throws Exception {
        settings(R.id.velocidad5, R.id.back1, "4000");
        start();
        assertEquals("4000", text(R.id.textLp1));
        type("1500");
        // At speed 5, player 1 goes from 4000 to 2500 and player 2 gains the same 1500 at once.
        keypad(2, 1);
        keypad(10, 1);
        assertEquals("2500", text(R.id.textLp1));
        menu(10);
        assertEquals(View.VISIBLE, visibility(R.id.rLayoutoptions));
        click(R.id.reset);
        // Reset returns both lives to the start life from settings, not to 8000.
        assertEquals("4000 4000", text(R.id.textLp1) + " " + text(R.id.textLp2));
        assertEquals(View.INVISIBLE, visibility(R.id.rLayoutoptions));
        assertEquals(View.VISIBLE, visibility(R.id.banner));
        assertTrue(file("playerbasic.txt").contains("\"life1\" : 4000"));
    }

    @Test
    public void resetStylesSavesTheDefaultsAndReturnsToTheMenu() throws Exception {
        start();
        menu(10);
        click(R.id.morefont);
        click(R.id.morecolor1);
        click(R.id.closeoptions);
        assertTrue(file("estilobasic.txt").contains("\"cifra\" : 2"));
        menu(10);
        // resetvalues goes back to the menu; the next start must show the defaults estilocifra 1,
        // digital_7 and white.
        click(R.id.resetvalues);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        start();
        assertEquals(1, BasicvsActivity.estilocifra);
        assertEquals(BasicvsActivity.digital_7, font(R.id.textLp1));
        assertEquals(Color.WHITE, color(R.id.textLp1));
    }

    @Test
    public void soundStyleStepsThroughTheEightStyles() throws Exception {
        start();
        menu(10);
        assertEquals("Sound VRAINS", text(R.id.textsf));
        click(R.id.moresf);
        // The order runs VRAINS, DSD, SEVENS, Clasic, and back from Clasic is SEVENS, saved as
        // sonido 8.
        assertEquals("Sound DSD", text(R.id.textsf));
        click(R.id.moresf);
        click(R.id.moresf);
        assertEquals("Sound Clasic", text(R.id.textsf));
        click(R.id.backsf);
        assertEquals("Sound SEVENS", text(R.id.textsf));
        click(R.id.closeoptions);
        assertTrue(file("estilobasic.txt").contains("\"sonido\": 8"));
    }

    @Test
    public void damageSwitchDecidesWhetherTheCountWaitsForTheDamageSound() throws Exception {
        start();
        type("1000");
        keypad(2, 1);
        idle(300);
        // With damage on, the count has not started 300 ms after the key.
        assertEquals("8000", text(R.id.textLp1));
        waitFor(() -> !BasicvsActivity.regresivo);
        menu(10);
        click(R.id.damage);
        click(R.id.closeoptions);
        assertEquals(0, BasicvsActivity.ondamage);
        // 1000 is still on the keypad, so with damage off this subtraction takes 7000 to 6000
        // within 300 ms.
        keypad(2, 1);
        idle(300);
        assertEquals("6000", text(R.id.textLp1));
    }

    @Test
    public void fontStepsForBothLivesAndWraps() throws Exception {
        start();
        menu(10);
        click(R.id.morefont);
        assertEquals(BasicvsActivity.fontarcv, font(R.id.textLp1));
        assertEquals(BasicvsActivity.fontarcv, font(R.id.textLp2));
        click(R.id.backfont);
        click(R.id.backfont);
        // Two steps back from fontarcv wrap round to fontyugioh.
        assertEquals(BasicvsActivity.fontyugioh, font(R.id.textLp1));
    }

    @Test
    public void eachPlayerHasItsOwnColour() throws Exception {
        start();
        menu(10);
        click(R.id.morecolor1);
        assertEquals(Color.parseColor("#00ff6c"), color(R.id.textLp1));
        assertEquals(Color.WHITE, color(R.id.textLp2));
        click(R.id.backcolor2);
        // backcolor2 from white wraps to #FFF656, and player 1 keeps its own colour.
        assertEquals(Color.parseColor("#FFF656"), color(R.id.textLp2));
        assertEquals(Color.parseColor("#00ff6c"), color(R.id.textLp1));
    }

    @Test
    public void vsBarStepsThroughTheCatalogueAndItsSwitchHidesIt() throws Exception {
        start();
        menu(10);
        assertEquals("Red Bar", text(R.id.textvsbar));
        click(R.id.morevsbar);
        assertEquals("Green Bar", text(R.id.textvsbar));
        // The green picture downloads into imagevs. Two steps back from Green pass Red and wrap
        // round to Blue.
        waitShows(R.id.imagevs, servedCenter("imgvs/vs_green.png"));
        click(R.id.backvsbar);
        click(R.id.backvsbar);
        assertEquals("Blue Bar", text(R.id.textvsbar));
        click(R.id.switchvsbar);
        assertEquals(View.INVISIBLE, visibility(R.id.imagevs));
        click(R.id.switchvsbar);
        assertEquals(View.VISIBLE, visibility(R.id.imagevs));
        String saved = file("datalink.txt");
        // Calling guarLink(null) again must leave datalink.txt unchanged.
        a.guarLink(null);
        assertEquals(saved, file("datalink.txt"));
    }

    @Test
    public void vsBarArrowsWithNoCatalogueStayOnTheScreen() throws Exception {
        // With a no-op executor the AsyncTask downloads never run, so no catalogue arrives. The
        // screen is built without the menu's intent, and after the arrows estilovs must still be
        // 0.
        ShadowPausedAsyncTask.overrideExecutor(download -> { });
        a = Robolectric.buildActivity(BasicvsActivity.class).setup().get();
        a.guarLink(null);
        waitFor(() -> visibility(R.id.pantalladecarga) != View.VISIBLE);
        click(R.id.backvsbar);
        click(R.id.backvsbar);
        click(R.id.morevsbar);
        assertEquals(0, BasicvsActivity.estilovs);
    }

    @Test
    public void namesSwitchHidesAndShowsBothNames() throws Exception {
        start();
        menu(10);
        click(R.id.switchname);
        // INVISIBLE is 4, VISIBLE is 0 and GONE is 8, so x & y equals 4 only when both are
        // INVISIBLE, and x | y equals 0 only when both are VISIBLE.
        assertEquals(View.INVISIBLE, visibility(R.id.contName1) & visibility(R.id.contName2));
        click(R.id.closeoptions);
        assertTrue(file("estilobasic.txt").contains("\"onname\" : 0"));
        menu(10);
        click(R.id.switchname);
        assertEquals(View.VISIBLE, visibility(R.id.contName1) | visibility(R.id.contName2));
    }

    @Test
    public void transparencyBarFadesMenuAndKeypadDownToThirty() throws Exception {
        start();
        menu(10);
        android.widget.SeekBar bar = a.findViewById(R.id.simpleSeekBar);
        // Progress 20 gives alpha 0.5 and progress 0 gives the floor 0.3.
        bar.setProgress(20);
        assertEquals(0.5f, a.findViewById(R.id.bannermenu).getAlpha(), 0.001f);
        bar.setProgress(0);
        assertEquals(0.3f, a.findViewById(R.id.tecladonum).getAlpha(), 0.001f);
    }

    // ---- characters, backgrounds, layers ----

    @Test
    public void characterFromTheCatalogueGivesNameAndPicture() throws Exception {
        start();
        click(R.id.personaje1);
        assertEquals(View.VISIBLE, visibility(R.id.rLayoutpersonajes));
        LinearLayout list = a.findViewById(R.id.contpersonajes);
        int thumbs = 0;
        // Thumbnails are counted across all rows, 4 in all.
        for (int i = 0; i < list.getChildCount(); i++) thumbs += ((LinearLayout) list.getChildAt(i)).getChildCount();
        assertEquals(4, thumbs);
        list.findViewById(1).performClick();
        assertEquals("Blue Square", text(R.id.titulopersonaje));
        assertEquals("Blue Square", text(R.id.autoCompleteDuelist1));
        waitShows(R.id.personaje1, servedCenter("imgpersonajes/char_blue_square.png"));
        click(R.id.closepersonajes);
        assertEquals(View.INVISIBLE, visibility(R.id.rLayoutpersonajes));
        // The trailing comma pins the value to exactly 1, so 10 or 11 would not match.
        assertTrue(file("estilobasic.txt").contains("\"personaje1\": 1,"));
        assertTrue(file("playerbasic.txt").contains("\"nameplayer1\": \"Blue Square\""));
    }

    @Test
    public void characterFromTheGalleryIsStoredAndShown() throws Exception {
        start();
        click(R.id.personaje2);
        click(R.id.buscar);
        pickFromGallery(Color.MAGENTA);
        assertEquals(Color.MAGENTA, center(shown(R.id.personaje2)));
        assertEquals(Color.MAGENTA, center(shown(R.id.imgpersonaje)));
        Bitmap stored = decode(new File(a.getFilesDir(), "personaje2.png"));
        // The 100x80 picture is stored scaled to 340x271; estilopersonaje2 is −4 after a gallery
        // pick.
        assertEquals("340x271", stored.getWidth() + "x" + stored.getHeight());
        assertEquals(-4, BasicvsActivity.estilopersonaje2);
        click(R.id.buscar);
        Uri text = Uri.parse("content://media/external/file/8");
        shadowOf(a.getContentResolver()).registerInputStream(text, new ByteArrayInputStream("not an image".getBytes()));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(text));
        // A stream that is not an image leaves the magenta portrait in place.
        assertEquals(Color.MAGENTA, center(shown(R.id.personaje2)));
    }

    @Test
    public void backgroundsFromTheCatalogueAndTheScreenBackground() throws Exception {
        start();
        // Clicking player 1's background opens the backgrounds panel.
        click(R.id.rLfondo1);
        assertEquals(View.VISIBLE, visibility(R.id.rLayoutfondos));
        click(R.id.morefondo2);
        assertEquals("Navy", text(R.id.textfondo2));
        int navy = servedCenter("imgfondos/bg_navy.png");
        // Navy goes onto both players' backgrounds.
        waitShows(R.id.rLfondo1, navy);
        waitShows(R.id.rLfondo2, navy);
        click(R.id.backfondo2);
        assertEquals("Transparent", text(R.id.textfondo2));
        // Transparent removes the bitmap.
        assertEquals(null, shown(R.id.rLfondo1));
        click(R.id.morefondo1);
        assertEquals("Lp Counter", text(R.id.textfondo1));
        click(R.id.closefondos);
        assertEquals(View.INVISIBLE, visibility(R.id.rLayoutfondos));
        // After Transparent both backgrounds are saved as −1.
        assertTrue(file("estilobasic.txt").contains("\"fondo1\": -1,\"fondo2\": -1"));
    }

    @Test
    public void backgroundFromTheGalleryIsStoredAndShown() throws Exception {
        start();
        click(R.id.rLfondo2);
        click(R.id.buscarfondo2);
        pickFromGallery(Color.CYAN);
        assertEquals(Color.CYAN, center(shown(R.id.rLfondo2)));
        Bitmap stored = decode(new File(a.getFilesDir(), "fondo2.png"));
        // The stored background is 640x770, and estilofondo2 is −2 after a gallery pick.
        assertEquals("640x770", stored.getWidth() + "x" + stored.getHeight());
        assertEquals(-2, BasicvsActivity.estilofondo2);
    }

    @Test
    public void galleryBackgroundOfOnePlayerIsShownAgainAfterRestart() throws Exception {
        start();
        click(R.id.rLfondo1);
        click(R.id.buscarfondo1);
        pickFromGallery(Color.YELLOW);
        click(R.id.closefondos);
        // The second start() builds a new screen through the menu, which must show player 1's
        // yellow gallery background again.
        start();
        assertEquals(-2, BasicvsActivity.estilofondo1);
        Bitmap shown = shown(R.id.rLfondo1);
        assertTrue("player 1's gallery background is shown", shown != null && center(shown) == Color.YELLOW);
    }

    @Test
    public void layerFromTheCatalogueBringsItsSoundColourAndFont() throws Exception {
        start();
        click(R.id.rLfondo1);
        LinearLayout layers = a.findViewById(R.id.contestilos);
        assertEquals(3, layers.getChildCount());
        // Of the 3 layer styles, the one with view id 1 is Orange Cross. Picking it sets the Arc-V
        // sound, orange for both lives and fontarcv.
        layers.findViewById(1).performClick();
        assertEquals("Orange Cross", text(R.id.textcapa));
        assertEquals("Sound Arc-V", text(R.id.textsf));
        assertEquals(Color.parseColor("#FF5900"), color(R.id.textLp1));
        assertEquals(Color.parseColor("#FF5900"), color(R.id.textLp2));
        assertEquals(BasicvsActivity.fontarcv, font(R.id.textLp1));
        int cross = servedCenter("imgcapas/layer_orange_cross.png");
        // The layer picture must appear on both players' layer views.
        waitShows(R.id.rLCapa1, cross);
        waitShows(R.id.rLCapa2, cross);
        click(R.id.closefondos);
        menu(10);
        // Stepping the layer from options goes on to Cyan Bar, then Transparent clears the layer
        // images.
        click(R.id.morecapa);
        assertEquals("Cyan Bar", text(R.id.textcapa));
        int bar = servedCenter("imgcapas/layer_cyan_vbar.png");
        waitShows(R.id.rLCapa1, bar);
        waitShows(R.id.rLCapa2, bar);
        click(R.id.morecapa);
        assertEquals("Transparent", text(R.id.textcapa));
        assertEquals(null, shown(R.id.rLCapa2));
    }

    // ---- ad overlay, exit, back key, restart ----

    @Test
    public void adOverlayCloseButtonShowsTheAdWhichHidesTheOverlay() throws Exception {
        // open() leaves the overlay up so the test can watch the close step itself.
        open();
        assertEquals(View.VISIBLE, visibility(R.id.banner));
        waitFor(() -> visibility(R.id.closebanner) == View.VISIBLE);
        click(R.id.closebanner);
        idle(10);
        assertEquals(View.INVISIBLE, visibility(R.id.banner));
        // With the interstitial failing, the reopened screen's overlay is still expected to be
        // hidden.
        InterstitialAd.loadError = "no network";
        open();
        assertEquals(View.INVISIBLE, visibility(R.id.banner));
    }

    @Test
    public void exitPanelCancelsOrGoesBackToTheMenu() throws Exception {
        start();
        menu(1);
        assertEquals(View.VISIBLE, visibility(R.id.rLayoutBack));
        click(R.id.cancelBack);
        assertEquals(View.INVISIBLE, visibility(R.id.rLayoutBack));
        menu(1);
        click(R.id.aplicaBack);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Leaving saves the lives, still at 8000.
        assertTrue(file("playerbasic.txt").contains("\"life1\" : 8000"));
    }

    @Test
    public void backKeyAsksToExitOrResetsLivesAsSettingsSay() throws Exception {
        start();
        a.onBackPressed();
        assertEquals(View.VISIBLE, visibility(R.id.rLayoutBack));
        // back2 switches Back to resetting the lives, and the start life becomes 6000.
        settings(R.id.velocidad5, R.id.back2, "6000");
        start();
        type("500");
        keypad(2, 1);
        assertEquals("5500", text(R.id.textLp1));
        a.onBackPressed();
        // Back resets both lives to the start life, 6000, and shows the overlay instead of the
        // exit panel.
        assertEquals("6000 6000", text(R.id.textLp1) + " " + text(R.id.textLp2));
        assertEquals(View.INVISIBLE, visibility(R.id.rLayoutBack));
        assertEquals(View.VISIBLE, visibility(R.id.banner));
    }

    @Test
    public void livesNamesAndStylesComeBackAfterRestart() throws Exception {
        // Speed 5 makes the changes apply at once.
        settings(R.id.velocidad5, R.id.back1, "8000");
        start();
        type("1500");
        keypad(2, 1);
        type("250");
        keypad(10, 1);
        ((TextView) a.findViewById(R.id.autoCompleteDuelist2)).setText("Alice");
        menu(10);
        click(R.id.morefont);
        click(R.id.morecolor1);
        click(R.id.switchvsbar);
        click(R.id.closeoptions);
        // The new screen must show 6500 and 8250, player 2's name Alice, the next font, player 1's
        // colour and the hidden vs bar.
        start();
        assertEquals("6500 8250", text(R.id.textLp1) + " " + text(R.id.textLp2));
        assertEquals("Duelist 1 Alice", text(R.id.autoCompleteDuelist1) + " " + text(R.id.autoCompleteDuelist2));
        assertEquals(BasicvsActivity.fontarcv, font(R.id.textLp2));
        assertEquals(Color.parseColor("#00ff6c"), color(R.id.textLp1));
        assertEquals(View.INVISIBLE, visibility(R.id.imagevs));
    }
}
