package alexander.lpcounteryugioh.aplicacion;

import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

public class BasicActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    public static boolean recalcu;
    public static boolean regresivo;
    public static int contador;
    public static int moneda = 1;
    public static int opback = 4;
    public static Switch damage;

    private Handler handler_1, handler_2;
    private SoundPool lanzador, sdamage;
    private Runnable runnable_1, runnable_2;

    int lanzadadoint, lanzamonedaint, sdamageint, regeneint;

    public static TextView textLp1, textLp2;
    public static Button tecladonum;

    public static RelativeLayout rLayoutBack, rLayoutoptions;

    public static int reseteo = 8000;
    public static int lpnum_1 = 8000, lpnum_2 = 8000, num_1, speedauxi, numLpauxi1;

    Random r;

    public static int suerte; //usada para el dado y la moneda

    /**
     * Adjusts one duelist's life points by num times calcu. A speed of 5 applies the change at
     * once; any other speed sets contador and lets the duelist's runnable count it down on screen.
     * A duelist other than 1 or 2 leaves numLpauxi1 as it was.
     */
    public void operacionlp(int duelista, int num, int calcu, int speed) {
        recalcu = true;
        regresivo = true;
        num_1 = num;
        speedauxi = speed;

        switch (duelista) {
            case 1:
                numLpauxi1 = lpnum_1;
                break;
            case 2:
                numLpauxi1 = lpnum_2;
        }

        // Animated path. contador is signed: a positive value means regeneration and a negative
        // one means damage, and that sign also picks the sound.
        if (speedauxi != 5) {
            int aux = 0;
            int regre = new Contador().cantidad(num_1);
            // For example, speed 2, a cantidad result of 3 and calcu -1 give contador = -6.
            contador = speedauxi * regre * calcu;//obtengo la cantidad que se resta

            if (damage.isChecked()) {
                aux = 500;
                if (contador > 0) {
                    sdamage.play(regeneint, 1, 1, 1, 0, 1); //reproduce efecto de regeneración si la caja esta marcada
                } else {
                    sdamage.play(sdamageint, 1, 1, 1, 0, 1); //reproduce efecto de daño si la caja esta marcada
                }
            }

            // With the damage switch on, the 500 ms delay lets the sound start before the counter
            // moves. With it off, aux stays 0 and onFinish follows right away.
            new CountDownTimer(aux, 500) { // retraso para verificar la cantidad se muestra en el textlp para efecto en el puntaje
                @Override
                public void onTick(long l) {  }
                @Override
                public void onFinish() {
                    estilolpsound();
                    switch (duelista) {
                        case 1:
                            // The 1 ms delay only queues the runnable on the handler's thread, so
                            // the count runs after this callback returns.
                            handler_1.postDelayed(runnable_1, 1); //se activa el runnable_1 del handler_1 para mover el texto
                            break;
                        case 2:
                            handler_2.postDelayed(runnable_2, 1); //se activa el runnable_2 del handler_2 para mover el texto
                    }
                }
            }.start();
        } else {
            // Immediate path. The sum is clamped to 0..99999 after it is applied, so a change
            // bigger than the remaining life points still ends at 0.
            contador = num * calcu;
            regresivo = false;// cancelo la función de conteo regresivo para el caso reset

            switch (duelista) {
                case 1:
                    lpnum_1 += contador;
                    // The zero-life style is chosen before the upper clamp, so a value clamped to
                    // 99999 still gets estilolpend.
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

                    // Clearing these keeps a later reset or countdown from working with this
                    // call's values.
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
        View viewtoast = getLayoutInflater().inflate(R.layout.dado, findViewById(R.id.lyDado));
        ImageView image = viewtoast.findViewById(R.id.lanzadado);
        lanzador.play(lanzadadoint, 1, 1, 1, 0, 1);// reproduce el sonido de lanzar el dado

        // suerte() sleeps 750 ms on the calling thread before returning, so the sound above plays
        // while the screen is held, and then the toast appears.
        suerte = suerte();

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

        // Only moneda == 1 has images. Any other value sets resource 0, so the toast shows a blank
        // image.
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

        // Odd results show heads and even ones tails, giving each side three of the six outcomes.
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

    /**
     * Returns a value from 1 to 6, shared by the die and the coin. The sleep blocks the caller,
     * and an interrupt is ignored, so the value is still returned.
     */
    public int suerte() {
        int numrand = r.nextInt(6) + 1;
        try {
            Thread.sleep(750);//da un mini retraso para cambiar la imagen, antes de mostrar el toast.
        } catch (Exception IE) {
        }
        return numrand;
    }

    @Override
    public void onBackPressed() {//funcion que añade interaccion con la tecla back
        // Only opback 1 and 2 do anything. Any other value, including the starting 4, makes Back
        // do nothing here, and the default back behaviour is never called.
        switch (opback) {
            case 1: //muestra el pop-up de salida
                rLayoutBack.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Both duelists go back to the value in reseteo, 8000 unless it has been changed.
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
    
    /**
     * Maps a pad number to an offset along one axis, in blocks of margenxy / imgxoyTotal. The X
     * axis starts from 0 (numpad - 1) and the Y axis from numpad. An axis other than 1 or 2 gives
     * 0.
     */
    public float rangoxy(int numpad, int axis, int imgxoyTotal, float margenxy){
        float bloques = margenxy / imgxoyTotal;
        float xy = 0;
        switch (axis){
            case 1: // para el eje X
                // For example, a margin of 300 over 3 images gives blocks of 100, so numpad 2 on X
                // gives 100.
                xy = bloques * (numpad - 1);
                break;
            case 2: // para el eje Y
                xy = bloques * numpad;
                break;
        }

        // A result of exactly 0 is changed to 1, so the first position never returns 0.
        if(xy == 0){
            xy = 1;
        }

        return xy;
    }

    /**
     * Downloads the text at params[0] and passes it to guarLink on the UI thread.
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
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();


                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                // readLine strips line endings, so each line gets a "\n" appended; the result
                // always ends with a newline when anything was read.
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
            // Only reached after a caught exception, so onPostExecute gets null on failure.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
            super.onPostExecute(result);

                // Any exception thrown by guarLink, including one caused by a null result, is
                // printed and not passed on.
                guarLink(result);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
