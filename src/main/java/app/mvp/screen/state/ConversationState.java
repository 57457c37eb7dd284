package app.mvp.screen.state;

import app.catalog.Item;

/**
 * Mutable conversation state holding a draft Item; muted and sending both start false.
 */
public class ConversationState {
    public Item draft;
    public boolean muted;
    public boolean sending;
}
