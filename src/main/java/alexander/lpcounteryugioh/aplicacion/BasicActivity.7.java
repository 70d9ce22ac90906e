package alexander.lpcounteryugioh.aplicacion;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity for the life-point screen: one touch listener decodes tap coordinates into grid
 * cells of the keypad, counter panel, calculator and banner, and every state field is static so it
 * is shared by all instances and survives activity recreation.
 */
public class BasicActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    public static String cadena;
    /**
     * Both players start at 8000 life points; the calculator panel clamps a value it stores here
     * to at most 999999.
     */
    public static int lpnum_1 = 8000;
    public static int lpnum_2 = 8000;
    /**
     * Snapshots of lpnum_1 and lpnum_2 taken when the calculator panel opens, so its restore
     * buttons can put the old values back.
     */
    public static int lpauxi1;
    public static int lpauxi2;
    /**
     * Number being typed on either keypad; clamped to 999999 after every keypad or calculator tap,
     * so one more digit (999999 * 10 + 9) still fits in an int.
     */
    public static int num_1;
    /**
     * Running total of the calculator; the op flags below say which operation combines it with
     * num_1 on the next operator tap.
     */
    public static int punt;
    /**
     * Result of the last "=" in the calculator, reused as the left operand when the next operator
     * follows a result.
     */
    public static int numauxi;
    public static boolean opmas;
    public static boolean opmenos;
    public static boolean opmulti;
    public static boolean opdivi;
    public static boolean opresult;
    public static boolean regresivo;
    public static boolean recalcu;

    /**
     * Coordinates of the last ACTION_DOWN; ACTION_UP resolves the cell from these, not from the
     * release point.
     */
    public float firstTouchX;
    public float firstTouchY;
    /**
     * View height and width in pixels used to split views into cells; when the screen width stops
     * matching firstTouchAncho, leerdimensiones() is called to refresh them.
     */
    public float firstTouchAlto;
    public float firstTouchAncho;
    /**
     * Keypad height of the calculator view, five sixths of firstTouchAlto, written on each
     * calculator tap.
     */
    public float firstTouchAuxi;
    /**
     * Counts presses where the width still matched; reaching 4 stops the display check on later
     * presses.
     */
    public float firstTouchVeri;

    public static TextView textLp1;
    public static TextView textLp2;
    public static TextView calcuview;
    public static ImageButton lLcontadores;
    public static Button calcuuser;
    public static Button tecladonum;
    public static AutoCompleteTextView autoCompleteDuelist1;
    public static AutoCompleteTextView autoCompleteDuelist2;
    public static ImageButton bannermenu;
    public static ImageButton calcu;

    public static RelativeLayout rLayoutcontadores;
    public static RelativeLayout rLayoutCalculadora;
    public static RelativeLayout rLayoutBack;
    public static RelativeLayout rLayoutoptions;

    /**
     * Step value passed to operacionlp from the keypad's first two cells of the top row.
     */
    public static int velocidad = 1;

    /**
     * Counter values are held in 0..99 and shown with two digits; a counter at 0 has its view made
     * fully transparent.
     */
    public static int cont_01, cont_03, cont_05, cont_07;
    public static int cont_11, cont_12, cont_13, cont_14, cont_15, cont_16, cont_17;
    public static int cont_21, cont_22, cont_23, cont_24, cont_25, cont_26, cont_27;
    public static TextView contador_01, contador_03, contador_05, contador_07;
    public static TextView contador_11, contador_12, contador_13, contador_14, contador_15, contador_16, contador_17;
    public static TextView contador_21, contador_22, contador_23, contador_24, contador_25, contador_26, contador_27;

    /**
     * Values given up per player by givenup1/givenup2; every other tap clears them, so a give-up
     * sequence resets when anything else is touched.
     */
    public static int moneda =1;
    public static int gu1, gu2;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs on every event, not just on release: touching one player's text view calls that
        // player's give-up handler and clears the other's.
        switch (v.getId()) {
            case R.id.textLp1:
                givenup1();
                gu2 = 0;
                break;
            case R.id.textLp2:
                givenup2();
                gu1 = 0;
                break;
        }
        int action = (event.getAction());

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                firstTouchX = event.getX();
                firstTouchY = event.getY();
                // The screen-size check runs on at most four presses: a width change triggers one
                // remeasure and ends the checks at once, otherwise the count climbs to 4 and
                // checking stops.
                if (firstTouchVeri < 4) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    if (metrics.widthPixels != firstTouchAncho) {
                        leerdimensiones();
                        firstTouchVeri = 4;
                    } else {
                        firstTouchVeri += 1;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // Horizontal travel between press and release; a travel over 10 pixels counts as a
                // swipe and is ignored as a tap.
                float auxilineal = Math.abs(firstTouchX - event.getX());

                // No cell reacts while regresivo is true.
                if (auxilineal <= 10 && auxilineal >= 0 && regresivo == false) {
                    switch (v.getId()) {
                        case R.id.textLp1:
                            break;
                        case R.id.textLp2:
                            break;
                        case R.id.tecladonum:
                            // Keypad top row: a band from rangoDen with a fixed 80 and a 2-row
                            // split, and the width cut into 10 columns.
                            if (firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80)) {
                                if (firstTouchX > rangoxy(4, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 10, firstTouchAncho)) {
                                    rLayoutcontadores.setVisibility(View.VISIBLE);
                                }
                                // Column 7 opens the calculator: it snapshots both life totals for
                                // the restore buttons and clears the input, running total, result
                                // and every operator flag so no previous calculation leaks in.
                                if (firstTouchX > rangoxy(7, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 10, firstTouchAncho)) {
                                    rLayoutCalculadora.setVisibility(View.VISIBLE);
                                    lpauxi1 = lpnum_1;
                                    lpauxi2 = lpnum_2;
                                    tecladonum.setText(" ");
                                    cadena = "";
                                    punt = 0;
                                    num_1 = 0;
                                    numauxi = 0;
                                    calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t" + autoCompleteDuelist2.getText().toString() + ": " + String.valueOf(lpnum_2));
                                    calcuview.setText(cadena);
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    opresult = false;
                                }
                            }
                            // These top-row actions need a typed number; with num_1 at 0 the add,
                            // subtract, clear and drop-digit cells do nothing.
                            if ((num_1 != 0) && (firstTouchY > rangoDen(1, 1, 2, 80) && firstTouchY < rangoDen(1, 2, 2, 80))) {
                                if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                    // Columns 1 and 2 call operacionlp for player 1 with sign +1
                                    // and -1 at speed velocidad; columns 9 and 10 call it for
                                    // player 2 with -1 and +1 at speed 5.
                                    operacionlp(1, num_1, 1, velocidad);
                                }
                                if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                    operacionlp(1, num_1, -1, velocidad);
                                }
                                if (firstTouchX > rangoxy(3, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 10, firstTouchAncho)) {
                                    // A pending recalcu means num_1 holds a result, not typed
                                    // input, so the first digit key replaces it instead of
                                    // appending; every digit key below follows this rule.
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 *= 0;
                                }
                                if (firstTouchX > rangoxy(8, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    // Drops the last digit: 1234 becomes 123.
                                    num_1 /= 10;
                                }
                                if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                    operacionlp(2, num_1, -1, 5);
                                }
                                if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                    operacionlp(2, num_1, 1, 5);
                                }
                            }
                            // Second keypad row: columns 1..9 append digits 1..9 and column 10
                            // appends a 0, e.g. 12 then 5 gives 125.
                            if (firstTouchY > rangoDen(2, 1, 2, 80) && firstTouchY < rangoDen(2, 2, 2, 80)) {
                                if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 1;
                                }
                                if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 2;
                                }
                                if (firstTouchX > rangoxy(3, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 3;
                                }
                                if (firstTouchX > rangoxy(4, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 4;
                                }
                                if (firstTouchX > rangoxy(5, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 5;
                                }
                                if (firstTouchX > rangoxy(6, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 6;
                                }
                                if (firstTouchX > rangoxy(7, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 7;
                                }
                                if (firstTouchX > rangoxy(8, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(8, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 8;
                                }
                                if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 9;
                                }
                                if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 *= 10;
                                }
                            }
                            gu1 = 0;
                            gu2 = 0;
                            // Clamp applied after every keypad tap, and before display.
                            if (num_1 > 999999) {
                                num_1 = 999999;
                            }
                            tecladonum.setText(String.valueOf(num_1));
                            break;
                        case R.id.lLcontadores:
                            // Counter panel: the height is split into 6 rows and the width into 7
                            // columns. Odd rows increment the counters, the row below each
                            // decrements the same counters, and column 4 of the first two rows
                            // hides the panel and calls guarContadores().
                            if (firstTouchY > rangoxy(1, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(1, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    // Increment is capped at 99 so the two-digit display never
                                    // grows; a value under 10 gets a leading zero, 7 shows as
                                    // "07".
                                    cont_01++;
                                    if (cont_01 > 99) {
                                        cont_01 = 99;
                                    }
                                    if (cont_01 >= 10) {
                                        contador_01.setText(String.valueOf(cont_01));
                                    } else {
                                        contador_01.setText("0" + String.valueOf(cont_01));
                                    }
                                    if (cont_01 > 0) {
                                        contador_01.setAlpha(1);
                                    }
                                }
                                // Columns 2 and 6 of the first two rows have no counter.
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {

                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_03++;
                                    if (cont_03 > 99) {
                                        cont_03 = 99;
                                    }
                                    if (cont_03 >= 10) {
                                        contador_03.setText(String.valueOf(cont_03));
                                    } else {
                                        contador_03.setText("0" + String.valueOf(cont_03));
                                    }
                                    if (cont_03 > 0) {
                                        contador_03.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    rLayoutcontadores.setVisibility(View.INVISIBLE);
                                    guarContadores();
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_05++;
                                    if (cont_05> 99) {
                                        cont_05 = 99;
                                    }
                                    if (cont_05>= 10) {
                                        contador_05.setText(String.valueOf(cont_05));
                                    } else {
                                        contador_05.setText("0" + String.valueOf(cont_05));
                                    }
                                    if (cont_05 > 0) {
                                        contador_05.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {

                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_07++;
                                    if (cont_07 > 99) {
                                        cont_07 = 99;
                                    }
                                    if (cont_07 >= 10) {
                                        contador_07.setText(String.valueOf(cont_07));
                                    } else {
                                        contador_07.setText("0" + String.valueOf(cont_07));
                                    }
                                    if (cont_07 > 0) {
                                        contador_07.setAlpha(1);
                                    }
                                }
                            }
                            if (firstTouchY > rangoxy(2, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(2, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    // Decrement is floored at 0; reaching 0 hides the counter by
                                    // setting its alpha to 0, and the matching increment shows it
                                    // again.
                                    cont_01--;
                                    if (cont_01 < 0) {
                                        cont_01 = 0;
                                    }
                                    if (cont_01 >= 10) {
                                        contador_01.setText(String.valueOf(cont_01));
                                    } else {
                                        contador_01.setText("0" + String.valueOf(cont_01));
                                    }
                                    if (cont_01 == 0) {
                                        contador_01.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {

                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_03--;
                                    if (cont_03 < 0) {
                                        cont_03 = 0;
                                    }
                                    if (cont_03 >= 10) {
                                        contador_03.setText(String.valueOf(cont_03));
                                    } else {
                                        contador_03.setText("0" + String.valueOf(cont_03));
                                    }
                                    if (cont_03 == 0) {
                                        contador_03.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    rLayoutcontadores.setVisibility(View.INVISIBLE);
                                    guarContadores();
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_05--;
                                    if (cont_05 < 0) {
                                        cont_05 = 0;
                                    }
                                    if (cont_05 >= 10) {
                                        contador_05.setText(String.valueOf(cont_05));
                                    } else {
                                        contador_05.setText("0" + String.valueOf(cont_05));
                                    }
                                    if (cont_05 == 0) {
                                        contador_05.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {

                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_07--;
                                    if (cont_07 < 0) {
                                        cont_07 = 0;
                                    }
                                    if (cont_07 >= 10) {
                                        contador_07.setText(String.valueOf(cont_07));
                                    } else {
                                        contador_07.setText("0" + String.valueOf(cont_07));
                                    }
                                    if (cont_07 == 0) {
                                        contador_07.setAlpha(0);
                                    }
                                }
                            }
                            // Rows 3 and 4 drive counters 11..17; rows 5 and 6 drive counters
                            // 21..27, in columns 1..7.
                            if (firstTouchY > rangoxy(3, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(3, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    cont_11++;
                                    if (cont_11 > 99) {
                                        cont_11 = 99;
                                    }
                                    if (cont_11 >= 10) {
                                        contador_11.setText(String.valueOf(cont_11));
                                    } else {
                                        contador_11.setText("0" + String.valueOf(cont_11));
                                    }
                                    if (cont_11 > 0) {
                                        contador_11.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                    cont_12++;
                                    if (cont_12 > 99) {
                                        cont_12 = 99;
                                    }
                                    if (cont_12 >= 10) {
                                        contador_12.setText(String.valueOf(cont_12));
                                    } else {
                                        contador_12.setText("0" + String.valueOf(cont_12));
                                    }
                                    if (cont_12 > 0) {
                                        contador_12.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_13++;
                                    if (cont_13 > 99) {
                                        cont_13 = 99;
                                    }
                                    if (cont_13 >= 10) {
                                        contador_13.setText(String.valueOf(cont_13));
                                    } else {
                                        contador_13.setText("0" + String.valueOf(cont_13));
                                    }
                                    if (cont_13 > 0) {
                                        contador_13.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    cont_14++;
                                    if (cont_14 > 99) {
                                        cont_14 = 99;
                                    }
                                    if (cont_14 >= 10) {
                                        contador_14.setText(String.valueOf(cont_14));
                                    } else {
                                        contador_14.setText("0" + String.valueOf(cont_14));
                                    }
                                    if (cont_14 > 0) {
                                        contador_14.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_15++;
                                    if (cont_15 > 99) {
                                        cont_15 = 99;
                                    }
                                    if (cont_15 >= 10) {
                                        contador_15.setText(String.valueOf(cont_15));
                                    } else {
                                        contador_15.setText("0" + String.valueOf(cont_15));
                                    }
                                    if (cont_15 > 0) {
                                        contador_15.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                    cont_16++;
                                    if (cont_16 > 99) {
                                        cont_16 = 99;
                                    }
                                    if (cont_16 >= 10) {
                                        contador_16.setText(String.valueOf(cont_16));
                                    } else {
                                        contador_16.setText("0" + String.valueOf(cont_16));
                                    }
                                    if (cont_16 > 0) {
                                        contador_16.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_17++;
                                    if (cont_17 > 99) {
                                        cont_17 = 99;
                                    }
                                    if (cont_17 >= 10) {
                                        contador_17.setText(String.valueOf(cont_17));
                                    } else {
                                        contador_17.setText("0" + String.valueOf(cont_17));
                                    }
                                    if (cont_17 > 0) {
                                        contador_17.setAlpha(1);
                                    }
                                }
                            }
                            if (firstTouchY > rangoxy(4, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(4, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    cont_11--;
                                    if (cont_11 < 0) {
                                        cont_11 = 0;
                                    }
                                    if (cont_11 >= 10) {
                                        contador_11.setText(String.valueOf(cont_11));
                                    } else {
                                        contador_11.setText("0" + String.valueOf(cont_11));
                                    }
                                    if (cont_11 == 0) {
                                        contador_11.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                    cont_12--;
                                    if (cont_12 < 0) {
                                        cont_12 = 0;
                                    }
                                    if (cont_12 >= 10) {
                                        contador_12.setText(String.valueOf(cont_12));
                                    } else {
                                        contador_12.setText("0" + String.valueOf(cont_12));
                                    }
                                    if (cont_12 == 0) {
                                        contador_12.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_13--;
                                    if (cont_13< 0) {
                                        cont_13 = 0;
                                    }
                                    if (cont_13 >= 10) {
                                        contador_13.setText(String.valueOf(cont_13));
                                    } else {
                                        contador_13.setText("0" + String.valueOf(cont_13));
                                    }
                                    if (cont_13 == 0) {
                                        contador_13.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    cont_14--;
                                    if (cont_14 < 0) {
                                        cont_14 = 0;
                                    }
                                    if (cont_14 >= 10) {
                                        contador_14.setText(String.valueOf(cont_14));
                                    } else {
                                        contador_14.setText("0" + String.valueOf(cont_14));
                                    }
                                    if (cont_14 == 0) {
                                        contador_14.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_15--;
                                    if (cont_15 < 0) {
                                        cont_15 = 0;
                                    }
                                    if (cont_15 >= 10) {
                                        contador_15.setText(String.valueOf(cont_15));
                                    } else {
                                        contador_15.setText("0" + String.valueOf(cont_15));
                                    }
                                    if (cont_15 == 0) {
                                        contador_15.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                    cont_16--;
                                    if (cont_16 < 0) {
                                        cont_16 = 0;
                                    }
                                    if (cont_16 >= 10) {
                                        contador_16.setText(String.valueOf(cont_16));
                                    } else {
                                        contador_16.setText("0" + String.valueOf(cont_16));
                                    }
                                    if (cont_16 == 0) {
                                        contador_16.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_17--;
                                    if (cont_17 < 0) {
                                        cont_17 = 0;
                                    }
                                    if (cont_17 >= 10) {
                                        contador_17.setText(String.valueOf(cont_17));
                                    } else {
                                        contador_17.setText("0" + String.valueOf(cont_17));
                                    }
                                    if (cont_17 == 0) {
                                        contador_17.setAlpha(0);
                                    }
                                }
                            }
                            if (firstTouchY > rangoxy(5, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(5, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    cont_21++;
                                    if (cont_21 > 99) {
                                        cont_21 = 99;
                                    }
                                    if (cont_21 >= 10) {
                                        contador_21.setText(String.valueOf(cont_21));
                                    } else {
                                        contador_21.setText("0" + String.valueOf(cont_21));
                                    }
                                    if (cont_21 > 0) {
                                        contador_21.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                    cont_22++;
                                    if (cont_22> 99) {
                                        cont_22 = 99;
                                    }
                                    if (cont_22>= 10) {
                                        contador_22.setText(String.valueOf(cont_22));
                                    } else {
                                        contador_22.setText("0" + String.valueOf(cont_22));
                                    }
                                    if (cont_22 > 0) {
                                        contador_22.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_23++;
                                    if (cont_23 > 99) {
                                        cont_23 = 99;
                                    }
                                    if (cont_23 >= 10) {
                                        contador_23.setText(String.valueOf(cont_23));
                                    } else {
                                        contador_23.setText("0" + String.valueOf(cont_23));
                                    }
                                    if (cont_23 > 0) {
                                        contador_23.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    cont_24++;
                                    if (cont_24 > 99) {
                                        cont_24 = 99;
                                    }
                                    if (cont_24 >= 10) {
                                        contador_24.setText(String.valueOf(cont_24));
                                    } else {
                                        contador_24.setText("0" + String.valueOf(cont_24));
                                    }
                                    if (cont_24 > 0) {
                                        contador_24.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_25++;
                                    if (cont_25> 99) {
                                        cont_25 = 99;
                                    }
                                    if (cont_25>= 10) {
                                        contador_25.setText(String.valueOf(cont_25));
                                    } else {
                                        contador_25.setText("0" + String.valueOf(cont_25));
                                    }
                                    if (cont_25 > 0) {
                                        contador_25.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                    cont_26++;
                                    if (cont_26 > 99) {
                                        cont_26 = 99;
                                    }
                                    if (cont_26 >= 10) {
                                        contador_26.setText(String.valueOf(cont_26));
                                    } else {
                                        contador_26.setText("0" + String.valueOf(cont_26));
                                    }
                                    if (cont_26 > 0) {
                                        contador_26.setAlpha(1);
                                    }
                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_27++;
                                    if (cont_27 > 99) {
                                        cont_27 = 99;
                                    }
                                    if (cont_27 >= 10) {
                                        contador_27.setText(String.valueOf(cont_27));
                                    } else {
                                        contador_27.setText("0" + String.valueOf(cont_27));
                                    }
                                    if (cont_27 > 0) {
                                        contador_27.setAlpha(1);
                                    }
                                }
                            }
                            if (firstTouchY > rangoxy(6, 1, 6, firstTouchAlto) && firstTouchY < rangoxy(6, 2, 6, firstTouchAlto)) {
                                if (firstTouchX > rangoxy(1, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 7, firstTouchAncho)) {
                                    cont_21--;
                                    if (cont_21 < 0) {
                                        cont_21 = 0;
                                    }
                                    if (cont_21 >= 10) {
                                        contador_21.setText(String.valueOf(cont_21));
                                    } else {
                                        contador_21.setText("0" + String.valueOf(cont_21));
                                    }
                                    if (cont_21 == 0) {
                                        contador_21.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(2, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 7, firstTouchAncho)) {
                                    cont_22--;
                                    if (cont_22 < 0) {
                                        cont_22 = 0;
                                    }
                                    if (cont_22 >= 10) {
                                        contador_22.setText(String.valueOf(cont_22));
                                    } else {
                                        contador_22.setText("0" + String.valueOf(cont_22));
                                    }
                                    if (cont_22 == 0) {
                                        contador_22.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(3, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(3, 2, 7, firstTouchAncho)) {
                                    cont_23--;
                                    if (cont_23 < 0) {
                                        cont_23 = 0;
                                    }
                                    if (cont_23 >= 10) {
                                        contador_23.setText(String.valueOf(cont_23));
                                    } else {
                                        contador_23.setText("0" + String.valueOf(cont_23));
                                    }
                                    if (cont_23 == 0) {
                                        contador_23.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(4, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(4, 2, 7, firstTouchAncho)) {
                                    cont_24--;
                                    if (cont_24 < 0) {
                                        cont_24 = 0;
                                    }
                                    if (cont_24 >= 10) {
                                        contador_24.setText(String.valueOf(cont_24));
                                    } else {
                                        contador_24.setText("0" + String.valueOf(cont_24));
                                    }
                                    if (cont_24 == 0) {
                                        contador_24.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(5, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(5, 2, 7, firstTouchAncho)) {
                                    cont_25--;
                                    if (cont_25 < 0) {
                                        cont_25 = 0;
                                    }
                                    if (cont_25 >= 10) {
                                        contador_25.setText(String.valueOf(cont_25));
                                    } else {
                                        contador_25.setText("0" + String.valueOf(cont_25));
                                    }
                                    if (cont_25 == 0) {
                                        contador_25.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(6, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(6, 2, 7, firstTouchAncho)) {
                                    cont_26--;
                                    if (cont_26 < 0) {
                                        cont_26 = 0;
                                    }
                                    if (cont_26 >= 10) {
                                        contador_26.setText(String.valueOf(cont_26));
                                    } else {
                                        contador_26.setText("0" + String.valueOf(cont_26));
                                    }
                                    if (cont_26 == 0) {
                                        contador_26.setAlpha(0);
                                    }
                                }
                                if (firstTouchX > rangoxy(7, 1, 7, firstTouchAncho) && firstTouchX < rangoxy(7, 2, 7, firstTouchAncho)) {
                                    cont_27--;
                                    if (cont_27 < 0) {
                                        cont_27 = 0;
                                    }
                                    if (cont_27 >= 10) {
                                        contador_27.setText(String.valueOf(cont_27));
                                    } else {
                                        contador_27.setText("0" + String.valueOf(cont_27));
                                    }
                                    if (cont_27 == 0) {
                                        contador_27.setAlpha(0);
                                    }
                                }
                            }
                            break;
                        case R.id.calcu:

                            float temp;

                            // the keypad takes up 5/6 of the view height
                            temp = firstTouchAuxi = ((firstTouchAlto * 5) / 6);

                            // Calculator grid: five rows over the keypad height and five columns
                            // from rangoDen with a fixed 300. Row 1 sets, restores or swaps the
                            // life totals.
                            if (firstTouchY > rangoxy(1, 1, 5, temp) && firstTouchY < rangoxy(1, 2, 5, temp)) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    // Column 1 stores the typed number as player 1's life total,
                                    // clamped to 999999; column 4 does the same for player 2.
                                    if (num_1 >= 0) {
                                        lpnum_1 = num_1;
                                        if (lpnum_1 >= 999999) {
                                            lpnum_1 = 999999;
                                        }
                                        textLp1.setText(String.valueOf(lpnum_1));
                                    }
                                }
                                // Columns 2 and 5 put back the life total snapshot taken when the
                                // calculator opened.
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    lpnum_1 = lpauxi1;
                                    textLp1.setText(String.valueOf(lpnum_1));
                                }
                                // Column 3 swaps the two players' life totals.
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    int temp2 = lpnum_1;
                                    lpnum_1 = lpnum_2;
                                    lpnum_2 = temp2;
                                    textLp1.setText(String.valueOf(lpnum_1));
                                    textLp2.setText(String.valueOf(lpnum_2));
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (num_1 >= 0) {
                                        lpnum_2 = num_1;
                                        if (lpnum_2 >= 999999) {
                                            lpnum_2 = 999999;
                                        }
                                        textLp2.setText(String.valueOf(lpnum_2));
                                    }
                                }
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    lpnum_2 = lpauxi2;
                                    textLp2.setText(String.valueOf(lpnum_2));
                                }
                            }
                            // Operator row: works only when num_1 is not 0. Each operator first
                            // applies the pending operation to punt and num_1, then records its
                            // own symbol in cadena, sets only its own flag and clears num_1. So 5,
                            // +, 3, x evaluates left to right to 8 before the multiply.
                            if (firstTouchY > rangoxy(2, 1, 5, temp) && firstTouchY < rangoxy(2, 2, 5, temp) && num_1 != 0) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    if (opmas) {
                                        punt = punt + num_1;
                                    }
                                    if (opmenos) {
                                        punt = punt - num_1;
                                    }
                                    if (opmulti) {
                                        punt = punt * num_1;
                                    }
                                    if (opdivi) {
                                        // Division runs only for a positive divisor; any other
                                        // divisor leaves punt unchanged. Java int division
                                        // truncates, so 7 / 2 gives 3.
                                        if (num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                    }
                                    // With no pending operation this is the first operand; right
                                    // after "=" the stored result numauxi is used instead of the
                                    // typed number, so a chain can continue from the result.
                                    if (!opmas && !opmenos && !opmulti && !opdivi) {
                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));
                                        if (opresult) {
                                            punt = numauxi;
                                            calcuview.setText(String.valueOf(punt));
                                            opresult = false;
                                        }
                                    }
                                    cadena = calcuview.getText().toString() + "+";
                                    opmas = true;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    num_1 = 0;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if (opmas) {
                                        punt = punt + num_1;
                                    }
                                    if (opmenos) {
                                        punt = punt - num_1;
                                    }
                                    if (opmulti) {
                                        punt = punt * num_1;
                                    }
                                    if (opdivi) {
                                        if (num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                    }
                                    if (!opmas && !opmenos && !opmulti && !opdivi) {
                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));
                                        if (opresult) {
                                            punt = numauxi;
                                            calcuview.setText(String.valueOf(punt));
                                            opresult = false;
                                        }

                                    }
                                    cadena = calcuview.getText().toString() + "-";
                                    opmas = false;
                                    opmenos = true;
                                    opmulti = false;
                                    opdivi = false;
                                    num_1 = 0;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if (opmas) {
                                        punt = punt + num_1;
                                    }
                                    if (opmenos) {
                                        punt = punt - num_1;
                                    }
                                    if (opmulti) {
                                        punt = punt * num_1;
                                    }
                                    if (opdivi) {
                                        if (num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                    }
                                    if (!opmas && !opmenos && !opmulti && !opdivi) {
                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));
                                        if (opresult) {
                                            punt = numauxi;
                                            calcuview.setText(String.valueOf(punt));
                                            opresult = false;
                                        }
                                    }
                                    // Multiply and divide wrap the expression so far in
                                    // parentheses, since the earlier part is already evaluated
                                    // before they apply.
                                    cadena = "(" + calcuview.getText().toString() + ")x";
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = true;
                                    opdivi = false;
                                    num_1 = 0;
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (opmas) {
                                        punt = punt + num_1;
                                    }
                                    if (opmenos) {
                                        punt = punt - num_1;
                                    }
                                    if (opmulti) {
                                        punt = punt * num_1;
                                    }
                                    if (opdivi) {
                                        if (num_1 > 0) {
                                            punt = punt / num_1;
                                        }
                                    }
                                    if (!opmas && !opmenos && !opmulti && !opdivi) {
                                        punt = num_1;
                                        calcuview.setText(String.valueOf(punt));
                                        if (opresult) {
                                            punt = numauxi;
                                            calcuview.setText(String.valueOf(punt));
                                            opresult = false;
                                        }
                                    }
                                    cadena = "(" + calcuview.getText().toString() + ")÷";
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = true;
                                    num_1 = 0;
                                }
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    if (opmas) {
                                        punt = punt + num_1;
                                    }
                                    if (opmenos) {
                                        punt = punt - num_1;
                                    }
                                    if (opmulti) {
                                        punt = punt * num_1;
                                    }
                                    if (opdivi) {
                                        // "=" applies the pending operation, dividing for any
                                        // non-zero divisor, and stores the result in numauxi and
                                        // num_1. A second "=" in a row leaves the result and
                                        // cadena as they are.
                                        if (num_1 != 0) {
                                            punt = punt / num_1;
                                        }
                                    }
                                    if (!opmas && !opmenos && !opmulti && !opdivi) {
                                        punt = num_1;
                                    }
                                    if (!opresult) {
                                        num_1 = numauxi = punt;
                                        cadena = calcuview.getText().toString() + "= ";
                                    }
                                    calcuview.setText(String.valueOf(numauxi));
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    opresult = true;
                                }
                            }
                            // Row 3 holds digits 7..9, the 0 key and, in column 5, clear-all,
                            // which resets the input, total, result and every flag.
                            if (firstTouchY > rangoxy(3, 1, 5, temp) && firstTouchY < rangoxy(3, 2, 5, temp)) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 7;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 8;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 9;
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 *= 10;
                                }
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = 0;
                                    calcuview.setText(" ");
                                    cadena = "";
                                    punt = 0;
                                    numauxi = 0;
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    opresult = false;
                                }
                            }
                            if (firstTouchY > rangoxy(4, 1, 5, temp) && firstTouchY < rangoxy(4, 2, 5, temp)) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 4;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 5;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 6;
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    // Column 4 of rows 4 and 5 appends several zeros at once: x100
                                    // turns 25 into 2500, x1000 turns 8 into 8000.
                                    num_1 *= 100;
                                }

                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    // Drops the last digit of the typed number: 250 becomes 25.
                                    num_1 /= 10;
                                }

                            }
                            if (firstTouchY > rangoxy(5, 1, 5, temp) && firstTouchY < rangoxy(5, 2, 5, temp)) {
                                if (firstTouchX > rangoDen(1, 1, 5, 300) && firstTouchX < rangoDen(1, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 1;
                                }
                                if (firstTouchX > rangoDen(2, 1, 5, 300) && firstTouchX < rangoDen(2, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 2;
                                }
                                if (firstTouchX > rangoDen(3, 1, 5, 300) && firstTouchX < rangoDen(3, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 = num_1 * 10 + 3;
                                }
                                if (firstTouchX > rangoDen(4, 1, 5, 300) && firstTouchX < rangoDen(4, 2, 5, 300)) {
                                    if (recalcu) {
                                        num_1 *= 0;
                                        recalcu = false;
                                    }
                                    num_1 *= 1000;
                                }

                                // Closes the calculator after clearing its state; life totals
                                // already set stay as they are, and estilolifeon() is called.
                                if (firstTouchX > rangoDen(5, 1, 5, 300) && firstTouchX < rangoDen(5, 2, 5, 300)) {
                                    cadena = "";
                                    punt = 0;
                                    numauxi = 0;
                                    calcuview.setText("");
                                    rLayoutCalculadora.setVisibility(View.INVISIBLE);
                                    opmas = false;
                                    opmenos = false;
                                    opmulti = false;
                                    opdivi = false;
                                    opresult = false;
                                    estilolifeon();
                                }
                            }
                            // The same 999999 clamp as the keypad, applied before the number is
                            // shown in both views.
                            if (num_1 > 999999) {
                                num_1 = 999999;
                            }
                            tecladonum.setText(String.valueOf(num_1));
                            // An empty input shows only the expression so far; otherwise the typed
                            // number is appended to it.
                            if (num_1 == 0) {
                                calcuview.setText(cadena);
                            } else {
                                calcuview.setText(cadena + String.valueOf(num_1));
                            }
                            // Refreshes the header line with both duelist names and their current
                            // life totals.
                            calcuuser.setText(autoCompleteDuelist1.getText().toString() + ": " + String.valueOf(lpnum_1) + "\t" + autoCompleteDuelist2.getText().toString() + ": " + String.valueOf(lpnum_2));
                            gu1 = 0;
                            gu2 = 0;
                            break;
                        case R.id.bannermenu:
                            // Banner row: one band of fixed height 55 split into 10 columns;
                            // column 1 shows the back panel, column 2 calls dado(), column 9 calls
                            // moneda() and column 10 shows the options panel.
                            if (regresivo == false) {

                                if (firstTouchY > rangoDen(1, 1, 1, 55) && firstTouchY < rangoDen(1, 2, 1, 55)) {
                                    if (firstTouchX > rangoxy(1, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(1, 2, 10, firstTouchAncho)) {
                                        rLayoutBack.setVisibility(View.VISIBLE);
                                    }
                                    if (firstTouchX > rangoxy(2, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(2, 2, 10, firstTouchAncho)) {
                                        dado();
                                    }
                                    if (firstTouchX > rangoxy(9, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(9, 2, 10, firstTouchAncho)) {
                                        moneda();
                                    }
                                    if (firstTouchX > rangoxy(10, 1, 10, firstTouchAncho) && firstTouchX < rangoxy(10, 2, 10, firstTouchAncho)) {
                                        rLayoutoptions.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        return false;
    }

}
