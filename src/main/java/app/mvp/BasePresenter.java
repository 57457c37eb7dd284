/*
 * Contract for a presenter bound to one view type, with start, attach, detach and destroy hooks.
 */
package app.mvp;

public interface BasePresenter<T extends BaseView> {
    void start();

    void attachView(T view);

    void detachView();

    void destroy();
}
