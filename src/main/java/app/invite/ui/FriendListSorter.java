/*
 * Serves as the map step in the friend fetch chain: apply casts the emitted value to a list and
 * sorts it in place by name with FriendNameComparator.
 */
package app.invite.ui;

import com.belvorix.android.facebook.model.Friend;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

class FriendListSorter implements Function {
	final FriendInvitePresenter presenter;
	
	public List<Friend> sortFriends(List<Friend> list) throws Exception{
		Collections.sort(list, new FriendNameComparator(this));
		// Returns the same list instance it was given, now reordered.
		return list;
	}
	
	FriendListSorter(FriendInvitePresenter friendinvitepresenter) {
		presenter = friendinvitepresenter;
	}
	
	@Override
	public Object apply(Object obj) throws Exception {
		return sortFriends((List) obj);
	}
	
}
