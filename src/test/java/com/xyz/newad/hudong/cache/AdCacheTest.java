/*
 * Checks AdCache's decision on whether an ad may show. Each test loads a key, adds showing records
 * stamped some time in the past and asserts shouldShowAd against a list of AdRule (rule key,
 * window length, count). Records are timed from the current clock, so windows are minutes or hours
 * wide, which leaves room for the test's own run time. A record only counts once loadAds has run
 * for its key, which is why every case goes through loadWith or loads from the database first.
 */
package com.xyz.newad.hudong.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xyz.newad.hudong.model.AdRule;
import com.xyz.newad.hudong.storage.db.AdDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * AdCache's show/block rules. AdCache keeps static state, so every test uses its own ad key.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {
    private static final long HOUR = 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The time is a decimal string of epoch milliseconds: 0 stamps the record now, and HOUR gives
     * now minus 3,600,000.
     */
    private static AdRecord shownAgo(String ruleKey, long millisAgo) {
        return new AdRecord(ruleKey, String.valueOf(System.currentTimeMillis() - millisAgo));
    }

    private static List<AdRule> rules(AdRule... rules) {
        return Arrays.asList(rules);
    }

    // Loads adKey from an empty store, then adds the records to the cache.
    private void loadWith(String adKey, AdRecord... records) {
        // This must come before addAd, because addAd drops a record for a key that was never
        // loaded (see recordForUnloadedKeyIsDiscarded).
        AdCache.loadAds(context, adKey);
        for (AdRecord record : records) {
            AdCache.addAd(adKey, record);
        }
    }

    @Test
    public void noRulesAlwaysShows() {
        // With a null or empty rule list the ad shows even right after a showing.
        loadWith("noRules", shownAgo("r", 0));
        assertTrue(AdCache.shouldShowAd(null, "noRules"));
        assertTrue(AdCache.shouldShowAd(Collections.<AdRule>emptyList(), "noRules"));
    }

    @Test
    public void limitReachedWithinWindowBlocks() {
        // Three showings inside a 24 h window reach a count of 3.
        loadWith("limitReached", shownAgo("day", 3 * HOUR), shownAgo("day", 2 * HOUR), shownAgo("day", HOUR));
        assertFalse(AdCache.shouldShowAd(rules(new AdRule("day", 24 * HOUR, 3)), "limitReached"));
    }

    @Test
    public void fewerShowingsThanLimitShows() {
        loadWith("belowLimit", shownAgo("day", 2 * HOUR), shownAgo("day", HOUR));
        assertTrue(AdCache.shouldShowAd(rules(new AdRule("day", 24 * HOUR, 3)), "belowLimit"));
    }

    @Test
    public void intervalNotYetPassedBlocks() {
        // A count of 1 per hour acts as a minimum gap: a showing 10 minutes ago still blocks.
        loadWith("interval", shownAgo("gap", 10 * 60 * 1000L));
        assertFalse(AdCache.shouldShowAd(rules(new AdRule("gap", HOUR, 1)), "interval"));
    }

    @Test
    public void intervalPassedShows() {
        loadWith("intervalPassed", shownAgo("gap", 2 * HOUR));
        assertTrue(AdCache.shouldShowAd(rules(new AdRule("gap", HOUR, 1)), "intervalPassed"));
    }

    @Test
    public void countthNewestShowingDecidesWhateverTheAddOrder() {
        // Added out of order; the 2nd newest (20 min) is within the hour, the oldest (5 h) is not.
        loadWith("countth", shownAgo("w", 10 * 60 * 1000L), shownAgo("w", 5 * HOUR), shownAgo("w", 20 * 60 * 1000L));
        assertFalse(AdCache.shouldShowAd(rules(new AdRule("w", HOUR, 2)), "countth"));
    }

    @Test
    public void zeroCountBlocksWithOrWithoutRecords() {
        loadWith("zeroCount", shownAgo("other", 5 * HOUR));
        // A count of 0 blocks whatever the history, even for a key that was never loaded.
        assertFalse(AdCache.shouldShowAd(rules(new AdRule("off", HOUR, 0)), "zeroCount"));
        assertFalse(AdCache.shouldShowAd(rules(new AdRule("off", HOUR, 0)), "noRecords"));
    }

    @Test
    public void ruleWithoutRecordsShows() {
        loadWith("otherRule", shownAgo("a", 0));
        // Showings are matched to rules by rule key, so a showing under "a" does not count against
        // rule "b".
        assertTrue(AdCache.shouldShowAd(rules(new AdRule("b", HOUR, 1)), "otherRule"));
    }

    @Test
    public void anyBlockingRuleBlocks() {
        loadWith("twoRules", shownAgo("gap", 10 * 60 * 1000L));
        // One blocking rule is enough. "none" has no showings and passes, while "gap" has one from
        // 10 minutes ago and blocks.
        assertFalse(AdCache.shouldShowAd(rules(new AdRule("none", HOUR, 1), new AdRule("gap", HOUR, 1)), "twoRules"));
    }

    @Test
    public void recordForUnloadedKeyIsDiscarded() {
        AdCache.addAd("unloaded", shownAgo("gap", 0));
        assertFalse(AdCache.hasAds("unloaded"));
        // The dropped record leaves nothing to block, so the one-per-hour rule still shows.
        assertTrue(AdCache.shouldShowAd(rules(new AdRule("gap", HOUR, 1)), "unloaded"));
    }

    @Test
    public void loadAdsReadsStoredShowings() {
        AdDatabase.getInstance(context).insertRecord("stored", shownAgo("gap", 10 * 60 * 1000L));
        AdDatabase.getInstance(context).insertRecord("storedOther", shownAgo("gap", 10 * 60 * 1000L));
        AdCache.loadAds(context, "stored");
        // A key with no stored rows still counts as loaded, so hasAds is true, and it has no
        // showings.
        AdCache.loadAds(context, "storedEmpty");

        assertTrue(AdCache.hasAds("storedEmpty"));
        assertFalse(AdCache.shouldShowAd(rules(new AdRule("gap", HOUR, 1)), "stored"));
        // The row for "storedOther" has the same time as the one that blocks "stored", so a show
        // here means it was not read into "storedEmpty".
        assertTrue(AdCache.shouldShowAd(rules(new AdRule("gap", HOUR, 1)), "storedEmpty"));
    }

    @Test
    public void lastShownTimeKeepsTheLargestWindow() {
        // The expected value is the longest window seen for the key: 1 h and 3 h give 3 h, and a
        // later 2 h does not lower it.
        AdCache.shouldShowAd(rules(new AdRule("a", HOUR, 1), new AdRule("b", 3 * HOUR, 1)), "windows");
        AdCache.shouldShowAd(rules(new AdRule("a", 2 * HOUR, 1)), "windows");
        assertEquals(3 * HOUR, AdCache.getLastShownTime("windows"));
    }
}
