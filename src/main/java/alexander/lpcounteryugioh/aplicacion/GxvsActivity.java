/*
 * Runs a two-player life-point counter screen. It loads saved settings, players and style values
 * from JSON text files in private storage. It shows each player's points as a number and a
 * ten-light meter, and turns touches on a keypad image, a menu bar and a calculator overlay into
 * point changes. Point changes go through operacionlp, which either applies the change at once or
 * animates it by reposting runnable_1 or runnable_2 every millisecond; these share contador,
 * numLpauxi1, num_1 and regresivo. A background JsonTask downloads a catalogue that leerLink
 * parses into fixed tables, and character pictures are rescaled, stored as PNG files and read back
 * onto the image views.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
 * Serves as both the click listener (plain buttons, handled in onClick) and the touch listener
 * (images split into bands, handled in onTouch by coordinates), so one switch on the view id
 * routes every event.
 */
public class GxvsActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Built afresh by showBack for each interstitial load; the two banner loads in onCreate use
     * their own local requests instead.
     */
    public AdRequest adRequestI;
    /**
     * Stays null until the load callback in showBack delivers an ad; publi only shows it when
     * non-null, and its dismissal callback nulls it again, so each shown ad needs a new showBack.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Static, so these view references, like the counters below, belong to the class rather than
     * to one instance of the screen and are overwritten by each onCreate.
     */
    public static TextView textLp1, textLp2, backsf, textsf, moresf, calcuview;
    /**
     * lpnum_1 and lpnum_2 are the live points, reseteo the starting value restored by reset, and
     * num_1 the amount typed on the keypad, also shared with the calculator and the counting
     * animation. Being static, all of these keep their values while the process lives, across new
     * instances of the screen.
     */
    public static int lpnum_1 = 8000, lpnum_2 = 8000, num_1, numLpauxi1, contador, reseteo = 8000, apariencia = 1, opback = 4,
            opteclado = 1, moneda = 1, mh = 1, mhv = 1, punt, numauxi, suerte, image, matchs = 1, velocidad = 1, giro, estilovs = 4,
            onvs, onname, ondamage, estilocifra = 1, estilopersonaje1 = 1, estilopersonaje2 = 2, estilofondo1 = -1,
            estilofondo2 = -1, estilocapa = 1, estilosonido = 1, girocalcu = 1, giroteclado = 1, lpauxi1, lpauxi2, vsview,
            winer, speedauxi, opcolor1 = 1, opcolor2 = 2, gu1, gu2;
    /**
     * The three memoria strings hold JSON text for the config, player and style files; onCreate
     * first fills them with defaults, and the leerdb methods replace them with the file contents
     * when a file can be read.
     */
    public static String memoriaConfig, memoriaplayer, memoriaestilo, nameplayer1 = "Duelist 1", nameplayer2 = "Duelist 2", imageplayer1 = "link", imageplayer2 = "link", estilocolorcifra1 = "ffffff", estilocolorcifra2 = "ffffff";
    /**
     * Names of files in the app's private storage; the two character images are written and read
     * through guardarimagen and leerimagen.
     */
    public static String namememoryper1 = "personajegxvs1.png";
    public static String namememoryper2 = "personajegxvs2.png";
    public static String namememoryfondo1 = "fondogxvs1.png";
    public static String namememoryfondo2 = "fondogxvs2.png";
    public static String namememorycapa1 = "capagxvs1.png";
    public static String namememorycapa2 = "capagxvs2.png";
    public static String namememoryplayer = "playergxvs.txt", namememorystilos = "estilogxvs.txt";
    public static String cadena;
    /**
     * The op flags mark the pending calculator operator, opresult marks that the last calculator
     * key was the result key, recalcu makes the next digit start a fresh number, and regresivo
     * marks a running count that blocks the keypad and surrender touches.
     */
    public static boolean opmas, opmenos, opmulti, opdivi, recalcu, regresivo, opresult;
    public static RelativeLayout pantalladecarga, rLayoutoptions, rLayoutpersonajes, rLayoutCalculadora;
    public static RelativeLayout rLayoutBack, banner;
    public static LinearLayout contpersonajes, lLcalcu;
    public static ProgressBar progressBar;
    /**
     * Each flag is set by one of the four catalogue parses in leerLink, on success or failure
     * alike; runloaded only advances the loading bar once all four are true.
     */
    public static boolean loaded0, loaded1, loaded2, loaded3;
    public static AutoCompleteTextView autoCompleteDuelist1, autoCompleteDuelist2;
    public static Switch damage;
    public static Button aplicaBack, cancelBack, reset, resetvalues, closeoptions, closepersonajes;
    public static TextView titulopersonaje;
    public static ImageView imgdecarga, personaje1, personaje2, imgpersonaje;
    public static Button buscar, tecladonum, calcuuser;
    public static ImageButton bannermenu, calcu;
    /**
     * Carries the most recently encoded PNG from the place that encodes it (onActivityResult or
     * dowloadImage) to guardarimagen, which writes it; the two steps run back to back on the main
     * thread.
     */
    public static byte[] byteArray;

    /**
     * selectPerson is the player (1 or 2) the character picker is editing, or 0 when none; the
     * largo counters hold how many rows leerLink filled in each table.
     */
    int selectPerson = 0, largoPersonajes = 0, largocapas = 0;
    /**
     * Each catalogue table keeps at most 150 entries, indexed by the position of the idN key; only
     * columns 0 to 2 (id, name, file name) are filled.
     */
    String[][] dataPersonajes = new String[150][10];
    String[][] dataCapasvs = new String[150][10];

    private final int SELECT_BACKGROUND = 1;
    String[][] dataFondos = new String[150][10];
    int largofondos = 0;

    /*******************
     B A R R A S
     ********************/
    String imageSelect = "";
    /**
     * Filled from the first catalogue line in leerLink, just like the tables above.
     */
    String[][] dataBarravs = new String[150][10];
    int largoBarravs = 0;

    /*******************
     S O N I D O S
     ********************/
    private SoundPool sdamage, lanzador, lifeon, lpend, lpsound, vidacero;
    Random r = new Random();
    /**
     * Sample ids returned by SoundPool.load; play needs the id and the pool it was loaded into.
     */
    int sdamageint = 0, regeneint = 0, lanzadadoint = 0, lanzamonedaint = 0;
    //-----------------------------conectar audios con el juego---------------
    int lifeonygo = 0, lpendygo = 0, lpsoundygo = 0, vidaceroygo = 0;//YUGIOH!
    int lifeon5ds = 0, lpend5ds = 0, lpsound5ds = 0, vidacero5ds = 0;//5D's
    int lifeonzexal = 0, lpendzexal = 0, lpsoundzexal = 0, vidacerozexal = 0;//ZEXAL
    int lifeongx = 0, lpendgx = 0, lpsoundgx = 0, vidacerogx = 0;//GX
    int lifeonarcv = 0, lpendarcv = 0, lpsoundarcv = 0, vidaceroarcv = 0;//ARC-V
    int lifeonvrains = 0, lpendvrains = 0, lpsoundvrains = 0, vidacerovrains = 0;//VRAINS
    int lifeondsd = 0, lpenddsd = 0, lpsounddsd = 0, vidacerodsd = 0;//DSD
    int lifeonsevens = 0, lpendsevens = 0, lpsoundsevens = 0, vidacerosevens = 0;//SEVENS
    //---------------------------------
    private Handler handler_1 = new Handler();
    private Handler handler_2 = new Handler();
    private Handler handlerLoad = new Handler();

    /**
     * firstTouchX and firstTouchY are where the current gesture went down, in view coordinates;
     * firstTouchAncho, firstTouchAlto and densidadXY describe the screen in px and dpi, and
     * firstTouchVeri counts the early touches that re-check the screen width.
     */
    public float firstTouchX, firstTouchY, densidadXY, firstTouchVeri, firstTouchAuxi, firstTouchAncho, firstTouchAlto;
    public static Typeface digital_7, fontarcv, fontarcv2, fontblanco, fontbrillante, fontdigital, fontvrainsb, fontyugioh, toxigenesis;

    public static View led01_1, led02_1, led03_1, led04_1, led05_1, led06_1, led07_1, led08_1, led09_1, led10_1;
    public static View led01_2, led02_2, led03_2, led04_2, led05_2, led06_2, led07_2, led08_2, led09_2, led10_2;

    /**
     * Polls once a second while the loading overlay is up. The counter only rises on ticks where
     * all four catalogue flags are true, and the overlay closes on the tick after it reaches 4, so
     * with the flags already set at the first tick the overlay hides about five seconds after
     * onCreate.
     */
    private Runnable runloaded = new Runnable() {
        int cont = 0;

        @Override
        public void run() {
            // Reposting before the flag check keeps the poll alive while the flags are still
            // false, for as long as the parse takes.
            if (cont < 4) {
                handlerLoad.postDelayed(this, 1000);
                if (loaded0 && loaded1 && loaded2 && loaded3) {
                    cont++;
                    progressBar.setProgress(cont);
                }
            } else {
                // Reached only once loading is done: applies the saved sound style silently (false
                // means no preview sound) and brings the damage switch in line with the loaded
                // ondamage.
                pantalladecarga.setVisibility(View.INVISIBLE);
                cambiosonido(estilosonido, false);
                checkdamage();

                // No repost is made in this branch; removing the callbacks also clears any copy
                // still queued.
                handlerLoad.removeCallbacks(runloaded);
            }
        }
    };

    //----------------inicio del juego-------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen plus keep-screen-on, so the counter stays visible during a whole duel
        // without the display sleeping.
        super.onCreate(savedInstanceState);
        /***************************************************************************************
         *  PANTALLA COMPLETA
         * ***************************************************************************************/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Portrait only; every touch region below is computed from portrait width and height.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//solo en posicion vertical
        setContentView(R.layout.activity_gxvs);

        // Each of the two banner views loads its own ad request.
        AdView adViewI = findViewById(R.id.adView2);
        AdRequest adRequestI = new AdRequest.Builder().build();
        adViewI.loadAd(adRequestI);

        AdView adViewH = findViewById(R.id.adView3);
        AdRequest adRequestH = new AdRequest.Builder().build();
        adViewH.loadAd(adRequestH);


        banner = findViewById(R.id.banner);
        // Shows the banner container and starts loading an interstitial ad in the background.
        showBack();//publicidad

        // Default JSON for the three files. Each is passed to its reader below, which writes it to
        // disk and parses it when the file cannot be read, so a first run creates all three files.
        memoriaConfig = "{\"general\" :{\"velocidad\" : 3,\"reseteo\": " + 8000 + ",\"apariencia\": " + 1 + ",\"opback\": " + 1 + ",\"opteclado\": " + 1 + ",\"moneda\": " + 1 + "}}";
        memoriaplayer = "{\"player\" :{\"life1\" : " + 8000 + ",\"life2\": " + 8000 + ",\"nameplayer1\": \"" + "Duelist 1" + "\",\"nameplayer2\": \"" + "Duelist 2" + "\",\"image1\": \"" + "link" + "\",\"image2\": \"" + "link" + "\"}}";
        memoriaestilo = "{\"estilos\" :{\"cifra\": " + 1 + ",\"versus\": " + 4 + ",\"onvs\": " + 1 + ",\"onname\": " + 1 + ",\"ondamage\": " + 1 + ",\"colorcifra1\": \"" + "ffffff" + "\",\"colorcifra2\": \"" + "ffffff" + "\",\"personaje1\": " + -1 + ",\"personaje2\": " + -2 + ",\"fondo1\": " + -1 + ",\"fondo2\": " + -1 + ",\"capa\": " + 0 + ",\"sonido\": " + 6 + "}}";

        // The readers must run before the rest of setup: leerdbplayer sets the points and names
        // shown at the end of onCreate and used by asignarpersonaje, and leerdbestilos sets
        // ondamage and estilosonido, which runloaded applies once loading is done.
        leerdb("config.txt", memoriaConfig);
        leerdbplayer(namememoryplayer, memoriaplayer);
        leerdbestilos(namememorystilos, memoriaestilo);
        /***************************************************************************************
         *  C A R G A   D E   S O N I D O S
         * ***************************************************************************************/
        //-------damage--------------------
        sdamage = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        sdamageint = sdamage.load(this, R.raw.damage01, 1);
        regeneint = sdamage.load(this, R.raw.regeneracion, 1);
        //-------fin damage--------------------
        //-------dados y monedas--------------------
        lanzador = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        lanzadadoint = lanzador.load(this, R.raw.lanzadado, 1);
        lanzamonedaint = lanzador.load(this, R.raw.lanzamoneda, 1);
        //-------fin dados y monedas--------------------
        //-------Sonido de recuperar vida--------------------
        lifeon = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        //-------Sonido de recuperar vida fin--------------------
        //-------Sonido perdiendo la vida--------------------
        lpend = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        //-------Sonido perdiendo la vida fin --------------------
        //-------Sonido aumento y disminucion de vida--------------------
        lpsound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        //-------Sonido aumento y disminucion de vida fin--------------------
        //-------Sonido llegando a cero--------------------
        vidacero = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        //--------------------------Sonidos YUGIOH!------------------------------------------------------------
        lifeonygo = lifeon.load(this, R.raw.lifeon, 1);
        lpendygo = lpend.load(this, R.raw.lpend, 1);
        lpsoundygo = lpsound.load(this, R.raw.lpsound, 1);
        vidaceroygo = vidacero.load(this, R.raw.vidacero, 1);
        //--------------------------Sonidos 5ds------------------------------------------------------------
        lifeon5ds = lifeon.load(this, R.raw.lifeon5ds, 1);
        lpend5ds = lpend.load(this, R.raw.lpend5ds, 1);
        lpsound5ds = lpsound.load(this, R.raw.lpsound5ds, 1);
        vidacero5ds = vidacero.load(this, R.raw.vidacero5ds, 1);
        //--------------------------Sonidos ZEXAL------------------------------------------------------------
        lifeonzexal = lifeon.load(this, R.raw.lifeonzexal, 1);
        lpendzexal = lpend.load(this, R.raw.lpendzexal, 1);
        lpsoundzexal = lpsound.load(this, R.raw.lpsoundzexal, 1);
        vidacerozexal = vidacero.load(this, R.raw.vidacerozexal, 1);
        //--------------------------Sonidos GX------------------------------------------------------------
        lifeongx = lifeon.load(this, R.raw.lifeongx, 1);
        lpendgx = lpend.load(this, R.raw.lpendgx, 1);
        lpsoundgx = lpsound.load(this, R.raw.lpsoundgx, 1);
        vidacerogx = vidacero.load(this, R.raw.vidacerogx, 1);
        //--------------------------Sonidos ARC-V------------------------------------------------------------
        lifeonarcv = lifeon.load(this, R.raw.lifeonarcv, 1);
        lpendarcv = lpend.load(this, R.raw.lpendarcv, 1);
        lpsoundarcv = lpsound.load(this, R.raw.lpsoundarcv, 1);
        vidaceroarcv = vidacero.load(this, R.raw.vidaceroarcv, 1);
        //--------------------------Sonidos VRAINS------------------------------------------------------------
        lifeonvrains = lifeon.load(this, R.raw.lifeonvrains, 1);
        lpendvrains = lpend.load(this, R.raw.lpendvrains, 1);
        lpsoundvrains = lpsound.load(this, R.raw.lpsoundvrains, 1);
        vidacerovrains = vidacero.load(this, R.raw.vidacerovrains, 1);
        //--------------------------Sonidos DSD------------------------------------------------------------
        lifeondsd = lifeon.load(this, R.raw.lifeondsd, 1);
        lpenddsd = lpend.load(this, R.raw.lpenddsd, 1);
        lpsounddsd = lpsound.load(this, R.raw.lpsounddsd, 1);
        vidacerodsd = vidacero.load(this, R.raw.vidacerodsd, 1);
        //--------------------------Sonidos SEVENS------------------------------------------------------------
        lifeonsevens = lifeon.load(this, R.raw.lifeonsevens, 1);
        lpendsevens = lpend.load(this, R.raw.lpendsevens, 1);
        lpsoundsevens = lpsound.load(this, R.raw.lpsoundsevens, 1);
        vidacerosevens = vidacero.load(this, R.raw.vidacerosevens, 1);
        //--------------------------Sonidos------------------------------------------------------------
        /***************************************************************************************
         * T I P O G R A F I A
         * ***************************************************************************************/
        digital_7 = ResourcesCompat.getFont(GxvsActivity.this, R.font.digital_7);
        fontarcv = ResourcesCompat.getFont(GxvsActivity.this, R.font.fontarcv);
        fontarcv2 = ResourcesCompat.getFont(GxvsActivity.this, R.font.fontarcv2);
        fontblanco = ResourcesCompat.getFont(GxvsActivity.this, R.font.fontblanco);
        fontbrillante = ResourcesCompat.getFont(GxvsActivity.this, R.font.fontbrillante);
        fontdigital = ResourcesCompat.getFont(GxvsActivity.this, R.font.fontdigital);
        fontvrainsb = ResourcesCompat.getFont(GxvsActivity.this, R.font.fontvrainsb);
        fontyugioh = ResourcesCompat.getFont(GxvsActivity.this, R.font.fontyugioh);
        toxigenesis = ResourcesCompat.getFont(GxvsActivity.this, R.font.toxigenesis);
        /***************************************************************************************
         * F I N  T I P O G R A F I A
         * ***************************************************************************************/
        autoCompleteDuelist1 = findViewById(R.id.autoCompleteDuelist1);
        autoCompleteDuelist2 = findViewById(R.id.autoCompleteDuelist2);

        damage = findViewById(R.id.damage);
        damage.setOnClickListener(this);
        reset = findViewById(R.id.reset);
        reset.setOnClickListener(this);
        resetvalues = findViewById(R.id.resetvalues);
        resetvalues.setOnClickListener(this);
        closeoptions = findViewById(R.id.closeoptions);
        closeoptions.setOnClickListener(this);
        // The options panel starts hidden and opens from the fifth band of the menu bar in
        // onTouch.
        rLayoutoptions = findViewById(R.id.rLayoutoptions);
        rLayoutoptions.setVisibility(View.INVISIBLE);

        // backsf and moresf step the sound style down and up, and textsf shows its label, set by
        // cambiosonido.
        backsf = findViewById(R.id.backsf);
        backsf.setOnClickListener(this);
        textsf = findViewById(R.id.textsf);
        moresf = findViewById(R.id.moresf);
        moresf.setOnClickListener(this);

        // Tapping a player's picture opens the character picker for that player.
        personaje1 = findViewById(R.id.personaje1);
        personaje1.setOnClickListener(this);
        personaje2 = findViewById(R.id.personaje2);
        personaje2.setOnClickListener(this);

        imgpersonaje = findViewById(R.id.imgpersonaje);
        titulopersonaje = findViewById(R.id.titulopersonaje);
        closepersonajes = findViewById(R.id.closepersonajes);
        closepersonajes.setOnClickListener(this);
        buscar = findViewById(R.id.buscar);
        buscar.setOnClickListener(this);

        /*contenedor de los personajes*/
        contpersonajes = findViewById(R.id.contpersonajes);
        rLayoutpersonajes = findViewById(R.id.rLayoutpersonajes);
        rLayoutpersonajes.setVisibility(View.INVISIBLE);

        /*elementos visuales de las vidas*/
        led01_1 = findViewById(R.id.led01_1);
        led02_1 = findViewById(R.id.led02_1);
        led03_1 = findViewById(R.id.led03_1);
        led04_1 = findViewById(R.id.led04_1);
        led05_1 = findViewById(R.id.led05_1);
        led06_1 = findViewById(R.id.led06_1);
        led07_1 = findViewById(R.id.led07_1);
        led08_1 = findViewById(R.id.led08_1);
        led09_1 = findViewById(R.id.led09_1);
        led10_1 = findViewById(R.id.led10_1);

        led01_2 = findViewById(R.id.led01_2);
        led02_2 = findViewById(R.id.led02_2);
        led03_2 = findViewById(R.id.led03_2);
        led04_2 = findViewById(R.id.led04_2);
        led05_2 = findViewById(R.id.led05_2);
        led06_2 = findViewById(R.id.led06_2);
        led07_2 = findViewById(R.id.led07_2);
        led08_2 = findViewById(R.id.led08_2);
        led09_2 = findViewById(R.id.led09_2);
        led10_2 = findViewById(R.id.led10_2);

        // Setting a click listener makes the overlay clickable, so taps on it stop there instead
        // of reaching views beneath; onClick has no case for this id.
        rLayoutCalculadora = findViewById(R.id.rLayoutCalculadora);
        rLayoutCalculadora.setOnClickListener(this);
        rLayoutCalculadora.setVisibility(View.INVISIBLE);

        lLcalcu = findViewById(R.id.lLcalcu);
        calcu = findViewById(R.id.calcu);
        // The calculator image and its status button take touches instead of clicks, because one
        // image holds a 5 by 5 grid of keys decoded from the touch position.
        calcu.setOnTouchListener(this);
        calcuuser = findViewById(R.id.calcuuser);
        calcuuser.setOnTouchListener(this);
        calcuview = findViewById(R.id.calcuview);

        // Confirmation panel shown by the back key (opback 1) or the first band of the menu bar;
        // aplicaBack leaves and cancelBack hides it.
        rLayoutBack = findViewById(R.id.rLayoutBack);
        rLayoutBack.setVisibility(View.INVISIBLE);
        cancelBack = findViewById(R.id.cancelBack);
        cancelBack.setOnClickListener(this);
        aplicaBack = findViewById(R.id.aplicaBack);
        aplicaBack.setOnClickListener(this);

        // The menu bar and the keypad are single views whose keys are told apart by where the
        // touch went down.
        bannermenu = findViewById(R.id.bannermenu);
        bannermenu.setOnTouchListener(this);
        tecladonum = findViewById(R.id.tecladonum);
        tecladonum.setOnTouchListener(this);

        //-----------------------pantalla de carga------------------
        pantalladecarga = findViewById(R.id.pantalladecarga);
        imgdecarga = findViewById(R.id.imgdecarga);//cargamos la imagen de carga

        // Screen size in px and density in dpi, read before any touch arrives; sizeY, rangoDen and
        // rangoxy build all the touch bands from these.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        firstTouchAncho = metrics.widthPixels;
        firstTouchAlto = metrics.heightPixels;
        densidadXY = metrics.densityDpi;

        // Repeats the measurement above; firstTouchVeri set to 0 starts the width re-check done on
        // the first touches in onTouch.
        leerdimensiones();
        firstTouchVeri = 0;
        //---------------fin de la pantalla de carga----------------

        textLp1 = findViewById(R.id.textLp1);
        textLp1.setOnTouchListener(this);
        textLp2 = findViewById(R.id.textLp2);
        textLp2.setOnTouchListener(this);

        // lpnum values were just loaded from the player file; only when both equal 8000 are they
        // replaced by reseteo from the config. Example: with reseteo 4000 and saved points 8000
        // and 8000, both players start at 4000; saved points 6500 and 8000 are kept.
        if (lpnum_1 == 8000 && lpnum_2 == 8000) {
            lpnum_1 = reseteo;
            lpnum_2 = reseteo;
            num_1 = 0;
            tecladonum.setText(String.valueOf(num_1));
            textLp1.setText(String.valueOf(lpnum_1));
            textLp2.setText(String.valueOf(lpnum_2));
        }

        // Shown in every case, so points kept from the file appear as well.
        textLp1.setText(String.valueOf(lpnum_1));
        textLp2.setText(String.valueOf(lpnum_2));

        // Colours both meters from the points just set; meterColor needs reseteo and the led
        // views, both ready by now.
        meterColor(1);
        meterColor(2);


        // Starts the catalogue download; its result reaches guarLink through
        // JsonTask.onPostExecute.
        cargarLink();//cargar datos online

        // Clearing the flags after starting the download still comes first, because onPostExecute
        // runs on the main thread only after onCreate returns.
        loaded0 = false;
        loaded1 = false;
        loaded2 = false;
        loaded3 = false;
        progressBar = findViewById(R.id.progressBar);
        pantalladecarga.setVisibility(View.VISIBLE);
        // The bar's maximum is 3 while runloaded sets progress up to 4; a ProgressBar clamps
        // values above its maximum.
        progressBar.setMax(3);
        progressBar.setProgress(0);
        handlerLoad.postDelayed(runloaded, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each start of the screen loads its own sound pools.
        sdamage.release();
        lanzador.release();
        lifeon.release();
        lpend.release();
        lpsound.release();
        vidacero.release();
    }

    /**
     * Makes the banner visible and requests a new interstitial; the ad arrives later through the
     * callback, which stores it in mInterstitialAd.
     */
    private void showBack() {
        banner.setVisibility(View.VISIBLE);
        adRequestI = new AdRequest.Builder().build();
        InterstitialAd.load(GxvsActivity.this, "ca-app-pub-0000000000000000/0000000000", adRequestI, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
                // On failure the reference stays null, so publi shows nothing until a later
                // showBack succeeds.
                mensaje("Failed on Loaded");
            }
        });
    }

    /**
     * Shows the interstitial only when one has loaded; the dismissal callback clears the reference
     * so the same ad is not shown twice.
     */
    private void publi() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(GxvsActivity.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    mensaje("Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    mInterstitialAd = null;
                }

            });
        }
    }

    /**
     * Saves styles and players first, so MainActivity and the next start of this screen read the
     * current values, then opens MainActivity without finishing this screen.
     */
    public void backMain() {
        sabeMemories();
        startActivity(new Intent(this, MainActivity.class));
    }

    /***************************************************************************************
     * G U A R D A R   T O D A S   L A S   F O T O S  Y  D A T O S
     ***************************************************************************************/
    public void sabeMemories() {
        // Builds the style JSON from the current style fields, placed in memoriaConfig, and writes
        // it to the style file; the key names match what leerdbestilos reads back.
        memoriaConfig = "{\"estilos\" :{\"cifra\" : " + estilocifra + ",\"versus\" : " + estilovs + ",\"onvs\" : " + onvs + ",\"onname\" : " + onname + ",\"ondamage\" : " + ondamage + ",\"colorcifra1\": \"" + estilocolorcifra1 + "\",\"colorcifra2\": \"" + estilocolorcifra2 + "\",\"personaje1\": " + estilopersonaje1 + ",\"personaje2\": " + estilopersonaje2 + ",\"fondo1\": " + estilofondo1 + ",\"fondo2\": " + estilofondo2 + ",\"capa\": " + estilocapa + ",\"sonido\": " + estilosonido + "}}";
        guardardbestilos(namememorystilos, memoriaConfig);

        nameplayer1 = autoCompleteDuelist1.getText().toString();
        nameplayer2 = autoCompleteDuelist2.getText().toString();
        // Only an empty name or a single space falls back to the default; for example an empty
        // first field is saved as "Duelist 1", while other text is kept as typed.
        if (nameplayer1.equals("") || nameplayer1.equals(" ")) {
            nameplayer1 = "Duelist 1";
        }
        if (nameplayer2.equals("") || nameplayer2.equals(" ")) {
            nameplayer2 = "Duelist 2";
        }//validaciones para guardar la configuracion de los personajes

        // JSONObject.quote escapes quotes and backslashes in typed names, so a name such as A"B
        // keeps the saved JSON parseable; the image values are inserted between plain quotes.
        memoriaplayer = "{\"player\" :{\"life1\" : " + lpnum_1 + ",\"life2\" : " + lpnum_2 + ",\"nameplayer1\": " + JSONObject.quote(nameplayer1) + ",\"nameplayer2\": " + JSONObject.quote(nameplayer2) + ",\"image1\": \"" + imageplayer1 + "\",\"image2\": \"" + imageplayer2 + "\"}}";
        guardardb(namememoryplayer, memoriaplayer);
    }

    /***************************************************************************************
     * D A T O S   D E   P E R S O N A J E S  ,  C A P A S   Y  F O N D O S
     ***************************************************************************************/
    public void cargarLink() {
        // Runs the download on AsyncTask's executor, off the main thread; nothing here waits for
        // it.
        String jsonConexion = "https://lpcounter.example/others/datalink.php";
        new JsonTask().execute(jsonConexion);
    }

    /**
     * This saves the downloaded catalogue and then parses it. When the download failed, the result
     * is null, nothing is written, and the copy saved last time is parsed instead.
     */
    public void guarLink(String datos) {
        try {
            if (datos != null) {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput("datalink.txt", Context.MODE_PRIVATE));
                outputStreamWriter.write(datos);
                outputStreamWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        leerLink();
    }

    public void leerLink() {
        String[] proData = new String[50];
        try {
            BufferedReader archi = new BufferedReader(new InputStreamReader(openFileInput("datalink.txt")));
            proData[0] = archi.readLine();
            proData[1] = archi.readLine();
            proData[2] = archi.readLine();
            proData[3] = archi.readLine();
            archi.close();
        } catch (Exception e) {
            e.printStackTrace();
            mensaje("Error de carga");
        }
        //JSON para leer BARRAS
        String jsonBarra = proData[0];
        int i = 0;
        try {
            // Reads keys id0, id1, … in order and stops at the first missing one, so entries after
            // a gap are not read. Example: keys id0 to id2 present gives largoBarravs 3 and the
            // loop stops at id3.
            JSONObject jsonRaiz = new JSONObject(jsonBarra);
            while (i < 150) {
                if (!jsonRaiz.isNull("id" + String.valueOf(i))) {
                    JSONObject jsonData = jsonRaiz.getJSONObject("id" + String.valueOf(i));
                    dataBarravs[i][0] = jsonData.getString("id");
                    dataBarravs[i][1] = jsonData.getString("nombre");
                    dataBarravs[i][2] = jsonData.getString("archivo");
                    largoBarravs++;
                } else {
                    // Setting i to 150 ends the loop once the i++ below makes it 151; it serves as
                    // a break.
                    i = 150;
                }
                i++;
            }
            // Each parse sets its flag whether it succeeds or fails, so the loading overlay can
            // close even without a catalogue.
            loaded0 = true;
        } catch (Exception e) {
            e.printStackTrace();
            loaded0 = true;
            mensaje("Error DB");
        }
        //FIN JSON para leer Barras

        //JSON para leer Personajes
        String jsonPersonaje = proData[1];
        i = 0;
        try {
            JSONObject jsonRaiz = new JSONObject(jsonPersonaje);
            while (i < 150) {
                if (!jsonRaiz.isNull("id" + String.valueOf(i))) {
                    JSONObject jsonData = jsonRaiz.getJSONObject("id" + String.valueOf(i));
                    dataPersonajes[i][0] = jsonData.getString("id");
                    dataPersonajes[i][1] = jsonData.getString("nombre");
                    dataPersonajes[i][2] = jsonData.getString("archivo");
                    // largoPersonajes is the count used by the picker grid and the bound for valid
                    // catalogue indexes.
                    largoPersonajes++;
                } else {
                    i = 150;
                }
                i++;
            }
            loaded1 = true;
        } catch (Exception e) {
            e.printStackTrace();
            loaded1 = true;
            mensaje("Error DB");
        }
        //FIN JSON para leer Personajes
        asignarpersonaje(0, 0);//cargar imagenes guardadas de los personajes

        //JSON para leer Capas
        String jsonCapas = proData[2];
        i = 0;
        try {
            JSONObject jsonRaiz = new JSONObject(jsonCapas);
            while (i < 150) {
                if (!jsonRaiz.isNull("id" + String.valueOf(i))) {
                    JSONObject jsonData = jsonRaiz.getJSONObject("id" + String.valueOf(i));
                    dataCapasvs[i][0] = jsonData.getString("id");
                    dataCapasvs[i][1] = jsonData.getString("nombre");
                    dataCapasvs[i][2] = jsonData.getString("archivo");
                    largocapas++;
                } else {
                    i = 150;
                }
                i++;
            }
            loaded2 = true;
        } catch (Exception e) {
            e.printStackTrace();
            loaded2 = true;
            mensaje("Error DB layer");
        }
        //FIN JSON para leer Capas

        //JSON para leer Fondos
        String jsonFondo = proData[3];
        i = 0;
        try {
            // Same scheme as the other tables, filling dataFondos from the fourth line.
            JSONObject jsonRaiz = new JSONObject(jsonFondo);
            while (i < 150) {
                if (!jsonRaiz.isNull("id" + String.valueOf(i))) {
                    JSONObject jsonData = jsonRaiz.getJSONObject("id" + String.valueOf(i));
                    dataFondos[i][0] = jsonData.getString("id");
                    dataFondos[i][1] = jsonData.getString("nombre");
                    dataFondos[i][2] = jsonData.getString("archivo");
                    largofondos++;
                } else {
                    i = 150;
                }
                i++;
            }
            loaded3 = true;
        } catch (Exception e) {
            e.printStackTrace();
            loaded3 = true;
            mensaje("Error DB layer");
        }
        //FIN JSON para leer Fondos
    }

    /***************************************************************************************
     * Busqueda y asignacion de las imagenes de los personajes a la tabla
     ***************************************************************************************/
    public void llenarlistapersonajes(int sp) {
        // Fills the picker's header for player sp, then rebuilds the grid. Header choice by style
        // value: -1 or -2 shows the built-in picture, -3 or -4 the stored gallery image, and any
        // other value is a catalogue index loaded with Glide.
        selectPerson = sp;
        switch (selectPerson) {
            case 1:
                switch (estilopersonaje1) {
                    case -1:
                        titulopersonaje.setText(autoCompleteDuelist1.getText().toString());
                        imgpersonaje.setImageResource(R.drawable.personaje1);
                        break;
                    case -3:
                        titulopersonaje.setText(autoCompleteDuelist1.getText().toString());
                        leerimagen("personaje1");
                        break;
                    default:
                        titulopersonaje.setText(autoCompleteDuelist1.getText().toString());
                        Glide.with(this)
                                .load("https://lpcounter.example/others/imgpersonajes/" + dataPersonajes[estilopersonaje1][2])
                                .placeholder(R.drawable.personaje1)
                                .into(imgpersonaje);
                        break;
                }
                break;
            case 2:
                switch (estilopersonaje2) {
                    case -2:
                        titulopersonaje.setText(autoCompleteDuelist2.getText().toString());
                        imgpersonaje.setImageResource(R.drawable.personaje2);
                        break;
                    case -4:
                        titulopersonaje.setText(autoCompleteDuelist2.getText().toString());
                        leerimagen("personaje2");
                        break;
                    default:
                        titulopersonaje.setText(autoCompleteDuelist2.getText().toString());
                        Glide.with(this)
                                .load("https://lpcounter.example/others/imgpersonajes/" + dataPersonajes[estilopersonaje2][2])
                                .placeholder(R.drawable.personaje2)
                                .into(imgpersonaje);
                        break;
                }
                break;
        }//muestra la imagen del jugador de acuerdo al id del personaje asignado

        // The grid is cleared first because each opening of the picker builds it anew.
        contpersonajes.removeAllViews();
        // Builds largoPersonajes/5 + 1 rows, added from the highest index down, with each row's
        // slots also filled from right index to left. Example with 7 entries: the first row added
        // shows entries 6 and 5, the second shows 4, 3, 2, 1, 0. With exactly 10 entries the first
        // row added stays empty.
        for (int i = largoPersonajes / 5; i >= 0; i--) {
            LinearLayout lpersonajes = new LinearLayout(getApplicationContext());
            contpersonajes.addView(lpersonajes);
            lpersonajes.setOrientation(LinearLayout.HORIZONTAL);
            // The layout params exist only after addView, which is why the row is added before its
            // size and margins are set.
            LinearLayout.LayoutParams paramsp = (LinearLayout.LayoutParams) lpersonajes.getLayoutParams();
            paramsp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            paramsp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            paramsp.setMargins(15, 15, 15, 15);
            for (int x = 4; x >= 0; x--) {
                if ((i * 5) + x < largoPersonajes) {
                    String img = "https://lpcounter.example/others/imgpersonajes/" + dataPersonajes[(i * 5) + x][2];
                    if (((i * 5) + x) >= 0) {
                        ImageView personaje = new ImageView(getApplicationContext());
                        lpersonajes.addView(personaje);
                        // The view id is the catalogue index, which clickpersonaje passes on to
                        // asignarpersonaje.
                        personaje.setId(((i * 5) + x));
                        // Sizes are raw pixels, so the thumbnails look smaller on denser screens.
                        personaje.getLayoutParams().width = 150;
                        personaje.getLayoutParams().height = 105;
                        Glide.with(getApplicationContext())
                                .load(img)
                                .into(personaje);
                        personaje.setOnClickListener(clickpersonaje);
                    }
                }
            }

        }

    }

    /**
     * Maps a tapped thumbnail back to its catalogue row through the view id, for the player set in
     * selectPerson by llenarlistapersonajes.
     */
    private View.OnClickListener clickpersonaje = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            asignarpersonaje(v.getId(), selectPerson);
        }
    };

    /**
     * Case 0 restores both players' stored images and saved names at startup. Cases 1 and 2 take
     * the name and image file of catalogue row idper for that player, and store idper as the
     * player's style so the choice is saved and recognised by the picker.
     */
    public void asignarpersonaje(int idper, int selpersonaje) {
        String img = "";
        switch (selpersonaje) {
            case 0:
                // leerimagen also sets the picker preview each time, so after case 0 the preview
                // shows player 2's image.
                leerimagen("personaje1");
                autoCompleteDuelist1.setText(nameplayer1);
                leerimagen("personaje2");
                autoCompleteDuelist2.setText(nameplayer2);
                break;
            case 1:
                img = "https://lpcounter.example/others/imgpersonajes/" + dataPersonajes[idper][2];
                titulopersonaje.setText(dataPersonajes[idper][1]);
                autoCompleteDuelist1.setText(dataPersonajes[idper][1]);
                nameplayer1 = dataPersonajes[idper][1];
                // The download finishes later; the file write and the display refresh happen in
                // dowloadImage's callback, after this method has returned.
                dowloadImage("personaje1", img, "personajes");
                estilopersonaje1 = idper;
                break;
            case 2:
                img = "https://lpcounter.example/others/imgpersonajes/" + dataPersonajes[idper][2];
                titulopersonaje.setText(dataPersonajes[idper][1]);
                autoCompleteDuelist2.setText(dataPersonajes[idper][1]);//asigna el nombre del personaje
                nameplayer2 = dataPersonajes[idper][1];
                dowloadImage("personaje2", img, "personajes");
                estilopersonaje2 = idper;
                break;
        }
    }

    /***************************************************************************************
     * B U S Q U E D A    Y   G U A R D A R   A  L A    B A S E   D E   D A T O S
     ***************************************************************************************/
    public void busquedaImage(String typeImage) {
        // Remembers the image type for onActivityResult and opens the gallery picker with request
        // code 1.
        imageSelect = typeImage;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Scales each axis on its own to the exact target size, so the aspect ratio is not kept.
     * Example: a 1000 by 500 bitmap aimed at 682 by 544 is scaled by 0.682 across and 1.088 down.
     * With filter false, pixels are sampled without smoothing.
     */
    public Bitmap redimensionarImagenMaximo(Bitmap mBitmap, float newWidth, float newHeigth) {
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();

        float ratioX = newWidth / width;
        float ratioY = newHeigth / height;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(ratioX, ratioY);

        return Bitmap.createBitmap(mBitmap, 0, 0, width, height, scaleMatrix, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri path;
        // Only request code 1 with RESULT_OK is handled; a cancelled pick changes nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    path = data.getData();
                    InputStream imagenstream = getContentResolver().openInputStream(path);
                    Bitmap imagenbitmap = BitmapFactory.decodeStream(imagenstream);
                    imagenstream.close();
                    // Content that is not an image decodes to null and is not taken.
                    if (imagenbitmap == null) return;
                    // Backgrounds are sized to 640 by 770 and anything else to 682 by 544, before
                    // PNG encoding.
                    int largealto1, largealto2;
                    switch (imageSelect) {
                        case "fondos":
                            largealto1 = 640;
                            largealto2 = 770;
                            break;
                        case "personajes":
                        default:
                            largealto1 = 682;
                            largealto2 = 544;
                            break;
                    }
                    imagenbitmap = redimensionarImagenMaximo(imagenbitmap, largealto1, largealto2);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    imagenbitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byteArray = stream.toByteArray();
                    // Only the characters type is stored: selectPerson picks the file, and the
                    // style becomes -3 or -4 so the picker and later starts show the gallery image
                    // instead of a catalogue entry.
                    switch (imageSelect) {
                        case "personajes":
                            switch (selectPerson) {
                                case 1:
                                    guardarimagen("personaje1");
                                    estilopersonaje1 = -3;
                                    break;
                                case 2:
                                    guardarimagen("personaje2");
                                    estilopersonaje2 = -4;
                                    break;
                            }
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }//ajustar imagenes seleccionadas de la galeria

    /**
     * Asks Glide for the image as a bitmap; the result arrives on the main thread in
     * onResourceReady, where it is resized, encoded into byteArray and written under namefile's
     * file. The try only covers starting the request, so a failed download does not reach the
     * catch.
     */
    public void dowloadImage(String namefile, String imgselect, String typeImage) {
        try {
            Glide.with(this)
                    .asBitmap()
                    .load(imgselect)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int ancho = 0;
                            int alto = 0;
                            // Backgrounds and layers become 640 by 770; characters and other types
                            // become 340 by 271, smaller than the 682 by 544 used for gallery
                            // pictures.
                            switch (typeImage) {
                                case "fondos":
                                case "capas":
                                    ancho = 640;
                                    alto = 770;
                                    break;
                                case "personajes":
                                default:
                                    ancho = 340;
                                    alto = 271;
                                    break;
                            }
                            Bitmap imagenbitmap = redimensionarImagenMaximo(resource, ancho, alto);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            imagenbitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            byteArray = stream.toByteArray();
                            guardarimagen(namefile);// almacena la imagen descargada
                        }

                        // Nothing to release: the bitmap is already encoded and written in
                        // onResourceReady.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            mensaje("Oops!");
        }

    }

    /**
     * Callers pass "personaje1" or "personaje2", which select the file; the bytes written are
     * whatever byteArray holds at the time of the call, and a successful write is followed by
     * leerimagen so the new picture shows at once.
     */
    public void guardarimagen(String player) {
        String namefile = "";
        switch (player) {
            case "personaje1":
                namefile = namememoryper1;
                break;
            case "personaje2":
                namefile = namememoryper2;
                break;
        }
        try {
            FileOutputStream fos = getApplicationContext().openFileOutput(namefile, Context.MODE_PRIVATE);
            fos.write(byteArray);
            fos.close();
            leerimagen(player);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the stored PNG for one player and puts it on both that player's picture and the
     * picker preview. A missing or unreadable file raises an IOException, and the built-in picture
     * for that player is shown instead.
     */
    public void leerimagen(String player) {
        String namefile = "";
        switch (player) {
            case "personaje1":
                namefile = namememoryper1;
                break;
            case "personaje2":
                namefile = namememoryper2;
                break;
        }
        try {
            FileInputStream imagenstream = new FileInputStream(getApplicationContext().getFilesDir().getPath() + "/" + namefile);
            Bitmap imagenbitmap = BitmapFactory.decodeStream(imagenstream);
            imagenstream.close();
            Drawable drawable = new BitmapDrawable(getResources(), imagenbitmap);
            switch (player) {
                case "personaje1":
                    personaje1.setImageDrawable(drawable);
                    imgpersonaje.setImageDrawable(drawable);
                    break;
                case "personaje2":
                    personaje2.setImageDrawable(drawable);
                    imgpersonaje.setImageDrawable(drawable);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            switch (player) {
                case "personaje1":
                    personaje1.setImageResource(R.drawable.personaje1);
                    imgpersonaje.setImageResource(R.drawable.personaje1);
                    break;
                case "personaje2":
                    personaje2.setImageResource(R.drawable.personaje2);
                    imgpersonaje.setImageResource(R.drawable.personaje2);
                    break;
            }
        }
    }

    /**
     * Brings the switch in line with ondamage: 1 checks it and any other value unchecks it.
     */
    public void checkdamage() {
        if (ondamage == 1) {
            damage.setChecked(true);
        } else {
            damage.setChecked(false);
        }
    }

    /**
     * Re-reads screen width, height in px and density; onTouch calls it again when the width it
     * sees differs from the stored one.
     */
    public void leerdimensiones() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        firstTouchAncho = metrics.widthPixels;
        firstTouchAlto = metrics.heightPixels;
        densidadXY = metrics.densityDpi;
    }

    /**
     * Returns the screen height in dp minus the two given heights. Example: 2400 px at 480 dpi is
     * 800 dp, so sizeY(370, 60) gives 370 dp for the keypad's five rows.
     */
    public float sizeY(float sizeNav, float sizeBannerH) {
        float sY;
        sY = firstTouchAlto * (160 / densidadXY);
        sY = sY - sizeNav - sizeBannerH;

        return sY;
    }

    /**
     * This returns a boundary in px of one of cantidad equal bands over a height given in dp.
     * extremo 1 gives the band's start and 2 gives its end. Example: 50 dp at 480 dpi is 150 px, so
     * band 1 of 1 spans 1 to 150.
     */
    public float rangoDen(int banda, int extremo, int cantidad, float sizeY) {
        float sizeYpx = sizeY * (densidadXY / 160);
        float ran = sizeYpx / cantidad;
        float vran = 0;
        switch (extremo) {
            case 1:
                banda = banda - 1;
                vran = ran * banda;
                break;
            case 2:
                vran = ran * banda;
                break;
        }
        // Together with the strict comparisons in onTouch, a touch at a coordinate of 1 px or less
        // falls in no band.
        if (vran == 0) {
            vran = 1;
        }
        return vran;
    }

    /**
     * MODE_PRIVATE replaces the file's content with the string; a write error is only printed.
     */
    public void guardardb(String namefile, String dataplayer) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(namefile, Context.MODE_PRIVATE));
            outputStreamWriter.write(dataplayer);
            outputStreamWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first line of the file as the config JSON. If reading fails, the default string
     * passed in is saved under config.txt and parsed instead.
     */
    public void leerdb(String namefile, String proData) {
        try {
            BufferedReader archi = new BufferedReader(new InputStreamReader(openFileInput(namefile)));
            memoriaConfig = archi.readLine();//cadena de configuracion
            archi.close();
            proData = memoriaConfig;
        } catch (Exception e) {
            e.printStackTrace();
            guardardb("config.txt", proData);
        }
        //JSON para leer los datos
        try {
            // getString turns JSON numbers into text, and parseInt reads them back, so 3 and "3"
            // both give velocidad 3. Any missing key or bad number drops all six values to the
            // defaults in the catch, not only the bad one.
            JSONObject jsonRaiz = new JSONObject(proData);
            JSONObject jsonData = jsonRaiz.getJSONObject("general");
            velocidad = Integer.parseInt(jsonData.getString("velocidad"));
            reseteo = Integer.parseInt(jsonData.getString("reseteo"));
            apariencia = Integer.parseInt(jsonData.getString("apariencia"));
            opback = Integer.parseInt(jsonData.getString("opback"));
            opteclado = Integer.parseInt(jsonData.getString("opteclado"));
            moneda = Integer.parseInt(jsonData.getString("moneda"));
        } catch (Exception e) {
            e.printStackTrace();
            velocidad = 3;
            reseteo = 8000;
            apariencia = 1;
            opback = 1;
            opteclado = 1;
            moneda = 1;
            mensaje("Error DB");
        }
    }

    /**
     * Reads the player file the same way; points and names come back, with defaults of 8000 each
     * and the two default names if anything fails to parse.
     */
    public void leerdbplayer(String namefile, String proData) {
        try {
            BufferedReader archi = new BufferedReader(new InputStreamReader(openFileInput(namefile)));
            memoriaplayer = archi.readLine();//cadena de configuracion
            archi.close();
            proData = memoriaplayer;
        } catch (Exception e) {
            e.printStackTrace();
            guardardb(namememoryplayer, proData);
        }
        //JSON para leer los datos
        try {
            JSONObject jsonRaiz = new JSONObject(proData);
            JSONObject jsonData = jsonRaiz.getJSONObject("player");
            lpnum_1 = Integer.parseInt(jsonData.getString("life1"));
            lpnum_2 = Integer.parseInt(jsonData.getString("life2"));
            nameplayer1 = jsonData.getString("nameplayer1");
            nameplayer2 = jsonData.getString("nameplayer2");
        } catch (Exception e) {
            e.printStackTrace();
            lpnum_1 = 8000;
            lpnum_2 = 8000;
            nameplayer1 = "Duelist 1";
            nameplayer2 = "Duelist 2";
            mensaje("Error DB Player");
        }
    }

    /**
     * Writes the style file in the same way as guardardb.
     */
    public void guardardbestilos(String namefile, String dataplayer) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(namefile, Context.MODE_PRIVATE));
            outputStreamWriter.write(dataplayer);
            outputStreamWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the style file; a failure while parsing resets every style value to its default and
     * shows a toast.
     */
    public void leerdbestilos(String namefile, String proData) {
        try {
            BufferedReader archi = new BufferedReader(new InputStreamReader(openFileInput(namefile)));
            memoriaestilo = archi.readLine();//cadena de configuracion
            archi.close();
            proData = memoriaestilo;
        } catch (Exception e) {
            e.printStackTrace();
            guardardbestilos(namememorystilos, proData);
        }
        //JSON para leer los datos
        try {
            JSONObject jsonRaiz = new JSONObject(proData);
            JSONObject jsonData = jsonRaiz.getJSONObject("estilos");
            estilocifra = Integer.parseInt(jsonData.getString("cifra"));
            estilovs = Integer.parseInt(jsonData.getString("versus"));
            onvs = Integer.parseInt(jsonData.getString("onvs"));
            onname = Integer.parseInt(jsonData.getString("onname"));
            ondamage = Integer.parseInt(jsonData.getString("ondamage"));
            estilocolorcifra1 = jsonData.getString("colorcifra1");
            estilocolorcifra2 = jsonData.getString("colorcifra2");
            estilopersonaje1 = Integer.parseInt(jsonData.getString("personaje1"));
            estilopersonaje2 = Integer.parseInt(jsonData.getString("personaje2"));
            estilofondo1 = Integer.parseInt(jsonData.getString("fondo1"));
            estilofondo2 = Integer.parseInt(jsonData.getString("fondo2"));
            estilocapa = Integer.parseInt(jsonData.getString("capa"));
            estilosonido = Integer.parseInt(jsonData.getString("sonido"));
        } catch (Exception e) {
            e.printStackTrace();
            estilocifra = 1;
            estilovs = 4;
            onvs = 1;
            onname = 1;
            ondamage = 1;
            estilocolorcifra1 = "ffffff";
            estilocolorcifra2 = "ffffff";
            estilopersonaje1 = -1;
            estilopersonaje2 = -2;
            estilofondo1 = -1;
            estilofondo2 = -1;
            estilocapa = 0;
            estilosonido = 6;
            mensaje("Error DB estilos");
        }
    }

    /**
     * Short toast on this activity; used for both error notes and hints.
     */
    public void mensaje(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    /**
     * Colours a player's ten lights from the points. reseteo/10 is integer division before
     * becoming float, so reseteo 8005 gives 800. Example with reseteo 8000 and 5000 points:
     * thresholds 8000, 7200, 6400 and 5600 fail and go grey; 4800 down to 1600 and the above-zero
     * light are lit, six in all.
     */
    public void meterColor(int jugador) {
        float decimovida = reseteo / 10;
        int[] LEDcolores = {R.color.LED01, R.color.LED02, R.color.LED03,
                R.color.LED04, R.color.LED05, R.color.LED06, R.color.LED07, R.color.LED08, R.color.LED09,
                R.color.LED10};
        int opled = 2;
        View[] vidasLEDS1;
        vidasLEDS1 = new View[]{led01_1, led02_1, led03_1, led04_1,
                led05_1, led06_1, led07_1, led08_1, led09_1, led10_1};
        View[] vidasLEDS2;
        vidasLEDS2 = new View[]{led01_2, led02_2, led03_2, led04_2,
                led05_2, led06_2, led07_2, led08_2, led09_2, led10_2};
        switch (jugador) {
            case 1:
                if (lpnum_1 <= reseteo) {
                    if (lpnum_1 >= decimovida * 10) {
                        led01_1.setBackgroundColor(getResources().getColor(R.color.LED01));
                    } else {
                        led01_1.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_1 >= decimovida * 9) {
                        led02_1.setBackgroundColor(getResources().getColor(R.color.LED02));
                    } else {
                        led02_1.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_1 >= decimovida * 8) {
                        led03_1.setBackgroundColor(getResources().getColor(R.color.LED03));
                    } else {
                        led03_1.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_1 >= decimovida * 7) {
                        led04_1.setBackgroundColor(getResources().getColor(R.color.LED04));
                    } else {
                        led04_1.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_1 >= decimovida * 6) {
                        led05_1.setBackgroundColor(getResources().getColor(R.color.LED05));
                    } else {
                        led05_1.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_1 >= decimovida * 5) {
                        led06_1.setBackgroundColor(getResources().getColor(R.color.LED06));
                    } else {
                        led06_1.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_1 >= decimovida * 4) {
                        led07_1.setBackgroundColor(getResources().getColor(R.color.LED07));
                    } else {
                        led07_1.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_1 >= decimovida * 3) {
                        led08_1.setBackgroundColor(getResources().getColor(R.color.LED08));
                    } else {
                        led08_1.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_1 >= decimovida * 2) {
                        led09_1.setBackgroundColor(getResources().getColor(R.color.LED09));
                    } else {
                        led09_1.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_1 > 0) {
                        led10_1.setBackgroundColor(getResources().getColor(R.color.LED10));
                    } else {
                        led10_1.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                } else {
                    /* LEDs cuando la vida supera el valor de referencia */
                    float rangovida = lpnum_1 / 10f;
                    if (rangovida * 10 >= reseteo) {
                        vidasLEDS1[0].setBackgroundColor(getResources().getColor(LEDcolores[0]));
                        opled = 1;
                    } else {
                        vidasLEDS1[0].setBackgroundColor(getResources().getColor(LEDcolores[1]));
                    }
                    for (int i = 1; i < vidasLEDS1.length; i++) {
                        if (rangovida * (10 - i) >= reseteo) {
                            vidasLEDS1[i].setBackgroundColor(getResources().getColor(LEDcolores[0]));
                        } else {
                            vidasLEDS1[i].setBackgroundColor(getResources().getColor(LEDcolores[opled]));
                            opled++;
                        }
                    }
                }
                break;
            case 2:
                if (lpnum_2 <= reseteo) {
                    if (lpnum_2 >= decimovida * 10) {
                        led01_2.setBackgroundColor(getResources().getColor(R.color.LED01));
                    } else {
                        led01_2.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_2 >= decimovida * 9) {
                        led02_2.setBackgroundColor(getResources().getColor(R.color.LED02));
                    } else {
                        led02_2.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_2 >= decimovida * 8) {
                        led03_2.setBackgroundColor(getResources().getColor(R.color.LED03));
                    } else {
                        led03_2.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_2 >= decimovida * 7) {
                        led04_2.setBackgroundColor(getResources().getColor(R.color.LED04));
                    } else {
                        led04_2.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_2 >= decimovida * 6) {
                        led05_2.setBackgroundColor(getResources().getColor(R.color.LED05));
                    } else {
                        led05_2.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_2 >= decimovida * 5) {
                        led06_2.setBackgroundColor(getResources().getColor(R.color.LED06));
                    } else {
                        led06_2.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_2 >= decimovida * 4) {
                        led07_2.setBackgroundColor(getResources().getColor(R.color.LED07));
                    } else {
                        led07_2.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_2 >= decimovida * 3) {
                        led08_2.setBackgroundColor(getResources().getColor(R.color.LED08));
                    } else {
                        led08_2.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_2 >= decimovida * 2) {
                        led09_2.setBackgroundColor(getResources().getColor(R.color.LED09));
                    } else {
                        led09_2.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                    if (lpnum_2 > 0) {
                        led10_2.setBackgroundColor(getResources().getColor(R.color.LED10));
                    } else {
                        led10_2.setBackgroundColor(getResources().getColor(R.color.GRISACEO));
                    }
                } else {
                    /* LEDs cuando la vida supera el valor de referencia */
                    float rangovida = lpnum_2 / 10f;
                    if (rangovida * 10 >= reseteo) {
                        vidasLEDS2[0].setBackgroundColor(getResources().getColor(LEDcolores[0]));
                        opled = 1;
                    } else {
                        vidasLEDS2[0].setBackgroundColor(getResources().getColor(LEDcolores[1]));
                    }
                    for (int i = 1; i < vidasLEDS2.length; i++) {
                        if (rangovida * (10 - i) >= reseteo) {
                            vidasLEDS2[i].setBackgroundColor(getResources().getColor(LEDcolores[0]));
                        } else {
                            vidasLEDS2[i].setBackgroundColor(getResources().getColor(LEDcolores[opled]));
                            opled++;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sets the sound style and keeps it within 1 to 8: zero or less wraps to 8, and above 8
     * becomes 0, which the default case turns into 1. So stepping down from 1 gives 8 and up from
     * 8 gives 1; sonar plays the style's end sound as a preview.
     */
    public void cambiosonido(int ss, boolean sonar) {
        estilosonido = ss;
        if (estilosonido <= 0) {
            estilosonido = 8;
        } else {
            if (estilosonido > 8) {
                estilosonido = 0;
            }
        }
        switch (estilosonido) {
            case 1:
                textsf.setText("Sound Clasic");
                break;
            case 2:
                textsf.setText("Sound GX");
                break;
            case 3:
                textsf.setText("Sound 5D's");
                break;
            case 4:
                textsf.setText("Sound ZEXAL");
                break;
            case 5:
                textsf.setText("Sound Arc-V");
                break;
            case 6:
                textsf.setText("Sound VRAINS");
                break;
            case 7:
                textsf.setText("Sound DSD");
                break;
            case 8:
                textsf.setText("Sound SEVENS");
                break;
            default:
                estilosonido = 1;
                textsf.setText("Sound Clasic");
                break;
        }
        if (sonar) {
            estilolpend();
        }
    }

    /**
     * Plays the end sound of the current style at full volume, priority 1, no loop and normal
     * rate; a style outside 1 to 8 plays nothing.
     */
    public void estilolpend() {
        switch (estilosonido) {
            case 1:
                lpend.play(lpendygo, 1, 1, 1, 0, 1);
                break;
            case 2:
                lpend.play(lpendgx, 1, 1, 1, 0, 1);
                break;
            case 3:
                lpend.play(lpend5ds, 1, 1, 1, 0, 1);
                break;
            case 4:
                lpend.play(lpendzexal, 1, 1, 1, 0, 1);
                break;
            case 5:
                lpend.play(lpendarcv, 1, 1, 1, 0, 1);
                break;
            case 6:
                lpend.play(lpendvrains, 1, 1, 1, 0, 1);
                break;
            case 7:
                lpend.play(lpenddsd, 1, 1, 1, 0, 1);
                break;
            case 8:
                lpend.play(lpendsevens, 1, 1, 1, 0, 1);
                break;
        }
    }

    /**
     * Same mapping for the recover sound, played when the calculator closes.
     */
    public void estilolifeon() {
        switch (estilosonido) {
            case 1:
                lifeon.play(lifeonygo, 1, 1, 1, 0, 1);
                break;
            case 2:
                lifeon.play(lifeongx, 1, 1, 1, 0, 1);
                break;
            case 3:
                lifeon.play(lifeon5ds, 1, 1, 1, 0, 1);
                break;
            case 4:
                lifeon.play(lifeonzexal, 1, 1, 1, 0, 1);
                break;
            case 5:
                lifeon.play(lifeonarcv, 1, 1, 1, 0, 1);
                break;
            case 6:
                lifeon.play(lifeonvrains, 1, 1, 1, 0, 1);
                break;
            case 7:
                lifeon.play(lifeondsd, 1, 1, 1, 0, 1);
                break;
            case 8:
                lifeon.play(lifeonsevens, 1, 1, 1, 0, 1);
                break;
        }
    }

    /**
     * Starts the counting sound that runs while points change in operacionlp.
     */
    public void estilolpsound() {
        switch (estilosonido) {
            case 1:
                lpsound.play(lpsoundygo, 1, 1, 1, 0, 1);
                break;
            case 2:
                lpsound.play(lpsoundgx, 1, 1, 1, 0, 1);
                break;
            case 3:
                lpsound.play(lpsound5ds, 1, 1, 1, 0, 1);
                break;
            case 4:
                lpsound.play(lpsoundzexal, 1, 1, 1, 0, 1);
                break;
            case 5:
                lpsound.play(lpsoundarcv, 1, 1, 1, 0, 1);
                break;
            case 6:
                lpsound.play(lpsoundvrains, 1, 1, 1, 0, 1);
                break;
            case 7:
                lpsound.play(lpsounddsd, 1, 1, 1, 0, 1);
                break;
            case 8:
                lpsound.play(lpsoundsevens, 1, 1, 1, 0, 1);
                break;
        }
    }

    /**
     * Starting a new play on this one-stream pool ends whatever counting stream is running, and
     * stop then ends the new one, so the net effect is silence.
     */
    public void estilostoplpsound() {
        switch (estilosonido) {
            case 1:
                lpsound.stop(lpsound.play(lpsoundygo, 1, 1, 1, 0, 1));
                break;
            case 2:
                lpsound.stop(lpsound.play(lpsoundgx, 1, 1, 1, 0, 1));
                break;
            case 3:
                lpsound.stop(lpsound.play(lpsound5ds, 1, 1, 1, 0, 1));
                break;
            case 4:
                lpsound.stop(lpsound.play(lpsoundzexal, 1, 1, 1, 0, 1));
                break;
            case 5:
                lpsound.stop(lpsound.play(lpsoundarcv, 1, 1, 1, 0, 1));
                break;
            case 6:
                lpsound.stop(lpsound.play(lpsoundvrains, 1, 1, 1, 0, 1));
                break;
            case 7:
                lpsound.stop(lpsound.play(lpsounddsd, 1, 1, 1, 0, 1));
                break;
            case 8:
                lpsound.stop(lpsound.play(lpsoundsevens, 1, 1, 1, 0, 1));
                break;
        }
    }

    /**
     * Plays the zero-points sound of the current style.
     */
    public void estilovidacero() {
        switch (estilosonido) {
            case 1:
                vidacero.play(vidaceroygo, 1, 1, 1, 0, 1);
                break;
            case 2:
                vidacero.play(vidacerogx, 1, 1, 1, 0, 1);
                break;
            case 3:
                vidacero.play(vidacero5ds, 1, 1, 1, 0, 1);
                break;
            case 4:
                vidacero.play(vidacerozexal, 1, 1, 1, 0, 1);
                break;
            case 5:
                vidacero.play(vidaceroarcv, 1, 1, 1, 0, 1);
                break;
            case 6:
                vidacero.play(vidacerovrains, 1, 1, 1, 0, 1);
                break;
            case 7:
                vidacero.play(vidacerodsd, 1, 1, 1, 0, 1);
                break;
            case 8:
                vidacero.play(vidacerosevens, 1, 1, 1, 0, 1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons that need no touch position are handled here by view id.
        switch (v.getId()) {
            case R.id.personaje1:
                rLayoutpersonajes.setVisibility(View.VISIBLE);
                llenarlistapersonajes(1);
                break;
            case R.id.personaje2:
                rLayoutpersonajes.setVisibility(View.VISIBLE);
                llenarlistapersonajes(2);
                break;
            case R.id.reset:
                // Restores both players to reseteo, clears the keypad, plays the end sound, loads
                // a new interstitial and saves at once.
                lpnum_1 = reseteo;
                lpnum_2 = reseteo;
                num_1 = 0;
                tecladonum.setText(String.valueOf(num_1));
                textLp1.setText(String.valueOf(lpnum_1));
                textLp2.setText(String.valueOf(lpnum_2));
                meterColor(1);
                meterColor(2);
                estilolpend();
                rLayoutoptions.setVisibility(View.INVISIBLE);
                showBack();
                sabeMemories();
                break;
            case R.id.resetvalues:
                // Writes default styles to memory and to the style file, then opens MainActivity;
                // this screen's style fields are not reset here.
                memoriaestilo = "{\"estilos\" :{\"cifra\": " + 1 + ",\"versus\": " + 4 + ",\"onvs\": " + 1 + ",\"onname\": " + 1 + ",\"ondamage\": " + 1 + ",\"colorcifra1\": \"" + "ffffff" + "\",\"colorcifra2\": \"" + "ffffff" + "\",\"personaje1\": " + -1 + ",\"personaje2\": " + -2 + ",\"fondo1\": " + 1 + ",\"fondo2\": " + 1 + ",\"capa\": " + 0 + ",\"sonido\": " + 6 + "}}";
                guardardbestilos(namememorystilos, "{\"estilos\" :{\"cifra\": " + 1 + ",\"versus\": " + 4 + ",\"onvs\": " + 1 + ",\"onname\": " + 1 + ",\"ondamage\": " + 1 + ",\"colorcifra1\": \"" + "ffffff" + "\",\"colorcifra2\": \"" + "ffffff" + "\",\"personaje1\": " + -1 + ",\"personaje2\": " + -2 + ",\"fondo1\": " + 1 + ",\"fondo2\": " + 1 + ",\"capa\": " + 0 + ",\"sonido\": " + 6 + "}}");
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.closeoptions:
                rLayoutoptions.setVisibility(View.INVISIBLE);
                sabeMemories();
                break;
            case R.id.damage:
                // Only the switch state is recorded here; sabeMemories saves it, and operacionlp
                // reads the switch directly.
                if (damage.isChecked()) {
                    ondamage = 1;
                } else {
                    ondamage = 0;
                }
                break;
            case R.id.backsf:
                // The pre-decrement changes estilosonido before the call, and cambiosonido wraps
                // the result into 1 to 8.
                cambiosonido(--estilosonido, true);
                break;
            case R.id.moresf:
                cambiosonido(++estilosonido, true);
                break;
            case R.id.closepersonajes:
                rLayoutpersonajes.setVisibility(View.INVISIBLE);
                sabeMemories();
                break;
            // Opens the gallery for a character picture; onActivityResult applies it to the player
            // in selectPerson.
            case R.id.buscar:
                busquedaImage("personajes");
                break;
            case R.id.aplicaBack:
                backMain();
                break;
            // Keeps the user on this screen, with the end sound as feedback.
            case R.id.cancelBack:
                estilolpend();
                rLayoutBack.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void givenup1() {
        // This runs on each touch of the life text (its press only: the text is not clickable and
        // onTouch returns false). The first makes gu1 equal 2 and shows the hint, and the next one
        // makes it 4 and surrenders. Touches elsewhere reset gu1 to 0. Like the keypad, it is
        // ignored while a count runs: the count's start, amount and step are shared.
        if (regresivo) return;
        gu1 = gu1 + 2;
        if (gu1 > 2) {
            // Surrender uses the player's own points as the amount, so the count runs down to
            // zero; operacionlp sets num_1 to that amount, and the keypad shows it. Example: 3500
            // points shows 3500 on the keypad and counts to 0.
            operacionlp(1, lpnum_1, -1, velocidad);
            tecladonum.setText(String.valueOf(num_1));
            gu1 = 0;
        } else {
            mensaje("Touch for SURRENDER\nToca para RENDIRSE");
        }

    }

    /**
     * Works like givenup1 for player 2: a first touch shows the hint, the next one surrenders.
     */
    public void givenup2() {
        if (regresivo) return;
        gu2 = gu2 + 2;
        if (gu2 > 2) {
            operacionlp(2, lpnum_2, -1, velocidad);
            tecladonum.setText(String.valueOf(num_1));
            gu2 = 0;
        } else {
            mensaje("Touch for SURRENDER\nToca para RENDIRSE");
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs on every event of a touch on a life text. Touching one player's text cancels the
        // other player's pending surrender.
        switch (v.getId()) {
            case R.id.textLp1:
                givenup1();
                gu2 = 0;
                break;
            case R.id.textLp2:
                givenup2();
                gu1 = 0;
                break;
        }
        // Regions are decided on ACTION_UP using the coordinates saved on ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Counts as a tap only if the finger moved at most 10 px sideways; the >= 0 half
                // always holds, and vertical movement is not checked.
                if (Math.abs((firstTouchX - event.getX())) <= 10 && Math.abs((firstTouchX - event.getX())) >= 0) {
                    // All keys are ignored while a count runs, because the keypad amount, start
                    // and step are shared with the running animation.
                    if (!regresivo) {
                        switch (v.getId()) {
                            case R.id.bannermenu:
                                // The bar is one band 50 dp high, split across the screen width
                                // into fifths: band 1 opens the back panel, 2 rolls the dice, 4
                                // flips the coin and 5 opens options; band 3 has no action.
                                // Example at 1080 px width: band 2 spans 216 to 432 px.
                                if (firstTouchY > rangoDen(1, 1, 1, 50) && firstTouchY < rangoDen(1, 2, 1, 50)) {
                                    if (firstTouchX > rangoxy(1, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 5, firstTouchAncho)) {
                                        rLayoutBack.setVisibility(View.VISIBLE);
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 5, firstTouchAncho)) {
                                        dado();
                                    }
                                    if (firstTouchX > rangoxy(4, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 5, firstTouchAncho)) {
                                        moneda();
                                    }
                                    if (firstTouchX > rangoxy(5, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 5, firstTouchAncho)) {
                                        rLayoutoptions.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            case R.id.tecladonum:
                                // The keypad height is the screen in dp minus 370 and 60, split
                                // into five rows. Row 1 holds only the calculator key in the last
                                // eighth of the width. Row 2 applies num_1 as +player 1, -player
                                // 1, +player 2, -player 2. Rows 3 to 5 are digits 7 8 9 0, 4 5 6
                                // clear, 1 2 3 backspace.
                                float sizeYTK = sizeY(370, 60);
                                if (firstTouchY > rangoDen(1, 1, 5, sizeYTK) && firstTouchY < rangoDen(1, 2, 5, sizeYTK)) {
                                    if (firstTouchX > rangoxy(8, 1, 8, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 8, firstTouchAncho)) {
                                        rLayoutCalculadora.setVisibility(View.VISIBLE);
                                        // Keeps both players' current points so the calculator's
                                        // restore keys can undo its set and swap keys.
                                        lpauxi1 = lpnum_1;
                                        lpauxi2 = lpnum_2;
                                        tecladonum.setText(" ");
                                        cadena = "";
                                        punt = 0;
                                        num_1 = 0;
                                        numauxi = 0;
                                        calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t" + autoCompleteDuelist2.getText().toString() + ": " + String.valueOf(lpnum_2));
                                        calcuview.setText(cadena);
                                        opmas = false;
                                        opmenos = false;
                                        opmulti = false;
                                        opdivi = false;
                                        opresult = false;
                                    }
                                }
                                // Without an amount the four add and subtract keys do nothing.
                                if (num_1 != 0) {
                                    if (firstTouchY > rangoDen(2, 1, 5, sizeYTK) && firstTouchY < rangoDen(2, 2, 5, sizeYTK)) {
                                        if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                            operacionlp(1, num_1, 1, velocidad);
                                        }
                                        if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                            operacionlp(1, num_1, -1, velocidad);
                                        }
                                        if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                            operacionlp(2, num_1, 1, velocidad);
                                        }
                                        if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                            operacionlp(2, num_1, -1, velocidad);
                                        }
                                    }
                                }
                                if (firstTouchY > rangoDen(3, 1, 5, sizeYTK) && firstTouchY < rangoDen(3, 2, 5, sizeYTK)) {
                                    if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                        // After a point change, recalcu is true and num_1 still
                                        // holds the amount just applied, so the next digit starts
                                        // a new number. Example: after applying 500, tapping 3
                                        // gives 3, not 5003.
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 7;
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 8;
                                    }
                                    if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 9;
                                    }
                                    if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 0;
                                    }
                                }
                                if (firstTouchY > rangoDen(4, 1, 5, sizeYTK) && firstTouchY < rangoDen(4, 2, 5, sizeYTK)) {
                                    if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 4;
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 5;
                                    }
                                    if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 6;
                                    }
                                    if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = num_1 * 0;
                                    }
                                }
                                if (firstTouchY > rangoDen(5, 1, 5, sizeYTK) && firstTouchY < rangoDen(5, 2, 5, sizeYTK)) {
                                    if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 1;
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 2;
                                    }
                                    if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 3;
                                    }
                                    if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        // Backspace drops the last digit by integer division: 125
                                        // becomes 12 and 7 becomes 0.
                                        num_1 = num_1 / 10;
                                    }
                                }
                                // Any keypad tap cancels a pending surrender on either side.
                                gu1 = 0;
                                gu2 = 0;
                                // The entry is capped at six digits. The largest value before a
                                // digit tap is 999999, and times 10 plus 9 still fits in an int,
                                // so the clamp applies before any overflow.
                                if (num_1 > (999999)) {
                                    num_1 = 999999;
                                }
                                tecladonum.setText(String.valueOf(num_1));
                                break;
                            case R.id.calcu:
                                // The calculator image is treated as a 300 dp grid of 5 by 5 keys,
                                // 60 dp each, with touch x and y relative to the view. Example at
                                // 480 dpi: 300 dp is 900 px, so each key is 180 px wide and tall.
                                firstTouchAuxi = 300;
                                // Row 1: set player 1 to the entry, restore player 1, swap both
                                // players, set player 2 to the entry, restore player 2; changes
                                // apply at once with no animation.
                                if (firstTouchY > rangoDen(1, 1, 5, 300) && firstTouchY < rangoDen(1, 2, 5, firstTouchAuxi)) {
                                    if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                        if (num_1 >= 0) {
                                            lpnum_1 = num_1;
                                            if (lpnum_1 >= (999999)) {
                                                lpnum_1 = (999999);
                                            }
                                            textLp1.setText(String.valueOf(lpnum_1));
                                            meterColor(1);
                                        }
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                        lpnum_1 = lpauxi1;
                                        textLp1.setText(String.valueOf(lpnum_1));
                                        meterColor(1);
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                        int temporal = lpnum_1;
                                        lpnum_1 = lpnum_2;
                                        lpnum_2 = temporal;
                                        textLp1.setText(String.valueOf(lpnum_1));
                                        textLp2.setText(String.valueOf(lpnum_2));
                                        meterColor(1);
                                        meterColor(2);
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                        if (num_1 >= 0) {
                                            lpnum_2 = num_1;
                                            if (lpnum_2 >= (999999)) {
                                                lpnum_2 = (999999);
                                            }
                                            textLp2.setText(String.valueOf(lpnum_2));
                                            meterColor(2);
                                        }
                                    }
                                    if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                        lpnum_2 = lpauxi2;
                                        textLp2.setText(String.valueOf(lpnum_2));
                                        meterColor(2);
                                    }
                                }
                                // Row 2 holds the keys +, -, ×, ÷ and =, active only with a
                                // non-zero entry. Each operator first folds the pending one into
                                // punt; with none pending, punt takes the entry, or the last
                                // result when the previous key was =. Example: 8000 + 500 = gives
                                // 8500, shown as 8000+500= 8500, and num_1 becomes 8500.
                                if (firstTouchY > rangoDen(2, 1, 5, firstTouchAuxi) && firstTouchY < rangoDen(2, 2, 5, firstTouchAuxi)) {
                                    if (num_1 != 0) {
                                        if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                            if (opmas) {
                                                punt = punt + num_1;
                                            }
                                            if (opmenos) {
                                                punt = punt - num_1;
                                            }
                                            if (opmulti) {
                                                punt = punt * num_1;
                                            }
                                            if (opdivi) {
                                                // Integer division with a positive divisor only, so
                                                // 8000 ÷ 3 gives 2666.
                                                if (num_1 > 0) {
                                                    punt = punt / num_1;
                                                }
                                            }
                                            if (!opmas && !opmenos && !opmulti && !opdivi) {
                                                punt = num_1;
                                                calcuview.setText(String.valueOf(punt));
                                                if (opresult) {
                                                    punt = numauxi;
                                                    calcuview.setText(String.valueOf(punt));
                                                    opresult = false;
                                                }
                                            }
                                            cadena = calcuview.getText().toString() + "+";
                                            opmas = true;
                                            opmenos = false;
                                            opmulti = false;
                                            opdivi = false;
                                            num_1 = 0;
                                        }
                                        if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                            if (opmas) {
                                                punt = punt + num_1;
                                            }
                                            if (opmenos) {
                                                punt = punt - num_1;
                                            }
                                            if (opmulti) {
                                                punt = punt * num_1;
                                            }
                                            if (opdivi) {
                                                if (num_1 > 0) {
                                                    punt = punt / num_1;
                                                }
                                            }
                                            if (!opmas && !opmenos && !opmulti && !opdivi) {
                                                punt = num_1;
                                                calcuview.setText(String.valueOf(punt));
                                                if (opresult) {
                                                    punt = numauxi;
                                                    calcuview.setText(String.valueOf(punt));
                                                    opresult = false;
                                                }
                                            }
                                            cadena = calcuview.getText().toString() + "-";
                                            opmas = false;
                                            opmenos = true;
                                            opmulti = false;
                                            opdivi = false;
                                            num_1 = 0;
                                        }
                                        if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                            if (opmas) {
                                                punt = punt + num_1;
                                            }
                                            if (opmenos) {
                                                punt = punt - num_1;
                                            }
                                            if (opmulti) {
                                                punt = punt * num_1;
                                            }
                                            if (opdivi) {
                                                if (num_1 > 0) {
                                                    punt = punt / num_1;
                                                }
                                            }
                                            if (!opmas && !opmenos && !opmulti && !opdivi) {
                                                punt = num_1;
                                                calcuview.setText(String.valueOf(punt));
                                                if (opresult) {
                                                    punt = numauxi;
                                                    calcuview.setText(String.valueOf(punt));
                                                    opresult = false;
                                                }
                                            }
                                            // The running expression is wrapped in brackets before
                                            // × and ÷, so the display shows that it is evaluated
                                            // left to right.
                                            cadena = "(" + calcuview.getText().toString() + ")" + "x";
                                            opmas = false;
                                            opmenos = false;
                                            opmulti = true;
                                            opdivi = false;
                                            num_1 = 0;
                                        }
                                        if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                            if (opmas) {
                                                punt = punt + num_1;
                                            }
                                            if (opmenos) {
                                                punt = punt - num_1;
                                            }
                                            if (opmulti) {
                                                punt = punt * num_1;
                                            }
                                            if (opdivi) {
                                                if (num_1 > 0) {
                                                    punt = punt / num_1;
                                                }
                                            }
                                            if (!opmas && !opmenos && !opmulti && !opdivi) {
                                                punt = num_1;
                                                calcuview.setText(String.valueOf(punt));
                                                if (opresult) {
                                                    punt = numauxi;
                                                    calcuview.setText(String.valueOf(punt));
                                                    opresult = false;
                                                }
                                            }
                                            cadena = "(" + calcuview.getText().toString() + ")" + "\u00f7";
                                            opmas = false;
                                            opmenos = false;
                                            opmulti = false;
                                            opdivi = true;
                                            num_1 = 0;
                                        }
                                        if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                            if (opmas) {
                                                punt = punt + num_1;
                                            }
                                            if (opmenos) {
                                                punt = punt - num_1;
                                            }
                                            if (opmulti) {
                                                punt = punt * num_1;
                                            }
                                            if (opdivi) {
                                                if (num_1 != 0) {
                                                    punt = punt / num_1;
                                                }
                                            }
                                            if (!opmas && !opmenos && !opmulti && !opdivi) {
                                                punt = num_1;
                                            }
                                            // Repeating = keeps the earlier expression and shows
                                            // numauxi again instead of computing a new result.
                                            if (!opresult) {
                                                numauxi = punt;
                                                num_1 = numauxi;
                                                cadena = calcuview.getText().toString() + "= ";
                                            }
                                            calcuview.setText(String.valueOf(numauxi));
                                            opmas = false;
                                            opmenos = false;
                                            opmulti = false;
                                            opdivi = false;
                                            opresult = true;
                                        }
                                    }
                                }
                                // Row 3: digits 7, 8, 9 and 0, plus a clear key that empties the
                                // entry, the expression and every pending operator.
                                if (firstTouchY > rangoDen(3, 1, 5, firstTouchAuxi) && firstTouchY < rangoDen(3, 2, 5, firstTouchAuxi)) {
                                    if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 7;
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 8;
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 9;
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 0;
                                    }
                                    if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = 0;
                                        calcuview.setText(" ");
                                        cadena = "";
                                        punt = 0;
                                        numauxi = 0;
                                        opmas = false;
                                        opmenos = false;
                                        opmulti = false;
                                        opdivi = false;
                                        opresult = false;
                                    }
                                }
                                // Row 4: digits 4, 5 and 6, a key that appends two zeros (8
                                // becomes 800) and backspace.
                                if (firstTouchY > rangoDen(4, 1, 5, firstTouchAuxi) && firstTouchY < rangoDen(4, 2, 5, firstTouchAuxi)) {
                                    if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 4;
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 5;
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 6;
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = num_1 * 100;
                                    }
                                    if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = num_1 / 10;
                                    }
                                }
                                // Row 5: digits 1, 2 and 3, a key that appends three zeros (8
                                // becomes 8000) and the close key, which resets the calculator
                                // state and plays the recover sound; points set through row 1 stay
                                // as they are.
                                if (firstTouchY > rangoDen(5, 1, 5, firstTouchAuxi) && firstTouchY < rangoDen(5, 2, 5, firstTouchAuxi)) {
                                    if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 1;
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 2;
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 3;
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                        if (recalcu) {
                                            num_1 = num_1 * 0;
                                            recalcu = false;
                                        }
                                        num_1 = num_1 * 1000;
                                    }
                                    if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                        cadena = "";
                                        punt = 0;
                                        numauxi = 0;
                                        calcuview.setText("");
                                        rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                        opmas = false;
                                        opmenos = false;
                                        opmulti = false;
                                        opdivi = false;
                                        opresult = false;
                                        estilolifeon();
                                    }
                                }
                                if (num_1 > (999999)) {
                                    num_1 = (999999);
                                }
                                tecladonum.setText(String.valueOf(num_1));
                                // With an empty entry only the expression is shown, so a pending
                                // 8000+ is not displayed as 8000+0.
                                if (num_1 == 0) {
                                    calcuview.setText(cadena);
                                } else {
                                    calcuview.setText(cadena + String.valueOf(num_1));
                                }
                                // Refreshes the status line with both names and current points,
                                // since row 1 keys may have changed them.
                                calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t" + autoCompleteDuelist2.getText().toString() + ": " + String.valueOf(lpnum_2));
                                gu1 = 0;
                                gu2 = 0;
                                break;
                        }
                    }
                }


                break;
            case MotionEvent.ACTION_DOWN:
                // For the first four presses, a changed screen width triggers a new measurement
                // and ends the checks; unchanged widths only count up, so after four presses the
                // width is not checked again.
                firstTouchX = event.getX();
                firstTouchY = event.getY();
                if (firstTouchVeri < 4) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    if (metrics.widthPixels != firstTouchAncho) {
                        leerdimensiones();
                        firstTouchVeri = 4;
                    } else {
                        firstTouchVeri++;
                    }
                }
                break;
        }
        // Returning false lets each view run its own touch handling; the buttons and image buttons
        // here are clickable, so later events of the gesture, including ACTION_UP, still reach
        // this listener.
        return false;
    }

    /**
     * Applies numpuntos to player selpla, up for selmove 1 and down for -1. Any speed except 5
     * animates through the player's runnable. Speed 5 applies the change at once and plays the end
     * or zero sound.
     */
    public void operacionlp(int selpla, int numpuntos, int selmove, int tiempo2) {
        // recalcu makes the next keypad digit start fresh, and regresivo blocks keypad and
        // surrender until the count ends; num_1 and numLpauxi1 give the runnable its amount and
        // starting value.
        recalcu = true;
        regresivo = true;
        num_1 = numpuntos;//numero a sumar o restar
        speedauxi = tiempo2;
        switch (selpla) {
            case 1:
                numLpauxi1 = lpnum_1;
                break;
            case 2:
                numLpauxi1 = lpnum_2;
                break;
        }
        int tiempo = 0;
        if (tiempo2 != 5) {
            // The step per tick is velocidad times Contador.cantidad of the amount, with selmove's
            // sign, so its sign tells gain from loss.
            contador = speedauxi * Contador.cantidad(num_1) * selmove;
            // With the damage switch on, the regeneration or damage sound plays first and counting
            // waits 500 ms; otherwise the timer lasts 0 ms and counting starts right away.
            if (damage.isChecked()) {
                tiempo = 500;
                if (contador > 0) {
                    sdamage.play(regeneint, 1, 1, 1, 0, 1);
                } else {
                    sdamage.play(sdamageint, 1, 1, 1, 0, 1);
                }
            }

            new CountDownTimer(tiempo, 1000) {
                @Override
                public void onFinish() {
                    estilolpsound();
                    switch (selpla) {
                        case 1:
                            handler_1.postDelayed(runnable_1, 1);
                            break;
                        case 2:
                            handler_2.postDelayed(runnable_2, 1);
                            break;
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            }.start();
        } else {
            // Immediate path: points are floored at 0 and capped at 99999. Example: 8000 points
            // minus 1000 gives 7000 and the end sound; minus 9000 gives 0 and the zero sound.
            contador = num_1 * selmove;
            regresivo = false;
            switch (selpla) {
                case 1:
                    lpnum_1 = lpnum_1 + contador;
                    if (lpnum_1 <= 0) {
                        lpnum_1 = 0;
                        estilovidacero();
                    } else {
                        estilolpend();
                    }
                    if (lpnum_1 >= (99999)) {
                        lpnum_1 = (99999);
                    }
                    textLp1.setText(String.valueOf(lpnum_1));
                    meterColor(1);
                    numLpauxi1 = 0;
                    contador = 0;
                    break;
                case 2:
                    lpnum_2 = lpnum_2 + contador;
                    if (lpnum_2 <= 0) {
                        lpnum_2 = 0;
                        estilovidacero();
                    } else {
                        estilolpend();
                    }
                    if (lpnum_2 >= (99999)) {
                        lpnum_2 = (99999);
                    }
                    textLp2.setText(String.valueOf(lpnum_2));
                    meterColor(2);
                    numLpauxi1 = 0;
                    contador = 0;
                    break;
            }
        }
    }

    /**
     * Shows a dice face as a custom toast. The sound starts first, then suerte blocks the main
     * thread for 750 ms, and the face appears after that pause.
     */
    public void dado() {
        Toast toast = new Toast(getApplicationContext());
        View view = getLayoutInflater().inflate(R.layout.dado, (ViewGroup) findViewById(R.id.lyDado));
        ImageView imagendado = view.findViewById(R.id.lanzadado);
        lanzador.play(lanzadadoint, 1, 1, 1, 0, 1);
        suerte = suerte();
        switch (suerte) {
            case 1:
                imagendado.setImageResource(R.drawable.dadolpc_1);
                break;
            case 2:
                imagendado.setImageResource(R.drawable.dadolpc_2);
                break;
            case 3:
                imagendado.setImageResource(R.drawable.dadolpc_3);
                break;
            case 4:
                imagendado.setImageResource(R.drawable.dadolpc_4);
                break;
            case 5:
                imagendado.setImageResource(R.drawable.dadolpc_5);
                break;
            case 6:
                imagendado.setImageResource(R.drawable.dadolpc_6);
                break;
        }
        toast.setView(view);
        toast.show();
    }

    /**
     * Flips a coin as a custom toast: odd rolls show the first face and even rolls the second,
     * three of six outcomes each. Only moneda 1 assigns the two drawables.
     */
    public void moneda() {
        Toast toast = new Toast(getApplicationContext());
        View view = getLayoutInflater().inflate(R.layout.moneda, (ViewGroup) findViewById(R.id.lyMoneda));
        ImageView imagenmoneda = view.findViewById(R.id.lanzamoneda);
        lanzador.play(lanzamonedaint, 1, 1, 1, 0, 1);
        int monedauno = 0;
        int monedados = 0;
        switch (moneda) {
            case 1:
                monedauno = R.drawable.monedalpccara;
                monedados = R.drawable.monedalpcsello;
                break;
        }
        suerte = suerte();
        switch (suerte) {
            case 1:
                imagenmoneda.setImageResource(monedauno);
                break;
            case 2:
                imagenmoneda.setImageResource(monedados);
                break;
            case 3:
                imagenmoneda.setImageResource(monedauno);
                break;
            case 4:
                imagenmoneda.setImageResource(monedados);
                break;
            case 5:
                imagenmoneda.setImageResource(monedauno);
                break;
            case 6:
                imagenmoneda.setImageResource(monedados);
                break;
        }
        toast.setView(view);
        toast.show();
    }

    /**
     * nextInt(6) + 1 gives 1 to 6 with equal chance; the 750 ms sleep runs on the calling thread
     * before the value is returned.
     */
    public int suerte() {
        int suerte = r.nextInt(6) + 1;
        try {
            Thread.sleep(750);
        } catch (Exception e) {
        }
        return suerte;
    }

    @Override
    public void onBackPressed() {
        // Back never calls the default handling, so it does not close the screen. Option 1 shows
        // the confirmation panel, option 2 resets both players' points without saving, and other
        // values do nothing.
        switch (opback) {
            case 1://no permitir salir
                rLayoutBack.setVisibility(View.VISIBLE);
                break;
            case 2://reiniciar conteo de vidas
                lpnum_1 = reseteo;
                lpnum_2 = reseteo;
                num_1 = 0;
                tecladonum.setText(String.valueOf(num_1));
                textLp2.setText(String.valueOf(lpnum_2));
                textLp1.setText(String.valueOf(lpnum_1));
                meterColor(1);
                meterColor(2);
                estilolpend();
                rLayoutoptions.setVisibility(View.INVISIBLE);
                showBack();
                break;

        }
    }

    /**
     * Same banding as rangoDen but on a size already in px, used with the screen width. Example:
     * 1080 px in 4 bands gives band 3 a start of 540 and an end of 810.
     */
    public float rangoxy(int banda, int extremo, int cantidad, float sizeXY) {
        float ran = sizeXY / cantidad;
        float vran = 0;
        switch (extremo) {
            case 1:
                banda = banda - 1;
                vran = ran * banda;
                break;
            case 2:
                vran = ran * banda;
                break;
        }
        if (vran == 0) {
            vran = 1;
        }
        return vran;
    }

    /*Procesador de conexion a JSON que retornara*/
    public class JsonTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            try {
                super.onPreExecute();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Both are kept outside the try so finally can close them whatever happens.
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                // Every line gets its newline back, so the saved text keeps one catalogue per line
                // for leerLink's readLine calls.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }

                return buffer.toString();


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after an error; null tells guarLink not to overwrite the stored
            // catalogue.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so guarLink can touch views and the loaded flags directly.
            try {
                super.onPostExecute(result);
                guarLink(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /***************************************************************************************
     * R U T I N A S   D E L   C R O N O M E T R O
     ***************************************************************************************/
    private Runnable runnable_1 = new Runnable() {
        @Override
        public void run() {
            // Finishing branch: runs once the count is flagged done. It plays the end or zero
            // sound, clears the shared step and start, redraws the final value and silences the
            // counting sound.
            if (lpnum_1 < 0 || regresivo == false) {
                if (lpnum_1 > 0) {
                    estilolpend();
                }
                if (lpnum_1 == 0) {
                    estilovidacero();
                }
                numLpauxi1 = 0;
                contador = 0;
                textLp1.setText(String.valueOf(lpnum_1));
                meterColor(1);
                handler_1.removeCallbacks(runnable_1);
                if (speedauxi != 5) {
                    estilostoplpsound();
                }
            } else {

                // Counting branch: adds one step, then clamps. Reaching 0, passing the target
                // start ± amount, or reaching 99999 snaps the value and ends the count. Example
                // with a step of -37 from 8000 toward 7000: 7001 becomes 6964, snaps to 7000, and
                // the next run finishes. The view can show 6964 for that one tick.
                lpnum_1 = lpnum_1 + contador;
                textLp1.setText(String.valueOf(lpnum_1));
                meterColor(1);
                if (lpnum_1 <= 0) {
                    lpnum_1 = 0;
                    regresivo = false;
                }
                if (lpnum_1 >= (numLpauxi1 + num_1) && contador > 0) {
                    lpnum_1 = numLpauxi1 + num_1;
                    regresivo = false;
                }
                if (lpnum_1 <= (numLpauxi1 - num_1) && contador < 0) {
                    lpnum_1 = numLpauxi1 - num_1;
                    regresivo = false;
                }
                if (lpnum_1 >= (99999)) {
                    lpnum_1 = (99999);
                    regresivo = false;
                }
                // Reposts every millisecond; after a clamp has cleared regresivo, the next run
                // takes the finishing branch.
                handler_1.postDelayed(this, 1);
            }
        }
    };
    private Runnable runnable_2 = new Runnable() {
        @Override
        public void run() {
            // Mirror of runnable_1 for player 2, sharing contador, num_1, numLpauxi1 and
            // regresivo, so only one count can run at a time.
            if (lpnum_2 < 0 || regresivo == false) {
                if (lpnum_2 > 0) {
                    estilolpend();
                }
                if (lpnum_2 == 0) {
                    estilovidacero();
                }
                numLpauxi1 = 0;
                contador = 0;
                textLp2.setText(String.valueOf(lpnum_2));
                meterColor(2);
                handler_2.removeCallbacks(runnable_2);
                if (speedauxi != 5) {
                    estilostoplpsound();
                }
            } else {
                lpnum_2 = lpnum_2 + contador;
                textLp2.setText(String.valueOf(lpnum_2));
                meterColor(2);
                if (lpnum_2 <= 0) {
                    lpnum_2 = 0;
                    regresivo = false;
                }
                if (lpnum_2 >= (numLpauxi1 + num_1) && contador > 0) {
                    lpnum_2 = numLpauxi1 + num_1;
                    regresivo = false;
                }
                if (lpnum_2 <= (numLpauxi1 - num_1) && contador < 0) {
                    lpnum_2 = numLpauxi1 - num_1;
                    regresivo = false;
                }
                if (lpnum_2 >= (99999)) {
                    lpnum_2 = (99999);
                    regresivo = false;
                }
                handler_2.postDelayed(this, 1);
            }
        }
    };
    /***************************************************************************************
     * fin de las rutinas del cronometro
     ***************************************************************************************/
}
