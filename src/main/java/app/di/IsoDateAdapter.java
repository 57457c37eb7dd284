/*
 * Converts Date to and from JSON strings for Gson using one injected DateFormat, which the
 * constructor switches to UTC. DateFormat is not thread-safe, so every format and parse runs under
 * a lock on the shared format.
 */
package app.di;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

public final class IsoDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

  private final DateFormat format;

  public IsoDateAdapter(DateFormat format) {
    this.format = format;
    // This changes the caller's format object itself, so anyone else holding it also sees UTC.
    this.format.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  @Override
  public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
    synchronized (format) {
      String dateFormatAsString = format.format(src);
      return new JsonPrimitive(dateFormatAsString);
    }
  }

  @Override
  public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    try {
      synchronized (format) {
        return format.parse(json.getAsString());
      }
    } catch (ParseException e) {
      // An unparseable string becomes a JsonParseException that carries the raw text and the
      // ParseException as its cause.
      throw new JsonParseException(json.getAsString(), e);
    }
  }
}
