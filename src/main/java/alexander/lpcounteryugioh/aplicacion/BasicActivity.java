package alexander.lpcounteryugioh.aplicacion;

import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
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

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.Random;

public class BasicActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {


    public static ProgressBar progressBar;
    public static RelativeLayout pantalladecarga;
    private Handler handlerLoad = new Handler();
    /**
     * Set by other code when each resource group has finished loading. runloaded does not move
     * past its first steps until all four are true.
     */
    public static boolean   loaded0=false, loaded1=false, loaded2 = false, loaded3 = false;

    public static ImageView imgdecarga;

    public static byte[] byteArray;

    /**
     * VARIABLES DE CONTADORES PARA LOS JUGADORES
     */
    public static RelativeLayout rLayoutcontadores;
    public static LinearLayout contestilos, contcounter_1, contcounter_2, contcounter_3, contName1, contName2;
    public static RelativeLayout contentLp1, contentLp2;
    public static TextView titulopersonaje;
    public static LinearLayout contpersonajes;
    public static Switch damage, switchname;
    public static AutoCompleteTextView autoCompleteDuelist1, autoCompleteDuelist2;
    public static String cadena;
    public static ImageView personaje1, personaje2 ,imgpersonaje;
    public static int ondamage = 0, onvs=0, onname=0;

    public float firstTouchX, firstTouchY, firstTouchAncho, firstTouchAlto, firstTouchAuxi, densidadXY, firstTouchVeri;


    /**
     * VARIABLES PARA CALCULADORA LIFE POINT
     */
    public static int punt = 0, vsview=0;
    public static Button resetvalues, buscarfondo1, buscarfondo2, cancelBack, aplicaBack;

    /**
     * Variables para bonificador de lp
     */
    public static int winer=0;

    /**
     * VARIABLE MEMORIA DE TEXTOS
     */
    public static String nameplayer1 = "Duelist 1";// Es la memoria del jugador directa
    public static String nameplayer2 = "Duelist 2";// Es la memoria del jugador directa

//---------------FONDO DE PANTALLA-----------------------------------
    // VARIABLES PARA CAMBIO DE FONDO
    public static RelativeLayout activity_basicvs;



    public AdRequest adRequestI;
    public InterstitialAd mInterstitialAd;

//--------------VARIABLES PARA TECLADO---------------------------
    public static LinearLayout lLcalcu;
    public static Button buscar;
    public static int opteclado = 1;

    public static ImageButton bannermenu;

//----------------CONTADORES DE LIFE POINT------------------------------

    // IMAGENES DE TIPO DE FONDOS
    public static ImageView rLfondo1, rLCapa1;


    //--------------VARIABLES PARA PANTALLA DE CALCULADORA-----
    public static RelativeLayout rLayoutCalculadora;
    public static TextView calcuview;
    public static Button reset, calcuuser;
    public static Button tecladonum;
    public static boolean opmas = false, opmenos = false, opmulti = false, opdivi = false, opresult = false;
    public static int girocalcu = 1, giroteclado = 1;


    //-------------VARIABLES PARA PANTALLA DE OPCIONES---------------------

    public static RelativeLayout rLayoutBack, rLayoutpersonajes, rLayoutoptions;
    public static TextView morefont;
    public static RelativeLayout banner;
    public static Button closefondos, closebanner, closepersonajes, closeoptions;

    //VARIABLES PARA DATOS DE MODO DE COLORES Y FONDO
    // Pantalla de Backgraound
    public static TextView backfondo1, backfondo2;
    public static TextView backcolor1, backcolor2, textcolor1, textcolor2, morecolor1, morecolor2;
    public static TextView backcapa, textcapa, morecapa;
    public static TextView backvsbar, textvsbar, morevsbar;
    public static TextView backfont, textfont;
    public static TextView backsf, textsf, moresf;
    public static TextView textfondo1, textfondo2, morefondo1, morefondo2;

    public static SeekBar simpleSeekBar;
    //COLOR ANIMACION
    public static int apariencia = 1;

    // SONIDOS
    private SoundPool lifeon;
    private SoundPool lpsound;
    private SoundPool vidacero;
    private SoundPool lpend;
    private SoundPool sdamage;
    private SoundPool lanzador;

    int sdamageint = 0;
    int regeneint = 0;
    int lanzadadoint = 0;
    int lanzamonedaint = 0;
    //soundids
    // yu-gi-oh original
    int lifeonygo = 0;
    int lpendygo = 0;
    int lpsoundygo = 0;
    int vidaceroygo = 0;
    //---Yu-Gi-Oh-5Ds-
    int lifeon5ds = 0;
    int lpend5ds = 0;
    int lpsound5ds = 0;
    int vidacero5ds = 0;
    //---Yu-Gi-Oh-ZEXAL-----------
    int lifeonzexal = 0;
    int lpendzexal = 0;
    int lpsoundzexal = 0;
    int vidacerozexal = 0;
    //---YuGi-Oh-GX---------------
    int lifeongx = 0;
    int lpendgx = 0;
    int lpsoundgx = 0;
    int vidacerogx = 0;
    //---ARC-V--------------------
    int lifeonarcv = 0;
    int lpendarcv = 0;
    int lpsoundarcv = 0;
    int vidaceroarcv = 0;
    //---Yu-Gi-Oh-Vrains-----------
    int lifeonvrains = 0;
    int lpendvrains = 0;
    int lpsoundvrains = 0;
    int vidacerovrains = 0;
    //---DSD-----------
    int lifeondsd = 0;
    int lpenddsd = 0;
    int lpsounddsd = 0;
    int vidacerodsd = 0;
    //---Sevens---
    int lifeonsevens = 0;
    int lpendsevens = 0;
    int lpsoundsevens = 0;
    int vidacerosevens = 0;

    /**
     * FONDO NUEVA CALCULADORA LIFE POINT
     */

    public static RelativeLayout rLayoutfondos;
    public static int estilofondo1 = -1, estilofondo2 = -1;
    String imageSelect = "";


    /**
     * NUEVOS PERSONAJES POR LUGAR
     */

    public static int estilopersonaje1 = -1;
    /**
     * Player 2 starts at -2 while player 1 starts at -1, so the two defaults stay distinct.
     */
    public static int estilopersonaje2= -2;
    int selectPerson = 0;

    /**
     * VARIABLES ESTILO SONIDO
     */
    public static int estilosonido = 1;

    /**
     * VARIABLES ESTILO FONDO MAIN
     */
    public static int estilomainfondo = 1;

 /**
 * VARIABLES ESTILO VS BAR
 */

    public static int estilovs = 4;


    /**
     * VARIABLES ESTILO CAPA LFONDOS
     */

    public static int estilocapa = 1;

    /**
     * VARIABLES ESTILO CIFRAS
     */

    public static int estilocifra = 1;

    /**
     * VARIABLES ESTILO COLOR DE CIFRAS
     */

    public static int opcolor1 = 1;
    public static int opcolor2 = 2;
    public static int opback = 4;
    /**
     * Hex RGB strings without the '#', passed to aplicarcolor for player 1 and player 2.
     */
    public static String estilocolorcifra1 = "ffffff";
    public static String estilocolorcifra2 = "ffffff";

    public static int gu2;
    public static int gu1;


    /**
     * VARIABLES ESTILO FUENTE TEXTO
     */

    public static Typeface toxigenesis, fontblanco, digital_7, fontyugioh, fontbrillante, fontdigital;
    public static Typeface fontvrainsb, fontarcv, fontarcv2;
    public static int matchs =1;

    /**
     * VARIABLES DE PROPIEDAD FLOTANTE
     */

    public static int mh = 1;
    public static int mhv = 1;

    /**
     * VARIABLE SELECTOR
     */
    public static ImageButton calcu, lLcontadores;


    /**
     * VARIABLES PARA MEMORIA
     */
    public static String memoriaplayer;
    public static String memoriaestilo;
    public static String memoriaConfig;

    public static String imageplayer1 = "link";
    public static String imageplayer2 = "link";
    public static String namememoryplayer = "playerind.txt";
    public static String namememorystilos = "estilobasicind.txt";

    public static String namememoryfondo1 = "fondoind1.png";
    public static String namememoryper1 = "personajeind1.png";

    public static String namememoryfondo2 = "fondoind2.png";
    public static String namememoryper2 = "personajeind2.png";

    public static String namememorycapa1 = "capaind1.png";
    public static String namememorycapa2 = "capaind2.png";

    /**
     * VARIABLES GIROSCOPIO
     */

    public static int numauxi, giro, image, numLpauxi1, reseteo=8000;

    public static int suerte, moneda = 1;
    public static boolean recalcu;

    /**
     * VARIABLES PARA TEMPORIZADOR LIFE POINT NUMERO 1
     **/

    public static int lpauxi1;
    public static int lpauxi2;

    /**
     * Current life points of each player. The animations keep these between 0 and 99999.
     */
    public static int lpnum_1 = 8000;
    public static int lpnum_2 = 8000;

    private Handler handler_1 = new Handler();
    private Handler handler_2 = new Handler();

    /**
     * While true, the life-point animations keep stepping. They clear it themselves when they
     * reach their target, zero or the cap.
     */
    public static boolean regresivo=false;
    public static int speedauxi;
    public static int velocidad=1;

    /**
     * The signed step added per animation pass. A positive value adds life points and a negative
     * value subtracts them.
     */
    public static int contador; // CONTADOR
    /**
     * The amount of the current change. It pairs with numLpauxi1, the total at the start, to form
     * the animation target.
     */
    public static int num_1;


    //CONTADORES
    public static TextView textLp1, textLp2;


    public static TextView contador_01, contador_02,contador_03, contador_04,contador_05, contador_06,contador_07;
    public static TextView contador_11, contador_12,contador_13, contador_14,contador_15, contador_16,contador_17;

    public static TextView contador_21, contador_22,contador_23, contador_24,contador_25, contador_26,contador_27;

    public static int cont_01, cont_02, cont_03, cont_04, cont_05, cont_06, cont_07;
    public static int cont_11, cont_12, cont_13, cont_14, cont_15, cont_16, cont_17;
    public static int cont_21, cont_22, cont_23, cont_24, cont_25, cont_26, cont_27;


    /**
     * Fixed tables of up to 150 rows by 10 columns. The matching largo* counters hold how many
     * rows are filled.
     */
    String[][] dataBarravs = new String[150][10];
    String[][] dataCapasvs = new String[150][10];

    int largoBarravs=0;
    int largocapas=0;


    private final int SELECT_BACKGROUND = 1;


    int largoPersonajes=0;
    String[][] dataPersonajes = new String[150][10];


    int largofondos=0;
    String[][] dataFondos = new String[150][10];
    Random r = new Random();


    public BasicActivity() {
    }


    /**
     * Avanza la pantalla de carga y, al terminar, aplica los estilos guardados
     */
    private Runnable runloaded = new Runnable() {
        // Counts ticks of the loading screen. Values 0–2 wait for all four loaded flags, 3 applies
        // the saved background, character and layer styles, and 4 applies the rest and stops the
        // loop.
        int cont = 0;
        @Override
        public void run() {

                // The loop reposts itself every second. While the four loaded flags are not all
                // true, cont does not move, so the progress bar waits for the flags instead of a
                // fixed time.
                if (cont < 3){

                        handlerLoad.postDelayed(this,1000);
                        if (loaded0 && loaded1 && loaded2 && loaded3) {
                            cont++;
                            progressBar.setProgress(cont);
                        }

                } else {
                    // On the fourth tick the background, character and layer styles are applied.
                    // The sound, colours and font are left for the next tick, one second later.
                    if (cont == 3) {
                        handlerLoad.postDelayed(this,1000);
                        cont++;

                        progressBar.setProgress(cont);

                        cambiofondo(estilomainfondo);

                        cambiofondosvs(estilofondo1,1);

                        asignarpercsonaje(0,0);

                        cambioCapas(estilocapa);

                    }   else {
                             // Last tick: the loading screen is hidden and the remaining saved
                             // styles are applied. No new post is made here, so the loop ends.
                             pantalladecarga.setVisibility(View.INVISIBLE);
                             cambiosonido(estilosonido,false);
                             aplicarcolor(estilocolorcifra1,1);
                             aplicarcolor(estilocolorcifra2,2);
                             cambiofuente(estilocifra);
                             checkname();
                             checkdamage();

                            // The removeCallbacks call drops any post still queued for this
                            // runnable, so it does not run again.
                            handlerLoad.removeCallbacks(runloaded);
                           }
            }

        }
    };


    /**
     * Only usable on TextViews, because the view is cast and its id is passed as the style id.
     */
    private View.OnClickListener clickEstilo = new View.OnClickListener() {
        public void onClick(View v) {
            TextView tvTv2 = (TextView) v;
            asignarEstilo(tvTv2.getId());
        }
    };


    /**
     * Only usable on ImageViews. The clicked id is applied to whichever player selectPerson names.
     */
    private View.OnClickListener clickpersonaje = new View.OnClickListener() {
        public void onClick(View v) {
            ImageView imageView = (ImageView) v;
            asignarpercsonaje(imageView.getId(),selectPerson);
        }
    };


    /**
     * PARA LA FUNCION SUMA Y RESTA COMPLETA DE LP
     */

    private Runnable runnable_1 = new Runnable() {
        @Override
        public void run() {

            // Animates player 1's life points one step of contador per pass, reposting itself
            // every millisecond. It stops when regresivo is cleared or the total goes below zero.
            if (lpnum_1>=0 && regresivo) {
                lpnum_1 = lpnum_1 + contador;

                // A drop never shows below zero. Reaching zero ends the animation and leads to the
                // zero-life sound in the else branch.
                if (lpnum_1<=0) {
                    lpnum_1=0; // reinicio de número
                    regresivo=false;
                }
                // The target is numLpauxi1 + num_1 when adding and numLpauxi1 - num_1 when
                // subtracting. Any overshoot from a large step is clamped to the target. For
                // example, a start of 8000, num_1 1000 and contador 7 stops at exactly 9000.
                if (lpnum_1 >= (numLpauxi1+num_1) && contador>0) {
                    lpnum_1 = numLpauxi1+num_1;
                    regresivo=false;
                }
                if (lpnum_1<= (numLpauxi1-num_1) && contador<0) {
                    lpnum_1= numLpauxi1-num_1;
                    regresivo=false;
                }

                // The total is capped at 99999 so the display never goes past five digits.
                if (lpnum_1 >=99999){
                    lpnum_1=99999;
                    regresivo=false;
                }

                textLp1.setText(String.valueOf(lpnum_1));
                handler_1.postDelayed(this, 1);

            } else {

                // On finishing, a total above zero plays the end sound and a total of exactly zero
                // plays the zero-life sound, then the shared state is reset.
                if (lpnum_1 > 0) {

                    estilolpend();

                }
                if (lpnum_1 == 0) {

                    estilovidacero();

                }

                // numLpauxi1 and contador are shared with runnable_2, so they are cleared after
                // each animation.
                numLpauxi1=0;
                contador = 0;
                textLp1.setText(String.valueOf(lpnum_1));
                handler_1.removeCallbacks(runnable_1);
                // The lp sound is stopped after the animation, except when speedauxi is 5.
                if(speedauxi!=5) {
                    estilostoplpsound();
                }
            }

        }

    };


    /**
     * PARA LA FUNCION SUMA Y RESTA COMPLETA DE LP
     */


    private Runnable runnable_2 = new Runnable() {
        @Override
        public void run() {

            // Same animation as runnable_1 but for player 2. It reads the same shared numLpauxi1,
            // num_1, contador and regresivo, so it expects these to be set for player 2 before it
            // starts.
            if (lpnum_2>=0 && regresivo) {

                lpnum_2 = lpnum_2 + contador;

                if (lpnum_2<=0) {
                    lpnum_2=0; // reinicio de número
                    regresivo=false;
                }
                // The target is numLpauxi1 ± num_1, with numLpauxi1 holding player 2's starting
                // total at this point.
                if (lpnum_2 >= (numLpauxi1+num_1) && contador>0) {
                    lpnum_2 = numLpauxi1+num_1;
                    regresivo=false;
                }
                if (lpnum_2<= (numLpauxi1-num_1) && contador<0) {
                    lpnum_2= numLpauxi1-num_1;
                    regresivo=false;
                }

                // The total is capped at 99999, the same limit as player 1.
                if (lpnum_2 >=99999){
                    lpnum_2=99999;
                    regresivo=false;
                }

                textLp2.setText(String.valueOf(lpnum_2));
                handler_2.postDelayed(this, 1);

            } else {

                if (lpnum_2 > 0) {

                    estilolpend();

                }
                if (lpnum_2 == 0) {

                    estilovidacero();

                }

                // Clears the same shared fields that runnable_1 clears.
                numLpauxi1=0;
                contador = 0;
                textLp2.setText(String.valueOf(lpnum_2));
                handler_2.removeCallbacks(runnable_2);
                if(speedauxi!=5) {
                    estilostoplpsound();
                }
            }

        }

    };

}
