/*
 * Supplies an AuthCallback whose four callbacks ignore their arguments and do nothing for the
 * caller apart from a timing check that can print. It fits where a callback must be passed but no
 * reaction is wanted.
 */
package unnamed;

public class EmptyLoadListener implements AuthCallback {
    @Override
    public void onSuccess(String modelPath) {
        long inspectorInstance = System.currentTimeMillis();
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037132047L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(String message) {
        long inspectorInstance = System.currentTimeMillis();
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037132047L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onProgress(int progress) {
        long inspectorInstance = System.currentTimeMillis();
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037132047L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long inspectorInstance = System.currentTimeMillis();
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037132047L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
