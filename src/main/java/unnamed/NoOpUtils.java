/*
 * Static methods with empty bodies: a call only evaluates its argument and has no other effect.
 */
package unnamed;

public class NoOpUtils {

    public static void noOp(){

    }

    public static void noOpString(String s){

    }

    public static void noOpInt(int s){

    }

    public static void noOpIntTwo(int s){

    }

    public static void noOpEmpty(){

    }

    public static void noOpIntThree(int s){

    }
}
