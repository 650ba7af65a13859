// Stand-in for Facebook Audience Network's internal AdComponentViewApi (not served on Maven Central):
// the API behind an ad view. Only the type that the program names.
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}
