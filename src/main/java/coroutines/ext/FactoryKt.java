package coroutines.ext;

/**
 * Forwards to c3_2 or a3_2 and adds no logic of its own.
 */
public final class FactoryKt {

    public static final q1_2 createLoggerWithLevel(int count, String name) {
        return c3_2.b(count, name);
    }

    public static final q1_2 createLogger(String name) {
        return a3_2.a(name);
    }
}
