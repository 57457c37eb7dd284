/*
 * Shows contacts as cards and lets the user select them and send invites through a search
 * presenter. onCreate binds the views, sets up the toolbar and attaches an empty CardAdapter;
 * onStart hands the intent extras to the presenter, whose results arrive through showUsers and
 * replace the adapter's cards. The select-all checkbox and the invite button report to the
 * presenter, and the presenter drives leaving the screen by calling openProfileEditor or openHome.
 */
package com.zaltevia.melon.profile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.card.CardAdapter;
import com.zaltevia.melon.card.ColorDividerDecoration;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.home.MainActivity;
import com.zaltevia.melon.profile.card.ContactCard;
import com.melontechnologies.melon.R;

import app.ui.ItemSelectionListener;
import app.ui.SearchPresenter;
import app.ui.SearchView;
import app.ui.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class FacebookInviteActivity extends BaseActivity<SearchPresenter,SearchView> implements SearchView {

private CardAdapter adapter;

RecyclerView recyclerView;
Toolbar toolbar;

int dividerColor;
int dividerMargin;

CompoundButton selectAllCheckBox;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_facebook_invite);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);

    setTitle(R.string.facebook_invite_title);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new ColorDividerDecoration(dividerColor, dividerMargin));
    // Starts empty so the RecyclerView has an adapter before any data arrives; showUsers later
    // swaps in the real cards.
    this.adapter = new CardAdapter(new ArrayList<>());
    recyclerView.setAdapter(adapter);
}

@Override
public void injectComponent(ActivityComponent component) {
    component.inject(this);
}

public void onInviteClicked(){
    getPresenter().onSearchSubmitted();
}

public void toggleSelectAll(CompoundButton button, boolean selected){
    // Only react to user taps, not to programmatic changes
    if (button.isPressed()) {
        getPresenter().onFilterToggled(selected);
        // Redraws every row after the presenter has handled the toggle, so bound cards are bound
        // again.
        adapter.notifyDataSetChanged();
    }
}

@Override
protected void onStart() {
    super.onStart();
    // Runs on every start, not only the first, so the presenter receives the intent extras again
    // each time the screen comes back to the foreground.
    getPresenter().onRestoreState(getIntent().getExtras());
}

@Override
public String getSessionId() {
    return "FACEBOOK_INVITE_SCREEN";
}

@Override
protected boolean navigateUp() {
    onBackPressed();
    return true;
}

@Override
public void showUsers(List<UserInfo> users, ItemSelectionListener listener) {
    // A fresh list of ContactCards is built on each call, all sharing the same selection listener;
    // an empty users list leaves the adapter empty.
    List<Card> cards = new ArrayList<>();
    for (UserInfo user : users) {
        cards.add(new ContactCard(user, listener));

    }
    adapter.setCards(cards);
}

@Override
public SearchView getModel() {
    return this;
}

@Override
public void showInvitePrompt() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.facebook_invite_popup_title)
            .setMessage(R.string.facebook_invite_popup_body)
            .setPositiveButton(R.string.menu_invite, new InviteConfirmClickListener(this))
            .setNegativeButton(R.string.cancel, new CancelDialogClickListener(this))
            .setOnDismissListener(new InviteDismissListener(this))
            .create().show();
}

@Override
public void setRefreshing(boolean refreshing) {
    // The presenter's refreshing flag drives the select-all checkbox; because this change comes
    // from code, toggleSelectAll ignores it since the button is not pressed.
    selectAllCheckBox.setChecked(refreshing);
}

@Override
public void openProfileEditor() {
    startActivity(new Intent(this, EditProfileActivity.class));
    // finish removes this screen so Back from the editor does not return to the invite list.
    finish();
}

@Override
public void openHome() {
    Intent intent = new Intent(this, MainActivity.class);
    // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back from home does not
    // come back here.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
}

@Override
public void onBackPressed() {
    // The presenter decides whether leaving the screen is allowed
    if (this.getPresenter().isSearchActive()) {
        super.onBackPressed();
    }
}
}
