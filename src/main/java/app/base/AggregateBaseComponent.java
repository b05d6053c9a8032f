package app.base;

import an.a_2;

import ch.n_2;
import ch.y_2;

import ck.b1_2;

import df.p0_2;
import df.w_2;

import dj.e1_2;
import dj.l0_2;
import dj.w0_2;

import fg.h0_2;
import fg.u0_2;

import jh.l_2;
import jh.m0_2;
import jh.r_2;
import jh.x0_2;

import chat.prompt.d0_2;

import app.completed.j_2;

import app.premium.a2_2;
import app.premium.b0_2;
import app.premium.h1_2;
import app.premium.i3_2;
import app.premium.i_2;
import app.premium.n1_2;
import app.premium.n3_2;
import app.premium.o2_2;
import app.premium.r0_2;
import app.premium.s2_2;
import app.premium.s_2;
import app.premium.t1_2;
import app.premium.v3_2;
import app.premium.y2_2;

import wh.j0_2;
import wh.k1_2;
import wh.z0_2;

import xi.f1_2;
import xi.o0_2;
import xi.y0_2;

import zf.q_2;

/**
 * Abstract component type that combines all interfaces listed below.
 */
public abstract class AggregateBaseComponent implements
        w_2,
        p0_2,
        j_2,
        zf.h_2,
        q_2,
        h0_2,
        u0_2,
        hg.b_2,
        d0_2,
        n_2,
        y_2,
        jh.f,
        l_2,
        r_2,
        m0_2,
        x0_2,
        rh.h_2,
        j0_2,
        z0_2,
        k1_2,
        di.b_2,
        ii.b_2,
        qi.d,
        i_2,
        qi.n_2,
        s_2,
        qi.w_2,
        b0_2,
        qi.j0_2,
        r0_2,
        qi.z0_2,
        h1_2,
        n1_2,
        t1_2,
        a2_2,
        o2_2,
        s2_2,
        y2_2,
        i3_2,
        n3_2,
        v3_2,
        o0_2,
        y0_2,
        f1_2,
        l0_2,
        w0_2,
        e1_2,
        mj.e,
        ck.g_2,
        ck.l_2,
        ck.w0_2,
        b1_2,
        wm.c_2,
        a_2.b_2,
        en.a_2 {

}
