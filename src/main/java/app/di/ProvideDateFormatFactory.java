/*
 * One shared, stateless factory instance, but each get() still returns a new SimpleDateFormat, so
 * callers never share a format through it.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

public final class ProvideDateFormatFactory implements Factory<DateFormat> {

  private static final ProvideDateFormatFactory INSTANCE = new ProvideDateFormatFactory();

  public static Factory<DateFormat> create() {
    return INSTANCE;
  }

  @Override
  public DateFormat get() {
    DateFormat provided = NetworkModule.provideDateFormat();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
