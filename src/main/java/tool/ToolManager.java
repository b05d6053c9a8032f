package tool;

/**
 * Holds the debug tool that is running now, if any, so the debug menu can stop it. No tool is
 * started in this build, so there is no current one.
 */
public final class ToolManager {

    public interface Tool {
        boolean isRunning();

        void stop();
    }

    private static Tool current;

    private ToolManager() {
    }

    public static Tool getCurrent() {
        return current;
    }
}
