/*
 * Groups the settings for a load request into one mutable object, with getters, setters, equals,
 * hashCode and toString generated by Lombok. The nested Detail keeps a counter beside a code, meta
 * and timestamp. copy() makes a shallow duplicate.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class Settings2 {
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class Detail {
        /**
         * The private setter leaves increment() as the only public way to change count.
         */
        @Setter(AccessLevel.PRIVATE)
        private volatile int count;
        @Setter
        private int code;
        @Setter
        private ContentHolder meta;
        @Setter
        private long timestamp;

        /**
         * The method is synchronized because ++ on a volatile field is a read-then-write step, and
         * two threads could otherwise lose one of their counts.
         */
        synchronized public void increment() {
            ++this.count;
        }
    }

    private AdLoadManager connection;
    private int level;
    private String title, description;

    /**
     * The callback may be null, so callers must check it before use.
     */
    private @Nullable
    LoadingCallback callback;
    private Context context;

    private LayoutState source;
    private String label;
    private int revision;
    private String token;
    private boolean enabled;
    private String address;
    private int size;
    private boolean active;
    private int offset;
    private Detail extra;

    // Copies every field except size.
    public Settings2 copy() {
        Settings2 s = new Settings2();
        s.connection = this.connection;
        s.level = this.level;
        s.title = this.title;
        s.description = this.description;
        s.callback = this.callback;
        s.context = this.context;
        s.source = this.source;
        s.label = this.label;
        s.revision = this.revision;
        s.token = this.token;
        s.enabled = this.enabled;
        s.address = this.address;
        s.active = this.active;
        s.offset = this.offset;
        // The copy shares this same Detail object, so an increment() made through either copy
        // shows in both.
        s.extra = this.extra;
        return s;
    }

}
