/*
 * Shows a landscape, full-screen help screen that keeps the display awake and renders a remote
 * help page in a WebView with JavaScript enabled. Every link in that page loads inside the same
 * view. Pressing back launches the home screen again instead of simply returning to it.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class help extends AppCompatActivity {
    public static WebView tutorial1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or the framework throws
        // when the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 그 이후로 화면이 절전 모드로 전환되지 않는다.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_help);

        tutorial1 = findViewById(R.id.tutorial1);
        tutorial1.setWebChromeClient(new WebChromeClient());
        tutorial1.getSettings().setPluginState(WebSettings.PluginState.ON);
        tutorial1.getSettings().setJavaScriptEnabled(true);
        tutorial1.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Returning false for every URL keeps all navigation from the help page inside
                // tutorial1, including links to other sites.
                return false;
            }
        });
        tutorial1.loadUrl("https://app-updates.example/others/help.php");
    }

    /**
     * Starts a new MainActivity and finishes this screen, so it does not stay on the task stack.
     */
    @Override
    public void onBackPressed() {
        Intent gobackhome = new Intent(help.this, MainActivity.class);
        startActivity(gobackhome);
        finish();
    }
}
