package analytics.service;

import j.M;

import m.c.o;
import m.c.q;

/**
 * AnalyticsUploader passes its configured endpointPath as url and an octet-stream body holding the
 * encrypted bytes.
 */
public interface AnalyticsApi {
  @m.c.j_2
  @m.c.m_2("{path}")
  f.b.b_2 postEvents(@q(encoded = true, value = "path") String url, @o("data") M body);
}
