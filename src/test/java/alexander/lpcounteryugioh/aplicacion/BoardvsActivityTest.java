package alexander.lpcounteryugioh.aplicacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-xhdpi")
public class BoardvsActivityTest {

    @Before
    public void clearState() {
        BoardvsActivity.regresivo = false;
        BoardvsActivity.recalcu = false;
        BoardvsActivity.num_1 = 0;
        BoardvsActivity.gu1 = 0;
        BoardvsActivity.gu2 = 0;
    }

    private BoardvsActivity open() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.boardvs).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        BoardvsActivity a = Robolectric.buildActivity(BoardvsActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && a.findViewById(R.id.pantalladecarga).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertEquals(View.INVISIBLE, a.findViewById(R.id.pantalladecarga).getVisibility());
        return a;
    }

    private void tap(BoardvsActivity a, int id, float x, float y) {
        int[] at = new int[2];
        a.findViewById(id).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keypad key at row (of 5) and column (of cols), at the centre of the zone onTouch computes. */
    private void key(BoardvsActivity a, int row, int col, int cols) {
        float h = a.sizeY(370f, 60f);
        tap(a, R.id.tecladonum, (a.rangoxy(col, 1, cols, a.firstTouchAncho) + a.rangoxy(col, 2, cols, a.firstTouchAncho)) / 2,
                (a.rangoDen(row, 1, 5, h) + a.rangoDen(row, 2, 5, h)) / 2);
    }

    private String text(BoardvsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void smoke() throws Exception {
        BoardvsActivity a = open();
        System.out.println("H " + a.findViewById(R.id.tecladonum).getHeight() + " expect " + a.rangoDen(5, 2, 5, a.sizeY(370f, 60f)) + " W " + a.findViewById(R.id.tecladonum).getWidth() + " " + a.firstTouchAncho);
        key(a, 5, 1, 4);
        key(a, 3, 4, 4);
        key(a, 3, 4, 4);
        key(a, 3, 4, 4);
        assertEquals("1000", text(a, R.id.tecladonum));
        key(a, 2, 2, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("7000", text(a, R.id.textLp1));
    }
}
