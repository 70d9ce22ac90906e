/*
 * Builds a landscape, full-screen home screen that keeps the display awake. It shows a banner ad
 * and a news panel rendered in a WebView, and routes button taps to the game-mode, setup and help
 * screens. onCreate looks up each view, stores it in a static field and registers this activity as
 * the one click listener for every button, so onClick dispatches on the tapped view's id. Links
 * tapped inside the news page are either loaded in the WebView or handed to the system, depending
 * on whether they are network URLs.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These static view fields are reassigned in every onCreate, so they always refer to the views
     * of the most recently created instance.
     */
    public static Button basicvs, basic, boardvs,gxvs,closenoti;
    public static ImageButton botoncambio,news,botontutorial;
    public static LinearLayout linklp;
    public static RelativeLayout rNoticias;
    public static WebView noticias;
    //Variables
    public InterstitialAd mInterstitialAd;
    //Publicidad
    public AdRequest adRequestI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 그 이후로 화면이 절전 모드로 전환되지 않는다.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The window flags and orientation are set before setContentView, so the layout is
        // inflated into a window that is already full-screen and landscape.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_main);
        noticias = findViewById(R.id.noticias);
        rNoticias = findViewById(R.id.rNoticias);
        noticias.setWebChromeClient(new WebChromeClient());
        noticias.getSettings().setPluginState(WebSettings.PluginState.ON);
        // JavaScript is switched on so scripts in the news page can run inside the panel.
        noticias.getSettings().setJavaScriptEnabled(true);
        // A WebView keeps only one WebViewClient at a time, so the client set just below is the
        // one that decides link handling.
        noticias.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                return false;
            }
        });

        noticias.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Network URLs (http or https) return false, which lets the WebView load them
                // itself.
                if (URLUtil.isNetworkUrl(url)) return false;
                // Non-web links are opened only when a package with that name is installed
                if (appInstalledOrNot(url)) {
                    //Intent  Opened
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                // Returning true for every non-network URL stops the WebView from trying to load
                // it, whether or not an activity was started; a custom-scheme link with no
                // matching package is simply dropped.
                return true;
            }
        });

        // The news page is loaded once at creation, even though the panel may later be hidden with
        // closenoti.
        noticias.loadUrl("https://app-updates.example/others/news.php");
        /// BANNER GOOGLE ADS SECCION ///
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner ad starts loading as soon as the screen is built.
        mAdView.loadAd(adRequest);
        /////////////////////////////////
        botoncambio = findViewById(R.id.botoncambio);
        // Each button is wired to this activity, so all taps on the screen go through onClick.
        botoncambio.setOnClickListener(this);
        botontutorial = findViewById(R.id.botontutorial);
        botontutorial.setOnClickListener(this);
        news = findViewById(R.id.news);
        news.setOnClickListener(this);
        linklp = findViewById(R.id.linklp);
        linklp.setOnClickListener(this);
        closenoti=findViewById(R.id.closenoti);
        closenoti.setOnClickListener(this);
        basicvs=findViewById(R.id.basicvs);
        basicvs.setOnClickListener(this);
        basic=findViewById(R.id.basic);
        basic.setOnClickListener(this);
        boardvs=findViewById(R.id.boardvs);
        boardvs.setOnClickListener(this);
        gxvs=findViewById(R.id.gxvs);
        gxvs.setOnClickListener(this);

    }
    /**
     * The whole URL string is used as a package name: getPackageInfo throws NameNotFoundException
     * when no installed package has exactly that name, and that case maps to false.
     */
    private boolean appInstalledOrNot(String url) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //Seccion Anuncios Google
    private void publi(){
        //ID ADS
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequestI =
                        new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    // The interstitial load finishes asynchronously, so this callback runs after
                    // publi has already reached its check below.
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("ContentValues", loadAdError.toString());
                        // Clearing the field on failure makes the next call to publi show the
                        // toast instead of an ad.
                        mInterstitialAd = null;
                    }
                });
        // Because the callback has not run yet at this point, this branch uses the ad, if any,
        // stored by an earlier load.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
        } else {
            mensaje("Error Toast");
        }
    }
    //Seccion Toasts
    public void mensaje(String notify){
        // Shows a short toast tied to this activity's context.
        Toast.makeText(MainActivity.this, notify, Toast.LENGTH_SHORT).show();
    }

    // OnClick Seccion
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The SuppressLint annotation allows switching on R.id values, which lint flags because
        // resource ids are not guaranteed to be constants in every module.
        switch(v.getId()) {
            case R.id.basicvs:
                Intent game1 = new Intent(MainActivity.this,BasicvsActivity.class);
                startActivity(game1);
                break;
            case R.id.basic:
                Intent game2 = new Intent(MainActivity.this,BasicActivity.class);
                startActivity(game2);
                break;
            case R.id.boardvs:
                Intent game3 = new Intent(MainActivity.this,BoardvsActivity.class);
                startActivity(game3);
                break;
            case R.id.gxvs:
                Intent game4 = new Intent(MainActivity.this,GxvsActivity.class);
                startActivity(game4);
                break;
            case R.id.closenoti:
                // INVISIBLE hides the news panel but keeps its space in the layout.
                rNoticias.setVisibility(View.INVISIBLE);
                break;
            case R.id.botoncambio:
                Intent setup = new Intent(MainActivity.this,setup.class);
                startActivity(setup);
                break;
            case R.id.botontutorial:
                Intent help = new Intent(MainActivity.this,help.class);
                startActivity(help);
                break;
            case R.id.news:
                rNoticias.setVisibility(View.VISIBLE);
                // The page is reloaded each time the panel is reopened, so it shows the current
                // news rather than the page loaded in onCreate.
                noticias.loadUrl("https://app-updates.example/others/news.php");
                break;
            case R.id.linklp:
                // A bare ACTION_VIEW intent lets the system pick an app that can open the store
                // link, such as a store app or a browser.
                Intent https = new Intent(Intent.ACTION_VIEW);
                https.setData(Uri.parse("https://play.google.com/store/apps/details?id=alexander.lpcounteryugioh.aplicacion"));
                startActivity(https);
                break;
            default:
                break;
        }
    }
}
