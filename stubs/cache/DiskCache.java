// Stand-in for Glide's com.bumptech.glide.disklrucache.DiskLruCache (its private members) under
// the renamed name "cache.DiskCache", as used by the branch merged into
// app/data/DeleteTaskCallable: writer = journalWriter, trim() = trimToSize,
// needsRebuild() = journalRebuildRequired, rebuild() = rebuildJournal, opCount = redundantOpCount.
// Entries are files in a directory; the journal records each removal.
package cache;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiskCache {
    private static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    public Writer writer;
    public int opCount;
    private final File directory;
    private final File journalFile;
    private final long maxSize;
    private long size;
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);

    public DiskCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.journalFile = new File(directory, "journal");
        this.maxSize = maxSize;
        directory.mkdirs();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && !f.equals(journalFile)) {
                    entries.put(f.getName(), f.length());
                    size += f.length();
                }
            }
        }
        rebuild();
    }

    public synchronized void trim() throws IOException {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            new File(directory, eldest.getKey()).delete();
            size -= eldest.getValue();
            it.remove();
            opCount++;
            writer.append("REMOVE ").append(eldest.getKey()).append('\n');
        }
        writer.flush();
    }

    public synchronized boolean needsRebuild() {
        return opCount >= REDUNDANT_OP_COMPACT_THRESHOLD && opCount >= entries.size();
    }

    public synchronized void rebuild() throws IOException {
        if (writer != null) {
            writer.close();
        }
        writer = new FileWriter(journalFile);
        writer.write("libcore.io.DiskLruCache\n1\n");
        for (Map.Entry<String, Long> e : entries.entrySet()) {
            writer.append("CLEAN ").append(e.getKey()).append(' ').append(String.valueOf(e.getValue())).append('\n');
        }
        writer.flush();
    }
}
