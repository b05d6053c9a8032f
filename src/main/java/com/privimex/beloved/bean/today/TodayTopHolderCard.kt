/*
 * A Bean that declares no fields or members of its own.
 */
package com.privimex.beloved.bean.today

import com.privimex.beloved.bean.Bean

class TodayTopHolderCard : Bean {

}
