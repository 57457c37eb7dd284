/*
 * Holder carrying only the progressBar view, which ProgressCard$ViewHolder_ViewBinding assigns and
 * clears.
 */
package com.zaltevia.melon.home.card;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public class ProgressCard$ViewHolder extends RecyclerView.ViewHolder {
  ProgressBar progressBar;

  protected ProgressCard$ViewHolder() {
    super(null);
  }
}
