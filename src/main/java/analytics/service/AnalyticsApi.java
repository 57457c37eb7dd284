/*
 * Retrofit endpoint posting a payload as the multipart part "data" to a caller-supplied,
 * already-encoded path.
 */
package analytics.service;

import okhttp3.RequestBody;

import retrofit2.http.Part;
import retrofit2.http.Path;

public interface AnalyticsApi {
  @retrofit2.http.Multipart
  @retrofit2.http.POST("{path}")
  io.reactivex.Completable postEvents(@Path(encoded = true, value = "path") String url, @Part("data") RequestBody body);
}
