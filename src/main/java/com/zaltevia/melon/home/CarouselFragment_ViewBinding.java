/*
 * Fills CarouselFragment's view fields from an inflated layout, attaches click handlers to three
 * optional buttons, and reads two pixel dimensions from resources. Views looked up as required
 * make binding throw when their id is missing. Optional views are left null when absent, and a
 * missing clickable view gets no listener. The three clickable views are kept in fields so unbind
 * can detach exactly the listeners that were set.
 */
package com.zaltevia.melon.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class CarouselFragment_ViewBinding implements Unbinder {
    private CarouselFragment target;

    /**
     * Set only when the matching view exists, so each stays null for a layout without that button,
     * and unbind skips it.
     */
    private View reportButtonView;
    private View chatButtonView;
    private View emptyStartChatView;

    public CarouselFragment_ViewBinding(final CarouselFragment target, View source) {
        this.target = target;

        View view;
        target.userHistoryList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'userHistoryList'", RecyclerView.class);
        target.aboutView = Utils.findOptionalViewAsType(source, R.id.metadata_status, "field 'aboutView'", TextView.class);
        target.ageView = Utils.findOptionalViewAsType(source, R.id.metadata_age, "field 'ageView'", TextView.class);
        target.locationView = Utils.findOptionalViewAsType(source, R.id.metadata_location, "field 'locationView'", TextView.class);
        target.genderView = Utils.findOptionalViewAsType(source, R.id.metadata_gender, "field 'genderView'", TextView.class);
        target.emptyLayout = Utils.findRequiredView(source, R.id.history_empty_screen, "field 'emptyLayout'");
        target.historyLayout = Utils.findRequiredView(source, R.id.history_container, "field 'historyLayout'");
        // A plain findViewById is used, so a layout without the report button yields null, and the
        // null check below then leaves it unwired.
        view = source.findViewById(R.id.report_button);
        target.reportButton = Utils.castView(view, R.id.report_button, "field 'reportButton'", TextView.class);
        if (null != view) {
            reportButtonView = view;
            view.setOnClickListener(new CarouselReportClickListener(this, target));
        }
        // The toolbar is optional: findViewById leaves the field null when the layout has no view
        // with this id.
        target.toolbar = source.findViewById(R.id.app_bar_history_page);
        view = source.findViewById(R.id.chat_button);
        if (null != view) {
            chatButtonView = view;
            view.setOnClickListener(new CarouselChatClickListener(this, target));
        }
        view = source.findViewById(R.id.empty_start_chat);
        if (null != view) {
            emptyStartChatView = view;
            view.setOnClickListener(new CarouselVideoChatListener(this, target));
        }

        // getDimensionPixelSize converts the dimensions to whole pixels for this device's density;
        // for example, a 100dp value on a 2x-density screen gives 200.
        Resources res = source.getContext().getResources();
        target.profileWidth = res.getDimensionPixelSize(R.dimen.profile_width);
        target.keyLine = res.getDimensionPixelSize(R.dimen.keyline_2);
    }

    @Override
    public void unbind() {

        // The null checks mirror the constructor, because a listener was only set on views that
        // were found.
        if (null != reportButtonView) {
            reportButtonView.setOnClickListener(null);
        }

        if (null != chatButtonView) {
            chatButtonView.setOnClickListener(null);
        }

        if (null != emptyStartChatView) {
            emptyStartChatView.setOnClickListener(null);
        }
    }
}
