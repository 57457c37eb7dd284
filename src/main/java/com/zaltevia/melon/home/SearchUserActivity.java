/*
 * User search screen. The typed query goes to the TabPresenter through performSearch, and the
 * presenter answers through the TabView callbacks. setTabsVisible drives the spinner, showTabs
 * fills the card list, and setTabsEnabled chooses between a "start chat" prompt and the results or
 * empty state. lastQuery remembers what was searched, so the prompt acts only while the input
 * still matches it. onCreate must bind views and build the adapter before onStart's automatic
 * search uses them.
 */
package com.zaltevia.melon.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.zaltevia.melon.AppFlavor;
import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.card.CardAdapter;
import com.zaltevia.melon.card.TopSpacingDecoration;
import com.zaltevia.melon.chat.ChatDetailsActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.home.card.ChatCard;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.mvp.ChatItem;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;
import app.mvp.feature.TabPresenter;
import app.mvp.feature.TabView;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseActivity<TabPresenter, TabView>
        implements TabView {
    EditText searchInput;
    TextView chatPrompt;
    RecyclerView searchResults;
    LinearLayout searchResultContainer;
    ProgressBar progressBar;
    LinearLayout emptyView;
    TextView recent;
    Toolbar toolbar;
    int dividerHeight;
    CharSequence lastQuery;
    View clearButton;

    CardAdapter resultsAdapter;

    /**
     * Resets the screen before each search by dropping focus, old cards, the prompt and the empty
     * view. An empty query is recorded in lastQuery but never sent, so the list simply stays
     * empty.
     */
    private void performSearch() {
        searchInput.clearFocus();
        resultsAdapter.clearCards();
        chatPrompt.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        lastQuery = searchInput.getText().toString();
        if(lastQuery!=null && lastQuery.length()>0) {
            getPresenter().selectTab(lastQuery.toString());
        }
    }

    private void setupResultsList() {
        // The adapter starts with no cards; showTabs later replaces them wholesale.
        resultsAdapter = new CardAdapter(new ArrayList<Card>());
        searchResults.setLayoutManager(new LinearLayoutManager(this));
        // dividerHeight is set during view binding from spacing_small, so ButterKnife.bind must
        // run before this decoration is created.
        searchResults.addItemDecoration(new TopSpacingDecoration(dividerHeight));
        searchResults.setAdapter(resultsAdapter);
    }

    private void setupToolbar() {
        // A zero inset keeps the toolbar content next to the navigation icon with no extra gap.
        toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * recent is bound as optional, so layouts without it leave it null and this becomes a no-op.
     */
    private void setRecentVisible(boolean visible) {
        if (recent != null) {
            recent.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        searchResults.setVisibility(View.GONE);
        setRecentVisible(false);
        chatPrompt.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override public void restoreState(Bundle state) {
        Intent intent = new Intent(this, ChatDetailsActivity.class);
        intent.putExtras(state);
        startActivity(intent);
    }

    @Override
    public void setTabsEnabled(boolean enabled) {
        if(enabled){
            emptyView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            chatPrompt.setVisibility(View.VISIBLE);
            // The formatted prompt embeds the current input, and BufferType.SPANNABLE makes the
            // cast to Spannable below valid.
            chatPrompt.setText(getString(R.string.start_chat_with_USERNAME,searchInput.getText()), TextView.BufferType.SPANNABLE);
            ForegroundColorSpan usernameColor = new ForegroundColorSpan(getResources().getColor(R.color.search_user_text_color));
            Spannable spn = (Spannable) chatPrompt.getText();
            // Colour the "@" and the typed query that follows it.
            if(spn != null && spn.toString().contains("@")) {
                // Worked example: with the prompt "Start chat with @anna" and the input "anna",
                // the first "@" is at index 16, so the span covers 16 to 21, which is the "@" plus
                // four letters. The span assumes the query directly follows the first "@".
                int firstAtIndex = spn.toString().indexOf("@");
                spn.setSpan(usernameColor, firstAtIndex, firstAtIndex + searchInput.getText().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }else{
            // In the disabled branch, the card count decides between the empty state and the
            // results list.
            if(resultsAdapter.getItemCount()<=0){
                showEmptyState();
            } else {
                emptyView.setVisibility(View.GONE);
                setRecentVisible(true);
                searchResults.setVisibility(View.VISIBLE);
                chatPrompt.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTabsVisible(boolean visible) {
        // Only the progress bar reacts here; list and prompt visibility are left to
        // setTabsEnabled.
        if(visible) {
            progressBar.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Consumes only the search action by returning true; any other editor action returns false and
     * keeps the default behaviour.
     */
    boolean onActionGoClicked(TextView editText, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            GenderPrefHelper.hideKeyboard(this);
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before binding, and binding must run before the
        // toolbar and list setup touch the bound views.
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
        setupToolbar();
        setupResultsList();
    }

    /**
     * Clearing the text fires the text watcher, so in the PANDA flavor queryTextChanged hides the
     * clear button. The empty view and the results visibility are not reset here.
     */
    void onClearSearchCLicked(){
        searchInput.setText("");
        chatPrompt.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        chatPrompt.setVisibility(View.GONE);
        resultsAdapter.clearCards();
        setRecentVisible(false);
    }

    void onSearchPromptCLicked(){
        // lastQuery is set by the performSearch call in onStart, so it exists before the prompt
        // can be tapped; an edited query is ignored until it is searched again.
        if(!lastQuery.toString().equals(searchInput.getText().toString())) return;
        getPresenter().openTab(lastQuery.toString());
    }

    public void queryTextChanged(CharSequence query) {
        // The clear button is only toggled in the PANDA flavor; other flavors leave it as laid
        // out.
        if (AppFlavor.MELON_FLAVOR == ChatItem.Category.PANDA) {
            clearButton.setVisibility(TextUtils.isEmpty(query) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Marked optional because search_button is absent from some layouts, where the binding
     * attaches no listener.
     */
    @Optional
    void searchButtonClicked() {
        performSearch();
        GenderPrefHelper.hideKeyboard(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start reruns the search with the current text, so returning to the screen refreshes
        // the results.
        performSearch();
    }

    @Override public String getSessionId() {return "SEARCH_USER_SCREEN";}
    @Override public TabView getModel() {return this;}

    @Override
    public void showTabs(List<ItemDetails> subscriptionItems, DetailsCallback itemCallback) {
        emptyView.setVisibility(View.GONE);
        setRecentVisible(true);
        List<Card> cards = new ArrayList<>();
        for (ItemDetails itemDetails : subscriptionItems) {
            cards.add(new ChatCard(itemDetails,itemCallback));
        }
        resultsAdapter.setCards(cards);
    }
}
