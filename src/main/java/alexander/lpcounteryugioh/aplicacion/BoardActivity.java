/*
 * Runs a full-screen, landscape life-point counter for one player. A numeric keypad, a board of
 * fixed steps and a small calculator all end in operacionlp, which animates lpnum_2 toward its
 * target through runnable_2 on a Handler. Most controls are single images: onTouch maps the
 * recorded touch-down point onto a grid of cells, using bounds from rangoDen (sizes in dp scaled
 * by screen density) or rangoxy (equal shares of a pixel span). Settings, the two names and a
 * picked background picture are kept in private text and PNG files, loaded in onCreate through
 * leermgeneral, leermemoria and leermemorianombre, which call one another in that order. State is
 * held in many fields shared by all methods, and the regresivo flag blocks onClick and tap
 * handling in onTouch while an animation runs.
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

public class BoardActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * View references are static fields, so they belong to the class rather than to one screen.
     * Each new instance overwrites them with its own views in onCreate.
     */
    public static LinearLayout lLcalcu;
    public static ImageButton calcu,rLayoutTablero, rLayoutMenu,minim2;
    public static Button tecladonum,calcuuser,freebutton;
    public static RelativeLayout rLayout2_1, rLayoutBuscar,rLayoutCalculadora,rLayoutLp,rLayoutLp1,lLMenu,rLTimer,lLayoutScroll,historial,banerpubli;
    public static AutoCompleteTextView autoCompleteDuelist1;
    public static TextView tv, timerView, calcuview,texto_sonido,texto_numero,duelhisto1,duelhisto2,lifehisto1,lifehisto2;
    public static Button buscar, mostrarhistorial, limpiarhistorial;
    /**
     * Shared numeric state. lpnum_2 is the life total shown in tv and animated. num_1 is the entry
     * typed on the keypad or calculator, or the amount of the running change. punt and numauxi
     * hold the calculator's running value and last result. velocidad, reseteo, apariencia, opback,
     * opteclado and moneda mirror mgeneral.txt. estilocifra, estilofondo1/2, estilocapa,
     * estilosonido and generacion1/2 mirror the settings file named by nombrememo.
     */
    public static int winer, matchs = 1,mh = 1,mhv = 1,giro, lpnum_1 = 8000, lpnum_2 = 8000, segundos, minutos, gu1,gu2, apariencia, estilofondo1, estilofondo2, estilocapa, estilosonido, estilocifra, generacion1, generacion2, opback, opteclado, optablero, buscarint, lista
            ,fondos,reseteo,moneda,suerte,punt, num_1,numauxi,velocidad,contador,  lpauxi1, lpauxi2,modocalcu = 1,selecttablero=2,numLpauxi1,speedauxi;
    /**
     * regresivo is true while runnable_2 animates a change. recalcu makes the next digit key start
     * a fresh entry. opmas, opmenos, opmulti and opdivi mark the calculator's pending operator,
     * and opresult marks that '=' was the last key. cronometro says whether the clock ticks.
     */
    public static boolean cronometro, accion,opresult,regresivo,recalcu, opmas,opmenos,opmulti,opdivi;
    /**
     * Screen width, height and densityDpi come from the display metrics. firstTouchX and
     * firstTouchY store the ACTION_DOWN point, which onTouch tests against the grids on ACTION_UP.
     */
    public float firstTouchAncho,firstTouchAlto,firstTouchX, firstTouchY,densidadXY,firstTouchAuxi;
    /**
     * minback is 0 while the background picker is open and 1 after it or a panel switch. modific
     * set to 1 means the settings file must be rewritten at the end of the current click or touch.
     */
    public  int minback=1,modific=0;
    /**
     * Request code given to startActivityForResult in busquedafondo; onActivityResult acts only on
     * results that carry it.
     */
    private final int SELECT_BACKGROUND = 1;
    /**
     * minimenu mirrors whether lLMenu is visible; operacionlp reads it to close the menu when a
     * change starts.
     */
    public boolean miniteclado,minimenu;
    /**
     * Each SoundPool holds one sample and plays one stream at a time. Every one of the seven sound
     * styles has four pools: life-on, end of change, during change and life at zero.
     */
    SoundPool lanzadados,lanzamonedas,lifeon,lpend,lpsound,vidacero,lifeon5ds, lpend5ds, lpsound5ds, vidacero5ds, lifeonzexal, lpendzexal, lpsoundzexal, vidacerozexal, lifeongx, lpendgx, lpsoundgx, vidacerogx, lifeonarcv, lpendarcv, lpsoundarcv, vidaceroarcv, lifeonvrains, lpendvrains, lpsoundvrains, vidacerovrains, lifeondsd, lpenddsd, lpsounddsd, vidacerodsd,beepmas,beepmen;
    /**
     * Sample ids returned by load, one per pool above, passed back to play on that same pool.
     */
    int lanzadadoint=0,lanzamonedaint=0,lifeonint=0,lpendint=0,lpsoundint=0,vidaceroint=0,lifeon5dsint=0, lpend5dsint=0, lpsound5dsint=0, vidacero5dsint=0, lifeonzexalint=0, lpendzexalint=0, lpsoundzexalint=0, vidacerozexalint=0, lifeongxint=0, lpendgxint=0, lpsoundgxint=0, vidacerogxint=0, lifeonarcvint=0, lpendarcvint=0, lpsoundarcvint=0, vidaceroarcvint=0, lifeonvrainsint=0, lpendvrainsint=0, lpsoundvrainsint=0,vidacerovrainsint=0, lifeondsdint=0 , lpenddsdint=0, lpsounddsdint=0, vidacerodsdint=0, beepmasint=0, beepmenint=0;
    /**
     * PNG bytes of the last picture taken from the gallery; guardarimagen writes exactly these
     * bytes to a file.
     */
    public static byte[] byteArray;
    /**
     * Tracks tv's colour: 1 while white, 2 while red. calcuversus tests it so the text colour is
     * set only when the colour actually changes.
     */
    public static int color=1;
    /**
     * nombrememo names the settings file, and the names file is "name" followed by it. grabarname1
     * and grabarname2 are the duelist names, and cadena is the calculator's expression text shown
     * above the entry.
     */
    public static String nombrememo="board.txt",grabarname1="Duelist 1",grabarname2="Duelist 2",cadena,historiales1="8000",historiales2="8000";

    //    generamos el random para los resultados de suerte
    Random r = new Random();
    /**
     * Posts the clock runnable reloj once a second. Built with no Looper argument, it runs its
     * tasks on the thread that created the activity.
     */
    private Handler Timer = new Handler();
    /**
     * Posts runnable_2, the life-point animation, every millisecond while a change runs.
     */
    private Handler handler_2 = new Handler();

    /**
     * Nothing here sets this to true. While it is false, onCreate and reset show the ad banner,
     * and the free button only hides the banner until the next reset.
     */
    boolean free=false;

    /**
     * Builds the screen in a set order: window features and flags first, then the layout, view
     * lookups and listeners, sound loading, then saved settings and their effects on the views.
     * The last steps set the stopped clock, the life display and a cleared keypad entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; the platform throws if the content
        // already exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Orientation is fixed to landscape, so the width measured below is the long side used by
        // the rangoxy grids.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_board);

//        anuncio
        banerpubli = (RelativeLayout) findViewById(R.id.banerpubli);
        freebutton = (Button) findViewById(R.id.freebutton);
        freebutton.setOnClickListener(this);

        // free is false at this point, so the banner starts visible.
        if (free){
            banerpubli.setVisibility(View.INVISIBLE);
        }else{
            banerpubli.setVisibility(View.VISIBLE);
        }

//        anuncio
        AdView mAdView1 = (AdView) findViewById(R.id.adView1);
        // Each of the three banner views gets its own request and loads it right away;
        // setRequestAgent only tags the request.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        mAdView1.loadAd(adRequest);

        AdView mAdView2 = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        mAdView2.loadAd(adRequest2);

        AdView mAdView3 = (AdView) findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        mAdView3.loadAd(adRequest3);

//        Inicializamos la calculadora
        rLayoutCalculadora = (RelativeLayout) findViewById(R.id.rLayoutCalculadora);
        rLayoutCalculadora.setOnClickListener(this);
        lLcalcu = (LinearLayout) findViewById(R.id.lLcalcu);
        calcu = (ImageButton) findViewById(R.id.calcu);
        // These views take touch listeners, not click listeners, because one image holds many
        // buttons and onTouch needs the touch coordinates to tell them apart.
        calcu.setOnTouchListener(this);
        calcuuser= (Button) findViewById(R.id.calcuuser);
        calcuuser.setOnTouchListener(this);
        calcuview = (TextView) findViewById(R.id.calcuview);

        rLayoutTablero= (ImageButton) findViewById(R.id.rLayoutTablero);
        rLayoutTablero.setOnTouchListener(this);

//        Inicializamos el teclado
        tv = (TextView) findViewById(R.id.lpsolo);
        tv.setOnTouchListener(this);
        autoCompleteDuelist1 = (AutoCompleteTextView) findViewById(R.id.autoCompleteDuelist1);
        rLayout2_1 = (RelativeLayout) findViewById(R.id.rLayout2_1);
        rLayoutLp= (RelativeLayout) findViewById(R.id.rLayoutLp) ;
        autoCompleteDuelist1.setOnClickListener(this);
        rLayout2_1.setOnTouchListener(this);

//            inicializando sonido de lanza dado
        lanzadados = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        // Each pool is built for one stream on the music stream. load works in the background, so
        // a play call made before loading ends can be silent, as may happen with estilolifeon at
        // the end of onCreate.
        lanzadadoint = lanzadados.load(this,R.raw.lanzadado,1);

//            inicializando sonido de lanza moneda
        lanzamonedas = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lanzamonedaint = lanzamonedas.load(this,R.raw.lanzamoneda,1);

//            inicializando sonido al iniciar los lp
        lifeon = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lifeonint = lifeon.load(this,R.raw.lifeon,1);

//            inicializando sonido al terminar el cambio de lp
        lpend = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpendint = lpend.load(this,R.raw.lpend,1);

//            inicializando sonido mientras cambian los lp
        lpsound = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpsoundint = lpsound.load(this,R.raw.lpsound,1);

//            inicializando sonido de vida en cero
        vidacero = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        vidaceroint = vidacero.load(this,R.raw.vidacero,1);

//            inicializando sonido al iniciar los lp 5D'S
        lifeon5ds = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lifeon5dsint = lifeon5ds.load(this,R.raw.lifeon5ds,1);

//            inicializando sonido al terminar el cambio de lp 5D'S
        lpend5ds = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpend5dsint = lpend5ds.load(this,R.raw.lpend5ds,1);

//            inicializando sonido mientras cambian los lp 5D'S
        lpsound5ds = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpsound5dsint = lpsound5ds.load(this,R.raw.lpsound5ds,1);

//            inicializando sonido de vida en cero 5D'S
        vidacero5ds = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        vidacero5dsint = vidacero5ds.load(this,R.raw.vidacero5ds,1);

//            inicializando sonido al iniciar los lp ZEXAL
        lifeonzexal = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lifeonzexalint = lifeonzexal.load(this,R.raw.lifeonzexal,1);

//            inicializando sonido al terminar el cambio de lp ZEXAL
        lpendzexal= new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpendzexalint = lpendzexal.load(this,R.raw.lpendzexal,1);

//            inicializando sonido mientras cambian los lp ZEXAL
        lpsoundzexal = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpsoundzexalint = lpsoundzexal.load(this,R.raw.lpsoundzexal,1);

//            inicializando sonido de vida en cero ZEXAL
        vidacerozexal = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        vidacerozexalint = vidacerozexal.load(this,R.raw.vidacerozexal,1);
//            inicializando sonido al iniciar los lp GX
        lifeongx = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lifeongxint = lifeongx.load(this,R.raw.lifeongx,1);

//            inicializando sonido al terminar el cambio de lp GX
        lpendgx= new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpendgxint = lpendgx.load(this,R.raw.lpendgx,1);

//            inicializando sonido mientras cambian los lp GX
        lpsoundgx = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpsoundgxint = lpsoundgx.load(this,R.raw.lpsoundgx,1);

//            inicializando sonido de vida en cero GX
        vidacerogx = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        vidacerogxint = vidacerogx.load(this,R.raw.vidacerogx,1);

//            inicializando sonido al iniciar los lp ARC-V
        lifeonarcv = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lifeonarcvint = lifeonarcv.load(this,R.raw.lifeonarcv,1);

//            inicializando sonido al terminar el cambio de lp ARC-V
        lpendarcv= new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpendarcvint = lpendarcv.load(this,R.raw.lpendarcv,1);

//            inicializando sonido mientras cambian los lp ARC-V
        lpsoundarcv = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpsoundarcvint = lpsoundarcv.load(this,R.raw.lpsoundarcv,1);

//            inicializando sonido de vida en cero ARC-V
        vidaceroarcv = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        vidaceroarcvint = vidaceroarcv.load(this,R.raw.vidaceroarcv,1);

//            inicializando sonido al iniciar los lp VRAINS
        lifeonvrains = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lifeonvrainsint = lifeonvrains.load(this,R.raw.lifeonvrains,1);

//            inicializando sonido al terminar el cambio de lp VRAINS
        lpendvrains= new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpendvrainsint = lpendvrains.load(this,R.raw.lpendvrains,1);

//            inicializando sonido mientras cambian los lp VRAINS
        lpsoundvrains = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpsoundvrainsint = lpsoundvrains.load(this,R.raw.lpsoundvrains,1);

//            inicializando sonido de vida en cero VRAINS
        vidacerovrains = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        vidacerovrainsint = vidacerovrains.load(this,R.raw.vidacerovrains,1);

//            inicializando sonido al iniciar los lp DSD
        lifeondsd = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lifeondsdint = lifeondsd.load(this,R.raw.lifeondsd,1);

//            inicializando sonido al terminar el cambio de lp DSD
        lpenddsd= new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpenddsdint = lpenddsd.load(this,R.raw.lpenddsd,1);

//            inicializando sonido mientras cambian los lp DSD
        lpsounddsd = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        lpsounddsdint = lpsounddsd.load(this,R.raw.lpsounddsd,1);

//            inicializando sonido de vida en cero DSD
        vidacerodsd = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        vidacerodsdint = vidacerodsd.load(this,R.raw.vidacerodsd,1);

//            inicializando sonidos de los botones
        beepmas = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        beepmasint = beepmas.load(this,R.raw.beepmas,1);
        beepmen = new SoundPool(1, AudioManager.STREAM_MUSIC,1);
        beepmenint = beepmen.load(this,R.raw.beepmen,1);

        //        Inicializando el menu y sus funciones
        rLayoutMenu= (ImageButton) findViewById(R.id.rLayoutMenu) ;
        // Like calcu and tecladonum, the menu image is one view whose cells are found by position
        // in onTouch.
        rLayoutMenu.setOnTouchListener(this);
        lLMenu = (RelativeLayout) findViewById(R.id.lLMenu) ;
        texto_sonido= (TextView) findViewById(R.id.texto_sonido) ;
        texto_numero= (TextView) findViewById(R.id.texto_numero) ;
        minim2 = (ImageButton) findViewById(R.id.minim2_2) ;
        // minim2 is the small button shown while the menu is hidden; clicking it calls
        // minimizarMenu(true).
        minim2.setOnClickListener(this);

//        Inicializando buscador de fondos del jugador
        rLayoutBuscar = (RelativeLayout) findViewById(R.id.rLayoutBuscar);
        rLayoutBuscar.setOnClickListener(this);

        lLayoutScroll = (RelativeLayout) findViewById(R.id.lLayoutScroll);

        rLayoutLp1 = (RelativeLayout) findViewById(R.id.rLayoutLp1);
        rLayoutLp = (RelativeLayout) findViewById(R.id.rLayoutLp) ;


        buscar = (Button) findViewById(R.id.buscar);
        buscar.setOnTouchListener(this);

        tecladonum = (Button) findViewById(R.id.tecladonum);
        tecladonum.setOnTouchListener(this);

        // The app starts in keypad mode: optablero 0 is the keypad, 1 the board and 2 the
        // calculator. The search panel, board and calculator start hidden.
        rLayoutBuscar.setVisibility(View.INVISIBLE);
        rLayoutTablero.setVisibility(View.INVISIBLE);
        rLayoutCalculadora.setVisibility(View.INVISIBLE);
        optablero =0;


        // Density and pixel size feed every touch grid; rangoDen scales by densidadXY and rangoxy
        // divides firstTouchAncho or firstTouchAlto.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        firstTouchAncho = metrics.widthPixels;
        firstTouchAlto = metrics.heightPixels;
        densidadXY = metrics.densityDpi;

        leerdimensiones();

        // One call loads all saved state: leermgeneral reads mgeneral.txt, then calls leermemoria,
        // which reads the settings file and calls leermemorianombre for the names. The fields they
        // fill are used by the next lines, so this call must stay before them.
        leermgeneral();

        // Applies the saved skin; it also shows a toast with the skin's name.
        apariencia(apariencia);

        // Restores player 1's saved background. Generation 0 with background 0 means a custom
        // picture, which memoriafondo reloads from imagen4.png.
        memoriafondo(1,generacion1,estilofondo1);

        // The picker always opens on page 1, whatever generation was saved.
        MostrarListas(1);

        // The saved name replaces the character name that memoriafondo just put in the box.
        autoCompleteDuelist1.setText(grabarname1);

        // Zero and values above 5 become speed 1. Speed 5 is the one-jump path in operacionlp.
        if (velocidad ==0){
            velocidad = 1;
        }else if(velocidad >5){
            velocidad =1;
        }

        timerView = (TextView) findViewById(R.id.timerView);
        rLTimer = (RelativeLayout) findViewById(R.id.rLTimer);
        rLTimer.setOnClickListener(this);

        // Shows 00:00 with the clock stopped; a click on rLTimer starts it.
        escribirReloj();
        cronometro = false;

        // modocalcu 2 lets runnable_2 and the calculator write life points into tv.
        modocalcu =2;
        tv.setText(String.valueOf(lpnum_2));
        // Sets the starting colour of tv: red below 1000, white above.
        calcuversus(lpnum_2,1);

        // estilosonido was filled by leermemoria, so this plays that style's life-on sound.
        estilolifeon();
        tecladonum.setText("0");
        // Clears the keypad and calculator state so the first key press starts from an empty
        // entry.
        cadena = "";
        punt=0;
        num_1 =0;
        numauxi=0;
        modific =0;
        opmas = false;
        opmenos = false;
        opmulti = false;
        opdivi = false;
        opresult = false;

        // Ends with the menu hidden and only minim2 visible.
        minimizarMenu(false);


    }

    /**
     * Applies skin 1, 2 or 3 to the calculator, menu, keypad and board images and toasts its name.
     * Any other value uses the skin 1 images without a toast. Each board image set here is the one
     * fondotablero(2) gives for the same skin, which matches selecttablero's starting value 2.
     */
    public void apariencia (int apariencia){

        switch (apariencia){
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
     * Sets the board image for variant fondo within the current skin. Variant 2 goes with
     * selecttablero 2, where board steps subtract, and variant 1 with adding. An unknown skin uses
     * skin 1's images, and a fondo other than 1 or 2 leaves the image as it is.
     */
    public void fondotablero (int fondo){

        switch (fondo){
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
                break;
        }
    }

    //    guarda en que sonido queda
    public void estilosonido(int estilosonido, boolean leer){
        // Keeps the style in 1..7 so the menu arrows wrap: 0 or below becomes 7 before the switch,
        // and above 7 hits default and becomes 1. Example: style 1 with the left arrow gives 0,
        // which becomes 7. Above 7 the default case resets it to 1. After the label is set, the
        // style's end-of-change sound plays as a preview.
        this.estilosonido = estilosonido;
        String elsonido="Sound clasic";

        if (this.estilosonido<=0)
            this.estilosonido =7;

        switch (this.estilosonido){
            case 1:
                elsonido = "Sound clasic";
                break;
            case 2:
                elsonido = "Sound GX";
                break;
            case 3:
                elsonido = "Sound 5D's";
                break;
            case 4:
                elsonido = "Sound ZEXAL";
                break;
            case 5:
                elsonido = "Sound Arc-V";
                break;
            case 6:
                elsonido = "Sound VRAINS";
                break;
            case 7:
                elsonido = "Sound DSD";
                break;
            default:
                this.estilosonido = 1;
                elsonido = "Sound clasic";
                break;
        }

        texto_sonido.setText(elsonido);
        estilolpend();
    }

//    reproduce el sonido al terminar el cambio de lp
    public void estilolpend() {
        // Plays the end-of-change sample of the current style once, at full volume on both sides,
        // priority 1, no loop and normal rate. A style outside 1..7 plays nothing.
        switch (estilosonido){
            case 1:
                lpend.play(lpendint,1,1,1,0,1);
                break;
            case 2:
                lpendgx.play(lpendgxint,1,1,1,0,1);
                break;
            case 3:
                lpend5ds.play(lpend5dsint,1,1,1,0,1);
                break;
            case 4:
                lpendzexal.play(lpendzexalint,1,1,1,0,1);
                break;
            case 5:
                lpendarcv.play(lpendarcvint,1,1,1,0,1);
                break;
            case 6:
                lpendvrains.play(lpendvrainsint,1,1,1,0,1);
                break;
            case 7:
                lpenddsd.play(lpenddsdint,1,1,1,0,1);
                break;
        }
    }

//    reproduce el sonido al iniciar los lp
    public void estilolifeon() {
        // Plays the current style's life-on sound, at the same settings as estilolpend; styles
        // outside 1..7 are silent.
        switch (estilosonido){
            case 1:
                lifeon.play(lifeonint,1,1,1,0,1);
                break;
            case 2:
                lifeongx.play(lifeongxint,1,1,1,0,1);
                break;
            case 3:
                lifeon5ds.play(lifeon5dsint,1,1,1,0,1);
                break;
            case 4:
                lifeonzexal.play(lifeonzexalint,1,1,1,0,1);
                break;
            case 5:
                lifeonarcv.play(lifeonarcvint,1,1,1,0,1);
                break;
            case 6:
                lifeonvrains.play(lifeonvrainsint,1,1,1,0,1);
                break;
            case 7:
                lifeondsd.play(lifeondsdint,1,1,1,0,1);
                break;
        }
    }

    /**
     * Plays the current style's during-change sound. operacionlp calls it for every speed except
     * 5.
     */
    public void estilolpsound() {
        switch (estilosonido){
            case 1:
                lpsound.play(lpsoundint,1,1,1,0,1);
                break;
            case 2:
                lpsoundgx.play(lpsoundgxint,1,1,1,0,1);
                break;
            case 3:
                lpsound5ds.play(lpsound5dsint,1,1,1,0,1);
                break;
            case 4:
                lpsoundzexal.play(lpsoundzexalint,1,1,1,0,1);
                break;
            case 5:
                lpsoundarcv.play(lpsoundarcvint,1,1,1,0,1);
                break;
            case 6:
                lpsoundvrains.play(lpsoundvrainsint,1,1,1,0,1);
                break;
            case 7:
                lpsounddsd.play(lpsounddsdint,1,1,1,0,1);
                break;

        }
    }

    /**
     * For the current style, plays the during-change sample and at once stops the stream id that
     * this same play call returned. runnable_2 calls it when an animation finishes.
     */
    public void estilostoplpsound() {
        switch (estilosonido){
            case 1:
                int playlpsound = lpsound.play(lpsoundint,1,1,1,0,1);
                lpsound.stop(playlpsound);
                break;
            case 2:
                int playlpsoundgx = lpsoundgx.play(lpsoundgxint,1,1,1,0,1);
                lpsoundgx.stop(playlpsoundgx);
                break;
            case 3:
                int playlpsound5ds = lpsound5ds.play(lpsound5dsint,1,1,1,0,1);
                lpsound5ds.stop(playlpsound5ds);
                break;
            case 4:
                int playlpsoundzexal = lpsoundzexal.play(lpsoundzexalint,1,1,1,0,1);
                lpsoundzexal.stop(playlpsoundzexal);
                break;
            case 5:
                int playlpsoundarcv = lpsoundarcv.play(lpsoundarcvint,1,1,1,0,1);
                lpsoundarcv.stop(playlpsoundarcv);
                break;
            case 6:
                int playlpsoundvrains = lpsoundvrains.play(lpsoundvrainsint,1,1,1,0,1);
                lpsoundvrains.stop(playlpsoundvrains);
                break;
            case 7:
                int playlpsounddsd = lpsounddsd.play(lpsounddsdint,1,1,1,0,1);
                lpsounddsd.stop(playlpsounddsd);
                break;

        }
    }

    /**
     * Plays the current style's sound for life points reaching zero; runnable_2 calls it when
     * lpnum_2 ends at 0.
     */
    public void estilovidacero() {
        switch (estilosonido){
            case 1:
                vidacero.play(vidaceroint,1,1,1,0,1);
                break;
            case 2:
                vidacerogx.play(vidacerogxint,1,1,1,0,1);
                break;
            case 3:
                vidacero5ds.play(vidacero5dsint,1,1,1,0,1);
                break;
            case 4:
                vidacerozexal.play(vidacerozexalint,1,1,1,0,1);
                break;
            case 5:
                vidaceroarcv.play(vidaceroarcvint,1,1,1,0,1);
                break;
            case 6:
                vidacerovrains.play(vidacerovrainsint,1,1,1,0,1);
                break;
            case 7:
                vidacerodsd.play(vidacerodsdint,1,1,1,0,1);
                break;

        }
    }

    /**
     * Plays only the end-of-change sound of the current style; tableromen below does the same.
     */
    public void tableromas() {

        estilolpend();

    }

    public void tableromen() {

        estilolpend();

    }

//    generamos los resultados de suerte
    public int suerte(){
        // nextInt(6) gives 0..5, so the result is 1..6 with equal chances. The call then blocks
        // the calling thread for 750 ms; an interrupt is caught and the value is still returned.
        int lanzar= r.nextInt(6)+1;
        try {
            Thread.sleep(750);
        } catch (Exception e) {
        }


        return lanzar;
    }

    //programa para versus

    public void calcuversus (int lpnum,int seemanual){

        // Only seemanual 1 does anything. Below 1000 the text turns red and above 1000 it turns
        // white; exactly 1000 keeps the current colour. Example: 8000 down to 900 turns red, a
        // rise to 1000 stays red, and 1001 turns white again.
        if (seemanual==1){

            if (lpnum<1000){
                if(color ==1){
                    BoardActivity.tv.setTextColor(getResources().getColor(R.color.ROJO));
                    color =2;
                }

            }
            if (lpnum>1000){
                if(color ==2){
                    BoardActivity.tv.setTextColor(getResources().getColor(R.color.BLANCO));
                    color =1;
                }

            }

        }
    }

    // programa de busqueda de fondos

    public void busquedafondo(int fondos){
        // Stores which picker asked (onActivityResult acts only on 3) and opens the system picker
        // for any image type. The picture comes back later in onActivityResult under
        // SELECT_BACKGROUND.
        this.fondos = fondos;
        Intent galeriaIntent = new Intent(Intent.ACTION_PICK);
        galeriaIntent.setType("image/*");
        startActivityForResult(galeriaIntent, SELECT_BACKGROUND);
    }

    //programa que redimenciona las imagenes
    public Bitmap redimensionarImagenMaximo(Bitmap mBitmap, float newWidth, float newHeigth){
        //Redimensionamos
        int width = mBitmap.getWidth();
        // Width and height are scaled by separate factors, so the result is always exactly
        // newWidth by newHeigth and the aspect ratio can change. Example: a 1364 by 1088 picture
        // gets factors 0.5 and 0.5 and becomes 682 by 544.
        int height = mBitmap.getHeight();
        //Creamos la matris para la manipulacion
        Matrix matrix = new Matrix();
        //Resize the bitmap
        matrix.postScale(newWidth/width,newHeigth/height);
        //Recreate the new bitmap

        Bitmap resizebitmap = Bitmap.createBitmap(mBitmap, 0,0, width, height, matrix, false  );

        return resizebitmap;
    }

    //programa para cargar imageb
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles the gallery result. It decodes the chosen picture, scales it to 682 by 544 px
        // and keeps its PNG bytes. For picker 3 it saves the bytes as imagen4.png and shows the
        // picture behind player 1, then returns to the active panel. Cancelled results and other
        // request codes do nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_BACKGROUND){
            if(resultCode == RESULT_OK) {
                try {

                    final Uri imageUri = data.getData();
                    // Read errors on the chosen content land in the IOException catch below, which
                    // only prints the trace.
                    final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                    final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    // Content that is not an image decodes to null and is not taken.
                    if (selectedImage == null) return;
                    Bitmap redimencionado = redimensionarImagenMaximo(selectedImage,682,544);
                    BitmapDrawable dibuja = new BitmapDrawable(getResources(),redimencionado);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect; the bytes end in
                    // byteArray for guardarimagen.
                    redimencionado.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byteArray = stream.toByteArray();
                    // Only picker 3 is handled; for other values the picture is decoded and
                    // encoded but not used.
                    switch (fondos) {
                            case 3:
                                guardarimagen(4);
                                // Generation 0 with background 0 is the code that memoriafondo and
                                // selectfondo read as a custom picture. On the next start it
                                // reloads imagen4.png.
                                estilofondo1=0;
                                generacion1=0;
                                // The settings file is not written here; the flag is saved at the
                                // next onClick or at the end of a menu or picker touch.
                                modific =1;
                                rLayout2_1.setBackground(dibuja);
                                autoCompleteDuelist1.setText("DUELIST");
                                rLayoutBuscar.setVisibility(View.INVISIBLE);
                                minback =1;
                                accion = false;

                                // Shows again the panel of the current mode: 0 the keypad, 1 the
                                // board, 2 the calculator with its header refreshed.
                                switch (optablero){
                                    case 0:
                                        tecladonum.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        rLayoutTablero.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+ String.valueOf(lpnum_2)+"\t ");
                                        calcuview.setText(cadena);
                                        rLayoutCalculadora.setVisibility(View.VISIBLE);
                                        break;


                                }
                                // The life-on sound marks the return from the picker, as the close
                                // cell in onTouch also does.
                                estilolifeon();
                                break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }


            }

        }
    }

    // programa para guardar en el celular (global tecladio)

    public void guardarmemoria(int lacifradevida,int elfondo1,int elfondo2, int lacapa, int elsonido, int lageneracion1, int lageneracion2){
        // Writes seven integers, one per line, in the order leermemoria reads them. MODE_PRIVATE
        // replaces the whole file. Errors are only printed, so a failed write leaves the old file.
        String filename = nombrememo ;
        String fileContents =String.valueOf(lacifradevida)+"\n"
                + String.valueOf(elfondo1) +"\n"
                + String.valueOf(elfondo2) +"\n"
                + String.valueOf(lacapa)+"\n"
                + String.valueOf(elsonido)+"\n"
                + String.valueOf(lageneracion1)+"\n"
                + String.valueOf(lageneracion2);

        try{
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(filename, Context.MODE_PRIVATE));
            outputStreamWriter.write(fileContents);
            outputStreamWriter.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // programa para leer en el celular (global tecladio)

    public void leermemoria() {
        // Reads the seven settings lines in the same order guardarmemoria writes them. Whatever
        // happens, it then goes on to read the names file.
        String filename = nombrememo;

        try {
            BufferedReader ficheroEntrada = new BufferedReader(new InputStreamReader(openFileInput(filename)));
            String linea1 = ficheroEntrada.readLine();
            String linea2 = ficheroEntrada.readLine();
            String linea3 = ficheroEntrada.readLine();
            String linea4 = ficheroEntrada.readLine();
            String linea5 = ficheroEntrada.readLine();
            String linea6 = ficheroEntrada.readLine();
            String linea7 = ficheroEntrada.readLine();

            // Any missing or non-numeric line throws and sends control to the catch. That writes
            // all-1 defaults and sets the fields to them for this run.
            estilocifra = Integer.parseInt(linea1);
            estilofondo1 = Integer.parseInt(linea2);
            estilofondo2 = Integer.parseInt(linea3);
            estilocapa = Integer.parseInt(linea4);
            estilosonido = Integer.parseInt(linea5);
            generacion1 = Integer.parseInt(linea6);
            generacion2 = Integer.parseInt(linea7);
            ficheroEntrada.close();
        } catch (Exception e) {
            e.printStackTrace();
            estilocifra = estilofondo1 = estilofondo2 = estilocapa = estilosonido = generacion1 = generacion2 = 1;
            guardarmemoria(1,1,1,1,1,1,1);
        }

        // Runs after both success and failure, so the names are loaded on every start.
        leermemorianombre();
    }

    // programa para guardar en el celular (global general)

    public void guardarmgeneral(int laspeed, int lareset,int laapariencia, int elback, int elteclado, int lamoneda){
        // Writes speed, reset value, skin, back-button option, keypad option and coin style, one
        // per line, replacing mgeneral.txt. leermgeneral reads them in the same order.
        String filename = "mgeneral.txt" ;
        String fileContents =String.valueOf(laspeed)+"\n"
                + String.valueOf(lareset) +"\n"
                + String.valueOf(laapariencia) +"\n"
                + String.valueOf(elback)+"\n"
                + String.valueOf(elteclado)+"\n"
                + String.valueOf(lamoneda);

        try{
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(filename, Context.MODE_PRIVATE));
            outputStreamWriter.write(fileContents);
            outputStreamWriter.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // programa para leer en el celular (global general)

    public void leermgeneral() {
        // Reads mgeneral.txt in the order guardarmgeneral writes it. A missing file or bad line
        // restores and saves the defaults.
        String filename = "mgeneral.txt";

        try {
            BufferedReader ficheroEntrada = new BufferedReader(new InputStreamReader(openFileInput(filename)));
            String linea1 = ficheroEntrada.readLine();
            String linea2 = ficheroEntrada.readLine();
            String linea3 = ficheroEntrada.readLine();
            String linea4 = ficheroEntrada.readLine();
            String linea5 = ficheroEntrada.readLine();
            String linea6 = ficheroEntrada.readLine();

            // Any missing or non-numeric line makes parseInt throw, so control jumps to the catch;
            // fields already set in this block stay set until the catch overwrites them.
            velocidad = Integer.parseInt(linea1);
            reseteo = Integer.parseInt(linea2);
            apariencia = Integer.parseInt(linea3);
            opback = Integer.parseInt(linea4);
            opteclado = Integer.parseInt(linea5);
            moneda = Integer.parseInt(linea6);

            ficheroEntrada.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Defaults set and written on first run or on a failed read: speed 1, reset 8000,
            // appearance 1, back option 4, keypad 1, coin 1.
            velocidad = 1; reseteo = 8000; apariencia = 1; opback = 4; opteclado = 1; moneda = 1;
            guardarmgeneral(1,8000,1,4,1,1);
        }
        // Chains on to the settings and names files, so one call from onCreate loads all three.
        leermemoria();
    }

    // programa para leers las dimenciones
    public void leerdimensiones(){

        // Stores the screen size in pixels and densityDpi. rangoDen divides densidadXY by 160 to
        // turn dp into pixels, and rangoxy divides firstTouchAncho or firstTouchAlto into equal
        // slots.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        firstTouchAncho = metrics.widthPixels;
        firstTouchAlto = metrics.heightPixels;
        densidadXY = metrics.densityDpi;
    }

    //    programa de listas
    public void MostrarListas(int lista) {

        // Wraps the page into 1..6 so the picker arrows loop: 0 becomes 6 and 7 becomes 1. The
        // page is stored in lista, which onTouch also passes to memoriafondo as the generation.
        if(lista<1){
            lista = 6;
        }
        if(lista>6){
            lista= 1;
        }
        int recurso =0;

        // After the wrap every value has a case, so recurso always gets one of the six page
        // images.
        switch (lista) {
            case 1:
                recurso = R.drawable.personajes_generacion01; //duelist 5d's
                break;
            case 2:
                recurso = R.drawable.personajes_generacion02; //duelist yugi
                break;
            case 3:
                recurso = R.drawable.personajes_generacion03; //duelist zexal
                break;
            case 4:
                recurso = R.drawable.personajes_generacion04; //duelist gx
                break;
            case 5:
                recurso = R.drawable.personajes_generacion05; //duelist arc-v
                break;
            case 6:
                recurso = R.drawable.personajes_generacion06; //duelist vrains
                break;

        }

        lLayoutScroll.setBackgroundResource(recurso);
        // The field is set from the wrapped parameter, not the value onTouch passed in, which
        // keeps lista in 1..6.
        this.lista = lista;

    }

    /**
     * Finds the display name for a generation and slot, then for player 1 applies the matching
     * background from selectfondo and stores the pair. For player 2 it only finds the name.
     * Generation 0 with background 0 uses the saved name and a picture from file. Slots a
     * generation lacks set no name, and selectfondo returns 0 for them.
     */
    public void memoriafondo (int jugador, int generacion, int elfondo){
        String name = "";
        switch (generacion){
            case 0:
                switch (elfondo){
                    case 0:
                        if ( jugador ==1)
                            name =grabarname1;
                        if ( jugador ==2)
                            name =grabarname2;
                        break;
                }
                break;
            case 1:
                switch (elfondo){
                    case 1:
                        name = "Yusei";
                        break;
                    case 2:
                        name = "Crow";
                        break;
                    case 3:
                        name = "Jack";
                        break;
                    case 4:
                        name = "Akiza";
                        break;
                    case 5:
                        name = "Ruka";
                        break;
                    case 6:
                        name = "Rua";
                        break;
                    case 7:
                        name = "Rex Goodwin";
                        break;
                    case 8:
                        name = "Rudger";
                        break;
                    case 9:
                        name = "Yeager";
                        break;
                    case 10:
                        name = "Bommer";
                        break;
                    case 11:
                        name = "Carly";
                        break;
                    case 12:
                        name = "Kiryu";
                        break;
                    case 13:
                        name = "Misty";
                        break;
                    case 14:
                        name = "Demak";
                        break;

                }
                break;
            case 2:
                switch (elfondo){
                    case 1:
                        name = "Yugi";
                        break;
                    case 2:
                        name = "Yami";
                        break;
                    case 3:
                        name = "Kaiba";
                        break;
                    case 4:
                        name = "Joey";
                        break;
                    case 5:
                        name = "Tea";
                        break;
                    case 6:
                        name = "Pegasus";
                        break;
                    case 7:
                        name = "Tristan";
                        break;
                    case 8:
                        name = "Bakura";
                        break;
                    case 9:
                        name = "Mai";
                        break;
                    case 10:
                        name = "Mako";
                        break;
                    case 11:
                        name = "Rex";
                        break;
                    case 12:
                        name = "Weevil";
                        break;
                    case 13:
                        name = "Bandit";
                        break;
                    case 14:
                        name = "Marik";
                        break;
                    case 15:
                        name = "Rebecca";
                        break;
                    case 16:
                        name = "Dartz";
                        break;

                }
                break;
            case 3:
                switch (elfondo){
                    case 1:
                        name = "Yuma";
                        break;
                    case 2:
                        name = "Kite";
                        break;
                    case 3:
                        name = "Reginald";
                        break;
                    case 4:
                        name = "Tori";
                        break;
                    case 5:
                        name = "Anna";
                        break;

                }
                break;
            case 4:
                switch (elfondo){
                    case 1:
                        name = "Jaden";
                        break;
                    case 2:
                        name = "Zane";
                        break;
                    case 3:
                        name = "Chazz";
                        break;
                    case 4:
                        name = "Alexis";
                        break;
                    case 5:
                        name = "Syrus";
                        break;

                }
                break;
            case 5:
                switch (elfondo){
                    case 1:
                        name = "Yumna";
                        break;
                    case 2:
                        name = "Kurosaki";
                        break;
                    case 3:
                        name = "Reiji";
                        break;
                    case 4:
                        name = "Gongenzaka";
                        break;
                    case 5:
                        name = "Yuzu";
                        break;
                    case 6:
                        name = "Serena";
                        break;
                    case 7:
                        name = "Sora";
                        break;
                    case 8:
                        name = "Ruri";
                        break;
                    case 9:
                        name = "Z-arc";
                        break;

                }
                break;
            case 6:
                switch (elfondo){
                    case 1:
                        name = "Yusaku";
                        break;
                    case 2:
                        name = "Aoi";
                        break;
                    case 3:
                        name = "Revolver";
                        break;
                    case 4:
                        name = "Emma";
                        break;
                    case 5:
                        name = "Takeru";
                        break;

                }
                break;
        }

        // Only player 1 is ever drawn; the name and background go to the name box and rLayout2_1.
        if (jugador==1){

            // A resource id of 0 from selectfondo, for a slot the generation lacks, makes
            // setBackgroundResource clear the background.
            int darfondo = selectfondo(generacion, elfondo);
            estilofondo1= elfondo;
            generacion1= generacion;
            autoCompleteDuelist1.setText(name);
            rLayout2_1.setBackgroundResource(darfondo);
            // The custom case first sets a colour background, then leerimagen(4) replaces it with
            // the saved picture.
            if (generacion==0){
                if (elfondo==0){
                    leerimagen(4);
                }
            }


        }

    }

    // programa para guardar los nombres en el celular

    public void memorianombre(String nombre1,String nombre2){
        // Writes the two names on two lines. A name with a line break in it would split over the
        // lines read back.
        String filename = "name"+nombrememo ;
        String fileContents =nombre1+"\n"
                + nombre2;

        try{
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(filename, Context.MODE_PRIVATE));
            outputStreamWriter.write(fileContents);
            outputStreamWriter.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    // programa para leer los nombres en el celular

    public void leermemorianombre() {
        // Each name needs more than one character, otherwise the default name is used. A missing
        // file sends control to the catch, which writes both default names but leaves the fields
        // as they were, "Duelist 1" and "Duelist 2" on a fresh start.
        String filename = "name"+nombrememo;
        try {
            BufferedReader ficheroEntrada = new BufferedReader(new InputStreamReader(openFileInput(filename)));
            String linea1 = ficheroEntrada.readLine();
            String linea2 = ficheroEntrada.readLine();
            // A file with only one line gives a null second line. Here that sends grabarname1 to
            // its default, and the next test then throws, so the catch rewrites the file with both
            // defaults.
            if (linea1.length()>1&& linea2!=null){

                grabarname1 = linea1;
            }else{

                grabarname1 = "Duelist 1";
            }
            if (linea2.length()>1&& linea2!=null){
                grabarname2 = linea2;
            }else{
                grabarname2 = "Duelist 2";
            }
            ficheroEntrada.close();
        } catch (Exception e) {
            e.printStackTrace();

            memorianombre("Duelist 1","Duelist 2");
        }
    }

//    programas para grabar foto
  public void guardarimagen(int n) {
      // Picks the file name imagen1.png to imagen7.png for n 1 to 7. It then writes byteArray
      // there in the app's private files folder, replacing any older file; errors are only
      // printed.
      String imagen="";
        switch (n){
            case 1: imagen = "imagen1.png";
                break;
            case 2: imagen = "imagen2.png";
                break;
            case 3: imagen = "imagen3.png";
                break;
            case 4: imagen = "imagen4.png";
                break;
            case 5: imagen = "imagen5.png";
                break;
            case 6: imagen = "imagen6.png";
                break;
            case 7: imagen = "imagen7.png";
                break;
        }


//inicio: guardo en la memoria del telefono el archivo de tipo png
      try {
          FileOutputStream fileOutPutStream = getApplicationContext().openFileOutput(imagen, Context.MODE_PRIVATE);
          fileOutPutStream.write(byteArray);
          fileOutPutStream.close();
      } catch (FileNotFoundException e) {
          e.printStackTrace();
      } catch (IOException e) {
          e.printStackTrace();
      }
  }

//programas para cargar foto
   public void leerimagen(int n) {
    // Reads imagenN.png from getFilesDir, the folder openFileOutput writes to, so the path matches
    // the one guardarimagen used. It decodes the picture and, only for n 4, draws it behind player
    // 1.
    String imagen="";
       switch (n){
           case 1: imagen = "/imagen1.png";
               break;
           case 2: imagen = "/imagen2.png";
               break;
           case 3: imagen = "/imagen3.png";
               break;
           case 4: imagen = "/imagen4.png";
               break;
           case 5: imagen = "/imagen5.png";
               break;
           case 6: imagen = "/imagen6.png";
               break;
           case 7: imagen = "/imagen7.png";
               break;
       }
       Bitmap bitmap = null;
       try {
           FileInputStream imageStream = new FileInputStream(getApplicationContext().getFilesDir().getPath() + imagen );
           bitmap = BitmapFactory.decodeStream(imageStream);
           imageStream.close();
       } catch (IOException e) {
           e.printStackTrace();
       }

//inicio: Cargo el archivo y lo muestro en activity
       //declaro un drawable para mostrarlo en un View
       BitmapDrawable dibuja = new BitmapDrawable(getResources(),bitmap);

       //CARGO LA IMAGEN GUARDADA EN UN IMAGEVIEW
       switch (n){
           case 4: rLayout2_1.setBackground(dibuja);
               break;

       }
   }

    /**
     * Ignored while an animation runs. rLTimer toggles the clock, minim2 opens the menu and
     * freebutton hides the banner. The name box, search panel and calculator panel share this
     * listener with no case of their own, but they still run the saving steps after the switch.
     */
    @Override
    public void onClick(View v) {
        if (!regresivo){
            switch (v.getId()) {
                case R.id.rLTimer:
                    // Stopping removes the pending tick, so the time shown freezes. Starting posts
                    // the first tick one second later.
                    if (cronometro) {
                        cronometro = false;
                        Timer.removeCallbacks(reloj);
                        mensaje("Off");
                    } else {
                        cronometro = true;
                        mensaje("On");
                        Timer.postDelayed(reloj, 1000);
                    }
                    break;
                case R.id.minim2_2:
                    minimizarMenu(true);
                    break;
                case R.id.freebutton:
                    banerpubli.setVisibility(View.INVISIBLE);
                    break;

            }

            // Clearing the give-up counters here means the two touches on tv must come with no
            // other click between them.
            gu1 = 0;
            gu2 = 0;

            // Whatever is in the name box is saved as player 1's name on every handled click.
            grabarname1 = autoCompleteDuelist1.getText().toString();
            memorianombre(grabarname1, grabarname2);
            // The settings file is written only when something set modific, then the flag is
            // cleared.
            if (modific == 1) {
                modific = 0;
                guardarmemoria(estilocifra, estilofondo1, estilofondo2, estilocapa, estilosonido,generacion1,generacion2);
            }
        }


    }

    /**
     * Each tick adds a second and rolls 60 seconds into a minute; 01:59 becomes 02:00. Minutes are
     * not wrapped, so 125 minutes shows as 125:00. A tick that finds cronometro false stops
     * rescheduling.
     */
    private Runnable reloj = new Runnable() {
        @Override
        public void run() {
            if (cronometro) {
                segundos = segundos + 1;
                if (segundos >= 60) {
                    minutos = minutos + 1;
                    segundos = 0;
                }
                escribirReloj();
                Timer.postDelayed(reloj, 1000);
            } else {
                Timer.removeCallbacks(reloj);
                cronometro = false;
            }
        }
    };

    /**
     * Pads minutes and seconds below 10 with a leading zero, so 3 minutes and 7 seconds shows
     * 03:07.
     */
    public void escribirReloj() {
        String Ssegundos = String.valueOf(segundos);
        String Sminutos = String.valueOf(minutos);

        if (minutos < 10) {
            Sminutos = "0" + Sminutos;
        }

        if (segundos < 10) {
            Ssegundos = "0" + Ssegundos;
        }

        String elcronometro = Sminutos + ":" + Ssegundos;
        timerView.setText(elcronometro);
    }

    /**
     * First acts on the view id for lpsolo and rLayout2_1, whatever the action. ACTION_DOWN
     * records the point. On ACTION_UP, if no animation runs, the recorded down point is mapped
     * onto the grid of the touched view. Returning false lets the view's own touch handling run
     * too.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float X;
        float XC;
        float Y;

        switch (v.getId()) {
            case R.id.lpsolo:
                // Every event delivered for tv counts toward giving up, and gu2 is cleared because
                // only gu1 is used.
                givenup1();
                gu2 = 0;
                break;
            case R.id.rLayout2_1:
                // Opens the picker for player 1 (buscarint 3) and hides the menu and every panel.
                // accion true makes onBackPressed do nothing until the picker closes.
                buscarint = 3;
                minback =0;
                accion = true;
                rLayoutBuscar.setVisibility(View.VISIBLE);
                minimizarMenu(false);
                rLayoutCalculadora.setVisibility(View.INVISIBLE);
                tecladonum.setVisibility(View.INVISIBLE);
                rLayoutTablero.setVisibility(View.INVISIBLE);
                gu1 = 0;
                gu2 = 0;
                break;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstTouchX = event.getX();
                firstTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only horizontal movement is compared: the tap is handled when the down and up x
                // differ by 10 px or less. Example: down at 200 and up at 215 is ignored whatever
                // the vertical move.
                if (Math.abs(firstTouchX - event.getX()) <= 10 && Math.abs(firstTouchX - event.getX()) >= 0) {
                    if (!regresivo) {
                        switch (v.getId()) {
                            // Picker grid of 5 rows over 300 dp and 6 columns over 360 dp. Row 1:
                            // column 2 opens the gallery, 3 toasts, 4 changes skin, 5 closes. Rows
                            // 2, 4 and 5 pick slots in columns 2 to 5, and row 3 does too, with
                            // page arrows in columns 1 and 6. Slots run row by row: row 2 holds 1
                            // to 4, row 3 5 to 8, row 4 9 to 12, row 5 13 to 16.
                            case R.id.buscar:
                                // XC first holds the row's lower edge; the row test uses it before
                                // XC is reused as each column's right edge.
                                Y = rangoDen(1, 1, 5, 300);
                                XC = rangoDen(1, 2, 5, 300);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(2, 1, 6, 360);
                                    XC = rangoDen(2, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {
                                            busquedafondo(3);
                                        }
                                    }
                                    X = rangoDen(3, 1, 6, 360);
                                    XC = rangoDen(3, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        mensaje("No disponible");
                                    }
                                    X = rangoDen(4, 1, 6, 360);
                                    XC = rangoDen(4, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                        // Skins cycle 1, 2, 3, 1 and are saved to mgeneral.txt at
                                        // once, not through modific.
                                        apariencia = apariencia + 1;
                                        if (apariencia == 4) {
                                            apariencia = 1;
                                        }
                                        apariencia(apariencia);
                                        guardarmgeneral(velocidad, reseteo, apariencia, opback, opteclado, moneda);
                                    }
                                    X = rangoDen(5, 1, 6, 360);
                                    XC = rangoDen(5, 2, 6, 360);
                                    // Closing the picker shows the panel of the current mode
                                    // again, the same way onActivityResult does.
                                    if (firstTouchX > X && firstTouchX < XC) {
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
                                    }
                                }
                                Y = rangoDen(2, 1, 5, 300);
                                XC = rangoDen(2, 2, 5, 300);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(2, 1, 6, 360);
                                    XC = rangoDen(2, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {
                                            // The page number lista serves as the generation, so
                                            // row 2 column 2 on page 4 loads generation 4 slot 1.
                                            // modific is set whether or not a background was
                                            // applied.
                                            memoriafondo(1, lista, 1);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(3, 1, 6, 360);
                                    XC = rangoDen(3, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 2);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(4, 1, 6, 360);
                                    XC = rangoDen(4, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 3);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(5, 1, 6, 360);
                                    XC = rangoDen(5, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 4);
                                        }
                                        modific = 1;
                                    }
                                }
                                Y = rangoDen(3, 1, 5, 300);
                                XC = rangoDen(3, 2, 5, 300);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(1, 1, 6, 360);
                                    XC = rangoDen(1, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // Left arrow; MostrarListas wraps page 1 back to 6.
                                        lista--;
                                        MostrarListas(lista);
                                    }
                                    X = rangoDen(2, 1, 6, 360);
                                    XC = rangoDen(2, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 5);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(3, 1, 6, 360);
                                    XC = rangoDen(3, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 6);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(4, 1, 6, 360);
                                    XC = rangoDen(4, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 7);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(5, 1, 6, 360);
                                    XC = rangoDen(5, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 8);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(6, 1, 6, 360);
                                    XC = rangoDen(6, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // Right arrow; MostrarListas wraps page 6 to 1.
                                        lista++;
                                        MostrarListas(lista);
                                    }
                                }
                                Y = rangoDen(4, 1, 5, 300);
                                XC = rangoDen(4, 2, 5, 300);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(2, 1, 6, 360);
                                    XC = rangoDen(2, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 9);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(3, 1, 6, 360);
                                    XC = rangoDen(3, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {
                                            memoriafondo(1, lista, 10);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(4, 1, 6, 360);
                                    XC = rangoDen(4, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 11);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(5, 1, 6, 360);
                                    XC = rangoDen(5, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 12);
                                        }
                                        modific = 1;
                                    }
                                }

                                Y = rangoDen(5, 1, 5, 300);
                                XC = rangoDen(5, 2, 5, 300);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(2, 1, 6, 360);
                                    XC = rangoDen(2, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 13);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(3, 1, 6, 360);
                                    XC = rangoDen(3, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {
                                            memoriafondo(1, lista, 14);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(4, 1, 6, 360);
                                    XC = rangoDen(4, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 15);
                                        }
                                        modific = 1;
                                    }
                                    X = rangoDen(5, 1, 6, 360);
                                    XC = rangoDen(5, 2, 6, 360);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (buscarint == 3) {

                                            memoriafondo(1, lista, 16);
                                        }
                                        modific = 1;
                                    }
                                }
                                // Same saving steps as onClick: clear the give-up counters, save
                                // the name and write the settings file if marked.
                                gu1 = 0;
                                gu2 = 0;
                                grabarname1 = autoCompleteDuelist1.getText().toString();
                                memorianombre(grabarname1, grabarname2);
                                if (modific == 1) {
                                    modific = 0;
                                    guardarmemoria(estilocifra, estilofondo1, estilofondo2, estilocapa, estilosonido,generacion1,generacion2);
                                }
                                break;
                            // Calculator grid: 5 rows sharing 5/6 of the screen height, and 5
                            // columns over 300 dp. Row 1 moves results into life points. Row 2
                            // holds + - x ÷ =. Rows 3 to 5 hold the digits 7-9, 4-6 and 1-3.
                            // Column 4 of those rows appends 0, 00 and 000, and column 5 gives
                            // clear, backspace and close.
                            case R.id.calcu:

                                // Rows use 5/6 of the height; on a screen 1080 px high that is 900
                                // px, so each row is 180 px.
                                firstTouchAuxi = firstTouchAlto*5/6;

                                Y = rangoxy(1, 1, 5, firstTouchAuxi);
                                XC = rangoxy(1, 2, 5, firstTouchAuxi);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(1, 1, 5, 300);
                                    XC = rangoDen(1, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // This zone and the one at column 4 copy the typed entry
                                        // into player 2's life points, capped at 999999. Columns 2
                                        // and 5 restore the value saved in lpauxi2 when the
                                        // calculator was opened.
                                        if (num_1 >= 0) {
                                            // Example: an entry of 1500 makes the life total 1500
                                            // at once, with no animation.
                                            lpnum_2 = num_1;
                                            if (lpnum_2 >= 999999) {
                                                lpnum_2 = 999999;
                                            }

                                            if (modocalcu==2) {
                                                tv.setText(String.valueOf(lpnum_2));
                                                calcuversus(lpnum_2,1);
                                            }
                                        }
                                    }
                                    X = rangoDen(2, 1, 5, 300);
                                    XC = rangoDen(2, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // lpauxi2 is the life total saved when the calculator
                                        // opened, so this undoes any change made through row 1.
                                        lpnum_2 = lpauxi2;
                                        if (modocalcu==2) {
                                            tv.setText(String.valueOf(lpnum_2));
                                            calcuversus(lpnum_2,1);
                                        }
                                    }
                                    X = rangoDen(3, 1, 5, 300);
                                    XC = rangoDen(3, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                    }
                                    X = rangoDen(4, 1, 5, 300);
                                    XC = rangoDen(4, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (num_1 >= 0) {
                                            lpnum_2 = num_1;
                                            if (lpnum_2 >= 999999) {
                                                lpnum_2 = 999999;
                                            }
                                            if (modocalcu==2) {
                                                tv.setText(String.valueOf(lpnum_2));
                                                calcuversus(lpnum_2,1);
                                            }
                                        }
                                    }
                                    X = rangoDen(5, 1, 5, 300);
                                    XC = rangoDen(5, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        lpnum_2 = lpauxi2;
                                        if (modocalcu==2) {
                                            tv.setText(String.valueOf(lpnum_2));
                                            calcuversus(lpnum_2,1);
                                        }
                                    }
                                }
                                Y = rangoxy(2, 1, 5, firstTouchAuxi);
                                XC = rangoxy(2, 2, 5, firstTouchAuxi);
                                // The operator row acts only when the entry is not zero.
                                if (firstTouchY > Y && firstTouchY < XC && num_1!=0) {
                                    X = rangoDen(1, 1, 5, 300);
                                    XC = rangoDen(1, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                        // Evaluation runs left to right with no precedence: the
                                        // pending operator is applied to punt and the entry before
                                        // the new one is recorded. Example: 2 + 3 x 4 = gives punt
                                        // 2 at '+', 5 at 'x' and 20 at '=', shown as (2+3)x4= 20.
                                        if ( opmas== true){
                                            punt=punt+num_1;
                                        }
                                        if ( opmenos== true){
                                            punt=punt-num_1;
                                        }
                                        if ( opmulti== true){
                                            punt=punt*num_1;
                                        }
                                        if ( opdivi== true){
                                            // Integer division truncates, so 7 ÷ 2 gives 3. The
                                            // division happens only when the entry is positive.
                                            if (num_1 >0){
                                                punt=punt/num_1;
                                            }
                                        }
                                        // With no pending operator the entry starts a new chain.
                                        // If '=' was the last key, the chain starts from the last
                                        // result numauxi and opresult is cleared.
                                        if (opmas == false && opmenos ==false && opmulti ==false && opdivi ==false){
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult == true){
                                                punt = numauxi;
                                                calcuview.setText(String.valueOf(punt));
                                                opresult=false;
                                            }
                                        }

                                        // The shown expression grows with the operator sign; the
                                        // next entry is appended to it on display.
                                        cadena=calcuview.getText().toString()+"+";
                                        opmas=true;
                                        opmenos=false;
                                        opmulti=false;
                                        opdivi=false;
                                        num_1 =0;
                                    }
                                    X = rangoDen(2, 1, 5, 300);
                                    XC = rangoDen(2, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if ( opmas== true){
                                            punt=punt+num_1;
                                        }
                                        if ( opmenos== true){
                                            punt=punt-num_1;
                                        }
                                        if ( opmulti== true){
                                            punt=punt*num_1;
                                        }
                                        if ( opdivi== true){
                                            if (num_1 >0){
                                                punt=punt/num_1;
                                            }
                                        }
                                        if (opmas == false && opmenos ==false && opmulti ==false && opdivi ==false){
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult == true){
                                                punt = numauxi;
                                                calcuview.setText(String.valueOf(punt));
                                                opresult=false;
                                            }

                                        }

                                        cadena=calcuview.getText().toString()+"-";
                                        opmas=false;
                                        opmenos=true;
                                        opmulti=false;
                                        opdivi=false;
                                        num_1 =0;

                                    }
                                    X = rangoDen(3, 1, 5, 300);
                                    XC = rangoDen(3, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if ( opmas== true){
                                            punt=punt+num_1;
                                        }
                                        if ( opmenos== true){
                                            punt=punt-num_1;
                                        }
                                        if ( opmulti== true){
                                            punt=punt*num_1;
                                        }
                                        if ( opdivi== true){
                                            if (num_1 >0){
                                                punt=punt/num_1;
                                            }
                                        }
                                        if (opmas == false && opmenos ==false && opmulti ==false && opdivi ==false){
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult == true){
                                                punt = numauxi;
                                                calcuview.setText(String.valueOf(punt));
                                                opresult=false;
                                            }
                                        }
                                        // Multiplication and division wrap the text so far in
                                        // brackets, which shows the left-to-right order: (2+3)x.
                                        cadena="("+calcuview.getText().toString()+")x";
                                        opmas=false;
                                        opmenos=false;
                                        opmulti=true;
                                        opdivi=false;
                                        num_1 =0;
                                    }
                                    X = rangoDen(4, 1, 5, 300);
                                    XC = rangoDen(4, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if ( opmas== true){
                                            punt=punt+num_1;
                                        }
                                        if ( opmenos== true){
                                            punt=punt-num_1;
                                        }
                                        if ( opmulti== true){
                                            punt=punt*num_1;
                                        }
                                        if ( opdivi== true){
                                            if (num_1 >0){
                                                punt=punt/num_1;
                                            }
                                        }
                                        if (opmas == false && opmenos ==false && opmulti ==false && opdivi ==false){
                                            punt = num_1;
                                            calcuview.setText(String.valueOf(punt));
                                            if (opresult == true){
                                                punt = numauxi;
                                                calcuview.setText(String.valueOf(punt));
                                                opresult=false;
                                            }
                                        }
                                        cadena="("+calcuview.getText().toString()+")\u00f7";
                                        opmas=false;
                                        opmenos=false;
                                        opmulti=false;
                                        opdivi=true;
                                        num_1 =0;
                                    }
                                    X = rangoDen(5, 1, 5, 300);
                                    XC = rangoDen(5, 2, 5, 300);
                                    // Equals applies the pending operator the same way, but here
                                    // division is skipped only for an entry of zero.
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if ( opmas== true){
                                            punt=punt+num_1;
                                        }
                                        if ( opmenos== true){
                                            punt=punt-num_1;
                                        }
                                        if ( opmulti== true){
                                            punt=punt*num_1;
                                        }
                                        if ( opdivi== true){
                                            if (num_1!=0){
                                                punt=punt/num_1;
                                            }
                                        }
                                        if (opmas == false && opmenos ==false && opmulti ==false && opdivi ==false){
                                            punt = num_1;
                                        }
                                        // On a repeated '=' opresult is already true, so numauxi
                                        // and cadena keep their values and the same result is
                                        // shown again.
                                        if (opresult == false){
                                            numauxi = punt;
                                            // The result becomes the entry, so row 1 can then copy
                                            // it into the life points.
                                            num_1 = numauxi;
                                            cadena=calcuview.getText().toString()+"= "; }

                                        calcuview.setText(String.valueOf(numauxi));
                                        opmas=false;
                                        opmenos=false;
                                        opmulti=false;
                                        opdivi=false;
                                        opresult=true;
                                    }
                                }
                                Y = rangoxy(3, 1, 5, firstTouchAuxi);
                                XC = rangoxy(3, 2, 5, firstTouchAuxi);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(1, 1, 5, 300);
                                    XC = rangoDen(1, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // After a life-point change, recalcu makes the next digit
                                        // start a fresh entry instead of adding to the old amount.
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        // Digits append in base ten: an entry of 12 becomes 127.
                                        num_1 = (num_1*10)+7;
                                    }
                                    X = rangoDen(2, 1, 5, 300);
                                    XC = rangoDen(2, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+8;
                                    }
                                    X = rangoDen(3, 1, 5, 300);
                                    XC = rangoDen(3, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+9;
                                    }
                                    X = rangoDen(4, 1, 5, 300);
                                    XC = rangoDen(4, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        // Appends one zero: 12 becomes 120.
                                        num_1 = (num_1*10);
                                    }
                                    X = rangoDen(5, 1, 5, 300);
                                    XC = rangoDen(5, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        // Clear empties the entry, the expression, the running
                                        // value and the pending operator.
                                        num_1 = 0;
                                        cadena=" ";
                                        calcuview.setText(cadena);
                                        cadena="";
                                        punt=0;
                                        numauxi=0;
                                        opmas=false;
                                        opmenos=false;
                                        opmulti=false;
                                        opdivi=false;
                                        opresult=false;
                                    }
                                }
                                Y = rangoxy(4, 1, 5, firstTouchAuxi);
                                XC = rangoxy(4, 2, 5,firstTouchAuxi);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(1, 1, 5, 300);
                                    XC = rangoDen(1, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+4;
                                    }
                                    X = rangoDen(2, 1, 5, 300);
                                    XC = rangoDen(2, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+5;
                                    }
                                    X = rangoDen(3, 1, 5, 300);
                                    XC = rangoDen(3, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+6;
                                    }
                                    X = rangoDen(4, 1, 5, 300);
                                    XC = rangoDen(4, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        // Appends two zeros: 12 becomes 1200.
                                        num_1 = (num_1*100);
                                    }
                                    X = rangoDen(5, 1, 5, 300);
                                    XC = rangoDen(5, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        // Drops the last digit by integer division: 123 becomes
                                        // 12, and 0 stays 0.
                                        num_1 = (num_1/10);
                                    }
                                }
                                Y = rangoxy(5, 1, 5, firstTouchAuxi);
                                XC = rangoxy(5, 2, 5,  firstTouchAuxi);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(1, 1, 5, 300);
                                    XC = rangoDen(1, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+1;
                                    }
                                    X = rangoDen(2, 1, 5, 300);
                                    XC = rangoDen(2, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+2;
                                    }
                                    X = rangoDen(3, 1, 5, 300);
                                    XC = rangoDen(3, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+3;
                                    }
                                    X = rangoDen(4, 1, 5, 300);
                                    XC = rangoDen(4, 2, 5, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        // Appends three zeros: 12 becomes 12000. An entry capped
                                        // at 999999 becomes 999999000, which still fits in an int
                                        // before the cap below.
                                        num_1 = num_1*1000;
                                    }
                                    X = rangoDen(5, 1, 5, 300);
                                    XC = rangoDen(5, 2, 5, 300);
                                    // Close clears the calculator and switches to keypad mode with
                                    // the life-on sound.
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        cadena="";
                                        punt=0;
                                        numauxi=0;
                                        calcuview.setText(cadena);
                                        optablero = 0;
                                        minback = 1;
                                        rLayoutTablero.setVisibility(View.INVISIBLE);
                                        tecladonum.setVisibility(View.VISIBLE);
                                        rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                        opmas=false;
                                        opmenos=false;
                                        opmulti=false;
                                        opdivi=false;
                                        opresult=false;
                                        estilolifeon();
                                    }
                                }

                                // The entry is capped at 999999 after every calculator touch.
                                if(num_1 >999999){
                                    num_1 = 999999;
                                }
                                tecladonum.setText(String.valueOf(num_1));
                                // A zero entry shows only the expression; otherwise the entry is
                                // appended, such as "(2+3)x" plus "4".
                                if (num_1 == 0){
                                    calcuview.setText(cadena);
                                }else {
                                    calcuview.setText(cadena+String.valueOf(num_1));
                                }
                                // The header always shows the current name and life total after a
                                // touch.
                                calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+ String.valueOf(lpnum_2)+"\t ");
                                gu1 = 0;
                                gu2 = 0;
                                break;
                            // One row 30 dp tall, split into two halves over 300 dp. Either half
                            // copies the current life total into the entry, for example to start a
                            // calculation from it.
                            case R.id.calcuuser:
                                Y = rangoDen(1, 1,  1, 30);
                                XC = rangoDen(1, 2,  1, 30);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(1, 1, 2, 300);
                                    XC = rangoDen(1, 2, 2, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        num_1 = lpnum_2;
                                    }
                                    X = rangoDen(2, 1, 2, 300);
                                    XC = rangoDen(2, 2, 2, 300);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        num_1 = lpnum_2;
                                    }

                                }

                                if(num_1 >999999){
                                    num_1 = 999999;
                                }
                                tecladonum.setText(String.valueOf(num_1));
                                if (num_1 == 0){
                                    calcuview.setText(cadena);
                                }else {
                                    calcuview.setText(cadena+String.valueOf(num_1));
                                }
                                calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+ String.valueOf(lpnum_2)+"\t ");
                                gu1 = 0;
                                gu2 = 0;
                                break;
                            // Menu grid of 3 rows over 90 dp and 7 columns over the full screen
                            // width. Row 1: close, restart, previous sound, next sound, reset,
                            // open CambiosActivity. Row 2: calculator, dice and coin in columns 2,
                            // 6 and 7. Row 3: keypad, board and rotate in columns 1, 2 and 7.
                            // Column 4 of row 1 and some other cells have no action.
                            case R.id.rLayoutMenu:
                                Y = rangoDen(1, 1, 3, 90);
                                XC = rangoDen(1, 2, 3, 90);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoxy(1, 1, 7, firstTouchAncho);
                                    XC = rangoxy(1, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        minimizarMenu(false);
                                    }
                                    X = rangoxy(2, 1, 7, firstTouchAncho);
                                    XC = rangoxy(2, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // Restarts through the app's launch intent;
                                        // FLAG_ACTIVITY_CLEAR_TOP closes activities above it in
                                        // the task. The clock is stopped first so its tick stops
                                        // being posted.
                                        Intent intent = getBaseContext().getPackageManager()
                                                .getLaunchIntentForPackage( getBaseContext().getPackageName() );
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        if (cronometro == true){
                                            cronometro = false;
                                            Timer.removeCallbacks(reloj);
                                        }else {
                                            cronometro = false;
                                        }
                                        startActivity(intent);
                                    }
                                    X = rangoxy(3, 1, 7, firstTouchAncho);
                                    XC = rangoxy(3, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // Previous sound style; estilosonido wraps the value and
                                        // plays a preview, and modific saves the choice at the end
                                        // of this touch.
                                        estilosonido = estilosonido-1;
                                        estilosonido(estilosonido,true);
                                        modific =1;
                                    }
                                    X = rangoxy(5, 1, 7, firstTouchAncho);
                                    XC = rangoxy(5, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        estilosonido = estilosonido+1;
                                        estilosonido(estilosonido, true);
                                        modific =1;
                                    }
                                    X = rangoxy(6, 1, 7, firstTouchAncho);
                                    XC = rangoxy(6, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        reset();
                                    }
                                    X = rangoxy(7, 1, 7, firstTouchAncho);
                                    XC = rangoxy(7, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        startActivity(new Intent(this, CambiosActivity.class));
                                    }

                                }
                                Y = rangoDen(2, 1, 3, 90);
                                XC = rangoDen(2, 2, 3, 90);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoxy(1, 1, 7, firstTouchAncho);
                                    XC = rangoxy(1, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                    }
                                    X = rangoxy(2, 1, 7, firstTouchAncho);
                                    XC = rangoxy(2, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // Opens the calculator: optablero 2 and the other panels
                                        // hidden. The current life totals are saved in lpauxi1 and
                                        // lpauxi2 for the restore cells, and the entry, expression
                                        // and operators are cleared.
                                        optablero=2;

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
                                        calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+ String.valueOf(lpnum_2)+"\t ");
                                        calcuview.setText(cadena);
                                        opmas = false;
                                        opmenos = false;
                                        opmulti = false;
                                        opdivi = false;
                                        opresult = false;
                                    }
                                    X = rangoxy(3, 1, 7, firstTouchAncho);
                                    XC = rangoxy(3, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                    }
                                    X = rangoxy(5, 1, 7, firstTouchAncho);
                                    XC = rangoxy(5, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                    }
                                    X = rangoxy(6, 1, 7, firstTouchAncho);
                                    XC = rangoxy(6, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // Dice and coin block for 750 ms in suerte before their
                                        // toast appears.
                                        dado();
                                    }
                                    X = rangoxy(7, 1, 7, firstTouchAncho);
                                    XC = rangoxy(7, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        moneda();
                                    }

                                }
                                Y = rangoDen(3, 1, 3, 90);
                                XC = rangoDen(3, 2, 3, 90);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoxy(1, 1, 7, firstTouchAncho);
                                    XC = rangoxy(1, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        optablero=0;
                                        minimizarMenu(false);
                                        minback = 1;
                                        rLayoutTablero.setVisibility(View.INVISIBLE);
                                        tecladonum.setVisibility(View.VISIBLE);
                                        rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                        mensaje("KEYBOARD");
                                    }
                                    X = rangoxy(2, 1, 7, firstTouchAncho);
                                    XC = rangoxy(2, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        optablero=1;
                                        minimizarMenu(false);
                                        minback = 1;
                                        tecladonum.setVisibility(View.INVISIBLE);
                                        rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                        rLayoutTablero.setVisibility(View.VISIBLE);
                                        // The board always opens on variant 2, where its steps
                                        // subtract.
                                        selecttablero = 2;
                                        fondotablero(selecttablero);
                                        mensaje("BOARD");
                                    }
                                    X = rangoxy(3, 1, 7, firstTouchAncho);
                                    XC = rangoxy(3, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                    }
                                    X = rangoxy(4, 1, 7, firstTouchAncho);
                                    XC = rangoxy(4, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                    }
                                    X = rangoxy(5, 1, 7, firstTouchAncho);
                                    XC = rangoxy(5, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                    }
                                    X = rangoxy(6, 1, 7, firstTouchAncho);
                                    XC = rangoxy(6, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                    }
                                    X = rangoxy(7, 1, 7, firstTouchAncho);
                                    XC = rangoxy(7, 2, 7, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // Turns the life-point area upside down and back; giro
                                        // records which way it faces. Back option 1 does the same.
                                        if (giro ==0){
                                            rLayoutLp.setRotation(180);
                                            giro=1;
                                        }else {
                                            rLayoutLp.setRotation(0);
                                            giro = 0;
                                        }
                                    }

                                }
                                // Same saving steps as onClick, so sound changes marked in modific
                                // are written here.
                                gu1 = 0;
                                gu2 = 0;

                                grabarname1 = autoCompleteDuelist1.getText().toString();
                                memorianombre(grabarname1, grabarname2);
                                if (modific == 1) {
                                    modific = 0;
                                    guardarmemoria(estilocifra, estilofondo1, estilofondo2, estilocapa, estilosonido,generacion1,generacion2);
                                }
                                break;

                            // Board grid of 2 rows over 80 dp and 6 columns over 400 dp. Columns 1
                            // to 5 apply fixed amounts: 25, 50, 100, 200 and 250 in row 1, then
                            // 500, 1000, 2000, 2500 and 5000 in row 2. Column 6 switches the sign:
                            // row 1 to adding, row 2 to subtracting.
                            case R.id.rLayoutTablero:
                                Y = rangoDen(1, 1, 2, 80);
                                XC = rangoDen(1, 2, 2, 80);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(1, 1, 6, 400);
                                    XC = rangoDen(1, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                        if (selecttablero ==2) {
                                            // Speed 5 makes operacionlp apply the whole amount in
                                            // one tick, with no during-change sound. selecttablero
                                            // 2 subtracts and 1 adds.
                                            operacionlp(2, 25, -1, 5);
                                        }else{
                                            operacionlp(2, 25, 1, 5);
                                        }
                                    }
                                    X = rangoDen(2, 1, 6, 400);
                                    XC = rangoDen(2, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (selecttablero ==2) {
                                            operacionlp(2, 50, -1, 5);
                                        }else{
                                            operacionlp(2, 50, 1, 5);
                                        }
                                    }
                                    X = rangoDen(3, 1, 6, 400);
                                    XC = rangoDen(3, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (selecttablero ==2) {
                                            operacionlp(2, 100, -1, 5);
                                        }else{
                                            operacionlp(2, 100, 1, 5);
                                        }
                                    }
                                    X = rangoDen(4, 1, 6, 400);
                                    XC = rangoDen(4, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (selecttablero ==2) {
                                            operacionlp(2, 200, -1, 5);
                                        }else{
                                            operacionlp(2, 200, 1, 5);
                                        }
                                    }
                                    X = rangoDen(5, 1, 6, 400);
                                    XC = rangoDen(5, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (selecttablero ==2) {
                                            operacionlp(2, 250, -1, 5);
                                        }else{
                                            operacionlp(2, 250, 1, 5);
                                        }
                                    }
                                    X = rangoDen(6, 1, 6, 400);
                                    XC = rangoDen(6, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {

                                        // Switches to adding only from subtracting, then shows the
                                        // matching board image; the second row's last cell does
                                        // the reverse.
                                        if (selecttablero ==2) {
                                            selecttablero=1;
                                            fondotablero(selecttablero);
                                        }
                                    }

                                }
                                Y = rangoDen(2, 1, 2, 80);
                                XC = rangoDen(2, 2, 2, 80);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoDen(1, 1, 6, 400);
                                    XC = rangoDen(1, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (selecttablero ==2) {
                                            operacionlp(2, 500, -1, 5);
                                        }else{
                                            operacionlp(2, 500, 1, 5);
                                        }
                                    }
                                    X = rangoDen(2, 1, 6, 400);
                                    XC = rangoDen(2, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (selecttablero ==2) {
                                            operacionlp(2, 1000, -1, 5);
                                        }else{
                                            operacionlp(2, 1000, 1, 5);
                                        }
                                    }
                                    X = rangoDen(3, 1, 6, 400);
                                    XC = rangoDen(3, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (selecttablero ==2) {
                                            operacionlp(2, 2000, -1, 5);
                                        }else{
                                            operacionlp(2, 2000, 1, 5);
                                        }
                                    }
                                    X = rangoDen(4, 1, 6, 400);
                                    XC = rangoDen(4, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (selecttablero ==2) {
                                            operacionlp(2, 2500, -1, 5);
                                        }else{
                                            operacionlp(2, 2500, 1, 5);
                                        }
                                    }
                                    X = rangoDen(5, 1, 6, 400);
                                    XC = rangoDen(5, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (selecttablero ==2) {
                                            operacionlp(2, 5000, -1, 5);
                                        }else{
                                            operacionlp(2, 5000, 1, 5);
                                        }
                                    }
                                    X = rangoDen(6, 1, 6, 400);
                                    XC = rangoDen(6, 2, 6, 400);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (selecttablero ==1) {
                                            selecttablero=2;
                                            fondotablero(selecttablero);
                                        }
                                    }
                                }
                                gu1 = 0;
                                gu2 = 0;
                                // operacionlp put the step amount in num_1, so the keypad display
                                // shows the last amount used.
                                if(num_1 >999999){
                                    num_1 = 999999;
                                }
                                tecladonum.setText(String.valueOf(num_1));
                                break;
                            // Keypad grid of 2 rows over 80 dp and 10 columns over the full width.
                            // Row 1, used only when the entry is not zero: columns 1 and 10 add, 2
                            // and 9 subtract, 3 clears, 8 removes the last digit. Row 2 holds the
                            // digits 1 to 9 and then 0.
                            case R.id.tecladonum:
                                Y = rangoDen(1, 1, 2, 80);
                                XC = rangoDen(1, 2, 2, 80);
                                if (firstTouchY > Y && firstTouchY < XC && num_1 !=0) {
                                    X = rangoxy(1, 1, 10, firstTouchAncho);
                                    XC = rangoxy(1, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        // Applies the entry at the saved speed, so speed 5 jumps
                                        // and lower speeds animate.
                                        operacionlp(2, num_1, 1, velocidad);
                                    }
                                    X = rangoxy(2, 1, 10, firstTouchAncho);
                                    XC = rangoxy(2, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        operacionlp(2, num_1, -1, velocidad);
                                    }
                                    X = rangoxy(3, 1, 10, firstTouchAncho);
                                    XC = rangoxy(3, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        // Clears the entry; recalcu is cleared too, so the next
                                        // digit starts normally.
                                        num_1 = num_1*0;

                                    }
                                    X = rangoxy(8, 1, 10, firstTouchAncho);
                                    XC = rangoxy(8, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        // Drops the last digit: 456 becomes 45.
                                        num_1 = (num_1/10);
                                    }
                                    X = rangoxy(9, 1, 10, firstTouchAncho);
                                    XC = rangoxy(9, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        operacionlp(2, num_1, -1, velocidad);
                                    }
                                    X = rangoxy(10, 1, 10, firstTouchAncho);
                                    XC = rangoxy(10, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        operacionlp(2, num_1, 1, velocidad);
                                    }
                                }
                                Y = rangoDen(2, 1, 2, 80);
                                XC = rangoDen(2, 2, 2, 80);
                                if (firstTouchY > Y && firstTouchY < XC) {
                                    X = rangoxy(1, 1, 10, firstTouchAncho);
                                    XC = rangoxy(1, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        // Digits append in base ten: an entry of 45 becomes 451.
                                        num_1 = (num_1*10)+1;
                                    }
                                    X = rangoxy(2, 1, 10, firstTouchAncho);
                                    XC = rangoxy(2, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+2;
                                    }
                                    X = rangoxy(3, 1, 10, firstTouchAncho);
                                    XC = rangoxy(3, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+3;
                                    }
                                    X = rangoxy(4, 1, 10, firstTouchAncho);
                                    XC = rangoxy(4, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+4;
                                    }
                                    X = rangoxy(5, 1, 10, firstTouchAncho);
                                    XC = rangoxy(5, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+5;
                                    }
                                    X = rangoxy(6, 1, 10, firstTouchAncho);
                                    XC = rangoxy(6, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+6;
                                    }
                                    X = rangoxy(7, 1, 10, firstTouchAncho);
                                    XC = rangoxy(7, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+7;
                                    }
                                    X = rangoxy(8, 1, 10, firstTouchAncho);
                                    XC = rangoxy(8, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+8;
                                    }
                                    X = rangoxy(9, 1, 10, firstTouchAncho);
                                    XC = rangoxy(9, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10)+9;
                                    }
                                    X = rangoxy(10, 1, 10, firstTouchAncho);
                                    XC = rangoxy(10, 2, 10, firstTouchAncho);
                                    if (firstTouchX > X && firstTouchX < XC) {
                                        if (recalcu == true){
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1*10);
                                    }
                                }
                                gu1 = 0;
                                gu2 = 0;
                                // The keypad entry is capped at 999999 like the calculator's.
                                if(num_1 >999999){
                                    num_1 = 999999;
                                }
                                tecladonum.setText(String.valueOf(num_1));
                                break;


                        }
                    }
                }
                break;
        }

        // The listener does not consume the event, so the view's own handling still runs.
        return false;
    }

    // programa de tactil lp
    public void givenup1() {

        // gu1 rises by 2 on each call. The first call gives 2 and shows a hint. The second gives 4
        // and subtracts the whole life total, animated down to zero. Any handled click or other
        // touch resets gu1 to 0 in between.
        gu1 = gu1 + 2;
        if (gu1 > 2) {
            operacionlp(2, lpnum_2, -1, velocidad);
            // operacionlp set num_1 to the life total just subtracted, so that amount shows on the
            // keypad.
            tecladonum.setText(String.valueOf(num_1));
        } else {
            mensaje("Touch if given up");
        }

    }

    //minimizar el menu
    public void minimizarMenu(boolean mostrar) {

        // true shows the menu and hides the small open button, and false does the reverse;
        // minimenu records which is shown.
        this.minimenu= mostrar;

        if(this.minimenu){
            lLMenu.setVisibility(View.VISIBLE);
            minim2.setVisibility(View.INVISIBLE);
        }else {
            lLMenu.setVisibility(View.INVISIBLE);
            minim2.setVisibility(View.VISIBLE);
        }


    }
    public void mensaje(String mensaje){
        Toast.makeText(this,mensaje,Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the menu and sets both life totals to reseteo, 8000 unless mgeneral.txt says
     * otherwise. The entry becomes 0 and the text turns white. A stopped clock is set back to
     * 00:00, while a running clock keeps counting. Calculator state is cleared only in calculator
     * mode. The life-on sound plays, and the banner is shown again while free is false.
     */
    public void reset() {
        minimizarMenu(false);

        if (cronometro == false) {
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
        if (optablero==2){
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
        // The colour is set directly here, not through calcuversus.
        tv.setTextColor(getResources().getColor(R.color.BLANCO));
        tv.setText(String.valueOf(lpnum_2));
        tecladonum.setText(String.valueOf(num_1));

        estilolifeon();

        if (free){
            banerpubli.setVisibility(View.INVISIBLE);
        }else{
            banerpubli.setVisibility(View.VISIBLE);
        }
    }

    //**************************************************** animacion moneda ********************************************************
    public void moneda() {
        // Shows a coin face as a custom toast. Coin style 1 to 5 picks the images; any other value
        // resets the style to 1, saves it and keeps the style 1 images set above. The result of
        // suerte decides the face: odd numbers show the cara image and even ones the sello image,
        // so each face has three chances in six.
        Toast toast = new Toast(getApplicationContext());
        View origen = getLayoutInflater().inflate(R.layout.activity_moneda, (ViewGroup) findViewById(R.id.lyMoneda));
        ImageView imgA = (ImageView) origen.findViewById(R.id.lanzamoneda);
        // The sound starts before the 750 ms wait in suerte, so it plays before the toast appears.
        lanzamonedas.play(lanzamonedaint, 1, 1, 1, 0, 1);
        int elcara = R.drawable.monedacara_2;
        int elsello = R.drawable.monedasello_2;

        switch (BoardActivity.moneda){
            case 1:
                elcara = R.drawable.monedacara_2;
                elsello = R.drawable.monedasello_2;
                break;
            case 2:
                elcara = R.drawable.monedacara_3;
                elsello = R.drawable.monedasello_2;
                break;
            case 3:
                elcara = R.drawable.monedacara_4;
                elsello = R.drawable.monedasello_2;
                break;
            case 4:
                elcara = R.drawable.monedakuribohcara;
                elsello = R.drawable.monedakuribohsello;
                break;
            case 5:
                elcara = R.drawable.monedalinkcara;
                elsello = R.drawable.monedalinksello;
                break;
            default:
                BoardActivity.moneda = 1;
                guardarmgeneral(velocidad, reseteo, apariencia, opback, opteclado,BoardActivity.moneda);
                break;
        }

        suerte = suerte();
        switch (suerte) {
            case 1:
                imgA.setImageResource(elcara);
                break;

            case 2:
                imgA.setImageResource(elsello);
                break;

            case 3:
                imgA.setImageResource(elcara);
                break;

            case 4:
                imgA.setImageResource(elsello);
                break;

            case 5:
                imgA.setImageResource(elcara);
                break;

            case 6:
                imgA.setImageResource(elsello);
                break;
        }

        toast.setView(origen);
        toast.show();

    }

    //**************************************************** animacion dado ********************************************************
    public void dado() {
        // Shows one of six die faces as a custom toast, matching the 1 to 6 from suerte. The roll
        // sound starts before the 750 ms wait.
        Toast toast = new Toast(getApplicationContext());
        View origen = getLayoutInflater().inflate(R.layout.activity_dado, (ViewGroup) findViewById(R.id.lyDado));
        ImageView imgA = (ImageView) origen.findViewById(R.id.lanzadado);
        lanzadados.play(lanzadadoint, 1, 1, 1, 0, 1);

        suerte = suerte();
        switch (suerte) {
            case 1:
                imgA.setImageResource(R.drawable.dado1_2);
                break;

            case 2:
                imgA.setImageResource(R.drawable.dado2_2);
                break;

            case 3:
                imgA.setImageResource(R.drawable.dado3_2);
                break;

            case 4:
                imgA.setImageResource(R.drawable.dado4_2);
                break;

            case 5:
                imgA.setImageResource(R.drawable.dado5_2);
                break;

            case 6:
                imgA.setImageResource(R.drawable.dado6_2);
                break;
        }

        toast.setView(origen);
        toast.show();

    }

    /**
     * Converts a layout position given in dp into a pixel boundary for one of nudiv equal slots.
     * ledpi is the total span in dp and is scaled by densityDpi/160. extremo 1 returns the slot's
     * start and 2 returns its end. Example: at 480 dpi, ledpi 300 and nudiv 5 give 300*3/5 = 180
     * px per slot, so slot 2 spans 180 to 360.
     */
    public float rangoDen(int nupocision, int extremo, int nudiv, float ledpi) {

        float limite;
        float ladensidad = densidadXY / 160;
        float tamcasilla = ledpi * ladensidad;
        tamcasilla = tamcasilla / nudiv;
        switch (extremo) {
            case 1:
                limite = tamcasilla * (nupocision - 1);

                break;
            case 2:
                limite = tamcasilla * nupocision;
                break;
            default:
                limite = 0;

                break;

        }


        // A computed 0 (the start of slot 1, or an unknown extremo) becomes 1. Because callers
        // test with a strict ">", a touch at exactly x = 0 never falls inside the first slot.
        if (limite == 0) {
            limite = 1;
        }
        return limite;
    }

    //programa para sumar o restar lp
    public void operacionlp(int player,int number,int operation ,int speed){


        // Starts an animated change of amount number with sign operation (1 adds, -1 subtracts).
        // regresivo blocks input until it ends, and recalcu makes the next digit start a new
        // entry. num_1 keeps the amount and numLpauxi1 the start value. Player 1 stores its start
        // value but schedules nothing.
        recalcu = true;
        regresivo = true;
        this.num_1 = number;
        this.speedauxi = speed;
        switch (player) {
            case 1:
                numLpauxi1 = lpnum_1;
                break;
            case 2:
                numLpauxi1 = lpnum_2;
                break;
        }

        // The step per tick starts from the value Contador.cantidad returns for the amount.
        this.contador = Contador.cantidad(this.num_1);
        // Speed 5 moves the whole amount in one tick: subtracting 500 from 8000 gives a step of
        // -500 and ends at 7500. Other speeds multiply the Contador value by speed and sign and
        // start the during-change sound.
        if( this.speedauxi==5){

            this.contador =operation * this.num_1;

        }else{
            this.contador = this.speedauxi * this.contador*operation ;
            estilolpsound();
        }

        // An open menu is closed so it does not cover the changing total.
        if( minimenu ==true)
            minimizarMenu(false);

        switch (player) {
            case 1:
                break;
            case 2:
                // The first tick runs about 1 ms later on handler_2.
                handler_2.postDelayed(runnable_2, 1);

                break;
        }
    }
    /**
     * Each tick adds the step and shows the total, then clamps it and stops at 0, at the target
     * start ± amount, or at 999999. Example: 8000 minus 1000 with a step of -300 goes 7700, 7400,
     * 7100, then 6800 is clamped to 7000. The tick after regresivo clears plays the end or zero
     * sound, clears the step and stops.
     */
    private Runnable runnable_2 = new Runnable() {
        @Override
        public void run() {
            if (lpnum_2 >= 0 && regresivo) {
                lpnum_2 = lpnum_2 + contador;

                if (modocalcu == 2) {
                    tv.setText(String.valueOf(lpnum_2));
                    calcuversus(lpnum_2,1);
                }

                // A total that drops to or below zero is set to 0 and ends the change, even before
                // the target is reached.
                if (lpnum_2 <= 0) {
                    lpnum_2 = 0;
                    if (modocalcu == 2) {
                        tv.setText(String.valueOf(lpnum_2));
                        calcuversus(lpnum_2,1);
                    }
                    regresivo = false;
                }

                // The target checks look at the sign of the step, so an overshoot in either
                // direction lands exactly on start plus or minus the amount.
                if (lpnum_2 >= (numLpauxi1 + num_1) && contador > 0) {
                    lpnum_2 = numLpauxi1 + num_1;

                    regresivo = false;
                }

                if (lpnum_2 <= (numLpauxi1 - num_1) && contador < 0) {
                    lpnum_2 = numLpauxi1 - num_1;
                    regresivo = false;
                }

                if (lpnum_2 >= 999999) {
                    lpnum_2 = 999999;
                    regresivo = false;
                }

                // The tick reposts itself even after regresivo was cleared, so the else branch
                // that finishes runs on the next tick.
                handler_2.postDelayed(this, 1);
            } else {

                // A total above zero gets the end-of-change sound; exactly zero gets the life-zero
                // sound instead.
                if (lpnum_2 > 0) {
                    estilolpend();

                }

                if (lpnum_2 == 0) {
                    estilovidacero();

                }

                // Clearing the start value and step leaves no state for the next operacionlp call
                // to inherit.
                numLpauxi1 = 0;
                contador = 0;
                if (modocalcu == 2) {
                    tv.setText(String.valueOf(lpnum_2));
                    calcuversus(lpnum_2,1);
                }
                handler_2.removeCallbacks(runnable_2);
                estilostoplpsound();

            }


        }
    };

//  programa para el boton regresar
    @Override
    public void onBackPressed() {

        // Does nothing while the picker is open, and it never hands the press to the default back
        // behaviour. opback 1 rotates the life area, 2 restarts the app and 3 resets. Any other
        // value, such as the default 4 written by leermgeneral, is set to 1 in memory only, so the
        // first press does nothing and later presses rotate.
        if(accion==false){
            switch (opback){
                case 1:

                    if (giro ==0){
                        rLayoutLp.setRotation(180);
                        giro=1;
                    }else {
                        rLayoutLp.setRotation(0);
                        giro = 0;
                    }
                    break;

                case 2:

                    Intent intent = getBaseContext().getPackageManager()
                            .getLaunchIntentForPackage( getBaseContext().getPackageName() );
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    if (cronometro == true){
                        cronometro = false;
                        Timer.removeCallbacks(reloj);
                    }else {
                        cronometro = false;
                    }
                    startActivity(intent);

                    break;

                case 3:

                    reset();

                    break;
                default:
                    opback=1;
                    break;
            }
        }

    }

    //programa para rango de lado a lado
    public float rangoxy(int nupocision, int extremo, int nudiv, float ledpi) {

        // Splits a span given in pixels into nudiv equal slots and returns a slot's start (extremo
        // 1) or end (2). Example: width 1920 and 7 slots give 274.29 px each, so slot 3 spans
        // 548.57 to 822.86. As in rangoDen, a 0 becomes 1, so a touch at exactly 0 is never inside
        // slot 1.
        float limite;
        float tamcasilla = ledpi / nudiv;

        switch (extremo) {
            case 1:
                limite = tamcasilla * (nupocision - 1);

                break;
            case 2:
                limite = tamcasilla * nupocision;
                break;
            default:
                limite = 0;

                break;

        }
        if (limite == 0) {
            limite = 1;
        }
        return limite;
    }

//    inicializa el fondo de cada duelista de generacion

    public int selectfondo(int generacion1, int elfondo) {

        // Maps a generation and slot to a background resource, with slots in the same order as the
        // names in memoriafondo. Generation 0 slot 0 returns a colour resource, which memoriafondo
        // then covers with the saved picture. Any pair without a case returns 0.
        int recursoelfondo1 = 0;
        switch (generacion1) {
            case 0:
                switch (elfondo){
                    case 0:
                        recursoelfondo1 = R.color.NEGRO;
                        break;
                }
                break;
            case 1:
                switch (elfondo) {
                    case 1:
                        recursoelfondo1 = R.drawable.yuseifondo;
                        break;
                    case 2:
                        recursoelfondo1 = R.drawable.crowfondo;
                        break;
                    case 3:
                        recursoelfondo1 = R.drawable.jackfondo;
                        break;
                    case 4:
                        recursoelfondo1 = R.drawable.akizafondo;
                        break;
                    case 5:
                        recursoelfondo1 = R.drawable.rukafondo;
                        break;
                    case 6:
                        recursoelfondo1 = R.drawable.ruafondo;
                        break;
                    case 7:
                        recursoelfondo1 = R.drawable.rexgoodwinfondo;
                        break;
                    case 8:
                        recursoelfondo1 = R.drawable.rudgergoodwinfondo;
                        break;
                    case 9:
                        recursoelfondo1 = R.drawable.yeagerfondo;
                        break;
                    case 10:
                        recursoelfondo1 = R.drawable.bommerfondo;
                        break;
                    case 11:
                        recursoelfondo1 = R.drawable.carlyfondo;
                        break;
                    case 12:
                        recursoelfondo1 = R.drawable.kiryufondo;
                        break;
                    case 13:
                        recursoelfondo1 = R.drawable.mistyfondo;
                        break;
                    case 14:
                        recursoelfondo1 = R.drawable.demakfondo;
                        break;

                }
                break;
            case 2:
                switch (elfondo) {
                    case 1:
                        recursoelfondo1 = R.drawable.yugiifondo;
                        break;
                    case 2:
                        recursoelfondo1 = R.drawable.yamifondo;
                        break;
                    case 3:
                        recursoelfondo1 = R.drawable.setofondo;
                        break;
                    case 4:
                        recursoelfondo1 = R.drawable.joeyifondo;
                        break;
                    case 5:
                        recursoelfondo1 = R.drawable.teafondo;
                        break;
                    case 6:
                        recursoelfondo1 = R.drawable.pegasusfondo;
                        break;
                    case 7:
                        recursoelfondo1 = R.drawable.tristanfondo;
                        break;
                    case 8:
                        recursoelfondo1 = R.drawable.bakurafondo;
                        break;
                    case 9:
                        recursoelfondo1 = R.drawable.maifondo;
                        break;
                    case 10:
                        recursoelfondo1 = R.drawable.makofondo;
                        break;
                    case 11:
                        recursoelfondo1 = R.drawable.rexfondo;
                        break;
                    case 12:
                        recursoelfondo1 = R.drawable.weevilfondo;
                        break;
                    case 13:
                        recursoelfondo1 = R.drawable.banditfondo;
                        break;
                    case 14:
                        recursoelfondo1 = R.drawable.marikfondo;
                        break;
                    case 15:
                        recursoelfondo1 = R.drawable.rebeccafondo;
                        break;
                    case 16:
                        recursoelfondo1 = R.drawable.dartzfondo;
                        break;

                }
                break;

            case 3:
                switch (elfondo) {
                    case 1:
                        recursoelfondo1 = R.drawable.yumafondo;
                        break;
                    case 2:
                        recursoelfondo1 = R.drawable.kitefondo;
                        break;
                    case 3:
                        recursoelfondo1 = R.drawable.reginaldfondo;
                        break;
                    case 4:
                        recursoelfondo1 = R.drawable.kotorifondo;
                        break;
                    case 5:
                        recursoelfondo1 = R.drawable.annafondo;
                        break;

                }
                break;

            case 4:
                switch (elfondo) {
                    case 1:
                        recursoelfondo1 = R.drawable.jadenfondo;
                        break;
                    case 2:
                        recursoelfondo1 = R.drawable.zanefondo;
                        break;
                    case 3:
                        recursoelfondo1 = R.drawable.chazzfondo;
                        break;
                    case 4:
                        recursoelfondo1 = R.drawable.alexisfondo;
                        break;
                    case 5:
                        recursoelfondo1 = R.drawable.syrusfondo;
                        break;

                }
                break;

            case 5:
                switch (elfondo) {
                    case 1:
                        recursoelfondo1 = R.drawable.yuyafondo;
                        break;
                    case 2:
                        recursoelfondo1 = R.drawable.shunfondo;
                        break;
                    case 3:
                        recursoelfondo1 = R.drawable.reijifondo;
                        break;
                    case 4:
                        recursoelfondo1 = R.drawable.noborufondo;
                        break;
                    case 5:
                        recursoelfondo1 = R.drawable.yuzufondo;
                        break;
                    case 6:
                        recursoelfondo1 = R.drawable.serenafondo;
                        break;
                    case 7:
                        recursoelfondo1 = R.drawable.sorafondo;
                        break;
                    case 8:
                        recursoelfondo1 = R.drawable.rurifondo;
                        break;
                    case 9:
                        recursoelfondo1 = R.drawable.zarcfondo;
                        break;

                }
                break;

            case 6:
                switch (elfondo) {
                    case 1:
                        recursoelfondo1 = R.drawable.yusakufondo;
                        break;
                    case 2:
                        recursoelfondo1 = R.drawable.aoifondo;
                        break;
                    case 3:
                        recursoelfondo1 = R.drawable.revolverfondo;
                        break;
                    case 4:
                        recursoelfondo1 = R.drawable.emmafondo;
                        break;
                    case 5:
                        recursoelfondo1 = R.drawable.takerufondo;
                        break;

                }
                break;
        }
        return recursoelfondo1;
    }
}
