/*
 * Connects a ContactCard.ViewHolder to its inflated layout and later releases it; a second unbind
 * returns at once because target has been cleared.
 */
package com.zaltevia.melon.profile.card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class ContactCard$ViewHolder_ViewBinding implements Unbinder {
    private ContactCard.ViewHolder target;

    public ContactCard$ViewHolder_ViewBinding(ContactCard.ViewHolder target, View source) {
        this.target = target;
        // Throws if the id is absent or the view is another type; the quoted field name goes into
        // that message.
        target.contactView = Utils.findRequiredViewAsType(source, R.id.contact_text, "field 'contactView'", CheckBox.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'imageView'", ImageView.class);
        // Converted to whole pixels for Glide's override; being a primitive it stays set after
        // unbind.
        target.avatarSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_small);
    }

    @Override
    public void unbind() {
        // Releases the bound views held by the holder
        if (target == null) {
            return;
        }
        target.contactView = null;
        target.imageView = null;
        target = null;
    }
}
