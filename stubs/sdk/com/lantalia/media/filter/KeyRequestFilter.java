/*
 * Stand-in for the lantalia media player SDK's KeyRequestFilter (the SDK is not served here): lets the
 * app add headers to the player's request for a stream's AES-128 key.
 */
package com.lantalia.media.filter;

import java.util.LinkedHashMap;
import java.util.Map;

public interface KeyRequestFilter {
    void onKeyRequest(KeyRequest request);

    class KeyRequest {
        private final String scheme;
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public KeyRequest(String scheme, String url) {
            this.scheme = scheme;
            this.url = url;
        }

        public String getScheme() { return scheme; }

        public String getUrl() { return url; }

        public void setHeader(String name, String value) { headers.put(name, value); }

        public Map<String, String> getHeaders() { return headers; }
    }
}
