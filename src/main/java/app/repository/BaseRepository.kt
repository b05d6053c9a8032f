package app.repository

/**
 * Base of the app's repositories.
 */
abstract class BaseRepository
