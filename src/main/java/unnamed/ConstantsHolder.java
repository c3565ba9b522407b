/*
 * Integer off and on flags, zero and one, grouped as state and mode.
 */
package unnamed;

public class ConstantsHolder {
   public interface State {
      int STATE_OFF = 0;
      int STATE_ON = 1;
   }

   public interface Mode {
      int MODE_OFF = 0;
      int MODE_ON = 1;
   }
}
