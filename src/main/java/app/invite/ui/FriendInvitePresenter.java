/*
 * Drives a friend-invite screen: attachView fetches the friend list on the io scheduler, sorts it
 * by name and shows a progress dialog, onFriendsLoaded turns the friends into selectable rows, and
 * the submit and auto-invite paths send invites for the ids in selectedIds. selectedIds is the
 * shared selection state; onFilterToggled and InviteSelectionListener both edit it, and every send
 * filters friends by it. The options written by createArguments must reach onRestoreState before
 * the first load, since preselectAll decides whether that load ticks every friend. Finishing goes
 * through finishInvite, which routes new users to the profile editor and others home.
 */
package app.invite.ui;

import android.os.Bundle;

import com.belvorix.android.facebook.Facebook;
import com.belvorix.android.facebook.model.Friend;
import com.belvorix.android.facebook.model.FriendsListOptions;

import app.analytics.AnalyticsScreen;
import app.feature.StringResources;
import app.mvp.DialogModel;
import app.ui.SearchView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FriendInvitePresenter extends app.feature.RxPresenter<app.ui.SearchView> implements app.ui.SearchPresenter {
	private List<Friend> friends;
	private List<app.ui.UserInfo> friendItems;
	/**
	 * Ids of the ticked friends; package-private because InviteSelectionListener adds and removes
	 * ids directly.
	 */
	Set<String> selectedIds = new HashSet<String>();
	/**
	 * Stays true until the first load with preselect on, so later reloads keep the user's choices
	 * instead of re-ticking everyone.
	 */
	private boolean selectAllPending = true;
	private boolean preselectAll;
	private boolean showPopup;
	private boolean popupShown;
	private boolean isNewUser;
	/**
	 * Counts sendInvites calls over the presenter's lifetime for the repeated-tap analytics event.
	 */
	private int inviteTapCount = 0;
	private final app.analytics.Analytics analytics;
	private final Facebook facebook;
	private final app.di.SchedulerProvider schedulers; 

    
	public FriendInvitePresenter(Facebook facebook, app.di.SchedulerProvider provider, app.analytics.Analytics analytics) {
		this.facebook = facebook;
		schedulers = provider;
		this.analytics = analytics;
	}
	
	
	/**
	 * Needs an attached view, since getView() is used without a null check. New users get
	 * openProfileEditor and others get openHome.
	 */
	final void finishInvite() {
		if(isNewUser) {
			getView().openProfileEditor();
		}else {
			getView().openHome();
		}
	}
	
	@Override
	public void onViewCreated() {
		// Ticks every loaded friend first, so the invite below goes to the whole list; with no
		// friends loaded this call returns without effect.
		onFilterToggled(true);
		analytics.trackEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_INVITE_ALL_FROM_POPUP");
		if(friends == null) {
			analytics.trackEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_INVITE_NULL_FRIEND_LIST");
			finishInvite();
		}else {
			// Copies the list and drops friends whose id is not selected; for example friends A,
			// B, C with {A, C} selected leaves A and C.
			List list = new ArrayList<>(friends);
			for(Friend friend : friends) {
				if(selectedIds.contains(friend.getId()))continue;
				list.remove(friend);
			}
			// Passing false means InviteSendObserver neither hides a dialog nor finishes on
			// completion, matching that no progress dialog was shown here.
			sendInvites(list, false);
			
		}
	}

	@Override
	public boolean isSearchActive() {

		// The first call with the popup option shows the prompt; any later call, or any call
		// without the option, finishes the flow. The method always returns false.
		if (showPopup && !popupShown) {
			getView().showInvitePrompt();
			popupShown = true;
		} else {
			finishInvite();
		}
		return false;
	}

	@Override
	public void onSearchSubmitted() {
		// With no friends or nothing ticked, falls back to the prompt-or-finish step instead of
		// sending.
		if(friends == null || selectedIds.isEmpty()) {
			isSearchActive();
		}else {
			 List list = new ArrayList<>(friends);
			 for(Friend friend: friends) {
				 if(!selectedIds.contains(friend.getId())){
					 list.remove(friend);
				 }
			 }
			 // Shows a progress dialog and asks the observer to finish the flow once the invites
			 // complete.
			 sendInvitesWithProgress(list);
		}
	}
	
	@Override
	public void onFilterToggled(boolean flag) {
		// Before friends load there are no ids to add, so the toggle is ignored.
		if(friends == null) {
			return;
		}
		if(!flag) {
			selectedIds.clear();
		}else {
			for(Friend friend: friends) {
				selectedIds.add(friend.getId());
			}
		}
		// Mirrors the choice onto existing rows so their ticks match selectedIds.
		if(friendItems != null) {
			for(app.ui.UserInfo userinfo:friendItems) {
				userinfo.verified = flag;
			}
		}
	}
	
	/**
	 * Packs the preselect and popup options plus the new-user flag under the keys onRestoreState
	 * reads back.
	 */
	public static Bundle createArguments(FriendsListOptions frienlistoptions, boolean flag) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("SHOULD_PRE_SELECT_ALL", frienlistoptions.isPreselect());
		bundle.putBoolean("SHOULD_SHOW_POPUP", frienlistoptions.isPopup());
		bundle.putBoolean("IS_NEW_USER", flag);
		return bundle;
	}
	
	void onFriendsLoaded(List<Friend> list) {
		// Stores the list even when null, which onViewCreated and onSearchSubmitted treat as no
		// friends; rows are built only when a view is attached.
		friends = list;
		if(list != null && getView() != null) {
			getView().hideDialog();
			friendItems = new ArrayList<app.ui.UserInfo>();
			for(Friend friend : list) {
				app.ui.UserInfo userinfo = new app.ui.UserInfo();
				// email carries the display name and name carries the id, which
				// InviteSelectionListener uses as its selectedIds key.
				userinfo.avatarUrl = friend.getImageUrl();
				userinfo.email = friend.getName();
				// With preselect on, the first load adds every friend id and shows it as selected. Otherwise an
				// item shows selected only if its id is already in selectedIds.
				if(selectAllPending && preselectAll) {
					selectedIds.add(friend.getId());
					userinfo.verified = preselectAll;
				}else {
					userinfo.verified = selectedIds.contains(friend.getId());
				}
				userinfo.name = friend.getId();
				friendItems.add(userinfo);
			}	
			// Clearing the flag here makes the full preselect happen on one load only.
			if(preselectAll) {
				selectAllPending = false;
			}
			getView().showUsers(friendItems, new InviteSelectionListener(this));
		}
	}
    
@Override
public void attachView(SearchView searchview){
	super.attachView(searchview);
	analytics.trackEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_INVITE_ACTIVITY_LANDED");
	// Only a logged-in session fetches; otherwise friends stays null.
	if(facebook.isLoggedIn()) {
		app.mvp.DialogModel dialog2 = new app.mvp.DialogModel(app.mvp.DialogModel.Kind.PROGRESS);
		dialog2.level = StringResources.loading;
		getView().showDialog(dialog2);
		// Fetches on the io scheduler, sorts by name through FriendListSorter, then delivers the
		// list to FriendsListConsumer or the error to FriendsErrorConsumer on the single
		// scheduler.
		facebook.fetchFriends().subscribeOn(schedulers.ioScheduler()).map(new FriendListSorter(this)).observeOn(schedulers.singleScheduler()).subscribe(new FriendsListConsumer(this), new FriendsErrorConsumer(this));
	}
	
}

@Override
public void onRestoreState(Bundle bundle) {
	// Missing keys read as false, so an empty bundle means no preselect, no popup and not a new
	// user.
	preselectAll = bundle.getBoolean("SHOULD_PRE_SELECT_ALL");
	showPopup = bundle.getBoolean("SHOULD_SHOW_POPUP");
	isNewUser = bundle.getBoolean("IS_NEW_USER", false);
	getView().setRefreshing(preselectAll);
}

	private void sendInvitesWithProgress(List<Friend> list) {
		DialogModel dialog2 = new app.mvp.DialogModel(app.mvp.DialogModel.Kind.PROGRESS);
		dialog2.level = StringResources.loading;
		getView().showDialog(dialog2);
		sendInvites(list, true);
	}
	
	private void sendInvites(List<Friend> list,boolean flag) {
		analytics.trackEvent(AnalyticsScreen.INITIAL_SCREEN, "INVITE_TAPPED");
		inviteTapCount = inviteTapCount + 1;
		// The first call only logs INVITE_TAPPED; from the second on, e.g. count 2 or 3,
		// MULTIPLE_INVITE_TAP is logged too.
		if(inviteTapCount > 1) {
			analytics.trackEvent(AnalyticsScreen.INITIAL_SCREEN, "MULTIPLE_INVITE_TAP");
		}
		timber.log.Timber.d("Inviting %d Fb friends", Integer.valueOf(list.size()));
		facebook.sendInvites(list).subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.singleScheduler()).subscribe(new InviteSendObserver(this, flag));
	}

	
	
	
}
