package alexander.lpcounteryugioh.aplicacion;

/**
 * Step of the life-point count animation: the screens move the life by speed times
 * cantidad(amount) per tick. The step grows with the number of digits (cifras) of the amount, so
 * a change of any size ends in a few dozen ticks; it is never 0, so every count reaches its target.
 */
public class Contador {

    public static int cantidad(int num) {
        // Widened to long before abs, so Integer.MIN_VALUE still yields its digits; 0 counts as
        // one digit.
        int cifras = String.valueOf(Math.abs((long) num)).length();
        int paso = 1;
        // The step is 10 to the power (digits - 2), never below 1: 99 gives 1, 1000 gives 100,
        // 99999 gives 1000.
        for (int i = 2; i < cifras; i++) {
            paso *= 10;
        }
        return paso;
    }
}
