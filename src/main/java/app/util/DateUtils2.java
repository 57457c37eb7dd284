/*
 * Date helpers that compute an age and a minimum birthdate, based on the device's current calendar
 * date.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import timber.log.Timber;

public class DateUtils2 {

  /**
   * Month is zero-based, like Calendar.MONTH. The age is the year difference, minus one if this
   * year's birthday has not yet come. For example, today in month 2 of a year 30 years after the
   * birth year, born in month 5, gives 30 - 1 = 29. A birth year equal to or after the current
   * year returns 0.
   */
  public static int getAge(int year, int month, int day) {
    Calendar today = Calendar.getInstance();
    int actualAge = 0;
    int todayYear = today.get(Calendar.YEAR);
    int todayMonth = today.get(Calendar.MONTH);
    int todayDay = today.get(Calendar.DATE);
    if (todayYear > year) {
      actualAge = todayYear - year;
      if (todayMonth < month) {
        actualAge--;
      } else if (todayMonth == month && todayDay < day) {
        actualAge--;
      }
    }
    return actualAge;
  }

  /**
   * Returns today's calendar date thirteen years back, at midnight in the default time zone, as
   * epoch milliseconds.
   */
  public static long minimumBirthdateMillis() {
    Calendar ca = Calendar.getInstance();
    int month = ca.get(Calendar.MONTH);
    int day = ca.get(Calendar.DAY_OF_MONTH);
    final int age13 = ca.get(Calendar.YEAR) - 13;

    // if currently show February 29 skip to Feb 28 for valid date.
    if (month == Calendar.FEBRUARY && day == 29) {
      day = 28;
    }

    return new GregorianCalendar(age13, month, day).getTimeInMillis();
  }

  /**
   * A null date is logged and returns 0. Otherwise the date's fields are read through a US-locale
   * calendar and passed to the three-argument getAge.
   */
  public static int getAge(Date dateOfBirth) {
    if (dateOfBirth != null) {
      Calendar dob = Calendar.getInstance(Locale.US);
      dob.setTime(dateOfBirth);
      return getAge(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH));
    } else {
      Timber.d("Date was null");
      return 0;
    }
  }
}
