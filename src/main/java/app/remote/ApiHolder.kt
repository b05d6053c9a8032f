/*
 * Holds one AwesomeApi service reference, exposed as a read-only val.
 */
package app.remote

import app.api2.AwesomeApi

class ApiHolder(val service: AwesomeApi)
