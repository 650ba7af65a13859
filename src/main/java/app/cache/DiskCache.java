package app.cache;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache of files in one directory, kept in least-recently-used order. The journal
 * records each stored entry ("CLEAN key size") and each removed one ("REMOVE key"); count is the
 * number of journal lines that the current entries don't need. The cleanup task
 * (widget2.BackgroundTask) flushes, which drops the least recently used entries while the cache is
 * over its size, and rewrites the journal once it has grown to 2000 needless lines and at least as
 * many as the entries.
 */
public final class DiskCache {
    private static final String JOURNAL_FILE = "journal";
    private static final String JOURNAL_FILE_TEMP = "journal.tmp";
    private static final int REBUILD_THRESHOLD = 2000;

    private final File directory;
    private final long maxSize;
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    private long size;
    public Writer journal;
    public int count;

    public DiskCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        File journalFile = new File(directory, JOURNAL_FILE);
        int lines = 0;
        if (journalFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(journalFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines++;
                    String[] parts = line.split(" ");
                    if (parts.length == 3 && parts[0].equals("CLEAN")) {
                        try {
                            putEntry(parts[1], Long.parseLong(parts[2]));
                        } catch (NumberFormatException ignored) {
                            // A damaged line is left out.
                        }
                    } else if (parts.length == 2 && parts[0].equals("REMOVE")) {
                        removeEntry(parts[1]);
                    }
                }
            }
        }
        count = lines - entries.size();
        journal = new BufferedWriter(new FileWriter(journalFile, true));
    }

    /** Drops the least recently used entries (file and all) while the cache is over its size, then writes the journal out. */
    public synchronized void flush() throws IOException {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        ArrayList<String> evicted = new ArrayList<>();
        long remaining = size;
        while (remaining > maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            evicted.add(eldest.getKey());
            remaining -= eldest.getValue();
        }
        for (String key : evicted) {
            new File(directory, key).delete();
            removeEntry(key);
            journal.append("REMOVE ").append(key).append('\n');
            count++;
        }
        journal.flush();
    }

    /** Whether the journal holds enough needless lines to be rewritten. */
    public synchronized boolean needsTrim() {
        return count >= REBUILD_THRESHOLD && count >= entries.size();
    }

    /** Rewrites the journal with one line per current entry, through a temporary file. */
    public synchronized void trim() throws IOException {
        File journalFile = new File(directory, JOURNAL_FILE);
        try {
            if (journal != null) {
                journal.close();
            }
            File temp = new File(directory, JOURNAL_FILE_TEMP);
            try (Writer writer = new BufferedWriter(new FileWriter(temp))) {
                for (Map.Entry<String, Long> entry : entries.entrySet()) {
                    writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
                }
            }
            journalFile.delete();
            if (!temp.renameTo(journalFile)) {
                throw new IOException("Could not replace " + journalFile);
            }
        } finally {
            journal = new BufferedWriter(new FileWriter(journalFile, true));
        }
    }

    private void putEntry(String key, long length) {
        Long previous = entries.put(key, length);
        if (previous != null) {
            size -= previous;
        }
        size += length;
    }

    private void removeEntry(String key) {
        Long previous = entries.remove(key);
        if (previous != null) {
            size -= previous;
        }
    }
}
