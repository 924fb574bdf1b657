package com.xyz.newad.hudong.model;

/**
 * Frequency cap: at most count showings of the records under key within window milliseconds.
 * A count of 0 blocks the ad.
 */
public class AdRule {
    /**
     * Same key as the AdRecords counted against this cap; window is in milliseconds, count is the
     * allowed showings.
     */
    private final String key;
    private final long window;
    private final int count;

    public AdRule(String key, long window, int count) {
        this.key = key;
        this.window = window;
        this.count = count;
    }

    public String getKey() {
        return key;
    }

    public long getWindow() {
        return window;
    }

    public int getCount() {
        return count;
    }
}
