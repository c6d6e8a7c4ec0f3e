// Stands in for Tencent's MMKV (com.tencent:mmkv): its native library (libmmkv.so) can't load on the JVM under
// Robolectric. A key-value store per id, kept as a properties file under <filesDir>/mmkv of the last initialize().
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static File rootDir;
    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getPath();
    }

    /**
     * The mode is ignored in this stub, unlike MMKV, where MULTI_PROCESS_MODE lets several
     * processes share one store.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        return new MMKV(mmapID);
    }

    public boolean encode(String key, boolean value) {
        return encode(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        synchronized (MMKV.class) {
            Properties values = load();
            values.setProperty(key, value);
            try (OutputStream out = new FileOutputStream(file())) {
                values.store(out, null);
            } catch (IOException e) {
                // A failed write throws here, whereas MMKV's encode reports failure by returning
                // false.
                throw new UncheckedIOException(e);
            }
        }
        return true;
    }

    public String decodeString(String key) {
        return load().getProperty(key);
    }

    public String[] allKeys() {
        return load().stringPropertyNames().toArray(new String[0]);
    }

    private File file() {
        return new File(rootDir, mmapID);
    }

    private Properties load() {
        Properties values = new Properties();
        synchronized (MMKV.class) {
            if (file().exists()) {
                try (InputStream in = new FileInputStream(file())) {
                    values.load(in);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return values;
    }
}
