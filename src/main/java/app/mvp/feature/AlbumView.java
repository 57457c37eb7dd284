/*
 * View contract extending BaseView with a call to hide the album.
 */
package app.mvp.feature;

import app.mvp.BaseView;

public interface AlbumView extends BaseView {

    void hideAlbum();
}
