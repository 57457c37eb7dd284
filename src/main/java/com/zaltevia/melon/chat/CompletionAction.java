package com.zaltevia.melon.chat;

import io.reactivex.functions.Action;

/**
 * Class that is called once a countdown is elapsed
 */
class CompletionAction implements Action {

    final ConnectedFragment fragment;


    CompletionAction(ConnectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() throws Exception {
        // Same end state as ErrorConsumer, so both ways out of the countdown show the controls.
        fragment.showConnectedControls();
    }
}
