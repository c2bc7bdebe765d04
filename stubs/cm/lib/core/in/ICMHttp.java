// Stand-in for the maker's cm.lib SDK: form-encoded HTTP POST.
package cm.lib.core.in;

import java.util.Map;

public interface ICMHttp extends ICMObj {
    void requestToBufferByPostAsync(String url, Map<String, String> params, Map<String, String> headers, Object extra,
                                    ICMHttpListener listener);

    ICMHttpResult requestToBufferByPostSync(String url, Map<String, String> params, Map<String, String> headers);
}
