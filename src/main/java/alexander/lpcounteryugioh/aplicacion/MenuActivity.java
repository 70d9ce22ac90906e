/*
 * Main menu that binds eight mode buttons and two image buttons, turns each click into a numeric
 * code held in opmenu, and lets opmenu(int) start the activity for that code. Codes 1 to 8 open
 * the game screens, 20 opens CambiosActivity and 21 opens TutorialActivity. Back does not close
 * the menu but sends the user to the home screen.
 */
package alexander.lpcounteryugioh.aplicacion;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener{
/**
 * Static references assigned in onCreate, where each one gets this activity as its click listener.
 */
public static Button button1,button1_2,button2,button2_2,button3,button3_2,cincods,cincodsvs;
    public static ImageButton botoncambio,botontutorial;
    /**
     * Code of the latest click. Because it is static, it stays set after the instance that set it
     * is gone.
     */
    public static int opmenu;
    public float densidadXY,firstTouchX,firstTouchY,firstTouchAncho,firstTouchAlto,firstTouchAuxi;
    /**
     * Same window setup as the settings screen; requestWindowFeature must precede setContentView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_menu);
        botoncambio=findViewById(R.id.botoncambio);
        botoncambio.setOnClickListener(this);
        botontutorial=findViewById(R.id.botontutorial);
        botontutorial.setOnClickListener(this);
        button1=findViewById(R.id.button1);
        button1.setOnClickListener(this);
        button2=findViewById(R.id.button2);
        button2.setOnClickListener(this);
        button1_2=findViewById(R.id.button1_2);
        button1_2.setOnClickListener(this);
        button2_2=findViewById(R.id.button2_2);
        button2_2.setOnClickListener(this);
        button3=findViewById(R.id.button3);
        button3.setOnClickListener(this);
        button3_2=findViewById(R.id.button3_2);
        button3_2.setOnClickListener(this);
        cincods=findViewById(R.id.cincods);
        cincods.setOnClickListener(this);
        cincodsvs=findViewById(R.id.cincodsvs);
        cincodsvs.setOnClickListener(this);
    }
    /**
     * Maps ids to codes: button1 to 1, button2 to 2, button1_2 to 3, button2_2 to 4, button3 to 5,
     * button3_2 to 6, cincods to 7, cincodsvs to 8, botoncambio to 20 and botontutorial to 21. The
     * _2 buttons are not numbered next to their base buttons, so button1_2 gives 3, not 2.
     */
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.button1:
                opmenu=1;
                opmenu(opmenu);
                break;
            case R.id.button2:
                opmenu=2;
                opmenu(opmenu);
                break;
            case R.id.button1_2:
                opmenu=3;
                opmenu(opmenu);
                break;
            case R.id.button2_2:
                opmenu=4;
                opmenu(opmenu);
                break;
            case R.id.button3:
                opmenu=5;
                opmenu(opmenu);
                break;
            case R.id.button3_2:
                opmenu=6;
                opmenu(opmenu);
                break;
            case R.id.cincods:
                opmenu=7;
                opmenu(opmenu);
                break;
            case R.id.cincodsvs:
                opmenu=8;
                opmenu(opmenu);
                break;
            case R.id.botoncambio:
                opmenu=20;
                opmenu(opmenu);
                break;
            case R.id.botontutorial:
                opmenu=21;
                opmenu(opmenu);
                break;
            default:break;
        }
    }
    /**
     * Shows texto as a short toast on this activity.
     */
    public void mensaje(String texto){
        Toast.makeText(this,texto,Toast.LENGTH_SHORT).show();
    }
    /**
     * Starts one activity per known code, each on top of this menu, which is not finished. Codes 9
     * to 19 and any other unlisted value do nothing. A new code needs a case here and in onClick.
     */
    public void opmenu(int op){
        Intent intento;
        switch(op){
            case 1:
                intento = new Intent(this, BasicActivity.class);
                startActivity(intento);
                break;
            case 2:
                intento = new Intent(this, BoardActivity.class);
                startActivity(intento);
                break;
            case 3:
                intento = new Intent(this, BasicvsActivity.class);
                startActivity(intento);
                break;
            case 4:
                intento = new Intent(this, BoardvsActivity.class);
                startActivity(intento);
                break;
            case 5:
                intento = new Intent(this, MeterActivity.class);
                startActivity(intento);
                break;
            case 6:
                intento = new Intent(this, MetervsActivity.class);
                startActivity(intento);
                break;
            case 7:
                intento = new Intent(this, CincodsActivity.class);
                startActivity(intento);
                break;
            case 8:
                intento = new Intent(this, CincodsvsActivity.class);
                startActivity(intento);
                break;
            case 20:
                intento = new Intent(this, CambiosActivity.class);
                startActivity(intento);
                break;
            case 21:
                intento = new Intent(this, TutorialActivity.class);
                startActivity(intento);
                break;
            default:break;
        }
    }
    /**
     * Launches the home screen in a new task instead of using the default back handling, so the
     * menu is not finished and the app is left in the background.
     */
    public void onBackPressed(){
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
