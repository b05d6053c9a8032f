package app.base;

import xm.a_2;

/**
 * Abstract component type that combines the application initializer with the interfaces listed below.
 */
public abstract class TertiaryBaseComponent implements
        ApplicationInitializer,
        a_2.a_3,
        bn.b_2.b_3,
        en.a_2 {
}
