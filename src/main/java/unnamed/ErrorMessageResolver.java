/*
 * Maps exceptions to message resource IDs and carries display settings such as layout, title,
 * image, target class and event bus. Mappings are registered by chained addMapping calls into an
 * ExceptionMessageMap. getMessageResId resolves a throwable against that map and falls back to the
 * constructor's default ID.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;

public class ErrorMessageResolver {

    public final Resources resources;
    public final int layoutResId;
    public final int defaultMessageResId;
    public final ExceptionMessageMap exceptionMap;
    public boolean enabled = true;
    public EventBus messages;
    public Class<?> targetClass;
    public String title;
    public int imageResId;

    public ErrorMessageResolver(Resources pResources, int pLayoutResId, int pDefaultMessageResId) {
        resources = pResources;
        layoutResId = pLayoutResId;
        defaultMessageResId = pDefaultMessageResId;
        exceptionMap = new ExceptionMessageMap();
    }

    /**
     * Returns this, so registrations chain: resolver.addMapping(A.class, 1).addMapping(B.class,
     * 2).
     */
    public ErrorMessageResolver addMapping(Class<? extends Throwable> pClass, int pMessageResId) {
        exceptionMap.put(pClass, pMessageResId);
        return this;
    }

    public void setTargetClass(Class<?> pTargetClass) {
        targetClass = pTargetClass;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    public void setMessages(EventBus pMessages) {
        messages = pMessages;
    }

    public EventBus getMessages() {
        // Null means no bus was set, so the default instance is handed out; the field itself stays
        // null.
        return messages == null ? EventBus.getDefault() : messages;
    }

    public int getMessageResId(Throwable pException) {
        // The throwable instance is passed, so how it matches a registered class is up to
        // ExceptionMessageMap; null means no mapping and leads to the logged fallback.
        Integer value = exceptionMap.get(pException);
        if (value != null) {
            return value;
        }
        Log.d(EventBus.TAG, "No specific message ressource ID found for " + pException);
        return defaultMessageResId;
    }


    public void disable() {
        enabled = false;
    }


    public void setImageResId(int pImageResId) {
        imageResId = pImageResId;
    }
}
