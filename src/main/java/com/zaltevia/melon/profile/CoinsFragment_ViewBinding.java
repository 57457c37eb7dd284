/*
 * Binds CoinsFragment's views and layout resources in its constructor and clears them in unbind.
 * Each required view is looked up by id, and a missing view or one of the wrong type makes the
 * lookup fail. The dismiss view gets a click listener, and the grid spacing and span count are
 * read, so these ints are set before onCreateView uses them. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.zaltevia.melon.profile;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class CoinsFragment_ViewBinding implements Unbinder {
    private CoinsFragment target;
    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View coinsDismissView;

    public CoinsFragment_ViewBinding(CoinsFragment coinsFragment, View view) {
        this.target = coinsFragment;
        coinsFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.token_recycler_view, "field 'recyclerView'", RecyclerView.class);
        coinsFragment.tokenCountView = Utils.findRequiredViewAsType(view, R.id.token_count, "field 'tokenCountView'", TextView.class);
        // The toolbar id is the app's R.id.toolbar, so the layout must use that same id.
        coinsFragment.toolbar = Utils.findRequiredViewAsType(view, com.melontechnologies.melon.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        coinsFragment.coinsLoaderView = Utils.findRequiredView(view, R.id.coins_loader, "field 'coinsLoaderView'");
        this.coinsDismissView = Utils.findRequiredView(view, R.id.coins_dismiss, "method 'onDismissClick'");
        this.coinsDismissView.setOnClickListener(new CoinsFragmentDismissListener(this, coinsFragment));
        // Resources come from the inflated view's context. spacing_small is the horizontal gap and
        // spacing_normal the vertical one, both in pixels.
        Resources resources = view.getContext().getResources();
        coinsFragment.horizontalSpace = resources.getDimensionPixelSize(R.dimen.spacing_small);
        coinsFragment.verticalSpace = resources.getDimensionPixelSize(R.dimen.spacing_normal);
        coinsFragment.spanCount = resources.getInteger(R.integer.span_count);
    }

    /**
     * Only view references and the listener are cleared; the int fields keep their last values.
     */
    @Override
    public void unbind() {
        CoinsFragment coinsFragment = this.target;
        if (coinsFragment != null) {
            this.target = null;
            coinsFragment.recyclerView = null;
            coinsFragment.tokenCountView = null;
            coinsFragment.toolbar = null;
            coinsFragment.coinsLoaderView = null;
            this.coinsDismissView.setOnClickListener(null);
            this.coinsDismissView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
