package com.xyz.newad.hudong.cache;

/**
 * One showing of an ad, counted against the rule with the same key. timestamp is epoch millis
 * as text.
 */
public class AdRecord {
    private final String key;
    /**
     * Kept as text; RecordComparator parses it as a long, so it must hold only digits.
     */
    private final String timestamp;

    public AdRecord(String key, String timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
