/*
 * Shows the first member of a stored chat on a settings view: restoreState opens a Realm and
 * starts an async query for the chat id from its Bundle, ChatListListener pushes each result
 * change to the view, and detachView removes the listener and closes the Realm. restoreState must
 * therefore run before detachView.
 */
package app.chat;

import android.os.Bundle;

import app.chat2.HistoryRealmManager;
import app.db.ChatMessage;
import app.feature.BasePresenter;
import app.mvp.screen.SettingsPresenter;
import app.mvp.screen.SettingsView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ChatPresenter2 extends BasePresenter<SettingsView> implements SettingsPresenter {
  private Realm realm;
  private RealmResults<ChatMessage> chatResults;
  private final RealmChangeListener<RealmResults<ChatMessage>> chatChangeListener = new ChatListListener(this);
  private final HistoryRealmManager realmManager;

  public ChatPresenter2(HistoryRealmManager realmManager) {
    this.realmManager = realmManager;
  }

  public static Bundle createArgs(String chatId, String sessionId) {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_CHAT_ID", chatId);
    bundle.putString("EXTRA_SESSION_ID", sessionId);
    return bundle;
  }

  @Override public void restoreState(Bundle state) {
    String chatId = state.getString("EXTRA_CHAT_ID");
    this.realm = realmManager.getRealmInstance();
    RealmQuery<ChatMessage> queryBuilder = realm.where(ChatMessage.class);
    chatResults = queryBuilder.equalTo("id", chatId).findAllAsync();
    this.chatResults.addChangeListener(chatChangeListener);
  }

  @Override public void detachView() {
    super.detachView();
    // The listener is removed before the Realm that owns these results is closed.
    this.chatResults.removeChangeListener(chatChangeListener);
    this.realm.close();
  }
}
