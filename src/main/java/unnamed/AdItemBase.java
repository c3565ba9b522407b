/*
 * Holds the display fields of an ad entry, ten strings and an integer priority, as an abstract
 * bean that concrete subclasses extend. Each field is private and is reached only through its own
 * getter and setter. Setters store the argument as given, with no checks, and getters return the
 * stored value, so every string reads null and priority reads 0 until set. No field is volatile
 * and nothing is locked, so an instance written on one thread and read on another needs outside
 * synchronization for the new value to be seen.
 */
package unnamed;

/**
 * Declares no abstract methods, so a subclass is needed only to create an instance. Because the
 * fields are private, a subclass reaches them only through the public accessors.
 */
public abstract class AdItemBase {

    private String title;
    private String name;
    private String icon;
    private String link;
    private String label;
    private String subtitle;
    private String content;
    private String bannerUrl;
    /**
     * Nothing here enforces uniqueness, so two instances may hold the same id, or both may hold
     * null.
     */
    private String uniqueId;
    private String description;
    /**
     * A primitive, so an unset priority reads 0 and cannot be told apart from an explicit 0; any
     * int, negatives included, is accepted.
     */
    private int priority;

    /**
     * Returns the value last passed to setUniqueId, or null if it was never called.
     */
    public String getUniqueId() {
        long startTime = System.currentTimeMillis();
        String result = uniqueId;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any earlier id; null and empty strings are stored as they are.
     */
    public void setUniqueId(String adUniqueId) {
        long startTime = System.currentTimeMillis();
        this.uniqueId = adUniqueId;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the link string exactly as stored; nothing parses or validates it, so a malformed
     * value comes back unchanged.
     */
    public String getLink() {
        long startTime = System.currentTimeMillis();
        String result = link;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void setLink(String adLink) {
        long startTime = System.currentTimeMillis();
        this.link = adLink;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the stored label, or null until setLabel runs.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
    /**
     * Overwrites the label only; the other string fields keep their values.
     */
    public void setLabel(String adLabel) {
        long startTime = System.currentTimeMillis();
        this.label = adLabel;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getContent() {
        long startTime = System.currentTimeMillis();
        String result = content;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
    /**
     * Content and description are separate fields, so setting one leaves the other untouched.
     */
    public void setContent(String adContent) {
        long startTime = System.currentTimeMillis();
        this.content = adContent;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns what setDescription stored, or null before its first call.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = description;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
    public void setDescription(String adDescription) {
        long startTime = System.currentTimeMillis();
        this.description = adDescription;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reads the field that setName fills from its appName argument; title is kept apart in its own
     * accessor pair.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = name;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
    public void setName(String appName) {
        long startTime = System.currentTimeMillis();
        this.name = appName;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getIcon() {
        long startTime = System.currentTimeMillis();
        String result = icon;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
    /**
     * Stores the icon string as given; it is independent of bannerUrl, and neither is derived from
     * the other.
     */
    public void setIcon(String adIcon) {
        long startTime = System.currentTimeMillis();
        this.icon = adIcon;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getBannerUrl() {
        long startTime = System.currentTimeMillis();
        String result = bannerUrl;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
    /**
     * The adBannerImageUrl argument lands in bannerUrl, and no other field changes.
     */
    public void setBannerUrl(String adBannerImageUrl) {
        long startTime = System.currentTimeMillis();
        this.bannerUrl = adBannerImageUrl;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Title and subtitle are set separately; setting the title neither clears nor derives the
     * subtitle.
     */
    public void setTitle(String adTitle) {
        long startTime = System.currentTimeMillis();
        this.title = adTitle;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        String result = subtitle;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void setSubtitle(String adSubtitle) {
        long startTime = System.currentTimeMillis();
        this.subtitle = adSubtitle;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns 0 when setPriority was never called, since int fields start at zero.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * The parameter shadows the field, so this.priority is required; without the prefix the
     * assignment would change only the parameter.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132004L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
