/*
 * Routes the generic ItemBundleProvider callbacks to chat actions on the shared ChatPresenter:
 * resending a failed message, resending media, starting a download, marking a body received or
 * downloaded, and building photo preview arguments. All state lives in presenter fields
 * (messageSender, realmProvider, schedulers, analytics). Retry, download and preview actions log
 * an event on the chat thread screen.
 */
package app.chat;

import android.os.Bundle;

import app.analytics.AnalyticsScreen;
import app.db.Attachment;
import app.db.MessageStatus;
import app.feature.StringResources;
import app.mvp.screen.ItemBundleProvider;

import io.reactivex.Flowable;

import io.realm.Realm;

class ChatMessageActions implements ItemBundleProvider {

  /**
   * Package-private; this instance is passed to DownloadTransactionListener and both consumers
   * below.
   */
  final ChatPresenter presenter;

  ChatMessageActions(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void addItem(final Attachment item) {
    // Only SENDING_FAILED items are resent, so a tap on any other status does nothing.
    if (item.getStatus() == MessageStatus.SENDING_FAILED) {
      presenter.messageSender.resendMessage(item);
      presenter.analytics.logEvent(AnalyticsScreen.CHAT_THREAD, "SENT_MESSAGE_RETRY");
    }
  }

  @Override
  public void removeItem(final Attachment item) {
    // The conversation title is passed as the file path argument, with 2 as the third argument.
    // With no conversation or no title, the no-internet error is shown, or nothing happens if no
    // view is attached.
    if (item.getConversation() != null  && item.getConversation().getTitle() != null) {
      presenter.sendMediaMessage(item, item.getConversation().getTitle(), 2);
      presenter.analytics.logEvent(AnalyticsScreen.CHAT_THREAD, "SENT_PHOTO_RETRY");
    } else if (presenter.getView() != null) {
      presenter.getView().showErrorRes(StringResources.error_no_internet_v2);
    }
  }

  @Override
  public void updateItem(Attachment item) {
    presenter.analytics.logEvent(AnalyticsScreen.CHAT_THREAD, "PHOTO_DOWNLOAD_TAPPED");
    final Realm realm = presenter.realmProvider.getRealmInstance();

    // executeTransaction runs synchronously, so the listener has finished before the Realm is
    // closed on the next line.
    realm.executeTransaction(new DownloadTransactionListener(this, item));
    realm.close();
  }

  @Override
  public void selectItem(Attachment item) {
    // Only the body string is emitted, and both subscription and delivery use the io scheduler, so
    // the consumer runs off the main thread.
    Flowable.just(item.getBody())
        .subscribeOn(presenter.schedulers.ioScheduler())
        .observeOn(presenter.schedulers.ioScheduler())
        .subscribe(new MarkReceivedConsumer(ChatMessageActions.this));
  }

  @Override
  public void deselectItem(Attachment item) {
    // Same io-thread pipeline as selectItem, but with the consumer that marks the body as
    // downloaded.
    Flowable.just(item.getBody())
        .subscribeOn(presenter.schedulers.ioScheduler())
        .observeOn(presenter.schedulers.ioScheduler())
        .subscribe(new MarkDownloadedConsumer(ChatMessageActions.this));
  }

  @Override
  public Bundle createBundle(String selectedItemTitle, String selectedItemId, String url) {
    presenter.analytics.logEvent(AnalyticsScreen.CHAT_THREAD, "PHOTO_PREVIEW_OPENED");
    return PhotoPreviewPresenter.createArgs(selectedItemTitle, selectedItemId, url);
  }

}
