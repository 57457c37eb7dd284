/*
 * Keeps the one view attached between attachView and detachView, and passes errors to ErrorHandler
 * together with that view; start and destroy do nothing here.
 */
package app.feature;

import app.mvp.BaseView;
import app.util.ErrorHandler;

public class BasePresenter<T extends BaseView> implements app.mvp.BasePresenter<T> {
    private T view;

    public BasePresenter() {
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Null before attachView and after detachView.
     */
    public T getView() {
        return this.view;
    }

    public void handleError(Throwable error) {
        ErrorHandler.handleError(error, this.getView());
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
    }
}
