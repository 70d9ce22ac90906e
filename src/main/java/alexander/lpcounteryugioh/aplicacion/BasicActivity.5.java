package alexander.lpcounteryugioh.aplicacion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONObject;

public class BasicActivity extends AppCompatActivity implements View.OnClickListener,
        View.OnTouchListener{

    public static int lpnum_1 = 8000,lpnum_2 = 8000,estilocifra = 1,estilofondo1 = -1,
            estilofondo2 = -1,estilopersonaje1 = -1,estilopersonaje2 = -2,
            estilovs = 4,estilomainfondo = 1,estilosonido = 1,estilocapa = 1,onvs,
            apariencia = 1,opback = 4,onname,ondamage = 0,velocidad = 1,reseteo = 8000,
            opteclado = 1,moneda =1;
    public static String memoriaplayer,nameplayer1 = "Duelist 1",nameplayer2 = "Duelist 2",
            namememorystilos = "estilobasicind.txt",namememoryplayer = "playerind.txt",memoriaConfig,
            namememoryfondo1 = "fondoind1.png",namememoryfondo2 = "fondoind2.png",
            namememoryper1 = "personajeind1.png",namememoryper2 = "personajeind2.png",
            namememorycapa1 = "capaind1.png",namememorycapa2 = "capaind2.png";
    public static String estilocolorcifra1 = "ffffff",estilocolorcifra2 = "ffffff";
    public static String memoriaestilo;
    String[][] dataCapasvs = new String[150][10],dataFondos;
    int largocapas = 0,largofondos;
    public static LinearLayout contName1,contName2;
    public static Typeface toxigenesis,digital_7,fontarcv,fontarcv2,fontblanco,fontbrillante,
            fontdigital,fontvrainsb,fontyugioh;
    public static ImageView personaje1, personaje2,rLfondo1,rLCapa1,imgpersonaje;
    public static RelativeLayout activity_basicvs;
    public float firstTouchAncho,firstTouchAlto,densidadXY;
    public static AutoCompleteTextView autoCompleteDuelist1,autoCompleteDuelist2;
    public static TextView textLp1,textLp2,textfont,textfondo1,textfondo2,textcapa;
    public static Switch switchname,damage;
    public static byte[] byteArray;

    public void guardarimagen(String modo){
        String momento = "";
        switch (modo) {
            case "personaje1":
                momento = namememoryper1;
                break;
            case "personaje2":
                momento = namememoryper2;
                break;
            case "fondo1":
                momento = namememoryfondo1;
                break;
            case "fondo2":
                momento = namememoryfondo2;
                break;
            case "capa1":
                momento = namememorycapa1;
                break;
            case "capa2":
                momento = namememorycapa2;
                break;
        }
        try {
            FileOutputStream out = getApplicationContext().openFileOutput(momento, Context.MODE_PRIVATE);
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
        String momento = "";
        Bitmap bitmap;
        switch (modo) {
            case "personaje1":
                momento = namememoryper1;
                break;
            case "personaje2":
                momento = namememoryper2;
                break;
            case "fondo1":
                momento = namememoryfondo1;
                break;
            case "fondo2":
                momento = namememoryfondo2;
                break;
            case "capa1":
                momento = namememorycapa1;
                break;
            case "capa2":
                momento = namememorycapa2;
                break;
        }
        try {
            FileInputStream in = new FileInputStream(getApplicationContext().getFilesDir().getPath() + "/" + momento);
            bitmap = BitmapFactory.decodeStream(in);
            Drawable mDrawable = new BitmapDrawable(getResources(), bitmap);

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
        if(ondamage == 1) {
            damage.setChecked(true);
        }else{
            damage.setChecked(false);
        }
    }

    public void cambioCapas(int capa){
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
            if(!dirCapa.equals("https://images.example/others/imgcapasind/")){
                dowloadImage("capa1",dirCapa,"capas");
            }
        }else{
            textcapa.setText("Transparent");
            estilocapa = capa;
            rLCapa1.setImageResource(android.R.color.transparent);
        }
    }

    public void cambiofondosvs(int fondo,int player){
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

    public void leerdimensiones(){
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        firstTouchAncho = metrics.widthPixels;
        firstTouchAlto = metrics.heightPixels;
        densidadXY = metrics.densityDpi;
    }

    // Scales a step by the screen density; returns 1 when the result would be 0
    public float rangoDen(int posicion,int forma,int separador,float giro){
        float mrango = 0;
        float multiplo = (densidadXY / DisplayMetrics.DENSITY_DEFAULT);
        switch (forma) {
            case 1:
                mrango = ((giro * multiplo) / separador) * (posicion - 1);
                break;
            case 2:
                mrango = ((giro * multiplo) / separador) * posicion;
                break;
        }
        if (mrango == 0) {
            mrango = 1;
        }
        return mrango;
    }

    public void guardardb(String nomArchivo, String json){
        try {
            OutputStreamWriter fout = new OutputStreamWriter(openFileOutput(nomArchivo, Context.MODE_PRIVATE));
            fout.write(json);
            fout.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public void leerdb(String nomArchivo,String json){
        try {
            BufferedReader fin = new BufferedReader(new InputStreamReader(openFileInput(nomArchivo)));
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
            JSONObject jsonRootObject = new JSONObject(json);
            JSONObject jsonObjectLogs = jsonRootObject.getJSONObject("player");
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
        Toast toast1 = Toast.makeText(this, msj, Toast.LENGTH_SHORT);
        toast1.show();
    }

    public void cambiofuente(int num_op_font){
        if(num_op_font < 1){
            num_op_font = 8;
        } else if(num_op_font > 8){
            num_op_font = 1;
        }
        switch (num_op_font){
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
}
