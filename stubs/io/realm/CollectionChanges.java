/*
 * Stand-in for Realm's change computation behind io.realm.OrderedCollectionChangeSet
 * (realm-android-library); not Realm API. Compares two states of a result: rows gone are
 * deletions, rows new are insertions, rows that kept their relative order but whose values (or
 * linked objects' values) differ are changes, and rows that moved count as a deletion plus an
 * insertion. The rows kept in place are a longest increasing run of old positions.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;

final class CollectionChanges implements OrderedCollectionChangeSet {
    private final Range[] deletions;
    private final Range[] insertions;
    private final Range[] changes;

    private CollectionChanges(List<Integer> deletions, List<Integer> insertions, List<Integer> changes) {
        this.deletions = ranges(deletions);
        this.insertions = ranges(insertions);
        this.changes = ranges(changes);
    }

    /** The changes from before to after (rows compared by identity, pictures by value), or null if none. */
    static CollectionChanges diff(List<?> before, List<Object> beforePictures, List<?> after, List<Object> afterPictures) {
        IdentityHashMap<Object, Integer> oldPositions = new IdentityHashMap<>();
        for (int i = 0; i < before.size(); i++) {
            oldPositions.put(before.get(i), i);
        }
        IdentityHashMap<Object, Integer> newPositions = new IdentityHashMap<>();
        for (int j = 0; j < after.size(); j++) {
            newPositions.put(after.get(j), j);
        }
        List<Integer> deletions = new ArrayList<>();
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            if (!newPositions.containsKey(before.get(i))) {
                deletions.add(i);
            }
        }
        List<Integer> survivorsOld = new ArrayList<>();
        List<Integer> survivorsNew = new ArrayList<>();
        for (int j = 0; j < after.size(); j++) {
            Integer old = oldPositions.get(after.get(j));
            if (old == null) {
                insertions.add(j);
            } else {
                survivorsOld.add(old);
                survivorsNew.add(j);
            }
        }
        boolean[] inPlace = longestIncreasing(survivorsOld);
        for (int k = 0; k < survivorsOld.size(); k++) {
            int oldPosition = survivorsOld.get(k);
            int newPosition = survivorsNew.get(k);
            if (!inPlace[k]) {
                deletions.add(oldPosition);
                insertions.add(newPosition);
            } else if (!Objects.equals(beforePictures.get(oldPosition), afterPictures.get(newPosition))) {
                changes.add(newPosition);
            }
        }
        if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) {
            return null;
        }
        Collections.sort(deletions);
        Collections.sort(insertions);
        Collections.sort(changes);
        return new CollectionChanges(deletions, insertions, changes);
    }

    /** Marks the members of one longest strictly increasing subsequence. */
    private static boolean[] longestIncreasing(List<Integer> sequence) {
        int n = sequence.size();
        int[] tails = new int[n];
        int[] previous = new int[n];
        int length = 0;
        for (int i = 0; i < n; i++) {
            int low = 0;
            int high = length;
            while (low < high) {
                int middle = (low + high) >>> 1;
                if (sequence.get(tails[middle]) < sequence.get(i)) {
                    low = middle + 1;
                } else {
                    high = middle;
                }
            }
            previous[i] = low > 0 ? tails[low - 1] : -1;
            tails[low] = i;
            if (low == length) {
                length++;
            }
        }
        boolean[] member = new boolean[n];
        for (int i = length > 0 ? tails[length - 1] : -1; i >= 0; i = previous[i]) {
            member[i] = true;
        }
        return member;
    }

    private static Range[] ranges(List<Integer> positions) {
        List<Range> ranges = new ArrayList<>();
        int i = 0;
        while (i < positions.size()) {
            int start = positions.get(i);
            int length = 1;
            while (i + length < positions.size() && positions.get(i + length) == start + length) {
                length++;
            }
            ranges.add(new Range(start, length));
            i += length;
        }
        return ranges.toArray(new Range[0]);
    }

    @Override
    public Range[] getDeletionRanges() {
        return deletions.clone();
    }

    @Override
    public Range[] getInsertionRanges() {
        return insertions.clone();
    }

    @Override
    public Range[] getChangeRanges() {
        return changes.clone();
    }

    @Override
    public String toString() {
        return "deletions=" + Arrays.toString(deletions) + ", insertions=" + Arrays.toString(insertions)
                + ", changes=" + Arrays.toString(changes);
    }
}
