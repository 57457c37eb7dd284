/*
 * View contract for a conversation screen. It covers the empty state, a group of Attachment items
 * shown with an ItemBundleProvider and a Realm OrderedCollectionChangeSet, and single ChatMessage
 * items. It also handles scrolling, Bundle save and restore, visibility, enabling, button and
 * loading states, history, and a title by resource id.
 */
package app.mvp.screen;

import android.os.Bundle;

import app.mvp.BaseView;
import app.db.Attachment;
import app.db.ChatMessage;

import io.realm.OrderedCollectionChangeSet;

import java.util.List;

public interface ChatView extends BaseView {
    void showEmpty();

    void showGroup(String s, List<Attachment> attachments, ItemBundleProvider provider, OrderedCollectionChangeSet authState);

    void showMessageItem(ChatMessage message);

    void scrollToEnd();

    void saveState(Bundle outState);

    void restoreFromState(Bundle savedInstanceState);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void setButtonsState(boolean enabled, boolean visible);

    void setLoading(boolean enabled);

    void showChatHistory();

    void showTitleRes(int resId);
}
