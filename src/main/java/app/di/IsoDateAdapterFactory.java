/*
 * Dagger factory that builds a new IsoDateAdapter on every get(). Each adapter gets a separate
 * format because ProvideDateFormatFactory returns a new SimpleDateFormat per call.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.text.DateFormat;

public final class IsoDateAdapterFactory implements Factory<IsoDateAdapter> {

  private final Provider<DateFormat> dateFormatProvider;

  public IsoDateAdapterFactory(Provider<DateFormat> dateFormatProvider) {
    this.dateFormatProvider = dateFormatProvider;
  }

  public static Factory<IsoDateAdapter> create(Provider<DateFormat> dateFormatProvider) {
    return new IsoDateAdapterFactory(dateFormatProvider);
  }

  @Override
  public IsoDateAdapter get() {
    return new IsoDateAdapter(dateFormatProvider.get());
  }
}
