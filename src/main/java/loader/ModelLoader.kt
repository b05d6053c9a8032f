/*
 * Contract: turn a model of type T into a V, or null.
 */
package loader

import coil.request.Options

interface ModelLoader<T : Any, out V> {

  fun load(model: T, options: Options): V?
}
