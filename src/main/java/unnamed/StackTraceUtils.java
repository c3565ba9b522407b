/*
 * Cuts a throwable's stack trace in place and returns that same throwable, typed as given.
 */
package unnamed;

import java.util.Arrays;

/**
 * 栈信息整理：去掉抛出点所在工具类及其之上的栈帧，让栈从调用方开始
 */
public class StackTraceUtils {

    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Ends at the last frame of the named class, so everything up to and including it is
        // dropped. Example: matches at 0 and 2 in five frames leave frames 3 and 4; with no match
        // it stays -1 and the trace is kept whole.
        int lastIndex = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
        return throwable;
    }
}
