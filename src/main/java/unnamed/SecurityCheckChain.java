/*
 * Builds a fixed chain of four URI handlers once, at class load, and runs a URI through it from
 * the head while timing the call.
 */
package unnamed;

import android.content.Context;

//责任链模式
public class SecurityCheckChain {
    private static BaseUriHandler chain = new WebActivityLauncher();

    static {
        JsonResultChecker jsonResultChecker = new JsonResultChecker();
        chain.setNext(jsonResultChecker);

        TimedInterceptor timedInterceptor = new TimedInterceptor();
        jsonResultChecker.setNext(timedInterceptor);

        // The static block links the handlers in this order: WebActivityLauncher,
        // JsonResultChecker, TimedInterceptor, ActivityUriHandler.
        timedInterceptor.setNext(new ActivityUriHandler());
    }

    public static boolean runChecks(Context context, String uri) {
        long start = System.currentTimeMillis();
        BaseUriHandler baseUriHandler = chain;
        boolean ret = baseUriHandler.handle(context, uri);
        long timeCost = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds with a decoded suffix only above this threshold. The
        // return value does not depend on the timing.
        if (timeCost > 1712037132030L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
