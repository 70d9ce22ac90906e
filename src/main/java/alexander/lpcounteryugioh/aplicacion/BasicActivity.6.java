package alexander.lpcounteryugioh.aplicacion;

import android.content.Intent;
import android.graphics.Color;
import android.media.SoundPool;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BasicActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener
{

    public static AutoCompleteTextView autoCompleteDuelist1;
    public static AutoCompleteTextView autoCompleteDuelist2;

    public static Switch switchname;
    public static Switch damage;

    public static LinearLayout contName1;
    public static LinearLayout contName2;

    public static Button tecladonum;
    public static TextView textLp1;
    public static TextView textLp2;
    public static TextView textcolor1;
    public static TextView textcolor2;
    public static TextView textsf;

    /**
     * Colour indexes into the 13-entry ring of cambiocolor, kept in 0..12 by aplicarcolor.
     */
    public static int opcolor1=1;
    public static int opcolor2=2;

    /**
     * Surrender touch counters: 0 means no pending warning and 2 means one warning has been shown.
     */
    public static int gu1;
    public static int gu2;
    public static int lpnum_1=8000;
    public static int lpnum_2=8000;
    public static int num_1;
    /**
     * Starting life points used by the reset button.
     */
    public static int reseteo=8000;
    public static int velocidad=1;
    public static String namememorystilos="estilobasicind.txt";

    private SoundPool lifeon;
    private SoundPool lpend;
    private SoundPool lpsound;
    private SoundPool vidacero;

    /**
     * Steps a duelist's colour through a ring of 13 hex codes. Out-of-range indexes wrap in both
     * directions: -1 becomes 12 and 13 becomes 0, so the ± buttons cycle. The default case is only
     * a fallback, since the wrap keeps colorint in 0..12.
     */
    public void cambiocolor(int colorint,int duelist)
    {
        String colorvs;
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

    /**
     * Inverse of the table in cambiocolor. Each string must match that table character for
     * character, case included; an unknown string maps to 0, so a mismatch silently resets the
     * colour index to white.
     */
    public int colorid(String color)
    {
        int colorid;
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

    /**
     * Applies the hex colour to the duelist's LP text, name field and colour label, then stores
     * the index read back from the hex. Any duelist value other than 1 or 2 changes nothing.
     * colorvs must be six hex digits with no leading "#" because one is added here.
     */
    public void aplicarcolor(String colorvs, int duelist)
    {
        switch (duelist)
        {
            case 1:
                estilocolorcifra1=colorvs;
                textLp1.setTextColor(Color.parseColor("#"+estilocolorcifra1));
                autoCompleteDuelist1.setTextColor(Color.parseColor("#"+estilocolorcifra1));
                textcolor1.setTextColor(Color.parseColor("#"+estilocolorcifra1));

                // Reading the index back from the hex, rather than trusting the caller, keeps
                // opcolor1 in 0..12 after the wrap done in cambiocolor.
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
     * handle. When esturbo is true the style's end sound plays as a preview.
     */
    public void cambiosonido(int estilosonido1,boolean esturbo)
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
            // Reached only from the >8 wrap to 0; it resets the stored style to 1 so the play
            // switches below never see 0.
            default:
                estilosonido=1;
                namesound="Sound Clasic";
                break;
        }

        textsf.setText(namesound);
        if(esturbo)
           estilolpend();
    }

    /**
     * The four estilo* play methods choose the clip loaded for the current sound style. They play
     * nothing unless estilosonido is 1..8, so cambiosonido should run before they do.
     */
    public void estilolpend()
    {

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

    /**
     * Starts the current style's LP clip and stops the stream that play returns.
     */
    public void estilostoplpsound()
    {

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
        switch (view.getId())
        {
            case R.id.morefont:
                estilocifra++;
                cambiofuente(estilocifra);
                break;
            case R.id.backfont:
                estilocifra--;
                cambiofuente(estilocifra);
                break;
            case R.id.morefondo1:
                estilomainfondo++;
                cambiofondo(estilomainfondo);
                break;
            case R.id.backfondo1:
                estilomainfondo--;
                cambiofondo(estilomainfondo);
                break;
            case R.id.moresf:
                estilosonido++;
                cambiosonido(estilosonido,true);
                break;
            case R.id.backsf:
                estilosonido--;
                cambiosonido(estilosonido,true);
                break;
            case R.id.morecolor1:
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

                // Default style record written as JSON under the "estilos" key. The keys here must
                // match what is read back from namememorystilos. Character ids -1 and -2 and sound
                // style 6 are the reset values.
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

                // Saved before MainActivity starts so the new screen loads the defaults instead of
                // the current settings.
                guardardbestilos(namememorystilos,memoriaestilo);

                startActivity(new Intent(this, MainActivity.class));
                break;
            // onname mirrors the switch as 1 or 0 so it can be saved as a number. INVISIBLE keeps
            // the name rows' space in the layout.
            case R.id.switchname:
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
            // ondamage is stored as 1 or 0 from the switch state, in the same form as onname.
            case R.id.damage:
                if(damage.isChecked())
                    ondamage=1;
                else
                    ondamage=0;
                break;
            case R.id.aplicaBack:
                backMain();
                break;
            // Cancelling plays the end sound and only hides the back panel. No values are changed.
            case R.id.cancelBack:
                estilolpend();
                rLayoutBack.setVisibility(View.INVISIBLE);
                break;
            case R.id.reset:
                // Both duelists go back to reseteo (8000 unless changed) and the keypad entry is
                // cleared before the end sound and back screen are shown.
                lpnum_1=lpnum_2=reseteo;
                num_1 = 0;
                tecladonum.setText(String.valueOf(num_1));
                textLp1.setText(String.valueOf(lpnum_1));
                textLp2.setText(String.valueOf(lpnum_2));
                estilolpend();
                rLayoutoptions.setVisibility(View.INVISIBLE);
                showBack();
                // Settings are saved whenever a panel closes or a duel is reset, so changes made
                // in a panel persist only through these paths.
                sabeMemories();
                break;
            case R.id.closeoptions:
                rLayoutoptions.setVisibility(View.INVISIBLE);
                sabeMemories();
                break;
            case R.id.closefondos:
                rLayoutfondos.setVisibility(View.INVISIBLE);
                sabeMemories();
                break;
            // Both background indexes move together, but only estilofondo1 is passed to fondosvs.
            case R.id.morefondo2:
                estilofondo1++;
                estilofondo2++;
                fondosvs(estilofondo1);
                break;
            case R.id.buscarfondo1:
                    // Marks the first slot as the target of the image search for backgrounds.
                    selectPerson=1;
                    busquedaImage("fondos");
                break;
            // Mirrors morefondo2: both indexes drop by one and only estilofondo1 is shown.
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
                busquedaImage("personajes");
                break;
            case R.id.personaje1:
                rLayoutpersonajes.setVisibility(View.VISIBLE);
                llenarlistapersonajes(1);
                break;
            case R.id.personaje2:
                rLayoutpersonajes.setVisibility(View.VISIBLE);
                llenarlistapersonajes(2);
                break;
            case R.id.rLfondo1:
                rLayoutfondos.setVisibility(View.VISIBLE);
                llenarlistacapas();
                break;
            case R.id.closebanner:
                publi();
                break;
        }
    }

    // The first touch only warns; a second touch surrenders.
    public void givenup1()
    {
        gu1+=2;
        if(gu1 >2)
        {
            // The same velocidad speed setting used elsewhere is passed to operacionlp, together
            // with -1 for this duelist's life points.
            operacionlp(1,lpnum_1,-1,velocidad);
            tecladonum.setText(String.valueOf(num_1));
            gu1 =0;
        }else
            mensaje("Touch for SURRENDER\nToca para RENDIRSE");

    }
    /**
     * Same two-touch surrender as givenup1, for duelist 2.
     */
    public void givenup2()
    {
        gu2+=2;
        if(gu2 >2)
        {
            operacionlp(2,lpnum_2,-1,velocidad);
            tecladonum.setText(String.valueOf(num_1));
            gu2 =0;
        }else
            mensaje("Touch for SURRENDER\nToca para RENDIRSE");

    }

    public static RelativeLayout rLayoutpersonajes;
    public static RelativeLayout rLayoutfondos;
    public static RelativeLayout rLayoutBack;
    public static RelativeLayout rLayoutoptions;

    public static int estilocifra=1;
    /**
     * Hex colours without "#", six digits, matched exactly by colorid.
     */
    public static String estilocolorcifra1="ffffff";
    public static String estilocolorcifra2="ffffff";
    public static int estilomainfondo =1;
    public static int estilofondo1=-1;
    public static int estilofondo2=-1;
    public static int estilocapa = 1;
    /**
     * Current sound style, kept in 1..8 by cambiosonido. It selects which loaded clip each estilo*
     * method plays.
     */
    public static int estilosonido = 1;
    public static String memoriaestilo;

    public static int onname;
    public static int ondamage;

    int selectPerson=0;


    /**
     * Sound ids, four per style (life on, end, LP counting, zero life). The estilo* methods pick
     * from these by estilosonido.
     */
    int lifeonygo;
    int lpendygo;
    int lpsoundygo;
    int vidaceroygo;

    int lifeon5ds;
    int lpend5ds;
    int lpsound5ds;
    int vidacero5ds;

    int lifeonzexal;
    int lpendzexal;
    int lpsoundzexal;
    int vidacerozexal;

    int lifeongx;
    int lpendgx;
    int lpsoundgx;
    int vidacerogx;

    int lifeonarcv;
    int lpendarcv;
    int lpsoundarcv;
    int vidaceroarcv;

    int lifeonvrains;
    int lpendvrains;
    int lpsoundvrains;
    int vidacerovrains;

    int lifeondsd;
    int lpenddsd;
    int lpsounddsd;
    int vidacerodsd;

    int lifeonsevens;
    int lpendsevens;
    int lpsoundsevens;
    int vidacerosevens;


}
