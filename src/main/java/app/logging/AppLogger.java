/*
 * Wraps a LogDelegate behind an on/off switch and a lazily created shared instance. Every level
 * method checks enabled first and forwards to the delegate only when it is true, so formatting
 * work is skipped entirely while logging is off. The switch starts off, so nothing is logged until
 * setEnabled(true) is called.
 */
package app.logging;

import androidx.annotation.VisibleForTesting;

import java.util.Locale;

/**
 * 应用日志管理器（单例模式）
 *
 * <p>将日志消息转发给 {@link LogDelegate}。
 * - **开关控制**：支持运行时开启/关闭日志，关闭时不输出任何日志。
 * - **格式化日志**：以 'Formatted' 结尾的方法使用 Locale.ENGLISH 进行 printf 风格的格式化，仅在日志开启时才格式化。
 */
public class AppLogger {

    /**
     * Volatile so a thread that sees a non-null instance also sees it fully constructed.
     */
    public static volatile AppLogger instance;
    public final LogDelegate delegate;
    /**
     * Starts false: all output is suppressed until enabled explicitly.
     */
    public boolean enabled = false;

    @VisibleForTesting
    public AppLogger(LogDelegate delegate) {
        // Fallback to default delegate if null is passed
        this.delegate = delegate != null ? delegate : LogDelegate.createDefault();
    }

    /** 获取单例实例 */
    public static AppLogger getInstance() {
        // The unlocked check avoids synchronizing once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AppLogger.class) {
                if (instance == null) {
                    // Use default delegate by default
                    instance = new AppLogger();
                }
            }
        }
        return instance;
    }

    // ========================================================================
    // 日志方法（日志关闭时跳过格式化操作）
    // ========================================================================

    /** VERBOSE 级别：显示详细信息 */
    public void verbose(String message) {
        if (enabled) {
            delegate.verbose(message);
        }
    }

    public void verboseFormatted(String message, Object... args) {
        // Formatting happens only here, so a bad format string throws only while logging is on;
        // for example ("%.2f", 1.5) yields "1.50" with English digits.
        if (enabled) {
            delegate.verbose(String.format(Locale.ENGLISH, message, args));
        }
    }

    /** DEBUG 级别：调试信息 */
    public void debug(String message) {
        if (enabled) {
            delegate.debug(message);
        }
    }

    public void debugFormatted(String message, Object... args) {
        if (enabled) {
            delegate.debug(String.format(Locale.ENGLISH, message, args));
        }
    }

    /** INFO 级别：一般信息 */
    public void info(String message) {
        if (enabled) {
            delegate.info(message);
        }
    }

    public void infoFormatted(String message, Object... args) {
        if (enabled) {
            delegate.info(String.format(Locale.ENGLISH, message, args));
        }
    }

    /** 获取日志开关状态 */
    public boolean isEnabled() {
        return enabled;
    }

    /** 设置日志开关 */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** WARN 级别：警告信息 */
    public void warn(String message) {
        if (enabled) {
            delegate.warn(message);
        }
    }

    public void warnFormatted(String message, Object... args) {
        if (enabled) {
            delegate.warn(String.format(Locale.ENGLISH, message, args));
        }
    }

    /**
     * Chains to the delegate constructor with null, which selects the default delegate.
     */
    public AppLogger() {
        this(null);
    }
}
