package alexander.lpcounteryugioh.aplicacion;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity for a two-player life point counter. Nearly all views, fonts and life totals are
 * static, so they outlive this instance and are reused by a later onCreate.
 */
public class BasicActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {



    /**
     * Sounds are split across several pools so that each kind of cue (damage, dice and coin, life
     * on, life end, life sound, life at zero) has its own pool and stream limit.
     */
    private SoundPool sdamage, lanzador, lifeon, lpend, lpsound, vidacero;
    int sdamageint, regeneint, lanzadadoint, lanzamonedaint, lifeonygo, lpendygo, lpsoundygo, vidaceroygo,
    lifeon5ds, lpend5ds, lpsound5ds, vidacero5ds, lifeonzexal, lpendzexal, lpsoundzexal, vidacerozexal,
    lifeongx, lpendgx, lpsoundgx, vidacerogx, lifeonarcv, lpendarcv, lpsoundarcv, vidaceroarcv,
    lifeonvrains;

    /**
     * Static life totals, kept across activity recreation. 8000 is the starting value, and
     * onCreate treats the pair 8000/8000 as "not yet initialised".
     */
    public static int lpnum_1=8000, lpnum_2=8000, num_1, reseteo=8000;
    /**
     * Load flags, set to false at the end of onCreate before the loading runnable is posted.
     */
    public static boolean loaded0, loaded1, loaded2,loaded3;

    public static String namememoryplayer ="playerind.txt";
    public static String namememorystilos ="estilobasicind.txt";
    public static String memoriaConfig, memoriaplayer, memoriaestilo;

    public static RelativeLayout banner, pantalladecarga, activity_basicvs;
    public static ImageView imgpersonaje, imgdecarga, rLCapa1, personaje1, personaje2, rLfondo1;

    public static ProgressBar progressBar;

    public static  TextView backsf,textsf,moresf,backcolor1,textcolor1,morecolor1,backcolor2,textcolor2,morecolor2,backfont,textfont,morefont,backcapa,textcapa,morecapa;
    public static SeekBar simpleSeekBar;

    public static  TextView backfondo1,textfondo1,morefondo1,backfondo2,textfondo2,morefondo2;

    public static Button closefondos,closeoptions;

    public static Typeface digital_7, fontarcv, fontarcv2, fontblanco, fontbrillante, fontdigital, fontvrainsb, fontyugioh;

    public static Typeface toxigenesis;

    public static AutoCompleteTextView autoCompleteDuelist1, autoCompleteDuelist2;

    public static Button reset, resetvalues, buscar,buscarfondo1;

    public static Button closepersonajes;

    public static TextView titulopersonaje, textLp1, textLp2;

    public static Button tecladonum, calcuuser;

    public static ImageButton bannermenu, lLcontadores, calcu;
    public static Button cancelBack, aplicaBack,closebanner;
    public static Switch damage, switchname;



    public static LinearLayout contName1, contName2, contpersonajes, contestilos, lLcalcu;
    public static LinearLayout contcounter_1, contcounter_2, contcounter_3;

    public static RelativeLayout rLayoutoptions, rLayoutcontadores, rLayoutCalculadora, rLayoutpersonajes, rLayoutfondos, rLayoutBack, contentLp2, contentLp1;

    public static TextView contador_01, contador_02, contador_03, contador_04, contador_05, contador_06, contador_07, contador_11, contador_12, contador_13, contador_14, contador_15, contador_16, contador_17, contador_21, contador_22, contador_23, contador_24, contador_25, contador_26, contador_27, calcuview;


    /**
     * Screen density and pixel size captured in onCreate. firstTouchAlto is the height the counter
     * rows are sized from.
     */
    public float densidadXY, firstTouchAncho, firstTouchAlto, firstTouchVeri;

@SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Fullscreen, keep-screen-on and forced landscape are set before setContentView so the
        // layout inflates under these window settings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        setContentView(R.layout.activity_basic);

        //anuncios
        AdView mAdView = findViewById(R.id.adView2);
        // Each of the three ad views gets its own request. A null from findViewById on any of
        // these ids would crash here, before any other setup runs.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdView mAdView3 = findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest3);
        AdView mAdView4 = findViewById(R.id.adView4);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        mAdView4.loadAd(adRequest4);
        banner = (RelativeLayout) findViewById(R.id.banner);
        closebanner = (Button)findViewById(R.id.closebanner);
        closebanner.setOnClickListener(this);



        // showBack runs before the views below are looked up. Whatever it touches must already
        // exist at this point in onCreate.
        showBack();

        // valores por defecto de la configuracion guardada
        memoriaConfig = "{\"general\" :{\"velocidad\" : 3,\"reseteo\": 8000,\"apariencia\": 1,\"opback\": 1,\"opteclado\": 1,\"moneda\": 1}}";


        // Default player record used when the player file has nothing stored: 8000 life each and
        // default duelist names.
        memoriaplayer = "{\"player\" :{\"life1\" : 8000,\"life2\": 8000,\"nameplayer1\": \"Duelist 1\",\"nameplayer2\": \"Duelist 2\",\"image1\": \"link\",\"image2\": \"link\"}}";

        // Default style record. personaje2 defaults to -2 while personaje1 and the fondos default
        // to -1.
        memoriaestilo = "{\"estilos\" :{\"cifra\": 1,\"versus\": 4,\"onvs\": 1,\"onname\": 1,\"ondamage\": 1,\"colorcifra1\": \"ffffff\",\"colorcifra2\": \"ffffff\",\"personaje1\": -1,\"personaje2\": -2,\"fondo1\": -1,\"fondo2\": -1,\"capa\": 0,\"sonido\": 6}}";
        // Same text as the memoriaConfig default, passed as the fallback for config.txt.
        String data = "{\"general\" :{\"velocidad\" : 3,\"reseteo\": 8000,\"apariencia\": 1,\"opback\": 1,\"opteclado\": 1,\"moneda\": 1}}";

        // The three stores are read before sounds, fonts and views are set up. Anything they write
        // into views must handle those fields still being null here.
        leerdb("config.txt", data);
        leerdbplayer(namememoryplayer, memoriaplayer);
        leerdbestilos(namememorystilos, memoriaestilo);

        // maxStreams 1 means a new play on this pool stops the one already sounding. The damage
        // and regeneration cues share it, so they cut each other off.
        sdamage = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        sdamageint = sdamage.load(this, R.raw.damage01, 1);
        regeneint = sdamage.load(this, R.raw.regeneracion, 1);
        // Two streams here, so a dice sound and a coin sound can overlap.
        lanzador = new SoundPool(2, AudioManager.STREAM_MUSIC,0);
        lanzadadoint= lanzador.load(this, R.raw.lanzadado, 1);
        lanzamonedaint= lanzador.load(this, R.raw.lanzamoneda, 1);

        lifeon = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        lpend = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        lpsound = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        vidacero = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        // Each style set loads one clip into each of the four pools. The returned sound ids are
        // kept per style so the cue can be picked by style later.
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

        // All fonts are loaded eagerly into static fields so other code can switch counter fonts
        // without reloading them.
        digital_7=ResourcesCompat.getFont(this, R.font.digital_7);
        fontarcv=ResourcesCompat.getFont(this, R.font.fontarcv);
        fontarcv2=ResourcesCompat.getFont(this, R.font.fontarcv2);
        fontblanco=ResourcesCompat.getFont(this, R.font.fontblanco);
        fontbrillante=ResourcesCompat.getFont(this, R.font.fontbrillante);
        fontdigital=ResourcesCompat.getFont(this, R.font.fontdigital);
        fontvrainsb=ResourcesCompat.getFont(this, R.font.fontvrainsb);
        fontyugioh=ResourcesCompat.getFont(this, R.font.fontyugioh);
        toxigenesis=ResourcesCompat.getFont(this, R.font.toxigenesis);


        autoCompleteDuelist1 = (AutoCompleteTextView) findViewById(R.id.autoCompleteDuelist1);
        autoCompleteDuelist2 = (AutoCompleteTextView) findViewById(R.id.autoCompleteDuelist2);

        damage = (Switch) findViewById (R.id.damage);
        damage.setOnClickListener(this);
        switchname = (Switch) findViewById (R.id.switchname);
        switchname.setOnClickListener(this);
        contName1 = (LinearLayout) findViewById(R.id.contName1);
        contName2 = (LinearLayout) findViewById(R.id.contName2);
        // switchname is looked up and given this listener a second time. The result is the same as
        // the lookup a few lines above.
        switchname = (Switch) findViewById (R.id.switchname);
        switchname.setOnClickListener(this);
        reset = (Button) findViewById(R.id.reset);
        reset.setOnClickListener(this);
        resetvalues = (Button) findViewById(R.id.resetvalues);
        resetvalues.setOnClickListener(this);
        closeoptions = (Button) findViewById(R.id.closeoptions);
        closeoptions.setOnClickListener(this);

        rLayoutoptions = (RelativeLayout) findViewById(R.id.rLayoutoptions);
        // Overlay panels start INVISIBLE rather than GONE, so they keep their place in the layout.
        rLayoutoptions.setVisibility(View.INVISIBLE);

        rLCapa1 = (ImageView) findViewById(R.id.rLCapa1);
        backsf = (TextView) findViewById(R.id.backsf);
        backsf.setOnClickListener(this);
        textsf = (TextView) findViewById(R.id.textsf);
        moresf = (TextView) findViewById(R.id.moresf);
        moresf.setOnClickListener(this);

        backcolor1 = (TextView) findViewById(R.id.backcolor1);
        backcolor1.setOnClickListener(this);
        textcolor1 = (TextView) findViewById(R.id.textcolor1);
        morecolor1 = (TextView) findViewById(R.id.morecolor1);
        morecolor1.setOnClickListener(this);
        backcolor2 = (TextView) findViewById(R.id.backcolor2);
        backcolor2.setOnClickListener(this);
        textcolor2 = (TextView) findViewById(R.id.textcolor2);
        morecolor2 = (TextView) findViewById(R.id.morecolor2);
        morecolor2.setOnClickListener(this);
        backfont = (TextView) findViewById(R.id.backfont);
        backfont.setOnClickListener(this);
        textfont = (TextView) findViewById(R.id.textfont);
        morefont = (TextView) findViewById(R.id.morefont);
        morefont.setOnClickListener(this);
        backcapa = (TextView) findViewById(R.id.backcapa);
        backcapa.setOnClickListener(this);
        textcapa = (TextView) findViewById(R.id.textcapa);
        morecapa = (TextView) findViewById(R.id.morecapa);
        morecapa.setOnClickListener(this);

        simpleSeekBar = (SeekBar) findViewById(R.id.simpleSeekBar); // initiate the Seek bar
        simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // transparencia de los botones: progreso + 30, como maximo 100
                progress=progress+30;
                if(progress>=100){
                    progress=100;
                }
                // The int is scaled to the 0..1 range setAlpha expects, for example 45 * .01 =
                // 0.45f.
                float dtm_1 = (float)(progress*.01);
                float dtm_1percent=dtm_1;
                bannermenu.setAlpha(dtm_1percent);
                tecladonum.setAlpha(dtm_1percent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        personaje1 = (ImageView) findViewById(R.id.personaje1);
        personaje1.setOnClickListener(this);
        personaje2 = (ImageView) findViewById(R.id.personaje2);
        personaje2.setOnClickListener(this);
        imgpersonaje = (ImageView) findViewById(R.id.imgpersonaje);
        titulopersonaje = (TextView) findViewById(R.id.titulopersonaje);
        closepersonajes = (Button) findViewById(R.id.closepersonajes);
        closepersonajes.setOnClickListener(this);
        buscar = (Button) findViewById(R.id.buscar);
        buscar.setOnClickListener(this);
        contpersonajes = (LinearLayout) findViewById(R.id.contpersonajes);

        rLayoutpersonajes = (RelativeLayout) findViewById(R.id.rLayoutpersonajes);
        rLayoutpersonajes.setVisibility(View.INVISIBLE);

        rLfondo1 = (ImageView) findViewById(R.id.rLfondo1);
        rLfondo1.setOnClickListener(this);
        closefondos = (Button) findViewById(R.id.closefondos);
        closefondos.setOnClickListener(this);
        buscarfondo1 = (Button) findViewById(R.id.buscarfondo1);
        buscarfondo1.setOnClickListener(this);

        contentLp1 = (RelativeLayout) findViewById(R.id.contentLp1);
        contentLp1.setOnClickListener(this);

        contentLp2 = (RelativeLayout) findViewById(R.id.contentLp2);
        contentLp2.setOnClickListener(this);

        rLayoutfondos = (RelativeLayout) findViewById(R.id.rLayoutfondos);
        rLayoutfondos.setVisibility(View.INVISIBLE);
        activity_basicvs= (RelativeLayout) findViewById(R.id.activity_basicvs);
        backfondo1 = (TextView) findViewById(R.id.backfondo1);
        backfondo1.setOnClickListener(this);
        textfondo1 = (TextView) findViewById(R.id.textfondo1);
        morefondo1 = (TextView) findViewById(R.id.morefondo1);
        morefondo1.setOnClickListener(this);
        backfondo2 = (TextView) findViewById(R.id.backfondo2);
        backfondo2.setOnClickListener(this);
        textfondo2 = (TextView) findViewById(R.id.textfondo2);
        morefondo2 = (TextView) findViewById(R.id.morefondo2);
        morefondo2.setOnClickListener(this);

        contestilos = (LinearLayout) findViewById(R.id.contestilos);


        rLayoutCalculadora = (RelativeLayout) findViewById(R.id.rLayoutCalculadora);
        rLayoutCalculadora.setOnClickListener(this);
        rLayoutCalculadora.setVisibility(View.INVISIBLE);
        lLcalcu = (LinearLayout) findViewById(R.id.lLcalcu);
        calcu = (ImageButton)findViewById(R.id.calcu);
        calcu.setOnTouchListener(this);
        calcuuser =(Button)findViewById(R.id.calcuuser);
        calcuuser.setOnTouchListener(this);
        calcuview =(TextView)findViewById(R.id.calcuview);

        rLayoutBack = (RelativeLayout) findViewById(R.id.rLayoutBack);
        rLayoutBack.setVisibility(View.INVISIBLE);
        cancelBack = (Button) findViewById(R.id.cancelBack);
        cancelBack.setOnClickListener(this);
        aplicaBack = (Button) findViewById(R.id.aplicaBack);
        aplicaBack.setOnClickListener(this);

        bannermenu = (ImageButton)findViewById(R.id.bannermenu);
        bannermenu.setOnTouchListener(this);

        tecladonum = (Button)findViewById(R.id.tecladonum);
        tecladonum.setOnTouchListener(this);




        pantalladecarga = (RelativeLayout)findViewById(R.id.pantalladecarga);
        imgdecarga = (ImageView)findViewById(R.id.imgdecarga);


        // The metrics come from the default display after landscape was requested. Width and
        // height are stored as floats for the sizing below.
        DisplayMetrics metricx = new DisplayMetrics(); // Obteniendo metricas de medicion de la pantalla
        getWindowManager().getDefaultDisplay().getMetrics(metricx); // Guardando los datos de las metricas de la pantalla en la variable metricx
        float densidad = metricx.densityDpi; // definiendo la variable densidad como la densidad del display encontrado en las metricas
        float densidadW = metricx.widthPixels; // ancho de la pantalla en pixeles
        float densidadH = metricx.heightPixels;
        firstTouchAncho= densidadW;
        firstTouchAlto= densidadH;
        densidadXY = densidad;
        // leerdimensiones runs after firstTouchAncho, firstTouchAlto and densidadXY are set, so
        // those values are available to it.
        leerdimensiones();
        // firstTouchVeri starts at 0 each time the activity is created.
        firstTouchVeri=0f;
        


        rLayoutcontadores = (RelativeLayout) findViewById(R.id.rLayoutcontadores);
        rLayoutcontadores.setOnClickListener(this);
        lLcontadores = (ImageButton)findViewById(R.id.lLcontadores);
        lLcontadores.setOnTouchListener(this);
        contcounter_1 = (LinearLayout) findViewById(R.id.contcounter_1);
        contcounter_2 = (LinearLayout) findViewById(R.id.contcounter_2);
        contcounter_3 = (LinearLayout) findViewById(R.id.contcounter_3);
        // Every counter text starts fully transparent (alpha 0) and stays in the layout.
        // leerContadores, called next, runs after all of them are found.
        contador_01 = (TextView) findViewById(R.id.contador_01);contador_01.setAlpha(0f);
        contador_02 = (TextView) findViewById(R.id.contador_02);contador_02.setAlpha(0f);
        contador_03 = (TextView) findViewById(R.id.contador_03);contador_03.setAlpha(0f);
        contador_04 = (TextView) findViewById(R.id.contador_04);contador_04.setAlpha(0f);
        contador_05 = (TextView) findViewById(R.id.contador_05);contador_05.setAlpha(0f);
        contador_06 = (TextView) findViewById(R.id.contador_06);contador_06.setAlpha(0f);
        contador_07 = (TextView) findViewById(R.id.contador_07);contador_07.setAlpha(0f);
        contador_11 = (TextView) findViewById(R.id.contador_11);contador_11.setAlpha(0f);
        contador_12 = (TextView) findViewById(R.id.contador_12);contador_12.setAlpha(0f);
        contador_13 = (TextView) findViewById(R.id.contador_13);contador_13.setAlpha(0f);
        contador_14 = (TextView) findViewById(R.id.contador_14);contador_14.setAlpha(0f);
        contador_15 = (TextView) findViewById(R.id.contador_15);contador_15.setAlpha(0f);
        contador_16 = (TextView) findViewById(R.id.contador_16);contador_16.setAlpha(0f);
        contador_17 = (TextView) findViewById(R.id.contador_17);contador_17.setAlpha(0f);
        contador_21 = (TextView) findViewById(R.id.contador_21);contador_21.setAlpha(0f);
        contador_22 = (TextView) findViewById(R.id.contador_22);contador_22.setAlpha(0f);
        contador_23 = (TextView) findViewById(R.id.contador_23);contador_23.setAlpha(0f);
        contador_24 = (TextView) findViewById(R.id.contador_24);contador_24.setAlpha(0f);
        contador_25 = (TextView) findViewById(R.id.contador_25);contador_25.setAlpha(0f);
        contador_26 = (TextView) findViewById(R.id.contador_26);contador_26.setAlpha(0f);
        contador_27 = (TextView) findViewById(R.id.contador_27);contador_27.setAlpha(0f);


        leerContadores();

        // The counter panel is hidden only after leerContadores runs, so that method works on
        // views that are still visible.
        rLayoutcontadores.setVisibility(View.INVISIBLE);

        // Each of the three counter rows takes one third of the screen height, truncated to int.
        // For example, a height of 1080 gives 360 px per row.
        final float newheightcontcounter=(firstTouchAlto/3);
        contcounter_1.getLayoutParams().height = (int)newheightcontcounter;
        contcounter_2.getLayoutParams().height = (int)newheightcontcounter;
        contcounter_3.getLayoutParams().height = (int)newheightcontcounter;

        textLp1= (TextView)findViewById(R.id.textLp1);
        textLp1.setOnTouchListener(this);
        textLp2= (TextView)findViewById(R.id.textLp2);
        textLp2.setOnTouchListener(this);


        // Only when both totals still hold 8000 are they replaced by the configured reseteo value
        // and the entry number cleared to 0. Totals kept from an earlier instance are left as they
        // were.
        if(lpnum_1==8000&&lpnum_2==8000){
            lpnum_1=reseteo;
            lpnum_2=reseteo;
            num_1=0;
            tecladonum.setText(String.valueOf(num_1));
            textLp1.setText(String.valueOf(lpnum_1));
            textLp2.setText(String.valueOf(lpnum_2));
        }
        // The totals are written again outside the if block, so the static values always show,
        // including those kept from an earlier instance.
        textLp1.setText(String.valueOf(lpnum_1));
        textLp2.setText(String.valueOf(lpnum_2));

        cargarLink();
        // The flags are cleared after cargarLink. The handler posted below starts from all four
        // flags being false.
        loaded0=false;
        loaded1=false;
        loaded2=false;
        loaded3=false;

        progressBar = findViewById(R.id.progressBar);
        pantalladecarga.setVisibility(View.VISIBLE);
        // Max 4 matches the four loaded flags. The loading screen is shown and handlerLoad checks
        // progress after 1000 ms.
        progressBar.setMax(4);
        progressBar.setProgress(0);
        handlerLoad.postDelayed(runloaded,1000);



    }
}
