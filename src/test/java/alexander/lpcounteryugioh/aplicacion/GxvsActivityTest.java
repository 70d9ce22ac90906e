package alexander.lpcounteryugioh.aplicacion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-xxhdpi")
public class GxvsActivityTest {

    private GxvsActivity gx;

    private GxvsActivity open() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.gxvs).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        gx = Robolectric.buildActivity(GxvsActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (!(GxvsActivity.loaded0 && GxvsActivity.loaded1 && GxvsActivity.loaded2 && GxvsActivity.loaded3)
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(6000);
        return gx;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = gx.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0);
        root.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(10);
    }

    @Test
    public void smoke() throws Exception {
        open();
        System.out.println("screen " + gx.firstTouchAncho + "x" + gx.firstTouchAlto + " dpi " + gx.densidadXY);
        for (int id : new int[]{R.id.bannermenu, R.id.tecladonum, R.id.calcu, R.id.textLp1, R.id.pantalladecarga}) {
            View v = gx.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            System.out.println(gx.getResources().getResourceEntryName(id) + " at " + at[0] + "," + at[1] + " size " + v.getWidth() + "x" + v.getHeight() + " vis " + v.getVisibility());
        }
        System.out.println("keypad zone h " + gx.rangoDen(5, 2, 5, gx.sizeY(370, 60)));
        System.out.println("names " + GxvsActivity.autoCompleteDuelist1.getText() + " sound " + GxvsActivity.textsf.getText());
    }
}
