package app.chat.list;

import app.chat.socket.AppPreferences;
import app.feature.BasePresenter;
import app.mvp.feature.AlbumPresenter;
import app.mvp.feature.AlbumView;

/**
 * Privacy consent screen. Continue records the acceptance under PRIVACY_ACCEPTED, the flag
 * PopupManager.needsPrivacyAcceptance reads, then lets the view go on to the screen it guards.
 */
public class PrivacyConsentPresenter extends BasePresenter<AlbumView> implements AlbumPresenter {

    static final String PRIVACY_ACCEPTED = "PRIVACY_ACCEPTED";

    private final AppPreferences preferences;

    public PrivacyConsentPresenter(AppPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The flag is stored even when no view is attached.
     */
    @Override
    public void showAlbum() {
        preferences.setFlag(PRIVACY_ACCEPTED, true);
        if (getView() != null) {
            getView().hideAlbum();
        }
    }
}
