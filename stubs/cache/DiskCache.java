// Stand-in for Glide's disk cache (com.bumptech.glide.disklrucache.DiskLruCache, whose members used
// here are private), with what the cache branch of app/data/DeleteTaskCallable uses: writer
// (the open log; null when the cache is closed), trim(), needsRebuild(), rebuild() and opCount.
// The cached files sit in one directory beside a log named "index" that lists the files kept;
// trim drops the oldest files past the size limit and logs each drop, and once the log holds
// drops, rebuild writes it anew.
package cache;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Comparator;

public final class DiskCache {
    public Writer writer;
    public int opCount;
    private final File directory;
    private final File log;
    private final long maxSize;

    public DiskCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.log = new File(directory, "index");
        this.maxSize = maxSize;
        directory.mkdirs();
        rebuild();
    }

    /** The cached files, oldest first. */
    private File[] files() {
        File[] files = directory.listFiles(f -> f.isFile() && !f.equals(log));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        return files;
    }

    public synchronized void trim() throws IOException {
        File[] files = files();
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
            opCount++;
            writer.append("dropped ").append(files[i].getName()).append('\n');
        }
        writer.flush();
    }

    public synchronized boolean needsRebuild() {
        // Any drop asks for a rebuild here, unlike Glide, which waits for at least 2000 redundant
        // operations and as many as the entries.
        return opCount > 0;
    }

    public synchronized void rebuild() throws IOException {
        if (writer != null) {
            writer.close();
        }
        writer = new FileWriter(log);
        for (File f : files()) {
            writer.append("kept ").append(f.getName()).append('\n');
        }
        writer.flush();
    }
}
