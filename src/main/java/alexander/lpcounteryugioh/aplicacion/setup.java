/*
 * Runs a landscape, full-screen settings screen whose options live in static fields, so the values
 * belong to the class rather than to one activity instance. On creation it binds the buttons and
 * reset text box, then leerdb loads a one-line JSON object from the private file config.txt. If
 * the file cannot be read, leerdb writes the built-in defaults to it, and if parsing fails it
 * falls back to the same default values. Clicks on the speed and back buttons go through the
 * colorear methods, which store the choice and highlight the chosen button. A back press rebuilds
 * the JSON from the current fields, saves it and returns to MainActivity.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONObject;

public class setup extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each default here matches the built-in JSON in onCreate; colorear1 keeps velocidad within 1
     * to 5.
     */
    public static int velocidad = 3;
    /**
     * Shown in textoreset and read back from it on back press.
     */
    public static int reseteo = 8000;
    public static int apariencia = 1;
    public static int opback = 1;
    public static int opteclado = 1;
    public static int moneda = 1;
    /**
     * Holds the last JSON text read from config.txt or built in onBackPressed.
     */
    public static String memoriaConfig;
    /**
     * View references assigned in onCreate; they are null until then, and colorear1, colorear2 and
     * leerdb dereference them.
     */
    public static Button velocidad1;
    public static Button velocidad2;
    public static Button velocidad3;
    public static Button velocidad4;
    public static Button velocidad5;
    public static AutoCompleteTextView textoreset;
    public static Button back1;
    public static Button back2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //quitar elementos de pantalla
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_setup);

        // Views must be bound before leerdb runs, because leerdb colours these buttons and fills
        // textoreset.
        velocidad1 = findViewById(R.id.velocidad1);
        velocidad1.setOnClickListener(this);

        velocidad2 = findViewById(R.id.velocidad2);
        velocidad2.setOnClickListener(this);

        velocidad3 = findViewById(R.id.velocidad3);
        velocidad3.setOnClickListener(this);

        velocidad4 = findViewById(R.id.velocidad4);
        velocidad4.setOnClickListener(this);

        velocidad5 = findViewById(R.id.velocidad5);
        velocidad5.setOnClickListener(this);

        textoreset = findViewById(R.id.textoreset);

        back1 = findViewById(R.id.back1);
        back1.setOnClickListener(this);
        back2 = findViewById(R.id.back2);
        back2.setOnClickListener(this);


        // configuracion por defecto, en una sola linea porque leerdb solo lee la primera
        memoriaConfig = "{" +
                "\"general\" :{" +
                "\"velocidad\" : 3," +
                "\"reseteo\": 8000," +
                "\"apariencia\": 1," +
                "\"opback\": 1," +
                "\"opteclado\": 1," +
                "\"moneda\": 1" +
                "}" +
                "}";

        // The default text is passed in so leerdb can both save it when the file is missing and
        // parse it as the fallback.
        leerdb("config.txt", memoriaConfig);

    }

    /**
     * Only one of the five speed buttons is highlighted at a time, and the selection is stored in
     * velocidad; for example, seleccion 4 turns velocidad4 CELESTINO and the rest BLANCO, then
     * sets velocidad to 4.
     */
    public void colorear1(int seleccion){
        switch(seleccion){
            case 1:
                velocidad1.setTextColor(getResources().getColor(R.color.CELESTINO));
                velocidad2.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad3.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad4.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 2:
                velocidad1.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad2.setTextColor(getResources().getColor(R.color.CELESTINO));
                velocidad3.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad4.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 3:
                velocidad1.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad2.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad3.setTextColor(getResources().getColor(R.color.CELESTINO));
                velocidad4.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 4:
                velocidad1.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad2.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad3.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad4.setTextColor(getResources().getColor(R.color.CELESTINO));
                velocidad5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 5:
                velocidad1.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad2.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad3.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad4.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad5.setTextColor(getResources().getColor(R.color.CELESTINO));
                break;
            // Out-of-range input, e.g. 7 from a stored file, stores velocidad as 1 and leaves all
            // text colours as they were.
            default:
                seleccion=1;
                break;
        }
        velocidad = seleccion;
    }

    /**
     * Same pattern as colorear1 for the two back options; any value other than 1 or 2 stores
     * opback as 1 without recolouring.
     */
    public void colorear2(int seleccion){
        switch(seleccion){
            case 1:
                back1.setTextColor(getResources().getColor(R.color.CELESTINO));
                back2.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 2:
                back1.setTextColor(getResources().getColor(R.color.BLANCO));
                back2.setTextColor(getResources().getColor(R.color.CELESTINO));
                break;
            default:
                seleccion=1;
                break;
        }
        opback = seleccion;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.velocidad1){
            colorear1(1);
        }
        else if(v.getId() == R.id.velocidad2) {
            colorear1(2);
        }
        else if(v.getId() == R.id.velocidad3) {
            colorear1(3);
        }
        else if(v.getId() == R.id.velocidad4) {
            colorear1(4);
        }
        else if(v.getId() == R.id.velocidad5) {
            colorear1(5);
        }
        else if(v.getId() == R.id.back1) {
            colorear2(1);
        }
        else if(v.getId() == R.id.back2) {
            colorear2(2);
        }
    }

    /**
     * MODE_PRIVATE replaces any earlier content of the file; the "Save" toast appears only when
     * the write and close both succeed, and failures are only printed.
     */
    public void guardardb(String nombrearchivo, String datos){
        OutputStreamWriter fout;
        try{
            fout = new OutputStreamWriter(openFileOutput(nombrearchivo, Context.MODE_PRIVATE));
            fout.write(datos);
            fout.close();
            mensaje("Save");
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Reading and parsing are separate steps, so a failed read still parses the default text
     * passed in, and a failed parse resets every field.
     */
    public void leerdb(String nombrearchivo, String datos){
        BufferedReader fin;
        try{
            fin = new BufferedReader(new InputStreamReader(openFileInput(nombrearchivo)));
            // Only the first line is read, so the saved JSON must stay on one line.
            datos = fin.readLine();
            fin.close();
            // memoriaConfig changes only when the read succeeds.
            memoriaConfig=datos;
        }
        catch (Exception ex){
            ex.printStackTrace();
            // Reached when the file cannot be opened, e.g. on first launch; the default text is
            // written so later reads find it.
            guardardb("config.txt",datos);
        }
        try {
            JSONObject jobject = new JSONObject(datos).getJSONObject("general");
            // getString turns the JSON number 3 into the text "3", which parseInt turns back into
            // 3; colorear1(3) then highlights velocidad3.
            velocidad = Integer.parseInt(jobject.getString("velocidad"));
            reseteo= Integer.parseInt(jobject.getString("reseteo"));
            apariencia= Integer.parseInt(jobject.getString("apariencia"));
            opback= Integer.parseInt(jobject.getString("opback"));
            opteclado= Integer.parseInt(jobject.getString("opteclado"));
            moneda= Integer.parseInt(jobject.getString("moneda"));

            // colorear1 and colorear2 may rewrite out-of-range stored values to 1 here.
            colorear1(velocidad);
            colorear2(opback);
            textoreset.setText(String.valueOf(reseteo));
        }
        catch (Exception ex){
            ex.printStackTrace();
            // Every field goes back to its default together, so a partly parsed object never mixes
            // stored and default values.
            velocidad = 3;
            reseteo = 8000;
            apariencia = 1;
            opback = 1;
            opteclado = 1;
            moneda = 1;
            colorear1(3);
            colorear2(opback);
            textoreset.setText(String.valueOf(reseteo));
            mensaje("Error DB");
        }
    }

    /**
     * Short toast tied to this activity, used for the save and database-error messages.
     */
    public void mensaje(String m){
        Toast.makeText(this, m,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        try {
            // The typed reset value only takes effect when leaving the screen; no click listener
            // reads textoreset.
            reseteo = Integer.parseInt(textoreset.getText().toString());
        }
        catch (NumberFormatException ex){
            // texto vacio o no numerico: se conserva el valor anterior
            ex.printStackTrace();
        }

        // The JSON is rebuilt from all six fields, so apariencia, opteclado and moneda keep
        // whatever leerdb loaded even though this screen does not edit them.
        memoriaConfig = "{" +
                "\"general\" :{" +
                "\"velocidad\" : "+velocidad+"," +
                "\"reseteo\": "+reseteo+"," +
                "\"apariencia\": "+apariencia+"," +
                "\"opback\": "+opback+"," +
                "\"opteclado\": "+opteclado+"," +
                "\"moneda\": "+moneda +
                "}" +
                "}";

        // Saved before leaving so the next leerdb, on any later launch of this screen, reads these
        // values.
        guardardb("config.txt",memoriaConfig);
        Intent intent = new Intent(this,MainActivity.class);
        // The back press is not passed to the superclass: MainActivity is started again and this
        // screen is finished, so it does not stay on the back stack.
        startActivity(intent);
        finish();
    }
}
