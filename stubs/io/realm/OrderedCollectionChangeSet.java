/*
 * Stand-in for Realm's io.realm.OrderedCollectionChangeSet (realm-android-library): what changed
 * in a RealmResults since its listeners were last called. Deletion ranges are positions in the
 * old contents; insertion and change ranges are positions in the new contents.
 */
package io.realm;

public interface OrderedCollectionChangeSet {
    Range[] getDeletionRanges();

    Range[] getInsertionRanges();

    Range[] getChangeRanges();

    /** A run of consecutive positions. */
    class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }

        @Override
        public String toString() {
            return "startIndex: " + startIndex + ", length: " + length;
        }
    }
}
