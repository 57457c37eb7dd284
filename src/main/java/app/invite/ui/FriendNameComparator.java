/*
 * Orders friends by getName using String.compareTo, so ordering is case-sensitive: "Zoe" sorts
 * before "adam".
 */
package app.invite.ui;

import com.belvorix.android.facebook.model.Friend;

import java.util.Comparator;

class FriendNameComparator implements Comparator<Friend> {
	final FriendListSorter sorter;
	
	FriendNameComparator(FriendListSorter friendListsorter){
		sorter = friendListsorter;
	}
	
	@Override
	public int compare(Friend friend, Friend friend1) {
		return friend.getName().compareTo(friend1.getName());
	}
}
