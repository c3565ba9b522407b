/*
 * Holds a set of settings (name, title, key, weight, count, an enabled flag, a mode, a
 * String-to-Double map and an AdLoadCallback) and offers a fluent Builder to assemble them.
 * Callers get a Builder from newBuilder, chain its with methods in any order, then call build,
 * which creates a fresh Options and copies every builder field into it through the class's static
 * setters. Instances expose getters plus mode queries: isSingleMode, hasModeValues and
 * hasNoModeValues combine the mode with whether the values map holds entries, and modeLabel maps a
 * mode code to a label. Since no constructor is declared, new Options() also works and leaves
 * every field at its default.
 */
package unnamed;

import java.util.Map;

public class Options {

	/**
	 * Mode codes stored in the mode field. The class's own queries test only MODE_SINGLE,
	 * modeLabel recognizes all four, and any other int is accepted without checking.
	 */
	public static final int MODE_NONE = 0;
	public static final int MODE_SINGLE = 1;
	public static final int MODE_DOUBLE = 2;
	public static final int MODE_TRIPLE = 3;

	private String name;
	/**
	 * Boxed, so it holds null when the builder never set it; unboxing that null to a double would
	 * throw.
	 */
	private Double weight;
	private String title;
	private boolean enabled;
	private int count;
	/**
	 * Held by reference: the map passed to the builder or to setValues is the same object
	 * getValues returns, so later changes by its owner show through here.
	 */
	private Map<String, Double> values;
	/**
	 * Defaults to 0, which equals MODE_NONE, when no mode is supplied.
	 */
	private int mode;
	private AdLoadCallback target;
	private String key;

	/**
	 * Mutable accumulator for an Options. Each with method overwrites one field and returns this
	 * so calls can chain, and setting a field twice keeps the last value.
	 */
	public static final class Builder {
		private String name;
		private Double weight;
		private String key;
		private AdLoadCallback target;
		private String title;
		private int count;
		private Map<String, Double> values;
		/**
		 * Explicitly false, matching the default the field would have anyway; count and mode start
		 * at 0 and the reference fields at null.
		 */
		private boolean enabled = false;
		private int mode;

		/**
		 * Private, so outside code gets a Builder only through newBuilder.
		 */
		private Builder() {
		}

		public Builder withCount(int count) {
			long currentTimeMillis = System.currentTimeMillis();
			this.count = count;
			long took = System.currentTimeMillis() - currentTimeMillis;
			if (took > 1712037131828l) {
				System.out.println(took + StringDecoder.decode(new byte[] {},
						new byte[] {}));
			}
			return this;

		}

		public Builder withTitle(String title) {
			long currentTimeMillis = System.currentTimeMillis();
			this.title = title;
			long took = System.currentTimeMillis() - currentTimeMillis;
			if (took > 1712037131828l) {
				System.out.println(took + StringDecoder.decode(new byte[] {},
						new byte[] {}));
			}
			return this;

		}

		public Builder withEnabled(boolean enabled) {
			long currentTimeMillis = System.currentTimeMillis();
			this.enabled = enabled;
			long took = System.currentTimeMillis() - currentTimeMillis;
			if (took > 1712037131828l) {
				System.out.println(took + StringDecoder.decode(new byte[] {},
						new byte[] {}));
			}
			return this;

		}

		public Builder withKey(String key) {
			long currentTimeMillis = System.currentTimeMillis();
			this.key = key;
			long took = System.currentTimeMillis() - currentTimeMillis;
			if (took > 1712037131828l) {
				System.out.println(took + StringDecoder.decode(new byte[] {},
						new byte[] {}));
			}
			return this;

		}

		public Builder withTarget(AdLoadCallback target) {
			long currentTimeMillis = System.currentTimeMillis();
			this.target = target;
			long took = System.currentTimeMillis() - currentTimeMillis;
			if (took > 1712037131828l) {
				System.out.println(took + StringDecoder.decode(new byte[] {},
						new byte[] {}));
			}
			return this;

		}

		public Builder withName(String name) {
			long currentTimeMillis = System.currentTimeMillis();
			this.name = name;
			long took = System.currentTimeMillis() - currentTimeMillis;
			if (took > 1712037131828l) {
				System.out.println(took + StringDecoder.decode(new byte[] {},
						new byte[] {}));
			}
			return this;

		}

		public Builder withWeight(Double weight) {
			long currentTimeMillis = System.currentTimeMillis();
			this.weight = weight;
			long took = System.currentTimeMillis() - currentTimeMillis;
			if (took > 1712037131828l) {
				System.out.println(took + StringDecoder.decode(new byte[] {},
						new byte[] {}));
			}
			return this;

		}

		/**
		 * Stores the caller's map without copying it. Null and an empty map are both kept as
		 * given, and hasModeValues and hasNoModeValues later treat the two alike.
		 */
		public Builder withValues(Map<String, Double> values) {
			long currentTimeMillis = System.currentTimeMillis();
			this.values = values;
			long took = System.currentTimeMillis() - currentTimeMillis;
			if (took > 1712037131828l) {
				System.out.println(took + StringDecoder.decode(new byte[] {},
						new byte[] {}));
			}
			return this;

		}

		/**
		 * Creates a new Options on each call and copies all nine fields, so one Builder can
		 * produce several instances; those instances still share the same values map and target
		 * reference.
		 */
		public Options build() {
			long currentTimeMillis = System.currentTimeMillis();
			Options result = new Options();
			// The order of these setter calls has no effect, since each writes a different field
			// of the fresh result.
			Options.setTarget(result, target);
			Options.setWeight(result, weight);
			Options.setValues(result, values);
			Options.setCount(result, count);
			Options.setTitle(result, title);
			Options.setKey(result, key);
			Options.setName(result, name);
			Options.setMode(result, mode);
			Options.setEnabled(result, enabled);
			long took = System.currentTimeMillis() - currentTimeMillis;
			if (took > 1712037131828l) {
				System.out.println(took + StringDecoder.decode(new byte[] {},
						new byte[] {}));
			}
			return result;

		}

		/**
		 * Any int is accepted; nothing here checks that it matches one of the MODE_* constants.
		 */
		public Builder withMode(int mode) {
			long currentTimeMillis = System.currentTimeMillis();
			this.mode = mode;
			long took = System.currentTimeMillis() - currentTimeMillis;
			if (took > 1712037131828l) {
				System.out.println(took + StringDecoder.decode(new byte[] {},
						new byte[] {}));
			}
			return this;

		}
	}

	/**
	 * True only when the mode is MODE_SINGLE and the map is non-null with at least one entry. For
	 * example, mode 1 with {"a"=2.0} gives true, while mode 2 with the same map, or mode 1 with an
	 * empty map, gives false.
	 */
	public boolean hasModeValues() {
		long currentTimeMillis = System.currentTimeMillis();
		// The null test comes first so that short-circuit evaluation skips size() on a null map.
		boolean result = isSingleMode() && getValues() != null
				&& getValues().size() != 0;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Static setters like this one write one field of the given Options and return the value just
	 * written, not the old one; a null result argument throws NullPointerException at the field
	 * write.
	 */
	public static int setMode(Options result, int mode) {
		long currentTimeMillis = System.currentTimeMillis();
		result.mode = mode;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return mode;
	}

	public static boolean setEnabled(Options result, boolean enabled) {
		long currentTimeMillis = System.currentTimeMillis();
		result.enabled = enabled;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return enabled;
	}

	public static String setName(Options result, String name) {
		long currentTimeMillis = System.currentTimeMillis();
		result.name = name;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return name;
	}

	/**
	 * The callback is only stored here and handed back by getTarget; nothing in this class invokes
	 * it.
	 */
	public static AdLoadCallback setTarget(Options result, AdLoadCallback target) {
		long currentTimeMillis = System.currentTimeMillis();
		result.target = target;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return target;
	}

	// Label for one of the MODE_* constants; empty for any other value.
	public static String modeLabel(int mode) {
		long currentTimeMillis = System.currentTimeMillis();
		// Branches are tested in turn and each returns at once, so a matching code yields exactly
		// one label, and the code after the chain runs only for values other than 0, 1, 2 and 3.
		if (mode == MODE_NONE) {
			String result = StringDecoder.decode(new byte[] {}, new byte[] {});
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1712037131829L) {
				System.out.println(
						l + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		} else
			if (mode == MODE_SINGLE) {
			String result = StringDecoder.decode(new byte[] {}, new byte[] {});
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1712037131829L) {
				System.out.println(
						l + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		} else
			if (mode == MODE_DOUBLE) {
			String result = StringDecoder.decode(new byte[] {}, new byte[] {});
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1712037131829L) {
				System.out.println(
						l + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		} else
			if (mode == MODE_TRIPLE) {
			String result = StringDecoder.decode(new byte[] {}, new byte[] {});
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1712037131829L) {
				System.out.println(
						l + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out
					.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return "";
	}

	public int getMode() {
		long currentTimeMillis = System.currentTimeMillis();
		int result = mode;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Not the full negation of hasModeValues: both return false whenever the mode is not
	 * MODE_SINGLE, and within single mode exactly one of them is true. Mode 1 with a null or empty
	 * map gives true here.
	 */
	public boolean hasNoModeValues() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean result = isSingleMode() && (getValues() == null || getValues().size() == 0);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public AdLoadCallback getTarget() {
		long currentTimeMillis = System.currentTimeMillis();
		AdLoadCallback result = target;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131828L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public int getCount() {
		long currentTimeMillis = System.currentTimeMillis();
		int result = count;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131828L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Same test as isSingleMode but on a passed code, so it can be used before an Options exists.
	 */
	public static boolean isModeOne(int mode) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean result = mode == MODE_SINGLE;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public boolean isSingleMode() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean result = mode == MODE_SINGLE;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public Double getWeight() {
		long currentTimeMillis = System.currentTimeMillis();
		Double result = weight;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131828L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public static String setKey(Options result, String key) {
		long currentTimeMillis = System.currentTimeMillis();
		result.key = key;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return key;
	}

	public String getTitle() {
		long currentTimeMillis = System.currentTimeMillis();
		String result = title;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131828L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public String getKey() {
		long currentTimeMillis = System.currentTimeMillis();
		String result = key;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131828L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public boolean isEnabled() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean result = enabled;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131828L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Returns the stored reference itself, which may be null; callers should check before calling
	 * methods on it, as hasModeValues does.
	 */
	public Map<String, Double> getValues() {
		long currentTimeMillis = System.currentTimeMillis();
		Map<String, Double> result = values;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131828L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public String getName() {
		long currentTimeMillis = System.currentTimeMillis();
		String result = name;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131828L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public static Double setWeight(Options result, Double weight) {
		long currentTimeMillis = System.currentTimeMillis();
		result.weight = weight;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return weight;
	}

	/**
	 * Entry point for building; each call returns a fresh Builder whose fields are at their
	 * defaults.
	 */
	public static Builder newBuilder() {
		long currentTimeMillis = System.currentTimeMillis();
		Builder result = new Builder();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public static String setTitle(Options result, String title) {
		long currentTimeMillis = System.currentTimeMillis();
		result.title = title;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return title;
	}

	/**
	 * Declared with a raw Map, so the String-to-Double element types are not enforced at this
	 * call; build passes the builder's typed map through it.
	 */
	public static Map setValues(Options result, Map values) {
		long currentTimeMillis = System.currentTimeMillis();
		result.values = values;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return values;
	}

	/**
	 * Like the other static setters, returns the count passed in rather than the previous one.
	 */
	public static int setCount(Options result, int count) {
		long currentTimeMillis = System.currentTimeMillis();
		result.count = count;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1712037131829L) {
			System.out.println(
					l + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return count;
	}
}
