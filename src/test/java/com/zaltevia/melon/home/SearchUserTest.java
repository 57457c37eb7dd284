package com.zaltevia.melon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.db.ChatMessage;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.chat.ChatDetailsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Search a user by username: an unknown name shows the empty state, a known one opens a chat with them. */
public class SearchUserTest extends AppTest {

    @Test
    public void searchByUsernameOpensAChat() {
        Peer me = signIn("searcher@example.com");
        Peer peer = Peer.create("findme@example.com");
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        EditText input = search.findViewById(R.id.search_user);
        TextView prompt = search.findViewById(R.id.search_chat_prompt);

        input.setText("nobody_here");
        search.findViewById(R.id.search_button).performClick();
        waitFor("the empty state", () -> search.findViewById(R.id.search_results_empty_view).getVisibility() == View.VISIBLE);

        input.setText(peer.username);
        search.findViewById(R.id.search_button).performClick();
        waitFor("the start-chat prompt", () -> prompt.getVisibility() == View.VISIBLE);
        assertTrue(prompt.getText().toString().contains("@" + peer.username));
        // The prompt opens a chat only with the name that was searched, not with one typed since.
        input.getText().replace(0, input.length(), Peer.create("unsearched@example.com").username); // typed
        prompt.performClick();
        assertNull("no chat is asked for", ShadowDialog.getLatestDialog()); // asking shows a loading dialog
        ShadowLooper.idleMainLooper(); // ends the prompt's debounce
        input.setText(peer.username);
        prompt.performClick();
        Intent next = nextStarted(search);
        assertEquals(ChatDetailsActivity.class.getName(), next.getComponent().getClassName());
        ChatMessage chat = component.historyRealmManager().getRealmInstance().where(ChatMessage.class)
                .equalTo("id", next.getStringExtra("EXTRA_CONVERSATION_ID")).findFirst();
        assertEquals(peer.userId, chat.getMembers().get(0).getUserId());

        // A chat that the server refuses (one with oneself) ends the loading with an error.
        input.setText(me.username);
        search.findViewById(R.id.search_button).performClick();
        waitFor("the own prompt", () -> prompt.getText().toString().contains("@" + me.username));
        prompt.performClick();
        waitFor("the error", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
