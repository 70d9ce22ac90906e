package alexander.lpcounteryugioh.aplicacion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

/**
 * Screen state lives in static fields, so the counters, names and style choices are shared by
 * every instance of this activity and survive it being recreated.
 */
public class BasicActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    public static int cont_01, cont_02, cont_03, cont_04;
    public static int cont_05, cont_06, cont_07, cont_11;
    public static int cont_12, cont_13, cont_14, cont_15;
    public static int cont_16, cont_21, cont_22, cont_23;
    public static int cont_24, cont_25, cont_26, cont_27;
    public static TextView
            contador_01, contador_02, contador_03, contador_04,
            contador_05, contador_06, contador_07, contador_11,
            contador_12, contador_13, contador_14, contador_15,
            contador_16, contador_17, contador_21, contador_22,
            contador_23, contador_24, contador_25, contador_26,
            contador_27;

    public static AutoCompleteTextView autoCompleteDuelist1, autoCompleteDuelist2;
    public static TextView titulopersonaje;
    public static LinearLayout contpersonajes;
    public static byte[] byteArray;
    /**
     * Non-negative values in the style fields are row indexes into the data tables. The negative
     * values mark a default or a user-chosen image and never index a table.
     */
    public static int estilofondo1 = -1;       // -1 fondo por defecto, -2 nuevo fondo
    public static int estilopersonaje1 = -1;   // -1 personaje por defecto, -3 nueva imagen
    public static int estilopersonaje2 = -2;   // -2 personaje por defecto, -4 nueva imagen
    public static String nameplayer1 = "Duelist 1";
    public static String nameplayer2 = "Duelist 2";

    // LISTA CAPAS
    public static LinearLayout contestilos;
    /**
     * Rows are indexed by the TextView id given in llenarlistacapas. Only rows below largocapas
     * are shown, and column 1 holds the label.
     */
    String [][] dataCapasvs = new String [150][10];
    int largocapas = 0;

    // PERSONAJES
    String imageSelect = "";
    int selectPerson = 0;
    int largoPersonajes = 0;
    /**
     * Column 1 is the display name and column 2 is the image file name that gets appended to the
     * image URL. Only rows below largoPersonajes are used.
     */
    String [][] dataPersonajes = new String [150][10];

    /**
     * Reads 21 counter values, one per line, in a fixed order that must match how the file is
     * written. A missing line gives null and a bad line fails parseInt. Either way the catch block
     * rewrites the file from the current static values.
     */
    public void leerContadores() {
        BufferedReader entrada;
        String[] linea = new String[50];
        try {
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
            cont_27 = Integer.parseInt(linea[13]);
            cont_21 = Integer.parseInt(linea[14]);
            cont_22 = Integer.parseInt(linea[15]);
            cont_23 = Integer.parseInt(linea[16]);
            cont_24 = Integer.parseInt(linea[17]);
            cont_25 = Integer.parseInt(linea[18]);
            cont_26 = Integer.parseInt(linea[19]);
            cont_27 = Integer.parseInt(linea[20]);

            // A counter at zero or below leaves its view as it was. Values under 10 get a leading
            // zero, so 7 shows as "07" and 12 shows as "12".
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

            if (cont_27 > 0) {contador_17.setAlpha(1.0f);
                if (cont_27 >= 10) {
                    contador_17.setText(String.valueOf(cont_27));
                } else {
                    contador_17.setText("0" + String.valueOf(cont_27));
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

            // This close is skipped when an exception is thrown above.
            entrada.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            // Mensaje de Error
            mensaje("Error Conters");
            // Rewriting after a failed read means the next start finds a file that has all its
            // lines.
            guarContadores();
        }
    }

    // Llenar la Lista de Capas
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public void llenarlistacapas() {
        // Each label's id is its row index, which clickEstilo passes back to asignarEstilo.
        contestilos.removeAllViews();
        for (int i = 0; i < largocapas; i++) {
            TextView itm = new TextView(getApplicationContext());
            // The view is added before its layout params are read, because a view gets its
            // LayoutParams only when it is added to a parent.
            contestilos.addView(itm);
            itm.setId(i);
            itm.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
            itm.getLayoutParams().height = 80;
            itm.setText(dataCapasvs[i][1]);
            itm.setTextSize(18);
            itm.setTextColor(getResources().getColor(R.color.BLANCO));
            itm.setOnClickListener(clickEstilo);
        }
    }
    private View.OnClickListener clickEstilo  = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            asignarEstilo(view.getId());
        }
    };
    // Asignar estilo
    public void asignarEstilo (int estilo) {
        capasvs(estilo);
        cambiosonido(Integer.parseInt(dataCapasvs[estilo][3]), true);                // Cargar Sonido
        cambiocolor(Integer.parseInt(dataCapasvs[estilo][4]), 1);                   // Color capa 1
        cambiocolor(Integer.parseInt(dataCapasvs[estilo][4]), 2);                   // Color capa 2
        cambiofuente(Integer.parseInt(dataCapasvs[estilo][5]));     // Tipo de Letra
    }

    // Llenar Lista de personajes
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public void llenarlistapersonajes(int duelist) {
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
        // Builds rows of five from the last row to the first, and fills each row from index 4 down
        // to 0. With largoPersonajes = 12, the rows are 11,10, then 9..5, then 4..0.
        int fila = largoPersonajes/5;
        // The do-while always adds at least one row. With largoPersonajes = 0, or any exact
        // multiple of 5, one row has no images in it.
        do {
            LinearLayout itmFA = new LinearLayout(getApplicationContext());
            contpersonajes.addView(itmFA);
            itmFA.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams eRFA = (LinearLayout.LayoutParams) itmFA.getLayoutParams();
            eRFA.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            eRFA.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            eRFA.setMargins(15, 15, 15, 15);
            for (int i = 4; i >= 0; i--) {
                int pos = fila*5+i;
                if (pos < largoPersonajes) {
                    String url = "https://assets.example/others/imgpersonajes/" + dataPersonajes[pos][2];
                    if (pos >= 0) {
                        ImageView imgitm = new ImageView(getApplicationContext());
                        itmFA.addView(imgitm);
                        // The image id is its row in dataPersonajes. clickpersonaje uses it as
                        // pos.
                        imgitm.setId(pos);
                        imgitm.getLayoutParams().width = 150;

                        imgitm.getLayoutParams().height = 105;
                        Glide.with(getApplicationContext()).load(url).into(imgitm);
                        imgitm.setOnClickListener(clickpersonaje);
                    }
                }
            }
            fila--;
        } while (fila >= 0);
    }
    private View.OnClickListener clickpersonaje  = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            asignarpercsonaje(view.getId(), selectPerson);
        }
    };
    // Asignar Personaje
    public void asignarpercsonaje(int pos, int duelist) {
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
                // The download runs in the background. The portrait file is written later from the
                // Glide callback, not before this method returns.
                dowloadImage("personaje1", url, "personajes");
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
        // imageSelect and selectPerson are both read in onActivityResult to decide the target size
        // and where the image is stored. Request code 1 links this pick to that handler.
        imageSelect = image;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,1);
    }

    // Redimensionar Imagen
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public Bitmap redimensionarImagenMaximo(Bitmap mBitmap, float newWidth, float newHeigth){
        // Redimensionamos
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // Width or height is never checked for zero here. The cast to float keeps the division
        // from being integer division.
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
        // Only request code 1 from busquedaImage is handled here. A cancelled pick does nothing.
        if (requestCode==1){
            if (resultCode== Activity.RESULT_OK){
                try {
                    // data.getData() is the picked image's Uri. decodeStream can return null for
                    // content that is not an image.
                    Uri path = data.getData();
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(path));
                    // Redimensionamos la imagen
                    float bitAncho2 = 0;
                    float bitAlto2 = 0;
                    // Background images are scaled to 1280x770. Portraits, and any unknown
                    // selection, are scaled to 340x271.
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
                    // PNG is lossless, so the quality value of 100 has no effect on it.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // Guardar el sB
                    byteArray = stream.toByteArray();
                    // Guardar en archivo
                    switch (imageSelect) {
                        case "fondos":
                            // Cargar imagen de Fondo
                            switch (selectPerson) {
                                case 1:
                                    guardarimagen("fondo1");
                                    // -2 marks that a user-chosen background is in use.
                                    estilofondo1 = -2;
                                    break;
                                // A background picked for duelist 2 is encoded but not stored, and
                                // its style field is left unchanged.
                                case 2:
                                    break;
                            }
                            break;
                        case "personajes":

                            switch (selectPerson) {
                                case 1:
                                    guardarimagen("personaje1");
                                    // -3 and -4 mark user-chosen portraits for duelists 1 and 2.
                                    estilopersonaje1 = -3;
                                    break;
                                case 2:
                                    guardarimagen("personaje2");
                                    estilopersonaje2 = -4;
                                    break;
                            }

                            break;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Download image
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public void dowloadImage(String objeto, String url, String imgSelect) {
        // The catch covers only errors thrown while setting up the request. A failed download
        // calls no method here, so it writes nothing and shows no message.
        try {
            Glide.with(BasicActivity.this)
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            float bitAncho2 = 0;
                            float bitAlto2 = 0;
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
                            guardarimagen(objeto);
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {}

                    });
        } catch (Exception ex) {
            mensaje("Oops!");
        }
    }
}
