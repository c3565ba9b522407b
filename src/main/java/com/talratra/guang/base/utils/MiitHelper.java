/*
 * loadIds starts the MSA SDK and may learn the outcome twice, once from InitSdk's return code and
 * once from the callback. answer() funnels both into a single listener call, guarded by the
 * answered flag.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Asks the MSA identifier SDK (MdidSdkHelper) for the device's OAID and answers the listener once: the id, or
 * the SDK's error code when the device gives none.
 */
public class MiitHelper {

    /** The SDK's code for "the answer comes later, through the listener". */
    private static final int RESULT_DELAY = 1008614;

    public interface IdsListener {
        void onIdsReady(@NonNull String id);

        void onIdsFailed(int errorCode);
    }

    private final IdsListener listener;
    private boolean answered;

    public MiitHelper(IdsListener listener) {
        this.listener = listener;
    }

    public void loadIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, (isSupported, supplier) -> {
            String oaid = supplier != null ? supplier.getOAID() : null;
            // An id counts only when the device supports it and it is non-empty. Otherwise the
            // failure code is RESULT_DELAY for a supported device without an id, and the SDK's
            // no-support code for any other device.
            if (isSupported && !TextUtils.isEmpty(oaid)) {
                answer(oaid, 0);
            } else {
                answer(null, isSupported ? RESULT_DELAY : MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT);
            }
        });
        // 0 and RESULT_DELAY both mean the callback will answer, so only other codes fail here.
        if (code != 0 && code != RESULT_DELAY) {
            answer(null, code);
        }
    }

    /**
     * synchronized so the two paths cannot both pass the answered check.
     */
    private synchronized void answer(String oaid, int code) {
        if (answered || listener == null) {
            return;
        }
        answered = true;
        if (oaid != null) {
            listener.onIdsReady(oaid);
        } else {
            listener.onIdsFailed(code);
        }
    }
}
