/*
 * Presenter contract for AlbumView that adds a call to show the album.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;

public interface AlbumPresenter extends BasePresenter<AlbumView> {
    void showAlbum();
}
