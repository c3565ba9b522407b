/*
 * Reflection in the static block finds a field of Toast and a field declared in that field's type,
 * and hookHandler uses both to swap the Handler inside the Toast's inner object for a SafeHandler
 * that wraps the old one. If the lookup fails, the error is swallowed and the fields stay null, so
 * hookHandler's catch only prints a stack trace and leaves the Toast unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends Toast {


    private static Field toastTnField;

    private static Field handlerField;


    static {

        try {
            toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastTnField.setAccessible(true);

            // The second field is looked up on the runtime type of the first field, not on Toast.
            handlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {

        }
    }

    public SafeToast(Context context) {
        super(context);
    }


    /**
     * 通过反射将 Toast 内部对象的 Handler 替换为 SafeHandler。
     */
    public static void hookHandler(Toast toast) {

        long t=System.currentTimeMillis();try{
        try {
            Object tnObject = toastTnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tnObject);
            // The original Handler is passed into SafeHandler, so the wrapper receives the Toast's
            // existing handler.
            handlerField.set(tnObject, new SafeHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }finally{long e=System.currentTimeMillis()-t;if(e>1712037132340L){System.out.println(e+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }
}
