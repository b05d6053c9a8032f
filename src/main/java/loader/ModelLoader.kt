package loader

import n4.j_2

interface ModelLoader<T : Any, out V> {

  /**
   * A null result means this loader could not produce a value for the model.
   */
  fun load(model: T, options: j_2): V?
}
