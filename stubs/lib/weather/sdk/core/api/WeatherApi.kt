// Stand-in for the weather module's SDK (outside code): the weather URL it would read.
package lib.weather.sdk.core.api

object WeatherApi {
    @JvmStatic
    var weatherUrl: String = ""
}
