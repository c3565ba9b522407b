/*
 * Implements each of its login callbacks without reacting to them. Every method reads the clock
 * twice in a row and prints the difference with a decoded suffix only when it exceeds a fixed
 * threshold, so no callback stores or forwards anything. It can be passed wherever a listener is
 * required but no response to login, logout or an account switch is wanted.
 */
package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

public class EmptyLoginListener implements AdRequestParams {

    @Override
    public void onLoginCancel() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        // Worked example: clock reads of 1000 and 1003 give 3 ms, which does not exceed the
        // threshold, so nothing is printed.
        if (currentTimeMillis - startTime > 1712037131493L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLogout() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131493L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoginSuccess(GameAccountLoginResponse gameAccountLoginResponse) {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131493L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoginFailed(String reason) {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131493L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAccountSwitched() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131493L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoginStart() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131493L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
