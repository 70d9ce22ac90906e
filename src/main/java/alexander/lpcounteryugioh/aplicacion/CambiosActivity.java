/*
 * Settings screen that keeps six integer options in the private file mgeneral.txt, one per line,
 * in the order velocidad, reseteo, apariencia, opback, opteclado, moneda. onCreate binds the
 * buttons, then leermgeneral loads the file into the public static fields and highlights the
 * stored choice in each button group. A click in a group only recolours that group and updates its
 * static field. The file is written on back press (after parsing the reset text), by the restart,
 * or when loading fails. The restart button drives the reiniciar runnable through a Handler, which
 * writes and reloads the defaults behind a progress dialog.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class CambiosActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs it, and
     * reiniciar's view and dialog calls run there. The same handler both schedules and cancels
     * reiniciar.
     */
    private Handler handler_reiniciar = new Handler();
    /**
     * Static button references assigned in onCreate. Every colorear method dereferences them, so
     * those methods can run only after onCreate has bound the views.
     */
    public static Button back1,back2,back3,back4,appear1,appear2,appear3,restarapp;
    public static Button teclado1,teclado2,moneda1,moneda2,moneda3,moneda4,moneda5;
    public static Button velocidad1,velocidad2,velocidad3,velocidad4,velocidad5;
    /**
     * Option numbers as chosen on screen, one per button group, plus reseteo, which is read from
     * and written to the reset field. reseteo starts at 8000, the same default that leermgeneral
     * and reiniciar write. sec is the step counter of reiniciar. Because they are static, the
     * values outlive a single instance of this screen.
     */
    public static int velocidad,opback,apariencia,opteclado,sec,moneda,reseteo=8000;
    /**
     * Dialog from the latest cargador(...,1) call. Each open replaces the reference, so a close
     * only reaches the newest dialog.
     */
    ProgressDialog pd;
    /**
     * Shows reseteo as text and is parsed back into it on back press.
     */
    public static AutoCompleteTextView textoreset;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to precede setContentView, so the full-screen, keep-screen-on
        // and landscape setup all comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_cambios);
        // Every view below is looked up before leermgeneral runs, because leermgeneral colours
        // these buttons and fills textoreset.
        textoreset=findViewById(R.id.textoreset);
        velocidad1=findViewById(R.id.velocidad1);
        velocidad1.setOnClickListener(this);
        velocidad2=findViewById(R.id.velocidad2);
        velocidad2.setOnClickListener(this);
        velocidad3=findViewById(R.id.velocidad3);
        velocidad3.setOnClickListener(this);
        velocidad4=findViewById(R.id.velocidad4);
        velocidad4.setOnClickListener(this);
        velocidad5=findViewById(R.id.velocidad5);
        velocidad5.setOnClickListener(this);
        back1=findViewById(R.id.back1);
        back1.setOnClickListener(this);
        back2=findViewById(R.id.back2);
        back2.setOnClickListener(this);
        back3=findViewById(R.id.back3);
        back3.setOnClickListener(this);
        back4=findViewById(R.id.back4);
        back4.setOnClickListener(this);
        appear1=findViewById(R.id.appear1);
        appear1.setOnClickListener(this);
        appear2=findViewById(R.id.appear2);
        appear2.setOnClickListener(this);
        appear3=findViewById(R.id.appear3);
        appear3.setOnClickListener(this);
        restarapp=findViewById(R.id.restarapp);
        restarapp.setOnClickListener(this);
        teclado1=findViewById(R.id.teclado1);
        teclado1.setOnClickListener(this);
        teclado2=findViewById(R.id.teclado2);
        teclado2.setOnClickListener(this);
        moneda1=findViewById(R.id.moneda1);
        moneda1.setOnClickListener(this);
        moneda2=findViewById(R.id.moneda2);
        moneda2.setOnClickListener(this);
        moneda3=findViewById(R.id.moneda3);
        moneda3.setOnClickListener(this);
        moneda4=findViewById(R.id.moneda4);
        moneda4.setOnClickListener(this);
        moneda5=findViewById(R.id.moneda5);
        moneda5.setOnClickListener(this);
        // Loads the saved options, or writes the defaults, and reflects them in the button colours
        // and the reset field.
        leermgeneral();
    }
    @Override
    public void onClick(View v) {
        // Each button maps to its position in its group, 1 to n, and the colorear method for that
        // group both recolours the group and stores the number. Ids not listed are ignored.
        switch (v.getId()){
            case R.id.velocidad1:
                colorear1(1);
                break;
            case R.id.velocidad2:
                colorear1(2);
                break;
            case R.id.velocidad3:
                colorear1(3);
                break;
            case R.id.velocidad4:
                colorear1(4);
                break;
            case R.id.velocidad5:
                colorear1(5);
                break;
            case R.id.back1:
                colorear2(1);
                break;
            case R.id.back2:
                colorear2(2);
                break;
            case R.id.back3:
                colorear2(3);
                break;
            case R.id.back4:
                colorear2(4);
                break;
            case R.id.appear1:
                colorear3(1);
                break;
            case R.id.appear2:
                colorear3(2);
                break;
            case R.id.appear3:
                colorear3(3);
                break;
            // The restart sets sec to 1 so the first run of reiniciar, 500 ms later, writes the
            // defaults. The dialog opened here is closed by a later run.
            case R.id.restarapp:
                sec=1;
                handler_reiniciar.postDelayed(reiniciar, 500);
                cargador("Restarting app",1);
                break;
            case R.id.teclado1:
                colorear4(1);
                break;
            case R.id.teclado2:
                colorear4(2);
                break;
            case R.id.moneda1:
                colorear5(1);
                break;
            case R.id.moneda2:
                colorear5(2);
                break;
            case R.id.moneda3:
                colorear5(3);
                break;
            case R.id.moneda4:
                colorear5(4);
                break;
            case R.id.moneda5:
                colorear5(5);
                break;
        }
    }
    /**
     * op 0 closes the dialog and op 1 opens a new one with msg; any other value does nothing.
     * Closing before any dialog exists throws on the null pd; the exception is caught and printed.
     */
    public void cargador(String msg, int op){
        switch(op) {
            case 0:
                try {
                    if(pd.isShowing()) {
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    pd=new ProgressDialog(this);
                    pd.setMessage(msg);
                    pd.setCancelable(false);
                    pd.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:break;
        }
    }
    /**
     * Gives the chosen speed button the CELESTINO colour and the other four BLANCO, then stores
     * the choice in velocidad. It accepts 1 to 5; any other value, for example a 9 read from the
     * file, leaves all colours as they were and stores 1.
     */
    public void colorear1(int op){
        switch (op){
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
            default:op=1;break;
        }
        velocidad=op;
    }
    /**
     * Same scheme for the four background buttons, storing into opback. The valid range is 1 to 4;
     * anything else stores 1 without recolouring.
     */
    public void colorear2(int op){
        switch (op){
            case 1:
                back1.setTextColor(getResources().getColor(R.color.CELESTINO));
                back2.setTextColor(getResources().getColor(R.color.BLANCO));
                back3.setTextColor(getResources().getColor(R.color.BLANCO));
                back4.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 2:
                back1.setTextColor(getResources().getColor(R.color.BLANCO));
                back2.setTextColor(getResources().getColor(R.color.CELESTINO));
                back3.setTextColor(getResources().getColor(R.color.BLANCO));
                back4.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 3:
                back1.setTextColor(getResources().getColor(R.color.BLANCO));
                back2.setTextColor(getResources().getColor(R.color.BLANCO));
                back3.setTextColor(getResources().getColor(R.color.CELESTINO));
                back4.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 4:
                back1.setTextColor(getResources().getColor(R.color.BLANCO));
                back2.setTextColor(getResources().getColor(R.color.BLANCO));
                back3.setTextColor(getResources().getColor(R.color.BLANCO));
                back4.setTextColor(getResources().getColor(R.color.CELESTINO));
                break;
            default:op=1;break;
        }
        opback=op;
    }
    /**
     * Same scheme for the three appearance buttons, storing into apariencia. The range is 1 to 3;
     * other values store 1 and leave the colours.
     */
    public void colorear3(int op){
        switch (op){
            case 1:
                appear1.setTextColor(getResources().getColor(R.color.CELESTINO));
                appear2.setTextColor(getResources().getColor(R.color.BLANCO));
                appear3.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 2:
                appear1.setTextColor(getResources().getColor(R.color.BLANCO));
                appear2.setTextColor(getResources().getColor(R.color.CELESTINO));
                appear3.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 3:
                appear1.setTextColor(getResources().getColor(R.color.BLANCO));
                appear2.setTextColor(getResources().getColor(R.color.BLANCO));
                appear3.setTextColor(getResources().getColor(R.color.CELESTINO));
                break;
            default:op=1;break;
        }
        apariencia=op;
    }
    /**
     * Same scheme for the two keyboard buttons, storing into opteclado. Only 1 or 2 recolour;
     * otherwise 1 is stored with no recolouring.
     */
    public void colorear4(int op){
        switch (op){
            case 1:
                teclado1.setTextColor(getResources().getColor(R.color.CELESTINO));
                teclado2.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 2:
                teclado1.setTextColor(getResources().getColor(R.color.BLANCO));
                teclado2.setTextColor(getResources().getColor(R.color.CELESTINO));
                break;
            default:op=1;break;
        }
        opteclado=op;
    }
    /**
     * Same scheme for the five coin buttons, storing into moneda. The range is 1 to 5; other
     * values store 1 and leave the colours.
     */
    public void colorear5(int op){
        switch (op){
            case 1:
                moneda1.setTextColor(getResources().getColor(R.color.CELESTINO));
                moneda2.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda3.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda4.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 2:
                moneda1.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda2.setTextColor(getResources().getColor(R.color.CELESTINO));
                moneda3.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda4.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 3:
                moneda1.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda2.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda3.setTextColor(getResources().getColor(R.color.CELESTINO));
                moneda4.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 4:
                moneda1.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda2.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda3.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda4.setTextColor(getResources().getColor(R.color.CELESTINO));
                moneda5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 5:
                moneda1.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda2.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda3.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda4.setTextColor(getResources().getColor(R.color.BLANCO));
                moneda5.setTextColor(getResources().getColor(R.color.CELESTINO));
                break;
            default:op=1;break;
        }
        moneda=op;
    }
    /**
     * State machine keyed on sec. With sec at 1 it writes the default values to the file, sets sec
     * to 2 and runs again 250 ms later. With sec above 1 it stops and closes the dialog, about 750
     * ms after the click. Values below 1 only count up toward 1. The defaults are then read back,
     * so the static fields, button colours and reset field show them too.
     */
    private Runnable reiniciar = new Runnable() {
        public void run() {
            // Stop step: removeCallbacks drops any still-queued post of this runnable before the
            // dialog is closed, so no further step runs.
            if(sec>1){
                handler_reiniciar.removeCallbacks(reiniciar);
                cargador("Restarting app",0);
            }else if(sec==1){
                // Arguments follow the parameter order velocidad, reseteo, apariencia, opback,
                // opteclado, moneda, so the defaults are 1, 8000, 1, 4, 1, 1, matching the
                // fallback in leermgeneral.
                guardarmgeneral(1,8000,1,4,1,1);
                // Reading back refreshes the static fields, colours and reset text, so any unsaved
                // clicks made before the restart are replaced.
                leermgeneral();
                // Moving sec to 2 makes the next run, 250 ms later, take the stop branch.
                sec++;
                handler_reiniciar.postDelayed(this, 250);
            }else{
                // Counts up one step per 250 ms; for example, from sec 0 it reaches 1 after one
                // delay and then writes the defaults.
                sec++;
                handler_reiniciar.postDelayed(this, 250);
            }
        }
    };
    public void guardarmgeneral(int velocidad,int reseteo,int apariencia,int opback,int opteclado,int moneda){
        String texto=String.valueOf(velocidad)+"\n"+
                String.valueOf(reseteo)+"\n"+
                String.valueOf(apariencia)+"\n"+
                String.valueOf(opback)+"\n"+
                String.valueOf(opteclado)+"\n"+
                String.valueOf(moneda);
        try {
            OutputStreamWriter fout = new OutputStreamWriter(openFileOutput("mgeneral.txt", Context.MODE_PRIVATE));
            // A failure while opening or writing is printed and is not reported to the caller.
            fout.write(texto);
            fout.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Reads the six lines in the order guardarmgeneral writes them, then applies each value to its
     * button group and shows reseteo in the reset field.
     */
    public void leermgeneral(){
        try {
            // On the first run the file does not exist and openFileInput throws, which sends
            // control to the catch, and the catch creates the file with defaults.
            BufferedReader fin = new BufferedReader(new InputStreamReader(openFileInput("mgeneral.txt")));
            // A missing line makes readLine return null and parseInt throw, as does non-numeric
            // text. In that case all six fields get the defaults, even the ones already parsed.
            velocidad=Integer.parseInt(fin.readLine());
            reseteo=Integer.parseInt(fin.readLine());
            apariencia=Integer.parseInt(fin.readLine());
            opback=Integer.parseInt(fin.readLine());
            opteclado=Integer.parseInt(fin.readLine());
            moneda=Integer.parseInt(fin.readLine());
            fin.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            velocidad=1;
            reseteo=8000;
            apariencia=1;
            opback=4;
            opteclado=1;
            moneda=1;
            // Rewrites the file with the defaults so the next read succeeds.
            this.guardarmgeneral(velocidad,reseteo,apariencia,opback,opteclado,moneda);
        }
        // The colorear methods turn out-of-range values into 1 in the static fields only; the file
        // keeps what it had until the next save.
        colorear1(velocidad);
        colorear2(opback);
        colorear3(apariencia);
        colorear4(opteclado);
        colorear5(moneda);
        textoreset.setText(String.valueOf(reseteo));
    }
    /**
     * Replaces the default back handling. It parses the reset field, saves all six current values,
     * including clicks made on this screen, and starts MenuActivity.
     */
    public void onBackPressed(){
        try {
            // An entry such as 6000 becomes the new reseteo; any text that parses as an int is
            // taken as typed.
            reseteo=Integer.parseInt(textoreset.getText().toString());
        } catch (NumberFormatException ex) {
            // keep the previous value when the field is empty or not a number
            ex.printStackTrace();
        }
        this.guardarmgeneral(velocidad,reseteo,apariencia,opback,opteclado,moneda);
        Intent intento = new Intent(this, MenuActivity.class);
        startActivity(intento);
    }
}
