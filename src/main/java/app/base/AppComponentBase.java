package app.base;

import ci.s_2;

import df.m_2;

import dj.t_2;

import fg.q0_2;
import fg.r_2;

import gi.a0_2;
import gi.i0_2;
import gi.n0_2;

import jh.c0_2;
import jh.x_2;

import kj.n_2;

import mk.a_2;

import app.premium.h2_2;
import app.premium.h4_2;

import re.k_2;

import ve.p_2;

import app.config2.i_2;

/**
 * Abstract component type that combines all interfaces listed below.
 */
public abstract class AppComponentBase implements
        k_2,
        p_2,
        m_2,
        i_2,
        r_2,
        q0_2,
        kg.h_2,
        zg.f,
        ch.g_2,
        gh.g_2,
        x_2,
        c0_2,
        rh.b_2,
        wh.p_2,
        s_2,
        a0_2,
        i0_2,
        n0_2,
        mi.d,
        h2_2,
        h4_2,
        dj.i_2,
        t_2,
        kj.e,
        n_2,
        qj.i_2,
        uj.e,
        wj.p_2,
        a_2,
        wm.a_2,
        an.a_2.a_3,
        bn.f.a_2,
        en.a_2 {
}
