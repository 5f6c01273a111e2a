// Stand-in for the ads SDK's rewarded video listener interface that ll implements.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface il {
    void a(IObjectWrapper wrapper, int code);

    void a(IObjectWrapper wrapper, nl data);

    void b(IObjectWrapper wrapper, int code);

    void d(Bundle bundle);

    void f(IObjectWrapper wrapper);

    void h(IObjectWrapper wrapper);

    void m(IObjectWrapper wrapper);

    void q(IObjectWrapper wrapper);

    void s(IObjectWrapper wrapper);

    void t(IObjectWrapper wrapper);

    void v(IObjectWrapper wrapper);

    void x(IObjectWrapper wrapper);
}
