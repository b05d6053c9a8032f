package app.base;

import bn.a_2;

/**
 * Abstract component type that combines all interfaces listed below.
 */
public abstract class SecondaryBaseComponent implements
        wm.b_2,
        a_2.a_3,
        bn.b_2.d,
        en.a_2 {
}
