/*
 * Dagger Factory for LoginPresenter. Each get builds a new presenter with an ApiService taken from
 * its provider at that moment. It then runs the presenter through MembersInjectors.injectMembers
 * with the given injector and returns the result, so member injection happens before the caller
 * receives it.
 */
package app.chat.list;

import app.chat.socket.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import app.di.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {

    private final MembersInjector<LoginPresenter> membersInjector;

    private final Provider<ApiService> apiService;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<ApiService> apiService) {
        this.membersInjector = membersInjector;
        this.apiService = apiService;
    }
    @Override
    public LoginPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(apiService.get()));
    }

    /**
     * Static constructor form; returns a new factory for each call.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector,
                                                 Provider<ApiService> apiService) {
        return new LoginPresenterFactory(membersInjector,apiService);
    }
}
