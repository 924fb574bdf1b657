/*
 * Caches ad records in memory per ad key and decides whether an ad may be shown under
 * count-and-window rules. loadAds reads a key's records from AdDatabase, groups them by rule key
 * and sorts each group into adsByKey, and addAd appends one record to an existing group and
 * re-sorts it. shouldShowAd checks each AdRule against the group with the same rule key, and
 * writes lastShownTimes, which getLastShownTime reads, and matchedRules. All state lives in static
 * HashMaps shared by every caller, so loadAds must run for a key before shouldShowAd can see its
 * records.
 */
package com.xyz.newad.hudong.cache;

import android.content.Context;

import com.xyz.newad.hudong.model.AdRule;
import com.xyz.newad.hudong.storage.db.AdDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AdCache {
	/**
	 * Ad key to a map of rule key to that rule's sorted list of AdRecord.
	 */
	private static HashMap adsByKey = new HashMap();
	/**
	 * Ad key to a Long written by shouldShowAd and read back by getLastShownTime.
	 */
	private static HashMap lastShownTimes = new HashMap();
	/**
	 * Ad key to the AdRule that most recently made shouldShowAd return false.
	 */
	private static HashMap matchedRules = new HashMap();

	/**
	 * Used by both classifyByRuleKey and addAd, so loaded lists and lists extended later share one
	 * order.
	 */
	private static Comparator comparator = new RecordComparator();

	public static void loadAds(Context context, String adKey) {
		try {
			ArrayList<AdRecord> adRecords = (ArrayList<AdRecord>) AdDatabase.getInstance(context)
					.queryRecords(adKey);

			// A null or empty query still stores an empty map, so hasAds turns true for the key
			// even with no records. If anything throws, the previous entry for the key is left as
			// it was.
			HashMap ruleRecords = adRecords == null || adRecords.size() == 0 ? new HashMap()
					: classifyByRuleKey(adRecords);
			adsByKey.put(adKey, ruleRecords);

			AdLog.trace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	// Groups the records by rule key; each group is then sorted with the comparator.
	private static HashMap classifyByRuleKey(ArrayList<AdRecord> adRecords) {
		HashMap ruleRecords = new HashMap();
		ArrayList records = null;
		String lastRuleKey = null;
		// Records need not arrive grouped: keys A, A, B, A give A the list [a1, a2, a3] and B the
		// list [b1], because a key seen before reuses its stored list. A record with a null key
		// throws NullPointerException at the equals call, which loadAds catches.
		for (Iterator adRecordIt = adRecords.iterator(); adRecordIt.hasNext();) {
			AdRecord adRecord = (AdRecord) adRecordIt.next();

			String ruleKey = adRecord.getKey();
			if (ruleKey.equals(lastRuleKey)) {
				if (records != null) {
					records.add(adRecord);
				}
			} else {
				if (lastRuleKey != null && records != null) {
					ruleRecords.put(lastRuleKey, records);
				}

				if (!ruleRecords.containsKey(ruleKey)) {
					records = new ArrayList();
					records.add(adRecord);
				} else {
					records = (ArrayList) ruleRecords.get(ruleKey);
					if (records != null) {
						records.add(adRecord);
					}
				}
				ruleRecords.put(ruleKey, records);
			}
			lastRuleKey = ruleKey;
		}

		for (Iterator ruleKeyIt = ruleRecords.keySet().iterator(); ruleKeyIt
				.hasNext();) {
			String ruleKey = (String) ruleKeyIt.next();
			ArrayList theRecords = (ArrayList) ruleRecords.get(ruleKey);

			Collections.sort(theRecords, comparator);
			ruleRecords.put(ruleKey, theRecords);
		}
		return ruleRecords;
	}

	public static void addAd(String adKey, AdRecord adRecord) {
		try {
			HashMap rule_record_map = (HashMap) adsByKey
					.get(adKey);
			if (rule_record_map == null) {
				rule_record_map = new HashMap();
			}

			String ruleKey = adRecord.getKey();
			if (rule_record_map != null) {
				// A known rule key gets the record appended and the whole list re-sorted, keeping
				// the order loadAds produced.
				if (rule_record_map.containsKey(ruleKey)) {
					ArrayList records = (ArrayList) rule_record_map
							.get(ruleKey);
					if (records != null) {
						records.add(adRecord);

						Collections.sort(records, comparator);
						rule_record_map.put(ruleKey, records);
					}
				} else if (ruleKey != null) {
					ArrayList records = new ArrayList();
					records.add(adRecord);
					rule_record_map.put(ruleKey, records);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static boolean hasAds(String adKey) {
		// True once loadAds has stored a map for the key, even an empty one.
		return adsByKey.containsKey(adKey);
	}

	// An ad is blocked when a rule's count is 0, or when the count-th latest record
	// for that rule lies within the rule's time window.
	public static boolean shouldShowAd(List<AdRule> rules, String adKey) {
		boolean shouldShow = true;

		if (rules == null || rules.size() == 0) {
			return true;
		}

		if (rules != null && rules.size() != 0) {
			// Stores the larger of the stored value and every rule's window: stored 0 with windows
			// 5000 and 60000 leaves 60000.
			long newLastShownTime = getLastShownTime(adKey);
			for (int i = 0; i < rules.size(); i++) {
				AdRule rule = rules.get(i);

				newLastShownTime = Math.max(rule.getWindow(),
						newLastShownTime);
			}
			AdLog.trace();
			lastShownTimes.put(adKey, newLastShownTime);
		}

		HashMap ruleRecords = (HashMap) adsByKey.get(adKey);
		AdLog.trace();
		if (ruleRecords != null && ruleRecords.size() != 0) {
			for (int i = 0; i < rules.size(); i++) {
				AdRule rule = rules.get(i);

				String ruleKey = rule.getKey();
				long windowMillis = rule.getWindow();
				int count = rule.getCount();
				// Rules are checked in list order and the first blocking rule ends the loop. Every
				// non-blocking path sets true, so a pass over all rules returns true.
				ArrayList records = (ArrayList) ruleRecords.get(ruleKey);
				if (count == 0) {
					shouldShow = false;
					
					break;
				}
				if (records == null) {
					shouldShow = true;

					AdLog.trace();
				} else {
					// With 5 records and count 3 the record at index 2 is tested. Fewer records
					// than count cannot reach the limit. A non-numeric timestamp makes
					// Long.parseLong throw NumberFormatException out of this method.
					if (count <= records.size()) {
						AdRecord theCountthRecord = (AdRecord) records
								.get(records.size() - count);
						long windowTime = System.currentTimeMillis()
								- Long.parseLong(theCountthRecord.getTimestamp());

						AdLog.trace();
						// An elapsed time equal to the window still blocks: window 60000 and a
						// record 60000 ms old gives false.
						if (windowTime > windowMillis) {
							shouldShow = true;

						} else {
							shouldShow = false;

							matchedRules.put(adKey, rule);
							break;
						}
					} else {
						shouldShow = true;

					}
				}
			}
		} else {
			shouldShow = true;
			// A zero count blocks the ad outright, even when no records are stored.
			for (int i = 0; i < rules.size(); i++) {
				if (rules.get(i).getCount() == 0) {
					shouldShow = false;
					break;
				}
			}

		}
		return shouldShow;
	}

	public static long getLastShownTime(String adKey) {
		Long lastShownTime = (Long) lastShownTimes.get(adKey);
		// 0 when shouldShowAd has not yet stored a value for the key.
		return lastShownTime == null ? 0L : lastShownTime.longValue();
	}

	public static void refreshCache(String adKey) {
		AdLog.trace();
	}
}
