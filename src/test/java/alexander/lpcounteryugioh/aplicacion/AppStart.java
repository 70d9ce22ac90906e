/*
 * Renders the launcher menu in a landscape Robolectric window and saves it as a PNG. When the
 * screen system property is set, it clicks the view with that id name, builds the activity the
 * click started and saves that screen too. start fixes the order: the menu first, then the screen
 * it opens, whose intent comes from the menu's shadow. write does the drawing and saving for both.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way this machine can host it: Robolectric launches the launcher activity
 * (MainActivity) and its screen is written to target/screen-&lt;name&gt;.png. Not part of the test
 * suite; the README's start command runs it (-Dtest=AppStart), -Dscreen=basicvs starts a counter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        write(menu, "main");
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            // The property is looked up as an id name in the app's package, so -Dscreen=basicvs
            // clicks the view whose id is basicvs.
            menu.findViewById(menu.getResources().getIdentifier(screen, "id", menu.getPackageName())).performClick();
            ComponentName component = Shadows.shadowOf(menu).getNextStartedActivity().getComponent();
            // Qualifiers are switched before the activity is built, so a portrait-only screen lays
            // out in a 411x731 dp portrait window instead of the landscape one from @Config.
            if (menu.getPackageManager().getActivityInfo(component, 0).screenOrientation
                    == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                RuntimeEnvironment.setQualifiers("w411dp-h731dp-port");
            }
            Class<? extends Activity> next = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Activity opened = Robolectric.buildActivity(next).setup().get();
            // the counters show a loading screen until the catalogue has come in
            for (int i = 0; i < 100 && opened.findViewById(R.id.pantalladecarga) != null
                    && opened.findViewById(R.id.pantalladecarga).getVisibility() == View.VISIBLE; i++) {
                // The real sleep lets loading threads run while idling the looper delivers what
                // they post. The loop stops after 100 rounds, about 10 s, and the screen is
                // written as it stands.
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            write(opened, screen);
        }
    }

    private static void write(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the PNG shows the whole window as
        // the decor view draws it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written: " + file.getAbsolutePath());
    }
}
