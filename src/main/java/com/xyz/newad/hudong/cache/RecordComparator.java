package com.xyz.newad.hudong.cache;

import java.util.Comparator;

/**
 * Orders records oldest first by their epoch-millis timestamp.
 */
final class RecordComparator implements Comparator<AdRecord> {

    @Override
    public int compare(AdRecord r1, AdRecord r2) {
        // Compares numerically, so "999" sorts before "1000"; text that isn't a long throws
        // NumberFormatException.
        return Long.compare(Long.parseLong(r1.getTimestamp()), Long.parseLong(r2.getTimestamp()));
    }
}
