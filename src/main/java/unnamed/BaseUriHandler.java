/*
 * Forms a singly linked chain through setNext; handle asks this handler first and moves on only
 * while handlers return false.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链中的一环：handleUri 处理得了就到此为止，否则交给下一环
 */
public abstract class BaseUriHandler {

    private BaseUriHandler next;

    public void setNext(BaseUriHandler next) {
        this.next = next;
    }

    public abstract boolean handleUri(Context context, String uri);

    /**
     * Returns true as soon as one handler accepts the uri, and false when the chain runs out.
     */
    public boolean handle(Context context, String uri) {
        if (handleUri(context, uri)) {
            return true;
        }
        return next != null && next.handle(context, uri);
    }
}
