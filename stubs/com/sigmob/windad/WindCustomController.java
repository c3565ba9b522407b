// Stand-in for the Sigmob ad SDK's WindCustomController (com.sigmob.windad): the SDK is not served on Maven Central.
// The app's answers on which device data the SDK may use.
package com.sigmob.windad;

public abstract class WindCustomController {

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
