/*
 * Holds one mutable record of timing, size, flag, name and owner values behind getter and setter
 * pairs, with value-based equals, hashCode and toString built from the same ten fields. Every
 * method reads the wall clock at entry, does its single read, write or computation, subtracts to
 * get elapsed milliseconds, and prints that figure with a decoded suffix only if it exceeds a
 * fixed threshold. The result is computed before that check, so the print never changes what is
 * returned. equals and hashCode go through the getters and canEqual, so overriding any of them in
 * a subclass changes equality, and the getters also change hashing. No method validates input, and
 * none uses locking.
 */
package unnamed;

/**
 * Instances start with every field at the Java default of zero, false or null, so two freshly
 * built instances compare equal and hash alike.
 */
public class CacheEntry2 {

    /**
     * Any long is accepted. equals compares it exactly, and hashCode folds its upper 32 bits into
     * the lower ones.
     */
    private long accessTime;
    /**
     * May be null; equals and hashCode then take their null branches instead of calling the
     * owner's own methods.
     */
    private AdPositionConfig owner;
    private boolean dirty;
    /**
     * Volatile, so a setClosed on one thread is seen by a later isClosed on another. The other
     * fields have no such guarantee.
     */
    private volatile boolean closed;
    private int maxSize;
    private boolean readOnly;
    private int limit;
    private long timeout;
    /**
     * A plain int that callers overwrite through setCount; nothing in this class increments it.
     */
    private int count;
    private String name;

    /**
     * Returns true for this class and any subclass. equals calls it on the other object, so a
     * subclass that narrows it to its own type makes equality fail in both directions against
     * plain instances, which keeps equals symmetric.
     */
    public boolean canEqual(Object other) {
        // Wall-clock milliseconds, so a clock change during the call can make the difference
        // negative, and a negative value never passes the threshold.
        long methodStart = System.currentTimeMillis();
        boolean result = other instanceof CacheEntry2;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        // Only adds console output when the elapsed milliseconds exceed this sum; result is
        // already fixed at this point.
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    public long getTimeout() {
        long methodStart = System.currentTimeMillis();
        long result = this.timeout;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * Returns the stored reference as is, possibly null.
     */
    public String getName() {
        long methodStart = System.currentTimeMillis();
        String result = this.name;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    public int getLimit() {
        long methodStart = System.currentTimeMillis();
        int result = this.limit;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * Stores the reference given, including null, so later changes to that owner object show
     * through getOwner, equals and hashCode of this entry.
     */
    public void setOwner(AdPositionConfig owner) {
        long methodStart = System.currentTimeMillis();
        this.owner = owner;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    public AdPositionConfig getOwner() {
        long methodStart = System.currentTimeMillis();
        AdPositionConfig result = this.owner;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * Checks identity first, then type, then lets the other object refuse through canEqual, then
     * compares the eight primitive fields, then name and owner. Each check returns false on the
     * first mismatch, so later getters are not called. Every exit path repeats the timing check
     * before returning.
     */
    @Override
    public boolean equals(Object o) {
        long methodStart = System.currentTimeMillis();
        boolean result;
        if (o == this) {
            result = true;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        if (!(o instanceof CacheEntry2)) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        final CacheEntry2 other = (CacheEntry2) o;
        if (!other.canEqual(this)) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        // Primitive fields are compared with != directly, so the longs and ints must match
        // exactly.
        if (this.getAccessTime() != other.getAccessTime()) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        if (this.getTimeout() != other.getTimeout()) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        if (this.getMaxSize() != other.getMaxSize()) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        if (this.getLimit() != other.getLimit()) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        if (this.isClosed() != other.isClosed()) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        if (this.isDirty() != other.isDirty()) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        if (this.isReadOnly() != other.isReadOnly()) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        if (this.getCount() != other.getCount()) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        // Null-safe comparison: two null names are equal, a null against a non-null name is
        // unequal, and otherwise String.equals decides, so case and whitespace matter.
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        // Same null handling as name; for two non-null owners the outcome is whatever the owner's
        // equals returns.
        final Object this$owner = this.getOwner();
        final Object other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
            result = false;
            long end = System.currentTimeMillis();
            long elapsedTime = end - methodStart;
            if (elapsedTime > 1712037132003L + 1) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return result;
        }
        // Reached only when all ten fields matched.
        result = true;
        long end = System.currentTimeMillis();
        long elapsedTime = end - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * Combines the same ten fields as equals, in the same order, so equal entries give the same
     * hash as long as the owner's hashCode agrees with its equals. Every field is mutable, so
     * changing one after the entry is placed in a hash-based collection leaves it filed under its
     * old hash.
     */
    @Override
    public int hashCode() {
        long methodStart = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final long $accessTime = this.getAccessTime();
        // Folds the long into an int: with accessTime 0x100000002 the shift gives 1, the XOR gives
        // 0x100000003, the cast keeps 3, and result becomes 1 * 59 + 3 = 62.
        result = result * PRIME + (int) ($accessTime >>> 32 ^ $accessTime);
        final long $timeout = this.getTimeout();
        result = result * PRIME + (int) ($timeout >>> 32 ^ $timeout);
        result = result * PRIME + this.getMaxSize();
        result = result * PRIME + this.getLimit();
        // Booleans add 79 for true and 97 for false, so flipping a flag changes that step's term.
        result = result * PRIME + (this.isClosed() ? 79 : 97);
        result = result * PRIME + (this.isDirty() ? 79 : 97);
        result = result * PRIME + (this.isReadOnly() ? 79 : 97);
        result = result * PRIME + this.getCount();
        final Object $name = this.getName();
        // A null name adds 43; otherwise the String hash is added. Int overflow wraps silently at
        // every step.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        long end = System.currentTimeMillis();
        long elapsedTime = end - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * No range check: zero or negative limits are stored and compared like any other value.
     */
    public void setLimit(int limit) {
        long methodStart = System.currentTimeMillis();
        this.limit = limit;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    /**
     * Nothing in this class reads this flag before writing, so setters still succeed when it is
     * true.
     */
    public boolean isReadOnly() {
        long methodStart = System.currentTimeMillis();
        boolean result = this.readOnly;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * Volatile write that pairs with isClosed for cross-thread visibility of the flag.
     */
    public void setClosed(boolean closed) {
        long methodStart = System.currentTimeMillis();
        this.closed = closed;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    /**
     * Null is allowed and is handled by the null branches in equals, hashCode and toString.
     */
    public void setName(String name) {
        long methodStart = System.currentTimeMillis();
        this.name = name;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    public int getCount() {
        long methodStart = System.currentTimeMillis();
        int result = this.count;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    public int getMaxSize() {
        long methodStart = System.currentTimeMillis();
        int result = this.maxSize;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * Stores the value passed in; nothing here stamps the current time.
     */
    public void setAccessTime(long accessTime) {
        long methodStart = System.currentTimeMillis();
        this.accessTime = accessTime;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    /**
     * Any long, including negatives, is stored without checks.
     */
    public void setTimeout(long timeout) {
        long methodStart = System.currentTimeMillis();
        this.timeout = timeout;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    public void setReadOnly(boolean readOnly) {
        long methodStart = System.currentTimeMillis();
        this.readOnly = readOnly;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    public void setDirty(boolean dirty) {
        long methodStart = System.currentTimeMillis();
        this.dirty = dirty;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    /**
     * Only setDirty changes this flag; no other method here sets it.
     */
    public boolean isDirty() {
        long methodStart = System.currentTimeMillis();
        boolean result = this.dirty;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * Not checked against limit or count; the three ints are stored independently.
     */
    public void setMaxSize(int maxSize) {
        long methodStart = System.currentTimeMillis();
        this.maxSize = maxSize;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    /**
     * Reads the volatile field, so it sees the latest setClosed from any thread.
     */
    public boolean isClosed() {
        long methodStart = System.currentTimeMillis();
        boolean result = this.closed;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    public long getAccessTime() {
        long methodStart = System.currentTimeMillis();
        long result = this.accessTime;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * Replaces the count outright rather than adjusting it.
     */
    public void setCount(int count) {
        long methodStart = System.currentTimeMillis();
        this.count = count;
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    /**
     * Builds the text by joining decoded segments around the ten field values in the order
     * accessTime, timeout, maxSize, limit, name, owner, closed, dirty, readOnly, count, which
     * differs from the order equals uses. String concatenation renders a null name or owner as
     * null and otherwise calls the owner's toString.
     */
    @Override
    public String toString() {
        long methodStart = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + this.getAccessTime() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + this.getTimeout() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + this.getMaxSize() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + this.getLimit() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + this.getName() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + this.getOwner() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + this.isClosed() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + this.isDirty() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + this.isReadOnly() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + this.getCount() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
        // The timed span covers the whole concatenation, including the owner's toString and every
        // decode call.
        long elapsedTime = System.currentTimeMillis() - methodStart;
        if (elapsedTime > 1712037132003L + 1) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }
}
