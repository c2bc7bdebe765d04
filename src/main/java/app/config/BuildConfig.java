package app.config;

public final class BuildConfig {
  public static final String API_HOST = "api1.service.example";

  //flavor
  public static final String FLAVOR = "";

  //build type
  public static final String BUILD_TYPE = "release";

  //application id
  public static final String APPLICATION_ID = "com.alvaza.chatroom.app";

  //debug mode
  public static final boolean DEBUG = false;

  //log开关
  public static final boolean LOG_ENABLED = false ;

  //当前版本名
  public static final String VERSION_NAME = "1.0.1";

  //版本code
  public static final int VERSION_CODE = 1;

  //token
  public static final String TOKEN = "YOUR_TOKEN_HERE";
}
