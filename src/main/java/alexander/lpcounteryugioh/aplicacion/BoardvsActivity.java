/*
 * A two-player life-point counter screen. It keeps both players' life totals and changes them
 * through an on-screen keypad or a larger calculator panel, animating each change tick by tick
 * with style-dependent sounds. Touches on a few views are hit-tested by hand against grids
 * computed from screen size and density, rather than through separate buttons. Settings, names,
 * lives and style choices are stored as one-line JSON text in private files, read in onCreate and
 * written back when panels close or the screen is left. A background download fills the character,
 * layer and background lists, and a polling runnable hides the loading screen once all four lists
 * are parsed.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the panel buttons and its own touch listener for the life
 * texts, keypad, calculator and menu bar, and both listeners dispatch on view id. Much of the
 * state is static, so it outlives one instance of the screen within the process.
 */
public class BoardvsActivity extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {

    /**
     * Current life totals of players 1 and 2. The counting runnables, the calculator, reset and
     * the stores all write them directly.
     */
    public static int lpnum_1 = 8000;
    public static int lpnum_2 = 8000;
    /**
     * Starting life used by reset and by the back button's reset mode. It is read from the general
     * settings file and is 8000 by default.
     */
    public static int reseteo = 8000;
    /**
     * Life of the counted player when the count began, and the runnables stop at this value plus
     * or minus the amount. Both players share it, which works because no new count can start while
     * regresivo is set.
     */
    public static int numLpauxi1;
    /**
     * Count speed from settings. It multiplies the step per tick, and the value 5 skips the
     * animation and applies a change at once.
     */
    public static int velocidad = 1;
    /**
     * Signed amount added to the counted life on each tick of a running count. It is zeroed when
     * the count finishes.
     */
    public static int contador;
    /**
     * Speed captured when a count starts, so the final tick knows whether the running sound was
     * started and needs stopping.
     */
    public static int speedauxi;
    public static int vsview;
    /**
     * Pending calculator operator. At most one flag is set at a time, because each operator key
     * sets its own flag and clears the other three, while '=', clear and close clear all four.
     */
    public static boolean opdivi;
    public static boolean opmulti;
    public static boolean opmenos;
    public static boolean opmas;
    /**
     * True while a life count runs. Every keypad, calculator and menu action on release, and every
     * surrender tap, is ignored while it holds.
     */
    public static boolean regresivo;
    /**
     * Values from the general settings file. opback picks what the back key does: 1 shows the
     * leave panel and 2 resets both lives.
     */
    public static int apariencia=1,opback=4,opteclado=1;
    public static TextView textLp1, textLp2,textsf,backsf,moresf;
    public static ImageView imgpersonaje,personaje1,personaje2,imgdecarga;
    public static Button resetvalues,reset,closeoptions,closepersonajes,buscar;
    public static RelativeLayout rLayoutoptions,rLayoutBack,rLayoutpersonajes,banner,pantalladecarga;
    public static AutoCompleteTextView autoCompleteDuelist1,autoCompleteDuelist2;
    public static ProgressBar progressBar;
    /**
     * Set by leerLink once each of the four downloaded lists has been parsed or has failed, and
     * the loading runnable waits for all four.
     */
    public static boolean loaded0,loaded1,loaded2,loaded3;
    /**
     * The memoria strings hold the JSON text last read from or written to the settings, player and
     * style files.
     */
    public static String imageplayer1 = "link",imageplayer2 = "link",memoriaplayer,memoriaestilo,memoriaConfig;
    public static String nameplayer1 = "Duelist 1",nameplayer2 = "Duelist 2";
    public static String namememoryplayer = "playerboardvs.txt";
    /**
     * Surrender tap counters per player. A second tap in a row on the same life text gives up, as
     * traced in givenup1.
     */
    public static int gu1,gu2;
    /**
     * PNG bytes handed from a gallery pick or a download to guardarimagen. The writer reads this
     * field when it runs, so it must be filled right before the call.
     */
    public static byte[] byteArray;
    public static int image,matchs=1;
    /**
     * One pool per event: life gain start, count end, count running and life reaching zero. Each
     * pool holds eight samples, one per sound style.
     */
    private SoundPool lifeon,lpend,lpsound,vidacero;

    /**
     * Screen density in dpi, plus the screen width and height in pixels below. sizeY, rangoDen and
     * rangoxy use them to turn dp layouts into pixel hit ranges.
     */
    public float densidadXY;
    /**
     * Position of the last ACTION_DOWN, relative to the touched view. ACTION_UP hit-tests with
     * these values, not with the release point.
     */
    public float firstTouchY;
    public float firstTouchX;
    /**
     * Counts the presses that re-check the screen width, and the checks stop at 4.
     */
    public float firstTouchVeri;
    public float firstTouchAuxi;
    public float firstTouchAncho;
    public float firstTouchAlto;

    public AdRequest adRequestI;
    public InterstitialAd mInterstitialAd;

    /**
     * Downloaded catalogue lists of up to 150 rows each. Column 0 holds the id, 1 the name and 2
     * the file name that is appended to the image folder address. The matching largo counter gives
     * how many leading rows are filled.
     */
    String[][] dataBarravs = new String[150][10];
    String[][] dataCapasvs = new String[150][10];
    int largoBarravs = 0;
    int largocapas = 0;
    /**
     * Category of the picture being picked, "personajes" or "fondos". onActivityResult uses it to
     * choose the target size.
     */
    String imageSelect="";
    /**
     * Player whose character panel is open, 1 or 2. It is set by llenarlistapersonajes and read by
     * the grid click and by the picker result.
     */
    int selectPerson=0;
    int largoPersonajes = 0;
    String[][] dataPersonajes = new String[150][10];
    private final int SELECT_BACKGROUND = 1;

    public static Button calcuuser,tecladonum,aplicaBack,cancelBack;
    public static TextView calcuview;
    public static RelativeLayout rLayoutCalculadora;
    public static LinearLayout lLcalcu;
    public static ImageButton calcu,bannermenu;
    public static boolean recalcu,opresult;
    /**
     * lpauxi1 and lpauxi2 hold the lives from when the calculator opened, for its restore keys.
     * num_1 is the number being typed, punt the running total and numauxi the last '=' result.
     */
    public static int lpauxi1,lpauxi2,num_1,numauxi,punt,winer;
    /**
     * Expression text shown in the calculator before the typed number.
     */
    public static String cadena;
    public static int moneda=1,suerte;
    int largofondos=0;String[][] dataFondos = new String[150][10];


    public static LinearLayout contpersonajes;
    /**
     * ondamage mirrors the damage switch, with 1 meaning on. When it is on, a change plays a
     * damage or regeneration sound and waits half a second before counting.
     */
    public static Switch damage;public static int ondamage;public static int onname;public static int onvs;
    public static int estilocifra=1,estilocapa=1,estilosonido=1;public static Typeface fontblanco,fontyugioh,fontdigital,fontarcv,fontbrillante,fontvrainsb,fontarcv2,toxigenesis;
    /**
     * Character choice per player: an index into dataPersonajes, -1 or -2 for the bundled default
     * picture of player 1 or 2, or -3 or -4 for a picture picked from the gallery.
     */
    public static int estilopersonaje1=1,estilopersonaje2=2,estilofondo1=-1,estilofondo2=-1;
    public static String estilocolorcifra1="ffffff",estilocolorcifra2="ffffff";
    public static TextView titulopersonaje;
    public static String namememorycapa1 = "capaboardvs1.png", namememorycapa2 = "capaboardvs2.png";
    /**
     * Private file names of the stored character pictures. guardarimagen and leerimagen map
     * "personaje1" and "personaje2" to these.
     */
    public static String namememoryper1 = "personajeboardvs1.png", namememoryper2 = "personajeboardvs2.png";
    public static String namememoryfondo1 = "fondoboardvs1.png", namememoryfondo2 = "fondoboardvs2.png";

    public static int mh=1,mhv=1,giro,girocalcu=1,giroteclado=1;

    Random r = new Random();

    /**
     * Sample ids in the two effect pools: damage and regeneration in one, dice and coin throws in
     * the other.
     */
    int sdamageint=0,regeneint=0,lanzadadoint=0,lanzamonedaint=0;
    private SoundPool sdamage,lanzador;

    //Sonidos Clasicos
    int lifeonygo=0,lpendygo=0,lpsoundygo=0,vidaceroygo=0;
    //Sonidos Cinco D's
    int lifeon5ds=0,lpend5ds=0,lpsound5ds=0,vidacero5ds=0;
    //Sonidos Zexal
    int lifeonzexal=0,lpendzexal=0,lpsoundzexal=0,vidacerozexal=0;
    //Sonidos GX
    int lifeongx=0,lpendgx=0,lpsoundgx=0,vidacerogx=0;
    //Sonidos ARCV
    int lifeonarcv=0,lpendarcv=0,lpsoundarcv=0,vidaceroarcv=0;
    //Sonidos VRAINS
    int lifeonvrains=0,lpendvrains=0,lpsoundvrains=0,vidacerovrains=0;
    //Sonidos DSD
    int lifeondsd=0,lpenddsd=0,lpsounddsd=0,vidacerodsd=0;
    //Sonidos SEVENS
    int lifeonsevens=0,lpendsevens=0,lpsoundsevens=0,vidacerosevens=0;

    public static Typeface digital_7;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs full screen, keeps the display awake and locks portrait before inflating the
        // layout. The screen size read further down is therefore taken in portrait.
        super.onCreate(savedInstanceState);getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);setContentView(R.layout.activity_boardvs);
        //PUBLI
        AdView mAdView2 = findViewById(R.id.adView2);AdRequest adRequest2 = new AdRequest.Builder().build();mAdView2.loadAd(adRequest2);AdView mAdView3 = findViewById(R.id.adView3);AdRequest adRequest3 = new AdRequest.Builder().build();mAdView3.loadAd(adRequest3);banner=findViewById(R.id.banner);showBack();
        //PUBLI
        memoriaConfig = "{\"general\" :{\"velocidad\" : 3,\"reseteo\": 8000,\"apariencia\": 1,\"opback\": 1,\"opteclado\": 1,\"moneda\": 1}}";
        // Default JSON texts. Each leer method writes its default to the file when the file cannot
        // be read, then parses that default instead.
        memoriaplayer = "{\"player\" :{\"life1\" : 8000,\"life2\": 8000,\"nameplayer1\": \"Duelist 1\",\"nameplayer2\": \"Duelist 2\",\"image1\": \"link\",\"image2\": \"link\"}}";
        memoriaestilo = "{\"estilos\" :{\"cifra\": 1,\"versus\": 4,\"onvs\": 1,\"onname\": 1,\"ondamage\": 1,\"colorcifra1\": \"ffffff\",\"colorcifra2\": \"ffffff\",\"personaje1\": -1,\"personaje2\": -2,\"fondo1\": -1,\"fondo2\": -1,\"capa\": 0,\"sonido\": 6}}";
        // The three stores are read before the views are set up, because the lives, names, speed,
        // starting value and sound style they fill are used below and by the loading runnable.
        leerdb("config.txt", memoriaConfig);leerdbplayer(namememoryplayer, memoriaplayer);leerdbestilos(namememorystilos, memoriaestilo);
        // Effect sounds get their own pools, and each load returns the sample id that play needs
        // later.
        sdamage = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);sdamageint = sdamage.load(this, R.raw.damage01, 1);regeneint = sdamage.load(this, R.raw.regeneracion, 1);
        // Two streams, so a dice sound and a coin sound can play at the same time.
        lanzador = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        lanzadadoint = lanzador.load(this, R.raw.lanzadado, 1);lanzamonedaint = lanzador.load(this, R.raw.lanzamoneda, 1);
        //Cargar Sonidos
        lifeon=new SoundPool(1, AudioManager.STREAM_MUSIC, 0);lpend=new SoundPool(1, AudioManager.STREAM_MUSIC, 0);lpsound=new SoundPool(1, AudioManager.STREAM_MUSIC, 0);vidacero=new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        //Cargar Sonidos Clasicos
        lifeonygo = lifeon.load(this, R.raw.lifeon, 1);lpendygo = lpend.load(this, R.raw.lpend, 1);lpsoundygo = lpsound.load(this, R.raw.lpsound, 1);vidaceroygo = vidacero.load(this, R.raw.vidacero, 1);
        //Cargar Sonidos Cinco D's
        lifeon5ds = lifeon.load(this, R.raw.lifeon5ds, 1);lpend5ds = lpend.load(this, R.raw.lpend5ds, 1);lpsound5ds = lpsound.load(this, R.raw.lpsound5ds, 1);vidacero5ds = vidacero.load(this, R.raw.vidacero5ds, 1);
        //Cargar Sonidos Zexal
        lifeonzexal = lifeon.load(this, R.raw.lifeonzexal, 1);lpendzexal = lpend.load(this, R.raw.lpendzexal, 1);lpsoundzexal = lpsound.load(this, R.raw.lpsoundzexal, 1);vidacerozexal = vidacero.load(this, R.raw.vidacerozexal, 1);
        //Cargar Sonidos GX
        lifeongx = lifeon.load(this, R.raw.lifeongx, 1);lpendgx = lpend.load(this, R.raw.lpendgx, 1);lpsoundgx = lpsound.load(this, R.raw.lpsoundgx, 1);vidacerogx = vidacero.load(this, R.raw.vidacerogx, 1);
        //Cargar Sonidos ARCV
        lifeonarcv = lifeon.load(this, R.raw.lifeonarcv, 1);lpendarcv = lpend.load(this, R.raw.lpendarcv, 1);lpsoundarcv = lpsound.load(this, R.raw.lpsoundarcv, 1);vidaceroarcv = vidacero.load(this, R.raw.vidaceroarcv, 1);
        //Cargar Sonidos VRAINS
        lifeonvrains = lifeon.load(this, R.raw.lifeonvrains, 1);lpendvrains = lpend.load(this, R.raw.lpendvrains, 1);lpsoundvrains = lpsound.load(this, R.raw.lpsoundvrains, 1);vidacerovrains = vidacero.load(this, R.raw.vidacerovrains, 1);
        //Cargar Sonidos DSD
        lifeondsd = lifeon.load(this, R.raw.lifeondsd, 1);lpenddsd = lpend.load(this, R.raw.lpenddsd, 1);lpsounddsd = lpsound.load(this, R.raw.lpsounddsd, 1);vidacerodsd = vidacero.load(this, R.raw.vidacerodsd, 1);
        //Cargar Sonidos SEVENS
        lifeonsevens = lifeon.load(this, R.raw.lifeonsevens, 1);lpendsevens = lpend.load(this, R.raw.lpendsevens, 1);lpsoundsevens = lpsound.load(this, R.raw.lpsoundsevens, 1);vidacerosevens = vidacero.load(this, R.raw.vidacerosevens, 1);
        //Cargar Tipografia
        digital_7 = ResourcesCompat.getFont(this,R.font.digital_7);fontarcv = ResourcesCompat.getFont(this,R.font.fontarcv);fontarcv2 = ResourcesCompat.getFont(this,R.font.fontarcv2);
        fontblanco = ResourcesCompat.getFont(this,R.font.fontblanco);fontbrillante =ResourcesCompat.getFont(this,R.font.fontbrillante);fontdigital = ResourcesCompat.getFont(this,R.font.fontdigital);
        fontvrainsb = ResourcesCompat.getFont(this,R.font.fontvrainsb);fontyugioh = ResourcesCompat.getFont(this,R.font.fontyugioh);toxigenesis = ResourcesCompat.getFont(this,R.font.toxigenesis);
        autoCompleteDuelist1 = findViewById(R.id.autoCompleteDuelist1);autoCompleteDuelist2 = findViewById(R.id.autoCompleteDuelist2);
        // The damage Switch is handled as a click, and onClick reads its checked state.
        damage=findViewById(R.id.damage);damage.setOnClickListener(this);reset=findViewById(R.id.reset);reset.setOnClickListener(this);
        resetvalues=findViewById(R.id.resetvalues);resetvalues.setOnClickListener(this);closeoptions=findViewById(R.id.closeoptions);closeoptions.setOnClickListener(this);
        // Overlay panels start hidden, and their buttons toggle them in onClick.
        rLayoutoptions = findViewById(R.id.rLayoutoptions);rLayoutoptions.setVisibility(View.INVISIBLE);backsf=findViewById(R.id.backsf);backsf.setOnClickListener(this);textsf=findViewById(R.id.textsf);moresf=findViewById(R.id.moresf);
        moresf.setOnClickListener(this);personaje1=findViewById(R.id.personaje1);personaje1.setOnClickListener(this);personaje2=findViewById(R.id.personaje2);personaje2.setOnClickListener(this);
        imgpersonaje=findViewById(R.id.imgpersonaje);titulopersonaje=findViewById(R.id.titulopersonaje);closepersonajes=findViewById(R.id.closepersonajes);closepersonajes.setOnClickListener(this);
        buscar=findViewById(R.id.buscar);buscar.setOnClickListener(this);contpersonajes=findViewById(R.id.contpersonajes);rLayoutpersonajes=findViewById(R.id.rLayoutpersonajes);
        rLayoutpersonajes.setVisibility(View.INVISIBLE);rLayoutCalculadora=findViewById(R.id.rLayoutCalculadora);rLayoutCalculadora.setOnClickListener(this);rLayoutCalculadora.setVisibility(View.INVISIBLE);
        // The calculator, keypad, menu bar and life texts use touch listeners instead of click
        // listeners, because their hit areas are worked out from the touch position.
        lLcalcu=findViewById(R.id.lLcalcu);calcu =findViewById(R.id.calcu);calcu.setOnTouchListener(this);calcuuser =findViewById(R.id.calcuuser);calcuuser.setOnTouchListener(this);
        calcuview = findViewById(R.id.calcuview);rLayoutBack = findViewById(R.id.rLayoutBack);rLayoutBack.setVisibility(RelativeLayout.INVISIBLE);
        cancelBack = findViewById(R.id.cancelBack);cancelBack.setOnClickListener(this);aplicaBack = findViewById(R.id.aplicaBack);aplicaBack.setOnClickListener(this);
        bannermenu=findViewById(R.id.bannermenu);bannermenu.setOnTouchListener(this);tecladonum=findViewById(R.id.tecladonum);tecladonum.setOnTouchListener(this);
        pantalladecarga=findViewById(R.id.pantalladecarga);imgdecarga=findViewById(R.id.imgdecarga);
        DisplayMetrics dm = new DisplayMetrics();getWindowManager().getDefaultDisplay().getMetrics(dm);firstTouchAncho = dm.widthPixels;firstTouchAlto = dm.heightPixels;densidadXY = dm.densityDpi;
        // firstTouchVeri starts at 0, so the first four presses re-check the screen width.
        leerdimensiones();firstTouchVeri=0f;textLp1 = findViewById(R.id.textLp1);textLp1.setOnTouchListener(this);textLp2 = findViewById(R.id.textLp2);textLp2.setOnTouchListener(this);
        // Both lives at exactly 8000 is treated as a fresh game and replaced by the starting value
        // from settings. For example, with reseteo 4000 a saved 8000/8000 shows 4000/4000, while
        // 7000/8000 is kept as it is.
        if (lpnum_1 == 8000 && lpnum_2 == 8000){lpnum_1 = reseteo;lpnum_2 = reseteo;num_1=0;tecladonum.setText(String.valueOf(num_1));textLp1.setText(String.valueOf(lpnum_1));textLp2.setText(String.valueOf(lpnum_2));}
        textLp1.setText(String.valueOf(lpnum_1));textLp2.setText(String.valueOf(lpnum_2));
        // A life under 1000 is drawn red (#FF291F) and anything else white. The same rule is
        // repeated wherever a life changes.
        if (lpnum_1 < 1000) {textLp1.setTextColor(Color.parseColor("#FF291F"));} else {textLp1.setTextColor(Color.parseColor("#FFFFFF"));}
        if (lpnum_2 < 1000) {textLp2.setTextColor(Color.parseColor("#FF291F"));} else {textLp2.setTextColor(Color.parseColor("#FFFFFF"));}
        // Starts the catalogue download, then shows the loading screen with a three-step bar. The
        // loaded flags can be cleared after the download starts because AsyncTask delivers the
        // result on the main thread, which is busy with onCreate until it returns.
        cargarLink();loaded0 = false; loaded1 = false; loaded2=false;loaded3=false;progressBar = findViewById(R.id.progressBar);pantalladecarga.setVisibility(View.VISIBLE);progressBar.setMax(3);progressBar.setProgress(0);handlerLoad.postDelayed(runloaded, 1000);}

    // Each start of the screen loads its own sound pools.
    @Override protected void onDestroy() {super.onDestroy();sdamage.release();lanzador.release();lifeon.release();lpend.release();lpsound.release();vidacero.release();}

    /**
     * Makes the banner visible and requests an interstitial ad. On success the ad is kept in
     * mInterstitialAd; on failure the field is cleared and a toast is shown. Reset and back-reset
     * call this again for a new ad.
     */
    private void showBack() {
        banner.setVisibility(View.VISIBLE);adRequestI = new AdRequest.Builder().build();InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",adRequestI,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) { mInterstitialAd = interstitialAd; }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;mensaje("Failed on Loaded"); }});}

    /**
     * Shows the loaded interstitial if there is one and drops the reference once it is dismissed,
     * so a later call shows nothing until showBack has loaded another.
     */
    private void publi() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    mensaje("Ad was clicked.");
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                }
            });
        }
    }

    /**
     * Saves styles, names and lives before opening the main screen, so both the next screen and
     * the next start read current values.
     */
    public void backMain() {
        sabeMemories();    Intent mainIntent = new Intent(this, MainActivity.class);    startActivity(mainIntent);}

    /**
     * Writes two stores: the styles object goes to the styles file, and the player object with
     * lives, names and picture links goes to the player file.
     */
    public void sabeMemories(){
        memoriaConfig = "{\"estilos\" :{\"cifra\" : "+estilocifra+",\"versus\" : "+estilovs+",\"onvs\" : "+onvs+",\"onname\" : "+onname+",\"ondamage\" : "+ondamage+",\"colorcifra1\": \""+estilocolorcifra1+"\",\"colorcifra2\": \""+estilocolorcifra2+"\",\"personaje1\": "+estilopersonaje1+",\"personaje2\": "+estilopersonaje2+",\"fondo1\": "+estilofondo1+",\"fondo2\": "+estilofondo2+",\"capa\": "+estilocapa+",\"sonido\": "+estilosonido+"}}";guardardbestilos(namememorystilos, memoriaConfig);
        // A blank name, either empty or one space, falls back to its default before saving.
        nameplayer1 = autoCompleteDuelist1.getText().toString();nameplayer2 = autoCompleteDuelist2.getText().toString();if (nameplayer1.equals("")||nameplayer1.equals(" ")){nameplayer1="Duelist 1";}if (nameplayer2.equals("")||nameplayer2.equals(" ")){nameplayer2="Duelist 2";}
        // Names go through JSONObject.quote, so quotes or backslashes in a typed name still give
        // valid JSON.
        memoriaplayer = "{\"player\" :{\"life1\" : "+lpnum_1+",\"life2\" : "+lpnum_2+",\"nameplayer1\": "+JSONObject.quote(nameplayer1)+",\"nameplayer2\": "+JSONObject.quote(nameplayer2)+",\"image1\": \""+imageplayer1+"\",\"image2\": \""+imageplayer2+"\"}}";guardardb(namememoryplayer, memoriaplayer);}

    /**
     * Fetches the catalogue text off the main thread, and JsonTask hands the result to guarLink.
     */
    public void cargarLink(){String url = "https://boardvs.example/others/datalink.php";new JsonTask().execute(url);}
    /**
     * Saves the downloaded text and parses it at once. A null result (failed download) writes
     * nothing, and the read that follows parses the copy saved last time.
     */
    public void guarLink(String link1){try {if (link1 != null) {OutputStreamWriter folder =new OutputStreamWriter(openFileOutput("datalink.txt", Activity.MODE_PRIVATE));folder.write(link1);folder.close();}}catch(Exception e){e.printStackTrace();}leerLink();}
    /**
     * Reads the first four lines of the saved catalogue, one JSON object per line: bars,
     * characters, layers and backgrounds, in that order. Each object has keys id0, id1 and so on,
     * and parsing stops at the first missing key or at 150. Any failure still sets that list's
     * loaded flag, so the loading screen can close.
     */
    public void leerLink(){BufferedReader fin;String [] datalink = new String[50];
        try {
            fin = new BufferedReader(new InputStreamReader(openFileInput("datalink.txt")));
            datalink[0]=fin.readLine();
            datalink[1]=fin.readLine();
            datalink[2]=fin.readLine();
            datalink[3]=fin.readLine();
            fin.close();
        }catch(Exception ex){ex.printStackTrace();mensaje("Error de carga");}
        //barravs
        String datadb0 = datalink[0];JSONObject jsonRootObject;int i=0;
        // Example: an object with id0 and id1 but no id2 fills rows 0 and 1 and leaves
        // largoBarravs at 2.
        try {jsonRootObject = new JSONObject(datadb0);while((i<150) && (!jsonRootObject.isNull("id"+String.valueOf(i)))){
            JSONObject jsonObject = jsonRootObject.getJSONObject("id"+String.valueOf(i));dataBarravs[i][0] = jsonObject.getString("id");dataBarravs[i][1] = jsonObject.getString("nombre");dataBarravs[i][2] = jsonObject.getString("archivo");
            largoBarravs++;i++;}loaded0 = true;}catch (Exception ex1){ex1.printStackTrace();loaded0 = true;mensaje("Error DB");}
        //personajes
        String datadb1 = datalink[1];
        try {jsonRootObject = new JSONObject(datadb1);i=0;while((i<150) && (!jsonRootObject.isNull("id"+String.valueOf(i)))){
            JSONObject jsonObject = jsonRootObject.getJSONObject("id"+String.valueOf(i));dataPersonajes[i][0] = jsonObject.getString("id");dataPersonajes[i][1] = jsonObject.getString("nombre");dataPersonajes[i][2] = jsonObject.getString("archivo");
            largoPersonajes++;i++;}loaded1 = true;}catch (Exception ex1){ex1.printStackTrace();loaded1 = true;mensaje("Error DB");}
        // Once the character list is parsed, the stored pictures and saved names of both players
        // are put back into the views (case 0).
        asignarpersonaje(0,0);
        //capas
        String datadb2 = datalink[2];
        try {jsonRootObject = new JSONObject(datadb2);i=0;while((i<150) && (!jsonRootObject.isNull("id"+String.valueOf(i)))){
            JSONObject jsonObject = jsonRootObject.getJSONObject("id"+String.valueOf(i));dataCapasvs[i][0] = jsonObject.getString("id");dataCapasvs[i][1] = jsonObject.getString("nombre");dataCapasvs[i][2] = jsonObject.getString("archivo");
            largocapas++;i++;}
            loaded2 = true;
        }catch (Exception ex1){ex1.printStackTrace();loaded2 = true;mensaje("Error DB layer");}
        //fondos
        String datadb3 = datalink[3];
        try {jsonRootObject = new JSONObject(datadb3);i=0;while((i<150) && (!jsonRootObject.isNull("id"+String.valueOf(i)))){
            JSONObject jsonObject = jsonRootObject.getJSONObject("id"+String.valueOf(i));dataFondos[i][0] = jsonObject.getString("id");dataFondos[i][1] = jsonObject.getString("nombre");dataFondos[i][2] = jsonObject.getString("archivo");
            largofondos++;i++;}loaded3 = true;}catch (Exception ex1){ex1.printStackTrace();loaded3 = true;mensaje("Error DB layer");}
    }//FIN LEER LINK PERSONAJES Y FONDOS

    /**
     * Opens the character panel for player paso. It first shows that player's current picture and
     * name, then rebuilds the grid of all downloaded characters.
     */
    public void llenarlistapersonajes(int paso){selectPerson=paso;
        switch (paso){
            // -3 shows the gallery picture stored on disk and -1 the bundled default. Any other
            // value is taken as a catalogue index and loaded through Glide, with the default as
            // placeholder.
            case 1: switch (estilopersonaje1)
            {case -3:titulopersonaje.setText(autoCompleteDuelist1.getText().toString());leerimagen("personaje1");break;
                case -1:titulopersonaje.setText(autoCompleteDuelist1.getText().toString());imgpersonaje.setImageResource(R.drawable.personaje1);break;
                default: titulopersonaje.setText(autoCompleteDuelist1.getText().toString());String url0 = "https://boardvs.example/others/imgpersonajes/"+dataPersonajes[estilopersonaje1][2];
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(url0).placeholder(R.drawable.personaje1);
                    requestBuilder.into(imgpersonaje);break;}
                break;
            // Player 2 uses -4 and -2 for the same two cases.
            case 2: switch (estilopersonaje2)
            {case -4:titulopersonaje.setText(autoCompleteDuelist2.getText().toString());leerimagen("personaje2");break;
                case -2:titulopersonaje.setText(autoCompleteDuelist2.getText().toString());imgpersonaje.setImageResource(R.drawable.personaje2);break;
                default: titulopersonaje.setText(autoCompleteDuelist2.getText().toString());String url1 = "https://boardvs.example/others/imgpersonajes/"+dataPersonajes[estilopersonaje2][2];
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(url1).placeholder(R.drawable.personaje2);
                    requestBuilder.into(imgpersonaje);break;}
                break;
        }
        // Builds rows of five thumbnails. Rows go from the highest down, and within a row columns
        // go from 4 to 0; the index is row*5+col, and indexes at or past the list size are
        // skipped. Example: 12 characters give contRows 2, so row 2 adds 11 and 10, row 1 adds 9
        // to 5 and row 0 adds 4 to 0. A count that is a multiple of five adds an empty row first.
        contpersonajes.removeAllViews();int contRows = largoPersonajes/5;int id = 0;
        do  {LinearLayout rowtiendas = new LinearLayout(getApplicationContext());contpersonajes.addView(rowtiendas);rowtiendas.setOrientation(LinearLayout.HORIZONTAL);
            // The row gets its layout params only once it is added to the LinearLayout parent,
            // which is why addView comes before the cast and the size changes.
            LinearLayout.LayoutParams rowtiendasParams= (LinearLayout.LayoutParams) rowtiendas.getLayoutParams();rowtiendasParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;rowtiendasParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;rowtiendasParams.setMargins(15,15,15,15);
            int contCols = 4;do {int imgx = contRows*5+contCols;
                if (imgx < largoPersonajes) { String url0 = "https://boardvs.example/others/imgpersonajes/"+dataPersonajes[imgx][2];if (imgx>=0) {
                        // Each thumbnail's view id is its catalogue index, which clickpersonaje
                        // reads back to know which character was tapped.
                        id = imgx;ImageView newImage = new ImageView(getApplicationContext());rowtiendas.addView(newImage);newImage.setId(id);newImage.getLayoutParams().width = 150;newImage.getLayoutParams().height = 105;Glide.with(getApplicationContext()).load(url0).into(newImage);newImage.setOnClickListener(clickpersonaje);}}contCols--;} while (contCols >= 0);contRows--;}while(contRows >= 0);}

    /**
     * Applies the tapped character to the player whose panel is open.
     */
    private View.OnClickListener clickpersonaje= new View.OnClickListener(){@Override public void onClick(View view) {int idpersonaje = view.getId();asignarpersonaje(idpersonaje,selectPerson);}};
    /**
     * paso 0 restores both players from the stored pictures and saved names. paso 1 or 2 sets that
     * player's name and style index to catalogue entry id and downloads its picture, which is
     * scaled, saved and shown once Glide delivers it.
     */
    public void asignarpersonaje(int id,int paso){
        String url=""; switch (paso){case 0:leerimagen("personaje1");autoCompleteDuelist1.setText(nameplayer1);leerimagen("personaje2");autoCompleteDuelist2.setText(nameplayer2);break;
            case 1:url = "https://boardvs.example/others/imgpersonajes/"+dataPersonajes[id][2];titulopersonaje.setText(dataPersonajes[id][1]);autoCompleteDuelist1.setText(dataPersonajes[id][1]);nameplayer1 = dataPersonajes[id][1];dowloadImage("personaje1",url,"personajes");estilopersonaje1 = id;break;
            case 2:url = "https://boardvs.example/others/imgpersonajes/"+dataPersonajes[id][2];titulopersonaje.setText(dataPersonajes[id][1]);autoCompleteDuelist2.setText(dataPersonajes[id][1]);nameplayer2 = dataPersonajes[id][1];dowloadImage("personaje2",url,"personajes");estilopersonaje2 = id;break;}

    }
    /**
     * Opens the system image picker. The chosen picture comes back through onActivityResult with
     * request code 1, and layer decides its target size there.
     */
    public void busquedaImage(String layer){imageSelect=layer;Intent i = new Intent(Intent.ACTION_PICK);i.setType("image/*");startActivityForResult(i, 1);}//inicia intent activty
    /**
     * Scales to exactly the given width and height with separate X and Y factors, so the aspect
     * ratio is not kept. Example: 1000×1000 to 682×544 uses factors 0.682 and 0.544.
     */
    public Bitmap redimensionarImagenMaximo(Bitmap mapaBits, float nuevoAncho, float nuevoAlto) {//REDIMENSION IMAGEN
        int ancho = mapaBits.getWidth();int alto = mapaBits.getHeight();float escalaAncho = nuevoAncho / ancho;float escalaAlto = nuevoAlto / alto;Matrix matriz = new Matrix();matriz.postScale(escalaAncho, escalaAlto);
        return Bitmap.createBitmap(mapaBits, 0, 0, ancho, alto, matriz, false);}

    /**
     * The default target is 682×544, and only a "fondos" pick changes it, to 640×770.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {super.onActivityResult(requestCode, resultCode, data);int anchopredeterminado = 682;int altoPredeterminado = 544;//VARIABLES CODIGO REQUESTCODE
        //REQUESTCODE
        if (requestCode == 1) {
            // The picked picture is decoded whole, scaled, re-encoded as PNG and saved as the
            // player's character file. The style value then becomes -3 or -4, so later screens
            // read that file.
            if (resultCode == RESULT_OK) {Uri path = data.getData();try {InputStream imageStream = getContentResolver().openInputStream(path);Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);imageStream.close();
                    // Content that is not an image decodes to null and is not taken.
                    if (selectedImage == null) return;
                    //REDIMENSION
                    switch (imageSelect){case "fondos":anchopredeterminado = 640;altoPredeterminado = 770;break;case "personajes":anchopredeterminado = 682 ;altoPredeterminado = 544;break;}
                    selectedImage = redimensionarImagenMaximo(selectedImage, anchopredeterminado, altoPredeterminado);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();selectedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byteArray = stream.toByteArray();switch (imageSelect){
                        case "personajes":switch (selectPerson){case 1:guardarimagen("personaje1");estilopersonaje1 = -3;break;case 2:guardarimagen("personaje2");estilopersonaje2 = -4;break;}
                            break;}

                } catch (IOException e) {e.printStackTrace();}}
        }
    }////FINONACTIVTY RESULT

    private Handler handlerLoad = new Handler();
    /**
     * Reposts itself every second and advances the bar only once all four loaded flags are true.
     * cont then goes 1, 2, 3 and 4 on successive ticks, and the tick after it reaches 4 hides the
     * loading screen, applies the saved sound style silently and syncs the damage switch. The
     * screen therefore stays about five seconds even when the lists are ready at the first tick.
     */
    private Runnable runloaded = new Runnable(){int cont=0;@Override public void run(){ int vel = 1; if(cont < 4){ handlerLoad.postDelayed(this,1000);if(loaded0&&loaded1&&loaded2&&loaded3){cont+=vel;progressBar.setProgress(cont);}}else {pantalladecarga.setVisibility(View.INVISIBLE);cambiosonido(estilosonido,false);checkdamage();handlerLoad.removeCallbacks(runloaded);}}};

    /**
     * Loads the picture as a bitmap through Glide and scales it to 340×271 for characters or
     * 640×770 for layers and backgrounds. It then encodes PNG into byteArray and saves it for
     * id_imagen. The catch covers only starting the request, because the bitmap arrives later in
     * onResourceReady on the main thread.
     */
    public void dowloadImage(final String id_imagen, String url,String particula){try{
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {int anchopredeter = 340; int altopredeter = 271; Bitmap selectedImage;
                switch(particula){
                    case "personajes": anchopredeter = 340;altopredeter = 271;break; case "capas": anchopredeter = 640;altopredeter = 770;break; case "fondos": anchopredeter = 640;altopredeter = 770;break; }
                selectedImage = redimensionarImagenMaximo(resource,anchopredeter,altopredeter);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();selectedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byteArray = stream.toByteArray();guardarimagen(id_imagen);}
            @Override public void onLoadCleared(@Nullable Drawable placeholder) {}});
    }catch (Exception e){mensaje("Oops!");}}

    /**
     * Writes byteArray to the file for personaje1 or personaje2, then rereads it into the views,
     * so the views show the stored copy. If the write throws, the reread is skipped.
     */
    public void guardarimagen(String id_imagen){
        String namememory = "";switch (id_imagen){case "personaje1": namememory = namememoryper1;break;case "personaje2": namememory = namememoryper2;break;}
        try{FileOutputStream outputStream = getApplicationContext().openFileOutput(namememory , Context.MODE_PRIVATE);outputStream.write(byteArray);outputStream.close();leerimagen(id_imagen);} catch (FileNotFoundException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}}

    /**
     * Decodes the player's stored picture from the app's files directory into both the small
     * player view and the panel preview. A missing file raises FileNotFoundException, which is an
     * IOException, so the bundled default picture is shown instead, as on first use.
     */
    public void leerimagen(String id_imagen){
        Resources resource = this.getResources();BitmapDrawable bitmapDrawable;
        String namememory = "";
        switch (id_imagen) {case "personaje1":namememory = namememoryper1;break;case "personaje2":namememory = namememoryper2;break;}
        try{String filePath = getApplicationContext().getFilesDir().getPath() + "/" + namememory ;FileInputStream fileStream = new FileInputStream(filePath);Bitmap bitmap = BitmapFactory.decodeStream(fileStream);fileStream.close();
            bitmapDrawable = new BitmapDrawable(resource, bitmap);
            switch(id_imagen){case "personaje1": personaje1.setImageDrawable(bitmapDrawable);imgpersonaje.setImageDrawable(bitmapDrawable);break;case "personaje2": personaje2.setImageDrawable(bitmapDrawable);imgpersonaje.setImageDrawable(bitmapDrawable);break;}
        } catch (IOException e) {e.printStackTrace();
            switch (id_imagen){case "personaje1": personaje1.setImageResource(R.drawable.personaje1);imgpersonaje.setImageResource(R.drawable.personaje1);break;case "personaje2": personaje2.setImageResource(R.drawable.personaje2);imgpersonaje.setImageResource(R.drawable.personaje2);break; }}}

    public void checkdamage(){if(ondamage==1){damage.setChecked(true);}else{damage.setChecked(false);}}

    //Funcion procesor
    public void leerdimensiones(){DisplayMetrics metrics = new DisplayMetrics();getWindowManager().getDefaultDisplay().getMetrics(metrics);firstTouchAncho = metrics.widthPixels;firstTouchAlto = metrics.heightPixels;densidadXY=metrics.densityDpi;}
    /**
     * Screen height in dp (height × 160 / dpi) minus two dp amounts. Example: 2400 px at 480 dpi
     * is 800 dp, so sizeY(370, 60) gives 370 dp, the height used for the keypad grid.
     */
    public float sizeY(float aux1,float aux2){float sizeDev = 160f; return (firstTouchAlto*(sizeDev/densidadXY))-aux1-aux2;}
    /**
     * Edge of band cases out of cuantos equal bands over a length given in dp, returned in pixels:
     * tipo 1 gives the band's start and tipo 2 its end. Example: altoY 300 at 480 dpi is 900 px,
     * which makes five bands of 180, so band 2 runs from 180 to 360. A start of 0 becomes 1, so a
     * touch at exactly 0 misses the first band.
     */
    public float rangoDen(int cases,int tipo,int cuantos,float altoY){float tamano = altoY*(densidadXY/160f);
        float borde = tamano/cuantos;
        switch (tipo){case 1: borde*=cases-1;break;case 2: borde*=cases;break;default: borde=0f;break;}
        if(borde==0){borde=1f;} return borde;}
    /**
     * Overwrites the named private file with the text, and errors are only printed.
     */
    public void guardardb(String namedb, String data){try {OutputStreamWriter folder =new OutputStreamWriter(openFileOutput(namedb, Activity.MODE_PRIVATE));folder.write(data);folder.close();}catch(Exception e){e.printStackTrace();}}
    /**
     * Takes the first line of the file as the settings JSON. If the file cannot be read, it writes
     * the default into config.txt and parses that default instead. Values are read with getString
     * and then parsed, so both numbers and numeric strings work, and a malformed store falls back
     * to the built-in defaults with a toast.
     */
    public void leerdb(String namedb,String memory){BufferedReader fin;
        try {fin = new BufferedReader(new InputStreamReader(openFileInput(namedb)));String linea=fin.readLine();memoriaConfig=linea;fin.close();memory=linea;} catch(Exception ex1) {ex1.printStackTrace();guardardb("config.txt",memory);}
        try {JSONObject jsonRootObject = new JSONObject(memory);JSONObject jsonObject = jsonRootObject.getJSONObject("general");
            velocidad=Integer.parseInt(jsonObject.getString("velocidad"));reseteo=Integer.parseInt(jsonObject.getString("reseteo"));apariencia=Integer.parseInt(jsonObject.getString("apariencia"));
            opback=Integer.parseInt(jsonObject.getString("opback"));opteclado=Integer.parseInt(jsonObject.getString("opteclado"));moneda=Integer.parseInt(jsonObject.getString("moneda"));
         } catch(Exception ex1) {ex1.printStackTrace();velocidad=3;reseteo=8000;apariencia=1;opback=1;opteclado=1;moneda=1;mensaje("Error DB");
        }
    }
    /**
     * Same read-or-create pattern for the player store: lives and names come from the "player"
     * object, and a bad store resets both lives to 8000 and both names to the defaults.
     */
    public void leerdbplayer(String namedb,String memory){BufferedReader fin;
        try {fin = new BufferedReader(new InputStreamReader(openFileInput(namedb)));String linea=fin.readLine();memoriaplayer=linea;fin.close();memory=linea;} catch(Exception ex1) {ex1.printStackTrace();guardardb(namememoryplayer,memory);}
        try {JSONObject jsonRootObject = new JSONObject(memory);JSONObject jsonObject = jsonRootObject.getJSONObject("player");
            lpnum_1 = Integer.parseInt(jsonObject.getString("life1"));lpnum_2 = Integer.parseInt(jsonObject.getString("life2"));nameplayer1=jsonObject.getString("nameplayer1");
            nameplayer2=jsonObject.getString("nameplayer2");
        } catch(Exception ex1) {ex1.printStackTrace();lpnum_1=8000;lpnum_2=8000;nameplayer1="Duelist 1";nameplayer2="Duelist 2";mensaje("Error DB Player");}
    }
    public static String namememorystilos = "estiloboardvs.txt";
    public void guardardbestilos(String namedb, String data){try {OutputStreamWriter folder =new OutputStreamWriter(openFileOutput(namedb, Activity.MODE_PRIVATE));folder.write(data);folder.close();}catch(Exception e){e.printStackTrace();}}
    /**
     * Same pattern for the styles store. A missing or bad field resets every style value to its
     * default together, not only the bad one.
     */
    public void leerdbestilos(String namedb,String memory){BufferedReader fin;
        try {fin = new BufferedReader(new InputStreamReader(openFileInput(namedb)));String linea=fin.readLine();memoriaestilo=linea;fin.close();memory=linea;} catch(Exception ex1) {ex1.printStackTrace();guardardbestilos(namememorystilos,memory);}
        try {JSONObject jsonRootObject = new JSONObject(memory);JSONObject jsonObject = jsonRootObject.getJSONObject("estilos");estilocifra=Integer.parseInt(jsonObject.getString("cifra"));estilovs=Integer.parseInt(jsonObject.getString("versus"));
            onvs=Integer.parseInt(jsonObject.getString("onvs"));onname=Integer.parseInt(jsonObject.getString("onname"));
            ondamage=Integer.parseInt(jsonObject.getString("ondamage"));estilocolorcifra1=jsonObject.getString("colorcifra1");estilocolorcifra2=jsonObject.getString("colorcifra2");
            estilopersonaje1=Integer.parseInt(jsonObject.getString("personaje1"));estilopersonaje2=Integer.parseInt(jsonObject.getString("personaje2"));
            estilofondo1=Integer.parseInt(jsonObject.getString("fondo1"));estilofondo2=Integer.parseInt(jsonObject.getString("fondo2"));
            estilocapa=Integer.parseInt(jsonObject.getString("capa"));estilosonido=Integer.parseInt(jsonObject.getString("sonido"));
        } catch(Exception ex1) {ex1.printStackTrace();
            estilocifra=1;estilovs=4;onvs=1;onname=1;ondamage=1;estilocolorcifra1="ffffff";estilocolorcifra2="ffffff";estilopersonaje1=-1;estilopersonaje2=-2;estilofondo1=-1;estilofondo2=-1;estilocapa=0;estilosonido=6;
            mensaje("Error DB estilos");}}

    public void mensaje(String cadena){Toast.makeText(this,cadena,Toast.LENGTH_SHORT).show();}

    public static int estilovs = 4; public static int opcolor1 = 1,opcolor2 = 2;

    /**
     * Wraps the style number into 1–8: below 1 becomes 8, and above 8 becomes 0 and then 1 through
     * the default branch. Example: moresf at 8 asks for 9 and gets 1, while backsf at 1 asks for 0
     * and gets 8. The label is updated, and pasa plays the style's end sound as a preview.
     */
    public void cambiosonido(int auxi,boolean pasa){estilosonido=auxi;
        if (estilosonido<=0){estilosonido = 8;}else if ((estilosonido > 8)){estilosonido=0;}
        String cadena = "Sound Clasic";
        switch (estilosonido){
            case 1: cadena = "Sound Clasic";break;
            case 2: cadena = "Sound GX";break;
            case 3: cadena = "Sound 5D's";break;
            case 4: cadena = "Sound ZEXAL";break;
            case 5: cadena = "Sound Arc-V";break;
            case 6: cadena = "Sound VRAINS";break;
            case 7: cadena = "Sound DSD";break;
            case 8: cadena = "Sound SEVENS";break;
            default: estilosonido=1;break;
        }textsf.setText(cadena);if(pasa) {estilolpend();}
    }

    /**
     * Plays the count-end sample of the current style. A style outside 1–8 matches no case and
     * plays nothing, and the same holds for the three methods below.
     */
    public void estilolpend(){
        switch (estilosonido){
            case 1: lpend.play(lpendygo,1,1,1,0,1f);break;
            case 2: lpend.play(lpendgx,1,1,1,0,1f);break;
            case 3: lpend.play(lpend5ds,1,1,1,0,1f);break;
            case 4: lpend.play(lpendzexal,1,1,1,0,1f);break;
            case 5: lpend.play(lpendarcv,1,1,1,0,1f);break;
            case 6:lpend.play(lpendvrains,1,1,1,0,1f);break;
            case 7: lpend.play(lpenddsd,1,1,1,0,1f);break;
            case 8:lpend.play(lpendsevens,1,1,1,0,1f);break;
        }
    }

    public void estilolifeon(){
        switch (estilosonido){
            case 1: lifeon.play(lifeonygo,1,1,1,0,1f);break;
            case 2: lifeon.play(lifeongx,1,1,1,0,1f);break;
            case 3: lifeon.play(lifeon5ds,1,1,1,0,1f);break;
            case 4: lifeon.play(lifeonzexal,1,1,1,0,1f);break;
            case 5: lifeon.play(lifeonarcv,1,1,1,0,1f);break;
            case 6: lifeon.play(lifeonvrains,1,1,1,0,1f);break;
            case 7: lifeon.play(lifeondsd,1,1,1,0,1f);break;
            case 8: lifeon.play(lifeonsevens,1,1,1,0,1f);break;
        }
    }

    public void estilolpsound(){
        switch (estilosonido){
            case 1: lpsound.play(lpsoundygo,1,1,1,0,1f);break;
            case 2: lpsound.play(lpsoundgx,1,1,1,0,1f);break;
            case 3: lpsound.play(lpsound5ds,1,1,1,0,1f);break;
            case 4: lpsound.play(lpsoundzexal,1,1,1,0,1f);break;
            case 5: lpsound.play(lpsoundarcv,1,1,1,0,1f);break;
            case 6: lpsound.play(lpsoundvrains,1,1,1,0,1f);break;
            case 7: lpsound.play(lpsounddsd,1,1,1,0,1f);break;
            case 8: lpsound.play(lpsoundsevens,1,1,1,0,1f);break;
        }
    }

    /**
     * Starts the current style's running sample and stops the stream id that this play returned.
     */
    public void estilostoplpsound(){
        switch (estilosonido){
            case 1: int id=lpsound.play(lpsoundygo,1,1,1,0,1f);lpsound.stop(id);break;
            case 2: int id2=lpsound.play(lpsoundgx,1,1,1,0,1f);lpsound.stop(id2);break;
            case 3: int id3=lpsound.play(lpsound5ds,1,1,1,0,1f);lpsound.stop(id3);break;
            case 4: int id4=lpsound.play(lpsoundzexal,1,1,1,0,1f);lpsound.stop(id4);break;
            case 5: int id5=lpsound.play(lpsoundarcv,1,1,1,0,1f);lpsound.stop(id5);break;
            case 6: int id6=lpsound.play(lpsoundvrains,1,1,1,0,1f);lpsound.stop(id6);break;
            case 7: int id7=lpsound.play(lpsounddsd,1,1,1,0,1f);lpsound.stop(id7);break;
            case 8: int id8=lpsound.play(lpsoundsevens,1,1,1,0,1f);lpsound.stop(id8);break;
        }
    }

    public void estilovidacero(){
        switch (estilosonido){
            case 1: vidacero.play(vidaceroygo,1,1,1,0,1f);break;
            case 2: vidacero.play(vidacerogx,1,1,1,0,1f);break;
            case 3: vidacero.play(vidacero5ds,1,1,1,0,1f);break;
            case 4: vidacero.play(vidacerozexal,1,1,1,0,1f);break;
            case 5: vidacero.play(vidaceroarcv,1,1,1,0,1f);break;
            case 6: vidacero.play(vidacerovrains,1,1,1,0,1f);break;
            case 7: vidacero.play(vidacerodsd,1,1,1,0,1f);break;
            case 8: vidacero.play(vidacerosevens,1,1,1,0,1f);break;
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            // Closing the options or the character panel saves the stores, so a changed sound
            // style, damage switch or names persist.
            case R.id.closeoptions:rLayoutoptions.setVisibility(View.INVISIBLE); sabeMemories();break;
            // Puts both lives back to the starting value and clears the typed number. It then
            // plays the end sound, hides the options, requests a new ad and saves.
            case R.id.reset: lpnum_1 = reseteo; lpnum_2 = reseteo;num_1=0;tecladonum.setText(String.valueOf(num_1));textLp1.setText(String.valueOf(lpnum_1));textLp2.setText(String.valueOf(lpnum_2));
                if (lpnum_1 < 1000) {textLp1.setTextColor(Color.parseColor("#FF291F"));} else {textLp1.setTextColor(Color.parseColor("#FFFFFF"));}
                if (lpnum_2 < 1000) {textLp2.setTextColor(Color.parseColor("#FF291F"));} else {textLp2.setTextColor(Color.parseColor("#FFFFFF"));}
                estilolpend(); rLayoutoptions.setVisibility(View.INVISIBLE); showBack();sabeMemories(); break;
            case R.id.damage: if (damage.isChecked()){ondamage=1;}else{ondamage=0;}break;

            // Steps one back or forward through the eight sound styles, with a preview.
            case R.id.backsf:cambiosonido(estilosonido-1,true);break;
            case R.id.moresf:cambiosonido(estilosonido+1,true);break;

            case R.id.personaje1:rLayoutpersonajes.setVisibility(View.VISIBLE);llenarlistapersonajes(1);break;
            case R.id.personaje2:rLayoutpersonajes.setVisibility(View.VISIBLE);llenarlistapersonajes(2);break;
            case R.id.buscar: busquedaImage("personajes");break;
            case R.id.closepersonajes:rLayoutpersonajes.setVisibility(View.INVISIBLE);sabeMemories();break;
            // Writes the default styles to the styles store and opens the main screen. The lives
            // and names are not saved on this path.
            case R.id.resetvalues:
                memoriaestilo = "{\"estilos\" :{\"cifra\": 1,\"versus\": 4,\"onvs\": 1,\"onname\": 1,\"ondamage\": 1,\"colorcifra1\": \"ffffff\",\"colorcifra2\": \"ffffff\",\"personaje1\": -1,\"personaje2\": -2,\"fondo1\": 1,\"fondo2\": 1,\"capa\": 0,\"sonido\": 6}}";guardardbestilos(namememorystilos,memoriaestilo);Intent mainIntent = new Intent(this, MainActivity.class);startActivity(mainIntent);
                break;

            //BACK MENU
            case R.id.cancelBack:estilolpend();rLayoutBack.setVisibility(RelativeLayout.INVISIBLE);break;
            // Confirms leaving: saves, then opens the main screen.
            case R.id.aplicaBack: backMain(); break;

        }
    }//ON CLICK

    /**
     * Each call adds 2, so the first touch gives 2 and only shows a warning. The second gives 4
     * and drains player 1's whole life through a normal count with sign -1, and the keypad then
     * shows that amount because operacionlp puts it into num_1.
     */
    public void givenup1(){if (regresivo) return;gu1+=2;if (gu1>2){operacionlp(1, lpnum_1 , -1,velocidad);tecladonum.setText(String.valueOf(num_1));gu1=0;}else {mensaje("Touch for SURRENDER\nToca para RENDIRSE");}}
    public void givenup2(){if (regresivo) return;gu2+=2;if (gu2>2){operacionlp(2, lpnum_2 , -1,velocidad);tecladonum.setText(String.valueOf(num_1));gu2=0;}else {mensaje("Touch for SURRENDER\nToca para RENDIRSE");}}

    /**
     * The surrender counters are bumped on every touch event delivered to the life texts, before
     * the action is checked. The texts are not clickable and this returns false, so they get only
     * the press of each tap. Touching one player's life resets the other player's counter, and
     * neither counts while a count runs (its start, amount and step are shared).
     */
    @Override public boolean onTouch(View v, MotionEvent event) {float aux=0f;switch(v.getId()){case R.id.textLp1:givenup1();gu2=0;break;case R.id.textLp2:givenup2();gu1=0;break;}switch (event.getAction()) {case MotionEvent.ACTION_DOWN:
        firstTouchX = event.getX();firstTouchY = event.getY();
        // For the first four presses, compares the live screen width with the stored one. A
        // different width means the metrics are stale, so they are reread and the checks end.
        // Example: stored 1080 and live 1440 rereads at once, while equal widths end the checks
        // after four presses.
        if (firstTouchVeri < 4) {DisplayMetrics metrics = new DisplayMetrics();getWindowManager().getDefaultDisplay().getMetrics(metrics);if (metrics.widthPixels != firstTouchAncho) {leerdimensiones();firstTouchVeri = 4f;} else {firstTouchVeri++;}}
        break;
        // A release counts as a tap only if it is within 10 px horizontally of the press and no
        // count is running, and the hit test uses the press position.
        case MotionEvent.ACTION_UP:
            if ((Math.abs(firstTouchX-event.getX())<=10)&&(Math.abs(firstTouchX-event.getX())>=0)&&!regresivo) {
                switch (v.getId()) {
                    //MODO CALCULADORA
                    case R.id.calcu:
                        // The calculator is a 5×5 grid over a 300 dp square. At 480 dpi each cell
                        // is 180 px, so row 1 spans 1–180 px and column 3 spans 360–540 px.
                        aux=300f;firstTouchAuxi=aux;
                        if ((firstTouchY > rangoDen(1, 1, 5, aux)) && (firstTouchY < rangoDen(1, 2, 5, aux))) {
                        //Botones de Control
                        if ((firstTouchX > rangoDen(1, 1, 5, aux)) && (firstTouchX < rangoDen(1, 2, 5, aux))) {
                            // Row 1: column 1 sets player 1's life to the typed number, capped at
                            // 999999. Column 2 restores the life from when the calculator opened,
                            // column 3 swaps both lives, and columns 4 and 5 do the same as 1 and
                            // 2 for player 2.
                            if (num_1 >= 0) {lpnum_1 = num_1;
                                if (lpnum_1 >= 999999) {lpnum_1 = 999999;}textLp1.setText(String.valueOf(lpnum_1));
                                if (lpnum_1 < 1000) {textLp1.setTextColor(Color.parseColor("#FF291F"));} else {textLp1.setTextColor(Color.parseColor("#FFFFFF"));}}}
                        if ((firstTouchX > rangoDen(2, 1, 5, aux)) && (firstTouchX < rangoDen(2, 2, 5, aux))) {lpnum_1 = lpauxi1;textLp1.setText(String.valueOf(lpnum_1));if (lpnum_1 < 1000) {textLp1.setTextColor(Color.parseColor("#FF291F"));} else {textLp1.setTextColor(Color.parseColor("#FFFFFF"));}}
                        if ((firstTouchX > rangoDen(3, 1, 5, aux)) && (firstTouchX < rangoDen(3, 2, 5, aux))) {int auxi = lpnum_1;lpnum_1=lpnum_2;lpnum_2=auxi;textLp1.setText(String.valueOf(lpnum_1));textLp2.setText(String.valueOf(lpnum_2));
                            if (lpnum_1 < 1000) {textLp1.setTextColor(Color.parseColor("#FF291F"));} else {textLp1.setTextColor(Color.parseColor("#FFFFFF"));}
                            if (lpnum_2 < 1000) {textLp2.setTextColor(Color.parseColor("#FF291F"));} else {textLp2.setTextColor(Color.parseColor("#FFFFFF"));}}
                        if ((firstTouchX > rangoDen(4, 1, 5, aux)) && (firstTouchX < rangoDen(4, 2, 5, aux))) {
                            if (num_1 >= 0) {lpnum_2 = num_1;
                                if (lpnum_2 >= 999999) {lpnum_2 = 999999;}textLp2.setText(String.valueOf(lpnum_2));
                                if (lpnum_2 < 1000) {textLp2.setTextColor(Color.parseColor("#FF291F"));} else {textLp2.setTextColor(Color.parseColor("#FFFFFF"));}}}
                        if ((firstTouchX > rangoDen(5, 1, 5, aux)) && (firstTouchX < rangoDen(5, 2, 5, aux))) {lpnum_2 = lpauxi2;textLp2.setText(String.valueOf(lpnum_2));if (lpnum_2 < 1000) {textLp2.setTextColor(Color.parseColor("#FF291F"));} else {textLp2.setTextColor(Color.parseColor("#FFFFFF"));}}
                    }
                        //SEGUNDA LINEA Operaciones
                        if ((firstTouchY > rangoDen(2, 1, 5, aux)) && (firstTouchY < rangoDen(2, 2, 5, aux)) && num_1!=0) {
                            // Operator keys, in row 2, work only with a nonzero typed number. Each
                            // first folds the pending operator into punt, or starts punt from the
                            // typed number, or from the last result right after '='. It then
                            // records the new operator in the expression and clears the typed
                            // number. Division by zero is skipped. Example: 12, '+', 3, '=' gives
                            // punt 15 and the display '12+3= 15'.
                            if ((firstTouchX > rangoDen(1, 1, 5, aux)) && (firstTouchX < rangoDen(1, 2, 5, aux))) {if (opmas){punt+=num_1;}if (opmenos){punt-=num_1;}if(opmulti){punt*=num_1;}if (opdivi){if(num_1>0){punt/=num_1;}}
                                if (!opmas && !opmenos && !opmulti && !opdivi){ punt=num_1 ; calcuview.setText(String.valueOf(punt)); if (opresult){punt=numauxi;calcuview.setText(String.valueOf(punt));opresult=false;}}cadena = (calcuview.getText().toString())+"+";opmas = true;opmenos = false;opmulti = false;opdivi=false;num_1=0;}
                            if ((firstTouchX > rangoDen(2, 1, 5, aux)) && (firstTouchX < rangoDen(2, 2, 5, aux))) {if (opmas){punt+=num_1;}if (opmenos){punt-=num_1;}if(opmulti){punt*=num_1;}if (opdivi){if(num_1>0){punt/=num_1;}}
                                if (!opmas && !opmenos && !opmulti && !opdivi){ punt=num_1 ; calcuview.setText(String.valueOf(punt)); if (opresult){punt=numauxi;calcuview.setText(String.valueOf(punt));opresult=false;}}cadena = (calcuview.getText().toString())+"-";opmas = false;opmenos = true;opmulti = false;opdivi=false;num_1=0;}
                            if ((firstTouchX > rangoDen(3, 1, 5, aux)) && (firstTouchX < rangoDen(3, 2, 5, aux))) {if (opmas){punt+=num_1;}if (opmenos){punt-=num_1;}if(opmulti){punt*=num_1;}if (opdivi){if(num_1>0){punt/=num_1;}}
                                if (!opmas && !opmenos && !opmulti && !opdivi){ punt=num_1 ; calcuview.setText(String.valueOf(punt)); if (opresult){punt=numauxi;calcuview.setText(String.valueOf(punt));opresult=false;}}cadena = "("+(calcuview.getText().toString())+")x";opmas = false;opmenos = false;opmulti = true;opdivi=false;num_1=0;}
                            if ((firstTouchX > rangoDen(4, 1, 5, aux)) && (firstTouchX < rangoDen(4, 2, 5, aux))) {if (opmas){punt+=num_1;}if (opmenos){punt-=num_1;}if(opmulti){punt*=num_1;}if (opdivi){if(num_1>0){punt/=num_1;}}
                                if (!opmas && !opmenos && !opmulti && !opdivi){ punt=num_1 ; calcuview.setText(String.valueOf(punt)); if (opresult){punt=numauxi;calcuview.setText(String.valueOf(punt));opresult=false;}}cadena = "("+(calcuview.getText().toString())+")÷";opmas = false;opmenos = false;opmulti = false;opdivi=true;num_1=0;}
                            // Column 5 is '='. The folded total becomes both the typed number and
                            // numauxi, and opresult is set, so a following operator continues from
                            // the result. A second '=' keeps the result and the expression.
                            if ((firstTouchX > rangoDen(5, 1, 5, aux)) && (firstTouchX < rangoDen(5, 2, 5, aux))) {if (opmas){punt+=num_1;}if (opmenos){punt-=num_1;}if(opmulti){punt*=num_1;}if (opdivi){if(num_1!=0){punt/=num_1;}}
                                if (!opmas && !opmenos && !opmulti && !opdivi){ punt=num_1 ;}
                                if (!opresult){num_1=numauxi=punt;cadena = (calcuview.getText().toString())+"= ";}calcuview.setText(String.valueOf(numauxi));opmas = false;opmenos = false;opmulti = false;opdivi = false;opresult=true;}
                        }
                        //TERCERA LINEA 7 8 9 x10 y Borrado
                        if ((firstTouchY > rangoDen(3, 1, 5, aux)) && (firstTouchY < rangoDen(3, 2, 5, aux))) {
                            // Digit keys append to the typed number (num_1*10+digit). Right after
                            // a count, recalcu makes the first digit start a new number instead.
                            // Example: after applying 500, tapping 3 gives 3, not 5003.
                            if ((firstTouchX > rangoDen(1, 1, 5, aux)) && (firstTouchX < rangoDen(1, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 7;}
                            if ((firstTouchX > rangoDen(2, 1, 5, aux)) && (firstTouchX < rangoDen(2, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 8;}
                            if ((firstTouchX > rangoDen(3, 1, 5, aux)) && (firstTouchX < rangoDen(3, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 9;}
                            if ((firstTouchX > rangoDen(4, 1, 5, aux)) && (firstTouchX < rangoDen(4, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;}num_1 *= 10;}
                            // Column 5 clears the typed number, total, result, expression and
                            // pending operator.
                            if ((firstTouchX > rangoDen(5, 1, 5, aux)) && (firstTouchX < rangoDen(5, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;}num_1=0;calcuview.setText(" ");cadena="";punt=0;numauxi=0;opmas = false;opmenos = false;opmulti = false;opdivi = false;opresult=false;}
                        }
                        //CUARTA LINEA 4 5 6 x100 y /10
                        if ((firstTouchY > rangoDen(4, 1, 5, aux)) && (firstTouchY < rangoDen(4, 2, 5, aux))) {
                            if ((firstTouchX > rangoDen(1, 1, 5, aux)) && (firstTouchX < rangoDen(1, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 4;}
                            if ((firstTouchX > rangoDen(2, 1, 5, aux)) && (firstTouchX < rangoDen(2, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 5;}
                            if ((firstTouchX > rangoDen(3, 1, 5, aux)) && (firstTouchX < rangoDen(3, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 6;}
                            // Row 4 multiplies the typed number by 100 and divides it by 10 with
                            // integer division, so 1234 becomes 123.
                            if ((firstTouchX > rangoDen(4, 1, 5, aux)) && (firstTouchX < rangoDen(4, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;}num_1 *= 100;}
                            if ((firstTouchX > rangoDen(5, 1, 5, aux)) && (firstTouchX < rangoDen(5, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;}num_1 /= 10;}
                        }
                        //QUINTA LINEA 1 2 3 x1000 y cerrar
                        if ((firstTouchY > rangoDen(5, 1, 5, aux)) && (firstTouchY < rangoDen(5, 2, 5, aux))) {
                            if ((firstTouchX > rangoDen(1, 1, 5, aux)) && (firstTouchX < rangoDen(1, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 1;}
                            if ((firstTouchX > rangoDen(2, 1, 5, aux)) && (firstTouchX < rangoDen(2, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 2;}
                            if ((firstTouchX > rangoDen(3, 1, 5, aux)) && (firstTouchX < rangoDen(3, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 3;}
                            if ((firstTouchX > rangoDen(4, 1, 5, aux)) && (firstTouchX < rangoDen(4, 2, 5, aux))) {if (recalcu){num_1*=0;recalcu=false;}num_1 *= 1000;}
                            // Closes the calculator, clearing its state, and plays the life-on
                            // sound. A life set from the panel already applied when its key was
                            // tapped.
                            if ((firstTouchX > rangoDen(5, 1, 5, aux)) && (firstTouchX < rangoDen(5, 2, 5, aux))) {cadena="";punt=0;numauxi=0;calcuview.setText("");rLayoutCalculadora.setVisibility(View.INVISIBLE);opmas = false;opmenos = false;opmulti=false;opdivi=false;opresult=false;estilolifeon();}
                        }
                        gu1=0;gu2=0;
                        // Typed numbers are capped at 999999. The largest step, ×1000 on 999999,
                        // gives 999999000, which still fits in an int before this cap.
                        if (num_1 > 999999) {num_1 = 999999;}
                        // The expression line shows the pending expression followed by the typed
                        // number, or the expression alone while the number is 0.
                        tecladonum.setText(String.valueOf(num_1));if(num_1==0){calcuview.setText(cadena);}else{calcuview.setText(cadena + String.valueOf(num_1));}
                        calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1)+"\t"+autoCompleteDuelist2.getText().toString() + ": " + String.valueOf(lpnum_2));
                        break;
                    case R.id.tecladonum:
                        // The keypad grid has five rows over sizeY(370, 60) dp of height and uses
                        // the screen width for columns. Row 1 is split in eight, with only the
                        // eighth part opening the calculator; the other rows are split in four.
                        aux=370f;
                        //CALCULADORA
                        if ((firstTouchY > rangoDen(1, 1, 5, sizeY(aux,60f))) && (firstTouchY < rangoDen(1, 2, 5, sizeY(aux,60f)))) {if ((firstTouchX > rangoxy(8, 1, 8, firstTouchAncho)) && (firstTouchX < rangoxy(8, 2, 8, firstTouchAncho))) {
                            // Opening the calculator takes a snapshot of both lives for its
                            // restore keys and clears all calculator state.
                            rLayoutCalculadora.setVisibility(View.VISIBLE);lpauxi1 = lpnum_1;lpauxi2 = lpnum_2;tecladonum.setText(" ");cadena = "";punt = 0;num_1 = 0;numauxi = 0;calcuuser.setText(autoCompleteDuelist1.getText().toString()+ ": " + String.valueOf(lpnum_1)+"\t"+autoCompleteDuelist2.getText().toString()+ ": " + String.valueOf(lpnum_2));calcuview.setText(cadena);
                            opmas = false;opmenos = false;opmulti=false;opdivi=false;opresult=false;
                        }}
                        // Row 2 applies the typed number through a timed count: columns 1 and 2
                        // add to or subtract from player 1, and columns 3 and 4 do the same for
                        // player 2.
                        if (num_1 != 0) {
                            if ((firstTouchY > rangoDen(2, 1, 5, sizeY(aux,60f))) && (firstTouchY < rangoDen(2, 2, 5, sizeY(aux,60f)))) {
                                if ((firstTouchX > rangoxy(1, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(1, 2, 4, firstTouchAncho))) {operacionlp(1,num_1, 1,velocidad);}
                                if ((firstTouchX > rangoxy(2, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(2, 2, 4, firstTouchAncho))) {operacionlp(1,num_1, -1,velocidad);}
                                if ((firstTouchX > rangoxy(3, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(3, 2, 4, firstTouchAncho))) {operacionlp(2,num_1, 1,velocidad);}
                                if ((firstTouchX > rangoxy(4, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(4, 2, 4, firstTouchAncho))) {operacionlp(2,num_1, -1,velocidad);}}
                        }
                        if ((firstTouchY > rangoDen(3, 1, 5, sizeY(aux,60f))) && (firstTouchY < rangoDen(3, 2, 5, sizeY(aux,60f)))) {
                            if ((firstTouchX > rangoxy(1, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(1, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 7;}
                            if ((firstTouchX > rangoxy(2, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(2, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 8;}
                            if ((firstTouchX > rangoxy(3, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(3, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 9;}
                            if ((firstTouchX > rangoxy(4, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(4, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;}num_1 *= 10;}
                        }
                        if ((firstTouchY > rangoDen(4, 1, 5, sizeY(aux,60f))) && (firstTouchY < rangoDen(4, 2, 5, sizeY(aux,60f)))) {
                            if ((firstTouchX > rangoxy(1, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(1, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 4;}
                            if ((firstTouchX > rangoxy(2, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(2, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 5;}
                            if ((firstTouchX > rangoxy(3, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(3, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 6;}
                            // Row 4, column 4 clears the typed number, and row 5, column 4 drops
                            // its last digit.
                            if ((firstTouchX > rangoxy(4, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(4, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;}num_1 *= 0;}
                        }
                        if ((firstTouchY > rangoDen(5, 1, 5, sizeY(aux,60f))) && (firstTouchY < rangoDen(5, 2, 5, sizeY(aux,60f)))) {
                            if ((firstTouchX > rangoxy(1, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(1, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 1;}
                            if ((firstTouchX > rangoxy(2, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(2, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 2;}
                            if ((firstTouchX > rangoxy(3, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(3, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;} num_1 = (num_1 * 10) + 3;}
                            if ((firstTouchX > rangoxy(4, 1, 4, firstTouchAncho)) && (firstTouchX < rangoxy(4, 2, 4, firstTouchAncho))) {if (recalcu){num_1*=0;recalcu=false;}num_1 /= 10;}
                        }
                        // Any keypad or calculator tap resets both surrender counters, so a
                        // surrender needs two life-text taps in a row.
                        gu1=0;gu2=0;
                        if (num_1 > 999999) {num_1 = 999999;}
                        tecladonum.setText(String.valueOf(num_1));
                        break;
                    //MENU INFERIOR
                    case R.id.bannermenu:
                        // The menu bar is one 50 dp row split into five screen-width columns:
                        // leave panel, dice, no action in the middle, coin and options.
                        if((firstTouchY>rangoDen(1,1,1,50f))&&(firstTouchY<rangoDen(1,2,1,50f))){
                            if ((firstTouchX > rangoxy(1, 1, 5, firstTouchAncho)) && (firstTouchX < rangoxy(1, 2, 5, firstTouchAncho))) {rLayoutBack.setVisibility(RelativeLayout.VISIBLE);}
                            if ((firstTouchX > rangoxy(2, 1, 5, firstTouchAncho)) && (firstTouchX < rangoxy(2, 2, 5, firstTouchAncho))) {dado();}
                            if ((firstTouchX > rangoxy(4, 1, 5, firstTouchAncho)) && (firstTouchX < rangoxy(4, 2, 5, firstTouchAncho))) {moneda();}
                            if ((firstTouchX > rangoxy(5, 1, 5, firstTouchAncho)) && (firstTouchX < rangoxy(5, 2, 5, firstTouchAncho))) {rLayoutoptions.setVisibility(RelativeLayout.VISIBLE); }}
                        break;
                }
            }
            break;
    }return false;}//FIN ONTOUCH

    //FUNCION OPERACION

    public void operacionlp(int opcase, int numero, int dobepon,int numspeed) { recalcu = true ; regresivo = true; num_1=numero; speedauxi = numspeed; switch (opcase) {case 1:numLpauxi1 = lpnum_1; break;
        case 2: numLpauxi1 = lpnum_2; break;}
        int tiempo_1 = 0;
        if (speedauxi!=5) {
            // The per-tick step is the speed times Contador.cantidad(amount) times the sign.
            contador = (speedauxi * Contador.cantidad(num_1)) * dobepon;
            // With the damage switch on, a positive step plays the regeneration sound and a
            // negative one the damage sound, and counting starts after 500 ms. Otherwise the
            // timer's length is 0 and it finishes right away.
            if (damage.isChecked()) {tiempo_1 = 500;if (contador > 0) { sdamage.play(regeneint, 1, 1, 1, 0, 1f);
            } else {sdamage.play(sdamageint, 1, 1, 1, 0, 1f);}}
            new CountDownTimer(tiempo_1, 1000) {
                @Override public void onTick(long l) {}
                @Override
                public void onFinish() {
                    estilolpsound();
                    // A 1 ms delay starts the matching runnable on its main-thread handler.
                    switch (opcase) {case 1: handler_1.postDelayed(runnable_1, 1); break;
                        case 2: handler_2.postDelayed(runnable_2, 1);break; }}}.start();
        }
        else {contador = numero * dobepon;regresivo=false;
            switch (opcase){
                case 1:lpnum_1 += contador;if(lpnum_1<=0){lpnum_1=0;estilovidacero(); }else{estilolpend();}if (lpnum_1 >= 99999) {lpnum_1 = 99999;}
                    textLp1.setText(String.valueOf(lpnum_1));if (lpnum_1 < 1000) {textLp1.setTextColor(Color.parseColor("#FF291F"));} else {textLp1.setTextColor(Color.parseColor("#FFFFFF"));}numLpauxi1 = 0;contador = 0;break;
                case 2:lpnum_2 += contador;if(lpnum_2<=0){lpnum_2 =0;estilovidacero(); }else{estilolpend();}if (lpnum_2 >= 99999) {lpnum_2 = 99999;}
                    textLp2.setText(String.valueOf(lpnum_2));if (lpnum_2 < 1000) {textLp2.setTextColor(Color.parseColor("#FF291F"));} else {textLp2.setTextColor(Color.parseColor("#FFFFFF"));}numLpauxi1 = 0;contador = 0;break;}}
    }//FIN FUNCION OPERACION

    //HANDLERS
    private Handler handler_1 = new Handler(); private Runnable runnable_1 = new Runnable(){@Override public void run(){ int vel = 1;
        // Each 1 ms tick adds the step and redraws. The count ends at 0, at start ± amount, or at
        // 99999, by clearing regresivo. The tick that overshoots shows the raw value, and the next
        // tick, taking the else branch, writes the clamped one. Example: 8000 minus 1000 with a
        // step of -300 shows 7700, 7400, 7100 and 6800, then ends at 7000.
        if((lpnum_1>=0) && (regresivo)){
            lpnum_1 += contador;
            textLp1.setText(String.valueOf(lpnum_1));
            if (lpnum_1 < 1000){
                textLp1.setTextColor(Color.parseColor("#FF291F"));
            } else { textLp1.setTextColor(Color.parseColor("#FFFFFF"));}
            if (lpnum_1 <= 0){ lpnum_1 = 0; regresivo=false; }
            if (lpnum_1 >= numLpauxi1+num_1 && contador > 0){ lpnum_1=numLpauxi1+num_1; regresivo=false; }
            if (lpnum_1 <= numLpauxi1-num_1 && contador < 0) { lpnum_1=numLpauxi1-num_1;regresivo=false; }
            if (lpnum_1 >= 99999) { lpnum_1 = 99999; regresivo = false; }
            handler_1.postDelayed(this,vel);
        }else {
            // The final tick plays the zero sound if the life reached 0, else the end sound. It
            // resets the shared start and step, and stops the running sound unless the speed was
            // 5.
            if(lpnum_1>0){estilolpend();}if(lpnum_1==0){estilovidacero();}
            numLpauxi1=0; contador=0; textLp1.setText(String.valueOf(lpnum_1));
            if (lpnum_1 < 1000) { textLp1.setTextColor(Color.parseColor("#FF291F"));
            } else { textLp1.setTextColor(Color.parseColor("#FFFFFF"));} handler_1.removeCallbacks(runnable_1);
            if(speedauxi!=5){ estilostoplpsound(); } }}};
    private Handler handler_2 = new Handler(); private Runnable runnable_2 = new Runnable(){@Override public void run(){ int vel = 1;
        // Same count for player 2. It shares numLpauxi1, num_1 and contador with runnable_1, which
        // is why only one count may run at a time.
        if((lpnum_2>=0) && (regresivo)){
            lpnum_2 += contador;
            textLp2.setText(String.valueOf(lpnum_2));
            if (lpnum_2 < 1000){
                textLp2.setTextColor(Color.parseColor("#FF291F"));
            } else { textLp2.setTextColor(Color.parseColor("#FFFFFF"));}
            if (lpnum_2 <= 0){ lpnum_2 = 0; regresivo=false; }
            if (lpnum_2 >= numLpauxi1+num_1 && contador > 0){ lpnum_2=numLpauxi1+num_1; regresivo=false; }
            if (lpnum_2 <= numLpauxi1-num_1 && contador < 0) { lpnum_2=numLpauxi1-num_1;regresivo=false; }
            if (lpnum_2 >= 99999) { lpnum_2 = 99999; regresivo = false; }
            handler_2.postDelayed(this,vel);
        }else {
            if(lpnum_2>0){estilolpend();}if(lpnum_2==0){estilovidacero();}
            numLpauxi1=0;contador=0;textLp2.setText(String.valueOf(lpnum_2));
            if (lpnum_2 < 1000) { textLp2.setTextColor(Color.parseColor("#FF291F"));
            } else { textLp2.setTextColor(Color.parseColor("#FFFFFF"));} handler_2.removeCallbacks(runnable_2);
            if(speedauxi!=5){ estilostoplpsound(); } }}};

    /**
     * Plays the throw sound, draws 1–6 and shows the matching die face in a toast with a custom
     * view.
     */
    public void dado(){
        Toast toast = new Toast(getApplicationContext());
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dado,(ViewGroup) findViewById(R.id.lyDado));ImageView imagendado = view.findViewById(R.id.lanzadado);
        lanzador.play(lanzadadoint,1,1,1,0,1f);
        int resultado = suerte = suerte();switch (resultado){case 1: imagendado.setImageResource(R.drawable.dadolpc_1);break;case 2: imagendado.setImageResource(R.drawable.dadolpc_2);break;case 3: imagendado.setImageResource(R.drawable.dadolpc_3);break;case 4: imagendado.setImageResource(R.drawable.dadolpc_4);break;case 5: imagendado.setImageResource(R.drawable.dadolpc_5);break;case 6: imagendado.setImageResource(R.drawable.dadolpc_6);break;}
        toast.setView(view);
        toast.show();
    }

    /**
     * Odd draws show heads (cara) and even draws tails (sello). Only coin style 1 sets the two
     * pictures.
     */
    public void moneda(){
        Toast toast = new Toast(getApplicationContext());
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.moneda,(ViewGroup) findViewById(R.id.lyMoneda));ImageView imagenmoneda = view.findViewById(R.id.lanzamoneda);
        int cara=0;int sello=0;
        lanzador.play(lanzamonedaint,1,1,1,0,1f);
        switch (moneda){
            case 1:cara=R.drawable.monedalpccara;sello=R.drawable.monedalpcsello;break; }
        int resultado = suerte = suerte();
        switch (resultado){
            case 1: imagenmoneda.setImageResource(cara);break;case 3: imagenmoneda.setImageResource(cara);break;case 5: imagenmoneda.setImageResource(cara);break;
            case 2: imagenmoneda.setImageResource(sello);break;case 4: imagenmoneda.setImageResource(sello);break;case 6: imagenmoneda.setImageResource(sello);break;}

        toast.setView(view);
        toast.show();
    }

    /**
     * Returns 1–6, since nextInt(6) gives 0–5. It first sleeps 750 ms on the calling thread, which
     * is the main thread when dado and moneda call it.
     */
    public int suerte(){int numero=r.nextInt(6)+1;try {
        Thread.sleep(750);} catch (Exception ex){} return numero;}

    /**
     * The default back action is never invoked. opback 1 shows the leave panel, 2 resets both
     * lives like the reset button, and other values ignore the key.
     */
    @Override public void onBackPressed() {
        switch(opback){case 1: rLayoutBack.setVisibility(RelativeLayout.VISIBLE);break; case 2: lpnum_1 = reseteo; lpnum_2 = reseteo;num_1=0;tecladonum.setText(String.valueOf(num_1));textLp2.setText(String.valueOf(lpnum_2));textLp1.setText(String.valueOf(lpnum_1));
                if (lpnum_1 < 1000) { textLp1.setTextColor(Color.parseColor("#FF291F"));} else {textLp1.setTextColor(Color.parseColor("#FFFFFF")); }
                if (lpnum_2 < 1000) { textLp2.setTextColor(Color.parseColor("#FF291F")); } else { textLp2.setTextColor(Color.parseColor("#FFFFFF"));}
                estilolpend(); rLayoutoptions.setVisibility(View.INVISIBLE); showBack(); break;}
    }//FIN BACKpressed
    //FUNCION PROCESADOR (2) RANGOS EN X
    public float rangoxy(int cases,int tipo,int cuantos,float tamano) {
        // Edge of column cases out of cuantos equal columns over tamano pixels: tipo 1 gives the
        // start and tipo 2 the end. Example: a 1080 px width in four columns puts column 2 at 270
        // to 540. Column 1 starts at 1, because an edge of 0 becomes 1.
        float borde = tamano / cuantos;
        switch (tipo) {case 1: borde *= cases - 1;break;case 2: borde *= cases; break;default: borde = 0f;break; }
        if(borde==0){borde=1f;}
        return borde; }
    // AsynTask - JSON
    public class JsonTask extends AsyncTask<String, String, String> {
        protected void onPreExecute() {try {super.onPreExecute();}catch (Exception ex){ex.printStackTrace();}}
        /**
         * Runs off the main thread. It reads the whole response line by line, keeping a newline
         * after each so leerLink can split it back into lines, and returns null on any I/O
         * failure. The connection and reader are closed in finally.
         */
        protected String doInBackground(String... params) {HttpURLConnection connection = null;BufferedReader reader = null;
            try {URL url = new URL(params[0]);connection = (HttpURLConnection) url.openConnection();connection.connect();InputStream stream = connection.getInputStream();reader = new BufferedReader(new InputStreamReader(stream));StringBuffer buffer = new StringBuffer();String line = "";
                while ((line = reader.readLine()) != null) {buffer.append(line + "\n");Log.d("Response: ", "> " + line);}return buffer.toString();
            } catch (MalformedURLException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();
            } finally {if (connection != null) {connection.disconnect();}try {if (reader != null) {reader.close();}} catch (IOException e) {e.printStackTrace();}}return null;}
        /**
         * Runs on the main thread and passes the text, or null, to guarLink, which saves and
         * parses it.
         */
        protected void onPostExecute(String result) {try {super.onPostExecute(result);guarLink(result);} catch (Exception ex) { ex.printStackTrace(); }}}
}
