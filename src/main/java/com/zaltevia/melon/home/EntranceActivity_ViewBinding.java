/*
 * Binds the entrance screen's views after the superclass binding. Only rootView is required. The
 * logo, video view and background are left null when absent. EntranceActivity null-checks the logo
 * and video view, and uses the background only when the video view exists.
 */
package com.zaltevia.melon.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import butterknife.internal.Utils;

import com.zaltevia.melon.BaseActivity_ViewBinding;
import com.melontechnologies.melon.R;

public class EntranceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EntranceActivity target;

    public EntranceActivity_ViewBinding(EntranceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.onboardingLogo = source.findViewById(R.id.onboarding_logo);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ViewGroup.class);
        target.videoView = Utils.findOptionalViewAsType(source, R.id.onboarding_video_view, "field 'videoView'", VideoView.class);
        target.background = source.findViewById(R.id.onboarding_background);
    }
}
