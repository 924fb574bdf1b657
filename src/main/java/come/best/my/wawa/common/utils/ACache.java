package come.best.my.wawa.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small file cache for JSON strings (lists shown before the network answers, search history), one
 * file per key under the app's cache folder.
 */
public class ACache {
    private final File dir;

    public static ACache get(Context context) {
        // Each call makes a new instance over the same folder. Instances share nothing but the
        // files.
        return new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
    }

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public void put(String key, String value) {
        // The file name is key.hashCode(), so keys with equal hashes share one file. A null key
        // throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.valueOf(key.hashCode())))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Write errors are only logged, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    /** Null when nothing is stored under the key. */
    public String getAsString(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // Sized from the length at open time. The loop stops early if the file got shorter.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded. A read error returns null, the same as a
            // missing key.
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
