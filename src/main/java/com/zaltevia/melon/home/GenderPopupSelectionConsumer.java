/*
 * RxJava Consumer that submits the Gender fixed at construction to the fragment's presenter via
 * submitRegister, whatever Long value it receives.
 */
package com.zaltevia.melon.home;

import app.db.Gender;

import app.mvp.feature.RegisterPresenter;

import io.reactivex.functions.Consumer;

class GenderPopupSelectionConsumer implements Consumer<Long> {
  final GenderPopupFragment fragment;

  final Gender gender;

  GenderPopupSelectionConsumer(GenderPopupFragment fragment, Gender gender) {
    this.fragment = fragment;
    this.gender = gender;
  }

  /**
   * The cast of getPresenter() to RegisterPresenter means a presenter of any other type fails here
   * with a ClassCastException.
   */
  @Override
  public void accept(Long aLong) throws Exception {
    ((RegisterPresenter) fragment.getPresenter()).submitRegister(gender);
  }
}
