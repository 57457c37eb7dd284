/*
 * Vertical, centered option tile that shows an image and a text label, both read from GenderView
 * styled attributes in the layout XML. Every constructor ends in applyAttributes, which inflates
 * the tile's layout into this view, binds genderImage and genderName through
 * GenderView_ViewBinding, and then sets orientation, gravity and background.
 */
package com.zaltevia.melon.home.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melontechnologies.melon.R;

public final class GenderView extends LinearLayout {
  public ImageView genderImage;
    public TextView genderName;

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public GenderView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.applyAttributes(context, attributeSet);
    }

    public GenderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.applyAttributes(context, attributeSet);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        inflate(context, R.layout.view_gender, this);
        // Binding must follow inflate, because it looks the children up by id in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.setBackgroundResource(R.drawable.ss_gender_popup_option);
        // When built in code without attributes, the image and label keep whatever the layout
        // gives them.
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.GenderView);
            // Index 0 is the image attribute, index 1 the name attribute
            this.genderImage.setImageDrawable(typedArray.getDrawable(0));
            this.genderName.setText(typedArray.getText(1));
            // Recycling hands the TypedArray back, so it must come after both reads.
            typedArray.recycle();
        }
    }

    public final ImageView getGenderImage() {
        return this.genderImage;
    }

    /**
     * Only the field changes; the given view is not added to the hierarchy.
     */
    public final void setGenderImage(ImageView genderImage) {
        this.genderImage = genderImage;
    }

    public final TextView getGenderName() {
        return this.genderName;
    }

    public final void setGenderName(TextView genderName) {
        this.genderName = genderName;
    }

    public GenderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GenderView(Context context) {
        this(context, (AttributeSet) null);
    }
}
