// Stand-in for Walle (com.meituan.android.walle, not served on Maven Central): the exception its APK
// signing-block reader throws when an APK has no signing block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
