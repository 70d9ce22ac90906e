/*
 * Runs a single-player life-point counter in landscape: it loads settings from three private text
 * files, draws the total as six digit images, and changes it through a board of fixed amounts, a
 * numeric strip, a small calculator, dice, a coin and a match history. Each panel is one view
 * whose touch listener splits the touch point into bands with rangoxy or rangoDen. Changes go
 * through operacionlp, which logs them and starts runnable_1 to step lpnum_1 to its target, while
 * runnable_ds cycles background frames when the screen is idle. Static flags hold the shared
 * state: regresivo blocks input during a change and accion marks an open overlay.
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
import android.widget.ProgressBar;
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
 * Acts as the click listener for buttons that need no position (ad dismiss, the two style presets,
 * restore menu) and as the touch listener for every panel that must know where inside it the
 * finger landed.
 */
public class CincodsActivity extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {
    /**
     * Both handlers use the no-argument constructor, so they post to the looper of the thread that
     * builds the activity. handler_1 drives the life-point steps and handler_ds drives the
     * background frames, so minimizarMenu can cancel one loop without touching the other.
     */
    private Handler handler_1 = new Handler(),handler_ds = new Handler();
    private Runnable runnable_1,runnable_ds;
    /**
     * Read by onCreate and reset to decide whether the ad banner starts hidden; the freebutton
     * click hides the banner only until the next reset.
     */
    boolean free=false;
    /**
     * cadena holds the calculator's expression prefix, meaning the operands and operators typed so
     * far without the number being entered. nombrememo names the style file and, with "name" in
     * front, the player-name file; grabarname1 and grabarname2 hold the names saved to that second
     * file.
     */
    public static String cadena,nombrememo ="cincods.txt",grabarname1="Duelist 1",grabarname2="Duelist 2";
    public static AutoCompleteTextView autoCompleteDuelist1,autoCompleteDuelist1_2;
    public static Button buscar,buscar1_1,buscar1_2,calcuuser,freebutton,tecladonum,bHistorial;
    public static ImageButton rLayoutMenu,calcu,rLayoutTablero,minim2;
    public static TextView historial,calcuview,texto_sonido,texto_numero;
    public static RelativeLayout activity_basic,rLayoutBuscar,rLayoutHistorial,lLayoutHistorial,rLayoutCalculadora,lLMenu,lLayoutScroll,rLayoutLp,rLayoutLp1,banerpubli;
    public static LinearLayout lLcalcu;
    /**
     * accion is true while an overlay (appearance, calculator, history) covers the board, which
     * pauses the background frames and the back key. regresivo is true while runnable_1 steps the
     * total and blocks all taps. The op flags mark the pending calculator operator, opresult marks
     * that the last key was "=", mov turns the background animation on or off, and recalcu makes
     * the next digit start a new entry.
     */
    public static boolean accion,regresivo,opmas,opmenos,opmulti,opdivi,opresult,mov=true,recalcu;
    public static ImageView cifra1_0,cifra1_1,cifra1_2,cifra1_3,cifra1_4,cifra1_5;
    /**
     * lpnum_1 is the total on screen (0..999999) and reseteo the starting total from mgeneral.txt.
     * velocidad is the animation multiplier for strip changes, selecttablero 2 makes the board
     * subtract and 1 add, and sec is the next background frame. opback is the back-key mode, winer
     * is 2 once player one hits zero, matchs is the match number in the history, and minback holds
     * the back-key toggle state.
     */
    public static int giro,vsview,generacion1,generacion2,apariencia,estilocapa,estilofondo1,estilofondo2,image,estilocifra,estilosonido,reseteo,
            progres,lpnum_1=8000,lpnum_2=8000,velocidad,optablero=0,opteclado,
            gu1,gu2,moneda,selecttablero=2,sec=1,opback,winer,matchs=1,mhv=1,mh=1;
    /**
     * modific is set to 1 when a style changes and cleared after guardarmemoria writes the style
     * file, so that file is written only after a real change.
     */
    public int minback=1,modific=0;
    /**
     * contador is the signed amount runnable_1 adds per tick. punt is the calculator's running
     * total and numauxi its last "=" result. num_1 is the number being typed, shared by the strip
     * and the calculator. numLpauxi1 is the total when the current change started, and lpauxi1 and
     * lpauxi2 snapshot both totals when the calculator opens so it can restore them.
     */
    public static int speedauxi,contador,punt,fondos,numauxi,num_1,
            suerte,numLpauxi1,lpauxi1,lpauxi2;
    /**
     * Sound ids returned by SoundPool.load, each meaningful only to the pool that produced it;
     * they are passed back to that pool's play.
     */
    int lanzadadoint=0, lanzamonedaint=0, lifeon5dsint=0, lpend5dsint=0,lpsound5dsint=0,
            vidacero5dsint=0, lifeondsdint=0, lpenddsdint=0,lpsounddsdint=0, vidacerodsdint=0, beepmasint=0,beepmenint=0;
    public static byte[] byteArray;
    /**
     * firstTouchX and firstTouchY keep the ACTION_DOWN position, which both the tap test and the
     * band tests use. firstTouchAncho and firstTouchAlto are the display size in pixels and
     * densidadXY its dpi, all consumed by rangoxy and rangoDen.
     */
    public float densidadXY,firstTouchX,firstTouchY,firstTouchAuxi,firstTouchAncho,firstTouchAlto;
    public static ProgressBar prb;
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private final int SELECT_BACKGROUND = 1;
    public boolean minimenu,miniteclado;
    Random r = new Random();
    /**
     * Every pool is created with room for a single stream, so a sound can overlap only with sounds
     * from other pools.
     */
    SoundPool lanzadados,lanzamonedas,lifeon5ds,lpend5ds,lpsound5ds,vidacero5ds,lifeondsd,lpenddsd,lpsounddsd,vidacerodsd,beepmas,beepmen;

    /**
     * The runnables are built in the constructor because they are anonymous classes that repost
     * themselves through the handler fields and read the activity's state each time they run.
     */
    public CincodsActivity(){
        // animates the life points towards the target value
        runnable_1=new Runnable() {
            @Override
            public void run() {
                // A step runs only while regresivo is set. The first tick after it clears falls
                // into the else branch, which plays the finishing sound once and ends the chain by
                // not reposting.
                if(lpnum_1>=0&&regresivo){
                    // Worked trace for subtracting 1000 from 8000 at board speed 5: contador is
                    // -1000, so this tick gives 7000. The check below sees 7000 <= 8000-1000, pins
                    // 7000 and clears regresivo, and the next tick plays the end sound.
                    lpnum_1=lpnum_1+contador;
                    estilocif(1);
                    // Order matters here: zero is tested before the target. A loss larger than the
                    // total (500 minus 1000, target -500) stops at 0 and later plays the zero-life
                    // sound instead of running below zero.
                    if(lpnum_1<=0){lpnum_1=0;regresivo=false;}
                    // Overshoot is pinned to the exact target, numLpauxi1 plus or minus num_1,
                    // because one contador step can be larger than the remaining distance. The
                    // sign of contador decides which bound applies.
                    if(lpnum_1>=numLpauxi1+num_1&&contador>0){lpnum_1=numLpauxi1+num_1;regresivo=false;}
                    if(lpnum_1<=numLpauxi1-num_1&&contador<0){lpnum_1=numLpauxi1-num_1;regresivo=false;}
                    // The upper cap matches the six digit images, so a gain never needs a seventh
                    // digit.
                    if(lpnum_1>=999999){lpnum_1=999999;regresivo=false;}
                    // A 1 ms delay sends each step back through the looper, which lets the screen
                    // redraw between steps instead of looping in place.
                    handler_1.postDelayed(this, 1);
                }else{
                    // Exactly one finishing sound plays: the zero-life sound if the total ended at
                    // 0, otherwise the end sound.
                    if(lpnum_1>0){estilolpend();}
                    if(lpnum_1==0){estilovidacero();}
                    estilocif(1);
                    handler_1.removeCallbacks(runnable_1);
                    // Board changes (speed 5) never start the running sound in operacionlp, so
                    // only strip changes need it silenced here.
                    if(speedauxi!=5){estilostoplpsound();}
                }
            }
        };
        // cycles the animated background frames
        runnable_ds=new Runnable() {
            @Override
            public void run() {
                // The frame set is chosen by estilofondo1. A picked image sets it to 30, which
                // matches no case, so the loop keeps running but leaves the picked background
                // alone.
                switch (estilofondo1){
                    case 1:
                        // Frames advance only when no change is running, the animation is switched
                        // on and no overlay is open. Otherwise sec keeps its value and the cycle
                        // later resumes from the same frame.
                        if(!regresivo&&mov&&!accion){
                            switch (sec){
                                // Each case shows frame sec and stores the next index, wrapping
                                // from frame 12 back to 1.
                                case 1: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_1);sec=2;
                                    break;
                                case 2: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_2);sec=3;
                                    break;
                                case 3: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_3);sec=4;
                                    break;
                                case 4: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_4);sec=5;
                                    break;
                                case 5: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_5);sec=6;
                                    break;
                                case 6: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_6);sec=7;
                                    break;
                                case 7: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_7);sec=8;
                                    break;
                                case 8: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_8);sec=9;
                                    break;
                                case 9: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_9);sec=10;
                                    break;
                                case 10: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_10);sec=11;
                                    break;
                                case 11: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_11);sec=12;
                                    break;
                                case 12: rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_12);sec=1;
                                    break;
                            }
                        }
                        break;
                    case 2:
                        if(!regresivo&&mov&&!accion){
                            switch (sec){
                                // Same pattern with 19 frames: frame 19 stores 1, so the next tick
                                // restarts the cycle.
                                case 1: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_1);sec=2;
                                    break;
                                case 2: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_2);sec=3;
                                    break;
                                case 3: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_3);sec=4;
                                    break;
                                case 4: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_4);sec=5;
                                    break;
                                case 5: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_5);sec=6;
                                    break;
                                case 6: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_6);sec=7;
                                    break;
                                case 7: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_7);sec=8;
                                    break;
                                case 8: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_8);sec=9;
                                    break;
                                case 9: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_9);sec=10;
                                    break;
                                case 10: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_10);sec=11;
                                    break;
                                case 11: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_11);sec=12;
                                    break;
                                case 12: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_12);sec=13;
                                    break;
                                case 13: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_13);sec=14;
                                    break;
                                case 14: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_14);sec=15;
                                    break;
                                case 15: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_15);sec=16;
                                    break;
                                case 16: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_16);sec=17;
                                    break;
                                case 17: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_17);sec=18;
                                    break;
                                case 18: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_18);sec=19;
                                    break;
                                case 19: rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_19);sec=1;
                                    break;
                            }
                        }
                        break;
                }
                // At 25 ms per frame, one full cycle takes about 300 ms for style 1 and 475 ms for
                // style 2. The loop ends only through removeCallbacks in minimizarMenu(true) or
                // onDestroy.
                handler_ds.postDelayed(this, 25);
            }
        };
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView, which is why it comes
        // first after super.onCreate.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The screen is fullscreen, kept on and locked to landscape; the touch bands below are
        // computed from the display size read further down in that orientation.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_cincods);
        banerpubli =(RelativeLayout) findViewById(R.id.banerpubli);
        freebutton=(Button)findViewById(R.id.freebutton);
        freebutton.setOnClickListener(this);
        // Banner visibility depends on free at start; freebutton later hides the banner until
        // reset shows it again.
        if(free){banerpubli.setVisibility(View.INVISIBLE);}
        else{banerpubli.setVisibility(View.VISIBLE);}
        // The three ad views each get their own request, all built the same way.
        AdView adView1 = (AdView) this.findViewById(R.id.adView1);
        AdRequest request1 = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView1.loadAd(request1);
        AdView adView2 = (AdView) this.findViewById(R.id.adView2);
        AdRequest request2 = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView2.loadAd(request2);
        AdView adView3 = (AdView) this.findViewById(R.id.adView3);
        AdRequest request3 = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView3.loadAd(request3);
        prb=(ProgressBar)findViewById(R.id.progressBar);
        activity_basic=(RelativeLayout)findViewById(R.id.activity_basic);
        rLayoutHistorial=(RelativeLayout)findViewById(R.id.rLayoutHistorial);
        rLayoutHistorial.setOnClickListener(this);
        lLayoutHistorial=(RelativeLayout)findViewById(R.id.lLayoutHistorial);
        bHistorial=(Button)findViewById(R.id.bHistorial);
        bHistorial.setOnTouchListener(this);
        historial=(TextView)findViewById(R.id.historial);
        rLayoutCalculadora=(RelativeLayout)findViewById(R.id.rLayoutCalculadora);
        rLayoutCalculadora.setOnClickListener(this);
        lLcalcu=(LinearLayout)findViewById(R.id.lLcalcu);
        calcu=(ImageButton)findViewById(R.id.calcu);
        calcu.setOnTouchListener(this);
        calcuuser=(Button)findViewById(R.id.calcuuser);
        calcuuser.setOnTouchListener(this);
        calcuview=(TextView)findViewById(R.id.calcuview);
        rLayoutTablero=(ImageButton)findViewById(R.id.rLayoutTablero);
        rLayoutTablero.setOnTouchListener(this);
        //-----------------Sonidos---------------
        lanzadados = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        // Each pool loads one raw sound with priority 1. Loading is asynchronous, and the returned
        // id is kept in the matching int field for later play calls.
        lanzadadoint = lanzadados.load(this, R.raw.lanzadado, 1);
        lanzamonedas = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lanzamonedaint = lanzamonedas.load(this, R.raw.lanzamoneda, 1);

        lifeondsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeondsdint = lifeondsd.load(this, R.raw.lifeondsd, 1);

        lpenddsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpenddsdint = lpenddsd.load(this, R.raw.lpenddsd, 1);

        lpsounddsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsounddsdint = lpsounddsd.load(this, R.raw.lpsounddsd, 1);

        vidacerodsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerodsdint = vidacerodsd.load(this, R.raw.vidacerodsd, 1);

        lifeon5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeon5dsint = lifeon5ds.load(this, R.raw.lifeon5ds, 1);

        lpend5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpend5dsint = lpend5ds.load(this, R.raw.lpend5ds, 1);

        lpsound5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsound5dsint = lpsound5ds.load(this, R.raw.lpsound5ds, 1);

        vidacero5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacero5dsint = vidacero5ds.load(this, R.raw.vidacero5ds, 1);

        beepmas = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        beepmasint = beepmas.load(this, R.raw.beepmas, 1);

        beepmen = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        beepmenint = beepmen.load(this, R.raw.beepmen, 1);
        //---------------------------------------------------------------------------------------------------
        autoCompleteDuelist1=(AutoCompleteTextView)findViewById(R.id.autoCompleteDuelist1);
        autoCompleteDuelist1_2=(AutoCompleteTextView)findViewById(R.id.autoCompleteDuelist1_2);
        rLayoutMenu=(ImageButton)findViewById(R.id.rLayoutMenu);
        rLayoutMenu.setOnTouchListener(this);
        lLMenu=(RelativeLayout)findViewById(R.id.lLMenu);
        texto_sonido=(TextView)findViewById(R.id.texto_sonido);
        texto_numero=(TextView)findViewById(R.id.texto_numero);
        minim2=(ImageButton)findViewById(R.id.minim2_2);
        minim2.setOnClickListener(this);
        rLayoutBuscar=(RelativeLayout)findViewById(R.id.rLayoutBuscar);
        rLayoutBuscar.setOnClickListener(this);
        lLayoutScroll=(RelativeLayout)findViewById(R.id.lLayoutScroll);
        rLayoutLp1=(RelativeLayout)findViewById(R.id.rLayoutLp1);
        rLayoutLp=(RelativeLayout)findViewById(R.id.rLayoutLp);
        buscar=(Button)findViewById(R.id.buscar);
        buscar.setOnTouchListener(this);
        buscar1_1=(Button)findViewById(R.id.buscar1_1);
        buscar1_1.setOnClickListener(this);
        buscar1_2=(Button)findViewById(R.id.buscar1_2);
        buscar1_2.setOnClickListener(this);
        cifra1_0=(ImageView)findViewById(R.id.cifra1_0);
        cifra1_1=(ImageView)findViewById(R.id.cifra1_1);
        cifra1_2=(ImageView)findViewById(R.id.cifra1_2);
        cifra1_3=(ImageView)findViewById(R.id.cifra1_3);
        cifra1_4=(ImageView)findViewById(R.id.cifra1_4);
        cifra1_5=(ImageView)findViewById(R.id.cifra1_5);
        // Only the last digit image listens for touches, and onTouch hands every event from it to
        // givenup1.
        cifra1_5.setOnTouchListener(this);
        // Display size and density feed the touch bands; leerdimensiones repeats the same read.
        DisplayMetrics metrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        firstTouchAncho=metrics.widthPixels;
        firstTouchAlto=metrics.heightPixels;
        densidadXY=metrics.densityDpi;
        tecladonum=(Button)findViewById(R.id.tecladonum);
        tecladonum.setOnTouchListener(this);
        // The overlays start hidden, so the first visible layout is the menu set by
        // minimizarMenu(true) at the end of this method.
        rLayoutBuscar.setVisibility(View.INVISIBLE);
        rLayoutHistorial.setVisibility(View.INVISIBLE);
        rLayoutCalculadora.setVisibility(View.INVISIBLE);
        optablero=0;
        leerdimensiones();
        // leermgeneral loads mgeneral.txt and then calls leermemoria, which loads cincods.txt and
        // then the name file. By the next line grabarname1 holds the saved name and the style
        // fields hold their saved values.
        leermgeneral();
        autoCompleteDuelist1.setText(grabarname1);
        autoCompleteDuelist1_2.setText(grabarname1);
        // A saved speed outside 1..5 is forced to 1, which keeps contador a small multiple of the
        // step size.
        if(velocidad==0||velocidad>5){velocidad=1;}
        // The styles are applied after loading because colorfuente redraws the digits, and style 2
        // divides by reseteo to set the progress bar.
        estilofondo(estilofondo1);
        colorfuente(estilocifra);
        // estilosonido also plays the end sound once, so the screen opens with that sound.
        estilosonido(estilosonido,false);
        apariencia(apariencia);
        selecttablero=2;
        fondotablero(selecttablero);
        tecladonum.setText("0");
        cadena="";
        // calcuuser shows "name: total" followed by a tab; every place that changes the total from
        // the calculator rebuilds this same text.
        calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t ");
        calcuview.setText(cadena);
        punt=0;
        num_1=0;
        numauxi=0;
        modific=0;
        opmas=false;
        opmenos=false;
        opmulti=false;
        opdivi=false;
        opresult=false;
        // Startup ends in menu mode: menu and keypad strip visible, board hidden, background loop
        // not running.
        minimizarMenu(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the frame loop so it stops posting; runnable_1 ends by itself once its change
        // completes.
        handler_ds.removeCallbacks(runnable_ds);
    }
    /**
     * Appends lines to the history view. alternacion picks the entry kind (1 change, 2 new match,
     * 3 current total, 4 rebuild), jugador picks the column, and signo is 1 for a gain with any
     * other value treated as a loss.
     */
    public void escribir_historial(int alternacion,int jugador,int signo,int cantidad){
        String resultado="",oSigno,nombre;
        nombre=autoCompleteDuelist1.getText().toString();
        String txt="";
        if(signo==1){oSigno="+";}else{oSigno="-";}
        // lpfuncion is the total after the change. It is computed from lpnum_1 before runnable_1
        // has stepped it and is clamped like the animation: 8000 with signo -1 and cantidad 1000
        // gives 7000, and 500 minus 1000 gives 0.
        int lpfuncion=Math.min(lpnum_1+(signo*cantidad),999999);
        if(lpfuncion<=0){lpfuncion=0;}
        switch (alternacion){
            case 1://cambio vida
                switch (jugador){
                    case 1:
                        // Player one entries look like "7000(-1000)" followed by tabs. Player-two
                        // entries start with the same run of tabs, which puts them in a second
                        // column.
                        txt=String.valueOf(lpfuncion)+"("+oSigno+String.valueOf(cantidad)+")";
                        winer=0;
                        // Reaching zero marks a loss, so the next reset writes "Lose" under the
                        // finished match.
                        if(lpfuncion==0){winer=2;}
                        historial.setText(historial.getText().toString()+"\n"+txt+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
                        break;
                    case 2:
                        txt=String.valueOf(8000)+"("+oSigno+String.valueOf(cantidad)+")";
                        winer=0;
                        historial.setText(historial.getText().toString()+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t"+txt);
                        break;
                }
                break;
            case 2://nuevo calculo
                switch (winer){
                    case 1:
                        resultado="Win";
                        break;
                    case 2:
                        resultado="Lose";
                        break;
                }
                // A new match writes the result line of the old match, then a header with the name
                // and the incremented match number, then the starting total. With signo 0,
                // lpfuncion is simply lpnum_1, which the caller has already reset.
                matchs++;
                winer=0;
                txt=String.valueOf(lpfuncion);
                String mtc="Match "+matchs;
                historial.setText(historial.getText().toString()+"\n"+resultado+"\t\t\t\t\t\t\t\t\t\t\t\t");
                historial.setText(historial.getText().toString()+"\n\n"+nombre+"\t\t\t\t"+mtc+"\t\t\t\t\t\t\t\t");
                historial.setText(historial.getText().toString()+"\n"+txt+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
                break;
            case 3://vida actual
                switch (jugador){
                    case 1:
                        txt=String.valueOf(lpfuncion);
                        winer=0;
                        historial.setText(historial.getText().toString()+"\n"+txt+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
                        break;
                    case 2:
                        txt=String.valueOf(8000);
                        winer=0;
                        historial.setText(historial.getText().toString()+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t"+txt);
                        break;
                }
                break;
            case 4://actualizar
                winer=0;
                txt=String.valueOf(lpfuncion);
                String mtc1="Match "+matchs;
                // A rebuild replaces the whole text with the current header and total, discarding
                // all earlier lines.
                historial.setText(nombre+"\t\t\t\t"+mtc1+"\t\t\t\t\t\t\t\t");
                historial.setText(historial.getText().toString()+"\n"+txt+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // Clicks are ignored while a life change is animating.
        if(regresivo==false){
            switch (v.getId()) {
                case R.id.freebutton:
                    banerpubli.setVisibility(View.INVISIBLE);
                    break;
                case R.id.buscar1_1:
                    // Each preset sets background, digit style and sound style to the same number,
                    // then marks the style file for saving.
                    estilofondo(1);
                    colorfuente(1);
                    estilosonido(1,false);
                    modific=1;
                    break;
                case R.id.buscar1_2:
                    estilofondo(2);
                    colorfuente(2);
                    estilosonido(2,false);
                    modific=1;
                    break;
                case R.id.minim2_2:
                    minimizarMenu(true);
                    break;
            }
            // Any click cancels a pending give-up confirmation.
            gu1=0;
            gu2=0;
            // The visible name field depends on the style, so the name is read from the field that
            // style shows before it is saved.
            if (estilocifra == 1) {
                grabarname1 = autoCompleteDuelist1.getText().toString();
            } else {
                grabarname1 = autoCompleteDuelist1_2.getText().toString();
            }
            memorianombre(grabarname1, grabarname2);
            if(modific==1){
                modific=0;
                guardarmemoria(estilocifra,estilofondo1,estilofondo2,estilocapa,estilosonido,generacion1,generacion2);}
        }
    }
    //------------------------FONDOS---------------------------
    public void estilofondo(int a){
        // Both name fields are refilled with the saved name, so switching styles never shows an
        // older name.
        estilofondo1=a;
        autoCompleteDuelist1.setText(grabarname1);
        autoCompleteDuelist1_2.setText(grabarname1);
        switch (estilofondo1){
            case 1:
                autoCompleteDuelist1.setVisibility(View.VISIBLE);
                autoCompleteDuelist1_2.setVisibility(View.INVISIBLE);
                prb.setVisibility(View.INVISIBLE);
                rLayoutLp.setBackgroundResource(R.drawable.fondo5ds_2);
                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsind_1);
                // Frame 1 is set just above, so the animation continues from frame 2.
                sec=2;
                break;
            case 2:
                autoCompleteDuelist1.setVisibility(View.INVISIBLE);
                autoCompleteDuelist1_2.setVisibility(View.VISIBLE);
                // The progress bar appears only with style 2, where estilocif keeps it at the
                // total's percentage of reseteo.
                prb.setVisibility(View.VISIBLE);
                rLayoutLp.setBackgroundResource(android.R.color.transparent);
                rLayoutLp1.setBackgroundResource(R.drawable.planetadsd_1);
                sec=2;
                break;
        }
    }
    /**
     * Applies one of three skins to the panels and shows its name as a toast. Any other value gets
     * the first skin's images without a toast.
     */
    public void apariencia(int a){
        switch (a){
            case 1:
                mensaje("Calculator");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu01);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu01);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico01);
                // The board image set here is the subtract-mode variant of each skin.
                rLayoutTablero.setBackgroundResource(R.drawable.fondotablero02);
                lLayoutScroll.setBackgroundResource(R.drawable.scrollds01);
                lLayoutHistorial.setBackgroundResource(R.drawable.historial01);
                break;
            case 2:
                mensaje("Electronic");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu02);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu02);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico02);
                rLayoutTablero.setBackgroundResource(R.drawable.fondotablero12);
                lLayoutScroll.setBackgroundResource(R.drawable.scrollds02);
                lLayoutHistorial.setBackgroundResource(R.drawable.historial02);
                break;
            case 3:
                mensaje("Vrains");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu03);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu03);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico03);
                rLayoutTablero.setBackgroundResource(R.drawable.fondotablero22);
                lLayoutScroll.setBackgroundResource(R.drawable.scrollds03);
                lLayoutHistorial.setBackgroundResource(R.drawable.historial03);
                break;
            default:
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu01);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu01);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico01);
                rLayoutTablero.setBackgroundResource(R.drawable.fondotablero02);
                lLayoutScroll.setBackgroundResource(R.drawable.scrollds01);
                lLayoutHistorial.setBackgroundResource(R.drawable.historial01);
                break;
        }
    }
    /**
     * Picks the board image for mode a (1 add, 2 subtract) in the current skin; any other mode
     * changes nothing.
     */
    public void fondotablero(int a){
        switch (a) {
            case 1:
                switch (apariencia){
                    case 1: rLayoutTablero.setBackgroundResource(R.drawable.fondotablero01);
                        break;
                    case 2: rLayoutTablero.setBackgroundResource(R.drawable.fondotablero11);
                        break;
                    case 3: rLayoutTablero.setBackgroundResource(R.drawable.fondotablero21);
                        break;
                    default: rLayoutTablero.setBackgroundResource(R.drawable.fondotablero01);
                        break;
                }
                break;
            case 2:
                switch (apariencia){
                    case 1: rLayoutTablero.setBackgroundResource(R.drawable.fondotablero02);
                        break;
                    case 2: rLayoutTablero.setBackgroundResource(R.drawable.fondotablero12);
                        break;
                    case 3: rLayoutTablero.setBackgroundResource(R.drawable.fondotablero22);
                        break;
                    default: rLayoutTablero.setBackgroundResource(R.drawable.fondotablero02);
                        break;
                }
                break;
        }
    }
    //-------------------------sonido-----------------------------
    public void estilosonido(int a,boolean toast){
        // Normalises the sound style to 1 or 2 and plays the end sound as a preview. A value of 0
        // or less becomes 2 and anything above 2 becomes 1, so stepping down from 1 or up from 2
        // wraps around.
        estilosonido=a;
        if(estilosonido<=0){estilosonido=2;}
        String texto;
        switch (estilosonido){
            case 1:
                texto="Sound 5D's";
                break;
            case 2:
                texto="Sound DSD";
                break;
            default:
                estilosonido=1;
                texto="Sound 5D's";
                break;
        }
        texto_sonido.setText(texto);
        estilolpend();
    }
    /**
     * This and the sound methods below each play one sound from the pool matching estilosonido at
     * full volume, with no loop and normal rate. A style other than 1 or 2 plays nothing.
     */
    public void estilolpend(){
        switch (estilosonido){
            case 1:
                lpend5ds.play(lpend5dsint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
                break;
            case 2:
                lpenddsd.play(lpenddsdint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
                break;
        }
    }
    public void estilolifeon(){
        switch (estilosonido){
            case 1:
                lifeon5ds.play(lifeon5dsint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
                break;
            case 2:
                lifeondsd.play(lifeondsdint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
                break;
        }
    }
    public void estilolpsound(){
        switch (estilosonido){
            case 1:
                lpsound5ds.play(lpsound5dsint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
                break;
            case 2:
                lpsounddsd.play(lpsounddsdint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
                break;
        }
    }
    /**
     * Each pool holds one stream, so starting a new lp sound takes the only slot from any lp sound
     * still playing. Stopping that new stream at once, through the id that play returns, leaves
     * the pool silent.
     */
    public void estilostoplpsound(){
        int stream;
        switch (estilosonido){
            case 1:
                stream=lpsound5ds.play(lpsound5dsint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
                lpsound5ds.stop(stream);
                break;
            case 2:
                stream=lpsounddsd.play(lpsounddsdint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
                lpsounddsd.stop(stream);
                break;
        }
    }
    public void estilovidacero(){
        switch (estilosonido){
            case 1:
                vidacero5ds.play(vidacero5dsint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
                break;
            case 2:
                vidacerodsd.play(vidacerodsdint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
                break;
        }
    }
    /**
     * Both board helpers play the same end sound.
     */
    public void tableromas(){
        estilolpend();
    }
    public void tableromen(){
        estilolpend();
    }
    //-------------------------cifras-----------------------------
    public void colorfuente(int a){
        estilocifra=a;
        int col0,col1;
        switch (estilocifra){
            case 1:
                col0=getResources().getColor(R.color.BLANCO);col1=getResources().getColor(R.color.BLANCO);
                break;
            case 2:
                col0=getResources().getColor(R.color.BLANCO);col1=getResources().getColor(R.color.BLANCO);
                break;
            default:estilocifra=1;
                col0=getResources().getColor(R.color.BLANCO);col1=getResources().getColor(R.color.BLANCO);
                break;
        }
        estilocif(1);
    }
    /**
     * Redraws a total with the active digit set. a picks the player (1 uses lpnum_1, 2 uses
     * lpnum_2), but the digit views change only for player one; with style 2, a call for player 2
     * still sets the progress bar from lpnum_2.
     */
    public void estilocif(int a){
        switch (estilocifra) {
            case 1:
                switch (a) {
                    case 1:
                        cifblanco(lpnum_1, 1);
                        break;
                    case 2:
                        cifblanco(lpnum_2, 2);
                        break;
                }
                break;
            case 2:
                switch (a) {
                    case 1:
                        vrainsb(lpnum_1, 1);
                        // This is an integer percentage of the starting total: 4000 of 8000 gives
                        // 50, and a total above reseteo gives more than 100.
                        progres = ((lpnum_1 * 100) / reseteo);
                        prb.setProgress(progres);
                        break;
                    case 2:
                        vrainsb(lpnum_2, 2);
                        progres = ((lpnum_2 * 100) / reseteo);
                        prb.setProgress(progres);
                        break;
                }
                break;
        }
    }

    /**
     * Splits a into six decimal places, from hundred-thousands down to units, and sets each digit
     * image only when b is 1. Places above the number's length get the blank image, so for a =
     * 8000 the first two places are blank and the rest show 8, 0, 0, 0.
     */
    public void cifblanco(int a,int b){
        int c,d;
        // d carries the remainder down. When a is under 100000, d starts as a itself, and each
        // later branch runs only when a has that many digits, so d is always the part below the
        // current place.
        if(a>=100000){c=a/100000;if(b==1){cifra1_0.setImageResource(fuente(c,1));}d=a-(c*100000);}
        else{if(b==1){cifra1_0.setImageResource(R.drawable.nulo);}d=a;}
        if(a>=10000){c=d/10000;if(b==1){cifra1_1.setImageResource(fuente(c,1));}d=d-(c*10000);}
        else{if(b==1){cifra1_1.setImageResource(R.drawable.nulo);}}
        if(a>=1000){c=d/1000;if(b==1){cifra1_2.setImageResource(fuente(c,1));}d=d-(c*1000);}
        else{if(b==1){cifra1_2.setImageResource(R.drawable.nulo);}}
        if(a>=100){c=d/100;if(b==1){cifra1_3.setImageResource(fuente(c,1));}d=d-(c*100);}
        else{if(b==1){cifra1_3.setImageResource(R.drawable.nulo);}}
        if(a>=10){c=d/10;if(b==1){cifra1_4.setImageResource(fuente(c,1));}d=d-(c*10);}
        else{if(b==1){cifra1_4.setImageResource(R.drawable.nulo);}}
        // A total of 0 fails every test above, so every place is blank except the last, which
        // shows a zero.
        if(a>=1){c=d/1;if(b==1){cifra1_5.setImageResource(fuente(c,1));}}
        else{if(b==1){cifra1_5.setImageResource(R.drawable.blanco_0);}}
    }
    /**
     * Same digit split as cifblanco, drawn with digit set 11.
     */
    public void vrainsb(int a,int b){
        int c,d;
        if(a>=100000){c=a/100000;if(b==1){cifra1_0.setImageResource(fuente(c,11));}d=a-(c*100000);}
        else{if(b==1){cifra1_0.setImageResource(R.drawable.nulo);}d=a;}
        if(a>=10000){c=d/10000;if(b==1){cifra1_1.setImageResource(fuente(c,11));}d=d-(c*10000);}
        else{if(b==1){cifra1_1.setImageResource(R.drawable.nulo);}}
        if(a>=1000){c=d/1000;if(b==1){cifra1_2.setImageResource(fuente(c,11));}d=d-(c*1000);}
        else{if(b==1){cifra1_2.setImageResource(R.drawable.nulo);}}
        if(a>=100){c=d/100;if(b==1){cifra1_3.setImageResource(fuente(c,11));}d=d-(c*100);}
        else{if(b==1){cifra1_3.setImageResource(R.drawable.nulo);}}
        if(a>=10){c=d/10;if(b==1){cifra1_4.setImageResource(fuente(c,11));}d=d-(c*10);}
        else{if(b==1){cifra1_4.setImageResource(R.drawable.nulo);}}
        if(a>=1){c=d/1;if(b==1){cifra1_5.setImageResource(fuente(c,11));}}
        else{if(b==1){cifra1_5.setImageResource(R.drawable.vrainsb_0);}}
    }
    /**
     * Maps a digit 0..9 and a set number 1..12 to a drawable id. The result is stored in the image
     * field, so a digit or set outside those ranges returns whatever id the previous call
     * produced.
     */
    public int fuente(int a,int fuente){
        if(a==0){switch (fuente){
            case 1:image=R.drawable.blanco_0;
                break;
            case 2: image=R.drawable.naranja_0;
                break;
            case 3: image=R.drawable.verde_0;
                break;
            case 4: image=R.drawable.celeste_0;
                break;
            case 5: image=R.drawable.rojo_0;
                break;
            case 6: image=R.drawable.morado_0;
                break;
            case 7: image=R.drawable.brillante_0;
                break;
            case 8: image=R.drawable.arcv_0;
                break;
            case 9: image=R.drawable.arcv2_0;
                break;
            case 10: image=R.drawable.arcv3_0;
                break;
            case 11: image=R.drawable.vrainsb_0;
                break;
            case 12: image=R.drawable.vrainsr_0;
                break;
        }}
        if(a==1){switch (fuente){
            case 1:image=R.drawable.blanco_1;
                break;
            case 2: image=R.drawable.naranja_1;
                break;
            case 3: image=R.drawable.verde_1;
                break;
            case 4: image=R.drawable.celeste_1;
                break;
            case 5: image=R.drawable.rojo_1;
                break;
            case 6: image=R.drawable.morado_1;
                break;
            case 7: image=R.drawable.brillante_1;
                break;
            case 8: image=R.drawable.arcv_1;
                break;
            case 9: image=R.drawable.arcv2_1;
                break;
            case 10: image=R.drawable.arcv3_1;
                break;
            case 11: image=R.drawable.vrainsb_1;
                break;
            case 12: image=R.drawable.vrainsr_1;
                break;
        }}
        if(a==2){switch (fuente){
            case 1:image=R.drawable.blanco_2;
                break;
            case 2: image=R.drawable.naranja_2;
                break;
            case 3: image=R.drawable.verde_2;
                break;
            case 4: image=R.drawable.celeste_2;
                break;
            case 5: image=R.drawable.rojo_2;
                break;
            case 6: image=R.drawable.morado_2;
                break;
            case 7: image=R.drawable.brillante_2;
                break;
            case 8: image=R.drawable.arcv_2;
                break;
            case 9: image=R.drawable.arcv2_2;
                break;
            case 10: image=R.drawable.arcv3_2;
                break;
            case 11: image=R.drawable.vrainsb_2;
                break;
            case 12: image=R.drawable.vrainsr_2;
                break;
        }}
        if(a==3){switch (fuente){
            case 1:image=R.drawable.blanco_3;
                break;
            case 2: image=R.drawable.naranja_3;
                break;
            case 3: image=R.drawable.verde_3;
                break;
            case 4: image=R.drawable.celeste_3;
                break;
            case 5: image=R.drawable.rojo_3;
                break;
            case 6: image=R.drawable.morado_3;
                break;
            case 7: image=R.drawable.brillante_3;
                break;
            case 8: image=R.drawable.arcv_3;
                break;
            case 9: image=R.drawable.arcv2_3;
                break;
            case 10: image=R.drawable.arcv3_3;
                break;
            case 11: image=R.drawable.vrainsb_3;
                break;
            case 12: image=R.drawable.vrainsr_3;
                break;
        }}
        if(a==4){switch (fuente){
            case 1:image=R.drawable.blanco_4;
                break;
            case 2: image=R.drawable.naranja_4;
                break;
            case 3: image=R.drawable.verde_4;
                break;
            case 4: image=R.drawable.celeste_4;
                break;
            case 5: image=R.drawable.rojo_4;
                break;
            case 6: image=R.drawable.morado_4;
                break;
            case 7: image=R.drawable.brillante_4;
                break;
            case 8: image=R.drawable.arcv_4;
                break;
            case 9: image=R.drawable.arcv2_4;
                break;
            case 10: image=R.drawable.arcv3_4;
                break;
            case 11: image=R.drawable.vrainsb_4;
                break;
            case 12: image=R.drawable.vrainsr_4;
                break;
        }}
        if(a==5){switch (fuente){
            case 1:image=R.drawable.blanco_5;
                break;
            case 2: image=R.drawable.naranja_5;
                break;
            case 3: image=R.drawable.verde_5;
                break;
            case 4: image=R.drawable.celeste_5;
                break;
            case 5: image=R.drawable.rojo_5;
                break;
            case 6: image=R.drawable.morado_5;
                break;
            case 7: image=R.drawable.brillante_5;
                break;
            case 8: image=R.drawable.arcv_5;
                break;
            case 9: image=R.drawable.arcv2_5;
                break;
            case 10: image=R.drawable.arcv3_5;
                break;
            case 11: image=R.drawable.vrainsb_5;
                break;
            case 12: image=R.drawable.vrainsr_5;
                break;
        }}
        if(a==6){switch (fuente){
            case 1:image=R.drawable.blanco_6;
                break;
            case 2: image=R.drawable.naranja_6;
                break;
            case 3: image=R.drawable.verde_6;
                break;
            case 4: image=R.drawable.celeste_6;
                break;
            case 5: image=R.drawable.rojo_6;
                break;
            case 6: image=R.drawable.morado_6;
                break;
            case 7: image=R.drawable.brillante_6;
                break;
            case 8: image=R.drawable.arcv_6;
                break;
            case 9: image=R.drawable.arcv2_6;
                break;
            case 10: image=R.drawable.arcv3_6;
                break;
            case 11: image=R.drawable.vrainsb_6;
                break;
            case 12: image=R.drawable.vrainsr_6;
                break;
        }}
        if(a==7){switch (fuente){
            case 1:image=R.drawable.blanco_7;
                break;
            case 2: image=R.drawable.naranja_7;
                break;
            case 3: image=R.drawable.verde_7;
                break;
            case 4: image=R.drawable.celeste_7;
                break;
            case 5: image=R.drawable.rojo_7;
                break;
            case 6: image=R.drawable.morado_7;
                break;
            case 7: image=R.drawable.brillante_7;
                break;
            case 8: image=R.drawable.arcv_7;
                break;
            case 9: image=R.drawable.arcv2_7;
                break;
            case 10: image=R.drawable.arcv3_7;
                break;
            case 11: image=R.drawable.vrainsb_7;
                break;
            case 12: image=R.drawable.vrainsr_7;
                break;
        }}
        if(a==8){switch (fuente){
            case 1:image=R.drawable.blanco_8;
                break;
            case 2: image=R.drawable.naranja_8;
                break;
            case 3: image=R.drawable.verde_8;
                break;
            case 4: image=R.drawable.celeste_8;
                break;
            case 5: image=R.drawable.rojo_8;
                break;
            case 6: image=R.drawable.morado_8;
                break;
            case 7: image=R.drawable.brillante_8;
                break;
            case 8: image=R.drawable.arcv_8;
                break;
            case 9: image=R.drawable.arcv2_8;
                break;
            case 10: image=R.drawable.arcv3_8;
                break;
            case 11: image=R.drawable.vrainsb_8;
                break;
            case 12: image=R.drawable.vrainsr_8;
                break;
        }}
        if(a==9){switch (fuente){
            case 1:image=R.drawable.blanco_9;
                break;
            case 2: image=R.drawable.naranja_9;
                break;
            case 3: image=R.drawable.verde_9;
                break;
            case 4: image=R.drawable.celeste_9;
                break;
            case 5: image=R.drawable.rojo_9;
                break;
            case 6: image=R.drawable.morado_9;
                break;
            case 7: image=R.drawable.brillante_9;
                break;
            case 8: image=R.drawable.arcv_9;
                break;
            case 9: image=R.drawable.arcv2_9;
                break;
            case 10: image=R.drawable.arcv3_9;
                break;
            case 11: image=R.drawable.vrainsb_9;
                break;
            case 12: image=R.drawable.vrainsr_9;
                break;
        }}

        return image;
    }
    public int suerte(){
        // Returns a uniform value from 1 to 6 after pausing the calling thread for 750 ms, so in
        // dado and moneda the result shows only after the throw sound has begun.
        int x= r.nextInt(6)+1;
        try{Thread.sleep(750);}catch (Exception te){};
        return x;
    }
    //-----------------operaciones
    public void busquedafondo(int a){
        // Remembers which background slot the picked image is for, then opens the system image
        // picker. The answer arrives in onActivityResult under this request code.
        fondos=a;
        Intent gallery = new Intent(Intent.ACTION_PICK);
        gallery.setType("image/*");
        startActivityForResult(gallery, SELECT_BACKGROUND);
    }
    /**
     * Scales the bitmap to exactly newWidth by newHeigth with separate factors, so the aspect
     * ratio is not kept. 1700x1022 to 850x511 uses 0.5 on both axes, while 1000x1000 uses 0.85 and
     * 0.511.
     */
    public Bitmap redimensionarImagenMaximo(Bitmap mBitmap, float newWidth, float newHeigth){
        int width = mBitmap.getWidth();
        int heigth = mBitmap.getHeight();
        float scaleWidht = newWidth / width;
        float scaleHeight = newHeigth / heigth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidht, scaleHeight);
        return Bitmap.createBitmap(mBitmap, 0, 0, width, heigth, matrix, false);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case SELECT_BACKGROUND:
                // A cancelled pick returns a different result code and leaves the background
                // unchanged.
                if(resultCode == RESULT_OK){
                    try {
                        final Uri imageUri = data.getData();
                        final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                        Bitmap mBitmap = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        // Content that is not an image decodes to null and is not taken.
                        if (mBitmap == null) return;
                        // The picked image is fixed at 850x511 before it is stored and shown.
                        mBitmap = redimensionarImagenMaximo(mBitmap, 850, 511);
                        BitmapDrawable bdrawable = new BitmapDrawable(getResources(), mBitmap);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The PNG bytes go into the static byteArray, which guardarimagen then
                        // writes to disk.
                        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byteArray = stream.toByteArray();
                        switch (fondos){
                            // Slot 1 saves to file 8 and marks the background as custom (30) so
                            // runnable_ds stops replacing it. It also flags the style file for the
                            // next save.
                            case 1: guardarimagen(8);
                                estilofondo1=30;
                                modific=1;
                                rLayoutLp.setBackground(bdrawable);
                                break;
                        }
                    }
                    catch (IOException e) {e.printStackTrace();
                    }
                }
                break;
        }
    }
    //--------------------MEMORIA-----------------------
    public void guardarmemoria(int n1,int n2,int n3,int n4,int n5,int resLpj1,int resLpj2){
        // Writes the seven style values one per line, in the order leermemoria reads them;
        // MODE_PRIVATE replaces any earlier content.
        String objeto=nombrememo;
        String datos=String.valueOf(n1)+"\n"+String.valueOf(n2)+"\n"+String.valueOf(n3)+"\n"+
                String.valueOf(n4)+"\n"+String.valueOf(n5)+"\n"+
                String.valueOf(resLpj1)+"\n"+String.valueOf(resLpj2);
        try{
            OutputStreamWriter escribir = new OutputStreamWriter(this.openFileOutput(objeto, Context.MODE_PRIVATE));
            escribir.write(datos);
            escribir.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void leermemoria(){
        String objeto=nombrememo;
        // Reads the seven lines back in order. A missing file, a missing line or a non-number
        // throws, and the catch sets all seven values to 1 and rewrites the file. The method then
        // loads the names, finishing the chain started by leermgeneral.
        try{
            BufferedReader leer=new BufferedReader(new InputStreamReader(this.openFileInput(objeto)));
            estilocifra=Integer.parseInt(leer.readLine());
            estilofondo1=Integer.parseInt(leer.readLine());
            estilofondo2=Integer.parseInt(leer.readLine());
            estilocapa=Integer.parseInt(leer.readLine());
            estilosonido=Integer.parseInt(leer.readLine());
            generacion1=Integer.parseInt(leer.readLine());
            generacion2=Integer.parseInt(leer.readLine());
            leer.close();
        }catch (Exception e){
            e.printStackTrace();
            // Partial reads are overwritten too: if line four fails, the three values already read
            // are also reset to 1.
            estilocifra=estilofondo1=estilofondo2=estilocapa=estilosonido=generacion1=generacion2=1;
            guardarmemoria(1,1,1,1,1,1,1);
        }
        leermemorianombre();}
    //---------------------------MEMORIA INTERNA GENERAL
    public void guardarmgeneral(int velocidad,int reseteo,int apariencia,int op,
                                int opteclado,int moneda){
        // Writes the six general settings one per line, in leermgeneral's order; op goes in the
        // fourth line and is read back as opback.
        String objeto="mgeneral.txt";
        String datos=String.valueOf(velocidad)+"\n"+String.valueOf(reseteo)+"\n"+
                String.valueOf(apariencia)+"\n"+String.valueOf(op)+"\n"+
                String.valueOf(opteclado)+"\n"+String.valueOf(moneda);
        try{
            OutputStreamWriter escribir = new OutputStreamWriter(this.openFileOutput(objeto, Context.MODE_PRIVATE));
            escribir.write(datos);
            escribir.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void leermgeneral(){
        // Loads speed, starting total, skin, back-key mode, keypad option and coin skin. On any
        // failure it uses 1, 8000, 1, 4, 1 and 1 and saves them, and it always finishes by calling
        // leermemoria.
        try{
            BufferedReader leer=new BufferedReader(new InputStreamReader(this.openFileInput("mgeneral.txt")));
            velocidad=Integer.parseInt(leer.readLine());
            reseteo=Integer.parseInt(leer.readLine());
            apariencia=Integer.parseInt(leer.readLine());
            opback=Integer.parseInt(leer.readLine());
            opteclado=Integer.parseInt(leer.readLine());
            moneda=Integer.parseInt(leer.readLine());
            leer.close();
        }catch (Exception e){
            e.printStackTrace();
            velocidad=1;reseteo=8000;apariencia=1;opback=4;opteclado=1;moneda=1;
            guardarmgeneral(velocidad,reseteo,apariencia,opback,opteclado,moneda);
        }
        leermemoria();}
    //---------------------------NOMBRE-----------------
    public void leerdimensiones(){
        // Reads the display size in pixels and its dpi for the touch bands.
        DisplayMetrics metrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        firstTouchAncho=metrics.widthPixels;
        firstTouchAlto=metrics.heightPixels;
        densidadXY=metrics.densityDpi;
    }
    public void memorianombre(String c,String d){
        // Writes both names on two lines to the name file, replacing its content.
        String objeto="name"+nombrememo;
        String datos=c+"\n"+d;
        try{
            OutputStreamWriter escribir = new OutputStreamWriter(this.openFileOutput(objeto, Context.MODE_PRIVATE));
            escribir.write(datos);
            escribir.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void leermemorianombre(){
        String objeto="name"+nombrememo;
        BufferedReader leer=null;
        try{
            leer=new BufferedReader(new InputStreamReader(this.openFileInput(objeto)));
            String c=leer.readLine();
            String d=leer.readLine();
            // A name must have at least two characters to be kept; shorter ones fall back to the
            // defaults. An empty file makes c null and the call throws, so the catch writes the
            // default names while the fields keep their current values.
            if(c.length()>1){grabarname1=c;} else{grabarname1="Duelist 1";}
            if(d!=null&&d.length()>1){grabarname2=d;} else{grabarname2="Duelist 2";}
            leer.close();
        }catch (Exception e){
            e.printStackTrace();
            try{if(leer!=null){leer.close();}}catch (IOException ex){ex.printStackTrace();}
            memorianombre("Duelist 1","Duelist 2");
        }

    }
    //------------------MEMORIA INTERNA IMAGEN-----------------------
    public void guardarimagen(int a){
        // Writes the PNG bytes from byteArray to one of eight slot files in private storage; write
        // errors are only logged.
        String objeto="";
        switch (a){
            case 1: objeto="imagen1.png";
                break;
            case 2: objeto="imagen2.png";
                break;
            case 3: objeto="imagen3.png";
                break;
            case 4: objeto="imagen4.png";
                break;
            case 5: objeto="imagen5.png";
                break;
            case 6: objeto="imagen6.png";
                break;
            case 7: objeto="imagen7.png";
                break;
            case 8: objeto="imagen8.png";
                break;
        }
        FileOutputStream fos = null;
        try {
            fos = getApplicationContext().openFileOutput(objeto, Context.MODE_PRIVATE);
            fos.write(byteArray);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void leerimagen(int a){
        // Decodes a slot file from the app's files directory; only slot 8 is applied, as the life
        // panel's background.
        String objeto="";
        switch (a){
            case 1: objeto="imagen1.png";
                break;
            case 2: objeto="imagen2.png";
                break;
            case 3: objeto="imagen3.png";
                break;
            case 4: objeto="imagen4.png";
                break;
            case 5: objeto="imagen5.png";
                break;
            case 6: objeto="imagen6.png";
                break;
            case 7: objeto="imagen7.png";
                break;
            case 8: objeto="imagen8.png";
                break;
        }
        Bitmap bmp=null;
        try {
            String fotoPerfil= getApplicationContext().getFilesDir().getPath()+ "/"+objeto;
            bmp= BitmapFactory.decodeStream(new FileInputStream(fotoPerfil));
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapDrawable bdrawable = new BitmapDrawable(getResources(), bmp);
        switch (a){
            case 8: rLayoutLp.setBackground(bdrawable);
                break;
        }
    }
    //---------------------------------------------
    public void minimizarMenu(boolean isMinimizado){
        // true shows the menu and keypad strip and stops the frame loop. false shows the board and
        // the restore button and restarts the loop.
        minimenu=isMinimizado;
        if(minimenu==true){
            lLMenu.setVisibility(View.VISIBLE);
            minim2.setVisibility(View.INVISIBLE);
            tecladonum.setVisibility(View.VISIBLE);
            rLayoutTablero.setVisibility(View.INVISIBLE);
            handler_ds.removeCallbacks(runnable_ds);
        }else{
            lLMenu.setVisibility(View.INVISIBLE);
            minim2.setVisibility(View.VISIBLE);
            tecladonum.setVisibility(View.INVISIBLE);
            rLayoutTablero.setVisibility(View.VISIBLE);
            // Removing before posting keeps only one frame chain alive; posting without it would
            // start a second chain and double the frame rate.
            handler_ds.removeCallbacks(runnable_ds);
            handler_ds.postDelayed(runnable_ds, 25);
        }
    }
    public void mensaje(String msj){
        Toast.makeText(this,msj,Toast.LENGTH_SHORT).show();
    }
    public void givenup1(){
        // Give-up takes two touch events with no reset in between. The first raises gu1 to 2 and
        // shows a hint; the second raises it to 4 and subtracts the whole total at the saved
        // speed. Any other tap sets gu1 back to 0.
        gu1=gu1+2;
        if(gu1>2){
            operacionlp(1,lpnum_1,-1,velocidad);
            // operacionlp has set num_1 to the amount, so the strip shows the total that was lost.
            tecladonum.setText(String.valueOf(num_1));
        }else{
            mensaje("Touch if given up");
        }
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // This runs for every event from the digit view, before the tap test and even while a
        // change animates.
        if(view.getId()==R.id.cifra1_5){
            givenup1();gu2=0;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX and getY are relative to the touched view, so all bands below are measured
                // from that view's top-left corner.
                firstTouchX = motionEvent.getX();
                firstTouchY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only if the finger moved 10 px or less horizontally and vertically
                // between down and up. Hit zones are tested at the down position.
                if(Math.abs(firstTouchX-motionEvent.getX())<=10&&Math.abs(firstTouchY-motionEvent.getY())<=10){
                    // Taps made during a running change are ignored entirely.
                    if(regresivo==false) {
                        switch (view.getId()){
                            case R.id.bHistorial:
                                // History panel buttons form one 30 dp row split into four 60 dp
                                // columns; the first column rebuilds the history and the fourth
                                // closes the panel.
                                if (firstTouchY > rangoDen(1, 1, 1, 30) && firstTouchY < rangoDen(1, 2, 1, 30)) {
                                    if (firstTouchX > rangoDen(1, 1, 4, 240) && firstTouchX < rangoDen(1, 2, 4, 240)) {
                                        escribir_historial(4,0,0,0);
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 4, 240) && firstTouchX < rangoDen(4, 2, 4, 240)) {
                                        rLayoutHistorial.setVisibility(View.INVISIBLE);
                                        minback = 1;
                                        // Closing returns to whatever the overlay covered: the
                                        // board in board modes, or the calculator with a refreshed
                                        // display when optablero is 2.
                                        switch (optablero){
                                            case 0: accion = false;
                                                rLayoutTablero.setVisibility(View.VISIBLE);
                                                break;
                                            case 1: accion = false;
                                                rLayoutTablero.setVisibility(View.VISIBLE);
                                                break;
                                            case 2: calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t ");
                                                calcuview.setText(cadena);
                                                rLayoutCalculadora.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                        estilolifeon();
                                    }
                                }
                                // Every panel tap clears the give-up count and saves the names,
                                // and saves the styles too when something marked them changed.
                                gu1 = 0;
                                gu2 = 0;
                                if (estilocifra == 1) {grabarname1 = autoCompleteDuelist1.getText().toString();}
                                else {grabarname1 = autoCompleteDuelist1_2.getText().toString();}
                                memorianombre(grabarname1, grabarname2);
                                if(modific==1){
                                    modific=0;
                                    guardarmemoria(estilocifra,estilofondo1,estilofondo2,estilocapa,estilosonido,generacion1,generacion2);}
                                break;
                            case R.id.buscar:
                                // The appearance panel uses the same four-column layout. The first
                                // column steps the skin 1, 2, 3 and back to 1 and saves it; the
                                // fourth closes the panel.
                                if (firstTouchY > rangoDen(1, 1, 1, 30) && firstTouchY < rangoDen(1, 2, 1, 30)) {
                                    if (firstTouchX > rangoDen(1, 1, 4, 240) && firstTouchX < rangoDen(1, 2, 4, 240)) {
                                        apariencia = apariencia + 1;
                                        if (apariencia == 4) {apariencia = 1;}
                                        apariencia(apariencia);
                                        guardarmgeneral(velocidad,reseteo,apariencia,opback,opteclado,moneda);
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 4, 240) && firstTouchX < rangoDen(4, 2, 4, 240)) {
                                        rLayoutBuscar.setVisibility(View.INVISIBLE);
                                        minback = 1;
                                        switch (optablero){
                                            case 0: accion = false;
                                                rLayoutTablero.setVisibility(View.VISIBLE);
                                                break;
                                            case 1: accion = false;
                                                rLayoutTablero.setVisibility(View.VISIBLE);
                                                break;
                                            case 2: calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t ");
                                                calcuview.setText(cadena);
                                                rLayoutCalculadora.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                        estilolifeon();
                                    }
                                }
                                gu1=0;gu2=0;
                                if(estilocifra==1){grabarname1=autoCompleteDuelist1.getText().toString();}
                                else{grabarname1=autoCompleteDuelist1_2.getText().toString();}
                                memorianombre(grabarname1,grabarname2);
                                if(modific==1){
                                    modific=0;
                                    guardarmemoria(estilocifra,estilofondo1,estilofondo2,estilocapa,estilosonido,generacion1,generacion2);}
                                break;
                            case R.id.calcu:
                                // Calculator rows split five sixths of the screen height into five
                                // bands, and its columns are five 60 dp bands. On a 1080 px tall
                                // screen each row is 900 / 5 = 180 px.
                                firstTouchAuxi=firstTouchAlto*5/6;
                                if (firstTouchY > rangoxy(1, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(1, 2, 5, firstTouchAuxi)) {
                                    // In the top row, columns 1 and 4 set the total to the typed
                                    // number (capped at 999999, refused if negative), and columns
                                    // 2 and 5 restore the total saved when the calculator opened.
                                    // Each one logs the new total.
                                    if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300) && num_1>=0) {
                                        lpnum_1 = num_1;
                                        if(lpnum_1>=999999){lpnum_1=999999;}
                                        estilocif(1);
                                        escribir_historial(3,1,0,0);
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                        lpnum_1 = lpauxi1;
                                        estilocif(1);
                                        escribir_historial(3,1,0,0);
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {

                                    }
                                    if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)&& num_1>=0) {
                                        lpnum_1 = num_1;
                                        if(lpnum_1>=999999){lpnum_1=999999;}
                                        estilocif(1);
                                        escribir_historial(3,1,0,0);
                                    }
                                    if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                        lpnum_1 = lpauxi1;
                                        estilocif(1);
                                        escribir_historial(3,1,0,0);
                                    }
                                }
                                // The operator row works only with a non-zero entry. Each operator
                                // first folds the pending operator and the entry into punt; with
                                // nothing pending, punt starts from the entry, or from the last
                                // result when the previous key was "=".
                                if (firstTouchY > rangoxy(2, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(2, 2, 5, firstTouchAuxi) &&
                                        num_1!=0) {
                                    if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                        if (opmas == true) {
                                            punt = punt + num_1;
                                        }
                                        if (opmenos == true) {
                                            punt = punt - num_1;
                                        }
                                        if (opmulti == true) {
                                            punt = punt * num_1;
                                        }
                                        // Division is skipped for a zero or negative entry, so
                                        // punt is never divided by zero.
                                        if (opdivi == true && num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                        if (opmas == false && opmenos == false && opmulti == false && opdivi == false) {
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult == true) {
                                                punt = numauxi;
                                                calcuview.setText(String.valueOf(punt));
                                                opresult = false;
                                            }
                                        }
                                        // The displayed text becomes the expression prefix. After
                                        // typing 8000 and +, cadena is "8000+" and the entry is
                                        // cleared for the next operand.
                                        cadena = calcuview.getText().toString() + "+";
                                        opmas = true;
                                        opmenos = false;
                                        opmulti = false;
                                        opdivi = false;
                                        num_1 = 0;
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                        if (opmas == true) {
                                            punt = punt + num_1;
                                        }
                                        if (opmenos == true) {
                                            punt = punt - num_1;
                                        }
                                        if (opmulti == true) {
                                            punt = punt * num_1;
                                        }
                                        if (opdivi == true && num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                        if (opmas == false && opmenos == false && opmulti == false && opdivi == false) {
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult == true) {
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
                                        if (opmas == true) {
                                            punt = punt + num_1;
                                        }
                                        if (opmenos == true) {
                                            punt = punt - num_1;
                                        }
                                        if (opmulti == true) {
                                            punt = punt * num_1;
                                        }
                                        if (opdivi == true && num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                        if (opmas == false && opmenos == false && opmulti == false && opdivi == false) {
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult == true) {
                                                punt = numauxi;
                                                calcuview.setText(String.valueOf(punt));
                                                opresult = false;
                                            }
                                        }
                                        // Multiply and divide wrap the previous expression in
                                        // brackets, so 8000+500 followed by x shows "(8000+500)x".
                                        cadena = "(" + calcuview.getText().toString() + ")x";
                                        opmas = false;
                                        opmenos = false;
                                        opmulti = true;
                                        opdivi = false;
                                        num_1 = 0;
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                        if (opmas == true) {
                                            punt = punt + num_1;
                                        }
                                        if (opmenos == true) {
                                            punt = punt - num_1;
                                        }
                                        if (opmulti == true) {
                                            punt = punt * num_1;
                                        }
                                        if (opdivi == true && num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                        if (opmas == false && opmenos == false && opmulti == false && opdivi == false) {
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult == true) {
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
                                    // For 8000 + 500, "=" folds punt to 8500, stores it in numauxi
                                    // and the entry, and the display becomes "8000+500= 8500". A
                                    // repeated "=" keeps the earlier cadena because opresult is
                                    // already true.
                                    if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                        if (opmas == true) {
                                            punt = punt + num_1;
                                        }
                                        if (opmenos == true) {
                                            punt = punt - num_1;
                                        }
                                        if (opmulti == true) {
                                            punt = punt * num_1;
                                        }
                                        if (opdivi == true && num_1 != 0) {
                                            punt = punt / num_1;
                                        }
                                        if (opmas == false && opmenos == false && opmulti == false && opdivi == false) {
                                            punt = num_1;
                                        }
                                        if (opresult == false) {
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
                                // The third row has digits 7, 8 and 9, a 0 key, and clear, which
                                // wipes the entry, the totals and every pending operator. Digits
                                // append in base ten, so entry 12 followed by 7 gives 127.
                                if (firstTouchY > rangoxy(3, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(3, 2, 5, firstTouchAuxi)) {
                                    if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                        // After a life change recalcu is set, so the first digit
                                        // starts a new number instead of extending the amount just
                                        // applied.
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = (num_1 * 10) + 7;
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = (num_1 * 10) + 8;
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = (num_1 * 10) + 9;
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = num_1 * 10;
                                    }
                                    if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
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
                                if (firstTouchY > rangoxy(4, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(4, 2, 5, firstTouchAuxi)) {
                                    if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = (num_1 * 10) + 4;
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = (num_1 * 10) + 5;
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = (num_1 * 10) + 6;
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        // This key appends two zeros (5 becomes 500); the key
                                        // beside it drops the last digit by integer division (127
                                        // becomes 12).
                                        num_1 = num_1 * 100;
                                    }
                                    if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = num_1 / 10;
                                    }
                                }
                                if (firstTouchY > rangoxy(5, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(5, 2, 5, firstTouchAuxi)) {
                                    if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = (num_1 * 10) + 1;
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = (num_1 * 10) + 2;
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1 = (num_1 * 10) + 3;
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        // Appends three zeros, so 8 becomes 8000; the cap below
                                        // brings anything over 999999 back to 999999.
                                        num_1 = num_1 * 1000;
                                    }
                                    // The last key closes the calculator, clears its state and
                                    // returns to the board.
                                    if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                        cadena = "";
                                        punt = 0;
                                        numauxi = 0;
                                        calcuview.setText(cadena);
                                        rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                        minimizarMenu(false);
                                        optablero=0;
                                        minback=1;
                                        accion = false;
                                        opmas = false;
                                        opmenos = false;
                                        opmulti = false;
                                        opdivi = false;
                                        opresult = false;
                                        estilolifeon();
                                    }
                                }
                                // After every calculator tap the entry is capped and copied into
                                // the strip. The display then shows the prefix plus the entry, or
                                // only the prefix when the entry is 0.
                                if(num_1>999999){num_1=999999;}
                                tecladonum.setText(String.valueOf(num_1));
                                if(num_1==0){calcuview.setText(cadena);}
                                else{calcuview.setText(cadena+String.valueOf(num_1));}
                                calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t ");
                                gu1 = 0;
                                gu2 = 0;
                                break;
                            case R.id.calcuuser:
                                // Both halves of the 300 dp name label copy the current total into
                                // the entry so it can be used as an operand.
                                if (firstTouchY > rangoDen(1, 1, 1, 30) && firstTouchY < rangoDen(1, 2, 1, 30)) {
                                    if (firstTouchX > rangoDen(1, 1, 2, 300) && firstTouchX < rangoDen(1, 2, 2, 300)) {
                                        num_1=lpnum_1;
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 2, 300) && firstTouchX < rangoDen(2, 2, 2, 300)) {
                                        num_1=lpnum_1;
                                    }
                                }
                                if(num_1>999999){num_1=999999;}
                                tecladonum.setText(String.valueOf(num_1));
                                if(num_1==0){calcuview.setText(cadena);}
                                else{calcuview.setText(cadena+String.valueOf(num_1));}
                                calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t ");
                                gu1 = 0;
                                gu2 = 0;
                                break;
                            case R.id.rLayoutMenu:
                                // The menu grid has three 30 dp rows and seven equal columns of
                                // the screen width, so on a 1920 px screen each column is about
                                // 274 px.
                                if (firstTouchY > rangoDen(1, 1, 3, 90) && firstTouchY < rangoDen(1, 2, 3, 90)) {
                                    // Row 1 holds: board view, restart from the launcher intent,
                                    // previous sound style, next sound style, reset, and the
                                    // settings activity.
                                    if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                        minimizarMenu(false);
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                        Intent mStartActivity = getBaseContext().getPackageManager().
                                                getLaunchIntentForPackage(getBaseContext().getPackageName());
                                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(mStartActivity);
                                    }
                                    if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                        estilosonido=estilosonido-1;
                                        // estilosonido wraps the stepped value, so stepping down
                                        // from style 1 gives style 2.
                                        estilosonido(estilosonido,true);
                                        modific=1;
                                    }
                                    if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                        estilosonido=estilosonido+1;
                                        estilosonido(estilosonido,true);
                                        modific=1;
                                    }
                                    if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                        reset();
                                    }
                                    if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                        Intent intent = new Intent(this, CambiosActivity.class);
                                        startActivity(intent);
                                    }
                                }
                                if (firstTouchY > rangoDen(2, 1, 3, 90) && firstTouchY < rangoDen(2, 2, 3, 90)) {
                                    // Row 2 opens the appearance panel or the calculator, or
                                    // throws the dice or the coin. Opening an overlay sets accion,
                                    // which pauses the background frames and the back key.
                                    if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                        minimizarMenu(false);
                                        accion = true;
                                        minback = 0;
                                        rLayoutBuscar.setVisibility(View.VISIBLE);
                                        rLayoutTablero.setVisibility(View.INVISIBLE);
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                        optablero=2;
                                        minimizarMenu(false);
                                        minback=1;
                                        accion = true;
                                        rLayoutCalculadora.setVisibility(View.VISIBLE);
                                        rLayoutTablero.setVisibility(View.INVISIBLE);
                                        // The calculator snapshots both totals here so its restore
                                        // keys can undo changes made inside it.
                                        lpauxi1=lpnum_1;
                                        lpauxi2=lpnum_2;
                                        tecladonum.setText(" ");
                                        cadena="";
                                        punt=0;num_1=0;numauxi=0;
                                        calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t ");
                                        calcuview.setText(cadena);
                                        opmas = false;
                                        opmenos = false;
                                        opmulti = false;
                                        opdivi = false;
                                        opresult = false;
                                    }
                                    if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {

                                    }
                                    if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {

                                    }
                                    if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                        dado();
                                    }
                                    if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                        moneda();
                                    }
                                }
                                if (firstTouchY > rangoDen(3, 1, 3, 90) && firstTouchY < rangoDen(3, 2, 3, 90)) {
                                    if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {

                                    }
                                    if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {

                                    }
                                    // Row 3 opens the history, opens it rebuilt, toggles the
                                    // background animation, or rotates the life panel by 180
                                    // degrees.
                                    if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                        minimizarMenu(false);
                                        accion=true;
                                        minback=0;
                                        rLayoutHistorial.setVisibility(View.VISIBLE);
                                        rLayoutTablero.setVisibility(View.INVISIBLE);
                                    }
                                    if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                        escribir_historial(4,0,0,0);
                                        rLayoutHistorial.setVisibility(View.VISIBLE);
                                        minimizarMenu(false);
                                        accion=true;
                                        minback=0;
                                    }
                                    if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                        if(mov){mov=false;}else{mov=true;}
                                        // minimizarMenu(false) restarts the frame loop after the
                                        // toggle; with mov false the loop keeps running but shows
                                        // no new frames.
                                        minimizarMenu(false);
                                    }
                                    if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {

                                    }
                                    if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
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
                                if (estilocifra == 1) {grabarname1 = autoCompleteDuelist1.getText().toString();}
                                else {grabarname1 = autoCompleteDuelist1_2.getText().toString();}
                                memorianombre(grabarname1, grabarname2);
                                if(modific==1){
                                    modific=0;
                                    guardarmemoria(estilocifra,estilofondo1,estilofondo2,estilocapa,estilosonido,generacion1,generacion2);}
                                break;
                            case R.id.rLayoutTablero:
                                // The board has two 40 dp rows and six columns of 400/6 dp each.
                                // Row 1 holds 25, 50, 100, 200 and 250 plus the switch to add
                                // mode; row 2 holds 500, 1000, 2000, 2500 and 5000 plus the switch
                                // back to subtract mode.
                                if (firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80)) {
                                    if (firstTouchX > rangoDen(1, 1, 6, 400) && firstTouchX < rangoDen(1, 2, 6, 400)) {
                                        // Board amounts use speed 5, so the whole amount lands in
                                        // one step without the running sound. In subtract mode,
                                        // 8000 and the 500 key give 7500.
                                        if(selecttablero==2) { operacionlp(1, 25, -1, 5); }
                                        else{operacionlp(1,25,1,5); }
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 6, 400) && firstTouchX < rangoDen(2, 2, 6, 400)) {
                                        if(selecttablero==2) { operacionlp(1, 50, -1, 5); }
                                        else{operacionlp(1,50,1,5); }
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 6, 400) && firstTouchX < rangoDen(3, 2, 6, 400)) {
                                        if(selecttablero==2) { operacionlp(1, 100, -1, 5); }
                                        else{operacionlp(1,100,1,5); }
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 6, 400) && firstTouchX < rangoDen(4, 2, 6, 400)) {
                                        if(selecttablero==2) { operacionlp(1, 200, -1, 5); }
                                        else{operacionlp(1,200,1,5); }
                                    }
                                    if (firstTouchX > rangoDen(5, 1, 6, 400) && firstTouchX < rangoDen(5, 2, 6, 400)) {
                                        if(selecttablero==2) { operacionlp(1, 250, -1, 5); }
                                        else{operacionlp(1,250,1,5); }
                                    }
                                    if (firstTouchX > rangoDen(6, 1, 6, 400) && firstTouchX < rangoDen(6, 2, 6, 400)) {
                                        if(selecttablero==2){selecttablero=1;fondotablero(selecttablero);}
                                    }
                                }
                                if (firstTouchY > rangoDen(2, 1, 2, 80) && firstTouchY < rangoDen(2, 2, 2, 80)) {
                                    if (firstTouchX > rangoDen(1, 1, 6, 400) && firstTouchX < rangoDen(1, 2, 6, 400)) {
                                        if(selecttablero==2) { operacionlp(1, 500, -1, 5); }
                                        else{operacionlp(1,500,1,5); }
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 6, 400) && firstTouchX < rangoDen(2, 2, 6, 400)) {
                                        if(selecttablero==2) { operacionlp(1, 1000, -1, 5); }
                                        else{operacionlp(1,1000,1,5); }
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 6, 400) && firstTouchX < rangoDen(3, 2, 6, 400)) {
                                        if(selecttablero==2) { operacionlp(1, 2000, -1, 5); }
                                        else{operacionlp(1,2000,1,5); }
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 6, 400) && firstTouchX < rangoDen(4, 2, 6, 400)) {
                                        if(selecttablero==2) { operacionlp(1, 2500, -1, 5); }
                                        else{operacionlp(1,2500,1,5); }
                                    }
                                    if (firstTouchX > rangoDen(5, 1, 6, 400) && firstTouchX < rangoDen(5, 2, 6, 400)) {
                                        if(selecttablero==2) { operacionlp(1, 5000, -1, 5); }
                                        else{operacionlp(1,5000,1,5); }
                                    }
                                    if (firstTouchX > rangoDen(6, 1, 6, 400) && firstTouchX < rangoDen(6, 2, 6, 400)) {
                                        if(selecttablero==1){selecttablero=2;fondotablero(selecttablero);}
                                    }
                                }
                                gu1 = 0;
                                gu2 = 0;
                                // After an amount key the strip shows the amount just applied,
                                // because operacionlp stored it in num_1.
                                if(num_1>999999){num_1=999999;}
                                tecladonum.setText(String.valueOf(num_1));
                                break;
                            case R.id.tecladonum:
                                // The keypad strip has ten columns across the screen width. Its
                                // first row acts only with a non-zero entry: columns 1 and 10 add,
                                // 2 and 9 subtract, 3 clears, and 8 drops the last digit.
                                if (num_1!=0&&firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80)) {
                                    if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                        // Strip changes use the saved speed, so unlike board taps
                                        // they animate with the running sound.
                                        operacionlp(1,num_1,1,velocidad);
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                        operacionlp(1,num_1,-1,velocidad);
                                    }
                                    if (firstTouchX > rangoxy(3, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=num_1*0;
                                    }
                                    if (firstTouchX > rangoxy(8, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=num_1/10;
                                    }
                                    if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                        operacionlp(1,num_1,-1,velocidad);
                                    }
                                    if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                        operacionlp(1,num_1,1,velocidad);
                                    }
                                }
                                if (firstTouchY > rangoDen(2, 1, 2, 80) && firstTouchY < rangoDen(2, 2, 2, 80)) {
                                    // The second row has digits 1 to 9 in columns 1 to 9 and 0 in
                                    // column 10.
                                    if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=(num_1*10)+1;
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=(num_1*10)+2;
                                    }
                                    if (firstTouchX > rangoxy(3, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=(num_1*10)+3;
                                    }
                                    if (firstTouchX > rangoxy(4, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=(num_1*10)+4;
                                    }
                                    if (firstTouchX > rangoxy(5, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=(num_1*10)+5;
                                    }
                                    if (firstTouchX > rangoxy(6, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=(num_1*10)+6;
                                    }
                                    if (firstTouchX > rangoxy(7, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=(num_1*10)+7;
                                    }
                                    if (firstTouchX > rangoxy(8, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=(num_1*10)+8;
                                    }
                                    if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=(num_1*10)+9;
                                    }
                                    if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                        if(recalcu==true){num_1=num_1*0;recalcu=false;}
                                        num_1=(num_1*10);
                                    }
                                }
                                gu1 = 0;
                                gu2 = 0;
                                if(num_1>999999){num_1=999999;}
                                tecladonum.setText(String.valueOf(num_1));
                                break;
                        }
                    }
                }
                break;
        }
        // Returning false leaves each event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
    //------------------FUNCIONES--------------
    public void reset() {
        // Starts a new match. Both totals return to reseteo and the entry clears, calculator state
        // clears when the calculator is open, and the banner returns unless free is set. The
        // history then records the finished match and opens the next one.
        minimizarMenu(false);
        numLpauxi1=0;
        lpnum_1 = reseteo;
        num_1 = 0;
        estilocif(1);
        lpnum_2 = reseteo;
        num_1 = 0;
        estilocif(2);
        if (optablero==2){
            tecladonum.setText(" ");
            cadena="";
            punt=0;num_1=0;numauxi=0;
            opmas = false;
            opmenos = false;
            opmulti = false;
            opdivi = false;
            opresult = false;
        }
        tecladonum.setText(String.valueOf(num_1));
        estilolifeon();
        if(free){banerpubli.setVisibility(View.INVISIBLE);}
        else{banerpubli.setVisibility(View.VISIBLE);}
        // This runs after the totals are reset, so the new match's first line shows the starting
        // total.
        escribir_historial(2,0,0,0);
    }
    public void dado(){
        // Shows a die face as a custom toast. The sound starts first, suerte then picks 1..6 after
        // its pause, and the matching image goes into the inflated layout.
        Toast toast=new Toast(getApplicationContext());
        View viewDado=getLayoutInflater().inflate(R.layout.activity_dado,(ViewGroup)findViewById(R.id.lyDado));
        ImageView dado=(ImageView)viewDado.findViewById(R.id.lanzadado);
        lanzadados.play(lanzadadoint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
        suerte=suerte();
        switch (suerte) {
            case 1: dado.setImageResource(R.drawable.dado1_2);
                break;
            case 2: dado.setImageResource(R.drawable.dado2_2);
                break;
            case 3: dado.setImageResource(R.drawable.dado3_2);
                break;
            case 4: dado.setImageResource(R.drawable.dado4_2);
                break;
            case 5: dado.setImageResource(R.drawable.dado5_2);
                break;
            case 6: dado.setImageResource(R.drawable.dado6_2);
                break;
        }
        toast.setView(viewDado);
        toast.show();
    }
    public void moneda(){
        Toast toast1=new Toast(getApplicationContext());
        View viewMoneda=getLayoutInflater().inflate(R.layout.activity_moneda,(ViewGroup)findViewById(R.id.lyMoneda));
        ImageView lanzamoneda=(ImageView)viewMoneda.findViewById(R.id.lanzamoneda);
        lanzamonedas.play(lanzamonedaint, (float) 1.0, (float) 1.0, 1, 0, 1.0f);
        int cara=R.drawable.monedacara_2,sello=R.drawable.monedasello_2;
        // The coin skin comes from the saved moneda value. An unknown value falls back to skin 1
        // and is saved, keeping the default faces set just above.
        switch (moneda) {
            case 1: cara=R.drawable.monedacara_2;sello=R.drawable.monedasello_2;
                break;
            case 2: cara=R.drawable.monedacara_3;sello=R.drawable.monedasello_2;
                break;
            case 3: cara=R.drawable.monedacara_4;sello=R.drawable.monedasello_2;
                break;
            case 4: cara=R.drawable.monedakuribohcara;sello=R.drawable.monedakuribohsello;
                break;
            case 5: cara=R.drawable.monedalinkcara;sello=R.drawable.monedalinksello;
                break;
            default: moneda=1;guardarmgeneral(velocidad,reseteo,apariencia,opback,opteclado,moneda);
                break;
        }
        suerte=suerte();
        // Odd throws show one face and even throws the other, so each side gets three of the six
        // outcomes.
        switch (suerte) {
            case 1: lanzamoneda.setImageResource(cara);
                break;
            case 2: lanzamoneda.setImageResource(sello);
                break;
            case 3: lanzamoneda.setImageResource(cara);
                break;
            case 4: lanzamoneda.setImageResource(sello);
                break;
            case 5: lanzamoneda.setImageResource(cara);
                break;
            case 6: lanzamoneda.setImageResource(sello);
                break;
        }
        toast1.setView(viewMoneda);
        toast1.show();
    }
    //-----------------------------------------------------
    public float rangoxy(int rango,int quien,int total,float máx){
        // Splits máx into total equal bands and returns band rango's lower edge when quien is 1
        // and its upper edge when quien is 2. For a 1920 px width and ten bands, band 3 runs from
        // 384 to 576.
        float rangoxy=0;
        switch (quien) {
            case 1:
                rangoxy= (rango-1)*(máx/total);
                break;
            case 2:
                rangoxy= rango*(máx/total);
                break;
        }
        // A lower edge of 0 becomes 1, so with the strict > tests in onTouch the first band starts
        // just past pixel 1.
        if (rangoxy==0){rangoxy=1;}
        return rangoxy;
    }
    public float rangoDen(int rango,int quien,int total,float máx){
        // Works like rangoxy, but máx is in dp and is converted with densityDpi/160. At 320 dpi,
        // rangoDen(4,1,4,240) is 3 × 480 / 4 = 360 px and its upper edge is 480 px.
        float rangoDen=0,k;
        k=densidadXY/160;
        switch (quien) {
            case 1:
                rangoDen= (rango-1)*((máx*k)/total);
                break;
            case 2:
                rangoDen= rango*((máx*k)/total);
                break;
        }
        if (rangoDen==0){rangoDen=1;}
        return rangoDen;
    }
    public void operacionlp(int jugador,int numero,int operacion,int veloc){
        // Starts a life change: it logs the change, prepares runnable_1 and blocks input until the
        // animation ends. operacion is +1 or -1. veloc 5 applies the whole amount in one step;
        // other speeds step by Contador.cantidad(numero) times veloc.
        recalcu=true;
        // recalcu makes the next digit start a fresh entry, and regresivo both gates input and
        // lets runnable_1 take steps.
        regresivo=true;
        num_1=numero;
        speedauxi=veloc;
        if(speedauxi!=5){minimizarMenu(false);}
        switch (jugador){
            // The saved starting total gives runnable_1 its target, numLpauxi1 plus or minus
            // num_1.
            case 1: numLpauxi1=lpnum_1;
                break;
            case 2: numLpauxi1=lpnum_2;
                break;
        }
        contador = Contador.cantidad(num_1);
        if(speedauxi==5){ contador = num_1;contador = contador * operacion;   }
        else{
            contador = (contador * speedauxi);contador = contador * operacion;
            estilolpsound();
        }
        // Only player one has an animation runnable. The history is written at once, before the
        // first step, which is why escribir_historial computes the final total itself.
        if(jugador==1){handler_1.postDelayed(runnable_1, 1);}
        escribir_historial(1,jugador,operacion,numero);
    }
    @Override
    public void onBackPressed() {
        // Back does nothing while an overlay is open. Otherwise opback chooses the action: 1
        // rotates the life panel, 2 restarts from the launcher intent, 3 resets the match, and 4
        // toggles between board and menu. Any other value becomes 1 for the next press without
        // being saved.
        if(accion==false) {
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
                    Intent mStartActivity = getBaseContext().getPackageManager().
                            getLaunchIntentForPackage(getBaseContext().getPackageName());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mStartActivity);

                    break;
                case 3:
                    reset();
                    break;
                case 4:
                    // minback 1 goes to the board (or hides an open calculator) and becomes 2;
                    // minback 2 brings back the menu (or shows the calculator) and becomes 1.
                    switch (minback){
                        case 1: minback=2;
                            switch (optablero){
                                case 0: minimizarMenu(false); break;
                                case 1: minimizarMenu(false); break;
                                case 2: calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t ");
                                    calcuview.setText(cadena);
                                    rLayoutCalculadora.setVisibility(View.INVISIBLE); break;
                            }
                            break;
                        case 2: minback=1;
                            switch (optablero){
                                case 0: minimizarMenu(true); break;
                                case 1: minimizarMenu(true); break;
                                case 2: calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t ");
                                    calcuview.setText(cadena);
                                    rLayoutCalculadora.setVisibility(View.VISIBLE); break;
                            }
                            break;
                    }
                    break;
                default:
                    opback=1;
                    break;
            }
        }
    }
}
