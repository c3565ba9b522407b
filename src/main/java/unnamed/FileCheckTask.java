/*
 * A FileTask whose performTask returns false on every call. Its release checks the inherited file
 * with AppUtils3.hasPackageInArchive against the application and throws FileNotFoundException when
 * that check fails.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileCheckTask extends FileTask {
    @Override
    public boolean performTask() throws Exception {
        return false;
    }

    @Override
    public void release() throws Exception {
        // file is inherited from FileTask and must be set before release is called, or
        // getAbsolutePath throws NullPointerException.
        boolean isValid = AppUtils3.hasPackageInArchive(
                AppUtils4.getApplication(), file.getAbsolutePath()
        );
        if (!isValid) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
