/*
 * Inert ad source that only carries a name. It never reports that it can show, never reports a
 * block, loads nothing, and hands back the constructor's name as its ad unit id.
 */
package unnamed;

import android.content.Context;

public class NamedAdSource extends AbstractAdLoader {

    private String name;

    public NamedAdSource(String name) {
        this.name = name;
    }

    @Override
    public boolean canShow(int adType) {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132000L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void doLoad(Context context, AdConfig3 config) {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132000L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    @Override
    public boolean isBlocked(int blockCode) {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132000L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public String getAdUnitId() {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132000L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return name;
    }

}
