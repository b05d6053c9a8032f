// Stand-in for FloatWindow's IFloatWindow (com.yhao.floatwindow), because the FloatWindow library is not served.
package com.yhao.floatwindow;

public interface IFloatWindow {
    void show();

    void hide();

    boolean isShowing();
}
