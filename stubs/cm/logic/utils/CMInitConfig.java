// Stand-in for the maker's cm.logic SDK: the values the application hands to the SDK at start.
package cm.logic.utils;

public class CMInitConfig {
    public final boolean debug;
    public final String host;
    public final String appSecret;
    public final String adPlatform;
    public final String campaign;
    public final String channel;
    public final boolean testServer;

    public CMInitConfig(boolean debug, String host, String appSecret, String adPlatform, String campaign,
                        String channel, boolean testServer) {
        this.debug = debug;
        this.host = host;
        this.appSecret = appSecret;
        this.adPlatform = adPlatform;
        this.campaign = campaign;
        this.channel = channel;
        this.testServer = testServer;
    }
}
