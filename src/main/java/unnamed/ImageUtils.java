/*
 * Scales, tiles, stretches, center-crops and centers bitmaps on a Canvas, and merges badge or
 * overlay drawables into new BitmapDrawables. It rounds corners by masking with a round rectangle,
 * and decodes image files downsampled and turned upright from their EXIF orientation. A second
 * group turns a content, document or file Uri into a path by checking its authority or scheme and
 * querying content providers. drawDrawableWithMode picks the tile, stretch or center-inside
 * painter from the MODE_ constants, and decodeRotatedBitmap chains getExifRotation,
 * decodeSampledFile and rotateBitmap. The methods are static and share no state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {

	/**
	 * Maps a theWidth by theHeight source onto the box from (originX, originY) to (newX, newY),
	 * enlarged by a further 1%. preScale runs before the translation, so scaling happens in source
	 * space. For example, width 100, originX 0 and newX 200 give an x scale of 2.02.
	 */
	public static void setScaleMatrix(Matrix theMatrix, int theWidth, int theHeight,
			int originX, int originY, int newX, int newY) {
		theMatrix.setTranslate(originX, originY);
		theMatrix.preScale((float)((newX-originX)* 1.01/theWidth),
				(float)((newY-originY)* 1.01/theHeight));
	}
	
	/**
	 * The result takes theBack's intrinsic size, and the badge is drawn at its own intrinsic size,
	 * unscaled. A back with no intrinsic size reports -1, which Bitmap.createBitmap rejects.
	 */
	public static Drawable overlayBadge(Context theContext, Drawable theBack, Drawable theBadge) {
		int height = theBack.getIntrinsicHeight();
		int width = theBack.getIntrinsicWidth();

		Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mutableBitmap);

		int bwidth = theBadge.getIntrinsicWidth();
		int bheight = theBadge.getIntrinsicHeight();

		theBack.setBounds(0, 0, width, height);
		theBack.draw(canvas);

		// save and restore keep the badge translation from touching anything drawn later on this
		// canvas.
		canvas.save();
		// badge goes into the top right corner, inset by 5dp
		canvas.translate(width-bwidth -DensityUtil.dpToPx(5f), DensityUtil.dpToPx(5f));
		theBadge.setBounds(0, 0, bwidth, bheight);
		theBadge.draw(canvas);
		canvas.restore();

		// setTargetDensity sizes the drawable for the display's density rather than the bitmap's
		// default.
		BitmapDrawable result = new BitmapDrawable(mutableBitmap);
		result.setTargetDensity(theContext.getResources()
				.getDisplayMetrics());
		return result;
	}
	
	/**
	 * Mode values read by drawDrawableWithMode; any other value draws nothing there.
	 */
	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_CENTER = 2;
	/**
	 * Tiles only when a whole tile fits both ways. If the bitmap is wider or taller than the
	 * target (e.g. a 64 px tile into 50 px), it falls back to drawStretched, so no part-tile is
	 * shown.
	 */
	public static void drawTiled(Canvas canvas, Bitmap bitmap,
			int x, int y, int right, int bottom, Paint paint) {
		int tileWidth = bitmap.getWidth();
		int w = right - x;
		if(tileWidth > w) {
			drawStretched(canvas, bitmap, x, y, right, bottom, paint);
			return;
		}

		int tileHeight = bitmap.getHeight();
		int h = bottom - y;

		if(tileHeight > h) {
			drawStretched(canvas, bitmap, x, y, right, bottom, paint);
			return;
		}

		Rect mRect = new Rect(0,0,w,h);

		// A REPEAT shader tiles from the canvas origin, so the translate below makes the tile grid
		// start at (x, y) rather than at (0, 0).
		BitmapShader bs = new BitmapShader (bitmap,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);

		// The caller's shader is kept and put back after drawing, so the Paint comes back
		// unchanged.
		Shader ps = paint.getShader();

		paint.setShader(bs);

		canvas.save();
		canvas.translate(x, y);
		canvas.drawRect(mRect, paint);
		paint.setShader(ps);
		canvas.restore();
	}
	
	public static void drawStretched(Canvas canvas, Bitmap bitmap,
			int x, int y, int right, int bottom, Paint paint) {
		// Width and height scale apart, so the aspect ratio is not kept: a 50x20 bitmap into a
		// 100x100 box gives sx 2 and sy 5.
		float sx = ((float)(right-x)) / bitmap.getWidth();
		float sy = ((float)(bottom-y)) / bitmap.getHeight();

		canvas.save();
		canvas.translate(x, y);
		canvas.scale(sx, sy);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}
	
	public static void drawCenterCrop(Canvas canvas, Bitmap bitmap,
			int x, int y, int right, int bottom, Paint paint) {
		if(bitmap == null) {
			return;
		}
		
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		int w = right - x;
		int h = bottom - y;

		canvas.save();
		// The clip hides the part of the scaled bitmap that overflows the target box.
		canvas.clipRect(x, y, right, bottom);
		// Compares w/h with bw/bh by cross-multiplying, with no division. When the target is
		// relatively narrower, the bitmap is fitted to the height and overflows the width evenly.
		// For example, a 100x100 target and a 200x100 bitmap give s = 1, sbw = 200, tx = -50 and
		// ty = 0.
		if((w * bh) < (h * bw)) {
			float s = ((float)h) / bh;
			int sbw = (int)(bw * s);
			int tx = (w-sbw) / 2;
			int ty = (h-((int)(bh * s))) / 2;
			canvas.translate(x+tx, y+ty);
			canvas.scale(s, s);
		} else {
			float s = ((float)w) / bw;
			int sbh = (int)(bh * s);
			int ty = (h-sbh) / 2;
			int tx = (w-((int)(bw * s))) / 2;
			canvas.translate(x+tx, y+ty);

			canvas.scale(s, s);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}
	
	public static void drawCenterInside(Canvas canvas, Bitmap bitmap,
			int x, int y, int right, int bottom, Paint paint) {
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		int w = right - x;
		int h = bottom - y;
		canvas.save();
		// A bitmap that already fits is drawn at its own size, centered, and is never enlarged.
		if(bw <= w && bh <= h) {
			int centerX = x + (w - bw) / 2;
			int centerY = y + (h - bh) / 2;
			canvas.translate(centerX, centerY);
		} else if((w * bh) > (h * bw)) {
			float s= ((float)h) / bh;
			int ty = (h-((int)(bh * s))) / 2;
			int tx = (w-((int)(bw * s))) / 2;
			canvas.translate(x+tx, y+ty);

			canvas.scale(s, s);
		} else {
			float s = ((float)w) / bw;
			int tx = (w-((int)(bw * s))) / 2;
			int ty = (h-((int)(bh * s))) / 2;
			canvas.translate(x+tx, y+ty);
			canvas.scale(s, s);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}
	
	/**
	 * Returns clockwise degrees for the three rotate tags. Normal, flipped or transposed
	 * orientations, and any IOException, give 0.
	 */
	public static int getExifRotation(String imagePath){
		int rotate = 0;
		try {
	        ExifInterface exif = new ExifInterface(imagePath);
	        int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
	        switch (orientation) {
	        case ExifInterface.ORIENTATION_ROTATE_270:
	            rotate = 270;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_180:
	            rotate = 180;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_90:
	            rotate = 90;
	            break;
	        }
	    } catch (IOException e) {
	        		e.printStackTrace();
	    }
		// Logs the rotation at error level on every call, including the 0 from a failed read.
		Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotate);
		return rotate;
	}
	
	/**
	 * Reads the EXIF rotation from the file, then decodes it downsampled and rotates only when
	 * needed. Any exception, including a null decode meeting a non-zero rotation, ends in null.
	 */
	public static Bitmap decodeRotatedBitmap(String filePath, int w, int h) {
		try {
			int rotate = getExifRotation(filePath);
			Bitmap bitmap = decodeSampledFile(filePath, w, h);

			if (rotate == 0) {
				return bitmap;
			} else {
				return rotateBitmap(rotate, bitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Builds a new, filtered bitmap through the rotation matrix. For 90 and 270 the output's width
	 * and height are swapped.
	 */
	public static Bitmap rotateBitmap(int rotate, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
	
	public static Bitmap centerCropBitmap(Bitmap bitmap,
			int w, int h) {
		if(bitmap == null) {
			return bitmap;
		}
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		if((bw == w) && (bh == h)) {
			return bitmap;
		}
		Matrix m = new Matrix();
		// Starts with the height-fit scale and switches to width-fit if the scaled width would
		// fall short, so the scaled bitmap covers w by h. For example, a 200x100 bitmap into
		// 100x100 keeps s = 1, giving dw = 100 and dh = 0.
		float s = ((float)h)/bh;
		if(bw * s < w) {
			s = ((float)w)/bw;
		}
		m.postScale(s, s);
		float dw = bw*s-w;
		float dh = bh*s-h;
		// Any overflow means scale first and then crop the middle. Otherwise the scaled bitmap
		// already matches w by h, up to rounding.
		if( dw > 0 || dh > 0 ) {

			Bitmap sBitmap = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, m, true);
			int cx = 0;
			int cy = 0;

			if( dw > 0 ) {
				// dw is cast to int before halving. In the 200x100 example, cx = 50, so columns 50
				// to 149 are kept.
				cx = (int)dw/2;
			}

			if( dh > 0 ) {
				cy = (int)dh/2;
			}

			//Create bitmap out of the cropped matrixs and sizes
			Bitmap result = Bitmap.createBitmap(sBitmap, cx, cy, w, h );
			return result;
		} else {
			return Bitmap.createBitmap(bitmap, 0, 0, bw, bh, m, true);
		}
	}
	
    public static Bitmap cropToRoundedBitmap(Bitmap bitmap,
            float roundPx, int w, int h) {
        if (bitmap == null) {
            return bitmap;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        Rect rect = new Rect(0, 0, bw, bh);
        // Unlike centerCropBitmap, the bitmap is not scaled here. A centered source rectangle is
        // chosen in the original's pixels, and drawBitmap scales it into w by h.
        if (bw != w || bh != h) {
            float s1 = ((float) h) / bh;
            float s2 = ((float) w) / bw;
            float scale = s1;
            if (bw * s1 < w) {
                scale = s2;
            }
            float dw = bw * scale - w;
            float dh = bh * scale - h;
            if (dw > 0 || dh > 0) {
                int cx = 0;
                int cy = 0;

                if (dw > 0) {
                    // w / scale is the visible width in source pixels. For example, a 200x100
                    // bitmap into 50x50 has scale 0.5, so cx = (200 - 100) / 2 = 50 and rect
                    // becomes (50, 0, 150, 100).
                    cx = (int) (bw - w / scale);
                    if (cx > 0) {
                        cx = cx / 2;
                    }
                }

                if (dh > 0) {
                    cy = (int) (bh - h / scale);
                    if (cy > 0) {
                        cy = cy / 2;
                    }
                }
                rect.set(cx, cy, bw - cx, bh - cy);
            }
        }
        Bitmap output = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // The mask color only needs to be opaque. With SRC_IN, only the mask's alpha decides which
        // bitmap pixels survive.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect mRect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(mRect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to transparent, so the corners outside the round rectangle stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the bitmap only where the round rectangle was painted, cutting the corners
        // off.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, mRect, paint);

        return output;
    }
	
    /**
     * The same round-rectangle mask as cropToRoundedBitmap, but at the bitmap's own size with no
     * crop or scale.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float roundPx) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(w,
                h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect mRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(mRect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, mRect, mRect, paint);

        return output;
    }
    
	/**
	 * Draws theFore at its intrinsic size in the top-left corner of theBack. It is not scaled or
	 * centered to the back.
	 */
	public static Drawable overlayDrawables(Context theContext, Drawable theBack, Drawable theFore) {
		int height = theBack.getIntrinsicHeight();
		int width = theBack.getIntrinsicWidth();

		Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mutableBitmap);

		int fwidth = theFore.getIntrinsicWidth();
		int fheight = theFore.getIntrinsicHeight();

		theBack.setBounds(0, 0, width, height);
		theBack.draw(canvas);
		theFore.setBounds(0, 0, fwidth, fheight);
		theFore.draw(canvas);

		BitmapDrawable result = new BitmapDrawable(mutableBitmap);
		result.setTargetDensity(theContext.getResources()
				.getDisplayMetrics());
		return result;
	}
	
	/**
	 * Two passes: the first reads only the image bounds, and the second decodes with a
	 * power-of-two sample size. Any IOException gives null.
	 */
	public static Bitmap decodeSampledFile(String filePath, int w, int h) {
		try {
			File f = new File(filePath);
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			try (FileInputStream fis = new FileInputStream(f)) {
				BitmapFactory.decodeStream(fis, null, o);
			}
			int scale = 1;
			// Doubles scale while halving again still leaves both sides at or above w and h. For
			// example, 4000x3000 with w = h = 500 stops at scale 4 (the next step would give 375 <
			// 500), decoding about 1000x750.
			while (o.outWidth / scale / 2 >= w
					&& o.outHeight / scale / 2 >= h) {
				scale *= 2;
			}
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			// A fresh stream is opened because the bounds pass has already used up the first one.
			try (FileInputStream fis = new FileInputStream(f)) {
				return BitmapFactory.decodeStream(fis, null, o2);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Get the value of a single column of the first row for this Uri.
	 * 
	 * @param context
	 *            The context.
	 * @param uri
	 *            The Uri to query.
	 * @param selection
	 *            (Optional) Filter used in the query.
	 * @param selectionArgs
	 *            (Optional) Selection arguments used in the query.
	 * @return The value of the column, or null if nothing was found.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection,
			String[] selectionArgs) {
		Cursor cursor = null;
		StringDecoder.decode(new byte[]{}, new byte[]{});
		final String[] projection = {};
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
					null);
			if (cursor != null && cursor.moveToFirst()) {
				final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
				return cursor.getString(index);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri is a document on external storage.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		// String.equals(null) is false, so a Uri without an authority never matches. The same
		// holds for the three checks below.
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri is a document addressed by a numeric content id.
	 */
	public static boolean isContentIdDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri is a media document.
	 */
	public static boolean isMediaDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the path of the Uri is its last path segment.
	 */
	public static boolean isLastSegmentUri(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	public static String getPathFromUri(final Context context, final Uri uri) {

	    // From KitKat on, the whole job goes to getPathFromUriKitKat, and the code below runs only
	    // on older releases.
	    final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	    if(isKitKat) {
	    	return getPathFromUriKitKat(context, uri);

	    }
	    String selection = null;
	    String[] selectionArgs = null;
		if(uri != null) {
			String uriString = uri.toString();
			// Drops the first ten characters of the Uri string, so the Uri must be at least that
			// long or substring throws. A rest starting with the decoded prefix yields null.
			String subString = uriString.substring(10, uriString.length());
			if(subString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				return null;
			}
		}

		String[] proj = {};
		Cursor cursor = context.getContentResolver().query(uri, proj, selection, selectionArgs, null);

		String imgPath = null;
		if (cursor != null) {
			cursor.moveToFirst();
			imgPath = cursor.getString(cursor.getColumnIndex(proj[0]));
			cursor.close();
		}
		return imgPath;
	}

	/**
	 * Get a file path from a Uri, including Storage Access Framework
	 * documents.
	 * 
	 * @param context
	 *            The context.
	 * @param uri
	 *            The Uri to query.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getPathFromUriKitKat(final Context context, final Uri uri) {

	    final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

	    // DocumentProvider
	    if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
	        if (isExternalStorageDocument(uri)) {
	            final String docId = DocumentsContract.getDocumentId(uri);
	            // The document id splits on a decoded separator into a type and a remainder
	            // (split[1]), which becomes the path under external storage. Other types fall
	            // through to the final null.
	            final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
	            final String type = split[0];

	            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
	                return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
	            }
	        } else if (isContentIdDocument(uri)) {

	            final String id = DocumentsContract.getDocumentId(uri);
	            // The document id is parsed as a long and appended to a decoded base Uri. A
	            // non-numeric id throws NumberFormatException.
	            final Uri contentUri = ContentUris.withAppendedId(
	                    Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

	            return getDataColumn(context, contentUri, null, null);
	        } else if (isMediaDocument(uri)) {
	            final String docId = DocumentsContract.getDocumentId(uri);
	            final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
	            final String type = split[0];

	            Uri contentUri = null;
	            // The type picks the image, video or audio MediaStore collection. split[1] then
	            // becomes the single argument of the decoded selection.
	            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
	                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
	                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
	                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	            }

	            final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
	            final String[] selectionArgs = new String[] {
	                    split[1]
	            };

	            return getDataColumn(context, contentUri, selection, selectionArgs);
	        }
	    }
	    else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
	        // For the matching authority the last path segment is returned as the path, with no
	        // query made.
	        if (isLastSegmentUri(uri))
	            return uri.getLastPathSegment();

	        return getDataColumn(context, uri, null, null);
	    }
	    else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
	        // For the second scheme the Uri's own path is returned as is.
	        return uri.getPath();
	    }

	    return null;
	}
	
	
	/**
	 * Only BitmapDrawable and NinePatchDrawable are drawn; any other Drawable is ignored. Null or
	 * recycled bitmaps are skipped, since drawing a recycled bitmap throws.
	 */
	public static void drawDrawableWithMode(Canvas canvas, Drawable d,
			int mode, int x, int y, int right, int bottom, Paint paint) {
		Bitmap b;
		if (d instanceof BitmapDrawable) {
			b = ((BitmapDrawable) d).getBitmap();
			if(b != null && !b.isRecycled()) {
				switch(mode) {
				case ImageUtils.MODE_TILE:
					drawTiled(canvas, b,
							x, y, right, bottom, paint);
					break;
				case ImageUtils.MODE_STRETCH:
					drawStretched(canvas, b,
							x, y, right, bottom, paint);
					break;
				case ImageUtils.MODE_CENTER:
					drawCenterInside(canvas, b,
							x, y, right, bottom, paint);
					break;
				}

			}
		} else if(d instanceof NinePatchDrawable){
			// A nine-patch ignores mode and stretches through its own patches. setBounds changes
			// the drawable's bounds for later users too.
			d.setBounds(x, y, right, bottom);
			d.draw(canvas);
		}
	}
}
