/*
 * Declares twelve int constants, each named CODE_n and holding n, covering 1 through 10 plus 14
 * and 17.
 */
package unnamed;

public interface AdCodeConstants {

    int CODE_17 = 17;

    int CODE_10 = 10;

    int CODE_14 = 14;

    int CODE_6 = 6;

    int CODE_5 = 5;

    int CODE_9 = 9;

    int CODE_8 = 8;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_7 = 7;
    int CODE_4 = 4;

}
