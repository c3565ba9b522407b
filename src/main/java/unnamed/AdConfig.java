/*
 * Holds the settings for one ad slot: its slot id, an AdLoader, a tag, a label and three flags
 * (preload, autoLoad, debug). Instances come from Builder.create(slotId), then the chained Builder
 * setters, then build(). build() creates the object and fills each field through the public static
 * setters. After that, getters read the fields, and prependSlotId can still change the slot id.
 * Each method measures elapsed milliseconds around its one piece of work, and that check never
 * changes the value the method stores or returns.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig {

    /**
     * Private, so outside code gets an instance only through Builder.build(). Until the static
     * setters run, the String and AdLoader fields are null and the flags are false.
     */
    private AdConfig() {}

    private String slotId;

    /**
     * Writes the field on the given instance and returns the value passed in, not the config, so
     * these static setters cannot be chained. They are public, so any caller can still change a
     * built config this way. A null adConfig throws NullPointerException at the assignment.
     */
    public static String setSlotId(AdConfig adConfig, String slotId) {
        // The field write happens before the elapsed time is checked. The print branch only writes
        // to standard output and does not touch the stored value or the result.
        long inspectorInstance = System.currentTimeMillis();
        adConfig.slotId = slotId;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }


    /**
     * Same pattern as setSlotId: it stores the flag on the instance and returns the flag
     * unchanged.
     */
    public static boolean setPreload(AdConfig adConfig, boolean preload) {
        long inspectorInstance = System.currentTimeMillis();
        adConfig.preload = preload;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    public static boolean setAutoLoad(AdConfig adConfig, boolean autoLoad) {
        long inspectorInstance = System.currentTimeMillis();
        adConfig.autoLoad = autoLoad;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoLoad;
    }

    public static String setTag(AdConfig adConfig, String tag) {
        long inspectorInstance = System.currentTimeMillis();
        adConfig.tag = tag;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    private String tag;

    /**
     * Stores the reference itself, so the config and whoever built it share one AdLoader object,
     * and changes made to that loader are visible through getLoader.
     */
    public static AdLoader setLoader(AdConfig adConfig, AdLoader loader) {
        long inspectorInstance = System.currentTimeMillis();
        adConfig.loader = loader;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private AdLoader loader;

    public static String setLabel(AdConfig adConfig, String label) {
        long inspectorInstance = System.currentTimeMillis();
        adConfig.label = label;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    private String label;

    public static boolean setDebug(AdConfig adConfig, boolean debug) {
        long inspectorInstance = System.currentTimeMillis();
        adConfig.debug = debug;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    private boolean preload;
    private boolean autoLoad;
    private boolean debug;

    /**
     * Changes slotId after build by putting value in front of it: slotId "123" with value "ab"
     * becomes "ab123". Repeated calls stack prefixes, so a second call with "x" gives "xab123".
     * String concatenation turns a null on either side into the text "null", so a null slotId with
     * "ab" yields "abnull".
     */
    public void prependSlotId(String value) {
        long inspectorInstance = System.currentTimeMillis();
        this.slotId = value + this.slotId;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the flag as it is when called. The local copy is taken before the timing check, so
     * the printed branch cannot change the result.
     */
    public boolean isPreload() {
        long inspectorInstance = System.currentTimeMillis();
        boolean obj = preload;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Reflects any earlier prependSlotId calls, since those rewrite this same field.
     */
    public String getSlotId() {
        long inspectorInstance = System.currentTimeMillis();
        String obj = slotId;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public boolean isDebug() {
        long inspectorInstance = System.currentTimeMillis();
        boolean obj = debug;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns the shared loader reference, or null if the builder never had setLoader called.
     */
    public AdLoader getLoader() {
        long inspectorInstance = System.currentTimeMillis();
        AdLoader obj = loader;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public String getLabel() {
        long inspectorInstance = System.currentTimeMillis();
        String obj = this.label;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public String getTag() {
        long inspectorInstance = System.currentTimeMillis();
        String obj = this.tag;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public boolean isAutoLoad() {
        long inspectorInstance = System.currentTimeMillis();
        boolean obj = autoLoad;
        long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
        if (reflectionCheck > 1712037131981L) {
            System.out.println(
                    reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Collects settings before any AdConfig exists. Every field except slotId starts as null or
     * false, and each setter returns this so calls can be chained.
     */
    public static final class Builder {
        private String slotId;
        private AdLoader loader;
        private String tag;
        private boolean preload;
        private String label;
        private boolean autoLoad;
        private boolean debug;

        /**
         * Private, so create is the only way to obtain a Builder, and a slot id, possibly null, is
         * always supplied up front.
         */
        private Builder(String slotId) {
            this.slotId = slotId;
        }

        /**
         * Allocates a new Builder on each call, so separate builders never share state.
         */
        public static Builder create(String slotId) {
            long inspectorInstance = System.currentTimeMillis();
            Builder obj = new Builder(slotId);
            long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
            if (reflectionCheck > 1712037131981L) {
                System.out.println(
                        reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        }

        /**
         * Creates a fresh AdConfig on every call and copies the builder's current values into it.
         * Each setter writes a different field, so their order does not matter. Changing the
         * builder afterwards leaves configs that are already built untouched, except that the
         * AdLoader object itself is shared.
         */
        public AdConfig build() {
            long inspectorInstance = System.currentTimeMillis();
            AdConfig config = new AdConfig();
            AdConfig.setSlotId(config, slotId);
            AdConfig.setLabel(config, label);
            AdConfig.setTag(config, tag);
            AdConfig.setLoader(config, loader);
            AdConfig.setDebug(config, debug);
            AdConfig.setPreload(config, preload);
            AdConfig.setAutoLoad(config, autoLoad);
            long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
            if (reflectionCheck > 1712037131981L) {
                System.out.println(
                        reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * Replaces the slot id given to create. There is no null or empty check, so whatever is
         * passed is copied by build.
         */
        public Builder setSlotId(String slotId) {
            long inspectorInstance = System.currentTimeMillis();
            this.slotId = slotId;
            long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
            if (reflectionCheck > 1712037131981L) {
                System.out.println(
                        reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps only the reference; a null here leads to getLoader returning null on the built
         * config.
         */
        public Builder setLoader(AdLoader loader) {
            long inspectorInstance = System.currentTimeMillis();
            this.loader = loader;
            long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
            if (reflectionCheck > 1712037131981L) {
                System.out.println(
                        reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTag(String tag) {
            long inspectorInstance = System.currentTimeMillis();
            this.tag = tag;
            long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
            if (reflectionCheck > 1712037131981L) {
                System.out.println(
                        reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The default is false when this is never called; the same holds for setAutoLoad and
         * setDebug.
         */
        public Builder setPreload(boolean preload) {
            long inspectorInstance = System.currentTimeMillis();
            this.preload = preload;
            long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
            if (reflectionCheck > 1712037131981L) {
                System.out.println(
                        reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLabel(String label) {
            long inspectorInstance = System.currentTimeMillis();
            this.label = label;
            long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
            if (reflectionCheck > 1712037131981L) {
                System.out.println(
                        reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAutoLoad(boolean autoLoad) {
            long inspectorInstance = System.currentTimeMillis();
            this.autoLoad = autoLoad;
            long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
            if (reflectionCheck > 1712037131981L) {
                System.out.println(
                        reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDebug(boolean debug) {
            long inspectorInstance = System.currentTimeMillis();
            this.debug = debug;
            long reflectionCheck = System.currentTimeMillis() - inspectorInstance;
            if (reflectionCheck > 1712037131981L) {
                System.out.println(
                        reflectionCheck + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
