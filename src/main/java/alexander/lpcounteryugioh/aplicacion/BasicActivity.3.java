package alexander.lpcounteryugioh.aplicacion;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONObject;

public class BasicActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    public static String memoriaConfig,memoriaplayer;
    public static RelativeLayout banner;
    public static Button closebanner;
    public static AutoCompleteTextView autoCompleteDuelist1,autoCompleteDuelist2;
    /**
     * These are static fields, so the values are shared by every instance of this activity and its
     * subclasses, and they outlive any single screen.
     */
    public static int  estilocapa=1, estilocifra=1,estilovs=4,ondamage, onvs, onname,estilopersonaje1=-1,estilopersonaje2=-2,estilofondo1=-1,estilofondo2=-1,estilosonido=1;
    public static String  nameplayer1="Duelist 1", nameplayer2="Duelist 2", imageplayer1="link",imageplayer2="link",namememorystilos="estilobasicind.txt",namememoryplayer="playerind.txt",estilocolorcifra1="ffffff",estilocolorcifra2="ffffff";
    /**
     * Both life totals start at 8000 and are saved as life1 and life2.
     */
    public static int lpnum_1=8000, lpnum_2=8000;
    public static boolean loaded0, loaded1, loaded2, loaded3;

    public InterstitialAd mInterstitialAd;
    public AdRequest adRequestI;

    /**
     * Shows the banner container right away, but keeps the close button hidden until an
     * interstitial has loaded. That way the button is only offered when publi has an ad to show.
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
                        // If loading fails, the close button stays hidden and the banner stays
                        // visible.
                        closebanner.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Does nothing when no ad has loaded. The callback is attached after show() is called, so any
     * event fired before the attachment is not handled here.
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
                    // Hiding the banner only after the ad is dismissed keeps it on screen while
                    // the ad is open.
                    banner.setVisibility(View.INVISIBLE);
                }

            });
        }
    }

    /**
     * Settings are saved before MainActivity starts, so that screen finds the current values on
     * disk.
     */
    public void backMain(){
        sabeMemories();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Saves the style settings first, then the player data. Names are read from the two input
     * fields at save time, so both fields must already exist when this is called.
     */
    public void sabeMemories(){
        // Every style value except the two color strings is written as a bare number. The color
        // strings are put between quotes without escaping, so they must not contain quote
        // characters.
        memoriaConfig = "{\"estilos\" :{\"cifra\" : "+estilocifra+",\"versus\" : "+estilovs+",\"onvs\" : "+onvs+",\"onname\" : "+onname+",\"ondamage\" : "+ondamage+","
                +"\"colorcifra1\": \""+estilocolorcifra1+"\",\"colorcifra2\": \""+estilocolorcifra2+"\",\"personaje1\": "+estilopersonaje1+",\"personaje2\": "+estilopersonaje2+","
                +"\"fondo1\": "+estilofondo1+",\"fondo2\": "+estilofondo2+",\"capa\": "+estilocapa+",\"sonido\": "+estilosonido+"}}";
        guardardbestilos(namememorystilos,memoriaConfig);

        nameplayer1=autoCompleteDuelist1.getText().toString();
        nameplayer2=autoCompleteDuelist2.getText().toString();
        // Only an empty name or a single space falls back to the default. Two spaces, or any other
        // blank text, is saved as it is.
        if (nameplayer1.equals("") || nameplayer1.equals(" ")){
            nameplayer1="Duelist 1";
        }
        if (nameplayer2.equals("") || nameplayer2.equals(" ")){
            nameplayer2="Duelist 2";
        }
        // Player names are user input, so they are escaped as JSON strings
        memoriaplayer = "{\"player\" :{\"life1\" : "+lpnum_1+",\"life2\" : "+lpnum_2+",\"nameplayer1\": "+JSONObject.quote(nameplayer1)+",\"nameplayer2\": "+JSONObject.quote(nameplayer2)+",\"image1\": \""+imageplayer1+"\""
                +",\"image2\": \""+imageplayer2+"\"}}";
        guardardb(namememoryplayer,memoriaplayer);
    }

    public void cargarLink(){
        new JsonTask().execute(new String[]{"https://datalinks.example/others/datalink.php"});
    }

    /**
     * The downloaded text is saved to the file before it is parsed. leerLink always reads the
     * file, never the argument, so a failed write leaves leerLink working from whatever file is
     * already stored.
     */
    public void guarLink(String archivo) {
        try {
            OutputStreamWriter fout = new OutputStreamWriter(openFileOutput("datalink.txt", Context.MODE_PRIVATE));
            fout.write(archivo);
            fout.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        leerLink();
    }

    /**
     * Every table holds at most 150 rows, which matches the 150 limit of the loops in leerLink,
     * and 10 columns. Barra, personaje and fondo rows use columns 0 to 2; capa rows also use
     * columns 3 to 5 for sound, color and font.
     */
    String[][] dataBarravs = new String[150][10];
    int largoBarravs=0;
    String[][] dataCapasvs = new String[150][10];
    int largocapas=0;
    int largoPersonajes =0;
    String[][] dataPersonajes = new String[150][10];
    int largofondos;
    String[][] dataFondos;

    /**
     * Reads the four lines written by guarLink: line 0 fills dataBarravs, line 1 dataPersonajes,
     * line 2 dataCapasvs and line 3 dataFondos. Each line is one JSON object whose entries are
     * keyed "id0", "id1" and so on.
     */
    public void leerLink() {
        String archivodata[] = new String[50];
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
            for (int i=0; i<150; i++){
                // Entries are read in key order and the scan stops at the first missing or null
                // key. With keys id0, id1 and id3, only two rows are loaded and id3 is ignored.
                if (jsonDataB.isNull("id"+String.valueOf(i))){
                    break;
                }else{
                    JSONObject itemObjectB = jsonDataB.getJSONObject("id"+String.valueOf(i));
                    dataBarravs[i][0] = itemObjectB.getString("id");
                    dataBarravs[i][1] = itemObjectB.getString("nombre");
                    dataBarravs[i][2] = itemObjectB.getString("archivo");
                    // The row count grows from its current value and is never reset here, so it
                    // only equals the row count when this runs once per instance.
                    largoBarravs=largoBarravs+1;
                }
            }
            // The loaded flags are set whether or not parsing succeeded, so they only mean this
            // section has been processed. A missing file leaves the line null, which makes the
            // JSONObject constructor throw, so the section ends up marked loaded with zero rows.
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
            // Layer entries must carry all six fields. A single missing field throws, which ends
            // the whole section, and the rows already copied stay in the table.
            for (int i=0; i<150; i++){
                if (jsonDataC.isNull("id"+String.valueOf(i))){
                    break;
                }else{
                    JSONObject itemObjectC = jsonDataC.getJSONObject("id"+String.valueOf(i));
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


    public static int cont_01=0,cont_02=0,cont_03=0,cont_04=0,cont_05=0,cont_06=0,cont_07=0;
    public static int cont_11=0,cont_12=0,cont_13=0,cont_14=0,cont_15=0,cont_16=0;
    public static int cont_21=0,cont_22=0,cont_23=0,cont_24=0,cont_25=0,cont_26=0,cont_27=0;

    /**
     * Writes one counter per line with no trailing newline. A reader has to read the lines back in
     * exactly this order.
     */
    public void guarContadores(){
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
        codigo = codigo + String.valueOf(cont_27)+"\n";
        codigo = codigo + String.valueOf(cont_21)+"\n";
        codigo = codigo + String.valueOf(cont_22)+"\n";
        codigo = codigo + String.valueOf(cont_23)+"\n";
        codigo = codigo + String.valueOf(cont_24)+"\n";
        codigo = codigo + String.valueOf(cont_25)+"\n";
        codigo = codigo + String.valueOf(cont_26)+"\n";
        codigo = codigo + String.valueOf(cont_27);
        try {
            OutputStreamWriter fout = new OutputStreamWriter(openFileOutput("dataconters.txt", Context.MODE_PRIVATE));
            fout.write(codigo);
            fout.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
