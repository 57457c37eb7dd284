/*
 * Captures the arguments of an activity result. When applied to a Facebook CallbackManager, it
 * forwards them to onActivityResult and emits a single true. OnBoardingPresenter uses it inside
 * flatMap so the forwarding runs on the io scheduler. Any exception thrown there reaches the
 * stream's error consumer instead of the caller.
 */
package app.chat.list;

import android.content.Intent;

import com.facebook.CallbackManager;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;

class FacebookActivityResultMapper implements Function<CallbackManager,Publisher<Boolean>> {

    final OnBoardingPresenter presenter;
    final int requestCode;
    final int resultCode;
    final Intent data;

    FacebookActivityResultMapper(OnBoardingPresenter onBoardingPresenter,
                                 int requestCode,
                                 int resultCode,
                                 Intent data) {
        this.presenter=onBoardingPresenter;
        this.requestCode=requestCode;
        this.resultCode=resultCode;
        this.data=data;
    }

    @Override
    public Publisher<Boolean> apply(CallbackManager callbackManager) throws Exception {
        callbackManager.onActivityResult(
                requestCode,resultCode,data);
        return Flowable.just(true);
    }
}
