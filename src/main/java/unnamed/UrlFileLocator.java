/*
 * A lazily created singleton that matches a URL to a file on disk by comparing file names with the
 * end of the URL's path. findFileByUrl takes the path from getUrlPath and walks a directory tree
 * depth first in listFiles order, returning the first file whose name ends that path, or null.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlFileLocator {
   /**
    * The field is volatile so that double-checked locking never lets another thread see a partly
    * constructed instance.
    */
   private static volatile UrlFileLocator instance;

   public static UrlFileLocator getInstance() {
      if (instance == null) {
         synchronized(UrlFileLocator.class) {
            if (instance == null) {
               instance = new UrlFileLocator();
            }
         }
      }

      return instance;
   }

   // Path part of the URL without its leading slash (a bare "/" is returned as is).
   public String getUrlPath(String v) {
      // A malformed URL is logged and leaves this initial value as the result.
      String entityHashCode = "";

      try {
         entityHashCode = (new URL(v)).getPath();
         if (entityHashCode.startsWith("/")) {
            if (entityHashCode.length() == 1) {
               return entityHashCode;
            }

            return entityHashCode.substring(1);
         }
      } catch (MalformedURLException e) {
         e.printStackTrace();
      }

      return entityHashCode;
   }

   // Searches the tree recursively for a file whose name ends the URL's path.
   public File findFileByUrl(File target, String v) {
      // The path is parsed again at every recursion level, because the raw URL string is what is
      // passed down.
      String path = this.getUrlPath(v);
      if (target.isDirectory()) {
         File[] files = target.listFiles();
         int count = files.length;
         int index = 0;

         while(true) {
            if (index >= count) {
               break;
            }

            File file = files[index];
            if (file.isDirectory()) {
               File targetFile = this.findFileByUrl(file, v);
               if (targetFile != null) {
                  return targetFile;
               }
            } else if (path.endsWith(file.getName())) {
               return file;
            }

            ++index;
         }

         return null;
      } else {
         // A plain file given as the root is tested directly, with no search.
         String name = target.getName();
         if (path.endsWith(name)) {
            return target;
         } else {
            return null;
         }
      }
   }
}
