/*
 * Provides static bitmap and drawable helpers: resolving a content or document Uri to a file path,
 * decoding an image file with power-of-two downsampling and EXIF rotation, cropping, scaling and
 * rounding bitmaps, layering two drawables, and drawing a bitmap into a canvas box by tiling,
 * stretching or fitting. Uri resolution runs from getFilePath into getPathFromUri, which branches
 * on the authority checks and mostly ends in getDataColumn's content query. Image loading runs
 * from loadScaledBitmap through getExifRotation, decodeSampledBitmap and rotateBitmap.
 * drawDrawable dispatches on the MODE_ constants to tileBitmap, drawBitmapStretch or
 * drawBitmapCenterInside. The class holds no mutable state, and each method times its own run.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Log tag used only by resizeBitmap's messages.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes, or null if compression throws;
     * PNG is lossless, so the quality argument of 100 has no effect on the output.
     */
    public static byte[] compressToPng(Bitmap bm) {
        // Each method records its start time here and, on its normal exits, compares the elapsed
        // milliseconds with a fixed threshold, printing the elapsed time plus a decoded suffix to
        // standard output only when the threshold is exceeded.
        long t1 = System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        byte[] bytes = null;
        try {
            baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132044L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return bytes;
    }

    /**
     * Draw modes accepted by drawDrawable: 0 tiles, 1 stretches, 2 fits inside the box; any other
     * value draws nothing for a bitmap drawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT = 2;


    /**
     * Resolves a Uri to a file path: on API 19 and above it returns getPathFromUri's result
     * unchanged, otherwise it tries a content-resolver query on the Uri itself.
     */
    public static String getFilePath(Context context, Uri uri) {
        long t1 = System.currentTimeMillis();
        String path = null;
        // Check for v4.4
        boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        if (needToCheckUri) {


            path = getPathFromUri(context, uri);
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132044L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        } else {

            if (uri != null) {
                String tempUri = uri.toString();
                // Drops the first 10 characters of the Uri string before the prefix test; a string
                // shorter than 10 characters makes substring throw.
                tempUri = tempUri.substring(10, tempUri.length());
                if (tempUri.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long time = System.currentTimeMillis() - t1;
                    if (time > 1712037132044L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }

            String[] proj = {};
            // The first row of the query result supplies the path; when the resolver returns no
            // cursor, path stays null.
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int column_index = cursor
                        .getColumnIndex(proj[0]);
                path = cursor.getString(column_index);
                cursor.close();
            }
        }


        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Returns a new bitmap rotated by angle degrees about the origin with filtering on;
     * createBitmap re-fits the result, so a 90 or 270 rotation swaps width and height, e.g.
     * 300x200 becomes 200x300.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        long t1 = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap2;
    }

    /**
     * Multiplies both sides by scale and truncates toward zero before resizing, e.g. 101x51 at 0.5
     * asks for 50x25; a zero side makes createScaledBitmap throw inside resizeBitmap, which then
     * returns null.
     */
    public static Bitmap scaleBitmap(Bitmap bm, float scale) {
        long t1 = System.currentTimeMillis();
        Bitmap bm2 = resizeBitmap(bm, (int) (bm.getWidth() * scale), (int) (bm.getHeight() * scale));
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bm2;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the one whose documents map to MediaStore content.
     */
    public static boolean isMediaDocument(Uri uri) {
        long t1 = System.currentTimeMillis();
        // Exact, case-sensitive comparison of the decoded authority against the Uri's authority.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Draws d at its intrinsic size, then d1 on top at the origin at its own intrinsic size, into
     * one ARGB_8888 bitmap sized to d; any part of d1 beyond d's size is cut off. A drawable
     * without an intrinsic size reports -1, which createBitmap rejects.
     */
    public static Drawable mergeDrawables(Context context, Drawable d, Drawable d1) {
        long t1 = System.currentTimeMillis();
        final int d1w = d.getIntrinsicWidth();
        final int d1h = d.getIntrinsicHeight();
        final int d2w = d1.getIntrinsicWidth();
        final int d2h = d1.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(d1w, d1h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, d1w, d1h);
        d.draw(canvas);

        d1.setBounds(0, 0, d2w, d2h);
        d1.draw(canvas);
        BitmapDrawable d2 = new BitmapDrawable(bitmap);
        // Without the display density the BitmapDrawable would report an intrinsic size scaled for
        // the default density rather than the screen's.
        d2.setTargetDensity(context.getResources().getDisplayMetrics());
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d2;
    }

    /**
     * Same layering as mergeDrawables, except that d1 is placed 5 dp in from the top-right corner
     * of d.
     */
    public static Drawable mergeDrawablesAtCorner(Context context, Drawable d, Drawable d1) {
        long t1 = System.currentTimeMillis();
        final int d1w = d.getIntrinsicWidth();
        final int d1h = d.getIntrinsicHeight();
        final int d2w = d1.getIntrinsicWidth();
        final int d2h = d1.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(d1w, d1h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, d1w, d1h);
        d.draw(canvas);

        // Draw the second drawable inset from the top-right corner of the first
        canvas.save();
        // Puts d1's right edge 5 dp inside d's right edge and its top 5 dp below the top; e.g.
        // with d 100 px wide, d1 20 px wide and dpToPx(5.0F) returning 10, d1 is drawn from x =
        // 70, y = 10.
        canvas.translate(d1w - d2w - DensityUtil.dpToPx(5.0F), DensityUtil.dpToPx(5.0F));
        d1.setBounds(0, 0, d2w, d2h);
        d1.draw(canvas);
        // Restoring undoes the translation so the canvas matrix is back at identity before the
        // bitmap is wrapped.
        canvas.restore();
        BitmapDrawable d2 = new BitmapDrawable(bitmap);
        d2.setTargetDensity(context.getResources().getDisplayMetrics());
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d2;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(final Context context, final Uri uri) {
        long t1 = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator, the first part being the
                // storage type and the second the relative path; an id without the separator makes
                // split[1] throw.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Only the decoded storage type builds a path from the external storage directory;
                // any other type falls out of this branch and the method returns null at the end.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    String value = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long time = System.currentTimeMillis() - t1;
                    if (time > 1712037132044L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
            else if (isNumericIdDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // The document id is parsed as a long and appended to a decoded base content Uri,
                // so a non-numeric id throws NumberFormatException.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                String value = getDataColumn(context, contentUri, null, null);
                long time = System.currentTimeMillis() - t1;
                if (time > 1712037132044L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                // The type picks the images, video or audio MediaStore table; an unmatched type
                // leaves contentUri null, and it is still passed on to the query.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The id part after the separator fills the single placeholder of the decoded
                // selection passed to getDataColumn.
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                String value = getDataColumn(context, contentUri, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
                long time = System.currentTimeMillis() - t1;
                if (time > 1712037132044L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            if (isLastSegmentUri(uri)) {
                String value = uri.getLastPathSegment();
                long time = System.currentTimeMillis() - t1;
                if (time > 1712037132044L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }

            String value = getDataColumn(context, uri, null, null);
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132044L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            String value = uri.getPath();
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132044L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the one whose documents map to external storage paths.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long t1 = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(uri.getAuthority());
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the one whose last path segment is used as the path.
     */
    public static boolean isLastSegmentUri(Uri uri) {
        long t1 = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(uri.getAuthority());
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Loads an image file downsampled toward w x h and upright per its EXIF orientation; the
     * sampling compares w and h with the stored, unrotated dimensions. Any exception, including
     * from the rotation, gives null.
     */
    public static Bitmap loadScaledBitmap(String path, int w, int h) {
        long t1 = System.currentTimeMillis();
        try {
            // Reading EXIF first keeps the rotation step independent of the decode; a failed EXIF
            // read yields 0, which skips rotation.
            int exifRotation = getExifRotation(path);
            Bitmap bitmap = decodeSampledBitmap(path, w, h);
            if (exifRotation != 0) {
                Bitmap newBitmap = rotateBitmap(exifRotation, bitmap);
                long time = System.currentTimeMillis() - t1;
                if (time > 1712037132044L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newBitmap;
            }
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132044L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Produces a w x h bitmap whose content is the centre of the source cropped to the target
     * aspect ratio, masked to a rounded rectangle with corner radius roundPx; a null bitmap is
     * returned as is.
     */
    public static Bitmap cropToRoundedRect(Bitmap bitmap, float roundPx, int w, int h) {
        long t1 = System.currentTimeMillis();
        if (bitmap == null) {
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132043L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        Rect src = new Rect(0, 0, bw, bh);
        if (bw != w || bh != h) {
            // The ratio becomes the larger of h/bh and w/bw, the scale at which the source covers
            // the target; e.g. source 400x200, target 100x100: h/bh = 0.5 gives width 200, not
            // less than 100, so 0.5 stays.
            float ratio = h / (float) bh;
            if (bw * ratio < w) {
                ratio = w / (float) bw;
            }
            int X = 0;
            int Y = 0;
            // Crops the overflowing axis equally on both sides in source pixels: with the example
            // above X = (400 - 100 / 0.5) / 2 = 100 and Y = 0, so src becomes the centre 200x200
            // square from 100 to 300.
            if (bw * ratio - w > 0 || bh * ratio - h > 0) {
                if (bw - w / ratio > 0) {
                    X = ((int) (bw - w / ratio)) / 2;
                }
                if (bh - h / ratio > 0) {
                    Y = ((int) (bh - h / ratio)) / 2;
                }
                src.set(X, Y, bw - X, bh - Y);
            }
        }

        Bitmap output = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The opaque rounded rectangle acts as a mask; its grey colour never shows because only
        // its coverage matters for the next draw.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, so the bitmap
        // appears inside the rounded rectangle and the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, rect, paint);
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Converts the file's EXIF orientation into clockwise degrees: 90, 180 or 270 for the matching
     * rotate tags, and 0 for normal, mirrored or transposed values, a missing tag, or an
     * IOException.
     */
    public static int getExifRotation(String imagePath) {
        long t1 = System.currentTimeMillis();
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int temp = exif.getAttributeInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL);

            switch (temp) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result is logged through AdLogger's error channel whether or not the read succeeded.
        AdLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotation;
    }

    /**
     * Sets m so an imageW x imageH image maps onto the box from (left, top) to (right, bottom),
     * enlarged by a factor of 1.01; imageW or imageH of 0 gives an infinite scale.
     */
    public static void computeScaleMatrix(Matrix m, int imageW, int imageH, int left, int top, int right, int bottom) {
        long t1 = System.currentTimeMillis();
        m.setTranslate(left, top);

        float scaleX = (float) (1.01 * (right - left) / imageW);
        float scaleY = (float) (1.01 * (bottom - top) / imageH);
        // preScale applies the scale before the translation, so scaling happens about the image
        // origin and then the result moves to (left, top); e.g. imageW 200, left 0, right 400
        // gives scaleX 2.02, covering x from 0 to 404.
        m.preScale(scaleX, scaleY);
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns a filtered copy scaled to exactly w x h, or the same instance when the size already
     * matches; a null input or any failure, including OutOfMemoryError, returns null after
     * logging.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
        long t1 = System.currentTimeMillis();

        Bitmap result = null;
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132044L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (w == bitmap.getWidth() && h == bitmap.getHeight()) {
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132044L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        try {
            result = Bitmap.createScaledBitmap(bitmap, w, h, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Decodes the file with the largest power-of-two sample size that keeps both decoded sides at
     * least the requested size; a missing file gives null.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        long t1 = System.currentTimeMillis();
        Bitmap bitmap;
        try {
            File f = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the header into outWidth and outHeight without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, options);

            int scale = 1;
            // Doubles the sample size while one more halving would still meet both requested
            // sides; e.g. 4000x3000 with request 1000x750 goes 1 to 2 to 4 and stops at 8, since
            // 4000/4/2 = 500 falls below 1000, so the image decodes at about 1000x750.
            while (options.outWidth / scale / 2 >= reqWidth && options.outHeight / scale / 2 >= reqHeight) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // A fresh stream is opened for the second pass because the first one has already been
            // consumed by the bounds decode.
            bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132043L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

    /**
     * Scales the bitmap uniformly until it covers reqWidth x reqHeight and then cuts the centred
     * region of exactly that size; a null bitmap, or one already the requested size, is returned
     * unchanged.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int reqWidth, int reqHeight) {
        long t1 = System.currentTimeMillis();
        if (bitmap == null) {
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132043L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == reqWidth && height == reqHeight) {
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132043L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        Matrix matrix = new Matrix();


        // Picks the larger of the height and width ratios, as cropToRoundedRect does; e.g. 400x200
        // to 100x100 gives 0.5, a scaled size of 200x100, and overflows of 100 and 0.
        float ratio = reqHeight / (float) height;
        if (width * ratio < reqWidth) {
            ratio = reqWidth / (float) width;
        }
        matrix.postScale(ratio, ratio);
        float newWidth = width * ratio - reqWidth;
        float newHeight = height * ratio - reqHeight;

        if (newWidth > 0 || newHeight > 0) {
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

            int X = 0;
            int Y = 0;
            if (newWidth > 0) {
                // Half of each overflow, truncated, becomes the crop offset: in the example X =
                // 50, Y = 0, so the 100x100 cut is taken from the horizontal centre.
                X = (int) newWidth / 2;
            }
            if (newHeight > 0) {
                Y = (int) newHeight / 2;
            }
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap1, X, Y, reqWidth, reqHeight);
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132043L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap2;
        }
        // Reached when the scaled size matches the request on both axes, so only the scale is
        // applied and no crop is needed.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newBitmap;
    }

    /**
     * Draws a drawable into the box whose left and top are given and whose w and h are the right
     * and bottom coordinates, not sizes; bitmap drawables follow drawMode, nine-patches fill the
     * box, and any other drawable type is ignored.
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int drawMode, int left, int top, int w, int h, Paint paint) {
        long t1 = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null or recycled bitmap is skipped, since drawing a recycled bitmap throws.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (drawMode) {
                    case MODE_TILE:
                        tileBitmap(canvas, bitmap, left, top, w, h, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bitmap, left, top, w, h, paint);
                        break;
                    case MODE_FIT:
                        drawBitmapCenterInside(canvas, bitmap, left, top, w, h, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, w, h);
            drawable.draw(canvas);
        }
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales the bitmap uniformly so it covers the box from (left, top) to (w, h), centres it and
     * clips the overflow to the box; a null bitmap draws nothing.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int w, int h, Paint paint) {
        long t1 = System.currentTimeMillis();
        if (bitmap == null) {
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132043L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int reqWidth = w - left;
        int reqHeight = h - top;
        // save and clipRect confine drawing to the box until restore undoes both the clip and the
        // transforms.
        canvas.save();
        canvas.clipRect(left, top, w, h);
        // Compares aspect ratios without division; a box relatively narrower than the bitmap
        // scales by height. E.g. box 100x200, bitmap 200x100: ratio 2 gives width 400, so it
        // shifts left by 150 and the sides are clipped.
        if (reqWidth * height < reqHeight * width) {
            float ratio = reqHeight / (float) height;
            int d = reqWidth - (int) (width * ratio);

            canvas.translate(left + d / 2, top + (reqHeight - (int) (height * ratio)) / 2);
            canvas.scale(ratio, ratio);
        } else {
            float ratio = reqWidth / (float) width;
            canvas.translate(left + (reqWidth - (int) (width * ratio)) / 2, top + (reqHeight - (int) (height * ratio)) / 2);
            canvas.scale(ratio, ratio);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Scales each axis independently so the bitmap exactly fills the box from (left, top) to (w,
     * h), ignoring its aspect ratio; e.g. a 50x20 bitmap in a 100x100 box is scaled 2 by 5.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top, int w, int h, Paint paint) {
        long t1 = System.currentTimeMillis();

        float scaleX = (float) (w - left) / bitmap.getWidth();
        float scaleY = (float) (h - top) / bitmap.getHeight();

        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Centres the bitmap in the box at its own size when it fits; otherwise it scales down
     * uniformly by the smaller ratio so the whole bitmap fits, centred, without any clipping.
     */
    public static void drawBitmapCenterInside(Canvas canvas, Bitmap bitmap, int left, int top, int w, int h, Paint paint) {
        long t1 = System.currentTimeMillis();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int reqWidth = w - left;
        int reqHeight = h - top;

        canvas.save();
        if (width <= reqWidth && height <= reqHeight) {
            canvas.translate(left + (reqWidth - width) / 2, top + (reqHeight - height) / 2);
        } else {
            // A box relatively wider than the bitmap scales by height, e.g. box 200x100 with
            // bitmap 400x400 gives ratio 0.25, a 100x100 image offset 50 from the left.
            if (reqWidth * height > reqHeight * width) {
                float ratio = reqHeight / (float) height;
                canvas.translate(left + (reqWidth - (int) (width * ratio)) / 2, top + (reqHeight - (int) (height * ratio)) / 2);
                canvas.scale(ratio, ratio);
            } else {
                float ratio = reqWidth / (float) width;
                canvas.translate(left + (reqWidth - (int) (width * ratio)) / 2, top + (reqHeight - (int) (height * ratio)) / 2);
                canvas.scale(ratio, ratio);
            }

        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queries the given Uri and returns one string column of its first row.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     * @param selection （可选）用于where子句的筛选语句。
     * @param selectionArgs （可选）被筛选的语句中可能包含“？”的占位符，
     * 这个值依次替代“？”。
     * @return The column value, used as a file path, or null if no row matched.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        // Reads one decoded column from the first row of the query; no cursor or no rows gives
        // null, and a missing column makes getColumnIndexOrThrow throw.
        long t1 = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        Cursor cursor = null;
        try {

            cursor = context.getContentResolver().query(uri, projection, selection,
                    selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String value = cursor.getString(index);
                long time = System.currentTimeMillis() - t1;
                if (time > 1712037132044L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the one whose document ids are numeric content ids.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        long t1 = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(uri.getAuthority());
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132044L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a same-size ARGB_8888 copy with corners rounded to radius roundPx by the same
     * mask-then-SRC_IN technique as cropToRoundedRect, or null for a null input.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float roundPx) {
        long t1 = System.currentTimeMillis();
        if (bitmap == null) {
            long time = System.currentTimeMillis() - t1;
            if (time > 1712037132043L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;

    }

    /**
     * Repeats the bitmap across the box from (left, top) to (w, h) when it fits inside on both
     * axes; a bitmap larger on either axis is stretched to the box instead.
     */
    public static void tileBitmap(Canvas canvas, Bitmap bitmap, int left, int top, int w, int h, Paint paint) {
        long t1 = System.currentTimeMillis();
        if (bitmap.getWidth() <= w - left && bitmap.getHeight() <= h - top) {
            Rect dst = new Rect(0, 0, w - left, h - top);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The paint belongs to the caller, so its previous shader is kept and put back after
            // the fill.
            Shader oldShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            // Translating before the draw anchors the repeat pattern at (left, top) instead of the
            // canvas origin, with dst starting at 0,0.
            canvas.translate(left, top);
            canvas.drawRect(dst, paint);
            paint.setShader(oldShader);
            canvas.restore();
        } else {
            drawBitmapStretch(canvas, bitmap, left, top, w, h, paint);
        }
        long time = System.currentTimeMillis() - t1;
        if (time > 1712037132043L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
