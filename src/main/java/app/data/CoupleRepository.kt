package app.data

import app.repository.BaseRepository

/**
 * The couple info screen's repository; the screen makes no request through it.
 */
class CoupleRepository : BaseRepository()
