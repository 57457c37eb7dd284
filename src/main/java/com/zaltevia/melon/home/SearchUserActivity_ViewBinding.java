/*
 * Binds SearchUserActivity's views and wires its input callbacks. Required views are looked up
 * with ButterKnife Utils calls, which throw if an id is missing or has the wrong type; recent and
 * the search button are the optional exceptions. The search field gets an editor-action listener
 * and a text watcher, and the prompt and clear button get click listeners. Each listener routes
 * back to an activity method. dividerHeight is resolved last from resources, so it is set by the
 * time onCreate builds the list.
 */
package com.zaltevia.melon.home;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melontechnologies.melon.R;
import com.zaltevia.melon.BaseActivity_ViewBinding;

public class SearchUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchUserActivity target;

  private View searchInputView;
  private TextWatcher searchTextWatcher;
  private View chatPromptView;
  private View clearButtonView;
  private View searchButtonView;

  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // A single view carries the field plus two callbacks, so the error text names all three.
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.search_user, "field 'searchInput', method 'onActionGoClicked', and method 'queryTextChanged'");
    target.searchInput = Utils.castView(view, com.melontechnologies.melon.R.id.search_user, "field 'searchInput'", EditText.class);
    searchInputView = view;
    ((TextView) view).setOnEditorActionListener(new SearchUserEditorActionListener(this, target));
    // The watcher is also kept in a field, so this binding holds a reference to the exact listener
    // it added.
    searchTextWatcher = new SearchUserTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.search_chat_prompt, "field 'chatPrompt' and method 'onSearchPromptCLicked'");
    target.chatPrompt = Utils.castView(view, com.melontechnologies.melon.R.id.search_chat_prompt, "field 'chatPrompt'", TextView.class);
    chatPromptView = view;
    view.setOnClickListener(new SearchPromptClickListener(this, target));
    target.searchResults = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.user_search_results, "field 'searchResults'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.search_results_empty_view, "field 'emptyView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.search_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.searchResultContainer = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.search_results_container, "field 'searchResultContainer'", LinearLayout.class);
    // Optional lookup: recent may be null, which SearchUserActivity.setRecentVisible guards
    // against.
    target.recent = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.search_recent, "field 'recent'", TextView.class);
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.clear_search, "field 'clearButton' and method 'onClearSearchCLicked'");
    target.clearButton = view;
    clearButtonView = view;
    view.setOnClickListener(new ClearSearchClickListener(this, target));
    // A plain findViewById is used because the search button may be absent; without it,
    // searchButtonView stays null and no listener is attached.
    view = source.findViewById(R.id.search_button);
    if (view != null) {
      searchButtonView = view;
      view.setOnClickListener(new SearchButtonClickListener(this, target));
    }
    // Converts the spacing_small dimension to whole pixels for the list decoration.
    target.dividerHeight = source.getContext().getResources().getDimensionPixelSize(com.melontechnologies.melon.R.dimen.spacing_small);
  }
}
