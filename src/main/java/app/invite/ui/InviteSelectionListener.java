package app.invite.ui;

class InviteSelectionListener implements app.ui.ItemSelectionListener {
	final FriendInvitePresenter presenter;
	
	InviteSelectionListener(FriendInvitePresenter friendinvitepresenter) {
		presenter = friendinvitepresenter;
	}
	
	// Toggles the item's selection and keeps the presenter's selected ids in sync
	@Override
	public void onItemSelected(app.ui.UserInfo userinfo) {
		// XOR with true flips the flag. The item's name field holds the friend id, so selectedIds
		// stays keyed by id.
		userinfo.verified = userinfo.verified ^ true;
		if (userinfo.verified)
			presenter.selectedIds.add(userinfo.name);
		else
			presenter.selectedIds.remove(userinfo.name);
	}
}
