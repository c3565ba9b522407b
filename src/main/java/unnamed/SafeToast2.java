/*
 * A Toast subclass that reflectively reaches a Toast field and a Handler field on that field's
 * type. wrapToastHandler replaces a toast's inner handler with a SafeHandler wrapping the previous
 * one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast2 extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // Any lookup failure is swallowed, leaving the fields null; later wrap calls then throw
        // NullPointerException, which their catch prints.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);

            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignore) {
        }
    }

    public static void wrapToastHandler(Toast toast){
        try {
            // The inner object is read first because the handler field belongs to it, not to the
            // Toast.
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(preHandler));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public SafeToast2(Context context) {
        super(context);
    }
}
