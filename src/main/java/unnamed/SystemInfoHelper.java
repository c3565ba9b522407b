/*
 * Collects memory figures for the current process, and clears a field on InputMethodManager; both
 * work through reflection on names produced by StringDecoder. The constructor resolves a system
 * service, a one-pid array and a Method that takes an int array, and fetchMemoryInfo reuses them
 * on each call. describeMemory turns that result, plus Java and native heap sizes, into one text.
 * Each reflective step swallows its exceptions, so a failed lookup shows up as a null result
 * rather than an error.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemInfoHelper {

    /**
     * Resolved once in the constructor; if the lookup fails it stays null, and fetchMemoryInfo
     * then returns null.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    /**
     * Holds only this process's pid, so the reflective call reports on a single process.
     */
    private int[] pids = null;

    public SystemInfoHelper(Context context) {
        // Any failure is swallowed; fields assigned before the failing step keep their values, and
        // the later ones stay null.
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pids = new int[] { android.os.Process.myPid() };
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            memoryInfoMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {
        }
    }

    private Debug.MemoryInfo fetchMemoryInfo() {
        try {
            Method method = memoryInfoMethod;
            if (method != null) {
                // pids is wrapped in an Object[] so reflection passes it as the single int[]
                // argument instead of spreading it as varargs.
                Object obj = memoryInfoMethod.invoke(activityManager, new Object[] { pids });
                Debug.MemoryInfo[] infos = (Debug.MemoryInfo[]) obj;
                // Only the first entry is used, matching the single pid that was passed in.
                return infos[0];
            }
        } catch (Exception e) {
        }

        // Reached when the method was never resolved or the reflective call failed.
        return null;
    }

    
    /**
     * Looks up a one-argument method and a declared field by decoded names on the activity's
     * InputMethodManager. It calls the method with the window token, then sets the field to null.
     */
    public static void releaseInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }

        // 最多尝试4次
        int i = 0;
        // i runs from 1 to 4 and stops at 5, so the body runs at most four times. It ends early
        // only after the field has been written; a null manager or an exception leads to another
        // try.
        while (++i != 5) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (imm != null) {
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (method != null) {
                        method.invoke(imm,  activity.getWindow().getDecorView().getWindowToken());
                    }

                    Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (field != null) {
                        // setAccessible allows a non-public field to be written, and storing null
                        // drops the manager's reference held in it.
                        field.setAccessible(true);
                        field.set(imm, null);
                        break;
                    }
                }
            } catch (Exception exception) {
            }
        }
    }
    

    /**
     * Returns null when the memory info is unavailable. Otherwise it joins the dalvik, native and
     * other PSS and dirty figures, then the Java heap totals and native heap sizes, with decoded
     * labels between them.
     */
    public String describeMemory() {
         String strDesc = null;
         Debug.MemoryInfo info = fetchMemoryInfo();
         if (info != null) {
             strDesc = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.dalvikPss
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.dalvikSharedDirty
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.dalvikPrivateDirty
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.nativePss
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.nativeSharedDirty
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.nativePrivateDirty
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.otherPss
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.otherSharedDirty
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.otherPrivateDirty
                     + StringDecoder.decode(new byte[]{}, new byte[]{});
             // Total and used Java heap are bytes divided by 1024 twice, so 8388608 bytes gives
             // 8.0. Free is divided by 1024 only once, so it comes out in KB rather than MB.
             long allocSize = Runtime.getRuntime().totalMemory();
             long freeSize = Runtime.getRuntime().freeMemory();
             strDesc = strDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + (float)allocSize / 1024f / 1024f
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + (float)(allocSize - freeSize) / 1024f / 1024f
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + (float)freeSize / 1024f
                     + StringDecoder.decode(new byte[]{}, new byte[]{});
             // Shifting right by 10 divides by 1024, turning native heap byte counts into KB; for
             // example, 2097152 bytes gives 2048.
             long nativeTotalS = Debug.getNativeHeapSize() >> 10;
             long nativeUsedS = Debug.getNativeHeapAllocatedSize() >> 10;
             long nativeFreeS = Debug.getNativeHeapFreeSize() >> 10;
             strDesc = strDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeTotalS
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeUsedS
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeFreeS
                     + StringDecoder.decode(new byte[]{}, new byte[]{});
         }

         return strDesc;
     }
    
}
