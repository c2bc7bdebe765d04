// Stand-in for the maker's cm.lib SDK: the callback of an asynchronous request (on the main thread).
package cm.lib.core.in;

import java.util.Map;

public interface ICMHttpListener {
    void onRequestToBufferByPostAsyncComplete(String url, Map<String, String> params, Object extra, ICMHttpResult result);
}
