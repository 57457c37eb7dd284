/*
 * Looks up the token image, value text and buy button for a TokenCard.ViewHolder and clears them
 * on unbind; once target is null, later unbind calls do nothing.
 */
package com.zaltevia.melon.profile.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class TokenCard$ViewHolder_ViewBinding implements Unbinder {
    private TokenCard.ViewHolder target;

    public TokenCard$ViewHolder_ViewBinding(TokenCard.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing from the layout or the view is not the requested
        // type, naming the quoted field in the message.
        target.tokenImage = Utils.findRequiredViewAsType(source, R.id.token_image, "field 'tokenImage'", ImageView.class);
        target.tokenValue = Utils.findRequiredViewAsType(source, R.id.token_value, "field 'tokenValue'", TextView.class);
        target.buyButton = Utils.findRequiredViewAsType(source, R.id.buy_token, "field 'buyButton'", TextView.class);
    }

    @Override
    public void unbind() {
        // Releases the bound views held by the holder
        if (target == null) {
            return;
        }
        target.tokenImage = null;
        target.tokenValue = null;
        target.buyButton = null;
        target = null;
    }
}
