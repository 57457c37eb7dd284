/*
 * Dagger Factory for SignupPresenter. Each get constructs a new presenter with no arguments, runs
 * it through MembersInjectors.injectMembers with the given injector and returns the result. create
 * returns a new factory for each call.
 */
package app.chat.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import app.di.internal.MembersInjectors;

public final class SignupPresenterFactory implements Factory<SignupPresenter> {
    private final MembersInjector<SignupPresenter> membersInjector;

    public SignupPresenterFactory(MembersInjector<SignupPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public SignupPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new SignupPresenter());
    }

    public static Factory<SignupPresenter> create(MembersInjector<SignupPresenter> membersInjector) {
        return new SignupPresenterFactory(membersInjector);
    }
}
