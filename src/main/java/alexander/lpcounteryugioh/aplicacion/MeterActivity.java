/*
 * Runs a one-player life-point meter: a large LP readout (lpnum_2) changed from a numeric strip, a
 * fixed-step board or a four-function calculator, with a stopwatch, sounds, a picker and dice and
 * coin toasts. onTouch records where a finger went down and, on lift, maps that point to a grid
 * cell through rangoDen (dp based) or rangoxy (pixel fractions). LP changes go through
 * operacionlp, which primes static step state and sets regresivo; runnable_2 moves lpnum_2 toward
 * the target and clears regresivo, and while it is set onClick and the lift handling do nothing.
 * Settings persist in private files read by onCreate.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

/**
 * Acts as both the click and the touch listener for its own views, so each handler branches on
 * v.getId(); surfaces whose cells are drawn in one background image use the touch listener,
 * because the cell is found from coordinates rather than from separate views. Almost all state
 * sits in static fields, so values such as lpnum_2, the calculator flags and the stopwatch count
 * outlive a recreated instance while the process lives, and any class can read or change them.
 */
public class MeterActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    //boolean
    public static boolean accion; //#buscar
    /**
     * Calculator operator state. Each operator key sets its own flag and clears the other three,
     * so at most one of opdivi, opmas, opmenos and opmulti is true; opresult is set by the equals
     * key and tells the next operator press to continue from numauxi.
     */
    public static boolean opdivi, opmas, opmenos, opmulti, opresult; //#calcu
    /**
     * recalcu is set by operacionlp so that the next digit or edit key first zeroes num_1 and
     * starts a fresh entry instead of appending to the amount just applied. regresivo is true from
     * operacionlp until runnable_2 reaches its target; onClick and the lift handling in onTouch
     * skip all work while it is set.
     */
    public static boolean recalcu, regresivo;
    /**
     * minimenu mirrors the last argument given to minimizarMenu, true meaning the menu panel is
     * showing; operacionlp reads it to close the menu when an LP change starts.
     */
    public boolean miniteclado, minimenu;
    /**
     * True while the stopwatch runs; reloj reposts itself only while it stays true.
     */
    public static boolean cronometro;

    //int
    public int minback = 1, modific=0;
    /**
     * Sample IDs returned by SoundPool.load; each is valid only in the pool that loaded it and is
     * passed to that pool's play call.
     */
    int lanzadadoint=0, lanzamonedaint=0; //#modo solo
    int lifeonint =0, lpendint =0, lpsoundint =0, vidaceroint =0, lifeon5dsint=0, lpend5dsint=0, lpsound5dsint=0, vidacero5dsint=0;
    int lifeonzexalint=0, lpendzexalint=0, lpsoundzexalint=0, vidacerozexalint=0, lifeongxint=0, lpendgxint=0, lpsoundgxint=0, vidacerogxint=0;
    int lifeonarcvint=0, lpendarcvint=0, lpsoundarcvint=0, vidaceroarcvint=0, lifeonvrainsint=0, lpendvrainsint=0, lpsoundvrainsint =0, vidacerovrainsint =0;
    int lifeondsdint=0, lpenddsdint=0, lpsounddsdint=0, vidacerodsdint=0;
    int beepmasint=0,beepmenint=0; //#buscar
    /**
     * segundos and minutos hold the stopwatch count drawn by escribirReloj. buscarint names the
     * picker's target; touching the player's area sets it to 3, and picker cells act only when it
     * equals 3.
     */
    public static int segundos, minutos, buscarint;
    /**
     * speedauxi is the speed multiplier of the running LP change; numauxi holds the last equals
     * result; lpauxi1 and lpauxi2 are LP snapshots taken when the calculator opens; numLpauxi1 is
     * the LP at the start of a change, the base from which runnable_2 computes its target; fondos
     * records which target an image pick is for.
     */
    public static int speedauxi,numauxi,lpauxi1,lpauxi2, numLpauxi1, fondos;
    public static int matchs=1, mh=1, mhv=1;
    /**
     * contador is the signed amount runnable_2 adds on each tick, computed in operacionlp. gu1
     * counts give-up calls in steps of 2 and is zeroed by the other handlers. lista is the picker
     * page, kept in 1..6 by MostrarListas.
     */
    public static int contador, estilocapa, generacion1, gu1, gu2;
    public static int winer=0, lista, generacion2, estilocifra;
    public static int estilofondo1, estilofondo2,
            num_1=0, punt=0, opback, opteclado, moneda;
    /**
     * velocidad multiplies the per-tick step for typed amounts; reseteo is the LP set by reset and
     * the base of the colour bands in calcuversus; apariencia is the theme, 1..3; selecttablero is
     * the board mode, 2 subtracting and 1 adding; optablero is the visible input panel, 0 strip, 1
     * board, 2 calculator; suerte is the last roll from suerte().
     */
    public static int velocidad, reseteo, apariencia, selecttablero = 2, optablero, suerte;
    /**
     * Only lpnum_2 is shown and changed by the controls here; lpnum_1 is set by reset, copied when
     * the calculator opens and read by operacionlp for player 1.
     */
    public static int lpnum_1 = 8000, lpnum_2 = 8000;
    /**
     * onCreate sets this to 2, and the LP readout and its colour are refreshed only when it equals
     * 2.
     */
    public static int modocalcu=1;
    /**
     * estilosonido selects one of seven sound sets (1..7) in the estilo* play methods; giro is 0
     * or 1 and records whether the LP area is turned 180 degrees.
     */
    public static int estilosonido, color=1, giro;

    //string
    public static String historiales1 = "8000", historiales2= "8000",cadena, nombrememo = "meter.txt"; //#modo solo
    public static String grabarname1 = "Duelist 1";
    public static String grabarname2 = "Duelist 2";

    //buttons y imagenbuttons
    public static Button tecladonum, calcuuser, buscar, mostrarhistorial, limpiarhistorial, freebutton; //#modo solo
    public static ImageButton rLayoutMenu, rLayoutTablero, minim2, calcu;
    public static RelativeLayout historial;

    //layout
    public static RelativeLayout rLayout2_1, rLayout2_2, rLayoutLp; //#modo solo
    public static RelativeLayout rLayoutLp1; //#modo solo
    public static RelativeLayout rLTimer, lLayoutScroll, lLMenu, rLayoutBuscar, rLayoutCalculadora;
    public static RelativeLayout banerpubli;
    public static LinearLayout lLcalcu;

    //view
    public static TextView tv, timerView, texto_numero, texto_sonido, calcuview; //#modo solo
    public static TextView lifehisto1,lifehisto2,duelhisto1,duelhisto2; //#modo solo

    //autocompletetextview
    public static AutoCompleteTextView autoCompleteDuelist1; //#modo solo

    //Timer
    private Handler Timer = new Handler(); //#modo solo

    //final
    private final int SELECT_BACKGROUND = 1;

    /**
     * Touch-down coordinates. Hit tests on lift use these rather than the lift point, so a cell is
     * chosen by where the finger went down.
     */
    public float firstTouchX;
    public float firstTouchY;
    /**
     * firstTouchAncho and firstTouchAlto hold the screen width and height in pixels and densidadXY
     * the density in dpi, all possibly replaced by leerdimensiones; firstTouchAuxi is scratch
     * space for the calculator height.
     */
    public float firstTouchAlto, firstTouchAncho, firstTouchAuxi, densidadXY;

    //Sound
    SoundPool lanzadados,lanzamonedas; //#modo solo
    SoundPool lifeon, lpend, lpsound, vidacero; //#modo solo
    SoundPool lifeon5ds, lpend5ds, lpsound5ds, vidacero5ds;
    SoundPool lifeonzexal, lpendzexal, lpsoundzexal, vidacerozexal;
    SoundPool lifeongx, lpendgx, lpsoundgx, vidacerogx;
    SoundPool lifeonarcv, lpendarcv, lpsoundarcv, vidaceroarcv;
    SoundPool lifeonvrains, lpendvrains, lpsoundvrains, vidacerovrains;
    SoundPool lifeondsd, lpenddsd, lpsounddsd, vidacerodsd;
    SoundPool beepmas, beepmen; //#buscar

    //Random
    Random r = new Random();

    //ByteArrayOutputStream
    public static byte[] byteArray;

    /**
     * Read by onCreate and reset to show or hide the banner; the free button hides the banner
     * without changing this field.
     */
    boolean free =false;

    //handler
    private Handler handler_2 = new Handler();

    /**
     * Order matters: the title request and window flags come before setContentView, every view is
     * looked up before the saved settings are read because apariencia, memoriafondo and
     * escribirReloj write into those views, and the sound pools exist before estilolifeon plays
     * the opening sound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView; the platform throws if a feature is
        // requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_meter);

        // The banner container starts visible unless free is true.
        banerpubli = (RelativeLayout) findViewById(R.id.banerpubli);
        freebutton = (Button) findViewById(R.id.freebutton);
        freebutton.setOnClickListener(this);

        if (free) {
            this.banerpubli.setVisibility(View.INVISIBLE);
        } else {
            this.banerpubli.setVisibility(View.VISIBLE);
        }

        // Three separate ad views are each given their own request.
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        AdView mAdView1 = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest1 = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView1.loadAd(adRequest1);

        AdView mAdView2 = (AdView) findViewById(R.id.adView3);
        AdRequest adRequest2 = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView2.loadAd(adRequest2);

        // Layouts that only need a tap get the click listener; surfaces whose cells are drawn in
        // one image get the touch listener so onTouch can hit-test the coordinates.
        rLayoutCalculadora = (RelativeLayout) findViewById(R.id.rLayoutCalculadora);
        rLayoutCalculadora.setOnClickListener(this);
        lLcalcu = (LinearLayout) findViewById(R.id.lLcalcu);

        calcu=(ImageButton)findViewById(R.id.calcu);
        calcu.setOnTouchListener(this);

        calcuuser=(Button)findViewById(R.id.calcuuser);
        calcuuser.setOnTouchListener(this);

        calcuview=(TextView)findViewById(R.id.calcuview);

        rLayoutTablero=(ImageButton) findViewById(R.id.rLayoutTablero);
        rLayoutTablero.setOnTouchListener(this);

        tv=(TextView)findViewById(R.id.lpsolo);
        tv.setOnTouchListener(this);

        autoCompleteDuelist1=(AutoCompleteTextView)findViewById(R.id.autoCompleteTextViewSolo);
        rLayout2_1 =(RelativeLayout)findViewById(R.id.rLayout2_1);
        rLayout2_2 =(RelativeLayout)findViewById(R.id.rLayout2_2);
        rLayoutLp=(RelativeLayout) findViewById(R.id.rLayoutindividualds);

        autoCompleteDuelist1.setOnClickListener(this);
        rLayout2_1.setOnTouchListener(this);

        // SoundPool.load works asynchronously, so a play call that arrives before its sample has
        // loaded may be silent; the opening estilolifeon at the end of onCreate runs soon after
        // these loads.
        lanzadados = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lanzadadoint = lanzadados.load(this, R.raw.lanzadado, 1);

        lanzamonedas = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lanzamonedaint = lanzamonedas.load(this, R.raw.lanzamoneda, 1);

        lifeon = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonint = lifeon.load(this, R.raw.lifeon, 1);

        lpend = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendint = lpend.load(this, R.raw.lpend, 1);

        lpsound = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundint = lpsound.load(this, R.raw.lpsound, 1);

        vidacero = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidaceroint = vidacero.load(this, R.raw.vidacero, 1);

        lifeon5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeon5dsint = lifeon5ds.load(this, R.raw.lifeon5ds, 1);

        lpend5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpend5dsint = lpend5ds.load(this, R.raw.lpend5ds, 1);

        lpsound5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsound5dsint = lpsound5ds.load(this, R.raw.lpsound5ds, 1);

        vidacero5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacero5dsint = vidacero5ds.load(this, R.raw.vidacero5ds, 1);

        lifeonzexal = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonzexalint = lifeonzexal.load(this, R.raw.lifeonzexal, 1);

        lpendzexal = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendzexalint = lpendzexal.load(this, R.raw.lpendzexal, 1);

        lpsoundzexal = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundzexalint = lpsoundzexal.load(this, R.raw.lpsoundzexal, 1);

        vidacerozexal = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerozexalint = vidacerozexal.load(this, R.raw.vidacerozexal, 1);

        lifeongx = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeongxint = lifeongx.load(this, R.raw.lifeongx, 1);

        lpendgx = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendgxint = lpendgx.load(this, R.raw.lpendgx, 1);

        lpsoundgx = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundgxint = lpsoundgx.load(this, R.raw.lpsoundgx, 1);

        vidacerogx = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerogxint = vidacerogx.load(this, R.raw.vidacerogx, 1);

        lifeonarcv = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonarcvint = lifeonarcv.load(this, R.raw.lifeonarcv, 1);

        lpendarcv = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendarcvint = lpendarcv.load(this, R.raw.lpendarcv, 1);

        lpsoundarcv = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundarcvint = lpsoundarcv.load(this, R.raw.lpsoundarcv, 1);

        vidaceroarcv = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidaceroarcvint = vidaceroarcv.load(this, R.raw.vidaceroarcv, 1);

        lifeonvrains = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonvrainsint = lifeonvrains.load(this, R.raw.lifeonvrains, 1);

        lpendvrains = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendvrainsint = lpendvrains.load(this, R.raw.lpendvrains, 1);

        lpsoundvrains = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundvrainsint = lpsoundvrains.load(this, R.raw.lpsoundvrains, 1);

        vidacerovrains = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerovrainsint = vidacerovrains.load(this, R.raw.vidacerovrains, 1);

        lifeondsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeondsdint = lifeondsd.load(this, R.raw.lifeondsd, 1);

        lpenddsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpenddsdint = lpenddsd.load(this, R.raw.lpenddsd, 1);

        lpsounddsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsounddsdint = lpsounddsd.load(this, R.raw.lpsounddsd, 1);

        vidacerodsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerodsdint = vidacerodsd.load(this, R.raw.vidacerodsd, 1);

        beepmas = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        beepmasint = beepmas.load(this, R.raw.beepmas, 1);

        beepmen = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        beepmenint = beepmen.load(this, R.raw.beepmen, 1);

        rLayoutMenu=(ImageButton)findViewById(R.id.rLayoutMenu);
        rLayoutMenu.setOnTouchListener(this);
        lLMenu=(RelativeLayout) findViewById(R.id.lLMenu);
        texto_sonido=(TextView) findViewById(R.id.texto_sonido);
        texto_numero=(TextView) findViewById(R.id.texto_numero);
        minim2=(ImageButton) findViewById(R.id.minim2_2);
        minim2.setOnClickListener(this);

        rLayoutBuscar=(RelativeLayout)findViewById(R.id.rLayoutBuscar);
        rLayoutBuscar.setOnClickListener(this);
        lLayoutScroll=(RelativeLayout)findViewById(R.id.lLayoutScroll);

        rLayoutLp1=(RelativeLayout)findViewById(R.id.rLayoutLp1);

        buscar=(Button)findViewById(R.id.buscar);
        buscar.setOnTouchListener(this);
        tecladonum=(Button)findViewById(R.id.tecladonum);
        tecladonum.setOnTouchListener(this);

        // Start with the picker, board and calculator hidden, leaving the numeric strip as the
        // visible input; optablero 0 records that.
        rLayoutBuscar.setVisibility(View.INVISIBLE);
        rLayoutTablero.setVisibility(View.INVISIBLE);
        rLayoutCalculadora.setVisibility(View.INVISIBLE);
        optablero = 0;

        // Live metrics first, so the fields hold usable sizes before leerdimensiones decides
        // whether to keep them or load saved values.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        firstTouchAncho = metrics.widthPixels;
        firstTouchAlto = metrics.heightPixels;
        densidadXY = metrics.densityDpi;

        // leermgeneral chains into leermemoria and then leermemorianombre, so after this line the
        // theme, sound set, background indices and names are loaded; apariencia and memoriafondo
        // then apply the loaded theme and player 1's background.
        leerdimensiones();
        leermgeneral();
        apariencia(apariencia);
        memoriafondo(1,generacion1,estilofondo1);

        // memoriafondo has just written a preset name into the field; this puts back the saved
        // name.
        autoCompleteDuelist1.setText(grabarname1);

        // A stored speed of 0 or above 5 becomes 1; 5 itself is kept, and operacionlp treats 5 as
        // applying the whole amount in one tick.
        if(velocidad == 0 || velocidad > 5){
            velocidad = 1;
        }

        timerView = (TextView) findViewById(R.id.timerView);

        rLTimer = (RelativeLayout) findViewById(R.id.rLTimer);
        rLTimer.setOnClickListener(this);

        // The stopwatch counters are static, so a recreated activity shows the count it had; the
        // running flag is then cleared, leaving it paused until the timer area is tapped.
        escribirReloj();
        cronometro=false;

        MostrarListas(1);

        // Enable readout updates, then show the current LP and its colour band.
        modocalcu = 2;
        tv.setText(String.valueOf(lpnum_2));
        calcuversus(lpnum_2, 1);

        estilolifeon();
        tecladonum.setText("0");

        // Clear all calculator state so the first operator press starts from the typed number.
        cadena = "";
        punt = 0;
        num_1 = 0;
        numauxi = 0;
        modific = 0;
        opmas = false;
        opmenos = false;
        opmulti = false;
        opdivi = false;
        opresult = false;

        // Hide the menu panel and show the button that opens it.
        minimizarMenu(false);

    }


    /**
     * Pads each part to two digits: 5 min 7 s gives "05:07"; from 100 minutes on the minute part
     * has three digits.
     */
    public void escribirReloj(){

        String mint = String.valueOf(minutos);
        String segt = String.valueOf(segundos);

        if(minutos<10){mint="0"+mint;}
        if(segundos<10){segt="0"+segt;}
        timerView.setText(mint + ":" + segt);

    }


    /**
     * The whole handler is skipped while an LP change is animating. After the per-view action it
     * refreshes the strip text, zeroes the give-up counters, saves the names from the name field,
     * and writes meter.txt when modific was raised.
     */
    public void onClick(View v) {

        if(!regresivo) {

            switch (v.getId()) {

                case R.id.freebutton:

                    banerpubli.setVisibility(View.INVISIBLE);

                    break;

                case R.id.minim2_2:

                    minimizarMenu(true);

                    break;

                case R.id.rLTimer:

                    // First tap starts counting, with the first tick one second later; a second
                    // tap removes the pending tick so the count pauses where it is.
                    if(!cronometro) {

                        cronometro = true;

                        mensaje("On");

                        Timer.postDelayed(reloj, 1000);
                    }else{

                        cronometro = false;

                        Timer.removeCallbacks(reloj);

                        mensaje("Off");

                    }

                    break;

            }

            // Keep the typed number at most 999999, then show the calculator prefix, followed by
            // the number only when it is not zero.
            if (num_1 > 999999) {
                num_1 = 999999;
            }

            tecladonum.setText(String.valueOf(num_1));

            if (num_1 == 0) {
                tecladonum.setText(cadena);
            } else {
                tecladonum.setText(cadena + String.valueOf(num_1));
            }

            gu1 = 0;
            gu2 = 0;
            // The name field is saved on every click, whether or not it changed.
            grabarname1 = autoCompleteDuelist1.getText().toString();
            memorianombre(grabarname1, grabarname2);

            if (modific == 1) {
                modific = 0;
                guardarmemoria(estilocifra, estilofondo1, estilofondo2, estilocapa, estilosonido, generacion1, generacion2);
            }
        }
    }

    /**
     * Stopwatch tick: adds one second, carrying into minutes at 60 (0:59 becomes 1:00), redraws
     * and reposts itself one second later. A tick that finds cronometro false removes itself and
     * does not repost, which is how the count stops even when a tick was already queued.
     */
    private Runnable reloj = new Runnable() {

        public void run() {

            if (cronometro) {

                segundos++;

                if (segundos >= 60) {

                    minutos++;

                    segundos = 0;

                }

                escribirReloj();

                Timer.postDelayed(this, 1000);
            }else{

                Timer.removeCallbacks(reloj);

                cronometro = false;

            }

        }

    };

    /**
     * Applies one of three themes to the calculator, menu, numeric strip and board backgrounds,
     * with a toast naming it; any other value gets theme 1's images without a toast. The board
     * gets the subtract-mode image for the theme, the same one fondotablero chooses for
     * selecttablero 2.
     */
    public void apariencia(int apariencia) {

        switch(apariencia) {
            case 1:

                mensaje("Calculator");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu01);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu01);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico01);
                rLayoutTablero.setBackgroundResource(R.drawable.fondotablero02);

                break;
            case 2:

                mensaje("Electronic");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu02);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu02);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico02);
                rLayoutTablero.setBackgroundResource(R.drawable.fondotablero12);

                break;
            case 3:

                mensaje("Vrains");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu03);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu03);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico03);
                rLayoutTablero.setBackgroundResource(R.drawable.fondotablero22);

                break;

            default:

                lLcalcu.setBackgroundResource(R.drawable.fondocalcu01);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu01);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico01);
                rLayoutTablero.setBackgroundResource(R.drawable.fondotablero02);

                break;

        }

    }

    /**
     * Sets the board image for the mode (1 add, 2 subtract) in the current theme; a theme outside
     * 1..3 uses theme 1's images, and a mode other than 1 or 2 leaves the background unchanged.
     */
    public void fondotablero(int selecttablero){

        switch(selecttablero) {
            case 1:
                switch (apariencia) {
                    case 1:

                        rLayoutTablero.setBackgroundResource(R.drawable.fondotablero01);

                        break;
                    case 2:

                        rLayoutTablero.setBackgroundResource(R.drawable.fondotablero11);

                        break;
                    case 3:

                        rLayoutTablero.setBackgroundResource(R.drawable.fondotablero21);
                        break;

                    default:

                        rLayoutTablero.setBackgroundResource(R.drawable.fondotablero01);
                        break;

                }
                break;

            case 2:

                switch (apariencia) {
                    case 1:

                        rLayoutTablero.setBackgroundResource(R.drawable.fondotablero02);

                        break;
                    case 2:

                        rLayoutTablero.setBackgroundResource(R.drawable.fondotablero12);

                        break;
                    case 3:

                        rLayoutTablero.setBackgroundResource(R.drawable.fondotablero22);

                        break;

                    default:

                        rLayoutTablero.setBackgroundResource(R.drawable.fondotablero02);
                        break;

                }


        }

    }

    /**
     * Wraps the sound set into 1..7: a value of 0 or less becomes 7 and anything above 7 reaches
     * the default and becomes 1, so the menu's previous key on set 1 goes to set 7 and the next
     * key on set 7 goes to set 1. It then labels the set and plays its LP-end sound as a preview.
     */
    public void estilosonido(int sonidos, boolean cambio){

        estilosonido = sonidos;

        if(estilosonido <=0){ estilosonido = 7;}

        String efectosonido = "Sound clasic";

        switch (this.estilosonido){
            case 1:
                efectosonido = "Sound clasic";
                break;
            case 2:
                efectosonido = "Sound GX";
                break;
            case 3:
                efectosonido = "Sound 5D's";
                break;
            case 4:
                efectosonido = "Sound ZEXAL";
                break;
            case 5:
                efectosonido = "Sound Arc-V";
                break;
            case 6:
                efectosonido = "Sound VRAINS";
                break;
            case 7:
                efectosonido = "Sound DSD";
                break;
            default:
                estilosonido = 1;
                efectosonido = "Sound clasic";
                break;

        }

        texto_sonido.setText(efectosonido);

        estilolpend();

    }

    /**
     * Plays the end-of-change sound of the current set at full volume, priority 1, no loop and
     * normal rate; a set outside 1..7 plays nothing. The other estilo* players follow the same
     * pattern for their own sample.
     */
    public void estilolpend() {
        switch (estilosonido) {
            case 1:
                lpend.play(lpendint, 1, 1, 1, 0, 1);
                break;
            case 2:
                lpendgx.play(lpendgxint, 1, 1, 1, 0, 1);
                break;
            case 3:
                lpend5ds.play(lpend5dsint, 1, 1, 1, 0, 1);
                break;
            case 4:
                lpendzexal.play(lpendzexalint, 1, 1, 1, 0, 1);
                break;
            case 5:
                lpendarcv.play(lpendarcvint, 1, 1, 1, 0, 1);
                break;
            case 6:
                lpendvrains.play(lpendvrainsint, 1, 1, 1, 0, 1);
                break;
            case 7:
                lpenddsd.play(lpenddsdint, 1, 1, 1, 0, 1);
                break;
        }

    }

    /**
     * Plays the current set's opening sound; used when LP is shown afresh, such as at start, after
     * reset and when an input panel reopens.
     */
    public void estilolifeon(){
        switch (estilosonido) {
            case 1:
                lifeon.play(lifeonint, 1, 1, 1, 0, 1);
                break;
            case 2:
                lifeongx.play(lifeongxint, 1, 1, 1, 0, 1);
                break;
            case 3:
                lifeon5ds.play(lifeon5dsint, 1, 1, 1, 0, 1);
                break;
            case 4:
                lifeonzexal.play(lifeonzexalint, 1, 1, 1, 0, 1);
                break;
            case 5:
                lifeonarcv.play(lifeonarcvint, 1, 1, 1, 0, 1);
                break;
            case 6:
                lifeonvrains.play(lifeonvrainsint, 1, 1, 1, 0, 1);
                break;
            case 7:
                lifeondsd.play(lifeondsdint, 1, 1, 1, 0, 1);
                break;
        }

    }

    /**
     * Starts the current set's tick sound when a typed amount begins animating; board presses at
     * speed 5 skip it.
     */
    public void estilolpsound(){
        switch (estilosonido) {
            case 1:
                lpsound.play(lpsoundint, 1, 1, 1, 0, 1);
                break;
            case 2:
                lpsoundgx.play(lpsoundgxint, 1, 1, 1, 0, 1);
                break;
            case 3:
                lpsound5ds.play(lpsound5dsint, 1, 1, 1, 0, 1);
                break;
            case 4:
                lpsoundzexal.play(lpsoundzexalint, 1, 1, 1, 0, 1);
                break;
            case 5:
                lpsoundarcv.play(lpsoundarcvint, 1, 1, 1, 0, 1);
                break;
            case 6:
                lpsoundvrains.play(lpsoundvrainsint, 1, 1, 1, 0, 1);
                break;
            case 7:
                lpsounddsd.play(lpsounddsdint, 1, 1, 1, 0, 1);
                break;
        }
    }

    /**
     * Each stop call receives the stream ID returned by the play call just before it, so only that
     * new stream is addressed; runnable_2 calls this as a change finishes.
     */
    public void estilostoplpsound() {
        switch (estilosonido) {
            case 1:
                lpsound.stop(lpsound.play(lpsoundint, 1, 1, 1, 0, 1));
                break;
            case 2:
                lpsoundgx.stop(lpsoundgx.play(lpsoundgxint, 1, 1, 1, 0, 1));
                break;
            case 3:
                lpsound5ds.stop(lpsound5ds.play(lpsound5dsint, 1, 1, 1, 0, 1));
                break;
            case 4:
                lpsoundzexal.stop(lpsoundzexal.play(lpsoundzexalint, 1, 1, 1, 0, 1));
                break;
            case 5:
                lpsoundarcv.stop(lpsoundarcv.play(lpsoundarcvint, 1, 1, 1, 0, 1));
                break;
            case 6:
                lpsoundvrains.stop(lpsoundvrains.play(lpsoundvrainsint, 1, 1, 1, 0, 1));
                break;
            case 7:
                lpsounddsd.stop(lpsounddsd.play(lpsounddsdint, 1, 1, 1, 0, 1));
                break;
        }
    }

    /**
     * Plays the current set's sound for LP reaching 0, chosen by runnable_2 when a change ends at
     * 0.
     */
    public void estilovidacero() {
        switch (estilosonido) {
            case 1:
                vidacero.play(vidaceroint, 1, 1, 1, 0, 1);
                break;
            case 2:
                vidacerogx.play(vidacerogxint, 1, 1, 1, 0, 1);
                break;
            case 3:
                vidacero5ds.play(vidacero5dsint, 1, 1, 1, 0, 1);
                break;
            case 4:
                vidacerozexal.play(vidacerozexalint, 1, 1, 1, 0, 1);
                break;
            case 5:
                vidaceroarcv.play(vidaceroarcvint, 1, 1, 1, 0, 1);
                break;
            case 6:
                vidacerovrains.play(vidacerovrainsint, 1, 1, 1, 0, 1);
                break;
            case 7:
                vidacerodsd.play(vidacerodsdint, 1, 1, 1, 0, 1);
                break;
        }

    }

    /**
     * Both board hooks play the end-of-change sound and do nothing else.
     */
    public void tableromas(){
        estilolpend();
    }


    public void tableromen(){
        estilolpend();
    }


    /**
     * nextInt(6) gives 0..5, so the result is 1..6. The calling thread then sleeps 750 ms before
     * returning; dado and moneda call this on the UI thread, so the screen does not respond during
     * that pause. An interrupt just ends the sleep early.
     */
    public int suerte(){

        int lanza = r.nextInt(6) + 1;

        try {
            Thread.sleep(750);
        } catch (Exception ex) {
        }

        return lanza;

    }

    /**
     * Remembers the target in fondos and asks the system for an image with ACTION_PICK; the answer
     * comes back in onActivityResult under SELECT_BACKGROUND.
     */
    public void busquedafondo(int fondo){

        fondos=fondo;

        Intent imagenintent = new Intent(Intent.ACTION_PICK);

        imagenintent.setType("image/*");

        startActivityForResult(imagenintent, SELECT_BACKGROUND);

    }

    /**
     * Scales width and height independently so the result is exactly newWidth by newHeigth pixels,
     * without keeping the aspect ratio. For a 1364 by 1088 image both factors are 0.5; for 1000 by
     * 1000 they are 0.682 and 0.544, squeezing it. The false argument turns bilinear filtering
     * off.
     */
    public Bitmap redimensionarImagenMaximo(Bitmap mBitmap, float newWidth, float newHeigth){

        // Redimensionamos
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        float scaleWidht = newWidth / width;
        float scaleHeight = newHeigth / height;
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the Bitmap
        matrix.postScale(scaleWidht, scaleHeight);

        // "RECREAR" LA NUEVA IMAGEN
        Bitmap resizedBitmap = Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, false);
        return resizedBitmap;

    }

    /**
     * Handles a successful pick only: decodes the chosen content, resizes it, keeps a PNG copy in
     * byteArray, and for target 3 stores it as imagen6.png and shows it behind player 1. Other
     * results leave the screen as it is; I/O errors are printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {

            case SELECT_BACKGROUND:
                if(resultCode == RESULT_OK){

                    try {

                        Uri path = data.getData();

                        InputStream imageStream = getContentResolver().openInputStream(path);
                        Bitmap mBitmap = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        // Content that is not an image decodes to null and is not taken.
                        if (mBitmap == null) return;
                        // Fixed 682 by 544 target, stretched to fit by redimensionarImagenMaximo.
                        mBitmap = redimensionarImagenMaximo(mBitmap, 682, 544);

                        BitmapDrawable fondo = new BitmapDrawable(this.getResources(),
                                mBitmap);

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument 100 has no effect; these bytes
                        // are what guardarimagen writes to disk.
                        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        byteArray = bos.toByteArray();

                        // Only target 3, player 1's area, is handled; other fondos values leave
                        // the decoded image unused.
                        switch (fondos){
                            case 3:

                                guardarimagen(6);

                                // Style 0 with generation 0 is the mark memoriafondo reads as a
                                // user image, making it load imagen6.png on the next start.
                                estilofondo1 = 0;

                                generacion1 = 0;

                                // meter.txt is not written here; the mark is acted on at the end
                                // of the next onClick or picker or menu touch handling.
                                modific = 1;

                                rLayout2_1.setBackground(fondo);
                                autoCompleteDuelist1.setText("DUELIST");
                                // These closing steps match the picker's close cell: hide the
                                // picker, restore the panel named by optablero and play the
                                // opening sound.
                                rLayoutBuscar.setVisibility(View.INVISIBLE);
                                minback = 1;
                                accion = false;

                                switch (optablero) {
                                    case 0:
                                        tecladonum.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        rLayoutTablero.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_2) + "\t ");
                                        calcuview.setText(cadena);
                                        rLayoutCalculadora.setVisibility(View.VISIBLE);
                                        break;
                                }

                                estilolifeon();

                                break;

                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
        }

    }

    /**
     * Writes seven integers, one per line, in the order leermemoria reads them back: cifra,
     * fondo1, fondo2, capa, sonido, generacion1, generacion2. Opening with MODE_PRIVATE replaces
     * the previous contents. The parameters shadow the static fields of the same names, so callers
     * pass the values explicitly. Failures are only printed.
     */
    public void guardarmemoria(int estilocifra, int estilofondo1, int estilofondo2, int estilocapa, int estilosonido, int generacion1, int generacion2){

        String estilocifras = String.valueOf(estilocifra);
        String estilofondos1 = String.valueOf(estilofondo1);
        String generacion11 = String.valueOf(generacion1);
        String estilofondos2 = String.valueOf(estilofondo2);
        String generacion22 = String.valueOf(generacion2);
        String estilocapas = String.valueOf(estilocapa);
        String estilosonidos = String.valueOf(estilosonido);


        String savetexto1 = estilocifras + "\n" + estilofondos1 + "\n" + estilofondos2 + "\n" + estilocapas+ "\n" + estilosonidos + "\n" + generacion11 + "\n" + generacion22;

        try {

            OutputStreamWriter ficherome = new OutputStreamWriter(openFileOutput(nombrememo, Context.MODE_PRIVATE));

            ficherome.write(savetexto1);

            ficherome.close();

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    /**
     * Any read or parse failure sets the fields to seven 1s and rewrites the file with them. The
     * names file is always read afterwards.
     */
    public void leermemoria(){


        try {

            BufferedReader memoria = new BufferedReader(new InputStreamReader(openFileInput(nombrememo)));


            // Must read in the same order guardarmemoria writes; a missing line makes readLine
            // return null, which parseInt rejects with a NumberFormatException.
            estilocifra = Integer.parseInt(memoria.readLine());
            estilofondo1 = Integer.parseInt(memoria.readLine());
            estilofondo2 = Integer.parseInt(memoria.readLine());
            estilocapa = Integer.parseInt(memoria.readLine());
            estilosonido = Integer.parseInt(memoria.readLine());
            generacion1 = Integer.parseInt(memoria.readLine());
            generacion2 = Integer.parseInt(memoria.readLine());

            memoria.close();

        } catch (Exception ex) {

            ex.printStackTrace();
            estilocifra = estilofondo1 = estilofondo2 = estilocapa = estilosonido = generacion1 = generacion2 = 1;
            guardarmemoria(1,1,1,1,1,1,1);

        }

        leermemorianombre();

    }

    /**
     * Writes six integers, one per line, into mgeneral.txt in the order leermgeneral reads them:
     * speed, reset LP, appearance, back action, keypad option, coin design. The file is replaced
     * on each call.
     */
    public void guardarmgeneral (int velocidad, int reseteo, int apariencia, int opback, int opteclado, int moneda){

        String velocidads = String.valueOf(velocidad);
        String reset = String.valueOf(reseteo);
        String aparience = String.valueOf(apariencia);
        String opbacks = String.valueOf(opback);
        String optecla = String.valueOf(opteclado);
        String money = String.valueOf(moneda);

        String savetexto = velocidads + "\n" + reset + "\n" + aparience + "\n" + opbacks + "\n" + optecla + "\n" + money;

        String mgeneral = "mgeneral.txt";

        try {

            OutputStreamWriter ficherommg = new OutputStreamWriter(openFileOutput(mgeneral, Context.MODE_PRIVATE));

            ficherommg.write(savetexto);

            ficherommg.close();


        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    /**
     * Reads the six general settings and then calls leermemoria, which in turn calls
     * leermemorianombre, so a single call loads all three settings files; onCreate relies on this
     * chain.
     */
    public void leermgeneral () {


        String mgeneral = "mgeneral.txt";

        try {

            BufferedReader leermemoriamgeneral = new BufferedReader(new InputStreamReader(openFileInput(mgeneral)));

            velocidad = Integer.parseInt(leermemoriamgeneral.readLine());
            reseteo = Integer.parseInt(leermemoriamgeneral.readLine());
            apariencia = Integer.parseInt(leermemoriamgeneral.readLine());
            opback = Integer.parseInt(leermemoriamgeneral.readLine());
            opteclado = Integer.parseInt(leermemoriamgeneral.readLine());
            moneda = Integer.parseInt(leermemoriamgeneral.readLine());

            leermemoriamgeneral.close();

        } catch (Exception ex) {

            ex.printStackTrace();
            // On failure the defaults (speed 1, LP 8000, appearance 1, back 4, keypad 1, coin 1)
            // are set now and saved for the next start.
            velocidad = 1; reseteo = 8000; apariencia = 1; opback = 4; opteclado = 1; moneda = 1;
            guardarmgeneral(1, 8000, 1, 4, 1, 1);

        }

        // Runs after success or fallback alike, so the style file is read in both cases.
        leermemoria();
    }

    /**
     * Saves width, height and dpi, one per line, replacing the file; errors are only printed.
     */
    public void escribirdimesiones(float firstTouchAncho, float firstTouchAlto, float densidadXY) {

            String nombredimension = "dimensiones.txt";

            String ancho = String.valueOf(firstTouchAncho);

            String alto = String.valueOf(firstTouchAlto);

            String densD = String.valueOf(densidadXY);

            String savetexto = ancho + "\n" + alto + "\n" + densD;

            try {

                OutputStreamWriter ficherome = new OutputStreamWriter(openFileOutput(nombredimension, Context.MODE_PRIVATE));

                ficherome.write(savetexto);

                ficherome.close();

            } catch (Exception ex) {

                ex.printStackTrace();

            }

    }

    /**
     * Loads width, height and dpi saved by escribirdimesiones, parsing each line with
     * Integer.parseInt. Any exception, including a missing file or a line not in plain integer
     * form, sends it to the catch, which measures the current display and saves those values, so
     * the fields hold usable sizes either way.
     */
    public void leerdimensiones(){

        String nombredimension = "dimensiones.txt";
        BufferedReader leermemoria = null;

        try {

            leermemoria = new BufferedReader(new InputStreamReader(openFileInput(nombredimension)));

            firstTouchAncho = Integer.parseInt(leermemoria.readLine());
            firstTouchAlto = Integer.parseInt(leermemoria.readLine());
            densidadXY = Integer.parseInt(leermemoria.readLine());

            leermemoria.close();

        } catch (Exception ex) {

            ex.printStackTrace();
            // The reader is closed here because the exception skipped the close inside the try.
            try { if (leermemoria != null) leermemoria.close(); } catch (IOException e) { e.printStackTrace(); }

            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            firstTouchAncho = metrics.widthPixels;
            firstTouchAlto = metrics.heightPixels;
            densidadXY = metrics.densityDpi;

            escribirdimesiones(firstTouchAncho, firstTouchAlto, densidadXY);

        }

    }

    /**
     * Wraps the page into 1..6 (0 becomes 6, 7 becomes 1), shows that page's image behind the
     * picker grid and stores it in lista, so the picker's previous and next cells cycle through
     * six pages.
     */
    public void MostrarListas(int sublista){

        if(sublista<1){sublista=6;}
        if(sublista>6){sublista=1;}

        int fondolistas = 0;

        switch (sublista){
            case 1:
                fondolistas = R.drawable.personajes_generacion01;
                break;
            case 2:
                fondolistas = R.drawable.personajes_generacion02;
                break;
            case 3:
                fondolistas = R.drawable.personajes_generacion03;
                break;
            case 4:
                fondolistas = R.drawable.personajes_generacion04;
                break;
            case 5:
                fondolistas = R.drawable.personajes_generacion05;
                break;
            case 6:
                fondolistas = R.drawable.personajes_generacion06;
                break;
        }

        lLayoutScroll.setBackgroundResource(fondolistas);

        lista=sublista;

    }

    /**
     * Resolves the preset name for a generation (the picker page) and style (the cell index), and
     * for player 1 applies it: records estilofondo1 and generacion1, writes the name into the name
     * field and sets the image from selectfondo behind the player's area. Generations 1 and 2 have
     * no default, so a style without a case leaves the name empty. Other players only compute the
     * name.
     */
    public void memoriafondo(int jugador, int generacion, int estilofondo) {

        String nombre = "";
        int fondo = 0;

        switch (generacion) {

            case 0:

                // fondo propio del usuario: se conserva el nombre guardado
                if (estilofondo == 0) {

                    if (jugador == 1) {
                        nombre = grabarname1;
                    }

                    if (jugador == 2) {
                        nombre = grabarname2;
                    }

                }

                break;

            case 1:

                switch (estilofondo) {

                    case 1:

                        nombre="Yusei";

                        break;

                    case 2:

                        nombre="Crow";

                        break;

                    case 3:

                        nombre="Jack";

                        break;

                    case 4:

                        nombre="Akiza";

                        break;

                    case 5:

                        nombre="Ruka";

                        break;

                    case 6:

                        nombre="Rua";

                        break;

                    case 7:

                        nombre="Rex Goodwin";

                        break;

                    case 8:

                        nombre="Rudger";

                        break;

                    case 9:

                        nombre="Yeager";

                        break;

                    case 10:

                        nombre="Bommer";

                        break;

                    case 11:

                        nombre="Carly";

                        break;

                    case 12:

                        nombre="Kiryu";

                        break;

                    case 13:

                        nombre="Misty";

                        break;

                    case 14:

                        nombre="Demak";

                        break;

                }

                break;

            case 2:

                switch (estilofondo) {

                    case 1:

                        nombre="Yugi";

                        break;

                    case 2:

                        nombre="Yami";

                        break;

                    case 3:

                        nombre="Kaiba";

                        break;

                    case 4:

                        nombre="Joey";

                        break;

                    case 5:

                        nombre="Tea";

                        break;

                    case 6:

                        nombre="Pegasus";

                        break;

                    case 7:

                        nombre="Tristan";

                        break;

                    case 8:

                        nombre="Bakura";

                        break;

                    case 9:

                        nombre="Mai";

                        break;

                    case 10:

                        nombre="Mako";

                        break;

                    case 11:

                        nombre="Rex";

                        break;

                    case 12:

                        nombre="Weevil";

                        break;

                    case 13:

                        nombre="Bandit";

                        break;

                    case 14:

                        nombre="Marik";

                        break;

                    case 15:

                        nombre="Rebecca";

                        break;

                    case 16:

                        nombre="Dartz";

                        break;

                }

                break;

            // Generations 3 to 6 have a default, so style numbers beyond their list reuse the
            // first name and, through selectfondo, the first image.
            case 3:

                switch (estilofondo) {

                    case 1:

                        nombre="Yuma";

                        break;

                    case 2:

                        nombre="Kite";

                        break;

                    case 3:

                        nombre="Reginald";

                        break;

                    case 4:

                        nombre="Tori";

                        break;

                    case 5:

                        nombre="Anna";

                        break;

                    default:

                        nombre="Yuma";

                        break;

                }

                break;

            case 4:

                switch (estilofondo){

                    case 1:

                        nombre="Jaden";

                        break;

                    case 2:

                        nombre="Zane";

                        break;

                    case 3:

                        nombre="Chazz";

                        break;

                    case 4:

                        nombre="Alexis";

                        break;

                    case 5:

                        nombre="Syrus";

                        break;

                    default:

                        nombre="Jaden";

                        break;

                }

                break;

            case 5:

                switch (estilofondo){

                    case 1:

                        nombre="Yumna";

                        break;

                    case 2:

                        nombre="Kurosaki";

                        break;

                    case 3:

                        nombre="Reiji";

                        break;

                    case 4:

                        nombre="Gongenzaka";

                        break;

                    case 5:

                        nombre="Yuzu";

                        break;

                    case 6:

                        nombre="Serena";

                        break;

                    case 7:

                        nombre="Sora";

                        break;

                    case 8:

                        nombre="Ruri";

                        break;

                    case 9:

                        nombre="Z-arc";

                        break;

                    default:

                        nombre="Yumna";

                        break;

                }

                break;

            case 6:

                switch (estilofondo){

                    case 1:

                        nombre="Yusaku";

                        break;

                    case 2:

                        nombre="Aoi";

                        break;

                    case 3:

                        nombre="Revolver";

                        break;

                    case 4:

                        nombre="Emma";

                        break;

                    case 5:

                        nombre="Takeru";

                        break;

                    default:

                        nombre="Yusaku";

                        break;

                }

                break;

        }

        // Only player 1 is applied; the stored indices are what guardarmemoria later saves.
        if(jugador == 1){

            fondo=selectfondo(generacion,estilofondo);

            estilofondo1=estilofondo;
            generacion1=generacion;

            autoCompleteDuelist1.setText(nombre);
            rLayout2_1.setBackgroundResource(fondo);

            // selectfondo gave a plain black colour for 0 and 0; the saved user image then
            // replaces it.
            if((generacion==0)&&(estilofondo==0)){
                leerimagen(6);
            }
        }


    }

    /**
     * Writes both names, one per line, into "name" plus nombrememo, replacing the file; it runs at
     * the end of every onClick and of the picker and menu touch handling.
     */
    public void memorianombre(String name1, String name2){

        String nombrame = "name"+nombrememo;

        String savetexto = name1 + "\n" + name2;

        try {

            OutputStreamWriter ficherome = new OutputStreamWriter(openFileOutput(nombrame, Context.MODE_PRIVATE));

            ficherome.write(savetexto);

            ficherome.close();

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    /**
     * Accepts a saved name only if it is longer than one character: "Al" is kept, "A" becomes the
     * default. The first name is also replaced by its default when the file has no second line. A
     * missing or empty file ends in the catch, which writes the two default names to the file but
     * leaves grabarname1 and grabarname2 as they were.
     */
    public void leermemorianombre(){

        String nombrame = "name"+nombrememo;

        try {

            BufferedReader leermemoria = new BufferedReader(new InputStreamReader(openFileInput(nombrame)));

            String name1 = leermemoria.readLine();

            String name2 = leermemoria.readLine();

            if((name1.length() > 1) && (name2 != null)) {
                grabarname1 = name1;
            }else{
                grabarname1 = "Duelist 1";
            }

            if((name2.length() > 1) && (name2 != null)){
                grabarname2 = name2;
            }else{
                grabarname2 = "Duelist 2";
            }

            leermemoria.close();

        } catch (Exception ex) {

            ex.printStackTrace();
            memorianombre("Duelist 1", "Duelist 2");

        }

    }

    /**
     * Maps codes 1..7 to imagen1.png to imagen7.png in the app's private files and writes
     * byteArray there, replacing any earlier file; this screen uses code 6.
     */
    public void guardarimagen(int imagen) {

        String data = "";

        switch(imagen){

            case 1:

                data="imagen1.png";

                break;

            case 2:

                data="imagen2.png";

                break;

            case 3:

                data="imagen3.png";

                break;

            case 4:

                data="imagen4.png";

                break;

            case 5:

                data="imagen5.png";

                break;

            case 6:

                data="imagen6.png";

                break;

            case 7:

                data="imagen7.png";

                break;

        }

        FileOutputStream outStream = null;

        try {

            Context context = getApplicationContext();

            outStream = context.openFileOutput(data, Context.MODE_PRIVATE);

            outStream.write(byteArray);

            outStream.close();

        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        }

    }

    /**
     * Reads imagenN.png from getFilesDir, the directory openFileOutput writes into, and decodes
     * it. A missing file is caught as an IOException, so image stays null and a drawable is still
     * built; only code 6 is applied, behind player 1's area.
     */
    public void leerimagen(int imageCode) {

        String nameImage = "";

        switch(imageCode){

            case 1:

                nameImage="imagen1.png";

                break;

            case 2:

                nameImage="imagen2.png";

                break;

            case 3:

                nameImage="imagen3.png";

                break;

            case 4:

                nameImage="imagen4.png";

                break;

            case 5:

                nameImage="imagen5.png";

                break;

            case 6:

                nameImage="imagen6.png";

                break;

            case 7:

                nameImage="imagen7.png";

                break;

        }

        Bitmap image = null;

        try {

            String dataParentFilePath = this.getApplicationContext().getFilesDir().getPath();
            FileInputStream imageStream = new FileInputStream(dataParentFilePath + "/" + nameImage);
            image = BitmapFactory.decodeStream(imageStream);
            imageStream.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

        BitmapDrawable fondo = new BitmapDrawable(this.getResources(), image);

        switch(imageCode){

            case 6:

                rLayout2_1.setBackground(fondo);

                break;

        }

    }

    /**
     * Two-step give-up: each call adds 2, so the first call (0 to 2) shows a hint and the second
     * (2 to 4) starts draining LP, passing the whole current LP as the amount to subtract so the
     * target is 0. Other handlers zero gu1, so the two calls must come with nothing in between.
     */
    public void givenup1(){

        gu1 = gu1+2;

        if(gu1>2){

            operacionlp(2,lpnum_2,-1,velocidad);

            tecladonum.setText(String.valueOf(num_1));

        }else{

            mensaje("Touch if given up");

        }

    }

    /**
     * Runs in two stages. A first switch acts on every event it receives for the LP text (give-up)
     * and the player's area (open the picker). Then ACTION_DOWN stores the position, and
     * ACTION_UP, if the finger moved at most 10 px sideways and no LP change is animating,
     * dispatches by view to the cell grids below. It returns false, so the event is not consumed.
     */
    public boolean onTouch(View v, MotionEvent event) {

        switch(v.getId()) {
            case R.id.lpsolo:

                givenup1();
                gu2=0;
                break;

            // Opening the picker: target 3, back key disabled through accion, menu and all input
            // panels hidden, and give-up counters cleared.
            case R.id.rLayout2_1:
                buscarint=3;

                minback=0;
                accion=true;
                rLayoutBuscar.setVisibility(View.VISIBLE);

                minimizarMenu(false);

                rLayoutCalculadora.setVisibility(View.INVISIBLE);
                tecladonum.setVisibility(View.INVISIBLE);
                rLayoutTablero.setVisibility(View.INVISIBLE);

                gu1=0;gu2=0;

                break;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                firstTouchX = event.getX();
                firstTouchY = event.getY();

                break;

            case MotionEvent.ACTION_UP:

                // solo se procesan toques sin desplazamiento horizontal
                if((Math.abs(firstTouchX-event.getX()) <= 10) && (Math.abs(firstTouchX-event.getX()) >= 0)) {
                    // While an LP change runs, lifts are ignored, so no cell can start a second
                    // change or edit num_1 mid-animation.
                    if (!regresivo) {

/* buscar */  switch (v.getId()) {
                        // Picker grid: five rows of 60 dp (rangoDen with 5 parts of 300 dp) and
                        // six columns of 60 dp (6 parts of 360 dp). At 320 dpi the ratio is 2, so
                        // a row is 120 px and row 2 spans 120..240. In rows 2 to 5, columns 2..5
                        // pick a style numbered (row − 2) × 4 + (column − 1), so row 4 column 3 is
                        // style 10; row 3 columns 1 and 6 turn the page.
                        case R.id.buscar:

                            // Row 1: column 2 starts the system image picker for the current
                            // target, column 3 shows a not-available toast, column 4 cycles the
                            // theme and column 5 closes the picker.
                            if (firstTouchY > rangoDen(1,1,5,300) && firstTouchY < rangoDen(1,2,5,300)) {

                                if (firstTouchX > rangoDen(2,1,6,360) && firstTouchX < rangoDen(2,2,6,360)) {
                                    if(buscarint==3) {
                                        busquedafondo(3);
                                    }
                                }

                                if (firstTouchX > rangoDen(3,1,6,360) && firstTouchX < rangoDen(3,2,6,360)) {
                                    mensaje("No disponible");

                                }

                                if (firstTouchX > rangoDen(4,1,6,360) && firstTouchX < rangoDen(4,2,6,360)) {
                                    // Theme cycles 1, 2, 3, 1 and is saved with the other general
                                    // settings at once.
                                    apariencia++;
                                    if(apariencia == 4){
                                        apariencia=1;
                                    }
                                    apariencia(apariencia);
                                        guardarmgeneral(velocidad,reseteo,apariencia,opback,opteclado,moneda);
                                }

                                // Closing the picker re-enables the back key and restores
                                // whichever input panel optablero names.
                                if (firstTouchX > rangoDen(5,1,6,360) && firstTouchX < rangoDen(5,2,6,360)) {

                                    rLayoutBuscar.setVisibility(View.INVISIBLE);
                                    minback=1;
                                    accion = false;

                                    switch (optablero) {
                                        case 0:
                                            tecladonum.setVisibility(View.VISIBLE);
                                            break;
                                        case 1:
                                            rLayoutTablero.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            //colocar fondo de calculadora
                                            calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_2) + "\t ");
                                            calcuview.setText(cadena);
                                            rLayoutCalculadora.setVisibility(View.VISIBLE);
                                            break;
                                    }

                                    estilolifeon();

                                }
                            }

                            if (firstTouchY > rangoDen(2,1,5,300) && firstTouchY < rangoDen(2,2,5,300)) {

                                if (firstTouchX > rangoDen(2,1,6,360) && firstTouchX < rangoDen(2,2,6,360)) {
                                    if(buscarint==3){
                                        memoriafondo(1,lista,1); //fila1_2
                                    }
                                    // modific is raised even when the target is not 3, so
                                    // meter.txt is rewritten with the current values at the end of
                                    // this lift.
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(3,1,6,360) && firstTouchX < rangoDen(3,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,2); //fila1_3
                                    }
                                        modific=1;

                                }

                                if (firstTouchX > rangoDen(4,1,6,360) && firstTouchX < rangoDen(4,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,3); //fila1_4
                                    }
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(5,1,6,360) && firstTouchX < rangoDen(5,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,4); //fila1_5
                                    }
                                    modific=1;
                                }

                            }

                            if (firstTouchY > rangoDen(3,1,5,300) && firstTouchY < rangoDen(3,2,5,300)) {

                                if (firstTouchX > rangoDen(1,1,6,360) && firstTouchX < rangoDen(1,2,6,360)) {

                                    // MostrarListas wraps the page, so going back from 1 shows 6
                                    // and forward from 6 shows 1.
                                    lista--;

                                    MostrarListas(lista);

                                }

                                if (firstTouchX > rangoDen(2,1,6,360) && firstTouchX < rangoDen(2,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,5); //fila2_2
                                    }
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(3,1,6,360) && firstTouchX < rangoDen(3,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,6); //fila2_3
                                    }
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(4,1,6,360) && firstTouchX < rangoDen(4,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,7); //fila2_4
                                    }
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(5,1,6,360) && firstTouchX < rangoDen(5,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,8); //fila2_5
                                    }
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(6, 1, 6, 360) && firstTouchX < rangoDen(6, 2, 6, 360)) {

                                    lista++;

                                    MostrarListas(lista);

                                }

                            }

                            if (firstTouchY > rangoDen(4,1,5,300) && firstTouchY < rangoDen(4,2,5,300)) {

                                if (firstTouchX > rangoDen(2,1,6,360) && firstTouchX < rangoDen(2,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,9); //fila3_2
                                    }
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(3,1,6,360) && firstTouchX < rangoDen(3,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,10); //fila3_3
                                    }
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(4,1,6,360) && firstTouchX < rangoDen(4,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,11); //fila3_4
                                    }
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(5,1,6,360) && firstTouchX < rangoDen(5,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,12); //fila3_5
                                    }
                                    modific=1;

                                }

                            }

                            if (firstTouchY > rangoDen(5,1,5,300) && firstTouchY < rangoDen(5,2,5,300)) {

                                if (firstTouchX > rangoDen(2,1,6,360) && firstTouchX < rangoDen(2,2,6,360)) {
                                    if(buscarint==3) {
                                        memoriafondo(1,lista,13); //fila4_2
                                    }
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(3, 1, 6, 360) && firstTouchX < rangoDen(3, 2, 6, 360)) {
                                    if (buscarint == 3) {
                                        memoriafondo(1, lista, 14); //fila4_3
                                    }
                                    modific = 1;

                                }

                                if (firstTouchX > rangoDen(4,1,6,360) && firstTouchX < rangoDen(4,2,6,360)) {
                                    if(buscarint==3){
                                        memoriafondo(1,lista,15); //fila4_4
                                    }
                                    modific=1;

                                }

                                if (firstTouchX > rangoDen(5,1,6,360) && firstTouchX < rangoDen(5,2,6,360)) {
                                    if(buscarint==3){
                                        memoriafondo(1,lista,16); //fila4_5
                                    }
                                    modific=1;

                                }

                            }

                            // Same closing steps as onClick: reset give-up counters, save names,
                            // and save styles if anything changed.
                            gu1 = 0;
                            gu2 = 0;
                            grabarname1 = autoCompleteDuelist1.getText().toString();
                            memorianombre(grabarname1, grabarname2);

                            if (modific == 1) {
                                modific = 0;
                                guardarmemoria(estilocifra, estilofondo1, estilofondo2, estilocapa, estilosonido, generacion1, generacion2);
                            }

                            break;

/* Calculadora 1 P */  case R.id.calcu:

                            // The calculator is taken to fill 5/6 of the screen height, split into
                            // five rows by rangoxy; columns are five 60 dp cells. With a 1080 px
                            // screen the height is 900 and a row 180 px, so row 3 spans 360..540.
                            firstTouchAuxi = firstTouchAlto*5/6;

                            if (firstTouchY > rangoxy(1,1,5,firstTouchAuxi) && firstTouchY < rangoxy(1,2,5,firstTouchAuxi)) {

                                // Row 1 sets player 2's LP from the typed number, or restores it
                                // from lpauxi2, which holds player 2's LP captured when the
                                // calculator opened. Column 3 does nothing.
                                if (firstTouchX > rangoDen(1,1,5,300) && firstTouchX < rangoDen(1,2,5,300) && num_1 >= 0) {

                                    lpnum_2 = num_1;

                                    if(lpnum_2 >= 999999){
                                        lpnum_2=999999;
                                    }

                                    // The LP changes at once here, without operacionlp, animation
                                    // or sounds.
                                    if (modocalcu == 2) {

                                        tv.setText(String.valueOf(lpnum_2));
                                        calcuversus(lpnum_2,1);

                                    }

                                }

                                if (firstTouchX > rangoDen(2,1,5,300) && firstTouchX < rangoDen(2,2,5,300)) {

                                    // Restores the LP saved when the calculator opened, undoing
                                    // any change made since.
                                    lpnum_2 = lpauxi2;

                                    if (modocalcu == 2) {

                                        tv.setText(String.valueOf(lpnum_2));
                                        calcuversus(lpnum_2,1);

                                    }

                                }

                                if (firstTouchX > rangoDen(3,1,5,300) && firstTouchX < rangoDen(3,2,5,300)) {

                                }

                                if (firstTouchX > rangoDen(4,1,5,300) && firstTouchX < rangoDen(4,2,5,300) && num_1 >= 0) {

                                    lpnum_2 = num_1;

                                    if(lpnum_2 >= 999999){
                                        lpnum_2=999999;
                                    }

                                    if (modocalcu == 2) {

                                        tv.setText(String.valueOf(lpnum_2));
                                        calcuversus(lpnum_2,1);

                                    }

                                }

                                if (firstTouchX > rangoDen(5,1,5,300) && firstTouchX < rangoDen(5,2,5,300)) {

                                    lpnum_2 = lpauxi2;

                                    if (modocalcu == 2) {

                                        tv.setText(String.valueOf(lpnum_2));
                                        calcuversus(lpnum_2,1);

                                    }

                                }

                            }

                            // Operator row, used only when a number has been typed. Each key first
                            // applies the pending operator to punt with num_1, or when none is
                            // pending takes num_1 (or numauxi right after equals) as punt, then
                            // records the expression in cadena and clears num_1. Example: 12, +,
                            // 3, ×, 2, = gives cadena "12+", then "(12+3)x" with punt 15, and
                            // equals makes punt 30, showing "(12+3)x2= 30".
                            if (firstTouchY > rangoxy(2,1,5,firstTouchAuxi) && firstTouchY < rangoxy(2,2,5,firstTouchAuxi) && num_1 != 0) {

                                if (firstTouchX > rangoDen(1,1,5,300) && firstTouchX < rangoDen(1,2,5,300)) {

                                    if (opmas) {
                                        punt = punt + num_1;
                                    }

                                    if (opmenos) {
                                        punt = punt - num_1;
                                    }

                                    if (opmulti) {
                                        punt = punt * num_1;
                                    }

                                    // Integer division truncates toward zero, so 7 ÷ 2 gives 3.
                                    if (opdivi) {

                                        if (num_1 > 0) {
                                            punt = (punt / num_1);
                                        }

                                    }

                                    if (!opmas && !opmenos && !opmulti && !opdivi) {

                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));

                                        if(opresult){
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

                                if (firstTouchX > rangoDen(2,1,5,300) && firstTouchX < rangoDen(2,2,5,300)) {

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
                                            punt = (punt / num_1);
                                        }

                                    }

                                    if (!opmas && !opmenos && !opmulti && !opdivi) {

                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));

                                        if(opresult){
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

                                if (firstTouchX > rangoDen(3,1,5,300) && firstTouchX < rangoDen(3,2,5,300)) {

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
                                            punt = (punt / num_1);
                                        }

                                    }

                                    if (!opmas && !opmenos && !opmulti && !opdivi) {

                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));

                                        if(opresult){
                                            punt = numauxi;
                                            calcuview.setText(String.valueOf(punt));
                                            opresult = false;
                                        }

                                    }

                                    cadena = "(" + calcuview.getText().toString() + ")x";
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = true;
                                    opdivi = false;
                                    num_1 = 0;

                                }

                                if (firstTouchX > rangoDen(4,1,5,300) && firstTouchX < rangoDen(4,2,5,300)) {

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
                                            punt = (punt / num_1);
                                        }

                                    }

                                    if (!opmas && !opmenos && !opmulti && !opdivi) {

                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));

                                        if(opresult){
                                            punt = numauxi;
                                            calcuview.setText(String.valueOf(punt));
                                            opresult = false;
                                        }

                                    }

                                    cadena = "(" + calcuview.getText().toString() + ")÷";
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = true;
                                    num_1 = 0;

                                }

                                // Equals applies the pending operator, stores the result in
                                // numauxi and num_1, and freezes cadena; pressing it again while
                                // opresult is set keeps both and just redisplays numauxi.
                                if (firstTouchX > rangoDen(5,1,5,300) && firstTouchX < rangoDen(5,2,5,300)) {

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
                                            punt = (punt / num_1);
                                        }

                                    }

                                    if (!opmas && !opmenos && !opmulti && !opdivi) {
                                        punt = num_1;
                                    }

                                    if(!opresult) {

                                        numauxi = punt;
                                        num_1 = numauxi;
                                        cadena = calcuview.getText().toString()+"= ";

                                    }
                                    calcuview.setText(String.valueOf(numauxi));
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    opresult = true;

                                }

                            }

                            // Rows 3 to 5 carry digits 7-9, 4-6 and 1-3 in columns 1..3. Column 4
                            // appends zeros (×10, ×100, ×1000); row 3 column 5 clears everything,
                            // row 4 column 5 drops the last digit and row 5 column 5 closes the
                            // calculator. Digit and edit keys first honour recalcu, so an entry
                            // after an LP change starts from 0.
                            if (firstTouchY > rangoxy(3,1,5,firstTouchAuxi) && firstTouchY < rangoxy(3,2,5,firstTouchAuxi)) {

                                if (firstTouchX > rangoDen(1,1,5,300) && firstTouchX < rangoDen(1,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    // Appending shifts left: 12 then 7 gives 127.
                                    num_1 = (num_1 * 10) + 7;

                                }

                                if (firstTouchX > rangoDen(2,1,5,300) && firstTouchX < rangoDen(2,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 8;

                                }

                                if (firstTouchX > rangoDen(3,1,5,300) && firstTouchX < rangoDen(3,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 9;

                                }

                                if (firstTouchX > rangoDen(4,1,5,300) && firstTouchX < rangoDen(4,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = num_1*10;

                                }

                                if (firstTouchX > rangoDen(5,1,5,300) && firstTouchX < rangoDen(5,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    // Clear-all drops the typed number, the expression, the
                                    // running value, the last result and every operator flag.
                                    num_1 = 0;
                                    calcuview.setText(" ");
                                    cadena="";
                                    punt=0;
                                    numauxi=0;
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    opresult = false;

                                }

                            }

                            if (firstTouchY > rangoxy(4,1,5,firstTouchAuxi) && firstTouchY < rangoxy(4,2,5,firstTouchAuxi)) {

                                if (firstTouchX > rangoDen(1,1,5,300) && firstTouchX < rangoDen(1,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 4;

                                }

                                if (firstTouchX > rangoDen(2,1,5,300) && firstTouchX < rangoDen(2,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 5;

                                }

                                if (firstTouchX > rangoDen(3,1,5,300) && firstTouchX < rangoDen(3,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 6;

                                }

                                if (firstTouchX > rangoDen(4,1,5,300) && firstTouchX < rangoDen(4,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = num_1*100;

                                }

                                if (firstTouchX > rangoDen(5,1,5,300) && firstTouchX < rangoDen(5,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    // Drops the last digit by integer division: 1234 becomes 123.
                                    num_1 = num_1/10;

                                }

                            }

                            if (firstTouchY > rangoxy(5,1,5,firstTouchAuxi) && firstTouchY < rangoxy(5,2,5,firstTouchAuxi)) {

                                if (firstTouchX > rangoDen(1,1,5,300) && firstTouchX < rangoDen(1,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 1;

                                }

                                if (firstTouchX > rangoDen(2,1,5,300) && firstTouchX < rangoDen(2,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 2;

                                }

                                if (firstTouchX > rangoDen(3,1,5,300) && firstTouchX < rangoDen(3,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 3;

                                }

                                if (firstTouchX > rangoDen(4,1,5,300) && firstTouchX < rangoDen(4,2,5,300)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = num_1*1000;

                                }

                                if (firstTouchX > rangoDen(5,1,5,300) && firstTouchX < rangoDen(5,2,5,300)) {

                                    // Closing returns to the numeric strip (optablero 0) and
                                    // clears the expression and results so a later opening starts
                                    // clean.
                                    cadena="";
                                    punt=0;
                                    numauxi=0;
                                    calcuview.setText(cadena);
                                    optablero = 0;
                                    minback=1;
                                    rLayoutTablero.setVisibility(View.INVISIBLE);
                                    tecladonum.setVisibility(View.VISIBLE);
                                    rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    opresult = false;

                                    estilolifeon();

                                }

                            }

                            // With num_1 at 999999, even the ×1000 key gives 999999000, still
                            // inside int range, before this cap brings it back.
                            if (num_1 > 999999) {
                                num_1 = 999999;
                            }

                            tecladonum.setText(String.valueOf(num_1));

                            // When num_1 is 0 only the expression is shown, so a fresh operator
                            // shows "12+" rather than "12+0".
                            if (num_1 == 0) {
                                calcuview.setText(cadena);
                            } else {
                                calcuview.setText(cadena + String.valueOf(num_1));
                            }

                            // The header shows the name field's text and current LP, refreshed
                            // after every calculator key.
                            calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_2) + "\t ");
                            gu1 = 0;
                            gu2 = 0;

                            break;

                        // One 30 dp row split into two 150 dp halves; both halves copy the current
                        // LP into num_1, letting the player use it as an operand.
                        case R.id.calcuuser:

                            if (firstTouchY > rangoDen(1,1,1,30) && firstTouchY < rangoDen(1,2,1,30)) {

                                if (firstTouchX > rangoDen(1,1,2,300) && firstTouchX < rangoDen(1,2,2,300)) {
                                    num_1=lpnum_2;
                                }

                                if (firstTouchX > rangoDen(2,1,2,300) && firstTouchX < rangoDen(2,2,2,300)) {
                                    num_1=lpnum_2;
                                }

                            }

                            if (num_1 > 999999) {
                                num_1 = 999999;
                            }

                            tecladonum.setText(String.valueOf(num_1));

                            if (num_1 == 0) {
                                calcuview.setText(cadena);
                            } else {
                                calcuview.setText(cadena + String.valueOf(num_1));
                            }

                            calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_2) +
                                    "\t ");
                            gu1 = 0;
                            gu2 = 0;

                            break;

/* menu  */  case R.id.rLayoutMenu:

                            // Row 1: hide menu, restart the app, previous sound set, next sound
                            // set, reset and open CambiosActivity in columns 1, 2, 3, 5, 6 and 7;
                            // column 4 has no action.
                            if (firstTouchY > rangoDen(1,1,3,90) && firstTouchY < rangoDen(1,2,3,90)) {

                                if (firstTouchX > rangoxy(1,1,7,firstTouchAncho) && firstTouchX < rangoxy(1,2,7,firstTouchAncho)) {

                                    minimizarMenu(false);

                                }

                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2,2,7,firstTouchAncho)) {

                                    // Restart relaunches the app's launch intent with
                                    // FLAG_ACTIVITY_CLEAR_TOP after stopping the stopwatch;
                                    // cronometro is static, so clearing it here lets the next
                                    // screen start paused.
                                    Context context = getBaseContext();
                                    Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    if (cronometro) {

                                        cronometro = false;

                                        Timer.removeCallbacks(reloj);

                                    }else{

                                        cronometro = false;
                                    }

                                    startActivity(mStartActivity);

                                }

                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3,2,7,firstTouchAncho)) {

                                    // Steps the sound set down (column 5 steps it up);
                                    // estilosonido wraps the value into 1..7 and previews it, and
                                    // modific gets it saved.
                                    estilosonido = estilosonido - 1;

                                    estilosonido(estilosonido, true);

                                    modific = 1;

                                }

                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5,2,7,firstTouchAncho)) {

                                    estilosonido = estilosonido + 1;

                                    estilosonido(estilosonido, true);

                                    modific = 1;

                                }

                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6,2,7,firstTouchAncho)) {

                                    reset();

                                }

                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7,2,7,firstTouchAncho)) {

                                    Intent intentminiadd = new Intent(this, CambiosActivity.class);

                                    startActivity(intentminiadd);

                                }

                            }

                            // Row 2: column 2 opens the calculator, 6 rolls a die and 7 flips a
                            // coin; columns 1, 3 and 5 are empty.
                            if (firstTouchY > rangoDen(2,1,3,90) && firstTouchY < rangoDen(2,2,3,90)) {

                                if (firstTouchX > rangoxy(1,1,7,firstTouchAncho) && firstTouchX < rangoxy(1,2,7,firstTouchAncho)) {



                                }

                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2,2,7,firstTouchAncho)) {

                                    // Opening the calculator snapshots both LPs into lpauxi1 and
                                    // lpauxi2 so row 1 can restore them, then clears all
                                    // calculator state.
                                    optablero = 2;
                                    minimizarMenu(false);
                                    minback = 1;
                                    rLayoutCalculadora.setVisibility(View.VISIBLE);
                                    tecladonum.setVisibility(View.INVISIBLE);
                                    rLayoutTablero.setVisibility(View.INVISIBLE);
                                    lpauxi1 = lpnum_1;
                                    lpauxi2 = lpnum_2;

                                    tecladonum.setText(" ");
                                    cadena = "";
                                    punt = 0;
                                    num_1 = 0;
                                    numauxi = 0;
                                    calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_2) + "\t ");
                                    calcuview.setText(cadena);

                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    opresult = false;

                                }

                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3,2,7,firstTouchAncho)) {



                                }

                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5,2,7,firstTouchAncho)) {



                                }

                                // Dice and coin both block the UI for 750 ms inside suerte before
                                // their toast appears.
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6,2,7,firstTouchAncho)) {

                                    dado();

                                }

                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7,2,7,firstTouchAncho)) {

                                    moneda();

                                }

                            }

                            // Row 3: column 1 shows the numeric strip, 2 the board and 7 turns the
                            // LP area; columns 3 to 6 are empty.
                            if (firstTouchY > rangoDen(3,1,3,90) && firstTouchY < rangoDen(3,2,3,90)) {

                                if (firstTouchX > rangoxy(1,1,7,firstTouchAncho) && firstTouchX < rangoxy(1,2,7,firstTouchAncho)) {

                                    optablero = 0;
                                    minimizarMenu(false);
                                    minback = 1;
                                    rLayoutTablero.setVisibility(View.INVISIBLE);
                                    tecladonum.setVisibility(View.VISIBLE);
                                    rLayoutCalculadora.setVisibility(View.INVISIBLE);

                                    mensaje("KEYBOARD");

                                }

                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2,2,7,firstTouchAncho)) {

                                    optablero = 1;
                                    minimizarMenu(false);
                                    minback = 1;
                                    tecladonum.setVisibility(View.INVISIBLE);
                                    rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                    rLayoutTablero.setVisibility(View.VISIBLE);

                                    // The board opens in subtract mode each time.
                                    selecttablero = 2;
                                    fondotablero(selecttablero);

                                    mensaje("BOARD");

                                }

                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3,2,7,firstTouchAncho)) {



                                }

                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4,2,7,firstTouchAncho)) {



                                }

                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5,2,7,firstTouchAncho)) {



                                }

                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6,2,7,firstTouchAncho)) {



                                }

                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7,2,7,firstTouchAncho)) {



                                    // Rotates the LP area by 180 degrees, toggling giro between 0
                                    // and 1; onBackPressed with opback 1 does the same.
                                    if (giro == 0) {

                                        rLayoutLp.setRotation(180);

                                        giro = 1;

                                    } else {

                                        rLayoutLp.setRotation(0);

                                        giro = 0;

                                    }

                                }

                            }

                            gu1 = 0;
                            gu2 = 0;
                            grabarname1 = autoCompleteDuelist1.getText().toString();
                            memorianombre(grabarname1, grabarname2);

                            if (modific == 1) {
                                modific = 0;
                                guardarmemoria(estilocifra, estilofondo1, estilofondo2, estilocapa, estilosonido, generacion1, generacion2);
                            }

                            break;

/* tablero */ case R.id.rLayoutTablero:

                            if (firstTouchY > rangoDen(1,1,2,80) && firstTouchY < rangoDen(1,2,2,80)) {

                                if (firstTouchX > rangoDen(1,1,6,400) && firstTouchX < rangoDen(1,2,6,400)) {
                                    if(selecttablero == 2) {
                                        operacionlp(2, 25, -1, 5);
                                    }else{
                                        operacionlp(2, 25, 1, 5);
                                    }

                                }

                                if (firstTouchX > rangoDen(2,1,6,400) && firstTouchX < rangoDen(2,2,6,400)) {
                                    if(selecttablero == 2) {
                                        operacionlp(2, 50, -1, 5);
                                    }else{
                                        operacionlp(2, 50, 1, 5);
                                    }

                                }

                                if (firstTouchX > rangoDen(3,1,6,400) && firstTouchX < rangoDen(3,2,6,400)) {
                                    if(selecttablero == 2) {
                                        operacionlp(2, 100, -1, 5);
                                    }else{
                                        operacionlp(2, 100, 1, 5);
                                    }

                                }

                                if (firstTouchX > rangoDen(4,1,6,400) && firstTouchX < rangoDen(4,2,6,400)) {
                                    if(selecttablero == 2) {
                                        operacionlp(2, 200, -1, 5);
                                    }else{
                                        operacionlp(2, 200, 1, 5);
                                    }

                                }

                                if (firstTouchX > rangoDen(5,1,6,400) && firstTouchX < rangoDen(5,2,6,400)) {
                                    if(selecttablero == 2) {
                                        operacionlp(2, 250, -1, 5);
                                    }else{
                                        operacionlp(2, 250, 1, 5);
                                    }

                                }

                                if (firstTouchX > rangoDen(6,1,6,400) && firstTouchX < rangoDen(6,2,6,400)) {

                                    if(selecttablero == 2) {
                                        selecttablero = 1;
                                        fondotablero(selecttablero);
                                    }

                                }

                            }

                            if (firstTouchY > rangoDen(2,1,2,80) && firstTouchY < rangoDen(2,2,2,80)) {

                                if (firstTouchX > rangoDen(1,1,6,400) && firstTouchX < rangoDen(1,2,6,400)) {
                                    if(selecttablero == 2) {
                                        operacionlp(2, 500, -1, 5);
                                    }else{
                                        operacionlp(2, 500, 1, 5);
                                    }

                                }

                                if (firstTouchX > rangoDen(2,1,6,400) && firstTouchX < rangoDen(2,2,6,400)) {
                                    if(selecttablero == 2) {
                                        operacionlp(2, 1000, -1, 5);
                                    }else{
                                        operacionlp(2, 1000, 1, 5);
                                    }

                                }

                                if (firstTouchX > rangoDen(3,1,6,400) && firstTouchX < rangoDen(3,2,6,400)) {
                                    if(selecttablero == 2) {
                                        operacionlp(2, 2000, -1, 5);
                                    }else{
                                        operacionlp(2, 2000, 1, 5);
                                    }

                                }

                                if (firstTouchX > rangoDen(4,1,6,400) && firstTouchX < rangoDen(4,2,6,400)) {
                                    if(selecttablero == 2) {
                                        operacionlp(2, 2500, -1, 5);
                                    }else{
                                        operacionlp(2, 2500, 1, 5);
                                    }

                                }

                                if (firstTouchX > rangoDen(5,1,6,400) && firstTouchX < rangoDen(5,2,6,400)) {
                                    if(selecttablero == 2) {
                                        operacionlp(2, 5000, -1, 5);
                                    }else{
                                        operacionlp(2, 5000, 1, 5);
                                    }

                                }

                                if (firstTouchX > rangoDen(6,1,6,400) && firstTouchX < rangoDen(6,2,6,400)) {

                                    if(selecttablero == 1) {
                                        selecttablero = 2;
                                        fondotablero(selecttablero);
                                    }

                                }

                            }

                            gu1 = 0;
                            gu2 = 0;

                            if (num_1 > 999999) {
                                num_1 = 999999;
                            }

                            // operacionlp stored the step in num_1, so after a board press the
                            // strip shows that amount, such as 500.
                            tecladonum.setText(String.valueOf(num_1));

                            break;

                        // Strip grid: two 40 dp rows and ten columns splitting the screen width;
                        // at 1920 px a column is 192 px and a touch at x 400 falls in column 3.
                        // Row 1, only when a number is typed: columns 1 and 10 add it, 2 and 9
                        // subtract it, 3 clears, 8 drops the last digit. Row 2: columns 1..9
                        // append that digit and column 10 appends 0.
                        case R.id.tecladonum:

                            if (num_1 != 0) {

                                if (firstTouchY > rangoDen(1,1,2,80) && firstTouchY < rangoDen(1,2,2,80)) {

                                    if (firstTouchX > rangoxy(1,1,10,firstTouchAncho) && firstTouchX < rangoxy(1,2,10,firstTouchAncho)) {
                                        operacionlp(2, num_1, 1, velocidad);

                                    }

                                    if (firstTouchX > rangoxy(2,1,10,firstTouchAncho) && firstTouchX < rangoxy(2,2,10,firstTouchAncho)) {
                                        operacionlp(2, num_1, -1, velocidad);

                                    }

                                    if (firstTouchX > rangoxy(3,1,10,firstTouchAncho) && firstTouchX < rangoxy(3,2,10,firstTouchAncho)) {
                                        // Clearing honours recalcu like the digit keys; both paths
                                        // leave num_1 at 0.
                                        if(recalcu){
                                            num_1=num_1*0;
                                            recalcu=false;
                                        }
                                        num_1=num_1*0;

                                    }

                                    if (firstTouchX > rangoxy(8,1,10,firstTouchAncho) && firstTouchX < rangoxy(8,2,10,firstTouchAncho)) {
                                        if(recalcu){
                                            num_1=num_1*0;
                                            recalcu=false;
                                        }
                                        // Integer division drops the last digit: 1234 becomes 123.
                                        num_1=num_1/10;

                                    }

                                    if (firstTouchX > rangoxy(9,1,10,firstTouchAncho) && firstTouchX < rangoxy(9,2,10,firstTouchAncho)) {
                                        operacionlp(2, num_1, -1, velocidad);

                                    }

                                    if (firstTouchX > rangoxy(10,1,10,firstTouchAncho) && firstTouchX < rangoxy(10,2,10,firstTouchAncho)) {
                                        operacionlp(2, num_1, 1, velocidad);

                                    }

                                }

                            }

                            if (firstTouchY > rangoDen(2,1,2,80) && firstTouchY < rangoDen(2,2,2,80)) {

                                if (firstTouchX > rangoxy(1,1,10,firstTouchAncho) && firstTouchX < rangoxy(1,2,10,firstTouchAncho)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 1;

                                }

                                if (firstTouchX > rangoxy(2,1,10,firstTouchAncho) && firstTouchX < rangoxy(2,2,10,firstTouchAncho)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 2;

                                }

                                if (firstTouchX > rangoxy(3,1,10,firstTouchAncho) && firstTouchX < rangoxy(3,2,10,firstTouchAncho)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 3;

                                }

                                if (firstTouchX > rangoxy(4,1,10,firstTouchAncho) && firstTouchX < rangoxy(4,2,10,firstTouchAncho)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 4;

                                }

                                if (firstTouchX > rangoxy(5,1,10,firstTouchAncho) && firstTouchX < rangoxy(5,2,10,firstTouchAncho)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 5;

                                }

                                if (firstTouchX > rangoxy(6,1,10,firstTouchAncho) && firstTouchX < rangoxy(6,2,10,firstTouchAncho)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 6;

                                }

                                if (firstTouchX > rangoxy(7,1,10,firstTouchAncho) && firstTouchX < rangoxy(7,2,10,firstTouchAncho)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 7;

                                }

                                if (firstTouchX > rangoxy(8,1,10,firstTouchAncho) && firstTouchX < rangoxy(8,2,10,firstTouchAncho)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 8;

                                }

                                if (firstTouchX > rangoxy(9,1,10,firstTouchAncho) && firstTouchX < rangoxy(9,2,10,firstTouchAncho)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 9;

                                }

                                if (firstTouchX > rangoxy(10,1,10,firstTouchAncho) && firstTouchX < rangoxy(10,2,10,firstTouchAncho)) {
                                    if(recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    // Appends a zero: 25 becomes 250.
                                    num_1 = num_1*10;

                                }

                            }

                            gu1 = 0;
                            gu2 = 0;

                            if (num_1 > 999999) {
                                num_1 = 999999;
                            }

                            tecladonum.setText(String.valueOf(num_1));

                            break;

                    }
                    }
                }
                break;
        }

        return false;

    }

    /**
     * true shows the menu panel and hides the button that opens it; false does the reverse. The
     * value is kept in minimenu for operacionlp.
     */
    public void minimizarMenu(boolean minimenu){

        this.minimenu = minimenu;

        if(this.minimenu){

            lLMenu.setVisibility(View.VISIBLE);
            minim2.setVisibility(View.INVISIBLE);

        }else{

            lLMenu.setVisibility(View.INVISIBLE);
            minim2.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Short toast with the given text.
     */
    public void mensaje(String mensajeSalida){

        Toast.makeText(this, mensajeSalida, Toast.LENGTH_SHORT).show();

    }

    /**
     * Hides the menu and sets both LPs to reseteo with num_1 at 0. The stopwatch is zeroed only
     * when it is paused; a running one keeps counting. Calculator state is cleared only when the
     * calculator panel is open. The LP text goes back to white, its colour band is redrawn, the
     * opening sound plays and the banner follows free.
     */
    public void reset(){

        minimizarMenu(false);

        if (!cronometro) {

            cronometro = false;

            Timer.removeCallbacks(reloj);

            minutos = 0;

            segundos = 0;

            escribirReloj();

        }

        numLpauxi1 = 0;
        lpnum_1 = reseteo;
        num_1 = 0;
        lpnum_2 = reseteo;
        num_1 = 0;

        if (optablero == 2) {
            tecladonum.setText(" ");
            cadena = "";
            punt = 0;
            numauxi = 0;
            opmas = false;
            opmenos = false;
            opmulti = false;
            opdivi = false;
            opresult = false;
        }

        tv.setTextColor(getResources().getColor(R.color.BLANCO));

        tv.setText(String.valueOf(lpnum_2));
        tecladonum.setText(String.valueOf(num_1));

        calcuversus(lpnum_2,1);

        estilolifeon();

        if (free) {
            this.banerpubli.setVisibility(View.INVISIBLE);
        } else {
            this.banerpubli.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows a die roll as a custom toast: the roll sound starts first, then suerte blocks for 750
     * ms and returns 1..6, and the matching face image is put into the inflated layout before the
     * toast is shown.
     */
    public void dado(){

        Toast toast = new Toast(getApplicationContext());

        View vistaToast = getLayoutInflater().inflate(R.layout.activity_dado, (ViewGroup) findViewById(R.id.lyDado));

        ImageView lanza=(ImageView) vistaToast.findViewById(R.id.lanzadado);

        lanzadados.play(lanzadadoint, 1, 1, 1, 0, 1);

        suerte = suerte();

        switch (suerte){

            case 1:
                lanza.setImageResource(R.drawable.dado1_2);
                break;

            case 2:
                lanza.setImageResource(R.drawable.dado2_2);
                break;

            case 3:
                lanza.setImageResource(R.drawable.dado3_2);
                break;

            case 4:
                lanza.setImageResource(R.drawable.dado4_2);
                break;

            case 5:
                lanza.setImageResource(R.drawable.dado5_2);
                break;

            case 6:
                lanza.setImageResource(R.drawable.dado6_2);
                break;

        }

        toast.setView(vistaToast);
        toast.show();

    }

    /**
     * Coin flip as a custom toast: moneda picks the pair of face images (1 keeps the defaults, 2
     * and 3 change only the first face, 4 and 5 change both); any other value is reset to 1 and
     * saved. An odd roll shows the first face and an even roll the second, three outcomes each, so
     * both faces are equally likely.
     */
    public void moneda(){

        Toast toast = new Toast(getApplicationContext());

        View vistaToast = getLayoutInflater().inflate(R.layout.activity_moneda, (ViewGroup) findViewById(R.id.lyMoneda));

        ImageView lanza=(ImageView) vistaToast.findViewById(R.id.lanzamoneda);

        lanzamonedas.play(lanzamonedaint, 1, 1, 1, 0, 1);

        int imagengiro1= R.drawable.monedacara_2;
        int imagengiro2= R.drawable.monedasello_2;

        switch(moneda){
            case 1:
                break;
            case 2:
                imagengiro1= R.drawable.monedacara_3;
                break;
            case 3:
                imagengiro1= R.drawable.monedacara_4;
                break;
            case 4:
                imagengiro1= R.drawable.monedakuribohcara;
                imagengiro2= R.drawable.monedakuribohsello;
                break;
            case 5:
                imagengiro1= R.drawable.monedalinkcara;
                imagengiro2= R.drawable.monedalinksello;
                break;
            default:
                moneda=1;
                guardarmgeneral(velocidad, reseteo, apariencia, opback, opteclado, moneda);
                break;
        }

        suerte = suerte();

        switch (suerte){

            case 1:
                lanza.setImageResource(imagengiro1);
                break;

            case 2:
                lanza.setImageResource(imagengiro2);
                break;

            case 3:
                lanza.setImageResource(imagengiro1);
                break;

            case 4:
                lanza.setImageResource(imagengiro2);
                break;

            case 5:
                lanza.setImageResource(imagengiro1);
                break;

            case 6:
                lanza.setImageResource(imagengiro2);
                break;

        }

        toast.setView(vistaToast);
        toast.show();

    }

    /**
     * Turns a length in dp into pixels with densidadXY / 160, the platform's dp-to-pixel ratio,
     * splits it into n2 equal cells and returns where cell n starts (fn 1) or ends (fn 2). At 480
     * dpi the ratio is 3, so 300 dp over 5 cells gives 180 px each and cell 2 runs 180..360. A
     * result of 0, from the start of cell 1 or an unknown fn, becomes 1.
     */
    public float rangoDen(int n, int fn, int n2, float max) { // n = casilla, fn = 1 inicio / 2 fin, n2 = divisiones, max = tamaño en dp

        //de acuerdo a la densidad
        float dencidadRatio = (densidadXY / 160);
        float valord = (max * dencidadRatio) / n2;

        switch (fn) {

            case 1:
                valord = (valord * (n - 1));
                break;

            case 2:
                valord = (valord * n);
                break;

            default:
                valord = 0;

        }

        if(valord == 0){
            valord = 1;
        }
        return valord;
    }

    /**
     * Starts an LP change: flags recalcu and regresivo, stores the amount in num_1 and the
     * player's current LP in numLpauxi1, and sets the per-tick step contador. At speed 5 the step
     * is the whole signed amount; otherwise it is the base step times the speed times the sign,
     * and the tick sound starts. It closes an open menu and, for player 2 only, posts runnable_2
     * after 1 ms.
     */
    public void operacionlp(int player, int num, int operacion, int incremento){
        recalcu = true;
        regresivo = true;
        num_1 = num;
        speedauxi = incremento;

        switch(player){
            case 1:
                numLpauxi1 = lpnum_1;
                break;
            case 2:
                numLpauxi1 = lpnum_2;
                break;
        }

        // Contador.cantidad supplies the base step for the amount; at speed 5 that value is
        // replaced on the next line.
        contador = Contador.cantidad(num_1);

        // Speed 5 is the one-tick mode: subtracting 2000 gives contador −2000, so the first tick
        // reaches the target. Otherwise, with base step s, speed 3 and subtraction, contador is
        // −3s.
        if (speedauxi == 5) {
            contador = operacion*num_1;
        } else {
            contador = (contador * speedauxi);
            contador = contador*operacion;
            estilolpsound();
        }
        if(minimenu){
            minimizarMenu(false);
        }
        if(player == 2) {
            handler_2.postDelayed(runnable_2, 1);
        }
    }

    /**
     * Animation tick for player 2. While LP is non-negative and regresivo holds, it adds contador
     * and redraws, ends the change at 0, at the target numLpauxi1 ± num_1 or at 999999 by clamping
     * LP there, and reposts itself. The first tick after regresivo clears plays the end or zero-LP
     * sound, zeroes numLpauxi1 and contador, redraws with the clamped value and stops the tick
     * sound.
     */
    private Runnable runnable_2 = new Runnable() {
        public void run() {
            if ((lpnum_2 >= 0) && (regresivo)) {
                lpnum_2 = lpnum_2 + contador;
                    if (modocalcu == 2) {
                        tv.setText(String.valueOf(lpnum_2));
                        calcuversus(lpnum_2,1);
                    }
                    // Dropping to 0 or below ends the change at 0: from 500, subtracting 1000
                    // stops at 0 rather than at −500.
                    if(lpnum_2 <= 0){
                    lpnum_2=0;
                    if (modocalcu == 2) {
                        tv.setText(String.valueOf(lpnum_2));
                        calcuversus(lpnum_2,1);
                    }
                    regresivo = false;
                }
                // Example: from 8000 subtracting 1000 in steps of 300, ticks give 7700, 7400,
                // 7100, 6800; 6800 is at or below 7000, so LP is set to 7000 and the change ends.
                // The text drawn just above can show the overshoot until the final tick redraws.
                if ((lpnum_2 >= (numLpauxi1 + num_1) && (contador > 0))) {
                    lpnum_2 = (numLpauxi1 + num_1);
                    regresivo = false;
                }
                if ((lpnum_2 <= (numLpauxi1 - num_1) && (contador < 0))) {
                    lpnum_2 = (numLpauxi1 - num_1);
                    regresivo = false;
                }
                // A rising change stops at 999999 even when its target is higher: 999000 plus 5000
                // stops at 999999.
                if(lpnum_2>=999999){
                    lpnum_2=999999;
                    regresivo = false;
                }
                // Reposting with a 1 ms delay makes each tick a separate message, so the screen
                // can redraw between ticks.
                handler_2.postDelayed(this, 1);
            } else {

                if (lpnum_2 > 0) {

                    estilolpend();

                }

                if (lpnum_2 == 0) {

                    estilovidacero();

                }

                numLpauxi1=0;

                contador = 0;

                if (modocalcu == 2) {
                    tv.setText(String.valueOf(lpnum_2));
                    calcuversus(lpnum_2,1);
                }

                // removeCallbacks drops any queued copy, and this branch does not repost, so the
                // animation ends here.
                handler_2.removeCallbacks(runnable_2);
                estilostoplpsound();

            }

        }

    };

    /**
     * Colours the LP area by which of 24 bands of width estima the value falls in: (k−1)·estima <
     * LP ≤ k·estima gives coloreslp k, and LP 0 gives coloreslp0. With reseteo 8000, estima is
     * 334: 8000 lies in band 24 (7682..8016) and 1000 in band 3 (668..1002). Values above 28 bands
     * (9352 here) or below 0 match nothing and keep the previous image. Only avanzarseg 1 does
     * anything.
     */
    public void calcuversus(int numcolor,int avanzarseg){

        // Integer division before adding 1 keeps estima at least 1: reseteo 23 gives 0 + 1 = 1.
        int estima = reseteo/24+1;

        if(avanzarseg == 1){

            // LP of exactly 0 gets its own image; every band test below needs LP above 0.
            if(numcolor==0){

                rLayoutLp.setBackgroundResource(R.drawable.coloreslp0);

            }
            if(numcolor<=estima*1 && numcolor>estima*0){
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp1);

            }
            if(numcolor<=estima*2 && numcolor>estima*1)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp2);

            }
            if(numcolor<=estima*3 && numcolor>estima*2)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp3);

            }
            if(numcolor<=estima*4 && numcolor>estima*3)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp4);

            }

            if(numcolor<=estima*5 && numcolor>estima*4)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp5);

            }
            if(numcolor<=estima*6 && numcolor>estima*5)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp6);

            }
            if(numcolor<=estima*7 && numcolor>estima*6)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp7);

            }
            if(numcolor<=estima*8 && numcolor>estima*7)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp8);

            }
            if(numcolor<=estima*9 && numcolor>estima*8)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp9);

            }
            if(numcolor<=estima*10 && numcolor>estima*9)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp10);

            }
            if(numcolor<=estima*11 && numcolor>estima*10)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp11);

            }
            if(numcolor<=estima*12 && numcolor>estima*11)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp12);

            }
            if(numcolor<=estima*13 && numcolor>estima*12)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp13);

            }
            if(numcolor<=estima*14 && numcolor>estima*13)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp14);

            }
            if(numcolor<=estima*15 && numcolor>estima*14)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp15);

            }
            if(numcolor<=estima*16 && numcolor>estima*15)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp16);

            }
            if(numcolor<=estima*17 && numcolor>estima*16)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp17);

            }
            if(numcolor<=estima*18 && numcolor>estima*17)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp18);

            }
            if(numcolor<=estima*19 && numcolor>estima*18)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp19);

            }
            if(numcolor<=estima*20 && numcolor>estima*19)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp20);

            }
            if(numcolor<=estima*21 && numcolor>estima*20)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp21);

            }
            if(numcolor<=estima*22 && numcolor>estima*21)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp22);

            }
            if(numcolor<=estima*23 && numcolor>estima*22)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp23);

            }
            if(numcolor<=estima*24 && numcolor>estima*23)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp24);

            }
            if(numcolor<=estima*25 && numcolor>estima*24)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp25);

            }
            if(numcolor<=estima*26 && numcolor>estima*25)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp26);

            }
            if(numcolor<=estima*27 && numcolor>estima*26)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp27);

            }
            if(numcolor<=estima*28 && numcolor>estima*27)
            {
                rLayoutLp.setBackgroundResource(R.drawable.coloreslp28);

            }

        }

    }

    /**
     * Back key: ignored while the picker is open. opback 1 rotates the LP area, 2 restarts the app
     * after stopping the stopwatch, 3 resets; any other value is set to 1 for later presses
     * without being saved. super.onBackPressed is not called, so this handler does not close the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if(!accion) {
            switch (opback) {
                case 1:
                    if (giro == 0) {
                        rLayoutLp.setRotation(180);
                        giro = 1;

                    } else {
                        rLayoutLp.setRotation(0);
                        giro = 0;
                    }
                    break;
                case 2:

                    Context context = getBaseContext();
                    Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    if (cronometro) {

                        cronometro = false;

                        Timer.removeCallbacks(reloj);

                    }else{

                        cronometro = false;
                    }

                    startActivity(mStartActivity);

                    break;
                case 3:
                    reset();
                    break;
                default:
                    opback = 1;
                    break;
            }
        }
    }

    /**
     * Same as rangoDen, but max is already in pixels. Splitting a 1920 px width into 10 cells
     * gives 192 px, so cell 3 runs 384..576; a 0 result becomes 1.
     */
    public float rangoxy(int n, int fn, int n2, float max) { // n = casilla, fn = 1 inicio / 2 fin, n2 = divisiones, max = tamaño en px

        float valorxy = max/n2;

        switch (fn) {

            case 1:
                valorxy = (valorxy * (n - 1));
                break;

            case 2:
                valorxy = (valorxy * n);
                break;

            default:
                valorxy = 0;

        }

        if(valorxy == 0){
            valorxy = 1;
        }
        return valorxy;
    }

    /**
     * Maps a generation and style to a background resource. Generation 0 with style 0 returns the
     * black colour, which memoriafondo then covers with the user image. Generations 1 and 2 list
     * their styles and return 0 for any other; generations 3 to 6 send style 1 and any unlisted
     * style to the default, their first image. Any other generation, or generation 0 with a
     * nonzero style, returns 0.
     */
    public int selectfondo(int generacionA, int estilofondo){

        int imagen=0;

        switch (generacionA){

            case 0:

                switch (estilofondo){

                    case 0:

                        imagen=R.color.NEGRO;

                        break;

                    default:

                        break;

                }//estilofondo

                break;

            case 1:

                switch (estilofondo){

                    case 1:

                        imagen=R.drawable.yuseifondo;

                        break;

                    case 2:

                        imagen=R.drawable.crowfondo;

                        break;

                    case 3:

                        imagen=R.drawable.jackfondo;

                        break;

                    case 4:

                        imagen=R.drawable.akizafondo;

                        break;

                    case 5:

                        imagen=R.drawable.rukafondo;

                        break;

                    case 6:

                        imagen=R.drawable.ruafondo;

                        break;

                    case 7:

                        imagen=R.drawable.rexgoodwinfondo;

                        break;

                    case 8:

                        imagen=R.drawable.rudgergoodwinfondo;

                        break;

                    case 9:

                        imagen=R.drawable.yeagerfondo;

                        break;

                    case 10:

                        imagen=R.drawable.bommerfondo;

                        break;

                    case 11:

                        imagen=R.drawable.carlyfondo;

                        break;

                    case 12:

                        imagen=R.drawable.kiryufondo;

                        break;

                    case 13:

                        imagen=R.drawable.mistyfondo;

                        break;

                    case 14:

                        imagen=R.drawable.demakfondo;

                        break;

                }//estilofondo

                break;

            case 2:

                switch (estilofondo){

                    case 1:

                        imagen=R.drawable.yugiifondo;

                        break;

                    case 2:

                        imagen=R.drawable.yamifondo;

                        break;

                    case 3:

                        imagen=R.drawable.setofondo;

                        break;

                    case 4:

                        imagen=R.drawable.joeyifondo;

                        break;

                    case 5:

                        imagen=R.drawable.teafondo;

                        break;

                    case 6:

                        imagen=R.drawable.pegasusfondo;

                        break;

                    case 7:

                        imagen=R.drawable.tristanfondo;

                        break;

                    case 8:

                        imagen=R.drawable.bakurafondo;

                        break;

                    case 9:

                        imagen=R.drawable.maifondo;

                        break;

                    case 10:

                        imagen=R.drawable.makofondo;

                        break;

                    case 11:

                        imagen=R.drawable.rexfondo;

                        break;

                    case 12:

                        imagen=R.drawable.weevilfondo;

                        break;

                    case 13:

                        imagen=R.drawable.banditfondo;

                        break;

                    case 14:

                        imagen=R.drawable.marikfondo;

                        break;

                    case 15:

                        imagen=R.drawable.rebeccafondo;

                        break;

                    case 16:

                        imagen=R.drawable.dartzfondo;

                        break;

                }//estilofondo

                break;

            case 3:

                switch (estilofondo){

                    case 2:

                        imagen=R.drawable.kitefondo;

                        break;

                    case 3:

                        imagen=R.drawable.reginaldfondo;

                        break;

                    case 4:

                        imagen=R.drawable.kotorifondo;

                        break;

                    case 5:

                        imagen=R.drawable.annafondo;

                        break;

                    default:

                        imagen=R.drawable.yumafondo;

                        break;

                }//estilofondo

                break;

            case 4:

                switch (estilofondo){

                    case 2:

                        imagen=R.drawable.zanefondo;

                        break;

                    case 3:

                        imagen=R.drawable.chazzfondo;

                        break;

                    case 4:

                        imagen=R.drawable.alexisfondo;

                        break;

                    case 5:

                        imagen=R.drawable.syrusfondo;

                        break;

                    default:

                        imagen=R.drawable.jadenfondo;

                }//estilofondo

                break;

            case 5:

                switch (estilofondo){

                    case 2:

                        imagen=R.drawable.shunfondo;

                        break;

                    case 3:

                        imagen=R.drawable.reijifondo;

                        break;

                    case 4:

                        imagen=R.drawable.noborufondo;

                        break;

                    case 5:

                        imagen=R.drawable.yuzufondo;

                        break;

                    case 6:

                        imagen=R.drawable.serenafondo;

                        break;

                    case 7:

                        imagen=R.drawable.sorafondo;

                        break;

                    case 8:

                        imagen=R.drawable.rurifondo;

                        break;

                    case 9:

                        imagen=R.drawable.zarcfondo;

                        break;

                    default:

                        imagen=R.drawable.yuyafondo;

                }//estilofondo

                break;

            case 6:

                switch (estilofondo){

                    case 2:

                        imagen=R.drawable.aoifondo;

                        break;

                    case 3:

                        imagen=R.drawable.revolverfondo;

                        break;

                    case 4:

                        imagen=R.drawable.emmafondo;

                        break;

                    case 5:

                        imagen=R.drawable.takerufondo;

                        break;

                    default:

                        imagen=R.drawable.yusakufondo;

                }//estilofondo

                break;

        }

        return imagen;

    }

}//MeterActivity
