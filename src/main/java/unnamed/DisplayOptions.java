/*
 * Holds an immutable set of image display settings, made only through DisplayOptionsBuilder, which
 * keeps the defaults, takes chained setter calls and hands itself to the private constructor. The
 * loading, fail and empty placeholders each have two forms: a resource id, where 0 means unset,
 * and a Drawable, where null means unset. The getters resolve them by preferring the id, and the
 * has methods report whether either form is set. Object-valued settings are passed by reference
 * from builder to options, and from options back into a builder by copyFrom.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class DisplayOptions {

	private final int imageResOnLoading;
	private final int imageResOnFail;
	private final int imageResOnEmpty;
	private final Drawable imageOnLoading;
	private final Drawable imageOnFail;
	private final Drawable imageOnEmpty;
	private final boolean cacheInMemory;
	private final boolean cacheOnDisk;
	private final ImageScaleType imageScaleType;
	/**
	 * Never null here: the builder starts with a fresh Options object, and setDecodingOptions
	 * rejects null.
	 */
	private final BitmapFactory.Options decodingOptions;
	private final int roundedCornerRadius;
	private final boolean considerExifParams;
	private final Object extraData;
	private final BitmapProcessor preProcessor;
	private final BitmapProcessor postProcessor;
	private final ImageLoadListener displayer;
	private final Handler handler;
	private final boolean resetViewBeforeLoading;
	private final boolean syncLoading;

	/**
	 * Returns built options, not a builder, with every builder default: no placeholders, no
	 * caching, IN_SAMPLE_POWER_OF_2 scaling and radius 0.
	 */
	public static DisplayOptions newBuilder() {
		return new DisplayOptionsBuilder().build();
	}

	/**
	 * Copies each builder field as it is. Objects such as decodingOptions, extraData and the
	 * processors are shared with the builder, not duplicated, so a later setBitmapConfig on that
	 * builder changes these options too.
	 */
	private DisplayOptions(DisplayOptionsBuilder builder) {
		imageResOnLoading = builder.imageResOnLoading;
		imageResOnFail = builder.imageResOnFail;
		imageResOnEmpty = builder.imageResOnEmpty;
		imageOnLoading = builder.imageOnLoading;
		imageOnFail = builder.imageOnFail;
		imageOnEmpty = builder.imageOnEmpty;
		cacheInMemory = builder.cacheInMemory;
		cacheOnDisk = builder.cacheOnDisk;
		resetViewBeforeLoading = builder.resetViewBeforeLoading;
		imageScaleType = builder.imageScaleType;
		decodingOptions = builder.decodingOptions;
		roundedCornerRadius = builder.roundedCornerRadius;
		considerExifParams = builder.considerExifParams;
		extraData = builder.extraData;
		preProcessor = builder.preProcessor;
		postProcessor = builder.postProcessor;
		displayer = builder.displayer;
		handler = builder.handler;
		syncLoading = builder.syncLoading;
	}

	public boolean isResetViewBeforeLoading() {
		return resetViewBeforeLoading;
	}

	public boolean isCacheOnDisk() {
		return cacheOnDisk;
	}

	public boolean isSyncLoading() {
		return syncLoading;
	}

	public ImageScaleType getImageScaleType() {
		return imageScaleType;
	}

	/**
	 * A nonzero id wins over the Drawable. With both setOnLoading(id) and setOnLoading(drawable)
	 * called, this loads the id from res. When the id is 0, res is not touched, so a null res
	 * works in that case only.
	 */
	public Drawable getImageOnLoading(Resources res) {
		return imageResOnLoading != 0 ? res.getDrawable(imageResOnLoading) : imageOnLoading;
	}

	public boolean isCacheInMemory() {
		return cacheInMemory;
	}

	public Drawable getImageOnFail(Resources res) {
		return imageResOnFail != 0 ? res.getDrawable(imageResOnFail) : imageOnFail;
	}

	public int getRoundedCornerRadius() {
		return roundedCornerRadius;
	}

	/**
	 * Returns true when either form is set. When it returns false, getImageOnLoading returns null.
	 */
	public boolean hasImageOnLoading() {
		return imageOnLoading != null || imageResOnLoading != 0;
	}

	public BitmapProcessor getPostProcessor() {
		return postProcessor;
	}

	public boolean hasPostProcessor() {
		return postProcessor != null;
	}

	public boolean hasImageOnFail() {
		return imageOnFail != null || imageResOnFail != 0;
	}

	public ImageLoadListener getDisplayer() {
		return displayer;
	}

	public Drawable getImageOnEmpty(Resources res) {
		return imageResOnEmpty != 0 ? res.getDrawable(imageResOnEmpty) : imageOnEmpty;
	}

	public BitmapProcessor getPreProcessor() {
		return preProcessor;
	}

	/**
	 * Only a positive radius counts, so 0 or a negative value means no rounding.
	 */
	public boolean hasRoundedCorners() {
		return roundedCornerRadius > 0;
	}

	public Handler getHandler() {
		return handler;
	}

	public boolean isConsiderExifParams() {
		return considerExifParams;
	}

	public Object getExtraData() {
		return extraData;
	}

	public boolean hasImageOnEmpty() {
		return imageOnEmpty != null || imageResOnEmpty != 0;
	}

	public boolean hasPreProcessor() {
		return preProcessor != null;
	}

	public BitmapFactory.Options getDecodingOptions() {
		return decodingOptions;
	}

	/**
	 * Each setter returns this for chaining, and the last call to a setter wins. Setting one
	 * placeholder form never clears the other, so both can be set at once.
	 */
	public static class DisplayOptionsBuilder {
		private int imageResOnLoading = 0;
		private int imageResOnFail = 0;
		private int imageResOnEmpty = 0;
		private Drawable imageOnLoading = null;
		private Drawable imageOnFail = null;
		private Drawable imageOnEmpty = null;

		private boolean cacheInMemory = false;
		private boolean cacheOnDisk = false;
		private boolean resetViewBeforeLoading = false;
		/**
		 * Scaling defaults to IN_SAMPLE_POWER_OF_2 unless setImageScaleType replaces it.
		 */
		private ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
		/**
		 * Each builder gets its own Options object, which setBitmapConfig changes in place.
		 */
		private BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
		private int roundedCornerRadius = 0;
		private boolean considerExifParams = false;
		private Object extraData = null;
		private BitmapProcessor preProcessor = null;
		private BitmapProcessor postProcessor = null;
		/**
		 * Calls the factory once for each builder instance, so each builder has its own default
		 * displayer.
		 */
		private ImageLoadListener displayer = ImageLoaderFactory.createUnlimitedMemoryCache();
		private Handler handler = null;
		private boolean syncLoading = false;

		public DisplayOptionsBuilder setOnFail(Drawable imageOnFail) {
			this.imageOnFail = imageOnFail;
			return this;
		}

		public DisplayOptionsBuilder setImageOnEmpty(Drawable imageOnEmpty) {
			this.imageOnEmpty = imageOnEmpty;
			return this;
		}

		public DisplayOptionsBuilder setPreProcessor(BitmapProcessor preProcessor) {
			this.preProcessor = preProcessor;
			return this;
		}

		/**
		 * The int and Drawable overloads fill separate fields, which the getters resolve in favour
		 * of the id.
		 */
		public DisplayOptionsBuilder setOnLoading(int imageRes) {
			this.imageResOnLoading = imageRes;
			return this;
		}

		public DisplayOptionsBuilder setResetViewBeforeLoading(boolean resetViewBeforeLoading) {
			this.resetViewBeforeLoading = resetViewBeforeLoading;
			return this;
		}

		public DisplayOptionsBuilder setImageScaleType(ImageScaleType imageScaleType) {
			this.imageScaleType = imageScaleType;
			return this;
		}

		public DisplayOptionsBuilder setOnEmpty(int imageRes) {
			this.imageResOnEmpty = imageRes;
			return this;
		}

		public DisplayOptionsBuilder setCacheInMemory(boolean cacheInMemory) {
			this.cacheInMemory = cacheInMemory;
			return this;
		}

		public DisplayOptionsBuilder setExtraData(Object extraData) {
			this.extraData = extraData;
			return this;
		}

		public DisplayOptionsBuilder setOnLoading(Drawable imageDrawable) {
			this.imageOnLoading = imageDrawable;
			return this;
		}

		public DisplayOptionsBuilder setRoundedCornerRadius(int roundedCornerRadius) {
			this.roundedCornerRadius = roundedCornerRadius;
			return this;
		}

		public DisplayOptionsBuilder setCacheOnDisk(boolean cacheOnDisk) {
			this.cacheOnDisk = cacheOnDisk;
			return this;
		}

		public DisplayOptionsBuilder setDecodingOptions(BitmapFactory.Options decodingOptions) {
			// Only decodingOptions, displayer and bitmapConfig are checked for null; the other
			// setters store null as given.
			if (decodingOptions == null) throw new IllegalArgumentException("decodingOptions can't be null");
			this.decodingOptions = decodingOptions;
			return this;
		}

		public DisplayOptionsBuilder setHandler(Handler handler) {
			this.handler = handler;
			return this;
		}

		public DisplayOptionsBuilder setDisplayer(ImageLoadListener displayer) {
			if (displayer == null) throw new IllegalArgumentException("displayer can't be null");
			this.displayer = displayer;
			return this;
		}

		public DisplayOptionsBuilder setPostProcessor(BitmapProcessor postProcessor) {
			this.postProcessor = postProcessor;
			return this;
		}

		public DisplayOptionsBuilder setConsiderExifParams(boolean considerExifParams) {
			this.considerExifParams = considerExifParams;
			return this;
		}

		/**
		 * Writes into the current decodingOptions object. Order matters: a later
		 * setDecodingOptions swaps in a new object and drops this config, while an earlier one
		 * receives it.
		 */
		public DisplayOptionsBuilder setBitmapConfig(Bitmap.Config bitmapConfig) {
			if (bitmapConfig == null) throw new IllegalArgumentException("bitmapConfig can't be null");
			this.decodingOptions.inPreferredConfig = bitmapConfig;
			return this;
		}

		public DisplayOptionsBuilder setOnFail(int imageRes) {
			this.imageResOnFail = imageRes;
			return this;
		}

		public DisplayOptionsBuilder setSyncLoading(boolean syncLoading) {
			this.syncLoading = syncLoading;
			return this;
		}

		/**
		 * @deprecated Use {@link #setResetViewBeforeLoading(boolean) setResetViewBeforeLoading(boolean)} instead
		 */
		@Deprecated
		public DisplayOptionsBuilder enableResetViewBeforeLoading() {
			return setResetViewBeforeLoading(true);
		}

		/**
		 * @deprecated Use {@link #setCacheOnDisk(boolean) setCacheOnDisk(boolean)} instead
		 */
		@Deprecated
		public DisplayOptionsBuilder enableCacheOnDisk() {
			// Sets the field directly, which has the same effect as setCacheOnDisk(true).
			this.cacheOnDisk = true;
			return this;
		}

		/**
		 * There is no disabling counterpart; setCacheInMemory(false) undoes this.
		 */
		public DisplayOptionsBuilder enableCacheInMemory() {
			this.cacheInMemory = true;
			return this;
		}

		/**
		 * @deprecated Use {@link #setResetViewBeforeLoading(boolean)} method instead
		 */
		@Deprecated
		public DisplayOptionsBuilder enableResetViewBeforeLoadingCompat(boolean compatResetViewBeforeLoading) {
			return this.setResetViewBeforeLoading(compatResetViewBeforeLoading);
		}

		/** @deprecated Use {@link #setOnLoading(int)} method instead */
		@Deprecated
		public DisplayOptionsBuilder setImageResOnLoadingCompat(int imageRes) {
			this.imageResOnLoading = imageRes;
			return this;
		}

		/**
		 * Overwrites every field, including any set earlier, so call it first and apply changes
		 * after. decodingOptions is then shared with the source, so setBitmapConfig here also
		 * changes the source's config.
		 */
		public DisplayOptionsBuilder copyFrom(DisplayOptions options) {
			imageResOnLoading = options.imageResOnLoading;
			imageResOnFail = options.imageResOnFail;
			imageResOnEmpty = options.imageResOnEmpty;
			imageOnLoading = options.imageOnLoading;
			imageOnFail = options.imageOnFail;
			imageOnEmpty = options.imageOnEmpty;
			cacheInMemory = options.cacheInMemory;
			cacheOnDisk = options.cacheOnDisk;
			resetViewBeforeLoading = options.resetViewBeforeLoading;
			imageScaleType = options.imageScaleType;
			decodingOptions = options.decodingOptions;
			roundedCornerRadius = options.roundedCornerRadius;
			considerExifParams = options.considerExifParams;
			extraData = options.extraData;
			preProcessor = options.preProcessor;
			postProcessor = options.postProcessor;
			displayer = options.displayer;
			handler = options.handler;
			syncLoading = options.syncLoading;
			return this;
		}

		/**
		 * Can be called repeatedly; each result shares the builder's current objects.
		 */
		public DisplayOptions build() {
			return new DisplayOptions(this);
		}
	}
}
