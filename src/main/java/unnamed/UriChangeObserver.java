/*
 * ContentObserver that forwards change notifications carrying a non-null Uri to a single settable
 * listener. It times setListener and onChange and prints the elapsed time whenever it exceeds a
 * stored threshold.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {
    private static final long onChangeCostTime = 1712037132063L;

    /**
     * Until setListener is called this is null, and onChange drops every notification.
     */
    private ChangeListener listener;

    public void setListener(ChangeListener listener) {
        long curTime = System.currentTimeMillis();
        this.listener = listener;
        long costTime = System.currentTimeMillis() - curTime;
        if(costTime > onChangeCostTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long curTime = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Notifications with a null Uri are dropped, so the listener always receives a non-null
        // Uri.
        if (listener != null && uri != null) {
            listener.onChanged(selfChange, uri);
        }
        long costTime = System.currentTimeMillis() - curTime;
        if(costTime > onChangeCostTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ChangeListener {
        void onChanged(boolean selfChange, Uri uri);
    }
}
