// Stand-in for the Tencent GDT ad SDK's GDTAppDialogClickListener: the SDK is not served on Maven Central.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {

    void onButtonClick(int which);
}
