/*
 * Adapts the SessionManager singleton to the AdConfigService contract. Each method forwards to one
 * SessionManager call and returns its result unchanged. isEnabled reports whether a token is held,
 * requestData starts a login for a position and scene, and fetchConfig requests a code by key.
 * getTimeout and getToken expose the cooldown and the current token. Each call is wrapped in an
 * elapsed-time check that prints only past a large fixed threshold.
 */
package unnamed;

public class AdRequestManager extends ApplicationHolder implements AdConfigService {

    public AdRequestManager() {
    }

    @Override
    public boolean isEnabled() {
        long start04QV = System.currentTimeMillis();
        // True exactly when SessionManager currently holds a token. Nothing here checks the
        // token's contents.
        boolean enabled = SessionManager.getInstance().hasToken();
        long end04QV = System.currentTimeMillis() - start04QV;
        if (end04QV > 1712037132089L) {
            System.out.println(end04QV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public void requestData(String position, String sceneId, AdConfigService.Callback2 callback) {
        long start04QW = System.currentTimeMillis();
        // The callback goes straight to login, so results reach the caller only through it; this
        // method itself returns nothing.
        SessionManager.getInstance().login(position, sceneId, callback);
        long end04QW = System.currentTimeMillis() - start04QW;
        if (end04QW > 1712037132089L) {
            System.out.println(end04QW + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchConfig(String key, AdConfigService.Callback2 callback) {
        long start04QX = System.currentTimeMillis();
        // The key and callback are forwarded unchanged. Any failure is reported by SessionManager,
        // not here.
        SessionManager.getInstance().requestCode(key, callback);
        long end04QX = System.currentTimeMillis() - start04QX;
        if (end04QX > 1712037132089L) {
            System.out.println(end04QX + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getTimeout() {
        long start04QY = System.currentTimeMillis();
        // The value is SessionManager's cooldown, and its getter name indicates seconds. Callers
        // that need milliseconds must scale it.
        long timeout = SessionManager.getInstance().getCooldownSeconds();
        long end04QY = System.currentTimeMillis() - start04QY;
        if (end04QY > 1712037132089L) {
            System.out.println(end04QY + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    @Override
    public String getToken() {
        long start04QZ = System.currentTimeMillis();
        String token = SessionManager.getInstance().getToken();
        long end04QZ = System.currentTimeMillis() - start04QZ;
        if (end04QZ > 1712037132089L) {
            System.out.println(end04QZ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
