/*
 * Runs a two-player life-point screen. Each player's total is changed from a number keypad, a
 * board of fixed amounts or a small calculator, and a per-player Runnable plays the change out
 * step by step while it updates a colour band and plays sounds. Touches on the input panels become
 * cell positions by splitting each panel into equal rows and columns, and the handlers share
 * static fields for the totals, the number being typed and the pending calculator operator.
 * Settings, names, chosen backgrounds and screen size live in small line-based files in
 * app-private storage; onCreate reads them once and the handlers that change them write them back.
 * A one-second Runnable drives a match clock, and while a change runs the regresivo flag makes
 * onClick and the panel cell handlers do nothing.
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
import android.view.LayoutInflater;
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
 * Implements both listeners itself. Views split into cells get the touch listener, because only a
 * MotionEvent carries the coordinates that tell cells apart. The clock, the menu-open button, the
 * name fields and the panel backgrounds use onClick. Nearly all state is in static fields, so
 * totals, names and the clock outlive one instance of the Activity within the same process.
 */
public class MetervsActivity extends AppCompatActivity implements View.OnClickListener,  View.OnTouchListener {
    /**
     * One SoundPool per sample. Each style group has four samples: lifeon plays on reset and when
     * the picker or calculator closes, lpend when a change ends above zero and as the style
     * preview, lpsound while a change is running, and vidacero when a change ends at zero. The
     * dice and coin pools play during rolls.
     */
    SoundPool lanzadados, lanzamonedas,
            lifeon, lpend, lpsound, vidacero,
            lifeon5ds, lpend5ds, lpsound5ds, vidacero5ds,
            lifeonzexal, lpendzexal, lpsoundzexal, vidacerozexal,
            lifeongx, lpendgx, lpsoundgx, vidacerogx,
            lifeonarcv, lpendarcv, lpsoundarcv, vidaceroarcv,
            lifeonvrains, lpendvrains, lpsoundvrains, vidacerovrains,
            lifeondsd, lpenddsd, lpsounddsd, vidacerodsd,
            beepmas, beepmen;
    /**
     * Sample IDs returned by SoundPool.load, paired by name with the pools above. An ID only means
     * something to the pool that loaded it, so each play call uses the matching pool and ID
     * together.
     */
    int lanzadadoint=0, lanzamonedaint=0,
    lifeonint=0, lpendint=0, lpsoundint=0, vidaceroint=0,
    lifeon5dsint=0, lpend5dsint=0, lpsound5dsint=0, vidacero5dsint=0,
    lifeonzexalint=0, lpendzexalint=0, lpsoundzexalint=0,  vidacerozexalint=0,
    lifeongxint=0, lpendgxint=0, lpsoundgxint=0, vidacerogxint=0,
    lifeonarcvint=0, lpendarcvint=0, lpsoundarcvint=0, vidaceroarcvint=0,
    lifeonvrainsint=0, lpendvrainsint=0, lpsoundvrainsint=0, vidacerovrainsint=0,
    lifeondsdint=0, lpenddsdint=0, lpsounddsdint=0, vidacerodsdint=0,
    beepmasint=0, beepmenint=0;

    /**
     * Position of the last ACTION_DOWN in the touched view's own coordinates. ACTION_UP reuses it
     * for the cell tests, so a cell is chosen by where the finger went down, not where it lifted.
     */
    public float firstTouchX;
    public float firstTouchY;
    /**
     * Settings loaded from mgeneral.txt (velocidad, reseteo, apariencia, opback, opteclado,
     * moneda) plus calculator and roll state. punt is the running calculator value, numauxi the
     * last = result, num_1 the number being typed or the amount of the change in progress, and
     * suerte the last 1..6 roll.
     */
    public static int apariencia, opback, opteclado, velocidad,
            moneda, suerte, punt=0, numauxi=0, num_1=0, reseteo;
    /**
     * Views found in onCreate. Because they are static, they refer to the views of whichever
     * instance ran onCreate last.
     */
    public static RelativeLayout rLayout2_1, rLayout3_1, lLayoutScroll,
            rLayoutindividualds1, rLayoutindividualds2, rLayoutindividualds, historial,
            lLMenu, rLayoutBuscar, rLTimer, rLayoutCalculadora;
    public static LinearLayout lLcalcu;
    public static ImageButton rLayoutTablero1, rLayoutTablero2, calcu, minim2, rLayoutMenu;
    /**
     * Shared counters. lpnum_1 and lpnum_2 are the totals, kept within 0..999999 by the change
     * runnables. contador is the signed step added each tick and numLpauxi1 the total at the start
     * of the running change; both runnables share these two. lpauxi1 and lpauxi2 hold the totals
     * from when the calculator opened, for its restore cells. optablero is the input mode (0
     * keypad, 1 board, 2 calculator). selecttablero 2 makes board cells subtract and 1 makes them
     * add. buscarint 3 or 4 names the player the picker serves, and lista is the list 1..6 shown
     * in it.
     */
    public static int contador=0, matchs=1, segundos=0, minutos=0, generacion1, generacion2, winer, lpnum_1=8000, lpauxi1, lpauxi2, lpnum_2=8000, mh=1, mhv=1, buscarint, lista, numLpauxi1, optablero,
            modocalcu=2, selecttablero=2, giro=0, estilosonido, fondos, estilocifra, estilofondo1, estilofondo2, estilocapa, speedauxi;
    /**
     * Screen width and height in pixels and densityDpi, taken from DisplayMetrics or
     * dimensiones.txt. rangoDen uses densidadXY/160 to turn dp into pixels, and the height sets
     * each panel's row size.
     */
    public float densidadXY, firstTouchAlto, firstTouchAncho;
    /**
     * Height in dp kept out of the panels' row arithmetic; it is subtracted from the half-screen
     * height before rows are sized.
     */
    public static float banerBotom=50;
    /**
     * lpsolo1 and lpsolo2 show the totals and take the give-up touches. calcuview shows the
     * calculator expression, texto_sonido the sound style name and timerView the clock.
     */
    public static TextView lpsolo1, lpsolo2, lifehisto1, texto_numero, texto_sonido, calcuview, lifehisto2, duelhisto1, duelhisto2, timerView;
    public static AutoCompleteTextView autoCompleteDuelist1, autoCompleteDuelist2;
    /**
     * grabarname1 and grabarname2 are the player names, copied from the name fields and saved to
     * "name" + nombrememo. cadena is the calculator expression shown before the number being
     * typed, and nombrememo names the appearance file.
     */
    public static String grabarname1="Duelist 1", grabarname2="Duelist 2", cadena, nombrememo="metervs.txt";
    public static String historiales1 = "8000", historiales2 = "8000";
    /**
     * regresivo is true while a life-point change runs. cronometro is true while the clock ticks.
     * accion is true while the picker is open and makes back do nothing. recalcu makes the next
     * digit or multiplier start from 0. opmas, opmenos, opmulti and opdivi mark the calculator's
     * pending operator, at most one at a time, and opresult marks = as the last operator pressed.
     */
    public static boolean regresivo, cronometro, accion, recalcu, opmas, opmenos, opmulti, opdivi, opresult;
    public static Button mostrarhistorial, limpiarhistorial, buscar, tecladonumvs, calcuuser;
    /**
     * PNG bytes of the last picked image. onActivityResult fills it and guardarimagen writes it,
     * so guardarimagen must run after it is filled.
     */
    public static byte[] byteArray;
    /**
     * Give-up counters. Each player's counter grows by 2 per touch on that player's total, and
     * other input sets it back to 0.
     */
    public static int gu1=0, gu2=0;
    public static int color2=1, color1=1;
    /**
     * Request code that ties the gallery pick started in busquedafondo to its result in
     * onActivityResult.
     */
    private final int SELECT_BACKGROUND = 1;
    public int minback=1;
    /**
     * True while the menu panel lLMenu is shown; operacionlp reads it to close the menu when a
     * change starts.
     */
    public boolean minimenu, miniteclado;
    /**
     * Set to 1 when a background or sound choice changes. Handlers that end with a save step write
     * metervs.txt only when it is 1 and then clear it, so a change is stored by the next such
     * handler.
     */
    public int modific=0;
    /**
     * Source for the dice and coin results.
     */
    Random random = new Random();
    public static RelativeLayout rLayoutLp1;

    //handlers
    private Handler handler_1 = new Handler();
    /**
     * handler_1 and handler_2 drive the per-player change runnables and Timer drives the clock.
     * Each is built along with the Activity on the main thread, so every runnable posted to them
     * runs on the UI thread and may touch views.
     */
    private Handler handler_2 = new Handler();
    private Handler Timer= new Handler();


    /**
     * Builds the screen, loads every sound, restores saved settings, names and backgrounds, and
     * leaves the calculator state empty. Order matters here: views must be found before anything
     * writes to them, and settings must be read before apariencia, memoriafondo and calcuversus
     * use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while this Activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Orientation is fixed to portrait; every touch grid is sized from one stored width and
        // height.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_metervs);

        AdView adView;
        AdRequest adRequest;

        // Each of the three banner views gets its own request built with the ads library.
        adView = (AdView) findViewById(R.id.adView1);
        adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);

        adView = (AdView) findViewById(R.id.adView2);
        adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);

        adView = (AdView) findViewById(R.id.adView3);
        adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);

        // Calculator panel. Its background takes clicks, so a tap outside the keys runs onClick's
        // shared tail; calcu and calcuuser use touches to get cell positions.
        rLayoutCalculadora=(RelativeLayout)findViewById(R.id.rLayoutCalculadora);
        rLayoutCalculadora.setOnClickListener(this);
        lLcalcu=(LinearLayout)findViewById(R.id.lLcalcu);
        calcu=(ImageButton)findViewById(R.id.calcu);
        calcu.setOnTouchListener(this);
        calcuuser=(Button)findViewById(R.id.calcuuser);
        calcuuser.setOnTouchListener(this);
        calcuview=(TextView)findViewById(R.id.calcuview);


        // Board panels and totals use the touch listener: board cells are found from coordinates,
        // and the totals run the give-up step on any touch.
        rLayoutTablero1=(ImageButton)findViewById(R.id.rLayoutTablero1);
        rLayoutTablero1.setOnTouchListener(this);
        rLayoutTablero2=(ImageButton)findViewById(R.id.rLayoutTablero2);
        rLayoutTablero2.setOnTouchListener(this);
        lpsolo1=(TextView)findViewById(R.id.lpsolo1);
        lpsolo1.setOnTouchListener(this);
        lpsolo2=(TextView)findViewById(R.id.lpsolo2);
        lpsolo2.setOnTouchListener(this);
        autoCompleteDuelist1 = (AutoCompleteTextView)findViewById(R.id.autoCompleteTextViewSolo);
        autoCompleteDuelist2 = (AutoCompleteTextView)findViewById(R.id.autoCompleteTextViewSolo2);
        // Player background panels; touching either one opens the picker for that player.
        rLayout2_1=(RelativeLayout)findViewById(R.id.rLayout2_1);
        rLayout2_1.setOnTouchListener(this);
        rLayout3_1=(RelativeLayout)findViewById(R.id.rLayout3_1);
        rLayout3_1.setOnTouchListener(this);

        // A click on a name field runs onClick's tail, which copies both fields into grabarname1
        // and grabarname2 and saves them.
        autoCompleteDuelist1.setOnClickListener(this);
        autoCompleteDuelist2.setOnClickListener(this);

        // Per-player areas whose background shows the colour band of the total (calcuversus); the
        // keypad can turn player 1's area 180 degrees.
        rLayoutindividualds=(RelativeLayout)findViewById(R.id.rLayoutindividualds);
        rLayoutindividualds1=(RelativeLayout)findViewById(R.id.rLayoutindividualds1);
        rLayoutindividualds2=(RelativeLayout)findViewById(R.id.rLayoutindividualds2);


        //SONES

        lanzadados = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        // Each sample gets its own SoundPool with room for one stream, and the ID returned by load
        // is kept for play. The same pattern repeats below for the seven styles and the two beeps.
        lanzadadoint = lanzadados.load(this, R.raw.lanzadado, 1);
        lanzamonedas=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lanzamonedaint=lanzamonedas.load(this, R.raw.lanzamoneda, 1);
        // CLASIC
        lifeon=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        // Style 1 of estilosonido. Each style block loads its lifeon, lpend, lpsound and vidacero
        // samples into separate pools, and the estilo* methods choose the block by estilosonido.
        lifeonint=lifeon.load(this, R.raw.lifeon, 1);
        lpend=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendint=lpend.load(this, R.raw.lpend, 1);
        lpsound=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundint=lpsound.load(this, R.raw.lpsound, 1);
        vidacero=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidaceroint=vidacero.load(this, R.raw.vidacero, 1);
        // 5DS
        lifeon5ds=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeon5dsint=lifeon5ds.load(this, R.raw.lifeon5ds, 1);
        lpend5ds=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpend5dsint=lpend5ds.load(this, R.raw.lpend5ds, 1);
        lpsound5ds=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsound5dsint=lpsound5ds.load(this, R.raw.lpsound5ds, 1);
        vidacero5ds=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacero5dsint=vidacero5ds.load(this, R.raw.vidacero5ds, 1);
        // ZEXAL
        lifeonzexal=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonzexalint=lifeonzexal.load(this, R.raw.lifeonzexal, 1);
        lpendzexal=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendzexalint=lpendzexal.load(this, R.raw.lpendzexal, 1);
        lpsoundzexal=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundzexalint=lpsoundzexal.load(this, R.raw.lpsoundzexal, 1);
        vidacerozexal=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerozexalint=vidacerozexal.load(this, R.raw.vidacerozexal, 1);
        // GX
        lifeongx=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeongxint=lifeongx.load(this, R.raw.lifeongx, 1);
        lpendgx=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendgxint=lpendgx.load(this, R.raw.lpendgx, 1);
        lpsoundgx=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundgxint=lpsoundgx.load(this, R.raw.lpsoundgx, 1);
        vidacerogx=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerogxint=vidacerogx.load(this, R.raw.vidacerogx, 1);
        // ARCV
        lifeonarcv=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonarcvint=lifeonarcv.load(this, R.raw.lifeonarcv, 1);
        lpendarcv=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendarcvint=lpendarcv.load(this, R.raw.lpendarcv, 1);
        lpsoundarcv=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundarcvint=lpsoundarcv.load(this, R.raw.lpsoundarcv, 1);
        vidaceroarcv=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidaceroarcvint=vidaceroarcv.load(this, R.raw.vidaceroarcv, 1);
        // VRAINS
        lifeonvrains=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonvrainsint=lifeonvrains.load(this, R.raw.lifeonvrains, 1);
        lpendvrains=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendvrainsint=lpendvrains.load(this, R.raw.lpendvrains, 1);
        lpsoundvrains=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundvrainsint=lpsoundvrains.load(this, R.raw.lpsoundvrains, 1);
        vidacerovrains=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerovrainsint=vidacerovrains.load(this, R.raw.vidacerovrains, 1);
        // DSD
        lifeondsd=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeondsdint=lifeondsd.load(this, R.raw.lifeondsd, 1);
        lpenddsd=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpenddsdint=lpenddsd.load(this, R.raw.lpenddsd, 1);
        lpsounddsd=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsounddsdint=lpsounddsd.load(this, R.raw.lpsounddsd, 1);
        vidacerodsd=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerodsdint=vidacerodsd.load(this, R.raw.vidacerodsd, 1);
        beepmas=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        beepmasint=beepmas.load(this, R.raw.beepmas, 1);
        beepmen=new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        beepmenint=beepmen.load(this, R.raw.beepmen, 1);

        // Menu button and its panel; minim2 is the small button that opens the panel.
        rLayoutMenu=(ImageButton)findViewById(R.id.rLayoutMenu);
        rLayoutMenu.setOnTouchListener(this);
        lLMenu=(RelativeLayout)findViewById(R.id.lLMenu);
        texto_sonido = (TextView) findViewById(R.id.texto_sonido);
        texto_numero= (TextView) findViewById(R.id.texto_numero);
        minim2=(ImageButton)findViewById(R.id.minim2_2);
        minim2.setOnClickListener(this);

        // Picker panel. lLayoutScroll's background shows the current list's sheet and buscar is
        // the touch target; the panel background takes clicks for onClick's save path.
        rLayoutBuscar=(RelativeLayout)findViewById(R.id.rLayoutBuscar);
        rLayoutBuscar.setOnClickListener(this);
        lLayoutScroll=(RelativeLayout)findViewById(R.id.lLayoutScroll);
        buscar=(Button)findViewById(R.id.buscar);
        buscar.setOnTouchListener(this);
        // Keypad button. Its face shows the number being typed, and touches on its cells type
        // digits and apply changes.
        tecladonumvs=(Button)findViewById(R.id.tecladonumvs);
        tecladonumvs.setOnTouchListener(this);


        // The metrics read here are kept only when dimensiones.txt cannot be read; otherwise
        // leerdimensiones replaces them with the stored values.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        firstTouchAncho = metrics.widthPixels;
        firstTouchAlto = metrics.heightPixels;
        densidadXY = metrics.densityDpi;

        //ZONA GUARDADO
        leerdimensiones();
        // Reading is chained: leermgeneral ends by calling leermemoria, which ends by calling
        // leermemorianombre. After this line, settings, appearance choices and names are all
        // loaded or reset to defaults.
        leermgeneral();
        // Applies the stored theme; themes 1 to 3 also show their name as a toast.
        apariencia(apariencia);
        // Restores each player's background and list position. memoriafondo also puts the
        // character's name in the name field, and the next two lines overwrite it with the saved
        // names.
        memoriafondo(1, generacion1, estilofondo1);
        memoriafondo(2, generacion2, estilofondo2);
        autoCompleteDuelist1.setText(grabarname1);
        autoCompleteDuelist2.setText(grabarname2);

        // A stored speed of 0 or above 5 becomes 1. Speed 5 means a keypad change applies in one
        // tick.
        if (velocidad==0||velocidad>5){
            velocidad=1;
        }
        // timerView must be found before escribirReloj writes to it.
        timerView=(TextView)findViewById(R.id.timerView);
        rLTimer=(RelativeLayout)findViewById(R.id.rLTimer);
        rLTimer.setOnClickListener(this);
        escribirReloj();
        // The clock always starts stopped. segundos and minutos are static, so the time shown is
        // whatever they last held.
        cronometro = false;
        modocalcu = 2;
        // Totals come from the static fields: 8000 the first time in a process, the last values
        // otherwise.
        lpsolo1.setText(String.valueOf(lpnum_1));
        lpsolo2.setText(String.valueOf(lpnum_2));
        // Only the keypad stays visible: the picker, both board panels and the calculator are
        // hidden.
        rLayoutBuscar.setVisibility(View.INVISIBLE);
        rLayoutTablero1.setVisibility(View.INVISIBLE);
        rLayoutTablero2.setVisibility(View.INVISIBLE);
        rLayoutCalculadora.setVisibility(View.INVISIBLE);
        // The colour bands depend on reseteo, so they can only be drawn after leermgeneral.
        calcuversus(lpnum_1,1);
        calcuversus(lpnum_2,2);
        // Checks the stored sound style, shows its name and plays its end sample as a preview.
        estilosonido(estilosonido, false);
        // Shows list 1 in the picker and sets lista to 1.
        MostrarListas(lista=1);
        // Clears the typed number and every calculator flag, so the first key press starts a fresh
        // entry.
        tecladonumvs.setText("0");
        cadena = "";
        punt = 0;
        num_1=0;
        numauxi = 0;
        modific= 0;
        opmas = false;
        opmenos = false;
        opmulti = false;
        opdivi = false;
        opresult = false;
        // Hides the menu panel and shows minim2.
        minimizarMenu(false);
    }



    /*PARTE DEL RELOJ!!!!!!!!!!!!!!!!!!!*/
    private Runnable reloj = new Runnable() {

        // Ticks once a second while cronometro is true: adds a second, carries into minutes,
        // redraws and re-posts itself. Once cronometro has been cleared it removes any pending
        // copy instead of re-posting, so the clock stops after at most one more call.
        @Override
        public void run() {
           if (cronometro) {
               segundos++;
               // Example: 3:59 plus one second makes segundos 60, which carries to 4:00.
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
     * Formats the clock as minutes and seconds with a leading zero, so 4 minutes 7 seconds shows
     * 04:07. Minutes above 99 simply grow to three digits.
     */
    public void escribirReloj(){
        String segundo;
        String minuto;
        segundo = String.valueOf(segundos);
        minuto = String.valueOf(minutos);

        // Padding applies only below 10: 9 shows as 09 and 10 stays 10.
        if (minutos<10){
            minuto = "0" + minuto;
        }

        if (segundos<10){
            segundo = "0" + segundo;
        }

        timerView.setText(minuto+":"+segundo);

    }

    /*PARTE DEL RELOJ!!!!!!!!!!!!!!!!!!!*/
    @Override
    public void onClick(View view) {
        // Handles the menu-open button and the clock toggle. Then, whatever view was clicked, it
        // refreshes the keypad face, resets both give-up counters and saves names and any pending
        // appearance change. All of it is skipped while a change is running.
        if (!regresivo){
        switch (view.getId()){
            case R.id.minim2_2:
                minimizarMenu(true);
                break;
            // Stopping removes the queued tick. Starting queues the first tick one second ahead,
            // so the display first changes a second after the tap.
            case R.id.rLTimer:
                if (cronometro) {
                    cronometro = false;
                    Timer.removeCallbacks(reloj);
                    mensaje("Off");
                }else{
                    cronometro = true;
                    mensaje("On");
                    Timer.postDelayed(reloj, 1000);
                }
                break;
        }
        // The keypad face ends up as cadena followed by num_1 when num_1 is not 0; the plain
        // number set first is replaced at once.
        if (num_1>999999){
            num_1=999999;
        }
            tecladonumvs.setText(String.valueOf(num_1));
            if (num_1==0){
                tecladonumvs.setText(cadena);
            }else{
                tecladonumvs.setText(cadena + String.valueOf(num_1));
            }
        // Any click breaks a give-up sequence in progress.
        gu1=0;
        gu2=0;
        // The names are copied from the fields and written on every click, whatever was clicked.
        grabarname1 = autoCompleteDuelist1.getText().toString();
        grabarname2 = autoCompleteDuelist2.getText().toString();
        memorianombre(grabarname1, grabarname2);
            // A pending appearance or sound change is saved once and the flag cleared.
            if (modific==1){
                modific=0;
                guardarmemoria(estilocifra, estilofondo1, estilofondo2, estilocapa, estilosonido, generacion1, generacion2);
            }
    }}

    /**
     * Applies theme 1, 2 or 3 to the calculator, menu, keypad and board backgrounds and announces
     * it. Any other value gets theme 1's images with no toast. The boards get the same images
     * fondotablero uses for subtract mode (selecttablero 2).
     */
    public void apariencia(int estetica) {
        switch (estetica) {
            case 1:
                mensaje("Calculator");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu01);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenuvs01);
                tecladonumvs.setBackgroundResource(R.drawable.fondonumericovs01);

                rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs02);
                rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs02);
                break;
            case 2:
                mensaje("Electronic");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu02);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenuvs02);
                tecladonumvs.setBackgroundResource(R.drawable.fondonumericovs02);

                rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs12);
                rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs12);
                break;
            case 3:
                mensaje("Vrains");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu03);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenuvs03);
                tecladonumvs.setBackgroundResource(R.drawable.fondonumericovs03);

                rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs22);
                rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs22);
                break;
            default:
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu01);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenuvs01);
                tecladonumvs.setBackgroundResource(R.drawable.fondonumericovs01);

                rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs02);
                rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs02);
                break;
        }
    }

    /**
     * Sets both board backgrounds for the theme in apariencia: estilo 1 picks the add-mode images
     * and 2 the subtract-mode ones. Any other estilo leaves the boards unchanged, and a theme
     * outside 1..3 uses theme 1's images.
     */
    public void fondotablero(int estilo){
        switch (estilo){
            case 1:
                switch (apariencia) {
                    case 1:
                        rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs01);
                        rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs01);
                        break;
                    case 2:
                        rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs11);
                        rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs11);
                        break;
                    case 3:
                        rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs21);
                        rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs21);
                        break;
                    default:
                        rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs01);
                        rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs01);
                        break;
                }
                break;
            case 2:
                switch (apariencia) {
                    case 1:
                        rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs02);
                        rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs02);
                        break;
                    case 2:
                        rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs12);
                        rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs12);
                        break;
                    case 3:
                        rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs22);
                        rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs22);
                        break;
                    default:
                        rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs02);
                        rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs02);
                        break;
                }
                break;
        }
    }

    /**
     * Sets the sound style and wraps it into 1..7, so the menu arrows cycle. Example: style 7 plus
     * one is 8, which hits default and becomes 1. The style name is shown and its end sample plays
     * as a preview.
     */
    public void estilosonido(int estilo, boolean mostrarmensaje){
        estilosonido = estilo;
        // 0 or less wraps to 7, so stepping back from style 1 reaches style 7.
        if (estilosonido<=0){
            estilosonido=7;
        }
        String resultado;
        switch (estilosonido){
            case 1:
                resultado = "Sound clasic";
                break;
            case 2:
                resultado = "Sound GX";
                break;
            case 3:
                resultado = "Sound 5D's";
                break;
            case 4:
                resultado = "Sound ZEXAL";
                break;
            case 5:
                resultado = "Sound Arc-V";
                break;
            case 6:
                resultado = "Sound VRAINS";
                break;
            case 7:
                resultado = "Sound DSD";
                break;
            // Anything above 7 wraps to style 1.
            default:
                estilosonido = 1;
                resultado = "Sound clasic";
                break;
        }
        texto_sonido.setText(resultado);
        // The preview plays at once, including during onCreate.
        estilolpend();
    }

    /**
     * Plays the current style's end-of-change sample. A style outside 1..7 plays nothing;
     * estilosonido() keeps the field in that range.
     */
    public void estilolpend(){
        switch (estilosonido){
            case 1:
                lpend.play(lpendint, 1, 1, 1, 0, 1f);
                break;
            case 2:
                lpendgx.play(lpendgxint, 1, 1, 1, 0, 1f);
                break;
            case 3:
                lpend5ds.play(lpend5dsint, 1, 1, 1, 0, 1f);
                break;
            case 4:
                lpendzexal.play(lpendzexalint, 1, 1, 1, 0, 1f);
                break;
            case 5:
                lpendarcv.play(lpendarcvint, 1, 1, 1, 0, 1f);
                break;
            case 6:
                lpendvrains.play(lpendvrainsint, 1, 1, 1, 0, 1f);
                break;
            case 7:
                lpenddsd.play(lpenddsdint, 1, 1, 1, 0, 1f);
                break;
        }

    }

    /**
     * Plays the current style's lifeon sample, used by reset and when the picker or calculator
     * closes.
     */
    public void estilolifeon(){
        switch (estilosonido){
            case 1:
                lifeon.play(lifeonint, 1, 1, 1, 0, 1f);
                break;
            case 2:
                lifeongx.play(lifeongxint, 1, 1, 1, 0, 1f);
                break;
            case 3:
                lifeon5ds.play(lifeon5dsint, 1, 1, 1, 0, 1f);
                break;
            case 4:
                lifeonzexal.play(lifeonzexalint, 1, 1, 1, 0, 1f);
                break;
            case 5:
                lifeonarcv.play(lifeonarcvint, 1, 1, 1, 0, 1f);
                break;
            case 6:
                lifeonvrains.play(lifeonvrainsint, 1, 1, 1, 0, 1f);
                break;
            case 7:
                lifeondsd.play(lifeondsdint, 1, 1, 1, 0, 1f);
                break;
        }

    }

    /**
     * Starts the current style's running-change sample; operacionlp calls it only for speeds other
     * than 5.
     */
    public void estilolpsound(){
        switch (estilosonido){
            case 1:
                lpsound.play(lpsoundint, 1, 1, 1, 0, 1f);
                break;
            case 2:
                lpsoundgx.play(lpsoundgxint, 1, 1, 1, 0, 1f);
                break;
            case 3:
                lpsound5ds.play(lpsound5dsint, 1, 1, 1, 0, 1f);
                break;
            case 4:
                lpsoundzexal.play(lpsoundzexalint, 1, 1, 1, 0, 1f);
                break;
            case 5:
                lpsoundarcv.play(lpsoundarcvint, 1, 1, 1, 0, 1f);
                break;
            case 6:
                lpsoundvrains.play(lpsoundvrainsint, 1, 1, 1, 0, 1f);
                break;
            case 7:
                lpsounddsd.play(lpsounddsdint, 1, 1, 1, 0, 1f);
                break;
        }

    }

    /**
     * Called when a change ends. It plays the current style's running-change sample and stops that
     * new stream at once, using the stream ID that play returns.
     */
    public void estilostoplpsound(){
        switch (estilosonido){
            case 1:
                lpsound.stop(lpsound.play(lpsoundint, 1, 1, 1, 0, 1f));
                break;
            case 2:
                lpsoundgx.stop(lpsoundgx.play(lpsoundgxint, 1, 1, 1, 0, 1f));
                break;
            case 3:
                lpsound5ds.stop(lpsound5ds.play(lpsound5dsint, 1, 1, 1, 0, 1f));
                break;
            case 4:
                lpsoundzexal.stop(lpsoundzexal.play(lpsoundzexalint, 1, 1, 1, 0, 1f));
                break;
            case 5:
                lpsoundarcv.stop(lpsoundarcv.play(lpsoundarcvint, 1, 1, 1, 0, 1f));
                break;
            case 6:
                lpsoundvrains.stop(lpsoundvrains.play(lpsoundvrainsint, 1, 1, 1, 0, 1f));
                break;
            case 7:
                lpsounddsd.stop(lpsounddsd.play(lpsounddsdint, 1, 1, 1, 0, 1f));
                break;
        }

    }

    /**
     * Plays the current style's zero sample, used when a change ends with the total at 0.
     */
    public void estilovidacero(){
        switch (estilosonido){
            case 1:
                vidacero.play(vidaceroint, 1, 1, 1, 0, 1f);
                break;
            case 2:
                vidacerogx.play(vidacerogxint, 1, 1, 1, 0, 1f);
                break;
            case 3:
                vidacero5ds.play(vidacero5dsint, 1, 1, 1, 0, 1f);
                break;
            case 4:
                vidacerozexal.play(vidacerozexalint, 1, 1, 1, 0, 1f);
                break;
            case 5:
                vidaceroarcv.play(vidaceroarcvint, 1, 1, 1, 0, 1f);
                break;
            case 6:
                vidacerovrains.play(vidacerovrainsint, 1, 1, 1, 0, 1f);
                break;
            case 7:
                vidacerodsd.play(vidacerodsdint, 1, 1, 1, 0, 1f);
                break;
        }

    }



    /**
     * Both play the current style's end-of-change sample.
     */
    public void tableromas(){
        estilolpend();
    }

    public void tableromen(){
        estilolpend();
    }

    /**
     * Rolls 1..6 (nextInt(6) gives 0..5, plus 1). It then blocks the calling thread for 750 ms
     * before returning; an interruption during the wait is ignored and the roll is still returned.
     */
    public int suerte(){
        int numrandom;
        numrandom = random.nextInt(6)+1;
        try {
            Thread.sleep(750);
        } catch (Exception e){
        }
        return numrandom;
    }


    /**
     * Picks one of 29 backgrounds for a player's area from the total. The band width is
     * reseteo/24+1 in integer division, so with reseteo 8000 it is 334, and band k covers totals
     * above 334×(k-1) up to 334×k. 8000 falls in band 24 (7682 < 8000 ≤ 8016). Exactly 0 has its
     * own image. A total above the 28th band (9352 here) or below 0 matches no test and keeps the
     * previous background, and a player other than 1 or 2 does nothing.
     */
    public void calcuversus(int lpnum, int player){
        // Rangos
        int reinicio = reseteo/24+1;
        // 28 limites!

        switch(player){
            case 1:
                // The band tests below all need a total above 0, so they never also match the zero
                // case.
                if (lpnum==0){
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp0);
                }
                // Each test is a range (lower, upper] with the lower end excluded, so bands never
                // overlap and at most one of the 28 tests sets the background.
                if ((lpnum<=((reinicio*1))) && (lpnum>(reinicio*0))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp1);
                }
                if ((lpnum<=((reinicio*2))) && (lpnum>(reinicio*1))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp2);
                }
                if ((lpnum<=((reinicio*3))) && (lpnum>(reinicio*2))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp3);
                }
                if ((lpnum<=((reinicio*4))) && (lpnum>(reinicio*3))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp4);
                }
                if ((lpnum<=((reinicio*5))) && (lpnum>(reinicio*4))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp5);
                }
                if ((lpnum<=((reinicio*6))) && (lpnum>(reinicio*5))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp6);
                }
                if ((lpnum<=((reinicio*7))) && (lpnum>(reinicio*6))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp7);
                }
                if ((lpnum<=((reinicio*8))) && (lpnum>(reinicio*7))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp8);
                }
                if ((lpnum<=((reinicio*9))) && (lpnum>(reinicio*8))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp9);
                }
                if ((lpnum<=((reinicio*10))) && (lpnum>(reinicio*9))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp10);
                }
                if ((lpnum<=((reinicio*11))) && (lpnum>(reinicio*10))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp11);
                }
                if ((lpnum<=((reinicio*12))) && (lpnum>(reinicio*11))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp12);
                }
                if ((lpnum<=((reinicio*13))) && (lpnum>(reinicio*12))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp13);
                }
                if ((lpnum<=((reinicio*14))) && (lpnum>(reinicio*13))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp14);
                }
                if ((lpnum<=((reinicio*15))) && (lpnum>(reinicio*14))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp15);
                }
                if ((lpnum<=((reinicio*16))) && (lpnum>(reinicio*15))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp16);
                }
                if ((lpnum<=((reinicio*17))) && (lpnum>(reinicio*16))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp17);
                }
                if ((lpnum<=((reinicio*18))) && (lpnum>(reinicio*17))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp18);
                }
                if ((lpnum<=((reinicio*19))) && (lpnum>(reinicio*18))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp19);
                }
                if ((lpnum<=((reinicio*20))) && (lpnum>(reinicio*19))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp20);
                }
                if ((lpnum<=((reinicio*21))) && (lpnum>(reinicio*20))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp21);
                }
                if ((lpnum<=((reinicio*22))) && (lpnum>(reinicio*21))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp22);
                }
                if ((lpnum<=((reinicio*23))) && (lpnum>(reinicio*22))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp23);
                }
                if ((lpnum<=((reinicio*24))) && (lpnum>(reinicio*23))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp24);
                }
                if ((lpnum<=((reinicio*25))) && (lpnum>(reinicio*24))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp25);
                }
                if ((lpnum<=((reinicio*26))) && (lpnum>(reinicio*25))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp26);
                }
                if ((lpnum<=((reinicio*27))) && (lpnum>(reinicio*26))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp27);
                }
                if ((lpnum<=((reinicio*28))) && (lpnum>(reinicio*27))) {
                    rLayoutindividualds1.setBackgroundResource(R.drawable.coloreslp28);
                }
                break;
            // Same banding for player 2's area.
            case 2:
                if (lpnum==0){
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp0);
                }
                if ((lpnum<=(reinicio*1)) && (lpnum>(reinicio*0))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp1);
                }
                if ((lpnum<=(reinicio*2)) && (lpnum>(reinicio*1))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp2);
                }
                if ((lpnum<=(reinicio*3)) && (lpnum>(reinicio*2))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp3);
                }
                if ((lpnum<=(reinicio*4)) && (lpnum>(reinicio*3))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp4);
                }
                if ((lpnum<=(reinicio*5)) && (lpnum>(reinicio*4))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp5);
                }
                if ((lpnum<=(reinicio*6)) && (lpnum>(reinicio*5))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp6);
                }
                if ((lpnum<=(reinicio*7)) && (lpnum>(reinicio*6))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp7);
                }
                if ((lpnum<=(reinicio*8)) && (lpnum>(reinicio*7))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp8);
                }
                if ((lpnum<=(reinicio*9)) && (lpnum>(reinicio*8))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp9);
                }
                if ((lpnum<=(reinicio*10)) && (lpnum>(reinicio*9))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp10);
                }
                if ((lpnum<=(reinicio*11)) && (lpnum>(reinicio*10))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp11);
                }
                if ((lpnum<=(reinicio*12)) && (lpnum>(reinicio*11))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp12);
                }
                if ((lpnum<=(reinicio*13)) && (lpnum>(reinicio*12))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp13);
                }
                if ((lpnum<=(reinicio*14)) && (lpnum>(reinicio*13))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp14);
                }
                if ((lpnum<=(reinicio*15)) && (lpnum>(reinicio*14))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp15);
                }
                if ((lpnum<=(reinicio*16)) && (lpnum>(reinicio*15))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp16);
                }
                if ((lpnum<=(reinicio*17)) && (lpnum>(reinicio*16))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp17);
                }
                if ((lpnum<=(reinicio*18)) && (lpnum>(reinicio*17))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp18);
                }
                if ((lpnum<=(reinicio*19)) && (lpnum>(reinicio*18))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp19);
                }
                if ((lpnum<=(reinicio*20)) && (lpnum>(reinicio*19))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp20);
                }
                if ((lpnum<=(reinicio*21)) && (lpnum>(reinicio*20))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp21);
                }
                if ((lpnum<=(reinicio*22)) && (lpnum>(reinicio*21))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp22);
                }
                if ((lpnum<=(reinicio*23)) && (lpnum>(reinicio*22))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp23);
                }
                if ((lpnum<=(reinicio*24)) && (lpnum>(reinicio*23))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp24);
                }
                if ((lpnum<=(reinicio*25)) && (lpnum>(reinicio*24))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp25);
                }
                if ((lpnum<=(reinicio*26)) && (lpnum>(reinicio*25))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp26);
                }
                if ((lpnum<=(reinicio*27)) && (lpnum>(reinicio*26))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp27);
                }
                if ((lpnum<=(reinicio*28)) && (lpnum>(reinicio*27))) {
                    rLayoutindividualds2.setBackgroundResource(R.drawable.coloreslp28);
                }
                break;
        }
    }

    /**
     * Stores the target in fondos (3 for player 1, 4 for player 2, taken from buscarint) and opens
     * the system image picker. The chosen image arrives in onActivityResult.
     */
    public void busquedafondo(int boton){
        fondos = boton;
        Intent action = new Intent(Intent.ACTION_PICK);
        action.setType("image/*");

        startActivityForResult(action, SELECT_BACKGROUND);

    }

    /**
     * Scales the bitmap to exactly newWidth by newHeigth, each axis on its own, so the aspect
     * ratio is not kept. Example: a 1364×1088 image gets factors 0.5 and 0.5 and becomes 682×544,
     * while a 1000×1000 image gets 0.682 and 0.544.
     */
    public Bitmap redimensionarImagenMaximo(Bitmap mBitmap, float newWidth, float newHeigth){
        //Redimensionamos
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // The float targets make these divisions float even though the sizes are ints.
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeigth / height;
        // Create a matrix for the scaling operation

        Matrix matrix = new Matrix();
        // Resize the bit map

        matrix.postScale(scaleWidth, scaleHeight);
        // Recreate the new Bitmap and set it back
        return Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, false);
    }

    /**
     * Handles the picked image only for SELECT_BACKGROUND with RESULT_OK. The image is decoded,
     * resized to 682×544, applied to the target player's panel and saved as PNG to imagen6.png or
     * imagen7.png. The player's pair generacion/estilofondo becomes 0, 0, which memoriafondo reads
     * back as the player's own image. modific is set, so metervs.txt is written by the next
     * handler that saves.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick comes back with a code other than RESULT_OK and changes nothing.
        if (requestCode == SELECT_BACKGROUND && resultCode == RESULT_OK)
            try {
                // A failure to open or read the stream ends in the IOException catch, and the
                // panel keeps its old background.
                Uri uri = data.getData();
                InputStream imageStream = getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                // Content that is not an image decodes to null and is not taken.
                if (bitmap == null) return;
                Bitmap nuevofondo=redimensionarImagenMaximo(bitmap,682f,544f);

                BitmapDrawable ob = new BitmapDrawable(getResources(), nuevofondo);

                // The PNG bytes reach guardarimagen through the static byteArray, which must be
                // filled before it is called.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                nuevofondo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byteArray = stream.toByteArray();
                // A fondos other than 3 or 4 applies and saves nothing, even though the image was
                // decoded.
                switch (fondos) {
                    case 3:
                        guardarimagen(6);
                        // The pair 0, 0 marks the player's own image. The name field is set to
                        // DUELIST, and the next save step copies that into grabarname1.
                        estilofondo1 = 0;
                        generacion1 = 0;
                        modific = 1;
                        rLayout2_1.setBackground(ob);
                        rLayoutBuscar.setVisibility(View.INVISIBLE);
                        autoCompleteDuelist1.setText("DUELIST");
                        break;
                    case 4:
                        guardarimagen(7);
                        estilofondo2 = 0;
                        generacion2 = 0;
                        modific = 1;
                        rLayout3_1.setBackground(ob);
                        rLayoutBuscar.setVisibility(View.INVISIBLE);
                        autoCompleteDuelist2.setText("DUELIST");
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Writes the seven appearance values one per line to nombrememo, in this order: estilocifra,
     * estilofondo1, estilofondo2, estilocapa, estilosonido, generacion1, generacion2. leermemoria
     * reads them back in the same order, so the two must change together. The parameters hide the
     * fields of the same names. Errors are only printed.
     */
    public void guardarmemoria(int estilocifra, int estilofondo1, int estilofondo2, int estilocapa, int estilosonido, int generacion1, int generacion2){

        String nombre = nombrememo;
        String datosaguardar =
                String.valueOf(estilocifra)+"\n"+
                        String.valueOf(estilofondo1)+"\n"+
                        String.valueOf(estilofondo2)+"\n"+
                        String.valueOf(estilocapa)+"\n"+
                        String.valueOf(estilosonido)+"\n"+
                        String.valueOf(generacion1)+"\n"+
                        String.valueOf(generacion2);

        try {
            // MODE_PRIVATE replaces any earlier content of the file rather than appending.
            OutputStreamWriter miarchivo= new OutputStreamWriter(openFileOutput(nombre, Context.MODE_PRIVATE));
            miarchivo.write(datosaguardar);
            miarchivo.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the seven values written by guardarmemoria. With the all-1 fallback, both players
     * start on slot 1 of list 1 with sound style 1. The names are read afterwards, whether or not
     * this read succeeded.
     */
    public void leermemoria(){
        String nombre = nombrememo;

        try {
            BufferedReader miArchivo;
            miArchivo = new BufferedReader(new InputStreamReader(openFileInput(nombre)));

            // Any missing or non-numeric line throws. The catch then sets the fields to the default
            // of all 1s and writes it.
            estilocifra = Integer.parseInt(miArchivo.readLine());
            estilofondo1 = Integer.parseInt(miArchivo.readLine());
            estilofondo2 = Integer.parseInt(miArchivo.readLine());
            estilocapa = Integer.parseInt(miArchivo.readLine());
            estilosonido = Integer.parseInt(miArchivo.readLine());
            generacion1 = Integer.parseInt(miArchivo.readLine());
            generacion2 = Integer.parseInt(miArchivo.readLine());

            // The reader is closed only when all seven lines parsed.
            miArchivo.close();
        } catch (Exception e){
            e.printStackTrace();
            estilocifra = estilofondo1 = estilofondo2 = estilocapa = estilosonido = generacion1 = generacion2 = 1;
            guardarmemoria(1,1,1,1,1,1,1);
        }
        leermemorianombre();
    }

    /**
     * Writes the six general settings one per line, in the order leermgeneral reads them: speed,
     * reset total, theme, back action, keyboard option, coin style.
     */
    public void guardarmgeneral(int speed, int resetear, int aparienciaa, int backt, int tecladot, int monedat){

        String nombre = "mgeneral.txt";
        String datosaguardar =
                String.valueOf(speed)+"\n"+
                        String.valueOf(resetear)+"\n"+
                        String.valueOf(aparienciaa)+"\n"+
                        String.valueOf(backt)+"\n"+
                        String.valueOf(tecladot)+"\n"+
                        String.valueOf(monedat);
        try {
            OutputStreamWriter miarchivo= new OutputStreamWriter(openFileOutput(nombre, Context.MODE_PRIVATE));
            miarchivo.write(datosaguardar);
            miarchivo.close();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Loads the six general settings, stopping at the first bad line. The catch then overwrites
     * all six fields, including any read before the failure. The default back action 4 lies
     * outside onBackPressed's cases, so the first back press turns it into 1 in memory only.
     */
    public void leermgeneral(){
        String nombre = "mgeneral.txt";
        try {
            BufferedReader miArchivo;
            miArchivo = new BufferedReader(new InputStreamReader(openFileInput(nombre)));

            velocidad = Integer.parseInt(miArchivo.readLine());
            reseteo = Integer.parseInt(miArchivo.readLine());
            apariencia = Integer.parseInt(miArchivo.readLine());
            opback = Integer.parseInt(miArchivo.readLine());
            opteclado = Integer.parseInt(miArchivo.readLine());
            moneda = Integer.parseInt(miArchivo.readLine());

            miArchivo.close();
        } catch (Exception e){
            e.printStackTrace();
            // The defaults are set in the static fields and written to the file.
            velocidad = 1; reseteo = 8000; apariencia = 1; opback = 4; opteclado = 1; moneda = 1;
            guardarmgeneral(1,8000,1,4,1,1);
        }
        // Runs whether or not the read succeeded, so one call to leermgeneral restores every
        // stored setting.
        leermemoria();
    }

    /**
     * Stores width, height and density one per line as float text, for example 1080.0.
     */
    public void escribirdimesiones(float firstTouchAncho, float firstTouchAlto, float densidad){
        String nombre = "dimensiones.txt";
        String datosaguardar =
                String.valueOf(firstTouchAncho) +"\n"+
                String.valueOf(firstTouchAlto) +"\n"+
                String.valueOf(densidad);
        try {
            OutputStreamWriter miarchivo= new OutputStreamWriter(openFileOutput(nombre, Context.MODE_PRIVATE));
            miarchivo.write(datosaguardar);
            miarchivo.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored width, height and density with Integer.parseInt. If that throws for any
     * reason, the reader is closed when it was opened, and the values are taken from the current
     * display and written back.
     */
    public void leerdimensiones(){
        String nombre = "dimensiones.txt";
        BufferedReader miArchivo = null;
        try {
            miArchivo = new BufferedReader(new InputStreamReader(openFileInput(nombre)));

            firstTouchAncho = Integer.parseInt(miArchivo.readLine());
            firstTouchAlto = Integer.parseInt(miArchivo.readLine());
            densidadXY = Integer.parseInt(miArchivo.readLine());

            miArchivo.close();
        } catch (Exception e){
            e.printStackTrace();
            // The reader exists only if openFileInput succeeded, so it is checked for null before
            // it is closed.
            try { if (miArchivo != null) miArchivo.close(); } catch (IOException ex) { ex.printStackTrace(); }
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            firstTouchAncho = metrics.widthPixels;
            firstTouchAlto = metrics.heightPixels;
            densidadXY = metrics.densityDpi;

            escribirdimesiones(firstTouchAncho,firstTouchAlto, densidadXY);
        }
    }

    /**
     * Wraps the list number into 1..6 (0 becomes 6, 7 becomes 1), shows that list's sheet as the
     * picker background and stores the result in lista. Callers pass lista-1 or lista+1, so the
     * arrows cycle.
     */
    public void MostrarListas(int numerolista) {
        if (numerolista<1){
            numerolista=6;
        }
        if (numerolista>6){
            numerolista=1;
        }


        int personas = 0;
        switch (numerolista){
            case 1:
                personas = R.drawable.personajes_generacion01;
                break;
            case 2:
                personas = R.drawable.personajes_generacion02;
                break;
            case 3:
                personas = R.drawable.personajes_generacion03;
                break;
            case 4:
                personas = R.drawable.personajes_generacion04;
                break;
            case 5:
                personas = R.drawable.personajes_generacion05;
                break;
            case 6:
                personas = R.drawable.personajes_generacion06;
                break;
        }
        lLayoutScroll.setBackgroundResource(personas);
        // lista must hold the wrapped value, because the picker cells pass it to memoriafondo.
        lista=numerolista;
    }

    /**
     * Applies a background and name to one player. generacion is the list number and estilofondo
     * the character number in it. The pair 0, 0 means the player's own image and keeps the
     * player's saved name.
     */
    public void memoriafondo(int duelist, int generacion, int estilofondo){
        String nombre = "";

        // List 1 has 14 entries, so slots 15 and 16 leave nombre empty and selectfondo returns 0.
        // List 2 covers all 16 slots. Lists 3 to 6 fall back to their first entry for any other
        // slot.
        switch (generacion){
            // List 0 has only slot 0, the player's own image, and the name kept is the saved one.
            case 0:
                switch (estilofondo){
                    case 0:
                        if (duelist==1) {
                            nombre = grabarname1;
                        }
                        if (duelist==2){
                            nombre = grabarname2;
                        }
                        break;
                }
                break;
            case 1:
                switch (estilofondo){
                    case 1:
                        nombre = "Yusei";
                        break;
                    case 2:
                        nombre = "Crow";
                        break;
                    case 3:
                        nombre = "Jack";
                        break;
                    case 4:
                        nombre = "Akiza";
                        break;
                    case 5:
                        nombre = "Ruka";
                        break;
                    case 6:
                        nombre = "Rua";
                        break;
                    case 7:
                        nombre = "Rex Goodwin";
                        break;
                    case 8:
                        nombre = "Rudger";
                        break;
                    case 9:
                        nombre = "Yeager";
                        break;
                    case 10:
                        nombre = "Bommer";
                        break;
                    case 11:
                        nombre = "Carly";
                        break;
                    case 12:
                        nombre = "Kiryu";
                        break;
                    case 13:
                        nombre = "Misty";
                        break;
                    case 14:
                        nombre = "Demak";
                        break;
                }
                break;
            case 2:
                switch (estilofondo) {
                    case 1:
                        nombre = "Yugi";
                        break;
                    case 2:
                        nombre = "Yami";
                        break;
                    case 3:
                        nombre = "Kaiba";
                        break;
                    case 4:
                        nombre = "Joey";
                        break;
                    case 5:
                        nombre = "Tea";
                        break;
                    case 6:
                        nombre = "Pegasus";
                        break;
                    case 7:
                        nombre = "Tristan";
                        break;
                    case 8:
                        nombre = "Bakura";
                        break;
                    case 9:
                        nombre = "Mai";
                        break;
                    case 10:
                        nombre = "Mako";
                        break;
                    case 11:
                        nombre = "Rex";
                        break;
                    case 12:
                        nombre = "Weevil";
                        break;
                    case 13:
                        nombre = "Bandit";
                        break;
                    case 14:
                        nombre = "Marik";
                        break;
                    case 15:
                        nombre = "Rebecca";
                        break;
                    case 16:
                        nombre = "Dartz";
                        break;
                }
                break;
            case 3:
                switch (estilofondo) {
                    case 1:
                        nombre = "Yuma";
                        break;
                    case 2:
                        nombre = "Kite";
                        break;
                    case 3:
                        nombre = "Reginald";
                        break;
                    case 4:
                        nombre = "Tori";
                        break;
                    case 5:
                        nombre = "Anna";
                        break;
                    default:
                        nombre = "Yuma";
                        break;
                }
                break;
            case 4:
                switch (estilofondo) {
                    case 1:
                        nombre = "Jaden";
                        break;
                    case 2:
                        nombre = "Zane";
                        break;
                    case 3:
                        nombre = "Chazz";
                        break;
                    case 4:
                        nombre = "Alexis";
                        break;
                    case 5:
                        nombre = "Syrus";
                        break;
                    default:
                        nombre = "Jaden";
                        break;
                }
                break;
            case 5:
                switch (estilofondo) {
                    case 1:
                        nombre = "Yumna";
                        break;
                    case 2:
                        nombre = "Kurosaki";
                        break;
                    case 3:
                        nombre = "Reiji";
                        break;
                    case 4:
                        nombre = "Gongenzaka";
                        break;
                    case 5:
                        nombre = "Yuzu";
                        break;
                    case 6:
                        nombre = "Serena";
                        break;
                    case 7:
                        nombre = "Sora";
                        break;
                    case 8:
                        nombre = "Ruri";
                        break;
                    case 9:
                        nombre = "Z-arc";
                        break;
                    default:
                        nombre = "Yumna";
                        break;
                }
                break;
            case 6:
                switch (estilofondo) {
                    case 1:
                        nombre = "Yusaku";
                        break;
                    case 2:
                        nombre = "Aoi";
                        break;
                    case 3:
                        nombre = "Revolver";
                        break;
                    case 4:
                        nombre = "Emma";
                        break;
                    case 5:
                        nombre = "Takeru";
                        break;
                    default:
                        nombre = "Yusaku";
                        break;
                }
                break;
        }
        // selectfondo returns the drawable for the pair: R.color.NEGRO for 0, 0 and 0 for unknown
        // pairs. setBackgroundResource(0) clears the panel background.
        int selector;

        switch (duelist){
            case 1:
                selector = selectfondo(generacion,estilofondo);
                // The pair goes into the fields guardarmemoria writes, so the choice is stored
                // when the caller sets modific.
                estilofondo1 = estilofondo;
                generacion1 = generacion;
                autoCompleteDuelist1.setText(nombre);                   //Aqui se reimprime el nombre
                rLayout2_1.setBackgroundResource(selector);
                // For the own-image pair, the black colour set just above is replaced by
                // imagen6.png (player 1) or imagen7.png (player 2).
                if (generacion==0 && estilofondo ==0){
                    leerimagen(6);
                }
                break;
            case 2:
                selector = selectfondo(generacion,estilofondo);
                estilofondo2 = estilofondo;
                generacion2 = generacion;
                autoCompleteDuelist2.setText(nombre);                   //Aqui se reimprime el nombre
                rLayout3_1.setBackgroundResource(selector);
                if (generacion==0 && estilofondo ==0){
                    leerimagen(7);
                }
                break;
        }
    }

    /**
     * Writes both names, one per line, to "name" + nombrememo. leermemorianombre reads exactly the
     * first two lines back.
     */
    public void memorianombre(String nombre1, String nombre2){

        String nombre = nombrememo;
        nombre = "name" + nombre;
        String datosaguardar =
                           nombre1+"\n"+           //0
                           nombre2;                //1

        try {
            OutputStreamWriter miarchivo= new OutputStreamWriter(openFileOutput(nombre, Context.MODE_PRIVATE));
            miarchivo.write(datosaguardar);
            miarchivo.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the two names written by memorianombre into grabarname1 and grabarname2, falling back
     * to Duelist 1 or Duelist 2 for a missing, empty or one-character line. If the file cannot be
     * opened, the defaults are written to it while the fields keep their current values, which are
     * the defaults on a first start.
     */
    public void leermemorianombre(){

        String nombre = nombrememo;
        nombre = "name" + nombre;

        try {
            BufferedReader miArchivo;
            miArchivo = new BufferedReader(new InputStreamReader(openFileInput(nombre)));

            String nombrelectura1 = miArchivo.readLine();
            String nombrelectura2 = miArchivo.readLine();

            // The test is length() > 1, so a one-character name is treated like a missing one.
            if (nombrelectura1!=null && nombrelectura1.length()>1){
                grabarname1 = nombrelectura1;
            }else{
                grabarname1 = "Duelist 1";
            }
            if (nombrelectura2!=null && nombrelectura2.length()>1){
                grabarname2 = nombrelectura2;
            }else{
                grabarname2 = "Duelist 2";
            }

            miArchivo.close();

        } catch (Exception e){
            e.printStackTrace();
            memorianombre("Duelist 1","Duelist 2");
        }

    }

    /**
     * Writes byteArray to imagenN.png in app-private storage, for N from 1 to 7. This Activity
     * uses 6 for player 1 and 7 for player 2, and byteArray must have been filled by
     * onActivityResult first.
     */
    public void guardarimagen(int numeroimagen){
        String nombreimagen = "";
        switch (numeroimagen){
            case 1:
                nombreimagen = "imagen1.png";
                break;
            case 2:
                nombreimagen = "imagen2.png";
                break;
            case 3:
                nombreimagen = "imagen3.png";
                break;
            case 4:
                nombreimagen = "imagen4.png";
                break;
            case 5:
                nombreimagen = "imagen5.png";
                break;
            case 6:
                nombreimagen = "imagen6.png";
                break;
            case 7:
                nombreimagen = "imagen7.png";
                break;
        }

        try {
            //Escribimos la imagen en la memoria interna del dispositivo
            FileOutputStream file = getApplicationContext().openFileOutput(nombreimagen, Context.MODE_PRIVATE);
            //Escribimos los datos binarios de la imagen en el sistema de archivos

            file.write(byteArray);
            file.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes imagenN.png from the files directory and sets it on player 1's panel (6) or player
     * 2's (7); other numbers only decode. If the file cannot be read, bitmap stays null and is
     * still wrapped and applied.
     */
    public void leerimagen(int numeroimagen){
        String nombreimagen = "";
        Bitmap bitmap = null;
        switch (numeroimagen){
            case 1:
                nombreimagen = "imagen1.png";
                break;
            case 2:
                nombreimagen = "imagen2.png";
                break;
            case 3:
                nombreimagen = "imagen3.png";
                break;
            case 4:
                nombreimagen = "imagen4.png";
                break;
            case 5:
                nombreimagen = "imagen5.png";
                break;
            case 6:
                nombreimagen = "imagen6.png";
                break;
            case 7:
                nombreimagen = "imagen7.png";
                break;
        }

        //CREAMOS LA IMAGEN
        try {
            // The path is built from getFilesDir, the same directory openFileOutput writes to.
            FileInputStream imageStream = new FileInputStream(getApplicationContext().getFilesDir().getPath()+"/"+nombreimagen);
            bitmap = BitmapFactory.decodeStream(imageStream);
            imageStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap);
        switch (numeroimagen){
            case 6:
                rLayout2_1.setBackground(ob);
                break;
            case 7:
                rLayout3_1.setBackground(ob);
                break;
        }
    }

    /**
     * Two-step give-up for player 1. Each touch adds 2, so the first touch gives 2, which is not
     * above 2, and only shows a hint. A second touch in a row gives 4 and subtracts the whole
     * current total. Like the keypad, touches are ignored while a life-point change is running
     * (regresivo), which shares its fields with this one. Any other input sets gu1 back to 0.
     */
    public void givenup1(){
        if (regresivo) return;
        gu1=gu1+2;
        if (gu1 >2){
            // Uses the whole current total as the amount with operation -1, so the change runs to
            // 0 and ends on the zero sample. num_1 then holds the total lost, and the keypad shows
            // it.
            operacionlp(1,lpnum_1, -1, velocidad);
            tecladonumvs.setText(String.valueOf(num_1));
        }else{
            mensaje("Touch if given up");
        }
    }

    /**
     * Same two-step give-up for player 2, counting in gu2 and draining lpnum_2.
     */
    public void givenup2(){
        if (regresivo) return;
        gu2=gu2+2;
        if (gu2 >2){
            operacionlp(2,lpnum_2, -1, velocidad);
            tecladonumvs.setText(String.valueOf(num_1));
        }else{
            mensaje("Touch if given up");
        }
    }

    /**
     * Handles raw touches. A first switch acts on every event delivered for the totals (give-up)
     * and the background panels (open the picker). A second switch records the position on
     * ACTION_DOWN. On an ACTION_UP that moved at most 10 pixels sideways, and while no change is
     * running, it maps the recorded point to a cell of the touched panel. Every path returns
     * false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (view.getId()){
            case R.id.lpsolo1:
                givenup1();
                // Touching one total cancels the other player's give-up count.
                gu2=0;
                break;
            case R.id.lpsolo2:
                givenup2();
                gu1=0;
                break;
            case R.id.rLayout2_1:
                // buscarint records the target player for the picker cells and busquedafondo.
                // accion makes back do nothing while the panel is open.
                buscarint=3;
                minback=0;
                accion=true;
                rLayoutBuscar.setVisibility(View.VISIBLE);
                minimizarMenu(false);
                gu1=0;
                gu2=0;
                break;
            case R.id.rLayout3_1:
                buscarint=4;
                minback=0;
                accion=true;
                rLayoutBuscar.setVisibility(View.VISIBLE);
                minimizarMenu(false);
                gu1=0;
                gu2=0;
                break;
        }


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstTouchX = event.getX();
                firstTouchY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                // Only horizontal drift is measured, against the recorded X; vertical movement is
                // not checked.
                if ((Math.abs(firstTouchX - event.getX())) <= 10 && (Math.abs(firstTouchX - event.getX())) >= 0) {
                    // While a change runs, taps on every panel are dropped; the give-up and
                    // picker-open steps above still run.
                    if (!regresivo){
                    // Height of the touched panel used to split it into rows
                    float alturacalcu;
                    // alturacalcu is the touched panel's usable height in dp, which rangoDen
                    // splits into rows.
                    switch (view.getId()) {
                        // Picker panel: 5 rows and 6 columns, each 60 dp (300/5 and 360/6). Both
                        // axes are measured with rangoDen, so the grid has a fixed size in dp
                        // rather than following the screen width. Row 1 holds gallery pick, an
                        // unavailable cell, theme cycle and close. Rows 2 to 5 hold slots 1 to 16
                        // in columns 2 to 5, and row 3 also has the list arrows in columns 1 and
                        // 6.
                        case R.id.buscar:
                            // Example at 480 dpi: the dp-to-px factor is 3, row 1 spans (1, 180)
                            // px and column 2 spans (180, 360) px. The first row's lower edge is
                            // 1, not 0, because rangoDen turns a 0 result into 1.
                            if (firstTouchY > rangoDen(1, 1, 5, 300) && firstTouchY < rangoDen(1, 2, 5, 300)) {
                                if (firstTouchX > rangoDen(2,1,6, 360) && firstTouchX < rangoDen(2,2,6, 360)){
                                    if (buscarint==3){
                                        busquedafondo(3);
                                    }
                                    if (buscarint==4){
                                        busquedafondo(4);
                                    }
                                }
                                if (firstTouchX > rangoDen(3,1,6, 360) && firstTouchX < rangoDen(3,2,6, 360)){
                                    mensaje("No disponible");
                                }
                                if (firstTouchX > rangoDen(4,1,6, 360) && firstTouchX < rangoDen(4,2,6, 360)){
                                    // The theme cycles 1, 2, 3, 1 and is saved at once with the
                                    // other general settings.
                                    apariencia += 1;

                                    if (apariencia==4){
                                        apariencia=1;
                                    }
                                    apariencia(apariencia);
                                    guardarmgeneral(velocidad, reseteo, apariencia, opback, opteclado, moneda);
                                }
                                // Closing the picker restores the panel of the current input mode
                                // and plays the lifeon sample. accion is cleared, so back works
                                // again.
                                if (firstTouchX > rangoDen(5,1,6, 360) && firstTouchX < rangoDen(5,2,6, 360)){
                                    rLayoutBuscar.setVisibility(View.INVISIBLE);
                                    minback=1;
                                    accion=false;
                                        switch (optablero){
                                            case 0:
                                                tecladonumvs.setVisibility(View.VISIBLE);
                                                break;
                                            case 1:
                                                rLayoutTablero1.setVisibility(View.VISIBLE);
                                                rLayoutTablero2.setVisibility(View.VISIBLE);
                                                break;
                                            case 2:
                                                // Returning to calculator mode rebuilds the line of
                                                // names and totals and shows the kept expression.
                                                calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1) +"\t\t\t"+autoCompleteDuelist2.getText().toString()+": "+String.valueOf(lpnum_2));
                                                calcuview.setText(cadena);
                                                rLayoutCalculadora.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                        estilolifeon();
                                }
                            }
                            // Row 2, columns 2 to 5, pick slots 1 to 4 of the current list for the
                            // player in buscarint. Rows 3, 4 and 5 continue with slots 5 to 8, 9
                            // to 12 and 13 to 16. Each pick sets modific, so the save step at the
                            // end of this case writes it.
                            if (firstTouchY > rangoDen(2, 1, 5, 300) && firstTouchY < rangoDen(2, 2, 5, 300)) {
                                if (firstTouchX > rangoDen(2,1,6, 360) && firstTouchX < rangoDen(2,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 1);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 1);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(3,1,6, 360) && firstTouchX < rangoDen(3,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 2);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 2);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(4,1,6, 360) && firstTouchX < rangoDen(4,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 3);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 3);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(5,1,6, 360) && firstTouchX < rangoDen(5,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 4);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 4);
                                    }
                                    modific = 1;
                                }
                            }
                            if (firstTouchY > rangoDen(3, 1, 5, 300) && firstTouchY < rangoDen(3, 2, 5, 300)) {
                                if (firstTouchX > rangoDen(1,1,6, 360) && firstTouchX < rangoDen(1,2,6, 360)){
                                    // List arrows: lista is changed first, then MostrarListas
                                    // wraps it into 1..6 and stores it back.
                                    MostrarListas(lista -= 1);
                                }
                                if (firstTouchX > rangoDen(2,1,6, 360) && firstTouchX < rangoDen(2,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 5);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 5);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(3,1,6, 360) && firstTouchX < rangoDen(3,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 6);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 6);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(4,1,6, 360) && firstTouchX < rangoDen(4,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 7);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 7);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(5,1,6, 360) && firstTouchX < rangoDen(5,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 8);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 8);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(6,1,6, 360) && firstTouchX < rangoDen(6,2,6, 360)){
                                    MostrarListas(lista += 1);
                                }
                            }
                            if (firstTouchY > rangoDen(4, 1, 5, 300) && firstTouchY < rangoDen(4, 2, 5, 300)) {
                                if (firstTouchX > rangoDen(2,1,6, 360) && firstTouchX < rangoDen(2,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 9);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 9);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(3,1,6, 360) && firstTouchX < rangoDen(3,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 10);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 10);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(4,1,6, 360) && firstTouchX < rangoDen(4,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 11);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 11);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(5,1,6, 360) && firstTouchX < rangoDen(5,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 12);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 12);
                                    }
                                    modific = 1;
                                }
                            }
                            if (firstTouchY > rangoDen(5, 1, 5, 300) && firstTouchY < rangoDen(5, 2, 5, 300)) {
                                if (firstTouchX > rangoDen(2,1,6, 360) && firstTouchX < rangoDen(2,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 13);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 13);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(3,1,6, 360) && firstTouchX < rangoDen(3,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 14);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 14);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(4,1,6, 360) && firstTouchX < rangoDen(4,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 15);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 15);
                                    }
                                    modific = 1;
                                }
                                if (firstTouchX > rangoDen(5,1,6, 360) && firstTouchX < rangoDen(5,2,6, 360)){
                                    if (buscarint==3){
                                        memoriafondo(1, lista, 16);
                                    }
                                    if (buscarint==4){
                                        memoriafondo(2, lista, 16);
                                    }
                                    modific = 1;
                                }
                            }
                            // After any picker tap: cancel give-up counts, save the names
                            // (memoriafondo may have just changed the fields) and write the
                            // appearance file if a slot was chosen.
                            gu1=0;
                            gu2=0;
                            grabarname1 = autoCompleteDuelist1.getText().toString();
                            grabarname2 = autoCompleteDuelist2.getText().toString();
                            memorianombre(grabarname1, grabarname2);
                            if (modific==1){
                                modific=0;
                                guardarmemoria(estilocifra, estilofondo1, estilofondo2, estilocapa, estilosonido, generacion1, generacion2);
                            }
                            break;
                        // Calculator: 5 rows by 5 columns. Row 1 sets or restores totals and row 2
                        // holds +, -, ×, ÷ and =. Rows 3 to 5 hold the digits 7-9, 4-6 and 1-3,
                        // with ×10, ×100 and ×1000 in column 4 and clear, backspace and close in
                        // column 5. Rows follow the panel height in dp; columns are equal fifths
                        // of the screen width.
                        case R.id.calcu:
                            // Half the screen height in dp, minus the banner and 40 dp. Example:
                            // 1920 px at 480 dpi gives 1920/6 = 320, then 320 - 50 - 40 = 230 dp,
                            // so each row is 46 dp, or 138 px.
                            alturacalcu = (firstTouchAlto/(densidadXY*2/160f))-banerBotom-40;

                            if (firstTouchY > rangoDen(1, 1, 5, alturacalcu) && firstTouchY < rangoDen(1, 2, 5, alturacalcu)) {
                                // Sets player 1's total to the typed number, capped at 999999; the
                                // display follows only when modocalcu is 2.
                                if (firstTouchX > rangoxy(1, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 5, firstTouchAncho)) {
                                    if (num_1>=0) {
                                        lpnum_1 = num_1;
                                        if (lpnum_1>=999999){
                                            lpnum_1=999999;
                                        }

                                        if (modocalcu==2) {
                                            lpsolo1.setText(String.valueOf(lpnum_1));
                                            calcuversus(lpnum_1, 1);
                                        }
                                    }
                                }
                                // Restores player 1's total from lpauxi1, saved when the
                                // calculator was opened from the menu.
                                if (firstTouchX > rangoxy(2, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 5, firstTouchAncho)) {
                                    lpnum_1 = lpauxi1;
                                    if (modocalcu==2) {
                                        lpsolo1.setText(String.valueOf(lpnum_1));
                                        calcuversus(lpnum_1, 1);
                                    }
                                }
                                // Column 3 of row 1 has no action.
                                if (firstTouchX > rangoxy(3, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 5, firstTouchAncho)) {
                                }
                                if (firstTouchX > rangoxy(4, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 5, firstTouchAncho)) {
                                    if (num_1>=0) {
                                        lpnum_2 = num_1;
                                        if (lpnum_2>=999999){
                                            lpnum_2=999999;
                                        }

                                        if (modocalcu==2) {
                                            lpsolo2.setText(String.valueOf(lpnum_2));
                                            calcuversus(lpnum_2, 2);
                                        }
                                    }
                                }
                                if (firstTouchX > rangoxy(5, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 5, firstTouchAncho)) {
                                    lpnum_2 = lpauxi2;
                                    if (modocalcu==2) {
                                        lpsolo2.setText(String.valueOf(lpnum_2));
                                        calcuversus(lpnum_2, 2);
                                    }
                                }
                            }
                            // Operators act only when a number has been typed (num_1 not 0). A
                            // second operator pressed straight after the first is ignored, because
                            // the first one reset num_1.
                            if (firstTouchY > rangoDen(2, 1, 5, alturacalcu) && firstTouchY < rangoDen(2, 2, 5, alturacalcu)) {
                                //Operaciones preliminares
                                if (num_1!=0) {
                                    // Each operator first applies the pending one to punt and
                                    // num_1, then becomes the new pending operator and clears
                                    // num_1. Example: 8000, +, 500, - makes punt 8500 and cadena
                                    // "8000+500-".
                                    if (firstTouchX > rangoxy(1, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 5, firstTouchAncho)) {
                                        if (opmas) {
                                            punt = punt + num_1;
                                        }
                                        if (opmenos) {
                                            punt = punt - num_1;
                                        }
                                        if (opmulti) {
                                            punt = punt * num_1;
                                        }
                                        // A pending ÷ is applied only when num_1 is positive.
                                        // Integer division drops the remainder, so 8000 ÷ 3 gives
                                        // 2666.
                                        if (opdivi && num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                        // With no pending operator the typed number starts the
                                        // chain; right after =, the stored result numauxi replaces
                                        // it.
                                        if (!(opmas) && !(opmenos) && !(opmulti) && !(opdivi)) {
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult) {
                                                punt = numauxi;
                                                calcuview.setText(String.valueOf(punt));
                                                opresult = false;
                                            }
                                        }
                                        // Example: with calcuview showing 8000, cadena becomes
                                        // 8000+, and the face shows 8000+ until more digits are
                                        // typed.
                                        cadena = calcuview.getText().toString() + "+";
                                        opmas = true;
                                        opmenos = false;
                                        opmulti = false;
                                        opdivi = false;
                                        num_1 = 0;
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 5, firstTouchAncho)) {
                                        if (opmas) {
                                            punt = punt + num_1;
                                        }
                                        if (opmenos) {
                                            punt = punt - num_1;
                                        }
                                        if (opmulti) {
                                            punt = punt * num_1;
                                        }
                                        if (opdivi && num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                        if (!(opmas) && !(opmenos) && !(opmulti) && !(opdivi)) {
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
                                    if (firstTouchX > rangoxy(3, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 5, firstTouchAncho)) {
                                        if (opmas) {
                                            punt = punt + num_1;
                                        }
                                        if (opmenos) {
                                            punt = punt - num_1;
                                        }
                                        if (opmulti) {
                                            punt = punt * num_1;
                                        }
                                        if (opdivi && num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                        if (!(opmas) && !(opmenos) && !(opmulti) && !(opdivi)) {
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult) {
                                                punt = numauxi;
                                                calcuview.setText(String.valueOf(punt));
                                                opresult = false;
                                            }
                                        }
                                        // Multiply and divide wrap what has been shown so far in
                                        // brackets, so 8000+500 then × gives (8000+500)x. This
                                        // matches the left-to-right evaluation in punt.
                                        cadena = "(" + calcuview.getText().toString() + ")x";
                                        opmas = false;
                                        opmenos = false;
                                        opmulti = true;
                                        opdivi = false;
                                        num_1 = 0;
                                    }
                                    if (firstTouchX > rangoxy(4, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 5, firstTouchAncho)) {
                                        if (opmas) {
                                            punt = punt + num_1;
                                        }
                                        if (opmenos) {
                                            punt = punt - num_1;
                                        }
                                        if (opmulti) {
                                            punt = punt * num_1;
                                        }
                                        if (opdivi && num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                        if (!(opmas) && !(opmenos) && !(opmulti) && !(opdivi)) {
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult) {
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
                                    // Equals applies the pending operator, keeps the result in
                                    // numauxi and num_1, and freezes the expression in cadena with
                                    // "= " added. Example: 8000, +, 500, = gives punt 8500 and the
                                    // face 8000+500= 8500. Pressing = again while opresult is set
                                    // only shows numauxi again.
                                    if (firstTouchX > rangoxy(5, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 5, firstTouchAncho)) {
                                        //result
                                        if (opmas) {
                                            punt = punt + num_1;
                                        }
                                        if (opmenos) {
                                            punt = punt - num_1;
                                        }
                                        if (opmulti) {
                                            punt = punt * num_1;
                                        }
                                        if (opdivi && num_1 != 0) {
                                            punt = punt / num_1;
                                        }
                                        if (!(opmas) && !(opmenos) && !(opmulti) && !(opdivi)) {
                                            punt = num_1;
                                        }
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
                            if (firstTouchY > rangoDen(3, 1, 5, alturacalcu) && firstTouchY < rangoDen(3, 2, 5, alturacalcu)) {
                                if (firstTouchX > rangoxy(1, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 5, firstTouchAncho)) {
                                    // After a change has been applied, recalcu makes the next key
                                    // start a new number instead of extending the applied amount.
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }

                                    num_1 = (num_1 * 10) + 7;
                                }
                                if (firstTouchX > rangoxy(2, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }

                                    num_1 = (num_1 * 10) + 8;
                                }
                                if (firstTouchX > rangoxy(3, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 9;
                                }
                                if (firstTouchX > rangoxy(4, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    // ×10 appends one zero: 25 becomes 250.
                                    num_1 = num_1*10;
                                }
                                // Clear resets the typed number, the expression, the result and
                                // the operator flags.
                                if (firstTouchX > rangoxy(5, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //clear
                                    num_1=0;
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
                            if (firstTouchY > rangoDen(4, 1, 5, alturacalcu) && firstTouchY < rangoDen(4, 2, 5, alturacalcu)) {
                                if (firstTouchX > rangoxy(1, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //cuatro
                                    num_1 = (num_1 * 10) + 4;
                                }
                                if (firstTouchX > rangoxy(2, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //cinco
                                    num_1 = (num_1 * 10) + 5;
                                }
                                if (firstTouchX > rangoxy(3, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //seis
                                    num_1 = (num_1 * 10) + 6;
                                }
                                if (firstTouchX > rangoxy(4, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    // ×100 appends two zeros: 25 becomes 2500.
                                    num_1 = num_1*100;
                                }
                                // Backspace drops the last digit by integer division: 2505 becomes
                                // 250.
                                if (firstTouchX > rangoxy(5, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //borrar uno de numero acumulado
                                    num_1 = num_1/10;
                                }
                            }
                            if (firstTouchY > rangoDen(5, 1, 5, alturacalcu) && firstTouchY < rangoDen(5, 2, 5, alturacalcu)) {
                                if (firstTouchX > rangoxy(1, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //uno
                                    num_1 = (num_1 * 10) + 1;
                                }
                                if (firstTouchX > rangoxy(2, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //dos
                                    num_1 = (num_1 * 10) + 2;
                                }
                                if (firstTouchX > rangoxy(3, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //tres
                                    num_1 = (num_1 * 10) + 3;
                                }
                                if (firstTouchX > rangoxy(4, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 5, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    // ×1000 appends three zeros, so 8 becomes 8000; anything past
                                    // 999999 is capped after the grid.
                                    num_1 = num_1*1000;
                                }
                                // Close clears the expression, result and operator flags, switches
                                // back to keypad mode and plays the lifeon sample.
                                if (firstTouchX > rangoxy(5, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 5, firstTouchAncho)) {
                                    cadena = "";
                                    punt = 0;
                                    numauxi = 0;
                                    calcuview.setText(cadena);
                                    optablero=0;
                                    minback=1;
                                    rLayoutTablero1.setVisibility(View.INVISIBLE);
                                    rLayoutTablero2.setVisibility(View.INVISIBLE);
                                    tecladonumvs.setVisibility(View.VISIBLE);
                                    rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    opresult = false;
                                    estilolifeon();
                                }
                            }
                            // Shared tail: cap num_1, show it on the keypad face, rebuild the
                            // expression as cadena plus the typed number (or cadena alone at 0),
                            // refresh the line of names and totals and cancel give-ups.
                            if (num_1>999999){
                                num_1=999999;
                            }
                            tecladonumvs.setText(String.valueOf(num_1));
                            if (num_1==0){
                                calcuview.setText(cadena);
                            }else{
                                calcuview.setText(cadena + String.valueOf(num_1));
                            }
                            calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1) +"\t\t\t"+autoCompleteDuelist2.getText().toString()+": "+String.valueOf(lpnum_2));
                            gu1=0;
                            gu2=0;
                            break;
                        // Line of names and totals: one 20 dp row split into two halves of the
                        // screen. The left half loads player 1's total into num_1 and the right
                        // half player 2's, so a total can be used in a calculation.
                        case R.id.calcuuser:
                            if (firstTouchY > rangoDen(1, 1, 1, 20) && firstTouchY < rangoDen(1, 2, 1, 20)) {
                                if (firstTouchX > rangoxy(1, 1, 2, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 2, firstTouchAncho)) {
                                    num_1=lpnum_1;
                                }
                                if (firstTouchX > rangoxy(2, 1, 2, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 2, firstTouchAncho)) {
                                    num_1=lpnum_2;
                                }
                            }
                            if (num_1>999999){
                                num_1=999999;
                            }
                            tecladonumvs.setText(String.valueOf(num_1));
                            if (num_1==0){
                                calcuview.setText(cadena);
                            }else{
                                calcuview.setText(cadena + String.valueOf(num_1));
                            }
                            calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1) +"\t\t\t"+autoCompleteDuelist2.getText().toString()+": "+String.valueOf(lpnum_2));
                            gu1=0;
                            gu2=0;
                            break;
                        // Menu: 3 rows of 30 dp (90/3) by 5 screen-width columns. Row 1: close,
                        // restart, reset, calculator, CambiosActivity. Row 2: board mode, previous
                        // sound, nothing, next sound, dice. Row 3: keypad mode, three empty cells,
                        // coin.
                        case R.id.rLayoutMenu:
                            if (firstTouchY > rangoDen(1, 1, 3, 90) && firstTouchY < rangoDen(1, 2, 3, 90)) {
                                if (firstTouchX > rangoxy(1, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 5, firstTouchAncho)) {
                                    minimizarMenu(false);
                                }
                                // Restart starts the package's launch Activity after stopping the
                                // clock.
                                if (firstTouchX > rangoxy(2, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 5, firstTouchAncho)) {
                                    Intent refreshIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(
                                            getBaseContext().getPackageName() );
                                    // FLAG_ACTIVITY_CLEAR_TOP clears any Activities above the
                                    // launch Activity when it is already in the task.
                                    refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
                                    if (cronometro) {
                                        cronometro = false;
                                        Timer.removeCallbacks(reloj);
                                    }else{
                                        cronometro = false;
                                    }
                                    startActivity(refreshIntent);
                                }
                                if (firstTouchX > rangoxy(3, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 5, firstTouchAncho)) {
                                    reset();
                                }
                                // Opening the calculator saves both totals in lpauxi1 and lpauxi2
                                // for its restore cells and starts with an empty expression and
                                // num_1 at 0.
                                if (firstTouchX > rangoxy(4, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 5, firstTouchAncho)) {
                                    optablero=2;
                                    minimizarMenu(false);
                                    minback=1;
                                    rLayoutCalculadora.setVisibility(View.VISIBLE);
                                    tecladonumvs.setVisibility(View.INVISIBLE);
                                    rLayoutTablero1.setVisibility(View.INVISIBLE);
                                    rLayoutTablero2.setVisibility(View.INVISIBLE);
                                    lpauxi1 = lpnum_1;
                                    lpauxi2 = lpnum_2;
                                    tecladonumvs.setText(" ");
                                    cadena="";
                                    punt=0;
                                    num_1=0;
                                    numauxi=0;
                                    calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1) +"\t\t\t"+autoCompleteDuelist2.getText().toString()+": "+String.valueOf(lpnum_2));
                                    calcuview.setText(cadena);
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    opresult = false;
                                }
                                if (firstTouchX > rangoxy(5, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 5, firstTouchAncho)) {
                                    startActivity(new Intent(this, CambiosActivity.class));
                                }
                            }
                            // Board mode always starts in subtract mode (selecttablero 2).
                            if (firstTouchY > rangoDen(2, 1, 3, 90) && firstTouchY < rangoDen(2, 2, 3, 90)) {
                                if (firstTouchX > rangoxy(1, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 5, firstTouchAncho)) {
                                    optablero=1;
                                    minimizarMenu(false);
                                    minback=1;
                                    tecladonumvs.setVisibility(View.INVISIBLE);
                                    rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                    rLayoutTablero1.setVisibility(View.VISIBLE);
                                    rLayoutTablero2.setVisibility(View.VISIBLE);

                                    selecttablero = 2;
                                    fondotablero(selecttablero);
                                    mensaje("BOARD");
                                }
                                // The sound arrows change estilosonido by one; estilosonido()
                                // wraps and previews it, and modific gets it saved below.
                                if (firstTouchX > rangoxy(2, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 5, firstTouchAncho)) {
                                    estilosonido -= 1;
                                    estilosonido(estilosonido, true);
                                    modific = 1;
                                }
                                if (firstTouchX > rangoxy(4, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 5, firstTouchAncho)) {
                                    estilosonido += 1;
                                    estilosonido(estilosonido, true);
                                    modific = 1;
                                }
                                // Dice roll; the touch handler waits through suerte's 750 ms pause
                                // before it returns.
                                if (firstTouchX > rangoxy(5, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 5, firstTouchAncho)) {
                                    dado();
                                }
                            }
                            if (firstTouchY > rangoDen(3, 1, 3, 90) && firstTouchY < rangoDen(3, 2, 3, 90)) {
                                if (firstTouchX > rangoxy(1, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 5, firstTouchAncho)) {
                                    optablero=0;
                                    minimizarMenu(false);
                                    minback=1;
                                    rLayoutTablero1.setVisibility(View.INVISIBLE);
                                    rLayoutTablero2.setVisibility(View.INVISIBLE);
                                    tecladonumvs.setVisibility(View.VISIBLE);
                                    rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                    mensaje("KEYBOARD");
                                }
                                if (firstTouchX > rangoxy(2, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 5, firstTouchAncho)) {

                                }
                                if (firstTouchX > rangoxy(3, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 5, firstTouchAncho)) {

                                }
                                if (firstTouchX > rangoxy(4, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 5, firstTouchAncho)) {

                                }
                                // Coin toss, styled by moneda.
                                if (firstTouchX > rangoxy(5, 1, 5, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 5, firstTouchAncho)) {
                                    moneda();
                                }
                            }
                            // Shared menu tail: cancel give-ups, save the names and write the
                            // appearance file if the sound style changed.
                            gu1=0;
                            gu2=0;
                            grabarname1 = autoCompleteDuelist1.getText().toString();
                            grabarname2 = autoCompleteDuelist2.getText().toString();
                            memorianombre(grabarname1, grabarname2);
                            if (modific==1){
                                modific=0;
                                guardarmemoria(estilocifra, estilofondo1, estilofondo2, estilocapa, estilosonido,generacion1, generacion2);
                            }
                            break;
                        // Player 1's board: 2 rows by 4 columns. Columns 1 to 3 apply 50, 100, 200
                        // (row 1) or 500, 1000, 2000 (row 2) at speed 5, which changes the total
                        // in one tick. Column 4 switches mode: row 1 to add, row 2 to subtract,
                        // each only from the other mode.
                        case R.id.rLayoutTablero1:
                            // Half the screen height in dp minus the banner, halved again for the
                            // two rows. Example: 1920 px at 480 dpi gives (320 - 50)/2 = 135 dp,
                            // so each row is 67.5 dp, or 202.5 px.
                            alturacalcu = ((firstTouchAlto/(densidadXY*2/160f))-banerBotom)/2;

                            if (firstTouchY > rangoDen(1, 1, 2, alturacalcu) && firstTouchY < rangoDen(1, 2, 2, alturacalcu)) {
                                if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                    // selecttablero 2 subtracts (operacion -1); 1 adds.
                                    if (selecttablero == 2){
                                        operacionlp(1,50, -1, 5);
                                    }else{
                                        operacionlp(1,50, 1, 5);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(1,100, -1, 5);
                                    }else{
                                        operacionlp(1,100, 1, 5);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(1,200, -1, 5);
                                    }else{
                                        operacionlp(1,200, 1, 5);
                                    }
                                }
                                // Switches to add mode and swaps the board images; it does nothing
                                // when already adding.
                                if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2) {
                                        selecttablero = 1;
                                        fondotablero(selecttablero);
                                    }
                                }
                            }
                            if (firstTouchY > rangoDen(2, 1, 2, alturacalcu) && firstTouchY < rangoDen(2, 2, 2, alturacalcu)) {
                                if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(1,500, -1, 5);
                                    }else{
                                        operacionlp(1,500, 1, 5);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(1,1000, -1, 5);
                                    }else{
                                        operacionlp(1,1000, 1, 5);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(1,2000, -1, 5);
                                    }else{
                                        operacionlp(1,2000, 1, 5);
                                    }
                                }
                                // Switches back to subtract mode; it does nothing when already
                                // subtracting.
                                if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 1) {
                                        selecttablero = 2;
                                        fondotablero(selecttablero);
                                    }
                                }
                            }
                            // After a board tap, num_1 holds the amount just applied, and the
                            // keypad face shows it.
                            gu1=0;
                            gu2=0;
                            if (num_1>999999){
                                num_1=999999;
                            }
                            tecladonumvs.setText(String.valueOf(num_1));
                            break;
                        // Player 2's board: the same grid and amounts as player 1's, applied to
                        // lpnum_2.
                        case R.id.rLayoutTablero2:
                            alturacalcu = ((firstTouchAlto/(densidadXY*2/160f))-banerBotom)/2;

                            if (firstTouchY > rangoDen(1, 1, 2, alturacalcu) && firstTouchY < rangoDen(1, 2, 2, alturacalcu)) {
                                if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(2,50, -1, 5);
                                    }else{
                                        operacionlp(2,50, 1, 5);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(2,100, -1, 5);
                                    }else{
                                        operacionlp(2,100, 1, 5);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(2,200, -1, 5);
                                    }else{
                                        operacionlp(2,200, 1, 5);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2) {
                                        selecttablero = 1;
                                        fondotablero(selecttablero);
                                    }
                                }
                            }
                            if (firstTouchY > rangoDen(2, 1, 2, alturacalcu) && firstTouchY < rangoDen(2, 2, 2, alturacalcu)) {
                                if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(2,500, -1, 5);
                                    }else{
                                        operacionlp(2,500, 1, 5);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(2,1000, -1, 5);
                                    }else{
                                        operacionlp(2,1000, 1, 5);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 2){
                                        operacionlp(2,2000, -1, 5);
                                    }else{
                                        operacionlp(2,2000, 1, 5);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                    if (selecttablero == 1) {
                                        selecttablero = 2;
                                        fondotablero(selecttablero);
                                    }
                                }
                            }
                            gu1=0;
                            gu2=0;
                            if (num_1>999999){
                                num_1=999999;
                            }
                            tecladonumvs.setText(String.valueOf(num_1));
                            break;
                        // Keypad: 5 rows. Row 1 uses 8 columns for the rotate cell; rows 2 to 5
                        // use 4. Row 2 applies num_1 to player 1 (add, subtract) and player 2
                        // (add, subtract). Rows 3 to 5 hold 7-9 with ×10, 4-6 with set-to-0, and
                        // 1-3 with backspace.
                        case R.id.tecladonumvs:
                            // Half the screen height in dp minus the banner: 1920 px at 480 dpi
                            // gives 320 - 50 = 270 dp, so rows are 54 dp, or 162 px.
                            alturacalcu = (firstTouchAlto/(densidadXY*2/160f))-banerBotom;
                            if (firstTouchY > rangoDen(1, 1, 5, alturacalcu) && firstTouchY < rangoDen(1, 2, 5, alturacalcu)) {
                                // Column 8 of 8 in row 1 turns player 1's area between upright and
                                // 180 degrees, tracked in giro.
                                if (firstTouchX > rangoxy(8, 1, 8, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 8, firstTouchAncho)) {
                                    if (giro==0){
                                        giro=1;
                                        rLayoutindividualds1.setRotation(180);
                                    }else{
                                        giro=0;
                                        rLayoutindividualds1.setRotation(0);
                                    }
                                }
                            }
                            if (firstTouchY > rangoDen(2, 1, 5, alturacalcu) && firstTouchY < rangoDen(2, 2, 5, alturacalcu)) {
                                // Zero is never applied. The change runs at the saved speed
                                // velocidad, so below 5 it is animated.
                                if (num_1 != 0){
                                    if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                        operacionlp(1,num_1, 1, velocidad);
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                        operacionlp(1,num_1, -1, velocidad);
                                    }
                                    if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                        operacionlp(2,num_1, 1, velocidad);
                                    }
                                    if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                        operacionlp(2,num_1, -1, velocidad);
                                    }
                                }
                            }
                            // Each digit appends to num_1 as num_1×10 + d, so 12 then 3 gives 123.
                            // After a change, recalcu first drops the applied amount.
                            if (firstTouchY > rangoDen(3, 1, 5, alturacalcu) && firstTouchY < rangoDen(3, 2, 5, alturacalcu)) {
                                if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }

                                    num_1 = (num_1 * 10) + 7;
                                }
                                if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }

                                    num_1 = (num_1 * 10) + 8;
                                }
                                if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = (num_1 * 10) + 9;
                                }
                                if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = num_1*10;
                                }
                            }
                            if (firstTouchY > rangoDen(4, 1, 5, alturacalcu) && firstTouchY < rangoDen(4, 2, 5, alturacalcu)) {
                                if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //cuatro
                                    num_1 = (num_1 * 10) + 4;
                                }
                                if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //cinco
                                    num_1 = (num_1 * 10) + 5;
                                }
                                if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //seis
                                    num_1 = (num_1 * 10) + 6;
                                }
                                // In this keypad, column 4 of row 4 sets the number to 0.
                                if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = num_1*0;
                                }
                            }
                            if (firstTouchY > rangoDen(5, 1, 5, alturacalcu) && firstTouchY < rangoDen(5, 2, 5, alturacalcu)) {
                                if (firstTouchX > rangoxy(1, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //uno
                                    num_1 = (num_1 * 10) + 1;
                                }
                                if (firstTouchX > rangoxy(2, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //dos
                                    num_1 = (num_1 * 10) + 2;
                                }
                                if (firstTouchX > rangoxy(3, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    //tres
                                    num_1 = (num_1 * 10) + 3;
                                }
                                // Backspace: 1234 becomes 123.
                                if (firstTouchX > rangoxy(4, 1, 4, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 4, firstTouchAncho)) {
                                    if (recalcu){
                                        num_1=num_1*0;
                                        recalcu=false;
                                    }
                                    num_1 = num_1/10;
                                }
                            }
                            // Shared keypad tail: cancel give-ups, cap the typed number at 999999
                            // and show it.
                            gu1=0;
                            gu2=0;
                            if (num_1>999999){
                                num_1=999999;
                            }
                            tecladonumvs.setText(String.valueOf(num_1));
                            break;

                        // Views without a grid leave the event unhandled.
                        default:
                            return false;
                    }
                }}
                break;

            default:
                return false;
        }

        // Returning false leaves the event to the view's own handling as well.
        return false;
    }


    /**
     * Sets both totals to reseteo, clears the typed number (and the calculator in calculator
     * mode), turns the totals' text white, redraws the colour bands and plays the lifeon sample.
     * The clock is zeroed only while it is stopped; a running clock keeps counting.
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

        numLpauxi1=0;
        lpnum_1=reseteo;
        num_1=0;
        lpnum_2=reseteo;
        num_1=0;

        // Only calculator mode clears the expression and the operator flags.
        if (optablero==2){
            tecladonumvs.setText(" ");
            cadena="";
            punt=0;
            numauxi=0;
            opmas = false;
            opmenos = false;
            opmulti = false;
            opdivi = false;
            opresult = false;
        }

        lpsolo1.setTextColor(getResources().getColor(R.color.BLANCO));
        lpsolo1.setText(String.valueOf(lpnum_1));
        lpsolo2.setTextColor(getResources().getColor(R.color.BLANCO));
        lpsolo2.setText(String.valueOf(lpnum_2));
        tecladonumvs.setText(String.valueOf(num_1));
        calcuversus(lpnum_1,1);
        calcuversus(lpnum_2,2);
        estilolifeon();
    }

    /**
     * Shows a toast holding a die face chosen from the 1..6 result of suerte, after starting the
     * roll sound.
     */
    public void dado(){
        Toast toast = new Toast(getApplicationContext());
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.activity_dado,
                (ViewGroup) findViewById(R.id.lyDado));
        ImageView image = (ImageView) layout.findViewById(R.id.lanzadado);
        lanzadados.play(lanzadadoint, 1, 1, 1, 0, 1f);
        // suerte blocks for 750 ms, so the toast appears that long after the sound starts.
        suerte = suerte();
        switch (suerte)
        {
            case 1:
                image.setImageResource(R.drawable.dado1_2);
                break;
            case 2:
                image.setImageResource(R.drawable.dado2_2);
                break;
            case 3:
                image.setImageResource(R.drawable.dado3_2);
                break;
            case 4:
                image.setImageResource(R.drawable.dado4_2);
                break;
            case 5:
                image.setImageResource(R.drawable.dado5_2);
                break;
            case 6:
                image.setImageResource(R.drawable.dado6_2);
                break;
        }
        // muestra la imagen en pantalla
        toast.setView(layout);
        toast.show();
    }

    /**
     * Picks the coin images by moneda: 1 keeps the defaults, 2 and 3 change only moneda1, and 4
     * and 5 change both. Any other value is set back to 1 and saved, keeping the style-1 images. A
     * 1..6 roll then picks between the two images, three results each.
     */
    public void moneda(){
        Toast toast = new Toast(getApplicationContext());
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.activity_moneda,
                (ViewGroup) findViewById(R.id.lyMoneda));
        ImageView image = (ImageView) layout.findViewById(R.id.lanzamoneda);
        lanzamonedas.play(lanzamonedaint, 1, 1, 1, 0, 1f);
        int moneda1=R.drawable.monedacara_2;
        int moneda2=R.drawable.monedasello_2;
        // Style 1 keeps both default images.
        switch (moneda) {
            case 1:

                break;
            case 2:
                moneda1=R.drawable.monedacara_3;
                break;
            case 3:
                moneda1=R.drawable.monedacara_4;
                break;
            case 4:
                moneda1=R.drawable.monedakuribohcara;
                moneda2=R.drawable.monedakuribohsello;
                break;
            case 5:
                moneda1=R.drawable.monedalinkcara;
                moneda2=R.drawable.monedalinksello;
                break;
            default:
                moneda=1;
                guardarmgeneral(velocidad, reseteo, apariencia, opback, opteclado, moneda);
                break;
        }

        // Odd rolls show moneda1 and even rolls moneda2.
        suerte = suerte();
        switch (suerte)
        {
            case 1:
                image.setImageResource(moneda1);
                break;
            case 2:
                image.setImageResource(moneda2);
                break;
            case 3:
                image.setImageResource(moneda1);
                break;
            case 4:
                image.setImageResource(moneda2);
                break;
            case 5:
                image.setImageResource(moneda1);
                break;
            case 6:
                image.setImageResource(moneda2);
                break;
        }
        // muestra la imagen en pantalla
        toast.setView(layout);
        toast.show();
    }

    /**
     * Turns a dp length into pixels (valor × densityDpi/160), splits it into division equal parts
     * and returns the lower (extremo 1) or upper (extremo 2) pixel edge of part posicion. Example
     * at 480 dpi: valor 300 and division 5 give parts of 180 px, so part 2 spans 180 to 360. A
     * result of 0, such as the lower edge of part 1 or an unknown extremo, becomes 1.
     */
    public float rangoDen(int posicion, int extremo, int division, float valor) {

        float resultado=0;

        // densidadXY is a float, so densityDpi/160 keeps its fraction: 1.5 at 240 dpi.
        resultado = valor*(densidadXY/160)/division;
        switch (extremo) {
            case 1:
                resultado = (posicion - 1) * resultado;
                break;
            case 2:
                resultado = posicion * resultado;
                break;
            default:
                resultado = 0;
                break;
        }
        if (resultado == 0) {
            resultado = 1;
        }

        return resultado;
    }

    /**
     * true shows the menu panel and hides minim2; false does the reverse. minimenu keeps the state
     * for operacionlp.
     */
    public void minimizarMenu(boolean min) {
        minimenu = min;
        if (minimenu) {
            lLMenu.setVisibility(View.VISIBLE);
            minim2.setVisibility(View.INVISIBLE);
        } else {
            lLMenu.setVisibility(View.INVISIBLE);
            minim2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Short toast with the given text.
     */
    public void mensaje(String texto) {
        Toast toast = Toast.makeText(this, texto, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Starts an animated life-point change for one player: puntos is the amount, operacion +1 or
     * -1 the direction and velocidad the speed. It sets regresivo, records the starting total in
     * numLpauxi1 and the amount in num_1, works out the signed step contador and posts that
     * player's runnable, which ends the change. Only one change runs at a time, because every
     * caller checks regresivo first; both runnables share these fields.
     */
    public void operacionlp(int jugador, int puntos, int operacion, int velocidad){
        // recalcu makes the next typed digit start a new number, since num_1 now holds the amount
        // being applied.
        recalcu=true;
        regresivo=true;
        num_1 = puntos;
        speedauxi = velocidad;

        switch (jugador){
            case 1:
                numLpauxi1 = lpnum_1;
                break;
            case 2:
                numLpauxi1 = lpnum_2;
                break;
        }

        // For any speed other than 5, the step is Contador.cantidad(num_1) times the speed; speed
        // 5 uses the whole amount as one step.
        contador = Contador.cantidad(num_1);


        // Example: at speed 5, subtracting 1000 gives contador -1000, so the total moves in one
        // tick. At other speeds the running sound starts here and stops when the runnable ends.
        if (speedauxi==5){
            contador=operacion*(num_1);
        }else{
            contador=speedauxi*contador*operacion;
            estilolpsound();
        }

        // A starting change closes the menu panel.
        if (minimenu) {
            minimizarMenu(false);
        }

        switch (jugador){
            case 1:
                // The first tick is queued 1 ms ahead on the main thread rather than run inline.
                handler_1.postDelayed(runnable_1, 1);
                break;
            case 2:
                handler_2.postDelayed(runnable_2, 1);
                break;
        }

    }

    private Runnable runnable_1 = new Runnable() {

        // Each tick adds contador to player 1's total, redraws it and clamps it at 0, at the
        // target numLpauxi1±num_1 in the direction of travel, and at 999999; any clamp clears
        // regresivo. It re-posts itself 1 ms ahead. The tick that finds regresivo cleared plays
        // the end or zero sample, clears the shared step state, redraws and stops the running
        // sound.
        @Override
        public void run() {
            if ((lpnum_1)>=0 && regresivo) {
                lpnum_1 += contador;

                if(modocalcu==2){
                    lpsolo1.setText(String.valueOf(lpnum_1));
                    calcuversus(lpnum_1,1);
                }

                // Reaching 0 ends the change with the total at 0, which selects the zero sample on
                // the next tick.
                if (lpnum_1 <= 0) {
                    lpnum_1 = 0;

                    if(modocalcu==2){
                        lpsolo1.setText(String.valueOf(lpnum_1));
                        calcuversus(lpnum_1,1);
                    }

                    regresivo = false;
                }
                // Overshoot clamp. Example: 8000 minus 300 with a step of -200. The first tick
                // gives 7800 and the second 7600, which is at or below 7700, so the total is set
                // to 7700 and the change ends.
                if ((lpnum_1) >= (numLpauxi1+num_1) && contador>0){
                    lpnum_1 = (numLpauxi1+num_1);

                    regresivo = false;
                }
                if ((lpnum_1) <= (numLpauxi1-num_1) && contador<0){
                    lpnum_1 = (numLpauxi1-num_1);

                    regresivo = false;
                }
                // Upper cap for additions.
                if ((lpnum_1) >=(999999)){
                    lpnum_1 = (999999);

                    regresivo = false;
                }
                // Re-posts even after a clamp, so the next tick can take the else branch and
                // finish.
                handler_1.postDelayed(this, 1);
            } else {
                // A total above 0 ends on the end sample; exactly 0 ends on the zero sample.
                if (lpnum_1 > 0) {
                    estilolpend();
                }
                if (lpnum_1 == 0) {
                    estilovidacero();
                }
                // Clearing contador and numLpauxi1 leaves the shared step state idle for the next
                // change; num_1 keeps the applied amount for the keypad face.
                numLpauxi1=0;
                contador=0;

                    if(modocalcu==2){
                        lpsolo1.setText(String.valueOf(lpnum_1));
                        calcuversus(lpnum_1,1);
                    }

                handler_1.removeCallbacks(runnable_1);
                estilostoplpsound();
            }
        }
    };

    private Runnable runnable_2 = new Runnable() {

        @Override
        public void run() {
            // Same ticking, clamping and ending as runnable_1, applied to player 2's total and
            // display, with the same shared contador, numLpauxi1 and num_1.
            if ((lpnum_2)>=0 && regresivo) {
                lpnum_2 += contador;

                if(modocalcu==2){
                    lpsolo2.setText(String.valueOf(lpnum_2));
                    calcuversus(lpnum_2,2);
                }

                if (lpnum_2 <= 0) {
                    lpnum_2 = 0;

                    if(modocalcu==2){
                        lpsolo2.setText(String.valueOf(lpnum_2));
                        calcuversus(lpnum_2,2);
                    }

                    regresivo = false;
                }
                if ((lpnum_2) >= (numLpauxi1+num_1) && contador>0){
                    lpnum_2 = (numLpauxi1+num_1);

                    regresivo = false;
                }
                if ((lpnum_2) <= (numLpauxi1-num_1) && contador<0){
                    lpnum_2 = (numLpauxi1-num_1);

                    regresivo = false;
                }
                if ((lpnum_2) >=(999999)){
                    lpnum_2 = (999999);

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
                numLpauxi1=0;
                contador=0;

                    if(modocalcu==2){
                        lpsolo2.setText(String.valueOf(lpnum_2));
                        calcuversus(lpnum_2,2);
                    }

                handler_2.removeCallbacks(runnable_2);
                estilostoplpsound();
            }
        }
    };

    /**
     * While the picker is closed, back runs the action in opback: 1 does nothing, 2 stops the
     * clock and restarts through the launch intent, 3 resets. The superclass method is never
     * called, so back never finishes this Activity by itself.
     */
    @Override
    public void onBackPressed() {
        if (!accion) {
            switch (opback) {
                case 1:

                    break;
                case 2:
                    Intent refreshIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(
                            getBaseContext().getPackageName() );
                    refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
                    if (cronometro) {
                        cronometro = false;
                        Timer.removeCallbacks(reloj);
                    }else{
                        cronometro = false;
                    }
                    startActivity(refreshIntent);
                    break;
                case 3:
                    reset();
                    break;
                // Any other value, such as the default 4 written by leermgeneral, becomes 1 in
                // memory only; the file is not rewritten here.
                default:
                    opback = 1;
                    break;
            }
        }
    }

    /**
     * Pixel version of rangoDen with no density conversion: splits valor pixels into division
     * parts and returns the lower or upper edge of part posicion, with 0 turned into 1. Example:
     * width 1080 with division 5 makes part 2 span 216 to 432; division 4 gives columns 270 px
     * wide.
     */
    public float rangoxy(int posicion, int extremo, int division, float valor) {

        float resultado=0;

        resultado = valor/division;
        switch (extremo) {
            case 1:
                resultado = (posicion - 1) * resultado;
                break;
            case 2:
                resultado = posicion * resultado;
                break;
            default:
                resultado = 0;
                break;
        }
        // The cell tests use a strict >, so a touch at 1 px or less on that axis falls in no first
        // cell.
        if (resultado == 0) {
            resultado = 1;
        }

        return resultado;
    }

    /**
     * Maps a list and slot pair to a background. 0, 0 gives the black colour placed under a
     * player's own image. Lists 1 and 2 give a drawable only for listed slots and 0 otherwise.
     * Lists 3 to 6 fall back to their first entry for any unlisted slot, and lists outside 0..6
     * give 0.
     */
    public int selectfondo(int generacion, int estilofondo){

        int bgnorepetir = 0;
        // bgduelist1 holds list 3's fallback drawable.
        int bgduelist1 = R.drawable.yumafondo;


        switch (generacion) {
            case 0:
                switch (estilofondo) {
                    case 0:
                        bgnorepetir=R.color.NEGRO;
                        break;
                }
                break;
            case 1:
                switch (estilofondo) {
                    case 1:
                        bgnorepetir = R.drawable.yuseifondo;
                        break;
                    case 2:
                        bgnorepetir = R.drawable.crowfondo;
                        break;
                    case 3:
                        bgnorepetir = R.drawable.jackfondo;
                        break;
                    case 4:
                        bgnorepetir = R.drawable.akizafondo;
                        break;
                    case 5:
                        bgnorepetir = R.drawable.rukafondo;
                        break;
                    case 6:
                        bgnorepetir = R.drawable.ruafondo;
                        break;
                    case 7:
                        bgnorepetir = R.drawable.rexgoodwinfondo;
                        break;
                    case 8:
                        bgnorepetir = R.drawable.rudgergoodwinfondo;
                        break;
                    case 9:
                        bgnorepetir = R.drawable.yeagerfondo;
                        break;
                    case 10:
                        bgnorepetir = R.drawable.bommerfondo;
                        break;
                    case 11:
                        bgnorepetir = R.drawable.carlyfondo;
                        break;
                    case 12:
                        bgnorepetir = R.drawable.kiryufondo;
                        break;
                    case 13:
                        bgnorepetir = R.drawable.mistyfondo;
                        break;
                    case 14:
                        bgnorepetir = R.drawable.demakfondo;
                        break;
                }
                break;
            case 2:
                switch (estilofondo) {
                    case 1:
                        bgnorepetir = R.drawable.yugiifondo;
                        break;
                    case 2:
                        bgnorepetir = R.drawable.yamifondo;
                        break;
                    case 3:
                        bgnorepetir = R.drawable.setofondo;
                        break;
                    case 4:
                        bgnorepetir = R.drawable.joeyifondo;
                        break;
                    case 5:
                        bgnorepetir = R.drawable.teafondo;
                        break;
                    case 6:
                        bgnorepetir = R.drawable.pegasusfondo;
                        break;
                    case 7:
                        bgnorepetir = R.drawable.tristanfondo;
                        break;
                    case 8:
                        bgnorepetir = R.drawable.bakurafondo;
                        break;
                    case 9:
                        bgnorepetir = R.drawable.maifondo;
                        break;
                    case 10:
                        bgnorepetir = R.drawable.makofondo;
                        break;
                    case 11:
                        bgnorepetir = R.drawable.rexfondo;
                        break;
                    case 12:
                        bgnorepetir = R.drawable.weevilfondo;
                        break;
                    case 13:
                        bgnorepetir = R.drawable.banditfondo;
                        break;
                    case 14:
                        bgnorepetir = R.drawable.marikfondo;
                        break;
                    case 15:
                        bgnorepetir = R.drawable.rebeccafondo;
                        break;
                    case 16:
                        bgnorepetir = R.drawable.dartzfondo;
                        break;
                }
                break;
            case 3:
                switch (estilofondo) {
                    default:
                        bgnorepetir = bgduelist1;
                        break;
                    case 2:
                        bgnorepetir = R.drawable.kitefondo;
                        break;
                    case 3:
                        bgnorepetir = R.drawable.reginaldfondo;
                        break;
                    case 4:
                        bgnorepetir = R.drawable.kotorifondo;
                        break;
                    case 5:
                        bgnorepetir = R.drawable.annafondo;
                        break;
                }
                break;
            case 4:
                switch (estilofondo) {
                    default:
                        bgnorepetir = R.drawable.jadenfondo;
                        break;
                    case 2:
                        bgnorepetir = R.drawable.zanefondo;
                        break;
                    case 3:
                        bgnorepetir = R.drawable.chazzfondo;
                        break;
                    case 4:
                        bgnorepetir = R.drawable.alexisfondo;
                        break;
                    case 5:
                        bgnorepetir = R.drawable.syrusfondo;
                        break;
                }
                break;
            case 5:
                switch (estilofondo) {
                    default:
                        bgnorepetir = R.drawable.yuyafondo;
                        break;
                    case 2:
                        bgnorepetir = R.drawable.shunfondo;
                        break;
                    case 3:
                        bgnorepetir = R.drawable.reijifondo;
                        break;
                    case 4:
                        bgnorepetir = R.drawable.noborufondo;
                        break;
                    case 5:
                        bgnorepetir = R.drawable.yuzufondo;
                        break;
                    case 6:
                        bgnorepetir = R.drawable.serenafondo;
                        break;
                    case 7:
                        bgnorepetir = R.drawable.sorafondo;
                        break;
                    case 8:
                        bgnorepetir = R.drawable.rurifondo;
                        break;
                    case 9:
                        bgnorepetir = R.drawable.zarcfondo;
                        break;
                }
                break;
            case 6:
                switch (estilofondo) {
                    default:
                        bgnorepetir = R.drawable.yusakufondo;
                        break;
                    case 2:
                        bgnorepetir = R.drawable.aoifondo;
                        break;
                    case 3:
                        bgnorepetir = R.drawable.revolverfondo;
                        break;
                    case 4:
                        bgnorepetir = R.drawable.emmafondo;
                        break;
                    case 5:
                        bgnorepetir = R.drawable.takerufondo;
                        break;
                }
                break;
        }

        // A 0 here makes setBackgroundResource in memoriafondo clear the panel background.
        return (bgnorepetir);
    }
}
