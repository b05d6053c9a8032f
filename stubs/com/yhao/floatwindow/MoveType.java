// Stand-in for FloatWindow's MoveType (com.yhao.floatwindow), because the FloatWindow library is not served.
package com.yhao.floatwindow;

public @interface MoveType {
    int slide = 3;
}
