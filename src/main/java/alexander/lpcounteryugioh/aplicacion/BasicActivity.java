/*
 * Runs a two-player life point screen from loading to saving. onCreate reads three one-line JSON
 * files from private storage (general config, players, styles), loads sound pools and fonts, binds
 * views, and starts a JsonTask download. guarLink stores the downloaded text and leerLink splits
 * it into four catalogue tables, while runloaded polls four loaded flags once a second before it
 * applies the saved looks. Every change to a life total goes through operacionlp, which either
 * applies the change in one step or animates it with runnable_1 or runnable_2 reposting every
 * millisecond. The two runnables share contador, numLpauxi1, num_1 and regresivo, and regresivo
 * stops the touch handlers from starting a second count while one runs. sabeMemories writes
 * styles, names and totals back as JSON, guarContadores keeps the 21 small counters in a text file
 * of their own, and picked or downloaded images are resized and kept as PNG files that leerimagen
 * shows again.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.annotation.SuppressLint;
import android.app.Activity;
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
 * Activity for a two-player life point counter: one touch listener decodes tap coordinates into
 * grid cells of the keypad, counter panel, calculator and banner. Nearly all views, fonts and life
 * totals are static, so they are shared by every instance and survive the activity being
 * recreated.
 */
public class BasicActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {


    /**
     * Runs from 0 to 4 against the maximum set in onCreate. Only runloaded advances it, one step
     * per second, and only once every catalogue table has been processed.
     */
    public static ProgressBar progressBar;
    /**
     * Covers the screen from the end of onCreate until the last runloaded step hides it, so the
     * styles applied while loading are not seen half done.
     */
    public static RelativeLayout pantalladecarga;
    /**
     * Built with the looper of the thread that constructs the activity. It carries only runloaded,
     * and all of that runnable's one-second reposts go through it.
     */
    private Handler handlerLoad = new Handler();
    /**
     * Load flags, set to false at the end of onCreate before the loading runnable is posted.
     * Set by other code when each resource group has finished loading. runloaded does not move
     * past its first steps until all four are true.
     */
    public static boolean   loaded0=false, loaded1=false, loaded2 = false, loaded3 = false;

    public static ImageView imgdecarga;

    /**
     * PNG bytes of the most recently resized image. onActivityResult and the Glide callback in
     * dowloadImage fill it and then call guardarimagen, which writes whatever it holds. The fill
     * therefore has to come first, and each writer overwrites the bytes left by the one before.
     */
    public static byte[] byteArray;

    /**
     * VARIABLES DE CONTADORES PARA LOS JUGADORES
     */
    public static RelativeLayout rLayoutcontadores;
    // LISTA CAPAS
    public static LinearLayout contestilos, contcounter_1, contcounter_2, contcounter_3, contName1, contName2;
    public static RelativeLayout contentLp1, contentLp2;
    public static TextView titulopersonaje;
    public static LinearLayout contpersonajes;
    /**
     * When damage is checked, operacionlp plays the damage or regeneration clip and waits 500 ms
     * before the count starts. Clicks copy its state into ondamage, which the styles JSON keeps
     * between runs.
     */
    public static Switch damage, switchname;
    /**
     * Hold the names shown on screen. sabeMemories reads their text back into nameplayer1 and
     * nameplayer2, and both the calculator header and the character picker title copy from these
     * fields rather than from the stored names.
     */
    public static AutoCompleteTextView autoCompleteDuelist1, autoCompleteDuelist2;
    /**
     * Expression text shown in the calculator above the number being typed. An operator tap sets
     * it to the current display plus a sign, and "=" adds "= ". Typing 12, +, 5, = therefore
     * leaves it as 12+5= and the display reads 12+5= 17.
     */
    public static String cadena;
    /**
     * personaje1 and personaje2 are the two thumbnails that open the character picker.
     * imgpersonaje previews whichever character image leerimagen loaded last, so it follows the
     * player being edited.
     */
    public static ImageView personaje1, personaje2 ,imgpersonaje;
    /**
     * Flags stored as 1 for on and 0 for off in the styles JSON. onname drives checkname and the
     * two name rows, ondamage mirrors the damage switch, and onvs is only read and written back.
     */
    public static int ondamage = 0, onvs=0, onname=0;

    /**
     * Screen density and pixel size captured in onCreate. firstTouchAlto is the height the counter
     * rows are sized from.
     * Coordinates of the last ACTION_DOWN; ACTION_UP resolves the cell from these, not from the
     * release point.
     * View height and width in pixels used to split views into cells; when the screen width stops
     * matching firstTouchAncho, leerdimensiones() is called to refresh them.
     * Keypad height of the calculator view, five sixths of firstTouchAlto, written on each
     * calculator tap.
     * Counts presses where the width still matched; reaching 4 stops the display check on later
     * presses.
     */
    public float firstTouchX, firstTouchY, firstTouchAncho, firstTouchAlto, firstTouchAuxi, densidadXY, firstTouchVeri;


    /**
     * VARIABLES PARA CALCULADORA LIFE POINT
     * Running total of the calculator; the op flags below say which operation combines it with
     * num_1 on the next operator tap.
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
    /**
     * sabeMemories replaces an empty or single-space name with these defaults before saving, and
     * leerdbplayer falls back to them whenever the player file cannot be parsed.
     */
    public static String nameplayer2 = "Duelist 2";// Es la memoria del jugador directa

//---------------FONDO DE PANTALLA-----------------------------------
    // VARIABLES PARA CAMBIO DE FONDO
    public static RelativeLayout activity_basicvs;



    /**
     * Rebuilt on every showBack call, so every reset of the game requests a fresh interstitial.
     */
    public AdRequest adRequestI;
    /**
     * Null until the load callback fills it, and set back to null when loading fails or the ad is
     * dismissed. publi does nothing while it is null, so one loaded ad can be shown at most once.
     */
    public InterstitialAd mInterstitialAd;

//--------------VARIABLES PARA TECLADO---------------------------
    public static LinearLayout lLcalcu;
    /**
     * Opens the gallery for the player held in selectPerson, which was set when a thumbnail opened
     * the character picker.
     */
    public static Button buscar;
    public static int opteclado = 1;

    /**
     * Menu strip whose touches onTouch decodes into cells; the seek bar listener in onCreate sets
     * its transparency together with the keypad strip.
     */
    public static ImageButton bannermenu;

//----------------CONTADORES DE LIFE POINT------------------------------

    // IMAGENES DE TIPO DE FONDOS
    public static ImageView rLfondo1, rLCapa1;


    //--------------VARIABLES PARA PANTALLA DE CALCULADORA-----
    public static RelativeLayout rLayoutCalculadora;
    /**
     * Shows cadena followed by num_1 after every calculator tap, or cadena alone while num_1 is 0.
     */
    public static TextView calcuview;
    /**
     * calcuuser is the calculator header, rewritten after every calculator tap with both names and
     * both current totals so that set, restore and swap results are visible at once.
     */
    public static Button reset, calcuuser;
    /**
     * The main keypad strip: it displays num_1, and onTouch decodes its touches into two rows of
     * ten cells.
     */
    public static Button tecladonum;
    /**
     * After an operator tap exactly one of the four op flags is true and names the pending
     * operation. opresult is true only right after "=", so the next operator starts from numauxi
     * instead of the typed amount.
     */
    public static boolean opmas = false, opmenos = false, opmulti = false, opdivi = false, opresult = false;
    public static int girocalcu = 1, giroteclado = 1;


    //-------------VARIABLES PARA PANTALLA DE OPCIONES---------------------

    public static RelativeLayout rLayoutBack, rLayoutpersonajes, rLayoutoptions;
    public static TextView morefont;
    /**
     * Overlay shown by showBack while an interstitial loads. closebanner appears only once an ad
     * is ready, and the overlay goes away either when the ad is dismissed or when the load fails.
     */
    public static RelativeLayout banner;
    public static Button closefondos, closebanner, closepersonajes, closeoptions;

    //VARIABLES PARA DATOS DE MODO DE COLORES Y FONDO
    // Pantalla de Backgraound
    public static TextView backfondo1, backfondo2;
    /**
     * Each option row pairs a back and a more button with a text label. The back and more clicks
     * step the matching style index, and the label shows the name or sample of the result.
     */
    public static TextView backcolor1, backcolor2, textcolor1, textcolor2, morecolor1, morecolor2;
    public static TextView backcapa, textcapa, morecapa;
    public static TextView backvsbar, textvsbar, morevsbar;
    public static TextView backfont, textfont;
    public static TextView backsf, textsf, moresf;
    public static TextView textfondo1, textfondo2, morefondo1, morefondo2;

    /**
     * Sets the alpha of bannermenu and tecladonum; the mapping from progress to alpha is in its
     * listener in onCreate.
     */
    public static SeekBar simpleSeekBar;
    //COLOR ANIMACION
    public static int apariencia = 1;

    // SONIDOS
    private SoundPool lifeon;
    /**
     * One pool per clip kind, each created with room for one stream and holding the eight style
     * variants of that kind. estilosonido decides which loaded id the estilo* methods play.
     */
    private SoundPool lpsound;
    private SoundPool vidacero;
    private SoundPool lpend;
    private SoundPool sdamage;
    /**
     * lanzador holds the die and coin clips and allows two streams at once, so a roll and a flip
     * can sound together.
     */
    private SoundPool lanzador;

    /**
     * Sound ids returned by load in onCreate; sdamageint and regeneint both live in the sdamage
     * pool, the other two in lanzador.
     */
    int sdamageint = 0;
    int regeneint = 0;
    int lanzadadoint = 0;
    int lanzamonedaint = 0;
    //soundids
    // yu-gi-oh original
    int lifeonygo = 0;
    /**
     * Ids returned by load in onCreate for the ygo clips; the estilo* methods play these for style
     * 1.
     */
    int lpendygo = 0;
    int lpsoundygo = 0;
    int vidaceroygo = 0;
    //---Yu-Gi-Oh-5Ds-
    int lifeon5ds = 0;
    /**
     * Loaded second in onCreate but played for style 3, while the gx ids below are played for
     * style 2, so the load order is not the style order.
     */
    int lpend5ds = 0;
    int lpsound5ds = 0;
    int vidacero5ds = 0;
    //---Yu-Gi-Oh-ZEXAL-----------
    int lifeonzexal = 0;
    /**
     * Played for style 4.
     */
    int lpendzexal = 0;
    int lpsoundzexal = 0;
    int vidacerozexal = 0;
    //---YuGi-Oh-GX---------------
    int lifeongx = 0;
    /**
     * Played for style 2, although these are loaded fourth.
     */
    int lpendgx = 0;
    int lpsoundgx = 0;
    int vidacerogx = 0;
    //---ARC-V--------------------
    int lifeonarcv = 0;
    /**
     * Played for style 5.
     */
    int lpendarcv = 0;
    int lpsoundarcv = 0;
    int vidaceroarcv = 0;
    //---Yu-Gi-Oh-Vrains-----------
    int lifeonvrains = 0;
    /**
     * Played for style 6, the default sound style of the built-in styles JSON.
     */
    int lpendvrains = 0;
    int lpsoundvrains = 0;
    int vidacerovrains = 0;
    //---DSD-----------
    int lifeondsd = 0;
    /**
     * Played for style 7.
     */
    int lpenddsd = 0;
    int lpsounddsd = 0;
    int vidacerodsd = 0;
    //---Sevens---
    int lifeonsevens = 0;
    /**
     * Played for style 8, the last value cambiosonido allows.
     */
    int lpendsevens = 0;
    int lpsoundsevens = 0;
    int vidacerosevens = 0;

    /**
     * FONDO NUEVA CALCULADORA LIFE POINT
     */

    public static RelativeLayout rLayoutfondos;
    /**
     * -1 means transparent, -2 an image picked from the gallery for player 1, and 0 or more a row
     * of dataFondos. estilofondo2 is stepped together with estilofondo1 and saved as fondo2, but
     * only estilofondo1 decides which image is shown.
     */
    public static int estilofondo1 = -1, estilofondo2 = -1;
    // PERSONAJES
    String imageSelect = "";


    /**
     * NUEVOS PERSONAJES POR LUGAR
     */

    public static int estilopersonaje1 = -1;
    /**
     * -1 and -2 are the defaults, -3 and -4 mark a gallery image for player 1 and 2, and 0 or more
     * is a row of dataPersonajes. The image itself lives in a PNG file; these values only record
     * where it came from.
     */
    public static int estilopersonaje2= -2;
    /**
     * Player, 1 or 2, that the character list, the gallery search and onActivityResult apply to.
     * llenarlistapersonajes and the background search button set it before opening anything.
     */
    int selectPerson = 0;

    /**
     * VARIABLES ESTILO SONIDO
     * Current sound style, kept in 1..8 by cambiosonido. It selects which loaded clip each estilo*
     * method plays.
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
     * Colour indexes into the 13-entry ring of cambiocolor, kept in 0..12 by aplicarcolor.
     */
    public static int opcolor1 = 1;
    public static int opcolor2 = 2;
    public static int opback = 4;
    /**
     * Hex colour without the leading #. aplicarcolor adds # before parsing, so it must be plain
     * hex digits, and colorid turns it back into the matching opcolor index.
     */
    public static String estilocolorcifra1 = "ffffff";
    public static String estilocolorcifra2 = "ffffff";

    /**
     * Surrender touch counters: 0 means no pending warning and 2 means one warning has been shown.
     * Every other tap clears them, so a give-up sequence resets when anything else is touched.
     */
    public static int gu2;
    public static int gu1;


    /**
     * VARIABLES ESTILO FUENTE TEXTO
     */

    public static Typeface toxigenesis, fontblanco, digital_7, fontyugioh, fontbrillante, fontdigital;
    /**
     * Fonts are loaded once in onCreate and kept static; cambiofuente assigns them by number to
     * the totals, names and font preview label.
     */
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
    /**
     * memoriaplayer and memoriaestilo hold the last JSON read or built for players and styles.
     * memoriaConfig holds the config text read at start, and sabeMemories later reuses it for the
     * styles JSON it writes.
     */
    public static String memoriaestilo;
    public static String memoriaConfig;

    /**
     * Written into the player JSON as image1 and image2. leerdbplayer does not read them back, so
     * they keep their initial value during a run.
     */
    public static String imageplayer1 = "link";
    public static String imageplayer2 = "link";
    /**
     * One-line JSON files in app-private storage; leerdbplayer and leerdbestilos create them from
     * the defaults when they cannot be read.
     */
    public static String namememoryplayer = "playerind.txt";
    public static String namememorystilos = "estilobasicind.txt";

    /**
     * Private PNG file names shared by guardarimagen and leerimagen, one per mode string; the same
     * name must be used for writing and reading.
     */
    public static String namememoryfondo1 = "fondoind1.png";
    public static String namememoryper1 = "personajeind1.png";

    public static String namememoryfondo2 = "fondoind2.png";
    public static String namememoryper2 = "personajeind2.png";

    public static String namememorycapa1 = "capaind1.png";
    public static String namememorycapa2 = "capaind2.png";

    /**
     * VARIABLES GIROSCOPIO
     * reseteo holds the starting life points used by the reset button. numauxi is the result of
     * the last "=" in the calculator, reused as the left operand when the next operator
     * follows a result.
     */
    public static int numauxi, giro, image, numLpauxi1, reseteo=8000;

    /**
     * suerte is the last roll, from 1 to 6. moneda comes from the general config, and only value 1
     * gives the coin its face images.
     */
    public static int suerte, moneda = 1;
    /**
     * Set by operacionlp so that the next digit, zero, multiply or drop-digit tap starts num_1
     * from 0 instead of extending the amount just applied. After subtracting 1000, tapping 5 gives
     * 5, not 10005.
     */
    public static boolean recalcu;

    /**
     * VARIABLES PARA TEMPORIZADOR LIFE POINT NUMERO 1
     * Snapshots of lpnum_1 and lpnum_2 taken when the calculator panel opens, so its restore
     * buttons can put the old values back.
     */
    public static int lpauxi1;
    public static int lpauxi2;

    /**
     * Current life points of each player. The animations keep these between 0 and 99999.
     * Static life totals, kept across activity recreation. 8000 is the starting value, and
     * onCreate treats the pair 8000/8000 as "not yet initialised". Both are saved as life1 and
     * life2; the calculator panel clamps a value it stores here to at most 999999.
     */
    public static int lpnum_1 = 8000;
    public static int lpnum_2 = 8000;

    /**
     * Each player has a handler and runnable of their own, but both runnables read and clear the
     * same static step and target fields.
     */
    private Handler handler_1 = new Handler();
    private Handler handler_2 = new Handler();

    /**
     * True while a count animates. The runnables stop stepping when it goes false, and onTouch and
     * the givenup methods ignore new input while it is true.
     */
    public static boolean regresivo=false;
    /**
     * Speed of the last operacionlp call. 5 means the change was applied in one step with no
     * animation, and the runnables then skip stopping the lpsound clip.
     */
    public static int speedauxi;
    /**
     * Multiplier from the general config, 3 by default, applied to each animation step; the keypad
     * and the surrender taps pass it to operacionlp.
     */
    public static int velocidad=1;

    /**
     * Signed step the runnables add on each tick. Its sign decides whether the upper or lower
     * target clamp applies, and it is cleared to 0 when a count ends.
     */
    public static int contador; // CONTADOR
    /**
     * Number being typed on either keypad; clamped to 999999 after every keypad or calculator tap,
     * so one more digit (999999 * 10 + 9) still fits in an int.
     * The amount of the current change. It pairs with numLpauxi1, the total at the start, to form
     * the animation target.
     */
    public static int num_1;


    //CONTADORES
    public static TextView textLp1, textLp2;


    /**
     * Three groups of seven counters, the rows 0x, 1x and 2x of the counter panel. Each label
     * pairs with the cont_ field of the same digits, shows two digits, and stays invisible while
     * the value is 0.
     */
    public static TextView contador_01, contador_02,contador_03, contador_04,contador_05, contador_06,contador_07;
    public static TextView contador_11, contador_12,contador_13, contador_14,contador_15, contador_16,contador_17;

    public static TextView contador_21, contador_22,contador_23, contador_24,contador_25, contador_26,contador_27;

    /**
     * Values kept between 0 and 99 by the panel taps and saved by guarContadores in this same
     * order, which leerContadores relies on when it reads them back.
     */
    public static int cont_01, cont_02, cont_03, cont_04, cont_05, cont_06, cont_07;
    public static int cont_11, cont_12, cont_13, cont_14, cont_15, cont_16, cont_17;
    public static int cont_21, cont_22, cont_23, cont_24, cont_25, cont_26, cont_27;


    /**
     * Every table holds at most 150 rows, which matches the 150 limit of the loops in leerLink,
     * and 10 columns. Barra, personaje and fondo rows use columns 0 to 2; capa rows also use
     * columns 3 to 5 for sound, color and font. The matching largo* counters hold how many
     * rows are filled.
     */
    String[][] dataBarravs = new String[150][10];
    /**
     * Filled by leerLink from the first and third lines of the stored catalogue; capasvs and
     * asignarEstilo read layer rows by index.
     */
    String[][] dataCapasvs = new String[150][10];

    /**
     * Row counts filled by leerLink, one per row read. capasvs and fondosvs use them as wrap
     * limits and the pickers as list lengths.
     */
    int largoBarravs=0;
    int largocapas=0;


    /**
     * Request code for the gallery picker; onActivityResult ignores results that arrive with any
     * other code.
     */
    private final int SELECT_BACKGROUND = 1;


    int largoPersonajes=0;
    String[][] dataPersonajes = new String[150][10];


    int largofondos=0;
    String[][] dataFondos = new String[150][10];
    /**
     * Source for suerte's 1 to 6 rolls, used by both the die and the coin.
     */
    Random r = new Random();


    public BasicActivity() {
    }


    /**
     * Avanza la pantalla de carga y, al terminar, aplica los estilos guardados
     */
    private Runnable runloaded = new Runnable() {
        // Step counter for the loading screen. It stays below 3 until all four flags are set;
        // steps 3 and 4 then run one second apart.
        int cont = 0;
        @Override
        public void run() {

                // Steps 0 to 2 only count while all four flags are true. With the catalogue ready
                // at once, the bar reads 1, 2 and 3 after one, two and three seconds, the styles
                // apply at four, and the overlay hides at five.
                if (cont < 3){

                        // Reposting before the flag test keeps the poll alive while the download
                        // is still in progress, so a slow network only delays the bar.
                        handlerLoad.postDelayed(this,1000);
                        if (loaded0 && loaded1 && loaded2 && loaded3) {
                            cont++;
                            progressBar.setProgress(cont);
                        }

                } else {
                    // Step 3 restores the saved main background, player 1's background, both
                    // character images and the layer behind the overlay; several of these read
                    // stored files.
                    if (cont == 3) {
                        handlerLoad.postDelayed(this,1000);
                        cont++;

                        progressBar.setProgress(cont);

                        // estilomainfondo is not read from any file, so this applies its current
                        // static value, 1 on a fresh process.
                        cambiofondo(estilomainfondo);

                        cambiofondosvs(estilofondo1,1);

                        // Duelist 0 only reloads both stored character images and restores the
                        // remembered names; the position argument is ignored for it.
                        asignarpersonaje(0,0);

                        cambioCapas(estilocapa);

                    }   else {
                             // Final step: the overlay goes away and the saved sound, both
                             // colours, the font and both switch states are applied. Nothing is
                             // reposted in this branch, so the polling ends here.
                             pantalladecarga.setVisibility(View.INVISIBLE);
                             cambiosonido(estilosonido,false);
                             aplicarcolor(estilocolorcifra1,1);
                             aplicarcolor(estilocolorcifra2,2);
                             cambiofuente(estilocifra);
                             checkname();
                             checkdamage();

                            handlerLoad.removeCallbacks(runloaded);
                           }
            }

        }
    };


    /**
     * Each list item carries its row index as view id, set in llenarlistacapas, so the id is the
     * dataCapasvs row to apply.
     */
    private View.OnClickListener clickEstilo = new View.OnClickListener() {
        public void onClick(View v) {
            TextView textView = (TextView) v;
            asignarEstilo(textView.getId());
        }
    };


    /**
     * Item ids are catalogue positions set in llenarlistapersonajes; selectPerson says which
     * player receives the character.
     */
    private View.OnClickListener clickpersonaje = new View.OnClickListener() {
        public void onClick(View v) {
            ImageView imageView = (ImageView) v;
            asignarpersonaje(imageView.getId(),selectPerson);
        }
    };


    /**
     * PARA LA FUNCION SUMA Y RESTA COMPLETA DE LP
     */

    private Runnable runnable_1 = new Runnable() {
        @Override
        public void run() {

            // One animation tick: add the signed step, then clamp. Starting from 8000 with an
            // amount of 1000 and contador -30, the total runs 7970, 7940 down to 7010, then 6980
            // is clamped to 7000 and the count stops.
            if (lpnum_1>=0 && regresivo) {
                lpnum_1 = lpnum_1 + contador;

                // Zero is checked first, so damage larger than the total ends at 0; the lower
                // target clamp, which would be below 0, no longer matches.
                if (lpnum_1<=0) {
                    lpnum_1=0; // reinicio de número
                    regresivo=false;
                }
                // numLpauxi1 is the total when operacionlp started and num_1 the amount, so the
                // target is start plus the amount for a gain and start minus the amount for a
                // loss.
                if (lpnum_1 >= (numLpauxi1+num_1) && contador>0) {
                    lpnum_1 = numLpauxi1+num_1;
                    regresivo=false;
                }
                if (lpnum_1<= (numLpauxi1-num_1) && contador<0) {
                    lpnum_1= numLpauxi1-num_1;
                    regresivo=false;
                }

                // Display cap, checked after the target clamps, so a gain that would pass 99999
                // stops there.
                if (lpnum_1 >=99999){
                    lpnum_1=99999;
                    regresivo=false;
                }

                textLp1.setText(String.valueOf(lpnum_1));
                // Reposts every millisecond; the real pace depends on how quickly the main thread
                // works through its queue.
                handler_1.postDelayed(this, 1);

            } else {

                // Runs once, on the first tick after regresivo went false: it plays the end clip
                // for a total above 0 or the zero clip at 0, shows the final value, and clears the
                // shared start total and step.
                if (lpnum_1 > 0) {

                    estilolpend();

                }
                if (lpnum_1 == 0) {

                    estilovidacero();

                }

                numLpauxi1=0;
                contador = 0;
                textLp1.setText(String.valueOf(lpnum_1));
                handler_1.removeCallbacks(runnable_1);
                // The lpsound clip is stopped only when the last operation was an animated one,
                // not the speed 5 kind.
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

            // Same tick as runnable_1, but on lpnum_2 and textLp2. It reads the same numLpauxi1,
            // num_1 and contador, which operacionlp fills from player 2's total before posting it.
            if (lpnum_2>=0 && regresivo) {

                lpnum_2 = lpnum_2 + contador;

                if (lpnum_2<=0) {
                    lpnum_2=0; // reinicio de número
                    regresivo=false;
                }
                if (lpnum_2 >= (numLpauxi1+num_1) && contador>0) {
                    lpnum_2 = numLpauxi1+num_1;
                    regresivo=false;
                }
                if (lpnum_2<= (numLpauxi1-num_1) && contador<0) {
                    lpnum_2= numLpauxi1-num_1;
                    regresivo=false;
                }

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


@SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Fullscreen, screen kept on and locked to landscape; the touch grids below split the
        // landscape width and height read from the display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        setContentView(R.layout.activity_basic);

        //anuncios
        AdView mAdView = findViewById(R.id.adView2);
        // Three banner ad views each load their own request; they are separate from the
        // interstitial that showBack requests.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdView mAdView3 = findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest3);
        AdView mAdView4 = findViewById(R.id.adView4);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        mAdView4.loadAd(adRequest4);
        banner = findViewById(R.id.banner);
        closebanner = findViewById(R.id.closebanner);
        closebanner.setOnClickListener(this);



        // showBack needs banner and closebanner, bound just above, so it has to come after them.
        showBack();

        // valores por defecto de la configuracion guardada
        memoriaConfig = "{\"general\" :{\"velocidad\" : 3,\"reseteo\": 8000,\"apariencia\": 1,\"opback\": 1,\"opteclado\": 1,\"moneda\": 1}}";


        // Default player JSON with 8000 for each total and the default names; it is written to
        // storage when no player file can be read.
        memoriaplayer = "{\"player\" :{\"life1\" : 8000,\"life2\": 8000,\"nameplayer1\": \"Duelist 1\",\"nameplayer2\": \"Duelist 2\",\"image1\": \"link\",\"image2\": \"link\"}}";

        // Default styles JSON used when the styles file is missing; its keys match what
        // leerdbestilos parses and what sabeMemories writes.
        memoriaestilo = "{\"estilos\" :{\"cifra\": 1,\"versus\": 4,\"onvs\": 1,\"onname\": 1,\"ondamage\": 1,\"colorcifra1\": \"ffffff\",\"colorcifra2\": \"ffffff\",\"personaje1\": -1,\"personaje2\": -2,\"fondo1\": -1,\"fondo2\": -1,\"capa\": 0,\"sonido\": 6}}";
        String data = "{\"general\" :{\"velocidad\" : 3,\"reseteo\": 8000,\"apariencia\": 1,\"opback\": 1,\"opteclado\": 1,\"moneda\": 1}}";

        // Each reader receives a default JSON. If its file cannot be read it writes the default
        // and parses that, so the first run creates all three files.
        leerdb("config.txt", data);
        leerdbplayer(namememoryplayer, memoriaplayer);
        leerdbestilos(namememorystilos, memoriaestilo);

        // A pool with room for one stream, so a new play on it can cut short a clip still
        // sounding. load returns an id at once and decodes in the background, so a play
        // immediately after start may find the clip not yet ready.
        sdamage = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        sdamageint = sdamage.load(this, R.raw.damage01, 1);
        regeneint = sdamage.load(this, R.raw.regeneracion, 1);
        lanzador = new SoundPool(2, AudioManager.STREAM_MUSIC,0);
        lanzadadoint= lanzador.load(this, R.raw.lanzadado, 1);
        lanzamonedaint= lanzador.load(this, R.raw.lanzamoneda, 1);

        lifeon = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        lpend = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        lpsound = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        vidacero = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        // The four clip pools are filled in the same order, one clip per style, and each returned
        // id is kept in its own field for the estilo* methods.
        lifeonygo = lifeon.load(this, R.raw.lifeon, 1);
        lpendygo = lpend.load(this, R.raw.lpend, 1);
        lpsoundygo = lpsound.load(this, R.raw.lpsound, 1);
        vidaceroygo = vidacero.load(this, R.raw.vidacero, 1);

        lifeon5ds = lifeon.load(this, R.raw.lifeon5ds, 1);
        lpend5ds = lpend.load(this, R.raw.lpend5ds, 1);
        lpsound5ds = lpsound.load(this, R.raw.lpsound5ds, 1);
        vidacero5ds = vidacero.load(this, R.raw.vidacero5ds, 1);

        lifeonzexal = lifeon.load(this, R.raw.lifeonzexal, 1);
        lpendzexal = lpend.load(this, R.raw.lpendzexal, 1);
        lpsoundzexal = lpsound.load(this, R.raw.lpsoundzexal, 1);
        vidacerozexal = vidacero.load(this, R.raw.vidacerozexal, 1);

        lifeongx = lifeon.load(this, R.raw.lifeongx, 1);
        lpendgx = lpend.load(this, R.raw.lpendgx, 1);
        lpsoundgx = lpsound.load(this, R.raw.lpsoundgx, 1);
        vidacerogx = vidacero.load(this, R.raw.vidacerogx, 1);

        lifeonarcv = lifeon.load(this, R.raw.lifeonarcv, 1);
        lpendarcv = lpend.load(this, R.raw.lpendarcv, 1);
        lpsoundarcv = lpsound.load(this, R.raw.lpsoundarcv, 1);
        vidaceroarcv = vidacero.load(this, R.raw.vidaceroarcv, 1);

        lifeonvrains = lifeon.load(this, R.raw.lifeonvrains, 1);
        lpendvrains = lpend.load(this, R.raw.lpendvrains, 1);
        lpsoundvrains = lpsound.load(this, R.raw.lpsoundvrains, 1);
        vidacerovrains = vidacero.load(this, R.raw.vidacerovrains, 1);

        lifeondsd = lifeon.load(this, R.raw.lifeondsd, 1);
        lpenddsd = lpend.load(this, R.raw.lpenddsd, 1);
        lpsounddsd = lpsound.load(this, R.raw.lpsounddsd, 1);
        vidacerodsd = vidacero.load(this, R.raw.vidacerodsd, 1);

        lifeonsevens = lifeon.load(this, R.raw.lifeonsevens, 1);
        lpendsevens = lpend.load(this, R.raw.lpendsevens, 1);
        lpsoundsevens = lpsound.load(this, R.raw.lpsoundsevens, 1);
        vidacerosevens = vidacero.load(this, R.raw.vidacerosevens, 1);

        // ResourcesCompat.getFont loads each bundled font once; the static fields keep them for
        // cambiofuente for the rest of the process.
        digital_7=ResourcesCompat.getFont(this, R.font.digital_7);
        fontarcv=ResourcesCompat.getFont(this, R.font.fontarcv);
        fontarcv2=ResourcesCompat.getFont(this, R.font.fontarcv2);
        fontblanco=ResourcesCompat.getFont(this, R.font.fontblanco);
        fontbrillante=ResourcesCompat.getFont(this, R.font.fontbrillante);
        fontdigital=ResourcesCompat.getFont(this, R.font.fontdigital);
        fontvrainsb=ResourcesCompat.getFont(this, R.font.fontvrainsb);
        fontyugioh=ResourcesCompat.getFont(this, R.font.fontyugioh);
        toxigenesis=ResourcesCompat.getFont(this, R.font.toxigenesis);


        autoCompleteDuelist1 = findViewById(R.id.autoCompleteDuelist1);
        autoCompleteDuelist2 = findViewById(R.id.autoCompleteDuelist2);

        damage = findViewById (R.id.damage);
        damage.setOnClickListener(this);
        switchname = findViewById (R.id.switchname);
        switchname.setOnClickListener(this);
        contName1 = findViewById(R.id.contName1);
        contName2 = findViewById(R.id.contName2);
        reset = findViewById(R.id.reset);
        reset.setOnClickListener(this);
        resetvalues = findViewById(R.id.resetvalues);
        resetvalues.setOnClickListener(this);
        closeoptions = findViewById(R.id.closeoptions);
        closeoptions.setOnClickListener(this);

        rLayoutoptions = findViewById(R.id.rLayoutoptions);
        rLayoutoptions.setVisibility(View.INVISIBLE);

        rLCapa1 = findViewById(R.id.rLCapa1);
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

        simpleSeekBar = findViewById(R.id.simpleSeekBar); // initiate the Seek bar
        simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // transparencia de los botones: progreso + 30, como maximo 100
                progress=progress+30;
                // Alpha is (progress + 30) / 100, capped at 1: progress 45 gives 0.75, and any
                // progress from 70 up makes both controls fully opaque.
                if(progress>=100){
                    progress=100;
                }
                float alpha = (float)(progress*.01);
                bannermenu.setAlpha(alpha);
                tecladonum.setAlpha(alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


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
        contpersonajes = findViewById(R.id.contpersonajes);

        rLayoutpersonajes = findViewById(R.id.rLayoutpersonajes);
        rLayoutpersonajes.setVisibility(View.INVISIBLE);

        rLfondo1 = findViewById(R.id.rLfondo1);
        rLfondo1.setOnClickListener(this);
        closefondos = findViewById(R.id.closefondos);
        closefondos.setOnClickListener(this);
        buscarfondo1 = findViewById(R.id.buscarfondo1);
        buscarfondo1.setOnClickListener(this);

        contentLp1 = findViewById(R.id.contentLp1);
        contentLp1.setOnClickListener(this);

        contentLp2 = findViewById(R.id.contentLp2);
        contentLp2.setOnClickListener(this);

        rLayoutfondos = findViewById(R.id.rLayoutfondos);
        rLayoutfondos.setVisibility(View.INVISIBLE);
        activity_basicvs= findViewById(R.id.activity_basicvs);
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


        // The calculator panel starts hidden. Its keypad image calcu and the header calcuuser go
        // through the touch handler, while the panel itself only has the click listener.
        rLayoutCalculadora = findViewById(R.id.rLayoutCalculadora);
        rLayoutCalculadora.setOnClickListener(this);
        rLayoutCalculadora.setVisibility(View.INVISIBLE);
        lLcalcu = findViewById(R.id.lLcalcu);
        calcu = findViewById(R.id.calcu);
        calcu.setOnTouchListener(this);
        calcuuser =findViewById(R.id.calcuuser);
        calcuuser.setOnTouchListener(this);
        calcuview =findViewById(R.id.calcuview);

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


        // Screen size and density for the touch grids. firstTouchVeri starts at 0 so that onTouch
        // re-checks the width on the first presses.
        DisplayMetrics metricx = new DisplayMetrics(); // Obteniendo metricas de medicion de la pantalla
        getWindowManager().getDefaultDisplay().getMetrics(metricx); // Guardando los datos de las metricas de la pantalla en la variable metricx
        float densidad = metricx.densityDpi; // definiendo la variable densidad como la densidad del display encontrado en las metricas
        float anchoPx = metricx.widthPixels; // ancho de la pantalla en pixeles
        float altoPx = metricx.heightPixels;
        firstTouchAncho= anchoPx;
        firstTouchAlto= altoPx;
        densidadXY = densidad;
        leerdimensiones();
        firstTouchVeri=0f;
        


        rLayoutcontadores = findViewById(R.id.rLayoutcontadores);
        rLayoutcontadores.setOnClickListener(this);
        lLcontadores = findViewById(R.id.lLcontadores);
        lLcontadores.setOnTouchListener(this);
        contcounter_1 = findViewById(R.id.contcounter_1);
        contcounter_2 = findViewById(R.id.contcounter_2);
        contcounter_3 = findViewById(R.id.contcounter_3);
        // Every counter starts invisible; leerContadores then shows only those with a saved value
        // above 0.
        contador_01 = findViewById(R.id.contador_01);contador_01.setAlpha(0f);
        contador_02 = findViewById(R.id.contador_02);contador_02.setAlpha(0f);
        contador_03 = findViewById(R.id.contador_03);contador_03.setAlpha(0f);
        contador_04 = findViewById(R.id.contador_04);contador_04.setAlpha(0f);
        contador_05 = findViewById(R.id.contador_05);contador_05.setAlpha(0f);
        contador_06 = findViewById(R.id.contador_06);contador_06.setAlpha(0f);
        contador_07 = findViewById(R.id.contador_07);contador_07.setAlpha(0f);
        contador_11 = findViewById(R.id.contador_11);contador_11.setAlpha(0f);
        contador_12 = findViewById(R.id.contador_12);contador_12.setAlpha(0f);
        contador_13 = findViewById(R.id.contador_13);contador_13.setAlpha(0f);
        contador_14 = findViewById(R.id.contador_14);contador_14.setAlpha(0f);
        contador_15 = findViewById(R.id.contador_15);contador_15.setAlpha(0f);
        contador_16 = findViewById(R.id.contador_16);contador_16.setAlpha(0f);
        contador_17 = findViewById(R.id.contador_17);contador_17.setAlpha(0f);
        contador_21 = findViewById(R.id.contador_21);contador_21.setAlpha(0f);
        contador_22 = findViewById(R.id.contador_22);contador_22.setAlpha(0f);
        contador_23 = findViewById(R.id.contador_23);contador_23.setAlpha(0f);
        contador_24 = findViewById(R.id.contador_24);contador_24.setAlpha(0f);
        contador_25 = findViewById(R.id.contador_25);contador_25.setAlpha(0f);
        contador_26 = findViewById(R.id.contador_26);contador_26.setAlpha(0f);
        contador_27 = findViewById(R.id.contador_27);contador_27.setAlpha(0f);


        // Needs all 21 counter views bound above. When the file is missing it writes the current
        // values, which creates the file for the next start.
        leerContadores();

        rLayoutcontadores.setVisibility(View.INVISIBLE);

        // Each of the three counter rows gets a third of the screen height, 360 px on a 1080 px
        // screen. onTouch splits lLcontadores into six rows, so each counter row has an add half
        // on top and a subtract half below.
        final float newheightcontcounter=(firstTouchAlto/3);
        contcounter_1.getLayoutParams().height = (int)newheightcontcounter;
        contcounter_2.getLayoutParams().height = (int)newheightcontcounter;
        contcounter_3.getLayoutParams().height = (int)newheightcontcounter;

        textLp1= findViewById(R.id.textLp1);
        textLp1.setOnTouchListener(this);
        textLp2= findViewById(R.id.textLp2);
        textLp2.setOnTouchListener(this);


        // 8000/8000 is read as no game in progress: both totals take reseteo, 4000 each when the
        // config sets 4000, and the keypad is cleared.
        if(lpnum_1==8000&&lpnum_2==8000){
            lpnum_1=reseteo;
            lpnum_2=reseteo;
            num_1=0;
            tecladonum.setText(String.valueOf(num_1));
            textLp1.setText(String.valueOf(lpnum_1));
            textLp2.setText(String.valueOf(lpnum_2));
        }
        textLp1.setText(String.valueOf(lpnum_1));
        textLp2.setText(String.valueOf(lpnum_2));

        // Starts the catalogue download. Clearing the flags right after still happens first,
        // because onPostExecute, which ends in leerLink setting them, runs later on this same main
        // thread.
        cargarLink();
        loaded0=false;
        loaded1=false;
        loaded2=false;
        loaded3=false;

        // The bar has four steps; runloaded first runs one second after this post.
        progressBar = findViewById(R.id.progressBar);
        pantalladecarga.setVisibility(View.VISIBLE);
        progressBar.setMax(4);
        progressBar.setProgress(0);
        handlerLoad.postDelayed(runloaded,1000);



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
     * Shows the banner overlay and requests an interstitial. The close button stays hidden until
     * an ad has loaded, and a failed load hides the overlay instead.
     */
    private void showBack() {
        closebanner.setVisibility(View.INVISIBLE);
        banner.setVisibility(View.VISIBLE);
        adRequestI = new AdRequest.Builder().build();
        InterstitialAd.load(this,"YOUR_AD_UNIT_ID", adRequestI,
                new InterstitialAdLoadCallback() {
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
                        // If loading fails, there is no ad to close the banner with, so it is
                        // hidden with its close button.
                        closebanner.setVisibility(View.INVISIBLE);
                        banner.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Shows the loaded interstitial. On dismissal the reference is dropped and the overlay hidden,
     * so another ad needs another showBack call.
     */
    private void publi(){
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
     * Saves styles, names and totals before opening MainActivity; this activity is not finished
     * here.
     */
    public void backMain(){
        sabeMemories();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Builds the styles JSON from the current static values into memoriaConfig and writes it to
     * the styles file. Colours are quoted and every other value is a number; estilomainfondo and
     * the general config are not part of it.
     */
    public void sabeMemories(){
        memoriaConfig = "{\"estilos\" :{\"cifra\" : "+estilocifra+",\"versus\" : "+estilovs+",\"onvs\" : "+onvs+",\"onname\" : "+onname+",\"ondamage\" : "+ondamage+","
                +"\"colorcifra1\": \""+estilocolorcifra1+"\",\"colorcifra2\": \""+estilocolorcifra2+"\",\"personaje1\": "+estilopersonaje1+",\"personaje2\": "+estilopersonaje2+","
                +"\"fondo1\": "+estilofondo1+",\"fondo2\": "+estilofondo2+",\"capa\": "+estilocapa+",\"sonido\": "+estilosonido+"}}";
        guardardbestilos(namememorystilos,memoriaConfig);

        // Names come from the text fields, not from nameplayer1 and nameplayer2, so whatever was
        // typed there is what gets saved.
        nameplayer1=autoCompleteDuelist1.getText().toString();
        nameplayer2=autoCompleteDuelist2.getText().toString();
        if (nameplayer1.equals("") || nameplayer1.equals(" ")){
            nameplayer1="Duelist 1";
        }
        if (nameplayer2.equals("") || nameplayer2.equals(" ")){
            nameplayer2="Duelist 2";
        }
        // Player names are user input, so they are escaped as JSON strings
        memoriaplayer = "{\"player\" :{\"life1\" : "+lpnum_1+",\"life2\" : "+lpnum_2+",\"nameplayer1\": "+JSONObject.quote(nameplayer1)+",\"nameplayer2\": "+JSONObject.quote(nameplayer2)+",\"image1\": \""+imageplayer1+"\""
                +",\"image2\": \""+imageplayer2+"\"}}";
        // Overwrites the player file with both current totals, so leaving and coming back resumes
        // the same game.
        guardardb(namememoryplayer,memoriaplayer);
    }

    public void cargarLink(){
        // AsyncTask.execute runs doInBackground on a worker thread and hands its text to
        // onPostExecute on the main thread, which passes it to guarLink.
        new JsonTask().execute(new String[]{"https://datalinks.example/others/datalink.php"});
    }

    /**
     * The downloaded text is saved to the file before it is parsed. leerLink always reads the
     * file, never the argument, so a failed download (null, not written) or a failed write leaves
     * leerLink working from whatever file is already stored.
     */
    public void guarLink(String archivo) {
        try {
            if (archivo != null) {
                OutputStreamWriter fout = new OutputStreamWriter(openFileOutput("datalink.txt", Context.MODE_PRIVATE));
                fout.write(archivo);
                fout.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        leerLink();
    }

    public void leerLink() {
        // Lines one to four of the stored text are the barra, personaje, capa and fondo tables,
        // each a JSON object on its own line; only the first four of the 50 slots are used.
        String archivodata[] = new String[50];
        // A failed open or read only prints and shows a toast; the four blocks below still run,
        // and each sets its flag whether it parses or throws.
        try {
            BufferedReader fin = new BufferedReader(new InputStreamReader(openFileInput("datalink.txt")));
            archivodata[0] = fin.readLine();
            archivodata[1] = fin.readLine();
            archivodata[2] = fin.readLine();
            archivodata[3] = fin.readLine();
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
            mensaje("Error de carga");
        }

        String dataJsonStringB = archivodata[0];
        try {
            JSONObject jsonDataB = new JSONObject(dataJsonStringB);
            // Rows are the keys id0, id1 and so on, read in order until the first missing or null
            // key or 150 rows. Keys id0 to id2 fill rows 0 to 2 and add 3 to largoBarravs; a
            // missing id3 stops the loop even if id4 exists.
            for (int i=0; i<150; i++){
                if (jsonDataB.isNull("id"+String.valueOf(i))){
                    break;
                }else{
                    JSONObject itemObjectB = jsonDataB.getJSONObject("id"+String.valueOf(i));
                    dataBarravs[i][0] = itemObjectB.getString("id");
                    dataBarravs[i][1] = itemObjectB.getString("nombre");
                    dataBarravs[i][2] = itemObjectB.getString("archivo");
                    largoBarravs=largoBarravs+1;
                }
            }
            // Set both on success and in the catch, so the loading screen waits for this block to
            // finish but not for it to succeed.
            loaded0=true;

        } catch (Exception e) {
            e.printStackTrace();
            loaded0=true;
            mensaje("Error DB B");
        }

        String dataJsonStringP = archivodata[1];
        try {
            JSONObject jsonDataP = new JSONObject(dataJsonStringP);
            for (int i=0; i<150; i++){
                if (jsonDataP.isNull("id"+String.valueOf(i))){
                    break;
                }else{
                    JSONObject itemObjectP = jsonDataP.getJSONObject("id"+String.valueOf(i));
                    dataPersonajes[i][0] = itemObjectP.getString("id");
                    dataPersonajes[i][1] = itemObjectP.getString("nombre");
                    dataPersonajes[i][2] = itemObjectP.getString("archivo");
                    largoPersonajes=largoPersonajes+1;
                }
            }
            loaded1=true;
        } catch (Exception e) {
            e.printStackTrace();
            loaded1=true;
            mensaje("Error DB P");
        }

        String dataJsonStringC = archivodata[2];
        try {
            JSONObject jsonDataC = new JSONObject(dataJsonStringC);
            for (int i=0; i<150; i++){
                if (jsonDataC.isNull("id"+String.valueOf(i))){
                    break;
                }else{
                    JSONObject itemObjectC = jsonDataC.getJSONObject("id"+String.valueOf(i));
                    // Layer rows also carry sound, colour and font numbers as strings;
                    // asignarEstilo parses them with Integer.parseInt when the layer is picked.
                    dataCapasvs[i][0] = itemObjectC.getString("id");
                    dataCapasvs[i][1] = itemObjectC.getString("nombre");
                    dataCapasvs[i][2] = itemObjectC.getString("archivo");
                    dataCapasvs[i][3] = itemObjectC.getString("sound");
                    dataCapasvs[i][4] = itemObjectC.getString("color");
                    dataCapasvs[i][5] = itemObjectC.getString("font");
                    largocapas=largocapas+1;
                }
            }
            loaded2=true;

        } catch (Exception e) {
            e.printStackTrace();

            loaded2=true;
            mensaje("Error DB layer");
        }

        // Background table; fondosvs wraps its index over largofondos, which this block fills.
        String dataJsonStringF = archivodata[3];
        try {
            JSONObject jsonDataF = new JSONObject(dataJsonStringF);
            for (int i=0; i<150; i++){
                if (jsonDataF.isNull("id"+String.valueOf(i))){
                    break;
                }else{
                    JSONObject itemObjectF = jsonDataF.getJSONObject("id"+String.valueOf(i));
                    dataFondos[i][0] = itemObjectF.getString("id");
                    dataFondos[i][1] = itemObjectF.getString("nombre");
                    dataFondos[i][2] = itemObjectF.getString("archivo");
                    largofondos=largofondos+1;
                }
            }
            loaded3=true;

        } catch (Exception e) {
            e.printStackTrace();

            loaded3=true;
            mensaje("Error DB layer");
        }
    }

    public void guarContadores(){
        // One value per line in the fixed order 01 to 07, 11 to 17, 21 to 27, with no trailing
        // newline. leerContadores reads the lines back in the same order, so both lists must
        // change together.
        String codigo = String.valueOf(cont_01)+"\n";
        codigo = codigo + String.valueOf(cont_02)+"\n";
        codigo = codigo + String.valueOf(cont_03)+"\n";
        codigo = codigo + String.valueOf(cont_04)+"\n";
        codigo = codigo + String.valueOf(cont_05)+"\n";
        codigo = codigo + String.valueOf(cont_06)+"\n";
        codigo = codigo + String.valueOf(cont_07)+"\n";
        codigo = codigo + String.valueOf(cont_11)+"\n";
        codigo = codigo + String.valueOf(cont_12)+"\n";
        codigo = codigo + String.valueOf(cont_13)+"\n";
        codigo = codigo + String.valueOf(cont_14)+"\n";
        codigo = codigo + String.valueOf(cont_15)+"\n";
        codigo = codigo + String.valueOf(cont_16)+"\n";
        codigo = codigo + String.valueOf(cont_17)+"\n";
        codigo = codigo + String.valueOf(cont_21)+"\n";
        codigo = codigo + String.valueOf(cont_22)+"\n";
        codigo = codigo + String.valueOf(cont_23)+"\n";
        codigo = codigo + String.valueOf(cont_24)+"\n";
        codigo = codigo + String.valueOf(cont_25)+"\n";
        codigo = codigo + String.valueOf(cont_26)+"\n";
        codigo = codigo + String.valueOf(cont_27);
        try {
            // MODE_PRIVATE replaces the whole file on each save.
            OutputStreamWriter fout = new OutputStreamWriter(openFileOutput("dataconters.txt", Context.MODE_PRIVATE));
            fout.write(codigo);
            fout.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void leerContadores() {
        BufferedReader entrada;
        String[] linea = new String[50];
        try {
            // A missing file, too few lines or a non-numeric line lands in the catch. Values
            // parsed before the failure stay, and the catch rewrites the file from the current
            // values.
            entrada = new BufferedReader(new InputStreamReader(openFileInput("dataconters.txt")));
            // Leemos el archivo
            linea[0] = entrada.readLine();
            linea[1] = entrada.readLine();
            linea[2] = entrada.readLine();
            linea[3] = entrada.readLine();
            linea[4] = entrada.readLine();
            linea[5] = entrada.readLine();
            linea[6] = entrada.readLine();
            linea[7] = entrada.readLine();
            linea[8] = entrada.readLine();
            linea[9] = entrada.readLine();
            linea[10] = entrada.readLine();
            linea[11] = entrada.readLine();
            linea[12] = entrada.readLine();
            linea[13] = entrada.readLine();
            linea[14] = entrada.readLine();
            linea[15] = entrada.readLine();
            linea[16] = entrada.readLine();
            linea[17] = entrada.readLine();
            linea[18] = entrada.readLine();
            linea[19] = entrada.readLine();
            linea[20] = entrada.readLine();
            entrada.close();
            cont_01 = Integer.parseInt(linea[0]);
            cont_02 = Integer.parseInt(linea[1]);
            cont_03 = Integer.parseInt(linea[2]);
            cont_04 = Integer.parseInt(linea[3]);
            cont_05 = Integer.parseInt(linea[4]);
            cont_06 = Integer.parseInt(linea[5]);
            cont_07 = Integer.parseInt(linea[6]);
            cont_11 = Integer.parseInt(linea[7]);
            cont_12 = Integer.parseInt(linea[8]);
            cont_13 = Integer.parseInt(linea[9]);
            cont_14 = Integer.parseInt(linea[10]);
            cont_15 = Integer.parseInt(linea[11]);
            cont_16 = Integer.parseInt(linea[12]);
            cont_17 = Integer.parseInt(linea[13]);
            cont_21 = Integer.parseInt(linea[14]);
            cont_22 = Integer.parseInt(linea[15]);
            cont_23 = Integer.parseInt(linea[16]);
            cont_24 = Integer.parseInt(linea[17]);
            cont_25 = Integer.parseInt(linea[18]);
            cont_26 = Integer.parseInt(linea[19]);
            cont_27 = Integer.parseInt(linea[20]);

            // A saved value above 0 makes the counter visible and shows it with two digits: 7
            // becomes 07 and 12 stays 12. Zero values keep the alpha 0 set in onCreate.
            if (cont_01 > 0) {
                contador_01.setAlpha(1.0f);
                if (cont_01 >= 10) {
                    contador_01.setText(String.valueOf(cont_01));
                } else {
                    contador_01.setText("0" + String.valueOf(cont_01));
                }
            }

            if (cont_02 > 0) {
                contador_02.setAlpha(1.0f);
                if (cont_02 >= 10) {
                    contador_02.setText(String.valueOf(cont_02));
                } else {
                    contador_02.setText("0" + String.valueOf(cont_02));
                }
            }

            if (cont_03 > 0) {
                contador_03.setAlpha(1.0f);
                if (cont_03 >= 10) {
                    contador_03.setText(String.valueOf(cont_03));
                } else {
                    contador_03.setText("0" + String.valueOf(cont_03));
                }
            }

            if (cont_04 > 0) {
                contador_04.setAlpha(1.0f);
                if (cont_04 >= 10) {
                    contador_04.setText(String.valueOf(cont_04));
                } else {
                    contador_04.setText("0" + String.valueOf(cont_04));
                }
            }

            if (cont_05 > 0) {
                contador_05.setAlpha(1.0f);
                if (cont_05 >= 10) {
                    contador_05.setText(String.valueOf(cont_05));
                } else {
                    contador_05.setText("0" + String.valueOf(cont_05));
                }
            }

            if (cont_06 > 0) {
                contador_06.setAlpha(1.0f);
                if (cont_06 >= 10) {
                    contador_06.setText(String.valueOf(cont_06));
                } else {
                    contador_06.setText("0" + String.valueOf(cont_06));
                }
            }

            if (cont_07 > 0) {
                contador_07.setAlpha(1.0f);
                if (cont_07 >= 10) {
                    contador_07.setText(String.valueOf(cont_07));
                } else {
                    contador_07.setText("0" + String.valueOf(cont_07));
                }
            }

            if (cont_11 > 0) {
                contador_11.setAlpha(1.0f);
                if (cont_11 >= 10) {
                    contador_11.setText(String.valueOf(cont_11));
                } else {
                    contador_11.setText("0" + String.valueOf(cont_11));
                }
            }

            if (cont_12 > 0) {
                contador_12.setAlpha(1.0f);
                if (cont_12 >= 10) {
                    contador_12.setText(String.valueOf(cont_12));
                } else {
                    contador_12.setText("0" + String.valueOf(cont_12));
                }
            }

            if (cont_13 > 0) {
                contador_13.setAlpha(1.0f);
                if (cont_13 >= 10) {
                    contador_13.setText(String.valueOf(cont_13));
                } else {
                    contador_13.setText("0" + String.valueOf(cont_13));
                }
            }

            if (cont_14 > 0) {
                contador_14.setAlpha(1.0f);
                if (cont_14 >= 10) {
                    contador_14.setText(String.valueOf(cont_14));
                } else {
                    contador_14.setText("0" + String.valueOf(cont_14));
                }
            }

            if (cont_15 > 0) {
                contador_15.setAlpha(1.0f);
                if (cont_15 >= 10) {
                    contador_15.setText(String.valueOf(cont_15));
                } else {
                    contador_15.setText("0" + String.valueOf(cont_15));
                }
            }

            if (cont_16 > 0) {
                contador_16.setAlpha(1.0f);
                if (cont_16 >= 10) {
                    contador_16.setText(String.valueOf(cont_16));
                } else {
                    contador_16.setText("0" + String.valueOf(cont_16));
                }
            }

            if (cont_17 > 0) {contador_17.setAlpha(1.0f);
                if (cont_17 >= 10) {
                    contador_17.setText(String.valueOf(cont_17));
                } else {
                    contador_17.setText("0" + String.valueOf(cont_17));
                }
            }

            if (cont_21 > 0) {
                contador_21.setAlpha(1.0f);
                if (cont_21 >= 10) {
                    contador_21.setText(String.valueOf(cont_21));
                } else {
                    contador_21.setText("0" + String.valueOf(cont_21));
                }
            }

            if (cont_22 > 0) {
                contador_22.setAlpha(1.0f);
                if (cont_22 >= 10) {
                    contador_22.setText(String.valueOf(cont_22));
                } else {
                    contador_22.setText("0" + String.valueOf(cont_22));
                }
            }

            if (cont_23 > 0) {
                contador_23.setAlpha(1.0f);
                if (cont_23 >= 10) {
                    contador_23.setText(String.valueOf(cont_23));
                } else {
                    contador_23.setText("0" + String.valueOf(cont_23));
                }
            }

            if (cont_24 > 0) {
                contador_24.setAlpha(1.0f);
                if (cont_24 >= 10) {
                    contador_24.setText(String.valueOf(cont_24));
                } else {
                    contador_24.setText("0" + String.valueOf(cont_24));
                }
            }

            if (cont_25 > 0) {
                contador_25.setAlpha(1.0f);
                if (cont_25 >= 10) {
                    contador_25.setText(String.valueOf(cont_25));
                } else {
                    contador_25.setText("0" + String.valueOf(cont_25));
                }
            }

            if (cont_26 > 0) {
                contador_26.setAlpha(1.0f);
                if (cont_26 >= 10) {
                    contador_26.setText(String.valueOf(cont_26));
                } else {
                    contador_26.setText("0" + String.valueOf(cont_26));
                }
            }

            if (cont_27 > 0) {
                contador_27.setAlpha(1.0f);
                if (cont_27 >= 10) {
                    contador_27.setText(String.valueOf(cont_27));
                } else {
                    contador_27.setText("0" + String.valueOf(cont_27));
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Mensaje de Error
            mensaje("Error Conters");
            // Writing the current values here creates the file on a first run, so the next read
            // succeeds.
            guarContadores();
        }
    }

    // Llenar la Lista de Capas
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public void llenarlistacapas() {
        // Rebuilt from scratch on each opening, one text row per layer entry.
        contestilos.removeAllViews();
        for (int i = 0; i < largocapas; i++) {
            TextView itm = new TextView(getApplicationContext());
            contestilos.addView(itm);
            // The row index doubles as view id, which clickEstilo passes to asignarEstilo.
            itm.setId(i);
            itm.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
            // The height is set in pixels, not dp.
            itm.getLayoutParams().height = 80;
            itm.setText(dataCapasvs[i][1]);
            itm.setTextSize(18);
            itm.setTextColor(getResources().getColor(R.color.BLANCO));
            itm.setOnClickListener(clickEstilo);
        }
    }
    // Asignar estilo
    public void asignarEstilo (int estilo) {
        // Applies a whole catalogue style: the layer image first, then its sound with a preview,
        // the same colour for both players, and its font. Columns 3 to 5 must hold integers or
        // parseInt throws.
        capasvs(estilo);
        cambiosonido(Integer.parseInt(dataCapasvs[estilo][3]), true);                // Cargar Sonido
        cambiocolor(Integer.parseInt(dataCapasvs[estilo][4]), 1);                   // Color capa 1
        cambiocolor(Integer.parseInt(dataCapasvs[estilo][4]), 2);                   // Color capa 2
        cambiofuente(Integer.parseInt(dataCapasvs[estilo][5]));     // Tipo de Letra
    }

    // Llenar Lista de personajes
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public void llenarlistapersonajes(int duelist) {
        // Records which player is being edited, then shows that player's current name as the title
        // and that player's stored image as the preview.
        selectPerson = duelist;
        // Leer imagen
        if (selectPerson == 1) {
            titulopersonaje.setText(autoCompleteDuelist1.getText().toString());
            leerimagen("personaje1");
        } else if (selectPerson == 2) {
            titulopersonaje.setText(autoCompleteDuelist2.getText().toString());
            leerimagen("personaje2");
        }
        // llenar lista
        contpersonajes.removeAllViews();
        // Rows of five are built from the last row down. With 12 characters fila starts at 2: that
        // row gets positions 11 and 10, the next 9 to 5, the last 4 to 0. With 10 characters the
        // first row built has no items.
        int fila = largoPersonajes/5;
        do {
            LinearLayout itmFA = new LinearLayout(getApplicationContext());
            contpersonajes.addView(itmFA);
            itmFA.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams paramsFila = (LinearLayout.LayoutParams) itmFA.getLayoutParams();
            paramsFila.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            paramsFila.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            paramsFila.setMargins(15, 15, 15, 15);
            // Inside a row slots go from 4 down to 0, so positions appear in descending order from
            // left to right.
            for (int i = 4; i >= 0; i--) {
                int pos = fila*5+i;
                // Positions past the last catalogue row are skipped, which leaves the top row
                // short when the count is not a multiple of five.
                if (pos < largoPersonajes) {
                    String url = "https://assets.example/others/imgpersonajes/" + dataPersonajes[pos][2];
                    if (pos >= 0) {
                        ImageView imgitm = new ImageView(getApplicationContext());
                        itmFA.addView(imgitm);
                        imgitm.setId(pos);
                        // Thumbnail size in pixels, 150 by 105.
                        imgitm.getLayoutParams().width = 150;

                        imgitm.getLayoutParams().height = 105;
                        // Glide loads the thumbnail asynchronously into the view; a tap on it
                        // reaches asignarpersonaje with the position as id.
                        Glide.with(getApplicationContext()).load(url).into(imgitm);
                        imgitm.setOnClickListener(clickpersonaje);
                    }
                }
            }
            fila--;
        } while (fila >= 0);
    }
    // Asignar Personaje
    public void asignarpersonaje(int pos, int duelist) {
        // Duelist 0 is the startup path and ignores pos; 1 and 2 take the catalogue name at once
        // and fetch the image in the background.
        switch (duelist) {
            case 0:
                leerimagen("personaje1");
                autoCompleteDuelist1.setText(nameplayer1);
                leerimagen("personaje2");
                autoCompleteDuelist2.setText(nameplayer2);
                break;
            case 1:
                String url = "https://assets.example/others/imgpersonajes/" + dataPersonajes[pos][2];
                titulopersonaje.setText(dataPersonajes[pos][1]);
                autoCompleteDuelist1.setText(dataPersonajes[pos][1]);
                nameplayer1 = dataPersonajes[pos][1];
                // The download runs in the background; dowloadImage's callback saves the PNG and
                // leerimagen shows it, so the thumbnail changes after this method returns.
                dowloadImage("personaje1", url, "personajes");
                // Records the catalogue row so the styles JSON remembers the choice.
                estilopersonaje1 = pos;
                break;
            case 2:
                String url2 = "https://assets.example/others/imgpersonajes/" + dataPersonajes[pos][2];
                titulopersonaje.setText(dataPersonajes[pos][1]);
                autoCompleteDuelist2.setText(dataPersonajes[pos][1]);
                nameplayer2 = dataPersonajes[pos][1];
                dowloadImage("personaje2", url2, "personajes");
                estilopersonaje2 = pos;
                break;
        }
    }

    // Buscar Imagen fondo o personaje
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public void busquedaImage (String image) {
        // imageSelect tells onActivityResult which target size and file to use; the picker result
        // comes back there with SELECT_BACKGROUND.
        imageSelect = image;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,SELECT_BACKGROUND);
    }

    // Redimensionar Imagen
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public Bitmap redimensionarImagenMaximo(Bitmap mBitmap, float newWidth, float newHeigth){
        // Redimensionamos
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // Scales each axis on its own to the exact target size, so the aspect ratio is not kept:
        // 1000 by 800 to 340 by 271 uses factors 0.34 and 0.33875.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeigth) / height;
        // CREAR UNA MATRIZ PARA LAS MANIPULACIONS
        Matrix matrix = new Matrix();
        // Redimensionar
        matrix.postScale(scaleWidth, scaleHeight);
        // Recrear el mapa
        Bitmap resizedBitmap = Bitmap.createBitmap(mBitmap, 0, 0, width,
                height, matrix, false);
        return resizedBitmap;
    }

    // Guardar
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request with RESULT_OK is handled; cancelling the picker leaves
        // everything as it was.
        if (requestCode==SELECT_BACKGROUND){
            if (resultCode== Activity.RESULT_OK){
                try {
                    // data.getData() is the picked image's Uri. decodeStream returns null for
                    // content that is not an image, which is then not taken.
                    Uri path = data.getData();
                    InputStream imageStream = getContentResolver().openInputStream(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    if (bitmap == null) return;
                    // Redimensionamos la imagen
                    float bitAncho2 = 0;
                    float bitAlto2 = 0;
                    // Backgrounds are resized to 1280 by 770 and any other kind to 340 by 271, the
                    // same sizes dowloadImage uses.
                    switch (imageSelect) {
                        case "fondos":
                            bitAncho2 = 1280;
                            bitAlto2 = 770;
                            break;
                        case "personajes":
                        default:
                            bitAncho2 = 340;
                            bitAlto2 = 271;
                            break;
                    }

                    bitmap = redimensionarImagenMaximo(bitmap, bitAncho2, bitAlto2);
                    // Cargar Imagen
                    Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                    // Guardar Imagen
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument has no effect; the bytes go to
                    // byteArray for guardarimagen.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // Guardar el sB
                    byteArray = stream.toByteArray();
                    // Guardar en archivo
                    switch (imageSelect) {
                        // A background is stored only for player 1, which also sets estilofondo1
                        // to -2; player 2 leaves it unchanged.
                        case "fondos":
                            // Cargar imagen de Fondo
                            switch (selectPerson) {
                                case 1:
                                    guardarimagen("fondo1");
                                    estilofondo1 = -2;
                                    break;
                                case 2:
                                    break;
                            }
                            break;
                        case "personajes":

                            // -3 and -4 mark a gallery picture so that it is read neither as a
                            // catalogue position nor as the -1 and -2 defaults.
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
    }

    // Download image
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public void dowloadImage(String objeto, String url, String imgSelect) {
        try {
            // Glide fetches the address as a Bitmap off the main thread and delivers it to
            // onResourceReady on the main thread, where it is resized by kind and saved under the
            // mode given by objeto.
            Glide.with(BasicActivity.this)
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            float bitAncho2 = 0;
                            float bitAlto2 = 0;
                            // Layers and backgrounds become 1280 by 770; characters and any other
                            // kind become 340 by 271.
                            switch (imgSelect) {
                                case "capas":
                                    bitAncho2 = 1280;
                                    bitAlto2 = 770;
                                    break;
                                case "fondos":
                                    bitAncho2 = 1280;
                                    bitAlto2 = 770;
                                    break;
                                case "personajes":
                                default:
                                    bitAncho2 = 340;
                                    bitAlto2 = 271;
                                    break;
                            }
                            Bitmap bitmapRedimensionado = redimensionarImagenMaximo(resource, bitAncho2, bitAlto2);

                            // Guardar Imagen
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmapRedimensionado.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            // Guardar el sB
                            byteArray = stream.toByteArray();
                            // guardarimagen writes byteArray, filled just above, and then reloads
                            // the view from the file.
                            guardarimagen(objeto);
                        }
                        // Nothing to release: the bitmap is copied into a file and no view holds
                        // it.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {}

                    });
        } catch (Exception ex) {
            mensaje("Oops!");
        }
    }

    public void guardarimagen(String modo){
        String archivo = "";
        // Maps a mode to its file name; leerimagen uses the same six modes.
        switch (modo) {
            case "personaje1":
                archivo = namememoryper1;
                break;
            case "personaje2":
                archivo = namememoryper2;
                break;
            case "fondo1":
                archivo = namememoryfondo1;
                break;
            case "fondo2":
                archivo = namememoryfondo2;
                break;
            case "capa1":
                archivo = namememorycapa1;
                break;
            case "capa2":
                archivo = namememorycapa2;
                break;
        }
        try {
            // Overwrites the file, then reads it back through leerimagen, so the view shows
            // exactly what was stored.
            FileOutputStream out = getApplicationContext().openFileOutput(archivo, Context.MODE_PRIVATE);
            out.write(byteArray);
            out.close();
            leerimagen(modo);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void leerimagen(String modo){
        String archivo = "";
        Bitmap bitmap;
        switch (modo) {
            case "personaje1":
                archivo = namememoryper1;
                break;
            case "personaje2":
                archivo = namememoryper2;
                break;
            case "fondo1":
                archivo = namememoryfondo1;
                break;
            case "fondo2":
                archivo = namememoryfondo2;
                break;
            case "capa1":
                archivo = namememorycapa1;
                break;
            case "capa2":
                archivo = namememorycapa2;
                break;
        }
        try {
            // Reads from the app's files directory, where openFileOutput in guardarimagen wrote
            // the image.
            FileInputStream in = new FileInputStream(getApplicationContext().getFilesDir().getPath() + "/" + archivo);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
            Drawable mDrawable = new BitmapDrawable(getResources(), bitmap);

            // Only personaje1, personaje2, fondo1 and capa1 have a view here; fondo2 and capa2
            // files are decoded but not shown.
            switch (modo) {
                case "personaje1":
                    personaje1.setImageDrawable(mDrawable);
                    imgpersonaje.setImageDrawable(mDrawable);
                    break;
                case "personaje2":
                    personaje2.setImageDrawable(mDrawable);
                    imgpersonaje.setImageDrawable(mDrawable);
                    break;
                case "fondo1":
                    rLfondo1.setImageDrawable(mDrawable);
                    break;
                case "capa1":
                    rLCapa1.setImageDrawable(mDrawable);
                    break;
            }
        } catch (IOException e) {
            // A missing file raises FileNotFoundException, which is an IOException, so a first run
            // falls back to the bundled images, or to transparent for the background.
            e.printStackTrace();
            // No stored image: fall back to the default resources
            switch (modo) {
                case "personaje1":
                    personaje1.setImageResource(R.drawable.personaje1);
                    imgpersonaje.setImageResource(R.drawable.personaje1);
                    break;
                case "personaje2":
                    personaje2.setImageResource(R.drawable.personaje2);
                    imgpersonaje.setImageResource(R.drawable.personaje2);
                    break;
                case "fondo1":
                    rLfondo1.setImageResource(android.R.color.transparent);
                    break;
                case "capa1":
                    rLCapa1.setImageResource(R.drawable.capalpcounter);
                    break;
            }
        }
    }

    public void cambiofondo(int fondo){
        // Wraps the main background over 0 to 2: -1 becomes 2 and 3 becomes 0, so stepping back
        // from the first choice lands on the last.
        if (fondo < 0) {
            fondo = 2;
        } else if (fondo > 2) {
            fondo = 0;
        }
        estilomainfondo = fondo;
        switch (fondo) {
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
            default:
                break;
        }
    }

    public void checkname(){
        // Brings the switch and both name rows in line with onname after loading.
        if(onname == 1) {
            switchname.setChecked(true);
            contName1.setVisibility(View.VISIBLE);
            contName2.setVisibility(View.VISIBLE);
        }else{
            switchname.setChecked(false);
            contName1.setVisibility(View.INVISIBLE);
            contName2.setVisibility(View.INVISIBLE);
        }
    }

    public void checkdamage(){
        // Sets the damage switch from ondamage; operacionlp reads the switch itself, not the flag.
        if(ondamage == 1) {
            damage.setChecked(true);
        }else{
            damage.setChecked(false);
        }
    }

    public void cambioCapas(int capa){
        // Startup path: any saved layer other than -1 is shown from the stored capa1 file, so no
        // download is needed; only -1 clears the layer.
        if (capa != -1) {
            leerimagen("capa1");
            textcapa.setText("Memory");
        }else{
            estilocapa = capa;
            textcapa.setText("Transparent");
            rLCapa1.setImageResource(android.R.color.transparent);
        }
    }

    public void capasvs(int capa){
        // Wraps over -1 to largocapas - 1, where -1 is transparent: with 5 layers, stepping back
        // from -1 gives 4 and stepping past 4 gives -1.
        int cantidad = largocapas-1;
        if (capa < -1) {
            capa = cantidad;
        } else if (capa > cantidad) {
            capa = -1;
        }
        if (capa != -1) {
            textcapa.setText(dataCapasvs[capa][1]);
            estilocapa = capa;
            String dirCapa = "https://images.example/others/imgcapasind/"+dataCapasvs[capa][2];
            // Skips the download when the row's file name adds nothing to the base address.
            if(!dirCapa.equals("https://images.example/others/imgcapasind/")){
                // The download ends in guardarimagen("capa1"), which stores the image and shows it
                // in rLCapa1.
                dowloadImage("capa1",dirCapa,"capas");
            }
        }else{
            textcapa.setText("Transparent");
            estilocapa = capa;
            rLCapa1.setImageResource(android.R.color.transparent);
        }
    }

    public void cambiofondosvs(int fondo,int player){
        // -1 clears player 1's background; any other value shows the stored file for the given
        // player without changing the index.
        switch (fondo) {
            case -1:
                estilofondo1 = fondo;
                textfondo2.setText("Transparent");
                rLfondo1.setImageResource(android.R.color.transparent);
                break;
            default:
                switch (player) {
                    case 1:
                        leerimagen("fondo1");
                        break;
                    case 2:
                        leerimagen("fondo2");
                        break;
                }
                textfondo2.setText("Memory");
                break;
        }
    }

    public void fondosvs(int fondo){
        // Same wrap as capasvs, over -1 to largofondos - 1; a catalogue row is downloaded into
        // fondo1 and becomes estilofondo1.
        int cantidad = largofondos-1;
        if (fondo < -1) {
            fondo = cantidad;
        } else if (fondo > cantidad) {
            fondo = -1;
        }

        if (fondo != -1) {
            textfondo2.setText(dataFondos[fondo][1]);
            estilofondo1 = fondo;
            String dirFondos = "https://images.example/others/imgfondosind/"+dataFondos[fondo][2];
            if(!dirFondos.equals("https://images.example/others/imgfondosind/")){
                dowloadImage("fondo1",dirFondos,"fondos");
            }
        }else{
            if (fondo == -1) {
                estilofondo1 = fondo;
                textfondo2.setText("Transparent");
                rLfondo1.setImageResource(android.R.color.transparent);
            }
        }
    }

    /**
     * Re-reads the pixel size and density the grids use; onCreate calls it, and so does onTouch
     * when it sees the width change.
     */
    public void leerdimensiones(){
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        firstTouchAncho = metrics.widthPixels;
        firstTouchAlto = metrics.heightPixels;
        densidadXY = metrics.densityDpi;
    }

    // Scales a step by the screen density; returns 1 when the result would be 0
    public float rangoDen(int posicion,int forma,int separador,float tamano){
        float mrango = 0;
        // forma 1 gives a cell's start edge and forma 2 its end edge, each cell tamano / separador
        // dp wide, converted with densityDpi / 160. At 480 dpi rangoDen(1, 2, 2, 80) is 120 px and
        // rangoDen(1, 1, 2, 80) is 0, returned as 1, so the first keypad row spans 1 to 120 px.
        float multiplo = (densidadXY / DisplayMetrics.DENSITY_DEFAULT);
        switch (forma) {
            case 1:
                mrango = ((tamano * multiplo) / separador) * (posicion - 1);
                break;
            case 2:
                mrango = ((tamano * multiplo) / separador) * posicion;
                break;
        }
        if (mrango == 0) {
            mrango = 1;
        }
        return mrango;
    }

    /**
     * Replaces the file with the JSON text; errors are only printed, so a failed write leaves the
     * previous file in place.
     */
    public void guardardb(String nomArchivo, String json){
        try {
            OutputStreamWriter fout = new OutputStreamWriter(openFileOutput(nomArchivo, Context.MODE_PRIVATE));
            fout.write(json);
            fout.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Only the first line is read, matching the one-line JSON that is written. When it cannot be
     * read, the default passed in is written to config.txt and parsed instead; a file that reads
     * but will not parse falls back to built-in values with a toast.
     */
    public void leerdb(String nomArchivo,String json){
        try {
            BufferedReader fin = new BufferedReader(new InputStreamReader(openFileInput(nomArchivo)));
            // The parameter is replaced by the file's text, so the parse below uses the stored
            // JSON on success and the default otherwise.
            json = fin.readLine();
            memoriaConfig = json;
            fin.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            guardardb("config.txt", json);
        }
        try {
            JSONObject jsonRootObject = new JSONObject(json);
            JSONObject jsonObjectLogs = jsonRootObject.getJSONObject("general");
            // Values are fetched with getString and then parsed, so both JSON numbers and numeric
            // strings are accepted.
            velocidad = Integer.parseInt(jsonObjectLogs.getString("velocidad"));
            reseteo =  Integer.parseInt(jsonObjectLogs.getString("reseteo"));
            apariencia = Integer.parseInt(jsonObjectLogs.getString("apariencia"));
            opback = Integer.parseInt(jsonObjectLogs.getString("opback"));
            opteclado = Integer.parseInt(jsonObjectLogs.getString("opteclado"));
            moneda = Integer.parseInt(jsonObjectLogs.getString("moneda"));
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

    public void leerdbplayer(String nomArchivo,String json){
        try {
            BufferedReader fin = new BufferedReader(new InputStreamReader(openFileInput(nomArchivo)));
            json = fin.readLine();
            memoriaplayer = json;
            fin.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            guardardb(namememoryplayer, json);
        }
        try {
            // Only the totals and names are read; image1 and image2 stay in the file.
            JSONObject jsonRootObject = new JSONObject(json);
            JSONObject jsonObjectLogs = jsonRootObject.getJSONObject("player");
            // Totals loaded here feed the 8000/8000 check in onCreate.
            lpnum_1 = Integer.parseInt(jsonObjectLogs.getString("life1"));
            lpnum_2 =  Integer.parseInt(jsonObjectLogs.getString("life2"));
            nameplayer1 = jsonObjectLogs.getString("nameplayer1");
            nameplayer2 = jsonObjectLogs.getString("nameplayer2");
        } catch (Exception e) {
            e.printStackTrace();
            lpnum_1 = 8000;
            lpnum_2 = 8000;
            nameplayer1 = "Duelist 1";
            nameplayer2 = "Duelist 2";
            mensaje("Error DB Player");
        }
    }

    public void guardardbestilos(String nomArchivo, String json){
        try {
            OutputStreamWriter fout = new OutputStreamWriter(openFileOutput(nomArchivo, Context.MODE_PRIVATE));
            fout.write(json);
            fout.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public void leerdbestilos(String nomArchivo,String json){
        try {
            BufferedReader fin = new BufferedReader(new InputStreamReader(openFileInput(nomArchivo)));
            json = fin.readLine();
            memoriaestilo = json;
            fin.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            guardardbestilos(namememorystilos, json);
        }
        try {
            // Thirteen style values are read; on any parse error all of them are reset, not just
            // the bad key.
            JSONObject jsonRootObject = new JSONObject(json);
            JSONObject jsonObjectLogs = jsonRootObject.getJSONObject("estilos");
            estilocifra = Integer.parseInt(jsonObjectLogs.getString("cifra"));
            estilovs = Integer.parseInt(jsonObjectLogs.getString("versus"));
            onvs = Integer.parseInt(jsonObjectLogs.getString("onvs"));
            onname = Integer.parseInt(jsonObjectLogs.getString("onname"));
            ondamage = Integer.parseInt(jsonObjectLogs.getString("ondamage"));
            estilocolorcifra1 = jsonObjectLogs.getString("colorcifra1");
            estilocolorcifra2 = jsonObjectLogs.getString("colorcifra2");
            estilopersonaje1 = Integer.parseInt(jsonObjectLogs.getString("personaje1"));
            estilopersonaje2 = Integer.parseInt(jsonObjectLogs.getString("personaje2"));
            estilofondo1 = Integer.parseInt(jsonObjectLogs.getString("fondo1"));
            estilofondo2 = Integer.parseInt(jsonObjectLogs.getString("fondo2"));
            estilocapa = Integer.parseInt(jsonObjectLogs.getString("capa"));
            estilosonido = Integer.parseInt(jsonObjectLogs.getString("sonido"));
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

    public void mensaje(String msj){
        // Short toast on this activity's context, used for load errors and for the surrender
        // warning.
        Toast toast1 = Toast.makeText(this, msj, Toast.LENGTH_SHORT);
        toast1.show();
    }

    public void cambiofuente(int num_op_font){
        // Wraps the font number over 1 to 8: 0 becomes 8 and 9 becomes 1, and the wrapped value is
        // stored in estilocifra at the end.
        if(num_op_font < 1){
            num_op_font = 8;
        } else if(num_op_font > 8){
            num_op_font = 1;
        }
        switch (num_op_font){
            // Each case sets the font of both totals and of the preview label, with dip sizes
            // chosen per font. Player 1's total is drawn larger than player 2's in every case, for
            // example 105 against 30 for font 1.
            case 1:
                textLp1.setTypeface(digital_7);
                autoCompleteDuelist1.setTypeface(digital_7);
                textfont.setTypeface(digital_7);
                textLp2.setTypeface(digital_7);
                autoCompleteDuelist2.setTypeface(digital_7);
                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 105);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                break;
            case 2:
                textLp1.setTypeface(fontarcv);
                // From font 2 on, both name fields use toxigenesis whatever font the totals use.
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontarcv);
                textLp2.setTypeface(fontarcv);
                autoCompleteDuelist2.setTypeface(toxigenesis);
                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                break;
            case 3:
                textLp1.setTypeface(fontarcv2);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontarcv2);
                textLp2.setTypeface(fontarcv2);
                autoCompleteDuelist2.setTypeface(toxigenesis);
                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 55);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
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
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                break;
            case 5:
                textLp1.setTypeface(fontbrillante);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontbrillante);
                textLp2.setTypeface(fontbrillante);
                autoCompleteDuelist2.setTypeface(toxigenesis);
                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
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
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                break;
            case 7:
                textLp1.setTypeface(fontvrainsb);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontvrainsb);
                textLp2.setTypeface(fontvrainsb);
                autoCompleteDuelist2.setTypeface(toxigenesis);
                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 65);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                break;
            case 8:
                textLp1.setTypeface(fontyugioh);
                autoCompleteDuelist1.setTypeface(toxigenesis);
                textfont.setTypeface(fontyugioh);
                textLp2.setTypeface(fontyugioh);
                autoCompleteDuelist2.setTypeface(toxigenesis);
                textLp1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 65);
                textLp2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                autoCompleteDuelist1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                autoCompleteDuelist2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                break;
        }
        estilocifra = num_op_font;
    }

    public void cambiocolor(int colorint,int duelist)
    {
        String colorvs;
        // Wraps over a ring of 13 colours: -1 becomes 12 and 13 becomes 0; the chosen hex string
        // is then applied to one player.
        if(colorint<0)
            colorint =12;
        else if(colorint>12)
            colorint =0;

        switch (colorint) {
            case 0:
                colorvs="ffffff";
                break;
            case 1:
                colorvs="00ff6c";
                break;
            case 2:
                colorvs="00f6ff";
                break;
            case 3:
                colorvs="018786";
                break;
            case 4:
                colorvs="0F3EE8";
                break;
            case 5:
                colorvs="3fa5fd";
                break;
            case 6:
                colorvs="bb86fc";
                break;
            case 7:
                colorvs="C733C9";
                break;
            case 8:
                colorvs="E13157";
                break;
            case 9:
                colorvs="FF5900";
                break;
            case 10:
                colorvs="FB9047";
                break;
            case 11:
                colorvs="f7fc02";
                break;
            case 12:
                colorvs="FFF656";
                break;
            default:
                colorvs="ffffff";
                break;
        }

        aplicarcolor(colorvs,duelist);
    }

    public int colorid(String color)
    {
        int colorid;
        // Inverse of the cambiocolor table, matched with letter case exactly as written; an
        // unknown string maps to 0, the white entry.
        switch (color)
        {
            case "ffffff":
                colorid=0;
                break;
            case "00ff6c":
                colorid=1;
                break;
            case "00f6ff":
                colorid=2;
                break;
            case "018786":
                colorid=3;
                break;
            case "0F3EE8":
                colorid=4;
                break;
            case "3fa5fd":
                colorid=5;
                break;
            case "bb86fc":
                colorid=6;
                break;
            case "C733C9":
                colorid=7;
                break;
            case "E13157":
                colorid=8;
                break;
            case "FF5900":
                colorid=9;
                break;
            case "FB9047":
                colorid=10;
                break;
            case "f7fc02":
                colorid=11;
                break;
            case "FFF656":
                colorid=12;
                break;
            default:
                colorid=0;
                break;
        }

        return colorid;
    }

    public void aplicarcolor(String colorvs, int duelist)
    {
        // Stores the hex string, colours the total, the name field and the sample label, then
        // derives opcolor from the string so the index matches it.
        switch (duelist)
        {
            case 1:
                estilocolorcifra1=colorvs;
                // Color.parseColor needs # followed by hex digits and throws
                // IllegalArgumentException otherwise, so the stored string must be a plain hex
                // colour.
                textLp1.setTextColor(Color.parseColor("#"+estilocolorcifra1));
                autoCompleteDuelist1.setTextColor(Color.parseColor("#"+estilocolorcifra1));
                textcolor1.setTextColor(Color.parseColor("#"+estilocolorcifra1));

                opcolor1= colorid(estilocolorcifra1);

                break;
            case 2:
                estilocolorcifra2=colorvs;
                textLp2.setTextColor(Color.parseColor("#"+estilocolorcifra2));
                autoCompleteDuelist2.setTextColor(Color.parseColor("#"+estilocolorcifra2));
                textcolor2.setTextColor(Color.parseColor("#"+estilocolorcifra2));

                opcolor2= colorid(estilocolorcifra2);
                break;
        }
    }

    /**
     * Advances or rewinds the sound style and shows its name. Values 0 and below wrap to 8; values
     * above 8 become 0, which the default case turns into 1, so stepping past 8 lands on 1 (8 → 9
     * → 0 → 1). The stored value is always 1..8 afterwards, the range the estilo* play methods
     * handle. When reproducir is true the style's end sound plays as a preview.
     */
    public void cambiosonido(int estilosonido1,boolean reproducir)
    {
        estilosonido=estilosonido1;
        if(estilosonido<=0)
            estilosonido=8;
        else if(estilosonido>8)
            estilosonido=0;


        String namesound="";
        switch (estilosonido)
        {
            case 1:
                namesound="Sound Clasic";
                break;
            case 2:
                namesound="Sound GX";
                break;
            case 3:
                namesound="Sound 5D's";
                break;
            case 4:
                namesound="Sound ZEXAL";
                break;
            case 5:
                namesound="Sound Arc-V";
                break;
            case 6:
                namesound="Sound VRAINS";
                break;
            case 7:
                namesound="Sound DSD";
                break;
            case 8:
                namesound="Sound SEVENS";
                break;
            default:
                estilosonido=1;
                namesound="Sound Clasic";
                break;
        }

        // Only the label is set here; which clip plays is decided later by estilosonido inside the
        // estilo* methods.
        textsf.setText(namesound);
        if(reproducir)
           estilolpend();
    }

    public void estilolpend()
    {

        // play arguments are the sound id, left and right volume 1, priority 1, loop 0 (play once)
        // and rate 1. A style outside 1 to 8 plays nothing.
        switch (estilosonido)
        {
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
    public void estilolifeon()
    {
        // Played when the calculator panel is closed.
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

    public void estilolpsound()
    {
        // Started at the beginning of every animated count, just before the runnable is posted.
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

    public void estilostoplpsound()
    {

        // Each case starts the style's lpsound clip and passes the stream id that play returns
        // straight to stop; the runnables call it when an animated count ends.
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

    public void estilovidacero()
    {
        // Played when a total reaches 0, through either an animated count or the immediate path.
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
    public void onClick(View view)
    {
        // Dispatches the option, picker and dialog buttons by view id; presses on the drawn grids
        // go through onTouch instead.
        switch (view.getId())
        {
            case R.id.morefont:
                // Steps the font; cambiofuente wraps the value back into 1 to 8.
                estilocifra++;
                cambiofuente(estilocifra);
                break;
            case R.id.backfont:
                estilocifra--;
                cambiofuente(estilocifra);
                break;
            case R.id.morefondo1:
                // Steps the main background; cambiofondo wraps it over 0 to 2.
                estilomainfondo++;
                cambiofondo(estilomainfondo);
                break;
            case R.id.backfondo1:
                estilomainfondo--;
                cambiofondo(estilomainfondo);
                break;
            case R.id.moresf:
                // Steps the sound style with a preview; cambiosonido wraps it into 1 to 8.
                estilosonido++;
                cambiosonido(estilosonido,true);
                break;
            case R.id.backsf:
                estilosonido--;
                cambiosonido(estilosonido,true);
                break;
            case R.id.morecolor1:
                // opcolor1 may leave 0 to 12 here; cambiocolor wraps it, and aplicarcolor then
                // resets it from the chosen hex.
                opcolor1++;
                cambiocolor(opcolor1,1);
                break;
            case R.id.backcolor1:
                opcolor1--;
                cambiocolor(opcolor1,1);
                break;
            case R.id.morecolor2:
                opcolor2++;
                cambiocolor(opcolor2,2);
                break;
            case R.id.backcolor2:
                opcolor2--;
                cambiocolor(opcolor2,2);
                break;
            case R.id.resetvalues:

                // Writes the default styles straight to the styles file and opens MainActivity;
                // the styles in memory are not changed here, and fondo1 and fondo2 are written as
                // 1.
                memoriaestilo= "{\"estilos\" :" +
                        "{\"cifra\": "+1+"," +
                        "\"versus\": "+4+"," +
                        "\"onvs\": "+1+"," +
                        "\"onname\": "+1+"," +
                        "\"ondamage\": "+1+"," +
                        "\"colorcifra1\": \""+"ffffff"+"\"," +
                        "\"colorcifra2\": \""+"ffffff"+"\"," +
                        "\"personaje1\": "+-1+"," +
                        "\"personaje2\": "+-2+"," +
                        "\"fondo1\": "+1+"," +
                        "\"fondo2\": "+1+"," +
                        "\"capa\": "+0+"," +
                        "\"sonido\": "+6+"}}";

                guardardbestilos(namememorystilos,memoriaestilo);

                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.switchname:
                // Shows or hides both name rows and records the choice in onname for the next
                // save.
                if(switchname.isChecked())
                {
                    contName1.setVisibility(View.VISIBLE);
                    contName2.setVisibility(View.VISIBLE);
                    onname=1;
                }
                else
                {
                    contName1.setVisibility(View.INVISIBLE);
                    contName2.setVisibility(View.INVISIBLE);
                    onname=0;
                }
                break;
            case R.id.damage:
                // Only the flag changes here; operacionlp reads the switch itself.
                if(damage.isChecked())
                    ondamage=1;
                else
                    ondamage=0;
                break;
            case R.id.aplicaBack:
                // Saves everything and opens MainActivity.
                backMain();
                break;
            case R.id.cancelBack:
                // Closes the exit dialog, with the end clip as feedback.
                estilolpend();
                rLayoutBack.setVisibility(View.INVISIBLE);
                break;
            case R.id.reset:
                // Both totals go back to reseteo and the keypad to 0; then the options close, a
                // new interstitial is requested and everything is saved.
                lpnum_1=lpnum_2=reseteo;
                num_1 = 0;
                tecladonum.setText(String.valueOf(num_1));
                textLp1.setText(String.valueOf(lpnum_1));
                textLp2.setText(String.valueOf(lpnum_2));
                estilolpend();
                rLayoutoptions.setVisibility(View.INVISIBLE);
                showBack();
                sabeMemories();
                break;
            case R.id.closeoptions:
                // Closing the options saves styles, names and totals.
                rLayoutoptions.setVisibility(View.INVISIBLE);
                sabeMemories();
                break;
            case R.id.closefondos:
                rLayoutfondos.setVisibility(View.INVISIBLE);
                sabeMemories();
                break;
            case R.id.morefondo2:
                // Both indices move, but only estilofondo1 is passed to fondosvs, which wraps and
                // stores it.
                estilofondo1++;
                estilofondo2++;
                fondosvs(estilofondo1);
                break;
            case R.id.buscarfondo1:
                    // Marks player 1 so that onActivityResult stores the picked image as fondo1.
                    selectPerson=1;
                    busquedaImage("fondos");
                break;
            case R.id.backfondo2:
                estilofondo1--;
                estilofondo2--;
                fondosvs(estilofondo1);
                break;
            case R.id.backcapa:
                estilocapa--;
                capasvs(estilocapa);
                break;
            case R.id.morecapa:
                estilocapa++;
                capasvs(estilocapa);
                break;
            case R.id.closepersonajes:
                rLayoutpersonajes.setVisibility(View.INVISIBLE);
                sabeMemories();
                break;
            case R.id.buscar:
                // Uses the player set when the character list was opened.
                busquedaImage("personajes");
                break;
            case R.id.personaje1:
                // Opens the character list for player 1; llenarlistapersonajes sets selectPerson
                // to 1.
                rLayoutpersonajes.setVisibility(View.VISIBLE);
                llenarlistapersonajes(1);
                break;
            case R.id.personaje2:
                rLayoutpersonajes.setVisibility(View.VISIBLE);
                llenarlistapersonajes(2);
                break;
            case R.id.rLfondo1:
                // Tapping the background area opens the layer list, rebuilt on each opening.
                rLayoutfondos.setVisibility(View.VISIBLE);
                llenarlistacapas();
                break;
            case R.id.closebanner:
                // Shows the interstitial when one is loaded; the close button is only visible once
                // that has happened.
                publi();
                break;
        }
    }

    // The first touch only warns; a second touch surrenders. Like the keypad, touches are ignored
    // while a count runs, whose start, amount and step are shared.
    public void givenup1()
    {
        if (regresivo) return;
        // Each call adds 2: the first reaches 2 and only warns, the next reaches 4 and subtracts
        // the whole total, bringing player 1 to 0 at the configured speed.
        gu1+=2;
        if(gu1 >2)
        {
            operacionlp(1,lpnum_1,-1,velocidad);
            // operacionlp has set num_1 to the former total, which the keypad strip now shows.
            tecladonum.setText(String.valueOf(num_1));
            gu1 =0;
        }else
            mensaje("Touch for SURRENDER\nToca para RENDIRSE");

    }
    public void givenup2()
    {
        if (regresivo) return;
        // Same two-step warning and surrender as givenup1, for player 2.
        gu2+=2;
        if(gu2 >2)
        {
            operacionlp(2,lpnum_2,-1,velocidad);
            tecladonum.setText(String.valueOf(num_1));
            gu2 =0;
        }else
            mensaje("Touch for SURRENDER\nToca para RENDIRSE");

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch on a total runs the surrender check for that player and clears the other
        // player's count, so alternating between the two totals never surrenders.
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
        // Only ACTION_DOWN and ACTION_UP are acted on; other actions fall through to the return.
        int action = (event.getAction());

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The cell is decided from these press coordinates; where the finger lifts only
                // matters for the movement test.
                firstTouchX = event.getX();
                firstTouchY = event.getY();
                // For the first four presses the live width is compared with firstTouchAncho. A
                // change re-reads all metrics and ends the check; four matching presses end it
                // too.
                if (firstTouchVeri < 4) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    if (metrics.widthPixels != firstTouchAncho) {
                        leerdimensiones();
                        firstTouchVeri = 4;
                    } else {
                        firstTouchVeri += 1;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // A press counts as a tap only if it moved at most 10 px sideways and no count is
                // running; vertical movement is not measured.
                float auxilineal = Math.abs(firstTouchX - event.getX());

                if (auxilineal <= 10 && auxilineal >= 0 && regresivo == false) {
                    switch (v.getId()) {
                        // The totals were handled by the surrender check at the top, so their
                        // release does nothing here.
                        case R.id.textLp1:
                            break;
                        case R.id.textLp2:
                            break;
                        case R.id.tecladonum:
                            // Keypad row 1 is the first 40 dp of height (80 dp over two rows), and
                            // each of the ten columns is a tenth of the screen width. At 1920 px,
                            // a press at x 600 falls in column 4, which spans 576 to 768.
                            if (firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80)) {
                                // Column 4 opens the counter panel, whatever num_1 is.
                                if (firstTouchX > rangoxy(4, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 10, firstTouchAncho)) {
                                    rLayoutcontadores.setVisibility(View.VISIBLE);
                                }
                                // Column 7 opens the calculator: both totals are saved for its
                                // restore cells and all expression state is cleared.
                                if (firstTouchX > rangoxy(7, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 10, firstTouchAncho)) {
                                    rLayoutCalculadora.setVisibility(View.VISIBLE);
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
                            // The rest of row 1 acts only while an amount is typed: columns 1 and
                            // 2 add to or subtract from player 1 with animation, 3 clears the
                            // amount, 8 drops its last digit, and 9 and 10 subtract from or add to
                            // player 2 at speed 5.
                            if ((num_1 != 0) && (firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80))) {
                                if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                    operacionlp(1, num_1, 1, velocidad);
                                }
                                if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                    operacionlp(1, num_1, -1, velocidad);
                                }
                                if (firstTouchX > rangoxy(3, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 10, firstTouchAncho)) {
                                    // Clearing right after an operation also resets recalcu, so
                                    // the next digit starts a new amount.
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 *= 0;
                                }
                                if (firstTouchX > rangoxy(8, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    // Integer division drops the last digit: 1234 becomes 123.
                                    num_1 /= 10;
                                }
                                if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                    // Speed 5 selects the immediate path, so player 2's total
                                    // changes without animation.
                                    operacionlp(2, num_1, -1, 5);
                                }
                                if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                    operacionlp(2, num_1, 1, 5);
                                }
                            }
                            // Row 2 (40 to 80 dp) types digits 1 to 9 in columns 1 to 9 and 0 in
                            // column 10, each added as num_1 × 10 + digit: 12 followed by 3 gives
                            // 123.
                            if (firstTouchY > rangoDen(2, 1, 2, 80) && firstTouchY < rangoDen(2, 2, 2, 80)) {
                                if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                    // Right after an operation recalcu is true, so this digit
                                    // replaces the applied amount instead of extending it.
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 1;
                                }
                                if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 2;
                                }
                                if (firstTouchX > rangoxy(3, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 3;
                                }
                                if (firstTouchX > rangoxy(4, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 4;
                                }
                                if (firstTouchX > rangoxy(5, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 5;
                                }
                                if (firstTouchX > rangoxy(6, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 6;
                                }
                                if (firstTouchX > rangoxy(7, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 7;
                                }
                                if (firstTouchX > rangoxy(8, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 8;
                                }
                                if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 9;
                                }
                                if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    // Column 10 appends a zero: 12 becomes 120.
                                    num_1 *= 10;
                                }
                            }
                            // Any keypad tap cancels a pending surrender warning for both players.
                            gu1 = 0;
                            gu2 = 0;
                            if (num_1 > 999999) {
                                num_1 = 999999;
                            }
                            // The strip shows the amount after every keypad tap, even when no cell
                            // matched.
                            tecladonum.setText(String.valueOf(num_1));
                            break;
                        // The counter panel is a 6 by 7 grid over the full screen: each row is a
                        // sixth of the height and each column a seventh of the width. Rows 1, 3
                        // and 5 add to the 0x, 1x and 2x counters and rows 2, 4 and 6 subtract; at
                        // 1080 px height a press at y 250 is in row 2 (180 to 360) and subtracts.
                        case R.id.lLcontadores:
                            if (firstTouchY > rangoxy(1, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(1, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    // Increments stop at 99 so the two-digit label fits; the
                                    // counter becomes visible as soon as it is above 0.
                                    cont_01++;
                                    if (cont_01 > 99) {
                                        cont_01 = 99;
                                    }
                                    if (cont_01 >= 10) {
                                        contador_01.setText(String.valueOf(cont_01));
                                    } else {
                                        contador_01.setText("0" + String.valueOf(cont_01));
                                    }
                                    if (cont_01 > 0) {
                                        contador_01.setAlpha(1);
                                    }
                                }
                                // Columns 2 and 6 of the top group have no counter and do nothing.
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {

                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_03++;
                                    if (cont_03 > 99) {
                                        cont_03 = 99;
                                    }
                                    if (cont_03 >= 10) {
                                        contador_03.setText(String.valueOf(cont_03));
                                    } else {
                                        contador_03.setText("0" + String.valueOf(cont_03));
                                    }
                                    if (cont_03 > 0) {
                                        contador_03.setAlpha(1);
                                    }
                                }
                                // Column 4 of the top group closes the panel and saves all
                                // counters, in both its add and subtract rows.
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    rLayoutcontadores.setVisibility(View.INVISIBLE);
                                    guarContadores();
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_05++;
                                    if (cont_05> 99) {
                                        cont_05 = 99;
                                    }
                                    if (cont_05>= 10) {
                                        contador_05.setText(String.valueOf(cont_05));
                                    } else {
                                        contador_05.setText("0" + String.valueOf(cont_05));
                                    }
                                    if (cont_05 > 0) {
                                        contador_05.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {

                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_07++;
                                    if (cont_07 > 99) {
                                        cont_07 = 99;
                                    }
                                    if (cont_07 >= 10) {
                                        contador_07.setText(String.valueOf(cont_07));
                                    } else {
                                        contador_07.setText("0" + String.valueOf(cont_07));
                                    }
                                    if (cont_07 > 0) {
                                        contador_07.setAlpha(1);
                                    }
                                }
                            }
                            if (firstTouchY > rangoxy(2, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(2, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    // Decrements stop at 0, and a counter that reaches 0 is hidden
                                    // again.
                                    cont_01--;
                                    if (cont_01 < 0) {
                                        cont_01 = 0;
                                    }
                                    if (cont_01 >= 10) {
                                        contador_01.setText(String.valueOf(cont_01));
                                    } else {
                                        contador_01.setText("0" + String.valueOf(cont_01));
                                    }
                                    if (cont_01 == 0) {
                                        contador_01.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {

                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_03--;
                                    if (cont_03 < 0) {
                                        cont_03 = 0;
                                    }
                                    if (cont_03 >= 10) {
                                        contador_03.setText(String.valueOf(cont_03));
                                    } else {
                                        contador_03.setText("0" + String.valueOf(cont_03));
                                    }
                                    if (cont_03 == 0) {
                                        contador_03.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    rLayoutcontadores.setVisibility(View.INVISIBLE);
                                    guarContadores();
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_05--;
                                    if (cont_05 < 0) {
                                        cont_05 = 0;
                                    }
                                    if (cont_05 >= 10) {
                                        contador_05.setText(String.valueOf(cont_05));
                                    } else {
                                        contador_05.setText("0" + String.valueOf(cont_05));
                                    }
                                    if (cont_05 == 0) {
                                        contador_05.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {

                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_07--;
                                    if (cont_07 < 0) {
                                        cont_07 = 0;
                                    }
                                    if (cont_07 >= 10) {
                                        contador_07.setText(String.valueOf(cont_07));
                                    } else {
                                        contador_07.setText("0" + String.valueOf(cont_07));
                                    }
                                    if (cont_07 == 0) {
                                        contador_07.setAlpha(0);
                                    }
                                }
                            }
                            // Rows 3 and 4 drive counters 11 to 17 across all seven columns.
                            if (firstTouchY > rangoxy(3, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(3, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    cont_11++;
                                    if (cont_11 > 99) {
                                        cont_11 = 99;
                                    }
                                    if (cont_11 >= 10) {
                                        contador_11.setText(String.valueOf(cont_11));
                                    } else {
                                        contador_11.setText("0" + String.valueOf(cont_11));
                                    }
                                    if (cont_11 > 0) {
                                        contador_11.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                    cont_12++;
                                    if (cont_12 > 99) {
                                        cont_12 = 99;
                                    }
                                    if (cont_12 >= 10) {
                                        contador_12.setText(String.valueOf(cont_12));
                                    } else {
                                        contador_12.setText("0" + String.valueOf(cont_12));
                                    }
                                    if (cont_12 > 0) {
                                        contador_12.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_13++;
                                    if (cont_13 > 99) {
                                        cont_13 = 99;
                                    }
                                    if (cont_13 >= 10) {
                                        contador_13.setText(String.valueOf(cont_13));
                                    } else {
                                        contador_13.setText("0" + String.valueOf(cont_13));
                                    }
                                    if (cont_13 > 0) {
                                        contador_13.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    cont_14++;
                                    if (cont_14 > 99) {
                                        cont_14 = 99;
                                    }
                                    if (cont_14 >= 10) {
                                        contador_14.setText(String.valueOf(cont_14));
                                    } else {
                                        contador_14.setText("0" + String.valueOf(cont_14));
                                    }
                                    if (cont_14 > 0) {
                                        contador_14.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_15++;
                                    if (cont_15 > 99) {
                                        cont_15 = 99;
                                    }
                                    if (cont_15 >= 10) {
                                        contador_15.setText(String.valueOf(cont_15));
                                    } else {
                                        contador_15.setText("0" + String.valueOf(cont_15));
                                    }
                                    if (cont_15 > 0) {
                                        contador_15.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                    cont_16++;
                                    if (cont_16 > 99) {
                                        cont_16 = 99;
                                    }
                                    if (cont_16 >= 10) {
                                        contador_16.setText(String.valueOf(cont_16));
                                    } else {
                                        contador_16.setText("0" + String.valueOf(cont_16));
                                    }
                                    if (cont_16 > 0) {
                                        contador_16.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_17++;
                                    if (cont_17 > 99) {
                                        cont_17 = 99;
                                    }
                                    if (cont_17 >= 10) {
                                        contador_17.setText(String.valueOf(cont_17));
                                    } else {
                                        contador_17.setText("0" + String.valueOf(cont_17));
                                    }
                                    if (cont_17 > 0) {
                                        contador_17.setAlpha(1);
                                    }
                                }
                            }
                            if (firstTouchY > rangoxy(4, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(4, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    cont_11--;
                                    if (cont_11 < 0) {
                                        cont_11 = 0;
                                    }
                                    if (cont_11 >= 10) {
                                        contador_11.setText(String.valueOf(cont_11));
                                    } else {
                                        contador_11.setText("0" + String.valueOf(cont_11));
                                    }
                                    if (cont_11 == 0) {
                                        contador_11.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                    cont_12--;
                                    if (cont_12 < 0) {
                                        cont_12 = 0;
                                    }
                                    if (cont_12 >= 10) {
                                        contador_12.setText(String.valueOf(cont_12));
                                    } else {
                                        contador_12.setText("0" + String.valueOf(cont_12));
                                    }
                                    if (cont_12 == 0) {
                                        contador_12.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_13--;
                                    if (cont_13< 0) {
                                        cont_13 = 0;
                                    }
                                    if (cont_13 >= 10) {
                                        contador_13.setText(String.valueOf(cont_13));
                                    } else {
                                        contador_13.setText("0" + String.valueOf(cont_13));
                                    }
                                    if (cont_13 == 0) {
                                        contador_13.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    cont_14--;
                                    if (cont_14 < 0) {
                                        cont_14 = 0;
                                    }
                                    if (cont_14 >= 10) {
                                        contador_14.setText(String.valueOf(cont_14));
                                    } else {
                                        contador_14.setText("0" + String.valueOf(cont_14));
                                    }
                                    if (cont_14 == 0) {
                                        contador_14.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_15--;
                                    if (cont_15 < 0) {
                                        cont_15 = 0;
                                    }
                                    if (cont_15 >= 10) {
                                        contador_15.setText(String.valueOf(cont_15));
                                    } else {
                                        contador_15.setText("0" + String.valueOf(cont_15));
                                    }
                                    if (cont_15 == 0) {
                                        contador_15.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                    cont_16--;
                                    if (cont_16 < 0) {
                                        cont_16 = 0;
                                    }
                                    if (cont_16 >= 10) {
                                        contador_16.setText(String.valueOf(cont_16));
                                    } else {
                                        contador_16.setText("0" + String.valueOf(cont_16));
                                    }
                                    if (cont_16 == 0) {
                                        contador_16.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_17--;
                                    if (cont_17 < 0) {
                                        cont_17 = 0;
                                    }
                                    if (cont_17 >= 10) {
                                        contador_17.setText(String.valueOf(cont_17));
                                    } else {
                                        contador_17.setText("0" + String.valueOf(cont_17));
                                    }
                                    if (cont_17 == 0) {
                                        contador_17.setAlpha(0);
                                    }
                                }
                            }
                            // Rows 5 and 6 drive counters 21 to 27 the same way.
                            if (firstTouchY > rangoxy(5, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(5, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    cont_21++;
                                    if (cont_21 > 99) {
                                        cont_21 = 99;
                                    }
                                    if (cont_21 >= 10) {
                                        contador_21.setText(String.valueOf(cont_21));
                                    } else {
                                        contador_21.setText("0" + String.valueOf(cont_21));
                                    }
                                    if (cont_21 > 0) {
                                        contador_21.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                    cont_22++;
                                    if (cont_22> 99) {
                                        cont_22 = 99;
                                    }
                                    if (cont_22>= 10) {
                                        contador_22.setText(String.valueOf(cont_22));
                                    } else {
                                        contador_22.setText("0" + String.valueOf(cont_22));
                                    }
                                    if (cont_22 > 0) {
                                        contador_22.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_23++;
                                    if (cont_23 > 99) {
                                        cont_23 = 99;
                                    }
                                    if (cont_23 >= 10) {
                                        contador_23.setText(String.valueOf(cont_23));
                                    } else {
                                        contador_23.setText("0" + String.valueOf(cont_23));
                                    }
                                    if (cont_23 > 0) {
                                        contador_23.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    cont_24++;
                                    if (cont_24 > 99) {
                                        cont_24 = 99;
                                    }
                                    if (cont_24 >= 10) {
                                        contador_24.setText(String.valueOf(cont_24));
                                    } else {
                                        contador_24.setText("0" + String.valueOf(cont_24));
                                    }
                                    if (cont_24 > 0) {
                                        contador_24.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_25++;
                                    if (cont_25> 99) {
                                        cont_25 = 99;
                                    }
                                    if (cont_25>= 10) {
                                        contador_25.setText(String.valueOf(cont_25));
                                    } else {
                                        contador_25.setText("0" + String.valueOf(cont_25));
                                    }
                                    if (cont_25 > 0) {
                                        contador_25.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                    cont_26++;
                                    if (cont_26 > 99) {
                                        cont_26 = 99;
                                    }
                                    if (cont_26 >= 10) {
                                        contador_26.setText(String.valueOf(cont_26));
                                    } else {
                                        contador_26.setText("0" + String.valueOf(cont_26));
                                    }
                                    if (cont_26 > 0) {
                                        contador_26.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_27++;
                                    if (cont_27 > 99) {
                                        cont_27 = 99;
                                    }
                                    if (cont_27 >= 10) {
                                        contador_27.setText(String.valueOf(cont_27));
                                    } else {
                                        contador_27.setText("0" + String.valueOf(cont_27));
                                    }
                                    if (cont_27 > 0) {
                                        contador_27.setAlpha(1);
                                    }
                                }
                            }
                            if (firstTouchY > rangoxy(6, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(6, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    cont_21--;
                                    if (cont_21 < 0) {
                                        cont_21 = 0;
                                    }
                                    if (cont_21 >= 10) {
                                        contador_21.setText(String.valueOf(cont_21));
                                    } else {
                                        contador_21.setText("0" + String.valueOf(cont_21));
                                    }
                                    if (cont_21 == 0) {
                                        contador_21.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                    cont_22--;
                                    if (cont_22 < 0) {
                                        cont_22 = 0;
                                    }
                                    if (cont_22 >= 10) {
                                        contador_22.setText(String.valueOf(cont_22));
                                    } else {
                                        contador_22.setText("0" + String.valueOf(cont_22));
                                    }
                                    if (cont_22 == 0) {
                                        contador_22.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_23--;
                                    if (cont_23 < 0) {
                                        cont_23 = 0;
                                    }
                                    if (cont_23 >= 10) {
                                        contador_23.setText(String.valueOf(cont_23));
                                    } else {
                                        contador_23.setText("0" + String.valueOf(cont_23));
                                    }
                                    if (cont_23 == 0) {
                                        contador_23.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    cont_24--;
                                    if (cont_24 < 0) {
                                        cont_24 = 0;
                                    }
                                    if (cont_24 >= 10) {
                                        contador_24.setText(String.valueOf(cont_24));
                                    } else {
                                        contador_24.setText("0" + String.valueOf(cont_24));
                                    }
                                    if (cont_24 == 0) {
                                        contador_24.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_25--;
                                    if (cont_25 < 0) {
                                        cont_25 = 0;
                                    }
                                    if (cont_25 >= 10) {
                                        contador_25.setText(String.valueOf(cont_25));
                                    } else {
                                        contador_25.setText("0" + String.valueOf(cont_25));
                                    }
                                    if (cont_25 == 0) {
                                        contador_25.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                    cont_26--;
                                    if (cont_26 < 0) {
                                        cont_26 = 0;
                                    }
                                    if (cont_26 >= 10) {
                                        contador_26.setText(String.valueOf(cont_26));
                                    } else {
                                        contador_26.setText("0" + String.valueOf(cont_26));
                                    }
                                    if (cont_26 == 0) {
                                        contador_26.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_27--;
                                    if (cont_27 < 0) {
                                        cont_27 = 0;
                                    }
                                    if (cont_27 >= 10) {
                                        contador_27.setText(String.valueOf(cont_27));
                                    } else {
                                        contador_27.setText("0" + String.valueOf(cont_27));
                                    }
                                    if (cont_27 == 0) {
                                        contador_27.setAlpha(0);
                                    }
                                }
                            }
                            break;
                        // The calculator keypad takes five sixths of the screen height in five
                        // rows, and its five columns are 60 dp each (300 dp over 5), scaled by
                        // density.
                        case R.id.calcu:

                            // the keypad takes up 5/6 of the view height
                            firstTouchAuxi = ((firstTouchAlto * 5) / 6);

                            // Row 1: column 1 sets player 1's total to the typed amount, 2
                            // restores the total saved on opening, 3 swaps the totals, and 4 and 5
                            // set and restore player 2. At 1080 px height each row is 180 px, and
                            // at 480 dpi each column is 180 px wide.
                            if (firstTouchY > rangoxy(1, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(1, 2, 5, firstTouchAuxi)) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    // Sets the total directly, with no animation or sound, capped
                                    // at 999999.
                                    if (num_1 >= 0) {
                                        lpnum_1 = num_1;
                                        if (lpnum_1 >= 999999) {
                                            lpnum_1 = 999999;
                                        }
                                        textLp1.setText(String.valueOf(lpnum_1));
                                    }
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    lpnum_1 = lpauxi1;
                                    textLp1.setText(String.valueOf(lpnum_1));
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    int temp2 = lpnum_1;
                                    lpnum_1 = lpnum_2;
                                    lpnum_2 = temp2;
                                    textLp1.setText(String.valueOf(lpnum_1));
                                    textLp2.setText(String.valueOf(lpnum_2));
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (num_1 >= 0) {
                                        lpnum_2 = num_1;
                                        if (lpnum_2 >= 999999) {
                                            lpnum_2 = 999999;
                                        }
                                        textLp2.setText(String.valueOf(lpnum_2));
                                    }
                                }
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    lpnum_2 = lpauxi2;
                                    textLp2.setText(String.valueOf(lpnum_2));
                                }
                            }
                            // Row 2 holds +, −, ×, ÷ and = and acts only with a non-zero amount
                            // typed, so a second operator in a row is ignored until a digit
                            // follows.
                            if (firstTouchY > rangoxy(2, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(2, 2, 5, firstTouchAuxi) && num_1 != 0) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    // The typed amount is folded into punt with the pending
                                    // operation. Typing 12, +, 5 and + again gives punt 17 while
                                    // the display reads 12+5+.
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
                                        // Division by an amount that is not positive is skipped
                                        // and leaves punt as it was; integer division truncates,
                                        // so 17 ÷ 5 gives 3.
                                        if (num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                    }
                                    // With no operation pending punt starts from the amount; if
                                    // the last tap was "=" it starts from numauxi instead, which
                                    // chains a new operation onto the result.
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
                                    // Multiply and divide wrap the display so far in brackets:
                                    // 12+5 followed by × reads (12+5)x.
                                    cadena = "(" + calcuview.getText().toString() + ")x";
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
                                    cadena = "(" + calcuview.getText().toString() + ")÷";
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = true;
                                    num_1 = 0;
                                }
                                // "=" folds the amount in like the operators but divides by any
                                // non-zero amount; it copies the result into num_1 and numauxi and
                                // adds "= " once, and a second "=" only shows numauxi again.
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
                                        // num_1 becomes the result, so the keypad strip carries it
                                        // back to the main screen for the next life change.
                                        num_1 = numauxi = punt;
                                        cadena = calcuview.getText().toString() + "= ";
                                    }
                                    calcuview.setText(String.valueOf(numauxi));
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    // opresult makes the next operator start from numauxi.
                                    opresult = true;
                                }
                            }
                            // Row 3 types 7, 8 and 9, column 4 appends a zero, and column 5 clears
                            // the amount and all expression state.
                            if (firstTouchY > rangoxy(3, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(3, 2, 5, firstTouchAuxi)) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 7;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 8;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 9;
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    // Appends one zero: 7 becomes 70.
                                    num_1 *= 10;
                                }
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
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
                            // Row 4 types 4, 5 and 6, multiplies by 100 in column 4 and drops the
                            // last digit in column 5.
                            if (firstTouchY > rangoxy(4, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(4, 2, 5, firstTouchAuxi)) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 4;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 5;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 6;
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    // Appends two zeros: 5 becomes 500.
                                    num_1 *= 100;
                                }

                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 /= 10;
                                }

                            }
                            // Row 5 types 1, 2 and 3, multiplies by 1000 in column 4 and closes
                            // the panel in column 5.
                            if (firstTouchY > rangoxy(5, 1, 5, firstTouchAuxi) && firstTouchY < rangoxy(5, 2, 5, firstTouchAuxi)) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 1;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 2;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 3;
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    // Appends three zeros: 5 becomes 5000; the clamp below caps
                                    // larger results at 999999.
                                    num_1 *= 1000;
                                }

                                // Closing clears the expression but keeps num_1, so the amount
                                // typed stays on the keypad strip; the lifeon clip plays.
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
                            if (num_1 > 999999) {
                                num_1 = 999999;
                            }
                            tecladonum.setText(String.valueOf(num_1));
                            // The display shows cadena alone while the amount is 0, and cadena
                            // followed by the amount otherwise.
                            if (num_1 == 0) {
                                calcuview.setText(cadena);
                            } else {
                                calcuview.setText(cadena + String.valueOf(num_1));
                            }
                            calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t" + autoCompleteDuelist2.getText().toString() + ": " + String.valueOf(lpnum_2));
                            gu1 = 0;
                            gu2 = 0;
                            break;
                        // Banner strip: one 55 dp row split into ten tenths of the width; only
                        // columns 1, 2, 9 and 10 act.
                        case R.id.bannermenu:
                            if (regresivo == false) {

                                if (firstTouchY > rangoDen(1, 1, 1, 55) && firstTouchY < rangoDen(1, 2, 1, 55)) {
                                    if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                        // Column 1 opens the exit dialog, whose buttons save and
                                        // leave or just close it.
                                        rLayoutBack.setVisibility(View.VISIBLE);
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                        // The die roll sleeps 750 ms on this thread before its
                                        // toast is shown.
                                        dado();
                                    }
                                    if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                        moneda();
                                    }
                                    if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                        // Column 10 opens the options panel; closing it saves the
                                        // current state.
                                        rLayoutoptions.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        // Returning false does not consume the event, so the view's own touch handling still runs.
        return false;
    }

    public void operacionlp(int duelista, int num, int calcu, int speed) {
        // recalcu makes the next typed digit start a new amount; regresivo blocks further keypad
        // and surrender input until the count ends.
        recalcu = true;
        regresivo = true;
        num_1 = num;
        speedauxi = speed;

        switch (duelista) {
            case 1:
                // Snapshot of the starting total: the runnables aim at numLpauxi1 plus or minus
                // num_1.
                numLpauxi1 = lpnum_1;
                break;
            case 2:
                numLpauxi1 = lpnum_2;
        }

        if (speedauxi != 5) {
            int retraso = 0;
            int paso = Contador.cantidad(num_1);
            // contador is speed × paso × sign: speed 3, a paso of 10 and calcu -1 give a step of
            // -30 per tick.
            contador = speedauxi * paso * calcu;//obtengo la cantidad que se resta

            // Reads the switch directly: a positive step plays regeneration and a negative one
            // damage, and the 500 ms delay lets that clip start before the count.
            if (damage.isChecked()) {
                retraso = 500;
                if (contador > 0) {
                    sdamage.play(regeneint, 1, 1, 1, 0, 1); //reproduce efecto de regeneración si la caja esta marcada
                } else {
                    sdamage.play(sdamageint, 1, 1, 1, 0, 1); //reproduce efecto de daño si la caja esta marcada
                }
            }

            // With the damage switch on, the 500 ms delay lets the sound start before the counter
            // moves. With it off, retraso stays 0 and onFinish follows right away.
            new CountDownTimer(retraso, 500) { // retraso para verificar la cantidad se muestra en el textlp para efecto en el puntaje
                @Override
                public void onTick(long l) {  }
                @Override
                public void onFinish() {
                    // The lpsound clip starts together with the count, and the runnable stops it
                    // when the count ends.
                    estilolpsound();
                    switch (duelista) {
                        case 1:
                            handler_1.postDelayed(runnable_1, 1); //se activa el runnable_1 del handler_1 para mover el texto
                            break;
                        case 2:
                            handler_2.postDelayed(runnable_2, 1); //se activa el runnable_2 del handler_2 para mover el texto
                    }
                }
            }.start();
        } else {
            // Immediate path: the whole change is applied in one step and clamped to 0 to 99999,
            // with the zero or end clip. Player 2 at 3000 losing 4000 ends at 0 and plays the zero
            // clip.
            contador = num * calcu;
            regresivo = false;// cancelo la función de conteo regresivo para el caso reset

            switch (duelista) {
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

                    numLpauxi1 = 0; //linea agregada para evitar error en el reseteo
                    contador = 0; //linea agregada para evitar errores con el reseteo_2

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

                    numLpauxi1 = 0; //linea agregada para evitar error en el reseteo
                    contador = 0; //linea agregada para evitar errores con el reseteo_2

            }
        }
    }

    public void dado() {
        Toast toast = new Toast(getApplicationContext());
        // Builds a custom toast from the dado layout; the sound plays before the roll, which
        // blocks for 750 ms inside suerte.
        View viewtoast = getLayoutInflater().inflate(R.layout.dado, findViewById(R.id.lyDado));
        ImageView image = viewtoast.findViewById(R.id.lanzadado);
        lanzador.play(lanzadadoint, 1, 1, 1, 0, 1);// reproduce el sonido de lanzar el dado

        suerte = suerte();

        // Each value from 1 to 6 shows its own face.
        switch (suerte) {
            case 1:
                image.setImageResource(R.drawable.dadolpc_1);
                break;
            case 2:
                image.setImageResource(R.drawable.dadolpc_2);
                break;
            case 3:
                image.setImageResource(R.drawable.dadolpc_3);
                break;
            case 4:
                image.setImageResource(R.drawable.dadolpc_4);
                break;
            case 5:
                image.setImageResource(R.drawable.dadolpc_5);
                break;
            case 6:
                image.setImageResource(R.drawable.dadolpc_6);
        }

        toast.setView(viewtoast);
        toast.show();
    }

    public void moneda() {
        Toast toast = new Toast(getApplicationContext());
        View viewtoast = getLayoutInflater().inflate(R.layout.moneda, findViewById(R.id.lyMoneda));
        ImageView image = viewtoast.findViewById(R.id.lanzamoneda);

        lanzador.play(lanzamonedaint, 1, 1, 1, 0, 1); // reproduce el sonido de lanzar la moneda
        int cara, sello;

        // Only setting 1 has coin images; any other value uses resource id 0, which leaves the
        // image empty.
        switch (moneda) {
            case 1:
                cara = R.drawable.monedalpccara;
                sello = R.drawable.monedalpcsello;
                break;
            default:
                cara = 0; // en blanco;
                sello = 0; // en blanco;
        }

        suerte = suerte();

        // Odd rolls show cara and even rolls sello, so each side comes up on three of the six
        // values.
        switch (suerte) {
            case 1:
                image.setImageResource(cara);
                break;
            case 2:
                image.setImageResource(sello);
                break;
            case 3:
                image.setImageResource(cara);
                break;
            case 4:
                image.setImageResource(sello);
                break;
            case 5:
                image.setImageResource(cara);
                break;
            case 6:
                image.setImageResource(sello);
        }

        toast.setView(viewtoast);
        toast.show();
    }

    public int suerte() {
        // nextInt(6) returns 0 to 5, so the roll is 1 to 6.
        int numrand = r.nextInt(6) + 1;
        try {
            // Sleeps on the calling thread, the main thread for both dado and moneda, for 750 ms.
            Thread.sleep(750);//da un mini retraso para cambiar la imagen, antes de mostrar el toast.
        } catch (Exception IE) {
        }
        return numrand;
    }

    @Override
    public void onBackPressed() {//funcion que añade interaccion con la tecla back
        // super is not called, so back does not close the activity here: setting 1 shows the exit
        // dialog, 2 resets both totals, and any other value does nothing.
        switch (opback) {
            case 1: //muestra el pop-up de salida
                rLayoutBack.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Same reset as the reset button, but nothing is saved.
                lpnum_2 = reseteo;
                lpnum_1 = lpnum_2;//para que le resetee los dos tmb
                num_1 = 0;//pongo el pad en cero para el caso de haberse puesto en negativo.
                tecladonum.setText(String.valueOf(0));//caracteristica del case reset
                textLp1.setText(String.valueOf(lpnum_1));//texto sobre el puntaje para el case reset
                textLp2.setText(String.valueOf(lpnum_2));//texto sobre el puntaje para el case reset

                estilolpend(); //llama a la fc que pone el style original

                rLayoutoptions.setVisibility(View.INVISIBLE);
                showBack();
        }
    }
    
    public float rangoxy(int numpad, int axis, int imgxoyTotal, float margenxy){
        // Splits margenxy pixels into imgxoyTotal equal cells; axis 1 returns the start edge of
        // the 1-based cell numpad and axis 2 its end edge, on whichever screen axis is meant.
        // rangoxy(4, 1, 10, 1920) is 576 and rangoxy(4, 2, 10, 1920) is 768.
        float bloques = margenxy / imgxoyTotal;
        float xy = 0;
        switch (axis){
            case 1: // para el eje X
                xy = bloques * (numpad - 1);
                break;
            case 2: // para el eje Y
                xy = bloques * numpad;
                break;
        }

        // A start edge of 0 becomes 1, so with the strict comparisons in onTouch a press at 0 or 1
        // falls in no cell.
        if(xy == 0){
            xy = 1;
        }

        return xy;
    }

    /**
     * Downloads the catalogue text; doInBackground runs on a worker thread and onPostExecute on
     * the main thread.
     */
    public class JsonTask extends AsyncTask<String,String,String> {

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

            HttpURLConnection connection = null;
            BufferedReader reader = null;
            String dataline = "";

            try {
                // params[0] is the single address that cargarLink passes.
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();


                // HttpURLConnection.getInputStream throws IOException for an error status, which
                // the catch turns into a null result.
                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                // Lines are joined again with a newline so that leerLink can read the four tables
                // back line by line from the stored file.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);

                }

                dataline = buffer.toString();

                return dataline;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike, so the connection and reader are closed
                // before the result is returned.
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
            // Reached only after an exception, so guarLink receives null and keeps the file
            // already stored.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
            super.onPostExecute(result);

                // Runs on the main thread, so leerLink fills the tables and sets the loaded flags
                // there, where runloaded reads them.
                guarLink(result);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
