package app.forecast

/** The saved weather handed to a refresh, which parses the stored answer against it. */
typealias WeatherRequest = WeatherData2
