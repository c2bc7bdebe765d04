// Stand-in for the maker's cm.lib SDK: the outcome of one HTTP request.
package cm.lib.core.in;

import java.nio.charset.StandardCharsets;

public interface ICMHttpResult {
    boolean isSuccess();

    int getResponseCode();

    byte[] getBuffer();

    Exception getException();

    default String getBodyString() {
        byte[] buffer = getBuffer();
        return buffer == null ? "" : new String(buffer, StandardCharsets.UTF_8);
    }
}
