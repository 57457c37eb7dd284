/*
 * While a view is attached, this presenter listens to the profile stream and shows each profile's
 * email and screen name on the view. A purchase result sends feedback through the API, tagged with
 * the latest screen name, and shows a progress dialog until a response or error consumer runs. The
 * profile subscription is made in attachView and disposed in detachView, so attachView must run
 * before detachView.
 */
package app.chat.presenter;

import app.feature.RxPresenter;
import app.feature.StringResources;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.chat.socket.ApiService;
import app.mvp.DialogModel;
import app.ui.UserProfile;
import app.purchase.PurchasePresenter;
import app.purchase.PurchaseView;
import io.reactivex.disposables.Disposable;

public class ChatPresenter extends RxPresenter<PurchaseView> implements PurchasePresenter {

  private ApiService api;
  private UserProfileManager chatSource;
  private SchedulerProvider schedulers;

  public ChatPresenter(ApiService api, SchedulerProvider schedulers,
      UserProfileManager chatSource) {
    this.api = api;
    this.schedulers = schedulers;
    this.chatSource = chatSource;
  }

  private UserProfile lastMessage;

  final void displayMessage(UserProfile message) {
    // The profile is stored even when no view is attached, so onPurchaseResult can still use the
    // latest screen name later.
    this.lastMessage = message;
    if (getView() != null) {
      getView().showResult(message.email, message.screenName);
    }
  }

  @Override public void onPurchaseResult(String productId, String payload) {
    DialogModel dialog = new DialogModel(DialogModel.Kind.PROGRESS, StringResources.sending);
    getView().showDialog(dialog);
    // The request runs on the io scheduler, and its result arrives on the single scheduler, where
    // the consumers touch the view.
    api.sendFeedback(productId, payload, lastMessage.screenName).subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.singleScheduler())
        .subscribe(new GenericResponseConsumer(this), new ErrorConsumer(this));
  }

  Disposable subscription2;

  @Override public void attachView(PurchaseView view) {
    super.attachView(view);
    subscription2 =
        chatSource.observeProfile().observeOn(schedulers.singleScheduler()).subscribe(
            new MessageConsumer(this));
  }

  @Override public void detachView() {
    super.detachView();
    if (!subscription2.isDisposed()) subscription2.dispose();
  }
}
