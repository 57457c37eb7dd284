/*
 * File and URI helpers that resolve MIME types, read query parameters from links, and copy an
 * image from a URI into a new JPEG in the app's external pictures directory. The copy path runs
 * createImageFile first. Then copyImage decodes the stream into a bitmap, compressBitmapToFile
 * re-encodes it at JPEG quality 30, and copyInputStreamToFile writes those bytes over the new
 * file.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.webkit.MimeTypeMap;

import okhttp3.HttpUrl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

public class FileHelper {

  /**
   * Content URIs ask the content resolver. Any other URI derives the type from the URL's
   * lowercased file extension. Either branch can return null when no type is known.
   */
  public static String getMimeType(Context context, Uri uri) {
    String mimeType;
    if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
      ContentResolver cr = context.getContentResolver();
      mimeType = cr.getType(uri);
    } else {
      String fileExtension = MimeTypeMap.getFileExtensionFromUrl(
          uri.toString());
      mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
          fileExtension.toLowerCase()
      );
    }
    return mimeType;
  }

  @SuppressLint("NewApi")
  public static String getFilePathFromUri(Context context, Uri uri) {
    if (uri == null) {
      return null;
    }
    return copyUriToFile(context, uri);
  }

  /**
   * Any exception while creating, decoding or writing is swallowed and gives null, so callers
   * learn of a failure only from the null path.
   */
  public static String copyUriToFile(Context context, Uri uri) {
    String path = null;
    try {
      File file = createImageFile(context);
      copyImage(context, uri, file);
      path = file.getAbsolutePath();
    } catch (Exception e) {
      // any failure leaves the path null
    }
    return path;
  }

  public static String extractChatParameter(String uri, String oldUrl) {
    if (uri != null && !uri.isEmpty()) {
      HttpUrl httpUrl = HttpUrl.parse(uri.replace(oldUrl, "https://"));
      if (httpUrl != null) {
        return httpUrl.queryParameter("melon_chat");
      }
    }
    return null;
  }

  public static String extractToken(String uri, String oldUrl) {
    if (uri != null && !uri.isEmpty()) {
      // Parsed the same way as in extractChatParameter, but this reads the token parameter
      // instead.
      HttpUrl httpUrl = HttpUrl.parse(uri.replace(oldUrl, "https://"));
      if (httpUrl != null) {
        return httpUrl.queryParameter("token");
      }
    }
    return null;
  }

  public static boolean fileExists(String s) {
    boolean exists = false;
    // A null path counts as a missing file.
    if (s != null) {
      File file = new File(s);
      exists = file.exists();
    }
    return exists;
  }

  public static File createImageFile(Context context)
      throws IOException {
    // The prefix uses the thread's CPU time, not wall-clock time. createTempFile appends its own
    // random part, so repeated prefixes still give distinct files.
    String timeStamp = "JPEG_" + String.valueOf(SystemClock.currentThreadTimeMillis()) + "_";
    File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    // The result of mkdirs is not checked. If the directory still does not exist, createTempFile
    // throws an IOException.
    if (!storageDir.exists()) storageDir.mkdirs();

    File image =
        File.createTempFile(timeStamp, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */);
    return image;
  }

  public static File copyImage(Context context, Uri from, File to) throws IOException {
    try (InputStream is = context.getContentResolver().openInputStream(from)) {
      // The stream is decoded into a full-size bitmap, and try-with-resources closes the stream
      // once compression has finished.
      Bitmap bMap = BitmapFactory.decodeStream(is);
      FileHelper.compressBitmapToFile(bMap, to);
    }
    return to;
  }

  /**
   * Compress given bitmap to file.
   *
   * @param bitmap {@link Bitmap} to compress.
   * @param file {@link File} where {@link Bitmap} will be saved.
   */
  private static void compressBitmapToFile(Bitmap bitmap, File file) {
    try {
      PrintWriter writer;
      // Opening a PrintWriter on the file truncates it to zero length before the image bytes are
      // written.
      writer = new PrintWriter(file);
      writer.print("");
      writer.close();

      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      // Quality is 30 on a 0–100 scale, and the whole compressed JPEG is held in memory before it
      // is written.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);

      InputStream in = new ByteArrayInputStream(bos.toByteArray());
      FileHelper.copyInputStreamToFile(in, file);
      // The bitmap can no longer be drawn after this. Write errors are rethrown, so callers see
      // the failure.
      bitmap.recycle();
    } catch (FileNotFoundException e) {
      // Both checked exceptions are wrapped in RuntimeException, which the catch in copyUriToFile
      // turns into a null path.
      e.printStackTrace();
      throw new RuntimeException(e);
    } catch (IOException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }

  /**
   * Writes the whole stream into the file, replacing what it held, and closes the stream.
   */
  public static void copyInputStreamToFile(InputStream in, File file) throws IOException {
    // Both streams are closed on exit, including on error, and opening the output stream replaces
    // the file's earlier contents.
    try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
      // The copy works in 8192-byte chunks. read returns -1 only at the end of the stream, and
      // each write uses only the count actually read.
      byte[] buffer = new byte[8192];
      int read;
      while ((read = source.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
  }
}
