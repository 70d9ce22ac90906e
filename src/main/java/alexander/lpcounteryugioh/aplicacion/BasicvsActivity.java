/*
 * Runs the two-player life counter screen. It restores settings, lives, names and style choices
 * from JSON text files, loads sound pools, fonts and ads, and downloads a four-line catalogue of
 * vs bars, characters, layers and backgrounds that JsonTask passes to guarLink and leerLink. The
 * runloaded timer waits for four loaded flags, then applies saved styles and hides the loading
 * screen. onTouch slices each touched view into bands with rangoxy and rangoDen to tell which
 * button was hit. operacionlp starts life changes that runnable_1 or runnable_2 step through
 * shared static fields, and sabeMemories writes the state back.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
 * The activity is its own click and touch listener: onClick dispatches by view id for ordinary
 * buttons, and onTouch reads the press coordinates for the views that hold several buttons in one
 * image.
 */
public class BasicvsActivity extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {
    //VARIABLES PARA LA VENTANA DE OPCIONES
    public static int apariencia = 1;

    //BOTONES Y EVENTOS DE LA VENTANA TIPO ALERT PARA CIERRE DE APLICACIÓN
    public static int opback = 4, opteclado = 1, giroteclado = 1, girocalcu = 1;

    //BOTONES Y EVENTOS DE LA VENTANA TIPO ALERT PARA LA UTILIZACIÓN DE MONEDA O DADOS
    public static int moneda = 1;
    /**
     * Vs bar catalogue rows filled by leerLink: column 0 is the id, 1 the display name and 2 the
     * file name appended to the image base URL. There are at most 150 rows; unused columns stay
     * null.
     */
    String[][] dataBarravs = new String[150][10];
    /**
     * Layer catalogue rows: columns 0 to 2 as for the vs bars, then 3 is a sound index, 4 a colour
     * index and 5 a font index. All are kept as strings and parsed with Integer.parseInt in
     * asignarEstilo.
     */
    String[][] dataCapasvs = new String[150][10];
    /**
     * Row counts for the two tables above. leerLink adds one per stored row, so each count is also
     * the index of the next free row.
     */
    int largoBarravs = 0, largocapas = 0;

    //Botones para cerrar
    public static Button closeoptions, resetvalues, reset, closepersonajes, closebanner, closefondos;
    //Bara versus para pelea
    public static ImageView imagevs;

    //Variables para todos los contenedores y su disposicion
    public static RelativeLayout rLayoutoptions, rLayoutfondos; //Ventana de opciones para todos los cambios
    //Valores generales de cifras sonido y color
    public static int estilocifra = 1;
    /**
     * Digit colours as six hex digits with no '#'; aplicarcolor adds the '#' before
     * Color.parseColor.
     */
    public static String estilocolorcifra1 = "ffffff", estilocolorcifra2 = "ffffff";
    /**
     * Positions in cambiocolor's 13-entry table for each player's colour. aplicarcolor recomputes
     * them with colorid, so the arrow buttons always step from the colour actually shown.
     */
    public static int opcolor1 = 1, opcolor2 = 2;
    /**
     * Calculator state. At most one of the four operator flags is set at a time and marks the
     * operator waiting for the next number; opresult says the display holds a finished result that
     * the next operator continues from.
     */
    public static boolean opdivi, opmulti, opmas, opmenos, opresult;
    public static TextView textcolor1, backcolor1, morecolor1;
    public static TextView textcolor2, backcolor2, morecolor2;
    public static TextView textfont, backfont, morefont, textsf, backsf, moresf, textvsbar, backvsbar, morevsbar;
    public static Switch switchvsbar, damage, switchname;
    public static Typeface digital_7, fontarcv, fontblanco, fontbrillante, fontdigital, fontvrainsb, fontyugioh, toxigenesis, fontarcv2;
    public static RelativeLayout activity_basicvs;
    public static int giro, mh = 1, mhv = 1, image, matchs = 1, vsview, winer;

    //variables de dimensiones de la pantalla al inicio la aplicación
    public float firstTouchAncho, firstTouchAlto, densidadXY, firstTouchX, firstTouchY, firstTouchAuxi, firstTouchVeri;
    /**
     * On/off flags for the name boxes, the damage sound and the vs bar image. They are stored as 1
     * or 0 in the styles file and mirrored into the switches by checkname, checkdamage and
     * checkvsbar.
     */
    public static int  onname,ondamage,onvs;

    //Ajustes de personajes para Jugadores
    //Variables generales de imagenes o fondos y personajes
    public static int estilocapa = 1,estilopersonaje1 = -1, estilopersonaje2 = -2, estilofondo1 = -1, estilofondo2 = -1, estilomainfondo = 1;
    public static String imageplayer1 = "link", imageplayer2 = "link";
    /**
     * Request code for the gallery pick started in busquedaImage; onActivityResult ignores results
     * that carry any other code.
     */
    private final int SELECT_BACKGROUND = 1;

    //Variables para el VersusBar
    public static ImageView rLCapa1, rLCapa2;
    public static TextView textcapa, backcapa, morecapa;
    public static TextView titulopersonaje; // Titulo del personaje
    public static ImageView imgpersonaje; // imagen del jugador seleccionado
    public static ImageView personaje1, personaje2;
    public static ImageView rLfondo1, rLfondo2; //Estilos del fondo
    public static TextView morefondo1, backfondo1, textfondo1, morefondo2, backfondo2, textfondo2; //Tituilo del fondo

    // Variables globales de los jugadores para los SetText
    public static int num_1;
    public static TextView textLp1, textLp2;
    public static AutoCompleteTextView autoCompleteDuelist1, autoCompleteDuelist2;
    public static LinearLayout contName1, contName2, contpersonajes, contestilos; //Contenedores de ImageView y TextView de titulos para versus

    public static Button buscar, buscarfondo1, buscarfondo2; // Boton buscar personajes
    /**
     * Which resize and save path onActivityResult takes for a picked image: "personajes" or
     * "fondos".
     */
    String imageSelect = "";
    /**
     * Player, 1 or 2, whose character or background is being chosen. llenarlistapersonajes or the
     * buscarfondo buttons set it; onActivityResult and clickpersonaje read it.
     */
    int selectPerson = 0;

    //variables de los fondos
    int largofondos = 0;
    /**
     * Background catalogue rows: id, name and file name in columns 0 to 2, counted by largofondos.
     */
    String[][] dataFondos = new String[150][10];

    public static ImageButton calcu, bannermenu;
    public static Button calcuuser, tecladonum;
    public static ProgressBar progressBar;
    public static SeekBar simpleSeekBar;
    public static RelativeLayout pantalladecarga;
    public static ImageView imgdecarga;
    //Variables para ventana calculadora
    public static TextView calcuview;
    public static RelativeLayout rLayoutCalculadora, rLayoutBack, rLayoutpersonajes;
    public static LinearLayout lLcalcu;
    public static RelativeLayout banner;
    public static Button cancelBack, aplicaBack;

    //Variables globales para las imagenes con cargas por byte
    public static byte[] byteArray;
    /**
     * Text of the calculator expression typed so far. calcuview shows it followed by the number
     * being typed, and each operator tap rebuilds it.
     */
    public static String cadena;


    //Variable para las memorias
    public static String memoriaConfig, memoriaplayer, memoriaestilo;
    /**
     * File names in private storage for the saved images and the two JSON text files.
     * guardarimagen and leerimagen map ids such as "fondo1" to these names.
     */
    public static String namememoryfondo1 = "fondo1.png", namememoryfondo2 = "fondo2.png", namememorystilos = "estilobasic.txt", namememoryper2 = "personaje2.png", namememoryper1 = "personaje1.png", namememorycapa2 = "capa2.png", namememorycapa1 = "capa1.png", namememoryplayer = "playerbasic.txt";
    //Variables del Principal
    public static int velocidad = 1, reseteo = 8000, lpnum_1 = 8000, lpnum_2 = 8000, suerte, estilovs = 4, estilosonido = 1;
    public static String nameplayer1 = "Duelist 1", nameplayer2 = "Duelist 2";
    /**
     * Sound pools. lifeon, lpend, lpsound and vidacero each hold one clip per sound theme, and the
     * estilo* methods pick the clip for the current estilosonido.
     */
    private SoundPool sdamage, lanzador, lpsound, lifeon, lpend, vidacero;
    /**
     * Sound ids returned by SoundPool.load, named by clip and theme. Each id is only valid for the
     * pool that loaded it.
     */
    int sdamageint = 0, regeneint = 0, lanzadadoint = 0, lanzamonedaint = 0, lifeonygo = 0, lpendygo = 0, lpsoundygo = 0, vidaceroygo = 0, lifeon5ds = 0, lpend5ds = 0, lpsound5ds = 0, vidacero5ds = 0;

    int lifeonzexal = 0, lpendzexal = 0, lpsoundzexal = 0, vidacerozexal = 0, lifeongx = 0, lpendgx = 0, lpsoundgx = 0, vidacerogx = 0, lifeonarcv = 0, lpendarcv = 0, lpsoundarcv = 0, vidaceroarcv = 0;
    int lifeonvrains = 0, lpendvrains = 0, lpsoundvrains = 0, vidacerovrains = 0, lifeondsd = 0, lpenddsd = 0, lpsounddsd = 0, vidacerodsd = 0;
    int lifeonsevens = 0, lpendsevens = 0, lpsoundsevens = 0, vidacerosevens = 0;
    /**
     * handler_1 and handler_2 drive the life-count animation for each player; handlerLoad drives
     * runloaded while the loading screen is up.
     */
    private Handler handler_1 = new Handler(), handler_2 = new Handler(), handlerLoad = new Handler();
    /**
     * regresivo is true while a life count runs and blocks keypad, calculator, menu and surrender
     * input. recalcu is set after each life change so the next digit starts a new number instead
     * of extending the amount just used.
     */
    public static boolean regresivo, recalcu;
    public static RelativeLayout contentLp1, contentLp2;
    /**
     * lpauxi1 and lpauxi2 keep both lives from when the calculator opened, for its restore
     * buttons. gu1 and gu2 count surrender taps. numLpauxi1 is the life before the running change.
     * punt and numauxi are the calculator's running total and last result. speedauxi and contador
     * are the speed and per-tick step of the running count.
     */
    public static int lpauxi1, lpauxi2, gu1, gu2, numLpauxi1, numauxi, punt, speedauxi, contador;

    /**
     * Holds an interstitial loaded by showBack; it is cleared when loading fails or the ad is
     * dismissed.
     */
    public InterstitialAd mInterstitialAd;
    public AdRequest adRequestI;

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
     * Shows the ad overlay. Its close button stays hidden until an interstitial loads, so closing
     * always has an ad ready to show. With no ad to load, the overlay is hidden again.
     */
    private void showBack() {
        closebanner.setVisibility(View.INVISIBLE);
        banner.setVisibility(View.VISIBLE);

        adRequestI = new AdRequest.Builder().build();

        // Load an ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequestI, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                closebanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
                mensaje("Failed on Loaded");
                closebanner.setVisibility(View.INVISIBLE);
                banner.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Shows the loaded interstitial. With none loaded, the tap on closebanner does nothing and the
     * overlay stays up. The callback is attached right after show, and its dismissal handler drops
     * the ad and hides the overlay.
     */
    private void publi() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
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
                    banner.setVisibility(View.INVISIBLE);
                }
            });
        }
    }


    /**
     * Saves first so the files hold the current state when MainActivity starts.
     */
    public void backMain() {
        sabeMemories();
        Intent backmain = new Intent(this, MainActivity.class);
        startActivity(backmain);
    }

    /**
     * Builds the styles and player JSON by string concatenation and writes each to its own file.
     * Numbers are written bare, and colour and image strings are written inside quotes as they
     * are. The general settings in config.txt are not written here.
     */
    public void sabeMemories() {
        memoriaConfig = "{\"estilos\" :{\"cifra\" : " + estilocifra + ",\"versus\" : " + estilovs + ",\"onvs\" : " + onvs + ",\"onname\" : " + onname + ",\"ondamage\" : " + ondamage + ",\"colorcifra1\": \"" + estilocolorcifra1 + "\",\"colorcifra2\": \"" + estilocolorcifra2 + "\",\"personaje1\": " + estilopersonaje1 + ",\"personaje2\": " + estilopersonaje2 + ",\"fondo1\": " + estilofondo1 + ",\"fondo2\": " + estilofondo2 + ",\"capa\": " + estilocapa + ",\"sonido\": " + estilosonido + "}}";
        guardardbestilos(namememorystilos, memoriaConfig);
        //Para guardar los nombres de los player
        nameplayer1 = autoCompleteDuelist1.getText().toString();
        nameplayer2 = autoCompleteDuelist2.getText().toString();
        // An empty name, or one made of a single space, is replaced by the default label, so ""
        // becomes "Duelist 1". Two spaces would be kept.
        if (nameplayer1.equals("") || nameplayer1.equals(" ")) {
            nameplayer1 = "Duelist 1";
        }
        if (nameplayer2.equals("") || nameplayer2.equals(" ")) {
            nameplayer2 = "Duelist 2";
        }
        // JSONObject.quote escapes the names, so a quote typed in a name still gives valid JSON.
        // The saved lives are the current lpnum values, which leerdbplayer restores on the next
        // start.
        memoriaplayer = "{\"player\" :{\"life1\" : " + lpnum_1 + ",\"life2\" : " + lpnum_2 + ",\"nameplayer1\": " + JSONObject.quote(nameplayer1) + ",\"nameplayer2\": " + JSONObject.quote(nameplayer2) + ",\"image1\": \"" + imageplayer1 + "\",\"image2\": \"" + imageplayer2 + "\"}}";
        guardardb(namememoryplayer, memoriaplayer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen runs full screen, keeps the display on and locks landscape before the layout
        // is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_basicvs);

        AdView adView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 =
                new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);

        AdView adView3 = findViewById(R.id.adView3);
        AdRequest adRequest3 =
                new AdRequest.Builder().build();
        adView3.loadAd(adRequest3);

        AdView adView4 = findViewById(R.id.adView4);
        AdRequest adRequest4 =
                new AdRequest.Builder().build();
        adView4.loadAd(adRequest4);

        banner = findViewById(R.id.banner);

        closebanner = findViewById(R.id.closebanner); //Cerrar el banner de publicidad
        closebanner.setOnClickListener(this);
        showBack();

        // Defaults used when a file cannot be read. Each leer method writes its default into the
        // missing file, then parses whichever text it has.
        memoriaConfig = "{\"general\" :{\"velocidad\" : 3,\"reseteo\": 8000,\"apariencia\": 1,\"opback\": 1,\"opteclado\": 1,\"moneda\": 1}}"; /*por defecto*/
        memoriaplayer = "{\"player\" :{\"life1\" : 8000,\"life2\": 8000,\"nameplayer1\": \"Duelist 1\",\"nameplayer2\": \"Duelist 2\",\"image1\": \"link\",\"image2\": \"link\"}}"; /*por defecto*/
        memoriaestilo = "{\"estilos\" :{\"cifra\": 1,\"versus\": 4,\"onvs\": 1,\"onname\": 1,\"ondamage\": 1,\"colorcifra1\": \"ffffff\",\"colorcifra2\": \"ffffff\",\"personaje1\": -1,\"personaje2\": -2,\"fondo1\": -1,\"fondo2\": -1,\"capa\": 0,\"sonido\": 6}}"; /*por defecto*/
        // Order matters. leerdbplayer sets the lives and names used by the startup check below and
        // by asignarpersonaje(0, 0), and leerdbestilos sets the style indexes that runloaded
        // applies.
        leerdb("config.txt", memoriaConfig); //Leer las configuraciones
        leerdbplayer(namememoryplayer, memoriaplayer); //Leer nombre y lp de los jugadores
        leerdbestilos(namememorystilos, memoriaestilo); //Leer los estilos y configuraciones
        //SOUNDS EFFECTS
        sdamage = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        sdamageint = sdamage.load(this, R.raw.damage01, 1);
        regeneint = sdamage.load(this, R.raw.regeneracion, 1);
        lanzador = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        lanzadadoint = lanzador.load(this, R.raw.lanzadado, 1);
        lanzamonedaint = lanzador.load(this, R.raw.lanzamoneda, 1);
        lifeon = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        lpend = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        lpsound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        vidacero = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        //Sounds YUGIOH -----------------------------------------------------------------------------------------------
        lifeonygo = lifeon.load(this, R.raw.lifeon, 1);
        lpendygo = lpend.load(this, R.raw.lpend, 1);
        lpsoundygo = lpsound.load(this, R.raw.lpsound, 1);
        vidaceroygo = vidacero.load(this, R.raw.vidacero, 1);
        //Sounds 5DS ----------------------------------------------------------------------------------------------------
        lifeon5ds = lifeon.load(this, R.raw.lifeon5ds, 1);
        lpend5ds = lpend.load(this, R.raw.lpend5ds, 1);
        lpsound5ds = lpsound.load(this, R.raw.lpsound5ds, 1);
        vidacero5ds = vidacero.load(this, R.raw.vidacero5ds, 1);
        //Sounds ZEXAL --------------------------------------------------------------------------------------------------
        lifeonzexal = lifeon.load(this, R.raw.lifeonzexal, 1);
        lpendzexal = lpend.load(this, R.raw.lpendzexal, 1);
        lpsoundzexal = lpsound.load(this, R.raw.lpsoundzexal, 1);
        vidacerozexal = vidacero.load(this, R.raw.vidacerozexal, 1);
        //Sounds GX -----------------------------------------------------------------------------------------------------
        lifeongx = lifeon.load(this, R.raw.lifeongx, 1);
        lpendgx = lpend.load(this, R.raw.lpendgx, 1);
        lpsoundgx = lpsound.load(this, R.raw.lpsoundgx, 1);
        vidacerogx = vidacero.load(this, R.raw.vidacerogx, 1);
        //Sounds ARCV ---------------------------------------------------------------------------------------------------
        lifeonarcv = lifeon.load(this, R.raw.lifeonarcv, 1);
        lpendarcv = lpend.load(this, R.raw.lpendarcv, 1);
        lpsoundarcv = lpsound.load(this, R.raw.lpsoundarcv, 1);
        vidaceroarcv = vidacero.load(this, R.raw.vidaceroarcv, 1);
        //Sounds Vrains -------------------------------------------------------------------------------------------------
        lifeonvrains = lifeon.load(this, R.raw.lifeonvrains, 1);
        lpendvrains = lpend.load(this, R.raw.lpendvrains, 1);
        lpsoundvrains = lpsound.load(this, R.raw.lpsoundvrains, 1);
        vidacerovrains = vidacero.load(this, R.raw.vidacerovrains, 1);
        //Sounds DSD ----------------------------------------------------------------------------------------------------
        lifeondsd = lifeon.load(this, R.raw.lifeondsd, 1);
        lpenddsd = lpend.load(this, R.raw.lpenddsd, 1);
        lpsounddsd = lpsound.load(this, R.raw.lpsounddsd, 1);
        vidacerodsd = vidacero.load(this, R.raw.vidacerodsd, 1);
        //Sounds SEVENS -------------------------------------------------------------------------------------------------
        lifeonsevens = lifeon.load(this, R.raw.lifeonsevens, 1);
        lpendsevens = lpend.load(this, R.raw.lpendsevens, 1);
        lpsoundsevens = lpsound.load(this, R.raw.lpsoundsevens, 1);
        vidacerosevens = vidacero.load(this, R.raw.vidacerosevens, 1);

        //Tipografias de los Texts
        digital_7 = ResourcesCompat.getFont(this, R.font.digital_7);
        fontarcv = ResourcesCompat.getFont(this, R.font.fontarcv);
        fontarcv2 = ResourcesCompat.getFont(this, R.font.fontarcv2);
        fontblanco = ResourcesCompat.getFont(this, R.font.fontblanco);
        fontbrillante = ResourcesCompat.getFont(this, R.font.fontbrillante);
        fontdigital = ResourcesCompat.getFont(this, R.font.fontdigital);
        fontvrainsb = ResourcesCompat.getFont(this, R.font.fontvrainsb);
        fontyugioh = ResourcesCompat.getFont(this, R.font.fontyugioh);
        toxigenesis = ResourcesCompat.getFont(this, R.font.toxigenesis);

        //------------------------------------------------------------------------------------------------------------------------------------
        //Ventana OPCIONES propias del click en el TextView del siclo
        autoCompleteDuelist1 = findViewById(R.id.autoCompleteDuelist1); //Text para el nombre del jugador 1 de la Ventana de opciones
        autoCompleteDuelist2 = findViewById(R.id.autoCompleteDuelist2); //Text para el nombre del jugador 2 de la Ventana de opciones

        // The three switches use click listeners, so only user taps change onvs, ondamage and
        // onname. setChecked in the check* methods only syncs the display and does not fire
        // onClick.
        switchvsbar = findViewById(R.id.switchvsbar); //Activar o desactivar el Versus Bar
        switchvsbar.setOnClickListener(this);
        damage = findViewById(R.id.damage); //Activar o desactivar el sonido de daño
        damage.setOnClickListener(this);
        switchname = findViewById(R.id.switchname); //Activar o desactivar los nombres
        switchname.setOnClickListener(this);
        contName1 = findViewById(R.id.contName1);
        contName2 = findViewById(R.id.contName2);


        reset = findViewById(R.id.reset); //Reiniciar los LP y guardar configuracion
        reset.setOnClickListener(this);

        resetvalues = findViewById(R.id.resetvalues); //Restablecer los estilos por defecto
        resetvalues.setOnClickListener(this);

        closeoptions = findViewById(R.id.closeoptions); //Cerrar ventana de opciones y guardar configuracion
        closeoptions.setOnClickListener(this);

        rLayoutoptions = findViewById(R.id.rLayoutoptions);
        imagevs = findViewById(R.id.imagevs);
        rLayoutoptions.setVisibility(View.INVISIBLE);


        rLCapa1 = findViewById(R.id.rLCapa1);
        rLCapa2 = findViewById(R.id.rLCapa2);

        backvsbar = findViewById(R.id.backvsbar);
        backvsbar.setOnClickListener(this);
        textvsbar = findViewById(R.id.textvsbar);
        morevsbar = findViewById(R.id.morevsbar);
        morevsbar.setOnClickListener(this);

        backsf = findViewById(R.id.backsf);
        backsf.setOnClickListener(this);
        textsf = findViewById(R.id.textsf);
        moresf = findViewById(R.id.moresf);
        moresf.setOnClickListener(this);

        backcolor1 = findViewById(R.id.backcolor1);
        backcolor1.setOnClickListener(this);
        textcolor1 = findViewById(R.id.textcolor1);
        morecolor1 = findViewById(R.id.morecolor1);
        morecolor1.setOnClickListener(this);

        backcolor2 = findViewById(R.id.backcolor2);
        backcolor2.setOnClickListener(this);
        textcolor2 = findViewById(R.id.textcolor2);
        morecolor2 = findViewById(R.id.morecolor2);
        morecolor2.setOnClickListener(this);

        backfont = findViewById(R.id.backfont);
        backfont.setOnClickListener(this);
        textfont = findViewById(R.id.textfont);
        morefont = findViewById(R.id.morefont);
        morefont.setOnClickListener(this);

        backcapa = findViewById(R.id.backcapa);
        backcapa.setOnClickListener(this);
        textcapa = findViewById(R.id.textcapa);
        morecapa = findViewById(R.id.morecapa);
        morecapa.setOnClickListener(this);



        // definir los conrtroles del seekbar
        simpleSeekBar=findViewById(R.id.simpleSeekBar);
        simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int transvalue=5;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                 // Sets the opacity of the menu strip and keypad to progress plus 30, capped at
                 // 100, as a fraction. Progress 0 gives 0.3, and progress 70 or more gives 1.0.
                 transvalue=progress+30;
                    if(transvalue>=100){
                        transvalue=100;}
                        float transparencia=(float)transvalue/100;
                        bannermenu.setAlpha(transparencia);
                        tecladonum.setAlpha(transparencia);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Used to do something when user clicks the seekbar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Used to do something when user stops touching the seekbar
            }
        });
////////////////////////////////// fin del seek///////////////////////////////////



        //---------------------------------------------------------------------------------------------------------------------------------
        //Ventana fondos para cambios de personaje global
        personaje1 = findViewById(R.id.personaje1);
        personaje1.setOnClickListener(this);
        personaje2 = findViewById(R.id.personaje2);
        personaje2.setOnClickListener(this);
        imgpersonaje = findViewById(R.id.imgpersonaje);
        titulopersonaje = findViewById(R.id.titulopersonaje);
        closepersonajes = findViewById(R.id.closepersonajes); //Cerrar ventana de personajes y guardar configuracion
        closepersonajes.setOnClickListener(this);
        buscar = findViewById(R.id.buscar); //Busqueda de imagen en la galeria
        buscar.setOnClickListener(this);
        contpersonajes = findViewById(R.id.contpersonajes);
        rLayoutpersonajes = findViewById(R.id.rLayoutpersonajes);
        rLayoutpersonajes.setVisibility(View.INVISIBLE);

        rLfondo1 = findViewById(R.id.rLfondo1);
        rLfondo1.setOnClickListener(this);

        rLfondo2 = findViewById(R.id.rLfondo2);
        rLfondo2.setOnClickListener(this);

        closefondos = findViewById(R.id.closefondos); //Cerrar ventana de fondos y guardar configuracion
        closefondos.setOnClickListener(this);
        buscarfondo1 = findViewById(R.id.buscarfondo1); //Busqueda de imagen en la galeria
        buscarfondo1.setOnClickListener(this);
        buscarfondo2 = findViewById(R.id.buscarfondo2); //Busqueda de imagen en la galeria
        buscarfondo2.setOnClickListener(this);
        //EventoS de toque de numero Lp1,numero Lp2
        contentLp1 = findViewById(R.id.contentLp1);
        contentLp1.setOnClickListener(this);

        contentLp2 = findViewById(R.id.contentLp2);
        contentLp2.setOnClickListener(this);
        rLayoutfondos = findViewById(R.id.rLayoutfondos);
        rLayoutfondos.setVisibility(View.INVISIBLE);

        activity_basicvs = findViewById(R.id.activity_basicvs);

        backfondo1 = findViewById(R.id.backfondo1);
        backfondo1.setOnClickListener(this);
        textfondo1 = findViewById(R.id.textfondo1);
        morefondo1 = findViewById(R.id.morefondo1);
        morefondo1.setOnClickListener(this);

        backfondo2 = findViewById(R.id.backfondo2);
        backfondo2.setOnClickListener(this);
        textfondo2 = findViewById(R.id.textfondo2);
        morefondo2 = findViewById(R.id.morefondo2);
        morefondo2.setOnClickListener(this);

        contestilos = findViewById(R.id.contestilos);

        //Ventana de calculadora para LP
        rLayoutCalculadora = findViewById(R.id.rLayoutCalculadora);
        rLayoutCalculadora.setOnClickListener(this);
        rLayoutCalculadora.setVisibility(View.INVISIBLE);
        lLcalcu = findViewById(R.id.lLcalcu);

        calcu = findViewById(R.id.calcu);
        // These views use touch listeners because onTouch needs the exact coordinates of the press
        // to tell which region of the image was hit.
        calcu.setOnTouchListener(this);
        calcuuser = findViewById(R.id.calcuuser);
        calcuuser.setOnTouchListener(this);
        calcuview = findViewById(R.id.calcuview);

        //Ventana de Back
        rLayoutBack = findViewById(R.id.rLayoutBack);
        rLayoutBack.setVisibility(View.INVISIBLE);

        cancelBack = findViewById(R.id.cancelBack);
        cancelBack.setOnClickListener(this);
        aplicaBack = findViewById(R.id.aplicaBack);
        aplicaBack.setOnClickListener(this);

        bannermenu = findViewById(R.id.bannermenu);
        bannermenu.setOnTouchListener(this);

        tecladonum = findViewById(R.id.tecladonum);
        tecladonum.setOnTouchListener(this);



        pantalladecarga = findViewById(R.id.pantalladecarga);
        imgdecarga = findViewById(R.id.imgdecarga);

        //Obtiene las medidas de la pantalla del movil
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        firstTouchAncho = dm.widthPixels;
        firstTouchAlto = dm.heightPixels;
        densidadXY = dm.densityDpi;
        // leerdimensiones reads the same three values. firstTouchVeri counts the presses on which
        // onTouch has rechecked them.
        leerdimensiones();
        firstTouchVeri = 0;

        textLp1 = findViewById(R.id.textLp1);
        textLp1.setOnTouchListener(this);
        textLp2 = findViewById(R.id.textLp2);
        textLp2.setOnTouchListener(this);
        //-------------------------------------------------------------------------------------------------------
        //VALIDA SI PROCEDE AL LP POR DEFECTO
        if (lpnum_1 == 8000 && lpnum_2 == 8000) {
            lpnum_1 = reseteo;
            lpnum_2 = reseteo;
            textLp1.setText(String.valueOf(lpnum_1));
            textLp2.setText(String.valueOf(lpnum_2));
            num_1 = 0;
            tecladonum.setText(String.valueOf(0));
        }
        textLp1.setText(String.valueOf(lpnum_1));
        textLp2.setText(String.valueOf(lpnum_2));

        // The download runs in the background, and its parse sets loaded0 to loaded3. Clearing the
        // flags after execute is still in time: the result is delivered on the main thread, which
        // stays busy in onCreate until it returns.
        cargarLink();
        loaded0 = false;
        loaded1 = false;
        loaded2 = false;
        loaded3 = false;
        progressBar = findViewById(R.id.progressBar);

        //Lo coloca visible
        pantalladecarga.setVisibility(View.VISIBLE);
        //Aqui Establecemos el valor maximo de la barra
        progressBar.setMax(4);
        //Aqui Establecemos el valor minimo de la barra
        progressBar.setProgress(0);
        // The first check runs one second after setup.
        handlerLoad.postDelayed(runloaded, 1000);


    }


    /**
     * Starts the catalogue download; JsonTask.onPostExecute hands the text to guarLink on the main
     * thread.
     */
    public void cargarLink() {
        new JsonTask().execute("https://lpcounter.example/others/datalink.php");
    }


    /**
     * Caches the downloaded catalog text in private storage, then parses it right away. A failed
     * download (null) leaves the last saved copy in place, and that copy is parsed.
     */
    public void guarLink(String cadena) {
        try {
            if (cadena != null) {
                OutputStreamWriter osw = new OutputStreamWriter(openFileOutput("datalink.txt", Context.MODE_PRIVATE));
                osw.write(cadena);
                osw.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        leerLink();
    }

    public void leerLink() {
        // Only four of the fifty slots are used. A missing file leaves all four null, and a short
        // file leaves its missing lines null.
        String[] vertexto = new String[50];
        try {
            BufferedReader bfr = new BufferedReader(new InputStreamReader(openFileInput("datalink.txt")));
            vertexto[0] = bfr.readLine();
            vertexto[1] = bfr.readLine();
            vertexto[2] = bfr.readLine();
            vertexto[3] = bfr.readLine();
            bfr.close();
        } catch (Exception e) {
            e.printStackTrace();
            mensaje("Error de carga");
        }

        String cadena = vertexto[0];
        try {
            JSONObject obj = new JSONObject(cadena);
            int conta = 0;
            boolean gnull;
            // Reads id0, id1 and onward until the first missing or null key, or until 150 entries.
            // Keys after a gap are ignored: with id0, id1 and id3 present, two rows are stored and
            // largoBarravs becomes 2.
            do {
                gnull = obj.isNull("id" + String.valueOf(conta));
                if (gnull == false) {
                    JSONObject orden = obj.getJSONObject("id" + String.valueOf(conta));
                    dataBarravs[conta][0] = orden.getString("id");
                    dataBarravs[conta][1] = orden.getString("nombre");
                    dataBarravs[conta][2] = orden.getString("archivo");
                    largoBarravs += 1;
                }
                conta += 1;
            } while (conta < 150 && gnull == false);
            loaded0 = true;
        } catch (Exception e) {
            e.printStackTrace();
            loaded0 = true;
            mensaje("Error DB");
        }


        cadena = vertexto[1];
        try {
            JSONObject obj = new JSONObject(cadena);
            int conta = 0;
            boolean gnull;
            do {
                gnull = obj.isNull("id" + String.valueOf(conta));
                if (gnull == false) {
                    JSONObject orden = obj.getJSONObject("id" + String.valueOf(conta));
                    // The same loop fills the character table that the picker grid and
                    // asignarpersonaje read.
                    dataPersonajes[conta][0] = orden.getString("id");
                    dataPersonajes[conta][1] = orden.getString("nombre");
                    dataPersonajes[conta][2] = orden.getString("archivo");
                    largoPersonajes += 1;
                }
                conta += 1;
            } while (conta < 150 && gnull == false);
            loaded1 = true;
        } catch (Exception e) {
            e.printStackTrace();
            loaded1 = true;
            mensaje("Error DB");
        }


        cadena = vertexto[2];
        try {
            JSONObject obj = new JSONObject(cadena);
            int conta = 0;
            boolean gnull;
            do {
                gnull = obj.isNull("id" + String.valueOf(conta));
                if (gnull == false) {
                    JSONObject orden = obj.getJSONObject("id" + String.valueOf(conta));
                    // Layers also carry the sound, colour and font indexes that asignarEstilo
                    // applies. A row missing any of these keys makes getString throw, which ends
                    // the layer parse with only the earlier rows counted.
                    dataCapasvs[conta][0] = orden.getString("id");
                    dataCapasvs[conta][1] = orden.getString("nombre");
                    dataCapasvs[conta][2] = orden.getString("archivo");
                    dataCapasvs[conta][3] = orden.getString("sound");
                    dataCapasvs[conta][4] = orden.getString("color");
                    dataCapasvs[conta][5] = orden.getString("font");
                    largocapas += 1;
                }
                conta += 1;
            } while (conta < 150 && gnull == false);
            loaded2 = true;
        } catch (Exception e) {
            e.printStackTrace();
            loaded2 = true;
            mensaje("Error DB layer");
        }


        cadena = vertexto[3];
        try {
            JSONObject obj = new JSONObject(cadena);
            int conta = 0;
            boolean gnull;
            do {
                gnull = obj.isNull("id" + String.valueOf(conta));
                if (gnull == false) {
                    JSONObject orden = obj.getJSONObject("id" + String.valueOf(conta));
                    // Background table read by fondosvs.
                    dataFondos[conta][0] = orden.getString("id");
                    dataFondos[conta][1] = orden.getString("nombre");
                    dataFondos[conta][2] = orden.getString("archivo");
                    largofondos += 1;
                }
                conta += 1;
            } while (conta < 150 && gnull == false);
            loaded3 = true;
        } catch (Exception e) {
            e.printStackTrace();
            loaded3 = true;
            mensaje("Error DB layer");
        }
    }

    /**
     * Loading-screen timer that runs every second on handlerLoad. While cont is below 3, it
     * advances the bar only on ticks where all four catalogues are parsed. At 3 it applies the
     * image styles; on the next tick it hides the screen and applies colours, font, sound and
     * switches without posting again. If the data is ready at once, the screen closes on the fifth
     * tick, about five seconds after onCreate.
     */
    private Runnable runloaded = new Runnable() {
        int cont = 0;

        public void run() {
            if (cont < 3) {
                handlerLoad.postDelayed(this, 1000);
                if (loaded0 == true && loaded1 == true && loaded2 == true && loaded3 == true) {
                    cont += 1;
                    progressBar.setProgress(cont);
                }
            } else if (cont == 3) {
                handlerLoad.postDelayed(this, 1000);
                cont += 1;
                progressBar.setProgress(cont);
                // Image styles are applied one tick before the loading screen is hidden; text
                // styles follow on the last tick.
                cambiofondo(estilomainfondo);
                cambiofondosvs(estilofondo1, 1);
                cambiofondosvs(estilofondo2, 2);
                cambioCapas(estilocapa);
                rayosvs(estilovs);
                // Mode 0 only restores the two saved character images and the saved names.
                asignarpersonaje(0, 0);

            } else {
                pantalladecarga.setVisibility(View.INVISIBLE);
                aplicarcolor(estilocolorcifra1, 1);
                aplicarcolor(estilocolorcifra2, 2);
                cambiofuente(estilocifra);
                // false skips the preview sound that the arrow taps play.
                cambiosonido(estilosonido, false);
                checkvsbar();
                checkname();
                checkdamage();
                // This branch does not post again, so the timer ends here.
                handlerLoad.removeCallbacks(runloaded);
            }
        }
    };

    /**
     * Rebuilds the layer list in the backgrounds panel with one text row per catalogue layer, each
     * 80 px tall. Each row's view id is its row index, so clickEstilo can map a tap back to
     * dataCapasvs.
     */
    public void llenarlistacapas() {
        contestilos.removeAllViews();
        for (int i = 0; i < largocapas; i++) {
            TextView textView = new TextView(getApplicationContext());
            contestilos.addView(textView);
            textView.setId(i);
            textView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
            textView.getLayoutParams().height = 80;
            textView.setText(dataCapasvs[i][1]);
            textView.setTextSize(18);
            textView.setTextColor(getResources().getColor(R.color.BLANCO));
            textView.setOnClickListener(clickEstilo);
        }
    }

    private View.OnClickListener clickEstilo = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            asignarEstilo(v.getId());
        }
    };

    /**
     * Applies a layer along with the sound, colour and font listed beside it in the catalogue.
     * Both players get the colour from column 4. Each value passes through the wrapping in its
     * target method, so a colour index of 14 wraps to 0. The entries must be numeric for
     * Integer.parseInt.
     */
    public void asignarEstilo(int id) {
        capasvs(id);
        int sonido1 = (Integer.parseInt(dataCapasvs[id][3]));
        // true plays the new theme's end sound as a preview.
        cambiosonido(sonido1, true);
        int color1 = Integer.parseInt(dataCapasvs[id][4]);
        cambiocolor(color1, 1);
        int color2 = Integer.parseInt(dataCapasvs[id][4]);
        cambiocolor(color2, 2);
        int fuente = Integer.parseInt(dataCapasvs[id][5]);
        cambiofuente(fuente);
    }


    /**
     * Character table and its row count, filled from the second catalogue line.
     */
    int largoPersonajes = 0;
    String[][] dataPersonajes = new String[150][10];

    /**
     * Opens the character picker for player num: the preview shows the player's current choice,
     * and the grid lists every catalogue character. In estilopersonaje, -3 (player 1) or -4
     * (player 2) mean a gallery image saved to file, -1 or -2 the built-in drawable, and 0 or more
     * a catalogue row loaded by Glide with the built-in image as placeholder.
     */
    public void llenarlistapersonajes(int num) {
        selectPerson = num;
        if (num == 1) {
            if (estilopersonaje1 == -3) {
                String id_imagen = "personaje1";
                titulopersonaje.setText(autoCompleteDuelist1.getText().toString());
                leerimagen(id_imagen);
            } else if (estilopersonaje1 == -1) {
                titulopersonaje.setText(autoCompleteDuelist1.getText().toString());
                imgpersonaje.setImageResource(R.drawable.personaje1);
            } else {
                String archivo = dataPersonajes[estilopersonaje1][2];
                titulopersonaje.setText(autoCompleteDuelist1.getText().toString());
                Glide.with(this).load("https://lpcounter.example/others/imgpersonajes/" + archivo).
                        placeholder(R.drawable.personaje1).into(imgpersonaje);
            }
        } else if (num == 2) {
            if (estilopersonaje2 == -4) {
                String id_imagen = "personaje2";
                titulopersonaje.setText(autoCompleteDuelist2.getText().toString());
                leerimagen(id_imagen);
            } else if (estilopersonaje2 == -2) {
                titulopersonaje.setText(autoCompleteDuelist2.getText().toString());
                imgpersonaje.setImageResource(R.drawable.personaje2);
            } else {
                String archivo = dataPersonajes[estilopersonaje2][2];
                titulopersonaje.setText(autoCompleteDuelist2.getText().toString());
                Glide.with(this).load("https://lpcounter.example/others/imgpersonajes/" + archivo).
                        placeholder(R.drawable.personaje2).into(imgpersonaje);
            }
        }

        // The grid is built from the last row of five down to the first, and each row from column
        // 4 down to 0, so the highest index shows first. With 12 characters, ultimaFila is 2, and
        // the rows shown hold 11 and 10, then 9 to 5, then 4 to 0. When the count is a multiple of
        // five, the first row added holds no images.
        contpersonajes.removeAllViews();
        int ultimaFila = 0, fila = 0, columna = 1;
        ultimaFila = (largoPersonajes / 5);
        fila = ultimaFila;
        int pocicion = 0;
        for (fila = ultimaFila; fila >= 0; fila--) {
            LinearLayout filaLayout = new LinearLayout(getApplicationContext());
            contpersonajes.addView(filaLayout);
            filaLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams filaLayoutParams = (LinearLayout.LayoutParams) filaLayout.getLayoutParams();
            filaLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            filaLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            filaLayoutParams.setMargins(15, 15, 15, 15);

            for (columna = 4; columna >= 0; columna--) {
                pocicion = ((fila * 5) + columna);
                if (pocicion < largoPersonajes) {
                    String archivo = dataPersonajes[pocicion][2];
                    if (pocicion >= 0) {
                        ImageView imageview = new ImageView(getApplicationContext());
                        filaLayout.addView(imageview);
                        // The view id is the catalogue index, which clickpersonaje passes to
                        // asignarpersonaje together with selectPerson. Thumbnails are 150 by 105
                        // px.
                        imageview.setId(pocicion);
                        imageview.getLayoutParams().width = 150;
                        imageview.getLayoutParams().height = 105;
                        Glide.with(getApplicationContext()).load("https://lpcounter.example/others/imgpersonajes/" + archivo).into(imageview);
                        imageview.setOnClickListener(clickpersonaje);
                    }
                }
            }
        }
    }

    private View.OnClickListener clickpersonaje = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            asignarpersonaje(v.getId(), selectPerson);
        }
    };

    /**
     * num 0 restores both players from storage at startup. num 1 or 2 takes catalogue row id for
     * that player: the row's name becomes the player name and picker title, the image is
     * downloaded, resized and saved to the player's file, and the style index records id. The next
     * start reads that saved file.
     */
    public void asignarpersonaje(int id, int num) {
        String id_imagen, archivo, url;
        switch (num) {
            case 0://inicio principal
                leerimagen("personaje1");
                autoCompleteDuelist1.setText(nameplayer1);
                leerimagen("personaje2");
                autoCompleteDuelist2.setText(nameplayer2);
                break;
            case 1://click en imagen
                id_imagen = "personaje1";
                archivo = dataPersonajes[id][2];
                titulopersonaje.setText(dataPersonajes[id][1]);
                autoCompleteDuelist1.setText(dataPersonajes[id][1]);
                nameplayer1 = dataPersonajes[id][1];
                url = "https://lpcounter.example/others/imgpersonajes/" + archivo;
                dowloadImage(id_imagen, url, "personajes");
                estilopersonaje1 = id;
                break;
            case 2:
                id_imagen = "personaje2";
                archivo = dataPersonajes[id][2];
                titulopersonaje.setText(dataPersonajes[id][1]);
                autoCompleteDuelist2.setText(dataPersonajes[id][1]);
                nameplayer2 = dataPersonajes[id][1];
                url = "https://lpcounter.example/others/imgpersonajes/" + archivo;
                dowloadImage(id_imagen, url, "personajes");
                estilopersonaje2 = id;
                break;
        }
    }

    /**
     * Records which kind of image is wanted and opens the system picker for any image type. The
     * choice comes back through onActivityResult with SELECT_BACKGROUND.
     */
    public void busquedaImage(String select) {
        imageSelect = select;
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, SELECT_BACKGROUND);
    }

    /**
     * Scales the bitmap to exactly newWidth by newHeigth with separate x and y factors, so the
     * aspect ratio is not kept. For 680×542 to 340×271 both factors are 0.5; for 1000×1000 to
     * 340×271 they are 0.34 and 0.271. The false argument turns off filtering.
     */
    public Bitmap redimensionarImagenMaximo(Bitmap mBitmap, float newWidth, float newHeigth) {
        //Redimensionamos
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeigth / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, false);
    }

    /**
     * Takes the picked image and resizes it for its kind: 340×271 for characters, 640×770 for
     * backgrounds. It is stored as PNG through byteArray and guardarimagen, and the style is
     * marked as a saved custom image: -3 or -4 for the characters, -2 for either background. A
     * cancelled pick is stopped by the RESULT_OK check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_BACKGROUND) {
            if (resultCode == RESULT_OK) {
                try {
                    final Uri imageUri = data.getData();
                    final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                    final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    // Content that is not an image decodes to null and is not taken.
                    if (selectedImage == null) return;
                    // Any imageSelect other than the two names keeps the character size, and the
                    // second switch then saves nothing.
                    int dx = 340, dy = 271;
                    switch (imageSelect) {
                        case "personajes":
                            dx = 340;
                            dy = 271;
                            break;
                        case "fondos":
                            dx = 640;
                            dy = 770;
                            break;
                    }

                    Bitmap newBitmap = redimensionarImagenMaximo(selectedImage, dx, dy);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect.
                    newBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byteArray = stream.toByteArray();

                    switch (imageSelect) {
                        case "personajes":
                            // With selectPerson 0, meaning no picker was opened, nothing is saved.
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
                        case "fondos":
                            switch (selectPerson) {
                                case 1:
                                    guardarimagen("fondo1");
                                    estilofondo1 = -2;

                                    break;
                                case 2:
                                    guardarimagen("fondo2");
                                    estilofondo2 = -2;

                                    break;
                            }
                            break;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetches the URL as a bitmap with Glide. When the bitmap arrives, it is resized by kind
     * (characters 340×271, backgrounds and layers 640×770), encoded as PNG into the shared
     * byteArray and saved under id_imagen, which also displays it. Encoding and saving run in the
     * same main-thread callback, so two downloads started together, as in capasvs, each save their
     * own bytes. A failed load never reaches onResourceReady, so the old file and image stay.
     */
    public void dowloadImage(String id_imagen, String url, String select) {


        try {
            Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Redimensiona el bitmap descargado y lo guarda en memoria


                    int dx = 340, dy = 271;
                    switch (select) {
                        case "personajes":
                            dx = 340;
                            dy = 271;
                            break;
                        case "fondos":
                            dx = 640;
                            dy = 770;
                            break;
                        case "capas":
                            dx = 640;
                            dy = 770;
                            break;
                    }

                    Bitmap bitmap = redimensionarImagenMaximo(resource, dx, dy);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byteArray = stream.toByteArray();
                    guardarimagen(id_imagen);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Este es un metodo llamado cuando se borra la imagen
                    // Como no se necesita por el momento queda vacio
                }
            });
        } catch (Exception e) {
            mensaje("Oops!");
        }
    }

    /**
     * Writes byteArray to the private file for id_imagen, replacing any earlier file, then reloads
     * it through leerimagen so the screen shows exactly what was saved. Callers must fill
     * byteArray first.
     */
    public void guardarimagen(String id_imagen) {
        String datatxt = "";
        switch (id_imagen) {
            case "fondo1":
                datatxt = namememoryfondo1;
                break;
            case "fondo2":
                datatxt = namememoryfondo2;
                break;
            case "personaje1":
                datatxt = namememoryper1;
                break;
            case "personaje2":
                datatxt = namememoryper2;
                break;
            case "capa1":
                datatxt = namememorycapa1;
                break;
            case "capa2":
                datatxt = namememorycapa2;
                break;
        }
        try {
            FileOutputStream stream = getApplicationContext().openFileOutput(datatxt, Context.MODE_PRIVATE);
            stream.write(byteArray);
            stream.close();
            leerimagen(id_imagen);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the saved file for id_imagen and shows it; character images go to both the on-screen
     * slot and the picker preview. If the file cannot be opened, for example before anything was
     * saved, each slot falls back: backgrounds to transparent, layers to the default layer
     * drawable, characters to their built-in image.
     */
    public void leerimagen(String id_imagen) {
        String datatxt = "";
        switch (id_imagen) {
            case "fondo1":
                datatxt = namememoryfondo1;
                break;
            case "fondo2":
                datatxt = namememoryfondo2;
                break;
            case "personaje1":
                datatxt = namememoryper1;
                break;
            case "personaje2":
                datatxt = namememoryper2;
                break;
            case "capa1":
                datatxt = namememorycapa1;
                break;
            case "capa2":
                datatxt = namememorycapa2;
                break;
        }
        try {
            FileInputStream fis = new FileInputStream(getApplicationContext().getFilesDir().getPath() + "/" + datatxt);
            Bitmap newBitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            BitmapDrawable drawable = new BitmapDrawable(getResources(), newBitmap);
            switch (id_imagen) {
                case "fondo1":
                    rLfondo1.setImageDrawable(drawable);
                    break;
                case "fondo2":
                    rLfondo2.setImageDrawable(drawable);
                    break;
                case "personaje1":
                    personaje1.setImageDrawable(drawable);
                    imgpersonaje.setImageDrawable(drawable);
                    break;
                case "personaje2":
                    personaje2.setImageDrawable(drawable);
                    imgpersonaje.setImageDrawable(drawable);
                    break;
                case "capa1":
                    rLCapa1.setImageDrawable(drawable);
                    break;
                case "capa2":
                    rLCapa2.setImageDrawable(drawable);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            switch (id_imagen) {
                case "fondo1":
                    rLfondo1.setImageResource(android.R.color.transparent);
                    break;
                case "fondo2":
                    rLfondo2.setImageResource(android.R.color.transparent);
                    break;
                case "capa1":
                    rLCapa1.setImageResource(R.drawable.capalpcounter);
                    break;
                case "capa2":
                    rLCapa2.setImageResource(R.drawable.capalpcounter);
                    break;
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
     * Steps the main background through three choices, wrapping from below 0 to 2 and from above 2
     * to 0 so the arrows cycle. estilomainfondo is not part of the saved styles JSON, so each
     * start begins from its initial value 1.
     */
    public void cambiofondo(int num) {
        if (num < 0) {
            num = 2;//ultima opcion de botones
        } else if (num > 2) {
            num = 0;//primera opcion desde el inicio botones
        }
        estilomainfondo = num;
        switch (num) {
            case 0:

                activity_basicvs.setBackgroundColor(getResources().getColor(R.color.NEGRO));
                textfondo1.setText("Transparent");
                break;
            case 1:

                activity_basicvs.setBackgroundResource(R.drawable.fondo001);
                textfondo1.setText("Principal");
                break;
            case 2:

                activity_basicvs.setBackgroundResource(R.drawable.fondo);
                textfondo1.setText("Lp Counter");
                break;
        }
    }

    /**
     * Syncs the switch and both name boxes with onname; any value other than 1 counts as off.
     * checkdamage and checkvsbar below follow the same rule.
     */
    public void checkname() {
        if (onname == 1) {
            switchname.setChecked(true);
            contName1.setVisibility(View.VISIBLE);
            contName2.setVisibility(View.VISIBLE);
        } else {
            switchname.setChecked(false);
            contName1.setVisibility(View.INVISIBLE);
            contName2.setVisibility(View.INVISIBLE);
        }
    }

    public void checkdamage() {
        if (ondamage == 1) {
            damage.setChecked(true);
        } else {
            damage.setChecked(false);
        }
    }

    public void checkvsbar() {
        if (onvs == 1) {
            switchvsbar.setChecked(true);
            imagevs.setVisibility(View.VISIBLE);
        } else {
            switchvsbar.setChecked(false);
            imagevs.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * vs bar indexes wrap between 0 and largoBarravs - 1 (0 when the catalogue is empty). An empty
     * file name leaves only the base URL, so no image is loaded.
     */
    public void rayosvs(int num) {
        String archivo, url;

        if (num < 0) {
            num = Math.max(largoBarravs - 1, 0);//ultima opcion de botones
        } else if (num > (largoBarravs - 1)) {
            num = 0;//primera opcion desde el inicio botones
        }
        textvsbar.setText(dataBarravs[num][1]);

        estilovs = num;

        archivo = dataBarravs[num][2];
        url = "https://lpcounter.example/others/imgvs/" + archivo;
        if (!url.equals("https://lpcounter.example/others/imgvs/")) {
            Glide.with(this).load(url).placeholder(R.drawable.rayovs4).into(imagevs);
        }
    }

    /**
     * Startup version of the layer choice. Any saved index except -1 shows the layer images saved
     * by earlier downloads, and leerimagen falls back to the default layer when none exist. The
     * catalogue is not consulted, so the label reads "Memory".
     */
    public void cambioCapas(int num) {
        if (num != -1){
            leerimagen("capa1");
            leerimagen("capa2");
            textcapa.setText("Memory");
        }else{
            textcapa.setText("Transparent");
            estilocapa = num;
            rLCapa1.setImageResource(android.R.color.transparent);
            rLCapa2.setImageResource(android.R.color.transparent);
        }
    }

    /**
     * Steps through layers, where -1 is transparent and 0 to largocapas - 1 are catalogue rows.
     * Below -1 wraps to the last row, and past the last row wraps to -1: with 3 layers, forward
     * from 2 gives -1 and back from -1 gives 2. A catalogue layer is downloaded twice, once into
     * each player's layer file and slot.
     */
    public void capasvs(int num) {
        String archivo, url;

        if (num < -1) {
            num = largocapas - 1;//ultima opcion de botones
        } else if (num > (largocapas - 1)) {
            num = -1;//primera opcion desde el inicio botones
        }
        if(num != -1) {
        textcapa.setText(dataCapasvs[num][1]);
        estilocapa = num;
        archivo = dataCapasvs[num][2];
        url = "https://lpcounter.example/others/imgcapas/" + archivo;
        if (!url.equals("https://lpcounter.example/others/imgcapas/")) {
            dowloadImage("capa1", url, "capas");
            dowloadImage("capa2", url, "capas");
        }
        }else{
            textcapa.setText("Transparent");
            estilocapa = num;
            rLCapa1.setImageResource(android.R.color.transparent);
            rLCapa2.setImageResource(android.R.color.transparent);
        }
    }

    /**
     * Startup version: any value except -1 reads the saved fondo image for the player given by
     * jugador.
     */
    public void cambiofondosvs(int num, int jugador) {//Tipo de fondo Imagen
        if (num == -1) {

            if (jugador == 1) estilofondo1 = num; else estilofondo2 = num;
            textfondo2.setText("Transparent");
            (jugador == 1 ? rLfondo1 : rLfondo2).setImageResource(android.R.color.transparent);
        } else {
            switch (jugador) {
                case 1:
                    leerimagen("fondo1");
                    break;
                case 2:
                    leerimagen("fondo2");
                    break;
            }
            textfondo2.setText("Memory");
        }
    }

    /**
     * Background counterpart of capasvs, with the same range from -1 to largofondos - 1. Both
     * players share one index, so estilofondo1 and estilofondo2 are set together and the image is
     * saved into both files.
     */
    public void fondosvs(int num) {
        String archivo, url;

        if (num < -1) {
            num = largofondos - 1;//ultima opcion de botones
        } else if (num > (largofondos - 1)) {
            num = -1;//primera opcion desde el inicio botones
        }
        if (num != -1) {
            textfondo2.setText(dataFondos[num][1]);
            estilofondo1 = num;
            estilofondo2 = num;
            archivo = dataFondos[num][2];
            url = "https://lpcounter.example/others/imgfondos/" + archivo;
            if (!url.equals("https://lpcounter.example/others/imgfondos/")) {
                dowloadImage("fondo1", url, "fondos");
                dowloadImage("fondo2", url, "fondos");
            }
        } else {
            if (num == -1) {
                estilofondo1 = num;
                estilofondo2 = num;
                textfondo2.setText("Transparent");
                rLfondo1.setImageResource(android.R.color.transparent);
                rLfondo2.setImageResource(android.R.color.transparent);
            }
        }
    }

    /**
     * Stores the current display width and height in pixels and the density in dpi for the touch
     * band math.
     */
    public void leerdimensiones() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        firstTouchAncho = dm.widthPixels;
        firstTouchAlto = dm.heightPixels;
        densidadXY = dm.densityDpi;

    }

    /**
     * Returns the edge of slice banda (counted from 1) when maxXY is split into entre equal
     * parts: extremo 1 is the start and extremo 2 is the end. For maxXY 1000 and entre 5, banda 2
     * gives 200 to 400. A result of 0 becomes 1, so the first slice starts at 1 px.
     */
    public float rangoxy(int banda, int extremo, int entre, float maxXY) {
        float retorno = 0;
        switch (extremo) {
            case 1:
                retorno = (maxXY / entre) * (banda - 1);
                break;
            case 2:
                retorno = (maxXY / entre) * banda;
                break;
        }
        if (retorno == 0) {
            retorno = 1;
        }
        return retorno;
    }

    /**
     * Like rangoxy, but maxXY is in dp and is first converted to pixels with densityDpi / 160. At
     * 480 dpi the factor is 3, so 300 dp becomes 900 px; split into 5 parts, band 2 runs from 180
     * to 360 px. A result of 0 becomes 1.
     */
    public float rangoDen(int banda, int extremo, int entre, float maxXY) {
        float retorno = 0;
        float factorD = (densidadXY / 160.0f);
        float newXY = (maxXY * factorD);
        switch (extremo) {
            case 1:
                retorno = (newXY / entre) * (banda - 1);
                break;
            case 2:
                retorno = (newXY / entre) * banda;
                break;
        }
        if (retorno == 0) {
            retorno = 1;
        }
        return retorno;
    }


    /**
     * One flag per catalogue line. leerLink sets each on success or failure, onCreate clears them,
     * and runloaded waits for all four.
     */
    public static boolean loaded0 = false, loaded1 = false, loaded2 = false, loaded3 = false;

    /**
     * Replaces the file's contents with the given text; errors are only printed.
     */
    public void guardardb(String namememory, String memoriaJson) { //funcion para guardar
        try {
            OutputStreamWriter osw = new OutputStreamWriter(openFileOutput(namememory, Context.MODE_PRIVATE));
            osw.write(memoriaJson);
            osw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first line of the settings file into memoriaConfig and parses its general object.
     * If the file cannot be read, the default passed in is written to the file and parsed instead.
     * If parsing fails, every general setting takes its built-in default and a toast is shown.
     * Values are read with getString and parsed, so both 3 and "3" are accepted.
     */
    public void leerdb(String namememory, String memoriadata) { //funcion para leer y asignar
        try {
            BufferedReader bfr = new BufferedReader(new InputStreamReader(openFileInput(namememory)));
            memoriaConfig = bfr.readLine();
            bfr.close();
            memoriadata = memoriaConfig;
        } catch (Exception e) {
            e.printStackTrace();
            guardardb("config.txt", memoriadata);
        }
        try {
            JSONObject obj = new JSONObject(memoriadata); // memoria
            JSONObject orden = obj.getJSONObject("general"); // llave de variable de memoria
            velocidad = Integer.parseInt(orden.getString("velocidad"));
            reseteo = Integer.parseInt(orden.getString("reseteo"));
            apariencia = Integer.parseInt(orden.getString("apariencia"));
            opback = Integer.parseInt(orden.getString("opback"));
            opteclado = Integer.parseInt(orden.getString("opteclado"));
            moneda = Integer.parseInt(orden.getString("moneda"));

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
     * Same read, default and parse sequence for the player object. Only the lives and names are
     * read; the image fields are ignored.
     */
    public void leerdbplayer(String namememory, String memoriadata) { //funcion para leer y asignar
        try {
            BufferedReader bfr = new BufferedReader(new InputStreamReader(openFileInput(namememory)));
            memoriaplayer = bfr.readLine();
            bfr.close();
            memoriadata = memoriaplayer;
        } catch (Exception e) {
            e.printStackTrace();
            guardardb(namememoryplayer, memoriadata);
        }
        try {
            JSONObject obj = new JSONObject(memoriadata); // memoria
            JSONObject orden = obj.getJSONObject("player"); // llave de variable de memoria
            lpnum_1 = Integer.parseInt(orden.getString("life1"));
            lpnum_2 = Integer.parseInt(orden.getString("life2"));
            nameplayer1 = orden.getString("nameplayer1");
            nameplayer2 = orden.getString("nameplayer2");
        } catch (Exception e) {
            e.printStackTrace();
            lpnum_1 = 8000;
            lpnum_2 = 8000;
            nameplayer1 = "Duelist 1";
            nameplayer2 = "Duelist 2";
            mensaje("Error DB player");
        }
    }

    public void guardardbestilos(String namememory, String memoriaJson) { //funcion para guardar
        try {
            OutputStreamWriter osw = new OutputStreamWriter(openFileOutput(namememory, Context.MODE_PRIVATE));
            osw.write(memoriaJson);
            osw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sequence for the estilos object. A missing key or a bad number resets all styles at
     * once, not just the broken field.
     */
    public void leerdbestilos(String namememory, String memoriadata) { //funcion para leer y asignar
        try {
            BufferedReader bfr = new BufferedReader(new InputStreamReader(openFileInput(namememory)));
            memoriaestilo = bfr.readLine();
            bfr.close();
            memoriadata = memoriaestilo;
        } catch (Exception e) {
            e.printStackTrace();
            guardardbestilos(namememorystilos, memoriadata);
        }
        try {
            JSONObject obj = new JSONObject(memoriadata); // memoria
            JSONObject orden = obj.getJSONObject("estilos"); // llave de variable de memoria
            estilocifra = Integer.parseInt(orden.getString("cifra"));
            estilovs = Integer.parseInt(orden.getString("versus"));
            onvs = Integer.parseInt(orden.getString("onvs"));
            onname = Integer.parseInt(orden.getString("onname"));
            ondamage = Integer.parseInt(orden.getString("ondamage"));
            estilocolorcifra1 = orden.getString("colorcifra1");
            estilocolorcifra2 = orden.getString("colorcifra2");
            estilopersonaje1 = Integer.parseInt(orden.getString("personaje1"));
            estilopersonaje2 = Integer.parseInt(orden.getString("personaje2"));
            estilofondo1 = Integer.parseInt(orden.getString("fondo1"));
            estilofondo2 = Integer.parseInt(orden.getString("fondo2"));
            estilocapa = Integer.parseInt(orden.getString("capa"));
            estilosonido = Integer.parseInt(orden.getString("sonido"));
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
     * Shows the text in a short toast, used for error messages and the surrender prompt.
     */
    public void mensaje(String texto) {
        Toast toast1 = Toast.makeText(this, texto, Toast.LENGTH_SHORT);
        toast1.show();
    }

    //Estilos TEXTVIW de Cifras
    public void cambiofuente(int num) {
        if (num < 1) {
            num = 8;
        } else if (num > 8) {
            num = 1;
        }
        estilocifra = num;
        switch (estilocifra) {
            case 1:
                textLp1.setTypeface(digital_7);
                autoCompleteDuelist1.setTypeface(digital_7);
                textfont.setTypeface(digital_7);
                textLp2.setTypeface(digital_7);
                autoCompleteDuelist2.setTypeface(digital_7);

                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 105);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 105);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);

                break;

            case 2:
                textLp1.setTypeface(fontarcv);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontarcv);
                textLp2.setTypeface(fontarcv);
                autoCompleteDuelist2.setTypeface(toxigenesis);

                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

                break;

            case 3:
                textLp1.setTypeface(fontarcv2);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontarcv2);
                textLp2.setTypeface(fontarcv2);
                autoCompleteDuelist2.setTypeface(toxigenesis);

                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 55);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 55);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

                break;
            case 4:
                textLp1.setTypeface(fontblanco);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontblanco);
                textLp2.setTypeface(fontblanco);
                autoCompleteDuelist2.setTypeface(toxigenesis);

                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 70);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 70);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

                break;

            case 5:
                textLp1.setTypeface(fontbrillante);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontbrillante);
                textLp2.setTypeface(fontbrillante);
                autoCompleteDuelist2.setTypeface(toxigenesis);

                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

                break;

            case 6:
                textLp1.setTypeface(fontdigital);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontdigital);
                textLp2.setTypeface(fontdigital);
                autoCompleteDuelist2.setTypeface(toxigenesis);

                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 65);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 65);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

                break;
            case 7:
                textLp1.setTypeface(fontvrainsb);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontvrainsb);
                textLp2.setTypeface(fontvrainsb);
                autoCompleteDuelist2.setTypeface(toxigenesis);

                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 65);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 65);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

                break;
            case 8:
                textLp1.setTypeface(fontyugioh);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontyugioh);
                textLp2.setTypeface(fontyugioh);
                autoCompleteDuelist2.setTypeface(toxigenesis);

                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 65);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 65);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);

                break;


        }
    }

    //Estilos TEXTVIW de Color
    public void cambiocolor(int num, int jugador) {
        if (num < 0) {
            num = 12;
        } else if (num > 12) {
            num = 0;
        }
        String valor = "ffffff";

        switch (num) {
            case 0:
                valor="ffffff";

                break;
            case 1:
                valor="00ff6c";
                break;

            case 2:
                valor="00f6ff";

                break;
            case 3:
                valor="018786";

                break;
            case 4:
                valor="0F3EE8";

                break;
            case 5:
                valor="3fa5fd";

                break;
            case 6:
                valor="bb86fc";

                break;
            case 7:
                valor="C733C9";

                break;
            case 8:
                valor="E13157";

                break;

            case 9:
                valor="FF5900";

                break;

            case 10:
                valor="FB9047";

                break;

            case 11:
                valor="f7fc02";

                break;

            case 12:
                valor="FFF656";

                break;

        }
        aplicarcolor(valor, jugador);
    }

    /**
     * Inverse of cambiocolor's table, matched case-sensitively. Any string not in the table,
     * including the same colour in other letter case, gives 0.
     */
    public int colorid(String idcolor) {
        switch (idcolor) {
            case "ffffff":
                return 0;

            case "00ff6c":
                return 1;

            case "00f6ff":
                return 2;

            case "018786":
                return 3;

            case "0F3EE8":
                return 4;

            case "3fa5fd":
                return 5;

            case "bb86fc":
                return 6;

            case "C733C9":
                return 7;

            case "E13157":
                return 8;

            case "FF5900":
                return 9;

            case "FB9047":
                return 10;

            case "f7fc02":
                return 11;

            case "FFF656":
                return 12;

        }
        return 0;
    }

    /**
     * Stores the hex string for the player and colours that player's life, name and preview label.
     * Color.parseColor needs six or eight hex digits after the '#'.
     */
    public void aplicarcolor(String cadena, int jugador) {
        switch (jugador) {
            case 1:
                estilocolorcifra1 = cadena;
                textLp1.setTextColor(Color.parseColor("#" + estilocolorcifra1));
                autoCompleteDuelist1.setTextColor(Color.parseColor("#" + estilocolorcifra1));
                textcolor1.setTextColor(Color.parseColor("#" + estilocolorcifra1));
                opcolor1 = colorid(estilocolorcifra1);
                break;
            case 2:
                estilocolorcifra2 = cadena;
                textLp2.setTextColor(Color.parseColor("#" + estilocolorcifra2));
                autoCompleteDuelist2.setTextColor(Color.parseColor("#" + estilocolorcifra2));
                textcolor2.setTextColor(Color.parseColor("#" + estilocolorcifra2));
                opcolor2 = colorid(estilocolorcifra2);
                break;
        }
    }

    //Estilos TEXTVIW de Sonido
    public void cambiosonido(int num, boolean start) {
        estilosonido = num;
        if (estilosonido <= 0) {
            estilosonido = 8;
        } else if (estilosonido > 8) {
            estilosonido = 0;
        }
        num = estilosonido;
        String valor = "Sound Clasic";
        switch (num) {
            case 1://Sound YUGIOH
                valor = "Sound Clasic";
                break;

            case 2://Sound GX
                valor = "Sound GX";
                break;

            case 3://Sound 5DS
                valor = "Sound 5D's";
                break;

            case 4://Sound ZEXAL

                valor = "Sound ZEXAL";
                break;

            case 5://Sound ARCV

                valor = "Sound Arc-V";
                break;

            case 6://Sound VRAINS

                valor = "Sound VRAINS";
                break;

            case 7://Sound DSD

                valor = "Sound DSD";
                break;

            case 8://Sound SEVENS

                valor = "Sound SEVENS";
                break;


            default:
                estilosonido = 1;
                break;

        }
        textsf.setText(valor);
        if(start) {
            estilolpend();
        }
    }

    /**
     * Plays the current theme's end clip on lpend; themes outside 1 to 8 play nothing. The methods
     * below follow the same switch for their own clips.
     */
    public void estilolpend() {
        switch (estilosonido) {
            case 1://Sound YUGIOH
                lpend.play(lpendygo, 1, 1, 1, 0, 1);
                break;

            case 2://Sound GX
                lpend.play(lpendgx, 1, 1, 1, 0, 1);
                break;

            case 3://Sound 5DS
                lpend.play(lpend5ds, 1, 1, 1, 0, 1);
                break;

            case 4://Sound ZEXAL
                lpend.play(lpendzexal, 1, 1, 1, 0, 1);
                break;

            case 5://Sound ARCV
                lpend.play(lpendarcv, 1, 1, 1, 0, 1);
                break;

            case 6://Sound VRAINS
                lpend.play(lpendvrains, 1, 1, 1, 0, 1);
                break;

            case 7://Sound DSD
                lpend.play(lpenddsd, 1, 1, 1, 0, 1);
                break;

            case 8://Sound SEVENS
                lpend.play(lpendsevens, 1, 1, 1, 0, 1);
                break;
        }
    }

    /**
     * Clip played when the calculator is closed.
     */
    public void estilolifeon() {
        switch (estilosonido) {
            case 1://Sound YUGIOH
                lifeon.play(lifeonygo, 1, 1, 1, 0, 1);
                break;

            case 2://Sound GX
                lifeon.play(lifeongx, 1, 1, 1, 0, 1);
                break;

            case 3://Sound 5DS
                lifeon.play(lifeon5ds, 1, 1, 1, 0, 1);
                break;

            case 4://Sound ZEXAL
                lifeon.play(lifeonzexal, 1, 1, 1, 0, 1);
                break;

            case 5://Sound ARCV
                lifeon.play(lifeonarcv, 1, 1, 1, 0, 1);
                break;

            case 6://Sound VRAINS
                lifeon.play(lifeonvrains, 1, 1, 1, 0, 1);
                break;

            case 7://Sound DSD
                lifeon.play(lifeondsd, 1, 1, 1, 0, 1);
                break;

            case 8://Sound SEVENS
                lifeon.play(lifeonsevens, 1, 1, 1, 0, 1);
                break;
        }
    }

    /**
     * Counting clip, started when an animated life change begins.
     */
    public void estilolpsound() {
        switch (estilosonido) {
            case 1://Sound YUGIOH
                lpsound.play(lpsoundygo, 1, 1, 1, 0, 1);
                break;

            case 2://Sound GX
                lpsound.play(lpsoundgx, 1, 1, 1, 0, 1);
                break;

            case 3://Sound 5DS
                lpsound.play(lpsound5ds, 1, 1, 1, 0, 1);
                break;

            case 4://Sound ZEXAL
                lpsound.play(lpsoundzexal, 1, 1, 1, 0, 1);
                break;

            case 5://Sound ARCV
                lpsound.play(lpsoundarcv, 1, 1, 1, 0, 1);
                break;

            case 6://Sound VRAINS
                lpsound.play(lpsoundvrains, 1, 1, 1, 0, 1);
                break;

            case 7://Sound DSD
                lpsound.play(lpsounddsd, 1, 1, 1, 0, 1);
                break;

            case 8://Sound SEVENS
                lpsound.play(lpsoundsevens, 1, 1, 1, 0, 1);
                break;
        }
    }

    /**
     * lpsound holds a single stream. Each case starts a stream there and stops that stream at
     * once, which ends the counting clip that was running.
     */
    public void estilostoplpsound() {
        switch (estilosonido) {
            case 1://Sound YUGIOH
                lpsound.stop(lpsound.play(lpsoundygo, 1, 1, 1, 0, 1));
                break;

            case 2://Sound GX
                lpsound.stop(lpsound.play(lpsoundgx, 1, 1, 1, 0, 1));
                break;

            case 3://Sound 5DS
                lpsound.stop(lpsound.play(lpsound5ds, 1, 1, 1, 0, 1));
                break;

            case 4://Sound ZEXAL
                lpsound.stop(lpsound.play(lpsoundzexal, 1, 1, 1, 0, 1));
                break;

            case 5://Sound ARCV
                lpsound.stop(lpsound.play(lpsoundarcv, 1, 1, 1, 0, 1));
                break;

            case 6://Sound VRAINS
                lpsound.stop(lpsound.play(lpsoundvrains, 1, 1, 1, 0, 1));
                break;

            case 7://Sound DSD
                lpsound.stop(lpsound.play(lpsounddsd, 1, 1, 1, 0, 1));
                break;

            case 8://Sound SEVENS
                lpsound.stop(lpsound.play(lpsoundsevens, 1, 1, 1, 0, 1));
                break;
        }
    }

    /**
     * Clip played when a life ends at 0.
     */
    public void estilovidacero() {
        switch (estilosonido) {
            case 1://Sound YUGIOH
                vidacero.play(vidaceroygo, 1, 1, 1, 0, 1);
                break;

            case 2://Sound GX
                vidacero.play(vidacerogx, 1, 1, 1, 0, 1);
                break;

            case 3://Sound 5DS
                vidacero.play(vidacero5ds, 1, 1, 1, 0, 1);
                break;

            case 4://Sound ZEXAL
                vidacero.play(vidacerozexal, 1, 1, 1, 0, 1);
                break;

            case 5://Sound ARCV
                vidacero.play(vidaceroarcv, 1, 1, 1, 0, 1);
                break;

            case 6://Sound VRAINS
                vidacero.play(vidacerovrains, 1, 1, 1, 0, 1);
                break;

            case 7://Sound DSD
                vidacero.play(vidacerodsd, 1, 1, 1, 0, 1);
                break;

            case 8://Sound SEVENS
                vidacero.play(vidacerosevens, 1, 1, 1, 0, 1);
                break;
        }
    }

    /**
     * Dispatches every click by view id. The arrow pairs pass a pre-decremented or pre-incremented
     * field to the matching method, which wraps the value and writes it back, so each field stays
     * in its range.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Botones de ventana de opciones  de boton ruleta izquierda
            case R.id.closebanner:
                publi();
                break;
            case R.id.resetvalues:
                // Writes the default styles straight to the styles file and starts MainActivity.
                // sabeMemories is not called here, so the current styles do not overwrite the
                // defaults.
                memoriaestilo = "{\"estilos\" :{\"cifra\": 1,\"versus\": 4,\"onvs\": 1,\"onname\": 1,\"ondamage\": 1,\"colorcifra1\": \"ffffff\",\"colorcifra2\": \"ffffff\",\"personaje1\": -1,\"personaje2\": -2,\"fondo1\": 1,\"fondo2\": 1,\"capa\": 0,\"sonido\": 6}}";
                guardardbestilos(namememorystilos, "{\"estilos\" :{\"cifra\": 1,\"versus\": 4,\"onvs\": 1,\"onname\": 1,\"ondamage\": 1,\"colorcifra1\": \"ffffff\",\"colorcifra2\": \"ffffff\",\"personaje1\": -1,\"personaje2\": -2,\"fondo1\": 1,\"fondo2\": 1,\"capa\": 0,\"sonido\": 6}}");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.reset:
                // Restarts both lives at reseteo, clears the typed amount, plays the end clip,
                // hides the options, shows the ad overlay and saves.
                lpnum_1 = reseteo;
                lpnum_2 = reseteo;
                textLp1.setText(String.valueOf(lpnum_1));
                textLp2.setText(String.valueOf(lpnum_2));
                num_1 = 0;
                tecladonum.setText(String.valueOf(0));
                estilolpend();
                rLayoutoptions.setVisibility(View.INVISIBLE);
                showBack();
                sabeMemories();
                break;


            case R.id.closeoptions:
                rLayoutoptions.setVisibility(View.INVISIBLE);
                sabeMemories();
                break;


            case R.id.switchvsbar:
                // isChecked already reflects the tap when the click listener runs.
                if (switchvsbar.isChecked()) {
                    //Mostrar imagenVS
                    imagevs.setVisibility(View.VISIBLE);
                    onvs = 1;

                } else {
                    //Ocultar imagenVS
                    imagevs.setVisibility(View.INVISIBLE);
                    onvs = 0;
                }
                break;

            case R.id.damage:
                if (damage.isChecked()) {
                    ondamage = 1;
                } else {
                    ondamage = 0;
                }
                break;

            case R.id.switchname:
                if (switchname.isChecked()) {
                    contName1.setVisibility(View.VISIBLE);
                    contName2.setVisibility(View.VISIBLE);
                    onname = 1;
                } else {
                    contName1.setVisibility(View.INVISIBLE);
                    contName2.setVisibility(View.INVISIBLE);
                    onname = 0;
                }
                break;

            case R.id.backvsbar:
                // Arrow buttons step the vs bar; rayosvs wraps the index using the catalogue size.
                rayosvs(--estilovs);
                break;

            case R.id.morevsbar:
                rayosvs(++estilovs);
                break;

            case R.id.backsf:
                cambiosonido(--estilosonido,true);
                break;

            case R.id.moresf:
                cambiosonido(++estilosonido,true);
                break;

            case R.id.backcolor1:
                cambiocolor(--opcolor1, 1);
                break;

            case R.id.morecolor1:
                cambiocolor(++opcolor1, 1);
                break;

            case R.id.backcapa:
                capasvs(--estilocapa);
                break;

            case R.id.morecapa:
                capasvs(++estilocapa);
                break;

            case R.id.backcolor2:
                cambiocolor(--opcolor2, 2);
                break;

            case R.id.morecolor2:
                cambiocolor(++opcolor2, 2);
                break;

            case R.id.backfont:
                cambiofuente(--estilocifra);
                break;

            case R.id.morefont:
                cambiofuente(++estilocifra);
                break;
            // fin de botones de ventana de opciones  de boton ruleta izquierda
            // Botones de ventana de Personaje  de boton ruleta izquierda

            case R.id.personaje1:
                // Opening the picker also sets selectPerson, which the grid taps and the gallery
                // button use.
                rLayoutpersonajes.setVisibility(View.VISIBLE);
                llenarlistapersonajes(1);
                break;

            case R.id.personaje2:
                rLayoutpersonajes.setVisibility(View.VISIBLE);
                llenarlistapersonajes(2);
                break;

            case R.id.buscar:
                // Uses the player of the last picker opened.
                busquedaImage("personajes");
                break;

            case R.id.buscarfondo1:
                // onActivityResult reads selectPerson to choose between fondo1 and fondo2.
                selectPerson = 1;
                busquedaImage("fondos");
                break;

            case R.id.buscarfondo2:
                selectPerson = 2;
                busquedaImage("fondos");
                break;

            case R.id.closepersonajes:
                rLayoutpersonajes.setVisibility(View.INVISIBLE);
                sabeMemories();
                break;

            case R.id.closefondos:
                rLayoutfondos.setVisibility(View.INVISIBLE);
                sabeMemories();
                break;
            // fin Botones de ventana de Personaje  de boton ruleta izquierda

            // Botones de ventana de FONDOS  de boton ruleta izquierda
            case R.id.rLfondo1:
                // Either background slot opens the same panel and fills its layer list.
                rLayoutfondos.setVisibility(View.VISIBLE);
                llenarlistacapas();
                break;

            case R.id.rLfondo2:
                rLayoutfondos.setVisibility(View.VISIBLE);
                llenarlistacapas();
                break;

            case R.id.backfondo1:
                cambiofondo(--estilomainfondo);
                break;

            case R.id.morefondo1:
                cambiofondo(++estilomainfondo);
                break;

            case R.id.backfondo2:
                // Both indexes move together, and fondosvs then sets both from the wrapped
                // estilofondo1. This evens out a pair that a gallery pick left different.
                estilofondo2--;
                fondosvs(--estilofondo1);
                break;

            case R.id.morefondo2:
                estilofondo2++;
                fondosvs(++estilofondo1);
                break;


            // fin Botones de ventana de FONDOS  de boton ruleta izquierda

            case R.id.cancelBack:
                estilolpend();
                rLayoutBack.setVisibility(View.INVISIBLE);
                break;

            case R.id.aplicaBack:
                backMain();
                break;


        }
    }

/////////////////Aladido para dar por perdida


    public void givenup1() {
        // Like the keypad, ignored while a count runs: the count's start, amount and step are shared.
        if (regresivo) return;
        // Two taps surrender. The first tap raises gu1 to 2 and shows a prompt; the second raises
        // it to 4 and subtracts the whole life, which ends at 0. A tap on the other life, or any
        // keypad or calculator tap, resets the count.
        gu1 += 2;
        if (gu1 > 2) {
            operacionlp(1, lpnum_1, -1, velocidad);
            // num_1 now holds the subtracted life, which the keypad shows.
            tecladonum.setText(String.valueOf(num_1));
            gu1 = 0;
        } else {
            mensaje("Touch for SURRENDER\nToca para RENDIRSE");
        }
    }

    public void givenup2() {
        // Same two-tap surrender for player 2.
        if (regresivo) return;
        gu2 += 2;
        if (gu2 > 2) {
            operacionlp(2, lpnum_2, -1, velocidad);
            tecladonum.setText(String.valueOf(num_1));
            gu2 = 0;
        } else {
            mensaje("Touch for SURRENDER\nToca para RENDIRSE");
        }
    }

    /**
     * The id switch at the top runs for every motion event the view receives. The life texts are
     * not clickable and this returns false, so they receive only the press: one tap calls givenup
     * once.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Al reconocer el toque para la numLp 1
        switch (view.getId()) {
            case R.id.textLp1:
                givenup1();
                // A tap on one life cancels a half-done surrender on the other.
                gu2 = 0;
                break;
            case R.id.textLp2:
                givenup2();
                gu1 = 0;
                break;
        }

        // Hit testing uses the press position stored on ACTION_DOWN. ACTION_UP only acts if the
        // finger moved no more than 10 px sideways and no count is running, so a swipe does
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Almacena la primera cordenadas donde toco
                firstTouchX = event.getX();
                firstTouchY = event.getY();
                // For up to four presses, compares the display width with the stored one. The
                // first difference rereads all dimensions and ends the checks; four equal readings
                // also end them.
                if (firstTouchVeri < 4) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    float xAux = dm.widthPixels;

                    if (xAux != firstTouchAncho) {
                        leerdimensiones();
                        firstTouchVeri = 4;
                    } else {
                        firstTouchVeri += 1;
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                float xAux = event.getX();
                // Coordinates from MotionEvent.getX and getY are relative to the touched view.
                if ((Math.abs(firstTouchX - xAux) <= 10) && (Math.abs(firstTouchX - xAux) >= 0) && regresivo == false) {
                    switch (view.getId()) {

                        // Calculator pad. Its height is taken as five sixths of the screen height
                        // and split into five rows, and its width is 300 dp split into five
                        // columns. Rows from the top: life shortcuts, operators, 7 8 9 0 clear, 4
                        // 5 6 00 backspace, 1 2 3 000 close.
                        case R.id.calcu:
                            /* Control de calcuval, abre, cierra, calcular y resetear para ejecutar */
                            firstTouchAuxi = (firstTouchAlto * 5) / 6;
                            //--------------------------------------------------------------------------------------------------------
                            if ((firstTouchY > rangoxy(1, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(1, 2, 5, firstTouchAuxi))) {
                                // Row 1 columns: set player 1 to the typed number, restore player
                                // 1 to its value when the calculator opened, swap the lives, set
                                // player 2, restore player 2. Setting needs num_1 of 0 or more and
                                // caps the life at 999999.
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300) && num_1 >= 0) {
                                    lpnum_1 = num_1;
                                    if (lpnum_1 >= 999999) {
                                        lpnum_1 = 999999;
                                    }

                                    textLp1.setText(String.valueOf(lpnum_1));
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    lpnum_1 = lpauxi1;
                                    textLp1.setText(String.valueOf(lpnum_1));

                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    //Intercambia los LP de ambos jugadores
                                    int AuxiLp1 = lpnum_1;
                                    int AuxiLp2 = lpnum_2;
                                    lpnum_2 = AuxiLp1;
                                    lpnum_1 = AuxiLp2;
                                    textLp1.setText(String.valueOf(AuxiLp2));
                                    textLp2.setText(String.valueOf(lpnum_2));
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300) && num_1 >= 0) {
                                    lpnum_2 = num_1;
                                    if (lpnum_2 >= 999999) {
                                        lpnum_2 = 999999;
                                    }
                                    textLp2.setText(String.valueOf(lpnum_2));
                                }
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    lpnum_2 = lpauxi2;
                                    textLp2.setText(String.valueOf(lpnum_2));

                                }
                            }
                            //-----------------------------------------------------------------------------------------------------
                            if (firstTouchY > rangoxy(2, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(2, 2, 5, firstTouchAuxi) && num_1 != 0) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    if(opmas) {
                                        punt += num_1;
                                    }if(opmenos) {
                                        punt -= num_1;
                                    }if(opmulti) {
                                        punt *= num_1;
                                    }if(opdivi) {
                                        // Integer division truncates, so 7 ÷ 2 gives 3; here a
                                        // divisor of 0 or less leaves punt unchanged.
                                        if(num_1>0) {
                                            punt /= num_1;
                                        }
                                    }
                                    if(opmas==false && opmenos==false && opmulti==false && opdivi==false){
                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));
                                        if(opresult==true) {
                                            punt = numauxi;
                                            calcuview.setText(String.valueOf(punt));
                                            opresult=false;
                                        }
                                    }
                                    cadena=calcuview.getText().toString()+"+";
                                    opmas=true;opmenos=false;opmulti=false;opdivi=false;
                                    num_1 = 0;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if(opmas) {
                                        punt += num_1;
                                    }if(opmenos) {
                                        punt -= num_1;
                                    }if(opmulti) {
                                        punt *= num_1;
                                    }if(opdivi) {
                                        if(num_1>0) {
                                            punt /= num_1;
                                        }
                                    }
                                    if(opmas==false && opmenos==false && opmulti==false && opdivi==false){
                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));
                                        if(opresult==true) {
                                            punt = numauxi;
                                            calcuview.setText(String.valueOf(punt));
                                            opresult=false;
                                        }
                                    }
                                    cadena=calcuview.getText().toString()+"-";
                                    opmas=false;opmenos=true;opmulti=false;opdivi=false;
                                    num_1 = 0;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if(opmas) {
                                        punt += num_1;
                                    }if(opmenos) {
                                        punt -= num_1;
                                    }if(opmulti) {
                                        punt *= num_1;
                                    }if(opdivi) {
                                        if(num_1>0) {
                                            punt /= num_1;
                                        }
                                    }
                                    if(opmas==false && opmenos==false && opmulti==false && opdivi==false){
                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));
                                        if(opresult==true) {
                                            punt = numauxi;
                                            calcuview.setText(String.valueOf(punt));
                                            opresult=false;
                                        }
                                    }
                                    // The brackets match how punt is built left to right rather
                                    // than by precedence: 2 + 3 x 4 gives 20.
                                    cadena="("+calcuview.getText().toString()+")x";
                                    opmas=false;opmenos=false;opmulti=true;opdivi=false;
                                    num_1 = 0;
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if(opmas) {
                                        punt += num_1;
                                    }if(opmenos) {
                                        punt -= num_1;
                                    }if(opmulti) {
                                        punt *= num_1;
                                    }if(opdivi) {
                                        if(num_1>0) {
                                            punt /= num_1;
                                        }
                                    }
                                    if(opmas==false && opmenos==false && opmulti==false && opdivi==false){
                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));
                                        if(opresult==true) {
                                            punt = numauxi;
                                            calcuview.setText(String.valueOf(punt));
                                            opresult=false;
                                        }
                                    }
                                    cadena="("+calcuview.getText().toString()+")\u00f7";
                                    opmas=false;opmenos=false;opmulti=false;opdivi=true;
                                    num_1 = 0;
                                }
                                // Column 5 is '='. It applies the pending operator, then puts the
                                // total into num_1 and numauxi so the keypad can use it as an
                                // amount.
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    if(opmas) {
                                        punt += num_1;
                                    }if(opmenos) {
                                        punt -= num_1;
                                    }if(opmulti) {
                                        punt *= num_1;
                                    }if(opdivi) {
                                        if(num_1!=0) {
                                            punt /= num_1;
                                        }
                                    }
                                    if(opmas==false && opmenos==false && opmulti==false && opdivi==false){
                                        punt = num_1;
                                    }
                                    // A second '=' in a row keeps num_1 and cadena and shows
                                    // numauxi again.
                                    if(opresult==false) {
                                        num_1 = punt;
                                        numauxi = num_1;
                                        cadena=calcuview.getText().toString()+"= ";
                                    }
                                    calcuview.setText(String.valueOf(numauxi));
                                    opmas=false;opmenos=false;opmulti=false;opdivi=false;
                                    opresult=true;
                                }
                            }
                            if (firstTouchY > rangoxy(3, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(3, 2, 5, firstTouchAuxi)) {
                                // Columns 1 to 3 type 7, 8 and 9. Each digit shifts the number one
                                // place left, so 12 then 7 gives 127.
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    // recalcu is set by each life change, so the first digit
                                    // afterwards starts a new number: after subtracting 1000,
                                    // pressing 5 gives 5, not 10005.
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 7;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 8;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 9;
                                }
                                // Appends one zero: 12 becomes 120.
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10;
                                }
                                // Clears the number, the expression, the total and every operator
                                // flag; the calculator stays open.
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = 0;
                                    calcuview.setText(" ");
                                    cadena="";
                                    punt=0;
                                    numauxi=0;
                                    opmas=false;opmenos=false;opmulti=false;opdivi=false;
                                    opresult=false;
                                }

                            }
                            if (firstTouchY > rangoxy(4, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(4, 2, 5, firstTouchAuxi)) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;

                                    }
                                    num_1 = (num_1 * 10) + 4;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 5;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 6;
                                }
                                // Appends two zeros: 12 becomes 1200.
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 100;
                                }
                                // Drops the last digit: 127 becomes 12.
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 / 10;
                                }

                            }
                            if (firstTouchY > rangoxy(5, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(5, 2, 5, firstTouchAuxi)) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 1;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 2;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 3;
                                }
                                // Appends three zeros: 8 becomes 8000.
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 1000;
                                }
                                // Closes the calculator and clears its expression state. num_1 is
                                // kept, so the keypad shows the result as the next amount, and the
                                // close clip plays.
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    cadena="";
                                    punt=0;
                                    numauxi=0;
                                    calcuview.setText("");
                                    rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                    opmas=false;opmenos=false;opmulti=false;opdivi=false;
                                    opresult=false;
                                    estilolifeon();

                                }
                            }

                            //Limita el valor ingresado -----------------------------------------------------------------------------------------------------------------------------------
                            if (num_1 > 999999) {
                                num_1 = 999999;
                            }
                            tecladonum.setText(String.valueOf(num_1));
                            if (num_1 == 0) {
                                calcuview.setText(cadena);
                            } else {
                                calcuview.setText(cadena+String.valueOf(num_1));
                            }
                            // The header shows both names and the current lives, so the effect of
                            // a row 1 shortcut is visible at once.
                            calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t" + autoCompleteDuelist2.getText().toString() + ": " + String.valueOf(lpnum_2));
                            //-----------------------------------------------------------------------------------------------------------------------------------------------------------
                            gu1 = 0;
                            gu2 = 0;
                            break;
                        // Keypad strip, 80 dp tall, split into two rows and into ten columns of
                        // the screen width. In the top row, column 7 opens the calculator. With a
                        // number typed, columns 1 and 2 add to or subtract from player 1, 3
                        // clears, 8 deletes a digit, and 9 and 10 subtract from or add to player
                        // 2. The bottom row types 1 to 9, then 0.
                        case R.id.tecladonum:


                            if ((firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80)) && (firstTouchX > rangoxy(7, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 10, firstTouchAncho))) {
                                rLayoutCalculadora.setVisibility(View.VISIBLE);

                                // Snapshot of both lives for row 1's restore buttons, followed by
                                // a fresh calculator state.
                                lpauxi1 = lpnum_1;
                                lpauxi2 = lpnum_2;
                                tecladonum.setText(" ");
                                cadena="";
                                punt=0;
                                numauxi=0;
                                num_1=0;
                                opmas=false;opmenos=false;opmulti=false;opdivi=false;
                                opresult=false;
                                calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t" + autoCompleteDuelist2.getText().toString() + ": " + String.valueOf(lpnum_2));
                                calcuview.setText(cadena);
                            }
                            // The amount buttons need a number other than 0.
                            if (num_1 != 0 && (firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80))) {
                                if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                    // velocidad decides whether the change animates or applies at
                                    // once (see operacionlp).
                                    operacionlp(1, num_1, 1, velocidad);
                                }
                                if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                    operacionlp(1, num_1, -1, velocidad);
                                }
                                if (firstTouchX > rangoxy(3, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 10, firstTouchAncho)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 0;
                                }
                                if (firstTouchX > rangoxy(8, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 10, firstTouchAncho)) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 / 10;
                                }
                                if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                    operacionlp(2, num_1, -1, velocidad);

                                }
                                if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                    operacionlp(2, num_1, 1, velocidad);
                                }

                            }


                            //------------------------------------------------------------------------------------------------------------------------------------------------------
                            if ((firstTouchY > rangoDen(2, 1, 2, 80) && firstTouchY < rangoDen(2, 2, 2, 80))) {
                                // Bottom row: digits shift the number left as in the calculator;
                                // column 10 appends a zero.
                                if ((firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho))) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;

                                    }
                                    num_1 = (num_1 * 10) + 1;
                                }
                                if ((firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho))) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 2;
                                }
                                if ((firstTouchX > rangoxy(3, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 10, firstTouchAncho))) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 3;
                                }
                                if ((firstTouchX > rangoxy(4, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 10, firstTouchAncho))) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 4;
                                }
                                if ((firstTouchX > rangoxy(5, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 10, firstTouchAncho))) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 5;
                                }
                                if ((firstTouchX > rangoxy(6, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 10, firstTouchAncho))) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 6;
                                }
                                if ((firstTouchX > rangoxy(7, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 10, firstTouchAncho))) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 7;
                                }
                                if ((firstTouchX > rangoxy(8, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 10, firstTouchAncho))) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 8;
                                }
                                if ((firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho))) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = (num_1 * 10) + 9;
                                }
                                if ((firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho))) {
                                    if (recalcu == true) {
                                        num_1 = num_1 * 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10;

                                }
                            }
                            gu1 = 0;
                            gu2 = 0;
                            //Limita el valor ingresado -----------------------------------------------------------------------------------------------------------------------------------
                            if (num_1 > 999999) {
                                num_1 = 999999;
                            }
                            tecladonum.setText(String.valueOf(num_1));
                            break;

                        // Menu strip, 55 dp tall, with ten screen-width columns: 1 opens the exit
                        // panel, 2 rolls the die, 9 flips the coin and 10 opens the options.
                        case R.id.bannermenu:

                            if (regresivo == false && (firstTouchY > rangoDen(1, 1, 1, 55) && firstTouchY < rangoDen(1, 2, 1, 55))) {
                                if ((firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho))) {
                                    rLayoutBack.setVisibility(View.VISIBLE);
                                }
                                if ((firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho))) {
                                    dado();
                                }
                                if ((firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho))) {
                                    moneda();
                                }
                                if ((firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho))) {
                                    rLayoutoptions.setVisibility(View.VISIBLE);
                                }
                            }
                            break;

                    }
                }
                break;
        }

        return false;
    }

    //Anima el conteo de LP del jugador 1 hasta el valor objetivo
    private Runnable runnable_1 = new Runnable() {
        // Steps player 1's life by contador every millisecond while regresivo holds. It stops at
        // 0, at the target numLpauxi1 ± num_1 for the sign of contador, or at 99999, in each case
        // by clearing regresivo. If contador is -50 while 1000 is subtracted from 8000, the
        // display runs 7950, 7900 and so on and clamps at exactly 7000.
        public void run() {
            if (lpnum_1 >= 0 && regresivo) {
                lpnum_1 += contador;
                textLp1.setText(String.valueOf(lpnum_1));
                if (lpnum_1 <= 0) {
                    lpnum_1 = 0;
                    regresivo = false;
                }
                if (lpnum_1 >= numLpauxi1 + num_1 && contador > 0) {
                    lpnum_1 = numLpauxi1 + num_1;
                    regresivo = false;
                }
                if (lpnum_1 <= numLpauxi1 - num_1 && contador < 0) {
                    lpnum_1 = numLpauxi1 - num_1;
                    regresivo = false;
                }
                if (lpnum_1 >= 99999) {
                    lpnum_1 = 99999;
                    regresivo = false;
                }
                // The runnable posts itself again even after stopping, so the final branch runs on
                // the next tick.
                handler_1.postDelayed(this, 1);
            } else {
                // Final branch: plays the end or zero clip, resets the shared step fields, and
                // stops the counting clip unless speed 5 was used.
                if (lpnum_1 > 0) {
                    estilolpend();
                }
                if (lpnum_1 == 0) {
                    estilovidacero();
                }
                numLpauxi1 = 0;
                contador = 0;
                textLp1.setText(String.valueOf(lpnum_1));
                handler_1.removeCallbacks(runnable_1);
                if (speedauxi != 5) {
                    estilostoplpsound();
                }
            }
        }
    };

    //Anima el conteo de LP del jugador 2 hasta el valor objetivo
    private Runnable runnable_2 = new Runnable() {
        // Same stepping as runnable_1 for player 2; operacionlp put player 2's starting life in
        // numLpauxi1.
        public void run() {
            if (lpnum_2 >= 0 && regresivo) {
                lpnum_2 += contador;
                textLp2.setText(String.valueOf(lpnum_2));
                if (lpnum_2 <= 0) {
                    lpnum_2 = 0;
                    regresivo = false;
                }
                if (lpnum_2 >= numLpauxi1 + num_1 && contador > 0) {
                    lpnum_2 = numLpauxi1 + num_1;
                    regresivo = false;
                }
                if (lpnum_2 <= numLpauxi1 - num_1 && contador < 0) {
                    lpnum_2 = numLpauxi1 - num_1;
                    regresivo = false;
                }
                if (lpnum_2 >= 99999) {
                    lpnum_2 = 99999;
                    regresivo = false;
                }
                handler_2.postDelayed(this, 1);
            } else {
                if (lpnum_2 > 0) {
                    estilolpend();
                }
                if (lpnum_2 == 0) {
                    estilovidacero();
                }
                numLpauxi1 = 0;
                contador = 0;
                textLp2.setText(String.valueOf(lpnum_2));
                handler_2.removeCallbacks(runnable_2);
                if (speedauxi != 5) {
                    estilostoplpsound();
                }
            }
        }
    };

    /**
     * Starts a change of lpalv life points for player cual, with signo +1 to add or -1 to
     * subtract, at speed tiempo. The amount goes into num_1 and the starting life into numLpauxi1,
     * which the runnables use to find the target. regresivo is set so other input waits. Speed 5
     * applies the change at once; any other speed animates with a step from Contador.cantidad
     * multiplied by the speed.
     */
    public void operacionlp(int cual, int lpalv, int signo, int tiempo) {
        recalcu = true;
        regresivo = true;
        num_1 = lpalv;
        speedauxi = tiempo;
        switch (cual) {
            case 1:
                numLpauxi1 = lpnum_1;
                break;
            case 2:
                numLpauxi1 = lpnum_2;
                break;
        }
        int boolcontador = 0;
        //Valida que no este en modo BASICO
        if (tiempo != 5) {
            contador = (Contador.cantidad(num_1) * speedauxi) * signo;
            // With the damage switch on, the heal or damage clip plays and the count starts 500 ms
            // later. Otherwise the timer runs for 0 ms and the count starts without that wait.
            if (damage.isChecked()) {
                boolcontador = 500;
                if (contador > 0) {
                    sdamage.play(regeneint, 1, 1, 1, 0, 1);
                } else {
                    sdamage.play(sdamageint, 1, 1, 1, 0, 1);
                }
            }
            final int finalCual = cual;
            new CountDownTimer(boolcontador, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // The counting clip starts together with the count, and the runnable stops it
                    // when the count ends.
                    estilolpsound();
                    switch (finalCual) {
                        case 1:
                            handler_1.postDelayed(runnable_1, 1);
                            break;
                        case 2:
                            handler_2.postDelayed(runnable_2, 1);
                            break;
                    }

                }
            }.start();

        } else {//modo basico de calculadora
            // Basic mode applies the whole amount in one step, clamps the life to the range 0 to
            // 99999, and plays the zero or end clip. Subtracting 3000 from 2000 gives 0.
            contador = (num_1) * signo;
            regresivo = false;
            switch (cual) {
                case 1:
                    lpnum_1 += contador;
                    if (lpnum_1 <= 0) {
                        lpnum_1 = 0;
                        estilovidacero();
                    } else {
                        estilolpend();
                    }
                    if (lpnum_1 >= 99999) {
                        lpnum_1 = 99999;
                    }
                    textLp1.setText(String.valueOf(lpnum_1));
                    numLpauxi1 = 0;
                    contador = 0;
                    break;

                case 2:
                    lpnum_2 += contador;
                    if (lpnum_2 <= 0) {
                        lpnum_2 = 0;
                        estilovidacero();
                    } else {
                        estilolpend();
                    }
                    if (lpnum_2 >= 99999) {
                        lpnum_2 = 99999;
                    }
                    textLp2.setText(String.valueOf(lpnum_2));
                    numLpauxi1 = 0;
                    contador = 0;
                    break;
            }
        }

    }

    /**
     * Shows a die face from 1 to 6 in a custom toast. The roll sound starts before suerte, which
     * pauses the calling thread for 750 ms before returning.
     */
    public void dado() {


        Toast toast = new Toast(getApplicationContext());
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dado, findViewById(R.id.lyDado));
        ImageView dado = view.findViewById(R.id.lanzadado);

        lanzador.play(lanzadadoint, 1, 1, 1, 0, 1);
        switch (suerte = suerte()) {
            case 1:
                dado.setImageResource(R.drawable.dadolpc_1);
                break;
            case 2:
                dado.setImageResource(R.drawable.dadolpc_2);
                break;
            case 3:
                dado.setImageResource(R.drawable.dadolpc_3);
                break;
            case 4:
                dado.setImageResource(R.drawable.dadolpc_4);
                break;
            case 5:
                dado.setImageResource(R.drawable.dadolpc_5);
                break;
            case 6:
                dado.setImageResource(R.drawable.dadolpc_6);
                break;
        }
        toast.setView(view);
        toast.show();
    }

    /**
     * Odd rolls show img1 and even rolls show img2, so each side comes up on 3 of the 6 values.
     * Only coin set 1 assigns images.
     */
    public void moneda() {

        int img1 = 0, img2 = 0;
        Toast toast = new Toast(getApplicationContext());
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.moneda, findViewById(R.id.lyMoneda));
        ImageView moneda = view.findViewById(R.id.lanzamoneda);
        lanzador.play(lanzamonedaint, 1, 1, 1, 0, 1);
        switch (BasicvsActivity.moneda) {
            case 1:
                img1 = R.drawable.monedalpccara;
                img2 = R.drawable.monedalpcsello;
                break;
        }

        switch (suerte = suerte()) {
            case 1:
                moneda.setImageResource(img1);
                break;
            case 2:
                moneda.setImageResource(img2);
                break;
            case 3:
                moneda.setImageResource(img1);
                break;
            case 4:
                moneda.setImageResource(img2);
                break;
            case 5:
                moneda.setImageResource(img1);
                break;
            case 6:
                moneda.setImageResource(img2);
                break;
        }
        toast.setView(view);
        toast.show();
    }

    Random r = new Random();

    /**
     * nextInt(6) gives 0 to 5, so the result is 1 to 6.
     */
    public int suerte() {
        int numero = r.nextInt(6) + 1;
        try {
            Thread.sleep(750);
        } catch (Exception ex) {

        }
        return numero;
    }


    /**
     * super is not called, so Back never closes the screen here. Option 1 shows the exit panel,
     * option 2 resets both lives and shows the ad overlay, and any other value ignores the press.
     */
    @Override
    public void onBackPressed() {
        switch (opback) {
            case 1://Si
                rLayoutBack.setVisibility(View.VISIBLE);
                break;

            case 2://reset
                lpnum_1 = reseteo;
                lpnum_2 = reseteo;
                textLp1.setText(String.valueOf(lpnum_1));
                textLp2.setText(String.valueOf(lpnum_2));
                num_1 = 0;
                tecladonum.setText(String.valueOf(0));
                estilolpend();
                rLayoutoptions.setVisibility(View.INVISIBLE);
                showBack();
                break;

        }
    }


    /**
     * Downloads the catalogue text on a background thread and passes it to guarLink on the main
     * thread.
     */
    public class JsonTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            try {
                super.onPreExecute();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads the whole response line by line and adds a newline after each, so leerLink can
         * read its four lines back from the cached file. A malformed URL or an I/O error,
         * including an HTTP error status, returns null, which guarLink treats as no new data. Each
         * line is also written to the debug log.
         */
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                //Stream usado para leer la data de nuestra URL
                InputStream stream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }

                return buffer.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (
                    IOException e) {
                e.printStackTrace();
            } finally

            {
                // The connection and the reader are closed on every path, including the successful
                // return.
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
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                super.onPostExecute(result);
                //Se envia la respuesta de la API Json
                guarLink(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
