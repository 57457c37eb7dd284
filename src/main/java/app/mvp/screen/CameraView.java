/*
 * View contract for a WebRTC call screen. It exposes remote and local VideoRenderer targets, the
 * host Activity and an EglBase.Context. It also accepts call updates such as new members, mute,
 * remote count, call state and controls, and has Bundle hooks for create, resume, save and the
 * connected scene.
 */
package app.mvp.screen;

import android.app.Activity;
import android.os.Bundle;

import app.mvp.BaseView;
import app.mvp.DialogModel;
import app.db.ChatMessage;
import app.ui.SearchCriteria;

import org.webrtc.EglBase;
import org.webrtc.VideoRenderer;

public interface CameraView extends BaseView {
    VideoRenderer getRemoteRenderer();

    VideoRenderer getLocalRenderer();

    Activity getActivity();

    EglBase.Context getEglContext();

    void addMember(ChatMessage chatMessage);

    void showConnectedScene(Bundle savedInstanceState);

    void setMuted(boolean muted);

    void setRemoteCount(int count);

    void saveState(Bundle savedInstanceState);

    void setCallState(SearchCriteria callState);

    void showControls();

    void endCall();

    /**
     * Takes a DialogModel together with a checked flag, unlike the single-argument
     * BaseView.showDialog.
     */
    void showCall(DialogModel dialogModel, boolean checked);

    void showGenderDialog();

    void onResumeState(Bundle t);

    void onCreateState(Bundle savedInstanceState);
}
