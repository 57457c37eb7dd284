/*
 * Finds the feedback screen's views in the given root, stores them in the activity's fields and
 * wires listeners that call back into the activity. The two text fields each get their own watcher
 * object, but both watchers call the same pair of activity callbacks. Both send controls lead to
 * one click handler. Every lookup is required, so a layout missing any of these ids fails while
 * this object is being built.
 */
package com.zaltevia.melon.settings;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.melontechnologies.melon.R;
import com.zaltevia.melon.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedbackActivity target;
    private View feedbackInputView;
    private TextWatcher feedbackInputWatcher;
    private View sendFeedbackView;
    private View sendFeedbackToolbarView;
    private View emailInputView;
    private TextWatcher emailInputWatcher;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        // The base class binding runs before any of this screen's views are looked up.
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleText = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.toolbar_screen_title, "field 'titleText'", TextView.class);
        // The description string names the field and callbacks; the library puts it in the error
        // it raises when the id is missing from the layout.
        this.feedbackInputView = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.feedback_input, "field 'feedbackInput', method 'onEmailTextChanged', and method 'onEmailFeedbackTextChanged'");
        // The raw view stays in this object so the watcher can be attached to it, while the cast
        // EditText goes into the activity's field.
        target.feedbackInput = Utils.castView(this.feedbackInputView, com.melontechnologies.melon.R.id.feedback_input, "field 'feedbackInput'", EditText.class);
        this.feedbackInputWatcher = new FeedbackTextWatcher(this, target);
        ((TextView)this.feedbackInputView).addTextChangedListener(this.feedbackInputWatcher);
        this.sendFeedbackView = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.feedback_send, "field 'sendFeedback' and method 'onSendFeedbackClicked'");
        target.sendFeedback = Utils.castView(this.sendFeedbackView, com.melontechnologies.melon.R.id.feedback_send, "field 'sendFeedback'", Button.class);
        // The library's debouncing listener ignores further clicks until the main thread has run
        // again, so a quick double tap leads to one send attempt.
        this.sendFeedbackView.setOnClickListener(new SendFeedbackClickListener(this, target));
        this.sendFeedbackToolbarView = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.feedback_send_from_toolbar, "field 'sendFeedbackToolbar' and method 'onSendFeedbackClicked'");
        target.sendFeedbackToolbar = Utils.castView(this.sendFeedbackToolbarView, com.melontechnologies.melon.R.id.feedback_send_from_toolbar, "field 'sendFeedbackToolbar'", TextView.class);
        this.sendFeedbackToolbarView.setOnClickListener(new SendFeedbackToolbarClickListener(this, target));
        this.emailInputView = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.feedback_email_input, "field 'emailInput', method 'onEmailTextChanged', and method 'onEmailFeedbackTextChanged'");
        target.emailInput = Utils.castView(this.emailInputView, com.melontechnologies.melon.R.id.feedback_email_input, "field 'emailInput'", EditText.class);
        this.emailInputWatcher = new EmailTextWatcher(this, target);
        ((TextView)this.emailInputView).addTextChangedListener(this.emailInputWatcher);
        // The name field gets no watcher, so editing it neither clears errors nor changes the send
        // button's state.
        target.nameInput = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.feedback_name_input, "field 'nameInput'", EditText.class);
    }
}
