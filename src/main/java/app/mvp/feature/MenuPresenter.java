/*
 * Presenter contract for MenuView that also receives activity results as a request code, a result
 * code and an Intent.
 */
package app.mvp.feature;

import android.content.Intent;

import app.mvp.BasePresenter;

public interface MenuPresenter extends BasePresenter<MenuView> {
    void showMenu();

    void hideMenu();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void showOptions();
}
