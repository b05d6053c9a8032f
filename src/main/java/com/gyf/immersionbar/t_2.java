/*
 * Platform Fragment that holds at most one l_2, built from the host passed to the first a(Object)
 * call, and forwards its activity-created, configuration-changed, resume and destroy-view
 * callbacks to it. Each callback does nothing while the field is null, and onDestroyView clears
 * the field so a later a call builds a new one.
 */
package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class t_2 extends Fragment {

    public l_2 a;

    public j_2 a(Object host) {
        if (a == null) {
            a = new l_2(host);
        }
        return a.b();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (a != null) {
            a.c(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (a != null) {
            a.d(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (a != null) {
            a.e();
            a = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (a != null) {
            a.f();
        }
    }

}
