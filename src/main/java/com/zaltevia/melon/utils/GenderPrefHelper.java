package com.zaltevia.melon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltevia.entity.iab.IabProduct;

import app.chat.socket.ModelMapper;
import app.db.Gender;
import app.feature.StringResources;
import app.ui.UserProfile;
import app.util.DateUtils2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;

/**
 * Static helpers shared by the screens: input checks, keyboard and system-bar sizes, the age and
 * gender labels of a profile, chat photo URLs and subscription prices.
 */
public final class GenderPrefHelper {

    private GenderPrefHelper() {
    }

    // Input checks

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A password is any text that is not blank.
     */
    public static boolean isValidPassword(CharSequence password) {
        return password != null && password.toString().trim().length() > 0;
    }

    /**
     * The username rule is the regular expression in the string resource regex_username.
     */
    public static boolean isValidUsername(CharSequence username, Context context) {
        return !TextUtils.isEmpty(username)
                && username.toString().matches(context.getString(StringResources.regex_username));
    }

    public static void clearField(EditText field) {
        field.setText(null);
    }

    // Keyboard and system bars

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard from whichever view of the activity has focus (or its window). A null
     * activity, as from a detached fragment, does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context.getResources(), "navigation_bar_height");
    }

    private static int systemDimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    // Age and gender labels

    /**
     * Shows the age in years for a birth date. Without a birth date, or with an age of zero or
     * less, the view is left empty.
     */
    public static void bindAge(TextView view, Date birthday) {
        int age = DateUtils2.getAge(birthday);
        view.setText(age > 0 ? String.valueOf(age) : null);
    }

    /**
     * Shows the gender's name; a null gender leaves the view empty.
     */
    public static void setGenderText(TextView view, Gender gender) {
        view.setText(gender == null ? null : view.getContext().getString(genderName(gender)));
    }

    /**
     * Age, gender and location of a profile in one line, separated by commas; a missing part is
     * left out.
     */
    public static CharSequence getGenderText(UserProfile profile, Context context) {
        List<String> parts = new ArrayList<>();
        int age = DateUtils2.getAge(profile.birthDate);
        if (age > 0) {
            parts.add(String.valueOf(age));
        }
        if (profile.gender == Gender.MALE || profile.gender == Gender.FEMALE) {
            parts.add(context.getString(genderName(profile.gender)));
        }
        if (profile.location != null && !profile.location.isEmpty()) {
            parts.add(profile.location);
        }
        return TextUtils.join(", ", parts);
    }

    private static int genderName(Gender gender) {
        switch (gender) {
            case MALE:
                return StringResources.gender_male;
            case FEMALE:
                return StringResources.gender_female;
            default:
                return StringResources.gender_anyone;
        }
    }

    // Chat photos

    /**
     * A photo message's body is its id on the server, which serves the image under photos/ of the
     * API base URL.
     */
    public static String getImageUrl(String body) {
        if (body == null) {
            return null;
        }
        return ModelMapper.chatItem.link + "photos/" + body;
    }

    public static String getThumbnailUrl(String body) {
        String url = getImageUrl(body);
        return url == null ? null : url + "?thumbnail=true";
    }

    /**
     * The image the photo preview opens for a message body.
     */
    public static String formatFileName(String body) {
        return getImageUrl(body);
    }

    // Store prices

    public static String formatPrice(IabProduct product) {
        return product.getPrice();
    }

    /**
     * The price per week of a product billed monthly (twelve months spread over 52 weeks), in the
     * product's currency; null when the product has no price in micros or no known currency.
     */
    public static String formatWeeklyPrice(IabProduct product) {
        if (product == null || product.getMicroPrice() <= 0 || product.getCurrencyCode() == null) {
            return null;
        }
        Currency currency;
        try {
            currency = Currency.getInstance(product.getCurrencyCode());
        } catch (IllegalArgumentException e) {
            return null;
        }
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(currency);
        return format.format(product.getMicroPrice() * 12 / 52 / 1000000.0);
    }

    /**
     * Number of coins drawn on a product's picture: one more for each later product in the list
     * (index is 1-based), never more than the list holds.
     */
    public static int getCoinCountOnImage(int size, int index) {
        return Math.max(1, Math.min(index, size));
    }
}
