// Stand-in for Umeng's crash SDK (com.umeng.umsdk:apm, not on Maven Central): the callback whose text goes
// with a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
