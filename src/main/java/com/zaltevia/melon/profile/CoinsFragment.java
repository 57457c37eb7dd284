/*
 * Shows coin packs as a grid of TokenCard items and reports its visibility to the hosting
 * activity. onCreateView binds views, which also reads the span count and spacing, and sets up an
 * empty CardAdapter. The StoreView callback showProducts then hides the loader, annotates each
 * IabProduct and hands the cards to the adapter. onStart, onStop and onDismissClick cast the
 * activity to CoinsFragmentHost, so every host must implement it.
 */
package com.zaltevia.melon.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaltevia.entity.iab.IabProduct;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.card.CardAdapter;
import com.zaltevia.melon.card.GridSpacingDecoration;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.profile.card.TokenCard;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.mvp.BaseView;
import app.ui.PurchaseListener;
import app.ui.StoreView;

import java.util.ArrayList;
import java.util.List;

public class CoinsFragment extends BaseFragment implements StoreView {
    /**
     * View and dimension fields are set by CoinsFragment_ViewBinding during onCreateView and hold
     * nothing before it.
     */
    View coinsLoaderView;
    CardAdapter adapter;
    int horizontalSpace;
    RecyclerView recyclerView;
    int spanCount;
    TextView tokenCountView;
    Toolbar toolbar;
    int verticalSpace;

    /**
     * A host that lacks this interface makes onStart, onStop and the dismiss click throw
     * ClassCastException.
     */
    public interface CoinsFragmentHost {
        void onCoinsHidden();

        void onCoinsShown();

        void onDismissRequested();
    }

    @Override
    protected void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    void onDismissClick() {
        ((CoinsFragmentHost) getActivity()).onDismissRequested();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 0 is View.VISIBLE: the loader shows on every start until showProducts hides it.
        this.coinsLoaderView.setVisibility(0);
        if (getArguments() != null) {
            // 8 is View.GONE. The toolbar shows unless the arguments set EXTRA_SHOW_TOOLBAR to
            // false, and with no arguments it keeps its layout visibility.
            this.toolbar.setVisibility(getArguments().getBoolean("EXTRA_SHOW_TOOLBAR", true) ? 0 : 8);
        }
        ((CoinsFragmentHost) getActivity()).onCoinsShown();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((CoinsFragmentHost) getActivity()).onCoinsHidden();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_coins, viewGroup, false);
        // Binding must come first, because it sets recyclerView as well as the spanCount and
        // spacing values used on the next lines.
        ButterKnife.bind(this, inflate);
        timber.log.Timber.d("SPAN_COUNT : %d", Integer.valueOf(this.spanCount));
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), this.spanCount));
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(this.spanCount, this.horizontalSpace, this.verticalSpace));
        // The adapter starts empty; showProducts later replaces its cards with setCards.
        this.adapter = new CardAdapter(new ArrayList<>());
        this.recyclerView.setAdapter(this.adapter);
        return inflate;
    }

    /**
     * The first product's price per coin is the baseline f. For example, 1,000,000 micros for 100
     * coins gives 10,000 per coin; a pack at 4,000,000 for 500 coins gives 8,000, so (10,000 −
     * 8,000) × 100 / 10,000 = 20 percent. The first pack itself gets 0. An empty list leaves f at
     * 0 and shows no cards.
     */
    @Override
    public void showProducts(List<IabProduct> list, PurchaseListener purchaseListener) {
        this.coinsLoaderView.setVisibility(8);
        List<Card> arrayList = new ArrayList<>();
        float f = 0.0f;
        if (list.size() > 0) {
            f = list.get(0).getMicroPrice() / list.get(0).getValue();
        }
        float f2 = f;
        int i = 1;
        for (IabProduct iabProduct : list) {
            arrayList.add(new TokenCard(iabProduct, purchaseListener));
            // i is 1-based; the image coin count depends on the pack's position and the list size.
            iabProduct.setCoinCountOnImage(GenderPrefHelper.getCoinCountOnImage(list.size(), i));
            // i2 is the 0-based index of iabProduct itself, because the loop walks the list in
            // order.
            int i2 = i - 1;
            // saving relative to the price per coin of the first product
            iabProduct.setSavePercentage((int) ((f2 - list.get(i2).getMicroPrice() / list.get(i2).getValue()) * 100.0f / f2));
            // The product at 1-based position size/2 is marked premium. With 5 products, 5/2 = 2,
            // so the second one; with 1 product, 0 matches nothing.
            if (i == list.size() / 2) {
                iabProduct.setPremiumProduct(true);
            }
            i++;
        }
        this.adapter.setCards(arrayList);
    }

    /**
     * Puts the given number into tokenCountView through the token_available format string.
     */
    @Override
    public void showErrorCode(int i) {
        this.tokenCountView.setText(getString(R.string.token_available, Integer.valueOf(i)));
    }

    public StoreView getView2() {
        return this;
    }

    /**
     * Returns this fragment as the BaseView; the getView2 call does not change the result.
     */
    @Override
    public BaseView getModel() {
        getView2();
        return this;
    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached.
     */
    @Override
    public Activity getActivity2() {
        return getActivity();
    }
}
