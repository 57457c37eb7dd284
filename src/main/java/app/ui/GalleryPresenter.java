/*
 * Presenter contract for a gallery that reacts to photo taps, paging and refresh.
 */
package app.ui;

import app.mvp.BasePresenter;

public interface GalleryPresenter extends BasePresenter<GalleryView> {
	void onPhotoTapped();

	void onLoadMore();

	void onRefresh();
}
