/*
 * Counts life points for two players on a landscape screen, drawing each total as six digit images
 * and changing it through a keypad, two quick-amount boards, a calculator panel or a give-up
 * gesture. onTouch maps each press to a grid cell with rangoDen or rangoxy and calls operacionlp,
 * which fills shared static fields and posts runnable_1 or runnable_2 to step the total and redraw
 * it through estilocif. While regresivo is true most tap actions are ignored, so one change runs
 * at a time. onCreate loads settings, styles and names from private text files through
 * leermgeneral, leermemoria and leermemorianombre, and later taps write them back.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.app.Activity;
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
 * Acts as the click listener for the logo, theme and ad buttons and as the touch listener for the
 * units digits, keypad, boards, menu, calculator and panel buttons. Nearly every field is static,
 * so the values belong to the class rather than one screen; onCreate resets the keypad and
 * calculator state but leaves the two totals as it finds them.
 */
public class CincodsvsActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    //lp duelo
    public static int lpnum_1 = 8000; //lp duelist 1
    /**
     * lpnum_1 and lpnum_2 hold the two totals. The runnables and the calculator keep each within 0
     * to 999999, the range six digit slots can draw, and reset puts both back to reseteo.
     */
    public static int lpnum_2 = 8000; //lp duelist 2
    //cifras de los lp
    public static ImageView cifra1_0;
    /**
     * Digit slots: cifra1_0 holds player 1's hundred-thousands place and cifra1_5 the units, and
     * the cifra2_ set mirrors them for player 2. cifblanco and vrainsb write their images, and the
     * two units slots also carry the give-up touches.
     */
    public static ImageView cifra1_1;
    public static ImageView cifra1_2;
    public static ImageView cifra1_3;
    public static ImageView cifra1_4;
    public static ImageView cifra1_5;
    public static ImageView cifra2_0;
    public static ImageView cifra2_1;
    public static ImageView cifra2_2;
    public static ImageView cifra2_3;
    public static ImageView cifra2_4;
    public static ImageView cifra2_5;
    //menu
    public static TextView texto_sonido;
    public static TextView texto_numero;
    //giro
    public static int giro;
    //logo
    public static ImageButton minim2;
    //estilos
    public static int estilosonido;
    /**
     * Digit style: 1 draws white digits with cifblanco, 2 draws with vrainsb and also moves the
     * progress bars. colorfuente turns any other value into 1. Saved as the first line of the
     * styles file.
     */
    public static int estilocifra;
    public static AutoCompleteTextView autoCompleteDuelist1; //nombre duelista 1
    public static AutoCompleteTextView autoCompleteDuelist2; //nombre duelista 2
    //fondo
    public static byte[] byteArray;
    /**
     * Background style: 1 and 2 each select a frame set in runnable_ds, and onActivityResult sets
     * 30 after a custom picture so the loop leaves that picture alone. Saved as the second line of
     * the styles file.
     */
    public static int estilofondo1;
    public static int estilofondo2;
    //pantallas del duelo
    public static RelativeLayout banerpubli;
    public static RelativeLayout lLMenu;
    public static RelativeLayout lLayoutHistorial;
    public static LinearLayout lLcalcu;
    public static RelativeLayout rLayoutBuscar;
    public static RelativeLayout lLayoutScroll;
    /**
     * Whole board area behind both halves. Frame set 2 and custom pictures are drawn here, while
     * frame set 1 animates the two halves instead.
     */
    public static RelativeLayout rLayoutLp;
    public static RelativeLayout rLayoutLp1; //scroll izquierdo
    public static RelativeLayout rLayoutLp2; //scroll derecho
    public static RelativeLayout rLayoutCalculadora;
    public static RelativeLayout rLayoutHistorial;
    public static RelativeLayout activity_basic;
    //progres bar
    public static ProgressBar prb1;
    public static ProgressBar prb2;
    //botones
    public static Button buscar1_1;
    public static Button buscar1_2;
    public static ImageButton rLayoutMenu;
    public static ImageButton rLayoutTablero1;
    public static ImageButton rLayoutTablero2;
    public static Button buscar;
    public static Button tecladonum; //teclado numerico principal
    public static Button bHistorial;
    public static Button freebutton;
    public static ImageButton calcu;
    public static Button calcuuser;
    public static TextView calcuview;
    public static TextView historial;

    //Registro del nombre del duelist 1 y 2
    public static String nombrememo="cincodsvs.txt";
    /**
     * Duelist names, copied from the two text fields after every handled tap and written to the
     * names file, which is nombrememo with "name" in front so both files sit side by side in
     * private storage.
     */
    public static String grabarname1="Duelist 1";
    public static String grabarname2="Duelist 2";
    //Registro del tipo de lp
    public static int num_1; //numero desde el teclado
    /**
     * Winner for the history: 0 for none, or 1 or 2 once a history entry brings the other player
     * to 0. The match-end entry reads it to print Win and Lose and then clears it.
     */
    public static int winer; //ganador
    /**
     * View that panels return to when closed: 0 and 1 both bring back the boards, while 2 marks
     * the calculator as the working view, so search, history, reset and back presses restore the
     * calculator instead.
     */
    public static int optablero;
    public static int vsview;
    //Determinar el estilo de los botones cifras, teclado y boton lpend
    public static int estilocapa; //numero que almacena el estilo de los botones
    /**
     * True while the search, calculator or history panel is open. It stops the background frames
     * from advancing and makes onBackPressed do nothing until the panel closes.
     */
    public static boolean accion; //habilitar o deshabilitar una accion determinada
    /**
     * Starting total used by reset, and the 100 percent mark of the progress bars in estilocif.
     * Second line of mgeneral.txt, default 8000.
     */
    public static int reseteo; //numero que almacena el valor al reiniciar las lp de los duelistas
    public static int generacion1;
    public static int generacion2;
    /**
     * Expression text shown in front of the typed number on the calculator display, for example
     * "12+" while the second operand is typed.
     */
    public static String cadena;
    public static int opteclado;
    /**
     * Speed used by keypad changes and give-ups. onCreate turns 0 or values above 5 into 1, and 5
     * means the whole amount is applied in a single tick.
     */
    public static int velocidad; //velocidad de cambio de las lp
    public static int apariencia;
    //calculadora
    public static int punt;
    /**
     * Result of the last "=" on the calculator, kept so an operator pressed right afterwards
     * continues from it; punt, just above, is the running result that each operator key folds the
     * typed number into.
     */
    public static int numauxi;
    /**
     * Totals captured when the calculator opens; the restore keys in its top row copy them back to
     * the players.
     */
    public static int lpauxi1;
    public static int lpauxi2;
    /**
     * Pending calculator operator. Each operator key sets one of these four and clears the other
     * three, "=" clears all four and sets opresult, and clear-all and close clear everything.
     */
    public static boolean opmas;
    public static boolean opmenos;
    public static boolean opmulti;
    public static boolean opdivi;
    public static boolean opresult;

    //Variables de region regresiva
    public static boolean regresivo; //identifica que los lp se encuentran en el proceso de modificacion
    /**
     * Signed step added to the total on each runnable tick, negative for losses. regresivo, just
     * above, keeps the runnables reposting while true; both runnables share these fields and put
     * them back to 0 when they finish.
     */
    public static int contador; //velcidad de cambio de las lp
    /**
     * Total at the start of the current change. The runnables stop at this value plus or minus
     * num_1, for example 8000 - 1000 = 7000.
     */
    public static int numLpauxi1; //identificar el lp modificado
    /**
     * Speed of the change in progress. At 5 the step equals the whole amount and no running sound
     * is started or stopped.
     */
    public static int speedauxi; //regulador de velocidad de cambio de los lp
    public static int moneda;
    /**
     * Set by operacionlp; the next digit or edit key zeroes num_1 first and clears this flag, so a
     * new amount does not extend the one just applied.
     */
    public static boolean recalcu;
    /**
     * Position of the ACTION_DOWN. On ACTION_UP the grid cell is picked from this position, and
     * the up position only decides whether the finger moved too far for a tap.
     */
    public float firstTouchX; //coordenada x del evento principal
    public float firstTouchY; //coordenada y del evento principal
    /**
     * Screen width and height in pixels, read in onCreate and again by leerdimensiones; rangoxy
     * splits these spans into equal columns or rows.
     */
    public float firstTouchAncho; //ancho del dispositivo
    public float firstTouchAlto; //altura del dispositivo
    /**
     * Five sixths of the screen height, the span shared by the calculator's five rows.
     */
    public float firstTouchAuxi; //auxiliar de alto
    /**
     * Screen density in dpi. rangoDen turns dp sizes into pixels with densidadXY/160, so 30 dp at
     * 320 dpi is 60 px.
     */
    public float densidadXY; //Densidad maxima de alto y ancho del dispositivo
    /**
     * True while the menu is open. operacionlp closes the menu when a change starts so the total
     * is in view.
     */
    public boolean minimenu; //indicador si el menu se encuentra expandido o no
    public boolean miniteclado;

    /**
     * Two-step toggle for the back button under opback 4: 1 means the next press shows the boards,
     * 2 means it opens the menu. Search and history set 0 while open, which matches neither step.
     */
    public int minback=1;
    /**
     * Set to 1 when a style changes; the next click or search, history or menu tap writes the
     * styles file and sets it back to 0.
     */
    public int modific=0;
    //SoundPool
    SoundPool lanzadados; //lanzar el dado
    /**
     * Every SoundPool field is built in onCreate with room for one stream on the music stream, and
     * the int field beside each holds the sample id that load returned for it.
     */
    SoundPool lanzamonedas; //lanzar la moneda
    SoundPool lifeon5ds; //animacion al iniciar el app y para la redifinicion de los LP - estilo 5DS
    SoundPool lpend5ds; //animacion cuando los LP ha terminado la iteracion por regir la velocidad - estilo 5DS
    SoundPool lpsound5ds; //sonido de la modificacion de los LP - estilo 5DS
    SoundPool vidacero5ds; //animacion cuando los LP alcanzan 0 por regir la velocidad - estilo 5DS
    SoundPool lifeondsd; //animacion al iniciar el app y para la redifinicion de los LP - estilo DSD
    SoundPool lpenddsd; //animacion cuando los LP ha terminado la iteracion por regir la velocidad - estilo DSD
    SoundPool lpsounddsd; //sonido de la modificacion de los LP - estilo DSD
    SoundPool vidacerodsd; //animacion cuando los LP alcanzan 0 por regir la velocidad - estilo DSD
    SoundPool beepmas;
    SoundPool beepmen;
    /**
     * Sample ids passed to play; 0 until onCreate loads the clips.
     */
    int lanzadadoint=0; int lanzamonedaint=0;
    int lifeon5dsint=0; int lpend5dsint=0; int lpsound5dsint=0; int vidacero5dsint=0;
    int lifeondsdint=0; int lpenddsdint=0; int lpsounddsdint=0; int vidacerodsdint=0;
    int beepmasint=0;
    int beepmenint=0;
    /**
     * Resource id most recently picked by fuente. A digit or style that fuente has no case for
     * returns this previous value unchanged.
     */
    public static int image;
    Random r = new Random();
    /**
     * Last roll from suerte, 1 to 6; dado shows it as a die face and moneda maps it to a coin
     * side.
     */
    public static int suerte;
    /**
     * Background slot requested by busquedafondo; onActivityResult acts only on slot 1.
     */
    public static int fondos;
    /**
     * Shared mode of both quick-amount boards: 2 subtracts and 1 adds. The right-hand column of
     * either board switches it, and fondotablero swaps the board images to match.
     */
    public static int selecttablero=2;
    /**
     * Back button action: 1 rotate, 2 restart, 3 reset, 4 step between menu and boards. Any other
     * value is turned into 1 on the next press.
     */
    public static int opback;

    //progreso de las barras de lp
    public static int progres1;
    /**
     * progres1 and progres2 hold each bar value as a percent of reseteo; 6000 of 8000 gives
     * 6000*100/8000 = 75.
     */
    public static int progres2;
    /**
     * Request code for the image picker, checked again in onActivityResult.
     */
    private final int SELECT_BACKGROUND = 1; //resultado identificador de la imagen al cambiar el fondo
    /**
     * Each Handler is created while the activity is built on the UI thread, so its runnables run
     * on that thread and can touch views directly.
     */
    private Handler handler_1=new Handler();
    private Handler handler_2=new Handler();
    private Handler handler_ds=new Handler();
    public static int mh = 1;
    public static int mhv = 1;
    /**
     * Match number shown in the history headers; the match-end entry counts it up before writing
     * the next header.
     */
    public static int matchs=1;
    /**
     * Next frame number for runnable_ds. estilofondo sets 2 because it draws frame 1 itself.
     */
    public static int sec=1;
    /**
     * Give-up counters, raised by 2 per call in givenup1 and givenup2 and zeroed by the other tap
     * handlers, so only back-to-back touches on the same units digit count.
     */
    public static int gu1;
    public static int gu2;
    /**
     * Lets the menu pause the frame loop; the loop keeps reposting but draws nothing while this is
     * false.
     */
    public static boolean mov=true;
    /**
     * When true the ad banner is hidden in onCreate and reset; the free button hides the banner
     * directly without changing this field.
     */
    boolean free=false;
    /**
     * Steps player 1's total by contador each tick until it meets the target, 0 or 999999, then on
     * the tick after the stop plays the end sound, clears the shared step fields, redraws and
     * stops the running sound. Example at speed 5, 8000 minus 1000: contador is -1000, one tick
     * gives 7000, which meets numLpauxi1 - num_1, so regresivo turns false; the next tick takes
     * the else branch and plays lpend.
     */
    private Runnable runnable_1 = new Runnable() {
        @Override
        public void run() {
            // The loop keys on regresivo, so clearing it anywhere ends the change on the following
            // tick.
            if (lpnum_1 >= 0 && regresivo) {
                lpnum_1 = lpnum_1 + contador;
                estilocif(1);
                // Each check clamps the total to a bound and clears regresivo. The overshoot
                // checks pull back a last step that went past the target: with a step of -100 and
                // a target of 7000, 7050 becomes 6950 and is set back to 7000.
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
                // Upper cap that keeps every total drawable in six digit slots.
                if (lpnum_1>=999999){
                    lpnum_1=999999;
                    regresivo=false;
                }
                // Reposts even after a clamp, so the finishing branch runs on the next tick.
                handler_1.postDelayed(this, 1);
            } else {
                // A total above 0 gets the end sound and a total of exactly 0 gets the zero sound.
                if (lpnum_1>0){estilolpend();}
                if (lpnum_1==0){estilovidacero();}
                // Cleared here because runnable_2 and operacionlp use the same fields.
                numLpauxi1 = 0;
                contador = 0;
                estilocif(1);
                handler_1.removeCallbacks(runnable_1);
                // The running sound is started only when speed is not 5, so it is stopped only
                // then.
                if (speedauxi!=5){estilostoplpsound();}
            }
        }
    };
    /**
     * Same stepping for player 2's total, using the same shared fields as runnable_1, so a second
     * change must not start before this one ends; regresivo enforces that by blocking taps.
     */
    private Runnable runnable_2 = new Runnable() {
        @Override
        public void run() {
            // Stops at lpnum_2's own target, which is still computed from the shared numLpauxi1
            // and num_1 set by operacionlp.
            if (lpnum_2 >= 0 && regresivo) {
                lpnum_2 = lpnum_2 + contador;
                estilocif(2);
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
                if (lpnum_2>=999999){
                    lpnum_2=999999;
                    regresivo=false;
                }
                handler_2.postDelayed(this, 1);
            } else {
                if (lpnum_2>0){estilolpend();}
                if (lpnum_2==0){estilovidacero();}
                numLpauxi1 = 0;
                contador = 0;
                estilocif(2);
                handler_2.removeCallbacks(runnable_2);
                if (speedauxi!=5){estilostoplpsound();}
            }
        }
    };
    /**
     * Background frame loop, run every 50 ms while the board is shown. It is started by
     * minimizarMenu(false) and removed by minimizarMenu(true) or onDestroy. Frames advance only
     * when idle, when mov is on and when no panel has set accion.
     */
    private Runnable runnable_ds = new Runnable() {
        @Override
        public void run() {
            // Frame set 1 cycles 12 frames on both halves, frame set 2 cycles 19 frames on the
            // whole board, and any other style draws nothing while the loop keeps running.
            switch (estilofondo1){
                case 1:
                    if (!regresivo&&mov) {
                        if (!accion){
                        // Each tick draws frame sec and advances it, wrapping after the last
                        // frame; at 50 ms per tick set 1 loops every 600 ms.
                        switch (sec){
                            case 1:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_1);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_1);
                                sec=2;
                                break;
                            case 2:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_2);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_2);
                                sec=3;
                                break;
                            case 3:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_3);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_3);
                                sec=4;
                                break;
                            case 4:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_4);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_4);
                                sec=5;
                                break;
                            case 5:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_5);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_5);
                                sec=6;
                                break;
                            case 6:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_6);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_6);
                                sec=7;
                                break;
                            case 7:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_7);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_7);
                                sec=8;
                                break;
                            case 8:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_8);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_8);
                                sec=9;
                                break;
                            case 9:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_9);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_9);
                                sec=10;
                                break;
                            case 10:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_10);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_10);
                                sec=11;
                                break;
                            case 11:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_11);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_11);
                                sec=12;
                                break;
                            case 12:
                                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_12);
                                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_12);
                                sec=1;
                                break;
                        }
                        }
                    }
                    break;
                case 2:
                    if (!regresivo&&mov) {
                        if (!accion){
                            // Set 2 has 19 frames, so at 50 ms per tick it loops every 950 ms.
                            switch (sec){
                                case 1:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_1);
                                    sec=2;
                                    break;
                                case 2:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_2);
                                    sec=3;
                                    break;
                                case 3:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_3);
                                    sec=4;
                                    break;
                                case 4:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_4);
                                    sec=5;
                                    break;
                                case 5:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_5);
                                    sec=6;
                                    break;
                                case 6:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_6);
                                    sec=7;
                                    break;
                                case 7:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_7);
                                    sec=8;
                                    break;
                                case 8:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_8);
                                    sec=9;
                                    break;
                                case 9:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_9);
                                    sec=10;
                                    break;
                                case 10:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_10);
                                    sec=11;
                                    break;
                                case 11:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_11);
                                    sec=12;
                                    break;
                                case 12:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_12);
                                    sec=13;
                                    break;
                                case 13:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_13);
                                    sec=14;
                                    break;
                                case 14:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_14);
                                    sec=15;
                                    break;
                                case 15:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_15);
                                    sec=16;
                                    break;
                                case 16:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_16);
                                    sec=17;
                                    break;
                                case 17:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_17);
                                    sec=18;
                                    break;
                                case 18:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_18);
                                    sec=19;
                                    break;
                                case 19:
                                    rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_19);
                                    sec=1;
                                    break;
                            }
                        }
                    }
                    break;
            }
            // Reposts in every case, so the loop runs until minimizarMenu(true) or onDestroy
            // removes it.
            handler_ds.postDelayed(this, 50);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and full-screen requests come before setContentView, which
        // requestWindowFeature needs; keep-screen-on and the landscape lock suit a counter left on
        // the table, and the touch grids below assume the landscape width.
        super.onCreate(savedInstanceState);
        // Must stay ahead of setContentView; calling requestWindowFeature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_cincodsvs);

        //baner banerpubli
        banerpubli=(RelativeLayout) findViewById(R.id.banerpubli);
        //boton para liberar las publicidades del app
        freebutton=(Button)findViewById(R.id.freebutton);
        freebutton.setOnClickListener(this);
        // free starts false, so the banner is shown on each start until the free button hides it.
        if(free==true){banerpubli.setVisibility(View.INVISIBLE);} else {banerpubli.setVisibility(View.VISIBLE);}
        // Loads three banner ads, each with its own request, in the background.
        AdView adView = (AdView) this.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        AdView adView2 = (AdView) this.findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // Start loading the ad in the background.
        adView2.loadAd(adRequest2);
        AdView adView3 = (AdView) this.findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // Start loading the ad in the background.
        adView3.loadAd(adRequest3);

        //inclur componentes basicos de la app
        prb1=(ProgressBar)findViewById(R.id.progressBar1);
        prb2=(ProgressBar)findViewById(R.id.progressBar2);
        activity_basic = (RelativeLayout) findViewById(R.id.activity_basic);

        //historial
        rLayoutHistorial=(RelativeLayout)findViewById(R.id.rLayoutHistorial);
        rLayoutHistorial.setOnClickListener(this);
        lLayoutHistorial=(RelativeLayout) findViewById(R.id.lLayoutHistorial);
        bHistorial=(Button)findViewById(R.id.bHistorial);
        bHistorial.setOnTouchListener(this);
        historial=(TextView)findViewById(R.id.historial);
        //calculadora
        rLayoutCalculadora=(RelativeLayout)findViewById(R.id.rLayoutCalculadora);
        rLayoutCalculadora.setOnClickListener(this);
        lLcalcu=(LinearLayout)findViewById(R.id.lLcalcu);
        calcu=(ImageButton) findViewById(R.id.calcu);
        calcu.setOnTouchListener(this);
        calcuuser=(Button) findViewById(R.id.calcuuser);
        calcuuser.setOnTouchListener(this);
        calcuview=(TextView) findViewById(R.id.calcuview);
        //tableros
        rLayoutTablero1 = (ImageButton) findViewById(R.id.rLayoutTablero1);
        rLayoutTablero1.setOnTouchListener(this);
        rLayoutTablero2 = (ImageButton) findViewById(R.id.rLayoutTablero2);
        rLayoutTablero2.setOnTouchListener(this);
        //Sound Pool
        lanzadados = new SoundPool(1, AudioManager.STREAM_MUSIC,1);lanzadadoint=lanzadados.load(this,R.raw.lanzadado,1);
        lanzamonedas = new SoundPool(1, AudioManager.STREAM_MUSIC,1);lanzamonedaint=lanzamonedas.load(this,R.raw.lanzamoneda,1);
        //Sound Pool DSD
        lifeondsd = new SoundPool(1, AudioManager.STREAM_MUSIC,1);lifeondsdint=lifeondsd.load(this,R.raw.lifeondsd,1);
        lpenddsd = new SoundPool(1, AudioManager.STREAM_MUSIC,1);lpenddsdint=lpenddsd.load(this,R.raw.lpenddsd,1);
        lpsounddsd = new SoundPool(1, AudioManager.STREAM_MUSIC,1);lpsounddsdint=lpsounddsd.load(this,R.raw.lpsounddsd,1);
        vidacerodsd = new SoundPool(1, AudioManager.STREAM_MUSIC,1);vidacerodsdint=vidacerodsd.load(this,R.raw.vidacerodsd,1);
        //Sound Pool 5DS
        lifeon5ds = new SoundPool(1, AudioManager.STREAM_MUSIC,1);lifeon5dsint=lifeon5ds.load(this,R.raw.lifeon5ds,1);
        lpend5ds = new SoundPool(1, AudioManager.STREAM_MUSIC,1);lpend5dsint=lpend5ds.load(this,R.raw.lpend5ds,1);
        lpsound5ds = new SoundPool(1, AudioManager.STREAM_MUSIC,1);lpsound5dsint=lpsound5ds.load(this,R.raw.lpsound5ds,1);
        vidacero5ds = new SoundPool(1, AudioManager.STREAM_MUSIC,1);vidacero5dsint=vidacero5ds.load(this,R.raw.vidacero5ds,1);
        //Sound Pool beep
        beepmas = new SoundPool(1, AudioManager.STREAM_MUSIC,1);beepmasint=beepmas.load(this,R.raw.beepmas,1);
        beepmen = new SoundPool(1, AudioManager.STREAM_MUSIC,1);beepmenint=beepmen.load(this,R.raw.beepmen,1);
        ///Mostrar el nombre de el duelista 1 y 2
        autoCompleteDuelist1 = (AutoCompleteTextView) findViewById(R.id.autoCompleteDuelist1);
        autoCompleteDuelist2 = (AutoCompleteTextView) findViewById(R.id.autoCompleteDuelist2);
        //desplegamos un menu para seleccionar el tipo de vida y series
        rLayoutMenu = (ImageButton) findViewById(R.id.rLayoutMenu);
        rLayoutMenu.setOnTouchListener(this);
        lLMenu = (RelativeLayout) findViewById(R.id.lLMenu);
        texto_sonido = (TextView) findViewById(R.id.texto_sonido);
        texto_numero = (TextView) findViewById(R.id.texto_numero);
        minim2 = (ImageButton) findViewById(R.id.minim2_2);
        minim2.setOnClickListener(this);
        rLayoutBuscar = (RelativeLayout) findViewById(R.id.rLayoutBuscar);
        rLayoutBuscar.setOnClickListener(this);
        lLayoutScroll=(RelativeLayout) findViewById(R.id.lLayoutScroll);
        rLayoutLp1 = (RelativeLayout) findViewById(R.id.rLayoutLp1);
        rLayoutLp2 = (RelativeLayout) findViewById(R.id.rLayoutLp2);
        rLayoutLp = (RelativeLayout) findViewById(R.id.rLayoutLp);
        buscar = (Button) findViewById(R.id.buscar);
        buscar.setOnTouchListener(this);
        //botones de temas
        buscar1_1 = (Button) findViewById(R.id.buscar1_1);
        buscar1_1.setOnClickListener(this);
        buscar1_2 = (Button) findViewById(R.id.buscar1_2);
        buscar1_2.setOnClickListener(this);
        //Cambios en la apariencia del duelo
        cifra1_0 = (ImageView) findViewById(R.id.cifra1_0);
        cifra1_1 = (ImageView) findViewById(R.id.cifra1_1);
        cifra1_2 = (ImageView) findViewById(R.id.cifra1_2);
        cifra1_3 = (ImageView) findViewById(R.id.cifra1_3);
        cifra1_4 = (ImageView) findViewById(R.id.cifra1_4);
        cifra1_5 = (ImageView) findViewById(R.id.cifra1_5);
        // Only the units digit of each player listens for touches; onTouch passes those to the
        // give-up methods.
        cifra1_5.setOnTouchListener(this);

        cifra2_0 = (ImageView) findViewById(R.id.cifra2_0);
        cifra2_1 = (ImageView) findViewById(R.id.cifra2_1);
        cifra2_2 = (ImageView) findViewById(R.id.cifra2_2);
        cifra2_3 = (ImageView) findViewById(R.id.cifra2_3);
        cifra2_4 = (ImageView) findViewById(R.id.cifra2_4);
        cifra2_5 = (ImageView) findViewById(R.id.cifra2_5);
        cifra2_5.setOnTouchListener(this);
        //ajustar a imagen segun la densidad
        DisplayMetrics metricas = new DisplayMetrics();
        // Screen size and density feed the grid math in rangoxy and rangoDen; leerdimensiones
        // reads the same values again.
        getWindowManager().getDefaultDisplay().getMetrics(metricas);
        firstTouchAncho = metricas.widthPixels;   // ancho absoluto en pixels (depende de la densidad)
        firstTouchAlto = metricas.heightPixels;  // alto absoluto en pixels (depende de la densidad)
        densidadXY =metricas.densityDpi; //densidad en dpi
        //boton teclado principal
        tecladonum = (Button) findViewById(R.id.tecladonum);
        tecladonum.setOnTouchListener(this);
        //identificar toques a los elementos creados
        rLayoutLp.setOnTouchListener(this);
        //estado de los elementos cuando se carga el duelo
        rLayoutTablero1.setVisibility(View.INVISIBLE);
        rLayoutTablero2.setVisibility(View.INVISIBLE);
        rLayoutCalculadora.setOnTouchListener(this);
        rLayoutBuscar.setVisibility(View.INVISIBLE);
        rLayoutHistorial.setVisibility(View.INVISIBLE);
        rLayoutCalculadora.setVisibility(View.INVISIBLE);
        optablero=0;
        //leyendo datos
        leerdimensiones();
        // leermgeneral reads settings, then calls leermemoria for styles, which calls
        // leermemorianombre for names, so grabarname1 and grabarname2 are ready for the two
        // setText calls that follow.
        leermgeneral();
        autoCompleteDuelist1.setText(grabarname1);
        autoCompleteDuelist2.setText(grabarname2);
        /*bandera si cuando se cambiamos los ajustes del app se modifica la velocidad a mas de 5 o a 0.
        Y de igual forma se modifica a 1 en el caso se modifica por defecto*/
        if(velocidad==0||velocidad>5){velocidad=1;}
        //estilos
        estilofondo(estilofondo1);
        // Styles are applied only after the settings load because colorfuente redraws through
        // estilocif, which divides by reseteo for digit style 2.
        colorfuente(estilocifra);
        estilosonido(estilosonido,false);
        apariencia(apariencia);

        // Boards always start in subtract mode, whatever mode was used last.
        selecttablero=2;
        fondotablero(selecttablero);

        tecladonum.setText("0"); //Imprimimos el primer cero
        cadena="";
        punt = 0;

        //Reiniciamos variables
        num_1 = 0;
        // Keypad and calculator state start clear, so the first key begins a new number.
        numauxi = 0;
        modific=0;
        opmas = false;
        opmenos = false;
        opmulti = false;
        opdivi = false;
        opresult = false;
        // Opens the menu, which also keeps the frame loop stopped until the menu is hidden.
        minimizarMenu(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the frame loop, which otherwise keeps reposting itself through handler_ds.
        handler_ds.removeCallbacks(runnable_ds);
    }
    /**
     * Appends one entry to the history text. opcion 1 is a life point change, 2 ends a match, 3 is
     * a value set by the calculator, and 4 starts a fresh log. jugador picks the player, signo is
     * +1/-1 (0 means no change), and cantidad is the amount.
     */
    public void escribir_historial(int opcion,int jugador,int signo,int cantidad) {
        // main1 and main2 hold the text of player 1's and player 2's columns for the entry being
        // written.
        String main1,main2,simbolo;
        main1="";
        main2="";
        // A signo of 0, used by the entries that are not changes, also yields "-", but those
        // entries never print the sign.
        if (signo==1){simbolo="+";}else{simbolo="-";}
        //valores y nombres de los duelistas
        String du1,du2;
        du1=autoCompleteDuelist1.getText().toString();
        du2=autoCompleteDuelist2.getText().toString();
        //lp
        int lp1,lp2;
        // lp1 and lp2 predict the totals after the change, clamped to 0..999999. operacionlp calls
        // this right after posting its runnable, which has not run yet, so lpnum_1 still holds the
        // old total: 8000 with signo -1 and cantidad 1000 gives 7000. Both use the same delta, but
        // each case prints only the side it needs.
        lp1=lpnum_1; if (lp1+signo*cantidad<=0){lp1=0;}else{lp1=Math.min(lp1+signo*cantidad,999999);}
        lp2=lpnum_2; if (lp2+signo*cantidad<=0){lp2=0;}else{lp2=Math.min(lp2+signo*cantidad,999999);}
        switch (opcion){
            //registro de un cambio de lp
            case 1:
                // Player 1's entries sit at the left edge and player 2's after a run of tabs, so
                // the log reads as two columns.
                switch (jugador){
                    case 1:
                        main1=String.valueOf(lp1)+"("+simbolo+String.valueOf(cantidad)+")";
                        // A change that brings player 1 to 0 marks player 2 as winner for the next
                        // match-end entry; any other change clears the mark.
                        winer=0;if (lp1==0){winer=2;}
                        historial.setText(historial.getText().toString()+"\n"+main1+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
                        break;
                    case 2:
                        main2=String.valueOf(lp2)+"("+simbolo+String.valueOf(cantidad)+")";
                        winer=0;if (lp2==0){winer=1;}
                        historial.setText(historial.getText().toString()+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t"+main2);
                        break;
                }
                break;
            //seccion que marca que un partido ha finalizado
            case 2:
                String scoreone="",scoretwo="";
                // With winer 0 both labels stay empty and the result line holds only tabs.
                switch (winer){
                    case 1: //ganador 1
                        scoreone="Win"; scoretwo="Lose";
                        break;
                    case 2: //ganador 2
                        scoreone="Lose"; scoretwo="Win";
                        break;
                }
                // Counts the match up first, so the new header names the match that is starting.
                matchs++;
                winer=0;
                main1=String.valueOf(lp1);
                main2=String.valueOf(lp2);
                String mach="Match "+matchs;
                // Writes the result line, then a blank line with the header carrying both names,
                // then both current totals.
                historial.setText(historial.getText().toString()+"\n"+scoreone+"\t\t\t\t\t\t\t\t\t\t\t\t"+scoretwo);
                historial.setText(historial.getText().toString()+"\n"+"\n"+du1+"\t\t\t\t"+mach+"\t\t\t\t"+du2);
                historial.setText(historial.getText().toString()+"\n"+main1+"\t\t\t\t\t\t\t\t\t\t\t\t"+main2);
                break;
            case 3:
                switch (jugador){
                    case 1:
                        main1=String.valueOf(lp1);
                        winer=0;
                        historial.setText(historial.getText().toString()+"\n"+main1+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
                        break;
                    case 2:
                        main2=String.valueOf(lp2);
                        winer=0;
                        historial.setText(historial.getText().toString()+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t"+main2);
                        break;
                }
                break;
            case 4:
                winer=0;
                main1=String.valueOf(lp1);
                main2=String.valueOf(lp2);
                String hmatch="Match "+matchs;
                // Replaces the whole text instead of appending, so the log starts over with a
                // header for the current match and both totals.
                historial.setText(du1+ "\t\t\t\t"+ hmatch +"\t\t\t\t"+du2);
                historial.setText(historial.getText().toString()+"\n"+main1+"\t\t\t\t\t\t\t\t\t\t\t\t"+main2);
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // Theme, logo and ad buttons are ignored during a change, but the keypad refresh and
        // saving below run on every click.
        if (!regresivo) {
            switch (v.getId()) {
                //logo
                case R.id.minim2_2:
                    minimizarMenu(true);
                    break;
                //fondo temas
                case R.id.buscar1_1:
                    // A theme button sets background, digit style and sound together; modific
                    // makes the save below write them.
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
                //baner publicidad
                case R.id.freebutton:
                    banerpubli.setVisibility(View.INVISIBLE);
                    break;
                }
        }
        // Refreshes the keypad text; with num_1 at 0 it shows only cadena, which is empty outside
        // the calculator.
        if(num_1>999999){num_1=999999;}
        tecladonum.setText(Integer.toString(num_1)); //Imprimimos en numero y el primer cero
        if (num_1==0){tecladonum.setText(cadena);}else
        {tecladonum.setText(cadena+Integer.toString(num_1));}
        // Any click cancels a half-done give-up.
        gu1=0;gu2=0;
        //guardamos el nombre de los duelistas
        grabarname1 = autoCompleteDuelist1.getText().toString();
        grabarname2 = autoCompleteDuelist2.getText().toString();
        //guardamos los nombres en memoria
        memorianombre(grabarname1, grabarname2);
        // Styles are written only when marked as changed, while names are written on every click.
        if(modific==1){modific=0;
            //guardamos los estilos
            guardarmemoria(estilocifra,estilofondo1,estilofondo2,estilocapa,estilosonido,generacion1,generacion2);}
    }
    /**
     * Sets the background style and draws its first frame: set 1 hides the progress bars and sets
     * both halves, set 2 shows the bars and fixed half images. sec is set to 2 so the loop
     * continues from the second frame. A style outside 1 and 2 only updates the field.
     */
    public void estilofondo(int fondo) {
        estilofondo1=fondo;
        switch (estilofondo1){
            case 1:
                prb1.setVisibility(View.INVISIBLE);
                prb2.setVisibility(View.INVISIBLE);
                rLayoutLp.setBackgroundResource(R.drawable.fondo5ds_2);
                rLayoutLp1.setBackgroundResource(R.drawable.fondo5dsvs_1);
                rLayoutLp2.setBackgroundResource(R.drawable.fondo5dsvs_1);
                sec=2;
                break;
            case 2:
                prb1.setVisibility(View.VISIBLE);
                prb2.setVisibility(View.VISIBLE);
                rLayoutLp.setBackgroundResource(R.drawable.planetadsdvs_1);
                sec=2;
                rLayoutLp1.setBackgroundResource(R.drawable.fondodsdvs1_1);
                rLayoutLp2.setBackgroundResource(R.drawable.fondodsdvs1_2);
                break;
        }
    }
    /**
     * Applies skin 1 to 3 to the calculator, menu, keypad, boards, scroll panel and history panel
     * with a toast naming it; any other value gets skin 1's images without a toast. Boards receive
     * their subtract-mode images, matching selecttablero 2.
     */
    public void apariencia(int apar){
        switch (apar){
            case 1:
                mensaje("Calculator");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu01);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu01);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico01);
                rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs02);
                rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs02);
                lLayoutScroll.setBackgroundResource(R.drawable.scrollds01);
                lLayoutHistorial.setBackgroundResource(R.drawable.historial01);
                break;
            case 2:
                mensaje("Electronic");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu02);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu02);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico02);
                rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs12);
                rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs12);
                lLayoutScroll.setBackgroundResource(R.drawable.scrollds02);
                lLayoutHistorial.setBackgroundResource(R.drawable.historial02);
                break;
            case 3:
                mensaje("Vrains");
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu03);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu03);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico03);
                rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs22);
                rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs22);
                lLayoutScroll.setBackgroundResource(R.drawable.scrollds03);
                lLayoutHistorial.setBackgroundResource(R.drawable.historial03);
                break;
            default:
                lLcalcu.setBackgroundResource(R.drawable.fondocalcu01);
                rLayoutMenu.setBackgroundResource(R.drawable.fondomenu01);
                tecladonum.setBackgroundResource(R.drawable.fondonumerico01);
                rLayoutTablero1.setBackgroundResource(R.drawable.fondotablerovs02);
                rLayoutTablero2.setBackgroundResource(R.drawable.fondotablerovs02);
                lLayoutScroll.setBackgroundResource(R.drawable.scrollds01);
                lLayoutHistorial.setBackgroundResource(R.drawable.historial01);
                break;
        }
    }
    /**
     * Picks board images by mode, 1 for add and 2 for subtract, and by the current skin in
     * apariencia; any other mode changes nothing.
     */
    public void fondotablero(int fondotablero){
        switch (fondotablero){
            case 1:
                switch (apariencia){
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
                switch (apariencia){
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
     * Keeps the sound style in 1..2 by wrapping: 0 or less becomes 2 and 3 or more becomes 1, so
     * the menu's previous and next keys cycle, e.g. 1 - 1 = 0 gives 2 and 2 + 1 = 3 gives 1. It
     * then plays the chosen style's end sound as a preview.
     */
    public void estilosonido(int sonido, boolean toast){
        estilosonido = sonido;
        if (estilosonido <= 0) estilosonido = 2;
        String msj="";
        switch (estilosonido){
            case 1: msj="Sound 5D's"; break;
            case 2: msj="Sound DSD"; break;
            default: estilosonido=1; msj="Sound 5D's"; break;
        }
        texto_sonido.setText(msj);
        estilolpend();
    }

    /**
     * Each sound method plays the current style's clip at full volume, priority 1, no loop and
     * normal rate; a style outside 1 and 2 plays nothing.
     */
    public void estilolpend(){
        switch (estilosonido){
            case 1: lpend5ds.play(lpend5dsint,1,1,1,0,1); break;
            case 2: lpenddsd.play(lpenddsdint,1,1,1,0,1); break;

        }
    }
    public void estilolifeon(){
        switch (estilosonido){
            case 1: lifeon5ds.play(lifeon5dsint,1,1,1,0,1); break;
            case 2: lifeondsd.play(lifeondsdint,1,1,1,0,1); break;

        }
    }
    public void estilolpsound(){
        switch (estilosonido){
            case 1: lpsound5ds.play(lpsound5dsint,1,1,1,0,1); break;
            case 2: lpsounddsd.play(lpsounddsdint,1,1,1,0,1); break;

        }
    }
    /**
     * Plays the running sound again and stops the stream id that this play returns; each pool was
     * built to hold one stream at a time.
     */
    public void estilostoplpsound(){
        switch (estilosonido){
            case 1: lpsound5ds.stop(lpsound5ds.play(lpsound5dsint,1,1,1,0,1)); break;
            case 2: lpsounddsd.stop(lpsounddsd.play(lpsounddsdint,1,1,1,0,1)); break;

        }
    }
    public void estilovidacero(){
        switch (estilosonido){
            case 1: vidacero5ds.play(vidacero5dsint,1,1,1,0,1); break;
            case 2: vidacerodsd.play(vidacerodsdint,1,1,1,0,1); break;

        }
    }
    /**
     * Both board feedback methods only play the current end sound.
     */
    public void tableromas(){
        estilolpend();
    }
    public void tableromen(){
        estilolpend();
    }
    /**
     * Both digit styles use white name text; any other value falls back to style 1. Both totals
     * are then redrawn in the chosen style.
     */
    public void colorfuente(int color) {
        estilocifra = color;
        switch (estilocifra) {
            case 1:
                color = getResources().getColor(R.color.BLANCO);
                break;
            case 2:
                color = getResources().getColor(R.color.BLANCO);
                break;
            default:
                estilocifra=1;
                color = getResources().getColor(R.color.BLANCO);
                break;
        }
        autoCompleteDuelist1.setTextColor(color);
        autoCompleteDuelist2.setTextColor(color);
        estilocif(1);
        estilocif(2);
    }
    /**
     * Draws one player's total in the current digit style. Style 2 also sets that player's bar to
     * the total times 100 over reseteo; 4000 of 8000 gives 50, and integer division drops
     * fractions.
     */
    public void estilocif(int jugador){
        switch (estilocifra){
            case 1:
                switch (jugador){
                    case 1:
                        cifblanco(lpnum_1,1);
                    break;
                    case 2:
                        cifblanco(lpnum_2,2);
                        break;
                }
                break;
            case 2:
                switch (jugador){
                    case 1:
                        vrainsb(lpnum_1,1);
                        progres1=lpnum_1*100/reseteo;
                        prb1.setProgress(progres1);
                        break;
                    case 2:
                        vrainsb(lpnum_2,2);
                        progres2=lpnum_2*100/reseteo;
                        prb2.setProgress(progres2);
                        break;
                }
                break;
        }
    }
    /**
     * Splits num into six places, blanking the leading ones and always drawing the units, so 0
     * shows a single zero. Each test is on num, not resto, so zeros inside the number are drawn:
     * 8000 gives blank, blank, 8, 0, 0, 0, and 123456 gives 1, 2, 3, 4, 5, 6.
     */
    public void cifblanco(int num, int jugador){
        int resto;
        //dcu
        if (num >= 100000)
        {
            // Totals are capped at 999999, so this quotient is a single digit that fuente can map.
            int cifra = num / 100000;
            switch (jugador){
                case 1: cifra1_0.setImageResource(fuente(cifra,1));break;
                case 2: cifra2_0.setImageResource(fuente(cifra,1));break;
            }
            // Same as num - 100000*cifra. It removes the leading digit before the lower places are
            // read.
            resto = (num - (10000*cifra*10));
        }  else  {
            switch (jugador){
                case 1: cifra1_0.setImageResource(R.drawable.nulo); break;
                case 2: cifra2_0.setImageResource(R.drawable.nulo); break;
            }
            resto = num;
        }
        //uc dc
        if (num >= 10000)
        {
            int cifra = resto / 10000;
            switch (jugador){
                case 1: cifra1_1.setImageResource(fuente(cifra,1));break;
                case 2: cifra2_1.setImageResource(fuente(cifra,1));break;
            }
            resto = resto - (10000*cifra);
        }  else  {
            switch (jugador){
                case 1: cifra1_1.setImageResource(R.drawable.nulo); break;
                case 2: cifra2_1.setImageResource(R.drawable.nulo); break;
            }
        }
        if (num >= 1000)
        {
            int cifra = resto / 1000;
            switch (jugador){
                case 1: cifra1_2.setImageResource(fuente(cifra,1));break;
                case 2: cifra2_2.setImageResource(fuente(cifra,1));break;
            }
            resto = resto - (1000*cifra);
        }  else  {
            switch (jugador){
                case 1: cifra1_2.setImageResource(R.drawable.nulo); break;
                case 2: cifra2_2.setImageResource(R.drawable.nulo); break;
            }
        }
        if (num >= 100)
        {
            int cifra = resto / 100;
            switch (jugador){
                case 1: cifra1_3.setImageResource(fuente(cifra,1));break;
                case 2: cifra2_3.setImageResource(fuente(cifra,1));break;
            }
            resto = resto - (100*cifra);
        }  else  {
            switch (jugador){
                case 1: cifra1_3.setImageResource(R.drawable.nulo); break;
                case 2: cifra2_3.setImageResource(R.drawable.nulo); break;
            }
        }
        if (num >= 10)
        {
            int cifra = resto / 10;
            switch (jugador){
                case 1: cifra1_4.setImageResource(fuente(cifra,1));break;
                case 2: cifra2_4.setImageResource(fuente(cifra,1));break;
            }
            resto = resto - (10*cifra);
        }  else  {
            switch (jugador){
                case 1: cifra1_4.setImageResource(R.drawable.nulo); break;
                case 2: cifra2_4.setImageResource(R.drawable.nulo); break;
            }
        }
        // The units place is drawn from what remains; for num 0 the else branch draws the style's
        // zero instead of a blank.
        if (num >= 1)
        {
            int cifra = resto / 1;
            switch (jugador){
                case 1: cifra1_5.setImageResource(fuente(cifra,1));break;
                case 2: cifra2_5.setImageResource(fuente(cifra,1));break;
            }
        }  else  {
            switch (jugador){
                case 1: cifra1_5.setImageResource(R.drawable.blanco_0); break;
                case 2: cifra2_5.setImageResource(R.drawable.blanco_0); break;
            }
        }
    }
    /**
     * Same place-by-place split as cifblanco, drawn with digit style 11 and that style's zero when
     * num is 0.
     */
    public void vrainsb(int num,int jugador){
        int resto;
        if (num >= 100000){
            int cifra = num / 100000;
            switch (jugador){
                case 1: cifra1_0.setImageResource(fuente(cifra,11)); break;
                case 2: cifra2_0.setImageResource(fuente(cifra,11)); break;
            }
            resto = (num - (10000*cifra*10));
        }  else  {
            switch (jugador){
                case 1: cifra1_0.setImageResource(R.drawable.nulo); break;
                case 2: cifra2_0.setImageResource(R.drawable.nulo); break;
            }
            resto = num;
        }
        if (num >= 10000){
            int cifra = resto / 10000;
            switch (jugador){
                case 1: cifra1_1.setImageResource(fuente(cifra,11)); break;
                case 2: cifra2_1.setImageResource(fuente(cifra,11)); break;
            }
            resto = resto - (10000*cifra);
        }  else  {
            switch (jugador){
                case 1: cifra1_1.setImageResource(R.drawable.nulo); break;
                case 2: cifra2_1.setImageResource(R.drawable.nulo); break;
            }
        }
        if (num >= 1000){
            int cifra = resto / 1000;
            switch (jugador){
                case 1: cifra1_2.setImageResource(fuente(cifra,11)); break;
                case 2: cifra2_2.setImageResource(fuente(cifra,11)); break;
            }
            resto = resto - (1000*cifra);
        }  else  {
            switch (jugador){
                case 1: cifra1_2.setImageResource(R.drawable.nulo); break;
                case 2: cifra2_2.setImageResource(R.drawable.nulo); break;
            }
        }
        if (num >= 100){
            int cifra = resto / 100;
            switch (jugador){
                case 1: cifra1_3.setImageResource(fuente(cifra,11)); break;
                case 2: cifra2_3.setImageResource(fuente(cifra,11)); break;
            }
            resto = resto - (100*cifra);
        }  else  {
            switch (jugador){
                case 1: cifra1_3.setImageResource(R.drawable.nulo); break;
                case 2: cifra2_3.setImageResource(R.drawable.nulo); break;
            }
        }
        if (num >= 10){
            int cifra = resto / 10;
            switch (jugador){
                case 1: cifra1_4.setImageResource(fuente(cifra,11)); break;
                case 2: cifra2_4.setImageResource(fuente(cifra,11)); break;
            }
            resto = resto - (10*cifra);
        }  else  {
            switch (jugador){
                case 1: cifra1_4.setImageResource(R.drawable.nulo); break;
                case 2: cifra2_4.setImageResource(R.drawable.nulo); break;
            }
        }
        if (num >= 1){
            int cifra = resto / 1;
            switch (jugador){
                case 1: cifra1_5.setImageResource(fuente(cifra,11)); break;
                case 2: cifra2_5.setImageResource(fuente(cifra,11)); break;
            }
        }  else  {
            switch (jugador){
                case 1: cifra1_5.setImageResource(R.drawable.vrainsb_0); break;
                case 2: cifra2_5.setImageResource(R.drawable.vrainsb_0); break;
            }
        }
    }
    /**
     * Maps a digit 0 to 9 and a font style 1 to 12 to a drawable id through the shared field
     * image. Every if is tested, but only one matches a given digit.
     */
    public int fuente(int numero, int estilo){
        if (numero == 0){
            switch (estilo){
                case 1: image = R.drawable.blanco_0; break;
                case 2: image = R.drawable.naranja_0; break;
                case 3: image = R.drawable.verde_0; break;
                case 4: image = R.drawable.celeste_0; break;
                case 5: image = R.drawable.rojo_0; break;
                case 6: image = R.drawable.morado_0; break;
                case 7: image = R.drawable.brillante_0; break;
                case 8: image = R.drawable.arcv_0; break;
                case 9: image = R.drawable.arcv2_0; break;
                case 10: image = R.drawable.arcv3_0; break;
                case 11: image = R.drawable.vrainsb_0; break;
                case 12: image = R.drawable.vrainsr_0; break;
                }
        }
        if (numero == 1){
            switch (estilo){
                case 1: image = R.drawable.blanco_1; break;
                case 2: image = R.drawable.naranja_1; break;
                case 3: image = R.drawable.verde_1; break;
                case 4: image = R.drawable.celeste_1; break;
                case 5: image = R.drawable.rojo_1; break;
                case 6: image = R.drawable.morado_1; break;
                case 7: image = R.drawable.brillante_1; break;
                case 8: image = R.drawable.arcv_1; break;
                case 9: image = R.drawable.arcv2_1; break;
                case 10: image = R.drawable.arcv3_1; break;
                case 11: image = R.drawable.vrainsb_1; break;
                case 12: image = R.drawable.vrainsr_1; break;
            }
        }
        if (numero == 2){
            switch (estilo){
                case 1: image = R.drawable.blanco_2; break;
                case 2: image = R.drawable.naranja_2; break;
                case 3: image = R.drawable.verde_2; break;
                case 4: image = R.drawable.celeste_2; break;
                case 5: image = R.drawable.rojo_2; break;
                case 6: image = R.drawable.morado_2; break;
                case 7: image = R.drawable.brillante_2; break;
                case 8: image = R.drawable.arcv_2; break;
                case 9: image = R.drawable.arcv2_2; break;
                case 10: image = R.drawable.arcv3_2; break;
                case 11: image = R.drawable.vrainsb_2; break;
                case 12: image = R.drawable.vrainsr_2; break;
            }
        }
        if (numero == 3) {
            switch (estilo) {
                case 1: image = R.drawable.blanco_3;break;
                case 2: image = R.drawable.naranja_3;break;
                case 3: image = R.drawable.verde_3;break;
                case 4: image = R.drawable.celeste_3;break;
                case 5: image = R.drawable.rojo_3;break;
                case 6: image = R.drawable.morado_3;break;
                case 7: image = R.drawable.brillante_3;break;
                case 8: image = R.drawable.arcv_3;break;
                case 9: image = R.drawable.arcv2_3;break;
                case 10: image = R.drawable.arcv3_3;break;
                case 11: image = R.drawable.vrainsb_3; break;
                case 12: image = R.drawable.vrainsr_3; break;
            }
        } if (numero == 4){
            switch (estilo){
                case 1: image = R.drawable.blanco_4; break;
                case 2: image = R.drawable.naranja_4; break;
                case 3: image = R.drawable.verde_4; break;
                case 4: image = R.drawable.celeste_4; break;
                case 5: image = R.drawable.rojo_4; break;
                case 6: image = R.drawable.morado_4; break;
                case 7: image = R.drawable.brillante_4; break;
                case 8: image = R.drawable.arcv_4; break;
                case 9: image = R.drawable.arcv2_4; break;
                case 10: image = R.drawable.arcv3_4; break;
                case 11: image = R.drawable.vrainsb_4; break;
                case 12: image = R.drawable.vrainsr_4; break;
            }
        }
        if (numero == 5) {
            switch (estilo) {
                case 1: image = R.drawable.blanco_5; break;
                case 2: image = R.drawable.naranja_5;break;
                case 3: image = R.drawable.verde_5;break;
                case 4: image = R.drawable.celeste_5;break;
                case 5: image = R.drawable.rojo_5;break;
                case 6: image = R.drawable.morado_5;break;
                case 7: image = R.drawable.brillante_5;break;
                case 8: image = R.drawable.arcv_5;break;
                case 9: image = R.drawable.arcv2_5;break;
                case 10: image = R.drawable.arcv3_5;break;
                case 11: image = R.drawable.vrainsb_5; break;
                case 12: image = R.drawable.vrainsr_5; break;
            }
        }
        if (numero == 6){
            switch (estilo){
                case 1: image = R.drawable.blanco_6; break;
                case 2: image = R.drawable.naranja_6; break;
                case 3: image = R.drawable.verde_6; break;
                case 4: image = R.drawable.celeste_6; break;
                case 5: image = R.drawable.rojo_6; break;
                case 6: image = R.drawable.morado_6; break;
                case 7: image = R.drawable.brillante_6; break;
                case 8: image = R.drawable.arcv_6; break;
                case 9: image = R.drawable.arcv2_6; break;
                case 10: image = R.drawable.arcv3_6; break;
                case 11: image = R.drawable.vrainsb_6; break;
                case 12: image = R.drawable.vrainsr_6;break;
            }
        }
        if (numero == 7){
            switch (estilo){
                case 1: image = R.drawable.blanco_7;break;
                case 2: image = R.drawable.naranja_7;break;
                case 3: image = R.drawable.verde_7;break;
                case 4: image = R.drawable.celeste_7;break;
                case 5: image = R.drawable.rojo_7;break;
                case 6: image = R.drawable.morado_7;break;
                case 7: image = R.drawable.brillante_7;break;
                case 8: image = R.drawable.arcv_7;break;
                case 9: image = R.drawable.arcv2_7;break;
                case 10: image = R.drawable.arcv3_7;break;
                case 11: image = R.drawable.vrainsb_7;break;
                case 12: image = R.drawable.vrainsr_7;break;
            }
        }
        if (numero == 8){
            switch (estilo){
                case 1: image = R.drawable.blanco_8; break;
                case 2: image = R.drawable.naranja_8; break;
                case 3: image = R.drawable.verde_8; break;
                case 4: image = R.drawable.celeste_8; break;
                case 5: image = R.drawable.rojo_8; break;
                case 6: image = R.drawable.morado_8; break;
                case 7: image = R.drawable.brillante_8; break;
                case 8: image = R.drawable.arcv_8; break;
                case 9: image = R.drawable.arcv2_8; break;
                case 10: image = R.drawable.arcv3_8; break;
                case 11: image = R.drawable.vrainsb_8; break;
                case 12: image = R.drawable.vrainsr_8; break;
            }
        }
        if (numero == 9){
            switch (estilo){
                case 1: image = R.drawable.blanco_9;break;
                case 2: image = R.drawable.naranja_9;break;
                case 3: image = R.drawable.verde_9;break;
                case 4: image = R.drawable.celeste_9;break;
                case 5: image = R.drawable.rojo_9;break;
                case 6: image = R.drawable.morado_9;break;
                case 7: image = R.drawable.brillante_9;break;
                case 8: image = R.drawable.arcv_9;break;
                case 9: image = R.drawable.arcv2_9;break;
                case 10: image = R.drawable.arcv3_9;break;
                case 11: image = R.drawable.vrainsb_9; break;
                case 12: image = R.drawable.vrainsr_9; break;
            }
        }
        return image;
    }
    /**
     * Returns a roll from 1 to 6, then sleeps 750 ms on the calling thread. dado and moneda call
     * it on the UI thread, so the screen does not respond during that pause before the toast
     * appears. An interrupt ends the sleep early and is ignored.
     */
    public int suerte() {
        int suerte1 =  r.nextInt(6)+ 1;
        try {
            Thread.sleep(750);
        }  catch (Exception ex) {}
        return suerte1;
    }
    /**
     * Records the target slot and opens the system picker for images; the choice returns to
     * onActivityResult under SELECT_BACKGROUND.
     */
    public void busquedafondo(int ednum){
        fondos = ednum;
        Intent galeria = new Intent(Intent.ACTION_PICK);
        galeria.setType("image/*");
        startActivityForResult(galeria, SELECT_BACKGROUND );
    }
    /**
     * Scales to exactly newWidth by newHeigth with separate factors, so the aspect ratio is not
     * kept: a 1700 x 1022 picture gets 0.5 and 0.5 and becomes 850 x 511. The false argument turns
     * off filtering.
     */
    public Bitmap redimensionarImagenMaximo(Bitmap mBitmap, float newWidth, float newHeigth){
        int mWidth=mBitmap.getWidth();
        int mHeigth=mBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth=(newWidth / mWidth);
        float scaleHeigth=(newHeigth / mHeigth);
        matrix.postScale(scaleWidth, scaleHeigth);
        return Bitmap.createBitmap(mBitmap,0,0,mWidth,mHeigth,matrix,false);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick has a result other than RESULT_OK and is ignored.
        if (requestCode == SELECT_BACKGROUND && resultCode == Activity.RESULT_OK) {
            // The picked item's address, opened through the content resolver below.
            Uri selectedImage = data.getData(); //Identificador ruta de la imagen
            try {
                //formador de imagen de tipo bitmap
                InputStream imageStream = getContentResolver().openInputStream(selectedImage);
                Bitmap picked = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                // Content that is not an image decodes to null and is not taken.
                if (picked == null) return;
                // Fixed 850 x 511 size. The PNG bytes are kept in byteArray for guardarimagen; PNG
                // is lossless, so the quality value has no effect.
                Bitmap bitmap = redimensionarImagenMaximo(picked, 850, 511);
                BitmapDrawable background = new BitmapDrawable(getResources(), bitmap);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byteArray = stream.toByteArray();
                switch (fondos){
                    case 1: //fondo
                        // Slot 1 stores the picture as imagen8.png, sets the style to 30 so
                        // runnable_ds stops overwriting the board, and marks styles changed so the
                        // next handled tap saves 30.
                        guardarimagen(8);
                        estilofondo1=30;
                        modific=1;
                        rLayoutLp.setBackground(background);
                        break;

                }
            } catch (IOException e) {
                // Opening or reading the picked stream can fail; the error is only printed and the
                // board keeps its background.
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes seven numbers, one per line, in the order leermemoria reads them; each call replaces
     * the file. A write failure is only printed.
     */
    public void guardarmemoria(int cifra, int fondo1, int fondo2, int lpend, int sonido, int tipo1, int tipo2){
        String nombrefile=nombrememo;
        String datos =
                String.valueOf(cifra)              + "\n" +
                        String.valueOf(fondo1)             + "\n" +
                        String.valueOf(fondo2)             + "\n" +
                        String.valueOf(lpend)              + "\n" +
                        String.valueOf(sonido)             + "\n" +
                        String.valueOf(tipo1)              + "\n" +
                        String.valueOf(tipo2)
        ;
        try {
            OutputStreamWriter archivo = new OutputStreamWriter(openFileOutput(nombrefile, Activity.MODE_PRIVATE));
            archivo.write(datos);
            archivo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the seven style lines. If the file is missing, has fewer lines or contains
     * non-numbers, it sets the fields to all 1s and writes them as defaults.
     */
    public void leermemoria() {
        // Lines are read in the same order guardarmemoria writes them. A missing line makes
        // readLine return null and parseInt throw, which the catch turns into defaults.
        String nombrefile=nombrememo;
        try {
            BufferedReader leer = new BufferedReader( new InputStreamReader(openFileInput(nombrefile)));
            estilocifra       = Integer.parseInt(leer.readLine());
            estilofondo1      = Integer.parseInt(leer.readLine());
            estilofondo2      = Integer.parseInt(leer.readLine());
            estilocapa      = Integer.parseInt(leer.readLine());
            estilosonido      = Integer.parseInt(leer.readLine());
            generacion1       = Integer.parseInt(leer.readLine());
            generacion2       = Integer.parseInt(leer.readLine());
            leer.close();
        } catch (Exception e) {
            e.printStackTrace();
            estilocifra=estilofondo1=estilofondo2=estilocapa=estilosonido=generacion1=generacion2=1;
            guardarmemoria(1,1,1,1,1,1,1);
        }
        // Names are read after the styles whether the styles loaded or fell back.
        leermemorianombre();
    }
    /**
     * Writes six numbers in the order leermgeneral reads them back; each call replaces
     * mgeneral.txt.
     */
    public void guardarmgeneral(int velo,int reseteo, int apariencia, int opback, int opteclado, int moneda){
        String nombrefile="mgeneral.txt";
        String datos =
                String.valueOf(velo)              + "\n" +
                        String.valueOf(reseteo)             + "\n" +
                        String.valueOf(apariencia)              + "\n" +
                        String.valueOf(opback)              + "\n" +
                        String.valueOf(opteclado)              + "\n" +
                        String.valueOf(moneda)
        ;
        try {
            OutputStreamWriter archivo = new OutputStreamWriter(openFileOutput(nombrefile, Activity.MODE_PRIVATE));
            archivo.write(datos);
            archivo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * On any read failure it loads and writes the defaults (speed 1, 8000 life points, skin 1,
     * back mode 4, keypad 1, coin 1). It always goes on to leermemoria.
     */
    public void leermgeneral() {
        String nombrefile="mgeneral.txt";
        try {
            BufferedReader leer = new BufferedReader( new InputStreamReader(openFileInput(nombrefile)));
            // Line order: speed, starting total, skin, back mode, keypad, coin.
            velocidad = Integer.parseInt(leer.readLine());
            reseteo = Integer.parseInt(leer.readLine());
            apariencia = Integer.parseInt(leer.readLine());
            opback=Integer.parseInt(leer.readLine());
            opteclado=Integer.parseInt(leer.readLine());
            moneda = Integer.parseInt(leer.readLine());
            leer.close();
        } catch (Exception e) {
            e.printStackTrace();
            velocidad=1;reseteo=8000;apariencia=1;opback=4;opteclado=1;moneda=1;
            guardarmgeneral(1,8000,1,4,1,1);
        }
        leermemoria();
    }
    /**
     * Reads the screen width, height and dpi again, the same values onCreate reads.
     */
    public void leerdimensiones(){
        DisplayMetrics metricas = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metricas);
        firstTouchAncho = metricas.widthPixels;   // ancho absoluto en pixels (depende de la densidad)
        firstTouchAlto = metricas.heightPixels;  // alto absoluto en pixels (depende de la densidad)
        densidadXY =metricas.densityDpi; //densidad en dpi
    }
    /**
     * Stores both names as two lines, which leermemorianombre reads back in the same order.
     */
    public void memorianombre(String nom1, String nom2){
        String nombrefile="name"+nombrememo;
        String datos =
                nom1             + "\n" +
                        nom2
        ;
        try {
            OutputStreamWriter archivo = new OutputStreamWriter(openFileOutput(nombrefile, Activity.MODE_PRIVATE));
            archivo.write(datos);
            archivo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void leermemorianombre() {
        String nombrefile="name"+nombrememo;
        BufferedReader leer = null;
        try {
            leer = new BufferedReader( new InputStreamReader(openFileInput(nombrefile)));

            String nombre1     = leer.readLine();
            String nombre2      = leer.readLine();

            // Names shorter than two characters fall back to the default labels. When the file is
            // missing or empty, the catch writes the default names, and grabarname1 and
            // grabarname2 keep their current values.
            if (nombre1.length()>1) {grabarname1      = nombre1;}else{grabarname1="Duelist 1";}
            if (nombre2!=null && nombre2.length()>1) {grabarname2      = nombre2;}else{grabarname2="Duelist 2";}
            leer.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Closes the reader if it was opened before the failure.
            try { if (leer!=null) {leer.close();} } catch (IOException ex) { ex.printStackTrace(); }
            memorianombre("Duelist 1","Duelist 2");
        }
    }
    /**
     * Slots 1 to 8 map to imagen1.png to imagen8.png in private storage, filled from byteArray.
     */
    public void guardarimagen(int numero){
        String file="";
        switch (numero){
            case 1: file="imagen1.png"; break;
            case 2: file="imagen2.png"; break;
            case 3: file="imagen3.png"; break;
            case 4: file="imagen4.png"; break;
            case 5: file="imagen5.png"; break;
            case 6: file="imagen6.png"; break;
            case 7: file="imagen7.png"; break;
            case 8: file="imagen8.png"; break;
        }
        try {
            FileOutputStream localFileOutputStream = getApplicationContext().openFileOutput(file, Activity.MODE_PRIVATE);
            localFileOutputStream.write(byteArray);
            localFileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Decodes the slot's file and applies it to the board; only slot 8 has a target view. A
     * missing file is printed and leaves bm null.
     */
    public void leerimagen(int numero){
        String file="";
        switch (numero){
            case 1: file="imagen1.png"; break;
            case 2: file="imagen2.png"; break;
            case 3: file="imagen3.png"; break;
            case 4: file="imagen4.png"; break;
            case 5: file="imagen5.png"; break;
            case 6: file="imagen6.png"; break;
            case 7: file="imagen7.png"; break;
            case 8: file="imagen8.png"; break;
        }
        Bitmap bm = null;
        try {
            bm = BitmapFactory.decodeStream(new FileInputStream(getApplicationContext().getFilesDir().getPath() + "/"+file));
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapDrawable background = new BitmapDrawable(getResources(), bm);
        switch (numero){
            case 8: rLayoutLp.setBackground(background); break;
        }
    }
    /**
     * true shows the menu and keypad, hides the boards and stops the frame loop; false hides the
     * menu and keypad, shows the logo button that reopens the menu, shows both boards and starts
     * the loop.
     */
    public void minimizarMenu(boolean minim){
        minimenu=minim;
        if (minimenu){
            lLMenu.setVisibility(RelativeLayout.VISIBLE);
            minim2.setVisibility(View.INVISIBLE);
            tecladonum.setVisibility(RelativeLayout.VISIBLE);
            rLayoutTablero1.setVisibility(View.INVISIBLE);
            rLayoutTablero2.setVisibility(View.INVISIBLE);
            handler_ds.removeCallbacks(runnable_ds);
        } else {
            lLMenu.setVisibility(View.INVISIBLE);
            minim2.setVisibility(RelativeLayout.VISIBLE);
            tecladonum.setVisibility(RelativeLayout.INVISIBLE);
            rLayoutTablero1.setVisibility(RelativeLayout.VISIBLE);
            rLayoutTablero2.setVisibility(RelativeLayout.VISIBLE);
            // A pending loop run is removed first, so only one loop runs.
            handler_ds.removeCallbacks(runnable_ds);
            handler_ds.postDelayed(runnable_ds, 50);
        }
    }
    /**
     * The first call only warns. The second call with no other handled touch in between (gu1
     * reaches 4) removes all of player 1's life points at the saved speed. Like the buttons, it is
     * ignored while a life point change runs, which shares its fields with this one.
     */
    public void givenup1(){
        if (regresivo) return;
        // Calls add 2, so the first call leaves 2 and warns, the second reaches 4 and passes
        // gu1>2. onTouch runs this for every event on the units digit, not only on release, so the
        // down and up of one tap are two calls. The amount is the whole current total, so the
        // target is 0 and the history records the loss.
        gu1=gu1+2;
        if (gu1>2){
            operacionlp(1,lpnum_1,-1,velocidad);
            tecladonum.setText(Integer.toString(num_1));
        }else{mensaje("Touch if given up");}
    }
    /**
     * Same as givenup1 for player 2, using its own counter gu2.
     */
    public void givenup2(){
        if (regresivo) return;
        gu2=gu2+2;
        if (gu2>2){
            operacionlp(2,lpnum_2,-1,velocidad);
            tecladonum.setText(Integer.toString(num_1));
        }else{mensaje("Touch if given up");}
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for every event, before the tap checks, and clears the other player's counter so
        // touches on both sides never add up to one give-up.
        switch (v.getId()){
            case R.id.cifra1_5:
                givenup1();
                gu2=0;
                break;
            case R.id.cifra2_5:
                givenup2();
                gu1=0;
                break;
        }
        // A press counts as a tap only when the release is within 10 px of the press on both axes;
        // the cell is then found from the press position.
        switch (event.getAction()) {
            //presiona la pantalla
            case MotionEvent.ACTION_DOWN:
                firstTouchX = event.getX(); // guarda coordenada x del evento principal
                firstTouchY = event.getY(); // guarda coordenada y del evento principal
                break;
            //elevo el toque de la pantalla
            case MotionEvent.ACTION_UP:
                //toque primario comparado con el final. 10, es el valor maximo de diferencia.
                if (Math.abs(firstTouchX - event.getX())<=10 && Math.abs(firstTouchY - event.getY())<=10) {
                    if(!regresivo){
                    //identifica el evento segun la vista
                        switch (v.getId()) {
                            case R.id.buscar:
                                // The search panel's top strip is one 30 dp row with four 60 dp
                                // columns; at 320 dpi column 4 spans 360 to 480 px. Column 1
                                // cycles the skin and column 4 closes the panel.
                                if (firstTouchY > rangoDen(1, 1, 1, 30) && firstTouchY < rangoDen(1, 2, 1, 30)) {
                                    if (firstTouchX > rangoDen(1, 1, 4, 240) && firstTouchX < rangoDen(1, 2, 4, 240)) {
                                        // Cycles 1, 2, 3, 1 and saves at once to mgeneral.txt.
                                        apariencia++;
                                        if (apariencia==4){apariencia=1;}
                                        apariencia(apariencia);
                                        guardarmgeneral(velocidad, reseteo, apariencia, opback,opteclado, moneda);
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 4, 240) && firstTouchX < rangoDen(4, 2, 4, 240)) {
                                        // Closing returns to the boards, or to the calculator when
                                        // it is the working view, and plays the life-on sound.
                                        rLayoutBuscar.setVisibility(View.INVISIBLE);
                                        minback=1;
                                        switch (optablero){
                                            case 0: {
                                                accion=false;
                                                rLayoutTablero1.setVisibility(View.VISIBLE);
                                                rLayoutTablero2.setVisibility(View.VISIBLE);
                                            }break;
                                            case 1:{
                                                accion=false;
                                                rLayoutTablero1.setVisibility(View.VISIBLE);
                                                rLayoutTablero2.setVisibility(View.VISIBLE);
                                            } break;
                                            case 2:{calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t "); calcuview.setText(cadena); rLayoutCalculadora.setVisibility(View.VISIBLE);} break;
                                        }
                                        estilolifeon();
                                    }
                                }
                                // Like onClick, every search tap cancels a give-up, saves the
                                // names and saves the styles when marked.
                                gu1=0;gu2=0;
                                //guardamos el nombre de los duelistas
                                grabarname1 = autoCompleteDuelist1.getText().toString();
                                grabarname2 = autoCompleteDuelist2.getText().toString();
                                //guardamos los nombres en memoria
                                memorianombre(grabarname1, grabarname2);
                                if(modific==1){modific=0;
                                    //guardamos los estilos
                                    guardarmemoria(estilocifra,estilofondo1,estilofondo2,estilocapa,estilosonido,generacion1,generacion2);}
                                break;
                            case R.id.bHistorial:
                                // Same strip layout as search: column 1 starts a new log, column 4
                                // closes the history panel.
                                if (firstTouchY > rangoDen(1, 1, 1, 30) && firstTouchY < rangoDen(1, 2, 1, 30)) {
                                    if (firstTouchX > rangoDen(1, 1, 4, 240) && firstTouchX < rangoDen(1, 2, 4, 240)) {
                                        escribir_historial(4, 0, 0, 0);
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 4, 240) && firstTouchX < rangoDen(4, 2, 4, 240)) {
                                        rLayoutHistorial.setVisibility(View.INVISIBLE);
                                        minback=1;
                                        switch (optablero){
                                            case 0: {
                                                accion=false;
                                                rLayoutTablero1.setVisibility(View.VISIBLE);
                                                rLayoutTablero2.setVisibility(View.VISIBLE);
                                            }break;
                                            case 1:{
                                                accion=false;
                                                rLayoutTablero1.setVisibility(View.VISIBLE);
                                                rLayoutTablero2.setVisibility(View.VISIBLE);
                                            } break;
                                            case 2:{calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t "); calcuview.setText(cadena); rLayoutCalculadora.setVisibility(View.VISIBLE);} break;
                                        }
                                        estilolifeon();
                                    }
                                }
                                gu1=0;gu2=0;
                                //guardamos el nombre de los duelistas
                                grabarname1 = autoCompleteDuelist1.getText().toString();
                                grabarname2 = autoCompleteDuelist2.getText().toString();
                                //guardamos los nombres en memoria
                                memorianombre(grabarname1, grabarname2);
                                if(modific==1){modific=0;
                                    //guardamos los estilos
                                    guardarmemoria(estilocifra,estilofondo1,estilofondo2,estilocapa,estilosonido,generacion1,generacion2);}
                                break;
                            // The menu is three rows over 90 dp and seven columns over the full
                            // screen width. At 1920 px wide each column is about 274 px, so column
                            // 2 covers about 274 to 549 px. Column 4 of the first two rows has no
                            // action.
                            case R.id.rLayoutMenu:
                                    //Primera fila de botones
                                    if (firstTouchY > rangoDen(1, 1, 3, 90) && firstTouchY < rangoDen(1, 2, 3, 90)) {
                                        //hide
                                        if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                            minimizarMenu(false);
                                        }
                                        //reiniciar
                                        if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                            //REINICIAR APP
                                            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(mStartActivity);
                                        } if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                            //estilo de sonido anterior
                                            estilosonido--;
                                            // Previous and next only move the value by one;
                                            // estilosonido wraps it back into 1..2.
                                            estilosonido(estilosonido,true);
                                            modific=1;
                                        } if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                            //estilo de sonido siguiente
                                            estilosonido++;
                                            estilosonido(estilosonido,true);
                                            modific=1;
                                        } if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                            //reset
                                            reset();
                                        } if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                            //settings
                                            startActivity(new Intent(this, CambiosActivity.class));
                                        }
                                    }
                                    //Segunda fila de botones
                                    if (firstTouchY > rangoDen(2, 1, 3, 90) && firstTouchY < rangoDen(2, 2, 3, 90)) {
                                        //search
                                        if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                            // Opens the search panel, hides the boards and sets
                                            // accion so frames and back presses pause; minback 0
                                            // leaves the back toggle idle.
                                            minimizarMenu(false);
                                            accion=true;
                                            minback=0;
                                            rLayoutBuscar.setVisibility(View.VISIBLE);
                                            rLayoutTablero1.setVisibility(View.INVISIBLE);
                                            rLayoutTablero2.setVisibility(View.INVISIBLE);
                                        }
                                        //calcu
                                        if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                            // Opens the calculator as the working view, snapshots
                                            // both totals for the restore keys and clears all
                                            // calculator state.
                                            optablero=2;
                                            minimizarMenu(false);
                                            minback=1;
                                            accion=true;
                                            rLayoutCalculadora.setVisibility(View.VISIBLE);
                                            rLayoutTablero1.setVisibility(View.INVISIBLE);
                                            rLayoutTablero2.setVisibility(View.INVISIBLE);
                                            lpauxi1=lpnum_1;lpauxi2=lpnum_2;
                                            tecladonum.setText(" ");
                                            cadena = "";
                                            punt = 0;
                                            num_1 = 0;
                                            numauxi = 0;
                                            calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t "); calcuview.setText(cadena);
                                            opmas = false;
                                            opmenos = false;
                                            opmulti = false;
                                            opdivi = false;
                                            opresult = false;

                                        } if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                            //sin accion
                                        } if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                            //sin accion
                                        } if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                            //dado
                                            dado();
                                        }  if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                            //moneda
                                            moneda();
                                        }
                                    }
                                    //Tercera fila de Botones
                                    if (firstTouchY > rangoDen(3, 1, 3, 90) && firstTouchY < rangoDen(3, 2, 3, 90)) {
                                        if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                            //sin accion
                                        } if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                            //sin accion
                                        } if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                            //historial
                                            minimizarMenu(false);
                                            // Opens the history panel with the log as it stands;
                                            // column 4 instead starts a new log before opening it.
                                            accion=true;
                                            minback=0;
                                            rLayoutHistorial.setVisibility(View.VISIBLE);
                                            rLayoutTablero1.setVisibility(View.INVISIBLE);
                                            rLayoutTablero2.setVisibility(View.INVISIBLE);
                                        } if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                            //duelsave
                                            escribir_historial(4,0,0,0);
                                            // Starts a new log with the current totals, then shows
                                            // it.
                                            rLayoutHistorial.setVisibility(View.VISIBLE);
                                            minimizarMenu(false);
                                            accion=true;
                                            minback=0;
                                        } if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                            //mov
                                            if (mov){mov=false;} else{mov=true;}
                                            // Toggles the background frames and shows the boards.
                                            minimizarMenu(false);
                                        } if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                            //sin accion
                                        } if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                            //grados
                                            if (giro==0) {
                                                // Turns each half to face its player and hides the
                                                // keypad; turning back resets all three views to 0
                                                // degrees.
                                                giro=1;
                                                rLayoutLp1.setRotation(90);
                                                rLayoutLp2.setRotation(270);
                                                rLayoutCalculadora.setRotation(90);
                                                tecladonum.setVisibility(View.INVISIBLE);
                                            }else{
                                                giro = 0;
                                                rLayoutLp1.setRotation(giro);
                                                rLayoutLp2.setRotation(giro);
                                                rLayoutCalculadora.setRotation(giro);
                                            }
                                        }
                                    }
                                gu1=0;gu2=0;
                                //guardamos el nombre de los duelistas
                                grabarname1 = autoCompleteDuelist1.getText().toString();
                                grabarname2 = autoCompleteDuelist2.getText().toString();
                                //guardamos los nombres en memoria
                                memorianombre(grabarname1, grabarname2);
                                if(modific==1){modific=0;
                                    //guardamos los estilos
                                    guardarmemoria(estilocifra,estilofondo1,estilofondo2,estilocapa,estilosonido,generacion1,generacion2);}
                                break;
                            case R.id.calcuuser:
                                // The strip above the calculator display is one 30 dp row with two
                                // 150 dp halves: the left half loads player 1's total into num_1,
                                // the right half player 2's.
                                if (firstTouchY > rangoDen(1, 1, 1, 30) && firstTouchY < rangoDen(1, 2, 1, 30)) {
                                    if (firstTouchX > rangoDen(1, 1, 2, 300) && firstTouchX < rangoDen(1, 2, 2, 300)) {
                                        num_1=lpnum_1;
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 2, 300) && firstTouchX < rangoDen(2, 2, 2, 300)) {
                                        num_1=lpnum_2;
                                    }
                                }
                                if(num_1>999999){num_1=999999;}

                                tecladonum.setText(Integer.toString(num_1)); //Imprimimos en numero y el primer cero
                                if (num_1==0){calcuview.setText(cadena);}else
                                {calcuview.setText(cadena+Integer.toString(num_1));}
                                // Shows both names and totals after a load, while the other
                                // calculator taps show only player 1's.
                                calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t"+autoCompleteDuelist2.getText().toString()+": "+ String.valueOf(lpnum_2));
                                gu1=0;gu2=0;
                                break;
                            case R.id.calcu:
                                    // Five rows share five sixths of the screen height and five 60
                                    // dp columns split 300 dp. Row 1 sets or restores totals, row
                                    // 2 holds the operators, rows 3 to 5 hold the digits and edit
                                    // keys.
                                    firstTouchAuxi=firstTouchAlto*5/6;
                                    if (firstTouchY > rangoxy(1, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(1, 2, 5, firstTouchAuxi)) {
                                        if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                            // Set keys copy num_1 into a total at once, capped at
                                            // 999999, and log the new total; restore keys copy
                                            // back the snapshot taken when the calculator opened.
                                            if (num_1>=0){
                                                lpnum_1=num_1;
                                                if (lpnum_1>=999999){lpnum_1=999999;}
                                                estilocif(1);
                                                escribir_historial(3,1,0,0);
                                            }
                                        }
                                        if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                            lpnum_1=lpauxi1;
                                            estilocif(1);
                                            escribir_historial(3,1,0,0);
                                        }
                                        if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                            //sin accion
                                        }
                                        if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                            if (num_1>=0){
                                                lpnum_2=num_1;
                                                if (lpnum_2>=999999){lpnum_2=999999;}
                                                estilocif(2);
                                                escribir_historial(3,2,0,0);
                                            }
                                        }
                                        if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                            lpnum_2=lpauxi2;
                                            estilocif(2);
                                            escribir_historial(3,2,0,0);
                                        }
                                    }
                                    //operaciones calcuilacion principal
                                    if (firstTouchY > rangoxy(2, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(2, 2, 5, firstTouchAuxi)) {
                                        // Operator keys act only when a number is typed. Each
                                        // applies the pending operator to punt, or with none
                                        // pending starts punt from num_1, or from numauxi after
                                        // "=", then records its own operator and clears num_1.
                                        // Example: 12, +, 3, = gives punt 15 and the display
                                        // "12+3= 15".
                                        if (num_1!=0) {
                                            if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300) ) {
                                                if (opmas) {
                                                    punt = punt + num_1;
                                                }
                                                if (opmenos) {
                                                    punt = punt - num_1;
                                                }
                                                if (opmulti) {
                                                    punt = punt * num_1;
                                                }
                                                // Division is skipped for a zero divisor, and
                                                // integer division drops remainders, so 7 ÷ 2 gives
                                                // 3.
                                                if (opdivi) {
                                                    if (num_1 > 0) {
                                                        punt = punt / num_1;
                                                    }
                                                }
                                                // After "=", opresult is set, so the stored result
                                                // becomes the first operand: pressing + then shows
                                                // 15 and sets cadena to "15+".
                                                if (!opmas && !opmenos && !opmulti && !opdivi) {
                                                    punt = num_1;
                                                    calcuview.setText(String.valueOf(punt));
                                                    if (opresult) {
                                                        punt = numauxi;
                                                        calcuview.setText(String.valueOf(punt));
                                                        opresult = false;
                                                    }

                                                }

                                                cadena=calcuview.getText().toString()+"+";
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

                                                cadena=calcuview.getText().toString()+"-";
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

                                                // Multiply and divide wrap the shown expression in
                                                // parentheses, e.g. "(12+3)x", since the running
                                                // result already holds the whole left side.
                                                cadena="("+calcuview.getText().toString()+")x";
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

                                                cadena="("+calcuview.getText().toString()+")÷";
                                                opmas = false;
                                                opmenos = false;
                                                opmulti = false;
                                                opdivi = true;
                                                num_1 = 0;

                                            }
                                            // "=" folds in the last operand, stores punt in
                                            // numauxi and in num_1 so the result can be applied to
                                            // a player, and extends cadena. Pressing it again
                                            // while opresult is set keeps the stored result.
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

                                                if (!opresult) {
                                                    numauxi = punt;
                                                    num_1 = numauxi;
                                                    cadena=calcuview.getText().toString()+"= ";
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
                                    //numeros
                                    if (firstTouchY > rangoxy(3, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(3, 2, 5, firstTouchAuxi)) {
                                        //7
                                        if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                            // After a life point change the applied amount is
                                            // still in num_1; recalcu makes the first key wipe it.
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            // Appending a digit shifts left, so 12 followed by 7
                                            // gives 127.
                                            num_1 = (num_1 * 10) + 7;
                                        }
                                        //8
                                        if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            num_1 = (num_1 * 10) + 8;
                                        }
                                        //9
                                        if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            num_1 = (num_1 * 10) + 9;
                                        }
                                        //x10
                                        if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            // The x10, x100 and x1000 keys multiply the typed
                                            // number, so 25 with x100 becomes 2500.
                                            num_1 = (num_1 * 10);
                                        }
                                        //borrar todo
                                        if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            // Clears the number and the whole expression, unlike
                                            // the strip keys, which only load a total.
                                            num_1 = 0;
                                            calcuview.setText(" ");
                                            cadena="";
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
                                        //4
                                        if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            num_1 = (num_1 * 10) + 4;
                                        }
                                        //5
                                        if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            num_1 = (num_1 * 10) + 5;
                                        }
                                        //6
                                        if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            num_1 = (num_1 * 10) + 6;
                                        }
                                        //x100
                                        if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            num_1 = (num_1 * 100);
                                        }
                                        //div
                                        if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            // Drops the last digit, so 127 becomes 12.
                                            num_1 = (num_1 / 10);
                                        }
                                    }
                                    if (firstTouchY > rangoxy(5, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(5, 2, 5, firstTouchAuxi)) {
                                        //1
                                        if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            num_1 = (num_1 * 10) + 1;
                                        }
                                        //2
                                        if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            num_1 = (num_1 * 10) + 2;
                                        }
                                        //3
                                        if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            num_1 = (num_1 * 10) + 3;
                                        }
                                        //x1000
                                        if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                            if (recalcu) {
                                                num_1 = num_1*0;
                                                recalcu = false;
                                            }
                                            num_1 = (num_1 * 1000);
                                        }
                                        //cerrar calculadora
                                        if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                            // Closing resets the expression, hides the panel,
                                            // brings back the boards, makes them the working view
                                            // again and plays the life-on sound.
                                            cadena="";
                                            punt = 0;
                                            numauxi = 0;
                                            calcuview.setText(cadena);
                                            rLayoutCalculadora.setVisibility(RelativeLayout.INVISIBLE);
                                            minimizarMenu(false);
                                            optablero=0;
                                            minback=1;
                                            accion=false;
                                            opmas = false;
                                            opmenos = false;
                                            opmulti = false;
                                            opdivi = false;
                                            opresult = false;
                                            estilolifeon();
                                        }
                                    }
                                    // Capping after every tap keeps num_1 at most 999999, so even
                                    // x1000 reaches only 999999000, inside int range.
                                    if (num_1>999999){num_1=999999;}
                                    tecladonum.setText(Integer.toString(num_1)); //Imprimimos en numero y el primer cero
                                    if (num_1==0){calcuview.setText(cadena);}else
                                    {calcuview.setText(cadena+Integer.toString(num_1));}
                                    calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t ");
                                gu1=0;gu2=0;
                                    break;
                            case R.id.rLayoutTablero1:
                                    // Each board is two rows over 80 dp and four 70 dp columns
                                    // over 280 dp. The first three columns apply 50, 100, 200 on
                                    // the top row or 500, 1000, 2000 on the bottom row at speed 5,
                                    // subtracting in mode 2 and adding in mode 1. The top right
                                    // cell switches to add mode, the bottom right to subtract
                                    // mode.
                                    if (firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80)) {
                                        if (firstTouchX > rangoDen(1, 1, 4, 280) && firstTouchX < rangoDen(1, 2, 4, 280)) {
                                            if (selecttablero==2){operacionlp(1,50,-1,5);}else{operacionlp(1,50,1,5);}
                                        }
                                        if (firstTouchX > rangoDen(2, 1, 4, 280) && firstTouchX < rangoDen(2, 2, 4, 280)) {
                                            if (selecttablero==2){operacionlp(1,100,-1,5);}else{operacionlp(1,100,1,5);}
                                        }
                                        if (firstTouchX > rangoDen(3, 1, 4, 280) && firstTouchX < rangoDen(3, 2, 4, 280)) {
                                            if (selecttablero==2){operacionlp(1,200,-1,5);}else{operacionlp(1,200,1,5);}
                                        }
                                        if (firstTouchX > rangoDen(4, 1, 4, 280) && firstTouchX < rangoDen(4, 2, 4, 280)) {
                                            if (selecttablero==2){
                                                selecttablero=1;
                                                fondotablero(selecttablero);
                                            }
                                        }
                                    }
                                    if (firstTouchY > rangoDen(2, 1, 2, 80) && firstTouchY < rangoDen(2, 2, 2, 80)) {
                                        if (firstTouchX > rangoDen(1, 1, 4, 280) && firstTouchX < rangoDen(1, 2, 4, 280)) {
                                            if (selecttablero==2){operacionlp(1,500,-1,5);}else{operacionlp(1,500,1,5);}
                                        }
                                        if (firstTouchX > rangoDen(2, 1, 4, 280) && firstTouchX < rangoDen(2, 2, 4, 280)) {
                                            if (selecttablero==2){operacionlp(1,1000,-1,5);}else{operacionlp(1,1000,1,5);}
                                        }
                                        if (firstTouchX > rangoDen(3, 1, 4, 280) && firstTouchX < rangoDen(3, 2, 4, 280)) {
                                            if (selecttablero==2){operacionlp(1,2000,-1,5);}else{operacionlp(1,2000,1,5);}
                                        }
                                        if (firstTouchX > rangoDen(4, 1, 4, 280) && firstTouchX < rangoDen(4, 2, 4, 280)) {
                                            if (selecttablero==1){
                                                selecttablero=2;
                                                fondotablero(selecttablero);
                                            }
                                        }
                                    }
                                gu1=0;gu2=0;
                                if(num_1>999999){num_1=999999;}
                                tecladonum.setText(Integer.toString(num_1)); //Imprimimos en numero y el primer cero
                                break;
                            case R.id.rLayoutTablero2:
                                // Player 2's board uses the same layout and mode, applied to
                                // player 2.
                                if (firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80)) {
                                    if (firstTouchX > rangoDen(1, 1, 4, 280) && firstTouchX < rangoDen(1, 2, 4, 280)) {
                                        if (selecttablero==2){operacionlp(2,50,-1,5);}else{operacionlp(2,50,1,5);}
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 4, 280) && firstTouchX < rangoDen(2, 2, 4, 280)) {
                                        if (selecttablero==2){operacionlp(2,100,-1,5);}else{operacionlp(2,100,1,5);}
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 4, 280) && firstTouchX < rangoDen(3, 2, 4, 280)) {
                                        if (selecttablero==2){operacionlp(2,200,-1,5);}else{operacionlp(2,200,1,5);}
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 4, 280) && firstTouchX < rangoDen(4, 2, 4, 280)) {
                                        if (selecttablero==2){
                                            selecttablero=1;
                                            fondotablero(selecttablero);
                                        }
                                    }
                                }
                                if (firstTouchY > rangoDen(2, 1, 2, 80) && firstTouchY < rangoDen(2, 2, 2, 80)) {
                                    if (firstTouchX > rangoDen(1, 1, 4, 280) && firstTouchX < rangoDen(1, 2, 4, 280)) {
                                        if (selecttablero==2){operacionlp(2,500,-1,5);}else{operacionlp(2,500,1,5);}
                                    }
                                    if (firstTouchX > rangoDen(2, 1, 4, 280) && firstTouchX < rangoDen(2, 2, 4, 280)) {
                                        if (selecttablero==2){operacionlp(2,1000,-1,5);}else{operacionlp(2,1000,1,5);}
                                    }
                                    if (firstTouchX > rangoDen(3, 1, 4, 280) && firstTouchX < rangoDen(3, 2, 4, 280)) {
                                        if (selecttablero==2){operacionlp(2,2000,-1,5);}else{operacionlp(2,2000,1,5);}
                                    }
                                    if (firstTouchX > rangoDen(4, 1, 4, 280) && firstTouchX < rangoDen(4, 2, 4, 280)) {
                                        if (selecttablero==1){
                                            selecttablero=2;
                                            fondotablero(selecttablero);
                                        }
                                    }
                                }
                                gu1=0;gu2=0;
                                if(num_1>999999){num_1=999999;}
                                tecladonum.setText(Integer.toString(num_1)); //Imprimimos en numero y el primer cero
                                break;
                            case R.id.tecladonum:
                                // The keypad is two rows over 80 dp and ten columns over the
                                // screen width. The top row only acts when an amount is typed:
                                // columns 1 and 2 add to and subtract from player 1, columns 9 and
                                // 10 subtract from and add to player 2, column 3 clears the amount
                                // and column 8 removes its last digit.
                                if (num_1!=0 && firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80)) {
                                    if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                        // Keypad changes use the saved speed, unlike the boards,
                                        // which always apply at once.
                                        operacionlp(1,num_1,1,velocidad);
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                        operacionlp(1,num_1,-1,velocidad);
                                    }
                                    if (firstTouchX > rangoxy(3, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 0);
                                    }
                                    //recalculo
                                    if (firstTouchX > rangoxy(8, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 / 10);
                                    }
                                    if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                        operacionlp(2,num_1,-1,velocidad);
                                    }
                                    if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                        operacionlp(2,num_1,1,velocidad);
                                    }
                                }
                                // Bottom row: columns 1 to 9 append that digit and column 10
                                // appends a zero, so 1, 5 and column 10 give 150.
                                if (firstTouchY > rangoDen(2, 1, 2, 80) && firstTouchY < rangoDen(2, 2, 2, 80)) {
                                    if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 1;
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 2;
                                    }
                                    if (firstTouchX > rangoxy(3, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 3;
                                    }
                                    if (firstTouchX > rangoxy(4, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 4;
                                    }
                                    if (firstTouchX > rangoxy(5, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 5;
                                    }
                                    if (firstTouchX > rangoxy(6, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 6;
                                    }
                                    if (firstTouchX > rangoxy(7, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 7;
                                    }
                                    if (firstTouchX > rangoxy(8, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 8;
                                    }
                                    if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10) + 9;
                                    }
                                    if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                        if (recalcu) {
                                            num_1 = num_1*0;
                                            recalcu = false;
                                        }
                                        num_1 = (num_1 * 10);
                                    }
                                }
                                gu1=0;gu2=0;
                                if(num_1>999999){num_1=999999;}
                                tecladonum.setText(Integer.toString(num_1));
                                break;
                            default:
                                break;
                        }
                    }
                }

                break;
        }
        // Returning false leaves each event to the view's own handling, so the view's own touch
        // and click handling still runs after this listener.
        return false;
    }
    /**
     * Shows a short toast with the given text.
     */
    public void mensaje(String mensaje) {
        Toast.makeText (this, mensaje, Toast.LENGTH_SHORT).show();
    }
    /**
     * Starts a new match: shows the boards, puts both totals back to reseteo, clears the typed
     * amount, clears calculator state when it is the working view, and then logs the match end,
     * which counts the match up.
     */
    public void reset(){
        minimizarMenu(false);
        numLpauxi1=0;
        lpnum_1=reseteo;
        num_1=0;
        estilocif(1);
        lpnum_2=reseteo;
        estilocif(2);
        if (optablero==2){
            tecladonum.setText(" ");
            cadena="";
            punt = 0;
            numauxi = 0;
            opmas = false;
            opmenos = false;
            opmulti = false;
            opdivi = false;
            opresult = false;}
        tecladonum.setText(Integer.toString(num_1));
        estilolifeon();
        if(free==true){banerpubli.setVisibility(View.INVISIBLE);} else {banerpubli.setVisibility(View.VISIBLE);}
        // Logged last, after both totals are reset, so the new header is followed by the starting
        // totals.
        escribir_historial(2,0,0,0);
    }
    public void dado(){
        // Builds a custom toast from the die layout; the 750 ms pause inside suerte falls after
        // the sound starts and before the toast shows.
        Toast toast = new Toast(getApplicationContext());
        View view = getLayoutInflater().inflate(R.layout.activity_dado, (ViewGroup) findViewById(R.id.lyDado));
        ImageView dado = (ImageView) view.findViewById(R.id.lanzadado);
        lanzadados.play(lanzadadoint,1,1,1,0,1);
        suerte = suerte();
        switch(suerte)
        {
            case 1: dado.setImageResource(R.drawable.dado1_2); break;
            case 2: dado.setImageResource(R.drawable.dado2_2); break;
            case 3: dado.setImageResource(R.drawable.dado3_2); break;
            case 4: dado.setImageResource(R.drawable.dado4_2); break;
            case 5: dado.setImageResource(R.drawable.dado5_2); break;
            case 6: dado.setImageResource(R.drawable.dado6_2); break;
        }
        toast.setView(view);
        toast.show();
    }
    public void moneda(){
        Toast toast = new Toast(getApplicationContext());
        View view = getLayoutInflater().inflate(R.layout.activity_moneda, (ViewGroup) findViewById(R.id.lyMoneda));
        ImageView moneda1 = (ImageView) view.findViewById(R.id.lanzamoneda);
        lanzamonedas.play(lanzamonedaint, 1, 1, 1, 0, 1);
        // Coin faces come from the saved coin setting 1 to 5; any other value is reset to 1 and
        // saved.
        int cara = R.drawable.monedacara_2, sello = R.drawable.monedasello_2;
        switch(CincodsvsActivity.moneda)
        {
            case 1: cara = R.drawable.monedacara_2; sello = R.drawable.monedasello_2; break;
            case 2: cara = R.drawable.monedacara_3; sello = R.drawable.monedasello_2; break;
            case 3: cara = R.drawable.monedacara_4; sello = R.drawable.monedasello_2; break;
            case 4: cara = R.drawable.monedakuribohcara; sello = R.drawable.monedakuribohsello; break;
            case 5: cara = R.drawable.monedalinkcara; sello = R.drawable.monedalinksello; break;
            default: CincodsvsActivity.moneda = 1; guardarmgeneral(velocidad, reseteo, apariencia, opback, opteclado, CincodsvsActivity.moneda); break;
        }
        suerte = suerte();
        // Odd rolls show heads and even rolls tails, so each side has three of the six outcomes.
        switch(suerte)
        {
            case 1: moneda1.setImageResource(cara); break;
            case 2: moneda1.setImageResource(sello); break;
            case 3: moneda1.setImageResource(cara); break;
            case 4: moneda1.setImageResource(sello); break;
            case 5: moneda1.setImageResource(cara); break;
            case 6: moneda1.setImageResource(sello); break;
        }
        toast.setView(view);
        toast.show();
    }
    /**
     * Returns one edge of cell digito out of pieza equal cells over total dp, in pixels through
     * densidadXY/160: exterior 1 gives the low edge, 2 the high edge. For 4 cells over 280 dp at
     * 320 dpi each cell is 140 px, so cell 2 spans 140 to 280. A low edge of 0 becomes 1, so a
     * press must be past pixel 1.
     */
    public float rangoDen(int digito, int exterior, int pieza, float total) {
        float rango=0;
        float banda=total*(densidadXY/160)/pieza;
        switch (exterior){
            case 1: rango=(digito-1)*banda; break;
            case 2: rango=digito*banda; break;
        }
        if (rango==0){rango=1;}
        return rango;
    }
    /**
     * Same as rangoDen with total already in pixels, for grids sized to the screen; 10 columns
     * over 1920 px are 192 px each, so column 3 spans 384 to 576.
     */
    public float rangoxy(int digito, int exterior, int pieza, float total) {
        float rango=0;
        float banda=total/pieza;
        switch (exterior){
            case 1: rango=(digito-1)*banda; break;
            case 2: rango=digito*banda; break;
        }
        if (rango==0){rango=1;}
        return rango;
    }
    /**
     * Starts a change of numero for one player, with efecto +1 to add and -1 to subtract. It
     * records the start total, derives the step, closes the menu if open, starts the matching
     * runnable after 1 ms and logs the predicted result right away.
     */
    public void operacionlp(int jugador,int numero, int efecto, int Speed){
        // recalcu makes the next typed digit start a new amount; num_1 takes the amount because
        // the runnables compute their target from it.
        recalcu = true;
        regresivo=true;
        num_1 = numero;
        speedauxi = Speed;
        //lp existente
        switch (jugador) {
            case 1:
                numLpauxi1 = lpnum_1;
                break;
            case 2:
                numLpauxi1 = lpnum_2;
                break;
        }
        // The value from Contador.cantidad, times speed and sign, becomes the step. At speed 5 it
        // is replaced by the whole signed amount so the change ends in one tick; otherwise the
        // running sound starts.
        contador = Contador.cantidad(num_1);
        //Identificamos si el numero de speed es utiilzar instantaneo (5)
        if(speedauxi==5){
            contador=num_1*efecto;
        }else{
            contador = (speedauxi*contador)* efecto;
            //Iniciar el audio de la modificacion dle lp
            estilolpsound();
        }
        //descartar en el caso se inicia la iteracion
        if (minimenu){minimizarMenu(false);}
        //segun el jugador activa su runnable
        switch (jugador){
            // Each player has its own handler and runnable, but both read the shared step fields
            // set just above.
            case 1: handler_1.postDelayed(runnable_1, 1); break;
            case 2: handler_2.postDelayed(runnable_2, 1); break;
        }
        // Logged in the same call, before the runnable's first tick, so the history reads the old
        // total and adds the change itself.
        escribir_historial(1,jugador,efecto,numero);
    }
    @Override
    public void onBackPressed() {
        // Does nothing while a panel is open. The base method is not called, so the back button
        // never closes this screen.
        if (!accion) {
            // opback picks the action: 1 rotates the halves, 2 relaunches the app, 3 resets the
            // match and 4 steps between menu and boards.
            switch (opback) {
                case 1:
                    if (giro == 0) {
                        giro = 1;
                        rLayoutLp1.setRotation(90);
                        rLayoutLp2.setRotation(270);
                        rLayoutCalculadora.setRotation(90);
                        tecladonum.setVisibility(View.INVISIBLE);
                    } else {
                        giro = 0;
                        rLayoutLp1.setRotation(giro);
                        rLayoutLp2.setRotation(giro);
                        rLayoutCalculadora.setRotation(giro);
                    }
                    break;
                case 2:
                    //REINICIAR APP
                    Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mStartActivity);
                    break;
                case 3: reset(); break;
                case 4:
                    // Step 1 shows the boards, or hides the calculator in calculator mode; step 2
                    // opens the menu, or shows the calculator. A panel leaves minback 0, which
                    // matches neither step.
                    switch (minback){
                        //Sin ningun menu abierto
                        case 1: minback=2;
                            switch (optablero){
                                case 0: minimizarMenu(false); break;
                                case 1: minimizarMenu(false); break;
                                case 2: calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t "); calcuview.setText(cadena); rLayoutCalculadora.setVisibility(View.INVISIBLE); break;
                            }
                            break;
                        case 2: minback=1;
                            switch (optablero){
                                case 0: minimizarMenu(true); break;
                                case 1: minimizarMenu(true); break;
                                case 2: calcuuser.setText(autoCompleteDuelist1.getText().toString()+": "+String.valueOf(lpnum_1)+"\t "); calcuview.setText(cadena); rLayoutCalculadora.setVisibility(View.VISIBLE); break;
                            }
                            break;
                    }
                break;
                // An unknown setting becomes 1 and takes effect from the next press.
                default: opback=1;
                    break;
            }
        }
    }
}
