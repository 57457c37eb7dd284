/*
 * DetailsCallback for tapped chat rows: it builds a ChatPresenter bundle from the tapped
 * ItemDetails and passes it to the view's restoreState when a view is attached.
 */
package app.chat.list;

import android.os.Bundle;

import app.chat.ChatPresenter;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;

class ChatItemClickListener implements DetailsCallback {

    final ChatListPresenter2 presenter;

    ChatItemClickListener(ChatListPresenter2 holder) {
        this.presenter = holder;
    }

    @Override
    public void onDetails(ItemDetails details) {
        // avatarUrl holds the ChatMessage's getText value, as filled in by ChatListUpdater.
        Bundle bundle = ChatPresenter.createBundle(details.avatarUrl);
        if(presenter.getView()!=null){
            presenter.getView().restoreState(bundle);
        }
    }
}
