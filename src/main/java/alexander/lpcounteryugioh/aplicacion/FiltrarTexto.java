/*
 * Replaces the star-dash run with a bar first, then stars and backslashes with newlines.
 */
package alexander.lpcounteryugioh.aplicacion;

public class FiltrarTexto {

    public static String txt(String texto){
        String res = texto;
        res=res.replace("*-*-*-*-*-*-*-*-*","|");
        res=res.replace("*","\n");
        res=res.replace("\\","\n");
        return res;
    }
}
